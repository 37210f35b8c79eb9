/*
 * Paints the fill rectangle first and then lets the image draw over it, so the battery drawable is
 * layered on top of the fill.
 */
package com.hk.garbelix.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A battery image whose inside is filled from the left in proportion to the level (0 to 100).
 */
public class ProgressImageView extends AppCompatImageView {
    private final Paint paint = new Paint();
    private int progress;

    public ProgressImageView(Context context) {
        this(context, null);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF2BB673);
    }

    public void setProgress(int progress) {
        // Values are clamped to 0..100, so out-of-range levels draw empty or full.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setContentColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The fill is inset by a fifth of the height at the top, bottom and left, and by one and a
        // half insets at the right. A 100x50 view at 50% fills x from 10 to 47.5.
        float inset = getHeight() / 5f;
        float right = getWidth() - inset * 1.5f;
        canvas.drawRect(inset, inset, inset + (right - inset) * progress / 100f, getHeight() - inset, paint);
        super.onDraw(canvas);
    }
}
