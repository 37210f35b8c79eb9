/*
 * A settings row whose three children are built in code: a title that takes the spare width, a
 * value text with an end drawable, and a hidden SwitchButton. Each switch method first calls
 * showSwitch, which reveals the switch and removes the arrow. The row starts in arrow mode and
 * turns into a switch row once, and no method turns it back. setEnabled passes the state on to the
 * switch.
 */
package com.hk.garbelix.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hk.garbelix.R;

/**
 * A settings row: title on the left, then a value text with a trailing arrow. The row shows a
 * switch instead of the arrow once a checked listener or a switch state is given. The title comes
 * from android:text in the layout.
 */
public class ConfigItemLayout extends LinearLayout {
    private final TextView title;
    private final TextView value;
    private final SwitchButton switchButton;

    public ConfigItemLayout(Context context) {
        this(context, null);
    }

    public ConfigItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15 dp as pixels, for example 30 px at density 2. Half of it separates each text from its
        // drawables.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        // A background set in the layout is already applied by super, so white is only a fallback.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        title = new TextView(context);
        title.setTextColor(getResources().getColor(R.color.color_333333));
        title.setCompoundDrawablePadding(pad / 2);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Zero width with weight 1 makes the title fill the spare space, pushing the value and
        // switch to the end.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        value = new TextView(context);
        value.setTextColor(getResources().getColor(R.color.color_999999));
        value.setCompoundDrawablePadding(pad / 2);
        value.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(value, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        switchButton = new SwitchButton(context);
        switchButton.setVisibility(GONE);
        addView(switchButton);
        // Reads android:text from the layout attributes. With null attrs, as from the one-argument
        // constructor, getText returns null and the title starts empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        title.setText(a.getText(0));
        a.recycle();
        // The arrow is the default end drawable, and showSwitch removes it.
        setValueDrawable(getResources().getDrawable(R.drawable.setting_icon_arrow));
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void setTitleColor(int color) {
        title.setTextColor(color);
    }

    public void setTitleDrawable(Drawable drawable) {
        title.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setValueText(String text) {
        value.setText(text);
    }

    public TextView getValue() {
        return value;
    }

    public String getTextValue() {
        return value.getText().toString();
    }

    /**
     * null removes the arrow.
     */
    public void setValueDrawable(Drawable drawable) {
        // Also clears the start slot, which removes the red dot set by setRedValue.
        value.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * Marks the row with a red value and a red dot before the arrow, as for a pending update.
     * setValueDrawable clears the dot.
     */
    public void setRedValue() {
        value.setTextColor(Color.RED);
        // The dot goes in the start slot, and the current end drawable (index 2, the right side in
        // left, top, right, bottom order) is kept. Whether that is the arrow or null, it stays as
        // it is.
        value.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.red_solid_circle_shape), null, value.getCompoundDrawables()[2], null);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // The switch is shown before the listener is attached, so the row changes mode even if no
        // state is ever set.
        showSwitch();
        switchButton.setOnCheckedChangeListener(listener);
    }

    /**
     * notify false moves the switch without calling the listener.
     */
    public void setSwitchState(boolean checked, boolean notify) {
        showSwitch();
        switchButton.setChecked(checked, notify);
    }

    public void setChecked(boolean checked) {
        showSwitch();
        switchButton.setChecked(checked);
    }

    public boolean isChecked() {
        return switchButton.isChecked();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Keeps the switch's enabled state in step with the row.
        super.setEnabled(enabled);
        switchButton.setEnabled(enabled);
    }

    private void showSwitch() {
        // The check makes the arrow removal happen only on the first reveal. A drawable set later
        // with setValueDrawable stays.
        if (switchButton.getVisibility() != View.VISIBLE) {
            switchButton.setVisibility(VISIBLE);
            setValueDrawable(null);
        }
    }
}
