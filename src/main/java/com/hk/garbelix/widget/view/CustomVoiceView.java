/*
 * Draws five bars of equal width from left to right, with a gap of one bar width between them.
 * Their heights step up from a fifth of the view height to the full height, and each is centred
 * vertically.
 */
package com.hk.garbelix.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Talking indicator: a row of bars of rising height.
 */
public class CustomVoiceView extends View {
    private static final int BARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomVoiceView(Context context) {
        this(context, null);
    }

    public CustomVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF2BB673);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Five bars and four gaps make nine slots, so each slot is a ninth of the width.
        float barWidth = getWidth() / (BARS * 2f - 1);
        for (int i = 0; i < BARS; i++) {
            float level = (i + 1) / (float) BARS;
            // For example, the first bar has level 0.2 and starts 40% of the height from the top.
            float top = getHeight() * (1 - level) / 2;
            canvas.drawRect(i * 2 * barWidth, top, i * 2 * barWidth + barWidth, getHeight() - top, paint);
        }
    }
}
