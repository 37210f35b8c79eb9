/*
 * Binds AlarmSettingActivity's views in ButterKnife style: the constructor finds each view by id,
 * assigns it to a field of the activity, and attaches debouncing click listeners that call the
 * activity's handlers. Four clickable views are also kept in this binder's own fields so that
 * unbind can remove their listeners. unbind may run once; it clears every field it set and each
 * listener it attached.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;

public class AlarmSettingActivity_ViewBinding implements Unbinder {
    private AlarmSettingActivity target;
    private View tsyView;
    private View lmdView;
    private View detectionSetView;
    private View motionTimeView;

    /**
     * The one-argument form looks up every id in the window's decor view.
     */
    public AlarmSettingActivity_ViewBinding(AlarmSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is missing or the view has the wrong type, so the
     * layout must contain all of these ids.
     */
    public AlarmSettingActivity_ViewBinding(final AlarmSettingActivity target, View source) {
        this.target = target;


        // These two are bound as plain View, with no type check.
        target.viewMove = Utils.findRequiredView(source, R.id.ll_content_move, "field 'viewMove'");
        target.viewVoice = Utils.findRequiredView(source, R.id.ll_content_voice, "field 'viewVoice'");
        target.cilDetect = Utils.findRequiredViewAsType(source, R.id.motion_detect, "field 'cilDetect'", ConfigItemLayout.class);
        target.cilFmq = Utils.findRequiredViewAsType(source, R.id.motion_fmq, "field 'cilFmq'", ConfigItemLayout.class);
        // The same view serves as both the cilTsy field and the click source for
        // settingAlarmVoice; tsyView keeps it for unbind.
        View view = Utils.findRequiredView(source, R.id.motion_tsy, "field 'cilTsy' and method 'settingAlarmVoice'");
        target.cilTsy =  Utils.castView(view, R.id.motion_tsy, "field 'cilTsy'", ConfigItemLayout.class);
        tsyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settingAlarmVoice();
            }
        });

        target.cilMove = Utils.findRequiredViewAsType(source, R.id.motion_move, "field 'cilMove'",  ConfigItemLayout.class);
        // The local view is reused for each clickable row, so each one is copied into its own
        // field before the next lookup.
        view = Utils.findRequiredView(source, R.id.motion_lmd, "field 'cilLmd' and method 'settingLmd'");
        target.cilLmd = Utils.castView(view, R.id.motion_lmd, "field 'cilLmd'", ConfigItemLayout.class);
        lmdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settingLmd();
            }
        });


        target. cilHuman = Utils.findRequiredViewAsType(source, R.id.motion_humen, "field 'cilHuman'", ConfigItemLayout.class);
        target. cilHumanFollow = Utils.findRequiredViewAsType(source, R.id.motion_humen_follow, "field 'cilHumanFollow'", ConfigItemLayout.class);
        // cilAlarmTime is bound from tv_start_time as a TextView, not a ConfigItemLayout.
        target. cilAlarmTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'cilAlarmTime'", TextView.class);
        target. tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
        target. cilLight = Utils.findRequiredViewAsType(source, R.id.cil_light, "field 'cilLight'", ConfigItemLayout.class);
        target. cilHumanFollowNew = Utils.findRequiredViewAsType(source, R.id.motion_humen_follow_new, "field 'cilHumanFollowNew'", ConfigItemLayout.class);
        target. cilDetectionArea = Utils.findRequiredViewAsType(source, R.id.cil_detection_area, "field 'cilDetectionArea'", ConfigItemLayout.class);


        // Clicks on the detection-area row call detecationAreaSet, under that name as it stands.
        view = Utils.findRequiredView(source, R.id.cil_detection_area_set, "field 'cilDetectionSet' and method 'detecationAreaSet'");
        target. cilDetectionSet = Utils.castView(view, R.id.cil_detection_area_set, "field 'cilDetectionSet'", ConfigItemLayout.class);
        detectionSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.detecationAreaSet();
            }
        });

        // ll_set_move_alarm has no field on the activity, only the settingMotionTime click handler.
        motionTimeView = Utils.findRequiredView(source, R.id.ll_set_move_alarm, "method 'settingMotionTime'");
        motionTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settingMotionTime();
            }
        });
    }

    @Override
    public void unbind() {
        AlarmSettingActivity target = this.target;
        // Clearing target before the fields makes a repeated call fail at the check above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewMove = null;
        target.viewVoice = null;
        target.cilDetect = null;
        target.cilFmq = null;
        target.cilTsy = null;
        target.cilMove = null;
        target.cilLmd = null;
        target.cilHuman = null;
        target. cilHumanFollow = null;
        target. cilAlarmTime = null;
        target. tvWeek = null;
        target. cilLight = null;
        target. cilHumanFollowNew = null;
        target. cilDetectionArea = null;
        target. cilDetectionSet = null;

        // Listeners are removed from the saved views, since the activity's own fields were cleared
        // above and ll_set_move_alarm never had one.
        tsyView.setOnClickListener(null);
        tsyView = null;
        lmdView.setOnClickListener(null);
        lmdView = null;
        detectionSetView.setOnClickListener(null);
        detectionSetView = null;
        motionTimeView.setOnClickListener(null);
        motionTimeView = null;
    }
}
