/*
 * Drives the app's account features end to end under Robolectric: each test starts a new process,
 * walks the launcher to the main screen through launch(), then clicks through the Mine tab's
 * screens while the backend reached through AppRun answers the app's requests. Screens are built
 * with Robolectric controllers from the intents the app itself starts (opened) and kept in
 * screens, so end() can tear them down. Requests to WeChat collect in sent and user-changed bus
 * posts in userUpdates; login, buy and paid compare these and the LoadingDialog count before and
 * after to know when each asynchronous answer has landed. Tests change UserRoutes.DROPPED, the
 * config and the route table to produce failures and set them back afterwards.
 */
package com.weldanex.videoedit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galtefen.basemoudle.privacy.PrivacyDialog;
import com.galtefen.basemoudle.privacy.VipXieYiActivity;
import com.galtefen.basemoudle.rxbus.RxBus;
import com.galtefen.basemoudle.rxbus.RxCodeConstants;
import com.galtefen.basemoudle.util.InitSDKUtil;
import com.galtefen.basemoudle.util.SPUtil;
import com.galtefen.basemoudle.util.UserUtil;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.weldanex.videoedit.R;
import com.weldanex.videoedit.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.disposables.Disposable;
import standin.backend.StandInBackend;
import standin.backend.UserRoutes;
import testsupport.AppRun;

/** The account jobs, from the launcher as a user goes; the test plays WeChat's part through the OpenSDK's own channel. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Application context, used for the package name, assets, clipboard and package manager.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /** What the app sent to WeChat. */
    private final List<BaseReq> sent = new ArrayList<>();
    /** RxBus 10070 posts: the stored user changed. */
    private final AtomicInteger userUpdates = new AtomicInteger();
    /** The screens built here, destroyed at the end as Android destroys finished ones. */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Set by launch(); the Mine tab and every screen the tests open are reached from it.
     */
    private MainActivity main;
    /**
     * Captured only in launch()'s consent branch, so it stays null when the privacy dialog was not
     * shown; end() writes it back into the static InitSDKUtil.wxApi field.
     */
    private IWXAPI wechatApi;
    /**
     * Made only in the consent branch and disposed in end(), so posts in a later test do not reach
     * this test's counter.
     */
    private Disposable updates;

    /**
     * Screens go first, then the WeChat API field and the bus subscription are put back.
     */
    @After
    public void end() {
        destroyScreens();
        if (wechatApi != null) InitSDKUtil.wxApi = wechatApi;
        if (updates != null) updates.dispose();
    }

    private void destroyScreens() {
        // Walks from the last built screen to the first, so newer screens are torn down before the
        // ones that opened them; screens the app already destroyed are skipped, so each one is
        // destroyed once.
        for (int i = screens.size() - 1; i >= 0; i--) if (!screens.get(i).get().isDestroyed()) screens.get(i).pause().stop().destroy();
        screens.clear();
    }

    private <T extends Activity> T build(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so the returned
        // screen is on screen and its click handlers are live.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        return c.get();
    }

    /** The launcher: the privacy dialog's consent on first start (it sets up the WeChat API), the splash, the main screen. */
    private void launch() throws Exception {
        AppRun.backend();
        Activity screen = build(SplashActivity.class, null);
        Dialog privacy = ShadowDialog.getLatestDialog();
        // The dialog is shown only while consent is not stored, so a second launch in the same
        // test skips this branch and keeps the subscription and WeChat setup from the first.
        if (privacy instanceof PrivacyDialog && privacy.isShowing()) {
            privacy.findViewById(com.galtefen.basemoudle.R.id.btn_enter).performClick();
            // paid() waits for this counter to rise as its sign that the app refreshed the user.
            updates = RxBus.getDefault().toObservable(RxCodeConstants.UPDATE_USER_INFO_NEW, String.class).subscribe(s -> userUpdates.incrementAndGet());
            // Must follow the click: wechatInstalled() asserts that the API exists, and the
            // consent is what sets it up.
            wechatInstalled();
        }
        while (!(screen instanceof MainActivity)) screen = opened(screen, Activity.class);
        // Reached after following each started intent in turn; every hop may wait up to 15 s, so a
        // chain of any length ending at MainActivity works, and a screen that starts nothing fails
        // the wait.
        main = (MainActivity) screen;
    }

    /** WeChat counts as installed and takes the app's requests. */
    private void wechatInstalled() {
        // The assignment inside the assert both checks the API and keeps it for end().
        assertNotNull(wechatApi = InitSDKUtil.wxApi);
        AppRun.wechatInstalled(sent);
    }

    /** Runs the looper until the screen starts the next one, checks its type and builds it. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T opened(Activity from, Class<T> type) throws Exception {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from Robolectric's queue, so the one the
        // condition sees is kept in the array cell rather than asked for again.
        AppRun.waitFor("a screen after " + from, 15000, () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        // The class comes from the intent's component, and the screen is built from that same
        // intent so its extras reach it; a class that is not a subtype of type fails with its name
        // as the message.
        Class<?> c = Class.forName(next[0].getComponent().getClassName());
        assertTrue(c.getName(), type.isAssignableFrom(c));
        return (T) build(c.asSubclass(Activity.class), next[0]);
    }

    /** WeChat's answer reached the app's entry activity, which finishes. */
    private void entryFinishes(String entry, boolean sent) throws Exception {
        // The flag is AppRun's report that the answer was handed to the app.
        assertTrue(sent);
        // The entry screen is started from the application context, so its intent is read from the
        // application's shadow, not from a screen.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // For example, entry "WXEntryActivity" must resolve to the app's package plus
        // ".wxapi.WXEntryActivity".
        assertEquals(app.getPackageName() + ".wxapi." + entry, i.getComponent().getClassName());
        // Building the entry screen delivers the answer; it must already be finishing once setup
        // returns.
        assertTrue(build(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).isFinishing());
    }

    /**
     * Tab child 2 of navigation_ll is Mine; the root view is returned so callers can find ids
     * across the whole window, not only inside rl_user_info.
     */
    private View mine() throws Exception {
        ((ViewGroup) main.findViewById(R.id.navigation_ll)).getChildAt(2).performClick();
        AppRun.waitFor("mine tab", 2000, () -> main.findViewById(R.id.rl_user_info) != null);
        return main.findViewById(R.id.rl_user_info).getRootView();
    }

    /** Taps login on the Mine tab; WeChat takes the auth request and answers with the code. */
    private void login(String code) throws Exception {
        // Logged out, tapping the user area sends the auth request, which is then the last entry
        // in sent.
        mine().findViewById(R.id.rl_user_info).performClick();
        SendAuth.Req req = (SendAuth.Req) sent.get(sent.size() - 1);
        assertEquals("snsapi_userinfo", req.scope);
        // Counted before the answer, so loaded() can prove a new LoadingDialog appeared for the
        // login request.
        int shows = loadingShows();
        entryFinishes("WXEntryActivity", AppRun.wechatLogsIn(req, code));
        loaded(shows);
    }

    private String loggedIn(String code) throws Exception {
        login(code);
        assertTrue(UserUtil.isLogin());
        return UserUtil.getUserId();
    }

    /** Taps the price's button; the order's PayReq goes to WeChat. */
    private PayReq buy(RecyclerView prices, int index) {
        // before is the index the new PayReq will take in sent.
        int before = sent.size(), shows = loadingShows();
        prices.getChildAt(index).findViewById(R.id.tv_btn).performClick();
        loaded(shows);
        // Exactly one new request: a click that sends none or two fails here.
        assertEquals(before + 1, sent.size());
        return (PayReq) sent.get(before);
    }

    private void payAnswer(PayReq req, int errCode) throws Exception {
        entryFinishes("WXPayEntryActivity", AppRun.wechatPays(req, errCode));
    }

    private void paid(PayReq req) throws Exception {
        // Snapshot taken before the success answer; the wait below passes only once a user update
        // is posted after it.
        int updates = userUpdates.get();
        payAnswer(req, BaseResp.ErrCode.ERR_OK);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        AppRun.waitFor("user refreshed", 10000, () -> userUpdates.get() > updates);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** How often the LoadingDialog (the dialog that says 加载中) was shown in this test. */
    private static int loadingShows() {
        int n = 0;
        // Counts every dialog shown in the test, open or already closed, that holds the text, so
        // the number only grows and a rise means a new show.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (find(d.getWindow().getDecorView(), "加载中") != null) n++;
        return n;
    }

    /** The LoadingDialog was shown since and is closed once the answer is in. */
    private static void loaded(int showsBefore) {
        // Checks first that a new show happened, then waits until no LoadingDialog is still
        // showing.
        assertTrue(loadingShows() > showsBefore);
        AppRun.waitFor("the answer", 10000, () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d.isShowing() && find(d.getWindow().getDecorView(), "加载中") != null));
    }

    private static View find(View v, String text) {
        // Depth first, returns the first TextView whose text contains the string; Button extends
        // TextView, so buttons match as well.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** 注销账号 and its two confirms. */
    private static void deleteAccount(Activity account) {
        // Counted before the first click so loaded() sees the delete request's LoadingDialog.
        int shows = loadingShows();
        account.findViewById(R.id.tv_zhuxiao).performClick();
        confirm();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The second confirm is an AlertDialog's positive button; idling the main looper runs what
        // its click queued before loaded() starts waiting.
        shadowOf(Looper.getMainLooper()).idle();
        loaded(shows);
    }

    private static void confirm() {
        // The first confirm is the app's own dialog, whose button has the positive id from the
        // base module.
        ShadowDialog.getLatestDialog().findViewById(com.galtefen.basemoudle.R.id.positive).performClick();
    }

    @Test
    public void wechatLoginGivesLoggedInMineTab() throws Exception {
        AppRun.startProcess();
        launch();
        String uid = loggedIn("code-login");
        View mine = mine();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.user).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.un_login).getVisibility());
        assertEquals("微信用户" + uid, text(mine, R.id.tv_nick_name));
        assertEquals("ID：" + uid, text(mine, R.id.tv_uid));
        assertEquals("会员状态：未开通", text(mine, R.id.tv_vip_status));
    }

    @Test
    public void startRefreshesTheUserFromTheServer() throws Exception {
        AppRun.startProcess();
        launch();
        String uid = loggedIn("code-refresh");
        // Formatted as yyyy-MM-dd HH:mm:ss, 40 days ahead, so the VIP is still valid when the app
        // reads it.
        String due = LocalDateTime.now().plusDays(40).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        UserRoutes.makeVip(uid, due);
        // Only the server's copy changed: the stored user stays non-VIP until the app asks again.
        assertFalse(UserUtil.isVIP());
        // Back then the exit confirm finishes the main screen; destroying all screens lets the
        // next launch begin with a new splash, without the privacy dialog since consent is stored.
        main.onBackPressed();
        confirm();
        assertTrue(main.isFinishing());
        destroyScreens();
        launch();
        View mine = mine();
        AppRun.waitFor("VIP", 10000, () -> mine.findViewById(R.id.image_vip).getVisibility() == View.VISIBLE);
        // Only the date part shows: the first 10 characters of the due string, as in 2025-03-14
        // from 2025-03-14 09:30:00.
        assertEquals("到期时间：" + due.substring(0, 10), text(mine, R.id.tv_vip_status));
        assertEquals("立即续费", text(mine, R.id.tv_btn_kaitong));
    }

    @Test
    public void vipPurchaseOrdersAndPaysButOnlyTheServerGivesVip() throws Exception {
        AppRun.startProcess();
        launch();
        String uid = loggedIn("code-vip");
        // Counted before opening the VIP page, since the page's price request shows the
        // LoadingDialog.
        int shows = loadingShows();
        mine().findViewById(R.id.tv_btn_kaitong).performClick();
        OpenVipActivity vip = opened(main, OpenVipActivity.class);
        assertEquals("ID：微信用户" + uid, text(vip, R.id.tv_nick_name));
        RecyclerView prices = vip.findViewById(R.id.rc_view);
        AppRun.waitFor("prices", 10000, () -> prices.getChildCount() == 2);
        loaded(shows);
        View month = prices.getChildAt(0), year = prices.getChildAt(1);
        // Type, price and crossed-out price of each row are joined with spaces; row 0 is the month
        // card, row 1 the year card.
        assertEquals("月卡30天 ¥9.9 ¥ 17.9", text(month, R.id.tv_vip_type) + " " + text(month, R.id.tv_price) + " " + text(month, R.id.tv_price_gray));
        assertEquals("年卡365天 ¥68 ¥ 88", text(year, R.id.tv_vip_type) + " " + text(year, R.id.tv_price) + " " + text(year, R.id.tv_price_gray));

        vip.findViewById(R.id.tv_xieyi).performClick();
        Activity terms = opened(vip, VipXieYiActivity.class);
        // The page's WebView is the first child of the container; Robolectric records the URL it
        // was asked to load.
        WebView page = (WebView) ((ViewGroup) terms.findViewById(com.galtefen.basemoudle.R.id.web_view_container)).getChildAt(0);
        assertEquals("file:///android_asset/vip_agreement.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(app.getAssets().open("vip_agreement.html").available() > 0);

        // Buys row 0; the PayReq's prepayId is the key of the server's order.
        PayReq req = buy(prices, 0);
        assertEquals("Sign=WXPay", req.packageValue);
        assertEquals("{\"user_id\":\"" + uid + "\"}", req.extData);
        assertEquals(uid, UserRoutes.ORDERS.get(req.prepayId).get("uId").getAsString());
        // A success answer from WeChat alone does not give VIP: the refresh after it still finds a
        // non-VIP user.
        paid(req);
        assertFalse(UserUtil.isVIP());
        assertEquals("会员状态：未开通", text(vip, R.id.tv_vip_status));

        // The second order: WeChat Pay's notice to the server is the test's own call, then the app gets the pay answer.
        req = buy(prices, 1);
        // Here the server marks the user VIP before the app gets the pay answer, so the refresh
        // after it returns the new due date.
        String due = LocalDateTime.now().plusDays(365).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        UserRoutes.makeVip(uid, due);
        paid(req);
        assertTrue(UserUtil.isVIP());
        assertEquals("到期时间：" + due.substring(0, 10), text(vip, R.id.tv_vip_status));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.ll_vip).getVisibility());
        assertEquals(View.VISIBLE, mine().findViewById(R.id.image_vip).getVisibility());
        // The order itself stays unpaid on the server, so VIP came only from makeVip.
        assertFalse(UserRoutes.ORDERS.get(req.prepayId).get("paid").getAsBoolean());
    }

    @Test
    public void accountScreenCopiesIdLogsOutAndDeletes() throws Exception {
        AppRun.startProcess();
        launch();
        String uid = loggedIn("code-logout");
        mine().findViewById(R.id.btn_exit).performClick();
        ExitLoginActivity account = opened(main, ExitLoginActivity.class);
        assertEquals("用户ID：" + uid, text(account, R.id.tv_uid));
        assertEquals("用户昵称：微信用户" + uid, text(account, R.id.tv_nick_name));
        account.findViewById(R.id.copy_id).performClick();
        // Copy ID puts the bare uid, without the label, on the clipboard.
        assertEquals(uid, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        find(account.getWindow().getDecorView(), "退出登录").performClick();
        confirm();
        assertTrue(account.isFinishing());
        assertFalse(UserUtil.isLogin());
        assertEquals(View.VISIBLE, mine().findViewById(R.id.un_login).getVisibility());
        // Logging out only clears the local user; the server still holds the account.
        assertTrue(UserRoutes.USERS.containsKey(uid));

        String uid2 = loggedIn("code-delete");
        mine().findViewById(R.id.btn_exit).performClick();
        ExitLoginActivity account2 = opened(main, ExitLoginActivity.class);
        deleteAccount(account2);
        assertTrue(account2.isFinishing());
        assertFalse(UserUtil.isLogin());
        // Deleting the account removes it on the server as well.
        assertFalse(UserRoutes.USERS.containsKey(uid2));
        assertEquals(View.VISIBLE, mine().findViewById(R.id.un_login).getVisibility());
    }

    @Test
    public void settingsShowVersionStoreTheSwitchAndOpenTheBeianLink() throws Exception {
        AppRun.startProcess();
        launch();
        mine().findViewById(R.id.settings).performClick();
        SettingActivity settings = opened(main, SettingActivity.class);
        assertEquals("当前版本：" + app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName, text(settings, R.id.versionName));
        Switch personal = settings.findViewById(R.id.set_gexing);
        // The switch is checked while nothing is stored under open_gexing.
        assertTrue(personal.isChecked());
        personal.performClick();
        assertEquals("定向推送已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(false, SPUtil.get(SettingActivity.open_gexing, true));
        // A newly built settings screen reads the stored false, so the choice outlives the screen.
        assertFalse(((Switch) build(SettingActivity.class, null).findViewById(R.id.set_gexing)).isChecked());

        // Without a registered handler for ACTION_VIEW the link could not resolve; only the data
        // URI of the started intent is compared.
        Intent beian = new Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "standin.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(beian, browser);
        settings.findViewById(R.id.beian).performClick();
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(beian.getData(), opened.getData());
    }

    @Test
    public void newsDetailShowsThePageWithProgressAndBanner() throws Exception {
        AppRun.startProcess();
        launch();
        String url = "https://media.standin.example/news.html";
        NewsDetailActivity news = build(NewsDetailActivity.class, new Intent(main, NewsDetailActivity.class).putExtra("url", url).putExtra("title", "资讯"));
        assertEquals("资讯", text(news, R.id.tv_title));
        WebView web = news.findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        ProgressBar bar = news.findViewById(R.id.loading_horizontal);
        // The WebView does not load pages under Robolectric, so the test calls the page and
        // progress callbacks itself: started with 60 % shows the bar, finished hides it.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 60);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(60, bar.getProgress());
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(View.GONE, bar.getVisibility());
        FrameLayout banner = news.findViewById(R.id.bannerContainer);
        AppRun.waitFor("banner ad", 10000, () -> banner.getChildCount() > 0);
    }

    @Test
    public void vipSwitchOffListsNoPrices() throws Exception {
        AppRun.startProcess();
        // openvip is read while launching, so it is put back in the finally block before the VIP
        // page opens.
        JsonObject config = AppRun.backend().data.getAsJsonObject("config");
        config.addProperty("openvip", false);
        try {
            launch();
        } finally {
            config.addProperty("openvip", true);
        }
        int shows = loadingShows();
        mine().findViewById(R.id.rl_vip).performClick();
        OpenVipActivity vip = opened(main, OpenVipActivity.class);
        assertEquals("获取VIP特权请联系客服", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, vip.findViewById(R.id.ll_jiage).getVisibility());
        // No LoadingDialog was shown: with the switch off the page asks for no prices.
        assertEquals(shows, loadingShows());
    }

    @Test
    public void errorAnswersAndFailedRequestsCloseTheLoadingDialogAndChangeNothing() throws Exception {
        AppRun.startProcess();
        launch();
        // Logged out: the price list fails, then an order is refused.
        UserRoutes.DROPPED.add("/btz.api.app.vip.price.byappid.get");
        int shows = loadingShows();
        mine().findViewById(R.id.rl_vip).performClick();
        OpenVipActivity vip = opened(main, OpenVipActivity.class);
        loaded(shows);
        UserRoutes.DROPPED.clear();
        assertEquals(View.GONE, vip.findViewById(R.id.ll_jiage).getVisibility());
        // With the route back, the page opened again loads both price rows.
        mine().findViewById(R.id.rl_vip).performClick();
        RecyclerView prices = opened(main, OpenVipActivity.class).findViewById(R.id.rc_view);
        AppRun.waitFor("prices", 10000, () -> prices.getChildCount() == 2);
        // Logged out, an order is refused by the server: the app shows 开通失败 and sends no PayReq.
        int requests = sent.size();
        shows = loadingShows();
        prices.getChildAt(0).findViewById(R.id.tv_btn).performClick();
        loaded(shows);
        assertEquals("开通失败", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, sent.size());

        // The login request fails; then a code that was used already is refused and the user stays as he is.
        UserRoutes.DROPPED.add("/btz.api.wechat.login");
        // The dropped login request leaves the user logged out; the same code then logs in, and a
        // third try with that now used code keeps the same uid.
        login("code-errors");
        UserRoutes.DROPPED.clear();
        assertFalse(UserUtil.isLogin());
        String uid = loggedIn("code-errors");
        login("code-errors");
        assertEquals(uid, UserUtil.getUserId());

        // A cancelled payment refreshes nothing (no 支付成功 from the refresh).
        payAnswer(buy(prices, 0), BaseResp.ErrCode.ERR_USER_CANCEL);
        // Idling lets any queued refresh run, so a later toast would replace 支付已取消.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());

        // Deleting the account fails: still logged in, here and on the server.
        UserRoutes.DROPPED.add("/btz.api.wechat.user.delete");
        // With the delete request dropped, the user stays logged in locally and on the server.
        mine().findViewById(R.id.btn_exit).performClick();
        deleteAccount(opened(main, ExitLoginActivity.class));
        UserRoutes.DROPPED.clear();
        assertEquals(uid, UserUtil.getUserId());
        assertTrue(UserRoutes.USERS.containsKey(uid));

        // The server answers the delete with an error page: the screen says so and the user stays.
        StandInBackend.Route delete = AppRun.backend().routes.put("/btz.api.wechat.user.delete",
                r -> new StandInBackend.Raw(502, "text/html", "<html>Bad Gateway</html>".getBytes()));
        // put returns the previous route, which is put back after this delete; the 502 HTML answer
        // makes the app show 请求失败 and keep the user.
        mine().findViewById(R.id.btn_exit).performClick();
        deleteAccount(opened(main, ExitLoginActivity.class));
        AppRun.backend().routes.put("/btz.api.wechat.user.delete", delete);
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
        assertEquals(uid, UserUtil.getUserId());
    }
}
