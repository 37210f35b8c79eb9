/*
 * Hosts the app's four bottom tabs (device list, messages, services, account) by hiding and
 * showing fragments in one container, and opens a call or video screen first when launched from a
 * notification. The `current` field ties tab switching together: `changeFragment` hides it, shows
 * the chosen fragment and records it, and `onStart` re-shows it through `initFragment`. The tab
 * fragments are created lazily. The message, service and account tabs read
 * `HomeFragment.deviceList` 200 ms after their switch is committed. Four seconds after creation
 * the device registers with a push service picked by phone brand, and an app-update check reports
 * back to this activity through `IHttpCallListener`.
 */
package com.hk.garbelix.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AdNoticeBean;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.SystemNoticeBean;
import com.evlevio.smarthome.viewer.callback.I4GPackageNoticeListener;
import com.evlevio.smarthome.viewer.callback.IAdNoticeListener;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceP2PStatusListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener1;
import com.evlevio.smarthome.viewer.callback.IGroupStatusListener;
import com.evlevio.smarthome.viewer.callback.ILocalEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.INatTypeListener;
import com.evlevio.smarthome.viewer.callback.IOwnerCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IRecvCustomCmdListener;
import com.evlevio.smarthome.viewer.callback.IServerStatusListener;
import com.evlevio.smarthome.viewer.callback.ISystemNoticeListener;
import com.evlevio.smarthome.viewer.callback.IUpgradeProgressListener;
import com.evlevio.smarthome.viewer.callback.IUserCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IWeChatStatusChangeListener;
import com.evlevio.smarthome.viewer.constant.DeviceCfgItemEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.I4GNoticeType;
import com.evlevio.smarthome.viewer.constant.NatTypeEnum;
import com.evlevio.smarthome.viewer.constant.PushPlatformEnum;
import com.evlevio.smarthome.viewer.constant.ServerStatusEnum;
import com.evlevio.smarthome.viewer.constant.UpdateStatusEnum;
import com.evlevio.smarthome.viewer.constant.UserCfgItemEnum;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.AppUpdateBean;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.fragment.AccountFragment;
import com.hk.garbelix.fragment.HomeFragment;
import com.hk.garbelix.fragment.MessageFragment;
import com.hk.garbelix.fragment.ServiceFragment;
import com.hk.garbelix.http.HttpManger;
import com.hk.garbelix.http.IHttpCallListener;
import com.hk.garbelix.push.AppParam;
import com.hk.garbelix.push.PushServerUtils;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.DeviceUtil;
import com.hk.garbelix.util.GsonUtil;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.util.update.UpdateManager;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

/**
 * Implements IHttpCallListener because it passes itself to HttpManger, so the update-check result
 * arrives in onSuccess or onError below.
 */
public class MainActivity extends BaseActivity implements IHttpCallListener {

    @BindView(R.id.tab_rb_1)
    RadioButton homeRb;
    @BindView(R.id.tab_rb_2)
    RadioButton messageRb;
    @BindView(R.id.tab_rb_3)
    RadioButton cloudRb;
    @BindView(R.id.tab_rb_4)
    RadioButton accountRb;
    @BindView(R.id.tab_rg_menu)
    RadioGroup tabGroup;
    @BindView(R.id.msg_remind)
    ImageView mMsgRemind;
    /**
     * 主页
     */
    @BindView(R.id.main_layout)
    public View HomeView;
    /**
     * 未读消息数量
     */
    @BindView(R.id.tv_msg_cont)
    public TextView tvMsgCount;
    /**
     * Fragment now on screen. changeFragment hides it before showing the next one, and
     * initFragment re-shows it when the activity restarts.
     */
    private Fragment current;
    /**
     * Each tab fragment is created on first use, by its click handler or by initFragment, and then
     * reused so its state survives tab switches.
     */
    private HomeFragment mHomeFragment;
    private MessageFragment mMessageFragment;
    private AccountFragment mAccountFragment;
    private FragmentManager supportFragmentManager;
    private ServiceFragment serviceFragment;
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always show the toast instead of exiting.
     */
    private long currentTime = 0;
    private Device device;
    /**
     * Passed as fragment arguments by ossClick and by initFragment on restart. While it is null,
     * changeFragment leaves the fragment's arguments untouched.
     */
    Bundle bundle;
    /**
     * Set from the launching intent: 1 opens the voice call screen, 2 opens a video player, and
     * any other value, including the default 0, opens nothing.
     */
    private int clickType;
    private EventBean eventBean;

    @Override
    protected boolean useCommonTitle() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The default of 0 means a normal launch without the extra shows only the tab screen.
        clickType = getIntent().getIntExtra("NOTICE_CLICK", 0);
        // The "CIDINFO" and "EVNET_BEAN" keys must match those used by the sender exactly as
        // spelled, or the values come back null.
        device = (Device) getIntent().getSerializableExtra("CIDINFO");
        eventBean = (EventBean) getIntent().getParcelableExtra("EVNET_BEAN");
        if (clickType == 1) {
            startActivity(new Intent(this, VoiceCallActivity.class).putExtra("CIDINFO", device).putExtra("EVNET_BEAN", eventBean));

        } else if (2 == clickType) {
            // The device id decides which player class opens. Gun-ball devices get their own
            // player, and all others use the standard one.
            if (DeviceInfoUtil.getInstance().isGunBallDevice(device.getDeviceId())) {
                startActivity(new Intent(this, GunHiseexPlayerVideoActivity.class).putExtra("CIDINFO", device));
            } else {
                startActivity(new Intent(this, HiseexPlayerVideoActivity.class).putExtra("CIDINFO", device));
            }
        }
        // Stored before onStart runs, because initFragment and changeFragment use this manager.
        supportFragmentManager = getSupportFragmentManager();
        // Must run after setContentView so the bound views exist. tabGroup is used on the next
        // line.
        ButterKnife.bind(this);
        // Push registration runs 4000 ms later on the main thread, posted through tabGroup's
        // handler, so it does not delay the first screen.
        tabGroup.postDelayed(new Runnable() {
            @Override
            public void run() {
                setPush();
            }
        }, 4000);
        super.setTranslucentStatus();
        // Passing this as the listener routes the update-info response to onSuccess or onError in
        // this class.
        HttpManger httpManger = new HttpManger(this);
        httpManger.getAppUpdateInfo("YOUR_APP_ID");
    }

    private void setPush() {

        // Brand strings are compared exactly and case-sensitively. A phone whose brand matches
        // none of the four strings registers with no push service.
        if ((!TextUtils.isEmpty(DeviceUtil.getBrand()))) {

            if (DeviceUtil.getBrand().equals("OPPO")) {
                // The registration id arrives asynchronously in onRegister and is reported with
                // the SDK version name and code. The other callbacks are left empty, so errors and
                // unregistration are not handled.
                HeytapPushManager.register(this, AppParam.appKey, AppParam.appSecret, new ICallBackResultService() {
                    @Override
                    public void onRegister(int responseCode, String registerID) {
                        PushServerUtils.setupToken(MainActivity.this, PushPlatformEnum.OPPO, registerID, HeytapPushManager.getSDKVersionName(), HeytapPushManager.getSDKVersionCode());
                    }

                    @Override
                    public void onUnRegister(int responseCode) {

                    }

                    @Override
                    public void onSetPushTime(int responseCode, String pushTime) {

                    }

                    @Override
                    public void onError(int responseCode, String errorCode) {

                    }

                    @Override
                    public void onGetPushStatus(int responseCode, int status) {

                    }

                    @Override
                    public void onGetNotificationStatus(int responseCode, int status) {

                    }
                });
            } else if (DeviceUtil.getBrand().equals("Huawei")) {
                // Token retrieval for this brand runs on a background thread inside
                // getHuaweiToken.
                getHuaweiToken();
            } else if (DeviceUtil.getBrand().equals("VIVO")) {
                // onStateChanged ignores the state value i and reads the current registration id
                // from PushClient, then reports it through PushServerUtils.
                PushClient.getInstance(getApplicationContext()).turnOnPush(new IPushActionListener() {
                    @Override
                    public void onStateChanged(int i) {
                        String mRegId = PushClient.getInstance(MainActivity.this).getRegId();
                        PushServerUtils.setupToken(MainActivity.this, PushPlatformEnum.OPPO, mRegId, PushClient.getInstance(MainActivity.this).getVersion(), 10);
                    }
                });
            } else if (DeviceUtil.getBrand().equals("xiaomi")) {
                // Registration runs only when this process is the app's main process, as checked
                // by shouldInit.
                if (shouldInit()) {
                    MiPushClient.registerPush(this, AppParam.xiaomiAppid, AppParam.xiaomiAppAppKey);
                }
            }
        }
    }

    /**
     * Finds the entry for this pid among running processes and compares its name with the
     * application's process name. The method returns false when no entry matches both.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getApplicationInfo().processName;
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    private void test() {
        ZJViewerSdk.getInstance().registerUserCfgUpdateListener(new IUserCfgUpdateListener() {
            @Override
            public void onUserCfgUpdate(String userId, UserCfgItemEnum userCfgItemEnum) {
                Log.e("info", "================onUserCfgUpdate ");
            }
        });

        ZJViewerSdk.getInstance().registerServerStatusListener(new IServerStatusListener() {
            @Override
            public void onServerStatusChange(ServerStatusEnum serverStatusEnum, int i) {
                Log.e("info", "================onServerStatusChange ");
            }
        });
        ZJViewerSdk.getInstance().registerOwnerCfgUpdateListener(new IOwnerCfgUpdateListener() {
            @Override
            public void onOwnerCfgUpdate(UserCfgItemEnum userCfgItemEnum) {
                Log.e("info", "================onOwnerCfgUpdate ");
            }
        });

        ZJViewerSdk.getInstance().registerEventNoticeListener(new IEventNoticeListener() {
            @Override
            public void onNewEventNotify(String cid, int eventType, String eventTime) {
                Log.e("info", "================onNewEventNotify ");
            }
        });
        ZJViewerSdk.getInstance().registerDeviceStatusListener(new IDeviceStatusListener() {
            @Override
            public void onDeviceStatusChange(String cid, String cidInfo, DeviceStatusEnum deviceStatusEnum) {
                Log.e("info", "================onDeviceStatusChange ");
            }
        });
        ZJViewerSdk.getInstance().registerUpgradeStatusListener(new IUpgradeProgressListener() {
            @Override
            public void onUpgrateProgress(String cidInfo, UpdateStatusEnum updateStatusEnum, int i) {
                Log.e("info", "================onUpgrateProgress ");
            }
        });
        ZJViewerSdk.getInstance().registerWeChatStatusChangeListener(new IWeChatStatusChangeListener() {
            @Override
            public void onWeChatStatusChange() {
                Log.e("info", "================registerWeChatStatusChangeListener ");
            }
        });
        ZJViewerSdk.getInstance().registerRecvCustomCmdListener(new IRecvCustomCmdListener() {
            @Override
            public void onRecvCustomData(String cidInfo, byte[] bytes) {
                Log.e("info", "================onRecvCustomData ");
            }
        });
        ZJViewerSdk.getInstance().registerNatTypeListener(new INatTypeListener() {

            @Override
            public void onLocalNatTypeListener(int i) {
                Log.e("info", "================onLocalNatTypeListener ");
            }

            @Override
            public void onDeviceNatTypeListener(String cidInfo, int i) {
                Log.e("info", "================onDeviceNatTypeListener ");
            }
        });
        ZJViewerSdk.getInstance().registerLocalEventNoticeListener(new ILocalEventNoticeListener() {
            @Override
            public void onLocalNewEventNotify(String cidInfo, int i, String s) {
                Log.e("info", "================onLocalNewEventNotify ");
            }
        });
        ZJViewerSdk.getInstance().registerDeviceCfgUpdateListener(new IDeviceCfgUpdateListener() {
            @Override
            public void onDeviceConfigUpdate(String cidInfo, DeviceCfgItemEnum deviceCfgItemEnum) {
                Log.e("info", "================onDeviceConfigUpdate ");
            }
        });
        ZJViewerSdk.getInstance().registerAlarmEventListener(new IEventNoticeListener1() {
            @Override
            public void onNewEventNotify(String cidInfo, EventBean eventBean) {
                Log.e("info", "================onNewEventNotify ");
            }
        });
        ZJViewerSdk.getInstance().registerAdNoticeListener(new IAdNoticeListener() {
            @Override
            public void onAdNotice(List<AdNoticeBean> list) {
                Log.e("info", "================onAdNotice ");
            }
        });

        ZJViewerSdk.getInstance().register4GPackageNoticeListener(new I4GPackageNoticeListener() {
            @Override
            public void on4GPackageNotice(String s, String s1, I4GNoticeType i4GNoticeType) {
                Log.e("info", "================on4GPackageNotice ");
            }
        });
        ZJViewerSdk.getInstance().registerSystemNoticeListener(new ISystemNoticeListener() {
            @Override
            public void onSystemNotice(SystemNoticeBean systemNoticeBean) {
                Log.e("info", "================onSystemNotice ");
            }
        });
        ZJViewerSdk.getInstance().registerDeviceP2PStatusListener(new IDeviceP2PStatusListener() {
            @Override
            public void onP2PStatus(String s, boolean b, NatTypeEnum natTypeEnum, NatTypeEnum natTypeEnum1) {
                Log.e("info", "================onP2PStatus ");
            }
        });
        ZJViewerSdk.getInstance().registerGroupStatusListener(new IGroupStatusListener() {
            @Override
            public void onGroupStatusChange() {

            }
        });

    }

    /**
     * 获取华为推送Token
     */
    private void getHuaweiToken() {
        // Token retrieval runs on a plain new thread so the token request does not block the UI
        // thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    //appid
                    String appId = AGConnectServicesConfig.fromContext(MainActivity.this).getString("client/app_id");
                    String token = HmsInstanceId.getInstance(MainActivity.this).getToken(appId, "HCM");
                    //保存并上报token
                    if (!TextUtils.isEmpty(token)) {
                        PreferenceUtil.setHuaweiToken(MainActivity.this, token);
                        PushServerUtils.setupToken(MainActivity.this, PushPlatformEnum.HUAWEI, token, "6.6.0.300", 60600300);
                    }
                } catch (ApiException e) {
                    // A failed token request is only printed to the log, and no retry is made.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Both the message tab button and the unread-count badge open the message tab with no device
     * filter (a null device).
     */
    @OnClick({R.id.tab_rb_2, R.id.tv_msg_cont})
    public void msgClick() {
        goToMsg(null);
    }

    /**
     * Switches to the message tab and, when a device is given, passes it on so the message list
     * can be narrowed to it.
     */
    public void goToMsg(Device device) {
        if (mMessageFragment == null) {
            mMessageFragment = new MessageFragment();
        }
        changeFragment("message", mMessageFragment, null);
        setStatusBarStyle(2);
        super.setTranslucentStatus();
        HomeView.setBackgroundColor(getResources().getColor(R.color.white));
        // The commit in changeFragment is asynchronous, so data is handed over 200 ms later, when
        // the fragment has been attached. The call passes the device, the home tab's device list
        // and today's date from DateUtil.getDay.
        HomeView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMessageFragment.setDevicData(device, mHomeFragment.deviceList, DateUtil.getDay());
            }
        }, 200);
        // Opening messages counts as reading them: the home fragment's count is cleared and the
        // badge is reset to "0" and hidden.
        if (mHomeFragment != null) {
            mHomeFragment.clearMsgCount();
            tvMsgCount.setText("0");
            tvMsgCount.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tab_rb_1)
    public void homeClick() {
        if (mHomeFragment == null) {
            mHomeFragment = new HomeFragment();
        }
        changeFragment("home", mHomeFragment, null);
        setStatusBarStyle(1);
        super.setTranslucentStatus();
        // The background depends on whether the home tab has devices: a null or empty list gives
        // the plain bg_f0 color, and one or more devices give the image background.
        if (mHomeFragment.deviceList == null || mHomeFragment.deviceList.size() == 0) {
            HomeView.setBackgroundResource(R.color.bg_f0);
        } else {
            HomeView.setBackgroundResource(R.drawable.hiseex_bg_light);//加载背景图片
        }
    }

    @OnClick(R.id.tab_rb_3)
    public void ossClick() {
        if (serviceFragment == null) {
            serviceFragment = new ServiceFragment();
        }
        // This is the only tab switch that passes the activity's bundle as fragment arguments.
        changeFragment("oss", serviceFragment, bundle);
        HomeView.setBackgroundColor(getResources().getColor(R.color.white));
        setStatusBarStyle(3);
        HomeView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // As in goToMsg, the home tab's device list is handed over after a 200 ms delay,
                // once the fragment has been attached.
                serviceFragment.setDevicData(mHomeFragment.deviceList);
            }
        }, 200);
    }

    @OnClick(R.id.tab_rb_4)
    public void albumClick() {
        if (mAccountFragment == null) {
            // AccountFragment is constructed with this activity.
            mAccountFragment = new AccountFragment(this);
        }
        changeFragment("account", mAccountFragment, null);
        setStatusBarStyle(4);
        super.setTranslucentStatus();
        HomeView.setBackgroundColor(getResources().getColor(R.color.white));
        HomeView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAccountFragment.setDevicData(mHomeFragment.deviceList);
            }
        }, 200);

    }

    /**
     * Sets the tab label color and the icon drawn above the label. Both are resolved from resource
     * ids.
     */
    private void setRbStyle(RadioButton rb, int color, int draw) {
        rb.setTextColor(getResources().getColor(color));
        rb.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                getResources().getDrawable(draw), null, null);
    }

    /**
     * A position from 1 to 4 selects a tab: that button gets common_blue text and its _sel icon,
     * and the other three get bg_b2 and their _nw icons. For example, 3 highlights cloudRb only.
     * Any other value changes nothing.
     */
    private void setStatusBarStyle(int postion) {
        switch (postion) {
            case 1:
                setRbStyle(homeRb, R.color.common_blue, R.drawable.bottom_icon_devicelist_sel);
                setRbStyle(messageRb, R.color.bg_b2, R.drawable.bottom_icon_alarm_nw);
                setRbStyle(cloudRb, R.color.bg_b2, R.drawable.bottom_icon_serve_nw);
                setRbStyle(accountRb, R.color.bg_b2, R.drawable.bottom_icon_me_nw);
                break;
            case 2:
                setRbStyle(homeRb, R.color.bg_b2, R.drawable.bottom_icon_devicelist_nw);
                setRbStyle(messageRb, R.color.common_blue, R.drawable.bottom_icon_alarm_sel);
                setRbStyle(cloudRb, R.color.bg_b2, R.drawable.bottom_icon_serve_nw);
                setRbStyle(accountRb, R.color.bg_b2, R.drawable.bottom_icon_me_nw);
                break;
            case 3:
                setRbStyle(homeRb, R.color.bg_b2, R.drawable.bottom_icon_devicelist_nw);
                setRbStyle(messageRb, R.color.bg_b2, R.drawable.bottom_icon_alarm_nw);
                setRbStyle(cloudRb, R.color.common_blue, R.drawable.bottom_icon_serve_sel);
                setRbStyle(accountRb, R.color.bg_b2, R.drawable.bottom_icon_me_nw);
                break;
            case 4:
                setRbStyle(homeRb, R.color.bg_b2, R.drawable.bottom_icon_devicelist_nw);
                setRbStyle(messageRb, R.color.bg_b2, R.drawable.bottom_icon_alarm_nw);
                setRbStyle(cloudRb, R.color.bg_b2, R.drawable.bottom_icon_serve_nw);
                setRbStyle(accountRb, R.color.common_blue, R.drawable.bottom_icon_me_sel);
                break;
        }
    }


    public void changeFragment(String fragmentTag, Fragment fragment, Bundle bundle) {
        //1.找到需要显示的fragment
        Fragment f = supportFragmentManager.findFragmentByTag(fragmentTag);
        //2.开启事物
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        //没找到就添加传入的fragment
        if (f == null) {
            // A fragment is added to the container only when no fragment with this tag exists, so
            // switching back to a tab reuses the instance already added rather than adding a
            // duplicate.
            beginTransaction.add(R.id.main_frameLayout, fragment, fragmentTag);
            // When the tag lookup succeeds, f may be a different instance from the fragment passed
            // in. It is f that gets shown and recorded as current.
            f = fragment;
        }
        //3.隐藏上一个显示fragment- current
        if (current != null) {
            // All tab fragments stay added, and only the visible one changes, so each fragment
            // keeps its views and state while hidden.
            beginTransaction.hide(current);
        }
        if (null != bundle) {
            // Arguments go on the fragment that was passed in, not on f.
            fragment.setArguments(bundle);
        }
        //4.显示fragment- f
        beginTransaction.show(f);
        //5.提交事物
        beginTransaction.commitAllowingStateLoss();
        //6.记录当前显示的fragment
        current = f;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the activity re-shows whichever tab was visible.
        initFragment();
    }

    private void initFragment() {
        //判断是否已经有这个fragment的实体对象
        if (mHomeFragment == null) {
            mHomeFragment = new HomeFragment();
        }
        if (mMessageFragment == null) {
            mMessageFragment = new MessageFragment();
        }
        if (mAccountFragment == null) {
            mAccountFragment = new AccountFragment(this);
        }

        // On a restart the recorded fragment is shown again under the tag it was added with. On
        // the first start the home tab is shown.
        if (current != null) {
            changeFragment(current.getTag(), current, bundle);
        } else {
            changeFragment("home", mHomeFragment, null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //首次按返回键提示,1.5秒内再按则退出
            if (System.currentTimeMillis() - currentTime > 1500) {
                currentTime = System.currentTimeMillis();
                ToastUtil.showOrdinaryToast(this, String.format(getString(R.string.click_back_again_exit), getString(R.string.app_name)));
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default back handling never runs. Other
            // keys go to the superclass.
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onSuccess(String tag, JSONObject respone) {
        Log.e("info", "=======================" + respone.toString());
        // The fastjson object is turned back into a string and parsed with Gson into
        // AppUpdateBean.
        AppUpdateBean bean = GsonUtil.GsonToBean(respone.toString(), AppUpdateBean.class);
        // A missing bean, data block or version ends the check quietly, with no dialog.
        if (bean == null || bean.getData() == null || bean.getData().getVersion() == null) {
            return;
        } else {
            // Both versions are converted to ints by Utils.getVersionCode. The local version name
            // is prefixed with "V" so it goes through the same format as the server's version
            // string.
            int versionCode = Utils.getVersionCode(bean.getData().getVersion());
            int localVersion = Utils.getVersionCode("V" + Utils.getAppVersionName(this));
            // The dialog shows only for a strictly newer remote version. An equal or older version
            // does nothing. Without update notes the dialog shows none.
            if (versionCode > localVersion) {
                // UpdateManager gets an update URL built from the app id and the content of the
                // first update note, or an empty string when there are no notes. The dialog shows
                // the remote version string.
                new UpdateManager(this, String.format("https://console.smartcloudcon.com/update/%s", "YOUR_APP_ID"),
                        bean.getData().getUpdateinfo() == null || bean.getData().getUpdateinfo().isEmpty() ? "" : bean.getData().getUpdateinfo().get(0).getContent(),
                        0).showNoticeDialog(bean.getData().getVersion());
            }
        }
    }

    /**
     * A failed update check is ignored: no dialog or message is shown.
     */
    @Override
    public void onError() {

    }
}
