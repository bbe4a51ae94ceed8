// Stand-in for epMedia (VideoHandle, not served by any registry): an image drawn over the video.
package VideoHandle;

public class EpDraw {
    final String picPath;
    final int x, y, start, end;
    final float picWidth, picHeight;
    final boolean isAnimation;

    public EpDraw(String picPath, int x, int y, float picWidth, float picHeight, boolean isAnimation, int start, int end) {
        this.picPath = picPath;
        this.x = x;
        this.y = y;
        this.picWidth = picWidth;
        this.picHeight = picHeight;
        this.isAnimation = isAnimation;
        this.start = start;
        this.end = end;
    }
}
