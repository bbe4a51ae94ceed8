/*
 * Drives the app's link screens end to end under Robolectric, with every page and media file
 * served from AppRoutes.MEDIA through serve. Each test starts MainActivity with stored preferences
 * through startApp, then moves from screen to screen with open and next, which take the intent the
 * previous activity started and build that activity from it. Dialogs are located by their text
 * with dialogWith and find, then tapped with tap. Saved files are checked by listing a public
 * album directory before an action with album, diffing it afterwards with added, and comparing the
 * bytes with what was served.
 */
package com.weldanex.videoedit.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galtefen.basemoudle.BaseApplication;
import com.galtefen.basemoudle.util.SPUtil;
import com.weldanex.videoedit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.backend.AppRoutes;
import standin.backend.StandInBackend;
import testsupport.AppRun;

/** The link tools: a share link's page gives its video, its image set or its cover, saved to the album. */
@RunWith(RobolectricTestRunner.class)
public class LinkToolsTest {
    /**
     * Every page and media URL in these tests is this base plus the name that was passed to serve.
     */
    private static final String MEDIA = "https://media.standin.example/";
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void shareTextOnClipboardGivesTheSavedVideoAndItsLink() throws Exception {
        // The served bytes are kept so that the file saved to the album can be compared with them
        // byte for byte.
        byte[] video = Files.readAllBytes(AppRun.testVideo(ctx.getCacheDir(), 1).toPath());
        serve("v.mp4", "video/mp4", video);
        serve("v.html", "text/html", "<title>v</title><video src=\"" + MEDIA + "v.mp4\"></video>");
        MainActivity main = startApp("u-video", false);
        ClipboardManager cm = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        // The URL sits inside other share text, so the screen has to pick it out; the offer
        // dialog's prompt shows only the bare URL in parentheses.
        cm.setPrimaryClip(ClipData.newPlainText("t", "看看这个 " + MEDIA + "v.html 复制打开"));
        Activity clean = open(main, R.id.net_clean_water, CleanWaterActivity.class);
        // The wait comes before the tap because dialogWith returns null until the dialog is
        // showing, and tap would then fail on that null.
        AppRun.waitFor("the clipboard offer", 5000, () -> dialogWith("要提取链接:(" + MEDIA + "v.html)吗?") != null);
        tap(dialogWith("要提取链接:(" + MEDIA + "v.html)吗?"), "确定");
        clean.findViewById(R.id.tv_get).performClick();
        Activity play = next(clean, PlaySaveNetVieoActivity.class);
        // The snapshot is taken just before saving so that added returns only the file this save
        // creates.
        List<File> before = album(Environment.DIRECTORY_DCIM);
        play.findViewById(R.id.tv_save).performClick();
        tap(dialogWith("是否保存视频？"), "确定");
        AppRun.waitFor("the saved video", 20000, () -> ShadowToast.showedToast("下载完成，已成功保存至手机相册"));
        assertArrayEquals(video, Files.readAllBytes(added(before, Environment.DIRECTORY_DCIM).get(0).toPath()));
        play.findViewById(R.id.tv_copy_link).performClick();
        tap(dialogWith("确定要复制视频无水印链接并跳转浏览器下载吗？"), "确定");
        // Copying gives the video's URL, not the page's, both on the clipboard and as the data of
        // the activity that is started.
        assertEquals(MEDIA + "v.mp4", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(MEDIA + "v.mp4", shadowOf(play).getNextStartedActivity().getDataString());
    }

    @Test
    public void imageSetShowsEachImageSavesTheCurrentOneAndSendsNonVipToVip() throws Exception {
        byte[][] imgs = imageSet("s");
        CleanWaterGetImageListActivity tuji = open(startApp("u-set", false), R.id.ll_tuji, CleanWaterGetImageListActivity.class);
        ((TextView) tuji.findViewById(R.id.et_path)).setText("图集 " + MEDIA + "s.html");
        tuji.findViewById(R.id.tv_get).performClick();
        TextView index = tuji.findViewById(R.id.tv_index);
        // The counter reads position/total, so "1/3" shows that all three images loaded and the
        // first one is selected.
        AppRun.waitFor("the images", 20000, () -> "1/3".contentEquals(index.getText()));
        ViewPager pager = tuji.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // The counter follows each page change with no wait in between: item index 1 shows 2/3 and
        // index 2 shows 3/3.
        pager.setCurrentItem(1);
        assertEquals("2/3", index.getText().toString());
        pager.setCurrentItem(2);
        assertEquals("3/3", index.getText().toString());
        // The current item is index 2 here, so the single saved file must equal imgs[2].
        List<File> before = album(Environment.DIRECTORY_PICTURES);
        tuji.findViewById(R.id.save_a_image).performClick();
        tap(dialogWith("你确定要下载当前图片吗？"), "确定");
        AppRun.waitFor("the saved image", 20000, () -> ShadowToast.showedToast("下载完成，已成功保存至手机相册"));
        List<File> saved = added(before, Environment.DIRECTORY_PICTURES);
        assertEquals(1, saved.size());
        assertArrayEquals(imgs[2], Files.readAllBytes(saved.get(0).toPath()));
        // For a non-VIP user, saving all images leads to OpenVipActivity, and the album still
        // holds only the one earlier file counted against the same snapshot.
        tuji.findViewById(R.id.save_all_image).performClick();
        tap(dialogWith("需要开通VIP才可以一键提取全部图片哦!"), "开通VIP");
        assertEquals(OpenVipActivity.class.getName(), shadowOf(tuji).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, added(before, Environment.DIRECTORY_PICTURES).size());

        // Another set is fetched on the same screen: saving the current image saves its first.
        byte[][] next = imageSet("t");
        ((TextView) tuji.findViewById(R.id.et_path)).setText(MEDIA + "t.html");
        tuji.findViewById(R.id.tv_get).performClick();
        // Both conditions are needed because the previous set also had three images; the counter
        // going back to 1/3 shows that the new set replaced it.
        AppRun.waitFor("the new set", 20000, () -> pager.getAdapter().getCount() == 3 && "1/3".contentEquals(index.getText()));
        List<File> before2 = album(Environment.DIRECTORY_PICTURES);
        tuji.findViewById(R.id.save_a_image).performClick();
        tap(dialogWith("你确定要下载当前图片吗？"), "确定");
        // The wait counts files rather than checking the toast, because ShadowToast.showedToast
        // already matches the toast left by the first save.
        AppRun.waitFor("the second saved image", 20000, () -> added(before2, Environment.DIRECTORY_PICTURES).size() == 1);
        assertArrayEquals(next[0], Files.readAllBytes(added(before2, Environment.DIRECTORY_PICTURES).get(0).toPath()));
    }

    @Test
    public void imageSetLinkInCleanWaterIsOfferedAndAVipUserSavesAllImages() throws Exception {
        byte[][] imgs = imageSet("vip");
        CleanWaterActivity clean = open(startApp("u-vip", true), R.id.net_clean_water, CleanWaterActivity.class);
        ((TextView) clean.findViewById(R.id.et_path)).setText(MEDIA + "vip.html");
        clean.findViewById(R.id.tv_get).performClick();
        // The image page is entered on the video screen, so the app asks whether to continue as an
        // image set before moving on.
        AppRun.waitFor("the image-set offer", 20000, () -> dialogWith("您的链接为图集链接，是否要继续提取图集？") != null);
        tap(dialogWith("您的链接为图集链接，是否要继续提取图集？"), "确定");
        CleanWaterGetImageListActivity tuji = next(clean, CleanWaterGetImageListActivity.class);
        assertEquals("1/3", ((TextView) tuji.findViewById(R.id.tv_index)).getText().toString());
        List<File> before = album(Environment.DIRECTORY_PICTURES);
        tuji.findViewById(R.id.save_all_image).performClick();
        tap(dialogWith("你确定要下载全部图片吗？"), "确定");
        AppRun.waitFor("all images saved", 30000, () -> ShadowToast.showedToast("全部下载完成，已成功保存至手机相册里"));
        List<File> saved = added(before, Environment.DIRECTORY_PICTURES);
        assertEquals(3, saved.size());
        // The name order from added has to match the order the images were served for index i to
        // line up with imgs[i].
        for (int i = 0; i < 3; i++) assertArrayEquals(imgs[i], Files.readAllBytes(saved.get(i).toPath()));
    }

    @Test
    public void videoPageCoverIsSavedFromTheImageTab() throws Exception {
        byte[] cover = Files.readAllBytes(AppRun.testImage(ctx.getCacheDir(), "yellow", 64, 48).toPath());
        serve("c.jpg", "image/jpeg", cover);
        // The cover comes from the og:image meta tag; only c.jpg is served in this test, not
        // c.mp4.
        serve("c.html", "text/html", "<meta property=\"og:image\" content=\"" + MEDIA + "c.jpg\"><video src=\"" + MEDIA + "c.mp4\"></video>");
        MainActivity main = startApp("u-cover", false);
        ((ViewGroup) main.findViewById(R.id.navigation_ll)).getChildAt(1).performClick();
        GetVideoFengMianActivity get = open(main, R.id.rl_video_fengmian, GetVideoFengMianActivity.class);
        ((TextView) get.findViewById(R.id.et_path)).setText(MEDIA + "c.html");
        get.findViewById(R.id.tv_get).performClick();
        Activity show = next(get, PlaySaveNetImageActivity.class);
        List<File> before = album(Environment.DIRECTORY_PICTURES);
        show.findViewById(R.id.tv_save).performClick();
        tap(dialogWith("是否保存图片？"), "确定");
        AppRun.waitFor("the saved cover", 20000, () -> ShadowToast.showedToast("已成功保存至手机相册"));
        assertArrayEquals(cover, Files.readAllBytes(added(before, Environment.DIRECTORY_PICTURES).get(0).toPath()));
    }

    @Test
    public void usedUpDailyQuotaLeadsToTheRewardAd() {
        serve("q.html", "text/html", "<video src=\"" + MEDIA + "q.mp4\"></video>");
        StandInBackend b = AppRun.backend();
        CleanWaterActivity clean = open(startApp("u-quota", false), R.id.net_clean_water, CleanWaterActivity.class);
        // The quota goes to zero only after the screen is open, and the finally block puts 3 back
        // even if the wait throws, so nothing after the fetch sees an empty quota.
        b.data.addProperty("dailyQuota", 0);
        try {
            ((TextView) clean.findViewById(R.id.et_path)).setText(MEDIA + "q.html");
            clean.findViewById(R.id.tv_get).performClick();
            AppRun.waitFor("the quota dialog", 20000, () -> dialogWith("您今日次数已用尽，请点击确定,观看完整视频，即可获得免费次数！") != null);
        } finally {
            b.data.addProperty("dailyQuota", 3);
        }
        tap(dialogWith("您今日次数已用尽，请点击确定,观看完整视频，即可获得免费次数！"), "确定");
        // The longer timeout covers the whole reward flow that runs after the dialog is confirmed.
        AppRun.waitFor("the reward", 30000, () -> ShadowToast.showedToast("恭喜您获取免费次数成功"));
    }

    @Test
    public void noUserIsAskedToLogInWithWeChat() {
        serve("n.html", "text/html", "<video src=\"" + MEDIA + "n.mp4\"></video>");
        // A null uId writes no user into the preferences, so the fetch runs without anyone logged
        // in.
        CleanWaterActivity clean = open(startApp(null, false), R.id.net_clean_water, CleanWaterActivity.class);
        ((TextView) clean.findViewById(R.id.et_path)).setText(MEDIA + "n.html");
        clean.findViewById(R.id.tv_get).performClick();
        AppRun.waitFor("the login dialog", 20000, () -> dialogWith("您需要登录才能使用！") != null);
        assertTrue(ShadowToast.showedToast("请先登录"));
        tap(dialogWith("您需要登录才能使用！"), "登录");
        // The WeChat API is set up, but WeChat is not installed here: LoginTools says so instead of sending SendAuth.
        assertNotNull(BaseApplication.getWxApi());
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyInputNoNetworkAndFailedParseShowTheirMessages() {
        CleanWaterActivity clean = open(startApp("u-errors", false), R.id.net_clean_water, CleanWaterActivity.class);
        TextView path = clean.findViewById(R.id.et_path);
        path.setText("没有链接的分享文字");
        // Text with no URL is rejected at once with a toast, so no wait is needed.
        clean.findViewById(R.id.tv_get).performClick();
        assertEquals("请输入短视频链接", ShadowToast.getTextOfLatestToast());
        path.setText(MEDIA + "missing.html");
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored after the offline check.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // A null active network makes the screen report no connection before it fetches anything.
        shadowOf(cm).setActiveNetworkInfo(null);
        clean.findViewById(R.id.tv_get).performClick();
        assertEquals("请检查您的手机网络", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(network);
        // missing.html is never served, so parsing fails: the error toast appears and no activity
        // is started.
        clean.findViewById(R.id.tv_get).performClick();
        AppRun.waitFor("the error", 20000, () -> ShadowToast.showedToast("水印去除失败，请检查原视频是否被删除或联系客服处理"));
        assertNull(shadowOf(clean).getNextStartedActivity());
    }

    // ---- helpers ----

    /** A served page with three images of their own colours; returns the images' bytes. */
    private byte[][] imageSet(String name) throws Exception {
        // The file names are the set name plus an index (s0.jpg to s2.jpg and s.html), so the sets
        // s, t and vip never overwrite one another.
        String[] colors = {"red", "green", "blue"};
        byte[][] out = new byte[3][];
        StringBuilder page = new StringBuilder("<title>" + name + "</title>");
        for (int i = 0; i < 3; i++) {
            out[i] = Files.readAllBytes(AppRun.testImage(ctx.getCacheDir(), colors[i], 64, 48).toPath());
            serve(name + i + ".jpg", "image/jpeg", out[i]);
            // The img tags are written in index order 0, 1, 2, which is the order the tests expect
            // the pager to show.
            page.append("<img src=\"").append(MEDIA).append(name).append(i).append(".jpg\">");
        }
        serve(name + ".html", "text/html", page.toString());
        return out;
    }

    /** The app started after the user once agreed to the privacy terms, with a stored user (or none). */
    private MainActivity startApp(String uId, boolean vip) {
        AppRun.startProcess();
        AppRun.backend();
        // With the privacy agreement already stored, startup goes straight to MainActivity.
        SPUtil.put("sp_privacy", true);
        // The stored user is VIP according to the flag, with a due time far in the future.
        if (uId != null) SPUtil.put("USER_INFO_NEW", "{\"uId\":\"" + uId + "\",\"nickName\":\"n\",\"vip\":" + vip
                + ",\"vipDueTime\":\"2099-01-01 00:00:00\"}");
        // The application's onCreate runs after the preferences are written, so it starts with
        // them.
        RuntimeEnvironment.getApplication().onCreate();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void serve(String path, String type, Object content) {
        // A String is turned into bytes with the platform's default charset; any other content
        // must be a byte[], or the cast throws.
        AppRoutes.MEDIA.put("/" + path, new StandInBackend.Raw(200, type, content instanceof String ? ((String) content).getBytes() : (byte[]) content));
    }

    /** Taps the entry and opens the screen it starts. */
    private static <T extends Activity> T open(Activity from, int entry, Class<T> type) {
        from.findViewById(entry).performClick();
        return next(from, type);
    }

    /** Waits for the activity that from starts, and opens it. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Peeking lets the wait see the intent without using it up; the getNextStartedActivity
        // call below then takes it, and its class is checked before the activity is built.
        AppRun.waitFor(type.getSimpleName(), 20000, () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        // The activity is built from the started intent, so its extras and data reach the new
        // screen.
        return Robolectric.buildActivity(type, i).setup().get();
    }

    private static Dialog dialogWith(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The loop goes newest first, so the latest showing dialog with that text wins.
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && find(shown.get(i).getWindow().getDecorView(), text) != null) return shown.get(i);
        return null;
    }

    private static void tap(Dialog d, String text) {
        find(d.getWindow().getDecorView(), text).performClick();
        // AppRun.waitFor is given a condition that holds at once.
        AppRun.waitFor("the tap", 2000, () -> true);
    }

    private static View find(View v, String text) {
        // A match must also be shown, so hidden views with the same text are skipped; the search
        // is depth first and returns the first match.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    private static List<File> album(String dir) {
        File[] files = Environment.getExternalStoragePublicDirectory(dir).listFiles();
        // listFiles gives null when the directory is missing or can't be listed, and that case
        // becomes an empty list.
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    private static List<File> added(List<File> before, String dir) {
        List<File> now = album(dir);
        // removeAll relies on File.equals, which compares paths, to drop the files that were
        // already there.
        now.removeAll(before);
        // Sorting by name gives a stable order for index-by-index comparison.
        now.sort((a, b) -> a.getName().compareTo(b.getName()));
        return now;
    }
}
