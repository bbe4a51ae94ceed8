package testsupport;

import android.app.Activity;
import android.os.Looper;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.backend.StandInBackend;

/** What the tests share: the stand-in backend, waiting as the main looper runs, the picker's part, media made with ffmpeg. */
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
