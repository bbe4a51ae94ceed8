// Stand-in for the image-mark view library ab.umimagemarklib (not served by any registry): a mark's box in view pixels.
package ab.umimagemarklib.bean;

public class MarkcoordinateBean {
    private final float x0, y0, w, h;

    public MarkcoordinateBean(float x0, float y0, float w, float h) {
        this.x0 = x0;
        this.y0 = y0;
        this.w = w;
        this.h = h;
    }

    public float getX0() { return x0; }

    public float getY0() { return y0; }

    public float getW() { return w; }

    public float getH() { return h; }
}
