/*
 * Binds the views of GunHiseexPlayerVideoActivity's layout to the activity's fields and routes
 * their clicks and checked-state changes to the activity's handler methods, then undoes both in
 * unbind. The two-argument constructor looks every id up under one source view in a single pass.
 * Plain lookups are written straight into the activity. Views that fire a handler are also kept in
 * a private field of this class, because unbind needs them to detach the listener. Construction
 * must follow the layout being in place, and unbind may run at most once. After it, the activity's
 * bound fields are null and no bound view calls back into the activity.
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
import com.hk.garbelix.widget.view.GunHiseexVideoContainer;
import com.hk.garbelix.widget.view.SlowHorizontalScrollView;
import com.hk.garbelix.widget.view.SwitchButton;

/**
 * {@link GunHiseexPlayerVideoActivity} 的 ButterKnife Viewbinder.
 */
public class GunHiseexPlayerVideoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind. Its being null is the only sign that the
     * bindings are already cleared, and unbind checks exactly that.
     */
    private GunHiseexPlayerVideoActivity target;
    /**
     * Each View field from here down holds one view that got a listener in the constructor. It is
     * kept only so unbind can detach that listener and then drop the reference. No other code in
     * this class reads these fields.
     */
    private View screenshotView;
    private View fullscreenView;
    private View voiceView;
    private View horizontalVoiceView;
    private View hdSdView;
    private View hdSdLandView;
    private View landRemote3dView;
    private View landSetView;
    private View rightSetView;
    private View landInnerView;
    private View landCtrlView;
    private View trackMoveThreeView;
    private View trackMoveView;
    private View rlSnapshotView;
    private View videoLayoutView;
    private View historyLayoutView;
    private View rightNewView;
    private View rightNewGunView;
    private View backNewView;
    private View landBackView;
    private View backNewGunView;
    private View horizontalVoiceFrameView;
    private View landHistoryFrameView;
    private View rockerPanelCloseView;
    private View landShotFrameView;
    private View landVideoFrameView;
    private View landHdView;
    private View landSdView;
    private View speakCloseView;
    private View speakSingleCloseView;
    private View singleCloseHorizontalView;
    private View landSpeakCloseView;
    private View collectView;
    private View collectThreeView;
    private View lookView;
    private View lookLandView;
    private View closeTipView;
    private View closeTipLandView;
    private View landRemote3dFrameView;
    private View sharedView;
    private View sharedLandView;
    private View rechargeCloseView;
    private View stopContentView;
    private View rightSetGunView;
    private View gunKnowsView;

    /**
     * Searches the whole window by using its decor view as the root. Call it only after the
     * activity's content view is set, or the required lookups below fail.
     */
    public GunHiseexPlayerVideoActivity_ViewBinding(GunHiseexPlayerVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required. ButterKnife's Utils throws IllegalStateException when an id
     * is missing under source or the view is not the requested type, and the quoted text names the
     * field or method in that message. So each id, including the land_ and horizontal ones, must
     * exist in whatever layout was inflated, even if the view is hidden.
     */
    public GunHiseexPlayerVideoActivity_ViewBinding(GunHiseexPlayerVideoActivity target, View source) {
        this.target = target;
        // Reused for each view that gets a listener. It holds the raw lookup, is cast for the
        // activity field if there is one, and is copied into the matching private field before the
        // listener is attached.
        View view;

        // Plain fields are assigned directly into the activity, so those members must not be
        // private. The activity can rely on them as soon as this constructor returns.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_video, "field 'tvTitle'", TextView.class);
        target.tvLandTitle = Utils.findRequiredViewAsType(source, R.id.ico_land_title, "field 'tvLandTitle'", TextView.class);
        target.slowHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.progress_hs, "field 'slowHorizontalScrollView'", SlowHorizontalScrollView.class);
        target.llScrollView = Utils.findRequiredViewAsType(source, R.id.ll_scroll_bar, "field 'llScrollView'", LinearLayout.class);
        target.viewBar = Utils.findRequiredView(source, R.id.view_scroll, "field 'viewBar'");
        target.hiseexVideoContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'hiseexVideoContainer'", GunHiseexVideoContainer.class);
        // The view is found once as a plain View, which is what the listener needs. It is then
        // cast separately for the typed field, so a type mismatch is reported under the field's
        // name.
        view = Utils.findRequiredView(source, R.id.screenshot, "field 'saveSnapShot' and method 'screenshot'");
        target.saveSnapShot = Utils.castView(view, R.id.screenshot, "field 'saveSnapShot'", ImageView.class);
        screenshotView = view;
        // doClick calls through the constructor's target parameter, not this.target. Clearing
        // this.target in unbind therefore does not silence the listener, which is why unbind also
        // sets every listener to null.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on because screenshot is also reached from
                // rl_screenshot and ico_land_shot. This argument is the only way the handler can
                // tell the three apart.
                target.screenshot(v);
            }
        });
        // findRequiredView makes no cast, so tvScreenShot, llSpeek, viewBar and the other untyped
        // fields must be declared so that a plain View can be assigned to them.
        target.tvScreenShot = Utils.findRequiredView(source, R.id.tv_screenshot, "field 'tvScreenShot'");
        target.ivSpeek = Utils.findRequiredViewAsType(source, R.id.ico_speek, "field 'ivSpeek'", ImageView.class);
        target.llSpeek = Utils.findRequiredView(source, R.id.ll_ico_speek, "field 'llSpeek'");
        // ico_land_shot is bound twice. Here it is only the hsaveSnapShot field, and further down
        // a second lookup of the same id attaches the screenshot handler. Both refer to the same
        // view.
        target.hsaveSnapShot = Utils.findRequiredViewAsType(source, R.id.ico_land_shot, "field 'hsaveSnapShot'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fullscreen, "field 'fullscreen' and method 'onFullscreen'");
        target.fullscreen = Utils.castView(view, R.id.fullscreen, "field 'fullscreen'", ImageView.class);
        fullscreenView = view;
        // Each click listener is ButterKnife's DebouncingOnClickListener. It drops a click that
        // arrives before its re-enable, posted to the main thread, has run. That flag is shared
        // across these listeners, so two fast taps on different controls may run only the first
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFullscreen(v);
            }
        });
        target.zoomScreen = Utils.findRequiredViewAsType(source, R.id.iv_zoom, "field 'zoomScreen'", ImageView.class);
        // changeVoice is overloaded. This click calls the no-argument form, while the
        // tb_horizontal_voice switch below calls the form that takes the button and its new
        // checked state.
        view = Utils.findRequiredView(source, R.id.ico_voice, "field 'ivVoice' and method 'changeVoice'");
        target.ivVoice = Utils.castView(view, R.id.ico_voice, "field 'ivVoice'", ImageView.class);
        voiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeVoice();
            }
        });
        target.htbMic = Utils.findRequiredViewAsType(source, R.id.tb_horizontal_mic, "field 'htbMic'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tb_horizontal_voice, "field 'htbVoice' and method 'changeVoice'");
        // castView checks that the view is a SwitchButton. The CompoundButton cast before the
        // listener then relies on SwitchButton being a CompoundButton, or it throws
        // ClassCastException.
        target.htbVoice = Utils.castView(view, R.id.tb_horizontal_voice, "field 'htbVoice'", SwitchButton.class);
        horizontalVoiceView = view;
        ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Receives the switch and its new checked state, so the handler can read isChecked
                // instead of querying htbVoice again.
                target.changeVoice(buttonView, isChecked);
            }
        });
        target.horizontalSpeakPanel = Utils.findRequiredViewAsType(source, R.id.horizontal_speak_panel, "field 'horizontalSpeakPanel'", RelativeLayout.class);
        target.horizontalSpeakPanelSingle = Utils.findRequiredViewAsType(source, R.id.horizontal_speak_panel_single, "field 'horizontalSpeakPanelSingle'", RelativeLayout.class);
        target.mQuickMenuSwitcher = Utils.findRequiredViewAsType(source, R.id.quick_menu_switcher, "field 'mQuickMenuSwitcher'", ViewSwitcher.class);
        target.landHdSdFliper = Utils.findRequiredViewAsType(source, R.id.land_hd_sd, "field 'landHdSdFliper'", ViewFlipper.class);
        // changeHdSd takes no argument and is reached from four views: hd_sd_tv, hd_sd_tv_land,
        // land_hd and land_sd. It cannot tell which one was tapped, so any choice it makes must
        // come from state the activity holds.
        view = Utils.findRequiredView(source, R.id.hd_sd_tv, "field 'hdsdText' and method 'changeHdSd'");
        target.hdsdText = Utils.castView(view, R.id.hd_sd_tv, "field 'hdsdText'", TextView.class);
        hdSdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeHdSd();
            }
        });
        // Same handler as hd_sd_tv. Only the stored view differs: hdSdLandView is kept so unbind
        // can detach this second listener too.
        view = Utils.findRequiredView(source, R.id.hd_sd_tv_land, "field 'hdsdTextLand' and method 'changeHdSd'");
        target.hdsdTextLand = Utils.castView(view, R.id.hd_sd_tv_land, "field 'hdsdTextLand'", TextView.class);
        hdSdLandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeHdSd();
            }
        });
        target.customControllerView = Utils.findRequiredViewAsType(source, R.id.ccv_content, "field 'customControllerView'", CustomControllerView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
        target.vsSpeak = Utils.findRequiredViewAsType(source, R.id.sw_speak, "field 'vsSpeak'", ViewSwitcher.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.speak_tips_count, "field 'tvCount'", TextView.class);
        target.tvCountLand = Utils.findRequiredViewAsType(source, R.id.speak_tips_count_land, "field 'tvCountLand'", TextView.class);
        target.rlTitleContent = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'rlTitleContent'", RelativeLayout.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
        target.ivLandVideo = Utils.findRequiredViewAsType(source, R.id.ico_land_video, "field 'ivLandVideo'", ImageView.class);
        target.iv4GstatusLand = Utils.findRequiredViewAsType(source, R.id.iv_4g_status_land, "field 'iv4GstatusLand'", ImageView.class);
        target.cvvContent = Utils.findRequiredViewAsType(source, R.id.cuv_content, "field 'cvvContent'", CustomVoiceView.class);
        target.cvvContentLand = Utils.findRequiredViewAsType(source, R.id.cuv_content_land, "field 'cvvContentLand'", CustomVoiceView.class);
        target.llTip = Utils.findRequiredViewAsType(source, R.id.view_tip, "field 'llTip'", LinearLayout.class);
        target.llLandTip = Utils.findRequiredViewAsType(source, R.id.view_tip_land, "field 'llLandTip'", LinearLayout.class);
        target.customControllerViewLand = Utils.findRequiredViewAsType(source, R.id.ccv_content_land, "field 'customControllerViewLand'", CustomControllerView.class);
        target.tvWakeup = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvWakeup'", TextView.class);
        target.noZoom = Utils.findRequiredView(source, R.id.re_content_three, "field 'noZoom'");
        target.zoomView = Utils.findRequiredView(source, R.id.re_content_four, "field 'zoomView'");
        target.tvZoomInN = Utils.findRequiredViewAsType(source, R.id.tv_zoom_in_n, "field 'tvZoomInN'", TextView.class);
        target.tvZoomIn = Utils.findRequiredViewAsType(source, R.id.tv_zoom_in, "field 'tvZoomIn'", TextView.class);
        target.tvZoomOutN = Utils.findRequiredViewAsType(source, R.id.tv_zoom_out_n, "field 'tvZoomOutN'", TextView.class);
        target.tvZoomOut = Utils.findRequiredViewAsType(source, R.id.tv_zoom_out, "field 'tvZoomOut'", TextView.class);
        // Like htbVoice, set3DClick fires on every checked-state change, from a tap or from code,
        // with no debouncing. The surrounding frame rl_3dLand has its own click
        // handler, modelChangeLand.
        view = Utils.findRequiredView(source, R.id.ico_land_remote_3d, "field 'sbRocket' and method 'set3DClick'");
        // Like htbVoice, the view must be a SwitchButton for castView and a CompoundButton for the
        // listener cast that follows.
        target.sbRocket = Utils.castView(view, R.id.ico_land_remote_3d, "field 'sbRocket'", SwitchButton.class);
        landRemote3dView = view;
        ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.set3DClick(buttonView, isChecked);
            }
        });
        target.viewRecharge = Utils.findRequiredView(source, R.id.ll_recharge, "field 'viewRecharge'");
        target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_show_recharge, "field 'tvRecharge'", TextView.class);
        target.customImageView = Utils.findRequiredViewAsType(source, R.id.iv_speak_single, "field 'customImageView'", CustomImageView.class);
        target.cameraSwithc = Utils.findRequiredView(source, R.id.view_camera_switch, "field 'cameraSwithc'");
        // Unlike htbVoice and sbRocket, sbCamraFlag and its gun counterpart further down get no
        // listener here. Any reaction to toggling them must be wired up by the activity itself.
        target.sbCamraFlag = Utils.findRequiredViewAsType(source, R.id.sb_content, "field 'sbCamraFlag'", SwitchButton.class);
        target.cvvVoiceSingle = Utils.findRequiredViewAsType(source, R.id.cuv_content_single, "field 'cvvVoiceSingle'", CustomVoiceView.class);
        target.cvvVoiceSingleGun = Utils.findRequiredViewAsType(source, R.id.cuv_content_single_gun, "field 'cvvVoiceSingleGun'", CustomVoiceView.class);
        target.cvvVoiceSingleHorizontal = Utils.findRequiredViewAsType(source, R.id.cuv_content_land_horizontal, "field 'cvvVoiceSingleHorizontal'", CustomVoiceView.class);
        target.cvvVoiceSingleHorizontalGun = Utils.findRequiredViewAsType(source, R.id.cuv_content_land_horizontal_gun, "field 'cvvVoiceSingleHorizontalGun'", CustomVoiceView.class);
        target.civSpeekHorizontal = Utils.findRequiredViewAsType(source, R.id.iv_speak_single_horizontal, "field 'civSpeekHorizontal'", CustomImageView.class);
        target.tvSpeek = Utils.findRequiredViewAsType(source, R.id.tv_speek, "field 'tvSpeek'", TextView.class);
        target.stopCruise = Utils.findRequiredView(source, R.id.ll_stop_cruise, "field 'stopCruise'");
        target.ivLandSetting = Utils.findRequiredViewAsType(source, R.id.ico_land_set, "field 'ivLandSetting'", ImageView.class);
        // This lookup only attaches toSettings, and ico_set_video gets no activity field. It is
        // stored as landSetView, while ico_land_set on the line above is bound only as the
        // ivLandSetting field.
        view = Utils.findRequiredView(source, R.id.ico_set_video, "method 'toSettings'");
        landSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toSettings();
            }
        });
        target.viewLandRocket = Utils.findRequiredView(source, R.id.horizontal_rocker_panel, "field 'viewLandRocket'");
        target.tvCameraTitle = Utils.findRequiredView(source, R.id.tv_camera_title, "field 'tvCameraTitle'");
        target.tvZoomBig = Utils.findRequiredViewAsType(source, R.id.iv_scale_big, "field 'tvZoomBig'", TextView.class);
        target.tvZoomSmall = Utils.findRequiredViewAsType(source, R.id.iv_scale_small, "field 'tvZoomSmall'", TextView.class);
        target.tvZoomBigGun = Utils.findRequiredViewAsType(source, R.id.iv_scale_big_gun, "field 'tvZoomBigGun'", ImageView.class);
        target.tvZoomSmallGun = Utils.findRequiredViewAsType(source, R.id.iv_scale_small_gun, "field 'tvZoomSmallGun'", ImageView.class);
        target.ivScreenModel = Utils.findRequiredViewAsType(source, R.id.right_ico_set, "field 'ivScreenModel'", ImageView.class);
        // showScreenMode is bound here to tb_show_land_screen and again near the end to
        // ico_show_screen_mode_land. right_ico_set above is only the ivScreenModel field.
        view = Utils.findRequiredView(source, R.id.tb_show_land_screen, "method 'showScreenMode'");
        rightSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showScreenMode();
            }
        });
        target.tvTitleGun = Utils.findRequiredViewAsType(source, R.id.tv_title_video_gun, "field 'tvTitleGun'", TextView.class);
        target.loadView = Utils.findRequiredView(source, R.id.loading_view_gun, "field 'loadView'");
        target.cameraSwithcGun = Utils.findRequiredView(source, R.id.view_camera_switch_gun, "field 'cameraSwithcGun'");
        target.sbCamraFlagGun = Utils.findRequiredViewAsType(source, R.id.sb_content_gun, "field 'sbCamraFlagGun'", SwitchButton.class);
        target.tvCameraTitleGun = Utils.findRequiredView(source, R.id.tv_camera_title_gun, "field 'tvCameraTitleGun'");
        target.viewOfflineGun = Utils.findRequiredView(source, R.id.re_disconnt_line_gun, "field 'viewOfflineGun'");
        target.viewKonwsTip = Utils.findRequiredView(source, R.id.view_gun_ball_tip, "field 'viewKonwsTip'");
        // ico_land_inner and ico_land_ctrl below are each both an ImageView field and a click
        // trigger. Their handlers, setSingView and setCtrl, take no argument.
        view = Utils.findRequiredView(source, R.id.ico_land_inner, "field 'viewInner' and method 'setSingView'");
        target.viewInner = Utils.castView(view, R.id.ico_land_inner, "field 'viewInner'", ImageView.class);
        landInnerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setSingView();
            }
        });
        view = Utils.findRequiredView(source, R.id.ico_land_ctrl, "field 'viewCtrl' and method 'setCtrl'");
        target.viewCtrl = Utils.castView(view, R.id.ico_land_ctrl, "field 'viewCtrl'", ImageView.class);
        landCtrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCtrl();
            }
        });
        // showTrackMove is reached from tv_track_move_three and tv_track_move. Each is also kept
        // as a TextView field, tvRestFour and tvReset, and the handler gets no argument to tell
        // them apart.
        view = Utils.findRequiredView(source, R.id.tv_track_move_three, "field 'tvRestFour' and method 'showTrackMove'");
        target.tvRestFour = Utils.castView(view, R.id.tv_track_move_three, "field 'tvRestFour'", TextView.class);
        trackMoveThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showTrackMove();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_track_move, "field 'tvReset' and method 'showTrackMove'");
        target.tvReset = Utils.castView(view, R.id.tv_track_move, "field 'tvReset'", TextView.class);
        trackMoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showTrackMove();
            }
        });
        target.viewZoom = Utils.findRequiredView(source, R.id.ll_zoom_land, "field 'viewZoom'");
        target.ivHistory = Utils.findRequiredViewAsType(source, R.id.ico_history, "field 'ivHistory'", ImageView.class);
        // rl_snapshot is bound only as a field. The screenshot handler on the next lookup goes to
        // rl_screenshot, a different id.
        target.snapShotkView = Utils.findRequiredView(source, R.id.rl_snapshot, "field 'snapShotkView'");
        view = Utils.findRequiredView(source, R.id.rl_screenshot, "method 'screenshot'");
        rlSnapshotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.screenshot(v);
            }
        });
        // rl_vedio is both the videoView field and a screenVedio trigger. No cast is made, so
        // videoView must accept a plain View. ico_land_video, further down, is the other
        // screenVedio trigger.
        view = Utils.findRequiredView(source, R.id.rl_vedio, "field 'videoView' and method 'screenVedio'");
        target.videoView = view;
        videoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.screenVedio();
            }
        });
        // playHistory runs from ll_ico_history here and from rl_history further down. ico_history
        // above is only the ivHistory field and has no listener.
        view = Utils.findRequiredView(source, R.id.ll_ico_history, "field 'historyView' and method 'playHistory'");
        target.historyView = view;
        historyLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.playHistory();
            }
        });
        target.tvhistoryView = Utils.findRequiredView(source, R.id.tv_history, "field 'tvhistoryView'");
        // From here on, views get only a handler and no activity field. toSettings is also bound
        // to ico_set_video above, so three views lead to it.
        view = Utils.findRequiredView(source, R.id.right_ico_new, "method 'toSettings'");
        rightNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toSettings();
            }
        });
        view = Utils.findRequiredView(source, R.id.top, "method 'toSettings'");
        rightNewGunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toSettings();
            }
        });
        // onBack receives the tapped view and is reached from iv_back, tb_land_voice and
        // rl_backVideo. The argument is the only way it can know which of the three was used.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        backNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tb_land_voice, "method 'onBack'");
        landBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_backVideo, "method 'onBack'");
        backNewGunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack(v);
            }
        });
        // voiceClickLand has this single trigger. The voice switch and icon bound earlier go to
        // changeVoice instead.
        view = Utils.findRequiredView(source, R.id.rl_vioceLand, "method 'voiceClickLand'");
        horizontalVoiceFrameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.voiceClickLand();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_history, "method 'playHistory'");
        landHistoryFrameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.playHistory();
            }
        });
        // onCloseRockerPanelClicked is attached only to ll_close_info_panel. The panel it closes
        // is not otherwise referenced in this class.
        view = Utils.findRequiredView(source, R.id.ll_close_info_panel, "method 'onCloseRockerPanelClicked'");
        rockerPanelCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseRockerPanelClicked();
            }
        });
        // Second lookup of ico_land_shot, whose hsaveSnapShot field was set earlier. This one only
        // adds the screenshot listener, kept as landShotFrameView, and passes the view on like the
        // other two screenshot triggers.
        view = Utils.findRequiredView(source, R.id.ico_land_shot, "method 'screenshot'");
        landShotFrameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.screenshot(v);
            }
        });
        // The same double binding applies to ico_land_video. The ivLandVideo field was assigned
        // earlier, and this lookup only adds screenVedio.
        view = Utils.findRequiredView(source, R.id.ico_land_video, "method 'screenVedio'");
        landVideoFrameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.screenVedio();
            }
        });
        // land_hd and land_sd are the third and fourth changeHdSd triggers. They do not call
        // separate handlers for each quality.
        view = Utils.findRequiredView(source, R.id.land_hd, "method 'changeHdSd'");
        landHdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeHdSd();
            }
        });
        view = Utils.findRequiredView(source, R.id.land_sd, "method 'changeHdSd'");
        landSdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeHdSd();
            }
        });
        // Three handlers close the talk panels. ico_land_close_talk calls speakClose,
        // ico_close_talk_single and ico_land_close_talk_single share speakSingleClose, and
        // ll_land_speak_close calls onLandSpeakClose.
        view = Utils.findRequiredView(source, R.id.ico_land_close_talk, "method 'speakClose'");
        speakCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.speakClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.ico_close_talk_single, "method 'speakSingleClose'");
        speakSingleCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.speakSingleClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.ico_land_close_talk_single, "method 'speakSingleClose'");
        singleCloseHorizontalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.speakSingleClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_land_speak_close, "method 'onLandSpeakClose'");
        landSpeakCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLandSpeakClose();
            }
        });
        // rockerCollect is bound to rl_restore and ico_progress, with no argument to tell the two
        // apart.
        view = Utils.findRequiredView(source, R.id.rl_restore, "method 'rockerCollect'");
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rockerCollect();
            }
        });
        view = Utils.findRequiredView(source, R.id.ico_progress, "method 'rockerCollect'");
        collectThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rockerCollect();
            }
        });
        // look is reached from tv_look and ico_look, and closeTip below from ico_close and
        // ico_land_recover. Each pair shares one no-argument handler.
        view = Utils.findRequiredView(source, R.id.tv_look, "method 'look'");
        lookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.look();
            }
        });
        view = Utils.findRequiredView(source, R.id.ico_look, "method 'look'");
        lookLandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.look();
            }
        });
        view = Utils.findRequiredView(source, R.id.ico_close, "method 'closeTip'");
        closeTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeTip();
            }
        });
        view = Utils.findRequiredView(source, R.id.ico_land_recover, "method 'closeTip'");
        closeTipLandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeTip();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_3dLand, "method 'modelChangeLand'");
        landRemote3dFrameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.modelChangeLand();
            }
        });
        // shared is bound to ico_share and ico_land_share. Both call the same no-argument handler.
        view = Utils.findRequiredView(source, R.id.ico_share, "method 'shared'");
        sharedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shared();
            }
        });
        view = Utils.findRequiredView(source, R.id.ico_land_share, "method 'shared'");
        sharedLandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shared();
            }
        });
        // closeReCharge is bound to ll_tips, not to ll_recharge, which is only the viewRecharge
        // field.
        view = Utils.findRequiredView(source, R.id.ll_tips, "method 'closeReCharge'");
        rechargeCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeReCharge();
            }
        });
        // stopCriseView is bound to ico_progress_stop. ll_stop_cruise is only the stopCruise field
        // and has no listener.
        view = Utils.findRequiredView(source, R.id.ico_progress_stop, "method 'stopCriseView'");
        stopContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.stopCriseView();
            }
        });
        view = Utils.findRequiredView(source, R.id.ico_show_screen_mode_land, "method 'showScreenMode'");
        rightSetGunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showScreenMode();
            }
        });
        // gunKonws is bound to ico_land_restore. view_gun_ball_tip is only the viewKonwsTip field.
        // This is the last listener bound, so its view is also the last one detached in unbind.
        view = Utils.findRequiredView(source, R.id.ico_land_restore, "method 'gunKonws'");
        gunKnowsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gunKonws();
            }
        });
    }

    /**
     * Works in a fixed order. It copies target, nulls this.target before anything else, nulls
     * every field written into the activity, then detaches and drops every stored listener view.
     */
    @Override
    public void unbind() {
        GunHiseexPlayerVideoActivity target = this.target;
        // Calling unbind a second time throws here instead of being ignored, because the first
        // call already nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these lets the views be collected while the activity object lives on. Any
        // activity code that runs after unbind must treat these fields as null.
        target.tvTitle = null;
        target.tvLandTitle = null;
        target.slowHorizontalScrollView = null;
        target.llScrollView = null;
        target.viewBar = null;
        target.hiseexVideoContainer = null;
        target.saveSnapShot = null;
        target.tvScreenShot = null;
        target.ivSpeek = null;
        target.llSpeek = null;
        target.hsaveSnapShot = null;
        target.fullscreen = null;
        target.zoomScreen = null;
        target.ivVoice = null;
        target.htbMic = null;
        target.htbVoice = null;
        target.horizontalSpeakPanel = null;
        target.horizontalSpeakPanelSingle = null;
        target.mQuickMenuSwitcher = null;
        target.landHdSdFliper = null;
        target.hdsdText = null;
        target.hdsdTextLand = null;
        target.customControllerView = null;
        target.root = null;
        target.vsSpeak = null;
        target.tvCount = null;
        target.tvCountLand = null;
        target.rlTitleContent = null;
        target.ivVideo = null;
        target.tvVideo = null;
        target.ivLandVideo = null;
        target.iv4GstatusLand = null;
        target.cvvContent = null;
        target.cvvContentLand = null;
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
        target.sbRocket = null;
        target.viewRecharge = null;
        target.tvRecharge = null;
        target.customImageView = null;
        target.cameraSwithc = null;
        target.sbCamraFlag = null;
        target.cvvVoiceSingle = null;
        target.cvvVoiceSingleGun = null;
        target.cvvVoiceSingleHorizontal = null;
        target.cvvVoiceSingleHorizontalGun = null;
        target.civSpeekHorizontal = null;
        target.tvSpeek = null;
        target.stopCruise = null;
        target.ivLandSetting = null;
        target.viewLandRocket = null;
        target.tvCameraTitle = null;
        target.tvZoomBig = null;
        target.tvZoomSmall = null;
        target.tvZoomBigGun = null;
        target.tvZoomSmallGun = null;
        target.ivScreenModel = null;
        target.tvTitleGun = null;
        target.loadView = null;
        target.cameraSwithcGun = null;
        target.sbCamraFlagGun = null;
        target.tvCameraTitleGun = null;
        target.viewOfflineGun = null;
        target.viewKonwsTip = null;
        target.viewInner = null;
        target.viewCtrl = null;
        target.tvRestFour = null;
        target.tvReset = null;
        target.viewZoom = null;
        target.ivHistory = null;
        target.snapShotkView = null;
        target.videoView = null;
        target.historyView = null;
        target.tvhistoryView = null;

        // Listeners are removed explicitly because each one still holds the activity through the
        // captured target. The views appear in the order they were bound. The two switches,
        // htbVoice's view and sbRocket's view, are cleared through the same CompoundButton cast
        // with setOnCheckedChangeListener(null), since they never had a click listener.
        screenshotView.setOnClickListener(null);
        screenshotView = null;
        fullscreenView.setOnClickListener(null);
        fullscreenView = null;
        voiceView.setOnClickListener(null);
        voiceView = null;
        ((CompoundButton)horizontalVoiceView).setOnCheckedChangeListener(null);
        horizontalVoiceView = null;
        hdSdView.setOnClickListener(null);
        hdSdView = null;
        hdSdLandView.setOnClickListener(null);
        hdSdLandView = null;
        ((CompoundButton)landRemote3dView).setOnCheckedChangeListener(null);
        landRemote3dView = null;
        landSetView.setOnClickListener(null);
        landSetView = null;
        rightSetView.setOnClickListener(null);
        rightSetView = null;
        landInnerView.setOnClickListener(null);
        landInnerView = null;
        landCtrlView.setOnClickListener(null);
        landCtrlView = null;
        trackMoveThreeView.setOnClickListener(null);
        trackMoveThreeView = null;
        trackMoveView.setOnClickListener(null);
        trackMoveView = null;
        rlSnapshotView.setOnClickListener(null);
        rlSnapshotView = null;
        videoLayoutView.setOnClickListener(null);
        videoLayoutView = null;
        historyLayoutView.setOnClickListener(null);
        historyLayoutView = null;
        rightNewView.setOnClickListener(null);
        rightNewView = null;
        rightNewGunView.setOnClickListener(null);
        rightNewGunView = null;
        backNewView.setOnClickListener(null);
        backNewView = null;
        landBackView.setOnClickListener(null);
        landBackView = null;
        backNewGunView.setOnClickListener(null);
        backNewGunView = null;
        horizontalVoiceFrameView.setOnClickListener(null);
        horizontalVoiceFrameView = null;
        landHistoryFrameView.setOnClickListener(null);
        landHistoryFrameView = null;
        rockerPanelCloseView.setOnClickListener(null);
        rockerPanelCloseView = null;
        landShotFrameView.setOnClickListener(null);
        landShotFrameView = null;
        landVideoFrameView.setOnClickListener(null);
        landVideoFrameView = null;
        landHdView.setOnClickListener(null);
        landHdView = null;
        landSdView.setOnClickListener(null);
        landSdView = null;
        speakCloseView.setOnClickListener(null);
        speakCloseView = null;
        speakSingleCloseView.setOnClickListener(null);
        speakSingleCloseView = null;
        singleCloseHorizontalView.setOnClickListener(null);
        singleCloseHorizontalView = null;
        landSpeakCloseView.setOnClickListener(null);
        landSpeakCloseView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        collectThreeView.setOnClickListener(null);
        collectThreeView = null;
        lookView.setOnClickListener(null);
        lookView = null;
        lookLandView.setOnClickListener(null);
        lookLandView = null;
        closeTipView.setOnClickListener(null);
        closeTipView = null;
        closeTipLandView.setOnClickListener(null);
        closeTipLandView = null;
        landRemote3dFrameView.setOnClickListener(null);
        landRemote3dFrameView = null;
        sharedView.setOnClickListener(null);
        sharedView = null;
        sharedLandView.setOnClickListener(null);
        sharedLandView = null;
        rechargeCloseView.setOnClickListener(null);
        rechargeCloseView = null;
        stopContentView.setOnClickListener(null);
        stopContentView = null;
        rightSetGunView.setOnClickListener(null);
        rightSetGunView = null;
        // A new listener added in the constructor needs a matching pair of lines here. Without it,
        // that listener keeps calling into the activity after unbind.
        gunKnowsView.setOnClickListener(null);
        gunKnowsView = null;
    }
}
