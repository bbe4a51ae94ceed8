// Stand-in for the image-mark view library ab.umimagemarklib (not served by any registry): a point of a shape.
package ab.umimagemarklib.bean;

public class ShapeBean {
    public float x, y, width, height;

    public ShapeBean(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
