// Stand-in for epMedia (VideoHandle, not served by any registry): a video with the edits to apply.
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class EpVideo {
    final String path;
    final List<EpDraw> draws = new ArrayList<>();
    int rotation;
    boolean flip;

    public EpVideo(String path) {
        this.path = path;
    }

    public EpVideo addDraw(EpDraw draw) {
        draws.add(draw);
        return this;
    }

    /** Clockwise angle (90, 180, 270); flip mirrors the picture horizontally. */
    public EpVideo rotation(int rotation, boolean isFlip) {
        this.rotation = rotation;
        this.flip = isFlip;
        return this;
    }
}
