// Stand-in for the image-mark view library ab.umimagemarklib (not served by any registry): a shape's corners and look.
package ab.umimagemarklib.bean;

public class LayerBean {
    public ShapeBean endPoint, startPoint;
    public int strokeWidth, borderRadius, zOrder;
    public String color, shapeType;

    public LayerBean(ShapeBean endPoint, ShapeBean startPoint, int strokeWidth, String color, int borderRadius, int zOrder, String shapeType) {
        this.endPoint = endPoint;
        this.startPoint = startPoint;
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.borderRadius = borderRadius;
        this.zOrder = zOrder;
        this.shapeType = shapeType;
    }
}
