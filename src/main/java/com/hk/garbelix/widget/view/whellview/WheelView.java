/*
 * Keeps one current index plus a drag offset in pixels; onDraw places each row at its distance
 * from the centre plus that offset, so the list follows the finger. While dragging, each whole row
 * of offset becomes an index change through setCurrentItem, which clamps the index and notifies
 * the change listeners. On release the offset is rounded to the nearest row. A touch that never
 * moved more than a quarter row counts as a tap on the row under it. An adapter data change only
 * triggers a redraw.
 */
package com.hk.garbelix.widget.view.whellview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker showing five rows with the current item in the middle. Dragging scrolls it and
 * it settles on the nearest item; tapping a row reports that row.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();
    /**
     * Registered with the adapter in setViewAdapter and unregistered when that adapter is
     * replaced, so an old adapter no longer redraws this view.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }
    };
    private WheelViewAdapter adapter;
    private int currentItem;
    /**
     * Pixels the rows are shifted down from rest; positive when the finger has moved down.
     */
    private float offset;
    private float downY, lastY;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return adapter;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Moves to index, clamped to the items; the listeners hear of a change.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        // The index is clamped to the adapter's range; a missing or empty adapter leaves
        // everything unchanged. The offset is cleared even when the index stays the same.
        index = Math.max(0, Math.min(count - 1, index));
        offset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener l : changingListeners) {
                l.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    private float itemHeight() {
        // Each row is twice the text size tall; measuring, drawing and touch handling all use this
        // height.
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred size is four text sizes wide and five rows tall, adjusted by resolveSize
        // to the parent's constraints.
        setMeasuredDimension(resolveSize((int) (paint.getTextSize() * 4), widthMeasureSpec),
                resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || !isEnabled()) {
            return false;
        }
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving more than a quarter row from the down point marks the gesture as a drag,
                // which suppresses the tap on release.
                if (Math.abs(event.getY() - downY) > h / 4) {
                    dragging = true;
                }
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Whole rows of offset become index steps, and a positive offset (finger moved
                // down) goes to earlier items. The cast truncates toward zero, so a partial row
                // never steps.
                int steps = (int) (offset / h);
                if (steps != 0) {
                    int before = currentItem;
                    setCurrentItem(currentItem - steps);
                    offset -= (before - currentItem) * h;
                    offset = Math.max(-h, Math.min(h, offset));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Rounds a leftover partial row to the nearest item; an offset of 0.6 row moves
                // one item earlier. The offset is then cleared so the rows rest centred.
                setCurrentItem(currentItem - Math.round(offset / h));
                offset = 0;
                if (!dragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Maps the tap to a row relative to the centre, where the middle row spans
                    // half a row either side. With view height 200 and row height 40, y 150 gives
                    // floor((150 - 100 + 20) / 40) = 1, the row below.
                    int row = (int) Math.floor((event.getY() - getHeight() / 2f + h / 2) / h);
                    int index = currentItem + row;
                    // Taps on empty rows beyond either end of the list are ignored.
                    if (index >= 0 && index < adapter.getItemsCount()) {
                        for (OnWheelClickedListener l : clickingListeners) {
                            l.onItemClicked(this, index);
                        }
                    }
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        float h = itemHeight(), cx = getWidth() / 2f, cy = getHeight() / 2f;
        paint.setColor(0xFFEEEEEE);
        // A band behind the centre row marks the selection.
        canvas.drawRect(0, cy - h / 2, getWidth(), cy + h / 2, paint);
        // One extra row is drawn on each side (rows -3 to 3), so rows sliding in with the offset
        // appear before they are fully inside. Indices outside the adapter are skipped.
        for (int row = -VISIBLE_ITEMS / 2 - 1; row <= VISIBLE_ITEMS / 2 + 1; row++) {
            int index = currentItem + row;
            if (index < 0 || index >= adapter.getItemsCount()) {
                continue;
            }
            paint.setColor(row == 0 ? 0xFF333333 : 0xFFAAAAAA);
            // Subtracting half of descent plus ascent centres the glyphs vertically on the row
            // position, since ascent is negative.
            float y = cy + row * h + offset - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(adapter.getItemText(index).toString(), cx, y, paint);
        }
    }
}
