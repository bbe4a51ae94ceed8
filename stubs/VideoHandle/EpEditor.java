// Stand-in for epMedia (VideoHandle, not served by any registry): each call runs Debian's ffmpeg program on a thread.
package VideoHandle;

import io.microshow.rxffmpeg.FFmpegProcess;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds ffmpeg argument lists for speed change, audio extraction and rotate, flip and overlay
 * edits, and runs each on a new thread through FFmpegProcess; progress arrives as a 0 to 1
 * fraction, then onSuccess when the run returns null, else onFailure.
 */
public class EpEditor {
    public enum PTS { ALL }

    public enum Format { MP3 }

    public static class OutputOption {
        public String outPath;
        /** Frames per second, 0 keeps the source's. */
        public int frameRate;
        /** Video bitrate in Mbit/s, 0 keeps ffmpeg's default. */
        public int bitRate;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    public static void changePTS(String videoin, String out, float times, PTS pts, OnEditorListener listener) {
        run(List.of("-i", videoin, "-vf", "setpts=PTS/" + times, "-af", "atempo=" + times, "-preset", "superfast", out), times, listener);
    }

    public static void demuxer(String videoin, String out, Format format, OnEditorListener listener) {
        run(List.of("-i", videoin, "-vn", "-c:a", "libmp3lame", out), 1f, listener);
    }

    public static void exec(EpVideo video, OutputOption option, OnEditorListener listener) {
        List<String> cmd = new ArrayList<>(List.of("-i", video.path));
        StringBuilder f = new StringBuilder("[0:v]null");
        int r = ((video.rotation % 360) + 360) % 360;
        if (r == 90) f.append(",transpose=1");
        else if (r == 180) f.append(",hflip,vflip");
        else if (r == 270) f.append(",transpose=2");
        if (video.flip) f.append(",hflip");
        f.append("[v0]");
        int i = 0;
        for (EpDraw d : video.draws) {
            i++;
            cmd.add("-i");
            cmd.add(d.picPath);
            f.append(";[").append(i).append(":v]");
            f.append(d.picWidth > 0 && d.picHeight > 0 ? "scale=" + (int) d.picWidth + ":" + (int) d.picHeight : "null");
            f.append("[p").append(i).append("];[v").append(i - 1).append("][p").append(i).append("]overlay=").append(d.x).append(':').append(d.y);
            if (d.end > d.start) f.append(":enable='between(t,").append(d.start).append(',').append(d.end).append(")'");
            f.append("[v").append(i).append(']');
        }
        cmd.addAll(List.of("-filter_complex", f.toString(), "-map", "[v" + i + "]", "-map", "0:a?"));
        if (option.frameRate > 0) cmd.addAll(List.of("-r", String.valueOf(option.frameRate)));
        if (option.bitRate > 0) cmd.addAll(List.of("-b:v", option.bitRate + "M"));
        cmd.addAll(List.of("-preset", "superfast", option.outPath));
        run(cmd, 1f, listener);
    }

    private static void run(List<String> cmd, float speed, OnEditorListener listener) {
        new Thread(() -> {
            String err;
            try {
                err = new FFmpegProcess().run(cmd, speed, (p, t) -> listener.onProgress(p / 100f));
            } catch (Exception e) {
                err = String.valueOf(e);
            }
            if (err == null) listener.onSuccess();
            else listener.onFailure();
        }, "EpEditor").start();
    }
}
