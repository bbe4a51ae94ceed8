/*
 * Drives the image tab's tools of MainActivity as a user. tap builds MainActivity once per test,
 * after AppRun.startProcess, then opens the second tab, taps a tool and confirms its dialogs. pick
 * hands files to the picker listener and returns the next started intent; open checks that
 * intent's class and sets the activity up. Tests wait for Glide loads or saves by running the main
 * looper, then decode the newest saved image and check colours at chosen points. main is shared,
 * so tap must run before pick or any shadowOf(main) call.
 */
package com.weldanex.videoedit.frgment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luck.picture.lib.config.SelectorProviders;
import com.weldanex.imageeditlibrary.editimage.EditImageActivity;
import com.weldanex.videoedit.R;
import com.weldanex.videoedit.activity.EditLongImageActivity;
import com.weldanex.videoedit.activity.ImageCleanWaterActivity;
import com.weldanex.videoedit.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Comparator;

import testsupport.AppRun;

/** The image tab's tools, driven from MainActivity's second tab as a user who is not logged in. */
@RunWith(RobolectricTestRunner.class)
public class ImageEditFragmentTest {
    /**
     * Null until the first tap of a test.
     */
    private MainActivity main;
    /**
     * Folder for the images the tests generate.
     */
    private final File media = new File(RuntimeEnvironment.getApplication().getCacheDir(), "media");

    /** Opens the image tab, taps the tool, answers 确定 to the confirm dialog and to the permission notice. */
    private void tap(int toolId) {
        // Only the first tap of a test starts the process state and MainActivity; later taps, as
        // in the cancel test, reuse them.
        if (main == null) {
            AppRun.startProcess();
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        ((ViewGroup) main.findViewById(R.id.navigation_ll)).getChildAt(1).performClick();
        main.findViewById(toolId).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.galtefen.basemoudle.R.id.positive).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        // The permission notice appears only as an androidx AlertDialog that is still showing;
        // otherwise nothing is clicked.
        if (notice instanceof androidx.appcompat.app.AlertDialog && notice.isShowing()) {
            ((androidx.appcompat.app.AlertDialog) notice).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the files and returns the screen the tool starts, or null. */
    private Intent pick(File... files) {
        // Drains earlier intents so the one returned comes from this pick.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        AppRun.pick("image/jpeg", files);
        // Null when the tool starts no screen, as the puzzle tool does.
        return shadowOf(main).getNextStartedActivity();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails when the tool started a different screen than expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper without moving its clock until Glide has handed over the decoded images. */
    private static void untilLoaded(ImageView... views) {
        long end = System.currentTimeMillis() + 10000;
        while (Arrays.stream(views).anyMatch(v -> v.getDrawable() == null)) {
            assertTrue("Glide load", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // idle does not move the clock, so real sleeping gives background decoding time; the
            // 10 s limit is wall-clock time.
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    private static File newestIn(File dir) {
        File[] files = dir.listFiles(File::isFile);
        assertTrue("nothing saved in " + dir, files != null && files.length > 0);
        // The most recently modified file counts as the one just saved.
        return Arrays.stream(files).max(Comparator.comparingLong(File::lastModified)).get();
    }

    private static File album() {
        return newestIn(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }

    private static void drag(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        // All three events share downTime t and are 50 ms apart; one move jumps straight to the
        // end point.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private File image(String color, int w, int h) {
        return AppRun.testImage(media, color, w, h);
    }

    @Test
    public void watermarkBoxIsCleanedInTheSavedImage() {
        // Fixes the screen size and density, which the drag's pixel coordinates depend on.
        RuntimeEnvironment.setQualifiers("w360dp-h780dp-xxhdpi");
        File src = new File(media, "mark 2.jpg"); // a space in the path stays inside one ffmpeg argument
        media.mkdirs();
        // An 800x600 blue picture with a red box covering x 400..500 and y 300..340, so (450,320)
        // lies inside the box.
        AppRun.run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=c=blue:s=800x600", "-vf",
                "drawbox=x=400:y=300:w=100:h=40:color=red:t=fill", "-frames:v", "1", src.getPath());
        int before = BitmapFactory.decodeFile(src.getPath()).getPixel(450, 320);
        assertTrue(Color.red(before) > 200 && Color.blue(before) < 60);
        tap(R.id.rl_icon_removewater_rect);
        ImageCleanWaterActivity screen = open(ImageCleanWaterActivity.class, pick(src));
        untilLoaded(screen.findViewById(R.id.view_content));
        // Moving the clock 300 ms lets delayed layout posts place the mark box.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View mark = screen.findViewById(R.id.imagemark);
        // Scale from image pixels to view pixels, using the view's width over the 800 px image
        // width.
        float s = mark.getWidth() / 800f;
        // the box starts at (467,194)-(623,266) on the image as shown; the user drags its middle onto the mark
        drag(mark, 545, 230, 450 * s, 320 * s);
        screen.findViewById(R.id.save_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.galtefen.basemoudle.R.id.positive).performClick();
        // The screen finishes once ffmpeg has written the result.
        AppRun.waitFor("ffmpeg", 20000, screen::isFinishing);
        File saved = album();
        assertTrue(saved.getName(), saved.getName().startsWith("qsy"));
        Bitmap out = BitmapFactory.decodeFile(saved.getPath());
        int after = out.getPixel(450, 320), outside = out.getPixel(100, 100);
        // Inside the former red box the pixel must now be blue like its surroundings.
        assertTrue(Integer.toHexString(after), Color.blue(after) > 180 && Color.red(after) < 60);
        // A point far from the box keeps the original blue.
        assertTrue(Color.blue(outside) > 200 && Color.red(outside) < 40);
    }

    @Test
    public void threeImagesMakeOneLongImage() {
        tap(R.id.rl_long_photo);
        EditLongImageActivity screen = open(EditLongImageActivity.class,
                pick(image("red", 400, 200), image("lime", 400, 300), image("blue", 400, 100)));
        ViewGroup column = screen.findViewById(R.id.ll_images);
        assertEquals(3, column.getChildCount());
        untilLoaded((ImageView) column.getChildAt(0), (ImageView) column.getChildAt(1), (ImageView) column.getChildAt(2));
        // Waits until the column is laid out at its full stacked height.
        AppRun.waitFor("layout", 5000, () -> column.getHeight() >= column.getWidth() * 6 / 4);
        screen.findViewById(R.id.save_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.galtefen.basemoudle.R.id.positive).performClick();
        AppRun.waitFor("saved", 10000, () -> "图片已保存至相册".equals(ShadowToast.getTextOfLatestToast()));
        Bitmap out = BitmapFactory.decodeFile(album().getPath());
        int w = out.getWidth(), h = out.getHeight();
        assertEquals(column.getWidth(), w);
        // Height within 3 px of w*6/4, allowing for rounding.
        assertEquals(w * 6 / 4, h, 3);
        // Red fills the top 200/600, so it is sampled at h/12; lime fills the middle, sampled at
        // h/2; blue fills the last 100/600, sampled at 23h/24.
        int[] bands = {out.getPixel(w / 2, h / 12), out.getPixel(w / 2, h / 2), out.getPixel(w / 2, h * 23 / 24)};
        assertTrue(Color.red(bands[0]) > 200 && Color.green(bands[1]) > 200 && Color.blue(bands[2]) > 200);
        assertTrue(Color.green(bands[0]) < 40 && Color.red(bands[1]) < 40 && Color.red(bands[2]) < 40);
    }

    @Test
    public void fourImagesMakeOnePuzzle() {
        tap(R.id.rl_pintu);
        // The puzzle tool starts no screen and saves directly.
        assertNull(pick(image("red", 300, 300), image("lime", 300, 200), image("blue", 200, 300), image("yellow", 300, 300)));
        AppRun.waitFor("puzzle", 10000, () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The puzzle lands in the storage root rather than Pictures.
        Bitmap out = BitmapFactory.decodeFile(newestIn(Environment.getExternalStorageDirectory()).getPath());
        int w = out.getWidth(), h = out.getHeight();
        assertEquals(w, h);
        // Quadrant centres in pick order: red top-left, lime top-right, blue bottom-left, yellow
        // bottom-right, where yellow is high red plus high green.
        int[] q = {out.getPixel(w / 4, h / 4), out.getPixel(w * 3 / 4, h / 4), out.getPixel(w / 4, h * 3 / 4), out.getPixel(w * 3 / 4, h * 3 / 4)};
        assertTrue(Color.red(q[0]) > 200 && Color.green(q[0]) < 40 && Color.green(q[1]) > 200 && Color.red(q[1]) < 40);
        assertTrue(Color.blue(q[2]) > 200 && Color.red(q[2]) < 40 && Color.red(q[3]) > 200 && Color.green(q[3]) > 200);
    }

    @Test
    public void editorSavesAnEditedCopyAndMainActivityToasts() {
        File src = image("red", 64, 48);
        tap(R.id.rl_zonghe);
        AppRun.pick("image/jpeg", src);
        // The editor is started for a result, so its intent comes from the for-result queue.
        Intent start = shadowOf(main).getNextStartedActivityForResult().intent;
        EditImageActivity editor = open(EditImageActivity.class, start);
        editor.findViewById(com.weldanex.imageeditlibrary.R.id.btn_rotate).performClick();
        editor.findViewById(com.weldanex.imageeditlibrary.R.id.save_btn).performClick();
        assertTrue(editor.isFinishing());
        Intent result = shadowOf(editor).getResultIntent();
        Bitmap out = BitmapFactory.decodeFile(result.getStringExtra("extra_output"));
        assertEquals(48, out.getWidth());
        // One rotation swaps the 64x48 source to 48 wide and 64 high.
        assertEquals(64, out.getHeight());
        // Hands the editor's result back to MainActivity, which shows the toast.
        shadowOf(main).receiveResult(start, Activity.RESULT_OK, result);
        assertEquals("已成功保存至手机相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancellingThePickerChangesNothing() {
        for (int id : new int[]{R.id.rl_icon_removewater_rect, R.id.rl_long_photo, R.id.rl_pintu, R.id.rl_zonghe}) {
            // Moving the clock a second lets each tap pass the picker's guard against repeated
            // taps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            tap(id);
            while (shadowOf(main).getNextStartedActivity() != null) { }
            // Cancels the picker through the listener the tool registered.
            SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onCancel();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        // No tool showed any toast across all four cancels.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
