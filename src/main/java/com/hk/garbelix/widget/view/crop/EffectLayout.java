/*
 * A frame the user moves and resizes by touch, storing the result in its FrameLayout layout
 * params: leftMargin and topMargin place it, width and height size it. Each move takes the raw
 * screen delta since the last event and applies it to either the margins or the size, depending on
 * where the drag began. It then clamps the values against the parent and re-applies the params.
 * onDraw outlines the frame and a small square in its lower-right corner.
 */
package com.hk.garbelix.widget.view.crop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The detection-area frame over the camera picture. Dragging inside moves it and dragging near its
 * lower-right corner resizes it; it stays inside its parent.
 */
public class EffectLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;
    private boolean resizing;

    public EffectLayout(Context context) {
        this(context, null);
    }

    public EffectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout does not call onDraw by default; this turns drawing on so the outline
        // appears.
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF2BB673);
    }

    /**
     * The frame in pixels, relative to the parent's content area.
     */
    public RectF getCornerRects() {
        return new RectF(getLeft(), getTop(), getRight(), getBottom());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float handle = 32 * getResources().getDisplayMetrics().density;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view moves during the drag, which
                // would shift its local coordinates under the finger.
                lastX = event.getRawX();
                lastY = event.getRawY();
                // The resize zone is a 32 dp square in the lower-right corner, larger than the 12
                // dp square drawn there. It is decided once per gesture.
                resizing = event.getX() > getWidth() - handle && event.getY() > getHeight() - handle;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastX, dy = event.getRawY() - lastY;
                lastX = event.getRawX();
                lastY = event.getRawY();
                View parent = (View) getParent();
                LayoutParams lp = (LayoutParams) getLayoutParams();
                int width = getWidth(), height = getHeight();
                if (resizing) {
                    // Size stays at least the handle size and no larger than the room to the right
                    // of and below the current margins; a parent 300 wide with leftMargin 100 caps
                    // the width at 200.
                    width = clamp((int) (width + dx), (int) handle, parent.getWidth() - lp.leftMargin);
                    height = clamp((int) (height + dy), (int) handle, parent.getHeight() - lp.topMargin);
                } else {
                    // Moving keeps the whole frame inside the parent: each margin ranges from 0 to
                    // the parent size minus the frame size.
                    lp.leftMargin = clamp((int) (lp.leftMargin + dx), 0, parent.getWidth() - width);
                    lp.topMargin = clamp((int) (lp.topMargin + dy), 0, parent.getHeight() - height);
                }
                // Width and height are written back in both branches, so a move also fixes the
                // size to its current pixels.
                lp.width = width;
                lp.height = height;
                setLayoutParams(lp);
                return true;
            default:
                return true;
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by half the stroke width, so the whole stroke stays inside the view bounds.
        float half = paint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, paint);
        float handle = 12 * getResources().getDisplayMetrics().density;
        canvas.drawRect(getWidth() - handle, getHeight() - handle, getWidth() - half, getHeight() - half, paint);
    }
}
