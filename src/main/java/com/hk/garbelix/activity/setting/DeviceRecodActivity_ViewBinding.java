/*
 * Binds DeviceRecodActivity's annotated fields and click handlers to views found in a given view
 * tree, and can undo that binding. The constructor looks up each required view by ID and stores it
 * in the activity's fields. It also gives the four time rows click listeners that call the
 * matching picker method, and keeps those four views so unbind can detach their listeners. unbind
 * clears the activity's fields and the listeners, and may run only once.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;

public class DeviceRecodActivity_ViewBinding implements Unbinder {
    private DeviceRecodActivity target;

    private View viewAlarmStartOne;

    private View viewAlarmEndOne;

    private View viewAlarmStart;

    private View viewAlarmEnd;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     */
    public DeviceRecodActivity_ViewBinding(DeviceRecodActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeviceRecodActivity_ViewBinding(final DeviceRecodActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the ID is absent under source or the view is not of
        // the given class. The quoted text names the field in that error.
        target.cilOne = Utils.findRequiredViewAsType(source, R.id.cil_time_one, "field 'cilOne'", ConfigItemLayout.class);
        target.cilTwo = Utils.findRequiredViewAsType(source, R.id.cil_time_two, "field 'cilTwo'", ConfigItemLayout.class);
        target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_time_one, "field 'llOne'", LinearLayout.class);
        target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_time_two, "field 'llTwo'", LinearLayout.class);
        target.tvOneStart = Utils.findRequiredViewAsType(source, R.id.alarm_start_time_one, "field 'tvOneStart'", TextView.class);
        target.tvOneEnd = Utils.findRequiredViewAsType(source, R.id.alarm_end_time_one, "field 'tvOneEnd'", TextView.class);
        target.tvTwoStart = Utils.findRequiredViewAsType(source, R.id.alarm_start_time, "field 'tvTwoStart'", TextView.class);
        target.tvTwoEnd = Utils.findRequiredViewAsType(source, R.id.alarm_end_time, "field 'tvTwoEnd'", TextView.class);
        // Each clickable row is found, kept for unbind, and given a DebouncingOnClickListener,
        // which ignores clicks that come too quickly after one another.
        view = Utils.findRequiredView(source, R.id.alarm_start_one, "method 'oneStartTime'");
        viewAlarmStartOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.oneStartTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.alarm_end_one, "method 'oneEndTime'");
        viewAlarmEndOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.oneEndTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.alarm_start, "method 'twoStartTime'");
        viewAlarmStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.twoStartTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.alarm_end, "method 'twoEndTime'");
        viewAlarmEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.twoEndTime();
            }
        });
    }

    @Override
    public void unbind() {
        DeviceRecodActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cilOne = null;
        target.cilTwo = null;
        target.llOne = null;
        target.llTwo = null;
        target.tvOneStart = null;
        target.tvOneEnd = null;
        target.tvTwoStart = null;
        target.tvTwoEnd = null;

        // Removing the listeners means the views no longer hold references back to the activity.
        viewAlarmStartOne.setOnClickListener(null);
        viewAlarmStartOne = null;
        viewAlarmEndOne.setOnClickListener(null);
        viewAlarmEndOne = null;
        viewAlarmStart.setOnClickListener(null);
        viewAlarmStart = null;
        viewAlarmEnd.setOnClickListener(null);
        viewAlarmEnd = null;
    }
}
