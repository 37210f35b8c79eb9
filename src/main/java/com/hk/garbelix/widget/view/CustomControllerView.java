/*
 * Turns touches into a rocker direction and draws the result. onTouchEvent clamps the finger to
 * the disc, stores the knob centre and the current direction code, and calls the callback only
 * when that code changes. onDraw reads the same fields to place the knob and highlight the
 * matching mark. release clears that shared state, and it calls onRockerEnd only if a change was
 * reported since the last release. Disabling touch with setClick also releases, so a held rocker
 * is reset and its end reported.
 */
package com.hk.garbelix.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * PTZ rocker: a disc with four direction marks and a knob that follows the finger. Dragging the
 * knob out of the centre reports the direction (1 up, 3 right, 5 down, 7 left, 0 centre) each time
 * it changes, and lifting the finger reports the end.
 */
public class CustomControllerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private OnEdgeChangeCallback callBack;
    private boolean clickable = true;
    private Drawable back;
    /** left, top, right, bottom */
    private Drawable[] directions;
    /**
     * Knob centre in view pixels; -1 means no finger is down, and onDraw then centres the knob. A
     * dragged knob never has a negative coordinate, because it is clamped within radius of the
     * centre and radius is at most cx and cy.
     */
    private float knobX = -1, knobY = -1;
    /**
     * Current direction code (0, 1, 3, 5 or 7), compared with each new reading so the callback
     * fires only on a change.
     */
    private int position;
    /**
     * Set once a change has been reported during this touch; release uses it to decide whether
     * onRockerEnd is due.
     */
    private boolean steered;

    public CustomControllerView(Context context) {
        this(context, null);
    }

    public CustomControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallBack(OnEdgeChangeCallback callBack) {
        this.callBack = callBack;
    }

    public void setClick(boolean enabled) {
        this.clickable = enabled;
        if (!enabled) {
            release();
        }
        invalidate();
    }

    public void changeRes(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        directions = new Drawable[]{left, top, right, bottom};
        invalidate();
    }

    public void setBackImg(int resId) {
        back = getResources().getDrawable(resId);
        invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!clickable) {
            return false;
        }
        // radius is the largest circle that fits the view, so in a non-square view the shorter
        // side limits the disc.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - cx, dy = event.getY() - cy;
                double distance = Math.hypot(dx, dy);
                // y is negated because screen y grows downward, so the angle runs
                // counter-clockwise from the right; a finger straight above the centre gives pi/2.
                float radian = (float) Math.atan2(-dy, dx);
                // Beyond the rim the offset is scaled back onto the circle and keeps its
                // direction; with radius 100, a finger at (200, 0) from the centre puts the knob
                // at (100, 0).
                if (distance > radius) {
                    dx *= radius / distance;
                    dy *= radius / distance;
                }
                knobX = cx + dx;
                knobY = cy + dy;
                // A quarter of the radius around the centre is a dead zone reported as 0; distance
                // is the unclamped value, so beyond the rim the direction still comes from the
                // angle.
                int newPosition = distance < radius / 4 ? 0 : directionOf(radian);
                // Moving back into the dead zone from a direction also counts as a change and
                // reports 0.
                if (newPosition != position) {
                    position = newPosition;
                    steered = true;
                    if (callBack != null) {
                        callBack.onRockerEdgeChanged(radian, position);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    /**
     * The quarter the angle falls in, counted from the right and turning up: right, up, left,
     * down.
     */
    private static int directionOf(float radian) {
        // atan2 gives -180 to 180 degrees and each quarter includes its lower bound; 135 and
        // above, and below -135, fall through to 7 (left). For example, 90 gives 1 (up) and -90
        // gives 5 (down).
        double deg = Math.toDegrees(radian);
        if (deg >= -45 && deg < 45) {
            return 3;
        } else if (deg >= 45 && deg < 135) {
            return 1;
        } else if (deg >= -135 && deg < -45) {
            return 5;
        }
        return 7;
    }

    private void release() {
        // Read before the flag is cleared, so the end callback still fires after the fields are
        // reset; a touch that never left the dead zone ends without one.
        boolean moving = steered;
        knobX = knobY = -1;
        position = 0;
        steered = false;
        invalidate();
        if (moving && callBack != null) {
            callBack.onRockerEnd();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float cx = w / 2f, cy = h / 2f, radius = Math.min(cx, cy);
        if (back != null) {
            back.setBounds(0, 0, w, h);
            back.draw(canvas);
        } else {
            // Without a background drawable a plain disc is painted, lighter while touch is
            // disabled.
            paint.setColor(clickable ? 0xFFE6E6E6 : 0xFFF3F3F3);
            canvas.drawCircle(cx, cy, radius, paint);
        }
        // marks in the order left, top, right, bottom and their positions
        int[] marks = {7, 1, 3, 5};
        // Each mark sits three quarters of the way from the centre to the rim, in the same left,
        // top, right, bottom order as marks and directions.
        float[][] at = {{cx - radius * 0.75f, cy}, {cx, cy - radius * 0.75f}, {cx + radius * 0.75f, cy}, {cx, cy + radius * 0.75f}};
        float size = radius / 5;
        for (int i = 0; i < 4; i++) {
            boolean active = marks[i] == position;
            float x = at[i][0], y = at[i][1];
            if (directions != null && directions[i] != null) {
                Drawable d = directions[i];
                // The mark whose code matches the current direction gets pressed and selected
                // states, so a state-list drawable can show it highlighted; the others get the
                // empty state.
                d.setState(active ? new int[]{android.R.attr.state_pressed, android.R.attr.state_selected} : new int[0]);
                d.setBounds((int) (x - size), (int) (y - size), (int) (x + size), (int) (y + size));
                d.draw(canvas);
                continue;
            }
            paint.setColor(active ? 0xFF2BB673 : 0xFF888888);
            path.reset();
            // dx and dy form a unit vector from the centre towards the mark, for example (0, -1)
            // for the top one. The tip lies size along it, and the base corners lie half a size
            // behind and size to either side, so each arrow points outward.
            float dx = (x - cx) / (radius * 0.75f), dy = (y - cy) / (radius * 0.75f);
            path.moveTo(x + dx * size, y + dy * size);
            path.lineTo(x - dy * size - dx * size / 2, y + dx * size - dy * size / 2);
            path.lineTo(x + dy * size - dx * size / 2, y - dx * size - dy * size / 2);
            path.close();
            canvas.drawPath(path, paint);
        }
        paint.setColor(clickable ? 0xFFBBBBBB : 0xFFDDDDDD);
        // The knob is a third of the disc radius.
        canvas.drawCircle(knobX >= 0 ? knobX : cx, knobY >= 0 ? knobY : cy, radius / 3, paint);
    }

    public interface OnEdgeChangeCallback {
        /**
         * radian is the unclamped finger angle, counter-clockwise from the right, and position is
         * the new code.
         */
        void onRockerEdgeChanged(float radian, int position);

        void onRockerEdgeLocked(float radian, int position);

        void onRockerEnd();
    }
}
