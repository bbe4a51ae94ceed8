package com.galtefen.basemoudle.adutil.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.elvazo.ltsdk.core.LTAdSdk;
import com.galtefen.basemoudle.base.BaseSplashActivity;
import com.galtefen.basemoudle.util.SPUtil;
import com.google.gson.JsonObject;
import com.weldanex.videoedit.AppStart;
import com.weldanex.videoedit.R;
import com.weldanex.videoedit.activity.CleanWaterActivity;
import com.weldanex.videoedit.activity.MainActivity;
import com.weldanex.videoedit.activity.NewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.backend.AdRoutes;
import testsupport.AppRun;

/** The app's ads: interstitial, banner, reward video, and the VIP, review-mode and EMUI gates. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    static final int GDT = 0xFFE56B1F, KS = 0xFF2E7DD1;

    /** From the launcher through the privacy dialog to the main screen. */
    static AppStart.Run toMain() {
        AppStart.Run run = AppStart.Run.launch(null);
        run.press("btn_enter");
        run.until("the main screen", 10000, () -> run.current() instanceof MainActivity);
        for (int i = 0; i < 10; i++) run.pump();
        return run;
    }

    /** The colour of the topmost ad box: which network's stand-in showed it. */
    static int network(AppStart.Run run) {
        return ((ColorDrawable) run.find("Ad").getBackground()).getColor();
    }

    static void withConfig(String key, int value, Runnable r) {
        JsonObject config = AppRun.backend().data.getAsJsonObject("config");
        int was = config.get(key).getAsInt();
        config.addProperty(key, value);
        try {
            r.run();
        } finally {
            config.addProperty(key, was);
        }
    }

    static void openNews(AppStart.Run run) {
        run.current().startActivity(new Intent(run.current(), NewsDetailActivity.class)
                .putExtra("url", "https://media.standin.example/news.html").putExtra("title", "新闻"));
        run.until("the news page", 5000, () -> run.current() instanceof NewsDetailActivity);
        for (int i = 0; i < 10; i++) run.pump();
    }

    /** No reward ad: no loading dialog, no ad, no reward. */
    static void assertNoRewardAd(AppStart.Run run) {
        AtomicBoolean rewarded = new AtomicBoolean();
        RewardManager.showAD(run.current(), () -> rewarded.set(true));
        for (int i = 0; i < 10; i++) run.pump();
        assertFalse(run.texts(), run.texts().contains("正在拉取广告") || run.texts().contains("Ad"));
        assertFalse(rewarded.get());
    }

    @Test
    public void mainShowsInterstitialFromWeightedNetwork() {
        AppRun.startProcess();
        withConfig("GDT_SPLASH", 0, () -> {
            AppStart.Run run = toMain();
            assertTrue(run.texts(), run.texts().contains("dialog: Ad | ×"));
            assertEquals(KS, network(run));
        });
    }

    @Test
    public void newsPageShowsBanner() {
        AppRun.startProcess();
        AppStart.Run run = toMain();
        openNews(run);
        ViewGroup banner = run.current().findViewById(R.id.bannerContainer);
        assertEquals(1, banner.getChildCount());
        assertTrue(run.texts(), run.texts().startsWith("NewsDetailActivity\nscreen: 新闻 | Ad | ×"));
    }

    /** The quota answer of the link tool offers a reward video; each network in turn (by the weights) plays it to the reward. */
    @Test
    public void rewardVideoFromEachNetwork() {
        try {
            AppStart.Run run = outOfQuotaOnTheLinkTool();
            for (String net : new String[]{"GDT", "KS", "LT"}) {
                SPUtil.put("SP_GDT_REWARD", net.equals("GDT") ? 1 : 0);
                SPUtil.put("SP_CSJ_REWARD", net.equals("KS") ? 1 : 0);
                SPUtil.put("SP_LT_REWARD", net.equals("LT") ? 1 : 0);
                run.press("tv_get");
                run.until("the quota dialog", 5000, () -> run.texts().contains("您今日次数已用尽"));
                int toasts = ShadowToast.shownToastCount();
                run.press("positive");
                run.until(net + "'s reward", 15000, () -> ShadowToast.shownToastCount() > toasts);
                assertEquals("恭喜您获取免费次数成功", ShadowToast.getTextOfLatestToast());
                assertFalse(run.texts().contains("正在拉取广告"));
                if (net.equals("LT")) {
                    assertEquals("LTAdRewardVideoActivity", run.opened.get(run.opened.size() - 1));
                    run.until("the close button", 10000, () -> run.lookup("closeBtn") != null);
                    run.press("closeBtn");
                } else {
                    assertEquals(net.equals("GDT") ? GDT : KS, network(run));
                    run.press("×");
                }
                run.until("the link tool", 5000, () -> run.current() instanceof CleanWaterActivity);
            }
        } finally {
            AppRun.backend().data.addProperty("dailyQuota", 3);
        }
    }

    /** The ad SDK answers the LT reward video with verify false: the video plays to its end but gives no free use. */
    @Test
    public void unverifiedRewardGivesNoFreeUse() {
        AdRoutes.slot("10001", "20001").isSendReward = 0;
        try {
            AppStart.Run run = outOfQuotaOnTheLinkTool();
            SPUtil.put("SP_GDT_REWARD", 0);
            SPUtil.put("SP_CSJ_REWARD", 0);
            SPUtil.put("SP_LT_REWARD", 1);
            run.press("tv_get");
            run.until("the quota dialog", 5000, () -> run.texts().contains("您今日次数已用尽"));
            run.press("positive");
            run.until("the close button", 15000, () -> run.lookup("closeBtn") != null);
            run.press("closeBtn");
            run.until("the link tool", 5000, () -> run.current() instanceof CleanWaterActivity);
            assertFalse(ShadowToast.showedToast("恭喜您获取免费次数成功"));
        } finally {
            AppRun.backend().data.addProperty("dailyQuota", 3);
            AdRoutes.reset();
        }
    }

    /** A started app whose ad SDK is inited, with a user who has used up the day's quota, on the link tool with a link typed in. */
    private AppStart.Run outOfQuotaOnTheLinkTool() {
        AppRun.startProcess();
        AppRun.backend().data.addProperty("dailyQuota", 0);
        AppStart.Run run = toMain();
        RuntimeEnvironment.getApplication().onCreate(); // the next start inits the ad SDK with the config's app id
        run.until("the ad SDK's init", 10000, LTAdSdk::isInitSuccess);
        SPUtil.put("USER_INFO_NEW", "{\"uId\":\"reward-user\",\"nickName\":\"看广告\",\"vip\":false}");
        run.press("×");
        run.press("net_clean_water");
        run.until("the link tool", 5000, () -> run.current() instanceof CleanWaterActivity);
        run.press("et_path=看这个 https://media.standin.example/v.html");
        return run;
    }

    /** A VIP user is reminded that VIP ends soon and gets no interstitial, banner or reward ad. */
    @Test
    public void vipUserGetsNoAd() {
        AppRun.startProcess();
        String due = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 49L * 3600 * 1000));
        SPUtil.put("USER_INFO_NEW", "{\"uId\":\"vip-user\",\"nickName\":\"会员\",\"vip\":true,\"vipDueTime\":\"" + due + "\"}");
        AppStart.Run run = toMain();
        assertTrue(run.texts(), run.texts().contains("您的VIP会员还有2天就要到期了"));
        assertFalse(run.texts().contains("Ad"));
        openNews(run);
        assertEquals(0, ((ViewGroup) run.current().findViewById(R.id.bannerContainer)).getChildCount());
        assertNoRewardAd(run);
    }

    /** The installed version is the one the config names for this store's review: no ad at all. */
    @Test
    public void reviewModeShowsNoAd() {
        AppRun.startProcess();
        ShadowBuild.setManufacturer("Xiaomi");
        withConfig("xiaomi_code", 1, () -> {
            AppStart.Run run = toMain();
            assertFalse(BaseSplashActivity.isApplyQuanXian);
            assertFalse(run.texts().contains("Ad"));
            openNews(run);
            assertEquals(0, ((ViewGroup) run.current().findViewById(R.id.bannerContainer)).getChildCount());
            assertNoRewardAd(run);
        });
    }

    @Test
    public void emuiGetsNoInterstitial() {
        AppRun.startProcess();
        ShadowBuild.setManufacturer("HUAWEI");
        AppStart.Run run = toMain();
        assertTrue(BaseSplashActivity.isApplyQuanXian);
        assertFalse(run.texts().contains("Ad"));
    }
}
