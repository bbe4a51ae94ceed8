package com.weldanex.videoedit;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.galtefen.basemoudle.adutil.csj.KSSplashUtil;
import com.galtefen.basemoudle.adutil.gdt.GDTSplashUtil;
import com.galtefen.basemoudle.base.BaseSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import testsupport.AppRun;

/**
 * The start command (README): runs the app from the manifest's launcher activity in Robolectric with the stand-in
 * backend up, answers the privacy dialog (-Dprivacy=agree|exit; any other value leaves it to the taps), then taps
 * -Dtaps (comma-separated: a view id's entry name, a visible text or link text, "id=text" to type into a field, or
 * "back"), following each started activity, and writes each screen it reaches to target/run/ (NN-Screen.png, and
 * NN-Screen.txt with the visible texts).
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
    }

    /** The app as a user drives it: the activities it started, in order, and the screens written. */
    public static final class Run {
        public final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        public final List<String> opened = new ArrayList<>();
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
            if (out != null) {
                out.mkdirs();
                for (File f : out.listFiles()) f.delete();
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

        /** Taps a view (by id entry name, visible text or link text), types "id=text", or presses Back. */
        public void press(String what) {
            Activity a = current();
            if (a == null) throw new IllegalStateException("no screen left to tap " + what);
            if (what.equals("back")) {
                a.onBackPressed();
            } else if (what.contains("=")) {
                ((TextView) find(what.substring(0, what.indexOf('=')))).setText(what.substring(what.indexOf('=') + 1));
            } else if (!clickSpan(what)) {
                View v = find(what);
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
            }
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
            for (int i = roots.size() - 1; i >= 0; i--) {
                View v = id != 0 ? roots.get(i).findViewById(id) : null;
                if (v == null || !v.isShown()) v = byText(roots.get(i), name);
                if (v != null && v.isShown()) return v;
            }
            return null;
        }

        private static View byText(View v, String text) {
            if (v instanceof TextView && v.isShown() && v.getGlobalVisibleRect(new Rect()) && text.contentEquals(((TextView) v).getText())) return v;
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byText(((ViewGroup) v).getChildAt(i), text);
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
                open(next);
                changed = true;
            }
            while (current() != null && current().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                done.pause().stop().destroy();
                if (current() != null) stack.peek().restart().resume();
                changed = true;
            }
            return changed;
        }

        @SuppressWarnings("unchecked")
        private void open(Intent intent) {
            ActivityController<? extends Activity> top = stack.peek();
            if (top != null) top.pause();
            try {
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                stack.push(Robolectric.buildActivity(c, intent).setup());
                opened.add(c.getSimpleName());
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
                Rect r = new Rect();
                Gravity.apply(lp.gravity == 0 ? Gravity.TOP | Gravity.START : lp.gravity, v.getWidth(), v.getHeight(), new Rect(0, 0, w, h), lp.x, lp.y, r);
                c.save();
                c.translate(v == decor ? 0 : r.left, v == decor ? 0 : r.top);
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
