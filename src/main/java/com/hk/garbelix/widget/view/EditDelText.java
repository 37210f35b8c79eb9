/*
 * Shows a clear icon in the right compound-drawable slot only while the field has text,
 * re-checking after every edit through a TextWatcher. Lifting a finger over that icon empties the
 * field. Clearing goes through setText, which fires the watcher again and removes the icon.
 */
package com.hk.garbelix.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText with a clear icon at its end while it holds text; tapping the icon empties it.
 */
public class EditDelText extends AppCompatEditText {
    private final Drawable clear;

    public EditDelText(Context context) {
        this(context, null);
    }

    public EditDelText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        clear = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // setCompoundDrawables uses the drawable's own bounds, so they are set here to a square
        // the size of the text.
        clear.setBounds(0, 0, (int) getTextSize(), (int) getTextSize());
        updateClear();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClear();
            }
        });
    }

    private void updateClear() {
        Drawable[] d = getCompoundDrawables();
        // The left, top and bottom drawables are kept; only the right slot changes.
        setCompoundDrawables(d[0], d[1], TextUtils.isEmpty(getText()) ? null : clear, d[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is tested. The hit zone is a strip as wide as the icon, just inside the
        // right padding, and only while the icon is showing. Any other event goes to the normal
        // EditText handling.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - clear.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
