package com.weldanex.videoedit;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galtefen.basemoudle.adutil.csj.KSSplashUtil;
import com.galtefen.basemoudle.adutil.gdt.GDTSplashUtil;
import com.galtefen.basemoudle.base.BaseSplashActivity;
import com.galtefen.basemoudle.util.InitSDKUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import cn.jzvd.JzvdStd;
import standin.backend.AppRoutes;
import standin.backend.StandInBackend;
import testsupport.AppRun;

/**
 * The start command (README): runs the app from the manifest's launcher activity in Robolectric with the stand-in
 * backend up, answers the privacy dialog (-Dprivacy=agree|exit; any other value leaves it to the taps), then taps
 * -Dtaps (comma-separated: a view id's entry name, a visible text or link text, "id=text" to type into a field,
 * "back", or the phone's parts: "pick=FILE|FILE" for the system picker, "wxlogin=CODE" and "wxpay=0|-2" for WeChat,
 * "drag=X0:Y0:X1:Y1" for a finger), following each started activity, and writes each screen it reaches to target/run/
 * (NN-Screen.png, and NN-Screen.txt with the visible texts); at the end, what the app saved to the phone's storage is
 * copied to target/run/files/. -Dmedia=DIR serves that folder's files at https://media.standin.example/.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        AppRun.startProcess();
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
        Run run = Run.launch(new File(System.getProperty("basedir", "."), "target/run"));
        run.settle("start");
        String privacy = System.getProperty("privacy", "agree");
        if (privacy.equals("agree") || privacy.equals("exit")) run.tap(privacy.equals("agree") ? "btn_enter" : "btn_exit");
        String taps = System.getProperty("taps", "");
        for (String t : taps.split(",")) if (!t.trim().isEmpty()) run.tap(t.trim());
        run.keepFiles(new File(System.getProperty("basedir", "."), "target/run/files"));
    }

    /** The app as a user drives it: the activities it started, in order, and the screens written. */
    public static final class Run {
        public final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        public final List<String> opened = new ArrayList<>();
        /** What the app sent to WeChat, and the files picked (the device's player and retriever know them). */
        public final List<BaseReq> wechat = new ArrayList<>();
        private final Set<String> picked = new HashSet<>();
        private final File out;
        private int shots, toasts;
        private boolean closed;
        private String lastText;
        private final Application app = RuntimeEnvironment.getApplication();

        private Run(File out) {
            this.out = out;
        }

        /** A fresh process (static state as Android starts it), the backend up, the launcher activity started. */
        public static Run launch(File out) {
            BaseSplashActivity.isApplyQuanXian = false;
            KSSplashUtil.onPause();
            GDTSplashUtil.onPause();
            AppRun.backend();
            File[] media = new File(System.getProperty("media", "-")).listFiles();
            for (File f : media == null ? new File[0] : media) {
                try {
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    AppRoutes.MEDIA.put("/" + f.getName(), new StandInBackend.Raw(200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath())));
                } catch (java.io.IOException e) {
                    throw new AssertionError(e);
                }
            }
            if (out != null) { // the last run's screens and kept files go
                if (out.exists()) try (Stream<Path> old = Files.walk(out.toPath())) {
                    old.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
                } catch (java.io.IOException e) {
                    throw new AssertionError(e);
                }
                out.mkdirs();
            }
            Run r = new Run(out);
            r.open(r.app.getPackageManager().getLaunchIntentForPackage(r.app.getPackageName()));
            return r;
        }

        public Activity current() {
            return stack.isEmpty() ? null : stack.peek().get();
        }

        /** Taps, then lets the app settle, writing the screens it reaches. */
        public void tap(String what) {
            press(what);
            settle(what);
        }

        /** Taps a view (by id entry name, visible text or link text), types "id=text" (or "hint=text"), presses Back, drags, or plays the picker's or WeChat's part. */
        public void press(String what) {
            Activity a = current();
            if (a == null) throw new IllegalStateException("no screen left to tap " + what);
            String value = what.substring(what.indexOf('=') + 1);
            if (what.equals("back")) {
                a.onBackPressed();
            } else if (what.startsWith("pick=")) {
                pick(value.split("\\|"));
            } else if (what.startsWith("drag=")) {
                drag(value.split(":"));
            } else if (what.startsWith("wxlogin=")) {
                AppRun.wechatLogsIn(lastSent(SendAuth.Req.class), value);
            } else if (what.startsWith("wxpay=")) {
                AppRun.wechatPays(lastSent(PayReq.class), Integer.parseInt(value));
            } else if (what.contains("=")) {
                ((TextView) find(what.substring(0, what.indexOf('=')))).setText(value);
            } else if (!clickSpan(what)) {
                View v = find(what);
                Rect seen = new Rect();
                if (!v.getGlobalVisibleRect(seen) || seen.height() < v.getHeight()) { // scrolls it on screen, as a user does
                    v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
                    pump();
                }
                View item = v;
                while (item.getParent() instanceof View && !(item.getParent() instanceof AdapterView)) item = (View) item.getParent();
                if (item.getParent() instanceof AdapterView) { // a row of a list: the list handles the tap
                    AdapterView<?> list = (AdapterView<?>) item.getParent();
                    int at = list.getPositionForView(item);
                    list.performItemClick(item, at, list.getItemIdAtPosition(at));
                    return;
                }
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
            }
        }

        /** The system picker's part: hands the files to the listener the screen gave PictureSelector and closes the picker's screen. */
        private void pick(String[] paths) {
            File[] files = new File[paths.length];
            String type = URLConnection.guessContentTypeFromName(paths[0]);
            type = type != null && type.startsWith("image/") ? type : "video/mp4";
            for (int i = 0; i < paths.length; i++) {
                files[i] = new File(paths[i]).getAbsoluteFile();
                if (!files[i].isFile()) throw new AssertionError("no file " + files[i]);
                picked.add(files[i].getPath());
                if (type.startsWith("video/")) AppRun.retrieverReads(files[i]);
            }
            AppRun.pick(type, files);
            if (current() != null && current().getClass().getName().startsWith("com.luck.picture")) current().finish();
        }

        /** A finger's drag in the screen's PNG pixels (X0:Y0:X1:Y1): down, a few moves, up, to the topmost window as the phone gives it. */
        private void drag(String[] p) {
            List<View> roots = windows();
            View w = roots.get(roots.size() - 1);
            Rect at = placed(w);
            float x0 = Float.parseFloat(p[0]) - at.left, y0 = Float.parseFloat(p[1]) - at.top;
            float x1 = Float.parseFloat(p[2]) - at.left, y1 = Float.parseFloat(p[3]) - at.top;
            long down = SystemClock.uptimeMillis();
            for (int i = 0, steps = 8; i <= steps + 1; i++) {
                float f = Math.min(i, steps) / (float) steps;
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i > steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x0 + (x1 - x0) * f, y0 + (y1 - y0) * f, 0);
                w.dispatchTouchEvent(e);
                e.recycle();
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            }
        }

        /** Where a window sits on the screen (an activity's fills it; a dialog's as its gravity and size place it). */
        private Rect placed(View v) {
            View decor = current().getWindow().getDecorView();
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) v.getLayoutParams();
            Rect r = new Rect(0, 0, decor.getWidth(), decor.getHeight());
            if (v != decor) Gravity.apply(lp.gravity == 0 ? Gravity.TOP | Gravity.START : lp.gravity, v.getWidth(), v.getHeight(), new Rect(r), lp.x, lp.y, r);
            return r;
        }

        /** What the app wrote to the phone's storage (albums, its own folder), copied to DIR keeping the paths below the root, each printed. */
        public void keepFiles(File dir) {
            Path root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile().toPath(); // holds the albums and Android/data
            try {
                if (Files.isDirectory(root)) try (Stream<Path> files = Files.walk(root)) {
                    for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                        Path to = dir.toPath().resolve(root.relativize(f).toString());
                        Files.createDirectories(to.getParent());
                        Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
                        System.out.println("saved " + to + " (" + Files.size(to) + " bytes)");
                    }
                }
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }

        private <T extends BaseReq> T lastSent(Class<T> type) {
            for (int i = wechat.size() - 1; i >= 0; i--) if (type.isInstance(wechat.get(i))) return type.cast(wechat.get(i));
            throw new AssertionError("the app sent WeChat no " + type.getSimpleName());
        }

        /** Taps a link (ClickableSpan) of a shown text whose words are that text. */
        private boolean clickSpan(String text) {
            List<View> roots = windows();
            for (int i = roots.size() - 1; i >= 0; i--) {
                List<TextView> tvs = new ArrayList<>();
                textViews(roots.get(i), tvs);
                for (TextView tv : tvs) {
                    if (!(tv.getText() instanceof Spanned)) continue;
                    Spanned sp = (Spanned) tv.getText();
                    int at = sp.toString().indexOf(text);
                    ClickableSpan[] links = at < 0 ? new ClickableSpan[0] : sp.getSpans(at, at + text.length(), ClickableSpan.class);
                    if (links.length > 0) {
                        links[0].onClick(tv);
                        return true;
                    }
                }
            }
            return false;
        }

        private static void textViews(View v, List<TextView> out) {
            if (!v.isShown()) return;
            if (v instanceof TextView) out.add((TextView) v);
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) textViews(((ViewGroup) v).getChildAt(i), out);
        }

        /** The shown view with that id entry name or text, topmost window first. */
        public View find(String name) {
            View v = lookup(name);
            if (v == null) throw new AssertionError("no view '" + name + "' on " + current().getClass().getSimpleName() + ": " + texts());
            return v;
        }

        /** The shown view with that id entry name or text, or null. */
        public View lookup(String name) {
            int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
            List<View> roots = windows();
            for (boolean onScreen : new boolean[]{true, false}) // a view on screen first, else one to scroll to
                for (int i = roots.size() - 1; i >= 0; i--) {
                    View v = id != 0 ? roots.get(i).findViewById(id) : null;
                    if (v == null || !v.isShown()) v = byText(roots.get(i), name, onScreen);
                    if (v != null && v.isShown()) return v;
                }
            return null;
        }

        private static View byText(View v, String text, boolean onScreen) {
            if (v instanceof TextView && v.isShown() && (!onScreen || v.getGlobalVisibleRect(new Rect()))
                    && (text.contentEquals(((TextView) v).getText()) || ((TextView) v).length() == 0 && text.equals(String.valueOf(((TextView) v).getHint())))) return v; // an empty field by its hint
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byText(((ViewGroup) v).getChildAt(i), text, onScreen);
                if (f != null) return f;
            }
            return null;
        }

        /** Runs the main looper and its clock until the condition holds, following started and finished activities. */
        public void until(String what, long ms, BooleanSupplier done) {
            long end = System.currentTimeMillis() + ms;
            while (!done.getAsBoolean()) {
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + " on " + current());
                pump();
            }
        }

        /** Lets the app run until nothing new starts for 3 s of its clock, writing each screen it reaches. */
        public void settle(String label) {
            int quiet = 0;
            while (quiet++ < 60) {
                if (pump()) {
                    quiet = 0;
                    for (int i = 0; i < 10; i++) pump();
                    shot(null);
                }
            }
            shot(label);
        }

        /** One round: the looper's due work, started/finished activities, 50 ms of the app's clock. True when the screen changed. */
        public boolean pump() {
            if (InitSDKUtil.wxApi != null && !Proxy.isProxyClass(InitSDKUtil.wxApi.getClass())) AppRun.wechatInstalled(wechat);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            boolean changed = follow();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return changed;
        }

        private boolean follow() {
            boolean changed = false;
            Intent next;
            while ((next = Shadows.shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    system(next);
                    continue;
                }
                open(next);
                changed = true;
            }
            while (current() != null && current().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                done.pause().stop().destroy();
                if (current() == null) continue;
                stack.peek().restart();
                if (requestCode(done.get().getIntent()) >= 0) // started for a result: it goes back to the screen below
                    Shadows.shadowOf(current()).receiveResult(done.get().getIntent(), Shadows.shadowOf(done.get()).getResultCode(), Shadows.shadowOf(done.get()).getResultIntent());
                stack.peek().resume();
                changed = true;
            }
            return changed;
        }

        /** A screen of the system: its permission dialog is answered as the user allows; others are left. */
        private void system(Intent intent) {
            String[] names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()) || current() == null) {
                System.out.println("left to the system: " + intent);
                return;
            }
            Shadows.shadowOf(app).grantPermissions(names);
            current().onRequestPermissionsResult(requestCode(intent), names, new int[names.length]);
        }

        @SuppressWarnings("unchecked")
        private void open(Intent intent) {
            ActivityController<? extends Activity> top = stack.peek();
            if (top != null) top.pause();
            try {
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                stack.push(Robolectric.buildActivity(c, intent).setup());
                opened.add(c.getSimpleName());
                playerKnowsPicked(stack.peek().get().getWindow().getDecorView());
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            if (top != null) {
                top.stop();
                if (top.get().isFinishing()) {
                    top.destroy();
                    stack.remove(top);
                }
            }
        }

        /** The request code the intent was started with (-1: none, or not started by the app). */
        private static int requestCode(Intent intent) {
            try {
                Object target = ReflectionHelpers.callInstanceMethod(Shadow.extract(ShadowInstrumentation.getInstrumentation()), "getTargetAndRequestCodeForIntent",
                        ReflectionHelpers.ClassParameter.from(Intent.class, intent));
                return ReflectionHelpers.getField(target, "requestCode");
            } catch (RuntimeException e) {
                return -1;
            }
        }

        /** The device's player on a new screen that plays a picked video: it reports the video's size, as read by ffprobe. */
        private void playerKnowsPicked(View v) {
            JzvdStd player = v instanceof JzvdStd ? (JzvdStd) v : null;
            String url = player == null || player.jzDataSource == null ? null : String.valueOf(player.jzDataSource.getCurrentUrl());
            if (url != null && player.textureView != null && picked.contains(url)) {
                String[] size = AppRun.probe(new File(url), "v:0", "stream=width,height").split("\\s+");
                AppRun.playerReportsSize(player, Integer.parseInt(size[0]), Integer.parseInt(size[1]));
            }
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) playerKnowsPicked(((ViewGroup) v).getChildAt(i));
        }

        /** The windows of the current screen (its activity and the dialogs over it), bottom first. */
        public List<View> windows() {
            List<View> l = new ArrayList<>();
            Activity a = current();
            if (a == null) return l;
            View decor = a.getWindow().getDecorView();
            Object token = a.getWindow().getAttributes().token;
            l.add(decor);
            for (View v : WindowManagerGlobal.getInstance().getWindowViews())
                if (v != decor && v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE && v.getLayoutParams() instanceof WindowManager.LayoutParams
                        && ((WindowManager.LayoutParams) v.getLayoutParams()).token == token) l.add(v);
            return l;
        }

        /** The visible texts of the current screen, each window's on one line, and any toast shown since the last screen. */
        public String texts() {
            StringBuilder sb = new StringBuilder(current() == null ? "(no screen)" : current().getClass().getSimpleName()).append('\n');
            for (View w : windows()) {
                List<TextView> tvs = new ArrayList<>();
                textViews(w, tvs);
                List<String> t = new ArrayList<>();
                for (TextView tv : tvs)
                    if (tv.getText().length() > 0 && tv.getGlobalVisibleRect(new Rect())) t.add(tv.getText().toString().replace('\n', ' '));
                sb.append(w == current().getWindow().getDecorView() ? "screen: " : "dialog: ").append(String.join(" | ", t)).append('\n');
            }
            if (ShadowToast.shownToastCount() > toasts) sb.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
            return sb.toString();
        }



        /** Draws the screen (activity, then its dialogs where their windows sit) to NN-Screen[-label].png with its texts beside it. */
        public void shot(String label) {
            Activity a = current();
            if (out != null && a == null && !closed) {
                closed = true;
                System.out.println("the app closed" + (ShadowToast.shownToastCount() > toasts ? ", toast: " + ShadowToast.getTextOfLatestToast() : ""));
            }
            if (out == null || a == null) return;
            View decor = a.getWindow().getDecorView();
            int w = Math.max(1, decor.getWidth()), h = Math.max(1, decor.getHeight());
            Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bm);
            c.drawColor(Color.WHITE);
            for (View v : windows()) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) v.getLayoutParams();
                if (v != decor && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0)
                    c.drawColor(Color.argb(Math.round(255 * lp.dimAmount), 0, 0, 0));
                Rect r = placed(v);
                c.save();
                c.translate(r.left, r.top);
                v.draw(c);
                c.restore();
            }
            String text = texts();
            if (text.equals(lastText) && label == null) return;
            lastText = text;
            String name = String.format("%02d-%s%s", ++shots, a.getClass().getSimpleName(), label == null ? "" : "-" + label.replaceAll("[\\s/\\\\:*?\"<>|=,]", "_").replaceAll("(.{30}).+", "$1"));
            try (FileOutputStream fo = new FileOutputStream(new File(out, name + ".png"))) {
                bm.compress(Bitmap.CompressFormat.PNG, 100, fo);
                Files.write(new File(out, name + ".txt").toPath(), text.getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            toasts = ShadowToast.shownToastCount();
            System.out.println("screen " + name + ": " + new File(out, name + ".png"));
        }
    }
}
