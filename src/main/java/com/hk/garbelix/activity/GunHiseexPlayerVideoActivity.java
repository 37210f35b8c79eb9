/*
 * Plays the live stream of one camera (`device`, supplied by the base activity) in a
 * `ZJMediaRenderView` inside `GunHiseexVideoContainer`. It switches that view between a portrait
 * layout and a full-screen landscape layout and drives the camera through `DeviceInfoUtil` and
 * `ZJViewerSdk`: rocker, drag, tap and pinch gestures for pan/tilt/zoom, zoom buttons, preset
 * points, camera on/off and a human-tracking toggle. Locally it offers snapshots, recording,
 * push-to-talk, mute and HD/SD switching. `onCreate` binds views and `initData` builds the render
 * view and opens the stream with every play control disabled. The first decoded frame enables them
 * and fetches network and data-package info. `onStart` reapplies the offline and camera-closed
 * state, and `onStop` ends talk and recording. The fields `horizontal`, `hdValue`, `isSelectVideo`
 * and the three `Disposable` timers are shared by most methods, and a `WeakHandler` carries the
 * talk counter and the 6 s auto-hide of the controls.
 */
package com.hk.garbelix.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.CruiseBean;
import com.evlevio.smarthome.viewer.bean.config.CruisePointBean;
import com.evlevio.smarthome.viewer.bean.config.I4GChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.bean.prop.MotionProp;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.account.VideoDetailActivity;
import com.hk.garbelix.activity.setting.HiseexDeviceSettingActivity;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.message.NameEvent;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.DecimalUtil;
import com.hk.garbelix.util.FileUilt;
import com.hk.garbelix.util.JsonSerializer;
import com.hk.garbelix.util.OrientationListener;
import com.hk.garbelix.util.OrientationUtil;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.util.ShotPhotoAnimation;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ThreadPoolUtils;
import com.hk.garbelix.util.TimeUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.util.ViewUtils;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.widget.dialog.PresetBottomDialog;
import com.hk.garbelix.widget.dialog.SettingBottomDialog;
import com.hk.garbelix.widget.view.CustomControllerView;
import com.hk.garbelix.widget.view.CustomImageView;
import com.hk.garbelix.widget.view.CustomItemClickListener;
import com.hk.garbelix.widget.view.CustomVoiceView;
import com.hk.garbelix.widget.view.GunHiseexVideoContainer;
import com.hk.garbelix.widget.view.SlowHorizontalScrollView;
import com.hk.garbelix.widget.view.SwitchButton;
import com.torrelia.care.viewer.preset.model.CruiseGarrisonTaskModel;
import com.torrelia.care.viewer.preset.model.CruiseScreenshotsTaskModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Also acts as the rocker callback for both the portrait and the landscape `CustomControllerView`,
 * and as the orientation listener registered with `OrientationUtil` while the camera is switched
 * on.
 */
public class GunHiseexPlayerVideoActivity extends BaseActivity implements CustomControllerView.OnEdgeChangeCallback, OrientationListener {
    @BindView(R.id.cuv_content_land_horizontal_gun)
    CustomVoiceView cvvVoiceSingleHorizontalGun;
    @BindView(R.id.cuv_content_single_gun)
    CustomVoiceView cvvVoiceSingleGun;
    @BindView(R.id.tv_title_video_gun)
    public TextView tvTitleGun;
    @BindView(R.id.iv_scale_big_gun)
    ImageView tvZoomBigGun;
    @BindView(R.id.iv_scale_small_gun)
    ImageView tvZoomSmallGun;
    @BindView(R.id.sb_content_gun)
    SwitchButton sbCamraFlagGun;
    @BindView(R.id.tv_camera_title_gun)
    View tvCameraTitleGun;
    @BindView(R.id.view_camera_switch_gun)
    View cameraSwithcGun;
    @BindView(R.id.fullscreen)
    ImageView fullscreen;
    @BindView(R.id.screenshot)
    ImageView saveSnapShot;
    @BindView(R.id.ico_land_shot)
    ImageView hsaveSnapShot;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.iv_speak_single)
    CustomImageView customImageView;
    @BindView(R.id.ico_history)
    ImageView ivHistory;
    @BindView(R.id.ll_ico_history)
    View historyView;
    @BindView(R.id.tv_history)
    View tvhistoryView;
    @BindView(R.id.ico_land_ctrl)
    ImageView viewCtrl;
    @BindView(R.id.ico_land_inner)
    ImageView viewInner;
    @BindView(R.id.cuv_content_single)
    CustomVoiceView cvvVoiceSingle;
    @BindView(R.id.cuv_content_land_horizontal)
    CustomVoiceView cvvVoiceSingleHorizontal;
    @BindView(R.id.re_content_three)
    View noZoom;
    @BindView(R.id.tb_horizontal_voice)
    SwitchButton htbVoice;
    @BindView(R.id.tb_horizontal_mic)
    ImageView htbMic;


    @BindView(R.id.tv_zoom_in_n)//竖屏对讲放大
            TextView tvZoomInN;
    @BindView(R.id.tv_zoom_out_n)//竖屏对讲缩小
            TextView tvZoomOutN;
    @BindView(R.id.tv_zoom_in)
    TextView tvZoomIn;
    @BindView(R.id.tv_zoom_out)
    TextView tvZoomOut;
    @BindView(R.id.iv_scale_big)
    TextView tvZoomBig;
    @BindView(R.id.iv_scale_small)
    TextView tvZoomSmall;
    @BindView(R.id.ico_land_remote_3d)
    SwitchButton sbRocket;
    @BindView(R.id.container)
    public GunHiseexVideoContainer hiseexVideoContainer;
    @BindView(R.id.re_disconnt_line_gun)
    View viewOfflineGun;

    @BindView(R.id.quick_menu_switcher)
    ViewSwitcher mQuickMenuSwitcher;
    @BindView(R.id.sw_speak)
    ViewSwitcher vsSpeak;
    @BindView(R.id.tv_show_recharge)
    TextView tvRecharge;
    @BindView(R.id.view_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_title_video)
    public TextView tvTitle;
    @BindView(R.id.tv_load)
    TextView tvWakeup;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.cuv_content)
    CustomVoiceView cvvContent;
    @BindView(R.id.cuv_content_land)
    CustomVoiceView cvvContentLand;
    @BindView(R.id.ccv_content)
    public CustomControllerView customControllerView;
    @BindView(R.id.ccv_content_land)
    CustomControllerView customControllerViewLand;
    @BindView(R.id.speak_tips_count)
    TextView tvCount;
    @BindView(R.id.speak_tips_count_land)
    TextView tvCountLand;
    @BindView(R.id.tv_speek)
    TextView tvSpeek;
    @BindView(R.id.ico_speek)
    ImageView ivSpeek;
    @BindView(R.id.rl_vedio)
    View videoView;
    @BindView(R.id.ico_voice)
    ImageView ivVoice;
    @BindView(R.id.ico_land_title)
    public TextView tvLandTitle;
    @BindView(R.id.titlebar)
    RelativeLayout rlTitleContent;
    @BindView(R.id.view_tip_land)
    LinearLayout llLandTip;
    @BindView(R.id.iv_zoom)
    ImageView zoomScreen;
    @BindView(R.id.iv_4g_status_land)
    ImageView iv4GstatusLand;
    /**
     * True only between `setHorizontalStyle` and `setVerticalStyle`. Gestures, tips, control
     * hiding and the width/height swap in `setReslution` all branch on it, so it must be set
     * before `setReslution` runs.
     */
    private boolean horizontal = false;
    @BindView(R.id.ico_land_set)
    ImageView ivLandSetting;
    /**
     * Subscription of the one-second recording timer started by `startRecord`. It is disposed and
     * nulled whenever recording stops and in `onDestroy`.
     */
    private Disposable disposable;
    /**
     * Two-second poll started when the preset dialog reports a running cruise. `stopCruise`
     * disposes it and hides the stop-cruise panel, which also blocks the back key while it is
     * visible.
     */
    private Disposable disposableCruise;
    /**
     * Two-second poll that watches the pan/tilt status after a move to a preset. `changePtz`
     * starts it only when it is null, so at most one poll runs at a time.
     */
    private Disposable disposablePtz;
    /**
     * Created in `initData` before anything posts to it. It carries `CANCLE_TALK` ticks,
     * `SAVE_PIC` and `Constant.HIDE_CTRL_VIEW_DELAY`, plus the delayed mute, tip-hide and
     * recharge-hide runnables.
     */
    private WeakHandler handler;
    /**
     * Message codes (`SAVE_PIC`, `CANCLE_TALK`) and permission request codes. The handler and
     * `onRequestPermissionsResult` switch on them, so each value must stay distinct within its own
     * use.
     */
    private static final int SAVE_PIC = 261;
    private static final int CANCLE_TALK = 263;
    private static final int REQUESTPREMISSION = 1;
    private static final int AUDIOPERMISSIONCODE = 262;
    private static final int REQUESTVIDEOPREMISSION = 292;
    /**
     * Time in milliseconds of the last flow-rate update shown. The rate listener compares against
     * it to show at most one value per second.
     */
    private long CrrentTime;
    /**
     * Screen size read once in `initData`. `setReslution` swaps the two values so that width is
     * the larger side in landscape and the smaller side in portrait, and the tap-to-position math
     * divides by them.
     */
    private int width;
    private int height;
    @BindView(R.id.hd_sd_tv)
    TextView hdsdText;
    @BindView(R.id.hd_sd_tv_land)
    TextView hdsdTextLand;
    @BindView(R.id.progress_hs)
    SlowHorizontalScrollView slowHorizontalScrollView;
    @BindView(R.id.ll_scroll_bar)
    LinearLayout llScrollView;
    @BindView(R.id.view_scroll)
    View viewBar;
    @BindView(R.id.re_content_four)
    View zoomView;//变焦父视图
    /**
     * Scroll range of the bottom menu: content width minus screen width, recomputed on every
     * scroll event.
     */
    private int scrollDis;
    /**
     * Free travel of the custom scroll indicator: track width minus indicator width.
     */
    private int bottomViewDis;
    private ZJMediaRenderView zjMediaRenderView;
    @BindView(R.id.rl_snapshot)
    View snapShotkView;
    @BindView(R.id.ll_stop_cruise)
    View stopCruise;
    @BindView(R.id.ll_recharge)
    View viewRecharge;
    @BindView(R.id.loading_view_gun)
    View loadView;
    @BindView(R.id.view_camera_switch)
    View cameraSwithc;
    /**
     * Alarm policy properties deserialized from `alarmPolicyBean`. `saveMotionStatus` edits it and
     * writes it back as JSON.
     */
    private MotionProp motionProp;
    private boolean isCheckedMotion;//轨迹跟踪
    /**
     * Alarm policy of the device, loaded by `detectionAlarmConfig`. It must be loaded before
     * `saveMotionStatus` reads its event list.
     */
    private AlarmPolicyBean alarmPolicyBean;
    @BindView(R.id.ll_zoom_land)
    View viewZoom;
    /**
     * Set on the first drag past 5 px so that one drag issues only one direction command.
     * `ACTION_UP` clears it.
     */
    private boolean isMove;
    private boolean isPlaying = false;
    @BindView(R.id.land_hd_sd)
    ViewFlipper landHdSdFliper;
    @BindView(R.id.tv_camera_title)
    View tvCameraTitle;
    @BindView(R.id.horizontal_speak_panel)
    RelativeLayout horizontalSpeakPanel;
    @BindView(R.id.horizontal_speak_panel_single)
    RelativeLayout horizontalSpeakPanelSingle;
    @BindView(R.id.iv_speak_single_horizontal)
    CustomImageView civSpeekHorizontal;
    @BindView(R.id.sb_content)
    SwitchButton sbCamraFlag;
    @BindView(R.id.tv_track_move)
    TextView tvReset;
    @BindView(R.id.tv_track_move_three)
    TextView tvRestFour;
    @BindView(R.id.horizontal_rocker_panel)
    View viewLandRocket;
    /**
     * Stream mode and index into `hdsdStr` and `landHdSdFliper`. Only 0 and 1 are valid, because
     * `hdsdStr` has exactly two entries. Loaded from preferences in `setResolution` and flipped in
     * `showHDSDDialog`.
     */
    int hdValue = 1;
    /**
     * Speed passed to every `startCtrlPtz` call from this screen.
     */
    private int ctrlPtzSpeed = 10;
    /**
     * Seconds of the running talk session. The `CANCLE_TALK` handler increments it, and
     * `speakClose` resets it to 0.
     */
    protected int count = 0;
    private boolean isSpeakOpen = false;
    /**
     * Path of the latest local recording, shared by `shared` when the last capture was video.
     */
    private String videoPath;
    private int videCount = 0;
    /**
     * Copy of the device's presets as last loaded by `rockerCollect`. `changePtz` indexes into it
     * with the dialog position, so the dialog must be built from this same list.
     */
    ArrayList<PresetBean> presetList = new ArrayList<>();


    private PresetBottomDialog presetDialog;
    /**
     * True when the last media made was a recording, false after a snapshot. `look` and `shared`
     * choose between `videoPath` and `picturePaths` with it.
     */
    private boolean isShowVideo = true;
    /**
     * Paths of the images from the last snapshot. `captureImage` clears the list and refills it
     * from a pool thread.
     */
    private List<String> picturePaths = new ArrayList<>();
    /**
     * Pointer count and gesture state used by `MyTouchViewListener`: touch-down position, pinch
     * start distance, current distance and pinch zoom direction.
     */
    private int point_num = 0;
    private double downX = 0;
    private double downY = 0;
    private boolean isCanMove = false;
    private double oldDist = 0;
    private double moveDist = 0;
    /**
     * 0 while no pinch zoom is running. Otherwise it is the zoom direction already sent, 1 when
     * fingers spread and 2 when they close, and `ACTION_UP` sends the matching stop.
     */
    private int zoomType = 0;
    private int mLastDriction = 0;
    private SettingBottomDialog settingBottomDialog;
    /**
     * Labels offered by the screen-mode dialog: two on all-screen devices, one otherwise.
     */
    private String screenModel[];
    /**
     * Selected screen mode, stored per device in preferences. In `setShowDoubleScreen`, 0 shows
     * the full-screen button and 1 hides the quick menu.
     */
    private int screenModelPostion;
    private List<String> hdsdStr;
    /**
     * True while a local recording runs. Both `screenVedio` and the stop paths toggle or clear it.
     */
    private boolean isSelectVideo;
    /**
     * Human trace setting read from `motionProp`. It keeps its last value when the property holds
     * no human entry.
     */
    private boolean humanTraceFlag = false;
    /**
     * Upper and lower bounds of the pinch zoom factor computed in `MyTouchViewListener`.
     */
    public static final float SCALE_MAX = 8.0f;
    private static final float SCALE_MIN = 1.0f;
    /**
     * Passed to `changeVoice` when the single talk panel is closed, to set mute back to this
     * value.
     */
    private boolean defalutVoice;
    private String screenShotPath;

    @Override
    public void onOrientationChanged(int orientation) {

    }


    @Override
    protected boolean useCommonTitle() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // `device` is checked after `setContentView` but before binding, so a missing device ends
        // the screen before any view or device call.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hiseex_player_gun);
        if (null == device) {
            finish();
            return;
        }
        ButterKnife.bind(this);
        initData();
        // Registered last so that rename events only arrive once views are bound. `onDestroy`
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning from another screen reapplies the offline layout if
        // the device has gone offline.
        initView();
        // With the camera switched off, play buttons are disabled and the switch overlay is shown
        // in both layouts. Only the owner sees the switch that turns the camera back on.
        if (!DeviceInfoUtil.getInstance().getCameraOpenFlag(device.getDeviceId())) {
            cameraClose(false);
            cameraSwithc.setVisibility(View.VISIBLE);
            cameraSwithcGun.setVisibility(View.VISIBLE);
            sbCamraFlag.setVisibility(device.isOwner() ? View.VISIBLE : View.GONE);
            // Showing the switch unchecked means that checking it reaches `openCamera` with
            // `true`, the only value that method acts on.
            sbCamraFlag.setChecked(false, false);
            sbCamraFlagGun.setVisibility(device.isOwner() ? View.VISIBLE : View.GONE);
            sbCamraFlagGun.setChecked(false, false);
        } else {
            cameraSwithc.setVisibility(View.GONE);
            cameraSwithcGun.setVisibility(View.GONE);
            if (zjMediaRenderView != null) {
                // Reapplies the stored HD/SD mode for this device on each start while the camera
                // is on.
                zjMediaRenderView.switchStream(PreferenceUtil.getResolutionMode(GunHiseexPlayerVideoActivity.this, device.getDeviceId()));
            }

            // Registered only while the camera is on. `onPause` removes the callback and
            // `onDestroy` disables the utility.
            OrientationUtil.getInstance(this).addCallback(this);
            OrientationUtil.getInstance(this).enable();
            if (device.isOwner()) {
                showTrackingToggle();
            }
        }
    }

    /**
     * Loads the alarm policy, then marks both tracking toggles selected only when the policy is
     * open and human tracing is on. For example, an open policy with trace off leaves them
     * unselected.
     */
    private void showTrackingToggle() {
        detectionAlarmConfig();
        isCheckedMotion = alarmPolicyBean.isOpenFlag() && humanTraceFlag;
        tvRestFour.setVisibility(View.VISIBLE);
        tvReset.setVisibility(View.VISIBLE);
        tvRestFour.setSelected(isCheckedMotion);
        tvReset.setSelected(isCheckedMotion);
    }

    public void detectionAlarmConfig() {
        // Reads the cached policy for this device. `initDetectionAlarm` then needs it to be
        // non-null to read its `prop` string.
        alarmPolicyBean = DeviceInfoUtil.getInstance().getDevicePolice(device.getDeviceId());
        initDetectionAlarm();

    }

    private void initDetectionAlarm() {
        // Turns the policy's JSON property string into `MotionProp`. If it has no human part,
        // `humanTraceFlag` is left as it was.
        motionProp = JsonSerializer.deSerialize(alarmPolicyBean.getProp(),
                MotionProp.class);
        if (motionProp != null && motionProp.getHuman() != null) {
            humanTraceFlag = motionProp.getHuman().getTrace();
        }
    }


    /**
     * Switches the screen to another device. When the render view exists, it stops the current
     * stream, retitles both title views and opens a stream for the new device with the same
     * first-frame handling as `initData`, then applies that device's stored HD/SD mode.
     */
    public void setDeviceId(Device device) {
        this.device = device;
        if (zjMediaRenderView != null) {
            zjMediaRenderView.stopStream();
            tvTitle.setText(this.device.getDeviceName());
            tvLandTitle.setText(this.device.getDeviceName());
            zjMediaRenderView.initStream(this.device.getDeviceId(),
                    VRMode.None, DeviceInfoUtil.getInstance().isGunBallDevice(this.device.getDeviceId()),
                    new ZJMediaRenderView.StreamChannelCreatedCallback() {
                        @Override
                        public void onStreamChannelCreated() {
                            Log.e("info", "======onStreamChannelCreated");
                        }
                    }, new ZJMediaRenderView.FirstVideoFrameShowCallback() {
                        @Override
                        public void onFirstVideoFrameShow() {
                            Log.e("info", "======onFirstVideoFrameShow");
                            // After the first frame the loading view goes away, play controls are
                            // enabled, audio is activated and the auto-hide timer starts.
                            loadView.setVisibility(View.GONE);
                            hiseexVideoContainer.showPlayView();
                            //控制按钮使能
                            setPlayCtrlBtnStyle(true);
                            zjMediaRenderView.activateVoice();
                            ctrlScreenClick();
                            // Shows a random multiple of 1024 from 0 to 9216 as the flow value.
                            // The video rate listener set in `initData` overwrites it with
                            // reported rates.
                            hiseexVideoContainer.setFlowValue(new Random().nextInt(10) * 1024);
                            DeviceInfoUtil.getInstance().getDeviceNetInfo(GunHiseexPlayerVideoActivity.this.device.getDeviceId(), new AddDeviceCallBack() {
                                @Override
                                public void callBack(int code, String msg, Object data) {
                                    // Only result code 1 is handled; any other code leaves the
                                    // network type display unchanged.
                                    if (code == 1) {
                                        final NetworkBean info = (NetworkBean) data;
                                        GunHiseexPlayerVideoActivity.this.hiseexVideoContainer.showDeviceNetType(info.getNetType().intValue(), info.getSignalStrength());
                                    }
                                }
                            });
                            DeviceInfoUtil.getInstance().getManagerCharge(device.getDeviceId(), new AddDeviceCallBack() {
                                @Override
                                public void callBack(final int code, String msg, Object data) {
                                    if (1 == code) {
                                        I4GChargePackageBean info = (I4GChargePackageBean) data;
                                        // The banner appears only for a data package with a
                                        // positive total and at most 51200 left (50 * 1024).
                                        if (info.getTotal() > 0) {
                                            if (info.getRemain() <= 50 * 1024 && info.getTotal() >= 0) {
                                                viewRecharge.setVisibility(View.VISIBLE);
                                                // When more than 1024 remains, the first string
                                                // shows the remainder divided by 1024 through
                                                // `DecimalUtil.divideOther`; for example 3072 gives
                                                // the quotient of 3072 and 1024. Otherwise the
                                                // second string shows the raw remainder, such as
                                                // 800.
                                                tvRecharge.setText(
                                                        info.getRemain() > 1024 ? String.format(getString(R.string.PLAY_CAMERA_NO_RECHARGE), String.valueOf(DecimalUtil.divideOther(info.getRemain(), 1024)))
                                                                : String.format(getString(R.string.PLAY_CAMERA_NO_RECHARGE_NEW), info.getRemain())
                                                );
                                                // Hides the recharge banner again 4 s after it
                                                // appears. `closeReCharge` can hide it sooner.
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        viewRecharge.setVisibility(View.GONE);
                                                    }
                                                }, 4000);
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }, new ZJMediaRenderView.PlayCallback() {
                        @Override
                        public void onPlayState(VODTypeEnum vodTypeEnum, int i) {
                            if (VODTypeEnum.CREATE == vodTypeEnum) {
                                if (i == ErrorEnum.ERR_SPEAK_LIMIT.intValue()) {
                                }
                            }
                        }
                    });
            // Runs right after `initStream` so that the new device starts in its own saved HD/SD
            // mode.
            zjMediaRenderView.switchStream(PreferenceUtil.getResolutionMode(this, device.getDeviceId()));
        }

    }

    /**
     * 初始化设备状态
     */
    private void initView() {
        // Only the offline status is handled here. An online device keeps whatever state the
        // stream callbacks set.
        if (device.getNet() == DeviceStatusEnum.OFFLINE.intValue()) {
            setOfflineView();
            viewOfflineGun.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 当设备离线时显示
     */
    private void setOfflineView() {
        setExceptionStyle(R.string.OFFLINE_ERR);
    }

    /**
     * 设置异常界面
     *
     * @param messageId
     */
    private void setExceptionStyle(int messageId) {
        // Marks playback as stopped, lets the container show the given message and disables every
        // play control, which also mutes.
        isPlaying = false;
        hiseexVideoContainer.setExceptionStyle(messageId);
        setPlayCtrlBtnStyle(false);
    }

    /**
     * 设置控件是否可以点击
     *
     * @param enable
     */
    private void setBtnClick(boolean enable) {
        // Portrait and shared controls only. HD/SD labels lose clickability rather than enabled
        // state, so their look does not change here; `cameraClose` also toggles their enabled
        // state.
        ivHistory.setEnabled(enable);
        historyView.setEnabled(enable);
        tvhistoryView.setEnabled(enable);
        snapShotkView.setEnabled(enable);
        saveSnapShot.setEnabled(enable);
        tvScreenShot.setEnabled(enable);
        llSpeek.setEnabled(enable);
        ivSpeek.setEnabled(enable);
        tvSpeek.setEnabled(enable);
        videoView.setEnabled(enable);
        ivVideo.setEnabled(enable);
        tvVideo.setEnabled(enable);
        ivVoice.setEnabled(enable);
        hdsdText.setClickable(enable);
        hdsdTextLand.setClickable(enable);
    }

    @BindView(R.id.ll_ico_speek)
    View llSpeek;
    @BindView(R.id.tv_screenshot)
    View tvScreenShot;

    /**
     * 设置控件背景、是否可以点击
     *
     * @param enable
     */
    private void setPlayCtrlBtnStyle(boolean enable) {
        // Landscape controls plus everything in `setBtnClick` and both rockers. Called with
        // `false` before the stream starts and with `true` on the first frame.
        hsaveSnapShot.setEnabled(enable);
        fullscreen.setEnabled(enable);
        zoomScreen.setEnabled(enable);
        htbMic.setEnabled(enable);
        htbVoice.setEnabled(enable);
        ivLandVideo.setEnabled(enable);
        setBtnClick(enable);
        // Disabling also forces the landscape voice switch off, so audio comes back unmuted only
        // through an explicit toggle.
        if (!enable) {
            //设置静音
            htbVoice.setChecked(false, false);
        }
        customControllerView.setClick(enable);
        customControllerViewLand.setClick(enable);
    }

    @BindView(R.id.right_ico_set)
    ImageView ivScreenModel;

    private void setScreenMode() {
        // All-screen devices offer two screen modes; others offer only the second label, so the
        // dialog then lists a single entry.
        if (ScreenUtils.isAllScreenDevice(this)) {
            screenModel = new String[]{
                    getString(R.string.SCREEN_MODEL_1),
                    getString(R.string.SCREEN_MODEL_2)
            };
        } else {
            screenModel = new String[]{
                    getString(R.string.SCREEN_MODEL_2)
            };
        }
        // The screen-mode icon, the double-screen layout and the gun/ball tip apply only to
        // gun-ball devices. The tip shows until `gunKonws` clears its preference.
        ivScreenModel.setVisibility(DeviceInfoUtil.getInstance().isGunBallDevice(device.getDeviceId()) ? View.VISIBLE : View.GONE);
        screenModelPostion = PreferenceUtil.getScreenMdeol(this, device.getDeviceId());
        if (DeviceInfoUtil.getInstance().isGunBallDevice(device.getDeviceId())) {
            setShowDoubleScreen();
            viewKonwsTip.setVisibility(PreferenceUtil.getGunKonwsIsShow(this) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Places the portrait single-talk indicator 350 dp from the top, with 80 dp side margins on
     * all-screen devices and 40 dp otherwise. The screen mode position then decides the
     * full-screen button and the quick menu.
     */
    private void setShowDoubleScreen() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cvvVoiceSingleGun.getLayoutParams();
        if (ScreenUtils.isAllScreenDevice(this)) {
            layoutParams.setMargins(ScreenUtils.dp2px(this, 80), ScreenUtils.dp2px(this, 350), ScreenUtils.dp2px(this, 80), 0);
            fullscreen.setVisibility(screenModelPostion == 0 ? View.VISIBLE : View.GONE);
            // Position 1 hides the quick menu; any other position shows it on its second child.
            setYuntaiView(screenModelPostion != 1);
        } else {
            layoutParams.setMargins(ScreenUtils.dp2px(this, 40), ScreenUtils.dp2px(this, 350), ScreenUtils.dp2px(this, 40), 0);
            fullscreen.setVisibility(View.GONE);
            // Devices that are not all-screen never show the full-screen button or the quick menu
            // in this layout.
            mQuickMenuSwitcher.setVisibility(View.GONE);
        }
        cvvVoiceSingleGun.setLayoutParams(layoutParams);
    }

    private void initData() {
        // Must come first: it sets `screenModel` and `screenModelPostion`, which the screen-mode
        // dialog and the layout code read later.
        setScreenMode();
        viewCtrl.setSelected(false);
        viewCtrl.setEnabled(false);
        hiseexVideoContainer.setCanScale(DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId()));
        // Screen size is captured once. `setReslution` later swaps these values instead of
        // measuring again after a rotation.
        width = ScreenUtils.getScreenWidthN(this);
        height = ScreenUtils.getScreenHeightN(this);
        //电池设备显示wakeup标签
        if (device.getDeviceType() == DeviceTypeEnum.SOLAR_PANEL.intValue()) {
            if (hiseexVideoContainer != null) {
                hiseexVideoContainer.showVideoLoadingView();
            }
            tvWakeup.setText(getString(R.string.MSG_WAKEUP_DEVICE));
            DeviceInfoUtil.getInstance().wakeDevice(device.getDeviceId(), new AddDeviceCallBack() {
                @Override
                public void callBack(int code, String msg, Object data) {

                }
            });
        }
        setScrollBar();
        // Tapping play on an offline device shows the offline message again. On an online device
        // it only shows the loading view.
        hiseexVideoContainer.setStartPlayListener(v -> {
            if (device.getNet() == DeviceStatusEnum.OFFLINE.intValue()) {
                setOfflineView();
            } else {
                if (hiseexVideoContainer != null) {
                    hiseexVideoContainer.showVideoLoadingView();
                }
            }
        });
        // Must exist before `initStream`, because the first-frame callback and the talk and tip
        // helpers post to it.
        handler = new WeakHandler(this);
        customControllerView.setCallBack(this);
        customControllerViewLand.setCallBack(this);
        tvTitle.setText(device.getDeviceName());
        tvLandTitle.setText(device.getDeviceName());
        // Two labels, so `hdValue` may only be 0 or 1 when indexing this list.
        hdsdStr = new ArrayList<String>(Arrays.asList(new String[]{getResources().getString(R.string.Tap1_Camera_Video_HD), getResources().getString(R.string.Tap1_Camera_Video_SD)}));
        zjMediaRenderView = new ZJMediaRenderView(this);
        // Throttles rate updates to one per second. For example, rates at 0 ms and 1000 ms are
        // shown, while one at 400 ms is dropped; the first always passes because `CrrentTime`
        // starts at 0.
        zjMediaRenderView.setVideoRateLisener(rate -> {
            if (System.currentTimeMillis() - CrrentTime < 1000) {
                return;
            }
            hiseexVideoContainer.setFlowValue(rate);
            CrrentTime = System.currentTimeMillis();
        });
        hiseexVideoContainer.addVideoView(zjMediaRenderView);
        // Gun-ball devices start in render screen mode 2, others in 0. `horizontalHide` later sets
        // 2 in portrait and 3 in landscape.
        zjMediaRenderView.setVideoScreenMode(DeviceInfoUtil.getInstance().isGunBallDevice(device.getDeviceId()) ? 2 : 0);
        zjMediaRenderView.setGunAndBallCamera(DeviceInfoUtil.getInstance().isGunBallDevice(device.getDeviceId()));
        // Fires when the inner picture switches channel. It acts only in landscape: it shows the
        // inner and 3D buttons for gun-ball devices and sets gestures for the active channel.
        zjMediaRenderView.setOnInnerGLSurfaceViewChangedListener(channel -> {
            if (horizontal) {
                if (DeviceInfoUtil.getInstance().isGunBallDevice(device.getDeviceId())) {
                    viewInner.setVisibility(View.VISIBLE);
                    viewCtrl.setVisibility(View.VISIBLE);
                } else {
                    viewInner.setVisibility(View.GONE);
                    viewCtrl.setVisibility(View.GONE);
                }
                Log.e("info", "========setOnInnerGLSurfaceViewChangedListener" + channel);
                if (!TextUtils.isEmpty(device.getDeviceId())) {
                    CameraBean cameraBean = ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId()).getCamInfo(channel);
                    Log.e("info", "========" + channel + " " + cameraBean.getCamid());
                    // Channel 1 turns off gesture handling, pinch zoom and 3D positioning; every
                    // other channel turns them on.
                    zjMediaRenderView.setSupportGestureDetector(1 == channel ? false : true);
                    zjMediaRenderView.enableGestureZoom(1 == channel ? false : true);
                    zjMediaRenderView.set3DPositionSwitch(1 == channel ? false : true);
                    // Channel 0 switches the landscape 3D positioning off and greys out its
                    // button. Other channels enable the button only when the camera reports 3D
                    // positioning support.
                    if (channel == 0) {
                        zjMediaRenderView.showLand3DPosition(false);
                        viewCtrl.setEnabled(false);
                        viewCtrl.setSelected(false);
                        viewCtrl.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_3dpositioning_dis));
                    } else {
                        if (cameraBean.support3DPosition()) {
                            viewCtrl.setEnabled(true);
                            viewCtrl.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_3dpositioning_n));
                        }
                    }
                }
            }
        });
        // Sizes the container for the current orientation before the stream starts, so the first
        // frame lands in a view of the right size.
        setReslution();
        // Controls start disabled and are enabled only by the first-frame callback below.
        setPlayCtrlBtnStyle(false);
        ZJLog.e("info", "======Gun onFirstVideoFrameShow start");
        // Opens the live stream. The third argument marks gun-ball devices, whose stream has the
        // second (inner) picture handled by the channel listener above.
        zjMediaRenderView.initStream(device.getDeviceId(),
                VRMode.None, DeviceInfoUtil.getInstance().isGunBallDevice(device.getDeviceId()),
                new ZJMediaRenderView.StreamChannelCreatedCallback() {
                    @Override
                    public void onStreamChannelCreated() {
                        ZJLog.e("info", "======onStreamChannelCreated");
                    }
                }, new ZJMediaRenderView.FirstVideoFrameShowCallback() {
                    @Override
                    public void onFirstVideoFrameShow() {
                        ZJLog.e("info", "======onFirstVideoFrameShow");
                        loadView.setVisibility(View.GONE);
                        hiseexVideoContainer.showPlayView();
                        //控制按钮使能
                        setPlayCtrlBtnStyle(true);
                        zjMediaRenderView.activateVoice();
                        ctrlScreenClick();
                        hiseexVideoContainer.setFlowValue(new Random().nextInt(10) * 1024);
                        DeviceInfoUtil.getInstance().getDeviceNetInfo(GunHiseexPlayerVideoActivity.this.device.getDeviceId(), new AddDeviceCallBack() {
                            @Override
                            public void callBack(int code, String msg, Object data) {
                                if (code == 1) {
                                    final NetworkBean info = (NetworkBean) data;
                                    GunHiseexPlayerVideoActivity.this.hiseexVideoContainer.showDeviceNetType(info.getNetType().intValue(), info.getSignalStrength());
                                }
                            }
                        });
                        DeviceInfoUtil.getInstance().getManagerCharge(device.getDeviceId(), new AddDeviceCallBack() {
                            @Override
                            public void callBack(final int code, String msg, Object data) {
                                if (1 == code) {
                                    I4GChargePackageBean info = (I4GChargePackageBean) data;
                                    if (info.getTotal() > 0) {
                                        if (info.getRemain() <= 50 * 1024 && info.getTotal() >= 0) {
                                            viewRecharge.setVisibility(View.VISIBLE);
                                            tvRecharge.setText(
                                                    info.getRemain() > 1024 ? String.format(getString(R.string.PLAY_CAMERA_NO_RECHARGE), String.valueOf(DecimalUtil.divideOther(info.getRemain(), 1024)))
                                                            : String.format(getString(R.string.PLAY_CAMERA_NO_RECHARGE_NEW), info.getRemain())
                                            );
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    viewRecharge.setVisibility(View.GONE);
                                                }
                                            }, 4000);
                                        }
                                    }
                                }
                            }
                        });
                    }
                }, new ZJMediaRenderView.PlayCallback() {
                    @Override
                    public void onPlayState(VODTypeEnum vodTypeEnum, int i) {
                        if (VODTypeEnum.CREATE == vodTypeEnum) {
                            if (i == ErrorEnum.ERR_SPEAK_LIMIT.intValue()) {
                            }
                        }
                    }
                });
        // Hardware decoding, with frames stretched to fill the view in both axes.
        zjMediaRenderView.userHardDecoder(true);
        zjMediaRenderView.setVideoRenderType(ZJMediaRenderView.VideoRenderType.FIT_XY);
        zjMediaRenderView.setOnVideoClickListener(() -> {
            clickVideoView();
        });
        // Starts in portrait: gestures, pinch zoom and 3D positioning on the render view are off
        // and its touch listener is cleared.
        setDeviceStatu(true);

        // Reads the stored HD/SD mode into `hdValue` and both labels; `initData` does not switch
        // the stream itself.
        setResolution();

        iv4GstatusLand.setVisibility(View.GONE);
        customControllerViewLand.changeRes(getResources().getDrawable(R.drawable.select_left_land),
                getResources().getDrawable(R.drawable.select_top_land), getResources().getDrawable(R.drawable.select_right_land),
                getResources().getDrawable(R.drawable.select_bottom_land));
        customControllerViewLand.setBackImg(R.drawable.previewpage_icon_yuntabighorizontalscreen_n);
        // Zoom buttons in each layout share `MyTouchListener`: type 1 for the zoom-in and "big"
        // buttons, type 2 for the zoom-out and "small" buttons.
        tvZoomInN.setOnTouchListener(new MyTouchListener(1));
        tvZoomIn.setOnTouchListener(new MyTouchListener(1));
        tvZoomOutN.setOnTouchListener(new MyTouchListener(2));
        tvZoomOut.setOnTouchListener(new MyTouchListener(2));
        tvZoomBig.setOnTouchListener(new MyTouchListener(1));
        tvZoomSmall.setOnTouchListener(new MyTouchListener(2));
        tvZoomBigGun.setOnTouchListener(new MyTouchListener(1));
        tvZoomSmallGun.setOnTouchListener(new MyTouchListener(2));
        // Shared (non-owner) users cannot switch the camera or tracking, so those controls are
        // hidden.
        if (!device.isOwner()) {
            sbCamraFlag.setVisibility(View.GONE);
            tvRestFour.setVisibility(View.GONE);
            tvReset.setVisibility(View.GONE);
            sbCamraFlagGun.setVisibility(View.GONE);
            tvCameraTitle.setVisibility(View.GONE);
            tvCameraTitleGun.setVisibility(View.GONE);
        }
        // Only devices reporting the newer 3D support hand the container the owner flag, zoom
        // support and a callback that restarts the hide timer.
        if (DeviceInfoUtil.getInstance().isSuport3dNew(device.getDeviceId())) {
            hiseexVideoContainer.setIsShare(this, device.isOwner(), DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId()), () -> {
                ctrlScreenClick();
            });
        }
        // Zoom support shows the zoom panels and hides the no-zoom panel. In landscape the zoom
        // panel is made invisible rather than gone, so it keeps its space.
        zoomView.setVisibility(DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId()) ? View.VISIBLE : View.GONE);
        noZoom.setVisibility(DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId()) ? View.GONE : View.VISIBLE);
        sbRocket.setVisibility(DeviceInfoUtil.getInstance().isSuport3dNew(device.getDeviceId()) ? View.VISIBLE : View.GONE);
        viewZoom.setVisibility(DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId()) ? View.VISIBLE : View.INVISIBLE);
        // State 0 is press and 1 is release. A press without audio permission only requests it;
        // the user must press again after granting, because the result handler only shows a toast.
        customImageView.setOnTouchEventBack(state -> {
            switch (state) {
                case 0:
                    if (ContextCompat.checkSelfPermission(GunHiseexPlayerVideoActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(GunHiseexPlayerVideoActivity.this,
                                new String[]{Manifest.permission.RECORD_AUDIO}, AUDIOPERMISSIONCODE);
                    } else {
                        showSingleVoice();
                    }
                    break;
                case 1:
                    if (zjMediaRenderView != null) {
                        zjMediaRenderView.stopTalk();
                    }
                    cvvVoiceSingle.setVisibility(View.GONE);
                    break;
            }
        });
        // Push-to-talk for the portrait button: down selects it, shows the hint and starts talking
        // if permission is held; up or cancel stops talk and hides the indicator. Returning true
        // keeps receiving the up event.
        llSpeek.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Log.e("info", "===========" + event.getAction());
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ivSpeek.setSelected(true);
                        tvSpeek.setSelected(true);
                        ToastUtil.showToast(GunHiseexPlayerVideoActivity.this, getString(R.string.THREE_POSTION_2));
                        if (ContextCompat.checkSelfPermission(GunHiseexPlayerVideoActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(GunHiseexPlayerVideoActivity.this,
                                    new String[]{Manifest.permission.RECORD_AUDIO}, AUDIOPERMISSIONCODE);
                        } else {
                            showSingleVoice();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        ivSpeek.setSelected(false);
                        tvSpeek.setSelected(false);
                        if (zjMediaRenderView != null) {
                            zjMediaRenderView.stopTalk();
                        }
                        cvvVoiceSingleGun.setVisibility(View.GONE);
                        break;
                }
                return true;
            }
        });
        // Same push-to-talk flow for the landscape microphone button, showing the landscape
        // indicator through `speekLand`.
        htbMic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ToastUtil.showToast(GunHiseexPlayerVideoActivity.this, getString(R.string.THREE_POSTION_2));
                        htbMic.setSelected(true);
                        if (ContextCompat.checkSelfPermission(GunHiseexPlayerVideoActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(GunHiseexPlayerVideoActivity.this,
                                    new String[]{Manifest.permission.RECORD_AUDIO}, AUDIOPERMISSIONCODE);
                        } else {
                            speekLand();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        htbMic.setSelected(false);
                        if (zjMediaRenderView != null) {
                            zjMediaRenderView.stopTalk();
                        }
                        cvvVoiceSingleHorizontalGun.setVisibility(View.GONE);
                        break;
                }
                return true;
            }
        });
        // Both camera switches route to `openCamera`, which acts only on the checked state.
        sbCamraFlag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                openCamera(isChecked);
            }
        });
        sbCamraFlagGun.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                openCamera(isChecked);
            }
        });
        // The landscape settings icon and rocker panel get 60 dp right padding on all-screen
        // devices and 40 dp otherwise.
        if (ScreenUtils.isAllScreenDevice(this)) {
            ivLandSetting.setPadding(0, 0, (int) (ScreenUtils.dp2xp(60)), 0);
            viewLandRocket.setPadding(0, 0, (int) (ScreenUtils.dp2xp(60)), 0);
        } else {
            ivLandSetting.setPadding(0, 0, (int) (ScreenUtils.dp2xp(40)), 0);
            viewLandRocket.setPadding(0, 0, (int) (ScreenUtils.dp2xp(40)), 0);
        }
    }

    /**
     * Only switching on is handled. The overlays are hidden at once, and buttons plus the stored
     * stream mode come back only when the device reports code 1.
     */
    private void openCamera(boolean isChecked) {
        if (isChecked) {
            cameraSwithc.setVisibility(View.GONE);
            cameraSwithcGun.setVisibility(View.GONE);
            DeviceInfoUtil.getInstance().setCameraOpenFlag(device.getDeviceId(), true, new AddDeviceCallBack() {
                @Override
                public void callBack(int code, String msg, Object data) {
                    if (code == 1) {
                        cameraClose(true);
                        zjMediaRenderView.switchStream(PreferenceUtil.getResolutionMode(GunHiseexPlayerVideoActivity.this, device.getDeviceId()));
                    }
                }
            });
        }
    }

    /**
     * Starts talk and shows the landscape talk indicator. The caller checks audio permission
     * first.
     */
    private void speekLand() {
        if (zjMediaRenderView != null) {
            zjMediaRenderView.startTalk();
        }
        cvvVoiceSingleHorizontalGun.setVisibility(View.VISIBLE);
    }

    /**
     * Starts talk and shows both portrait talk indicators. The caller checks audio permission
     * first.
     */
    private void showSingleVoice() {
        if (zjMediaRenderView != null) {
            zjMediaRenderView.startTalk();
        }
        cvvVoiceSingle.setVisibility(View.VISIBLE);
        cvvVoiceSingleGun.setVisibility(View.VISIBLE);
    }

    /**
     * Distance between the first two pointers, or 0 unless exactly two are down. For example,
     * pointers at (0,0) and (30,40) give 50.
     */
    private double spacing(MotionEvent event) {
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return Math.sqrt(x * x + y * y);
        } else {
            return 0;
        }
    }

    /**
     * In landscape it passes the current shown state to `hideLandCtrl` to flip the landscape
     * controls; in portrait it always shows the controls. In both cases the auto-hide timer
     * restarts.
     */
    private void clickVideoView() {
        if (horizontal) {
            hiseexVideoContainer.hideLandCtrl(hiseexVideoContainer.isShowHorzontalCtrl());
        } else {
            hiseexVideoContainer.hideCtrl(false);
        }
        ctrlScreenClick();
    }

    /**
     * Video gesture handler. One finger dragging in landscape pans once per drag, a two-finger
     * spread or pinch zooms the lens, and a tap moves the camera to the tapped spot. All of these
     * apply only while the 3D switch is not selected.
     */
    class MyTouchViewListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Masking the action lets secondary-pointer down and up events reach their cases.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    point_num = 1;
                    downX = event.getX();
                    downY = event.getY();
                    isCanMove = true;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    point_num -= 1;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    oldDist = spacing(event);
                    point_num += 1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (point_num == 1) {
                        // Drag-to-pan applies only in landscape with the 3D switch off.
                        if (horizontal && !sbRocket.isSelected()) {
                            float mX = (float) (downX - event.getX());
                            float mY = (float) (downY - event.getY());

                            // A drag of more than 5 px on either axis sends one direction, chosen
                            // by the larger axis. For example, moving from (100,100) to (90,102)
                            // gives mX=10 and mY=-2, so code 7 (left) is sent.
                            if ((Math.abs(mX) > 5 || Math.abs(mY) > 5) && !isMove) {
                                isMove = true;
                                if (Math.abs(mX) > Math.abs(mY)) {
                                    // A positive `mX` means the finger moved left, and a positive
                                    // `mY` that it moved up; the codes follow the rocker mapping
                                    // in `onRockerEdgeChanged`.
                                    if (mX > 0) {
                                        //向左转
                                        onRockerEdgeChanged(0, 7);
                                    } else {
                                        //向右转
                                        onRockerEdgeChanged(0, 3);
                                    }
                                } else {
                                    if (mY > 0) {
                                        //向上
                                        onRockerEdgeChanged(0, 1);
                                    } else {
                                        //向下
                                        onRockerEdgeChanged(0, 5);
                                    }
                                }
                            }
                        }
                    } else if (point_num == 2) {
                        moveDist = spacing(event);

                        // Zoom factor is the view's X scale plus the change in finger distance
                        // relative to view width. For example, scale 1, width 1000 and distance
                        // growing from 200 to 400 gives 1.2, which starts zoom type 1.
                        float zoomF = (float) (zjMediaRenderView.getScaleX() + (moveDist - oldDist) / zjMediaRenderView.getWidth());
                        // Zoom-in starts only once per pinch, while `zoomType` is 0; a factor
                        // below 1 starts zoom-out (type 2).
                        if (zoomF > 1 && zoomF < GunHiseexPlayerVideoActivity.SCALE_MAX && horizontal && !sbRocket.isSelected() && zoomType == 0) {
                            if (isCruise()) {
                                ToastUtil.showToast(GunHiseexPlayerVideoActivity.this, getString(R.string.PLAY_CAMERA_CRUISE_HAS_DONGING));
                            } else {
                                DeviceInfoUtil.getInstance().setLenFocalLenth(device.getDeviceId(), 1, 1, 1);
                                zoomType = 1;
                            }
                        } else if (zoomF < GunHiseexPlayerVideoActivity.SCALE_MIN && horizontal && !sbRocket.isSelected()) {
                            if (isCruise()) {
                                ToastUtil.showToast(GunHiseexPlayerVideoActivity.this, getString(R.string.PLAY_CAMERA_CRUISE_HAS_DONGING));
                            } else {
                                DeviceInfoUtil.getInstance().setLenFocalLenth(device.getDeviceId(), 1, 2, 1);
                                zoomType = 2;
                            }
                        }
                        // Two-finger movement clears `isCanMove`; `ACTION_UP` sets it back.
                        isCanMove = false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Lifting resets the pointer count and the single-drag guard, then toggles the
                    // controls like a tap on the video.
                    point_num = 0;
                    isMove = false;
                    clickVideoView();
                    if (horizontal && !sbRocket.isSelected()) {
                        // A lift within 5 px of the touch-down point counts as a tap. Other lifts
                        // end any zoom and stop the pan.
                        if ((Math.abs(event.getX() - downX) < 5) && (Math.abs(event.getY() - downY) < 5)) {
                            if (isCruise()) {
                                ToastUtil.showToast(GunHiseexPlayerVideoActivity.this, getString(R.string.PLAY_CAMERA_CRUISE_HAS_DONGING));
                            } else {
                                // With the landscape control bar visible, taps in the bottom 45 dp
                                // land on the bar and do not move the camera.
                                if (hiseexVideoContainer.isLandCtrolShow() && event.getRawY() > height - ScreenUtils.dp2px(GunHiseexPlayerVideoActivity.this, 45)) {
                                    //点击在底部控制栏上时不做三维定位
                                } else {
                                    // Tap position is sent as percentages of the screen. For
                                    // example, rawX 540 on a width of 1080 gives 50.
                                    DeviceInfoUtil.getInstance().center3DPosition(device.getDeviceId(), (int) (event.getRawX() / width * 100f), (int) (event.getRawY() / height * 100f));
                                    onRockerEnd();
                                }
                            }
                        } else {
                            // Stops the lens zoom in the direction that was started, then clears
                            // `zoomType` so the next pinch can start again.
                            if (zoomType != 0) {
                                if (isCruise()) {
                                    ToastUtil.showToast(GunHiseexPlayerVideoActivity.this, getString(R.string.PLAY_CAMERA_CRUISE_HAS_DONGING));
                                } else {
                                    DeviceInfoUtil.getInstance().setLenFocalLenth(device.getDeviceId(), 0, zoomType, -1);
                                    zoomType = 0;
                                }
                            }
                            if (isCruise()) {
                                ToastUtil.showToast(GunHiseexPlayerVideoActivity.this, getString(R.string.PLAY_CAMERA_CRUISE_HAS_DONGING));
                            } else {
                                onRockerEnd();
                            }
                        }
                    }
                    isCanMove = true;
                    downX = 0;
                    downY = 0;
                    break;
            }
            return true;
        }
    }

    //获取竖屏高清还是标清的相关信息
    private void setResolution() {
        // Reads the stored mode per device. It must be 0 or 1 to index `hdsdStr`.
        hdValue = PreferenceUtil.getResolutionMode(this, device.getDeviceId());
        hdsdText.setText(hdsdStr.get(hdValue));
        hdsdTextLand.setText(hdsdStr.get(hdValue));
        if (landHdSdFliper != null) {
            landHdSdFliper.setDisplayedChild(hdValue);
        }
    }

    /**
     * 设置滚动条
     */
    private void setScrollBar() {
        // Indicator layout: 20 dp wide, full height. Its left margin follows the scroll position.
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams((int) ScreenUtils.dp2xp(20), -1);
        int witdth = ScreenUtils.getScreenWidth(this);
        slowHorizontalScrollView.setOnScrollChangedListener(x -> {
            // Nothing moves when the content is no wider than the screen.
            scrollDis = slowHorizontalScrollView.getChildAt(0).getWidth() - witdth;
            if (scrollDis <= 0) {
                return;
            }
            bottomViewDis = llScrollView.getMeasuredWidth() - viewBar.getMeasuredWidth();
            // Maps scroll offset to indicator offset linearly. For example, content 1500 on a 1000
            // screen gives a range of 500, a 200 track with a 50 indicator gives 150, and x=250
            // gives a margin of 75.
            layout.setMargins((int) ((float) bottomViewDis / scrollDis * x), 0, 0, 0);
            viewBar.setLayoutParams(layout);
        });


    }


    @OnClick({2131297220, R.id.top, R.id.ico_set_video})
    public void toSettings() {
        // Passes the device as the "CIDINFO" extra and waits for a result under
        // `Constant.TO_SET_DEVICE`.
        startActivityForResult(new Intent(GunHiseexPlayerVideoActivity.this, HiseexDeviceSettingActivity.class).putExtra("CIDINFO", device), Constant.TO_SET_DEVICE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_back, R.id.tb_land_voice, R.id.rl_backVideo})
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the stop-cruise panel is visible. In landscape it returns to
        // portrait instead of closing.
        if (stopCruise.isShown()) {
            return;
        }
        if (horizontal) {
            setVerticalStyle();
        } else {
            finish();
        }
    }

    @OnClick(R.id.ico_voice)
    public void changeVoice() {
        // The mute icon's selected state means sound is on, so this flips between muted and
        // unmuted.
        changeVoice(!ivVoice.isSelected());
    }

    @OnCheckedChanged(R.id.tb_horizontal_voice)
    public void changeVoice(CompoundButton buttonView, boolean isChecked) {
        changeVoice(isChecked);
    }

    @OnClick(R.id.rl_vioceLand)
    public void voiceClickLand() {
        // Flips the landscape voice switch.
        htbVoice.setChecked(!htbVoice.isChecked(), true);
    }


    @OnClick({R.id.ll_ico_history, R.id.rl_history})
    public void playHistory() {
        playBack();
    }

    public void playBack() {
        Intent intent = new Intent(this, HiseexPlayBackActivity.class);
        intent.putExtra(Constant.DEVICEID, device.getDeviceId());
        // Tells the playback screen the current orientation: 2 for landscape, 0 for portrait.
        intent.putExtra(Constant.DEFALUT_ORITATION, horizontal ? 2 : 0);
        startActivity(intent);
    }

    /**
     * isBalance true starts talking and the one-second counter. False removes the pending counter
     * message (CANCLE_TALK) and stops talking. In both cases the speaker mute is set to
     * match.
     */
    public void startTalk(String deviceId, boolean isBalance) {
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getVoicePlayAbility();
        setVoice(isBalance);
        if (isBalance) {
            zjMediaRenderView.startTalk();
            sendCount();
        } else {
            handler.removeMessages(CANCLE_TALK);
            zjMediaRenderView.stopTalk();
        }
        changeVoice(isBalance);
    }


    @OnClick(R.id.ll_close_info_panel)
    void onCloseRockerPanelClicked() {
        // Closes the quick pan/tilt menu panel.
        setYuntaiView(false);
    }

    @OnClick({R.id.screenshot, R.id.ico_land_shot, R.id.rl_screenshot})
    public void screenshot(View v) {
        // With storage permission, it shows the share tip and starts the capture. Otherwise, on
        // API 23 and above, it asks for the permission.
        if (checkStoragePermission()) {
            showTip();
            captureImage();
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                requestStoragePermission();
            }
        }
    }


    void captureImage() {
        try {

            // Marks the last media as pictures and clears previous paths before the background
            // capture refills them.
            isShowVideo = false;
            picturePaths.clear();
            ThreadPoolUtils.execute(new Runnable() {
                @Override
                public void run() {
                    // One bitmap per picture the render view returns. For gun-ball devices several
                    // pictures may be saved, and sharing then sends all of them.
                    List<Bitmap> bitmapList = zjMediaRenderView.captureVideoImages();

                    for (Bitmap bitmap : bitmapList) {
                        // Each file is named with the current time in milliseconds plus ".png" in
                        // the snapshot folder.
                        String photoPath = PathGetter.getHiseexGouPhotos(GunHiseexPlayerVideoActivity.this) + File.separator + System.currentTimeMillis() + ".png";
                        if (bitmap != null) {
                            FileUilt.savePic(GunHiseexPlayerVideoActivity.this, bitmap, photoPath);
                        }
                        // The path is added even when its bitmap is null and no file is written.
                        picturePaths.add(photoPath);
                    }

                }
            });

        } catch (Exception e) {
            ZJLog.d("captureImage", "exception = " + e);
            e.printStackTrace();
        }
    }

    //屏幕录像
    @OnClick({R.id.ico_land_video, R.id.rl_vedio})
    public void screenVedio() {
        if (checkStoragePermission()) {
            // Each tap flips recording and mirrors the state into the portrait and landscape
            // record icons.
            isSelectVideo = !isSelectVideo;
            ivVideo.setSelected(isSelectVideo);
            tvVideo.setSelected(isSelectVideo);
            ivLandVideo.setSelected(isSelectVideo);
            if (isSelectVideo) {
                startRecord();
            } else {
                // Stopping shows the tip, marks the last media as video, resets the timer text to
                // 1 and cancels the one-second timer.
                showTip();
                isShowVideo = true;
                zjMediaRenderView.stopLocalRecord();//停止录像
                hiseexVideoContainer.setVideTimeText(1);
                setVideStatu(false);
                if (disposable != null) {
                    disposable.dispose();
                    disposable = null;
                }
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // Uses its own request code so that the result handler calls `screenVedio` again
                // when permission is granted.
                requestStoragePermission(REQUESTVIDEOPREMISSION);
            }
        }

    }

    private void showTip() {
        // Removing the pending hide before reposting means each call keeps the tip visible for a
        // full 6 s from now.
        if (horizontal) {
            llLandTip.setVisibility(View.VISIBLE);
            if (runnableLand != null) {
                handler.removeCallbacks(runnableLand);
            }
            handler.postDelayed(runnableLand, 6000);
        } else {
            llTip.setVisibility(View.VISIBLE);
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
            handler.postDelayed(runnable, 6000);
        }
    }

    private Runnable runnableLand = new Runnable() {
        @Override
        public void run() {
            llLandTip.setVisibility(View.GONE);
        }
    };
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            llTip.setVisibility(View.GONE);
        }
    };

    private void startRecord() {
        setVideStatu(true);
        // File name is the time string from `DateUtil.getTime()` followed by the device ID and
        // ".mp4".
        videoPath = PathGetter.getHiseexVideo(GunHiseexPlayerVideoActivity.this) + File.separator + DateUtil.getTime() + device.getDeviceId() + ".mp4";
        zjMediaRenderView.startLocalRecord(videoPath, (i, s) -> Log.e("info", "==========onRecordResult" + s));
        //工作线程启动
        disposable = Observable.interval(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Interval values start at 0 one second after subscribing, so the shown time is 2
                // after 1 s, 3 after 2 s, and so on.
                int time = aLong.intValue() + 2;
                hiseexVideoContainer.setVideTimeText(time);
            }
        }, e -> {
            e.printStackTrace();
        });
    }

    /**
     * Updates the portrait record icons and tells the container whether to show its recording
     * view. The landscape record icon is set by `screenVedio`.
     */
    private void setVideStatu(boolean isSelectVideo) {
        ivVideo.setSelected(isSelectVideo);
        tvVideo.setSelected(isSelectVideo);
        hiseexVideoContainer.setVideoView(isSelectVideo);
    }

    @BindView(R.id.ico_land_video)
    ImageView ivLandVideo;

    @butterknife.OnClick({R.id.hd_sd_tv, R.id.hd_sd_tv_land, R.id.ll_hd_sd, R.id.ll_hd_sd_land})
    public void changeHdSd() {
        showHDSDDialog();
    }


    private void showHDSDDialog() {
        // Flips between modes 1 and 0, switches the live stream and stores the choice, then
        // updates both labels and the landscape flipper.
        hdValue = hdValue == 1 ? 0 : 1;
        sendStreamMode(hdValue);
        if (landHdSdFliper != null) {
            landHdSdFliper.setDisplayedChild(hdValue);
        }
        hdsdText.setText(hdsdStr.get(hdValue));
        hdsdTextLand.setText(hdsdStr.get(hdValue));
        // A running recording is stopped when the stream mode changes.
        if (isSelectVideo) {    //停止视频录像
            screenVedio();
        }
    }

    /**
     * 实时码流切换
     *
     * @param mode
     */
    private void sendStreamMode(int mode) {
        // Switches the live stream and saves the mode per device, so `onStart`, `setResolution`
        // and `openCamera` later use it.
        zjMediaRenderView.switchStream(mode);
        PreferenceUtil.setResolutionMode(this, device.getDeviceId(), mode);

    }

    private boolean isActivityHorizontal() {
        // True only for plain landscape. Reverse landscape (set by `setHorizontalStyle(true)`)
        // returns false here.
        return getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    private void setSpeakView(boolean horizontal, boolean isSingleCall) {
        // Does nothing unless a talk session is flagged open. It then shows the landscape
        // single-talk panel, or the portrait talk switcher on its second child with the talk icons
        // selected.
        if (isSpeakOpen) {
            if (horizontal) {
                horizontalSpeakPanelSingle.setVisibility(View.VISIBLE);
            } else {
                vsSpeak.setVisibility(View.VISIBLE);
                vsSpeak.setDisplayedChild(1);
                ivSpeek.setSelected(true);
                tvSpeek.setSelected(true);
            }
        }
    }


    private void setVoice(boolean defalutVoice) {
        // Shows or hides both talk wave views and sets the portrait talk icons to match.
        cvvContent.setVisibility(defalutVoice ? View.VISIBLE : View.GONE);
        cvvContentLand.setVisibility(defalutVoice ? View.VISIBLE : View.GONE);
        tvSpeek.setSelected(defalutVoice);
        ivSpeek.setSelected(defalutVoice);
    }

    public void changeVoice(boolean isActivate) {
        // Icons update at once. The mute state on the render view changes 200 ms later, with
        // `true` removing mute and `false` muting.
        htbVoice.setBackgroundDrawable(getResources().getDrawable(R.drawable.video_mute_selector));
        ivVoice.setSelected(isActivate);
        htbVoice.setChecked(isActivate, false);
        handler.postDelayed(() -> {
            if (isActivate) {
                zjMediaRenderView.stopMute();
            } else {
                zjMediaRenderView.startMute();
            }
        }, 200);
    }


    private void setVerticalStyle() {
        rlTitleContent.setVisibility(View.VISIBLE);
        // `horizontal` is cleared before `setReslution` so that the swap gives a portrait width
        // and height.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        horizontal = false;
        setReslution();

        horizontalHide(true);
        handleSystemBar();
        ctrlScreenClick();
        horizontalSpeakPanel.setVisibility(View.GONE);
        horizontalSpeakPanelSingle.setVisibility(View.GONE);
        setSpeakView(horizontal, false);
    }

    @Override
    protected void onStop() {
        // Leaving the screen ends talk and any recording through `setStopStyle`.
        super.onStop();
        setStopStyle();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops orientation callbacks while the screen is not in the foreground. `onStart` adds
        // the callback again.
        OrientationUtil.getInstance(this).removeCallback(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (zjMediaRenderView != null) {
            // Stops the stream before destroying the render view; both happen only when `initData`
            // created it.
            zjMediaRenderView.stopStream();
            zjMediaRenderView.destroy();//android 设备需要调用
        }

        OrientationUtil.getInstance(this).disable();
        EventBus.getDefault().unregister(this);

        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // Cancels the cruise poll and the preset poll, so no callback reaches the destroyed
        // screen.
        stopCruise();
        if (disposablePtz != null) {
            disposablePtz.dispose();
            disposablePtz = null;
        }
    }


    /**
     * 摇杆事件
     *
     * @param progress
     * @param i
     */
    @Override
    public void onRockerEdgeChanged(float progress, int i) {
        // While a cruise schedule is active, every pan command is refused with a toast.
        if (isCruise()) {
            ToastUtil.showToast(this, getString(R.string.PLAY_CAMERA_CRUISE_HAS_DONGING));
            return;
        }
        // Codes 1, 3, 5 and 7 map to up, right, down and left. Every other code, 0 included, sends
        // `UNKNOWN`.
        switch (i) {
            case 1:
                upDirection(PTZCtrlTypeEnum.UP);
                break;
            case 3:
                upDirection(PTZCtrlTypeEnum.RIGHT);
                break;
            case 5:
                upDirection(PTZCtrlTypeEnum.DOWN);
                break;
            case 7:
                upDirection(PTZCtrlTypeEnum.LEFT);
                break;
            default:
                upDirection(PTZCtrlTypeEnum.UNKNOWN);
                break;
        }
        //摇杆停留6秒自动隐藏
        if (isActivityHorizontal()) {
            // Only in plain landscape: code 0 schedules the controls to hide in 6 s, and any
            // direction cancels that.
            if (i == 0) {
                handler.sendEmptyMessageDelayed(Constant.HIDE_CTRL_VIEW_DELAY, 6000);
            } else {
                handler.removeMessages(Constant.HIDE_CTRL_VIEW_DELAY);
            }
        }
    }

    @Override
    public void onRockerEdgeLocked(float progress, int i) {

    }

    @Override
    public void onRockerEnd() {
        if (isCruise()) {
            ToastUtil.showToast(this, getString(R.string.PLAY_CAMERA_CRUISE_HAS_DONGING));
            return;
        }
        stopCtrlPtz();
    }

    /**
     * 控制云台的移动
     *
     * @param ptzCtrlTypeEnum 方向
     */
    public void upDirection(PTZCtrlTypeEnum ptzCtrlTypeEnum) {
        // Starts a pan in the given direction with 360 as the second argument and the screen's
        // fixed speed.
        ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId())
                .startCtrlPtz(ptzCtrlTypeEnum, 360, ctrlPtzSpeed, null);
    }

    /**
     * 停止云台的移动
     */
    public void stopCtrlPtz() {
        ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId()).stopCtrlPtz(null);
    }

    private void savePicAnimation() {
        // Runs the shutter animation over `root` once it is laid out.
        root.post(() -> new ShotPhotoAnimation(GunHiseexPlayerVideoActivity.this, root));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Storage permission from `screenshot`: granting it takes the picture right away.
            case REQUESTPREMISSION:
                if (grantResults != null && 1 == grantResults.length &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    captureImage();
                    showTip();
                } else {
                    ToastUtil.showToast(GunHiseexPlayerVideoActivity.this, getString(R.string.OPEN_SETTING));
                }
                break;
            // Audio permission only produces a toast either way. The user has to press the talk
            // button again.
            case AUDIOPERMISSIONCODE:
                if (grantResults != null && 1 == grantResults.length && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showToast(this, getString(R.string.SPEEK_TIP));
                } else {
                    ToastUtil.showToast(this, getString(R.string.OPEN_AUDIO_PERMISSION));
                }
                break;
            // Storage permission from recording: granting it runs the record toggle again.
            case REQUESTVIDEOPREMISSION:
                if (grantResults != null && 1 == grantResults.length &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    screenVedio();
                } else {
                    ToastUtil.showToast(GunHiseexPlayerVideoActivity.this, getString(R.string.OPEN_SETTING));
                }
                break;
        }

    }

    @OnClick(R.id.fullscreen)
    public void onFullscreen(View view) {
        // Passing `false` selects plain landscape, which `isActivityHorizontal` recognises.
        setHorizontalStyle(false);
    }

    private void setHorizontalStyle(boolean horizontal) {
        rlTitleContent.setVisibility(View.GONE);
        llTip.setVisibility(View.GONE);
        llLandTip.setVisibility(View.GONE);
        // `true` selects reverse landscape and `false` plain landscape. The field `horizontal` is
        // set to true in both cases.
        setRequestedOrientation(horizontal ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        this.horizontal = true;
        horizontalHide(false);
        hiseexVideoContainer.setDefaultIndex(0);
        ctrlScreenClick();
        // Tells the render view the orientation changed before the container is resized.
        zjMediaRenderView.orientationChanged(1);
        //横竖屏切换重新判断宽高 给视频组件设置指定宽高
        setReslution();
        // Applies full screen according to the `horizontal` field, not the method parameter.
        handleSystemBar();
        setSpeakView(this.horizontal, false);
    }

    protected void handleSystemBar() {
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Portrait removes the full-screen window flag; landscape adds it.
        if (!this.horizontal) {
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        getWindow().setAttributes(attrs);
    }

    /**
     * 横竖屏布局显示
     *
     * @param isVertical
     */
    private void horizontalHide(boolean isVertical) {
        // Portrait shows the portrait controls and rate view and hides the landscape controls;
        // landscape does the reverse. The banner follows only when its preference is on.
        hiseexVideoContainer.hideCtrl(!isVertical);
        hiseexVideoContainer.hideLandCtrl(isVertical);
        hiseexVideoContainer.hideVerticalRateView(!isVertical);
        if (PreferenceUtil.getBannerIsShow(this)) {
            hiseexVideoContainer.setBannerShow(!isVertical);
        }
        // Render screen mode 2 in portrait, 3 in landscape.
        zjMediaRenderView.setVideoScreenMode(isVertical ? 2 : 3);
        //调节播放界面时间的位置
        hiseexVideoContainer.setVideoTimeMarginBototm(!isVertical);
        setDeviceStatu(isVertical);

    }

    /**
     * 设置横竖屏下视频的手势控制
     *
     * @param isVertical
     */
    private void setDeviceStatu(boolean isVertical) {
        // Landscape enables gesture zoom and the gesture detector but keeps 3D positioning off.
        // Portrait turns all three off and removes the render view's touch listener.
        if (!isVertical) { //横屏
            zjMediaRenderView.enableGestureZoom(true);
            zjMediaRenderView.setSupportGestureDetector(true);
            zjMediaRenderView.set3DPositionSwitch(false);
        } else {  //竖屏
            zjMediaRenderView.setSupportGestureDetector(false);
            zjMediaRenderView.set3DPositionSwitch(false);
            zjMediaRenderView.enableGestureZoom(false);
            zjMediaRenderView.setOnTouchListener(null);
        }

    }

    private void setWindow(boolean isPortrait) {
        // Portrait clears the full-screen and no-limits window flags; landscape sets both, letting
        // the layout extend under the system bars.
        if (isPortrait) {
            final WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            final WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @OnClick(R.id.ico_land_close_talk)
    public void speakClose() {
        isSpeakOpen = false;
        handler.removeMessages(CANCLE_TALK);
        // Resets both talk timers to zero and stops the counter before `startTalk(false)`, which
        // also hides the wave views and sets mute to match.
        tvCount.setText("00:00:00");
        tvCountLand.setText("00:00:00");
        count = 0;
        vsSpeak.setVisibility(View.GONE);
        horizontalSpeakPanel.setVisibility(View.GONE);
        startTalk(device.getDeviceId(), false);
    }

    @OnClick({R.id.ico_land_close_talk_single, R.id.ico_close_talk_single})
    public void speakSingleClose() {
        // Ends a single talk session. It hides every talk panel and indicator, clears the talk
        // icons and sets mute back to `defalutVoice`.
        isSpeakOpen = false;
        vsSpeak.setVisibility(View.GONE);
        horizontalSpeakPanel.setVisibility(View.GONE);
        horizontalSpeakPanelSingle.setVisibility(View.GONE);
        if (zjMediaRenderView != null) {
            zjMediaRenderView.stopTalk();
        }
        cvvVoiceSingle.setVisibility(View.GONE);
        cvvVoiceSingleHorizontal.setVisibility(View.GONE);
        cvvVoiceSingleHorizontalGun.setVisibility(View.GONE);
        tvSpeek.setSelected(false);
        ivSpeek.setSelected(false);
        changeVoice(defalutVoice);
    }

    @OnClick(R.id.ll_land_speak_close)
    void onLandSpeakClose() {
        speakClose();
    }

    /**
     * 添加预置点
     */
    @OnClick({R.id.rl_restore, R.id.ico_progress})
    public void rockerCollect() {
        // Loads the latest presets into the shared field before showing the dialog, so the
        // positions `changePtz` receives match the list shown.
        List<PresetBean> presetList = DeviceInfoUtil.getInstance().getPresetList(device.getDeviceId());
        this.presetList.clear();
        if (presetList != null) {
            this.presetList.addAll(presetList);
        }
        showPrestListDialog(this.presetList);
    }


    public void showPrestListDialog(final ArrayList<PresetBean> presetList1) {
        // The dialog is built only when none exists. Its dismiss listener nulls it, so each
        // showing after a dismiss builds a fresh one.
        if (presetDialog == null) {
            presetDialog = new PresetBottomDialog(device.getDeviceId(), !device.isOwner(), this, presetList1, DeviceInfoUtil.getInstance().isOPenCruise(device.getDeviceId()), new CustomItemClickListener() {
                @Override
                public void onClick(int position) {
                    // The position one past the last preset is the add entry. It captures the
                    // current frame and asks for a name.
                    if (position == presetList1.size()) {
                        Bitmap bitmap = DeviceInfoUtil.getInstance().captureVideoImage(zjMediaRenderView, device.getDeviceId());
                        NotifyDialog notifyDialog = new NotifyDialog(GunHiseexPlayerVideoActivity.this);
                        notifyDialog.setEditText("", getResources().getString(R.string.INPUT_COLLECT_NAME), getResources().getString(R.string.HISEEX_INPUT_COLLECT_NAME_TIPS), bitmap);
                        notifyDialog.show("", view -> {
                            // Names with emoji are rejected with a format error, and empty names
                            // with a content error; the name dialog stays open in both cases.
                            if (StringUtils.isEmoji(notifyDialog.getEditText())) {
                                notifyDialog.setErrorFormat();
                                return;
                            }
                            if (TextUtils.isEmpty(notifyDialog.getEditText())) {
                                notifyDialog.setContentEmpty();
                            } else {
                                mProgressDialog.showDialog(getString(R.string.PLAY_CAMERA_ADD_PTZ));
                                // The new preset's ID comes from `findMax`, the current time in
                                // seconds. On code 1 it is appended to the dialog's list and the
                                // dialog refreshes.
                                DeviceInfoUtil.getInstance().addPreset(device.getDeviceId(), findMax(presetList1), notifyDialog.getEditText(), bitmap, 0, new AddDeviceCallBack() {
                                    @Override
                                    public void callBack(int code, String msg, Object bean) {
                                        mProgressDialog.dismissDialog();
                                        if (code == 1) {
                                            PresetBean info = (PresetBean) bean;
                                            presetList1.add(info);
                                            if (presetDialog != null) {
                                                if (presetDialog.isShowing()) {
                                                    presetDialog.notifyDataChanged();
                                                }
                                            }
                                        }
                                    }
                                });
                                // With preset cruise support and the list empty when this line
                                // runs, a cruise point with a time-based ID is appended to the
                                // device's cruise and saved.
                                if (DeviceInfoUtil.getInstance().isSupportPresetCruise(device.getDeviceId())) {
                                    if (presetList1.size() == 0) {
                                        CruiseBean cruiseBean = DeviceInfoUtil.getInstance().getCruise(device.getDeviceId());
                                        if (cruiseBean != null) {
                                            List<CruisePointBean> list = cruiseBean.getCruisePointList();
                                            if (list == null) {
                                                list = new ArrayList<>();
                                                cruiseBean.setCruisePointList(list);
                                            }
                                            CruisePointBean bean = new CruisePointBean();
                                            bean.setPresetId(findMax(presetList1));
                                            list.add(bean);
                                            DeviceInfoUtil.getInstance().addPtzCruise(device.getDeviceId(), cruiseBean, new AddDeviceCallBack() {
                                                @Override
                                                public void callBack(int code, String msg, Object data) {

                                                }
                                            });
                                        }
                                    }
                                }

                                notifyDialog.dismiss();
                            }
                        }, view -> notifyDialog.dismiss());
                    } else {
                        // Moving to a preset is refused while a cruise schedule is active on
                        // devices that support preset cruise.
                        if (DeviceInfoUtil.getInstance().isSupportPresetCruise(device.getDeviceId())) {
                            if (isCruise()) {
                                ToastUtil.showToast(GunHiseexPlayerVideoActivity.this, getString(R.string.PLAY_CAMERA_CRUISE_HAS_DONGING));
                            } else {
                                changePtz(position);
                            }
                        } else {
                            changePtz(position);
                        }

                    }
                }

                @Override
                public void onDelete(int position) {

                }

                @Override
                public void openCruise(boolean isOpen) {
                }

                @Override
                public void showStopCruise() {
                    // Shows the stop-cruise panel and polls the pan/tilt status every 2 s. A
                    // status of 0 ends the poll and hides the panel.
                    stopCruise.setVisibility(View.VISIBLE);
                    disposableCruise = Observable.interval(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            DeviceInfoUtil.getInstance().getPtzStatus(device.getDeviceId(), new AddDeviceCallBack() {
                                @Override
                                public void callBack(int code, String msg, Object data) {
                                    int status = (int) data;
                                    if (status == 0) {
                                        stopCruise();
                                    }
                                }
                            });
                        }
                    });
                }
            });
            // The dialog's right button closes it and opens the preset manager with the same list.
            presetDialog.setRightClickListener(view -> {
                presetDialog.dismiss();
                showPrestManageDialog(presetList1);
            });
        }
        presetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (presetDialog != null) {
                    presetDialog = null;
                }
            }
        });
        presetDialog.notifyDataChanged();
        // The list height follows the orientation. Plain landscape uses the horizontal bottom
        // sheet, and everything else the normal one.
        presetDialog.setRecycleHeight(isActivityHorizontal());
        if (presetDialog != null && isActivityHorizontal()) {
            presetDialog.showBottomDialogHorizontal(this);
        } else {
            presetDialog.showBottomDialog(this);
        }

    }

    /**
     * Reports whether a cruise schedule is active now. It is false whenever cruise is off for the
     * device; otherwise it estimates one cruise round and checks the enabled time policies.
     */
    private boolean isCruise() {
        if (!DeviceInfoUtil.getInstance().isOPenCruise(device.getDeviceId())) {
            return false;
        }
        boolean isCruise = false;
        List<TimePolicyBean> list = DeviceInfoUtil.getInstance().getCruiseTime(device.getDeviceId());
        int total = 0;
        int cruiseCout = 0;
        CruiseBean cruiseBean = DeviceInfoUtil.getInstance().getCruise(device.getDeviceId());
        if (cruiseBean != null) {
            // Counts cruise points, then adds capture interval times snapshot count for each
            // capture action and the dwell time for each garrison action.
            cruiseCout = cruiseBean.getCruisePointList() == null ? 0 : cruiseBean.getCruisePointList().size();
            for (OutputBean bean : cruiseBean.getCruiseActionList()) {
                if (bean.getIoTType() == AIIoTTypeEnum.PTZ_CRUISE_CAPTURE.intValue()) {
                    CruiseScreenshotsTaskModel cruiseScreenshotsTaskModel = JsonSerializer.deSerialize(bean.getParam(), CruiseScreenshotsTaskModel.class);
                    total += cruiseScreenshotsTaskModel.getInterval() * cruiseScreenshotsTaskModel.getSnapCnt();
                } else if (bean.getIoTType() == AIIoTTypeEnum.PTZ_CRUISE_GARRISON.intValue()) {
                    CruiseGarrisonTaskModel cruiseGarrisonTaskModel = JsonSerializer.deSerialize(bean.getParam(), CruiseGarrisonTaskModel.class);
                    total += cruiseGarrisonTaskModel.getDWell();
                }
            }
        }
        //估算一轮巡航的总时长
        if (cruiseCout != 1) {
            // For any count other than one point, the per-point time is multiplied by (2n - 2) and
            // 7 is added. For example, 3 points with 10 per point give 10 * 4 + 7 = 47.
            total = total * (cruiseCout * 2 - 2);
            total += 7;
        }
        // The first enabled policy whose window contains the current time ends the loop with
        // `true`.
        for (TimePolicyBean bean : list) {
            if (bean.isOpenFlag()) {
                boolean isEnable = false;
                // Loop type 0 is a fixed daily window from start to end time.
                if (bean.getLoopType() == 0) {
                    if (bean.getStartTime() > bean.getEndTime()) {//时间段跨越，需要考虑到跨天的情况
                        // For a window crossing midnight, the end is moved one day later (86400 in
                        // `TimeUtil`'s units) before comparing.
                        if (TimeUtil.getNumberByTime() >= bean.getStartTime() && TimeUtil.getNumberByTime() <= bean.getEndTime() + 60 * 60 * 24) {
                            isEnable = true;
                        }
                    } else {
                        if (TimeUtil.getNumberByTime() >= bean.getStartTime() && TimeUtil.getNumberByTime() <= bean.getEndTime()) {
                            isEnable = true;
                        }
                    }
                } else if (bean.getLoopType() == 2) {
                    // Loop type 2 is active from its start for one estimated round. For example,
                    // start 3600 and total 47 cover 3600 up to 3646.
                    if (TimeUtil.getNumberByTimeNew() >= bean.getStartTime() && TimeUtil.getNumberByTimeNew() < bean.getStartTime() + total) {
                        isEnable = true;
                    }
                }
                if (isEnable) {
                    isCruise = true;
                    break;
                }
            }
        }
        return isCruise;
    }

    private void changePtz(int position) {
        // Indexes the shared `presetList`, so the position must come from a dialog built on that
        // list.
        DeviceInfoUtil.getInstance().ctrlPtzToPresetPoint(device.getDeviceId(), presetList.get(position).getPresetId(), new AddDeviceCallBack() {
            @Override
            public void callBack(int code, String msg, Object presetBean) {
                if (code == 1) {
                    // Starts the status poll only when none is running. A status of 0 shows the
                    // arrival toast and ends the poll.
                    if (disposablePtz == null)
                        disposablePtz = Observable.interval(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                DeviceInfoUtil.getInstance().getPtzStatus(device.getDeviceId(), new AddDeviceCallBack() {
                                    @Override
                                    public void callBack(int code, String msg, Object data) {
                                        int status = (int) data;
                                        if (status == 0) {
                                            ToastUtil.showToast(GunHiseexPlayerVideoActivity.this, getString(R.string.PTZ_TIP));
                                            if (disposablePtz != null) {
                                                disposablePtz.dispose();
                                                disposablePtz = null;
                                            }
                                        }
                                    }
                                });


                            }
                        });
                }
            }
        });
    }


    private int findMax(ArrayList<PresetBean> arrayList) {
        // Ignores its argument and returns the current Unix time in seconds, so IDs made in the
        // same second are equal.
        return (int) (System.currentTimeMillis() / 1000);
    }


    private void showPrestManageDialog(ArrayList<PresetBean> data) {
        // Guarded against fast repeated taps. The device goes in as "CIDINFO" and the list as
        // "preset_List".
        if (!ViewUtils.isClickFast()) {
            Intent intent = new Intent(this, PresetManagerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("CIDINFO", device);
            bundle.putParcelableArrayList("preset_List", data);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private void sendCount() {
        // Schedules one counter tick. The handler's `CANCLE_TALK` case calls this again, giving a
        // one-second counter until that message is removed.
        handler.sendEmptyMessageDelayed(CANCLE_TALK, 1000);
    }

    private void setStopStyle() {
        isPlaying = false;
        isSpeakOpen = false;
        // Removes the pending counter tick before `speakClose` resets the counter, so no tick
        // restarts it.
        handler.removeMessages(CANCLE_TALK);
        //停止对讲
        speakClose();
        // A running recording is stopped through the normal toggle, which saves it and marks the
        // last media as video.
        if (isSelectVideo) {
            screenVedio();
        }
    }

    private void hideVideo() {    //隐藏视频录像
        // Stops recording without showing the tip or changing `isShowVideo`, resets the timer text
        // to 1 and cancels the timer.
        isSelectVideo = false;
        zjMediaRenderView.stopLocalRecord();//停止录像
        hiseexVideoContainer.setVideTimeText(1);
        setVideStatu(false);
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }


    private void setReslution() {
        if (horizontal) {  //横屏的时候  宽要大于高
            if (width < height) {
                // XOR swap of width and height without a temporary. For example, 1080 and 2340 in
                // landscape become 2340 and 1080.
                width = width ^ height;
                height = width ^ height;
                width = width ^ height;
            }
        } else {
            if (width > height) {
                width = width ^ height;
                height = width ^ height;
                width = width ^ height;
            }
        }
        // Portrait video height is 400 dp for gun-ball devices and 200 dp for others.
        int videoHeight = ScreenUtils.dp2px(GunHiseexPlayerVideoActivity.this, DeviceInfoUtil.getInstance().isGunBallDevice(device.getDeviceId()) ? 400 : 200);

        // In landscape the container gets the full width and the screen height plus 10 px; in
        // portrait it gets the fixed video height.
        hiseexVideoContainer.setReslution(width, horizontal ? height + 10 : videoHeight, horizontal ? height + 10 : videoHeight, horizontal);
    }


    @Subscribe
    public void onEventMainThread(ObjectEvent event) {
        try {
            // Handles only type-1 events whose message is a `NameEvent` with status 1. Any cast or
            // other failure is caught and printed.
            if (event != null && event.getType() == 1 && event.getMessage() != null) {
                NameEvent message = (NameEvent) event.getMessage();
                if (message != null && message.statu == 1) {
                    device.setDeviceName(message.name);
                    tvTitle.setText(message.name);
                    tvLandTitle.setText(message.name);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_look, R.id.ico_look})
    public void look() {
        // Opens the media list with title 0 after a recording and 1 after a snapshot.
        if (isShowVideo) {
            startActivity(new Intent(GunHiseexPlayerVideoActivity.this, VideoDetailActivity.class).putExtra(Constant.SET_TITLE, 0));
        } else {
            startActivity(new Intent(GunHiseexPlayerVideoActivity.this, VideoDetailActivity.class).putExtra(Constant.SET_TITLE, 1));
        }
    }

    @OnClick({R.id.ico_close, R.id.ico_land_recover})
    public void closeTip() {
        llTip.setVisibility(View.GONE);
        llLandTip.setVisibility(View.GONE);
    }


    @butterknife.OnCheckedChanged(R.id.ico_land_remote_3d)
    public void set3DClick(CompoundButton buttonView, boolean isChecked) {
        // Mirrors the 3D switch into its selected state, which the gesture handler reads to stop
        // drag-pan and pinch-zoom while 3D is on.
        buttonView.setSelected(isChecked);
        ctrlScreenClick();
    }

    @OnClick(R.id.rl_3dLand)
    public void modelChangeLand() {
        // Flips the landscape 3D switch.
        sbRocket.setChecked(!sbRocket.isChecked(), true);

    }

    @OnClick({R.id.ico_share, R.id.ico_land_share})
    public void shared() {
        // Shares the last recording, or the pictures from the last snapshot: one file as a single
        // item, several as a list.
        if (isShowVideo) {
            Utils.share(this, videoPath, "video/*");
        } else {
            if (1 == picturePaths.size()) {
                Utils.share(this, picturePaths.get(0), "image/*");
            } else {
                Utils.share(this, picturePaths, "image/*");
            }
        }
    }

    @OnClick(R.id.ll_tips)
    public void closeReCharge() {
        viewRecharge.setVisibility(View.GONE);
    }

    @OnClick(R.id.ico_progress_stop)
    public void stopCriseView() {
        // Tells the device to stop moving, then ends the local cruise poll and hides its panel.
        DeviceInfoUtil.getInstance().stopPtz(device.getDeviceId());
        stopCruise();
    }

    private void stopCruise() {
        // The panel is hidden only when a cruise poll is running; otherwise nothing changes.
        if (disposableCruise != null) {
            stopCruise.setVisibility(View.GONE);
            disposableCruise.dispose();
            disposableCruise = null;
        }

    }

    @OnClick({R.id.tb_show_land_screen, R.id.ico_show_screen_mode_land})
    public void showScreenMode() {
        showRecordTypeDialog();
    }

    public void showRecordTypeDialog() {
        if (settingBottomDialog == null) {
            settingBottomDialog = new SettingBottomDialog(GunHiseexPlayerVideoActivity.this);
        }
        // Picking the current mode just closes the dialog. Another pick is saved per device and
        // applied at once through `setShowDoubleScreen`.
        settingBottomDialog.showBottomDialog(GunHiseexPlayerVideoActivity.this, Arrays.asList(screenModel), screenModelPostion, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == screenModelPostion) {
                    settingBottomDialog.cancel();
                    return;
                }
                PreferenceUtil.setScreenMdeol(GunHiseexPlayerVideoActivity.this, device.getDeviceId(), position);
                screenModelPostion = position;
                settingBottomDialog.cancel();
                setShowDoubleScreen();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingBottomDialog.cancel();
            }
        });

    }

    private void setzjMediaRenderView() {
        // For gun-ball devices, the render view goes into the container only on all-screen devices
        // in mode 0; other cases remove it. Other devices always get it added.
        if (DeviceInfoUtil.getInstance().isGunBallDevice(device.getDeviceId())) {
            if (ScreenUtils.isAllScreenDevice(this)) {
                if (screenModelPostion == 0) {
                    hiseexVideoContainer.addVideoView(zjMediaRenderView);
                } else {
                    hiseexVideoContainer.removeView();
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT).addRule(RelativeLayout.CENTER_IN_PARENT);
                }
            } else {
                hiseexVideoContainer.removeView();
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT).addRule(RelativeLayout.CENTER_IN_PARENT);
            }
        } else {
            hiseexVideoContainer.addVideoView(zjMediaRenderView);
        }
    }

    private void setYuntaiView(boolean show) {
        // Showing switches the quick menu to its second child and closes the talk switcher. It
        // does nothing if the menu is already on screen.
        if (show && !mQuickMenuSwitcher.isShown()) {
            mQuickMenuSwitcher.setVisibility(View.VISIBLE);
            mQuickMenuSwitcher.setDisplayedChild(1);
            vsSpeak.setVisibility(View.GONE);
            tvSpeek.setSelected(false);
            ivSpeek.setSelected(false);
        } else if (!show) {
            mQuickMenuSwitcher.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ico_land_restore)
    public void gunKonws() {
        // Saves that the gun/ball tip has been seen, so `setScreenMode` keeps it hidden on later
        // visits.
        PreferenceUtil.setGunKonws(this, false);
        viewKonwsTip.setVisibility(View.GONE);
    }

    @OnClick(R.id.ico_land_inner)
    public void setSingView() {
        // Flips the inner-picture button. The inner video shows while the button is not selected.
        viewInner.setSelected(!viewInner.isSelected());
        zjMediaRenderView.showInnerVideo(!viewInner.isSelected());
    }

    @OnClick(R.id.ico_land_ctrl)
    public void setCtrl() {
        // Flips landscape 3D positioning. When it is on, the rocker view is hidden and the
        // selected icon shown.
        viewCtrl.setSelected(!viewCtrl.isSelected());
        zjMediaRenderView.showLand3DPosition(viewCtrl.isSelected());
        hiseexVideoContainer.setRocketView(!viewCtrl.isSelected());
        viewCtrl.setImageDrawable(viewCtrl.isSelected() ? getResources().getDrawable(R.drawable.previewpage_icon_3dpositioning_sel) : getResources().getDrawable(R.drawable.previewpage_icon_3dpositioning_n));
    }

    @BindView(R.id.view_gun_ball_tip)
    View viewKonwsTip;

    @OnClick({R.id.tv_track_move_three, R.id.tv_track_move})
    public void showTrackMove() {
        // Guarded against fast taps. Flips tracking on both buttons and saves it to the device.
        if (!ViewUtils.isClickFast()) {
            isCheckedMotion = !isCheckedMotion;
            tvRestFour.setSelected(isCheckedMotion);
            tvReset.setSelected(isCheckedMotion);
            saveMotionStatus();
        }

    }

    private void saveMotionStatus() {
        // Needs `alarmPolicyBean` from `detectionAlarmConfig`.
        List<PolicyEventBean> policyEventList = alarmPolicyBean.getPolicyEventList();
        // Turning tracking on also turns on motion and human detection status, opens the policy
        // and opens its motion, human and face events. Turning it off changes only the trace
        // value.
        if (isCheckedMotion) {
            if (motionProp != null && motionProp.getMotion() != null)
                motionProp.getMotion().setStatus("1");
            if (motionProp != null && motionProp.getHuman() != null)
                motionProp.getHuman().setStatus("1");
            alarmPolicyBean.setOpenFlag(true);
            for (PolicyEventBean eventBean : policyEventList) {
                if (eventBean.getEventId() == EventTypeID.MOTION) {
                    eventBean.setOpenFlag(true);
                } else if (eventBean.getEventId() == EventTypeID.HUMAN_DETECT) {
                    eventBean.setOpenFlag(true);
                } else if (eventBean.getEventId() == EventTypeID.FACE) {
                    eventBean.setOpenFlag(true);
                }
            }
        }
        if (motionProp != null && motionProp.getHuman() != null)
            motionProp.getHuman().setTrace(isCheckedMotion ? "1" : "0");
        // The edited properties are serialized back into the policy before saving. The success
        // toast shows only when tracking was turned on.
        if (motionProp != null)
            alarmPolicyBean.setProp(JsonSerializer.serialize(motionProp));
        DeviceInfoUtil.getInstance().savePoliceData(device.getDeviceId(), alarmPolicyBean, new AddDeviceCallBack() {
            @Override
            public void callBack(int code, String msg, Object data) {
                if (isCheckedMotion) {
                    ToastUtil.showToast(GunHiseexPlayerVideoActivity.this, getString(R.string.MOTION_MOVE_TIP));
                }
            }
        });
    }

    private void cameraClose(boolean isOpen) {
        // Camera on enables the portrait buttons and both HD/SD labels and shows the quick menu;
        // camera off disables them and hides the menu.
        setBtnClick(isOpen);
        hdsdText.setEnabled(isOpen);
        hdsdTextLand.setEnabled(isOpen);
        setYuntaiView(isOpen);
    }

    /**
     * Holds the activity weakly, so pending delayed messages do not keep a finished screen alive.
     * Messages arriving after it is collected are dropped.
     */
    private static class WeakHandler extends Handler {
        private WeakReference<GunHiseexPlayerVideoActivity> weak;

        public WeakHandler(GunHiseexPlayerVideoActivity activity) {
            weak = new WeakReference<GunHiseexPlayerVideoActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GunHiseexPlayerVideoActivity activity = weak.get();
            if (null == activity) {
                return;
            }
            // Message Constant.HIDE_CTRL_VIEW_DELAY hides the landscape or portrait control bars, depending on the
            // orientation at the moment it fires.
            switch (msg.what) {
                case CANCLE_TALK:
                    // Each tick adds one second to both talk timers and schedules the next tick.
                    activity.count++;
                    activity.tvCount.setText(DateUtil.getCountTime(activity.count));
                    activity.tvCountLand.setText(DateUtil.getCountTime(activity.count));
                    activity.sendCount();
                    break;
                case SAVE_PIC:
                    activity.savePicAnimation();
                    break;
                case Constant.HIDE_CTRL_VIEW_DELAY:
                    if (activity.horizontal) {
                        activity.hiseexVideoContainer.hideLandCtrl(true);
                    } else {
                        activity.hiseexVideoContainer.hideCtrl(true);
                    }
                    break;
            }
        }
    }

    public void changeMic(boolean change) {
    }

    /**
     * Press-and-hold zoom for the zoom buttons. Down starts the lens in direction `type` and
     * cancels the auto-hide; up or cancel stops it and restarts the auto-hide. Returning false
     * leaves the button's own touch handling in place.
     */
    public class MyTouchListener implements View.OnTouchListener {
        private int type;

        public MyTouchListener(int type) {
            this.type = type;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // While a cruise schedule is active, the zoom is refused with a toast and no lens
            // command is sent.
            if (isCruise()) {
                ToastUtil.showToast(GunHiseexPlayerVideoActivity.this, getString(R.string.PLAY_CAMERA_CRUISE_HAS_DONGING));
                return false;
            }
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    DeviceInfoUtil.getInstance().setLenFocalLenth(device.getDeviceId(), 1, type, 1);
                    handler.removeMessages(Constant.HIDE_CTRL_VIEW_DELAY);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    DeviceInfoUtil.getInstance().setLenFocalLenth(device.getDeviceId(), 0, type, -1);
                    ctrlScreenClick();
                    break;
            }
            return false;
        }
    }

    /**
     * Restarts the 6 s auto-hide of the controls (message Constant.HIDE_CTRL_VIEW_DELAY). It does not reschedule while the
     * container reports its view page as shown.
     */
    private void ctrlScreenClick() {
        handler.removeMessages(Constant.HIDE_CTRL_VIEW_DELAY);
        if (!hiseexVideoContainer.isViewPageShow()) {
            handler.sendEmptyMessageDelayed(Constant.HIDE_CTRL_VIEW_DELAY, 6000);
        }
    }

}
