/*
 * Draws a grey full ring with a red arc over it, sized to the view. The arc grows with progress,
 * which is capped at 30. setProgress stores the value and asks for a redraw, and onDraw reads the
 * value back.
 */
package com.jalrorex.tw.qgq.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to 30 (the splash countdown).
 * setProgress may be called from any thread.
 */
public class CircleProgressBar extends View {
    private static final int MAX = 30;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * volatile, so a value written from another thread is seen by onDraw on the UI thread.
     */
    private volatile int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(int progress) {
        // Values above 30 are capped at 30; smaller values are stored as given.
        this.progress = Math.min(progress, MAX);
        // postInvalidate, unlike invalidate, may be called off the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a twelfth of the shorter side (a 120 px view gives 10 px). The oval is
        // inset by one stroke width so the ring stays inside the view.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.RED);
        // -90 degrees is the top of the ring. Progress 15 sweeps 360 * 15 / 30 = 180 degrees, half
        // the ring.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, paint);
    }
}
