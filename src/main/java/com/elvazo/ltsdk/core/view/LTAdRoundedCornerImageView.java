/*
 * An ImageView that clips its drawing to a rounded rectangle covering the whole view. The corner
 * radius defaults to 8dp in pixels and can be changed through the round XML attribute or setRound,
 * which redraws.
 */
package com.elvazo.ltsdk.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.elvazo.sdk.R;

public class LTAdRoundedCornerImageView extends ImageView {

    public float round;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public LTAdRoundedCornerImageView(Context context) {
        this(context, null);
    }

    public LTAdRoundedCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp in pixels, e.g. 24 px at density 3.0; the XML attribute, when present, overrides it.
        round = 8 * context.getResources().getDisplayMetrics().density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LTAdRoundedCornerImageView);
            round = a.getDimension(R.styleable.LTAdRoundedCornerImageView_round, round);
            a.recycle();
        }
    }

    public void setRound(float round) {
        this.round = round;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of zero or less skips the clip, so the view draws as a plain ImageView.
        if (round > 0) {
            rect.set(0, 0, getWidth(), getHeight());
            path.reset();
            path.addRoundRect(rect, round, round, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
