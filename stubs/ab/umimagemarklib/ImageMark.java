// Stand-in for the image-mark view library ab.umimagemarklib (not served by any registry):
// a view holding one rectangle that is dragged by its inside and resized by its lower right corner.
package ab.umimagemarklib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ab.umimagemarklib.bean.LayerBean;
import ab.umimagemarklib.bean.MarkcoordinateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a single rectangle taken from the mark's start and end points; a press within 48 px of its
 * lower right corner resizes it, a press inside it drags it, both stay within the view once the
 * view has a size, and getMarks gives that box or an empty list.
 */
public class ImageMark extends FrameLayout {
    private static final float HANDLE = 48;
    private final RectF box = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ShapeMark mark;
    private ImageView imageView;
    private int mode;
    private float lastX, lastY;

    public ImageMark(Context context) {
        this(context, null);
    }

    public ImageMark(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setImageview(ImageView imageView) {
        this.imageView = imageView;
    }

    public void addMark(ShapeMark shapeMark) {
        mark = shapeMark;
        LayerBean b = shapeMark.layerBean;
        if (b != null && b.startPoint != null && b.endPoint != null) {
            box.set(Math.min(b.startPoint.x, b.endPoint.x), Math.min(b.startPoint.y, b.endPoint.y),
                    Math.max(b.startPoint.x, b.endPoint.x), Math.max(b.startPoint.y, b.endPoint.y));
            paint.setStrokeWidth(b.strokeWidth);
            try {
                paint.setColor(Color.parseColor(b.color));
            } catch (RuntimeException e) {
                paint.setColor(Color.RED);
            }
        }
        invalidate();
    }

    public List<MarkcoordinateBean> getMarks() {
        List<MarkcoordinateBean> list = new ArrayList<>();
        if (mark != null) list.add(new MarkcoordinateBean(box.left, box.top, box.width(), box.height()));
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mark == null) return;
        canvas.drawRect(box, paint);
        canvas.drawRect(box.right - HANDLE / 3, box.bottom - HANDLE / 3, box.right, box.bottom, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mark == null) return false;
                if (Math.abs(x - box.right) < HANDLE && Math.abs(y - box.bottom) < HANDLE) mode = 2;
                else if (box.contains(x, y)) mode = 1;
                else return false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX, dy = y - lastY;
                int w = getWidth(), h = getHeight();
                if (mode == 1) {
                    float l = box.left + dx, t = box.top + dy;
                    if (w > 0) l = Math.max(0, Math.min(l, w - box.width()));
                    if (h > 0) t = Math.max(0, Math.min(t, h - box.height()));
                    box.offsetTo(l, t);
                } else if (mode == 2) {
                    box.right = Math.max(box.left, w > 0 ? Math.min(w, box.right + dx) : box.right + dx);
                    box.bottom = Math.max(box.top, h > 0 ? Math.min(h, box.bottom + dy) : box.bottom + dy);
                }
                invalidate();
                break;
            default:
                mode = 0;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
