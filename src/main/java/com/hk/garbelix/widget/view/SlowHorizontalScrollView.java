/*
 * Cuts every fling to a third of its velocity before passing it on. After the base class has
 * handled a scroll change, it forwards the new horizontal offset to an optional listener.
 */
package com.hk.garbelix.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView with a gentler fling that reports its scroll offset.
 */
public class SlowHorizontalScrollView extends HorizontalScrollView {
    private OnScrollChangedListener onScrollChangedListener;

    public SlowHorizontalScrollView(Context context) {
        super(context);
    }

    public SlowHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    @Override
    public void fling(int velocityX) {
        // Integer division truncates toward zero: 1000 becomes 333 and -1000 becomes -333.
        super.fling(velocityX / 3);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            // Only the new x offset is passed; the vertical and old values are dropped.
            onScrollChangedListener.onScrollChanged(l);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int scrollX);
    }
}
