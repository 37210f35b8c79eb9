/*
 * Connects the five clickable rows of the maintenance screen to their handler methods. The
 * constructor finds each required view, stores it, and sets a debouncing listener that calls the
 * matching method. unbind clears each stored listener. No view fields are bound on the activity,
 * so only the listeners are undone.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class OtherSettingActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, and used there to reject a second call.
     */
    private OtherSettingActivity target;

    /**
     * Along with view2 to view5, these hold the five clicked views so that unbind can detach each
     * listener.
     */
    private View view;
    private View view2;
    private View view3;
    private View view4;
    private View view5;

    /**
     * With no source view given, the search covers the activity's decor view.
     */
    public OtherSettingActivity_ViewBinding(OtherSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OtherSettingActivity_ViewBinding(final OtherSettingActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the layout lacks the id. The quoted text names the bound
        // method in that error.
        view = Utils.findRequiredView(source, R.id.ly_send_log, "method 'sendLog'");
        this.view = view;
        // The debouncing listener ignores a repeat tap that arrives before the first one is
        // handled, so an action does not start twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendLog();
            }
        });
        // The same local is reused for each lookup, and each result is copied into its own field
        // before the next one.
        view = Utils.findRequiredView(source, R.id.tv_restart, "method 'reStart'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reStart();
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_change_device, "method 'settingTranslateDevice'");
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settingTranslateDevice();
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_wifi, "method 'settingWifiInfo'");
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settingWifiInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_timezone, "method 'settingZone'");
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settingZone();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws here, before any listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing the listeners ends their references to the activity once the bindings are
        // cleared.
        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
    }
}
