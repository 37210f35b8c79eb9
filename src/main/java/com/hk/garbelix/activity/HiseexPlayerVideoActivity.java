/*
 * Shows a live stream from one camera device and drives everything the user can do while watching:
 * talk, mute, snapshots, local recording, HD/SD switching, pan-tilt and lens zoom, presets and
 * cruise, and portrait/landscape layout. initData builds a ZJMediaRenderView, adds it to the
 * HiseexVideoContainer and opens the stream; the first-frame callback enables the control buttons
 * and fetches network and data-plan info. Button and touch handlers call DeviceInfoUtil and the
 * SDK for device commands. Timed work (talk counter, control auto-hide, cruise resume) runs
 * through one WeakHandler, and status polling runs through RxJava interval subscriptions. Fields
 * such as horizontal, isSpeakOpen, zoomType and isOpenCruise are shared state that many handlers
 * read and write.
 */
package com.hk.garbelix.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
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
import com.evlevio.smarthome.viewer.bean.config.CruiseBean;
import com.evlevio.smarthome.viewer.bean.config.CruisePointBean;
import com.evlevio.smarthome.viewer.bean.config.I4GChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.evlevio.smarthome.viewer.bean.prop.MotionProp;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.account.VideoDetailActivity;
import com.hk.garbelix.activity.setting.HiseexDeviceSettingActivity;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.message.NameEvent;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.BitmapUtil;
import com.hk.garbelix.util.CacheUtil;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.DecimalUtil;
import com.hk.garbelix.util.DeviceListManager;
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
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.util.ViewUtils;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.widget.dialog.PresetBottomDialog;
import com.hk.garbelix.widget.view.CustomControllerView;
import com.hk.garbelix.widget.view.CustomImageView;
import com.hk.garbelix.widget.view.CustomItemClickListener;
import com.hk.garbelix.widget.view.CustomVoiceView;
import com.hk.garbelix.widget.view.HiseexVideoContainer;
import com.hk.garbelix.widget.view.SlowHorizontalScrollView;
import com.hk.garbelix.widget.view.SwitchButton;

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

public class HiseexPlayerVideoActivity extends BaseActivity
        implements CustomControllerView.OnEdgeChangeCallback, OrientationListener {
    /**
     * Alarm policy read from DeviceInfoUtil in detectionAlarmConfig; saveMotionStatus edits it in
     * place and sends it back, so it must be loaded before the tracking toggle is used.
     */
    private AlarmPolicyBean alarmPolicyBean;

    private int bottomViewDis;

    @BindView(R.id.view_camera_switch)
    View cameraSwithc;

    @BindView(R.id.iv_speak_single_horizontal)
    CustomImageView civSpeekHorizontal;

    @BindView(R.id.ccv_content)
    public CustomControllerView customControllerView;

    @BindView(R.id.ccv_content_land)
    CustomControllerView customControllerViewLand;

    @BindView(R.id.iv_speak_single)
    CustomImageView customImageView;

    @BindView(R.id.cuv_content)
    CustomVoiceView cvvContent;

    @BindView(R.id.cuv_content_land)
    CustomVoiceView cvvContentLand;

    @BindView(R.id.cuv_content_single)
    CustomVoiceView cvvVoiceSingle;

    @BindView(R.id.cuv_content_land_horizontal)
    CustomVoiceView cvvVoiceSingleHorizontal;

    /**
     * Sound-on state captured when a talk panel opens, so speakSingleClose can put playback sound
     * back as it was.
     */
    private boolean defalutVoice;

    /**
     * Subscription driving the recording timer; non-null only while a local recording runs, and
     * disposed whenever recording stops or the activity is destroyed.
     */
    private Disposable disposable;

    /**
     * Poll of the pan-tilt status while the stop-cruise overlay is up; stopCruise disposes it and
     * hides the overlay.
     */
    private Disposable disposableCruise;

    /**
     * Poll started after moving to a preset; kept non-null while polling so changePtz never starts
     * a second poller.
     */
    private Disposable disposablePtz;

    @BindView(R.id.fullscreen)
    ImageView fullscreen;

    /**
     * The single handler for all delayed work here: talk counter ticks, control auto-hide,
     * screenshot animation and cruise resume.
     */
    private WeakHandler handler;

    @BindView(R.id.hd)
    SwitchButton hdItem;

    @BindView(R.id.hd_sd)
    ViewFlipper hdsdFliper;

    /**
     * Two labels, index 0 for HD and index 1 for SD; hdValue is used directly as the index, so it
     * must stay 0 or 1.
     */
    private List<String> hdsdStr;

    @BindView(R.id.hd_sd_tv)
    TextView hdsdText;

    /**
     * Screen height from onCreate; setReslution swaps it with width on rotation so width is the
     * long side in landscape and the short side in portrait.
     */
    private int height;

    @BindView(R.id.container)
    public HiseexVideoContainer hiseexVideoContainer;

    @BindView(R.id.horizontal_speak_panel)
    RelativeLayout horizontalSpeakPanel;

    @BindView(R.id.horizontal_speak_panel_single)
    RelativeLayout horizontalSpeakPanelSingle;

    @BindView(R.id.ico_land_shot)
    ImageView hsaveSnapShot;

    @BindView(R.id.tb_horizontal_mic)
    SwitchButton htbMic;

    @BindView(R.id.tb_horizontal_voice)
    SwitchButton htbVoice;

    /**
     * Current state of the motion tracking toggle: on only when the alarm policy is open and the
     * human trace flag is set, then flipped by showTrackMove.
     */
    private boolean isCheckedMotion;

    /**
     * Set by the first drag past 5 px in a single-finger rocker gesture so only one direction
     * command goes out per gesture; cleared on ACTION_UP.
     */
    private boolean isMove;

    /**
     * Recording toggle; screenVedio flips it and branches on the new value.
     */
    private boolean isSelectVideo;

    @BindView(R.id.iv_4g_status_land)
    ImageView iv4GstatusLand;

    @BindView(R.id.ico_land_set)
    ImageView ivLandSetting;

    @BindView(R.id.ico_land_video)
    ImageView ivLandVideo;

    @BindView(R.id.ico_speek)
    ImageView ivSpeek;

    @BindView(R.id.iv_video)
    ImageView ivVideo;

    @BindView(R.id.ico_voice)
    ImageView ivVoice;

    @BindView(R.id.ico_yu)
    ImageView ivYt;

    @BindView(R.id.land_hd_sd)
    ViewFlipper landHdSdFliper;

    @BindView(R.id.view_tip_land)
    LinearLayout llLandTip;

    @BindView(R.id.ico_reset_new)
    ImageView llRest;

    @BindView(R.id.ll_scroll_bar)
    LinearLayout llScrollView;

    @BindView(R.id.view_tip)
    LinearLayout llTip;

    @BindView(R.id.ll_ico_voice)
    LinearLayout llVoice;

    @BindView(R.id.ico_land_remote_rocker)
    SwitchButton mLandRockerMenu;

    @BindView(R.id.quick_menu_switcher)
    ViewSwitcher mQuickMenuSwitcher;

    /**
     * Parsed form of the alarm policy's prop JSON; may be null when parsing fails, and every use
     * checks for that.
     */
    private MotionProp motionProp;

    @BindView(R.id.re_content_three)
    View noZoom;

    /**
     * Path of the most recent snapshot, which shared() sends when isShowVideo is false.
     */
    private String picturePath;

    private PresetBottomDialog presetDialog;

    @BindView(R.id.titlebar)
    RelativeLayout rlTitleContent;

    @BindView(R.id.root)
    RelativeLayout root;

    @BindView(R.id.screenshot)
    ImageView saveSnapShot;

    @BindView(R.id.sb_content)
    SwitchButton sbCamraFlag;

    @BindView(R.id.ico_land_remote_3d)
    SwitchButton sbRocket;

    /**
     * Path of the last frame saved in onStop; onBackPressed returns it to the caller as
     * DEVICE_PATH.
     */
    private String screenShotPath;

    /**
     * Scroll range of the bottom bar content in pixels: child width minus screen width; zero or
     * less means nothing scrolls and the indicator is not moved.
     */
    private int scrollDis;

    @BindView(R.id.sd)
    SwitchButton sdItem;

    @BindView(R.id.progress_hs)
    SlowHorizontalScrollView slowHorizontalScrollView;

    @BindView(R.id.ll_stop_cruise)
    View stopCruise;

    @BindView(R.id.tv_camera_title)
    View tvCameraTitle;

    @BindView(R.id.speak_tips_count)
    TextView tvCount;

    @BindView(R.id.speak_tips_count_land)
    TextView tvCountLand;

    @BindView(R.id.ico_land_title)
    public TextView tvLandTitle;

    @BindView(R.id.tv_show_recharge)
    TextView tvRecharge;

    @BindView(R.id.tv_track_move)
    TextView tvReset;

    @BindView(R.id.tv_track_move_three)
    TextView tvRestFour;

    @BindView(R.id.tv_speek)
    TextView tvSpeek;

    @BindView(R.id.tv_title_video)
    public TextView tvTitle;

    @BindView(R.id.tv_video)
    TextView tvVideo;

    @BindView(R.id.tv_load)
    TextView tvWakeup;

    @BindView(R.id.iv_scale_big)
    TextView tvZoomBig;

    @BindView(R.id.tv_zoom_in)
    TextView tvZoomIn;

    @BindView(R.id.tv_zoom_in_n)
    TextView tvZoomInN;

    @BindView(R.id.tv_zoom_out)
    TextView tvZoomOut;

    @BindView(R.id.tv_zoom_out_n)
    TextView tvZoomOutN;

    @BindView(R.id.iv_scale_small)
    TextView tvZoomSmall;

    @BindView(R.id.tv_yt)
    TextView tvYuntai;

    /**
     * Path of the latest local recording, which shared() sends when isShowVideo is true.
     */
    private String videoPath;

    @BindView(R.id.view_scroll)
    View viewBar;

    @BindView(R.id.horizontal_rocker_panel)
    View viewLandRocket;

    @BindView(R.id.ll_recharge)
    View viewRecharge;

    @BindView(R.id.ll_ico_reset)
    View viewReset;

    @BindView(R.id.fl_land_ico_reset)
    View viewResetLand;

    @BindView(R.id.sw_speak)
    ViewSwitcher vsSpeak;

    private int width;

    private ZJMediaRenderView zjMediaRenderView;

    @BindView(R.id.iv_zoom)
    ImageView zoomScreen;

    @BindView(R.id.re_content_four)
    View zoomView;

    /**
     * True while in landscape; it picks which control set is shown or hidden and how setReslution
     * orients width and height.
     */
    private boolean horizontal = false;

    private boolean isPlaying = false;
    /**
     * Index into hdsdStr and the flipper children: 0 is HD, 1 is SD. Also the stream mode sent to
     * switchStream and stored per device.
     */
    int hdValue = 1;
    /**
     * Speed passed with every direction command in upDirection.
     */
    private int ctrlPtzSpeed = 10;
    /**
     * Seconds of the current two-way talk, raised by message 263 once a second and reset to 0 by
     * speakClose.
     */
    protected int count = 0;

    /**
     * Gate for setSpeakView: the talk panel is only re-shown after rotation when a talk session
     * was opened.
     */
    private boolean isSpeakOpen = false;

    private int videCount = 0;

    ArrayList<PresetBean> presetList = new ArrayList<>();

    /**
     * Chooses what look() and shared() act on: true after a recording ends, false after a
     * snapshot.
     */
    private boolean isShowVideo = true;

    /**
     * Number of fingers currently on the video view as counted by MyTouchViewListener; 2 enables
     * pinch handling.
     */
    private int point_num = 0;

    private double downX = 0;
    private double downY = 0;
    private boolean isCanMove = false;

    /**
     * Finger distance at the second touch and on the latest move; their difference drives the
     * pinch-to-zoom decision.
     */
    private double oldDist = 0, moveDist = 0;
    /**
     * Lens zoom in progress from a pinch: 0 none, 1 zooming in, 2 zooming out. ACTION_UP stops the
     * lens only when this is non-zero.
     */
    private int zoomType = 0;
    private int mLastDriction = 0;

    /**
     * Whether preset cruise is on for this device; setAutoCruise does nothing while it is false,
     * and the preset dialog updates it via openCruise.
     */
    private boolean isOpenCruise = false;
    /**
     * Pinch scale bounds: the lens only zooms in while the computed scale lies strictly between
     * SCALE_MIN and SCALE_MAX, and zooms out below SCALE_MIN.
     */
    public static final float SCALE_MAX = 8F;
    private static final float SCALE_MIN = 1F;

    private boolean humanTraceFlag = false;

    /**
     * Time of the last flow-rate update; starting at 0 lets the first report through, then updates
     * are limited to one per second.
     */
    private long CrrentTime;

    /**
     * Hides the portrait snapshot/record tip; showTip posts it 6 s later and first removes any
     * pending copy so the delay restarts.
     */
    private Runnable runnable = new Runnable()
    {
        public void run()
        {
            HiseexPlayerVideoActivity.this.llTip.setVisibility(View.GONE);
        }
    };

    /**
     * Landscape version of runnable, posted by showTip when horizontal is true.
     */
    private Runnable runnableLand = new Runnable()
    {
        public void run()
        {
            HiseexPlayerVideoActivity.this.llLandTip.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle bundle)
    {
        // setContentView runs before the device check, and finish() with an early return skips
        // binding, initData and EventBus registration when no device was passed.
        super.onCreate(bundle);
        setContentView(R.layout.activity_hiseex_player);
        if (device == null) {
            finish();
            return;
        }
        ButterKnife.bind(this);
        initData();
        // Registered here and unregistered in onDestroy so rename events reach onEventMainThread
        // only while the activity lives.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-applies offline styling on every start, because the device's net status may have
        // changed while the activity was stopped.
        initView();
        boolean isCameraOpen= DeviceInfoUtil.getInstance().getCameraOpenFlag(device.getDeviceId());
        // With the camera switched off the overlay with sbCamraFlag is shown and the method
        // returns early, so stream resolution, orientation tracking and the tracking toggle are
        // not set up.
        if(!isCameraOpen){
            cameraSwithc.setVisibility(View.VISIBLE);
            // Only the owner sees the switch; it is set unchecked without notifying, so its
            // listener does not run here.
            sbCamraFlag.setVisibility(device.isOwner()?View.VISIBLE:View.GONE);
            sbCamraFlag.setChecked(false,false);
            return;
        }else{
            cameraSwithc.setVisibility(View.GONE);
        }
        if (zjMediaRenderView != null) {
            zjMediaRenderView.switchStream(PreferenceUtil.getResolutionMode(this, device.getDeviceId()));
        }
        // Orientation callbacks are added on every start and removed in onPause, which keeps
        // rotation handling to the visible activity.
        OrientationUtil.getInstance(this).addCallback(this);
        OrientationUtil.getInstance(this).enable();
        if (device.isOwner()) {
            showTrackingToggle();
        }
    }

    private void showTrackingToggle(){
        // Low-battery devices never get the tracking buttons; other devices load the policy first,
        // because isCheckedMotion is derived from it.
        if (DeviceInfoUtil.getInstance().isLowBatterDevice(this,device.getDeviceId())) {
            tvRestFour.setVisibility(View.GONE);
            tvReset.setVisibility(View.GONE);
        }else {
            detectionAlarmConfig();
            isCheckedMotion = alarmPolicyBean.isOpenFlag() && humanTraceFlag;
            tvRestFour.setVisibility(View.VISIBLE);
            tvReset.setVisibility(View.VISIBLE);
            // 初始化移动侦测状态
            tvRestFour.setSelected(isCheckedMotion);
            tvReset.setSelected(isCheckedMotion);
        }
    }

    public void detectionAlarmConfig() {
        alarmPolicyBean = DeviceInfoUtil.getInstance().getDevicePolice(device.getDeviceId());
        initDetectionAlarm();
    }

    private void initDetectionAlarm() {
        // The human trace flag is only overwritten when the prop has a human section; otherwise
        // humanTraceFlag keeps its earlier value, false at first.
        motionProp = JsonSerializer.deSerialize(alarmPolicyBean.getProp(), MotionProp.class);
        if (motionProp != null && motionProp.getHuman() != null)
            humanTraceFlag = motionProp.getHuman().getTrace();
    }

    /**
     * Moves the existing render view to another device: stops the current stream, updates both
     * titles and opens a new stream with the same first-frame handling as initData. Nothing
     * happens to the view when zjMediaRenderView is still null.
     */
    public void setDeviceId(Device device){
        this.device=device;
        if(zjMediaRenderView!=null){
            zjMediaRenderView.stopStream();
            tvTitle.setText(this.device.getDeviceName());
            tvLandTitle.setText(this.device.getDeviceName());
            zjMediaRenderView.initStream(this.device.getDeviceId(), VRMode.None,
                    new ZJMediaRenderView.StreamChannelCreatedCallback()
                    {
                        @Override
                        public void onStreamChannelCreated()
                        {
                            Log.e("info", "======onStreamChannelCreated");
                        }
                    },
                    new ZJMediaRenderView.FirstVideoFrameShowCallback()
                    {
                        @Override
                        public void onFirstVideoFrameShow()
                        {
                            Log.e("info", "======onFirstVideoFrameShow");
                            // First frame: swaps the loading view for the player, enables all play
                            // controls, opens the pan-tilt menu and turns audio on.
                            hiseexVideoContainer.showPlayView();
                            setPlayCtrlBtnStyle(true);
                            setYuntaiView(true);
                            zjMediaRenderView.activateVoice();
                            ctrlScreenClick();
                            // Shows a random placeholder rate of 0, 1024, ... up to 9216 until
                            // onVideoRate reports the real rate.
                            hiseexVideoContainer.setFlowValue(new Random().nextInt(10) * 1024);
                            DeviceInfoUtil.getInstance().getDeviceNetInfo(HiseexPlayerVideoActivity.this.device.getDeviceId(), new AddDeviceCallBack() {
                                @Override
                                public void callBack(int state, String msg, Object data) {
                                    if (state == 1) {
                                        NetworkBean mNetworkBean = (NetworkBean) data;
                                        int mNetType = mNetworkBean.getNetType();
                                        int mSignal = mNetworkBean.getSignalStrength();
                                        hiseexVideoContainer.showDeviceNetType(mNetType, mSignal);
                                    }
                                }
                            });
                            DeviceInfoUtil
                                    .getInstance()
                                    .getManagerCharge(HiseexPlayerVideoActivity.this.device.getDeviceId(),
                                            new AddDeviceCallBack()
                                            {
                                                @Override
                                                public void callBack(int state, String msg, Object data)
                                                {
                                                    if (1 == state)
                                                    {
                                                        I4GChargePackageBean bean = (I4GChargePackageBean) data;
                                                        // Shows the recharge banner when a data plan exists
                                                        // and the remaining amount is at most 51200 in
                                                        // getRemain's unit; for example remain 30720 shows
                                                        // the banner.
                                                        if (bean.getTotal() > 0
                                                                && bean.getRemain() <= 50L * 1024 && bean.getTotal() >= 0)
                                                        {
                                                            viewRecharge.setVisibility(View.VISIBLE);
                                                            // Above 1024 the amount is shown through
                                                            // DecimalUtil.divideOther(remain, 1024) in the first
                                                            // string, e.g. 30720 gives the result of 30720
                                                            // divided by 1024; at 1024 or below the raw value
                                                            // goes into the second string.
                                                            tvRecharge.setText(bean.getRemain() > 1024 ? String.format(getString(R.string.PLAY_CAMERA_NO_RECHARGE),
                                                                    String.valueOf(DecimalUtil.divideOther(bean.getRemain(), 1024))) : String.format(getString(R.string.PLAY_CAMERA_NO_RECHARGE_NEW),
                                                                    bean.getRemain()));
                                                            // The banner hides itself after 4 s unless
                                                            // closeReCharge hides it first.
                                                            handler.postDelayed(new Runnable()
                                                            {
                                                                public void run()
                                                                {
                                                                    viewRecharge.setVisibility(View.GONE);
                                                                }
                                                            }, 4000);
                                                        }
                                                    }
                                                }
                                            });
                        }
                    },
                    new ZJMediaRenderView.PlayCallback()
                    {
                        @Override
                        public void onPlayState(VODTypeEnum priority, int err)
                        {
                            // Only the stream-creation state is examined; every other play state
                            // returns at once.
                            if (priority != VODTypeEnum.CREATE)
                            {
                                return;
                            }
                            if (err == ErrorEnum.ERR_SPEAK_LIMIT.intValue())
                            {
                            }
                        }
                    });
            // Re-applies the saved HD/SD choice so the new device opens in the stored resolution.
            zjMediaRenderView.switchStream(PreferenceUtil.getResolutionMode(this, this.device.getDeviceId()));
        }
    }
    private void initView() {
        // Compares the device's net field with the SDK offline code and, when they match, greys
        // out the player.
        if (device.getNet() == DeviceStatusEnum.OFFLINE.intValue()) {
            setOfflineView();
        }
    }

    private void setOfflineView() {
        setExceptionStyle(R.string.OFFLINE_ERR);
    }
    /**
     * Marks the stream as not playing, lets the container show the given error text and disables
     * the play controls.
     */
    private void setExceptionStyle(int errStringId) {
        isPlaying = false;
        hiseexVideoContainer.setExceptionStyle(errStringId);
        setPlayCtrlBtnStyle(false);
    }

    /**
     * Enables or disables every control that needs a running stream; disabling also unchecks the
     * landscape mic and voice switches without firing their listeners, so no talk or unmute
     * starts.
     */
    private void setPlayCtrlBtnStyle(boolean b) {
        saveSnapShot.setEnabled(b);
        ivSpeek.setEnabled(b);
        ivYt.setEnabled(b);
        hsaveSnapShot.setEnabled(b);
        fullscreen.setEnabled(b);
        zoomScreen.setEnabled(b);
        llVoice.setEnabled(b);
        ivVoice.setEnabled(b);
        htbMic.setEnabled(b);
        htbVoice.setEnabled(b);
        ivVideo.setEnabled(b);
        ivLandVideo.setEnabled(b);
        hdItem.setEnabled(b);
        sdItem.setEnabled(b);
        llRest.setEnabled(b);
        if (!b) {
            htbMic.setChecked(false, false);
            htbVoice.setChecked(false, false);

        }
        customControllerView.setClick(b);
        customControllerViewLand.setClick(b);
    }
  
    private void initData() {
        // Gesture scaling in the container is allowed only when the device supports lens zoom.
        hiseexVideoContainer.setCanScale(DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId()));
        width = ScreenUtils.getScreenWidthN(HiseexPlayerVideoActivity.this);
        height = ScreenUtils.getScreenHeightN(HiseexPlayerVideoActivity.this);
        // Solar panel devices are woken before playback: the loading view and wake-up text show
        // while wakeDevice runs; its result is not used.
        if (device.getDeviceType() == DeviceTypeEnum.SOLAR_PANEL.intValue()) {
            if (hiseexVideoContainer != null) {
                hiseexVideoContainer.showVideoLoadingView();
            }
            tvWakeup.setText(getString(R.string.MSG_WAKEUP_DEVICE));
            DeviceInfoUtil.getInstance().wakeDevice( device.getDeviceId(),new AddDeviceCallBack() {
                @Override
                public void callBack(int state, String msg, Object args) {

                }
            });
        }
        this.setScrollBar();
        // The container's play button re-checks the offline state; when online it only shows the
        // loading view, since the stream was already opened below.
        hiseexVideoContainer.setStartPlayListener(v -> {
            if(device.getNet()==DeviceStatusEnum.OFFLINE.intValue()){
                setOfflineView();
                return;
            }
            if (hiseexVideoContainer != null) {
                hiseexVideoContainer.showVideoLoadingView();
            }
        });
        handler = new WeakHandler(this);
        customControllerView.setCallBack(this);
        customControllerViewLand.setCallBack(this);
        tvTitle.setText(device.getDeviceName());
        tvLandTitle.setText(device.getDeviceName());
        // Built from resources so index 0 is the HD label and index 1 the SD label, matching
        // hdValue.
        hdsdStr = new ArrayList<>(Arrays.asList(getResources().getString(R.string.Tap1_Camera_Video_HD), getResources().getString(R.string.Tap1_Camera_Video_SD)));
        zjMediaRenderView = new ZJMediaRenderView(this);
        // Flow rate reports can arrive often; updates within 1000 ms of the last shown one are
        // dropped. For example reports at 0 ms, 400 ms and 1100 ms show the first and third.
        zjMediaRenderView.setVideoRateLisener(new VideoRateLisener() {
            @Override
            public void onVideoRate(long l) {
                if (System.currentTimeMillis() - CrrentTime < 1000)
                    return;
                hiseexVideoContainer.setFlowValue(l);
                CrrentTime = System.currentTimeMillis();
            }
        });
        hiseexVideoContainer.addVideoView(zjMediaRenderView);
        // Sizes the container for the current orientation before the stream starts.
        setReslution();
        // Controls stay disabled until onFirstVideoFrameShow turns them on.
        setPlayCtrlBtnStyle(false);
        zjMediaRenderView.initStream(this.device.getDeviceId(), VRMode.None,
                new ZJMediaRenderView.StreamChannelCreatedCallback() {
                    @Override
                    public void onStreamChannelCreated() {
                        Log.e("info", "======onStreamChannelCreated");
                    }
                },
                new ZJMediaRenderView.FirstVideoFrameShowCallback() {
                    @Override
                    public void onFirstVideoFrameShow() {
                        Log.e("info", "======onFirstVideoFrameShow");
                        hiseexVideoContainer.showPlayView();
                        setPlayCtrlBtnStyle(true);
                        setYuntaiView(true);
                        zjMediaRenderView.activateVoice();
                        ctrlScreenClick();
                        hiseexVideoContainer.setFlowValue(new Random().nextInt(10) * 1024);
                        DeviceInfoUtil.getInstance().getDeviceNetInfo(device.getDeviceId(), new AddDeviceCallBack() {
                            @Override
                            public void callBack(int state, String msg, Object data) {
                                if (state == 1) {
                                    NetworkBean mNetworkBean = (NetworkBean) data;
                                    int mNetType = mNetworkBean.getNetType();
                                    int mSignal = mNetworkBean.getSignalStrength();
                                    hiseexVideoContainer.showDeviceNetType(mNetType, mSignal);
                                }

                            }
                        });

                        DeviceInfoUtil
                                .getInstance()
                                .getManagerCharge(device.getDeviceId(),
                                        new AddDeviceCallBack() {
                                            @Override
                                            public void callBack(int state, String msg, Object data) {
                                                if (1 == state) {
                                                    I4GChargePackageBean bean = (I4GChargePackageBean) data;
                                                    if (bean.getTotal() > 0
                                                            && bean.getRemain() <= 50 * 1024 && bean.getTotal() >= 0) {
                                                        viewRecharge.setVisibility(View.VISIBLE);
                                                        tvRecharge.setText(bean.getRemain() > 1024 ? String.format(getString(R.string.PLAY_CAMERA_NO_RECHARGE),
                                                                String.valueOf(DecimalUtil.divideOther(bean.getRemain(), 1024))) : String.format(getString(R.string.PLAY_CAMERA_NO_RECHARGE_NEW),
                                                                bean.getRemain()));
                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                viewRecharge.setVisibility(View.GONE);
                                                            }
                                                        }, 4000);

                                                    }

                                                }

                                            }
                                        });
                    }
                },
                new ZJMediaRenderView.PlayCallback() {
                    @Override
                    public void onPlayState(VODTypeEnum priority, int err) {
                        if (priority != VODTypeEnum.CREATE) {
                            return;
                        }
                        if (err == ErrorEnum.ERR_SPEAK_LIMIT.intValue()) {
                        }
                    }
                });

        zjMediaRenderView.userHardDecoder(true);
        zjMediaRenderView.setVideoRenderType(ZJMediaRenderView.VideoRenderType.FIT_XY);
        // This click listener only fires while no touch listener consumes the events;
        // MyTouchViewListener returns true from onTouch, so it calls clickVideoView itself on
        // ACTION_UP.
        zjMediaRenderView.setOnClickListener(v -> clickVideoView());
        // 设置videoView的触屏接口
        zjMediaRenderView.setOnTouchListener(new MyTouchViewListener());
        // Starts with all built-in gestures off; setDeviceStatu turns the right ones on when the
        // layout changes to landscape.
        zjMediaRenderView.enableGestureZoom(false);
        zjMediaRenderView.setSupportGestureDetector(false);
        zjMediaRenderView.set3DPositionSwitch(false);
        // Loads the saved HD/SD index and shows it on both flippers and the label.
        setResolution();
        iv4GstatusLand.setVisibility(View.GONE);
        customControllerViewLand.changeRes(getResources().getDrawable(R.drawable.select_left_land),
                getResources().getDrawable(R.drawable.select_top_land),
                getResources().getDrawable(R.drawable.select_right_land),
                getResources().getDrawable(R.drawable.select_bottom_land));
        customControllerViewLand.setBackImg(R.drawable.previewpage_icon_yuntabighorizontalscreen_n);
        // Press-and-hold zoom buttons: type 1 views zoom in and type 2 views zoom out while held,
        // through MyTouchListener.
        tvZoomInN.setOnTouchListener(new MyTouchListener(1));
        tvZoomIn.setOnTouchListener(new MyTouchListener(1));
        tvZoomOutN.setOnTouchListener(new MyTouchListener(2));
        tvZoomOut.setOnTouchListener(new MyTouchListener(2));
        tvZoomBig.setOnTouchListener(new MyTouchListener(1));
        tvZoomSmall.setOnTouchListener(new MyTouchListener(2));
        // Non-owners lose the tracking toggles and the camera on/off switch with its title.
        if (!device.isOwner()) {
            tvReset.setVisibility(View.GONE);
            tvRestFour.setVisibility(View.GONE);
            sbCamraFlag.setVisibility(View.GONE);
            tvCameraTitle.setVisibility(View.GONE);
        }
        if (DeviceInfoUtil.getInstance().isSuport3dNew(device.getDeviceId())) {
            hiseexVideoContainer.setIsShare(HiseexPlayerVideoActivity.this,device.isOwner(), DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId()), () -> ctrlScreenClick());
        }
        // Exactly one of the two button rows is visible: the zoom row when the device supports
        // zoom, the other row when it does not.
        zoomView.setVisibility(DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId())? View.VISIBLE:View.GONE);
        noZoom.setVisibility(DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId())? View.GONE:View.VISIBLE);
        sbRocket.setVisibility(DeviceInfoUtil.getInstance().isSuport3dNew(device.getDeviceId())? View.VISIBLE:View.GONE);

        // Hold-to-talk button: state 0 starts talking once RECORD_AUDIO is granted, state 1 stops
        // talking and turns sound back on. Without permission it only asks for it; the user has to
        // press again after granting.
        customImageView.setOnTouchEventBack(state -> {
            if (state == 0) {
                if (ContextCompat.checkSelfPermission(HiseexPlayerVideoActivity.this, Manifest.permission.RECORD_AUDIO) != 0) {
                    ActivityCompat.requestPermissions(
                            HiseexPlayerVideoActivity.this,
                            new String[]{Manifest.permission.RECORD_AUDIO},
                            1 << 8 | 6
                    );
                    return;
                }
                showSingleVoice();
                return;
            }
            if (state == 1) {
                if (zjMediaRenderView != null) {
                    zjMediaRenderView.stopTalk();
                }
                changeVoice(true);
                llVoice.setClickable(true);
                cvvVoiceSingle.setVisibility(View.GONE);
            }
        });

        // Landscape hold-to-talk button, same states as the portrait one; playback is muted while
        // talking and restored on release.
        civSpeekHorizontal.setOnTouchEventBack(state -> {
            if (state == 0) {
                if (ContextCompat.checkSelfPermission(HiseexPlayerVideoActivity.this, Manifest.permission.RECORD_AUDIO) != 0) {
                    ActivityCompat.requestPermissions(
                            HiseexPlayerVideoActivity.this,
                            new String[]{Manifest.permission.RECORD_AUDIO},
                            1 << 8 | 6
                    );
                    return;
                }
                if (zjMediaRenderView != null) {
                    zjMediaRenderView.startTalk();
                }
                changeVoice(false);
                htbVoice.setBackgroundDrawable(getResources().getDrawable(R.drawable.previewpage_icon_sound_disw));
                cvvVoiceSingleHorizontal.setVisibility(View.VISIBLE);
                return;
            }
            if (state == 1) {
                if (zjMediaRenderView != null) {
                    zjMediaRenderView.stopTalk();
                }
                changeVoice(true);
                cvvVoiceSingleHorizontal.setVisibility(View.GONE);
            }
        });
        // Only switching the camera on does anything: the off overlay hides, the on flag is sent,
        // and after success the stream is switched to the stored resolution. Switching off is not
        // handled here.
        sbCamraFlag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                if (isChecked) {
                    cameraSwithc.setVisibility(View.GONE);
                    DeviceInfoUtil.getInstance().setCameraOpenFlag(device.getDeviceId(), true, new AddDeviceCallBack() {
                        @Override
                        public void callBack(int state, String msg, Object args) {
                            if (state == 1 ) {
                               zjMediaRenderView.switchStream(PreferenceUtil.getResolutionMode(HiseexPlayerVideoActivity.this, device.getDeviceId()));
                            }
                        }
                    });
                }

            }
        });
        // Full-screen devices get 60 dp of right padding on the landscape settings icon and rocker
        // panel, others 40 dp.
        if (ScreenUtils.isAllScreenDevice(this)) {
            ivLandSetting.setPadding(0, 0, (int) ScreenUtils.dp2xp(60), 0);
            viewLandRocket.setPadding(0, 0, (int) ScreenUtils.dp2xp(60), 0);
        } else {
            ivLandSetting.setPadding(0, 0, (int) ScreenUtils.dp2xp(40), 0);
            viewLandRocket.setPadding(0, 0, (int) ScreenUtils.dp2xp(40), 0);

        }
        // Read once here; later changes arrive through the preset dialog's openCruise callback.
        isOpenCruise = DeviceInfoUtil.getInstance().isOPenCruise(device.getDeviceId());
    }


    /**
     * Opens push-to-talk: starts the talk stream, mutes playback, blocks the voice button and
     * shows the sound-off icon and the level view.
     */
    private void showSingleVoice() {
        if (zjMediaRenderView != null) {
            zjMediaRenderView.startTalk();
        }
        changeVoice(false);
        llVoice.setClickable(false);
        ivVoice.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_sound_disw));
        cvvVoiceSingle.setVisibility(View.VISIBLE);

    }

    /**
     * Touch handling on the video in landscape: single-finger taps aim the camera at a point,
     * single-finger drags move pan-tilt in one of four directions, and two-finger pinches drive
     * the lens zoom. Which parts apply depends on horizontal, sbRocket's selected state and
     * zoomType.
     */
    class MyTouchViewListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Masking keeps only the action, so ACTION_POINTER_DOWN and ACTION_POINTER_UP are
            // recognised whichever finger index caused them.
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    point_num = 1;
                    downX = event.getX();
                    downY = event.getY();
                    isCanMove = true;

                    break;
                case MotionEvent.ACTION_UP:
                    point_num = 0;
                    isMove = false;
                    // Every touch release also counts as a click on the video, showing the
                    // controls and restarting their auto-hide.
                    clickVideoView();
                    if (horizontal && sbRocket.isSelected()) {
                        // Movement under 5 px on both axes is a tap: the camera is centred on that
                        // point, sent as a percentage of the screen. For example rawX 585 on a
                        // 2340 px wide screen gives 25.
                        if (Math.abs(event.getX() - downX) < 5 && Math.abs(event.getY() - downY) < 5) {
                            // a tap on the landscape control bar does not move the lens
                            if (!(hiseexVideoContainer.isLandCtrolShow() && event.getRawY() > (height - ScreenUtils.dp2px(HiseexPlayerVideoActivity.this, 45)))) {
                                DeviceInfoUtil.getInstance().center3DPosition(device.getDeviceId(), (int) (event.getRawX() / width * 100), (int) (event.getRawY() / height * 100));
                                onRockerEnd();
                            }
                        } else {
                            // After a drag, a running lens zoom is stopped with the same call in
                            // its stop form (0 and -1) before the pan-tilt stops.
                            if (zoomType != 0) {
                                setAutoCruise(0);
                                DeviceInfoUtil.getInstance().setLenFocalLenth(device.getDeviceId(), 0, zoomType, -1);
                                zoomType = 0;
                            }
                            onRockerEnd();
                        }
                    } else if (zoomType != 0) {
                        // Outside rocker mode the end of a pinch schedules the cruise resume and
                        // stops the lens.
                        isCruise();
                        DeviceInfoUtil.getInstance().setLenFocalLenth(device.getDeviceId(), 0, zoomType, -1);
                        zoomType = 0;
                    }
                    // Positions reset so the next ACTION_DOWN starts a fresh gesture.
                    isCanMove = true;
                    downX = 0;
                    downY = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (point_num == 1 && horizontal && sbRocket.isSelected()) {
                        // Change is down position minus current, so a positive changeX means the
                        // finger moved left and a positive changeY means it moved up.
                        float changeX = (float) (downX - event.getX());
                        float changeY = (float) (downY - event.getY());
                        if ((Math.abs(changeX) > 5 || Math.abs(changeY) > 5) && !isMove) {
                            isMove = true;
                            // The larger axis decides the direction: left 7, right 3, up 1, down
                            // 5, which onRockerEdgeChanged maps to LEFT, RIGHT, UP and DOWN. For
                            // example a move of 20 px left and 8 px down sends 7.
                            if (Math.abs(changeX) > Math.abs(changeY)) {
                                if (changeX > 0) {
                                    onRockerEdgeChanged(0, 7);
                                } else {
                                    onRockerEdgeChanged(0, 3);
                                }
                            } else {
                                if (changeY > 0) {
                                    onRockerEdgeChanged(0, 1);
                                } else {
                                    onRockerEdgeChanged(0, 5);
                                }
                            }

                        }

                        break;
                    }
                    // Pinch: the distance change is added to the current scale as a fraction of
                    // the view width. With scaleX 1.0, width 1000 and fingers 200 px further apart
                    // the scale is 1.2, which starts zoom-in; 200 px closer gives 0.8, which
                    // starts zoom-out.
                    if (point_num == 2) {
                        moveDist = spacing(event);
                        double change = moveDist - oldDist;
                        float scale = (float) (zjMediaRenderView.getScaleX() + change / zjMediaRenderView.getWidth());
                        // Zoom-in starts only when no zoom is running, so one command goes out per
                        // pinch; cruise is paused first.
                        if (scale > SCALE_MIN && scale < SCALE_MAX && horizontal && !sbRocket.isSelected() && zoomType == 0) {
                            setAutoCruise(0);
                            DeviceInfoUtil.getInstance().setLenFocalLenth(device.getDeviceId(), 1, 1, 1);
                            zoomType = 1;
                        } else if (scale < SCALE_MIN && horizontal && !sbRocket.isSelected()) {
                            setAutoCruise(0);
                            DeviceInfoUtil.getInstance().setLenFocalLenth(device.getDeviceId(), 1, 2, 1);
                            zoomType = 2;
                        }
                        // Cleared during a pinch; ACTION_UP sets it back.
                        isCanMove = false;
                    }

                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // The starting distance is taken when the second finger lands; spacing returns
                    // 0 when the pointer count is not 2.
                    oldDist = spacing(event);
                    point_num++;
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    point_num--;
                    break;
                default:
                    break;
            }
            // Returning true consumes every event, so the view's own click handling never sees
            // them.
            return true;
        }
    }

    /**
     * Euclidean distance between the first two pointers; e.g. pointers at (0,0) and (30,40) give
     * 50. Any pointer count other than two gives 0.
     */
    private double spacing(MotionEvent motionEvent) {
        if (motionEvent.getPointerCount() == 2) {
            double move = Math.sqrt(
                    (motionEvent.getX(0) - motionEvent.getX(1)) * (motionEvent.getX(0) - motionEvent.getX(1))
                            + (motionEvent.getY(0) - motionEvent.getY(1)) * (motionEvent.getY(0) - motionEvent.getY(1))
            );
            return move;
        }
        return 0;
    }

    /**
     * Shows the control set for the current orientation and restarts the auto-hide timer.
     */
    private void clickVideoView() {
        if (horizontal) {
            hiseexVideoContainer.hideLandCtrl(false);
        } else {
            hiseexVideoContainer.hideCtrl(false);
        }
        ctrlScreenClick();
    }

    /**
     * Restarts the 6 s auto-hide of the controls; while the container's view page is shown no new
     * hide is scheduled, so the controls stay.
     */
    private void ctrlScreenClick() {
        handler.removeMessages(Constant.HIDE_CTRL_VIEW_DELAY);
        if (!hiseexVideoContainer.isViewPageShow()) {
            handler.sendEmptyMessageDelayed(Constant.HIDE_CTRL_VIEW_DELAY, 6000);
        }
    }

    /**
     * Selects or deselects the pan-tilt buttons. Selecting while the quick menu is hidden opens it
     * on child 1 and closes the speak panel, so the rocker and the talk view are not shown
     * together.
     */
    private void setYuntaiView(boolean b) {
        ivYt.setSelected(b);
        tvYuntai.setSelected(b);
        if (b && !mQuickMenuSwitcher.isShown()) {
            mLandRockerMenu.setEnabled(false);
            mQuickMenuSwitcher.setVisibility(View.VISIBLE);
            mQuickMenuSwitcher.setDisplayedChild(1);
            vsSpeak.setVisibility(View.GONE);
            tvSpeek.setSelected(false);
            ivSpeek.setSelected(false);
            htbMic.setBackgroundDrawable(getResources().getDrawable(R.drawable.previewpage_icon_allintercomhorizontalscreen_n));
        }
    }

    /**
     * The stored mode must be 0 or 1, since it indexes hdsdStr.
     */
    private void setResolution() {
        hdValue = PreferenceUtil.getResolutionMode(this, device.getDeviceId());
        hdsdText.setText(hdsdStr.get(hdValue));
        if (hdsdFliper != null) {
            hdsdFliper.setDisplayedChild(hdValue);
        }
        if (landHdSdFliper != null) {
            landHdSdFliper.setDisplayedChild(hdValue);
        }
    }

    private void setScrollBar() {
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) ScreenUtils.dp2xp(20), LinearLayout.LayoutParams.MATCH_PARENT);
        final int width = ScreenUtils.getScreenWidth(HiseexPlayerVideoActivity.this);
        slowHorizontalScrollView.setOnScrollChangedListener(l -> {
            // Moves the custom scroll indicator in step with the scroll offset l: margin = (bar
            // width - indicator width) / scroll range * l. For example a 200 px track, 600 px
            // range and l = 300 give a 100 px margin.
            scrollDis = slowHorizontalScrollView.getChildAt(0).getWidth() - width;
            if (scrollDis <= 0)
                return;
            bottomViewDis = llScrollView.getMeasuredWidth() - viewBar.getMeasuredWidth();
            layoutParams.setMargins((int) ((float) bottomViewDis / scrollDis * l), 0, 0, 0);
            viewBar.setLayoutParams(layoutParams);
        });
    }

    @OnClick({2131297220, 2131296691})
    public void toSettings() {
        // The result is passed on unchanged to the base class.
        startActivityForResult(new Intent(HiseexPlayerVideoActivity.this, HiseexDeviceSettingActivity.class).putExtra("CIDINFO", device), Constant.TO_SET_DEVICE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({2131296682, 2131296686})
    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * A visible stop-cruise overlay blocks back. In landscape back returns to portrait; in
     * portrait it returns the device id and the last saved frame path to the caller and closes.
     */
    public void onBackPressed() {
        if (stopCruise.isShown()) {
            return;
        }
        if (horizontal) {
            setVerticalStyle();
        } else {
            setResult(0, new Intent().putExtra(Constant.DEVICEID, device.getDeviceId()).putExtra(Constant.DEVICE_PATH, screenShotPath));
            finish();
        }
    }

    /**
     * Saves the current frame as <local path>/<deviceId>.png, puts that path on this device and on
     * its entry in the server device list, then stores the list in the cache. Any failure is only
     * logged.
     */
    private void saveLastPhoto() {
        if (zjMediaRenderView != null) {
            try {
                if (BitmapUtil.saveBitmap(zjMediaRenderView.captureVideoImage(),
                        screenShotPath = PathGetter.createLocalPath(MyApp.myApp.getApplicationContext())
                                + File.separator + device.getDeviceId() + ".png")) {
                    device.setBitmap(screenShotPath);
                    ArrayList<Device> devices = DeviceListManager.getInstance().getServerList();
                    if (devices != null && devices.size() != 0) {
                        for (Device mDevice : devices) {

                            if (mDevice.getDeviceId().equals(device.getDeviceId())) {
                                mDevice.setBitmap(screenShotPath);
                            }
                        }
                        CacheUtil.saveDeviceList(MyApp.myApp.getApplicationContext(), devices);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(2131296904)
    public void changeVoice() {
        // Toggles sound based on the portrait icon's current selection.
        changeVoice(!ivVoice.isSelected());
    }

    @OnCheckedChanged(2131297380)
    public void changeVoice(android.widget.CompoundButton compoundButton, boolean b) {
        changeVoice(b);
    }

    @OnClick(2131296625)
    public void voiceClickLand() {
        // Flips the landscape voice switch; its checked-change handler then calls changeVoice.
        htbVoice.setChecked(!htbVoice.isChecked(), true);
    }

    @OnClick({2131296901, 2131296629})
    public void playHistory() {
        playBack();
    }

    public void playBack() {
        Intent intent = new Intent(HiseexPlayerVideoActivity.this, HiseexPlayBackActivity.class);
        intent.putExtra(Constant.DEVICEID, device.getDeviceId());
        // Tells the playback screen to open in landscape (2) or portrait (0) to match this screen.
        intent.putExtra(Constant.DEFALUT_ORITATION, horizontal ? 2 : 0);
        startActivity(intent);
    }

    @OnClick({2131297641, 2131297642})
    public void showTrackMove() {
        // Ignores rapid repeat clicks; otherwise flips tracking, updates both buttons and sends
        // the policy.
        if (!ViewUtils.isClickFast()) {
            isCheckedMotion = !isCheckedMotion;
            tvRestFour.setSelected(isCheckedMotion);
            tvReset.setSelected(isCheckedMotion);
            saveMotionStatus();
        }
    }

    /**
     * Turning tracking on also sets motion and human status to "1", opens the policy and enables
     * the MOTION, HUMAN_DETECT and FACE events. Turning it off only sets the human trace to "0"
     * and leaves the other flags as they were.
     */
    private void saveMotionStatus() {
        List<PolicyEventBean> policyEventBeanList = alarmPolicyBean.getPolicyEventList();
        if (isCheckedMotion) {
            if (motionProp != null && motionProp.getMotion() != null)
                motionProp.getMotion().setStatus("1");
            if (motionProp != null && motionProp.getHuman() != null)
                motionProp.getHuman().setStatus("1");
            alarmPolicyBean.setOpenFlag(true);
            for (PolicyEventBean bean : policyEventBeanList) {
                if (bean.getEventId() == EventTypeID.MOTION) {
                    bean.setOpenFlag(true);
                } else if (bean.getEventId() == EventTypeID.HUMAN_DETECT) {
                    bean.setOpenFlag(true);
                } else if (bean.getEventId() == EventTypeID.FACE) {
                    bean.setOpenFlag(true);
                }

            }
        }
        if (motionProp != null && motionProp.getHuman() != null)
            motionProp.getHuman().setTrace(isCheckedMotion ? "1" : "0");
        // The edited prop is written back as JSON only when it was parsed; otherwise the policy
        // keeps its original prop text.
        if (motionProp != null)
            alarmPolicyBean.setProp(JsonSerializer.serialize(motionProp));
        DeviceInfoUtil.getInstance().savePoliceData(device.getDeviceId(), alarmPolicyBean, new AddDeviceCallBack() {
            public void callBack(int resultCode, String hint, Object payload) {
                // The hint appears whenever tracking was switched on, whatever resultCode says.
                if (isCheckedMotion) {
                    ToastUtil.showToast(HiseexPlayerVideoActivity.this, getString(R.string.MOTION_MOVE_TIP));
                }

            }
        });
    }

    @OnClick(2131296903)
    void onStartSpeak() {
        // The button is only enabled after the first frame, so talk cannot open before the stream
        // runs.
        if (ivSpeek.isEnabled()) {
            isSpeakOpen = true;
            // Remembers the sound state before talk turns it on, for speakSingleClose to restore.
            defalutVoice = ivVoice.isSelected();
            changeVoice(true);
            setYuntaiView(false);
            setSpeakView(false,true);
            mQuickMenuSwitcher.setVisibility(View.GONE);
        }
    }

    @OnCheckedChanged(2131297379)
    public void showLandMicView(android.widget.CompoundButton compoundButton, boolean b) {
        // Runs on either change of the checked state and opens the landscape single-talk panel.
        if (ivSpeek.isEnabled()) {
            isSpeakOpen = true;
            defalutVoice = ivVoice.isSelected();
            changeVoice(true);
            setSpeakView(true,true);
        }
    }

    @OnClick(2131296631)
    public void micLand() {
        htbMic.setChecked(!htbMic.isChecked(), true);
    }

    /**
     * Full talk on or off: toggles the level views and speak icons, starts or stops the SDK talk,
     * starts the seconds counter or cancels it, and sets playback sound to match flag.
     */
    public void startTalk(String deviceId, boolean flag) {
        setYuntaiView(!flag);
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getVoicePlayAbility();
        setVoice(flag);
        if (flag) {
            zjMediaRenderView.startTalk();
            sendCount();
        } else {
            handler.removeMessages(263);
            zjMediaRenderView.stopTalk();
        }
        htbMic.setBackgroundDrawable(getResources().getDrawable(flag ? R.drawable.previewpage_icon_allintercom_sel : R.drawable.previewpage_icon_allintercomhorizontalscreen_n));
        changeVoice(flag);

    }

    @OnClick(2131296905)
    public void onClickYt() {
        setYuntaiView(true);
    }

    @OnClick(2131297233)
    void onCloseRockerPanelClicked() {
        mQuickMenuSwitcher.setVisibility(View.GONE);
    }

    @OnClick({2131297260, 2131296627, 2131297231})
    public void screenshot(View view){
        // With storage permission the tip is shown and the frame captured; otherwise permission is
        // requested on API 23 and later, and request code 1 leads back to captureImage.
        if (checkStoragePermission()) {
            showTip();
            captureImage();
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                requestStoragePermission();
            }
        }
    }
    void captureImage() {
        try {
            // Marks the snapshot as the latest media, so look() and shared() use the picture.
            isShowVideo = false;

            picturePath = PathGetter.getHiseexGouPhotos(this) + File.separator + DateUtil.getTime() + ".png";
            // The frame is captured and written on a pool thread; a null bitmap is skipped without
            // notice.
            ThreadPoolUtils.execute(new  Runnable(){
                @Override
                public void run() {
                    Bitmap bpm = zjMediaRenderView.captureVideoImage();
                    if (bpm != null) {
                        FileUilt.savePic(HiseexPlayerVideoActivity.this, bpm, picturePath);
                    }
                }
            });
        } catch (Exception e) {
            ZJLog.d("captureImage", "exception = " + e);
            e.printStackTrace();
        }
    }
    @OnClick({2131297232, 2131296628})
    public void screenVedio() {
        if (checkStoragePermission()) {
            // Recording is a toggle: the new value chooses between starting and stopping.
            isSelectVideo = !isSelectVideo;
            ivVideo.setSelected(isSelectVideo);
            tvVideo.setSelected(isSelectVideo);
            ivLandVideo.setSelected(isSelectVideo);
            if (isSelectVideo) {
                startRecord();
            } else {
                // Stopping shows the tip, marks the video as the latest media, ends the local
                // recording, resets the timer text to 1 and ends the timer subscription.
                showTip();
                isShowVideo = true;
                zjMediaRenderView.stopLocalRecord();
                hiseexVideoContainer.setVideTimeText(1);
                setVideStatu(false);
                if (disposable != null) {
                    disposable.dispose();
                    disposable = null;
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                // Constant.REQUEST_VIDEO is the request code that onRequestPermissionsResult uses to retry the
                // recording once permission is granted.
                requestStoragePermission(Constant.REQUEST_VIDEO);
            }
        }
    }
    private void showTip() {
        if (horizontal) {
            llLandTip.setVisibility(View.VISIBLE);
            if (this.runnableLand != null) {
                handler.removeCallbacks(this.runnableLand);
            }
            // Landscape and portrait use separate tip views; each post replaces any pending hide
            // so the tip stays 6 s after the latest action.
            handler.postDelayed(this.runnableLand, 6000);
        } else {
            llTip.setVisibility(View.VISIBLE);
            if (this.runnable != null) {
                handler.removeCallbacks(this.runnable);
            }
            handler.postDelayed(this.runnable, 6000);

        }

    }

    private void startRecord() {
        setVideStatu(true);
        setYuntaiView(false);
        // File name is the time string followed by the device id, with .mp4.
        videoPath = PathGetter.getHiseexVideo(this) + File.separator + DateUtil.getTime() + device.getDeviceId() + ".mp4";
        zjMediaRenderView.startLocalRecord(videoPath, (err, Msg) -> Log.e("info", "==========onRecordResult" + Msg));
        // Ticks every second on the main thread; tick n shows n + 2, so one second after start the
        // timer reads 2.
        disposable = Observable.interval(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        hiseexVideoContainer.setVideTimeText(aLong.intValue() + 2);

                    }
                }, e -> e.printStackTrace());
    }

    private void setVideStatu(boolean isSelected) {
        ivVideo.setSelected(isSelected);
        tvVideo.setSelected(isSelected);
        hiseexVideoContainer.setVideoView(isSelected);
    }

    @OnClick({2131296843, 2131296656, 2131296655, 2131297266, 2131296842, 2131296845, 2131297723})
    public void changeHdSd() {
        showHDSDDialog();
    }

    private void showHDSDDialog() {
        // Flips between the two modes: 1 becomes 0 and anything else becomes 1, then the stream,
        // the stored preference and both labels follow.
        hdValue = hdValue == 1 ? 0 : 1;
        sendStreamMode(hdValue);
        if (hdsdFliper != null) {
            hdsdFliper.setDisplayedChild(hdValue);
        }
        if (landHdSdFliper != null) {
            landHdSdFliper.setDisplayedChild(hdValue);
        }
        hdsdText.setText(hdsdStr.get(hdValue));
    }

    private void sendStreamMode(int hdValue) {
        // Switches the live stream and saves the choice per device, so onStart and setDeviceId use
        // it next time.
        zjMediaRenderView.switchStream(hdValue);
        PreferenceUtil.setResolutionMode(HiseexPlayerVideoActivity.this, device.getDeviceId(), hdValue);


    }

    private boolean isActivityHorizontal() {
        // True only for SCREEN_ORIENTATION_LANDSCAPE; reverse landscape reports false.
        return getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }
    private void setSpeakView(boolean require,boolean open) {
        // Nothing is shown unless a talk session was opened; require picks the landscape single
        // panel, otherwise the portrait speak switcher on child 1.
        if(!isSpeakOpen)return;
        if (require) {
            horizontalSpeakPanelSingle.setVisibility(View.VISIBLE);
        } else {
            vsSpeak.setVisibility(View.VISIBLE);
            vsSpeak.setDisplayedChild(1);
            ivSpeek.setSelected(true);
            tvSpeek.setSelected(true);
        }
    }

    private void setVoice(boolean open) {
        cvvContent.setVisibility(open ? View.VISIBLE : View.GONE);
        cvvContentLand.setVisibility(open ? View.VISIBLE : View.GONE);
        tvSpeek.setSelected(open);
        ivSpeek.setSelected(open);
    }

    public void changeVoice(boolean flag) {
        // The drawables are reset first because push-to-talk swaps in the sound-off images; a
        // selected icon means sound on.
        ivVoice.setImageDrawable(getResources().getDrawable(R.drawable.live_vocie_selector));
        htbVoice.setBackgroundDrawable(getResources().getDrawable(R.drawable.video_mute_selector));
        ivVoice.setSelected(flag);
        // Sets the landscape switch without notifying, so its checked handler does not call back
        // into this method.
        htbVoice.setChecked(flag, false);
        if (ivVoice.isSelected()) {
            zjMediaRenderView.stopMute();
        } else {
            zjMediaRenderView.startMute();
        }
    }

    /**
     * Returns to portrait: horizontal must be false before setReslution so it swaps width and
     * height back, and the landscape talk panels are hidden before setSpeakView re-shows the
     * portrait one.
     */
    private void setVerticalStyle() {
        rlTitleContent.setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        horizontal = false;
        setReslution();
        horizontalHide(true);
        handleSystemBar();
        ctrlScreenClick();
        horizontalSpeakPanel.setVisibility(View.GONE);
        horizontalSpeakPanelSingle.setVisibility(View.GONE);
        setSpeakView(horizontal,false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes any talk and recording first, then saves the last frame while the render view
        // still holds it.
        setStopStyle();
        saveLastPhoto();
    }

    @Override
    protected void onPause() {
        super.onPause();
        OrientationUtil.getInstance(this).removeCallback(this);
    }

    @Override
    protected void onDestroy() {
        // The stream is stopped before the view is destroyed; then orientation tracking, EventBus
        // and every subscription are released.
        super.onDestroy();
        if (zjMediaRenderView != null) {
            zjMediaRenderView.stopStream();
            zjMediaRenderView.destroy();
        }
        OrientationUtil.getInstance(this).disable();
        EventBus.getDefault().unregister(this);
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        stopCruise();
        if (disposablePtz != null) {
            disposablePtz.dispose();
            disposablePtz = null;
        }
        if (handler != null) {
            // Resumes cruise straight away, since the pending delayed resume (message Constant.DEVICE_GO_CRUISE) is
            // about to be removed with every other message.
            setAutoCruise(1);
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onRockerEdgeChanged(float radian, int position) {
        // Every direction change pauses cruise first.
        ZJLog.e("info", "===============onRockerEdgeChanged" + radian);
        setAutoCruise(0);
        // Positions 1, 3, 5 and 7 map to UP, RIGHT, DOWN and LEFT; any other value, including 0,
        // sends UNKNOWN.
        switch (position) {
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
        // In landscape a centred rocker (position 0) schedules the 6 s control hide, and any other
        // position cancels it so the controls stay while steering.
        if (isActivityHorizontal()) {
            if (position == 0) {
                handler.sendEmptyMessageDelayed(Constant.HIDE_CTRL_VIEW_DELAY, 6000);
            } else {
                handler.removeMessages(Constant.HIDE_CTRL_VIEW_DELAY);
            }
        }
    }

    @Override
    public void onRockerEdgeLocked(float radian, int position) {

    }

    @Override
    public void onRockerEnd() {
        // Schedules cruise to resume after 10 s, then stops the pan-tilt.
        isCruise();
        stopCtrlPtz();
    }

    public void upDirection(PTZCtrlTypeEnum type) {
        // Starts continuous movement in the given direction with the fixed angle 360 and
        // ctrlPtzSpeed; stopCtrlPtz ends it.
        ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId()).startCtrlPtz(type, 360, ctrlPtzSpeed, null);
    }

    public void stopCtrlPtz() {
        ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId()).stopCtrlPtz(null);
    }

    /**
     * Writes openFlag (0 pause, 1 resume) into the device's cruise config and sends it. Does
     * nothing when cruise is off here or the device has no preset cruise; the send result is
     * ignored.
     */
    private void setAutoCruise(int openFlag) {
        if (!isOpenCruise || !DeviceInfoUtil.getInstance().isSupportPresetCruise(device.getDeviceId()))
            return;
        CruiseBean config = DeviceInfoUtil.getInstance().getCruise(device.getDeviceId());
        config.setOpenFlag(openFlag);
        DeviceInfoUtil.getInstance().addPtzCruise(device.getDeviceId(), config, new AddDeviceCallBack() {

            @Override
            public void callBack(int pState, String pMsg, Object pPayLoad) {

            }
        });
    }

    /**
     * Holds the activity weakly so pending messages do not keep it alive; messages arriving after
     * it is gone are dropped.
     */
    private static class WeakHandler extends Handler {


        private WeakReference<HiseexPlayerVideoActivity> weak;

        WeakHandler(HiseexPlayerVideoActivity activity) {
            weak = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final HiseexPlayerVideoActivity activity = weak.get();
            if (activity == null)
                return;
            switch (msg.what) {
                // Talk counter tick: adds one second, shows it in both orientations and posts the
                // next tick, so ticks continue until message 263 is removed.
                case 263:
                    activity.count++;
                    activity.tvCount.setText(DateUtil.getCountTime(activity.count));
                    activity.tvCountLand.setText(DateUtil.getCountTime(activity.count));
                    activity.sendCount();
                    break;
                case Constant.HANDLE_SAVE_PIC:
                    activity.savePicAnimation();
                    break;
                // Auto-hide of the controls for the orientation in effect when the message runs.
                case Constant.HIDE_CTRL_VIEW_DELAY:
                    if (activity.horizontal) {
                        activity.hiseexVideoContainer.hideLandCtrl(true);

                    } else {
                        activity.hiseexVideoContainer.hideCtrl(true);
                    }
                    break;
                // Resumes cruise, posted 10 s after the last control ends by isCruise.
                case Constant.DEVICE_GO_CRUISE:
                    activity.setAutoCruise(1);
                    break;
            }
        }
    }


    private void savePicAnimation() {
        // Posting to root delays the animation until the root view can run it.
        root.post(() -> new ShotPhotoAnimation(HiseexPlayerVideoActivity.this, root));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Three request codes: 1 for the snapshot storage request, Constant.REQUEST_VIDEO for
        // recording, and 262 for the microphone.
        switch (requestCode) {
            case 1://读写权限的申请
                // Exactly one result is expected because one permission was requested.
                if (grantResults != null && 1 == grantResults.length && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    captureImage();
                    showTip();
                } else {
                    ToastUtil.showToast(this, getString(R.string.OPEN_SETTING));
                }
                break;
            case Constant.REQUEST_VIDEO://录像权限的申请
                if (grantResults != null && 1 == grantResults.length && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    screenVedio();
                } else {
                    ToastUtil.showToast(this, getString(R.string.OPEN_SETTING));
                }
                break;
            // A granted microphone only shows a hint; talking starts on the user's next press.
            case 1 << 8 | 6:
                if (grantResults != null && 1 == grantResults.length && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //动态申请录音的权限成功
                    ToastUtil.showToast(this, getString(R.string.SPEEK_TIP));
                } else {
                    ToastUtil.showToast(this, getString(R.string.OPEN_AUDIO_PERMISSION));
                }
                break;
        }
    }

    @OnClick(2131296641)
    public void onFullscreen(View view) {
        // The button always opens normal landscape, not reverse.
        setHorizontalStyle(false);
    }


    /**
     * 设置横屏样式
     *
     * @param isLand
     */
    private void setHorizontalStyle(boolean isLand) {
        rlTitleContent.setVisibility(View.GONE);
        llTip.setVisibility(View.GONE);
        llLandTip.setVisibility(View.GONE);
        // isLand picks reverse landscape. horizontal is set before setReslution and setSpeakView
        // so they size and show the landscape layout.
        setRequestedOrientation(isLand ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        horizontal = true;
        horizontalHide(false);
        // The container starts at its first page in landscape.
        hiseexVideoContainer.setDefaultIndex(0);
        ctrlScreenClick();
        zjMediaRenderView.orientationChanged(1);
        setReslution();
        handleSystemBar();
        setSpeakView(horizontal,false);
    }

    /**
     * Toggles only FLAG_FULLSCREEN, following horizontal.
     */
    protected void handleSystemBar() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if (!horizontal) {
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);

        } else {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        getWindow().setAttributes(attrs);
    }

    /**
     * b true means portrait: portrait controls shown, landscape controls and the landscape rate
     * view hidden. The banner is only touched when the stored preference allows it.
     */
    private void horizontalHide(boolean b) {
        hiseexVideoContainer.hideCtrl(!b);
        hiseexVideoContainer.hideLandCtrl(b);
        hiseexVideoContainer.hideVerticalRateView(!b);
        setWindow(b);
        setDeviceStatu(b);
        if (PreferenceUtil.getBannerIsShow(this)) {
            hiseexVideoContainer.setBannerShow(!b);
        }
    }

    /**
     * Sets how the video view handles touches. Portrait (b true) turns every gesture off and
     * removes the touch listener. In landscape, devices with the newer 3D support get
     * MyTouchViewListener when sbRocket is selected; others get it only with zoom support, else
     * the SDK gesture detector is used.
     */
    private void setDeviceStatu(boolean b) {
        if (!b) {
            if (DeviceInfoUtil.getInstance().isSuport3dNew(device.getDeviceId())) {
                if (!sbRocket.isSelected()) {
                    zjMediaRenderView.setSupportGestureDetector(false);
                    zjMediaRenderView.set3DPositionSwitch(false);
                    zjMediaRenderView.setOnTouchListener(null);
                    // With sbRocket not selected the SDK's gesture zoom is turned off only for
                    // devices without zoom support.
                    if (!DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId())) {
                        zjMediaRenderView.enableGestureZoom(false);
                    }
                } else {
                    if (DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId())) {
                        zjMediaRenderView.setOnTouchListener(new MyTouchViewListener());
                        zjMediaRenderView.setSupportGestureDetector(false);
                        zjMediaRenderView.set3DPositionSwitch(false);
                        zjMediaRenderView.enableGestureZoom(false);
                    } else {
                        zjMediaRenderView.setOnTouchListener(null);
                        zjMediaRenderView.setSupportGestureDetector(true);
                        zjMediaRenderView.enableGestureZoom(false);
                        zjMediaRenderView.setOnTouchListener(new MyTouchViewListener());
                    }

                }
            } else {
                if (DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId())) {
                    zjMediaRenderView.setOnTouchListener(new MyTouchViewListener());

                } else {
                    zjMediaRenderView.setOnTouchListener(null);
                    zjMediaRenderView.setSupportGestureDetector(true);
                    zjMediaRenderView.enableGestureZoom(false);
                }

            }
        } else {
            zjMediaRenderView.setSupportGestureDetector(false);
            zjMediaRenderView.set3DPositionSwitch(false);
            zjMediaRenderView.enableGestureZoom(false);
            zjMediaRenderView.setOnTouchListener(null);
        }
    }

    /**
     * b true leaves full screen and removes the no-limits layout flag; false adds both so the
     * video can draw under the system bars.
     */
    private void setWindow(boolean b) {
        if (b) {

            WindowManager.LayoutParams attrs = getWindow()
                    .getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attrs = getWindow()
                    .getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

    }

    @OnClick(2131296819)
    public void speakClose() {
        // Resets the counter to zero and its labels before closing, so the next talk starts from
        // 00:00:00.
        isSpeakOpen = false;
        handler.removeMessages(263);
        tvCount.setText("00:00:00");
        tvCountLand.setText("00:00:00");
        count = 0;
        vsSpeak.setVisibility(View.GONE);
        horizontalSpeakPanel.setVisibility(View.GONE);
        // startTalk(false) also reopens the pan-tilt menu and mutes playback.
        startTalk(device.getDeviceId(), false);
    }

    @OnClick({2131296820, 2131296817})
    public void speakSingleClose() {
        // Closes every talk panel, stops the talk stream, reopens the pan-tilt menu and restores
        // the sound state saved when talk was opened.
        isSpeakOpen = false;
        vsSpeak.setVisibility(View.GONE);
        horizontalSpeakPanel.setVisibility(View.GONE);
        horizontalSpeakPanelSingle.setVisibility(View.GONE);
        if (zjMediaRenderView != null) {
            zjMediaRenderView.stopTalk();
        }
        cvvVoiceSingle.setVisibility(View.GONE);
        cvvVoiceSingleHorizontal.setVisibility(View.GONE);
        tvSpeek.setSelected(false);
        ivSpeek.setSelected(false);
        setYuntaiView(true);
        changeVoice(defalutVoice);
    }

    @OnClick(2131296846)
    void onLandSpeakClose() {
        speakClose();
    }

    @OnClick({2131297485, 2131297486})
    public void rockerCollect() {
        // The list is refilled in place rather than replaced, because the preset dialog and its
        // callbacks keep this same ArrayList.
        List<PresetBean> presetListN = DeviceInfoUtil.getInstance().getPresetList(device.getDeviceId());
        presetList.clear();
        if (presetListN != null) {
            presetList.addAll(presetListN);
        }
        showPrestListDialog(presetList);
    }

    @OnClick({2131296902, 2131296630})
    public void rockerReset() {
        // Otherwise sends a position correction to the pan-tilt.
        if (isCruise()) {
            ToastUtil.showToast(this,
                    getString(R.string.PLAY_CAMERA_CRUISE_HAS_DONGING));
            return;
        }
        DeviceInfoUtil.getInstance().positionCorrection(device.getDeviceId());
    }

    public void showPrestListDialog(final ArrayList<PresetBean> presetList) {
        // A new dialog is built only when none exists; the dismiss listener below clears the field
        // so each later showing builds a fresh one.
        if (presetDialog == null) {
            presetDialog = new PresetBottomDialog(device.getDeviceId(),
                    !device.isOwner(), this, presetList, isOpenCruise,
                    new CustomItemClickListener() {
                        @Override
                        public void onClick(final int pos) {
                            // pos equal to the list size is the extra item after the presets,
                            // which adds a new preset from the current frame.
                            if (pos == presetList.size()) {
                                final Bitmap bitmap = DeviceInfoUtil
                                        .getInstance().captureVideoImage(
                                                zjMediaRenderView,
                                                device.getDeviceId());
                                final NotifyDialog dialog = new NotifyDialog(
                                        HiseexPlayerVideoActivity.this);
                                dialog.setEditText("", getResources().getString(
                                        R.string.INPUT_COLLECT_NAME),
                                        getResources().getString(
                                                R.string.HISEEX_INPUT_COLLECT_NAME_TIPS),
                                        bitmap);
                                dialog.show("", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Emoji names are rejected first, then empty names; any
                                        // other name is sent.
                                        if (StringUtils.isEmoji(dialog
                                                .getEditText())) {
                                            dialog.setErrorFormat();
                                        } else if (TextUtils.isEmpty(dialog.getEditText())) {
                                            dialog.setContentEmpty();
                                        } else {
                                            mProgressDialog
                                                    .showDialog(getString(R.string.PLAY_CAMERA_ADD_PTZ));
                                            // The new preset's id comes from findMax; the name
                                            // dialog closes right after the request is sent,
                                            // without waiting for the reply.
                                            DeviceInfoUtil.getInstance()
                                                    .addPreset(
                                                            device.getDeviceId(),
                                                            findMax(presetList),
                                                            dialog.getEditText(),
                                                            bitmap, 0,
                                                            new AddDeviceCallBack() {
                                                                @Override
                                                                public void callBack(int pState, String pMsg, Object pPayLoad) {
                                                                    mProgressDialog
                                                                            .dismissDialog();
                                                                    if (pState == 1) {
                                                                        PresetBean bean = (PresetBean) pPayLoad;
                                                                        // On success the preset is appended and, with preset
                                                                        // cruise support, the cruise points are rebuilt from
                                                                        // the whole list in its order.
                                                                        presetList.add(bean);
                                                                        if (DeviceInfoUtil
                                                                                .getInstance()
                                                                                .isSupportPresetCruise(
                                                                                        device.getDeviceId())) {
                                                                            CruiseBean config = DeviceInfoUtil
                                                                                    .getInstance()
                                                                                    .getCruise(
                                                                                            device.getDeviceId());
                                                                            config.setCruisePointList(getCruisePointBean(presetList));
                                                                            DeviceInfoUtil
                                                                                    .getInstance()
                                                                                    .addPtzCruise(
                                                                                            device.getDeviceId(),
                                                                                            config,
                                                                                            new AddDeviceCallBack() {
                                                                                                @Override
                                                                                                public void callBack(int pState, String pMsg, Object pPayLoad) {
                                                                                                }
                                                                                            });
                                                                        }
                                                                        if (presetDialog != null
                                                                                && presetDialog
                                                                                .isShowing()) {
                                                                            presetDialog
                                                                                    .notifyDataChanged();
                                                                        }
                                                                    }
                                                                }
                                                            });
                                            dialog.dismiss();
                                        }
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            } else {
                                // Choosing a preset with cruise support pauses cruise, moves to
                                // the preset and schedules the cruise resume.
                                if (DeviceInfoUtil.getInstance()
                                        .isSupportPresetCruise(
                                                device.getDeviceId())) {
                                    setAutoCruise(0);
                                    changePtz(pos);
                                    isCruise();
                                } else {
                                    changePtz(pos);
                                }
                            }
                        }

                        @Override
                        public void showStopCruise() {
                            stopCruise.setVisibility(View.VISIBLE);
                            // Polls pan-tilt status every 2 s; status 0 ends the poll and hides
                            // the overlay. The status is unboxed from args, so it must be an
                            // Integer.
                            disposableCruise = Observable.interval(2000, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            DeviceInfoUtil.getInstance().getPtzStatus(device.getDeviceId(), new AddDeviceCallBack() {
                                                @Override
                                                public void callBack(int state, String msg, Object args) {
                                                    if ((Integer) args == 0) {
                                                        stopCruise();
                                                    }
                                                }
                                            });
                                        }
                                    });

                        }

                        @Override
                        public void openCruise(boolean open) {
                            isOpenCruise = open;
                        }

                        @Override
                        public void onDelete(int pos) {
                        }
                    });
            presetDialog
                    .setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presetDialog.dismiss();
                            showPrestManageDialog(presetList);
                        }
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
        // Landscape gets the landscape recycler height and the landscape showing mode.
        presetDialog.setRecycleHeight(isActivityHorizontal() ? true : false);
        if (DeviceInfoUtil.getInstance().isSupportPresetCruise(device.getDeviceId())) {
            presetDialog.isOpenCruise(DeviceInfoUtil.getInstance().isOPenCruise(device.getDeviceId()));
        }

        if (presetDialog != null) {
            if (isActivityHorizontal()) {
                presetDialog.showBottomDialogHorizontal(HiseexPlayerVideoActivity.this);
            } else {
                presetDialog.showBottomDialog(HiseexPlayerVideoActivity.this);
            }
        }

    }

    /**
     * One cruise point per preset, in list order, holding only the preset id; null or empty input
     * gives an empty list.
     */
    private ArrayList<CruisePointBean> getCruisePointBean(List<PresetBean> presetList) {
        ArrayList<CruisePointBean> data = new ArrayList<>();
        if (presetList == null || presetList.size() == 0)
            return data;
        for (PresetBean bean : presetList) {
            CruisePointBean b = new CruisePointBean();
            b.setPresetId(bean.getPresetId());
            data.add(b);
        }
        return data;
    }

    /**
     * Restarts the 10-second countdown to resuming cruise (message Constant.DEVICE_GO_CRUISE) and returns false.
     */
    private boolean isCruise() {
        if (handler != null) {
            handler.removeMessages(Constant.DEVICE_GO_CRUISE);
            handler.sendEmptyMessageDelayed(Constant.DEVICE_GO_CRUISE, 10000);
        }
        return false;
    }

    private void changePtz(int pos) {
        // presetList.get(pos) needs 0 <= pos < size; the add item never reaches here because it
        // takes the branch above.
        DeviceInfoUtil.getInstance().ctrlPtzToPresetPoint(device.getDeviceId(), presetList.get(pos).getPresetId(), new AddDeviceCallBack() {
            @Override
            public void callBack(int state, String msg, Object args) {
                if (state == 1) {
                    // Polls every 2 s after a successful move; when the status reads 0 the PTZ
                    // hint is shown and the poll ends.
                    if (disposablePtz == null) {
                        disposablePtz = Observable.interval(2000, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        DeviceInfoUtil.getInstance().getPtzStatus(device.getDeviceId(), new AddDeviceCallBack() {
                                            @Override
                                            public void callBack(int state, String msg, Object args) {
                                                if ((Integer) args == 0) {
                                                    ToastUtil.showToast(HiseexPlayerVideoActivity.this, getString(R.string.PTZ_TIP));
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
            }
        });
    }

    private int findMax(ArrayList<PresetBean> presetBeans) {
        // The preset id is the current time in whole seconds, cast to int; for example 5,000,123
        // ms gives 5000.
        return (int) (System.currentTimeMillis() / 1000);
    }

    private void showPrestManageDialog(
            ArrayList<PresetBean> presetList) {
        // Rapid repeat clicks are ignored; the device and the shared preset list go to
        // PresetManagerActivity.
        if (!ViewUtils.isClickFast()) {
            Intent i = new Intent(HiseexPlayerVideoActivity.this,
                    PresetManagerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("CIDINFO", device);
            bundle.putParcelableArrayList("preset_List", presetList);
            i.putExtras(bundle);
            startActivity(i);
        }
    }

    private void sendCount() {
        // Schedules the next talk-counter tick one second ahead.
        handler.sendEmptyMessageDelayed(263, 1000);
    }

    private void setStopStyle() {
        isPlaying = false;
        // Talk and recording are ended when the activity stops; calling screenVedio while
        // isSelectVideo is true flips it to false and takes its stop branch.
        isSpeakOpen = false;
        handler.removeMessages(263);
        speakClose();
        if (isSelectVideo) {
            screenVedio();
        }
    }

    private void hideVideo() {
        isSelectVideo = false;
        zjMediaRenderView.stopLocalRecord();
        hiseexVideoContainer.setVideTimeText(1);
        setVideStatu(false);
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    private void setReslution() {
        int height;
        if (horizontal) {
            // Swaps width and height in place with XOR when needed so width is the long side in
            // landscape. For example 1080 x 2340 becomes 2340 x 1080 and the container gets height
            // 1090 (1080 + 10).
            if (width < this.height) {
                width ^= this.height;
                this.height ^= width;
                width ^= this.height;
            }
            height = this.height + 10;
        } else {
            // In portrait width becomes the short side again and the container is 200 dp tall.
            if (width > this.height) {
                width ^= this.height;
                this.height ^= width;
                width ^= this.height;
            }
            height = ScreenUtils.dp2px(HiseexPlayerVideoActivity.this, 200);
        }
        hiseexVideoContainer.setReslution(width, height, horizontal ? this.height + 10 : height, horizontal);

    }

    @Override
    public void onOrientationChanged(int r) {
        // Portrait readings (1 or 9) rotate back only from landscape; landscape readings (0 or 8)
        // rotate only from portrait, and 8 is passed as isLand to pick reverse landscape.
        if (r == 9 || r == 1) {
            if (horizontal) {
                setVerticalStyle();
            }
        } else if (r == 0 || r == 8) {
            if (!horizontal) {
                setHorizontalStyle(r == 8);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(ObjectEvent event) {
        try {
            // Only type 1 events with a NameEvent whose statu is 1 rename the device and both
            // titles; any exception, such as a failed cast, is only logged.
            if (event != null && event.getType() == 1) {
                if (event.getMessage() == null) {
                    return;
                }
                NameEvent nameEvent = (NameEvent) event.getMessage();
                if (nameEvent != null && nameEvent.statu == 1) {
                    device.setDeviceName(nameEvent.name);
                    tvTitle.setText(nameEvent.name);
                    tvLandTitle.setText(nameEvent.name);
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @OnClick({2131297553, 2131297554})
    public void look() {
        // SET_TITLE 0 opens the video list, 1 the picture list, following the latest media type.
        if (isShowVideo) {
            startActivity(new Intent(HiseexPlayerVideoActivity.this, VideoDetailActivity.class).putExtra(Constant.SET_TITLE, 0));
        } else {
            startActivity(new Intent(HiseexPlayerVideoActivity.this, VideoDetailActivity.class).putExtra(Constant.SET_TITLE, 1));
        }

    }

    @OnClick({2131297482, 2131297483})
    public void closeTip() {
        llTip.setVisibility(View.GONE);
        llLandTip.setVisibility(View.GONE);
    }

    @OnCheckedChanged(2131296689)
    public void set3DClick(CompoundButton compoundButton, boolean b) {
        // Mirrors the checked state into the selected state, which handlers read through
        // isSelected.
        compoundButton.setSelected(b);

        // Container scaling stays on only for zoom-capable devices while the mode is off;
        // setDeviceStatu(false) then rebuilds the landscape touch handling.
        hiseexVideoContainer.setCanScale(DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId()) && !b);
        hiseexVideoContainer.setRocketView(!b);
        ctrlScreenClick();
        setDeviceStatu(false);

    }

    @OnClick(2131296626)
    public void modelChangeLand() {
        // Flips sbRocket and lets its checked-change handling run.
        sbRocket.setChecked(!sbRocket.isChecked(), true);
    }

    @OnClick({2131297599, 2131297600})
    public void shared() {
        if (isShowVideo) {
            // The shared file follows isShowVideo: the last recording or the last snapshot.
            Utils.share(HiseexPlayerVideoActivity.this, videoPath, "video/*");
        } else {
            Utils.share(HiseexPlayerVideoActivity.this, picturePath, "image/*");
        }
    }

    @OnClick(2131297584)
    public void closeReCharge() {
        viewRecharge.setVisibility(View.GONE);
    }

    @OnClick(2131296935)
    public void stopCriseView() {
        // Sends the pan-tilt stop, then ends the status poll and hides the overlay.
        DeviceInfoUtil.getInstance().stopPtz(device.getDeviceId());
        stopCruise();
    }

    private void stopCruise() {
        // The overlay is hidden only when a poll exists, so calling this with no poll running
        // changes nothing.
        if (disposableCruise != null) {
            stopCruise.setVisibility(View.GONE);
            disposableCruise.dispose();
            disposableCruise = null;
        }
    }

    public void changeMic(boolean flag) {

    }

    /**
     * Press-and-hold lens zoom: type 1 zooms in and 2 zooms out. Press pauses cruise, starts the
     * lens and keeps the controls visible; release or cancel schedules the cruise resume, stops
     * the lens and restarts the auto-hide.
     */
    public class MyTouchListener implements View.OnTouchListener {
        private int type;

        public MyTouchListener(int type) {
            this.type = type;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // getAction is not masked here, so only single-finger down, up and cancel events
            // match.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setAutoCruise(0);
                    DeviceInfoUtil.getInstance().setLenFocalLenth(device.getDeviceId(), 1, type, 1);
                    handler.removeMessages(Constant.HIDE_CTRL_VIEW_DELAY);
                    break;
                case MotionEvent.ACTION_UP://松手时取消发送协议
                case MotionEvent.ACTION_CANCEL:
                    isCruise();
                    DeviceInfoUtil.getInstance().setLenFocalLenth(device.getDeviceId(), 0, type, -1);
                    ctrlScreenClick();
                    break;
            }
            // Returning false leaves the event to the view, so its normal pressed state and click
            // still work.
            return false;
        }
    }

    @Override
    protected boolean useCommonTitle() {
        // This screen draws its own title bar.
        return false;
    }
}
