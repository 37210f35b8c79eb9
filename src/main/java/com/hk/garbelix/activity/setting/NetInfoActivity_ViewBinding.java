/*
 * Connects the network-info screen's views and its single click handler to the activity's fields.
 * The constructor looks up each view by id and assigns it. unbind reverses this: it nulls the
 * fields and detaches the listener.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;

public class NetInfoActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and used there to detect a second call.
     */
    private NetInfoActivity target;
    /**
     * Kept only so unbind can remove its click listener.
     */
    private View view;

    /**
     * With no source view given, the activity's whole window is searched.
     */
    public NetInfoActivity_ViewBinding(NetInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NetInfoActivity_ViewBinding(NetInfoActivity target, View source) {
        this.target = target;

        // ButterKnife's required lookup throws if the id is absent or the view has the wrong type.
        // The quoted text names the field in that error.
        target.tvDeviceNet = Utils.findRequiredViewAsType(source, R.id.tv_device_net, "field 'tvDeviceNet'", TextView.class);
        target.cilSignLevel = Utils.findRequiredViewAsType(source, R.id.ly_sign_level, "field 'cilSignLevel'", ConfigItemLayout.class);
        target.cilSignType = Utils.findRequiredViewAsType(source, R.id.ly_sign_type, "field 'cilSignType'", ConfigItemLayout.class);
        target.cilIpAddress = Utils.findRequiredViewAsType(source, R.id.ly_ip_address, "field 'cilIpAddress'", ConfigItemLayout.class);
        target.cilMacAddress = Utils.findRequiredViewAsType(source, R.id.ly_mac_address, "field 'cilMacAddress'", ConfigItemLayout.class);
        target.cilLinkType = Utils.findRequiredViewAsType(source, R.id.ly_link_type, "field 'cilLinkType'", ConfigItemLayout.class);
        target.statuView = Utils.findRequiredView(source, R.id.re_status, "field 'statuView'");
        target.wifiName = Utils.findRequiredViewAsType(source, R.id.ly_wifi_name, "field 'wifiName'", ConfigItemLayout.class);
        View view;
        // A single lookup serves both the field and the click binding.
        view = Utils.findRequiredView(source, R.id.tv_change_net, "field 'tvChangeNet' and method 'changeNet'");
        target.tvChangeNet = Utils.castView(view, R.id.tv_change_net, "field 'tvChangeNet'", TextView.class);
        this.view = view;
        // ButterKnife's debouncing listener drops clicks that arrive before the previous one has
        // been handled, so a fast double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeNet();
            }
        });
    }

    @Override
    public void unbind() {
        NetInfoActivity target = this.target;
        // A second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDeviceNet = null;
        target.cilSignLevel = null;
        target.cilSignType = null;
        target.cilIpAddress = null;
        target.cilMacAddress = null;
        target.cilLinkType = null;
        target.statuView = null;
        target.wifiName = null;
        target.tvChangeNet = null;

        // Detaching the listener stops it from calling into an activity that has been released.
        view.setOnClickListener(null);
        view = null;
    }
}
