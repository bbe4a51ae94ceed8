/*
 * Holds three address strings: video, redirect and cover. In the sample, video and redirect are
 * the same address.
 */
package com.weldanex.videoedit.bean;

public class MyHuoShan {
    /**
     * video : https://aws-tt.pstatp.com/obj/vlabuckets/32f492a9-fb0a-48cf-833d-db6c4272f049_16610752_mpv.mp4_5.mp4
     * redirect : https://aws-tt.pstatp.com/obj/vlabuckets/32f492a9-fb0a-48cf-833d-db6c4272f049_16610752_mpv.mp4_5.mp4
     * cover : https://p1-hv.ykimg.com/034e000060bfc5e35106600186859ed0
     */

    public String video;
    public String redirect;
    public String cover;
}
