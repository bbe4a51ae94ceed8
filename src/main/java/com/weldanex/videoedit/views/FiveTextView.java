/*
 * Draws its own text at a moving x once initScrollTextView has set it, instead of TextView's
 * layout. Each onDraw while scrolling moves x left and requests another frame 16 ms later, so the
 * loop lasts only while frames draw; stopScroll and detaching end it by clearing the flag. After
 * the whole text width has left, it restarts at the right edge.
 */
package com.weldanex.videoedit.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A one-line notice that scrolls from right to left, speed pixels a frame.
 */
public class FiveTextView extends TextView {
    private String text;
    private float speed = 1f, x, textWidth, screenWidth;
    private boolean scrolling;

    public FiveTextView(Context context) {
        super(context);
    }

    public FiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initScrollTextView(WindowManager windowManager, String text, float speed) {
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        screenWidth = size.x;
        this.text = text;
        this.speed = speed;
        setText(text);
        textWidth = getPaint().measureText(text);
        // Starts just past the screen's right edge, so the text enters from off-screen.
        x = screenWidth;
    }

    public void startScroll() {
        scrolling = true;
        invalidate();
    }

    public void stopScroll() {
        scrolling = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Until initialised it behaves as a plain TextView; once text is set, super.onDraw is
        // skipped so the text isn't drawn twice.
        if (text == null) {
            super.onDraw(canvas);
            return;
        }
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        // Centres the baseline vertically; ascent is negative. Example: height 60, ascent -30,
        // descent 8 gives (60-8+30)/2 = 41.
        float y = (getHeight() - paint.descent() - paint.ascent()) / 2;
        canvas.drawText(text, x, y, paint);
        if (scrolling) {
            x -= speed;
            if (x < -textWidth) {
                // Restarts at the view's own width once measured, else at the screen width.
                x = getWidth() > 0 ? getWidth() : screenWidth;
            }
            postInvalidateDelayed(16);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scrolling = false;
    }
}
