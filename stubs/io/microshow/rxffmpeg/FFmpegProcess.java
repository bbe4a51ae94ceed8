// Stand-in helper of the RxFFmpeg, epMedia and weixinrecorded stand-ins (not served by any registry): runs Debian's ffmpeg program.
package io.microshow.rxffmpeg;

import java.io.InputStream;
import java.lang.ProcessBuilder.Redirect;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FFmpegProcess {
    public interface Progress { void on(int percent, long timeUs); }

    private static final Pattern DUR = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private volatile Process process;
    private volatile boolean cancelled;

    /** Runs the command ("ffmpeg" first or not); returns null on success, else ffmpeg's last lines. */
    public String run(List<String> cmd, float speed, Progress cb) throws Exception {
        List<String> args = new ArrayList<>(List.of("ffmpeg", "-nostdin", "-y", "-hide_banner"));
        for (int i = 0; i < cmd.size(); i++) {
            String s = cmd.get(i);
            if (s == null || s.isEmpty() || (i == 0 && s.equals("ffmpeg"))) continue;
            args.add(s);
        }
        Process p = process = new ProcessBuilder(args).redirectOutput(Redirect.DISCARD).start();
        if (cancelled) p.destroy();
        ArrayDeque<String> tail = new ArrayDeque<>();
        long dur = 0;
        StringBuilder line = new StringBuilder();
        InputStream in = p.getErrorStream();
        for (int c; (c = in.read()) != -1; ) {
            if (c != '\r' && c != '\n') { line.append((char) c); continue; }
            String l = line.toString();
            line.setLength(0);
            if (l.isEmpty()) continue;
            if (tail.size() > 12) tail.removeFirst();
            tail.addLast(l);
            Matcher m = DUR.matcher(l);
            if (dur == 0 && m.find()) dur = us(m);
            m = TIME.matcher(l);
            if (m.find() && cb != null) {
                long t = us(m);
                cb.on(dur > 0 ? (int) Math.min(100, t * speed * 100 / dur) : 0, t);
            }
        }
        int rc = p.waitFor();
        if (rc == 0 && !cancelled) {
            if (cb != null) cb.on(100, dur);
            return null;
        }
        return cancelled ? "cancelled" : String.join("\n", tail);
    }

    public void cancel() {
        cancelled = true;
        Process p = process;
        if (p != null) p.destroy();
    }

    private static long us(Matcher m) {
        return (long) ((Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60 + Double.parseDouble(m.group(3))) * 1e6);
    }
}
