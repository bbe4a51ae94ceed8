/*
 * Runs the home tab's local video tools on real encoded clips built by video from ffmpeg lavfi
 * sources. home starts MainActivity with the storage permissions granted and waits for
 * HomeFragment's grid; a test then opens a tool through tile or a direct button. open hands the
 * picked file to AppRun.pick and builds the next started activity of the expected class. Each
 * tool's confirm button ends at PlaySaveLocalVideoActivity, whose "url" extra names the output,
 * which is judged with signalstats through stat and luma or with AppRun.probe. home sets main,
 * which grid, tile and the tests read, so home must run first.
 */
package com.weldanex.videoedit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galtefen.basemoudle.util.SPUtil;
import com.weldanex.videoedit.R;
import com.weldanex.videoedit.activity.cuttime.TrimLvJingVideoActivity;
import com.weldanex.videoedit.activity.cuttime.TrimVideoActivity;
import com.weldanex.videoedit.frgment.HomeFragment;
import com.weldanex.videoedit.util.MD5Utils;
import com.zhaoss.weixinrecorded.activity.CutSizeActivity;
import com.zhaoss.weixinrecorded.activity.EditVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import ab.umimagemarklib.ImageMark;
import testsupport.AppRun;

/** The local video jobs from the home tab: watermark box, MD5, trim, filter, crop size, drawn text; each ends in the player. */
@RunWith(RobolectricTestRunner.class)
public class LocalVideoToolsTest {
    /**
     * A 320x240 gray clip at 25 fps with a filled white box covering x 240 to 300 and y 20 to 60.
     */
    static final String WATERMARKED = "color=c=gray:s=320x240:r=25,drawbox=x=240:y=20:w=60:h=40:color=white:t=fill";
    MainActivity main;

    @Test
    public void delogoCleansTheDraggedBox() {
        File src = video(WATERMARKED, 2);
        ImageMark mark = markScreen(src);
        drag(mark, 500, 220, 823, 76);   // the default box onto the watermark (view = 3.375 x video)
        drag(mark, 946, 122, 1035, 215); // its corner past the watermark's
        File out = run(mark);
        // The crop is 40x20 at (250,30), inside the white box: its luma is above 200 before delogo
        // and below 150 after.
        assertTrue(luma(src, "40:20:250:30") > 200);
        assertTrue(luma(out, "40:20:250:30") < 150);
        // A 60x40 area at (20,150), far from the box, keeps its luma within 3.
        assertEquals(luma(src, "60:40:20:150"), luma(out, "60:40:20:150"), 3);
    }

    /** A box shrunk to nothing: the code hands delogo w=0:h=0 to ffmpeg, which accepts it; the player opens on an unchanged picture. */
    @Test
    public void zeroBoxGivesAnUnchangedVideo() {
        File src = video(WATERMARKED, 1);
        ImageMark mark = markScreen(src);
        // Dragging the box's corner from (623,266) up and to the left, past its origin, collapses
        // the box to zero width.
        drag(mark, 623, 266, 400, 100);
        assertEquals(0f, mark.getMarks().get(0).getW(), 0f);
        File out = run(mark);
        assertTrue(luma(out, "40:20:250:30") > 200);
    }

    @Test
    public void md5ChangesAndIsShown() {
        File src = AppRun.testVideo(dir(), 1);
        home();
        tile("MD5转码");
        PreviewMarkerVideoActivity p = open(main, PreviewMarkerVideoActivity.class, src);
        TextView desc = p.findViewById(R.id.tv_desc);
        assertEquals("当前MD5值：" + MD5Utils.getMD5(src.getPath()), desc.getText().toString());
        p.findViewById(R.id.title_right).performClick();
        File out = new File(open(p, PlaySaveLocalVideoActivity.class, null).getIntent().getStringExtra("url"));
        // The same TextView now shows the output's MD5, which must differ from the source's and be
        // 32 hex characters long.
        assertEquals("新MD5值：" + MD5Utils.getMD5(out.getPath()), desc.getText().toString());
        assertNotEquals(MD5Utils.getMD5(src.getPath()), MD5Utils.getMD5(out.getPath()));
        assertEquals(32, MD5Utils.getMD5(out.getPath()).length());
    }

    @Test
    public void trimKeepsTheChosenRange() {
        // geq sets the luma to 50 × t, so across the 4-second clip it rises from 0 to 200.
        File src = video("color=c=black:s=160x120:r=25,format=yuv420p,geq=lum='T*50':cb=128:cr=128", 4); // luma = 50 per second
        TrimVideoActivity t = trimScreen("时长剪裁", TrimVideoActivity.class, src);
        SeekBar[] bars = seekBars(t.findViewById(R.id.id_seekBarLayout));
        // Taps at a quarter and at three quarters of the bar's width put the progress values, read
        // as milliseconds, near 1000 and 3000; the loose bounds below leave room for the bar's
        // padding.
        tap(bars[0], bars[0].getWidth() / 4f);
        tap(bars[1], bars[1].getWidth() * 3 / 4f);
        int start = bars[0].getProgress(), end = bars[1].getProgress();
        assertTrue(start > 500 && end < 3500);
        t.findViewById(R.id.title_right).performClick();
        File out = new File(open(t, PlaySaveLocalVideoActivity.class, null).getIntent().getStringExtra("url"));
        // The output's length in seconds must equal (end - start) / 1000, within 0.1.
        assertEquals((end - start) / 1000.0, Double.parseDouble(AppRun.probe(out, null, "format=duration")), 0.1);
        // The first frame's luma is 50 × start / 1000 = start / 20; for start = 1000 that is 50,
        // within 4.
        assertEquals(start / 20.0, luma(out, "160:120:0:0"), 4);
        assertTrue(out.getPath().startsWith(MainActivity.PATH + "/trim"));
    }

    @Test
    public void filterAppliesTheChosenEffect() {
        File src = AppRun.testVideo(dir(), 1);
        TrimVideoActivity t = trimScreen("视频滤镜", TrimLvJingVideoActivity.class, src);
        // The effect tiles are the children of the scroll view's first child; the loop clicks
        // every tile whose label matches.
        ViewGroup effects = (ViewGroup) ((ViewGroup) t.findViewById(R.id.hsv_effect)).getChildAt(0);
        for (int i = 0; i < effects.getChildCount(); i++)
            if ("黑白".contentEquals(((TextView) effects.getChildAt(i).findViewById(R.id.tv)).getText())) effects.getChildAt(i).performClick();
        t.findViewById(R.id.title_right).performClick();
        File out = new File(open(t, PlaySaveLocalVideoActivity.class, null).getIntent().getStringExtra("url"));
        // SATAVG is the average saturation, which drops to almost nothing once the colour is
        // removed.
        assertTrue(stat(src, null, "SATAVG") > 20);
        assertTrue(stat(out, null, "SATAVG") < 2);
        assertTrue(out.getPath().startsWith(MainActivity.PATH + "/lvjing"));
    }

    @Test
    public void cutSizeCropsToTheChosenFrame() {
        File src = AppRun.testVideo(dir(), 1);
        home();
        tile("尺寸剪裁");
        CutSizeActivity c = open(main, CutSizeActivity.class, src);
        byText(c.getWindow().getDecorView(), "9:16").performClick();
        byText(c.getWindow().getDecorView(), "完成").performClick();
        File out = new File(open(c, PlaySaveLocalVideoActivity.class, null).getIntent().getStringExtra("url"));
        // At 240 high, 9:16 gives 240 × 9 / 16 = 135 wide; the output is 134, which matches to
        // within a pixel.
        assertEquals("134", AppRun.probe(out, "v:0", "stream=width"));
        assertEquals("240", AppRun.probe(out, "v:0", "stream=height"));
    }

    @Test
    public void addWaterDrawsTheTypedText() {
        File src = video("color=c=gray:s=320x240:r=25", 1);
        home();
        main.findViewById(R.id.add_water).performClick();
        EditVideoActivity e = open(main, EditVideoActivity.class, src);
        View root = e.getWindow().getDecorView();
        ((EditText) byClass(root, EditText.class)).setText("水印 Mark");
        byText(root, "完成").performClick();
        File out = new File(open(e, PlaySaveLocalVideoActivity.class, null).getIntent().getStringExtra("url"));
        assertTrue(luma(src, "80:20:120:203") - luma(out, "80:20:120:203") > 40); // the text's box at the bottom centre
        // The top 60 rows are left untouched, so their luma stays within 2.
        assertEquals(luma(src, "320:60:0:0"), luma(out, "320:60:0:0"), 2);
    }

    /** Home tab → 本地去水印 → the picked video on PreviewMarkerVideoActivity, with its mark box once the player knows the size. */
    ImageMark markScreen(File src) {
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xxhdpi"); // a phone's 1080 px: the code's default box (x 467-623 px) lies on the video
        home();
        main.findViewById(R.id.local_clean_water).performClick();
        PreviewMarkerVideoActivity p = open(main, PreviewMarkerVideoActivity.class, src);
        // The mark box is placed only once the player reports the video's size, here 320x240.
        AppRun.playerReportsSize(p.findViewById(R.id.videoplayer), 320, 240);
        ImageMark mark = p.findViewById(R.id.imagemark);
        // The marks list stays empty until the box is created.
        AppRun.waitFor("the mark box", 2000, () -> !mark.getMarks().isEmpty());
        return mark;
    }

    /** Taps the screen's button and returns the file the player opens. */
    File run(ImageMark mark) {
        // The mark view's context is the activity that holds it, which lets run reach that
        // screen's button.
        Activity p = (Activity) mark.getContext();
        p.findViewById(R.id.title_right).performClick();
        return new File(open(p, PlaySaveLocalVideoActivity.class, null).getIntent().getStringExtra("url"));
    }

    <T extends Activity> T trimScreen(String label, Class<T> type, File src) {
        // AppRun.retrieverReads(src) is called before the trim screens open with src.
        AppRun.retrieverReads(src);
        home();
        tile(label);
        return open(main, type, src);
    }

    void home() {
        AppRun.startProcess();
        AppRun.backend();
        SPUtil.put("sp_privacy", true);
        // Both the older storage permission and the newer per-media ones are granted, so the
        // picker flow runs whichever one the code checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The grid is filled in asynchronously, so the wait requires both the view and at least
        // one child.
        AppRun.waitFor("the home grid", 10000, () -> grid() != null && grid().getChildCount() > 0);
    }

    RecyclerView grid() {
        // Only a HomeFragment whose view already exists can give the grid.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment && f.getView() != null) return f.getView().findViewById(R.id.rc_view);
        return null;
    }

    void tile(String label) {
        RecyclerView g = grid();
        // Every child whose subtree contains the label is clicked.
        for (int i = 0; i < g.getChildCount(); i++) if (byText(g.getChildAt(i), label) != null) g.getChildAt(i).performClick();
    }

    /** Picks the video in the picker (if given), then opens the screen that is started. */
    static <T extends Activity> T open(Activity from, Class<T> type, File pick) {
        if (pick != null) AppRun.pick("video/mp4", pick);
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so intents of other classes
        // started meanwhile are dropped while waiting; the 60-second limit allows for processing.
        AppRun.waitFor(type.getSimpleName(), 60000, () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                && type.getName().equals(next[0].getComponent().getClassName()));
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    static View byText(View v, String text) {
        // Unlike the dialog search in the link tests, this match does not require the view to be
        // shown.
        return find(v, c -> c instanceof TextView && text.contentEquals(((TextView) c).getText()) ? c : null);
    }

    static View byClass(View v, Class<?> type) {
        return find(v, c -> type.isInstance(c) ? c : null);
    }

    static View find(View v, java.util.function.Function<View, View> match) {
        View m = match.apply(v);
        // The search is depth first and stops at the first view for which match returns non-null.
        for (int i = 0; m == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) m = find(((ViewGroup) v).getChildAt(i), match);
        return m;
    }

    static SeekBar[] seekBars(ViewGroup g) {
        java.util.List<SeekBar> l = new java.util.ArrayList<>();
        // Only direct children are collected, in layout order, so bars[0] and bars[1] are the
        // first two.
        for (int i = 0; i < g.getChildCount(); i++) if (g.getChildAt(i) instanceof SeekBar) l.add((SeekBar) g.getChildAt(i));
        return l.toArray(new SeekBar[0]);
    }

    static void tap(View v, float x) {
        // A tap is a zero-length drag at the view's vertical centre.
        drag(v, x, v.getHeight() / 2f, x, v.getHeight() / 2f);
    }

    static void drag(View v, float x0, float y0, float x1, float y1) {
        // All the events share downTime t and are spaced 10 ms apart: down, a move to the
        // midpoint, a move to the end, then up.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    static File dir() {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), "media");
    }

    static File video(String lavfi, int secs) {
        // A nanoTime-based name keeps several clips from one test from overwriting one another.
        File f = new File(dir(), "v" + System.nanoTime() + ".mp4");
        // The directory is created before ffmpeg writes into it.
        dir().mkdirs();
        // -t sets the clip length in seconds; the output is yuv420p H.264.
        AppRun.run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", lavfi, "-t", String.valueOf(secs), "-pix_fmt", "yuv420p", "-c:v", "libx264", f.getPath());
        return f;
    }

    /** A signalstats value (YAVG, SATAVG) of the first frame, over the crop w:h:x:y if given. */
    static double stat(File f, String crop, String key) {
        // The movie source reads the file, with the crop applied if one is given; -read_intervals
        // %+#1 reads only the first frame, csv=p=0 prints the bare value, and the first token is
        // parsed.
        return Double.parseDouble(AppRun.run("ffprobe", "-v", "error", "-f", "lavfi", "-i", "movie=" + f.getPath() + (crop == null ? "" : ",crop=" + crop) + ",signalstats",
                "-show_entries", "frame_tags=lavfi.signalstats." + key, "-read_intervals", "%+#1", "-of", "csv=p=0").trim().split("\\s+")[0]);
    }

    static double luma(File f, String crop) {
        // YAVG is signalstats' average luma, from 0 to 255 for 8-bit video.
        return stat(f, crop, "YAVG");
    }
}
