/*
 * Connects the views of a video player screen's layout to fields of a HiseexPlayerVideoActivity,
 * and routes clicks and checked-state changes on those views to the activity's methods, using
 * ButterKnife's Utils lookups, DebouncingOnClickListener and
 * CompoundButton.OnCheckedChangeListener. The constructor searches one source view for each id and
 * stores the result on the activity, cast to the field's type where the field is typed. Every view
 * that gets a listener is also kept in a private View field of this class. unbind() reverses this:
 * it nulls the activity's fields, detaches each listener it attached and drops its own references.
 * unbind() works only once per binding.
 */
package com.hk.garbelix.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CustomControllerView;
import com.hk.garbelix.widget.view.CustomImageView;
import com.hk.garbelix.widget.view.CustomVoiceView;
import com.hk.garbelix.widget.view.HiseexVideoContainer;
import com.hk.garbelix.widget.view.SlowHorizontalScrollView;
import com.hk.garbelix.widget.view.SwitchButton;

/**
 * Implementing Unbinder lets a holder release every binding through one unbind() call without
 * knowing this concrete type.
 */
public class HiseexPlayerVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind(). A null value here is how unbind() detects
   * that it has already run.
   */
  private HiseexPlayerVideoActivity target;

  /**
   * Each View field below keeps one view that the constructor gave a listener, so unbind() can
   * detach that listener later. This one holds the view whose click calls screenshot(View).
   */
  private View view7f0903ec;

  private View view7f090181;

  private View view7f090288;

  /**
   * Holds the mic switch that got a checked-change listener rather than a click listener, so
   * unbind() casts it back to CompoundButton to clear that listener.
   */
  private View view7f090463;

  /**
   * Holds the voice switch, which is also cleared through a CompoundButton cast in unbind(),
   * because its listener was a checked-change listener.
   */
  private View view7f090464;

  private View view7f090190;

  private View view7f09024b;

  private View view7f09018f;

  private View view7f0903f2;

  private View view7f090569;

  private View view7f09056a;

  /**
   * Holds the 3D switch, a third view with a checked-change listener, paired with the
   * CompoundButton cast near the end of unbind().
   */
  private View view7f0901b1;

  private View view7f0901b3;

  private View view7f090286;

  private View view7f090176;

  private View view7f0903c4;

  private View view7f0901aa;

  private View view7f0901ae;

  private View view7f090171;

  private View view7f090285;

  private View view7f090175;

  private View view7f090287;

  private View view7f090177;

  private View view7f090289;

  private View view7f0903d1;

  private View view7f090173;

  private View view7f0903cf;

  private View view7f0903d0;

  private View view7f090174;

  private View view7f09024a;

  private View view7f09024d;

  private View view7f0905bb;

  private View view7f090233;

  private View view7f090234;

  private View view7f090231;

  private View view7f09024e;

  private View view7f0904cd;

  private View view7f0904ce;

  private View view7f090511;

  private View view7f090512;

  private View view7f0904ca;

  private View view7f0904cb;

  private View view7f090172;

  private View view7f09053f;

  private View view7f090540;

  private View view7f090530;

  /**
   * Last of the listener fields. unbind() clears them in the order the constructor set them, so
   * each field here has a matching pair of lines there.
   */
  private View view7f0902a7;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found. The activity's content must already be inflated, or the first required lookup throws.
   */
  public HiseexPlayerVideoActivity_ViewBinding(HiseexPlayerVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every Utils.findRequiredView call throws IllegalStateException when its id is absent from
   * source, so the layout must contain every id below. If one lookup fails, the activity fields
   * assigned before it stay set and no binding object is returned, so nothing can unbind them.
   */
  public HiseexPlayerVideoActivity_ViewBinding(final HiseexPlayerVideoActivity target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that needs both a field assignment and a listener, or
    // a listener alone.
    View view;
    // The quoted description is used only in the exception message when the lookup or cast fails.
    // It has no effect on a successful binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_video, "field 'tvTitle'", TextView.class);
    target.tvLandTitle = Utils.findRequiredViewAsType(source, R.id.ico_land_title, "field 'tvLandTitle'", TextView.class);
    target.slowHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.progress_hs, "field 'slowHorizontalScrollView'", SlowHorizontalScrollView.class);
    target.llScrollView = Utils.findRequiredViewAsType(source, R.id.ll_scroll_bar, "field 'llScrollView'", LinearLayout.class);
    // Plain findRequiredView with no cast, because this field is typed as View. The same pattern
    // is used for noZoom, zoomView, viewRecharge and the other View-typed fields.
    target.viewBar = Utils.findRequiredView(source, R.id.view_scroll, "field 'viewBar'");
    target.hiseexVideoContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'hiseexVideoContainer'", HiseexVideoContainer.class);
    // The id is looked up once as a plain View and then cast for the typed field. The uncast
    // reference gets the listener and is stored for unbind(), so the field and the listener share
    // one object.
    view = Utils.findRequiredView(source, R.id.screenshot, "field 'saveSnapShot' and method 'screenshot'");
    target.saveSnapShot = Utils.castView(view, R.id.screenshot, "field 'saveSnapShot'", ImageView.class);
    view7f0903ec = view;
    // DebouncingOnClickListener turns onClick into doClick. After a handled click it ignores
    // further clicks on any debouncing listener until the main thread runs its re-enable post, so
    // quick double taps reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, and screenshot(View) is bound to three views (this
        // one, fl_ico_land_shot and rl_snapshot). The argument is the only way the method can tell
        // which view was clicked.
        target.screenshot(p0);
      }
    });
    target.ivSpeek = Utils.findRequiredViewAsType(source, R.id.ico_speek, "field 'ivSpeek'", ImageView.class);
    target.hsaveSnapShot = Utils.findRequiredViewAsType(source, R.id.ico_land_shot, "field 'hsaveSnapShot'", ImageView.class);
    // Same find, cast, store and listen sequence as the screenshot view, here for an ImageView
    // whose click calls onFullscreen(View).
    view = Utils.findRequiredView(source, R.id.fullscreen, "field 'fullscreen' and method 'onFullscreen'");
    target.fullscreen = Utils.castView(view, R.id.fullscreen, "field 'fullscreen'", ImageView.class);
    view7f090181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFullscreen(p0);
      }
    });
    target.zoomScreen = Utils.findRequiredViewAsType(source, R.id.iv_zoom, "field 'zoomScreen'", ImageView.class);
    // A click on this LinearLayout calls the no-argument changeVoice(). The voice switch further
    // down calls the two-argument changeVoice overload instead, so the two entry points run
    // different code.
    view = Utils.findRequiredView(source, R.id.ll_ico_voice, "field 'llVoice' and method 'changeVoice'");
    target.llVoice = Utils.castView(view, R.id.ll_ico_voice, "field 'llVoice'", LinearLayout.class);
    view7f090288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeVoice();
      }
    });
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.ico_voice, "field 'ivVoice'", ImageView.class);
    // The cast to CompoundButton only holds if the view at this id is a CompoundButton. A
    // checked-change listener fires whenever the checked state changes, including changes made by
    // setChecked from code, and it is not debounced.
    view = Utils.findRequiredView(source, R.id.tb_horizontal_mic, "field 'htbMic' and method 'showLandMicView'");
    target.htbMic = Utils.castView(view, R.id.tb_horizontal_mic, "field 'htbMic'", SwitchButton.class);
    view7f090463 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p1 is the new checked state, and p0 is the same view stored in htbMic.
        target.showLandMicView(p0, p1);
      }
    });
    target.ivYt = Utils.findRequiredViewAsType(source, R.id.ico_yu, "field 'ivYt'", ImageView.class);
    // The voice switch reports through the two-argument changeVoice(CompoundButton, boolean),
    // which receives the switch and its new state.
    view = Utils.findRequiredView(source, R.id.tb_horizontal_voice, "field 'htbVoice' and method 'changeVoice'");
    target.htbVoice = Utils.castView(view, R.id.tb_horizontal_voice, "field 'htbVoice'", SwitchButton.class);
    view7f090464 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.changeVoice(p0, p1);
      }
    });
    // Several fields from here on are only looked up and stored, with no listener, so they get no
    // private field in this class. unbind() only nulls them on the activity.
    target.horizontalSpeakPanel = Utils.findRequiredViewAsType(source, R.id.horizontal_speak_panel, "field 'horizontalSpeakPanel'", RelativeLayout.class);
    target.horizontalSpeakPanelSingle = Utils.findRequiredViewAsType(source, R.id.horizontal_speak_panel_single, "field 'horizontalSpeakPanelSingle'", RelativeLayout.class);
    target.mLandRockerMenu = Utils.findRequiredViewAsType(source, R.id.ico_land_remote_rocker, "field 'mLandRockerMenu'", SwitchButton.class);
    target.llRest = Utils.findRequiredViewAsType(source, R.id.ico_reset_new, "field 'llRest'", ImageView.class);
    target.mQuickMenuSwitcher = Utils.findRequiredViewAsType(source, R.id.quick_menu_switcher, "field 'mQuickMenuSwitcher'", ViewSwitcher.class);
    // changeHdSd() is reached from seven views: hd_sd, land_hd_sd, hd, sd, land_hd, land_sd and
    // voice_container. It takes no argument, so it cannot tell which of them was clicked.
    view = Utils.findRequiredView(source, R.id.hd_sd, "field 'hdsdFliper' and method 'changeHdSd'");
    target.hdsdFliper = Utils.castView(view, R.id.hd_sd, "field 'hdsdFliper'", ViewFlipper.class);
    view7f090190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHdSd();
      }
    });
    // The second of the seven changeHdSd() views, bound to a ViewFlipper field just like hd_sd
    // above.
    view = Utils.findRequiredView(source, R.id.land_hd_sd, "field 'landHdSdFliper' and method 'changeHdSd'");
    target.landHdSdFliper = Utils.castView(view, R.id.land_hd_sd, "field 'landHdSdFliper'", ViewFlipper.class);
    view7f09024b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHdSd();
      }
    });
    target.hdsdText = Utils.findRequiredViewAsType(source, R.id.hd_sd_tv, "field 'hdsdText'", TextView.class);
    target.customControllerView = Utils.findRequiredViewAsType(source, R.id.ccv_content, "field 'customControllerView'", CustomControllerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // Although hdItem is a SwitchButton, it is bound with a click listener rather than a
    // checked-change listener. So unbind() clears it with setOnClickListener(null) and no cast.
    view = Utils.findRequiredView(source, R.id.hd, "field 'hdItem' and method 'changeHdSd'");
    target.hdItem = Utils.castView(view, R.id.hd, "field 'hdItem'", SwitchButton.class);
    view7f09018f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHdSd();
      }
    });
    // sdItem follows the same click-listener binding as hdItem, and it also calls changeHdSd().
    view = Utils.findRequiredView(source, R.id.sd, "field 'sdItem' and method 'changeHdSd'");
    target.sdItem = Utils.castView(view, R.id.sd, "field 'sdItem'", SwitchButton.class);
    view7f0903f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHdSd();
      }
    });
    target.vsSpeak = Utils.findRequiredViewAsType(source, R.id.sw_speak, "field 'vsSpeak'", ViewSwitcher.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.speak_tips_count, "field 'tvCount'", TextView.class);
    target.tvCountLand = Utils.findRequiredViewAsType(source, R.id.speak_tips_count_land, "field 'tvCountLand'", TextView.class);
    target.rlTitleContent = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'rlTitleContent'", RelativeLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvYuntai = Utils.findRequiredViewAsType(source, R.id.tv_yt, "field 'tvYuntai'", TextView.class);
    target.ivLandVideo = Utils.findRequiredViewAsType(source, R.id.ico_land_video, "field 'ivLandVideo'", ImageView.class);
    target.iv4GstatusLand = Utils.findRequiredViewAsType(source, R.id.iv_4g_status_land, "field 'iv4GstatusLand'", ImageView.class);
    target.cvvContent = Utils.findRequiredViewAsType(source, R.id.cuv_content, "field 'cvvContent'", CustomVoiceView.class);
    target.cvvContentLand = Utils.findRequiredViewAsType(source, R.id.cuv_content_land, "field 'cvvContentLand'", CustomVoiceView.class);
    // Both tv_track_move (field tvReset) and tv_track_move_three (field tvRestFour) call
    // showTrackMove(). Either one may be present in use, but both ids must exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_track_move, "field 'tvReset' and method 'showTrackMove'");
    target.tvReset = Utils.castView(view, R.id.tv_track_move, "field 'tvReset'", TextView.class);
    view7f090569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTrackMove();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_track_move_three, "field 'tvRestFour' and method 'showTrackMove'");
    target.tvRestFour = Utils.castView(view, R.id.tv_track_move_three, "field 'tvRestFour'", TextView.class);
    view7f09056a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTrackMove();
      }
    });
    target.llTip = Utils.findRequiredViewAsType(source, R.id.view_tip, "field 'llTip'", LinearLayout.class);
    target.llLandTip = Utils.findRequiredViewAsType(source, R.id.view_tip_land, "field 'llLandTip'", LinearLayout.class);
    target.customControllerViewLand = Utils.findRequiredViewAsType(source, R.id.ccv_content_land, "field 'customControllerViewLand'", CustomControllerView.class);
    target.tvWakeup = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvWakeup'", TextView.class);
    // noZoom and zoomView are plain View fields with no listener, found at re_content_three and
    // re_content_four respectively.
    target.noZoom = Utils.findRequiredView(source, R.id.re_content_three, "field 'noZoom'");
    target.zoomView = Utils.findRequiredView(source, R.id.re_content_four, "field 'zoomView'");
    target.tvZoomInN = Utils.findRequiredViewAsType(source, R.id.tv_zoom_in_n, "field 'tvZoomInN'", TextView.class);
    target.tvZoomIn = Utils.findRequiredViewAsType(source, R.id.tv_zoom_in, "field 'tvZoomIn'", TextView.class);
    target.tvZoomOutN = Utils.findRequiredViewAsType(source, R.id.tv_zoom_out_n, "field 'tvZoomOutN'", TextView.class);
    target.tvZoomOut = Utils.findRequiredViewAsType(source, R.id.tv_zoom_out, "field 'tvZoomOut'", TextView.class);
    target.tvZoomBig = Utils.findRequiredViewAsType(source, R.id.iv_scale_big, "field 'tvZoomBig'", TextView.class);
    target.tvZoomSmall = Utils.findRequiredViewAsType(source, R.id.iv_scale_small, "field 'tvZoomSmall'", TextView.class);
    // This switch's checked change calls set3DClick(CompoundButton, boolean). A click on
    // fl_ico_land_remote_3d, further down, calls modelChangeLand() instead.
    view = Utils.findRequiredView(source, R.id.ico_land_remote_3d, "field 'sbRocket' and method 'set3DClick'");
    target.sbRocket = Utils.castView(view, R.id.ico_land_remote_3d, "field 'sbRocket'", SwitchButton.class);
    view7f0901b1 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.set3DClick(p0, p1);
      }
    });
    target.viewRecharge = Utils.findRequiredView(source, R.id.ll_recharge, "field 'viewRecharge'");
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_show_recharge, "field 'tvRecharge'", TextView.class);
    target.customImageView = Utils.findRequiredViewAsType(source, R.id.iv_speak_single, "field 'customImageView'", CustomImageView.class);
    target.cameraSwithc = Utils.findRequiredView(source, R.id.view_camera_switch, "field 'cameraSwithc'");
    // sbCamraFlag is a SwitchButton field with no listener here, so any reaction to its state must
    // be wired elsewhere.
    target.sbCamraFlag = Utils.findRequiredViewAsType(source, R.id.sb_content, "field 'sbCamraFlag'", SwitchButton.class);
    target.cvvVoiceSingle = Utils.findRequiredViewAsType(source, R.id.cuv_content_single, "field 'cvvVoiceSingle'", CustomVoiceView.class);
    target.cvvVoiceSingleHorizontal = Utils.findRequiredViewAsType(source, R.id.cuv_content_land_horizontal, "field 'cvvVoiceSingleHorizontal'", CustomVoiceView.class);
    target.civSpeekHorizontal = Utils.findRequiredViewAsType(source, R.id.iv_speak_single_horizontal, "field 'civSpeekHorizontal'", CustomImageView.class);
    target.tvSpeek = Utils.findRequiredViewAsType(source, R.id.tv_speek, "field 'tvSpeek'", TextView.class);
    target.stopCruise = Utils.findRequiredView(source, R.id.ll_stop_cruise, "field 'stopCruise'");
    // toSettings() is reached from this view (field ivLandSetting) and from right_ico_new, which
    // has no activity field.
    view = Utils.findRequiredView(source, R.id.ico_land_set, "field 'ivLandSetting' and method 'toSettings'");
    target.ivLandSetting = Utils.castView(view, R.id.ico_land_set, "field 'ivLandSetting'", ImageView.class);
    view7f0901b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSettings();
      }
    });
    // tvCameraTitle is kept as a plain View even though its id names a text view, because
    // findRequiredView is used without a type.
    target.viewLandRocket = Utils.findRequiredView(source, R.id.horizontal_rocker_panel, "field 'viewLandRocket'");
    target.tvCameraTitle = Utils.findRequiredView(source, R.id.tv_camera_title, "field 'tvCameraTitle'");
    // This field is typed View, so the looked-up view is assigned directly, with no castView call.
    view = Utils.findRequiredView(source, R.id.ll_ico_reset, "field 'viewReset' and method 'rockerReset'");
    target.viewReset = view;
    view7f090286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rockerReset();
      }
    });
    // rockerReset() is bound to two views, ll_ico_reset and fl_land_ico_reset, and both are also
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.fl_land_ico_reset, "field 'viewResetLand' and method 'rockerReset'");
    target.viewResetLand = view;
    view7f090176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rockerReset();
      }
    });
    // From here on, views are bound only for a method and have no activity field. The private
    // field in this class is the only reference kept to each one.
    view = Utils.findRequiredView(source, R.id.right_ico_new, "method 'toSettings'");
    view7f0903c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSettings();
      }
    });
    // onBack(View) is bound to ico_back_new and ico_land_back. Both pass the clicked view, so the
    // method can tell them apart.
    view = Utils.findRequiredView(source, R.id.ico_back_new, "method 'onBack'");
    view7f0901aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ico_land_back, "method 'onBack'");
    view7f0901ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    // A click on this id calls voiceClickLand(). It is a separate path from the checked-change
    // listener on tb_horizontal_voice, and the two can both fire for one user action only if the
    // views overlap.
    view = Utils.findRequiredView(source, R.id.fl_horizontal_voice, "method 'voiceClickLand'");
    view7f090171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voiceClickLand();
      }
    });
    // playHistory() is bound to ll_ico_history and fl_land_ico_history and receives no argument.
    view = Utils.findRequiredView(source, R.id.ll_ico_history, "method 'playHistory'");
    view7f090285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_land_ico_history, "method 'playHistory'");
    view7f090175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playHistory();
      }
    });
    // onStartSpeak() has a single trigger, ll_ico_speek.
    view = Utils.findRequiredView(source, R.id.ll_ico_speek, "method 'onStartSpeak'");
    view7f090287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartSpeak();
      }
    });
    // micLand() is the click path for fl_tb_horizontal_mic, separate from showLandMicView, which
    // is driven by the tb_horizontal_mic switch's checked state.
    view = Utils.findRequiredView(source, R.id.fl_tb_horizontal_mic, "method 'micLand'");
    view7f090177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.micLand();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ico_yt, "method 'onClickYt'");
    view7f090289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickYt();
      }
    });
    // onCloseRockerPanelClicked() has one trigger, rocker_panel_close.
    view = Utils.findRequiredView(source, R.id.rocker_panel_close, "method 'onCloseRockerPanelClicked'");
    view7f0903d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseRockerPanelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_ico_land_shot, "method 'screenshot'");
    view7f090173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screenshot(p0);
      }
    });
    // This is the third view that calls screenshot(View).
    view = Utils.findRequiredView(source, R.id.rl_snapshot, "method 'screenshot'");
    view7f0903cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screenshot(p0);
      }
    });
    // screenVedio() is bound to rl_vedio and fl_ico_land_video, and takes no argument.
    view = Utils.findRequiredView(source, R.id.rl_vedio, "method 'screenVedio'");
    view7f0903d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screenVedio();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_ico_land_video, "method 'screenVedio'");
    view7f090174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screenVedio();
      }
    });
    // land_hd and land_sd are among the seven views that call changeHdSd().
    view = Utils.findRequiredView(source, R.id.land_hd, "method 'changeHdSd'");
    view7f09024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHdSd();
      }
    });
    view = Utils.findRequiredView(source, R.id.land_sd, "method 'changeHdSd'");
    view7f09024d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHdSd();
      }
    });
    // voice_container is the seventh view that calls changeHdSd().
    view = Utils.findRequiredView(source, R.id.voice_container, "method 'changeHdSd'");
    view7f0905bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHdSd();
      }
    });
    // iv_speak_close calls speakClose(). iv_speak_close_single and iv_single_close_horizontal both
    // call speakSingleClose(), and land_speak_close_new calls onLandSpeakClose().
    view = Utils.findRequiredView(source, R.id.iv_speak_close, "method 'speakClose'");
    view7f090233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speakClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speak_close_single, "method 'speakSingleClose'");
    view7f090234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speakSingleClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_single_close_horizontal, "method 'speakSingleClose'");
    view7f090231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speakSingleClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.land_speak_close_new, "method 'onLandSpeakClose'");
    view7f09024e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLandSpeakClose();
      }
    });
    // Paired views follow: tv_collect and tv_collect_three call rockerCollect(), tv_look and
    // tv_look_land call look(), tv_close and tv_close_land call closeTip(), and tv_shared and
    // tv_shared_land call shared().
    view = Utils.findRequiredView(source, R.id.tv_collect, "method 'rockerCollect'");
    view7f0904cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rockerCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect_three, "method 'rockerCollect'");
    view7f0904ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rockerCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "method 'look'");
    view7f090511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.look();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_land, "method 'look'");
    view7f090512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.look();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'closeTip'");
    view7f0904ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeTip();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_land, "method 'closeTip'");
    view7f0904cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeTip();
      }
    });
    // modelChangeLand() is the click path for this container. The nearby ico_land_remote_3d switch
    // reports its state through set3DClick.
    view = Utils.findRequiredView(source, R.id.fl_ico_land_remote_3d, "method 'modelChangeLand'");
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modelChangeLand();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shared, "method 'shared'");
    view7f09053f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shared();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shared_land, "method 'shared'");
    view7f090540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shared();
      }
    });
    // closeReCharge() and stopCriseView() each have a single trigger view.
    view = Utils.findRequiredView(source, R.id.tv_recharge_close, "method 'closeReCharge'");
    view7f090530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeReCharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stop_content, "method 'stopCriseView'");
    view7f0902a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopCriseView();
      }
    });
  }

  /**
   * Must be called at most once, after the constructor has succeeded. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the fields are cleared, while the
    // activity stays reachable for the assignments below.
    HiseexPlayerVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails at the null check instead of clearing again.
    this.target = null;

    // Only the activity fields the constructor assigned are nulled. Activity code that reads them
    // after unbind() gets null.
    target.tvTitle = null;
    target.tvLandTitle = null;
    target.slowHorizontalScrollView = null;
    target.llScrollView = null;
    target.viewBar = null;
    target.hiseexVideoContainer = null;
    target.saveSnapShot = null;
    target.ivSpeek = null;
    target.hsaveSnapShot = null;
    target.fullscreen = null;
    target.zoomScreen = null;
    target.llVoice = null;
    target.ivVoice = null;
    target.htbMic = null;
    target.ivYt = null;
    target.htbVoice = null;
    target.horizontalSpeakPanel = null;
    target.horizontalSpeakPanelSingle = null;
    target.mLandRockerMenu = null;
    target.llRest = null;
    target.mQuickMenuSwitcher = null;
    target.hdsdFliper = null;
    target.landHdSdFliper = null;
    target.hdsdText = null;
    target.customControllerView = null;
    target.root = null;
    target.hdItem = null;
    target.sdItem = null;
    target.vsSpeak = null;
    target.tvCount = null;
    target.tvCountLand = null;
    target.rlTitleContent = null;
    target.ivVideo = null;
    target.tvVideo = null;
    target.tvYuntai = null;
    target.ivLandVideo = null;
    target.iv4GstatusLand = null;
    target.cvvContent = null;
    target.cvvContentLand = null;
    target.tvReset = null;
    target.tvRestFour = null;
    target.llTip = null;
    target.llLandTip = null;
    target.customControllerViewLand = null;
    target.tvWakeup = null;
    target.noZoom = null;
    target.zoomView = null;
    target.tvZoomInN = null;
    target.tvZoomIn = null;
    target.tvZoomOutN = null;
    target.tvZoomOut = null;
    target.tvZoomBig = null;
    target.tvZoomSmall = null;
    target.sbRocket = null;
    target.viewRecharge = null;
    target.tvRecharge = null;
    target.customImageView = null;
    target.cameraSwithc = null;
    target.sbCamraFlag = null;
    target.cvvVoiceSingle = null;
    target.cvvVoiceSingleHorizontal = null;
    target.civSpeekHorizontal = null;
    target.tvSpeek = null;
    target.stopCruise = null;
    target.ivLandSetting = null;
    target.viewLandRocket = null;
    target.tvCameraTitle = null;
    target.viewReset = null;
    target.viewResetLand = null;

    // Each listener is detached before its reference is dropped, so a later click on a view that
    // outlives the binding no longer calls into the activity.
    view7f0903ec.setOnClickListener(null);
    view7f0903ec = null;
    view7f090181.setOnClickListener(null);
    view7f090181 = null;
    view7f090288.setOnClickListener(null);
    view7f090288 = null;
    ((CompoundButton) view7f090463).setOnCheckedChangeListener(null);
    view7f090463 = null;
    ((CompoundButton) view7f090464).setOnCheckedChangeListener(null);
    view7f090464 = null;
    view7f090190.setOnClickListener(null);
    view7f090190 = null;
    view7f09024b.setOnClickListener(null);
    view7f09024b = null;
    view7f09018f.setOnClickListener(null);
    view7f09018f = null;
    view7f0903f2.setOnClickListener(null);
    view7f0903f2 = null;
    view7f090569.setOnClickListener(null);
    view7f090569 = null;
    view7f09056a.setOnClickListener(null);
    view7f09056a = null;
    ((CompoundButton) view7f0901b1).setOnCheckedChangeListener(null);
    view7f0901b1 = null;
    view7f0901b3.setOnClickListener(null);
    view7f0901b3 = null;
    view7f090286.setOnClickListener(null);
    view7f090286 = null;
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
    view7f0903c4.setOnClickListener(null);
    view7f0903c4 = null;
    view7f0901aa.setOnClickListener(null);
    view7f0901aa = null;
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f090171.setOnClickListener(null);
    view7f090171 = null;
    view7f090285.setOnClickListener(null);
    view7f090285 = null;
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
    view7f090287.setOnClickListener(null);
    view7f090287 = null;
    view7f090177.setOnClickListener(null);
    view7f090177 = null;
    view7f090289.setOnClickListener(null);
    view7f090289 = null;
    view7f0903d1.setOnClickListener(null);
    view7f0903d1 = null;
    view7f090173.setOnClickListener(null);
    view7f090173 = null;
    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;
    view7f0903d0.setOnClickListener(null);
    view7f0903d0 = null;
    view7f090174.setOnClickListener(null);
    view7f090174 = null;
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
    view7f09024d.setOnClickListener(null);
    view7f09024d = null;
    view7f0905bb.setOnClickListener(null);
    view7f0905bb = null;
    view7f090233.setOnClickListener(null);
    view7f090233 = null;
    view7f090234.setOnClickListener(null);
    view7f090234 = null;
    view7f090231.setOnClickListener(null);
    view7f090231 = null;
    view7f09024e.setOnClickListener(null);
    view7f09024e = null;
    view7f0904cd.setOnClickListener(null);
    view7f0904cd = null;
    view7f0904ce.setOnClickListener(null);
    view7f0904ce = null;
    view7f090511.setOnClickListener(null);
    view7f090511 = null;
    view7f090512.setOnClickListener(null);
    view7f090512 = null;
    view7f0904ca.setOnClickListener(null);
    view7f0904ca = null;
    view7f0904cb.setOnClickListener(null);
    view7f0904cb = null;
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
    view7f09053f.setOnClickListener(null);
    view7f09053f = null;
    view7f090540.setOnClickListener(null);
    view7f090540 = null;
    view7f090530.setOnClickListener(null);
    view7f090530 = null;
    // Last pair. After this, the binding holds no references to the activity or to any of its
    // views.
    view7f0902a7.setOnClickListener(null);
    view7f0902a7 = null;
  }
}
