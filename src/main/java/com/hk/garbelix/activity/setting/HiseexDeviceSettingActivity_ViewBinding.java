/*
 * Connects the device-settings layout to HiseexDeviceSettingActivity. The constructor looks up
 * each view by resource ID under a root view and stores it in the activity's fields. For each
 * clickable row it also attaches a listener that calls one activity method. Views that get a
 * listener are kept in private fields here so unbind can later detach them; views used only as
 * fields are not kept. Every lookup is required, so the activity's layout must be in place first.
 * Unbind clears all of it and works only once.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;
import com.hk.garbelix.widget.view.MyCircleProgressView;

public class HiseexDeviceSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, and a null value marks that the bindings were
   * already cleared.
   */
  private HiseexDeviceSettingActivity target;

  /**
   * These View fields hold only the views that got a click listener, one per clickable ID, so
   * unbind can remove each listener; e.g. openCloudItemView is R.id.view_open_cloud and
   * openCloudButtonView is R.id.tv_open_cloud.
   */
  private View devInfoView;

  private View infraredView;

  private View managerView;

  private View alarmView;

  private View cloudItemView;

  private View recordView;

  private View sdCardView;

  private View sharedView;

  private View otherSettingView;

  private View deleteView;

  private View openCloudItemView;

  private View batterView;

  private View alarmNoticeView;

  private View voiceView;

  private View openCloudButtonView;

  /**
   * Uses the window's decor view as the search root, so it only works once the activity's content
   * view is set; otherwise the first required lookup throws.
   */
  public HiseexDeviceSettingActivity_ViewBinding(HiseexDeviceSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any other root can be passed, e.g. an inflated view, but every ID below must be found under
   * it.
   */
  public HiseexDeviceSettingActivity_ViewBinding(final HiseexDeviceSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method from this
    // description, if ly_devinfo is absent; castView throws if the view is not a ConfigItemLayout.
    // A layout change that drops or retypes a row therefore fails here at bind time, not later
    // with a null.
    view = Utils.findRequiredView(source, R.id.ly_devinfo, "field 'lyDevInfo' and method 'modifyName'");
    target.lyDevInfo = Utils.castView(view, R.id.ly_devinfo, "field 'lyDevInfo'", ConfigItemLayout.class);
    devInfoView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // on the next main-thread post, so a second tap on any bound row in the same frame is dropped;
    // the same pattern repeats for every clickable row below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyName();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_infrared, "field 'lyInfrared' and method 'changeInfraredType'");
    target.lyInfrared = Utils.castView(view, R.id.ly_infrared, "field 'lyInfrared'", ConfigItemLayout.class);
    infraredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeInfraredType();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_4G_manager, "field 'cilManager' and method 'chargeManager'");
    target.cilManager = Utils.castView(view, R.id.ly_4G_manager, "field 'cilManager'", ConfigItemLayout.class);
    managerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chargeManager();
      }
    });
    // tv_content gets no click handler, so it is only stored in the activity and has no private
    // field for unbind.
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvExpireTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_alarm, "field 'cilAlarmSetting' and method 'alarmSetting'");
    target.cilAlarmSetting = Utils.castView(view, R.id.ly_alarm, "field 'cilAlarmSetting'", ConfigItemLayout.class);
    alarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.alarmSetting();
      }
    });
    // ly_cloud is stored as a plain View with no cast, so any view type in the layout is accepted
    // for viewCloud.
    view = Utils.findRequiredView(source, R.id.ly_cloud, "field 'viewCloud' and method 'settingCloudService'");
    target.viewCloud = view;
    cloudItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settingCloudService();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_record, "field 'cilRecord' and method 'startRecord'");
    target.cilRecord = Utils.castView(view, R.id.ly_record, "field 'cilRecord'", ConfigItemLayout.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_sdcard, "field 'cilSdCard' and method 'settingSdcard'");
    target.cilSdCard = Utils.castView(view, R.id.ly_sdcard, "field 'cilSdCard'", ConfigItemLayout.class);
    sdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settingSdcard();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_share_dev, "field 'cilShared' and method 'shareOtherUser'");
    target.cilShared = Utils.castView(view, R.id.ly_share_dev, "field 'cilShared'", ConfigItemLayout.class);
    sharedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareOtherUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_other_setting, "field 'otherSetting' and method 'otherSetting'");
    target.otherSetting = Utils.castView(view, R.id.ly_other_setting, "field 'otherSetting'", ConfigItemLayout.class);
    otherSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.otherSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_device, "field 'tvDelete' and method 'delDevice'");
    target.tvDelete = Utils.castView(view, R.id.delete_device, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delDevice();
      }
    });
    // These five views are only stored, not clickable, so they have no private field and unbind
    // just nulls them in the activity.
    target.motionView = Utils.findRequiredView(source, R.id.tv_title_motion, "field 'motionView'");
    target.mangagerView = Utils.findRequiredView(source, R.id.tv_mangager, "field 'mangagerView'");
    target.otherView = Utils.findRequiredView(source, R.id.tv_other, "field 'otherView'");
    target.cloudView = Utils.findRequiredView(source, R.id.ly_cloud_new, "field 'cloudView'");
    target.viewNoOpenCloud = Utils.findRequiredView(source, R.id.rl_no_open_cloud, "field 'viewNoOpenCloud'");
    // view_open_cloud is clickable and, like ly_cloud, kept untyped.
    view = Utils.findRequiredView(source, R.id.view_open_cloud, "field 'viewOpenCloud' and method 'onClickCloud'");
    target.viewOpenCloud = view;
    openCloudItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCloud();
      }
    });
    // pd_connecting must be a MyCircleProgressView and the next three IDs must be TextViews, or
    // castView throws.
    target.newCircleProgressView = Utils.findRequiredViewAsType(source, R.id.pd_connecting, "field 'newCircleProgressView'", MyCircleProgressView.class);
    target.tvCloudName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvCloudName'", TextView.class);
    target.tvCloudExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvCloudExpireTime'", TextView.class);
    target.tvRecentDay = Utils.findRequiredViewAsType(source, R.id.tv_expire_next, "field 'tvRecentDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_batter, "field 'cilBatter' and method 'onBatterClick'");
    target.cilBatter = Utils.castView(view, R.id.ly_batter, "field 'cilBatter'", ConfigItemLayout.class);
    batterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBatterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.motion_bjtz, "field 'cilAlarmNotice' and method 'settingAlarmNotice'");
    target.cilAlarmNotice = Utils.castView(view, R.id.motion_bjtz, "field 'cilAlarmNotice'", ConfigItemLayout.class);
    alarmNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settingAlarmNotice();
      }
    });
    view = Utils.findRequiredView(source, R.id.motion_voice, "field 'cilVoice' and method 'changeVoice'");
    target.cilVoice = Utils.castView(view, R.id.motion_voice, "field 'cilVoice'", ConfigItemLayout.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeVoice();
      }
    });
    // tv_open_cloud has a click handler but no activity field, so its description names only the
    // method and the view is tracked only in openCloudButtonView.
    view = Utils.findRequiredView(source, R.id.tv_open_cloud, "method 'openClod'");
    openCloudButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openClod();
      }
    });
  }

  /**
   * Nulls the activity's view fields first, then removes every listener this object attached, so
   * no bound view keeps calling into the activity. Target is cleared before that work, so a second
   * call throws IllegalStateException instead of repeating it.
   */
  @Override
  public void unbind() {
    HiseexDeviceSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyDevInfo = null;
    target.lyInfrared = null;
    target.cilManager = null;
    target.tvExpireTime = null;
    target.cilAlarmSetting = null;
    target.viewCloud = null;
    target.cilRecord = null;
    target.cilSdCard = null;
    target.cilShared = null;
    target.otherSetting = null;
    target.tvDelete = null;
    target.motionView = null;
    target.mangagerView = null;
    target.otherView = null;
    target.cloudView = null;
    target.viewNoOpenCloud = null;
    target.viewOpenCloud = null;
    target.newCircleProgressView = null;
    target.tvCloudName = null;
    target.tvCloudExpireTime = null;
    target.tvRecentDay = null;
    target.cilBatter = null;
    target.cilAlarmNotice = null;
    target.cilVoice = null;

    // Each listener is detached before its reference is dropped; all 15 stored views were assigned
    // in the constructor, and the target check stops a second pass, so none is null here.
    devInfoView.setOnClickListener(null);
    devInfoView = null;
    infraredView.setOnClickListener(null);
    infraredView = null;
    managerView.setOnClickListener(null);
    managerView = null;
    alarmView.setOnClickListener(null);
    alarmView = null;
    cloudItemView.setOnClickListener(null);
    cloudItemView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    sdCardView.setOnClickListener(null);
    sdCardView = null;
    sharedView.setOnClickListener(null);
    sharedView = null;
    otherSettingView.setOnClickListener(null);
    otherSettingView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    openCloudItemView.setOnClickListener(null);
    openCloudItemView = null;
    batterView.setOnClickListener(null);
    batterView = null;
    alarmNoticeView.setOnClickListener(null);
    alarmNoticeView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    openCloudButtonView.setOnClickListener(null);
    openCloudButtonView = null;
  }
}
