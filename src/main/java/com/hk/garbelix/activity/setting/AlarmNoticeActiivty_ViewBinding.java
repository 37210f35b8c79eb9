/*
 * Binds AlarmNoticeActiivty's views in ButterKnife style: the constructor finds four views by id,
 * stores them in the activity's fields, and routes clicks on ll_content to settingNoticeInterval
 * through a debouncing listener. unbind reverses this once, clearing the fields and the listener.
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

public class AlarmNoticeActiivty_ViewBinding implements Unbinder {
    private AlarmNoticeActiivty target;
    private View llContentView;

    public AlarmNoticeActiivty_ViewBinding(AlarmNoticeActiivty target) {
        // Uses the window's decor view as the root in which all ids are looked up.
        this(target, target.getWindow().getDecorView());
    }

    public AlarmNoticeActiivty_ViewBinding(final AlarmNoticeActiivty target, View source) {
        this.target = target;

        target.cilSystem = Utils.findRequiredViewAsType(source, R.id.motion_system_notice, "field 'cilSystem'", ConfigItemLayout.class);
        target.cilForceNotice = Utils.findRequiredViewAsType(source, R.id.motion_force_notice, "field 'cilForceNotice'", ConfigItemLayout.class);
        target.tvNoticeDistance = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvNoticeDistance'", TextView.class);
        // The row is kept in llContentView so that unbind can detach its click listener after the
        // activity's field is cleared.
        View view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'settingNoticeInterval'");
        target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        llContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settingNoticeInterval();
            }
        });
    }

    @Override
    public void unbind() {
        AlarmNoticeActiivty target = this.target;
        // A second unbind call throws, since target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cilSystem = null;
        target.cilForceNotice = null;
        target.tvNoticeDistance = null;
        target.llContent = null;

        llContentView.setOnClickListener(null);
        llContentView = null;
    }
}
