/*
 * Wraps every screen built on it in a shared frame: a title bar, a status-bar spacer, a content
 * container and an event banner area, with the subclass layout inflated into the container.
 * setContentView must run first, since it finds the title-bar views, binds ButterKnife and
 * registers the event receiver that later methods and onDestroy rely on. Incoming device-event
 * broadcasts are shown only by the activity that AppManager reports as top, as a banner that hides
 * itself after seven seconds and, for touch calls, plays a sound. onStart and onDestroy keep
 * AppManager's activity tracking in step and detect changes of the system language between visits.
 */
package com.hk.garbelix.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;

import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.fragment.MessageFragment;
import com.hk.garbelix.util.AppManager;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.util.SoftkeyboardUtils;

import java.util.Locale;

/**
 * 基类
 */
public class BaseActivity extends RootActivity {
    protected ImageView mBackView; // 返回按钮
    protected TextView mTitleView;// 标题
    protected TextView mRightView;// 右上角功能按钮
    protected ImageView mRemindView;// 右上角提示红色圆点

    protected ImageView mRightImageView;// 右上角的按钮
    protected RelativeLayout mTitlebarLayout;// 标题栏布局容器
    protected LinearLayout mContainerView;// 内容布局容器
    protected View statusBar;
    protected ImageView mTitleBackground;// 标题背景
    protected RelativeLayout rootLayout;

    private LinearLayout reEventLayout;
    public ImageView ivTopSelect;
    public TextView tvTopSelect;
    public LinearLayout llScan;

    private MyEventReceiver myEventReceiver;

    protected ImageView iconOpenOss;
    protected ViewStub mViewStub;

    // custom alter sound
    private MediaPlayer mMediaPlayer;
    /**
     * Spacer at the top of the frame; setContentView sets its height to the status-bar height, or
     * to 0 when the common title is off.
     */
    private View viewContent;
    /**
     * The hide task most recently scheduled for the event banner, kept so a newer event can cancel
     * it before scheduling its own.
     */
    private Runnable mHideEventRunnable;

    /**
     * Checked after super.onBackPressed(); the default true makes back also call finish().
     */
    protected boolean shouldFinish() {
        return true;
    }

    /**
     * Device passed in the "CIDINFO" extra, or null when absent; the event receiver compares its
     * id with an event's device id.
     */
    public Device device;

    @Override
    public void setContentView(int layoutResID) {
        // Read here rather than in onCreate, so a subclass that calls setContentView in onCreate
        // has it before its own setup.
        device = (Device) getIntent().getSerializableExtra("CIDINFO");

        LayoutInflater mInflater = getLayoutInflater();
        //为了添加固定的标题栏，将rootLayout赋值为baseView
        rootLayout = (RelativeLayout) mInflater.inflate(R.layout.baseview, null);
        mContainerView = rootLayout.findViewById(R.id.StandardView_Abstract);
        mTitleBackground = rootLayout.findViewById(R.id.title_background);
        reEventLayout = rootLayout.findViewById(R.id.ll_event_layout);
        llScan = rootLayout.findViewById(R.id.ll_add);
        ivTopSelect = rootLayout.findViewById(R.id.iv_top_select);
        tvTopSelect = rootLayout.findViewById(R.id.tv_top_select);
        //添加activity内容
        View contentView = mInflater.inflate(layoutResID, null);
        // Fills the container in both directions with zero margins, so the subclass layout takes
        // the whole area below the title bar.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        lp.setMargins(0, 0, 0, 0);
        mContainerView.addView(contentView, lp);
        // The frame, not the subclass layout, becomes the window content; the findViewById calls
        // in initItems and ButterKnife.bind depend on this having happened first.
        super.setContentView(rootLayout);

        // A subclass that turns the common title off also keeps its own status-bar colour, because
        // the translucent status and white tint are skipped.
        if (useCommonTitle()) {
            setTranslucentStatus();
            setStatusBarColor(getResources().getColor(R.color.white));
        }
        initItems();
        //设置标题栏高度，填充状态栏

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, useCommonTitle() ? getStatusBarHeight() : 0);
        // With the common title the spacer pushes content below the translucent status bar;
        // without it the spacer collapses to height 0.
        viewContent.setLayoutParams(layoutParams);

        mTitlebarLayout.setVisibility(useCommonTitle() ? View.VISIBLE : View.GONE);

        // Bound after the frame is set so the subclass's @BindView fields resolve against views
        // inside the container.
        ButterKnife.bind(this);

        myEventReceiver = new MyEventReceiver();
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getPackageName() + ".sdk.event.broadcast.MyReceiver");
        // The permission argument limits delivery to senders holding that package-based
        // permission; the receiver is unregistered in onDestroy.
        registerReceiver(myEventReceiver, intentFilter, getPackageName() + ".sdk.event.MyReceiver", null);

    }

    /**
     * Subclasses return false to hide the title bar and skip the status-bar styling and spacer
     * height.
     */
    protected boolean useCommonTitle() {
        return true;
    }

    protected void hideBack() {
        if (mBackView != null) {
            mBackView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置全屏显示
     */
    protected void fullScreen(Activity activity) {
        // On API 21 and later the layout extends under a transparent status bar; on API 19 and 20
        // only the translucent-status window flag is set; below 19 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= 21) {
                View decorView = activity.getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers this activity with AppManager each time it becomes visible; onDestroy removes
        // it again.
        AppManager.getAppManager().addActivity(this);
        //定位语言变化记录
        String lastLanguage = PreferenceUtil.getLanugage(this);
        Log.d("info", "============== " + lastLanguage + " " + Locale.getDefault().getLanguage());
        // The stored language is compared with the current locale: stored "zh" and current "en"
        // calls onLocaleChanged and stores "en"; an empty stored value is only initialised, with
        // no change reported.
        if (!TextUtils.isEmpty(lastLanguage)) {
            if (!lastLanguage.equals(Locale.getDefault().getLanguage())) {
                AppManager.getAppManager().onLocaleChanged();
                PreferenceUtil.setLanguageKey(this, Locale.getDefault().getLanguage());
            }
        } else {
            PreferenceUtil.setLanguageKey(this, Locale.getDefault().getLanguage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
        unregisterReceiver(myEventReceiver);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The alert player is released rather than just paused, so the next touch-call event
        // creates a fresh one.
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // A banner still showing is hidden so it is gone when the activity returns.
        if (reEventLayout.isShown()) {
            reEventLayout.setVisibility(View.GONE);
        }
    }

    public void setTitlePadding(int height, int color) {
        ViewGroup.LayoutParams layoutParams = mTitlebarLayout.getLayoutParams();
        // Height becomes the given value plus half of 45dp in pixels; if dp2px returns 90, a
        // height of 50 becomes 95.
        layoutParams.height = height + ScreenUtils.dp2px(this, 45) / 2;
        mTitlebarLayout.setLayoutParams(layoutParams);
        mTitlebarLayout.setBackgroundColor(color);
    }

    /**
     * Must run after super.setContentView(rootLayout): the last three lookups go through the
     * activity's findViewById and only find views once the frame is the content view.
     */
    private void initItems() {
        mTitlebarLayout = (RelativeLayout) rootLayout.findViewById(R.id.titleLayout_Abstract);
        viewContent = rootLayout.findViewById(R.id.view_content);
        mBackView = (ImageView) rootLayout.findViewById(R.id.ico_back);
        mBackView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTitleView = (TextView) rootLayout.findViewById(R.id.titleview);
        mRightView = (TextView) rootLayout.findViewById(R.id.right_btn);
        mRightImageView = (ImageView) rootLayout.findViewById(R.id.right_ico);
        mRemindView = (ImageView) findViewById(R.id.ico_remind);
        iconOpenOss = (ImageView) findViewById(R.id.ico_open_oss);
        mViewStub = (ViewStub) findViewById(R.id.viewstub);
    }

    @Override
    public void setTitle(int resID) {
        mTitleView.setText(resID);
    }

    public void changeHeaderStyle(boolean f) {
        if (f) {
            mTitlebarLayout.setBackgroundColor(getResources().getColor(R.color.black));
            mBackView.setImageDrawable(getResources().getDrawable(R.drawable.white_btn_return_selector));
            mTitleView.setTextColor(getResources().getColor(R.color.white));
        } else {
            mTitlebarLayout.setBackgroundColor(getResources().getColor(R.color.white));
            mBackView.setImageDrawable(getResources().getDrawable(R.drawable.btn_return_selector));
            mTitleView.setTextColor(getResources().getColor(R.color.contents_text));
        }

    }

    /**
     * 设定标题栏文字
     *
     * @param s
     */
    public void setTitle(String s) {
        // Posted to the title view's queue, so the text is applied on the UI thread even when the
        // caller is on another thread.
        mTitleView.post(new Runnable() {
            @Override
            public void run() {
                mTitleView.setText(s);
            }
        });

    }

    /**
     * Sets equal left and right margins for Relative or Linear layout params; other param types
     * are written back unchanged.
     */
    public void setTitleMagin(int x) {
        ViewGroup.LayoutParams lp = mTitleView.getLayoutParams();
        if (lp instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) lp).setMargins(x, 0, x, 0);
        } else if (lp instanceof LinearLayout.LayoutParams)
            ((LinearLayout.LayoutParams) lp).setMargins(x, 0, x, 0);
        mTitleView.setLayoutParams(lp);
    }

    public void setBackBtnOnClickListener(OnClickListener listener) {
        mBackView.setOnClickListener(listener);
    }

    public void setBackBtnImageRes(int resId) {
        mBackView.setImageResource(resId);
    }

    public void setRightBtn(int resId, OnClickListener listner) {
        mRightView.setVisibility(View.VISIBLE);
        mRightView.setText(getString(resId));
        mRightView.setOnClickListener(listner);
    }

    public void setRightBtn(int resId, int color, OnClickListener listner) {
        mRightView.setVisibility(View.VISIBLE);
        mRightView.setText(getString(resId));
        mRightView.setOnClickListener(listner);
        mRightView.setTextColor(color);
    }

    public void setRightBtn(String text, int color, OnClickListener listner) {
        mRightView.setVisibility(View.VISIBLE);
        mRightView.setText(text);
        mRightView.setOnClickListener(listner);
        mRightView.setTextColor(color);
    }

    public void setRightBtn(int resId, int color, OnClickListener listner, boolean isClick) {
        mRightView.setVisibility(View.VISIBLE);
        mRightView.setEnabled(isClick);
        mRightView.setText(getString(resId));
        mRightView.setOnClickListener(listner);
        mRightView.setTextColor(color);
    }

    public void changeRightBtn(int color, boolean isClick) {
        mRightView.setTextColor(color);
        mRightView.setEnabled(isClick);
    }

    public void setSecondIcon(int drawableId, android.view.View.OnClickListener listener) {
        iconOpenOss.setImageResource(drawableId);
        iconOpenOss.setOnClickListener(listener);
        iconOpenOss.setVisibility(View.VISIBLE);
    }

    public void setSecondIconVisible(boolean show) {
        iconOpenOss.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setRightBtnEnabled(boolean enabled) {
        mRightView.setEnabled(enabled);
        // A disabled button is dimmed to alpha 0.2 as well as made unclickable.
        mRightView.setAlpha(enabled ? 1.0f : 0.2f);
    }

    public void setRighBtnShow(boolean f) {
        mRightView.setVisibility(f ? View.VISIBLE : View.GONE);

    }

    public void setRightBtn(int resId) {
        mRightView.setVisibility(View.VISIBLE);
        mRightView.setText(getString(resId));
    }

    public String getRightText() {
        return mRightView.getText().toString();
    }

    public void setBaseTitlebarVisbitly(boolean show) {
        mTitlebarLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (shouldFinish())
            this.finish();
    }

    public void setRightImageView(int resId, OnClickListener listner) {
        mRightImageView.setVisibility(View.VISIBLE);
        mRightImageView.setImageResource(resId);
        mRightImageView.setOnClickListener(listner);
    }

    public void setRightImageViewVisibility(boolean show) {
        if (show)
            mRightImageView.setVisibility(View.VISIBLE);
        else
            mRightImageView.setVisibility(View.GONE);
    }

    public void setRightRemindVisiblty(boolean show) {
        if (show)
            mRemindView.setVisibility(View.VISIBLE);
        else
            mRemindView.setVisibility(View.GONE);

    }

    public void setContainerBackgroudNull() {
        // Resource 0 clears the container's background.
        mContainerView.setBackgroundResource(0);
    }

    /**
     * Turns device-event broadcasts into an in-app banner; the banner lives in reEventLayout and
     * holds at most one notice at a time.
     */
    class MyEventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(getPackageName() + ".sdk.event.broadcast.MyReceiver")) {
                MessageFragment messageFragment = (MessageFragment) getSupportFragmentManager().findFragmentByTag("message");
                if (messageFragment != null) {
                    messageFragment.isVisible();
                }
                // AppManager.isActivityTop is asked about this activity's local class name, and
                // the broadcast is ignored unless it reports true.
                if (!AppManager.getAppManager().isActivityTop(getLocalClassName())) {
                    return;
                }
                EventBean eventBean = intent.getParcelableExtra("eventbean");
                Log.e("info", "=========eventBean" + eventBean);
                // A broadcast without an "eventbean" extra shows nothing.
                if (eventBean != null) {
                    View notionView = LayoutInflater.from(BaseActivity.this).inflate(R.layout.notion_layout, null);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    ImageView ivPushType = notionView.findViewById(R.id.iv_msg_type);
                    TextView tvPushType = notionView.findViewById(R.id.tv_msg_type);
                    TextView tvPushMsg = notionView.findViewById(R.id.tv_msg_content);
                    ImageView ivRemove = notionView.findViewById(R.id.iv_close);
                    // Default message text formatted with the device name; the touch-call branch
                    // below replaces it.
                    tvPushMsg.setText(Html.fromHtml(String.format(getString(R.string.ADD_DEVICE_METHOD_PUSH_N), DeviceInfoUtil.getInstance().getDeviceName(eventBean.getDeviceId()))));
                    ivRemove.setOnClickListener(v -> reEventLayout.removeAllViews());
                    // Motion, human-detect and touch-call events get their own icon and label; any
                    // other event id keeps what notion_layout defines.
                    if (eventBean.getEventId() == EventTypeID.MOTION) {
                        ivPushType.setImageDrawable(getResources().getDrawable(R.drawable.alarmmessage_icon_move_n));
                        tvPushType.setText(getString(R.string.MSG_MOTION_DETECATION));
                    } else if (eventBean.getEventId() == EventTypeID.HUMAN_DETECT) {
                        ivPushType.setImageDrawable(getResources().getDrawable(R.drawable.alarmmessage_icon_humanoid_n));
                        tvPushType.setText(getString(R.string.MSG_HUMAN_DETECATION));
                    } else if (eventBean.getEventId() == EventTypeID.TOUCHCALL) {
                        tvPushType.setText(getString(R.string.VOVICE_CALL));
                        ivPushType.setImageDrawable(getResources().getDrawable(R.drawable.pushalert_icon_voicecall_n));
                        tvPushMsg.setText(Html.fromHtml(String.format(getString(R.string.VOVICE_CALL_CONTENT), DeviceInfoUtil.getInstance().getDeviceName(eventBean.getDeviceId()))));
                        //如果在当前界面播放音乐，不为空且不播放
                        boolean started = getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
                        if (started && mMediaPlayer == null) {
                            mMediaPlayer = MediaPlayer.create(BaseActivity.this, R.raw.voice);
                        }
                        if (started && !mMediaPlayer.isPlaying()) {
                            mMediaPlayer.start();
                        }
                    }
                    // Tapping the banner builds a Device from DeviceInfoUtil for the event's
                    // device and picks a target: a gun-ball device opens
                    // GunHiseexPlayerVideoActivity even for touch calls, else a touch call opens
                    // VoiceCallActivity, else HiseexPlayerVideoActivity.
                    notionView.findViewById(R.id.ll_content).setOnClickListener(v -> {
                        Device d = new Device();
                        d.setDeviceId(eventBean.getDeviceId());
                        d.setDeviceName(DeviceInfoUtil.getInstance().getDeviceName(eventBean.getDeviceId()));
                        d.setNet(DeviceInfoUtil.getDeviceState(MyApp.myApp.getApplicationContext(), eventBean.getDeviceId()));
                        d.setOwner(DeviceInfoUtil.getInstance().isOwer(eventBean.getDeviceId()));
                        Intent intent1 = null;
                        if (DeviceInfoUtil.getInstance().isGunBallDevice(eventBean.getDeviceId())) {
                            intent1 = new Intent(BaseActivity.this, GunHiseexPlayerVideoActivity.class);
                        } else if (eventBean.getEventId() == EventTypeID.TOUCHCALL) {
                            intent1 = new Intent(BaseActivity.this, VoiceCallActivity.class);
                        } else {
                            intent1 = new Intent(BaseActivity.this, HiseexPlayerVideoActivity.class);
                        }
                        intent1.putExtra("CIDINFO", d);
                        //判断双向通话界面
                        if (eventBean.getEventId() == EventTypeID.TOUCHCALL) {
                            intent1.putExtra("EVNET_BEAN", eventBean);
                            startActivity(intent1);
                        } else {
                            // When a player screen is on top and has no device, nothing happens;
                            // an event for the device already shown also changes nothing.
                            if (AppManager.getAppManager().isActivityTop(HiseexPlayerVideoActivity.class.getName()) || AppManager.getAppManager().isActivityTop(GunHiseexPlayerVideoActivity.class.getName())) {
                                if (device == null) {
                                    return;
                                }
                                if (!eventBean.getDeviceId().equals(device.getDeviceId())) {
                                    reEventLayout.removeAllViews();
                                    reEventLayout.setVisibility(View.GONE);
                                    // For another device the banner is cleared and either the
                                    // current player is switched through setDeviceId, when it
                                    // matches the device type, or the other player type is
                                    // started.
                                    Device eventBeanDeviceDB = DeviceListManager.getInstance().getDeviceById(eventBean.getDeviceId());
                                    if (AppManager.getAppManager().isActivityTop(HiseexPlayerVideoActivity.class.getName())) {
                                        if (DeviceInfoUtil.getInstance().isGunBallDevice(eventBean.getDeviceId())) {
                                            startActivity(intent1);
                                        } else {
                                            ((HiseexPlayerVideoActivity) AppManager.getAppManager().currentActivity()).setDeviceId(eventBeanDeviceDB);
                                        }
                                    } else {
                                        if (!DeviceInfoUtil.getInstance().isGunBallDevice(eventBean.getDeviceId())) {
                                            startActivity(intent1);
                                        } else {
                                            ((GunHiseexPlayerVideoActivity) AppManager.getAppManager().currentActivity()).setDeviceId(eventBeanDeviceDB);
                                        }
                                    }
                                }
                            } else {
                                startActivity(intent1);
                            }
                        }
                    });
                    // When MainActivity is on top the banner is pushed down by a 45dp-based
                    // margin; elsewhere it sits at the top.
                    if (AppManager.getAppManager().isActivityTop(MainActivity.class.getName())) {
                        layoutParams.setMargins(0, (int) ScreenUtils.dp2xp(45), 0, 0);
                    } else {
                        layoutParams.setMargins(0, 0, 0, 0);
                    }
                    // Any earlier banner is removed first, so a new event replaces it instead of
                    // stacking.
                    reEventLayout.removeAllViews();
                    reEventLayout.setVisibility(View.VISIBLE);
                    reEventLayout.addView(notionView, layoutParams);
                    // Cancels the pending hide from a previous event, so the new banner gets the
                    // full 7000 ms.
                    reEventLayout.removeCallbacks(mHideEventRunnable);
                    // The hide task clears and hides the banner and pauses the alert sound without
                    // releasing the player.
                    mHideEventRunnable = () -> {
                        reEventLayout.removeAllViews();
                        reEventLayout.setVisibility(View.GONE);
                        if (mMediaPlayer != null) {
                            mMediaPlayer.pause();
                        }
                    };
                    reEventLayout.postDelayed(mHideEventRunnable, 7 * 1000);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches no view consumes close the soft keyboard before normal handling.
        SoftkeyboardUtils.closeInoutDecorView(this);
        return super.onTouchEvent(event);
    }

    /**
     * 本地存储读写权限
     */
    public static final int REQUEST_STORAGE = 1;


    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE has been granted.
     */
    public boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    public void requestStoragePermission() {
        // Runtime requests exist only from API 23; on earlier versions this does nothing, since
        // such permissions are granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    public void requestStoragePermission(int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
