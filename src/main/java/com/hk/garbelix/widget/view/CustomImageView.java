/*
 * Turns a press into two callback calls: 0 on the first touch and 1 when the gesture ends, whether
 * it is lifted or cancelled. It also mirrors the pressed state, so a selector background can
 * react.
 */
package com.hk.garbelix.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A push-to-talk button: reports state 0 when pressed and 1 when released.
 */
public class CustomImageView extends AppCompatImageView {
    private OnTouchEventBack onTouchEventBack;

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchEventBack(OnTouchEventBack onTouchEventBack) {
        this.onTouchEventBack = onTouchEventBack;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled button does not consume the touch and reports nothing.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                if (onTouchEventBack != null) {
                    onTouchEventBack.onTouch(0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (onTouchEventBack != null) {
                    onTouchEventBack.onTouch(1);
                }
                return true;
            default:
                // Moves and other actions are consumed without a report, so the button keeps the
                // gesture until it ends.
                return true;
        }
    }

    public interface OnTouchEventBack {
        void onTouch(int state);
    }
}
