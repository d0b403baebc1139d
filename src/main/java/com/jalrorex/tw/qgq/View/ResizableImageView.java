/*
 * An ImageView whose height follows its given width and the drawable's aspect ratio; with no
 * usable drawable it measures as usual.
 */
package com.jalrorex.tw.qgq.View;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Takes the width it is given and a height that keeps the image's aspect ratio.
 */
public class ResizableImageView extends ImageView {

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        // Without a drawable, or with zero intrinsic width, measuring falls back to the default,
        // which also avoids dividing by zero.
        if (d != null && d.getIntrinsicWidth() > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // heightMeasureSpec is ignored here. Example: width 1080 and an 800x400 image give a
            // height of 1080 * 400 / 800 = 540.
            setMeasuredDimension(width, width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
