/*
 * Drives each video tool of the home grid end to end under Robolectric. startTool opens
 * MainActivity and waits for the HomeFragment grid, then taps the tile whose text matches the
 * label and feeds one video to the picker listener through AppRun.pick. It then sets up
 * PreviewDealVideoActivity from the started intent and presses the tool's button. tool polls until
 * the preview starts a com.weldanex activity, sets that screen up, saves and confirms, and returns
 * the file named by the intent's "url" extra. Tests check that file with ffprobe or raw grey
 * frames, and compare it byte for byte with its album copy.
 */
package com.weldanex.videoedit.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weldanex.videoedit.R;
import com.weldanex.videoedit.frgment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import testsupport.AppRun;

/** The nine video tools of the home grid, from the tile to the saved result, checked with ffprobe. */
@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest {
    /**
     * The app activity last started by the preview. tool first stores the bare instance that next
     * returns here, then replaces it with a set-up copy, so tests read the shown result screen.
     */
    private Activity result;
    /**
     * Set by startTool; next and assertNoResult read it, so startTool must run first.
     */
    private PreviewDealVideoActivity preview;

    @Before
    public void startProcess() {
        // Runs before each test: creates the manifest's providers and resets library statics that
        // Robolectric keeps between tests.
        AppRun.startProcess();
    }

    @Test
    public void reverseRunsTheFramesBackwards() throws Exception {
        File src = video();
        File out = tool("视频倒放", src, 0, -1);
        // Zero-based index of the output's final frame; the same index is also read from the
        // source.
        int last = lastFrame(out);
        byte[] end = gray(out, last), start = gray(out, 0);
        // diff sums per-pixel grey differences, so smaller means closer: the output's end must
        // look more like the source's start than its end.
        assertTrue(diff(end, gray(src, 0)) < diff(end, gray(src, last)));
        // The mirror check: the output's first frame must be closer to the source's last frame
        // than to its first.
        assertTrue(diff(start, gray(src, last)) < diff(start, gray(src, 0)));
        assertSavedToAlbum(out, Environment.DIRECTORY_DCIM);
    }

    @Test
    public void dropAudioLeavesNoAudioStream() throws Exception {
        File src = new File(dir(), "my clip.mp4"); // a space in the path stays inside one ffmpeg argument
        // The fixed name may already exist, so the copy replaces it instead of failing.
        Files.copy(video().toPath(), src.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        File out = tool("去除声音", src, 0, -1);
        // ffprobe prints no entries for a file without audio, so the trimmed output is the empty
        // string.
        assertEquals("", AppRun.probe(out, "a", "stream=codec_name"));
        assertEquals("h264", AppRun.probe(out, "v", "stream=codec_name"));
        assertSavedToAlbum(out, Environment.DIRECTORY_DCIM);
    }

    @Test
    public void savingAMissingGifSaysItFailed() {
        // The url points at a file that is never created, so the screen has nothing to save.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PlaySaveLocalGIFActivity.class).putExtra("url", new File(dir(), "gone.gif").getPath());
        Activity gif = Robolectric.buildActivity(PlaySaveLocalGIFActivity.class, i).setup().get();
        gif.findViewById(R.id.tv_save).performClick();
        // Confirms the save dialog through its positive button.
        ShadowDialog.getLatestDialog().findViewById(com.galtefen.basemoudle.R.id.positive).performClick();
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void compressLowersFrameRateAndBitrate() throws Exception {
        File src = video();
        File out = tool("视频压缩", src, 0, -1);
        // The source is made at rate=25, so "10/1" shows the frame rate was cut to 10 per second.
        assertEquals("10/1", AppRun.probe(out, "v:0", "stream=r_frame_rate"));
        assertTrue(Long.parseLong(AppRun.probe(out, "a:0", "stream=bit_rate")) < Long.parseLong(AppRun.probe(src, "a:0", "stream=bit_rate")));
        // A null stream leaves out -select_streams, so this reads the container's overall bit
        // rate.
        assertTrue(Long.parseLong(AppRun.probe(out, null, "format=bit_rate")) < Long.parseLong(AppRun.probe(src, null, "format=bit_rate")));
        assertSavedToAlbum(out, Environment.DIRECTORY_DCIM);
    }

    @Test
    public void mirrorFlipsThePictureTheChosenWay() throws Exception {
        File src = video();
        // Choice 1 taps the second item of the popup.
        File out = tool("视频镜像", src, 0, 1);
        byte[] a = gray(src, 0), b = gray(out, 0), flipped = new byte[a.length];
        // Builds a top-to-bottom flipped copy of source frame 0: output row y takes source row
        // 239-y, each 320 bytes long, so row 0 gets row 239.
        for (int y = 0; y < 240; y++) System.arraycopy(a, (239 - y) * 320, flipped, y * 320, 320);
        // The output must be more than five times closer to the flipped copy than to the unflipped
        // frame.
        assertTrue(diff(b, flipped) * 5 < diff(b, a));
        assertSavedToAlbum(out, Environment.DIRECTORY_DCIM);
    }

    @Test
    public void toGifMakesAGifAndSavesItToTheAlbum() throws Exception {
        File out = tool("视频转GIF", video(), 0, -1);
        assertTrue(result instanceof PlaySaveLocalGIFActivity);
        assertEquals("gif", AppRun.probe(out, null, "format=format_name"));
        // the save wrote the GIF's bytes into a new album entry
        var resolver = result.getContentResolver();
        // Lists GIF rows in the image collection; the last row returned is taken as the entry the
        // save just wrote.
        try (var c = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "mime_type=?", new String[]{"image/gif"}, null)) {
            assertTrue(c.moveToLast());
            try (var in = resolver.openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0)))) {
                assertArrayEquals(Files.readAllBytes(out.toPath()), in.readAllBytes());
            }
        }
    }

    @Test
    public void formatConversionWritesTheChosenContainer() throws Exception {
        // The preview's mkv button is clicked before the tool's button, and no popup item is
        // chosen.
        File out = tool("格式转换", video(), R.id.tv_mkv, -1);
        assertTrue(out.getName().endsWith(".mkv"));
        // ffprobe names the Matroska demuxer "matroska,webm".
        assertEquals("matroska,webm", AppRun.probe(out, null, "format=format_name"));
        assertSavedToAlbum(out, Environment.DIRECTORY_DCIM);
    }

    @Test
    public void speedChangesTheDuration() throws Exception {
        File out = tool("视频变速", video(), 0, 3); // 2.0
        double d = Double.parseDouble(AppRun.probe(out, null, "format=duration"));
        // The source lasts 2 s, so doubling the speed gives about 1 s; the bounds leave room for
        // encoder and container padding.
        assertTrue("duration " + d, d > 0.8 && d < 1.3);
        assertSavedToAlbum(out, Environment.DIRECTORY_DCIM);
    }

    @Test
    public void extractAudioMakesAnMp3AndSavesTheAudio() throws Exception {
        File out = tool("提取声音", video(), 0, -1);
        assertEquals("mp3", AppRun.probe(out, null, "format=format_name"));
        assertEquals("", AppRun.probe(out, "v", "stream=codec_name"));
        // The audio result goes to the Music folder rather than DCIM.
        assertSavedToAlbum(out, Environment.DIRECTORY_MUSIC);
    }

    @Test
    public void rotateSwapsWidthAndHeight() throws Exception {
        File out = tool("视频旋转", video(), 0, 0); // 90°
        // The source is 320x240, so a 90° turn gives 240 wide and 320 high.
        assertEquals("240", AppRun.probe(out, "v:0", "stream=width"));
        assertEquals("320", AppRun.probe(out, "v:0", "stream=height"));
        assertSavedToAlbum(out, Environment.DIRECTORY_DCIM);
    }

    /** A file ffmpeg can't read: each tool toasts its error; no result screen. */
    @Test
    public void unreadableFileEndsInTheToolsErrorMessage() throws Exception {
        // nanoTime keeps the name unique; the folder is created next because no video() call has
        // made it yet.
        File bad = new File(dir(), "bad-" + System.nanoTime() + ".mp4");
        dir().mkdirs();
        Files.write(bad.toPath(), "not a video".getBytes());
        // Cleared so that only this run's "onError" log lines can end the wait below.
        ShadowLog.clear();
        startTool("去除声音", bad, 0, -1);
        AppRun.waitFor("the ffmpeg error", 20000, () -> ShadowLog.getLogsForTag("LOG").stream().anyMatch(l -> l.msg.contains("onError")));
        assertNoResult();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("出错了 onError："));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the picker takes no second tap within 600 ms
        // The second tool runs on the same bad file and must end with its own failure toast.
        startTool("提取声音", bad, 0, -1);
        AppRun.waitFor("the failure toast", 20000, () -> "处理失败...".equals(ShadowToast.getTextOfLatestToast()));
        assertNoResult();
    }

    /** As a user: the tile on the home tab, the picker with one video, a format button, the tool's button, the popup's choice; then save on the result screen. Returns the tool's output. */
    private File tool(String label, File video, int formatButton, int choice) throws Exception {
        startTool(label, video, formatButton, choice);
        // Polls the preview's started intents for up to 60 s; the lambda stores each answer in
        // result.
        AppRun.waitFor("the result screen of " + label, 60000, () -> (result = next(preview)) != null);
        String url = result.getIntent().getStringExtra("url");
        // next returns an activity that is only constructed, so it is built again with setup to
        // create its views before save is tapped.
        result = Robolectric.buildActivity(result.getClass(), result.getIntent()).setup().get();
        result.findViewById(R.id.tv_save).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.galtefen.basemoudle.R.id.positive).performClick();
        // With an always-true condition, waitFor only idles the main looper once, letting posted
        // save work run.
        AppRun.waitFor("the save", 5000, () -> true);
        return new File(url);
    }

    private void startTool(String label, File video, int formatButton, int choice) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the app's permission checks pass without a system prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-element array lets the lambda below hand the fragment out.
        HomeFragment[] home = new HomeFragment[1];
        AppRun.waitFor("the home grid", 10000, () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment && f.getView() != null) home[0] = (HomeFragment) f;
            // Waits until a HomeFragment has a view and its grid has laid out at least one tile.
            return home[0] != null && ((RecyclerView) home[0].getView().findViewById(R.id.rc_view)).getChildCount() > 0;
        });
        RecyclerView grid = home[0].getView().findViewById(R.id.rc_view);
        View tile = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Matches the tile's text against the label; if several match, the last one wins.
            if (label.equals(((TextView) grid.getChildAt(i).findViewById(R.id.tv_grid)).getText().toString())) tile = grid.getChildAt(i);
        }
        assertNotNull("tile " + label, tile);
        tile.performClick();
        AppRun.pick("video/mp4", video);
        Intent start;
        // Skips other started intents until the preview's turns up; an empty queue stops the loop
        // with null.
        while ((start = shadowOf(main).getNextStartedActivity()) != null && !PreviewDealVideoActivity.class.getName().equals(start.getComponent().getClassName())) { }
        assertNotNull("the tool's screen", start);
        preview = Robolectric.buildActivity(PreviewDealVideoActivity.class, start).setup().get();
        // 0 means no format button is pressed.
        if (formatButton != 0) preview.findViewById(formatButton).performClick();
        preview.findViewById(R.id.title_right).performClick();
        // A negative choice leaves any popup alone; otherwise that item index is clicked.
        if (choice >= 0) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(choice);
    }

    private static Activity next(Activity from) {
        Intent i;
        // Skips intents for classes outside the app's package and returns the first app screen, or
        // null when none is queued.
        while ((i = shadowOf(from).getNextStartedActivity()) != null && !i.getComponent().getClassName().startsWith("com.weldanex")) { }
        if (i == null) return null;
        try {
            // Only constructed, not created; callers that need views set it up themselves.
            return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void assertNoResult() {
        // With an always-true condition this idles the main looper once before checking.
        AppRun.waitFor("the delayed posts", 1000, () -> true);
        assertNull(next(preview));
        // The latest dialog is the tool's progress dialog, which must have closed.
        assertFalse("the progress dialog closed", ShadowDialog.getLatestDialog().isShowing());
        assertFalse(preview.isFinishing());
    }

    private static void assertSavedToAlbum(File out, String folder) throws Exception {
        // The album copy keeps the output's file name inside the given public folder.
        File saved = new File(Environment.getExternalStoragePublicDirectory(folder), out.getName());
        assertTrue(saved.getPath(), saved.exists());
        assertArrayEquals(Files.readAllBytes(out.toPath()), Files.readAllBytes(saved.toPath()));
    }

    private static File dir() {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), "media");
    }

    private static File video() {
        // A 2-second 320x240 clip at 25 frames per second.
        return AppRun.testVideo(dir(), 2);
    }

    private static int lastFrame(File f) {
        // -count_frames decodes the whole stream to count frames; subtracting 1 gives the last
        // index, so 50 frames yield 49.
        return Integer.parseInt(AppRun.run("ffprobe", "-v", "error", "-count_frames", "-select_streams", "v:0", "-show_entries", "stream=nb_read_frames", "-of", "default=nw=1:nk=1", f.getPath()).trim()) - 1;
    }

    /** Frame n as 320x240 grey bytes. */
    private static byte[] gray(File f, int n) throws Exception {
        File raw = new File(dir(), "frame-" + System.nanoTime() + ".gray");
        // The comma in eq(n\,N) is escaped so the filter parser keeps it inside the expression;
        // gray output has one byte per pixel, 76800 bytes for 320x240.
        AppRun.run("ffmpeg", "-v", "error", "-i", f.getPath(), "-vf", "select=eq(n\\," + n + ")", "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "gray", raw.getPath());
        return Files.readAllBytes(raw.toPath());
    }

    private static long diff(byte[] a, byte[] b) {
        long d = 0;
        // & 255 reads each byte as 0..255; the loop runs over a's length, so b must be at least as
        // long.
        for (int i = 0; i < a.length; i++) d += Math.abs((a[i] & 255) - (b[i] & 255));
        return d;
    }
}
