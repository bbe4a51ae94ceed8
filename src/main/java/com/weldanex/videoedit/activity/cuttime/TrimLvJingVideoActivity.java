package com.weldanex.videoedit.activity.cuttime;

/**
 * 视频滤镜: the trim screen opened on its effect list; the chosen filter is applied by ffmpeg.
 */
public class TrimLvJingVideoActivity extends TrimVideoActivity {

    @Override
    protected int startTab() {
        return 1;
    }

    @Override
    protected String title() {
        return "视频滤镜";
    }

    @Override
    protected String outPrefix() {
        return "lvjing";
    }
}
