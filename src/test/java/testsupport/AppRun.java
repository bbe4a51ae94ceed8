package testsupport;

import android.app.Activity;
import android.content.ContextWrapper;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import com.galtefen.basemoudle.util.InitSDKUtil;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.JzvdStd;
import standin.backend.StandInBackend;

/** What the tests and the start command share: the stand-in backend, waiting as the main looper runs, the parts of the picker, the device's media player and WeChat, media made with ffmpeg. */
public final class AppRun {
    private AppRun() { }

    public static StandInBackend backend() {
        try {
            return StandInBackend.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Does what Android does when the app's process starts and Robolectric leaves out: creates the manifest's content providers. */
    public static void startProcess() {
        android.content.Context ctx = org.robolectric.RuntimeEnvironment.getApplication();
        try {
            for (android.content.pm.ProviderInfo p : ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
                    android.content.pm.PackageManager.GET_PROVIDERS).providers) {
                org.robolectric.Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(android.content.ContentProvider.class)).create(p);
            }
            // a new process starts with PictureSelector's double-tap guard clear (Robolectric keeps library statics between tests)
            java.lang.reflect.Field f = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, -600);
            // with the ad SDK not initialised and no reward video playing
            com.elvazo.ltsdk.core.LTAdSdk.initSuccess = false;
            com.elvazo.ltsdk.adapter.manager.AdapterManager.instance = null;
            com.elvazo.ltsdk.core.view.ad.LTAdRewardVideoActivity.running = false;
            com.elvazo.ltsdk.core.view.ad.RewardVideoLauncher.launching.set(false);
            // and with no subscriber on the app's event bus (screens of earlier tests would still answer its events)
            java.lang.reflect.Field bus = com.galtefen.basemoudle.rxbus.RxBus.class.getDeclaredField("bus");
            bus.setAccessible(true);
            bus.set(com.galtefen.basemoudle.rxbus.RxBus.getDefault(), io.reactivex.subjects.PublishSubject.create().toSerialized());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (and its delayed posts) until the condition holds; fails after the timeout. */
    public static void waitFor(String what, long timeoutMs, BooleanSupplier done) {
        long end = System.currentTimeMillis() + timeoutMs;
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        while (true) {
            main.idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            main.idleFor(50, TimeUnit.MILLISECONDS);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** Plays the picker's part: hands the chosen files to the listener the screen gave PictureSelector. */
    public static void pick(String mimeType, File... files) {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = LocalMedia.generateLocalMedia(f.getAbsolutePath(), mimeType);
            m.setRealPath(f.getAbsolutePath());
            m.setDuration(3000);
            list.add(m);
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(list);
    }

    /** What the device's retriever reads from the video: its length. */
    public static void retrieverReads(File video) {
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf(Math.round(1000 * Double.parseDouble(probe(video, null, "format=duration")))));
    }

    /** What the device's media player does for the screen: gives Jzvd its surface, prepares, reports the video's size (within the screen's 500 ms). */
    public static void playerReportsSize(JzvdStd player, int w, int h) {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), player.textureView.getWidth(), player.textureView.getHeight());
        JZMediaSystem media = (JZMediaSystem) player.mediaInterface;
        MediaPlayer.OnVideoSizeChangedListener l = null;
        for (long end = System.currentTimeMillis() + 5000; l == null && System.currentTimeMillis() < end; Shadows.shadowOf(Looper.getMainLooper()).idle()) // the clock stands still
            l = media.mediaPlayer == null ? null : ReflectionHelpers.getField(media.mediaPlayer, "mOnVideoSizeChangedListener");
        l.onVideoSizeChanged(media.mediaPlayer, w, h);
    }

    /** WeChat counts as installed and takes the app's requests into sent. */
    public static void wechatInstalled(List<BaseReq> sent) {
        IWXAPI real = InitSDKUtil.wxApi;
        InitSDKUtil.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (p, m, a) -> switch (m.getName()) {
                    case "isWXAppInstalled" -> true;
                    case "sendReq" -> sent.add((BaseReq) a[0]);
                    default -> m.invoke(real, a);
                });
    }

    /** WeChat answers the login request with the user's code. */
    public static boolean wechatLogsIn(SendAuth.Req req, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = req.state;
        return wechatAnswers("WXEntryActivity", resp);
    }

    /** WeChat answers the payment request with its result (0 paid, -2 cancelled). */
    public static boolean wechatPays(PayReq req, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = req.prepayId;
        resp.extData = req.extData;
        return wechatAnswers("WXPayEntryActivity", resp);
    }

    /** WeChat answers to the app's entry activity (wxapi.ENTRY) as it does: the response's bundle, sent through the OpenSDK's channel. */
    private static boolean wechatAnswers(String entry, BaseResp resp) {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Bundle b = new Bundle();
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi." + entry;
        args.content = "standin";
        args.bundle = b;
        return MMessageActV2.send(new ContextWrapper(app) {
            @Override public String getPackageName() { return "com.tencent.mm"; }
        }, args);
    }

    /** Runs Debian's ffmpeg/ffprobe; returns its output. */
    public static String run(String... command) {
        try {
            Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes());
            if (p.waitFor() != 0) throw new AssertionError(Arrays.toString(command) + " failed:\n" + out);
            return out;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A short test video: testsrc with a sine tone. */
    public static File testVideo(File dir, int seconds) {
        File f = new File(dir, "src-" + System.nanoTime() + ".mp4");
        dir.mkdirs();
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25", "-f", "lavfi", "-i", "sine=frequency=440",
                "-t", String.valueOf(seconds), "-pix_fmt", "yuv420p", "-c:v", "libx264", "-c:a", "aac", f.getPath());
        return f;
    }

    /** A test image of one colour. */
    public static File testImage(File dir, String color, int w, int h) {
        File f = new File(dir, "img-" + System.nanoTime() + ".jpg");
        dir.mkdirs();
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=c=" + color + ":s=" + w + "x" + h, "-frames:v", "1", f.getPath());
        return f;
    }

    /** ffprobe's value of one stream or format entry, e.g. probe(f, "v:0", "stream=width"). */
    public static String probe(File f, String stream, String entry) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error"));
        if (stream != null) cmd.addAll(Arrays.asList("-select_streams", stream));
        cmd.addAll(Arrays.asList("-show_entries", entry, "-of", "default=nw=1:nk=1", f.getPath()));
        return run(cmd.toArray(new String[0])).trim();
    }

    public static <T extends Activity> T started(Class<T> type) {
        return type.cast(org.robolectric.Robolectric.buildActivity(type).setup().get());
    }
}
