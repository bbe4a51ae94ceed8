// Stand-in for the image-mark view library ab.umimagemarklib (not served by any registry): a shape with its placement.
package ab.umimagemarklib;

import ab.umimagemarklib.bean.LayerBean;

public class ShapeMark extends Mark {
    final Shape shape;
    LayerBean layerBean;

    public ShapeMark(Shape shape) {
        this.shape = shape;
    }

    public void setLayerBean(LayerBean layerBean) {
        this.layerBean = layerBean;
    }
}
