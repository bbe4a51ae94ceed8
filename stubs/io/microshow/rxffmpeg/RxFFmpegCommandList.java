// Stand-in for RxFFmpeg (io.microshow.rxffmpeg, not served by any registry): builds a command's arguments.
package io.microshow.rxffmpeg;

import java.util.ArrayList;

public class RxFFmpegCommandList {
    private final ArrayList<String> args = new ArrayList<>();

    public RxFFmpegCommandList() {
        args.add("ffmpeg");
    }

    public RxFFmpegCommandList append(String s) {
        args.add(s);
        return this;
    }

    public String[] build() {
        return args.toArray(new String[0]);
    }
}
