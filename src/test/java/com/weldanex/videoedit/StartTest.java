package com.weldanex.videoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.galtefen.basemoudle.base.BaseSplashActivity;
import com.galtefen.basemoudle.util.SPUtil;
import com.weldanex.videoedit.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.backend.AppRoutes;
import standin.backend.StandInBackend;
import testsupport.AppRun;

/** The start: privacy dialog, remote config, SDK init, splash ad, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static final String CONFIG = "/basic-api/btz.api.appdicttype.get";

    /** The dialog's links open the terms; agree: consent and the config are stored, the splash ad shows, then the home tab; Back asks before leaving. */
    @Test
    public void agreeShowsSplashAdThenHomeTab() {
        AppRun.startProcess();
        AppStart.Run run = AppStart.Run.launch(null);
        for (String link : new String[]{"《用户协议》", "《隐私政策》"}) {
            run.press(link);
            run.until(link, 2000, () -> !(run.current() instanceof SplashActivity));
            run.press("back");
            run.until("the privacy dialog", 2000, () -> run.current() instanceof SplashActivity && run.lookup("btn_enter") != null);
        }
        run.press("btn_enter");
        run.until("the splash ad", 5000, () -> run.current() instanceof SplashActivity1 && run.texts().contains("Ad | 跳过"));
        assertTrue((Boolean) SPUtil.get("sp_privacy", false));
        assertEquals("10001", SPUtil.get("LTAD_APPID", ""));
        assertEquals("20001", SPUtil.get("LTAD_JL_ID", ""));
        assertTrue((Boolean) SPUtil.get("SP_OPEN_VIP", false));
        assertTrue(BaseSplashActivity.isApplyQuanXian);
        run.until("the main screen", 10000, () -> run.current() instanceof MainActivity);
        assertEquals(List.of("SplashActivity", "TermsActivity", "PrivacyPolicyActivity", "SplashActivity1", "MainActivity"), run.opened);
        assertEquals(0, ((ViewPager) run.current().findViewById(R.id.mViewPager)).getCurrentItem());
        assertTrue(run.find("net_clean_water").isShown());
        run.press("back");
        run.until("the exit dialog", 2000, () -> run.texts().contains("确定要退出视频编辑吗？"));
    }

    /** Exit: the refusal is stored, the splash screen finishes, no config is asked for. */
    @Test
    public void exitStoresRefusalAndCloses() {
        AppRun.startProcess();
        StandInBackend b = AppRun.backend();
        int asked = b.count(CONFIG);
        AppStart.Run run = AppStart.Run.launch(null);
        run.press("btn_exit");
        run.until("the splash screen's finish", 2000, () -> run.current() == null);
        assertFalse((Boolean) SPUtil.get("sp_privacy", true));
        assertEquals(List.of("SplashActivity"), run.opened);
        assertEquals("您需要同意视频编辑用户协议及隐私政策才能继续使用我们的产品和服务", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, b.count(CONFIG));
    }

    /** The config endpoint fails: the default weights and ids are stored, no ad is shown (the app stays ad-free), main opens. */
    @Test
    public void configFailureFallsBackWithoutAds() {
        AppRun.startProcess();
        AppRoutes.configStatus = 500;
        try {
            AppStart.Run run = AppStart.Run.launch(null);
            run.press("btn_enter");
            run.until("the main screen", 5000, () -> run.current() instanceof MainActivity);
            assertEquals("YOUR_LTAD_APP_ID", SPUtil.get("LTAD_APPID", ""));
            assertEquals(1, SPUtil.get("SP_GDT_SPLASH", 0));
            assertFalse(BaseSplashActivity.isApplyQuanXian);
            for (int i = 0; i < 20; i++) run.pump();
            assertFalse(run.texts().contains("Ad"));
        } finally {
            AppRoutes.configStatus = 200;
        }
    }

    /**
     * The next starts after consent init the ad SDK with the app id the config stored: its site config, then success; an unknown
     * id fails. A start after consent asks for the config again and shows the splash ad in the launcher itself.
     */
    @Test
    public void nextStartInitsAdSdkWithConfigAppId() {
        AppRun.startProcess();
        StandInBackend b = AppRun.backend();
        AppStart.Run first = AppStart.Run.launch(null);
        first.press("btn_enter");
        first.until("the main screen", 10000, () -> first.current() instanceof MainActivity);
        assertEquals("lt 初始化成功", nextStart());
        b.data.getAsJsonObject("config").addProperty("LTAD_APPID", "99999");
        try {
            AppStart.Run run = AppStart.Run.launch(null);
            run.until("the splash ad", 5000, () -> run.current() instanceof SplashActivity && run.texts().contains("Ad | 跳过"));
            run.until("the main screen", 10000, () -> run.current() instanceof MainActivity);
            assertEquals(List.of("SplashActivity", "MainActivity"), run.opened);
        } finally {
            b.data.getAsJsonObject("config").addProperty("LTAD_APPID", "10001");
        }
        assertEquals("lt 初始化失败", nextStart());
    }

    /** What the application does when Android starts the app's process again; the ad SDK's init result it logs. */
    static String nextStart() {
        ShadowLog.clear();
        RuntimeEnvironment.getApplication().onCreate();
        AppRun.waitFor("the ad SDK's init", 10000, () -> ShadowLog.getLogsForTag("LOG").stream().anyMatch(l -> l.msg.contains("lt 初始化")));
        return ShadowLog.getLogsForTag("LOG").stream().filter(l -> l.msg.contains("lt 初始化")).findFirst().get().msg.replaceAll(".*(lt 初始化)", "$1");
    }
}
