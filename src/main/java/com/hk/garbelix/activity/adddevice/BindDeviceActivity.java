/*
 * Runs the flow for adding a camera to the account. The launching intent supplies a DevType and a
 * flag, and showFragment swaps one page at a time into a single container. There are three routes.
 * In the QR route, the SDK QR activator creates a code, the code is shown, and configuration
 * starts. In the AP route, a group is created, the user joins the camera's hotspot through system
 * Wi-Fi settings, a direct link is opened, and the stored Wi-Fi name and password are pushed to
 * the camera. In the license route, a scanned or LAN-found license is added directly. All three
 * routes end in showBindResult. onDestroy stops both activators and drops pending delayed
 * callbacks.
 */
package com.hk.garbelix.activity.adddevice;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.activator.IZJAPDirectActivator;
import com.evlevio.smarthome.viewer.api.activator.IZJQRActivator;
import com.evlevio.smarthome.viewer.api.activator.builder.APDirectActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.builder.QRActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.callback.IAPDirectActivatorListener;
import com.evlevio.smarthome.viewer.api.activator.callback.IQRActivatorListener;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;
import com.evlevio.smarthome.viewer.callback.IRefreshVcardCallback;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.BindView;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.DevType;
import com.hk.garbelix.bean.LanSearchDevice;
import com.hk.garbelix.fragment.adddevice.ApConnectFragment;
import com.hk.garbelix.fragment.adddevice.ApSetWifiFragment;
import com.hk.garbelix.fragment.adddevice.BindResultFragmentCircle;
import com.hk.garbelix.fragment.adddevice.BroadBandSucFragment;
import com.hk.garbelix.fragment.adddevice.CaptureFragment;
import com.hk.garbelix.fragment.adddevice.GifLoadingFragment;
import com.hk.garbelix.fragment.adddevice.GuideToSetWifiFragment;
import com.hk.garbelix.fragment.adddevice.ScanQrcodeFragment;
import com.hk.garbelix.fragment.adddevice.SearchDeviceFragment;
import com.hk.garbelix.fragment.adddevice.SubmitWifiInfoFragment;
import com.hk.garbelix.message.NameEvent;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.AppManager;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.NetUtils;
import com.hk.garbelix.util.NotificationUtil;
import com.hk.garbelix.util.PreferencesUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.dialog.NotifyDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements several fragment and SDK callback interfaces so that every page in the container
 * reports back to this one activity, which then decides the next page.
 */
public class BindDeviceActivity extends BaseActivity implements SearchDeviceFragment.OnSearchDeviceListener, GuideToSetWifiFragment.GuideSuerInterface, BindView, CaptureFragment.ClickCallBack, GifLoadingFragment.BroadBandSearch, BroadBandSucFragment.CallBack {

    /**
     * Read from the "dev_serise" extra in onCreate and used without null checks from then on. The
     * extra must be present, because onCreate dereferences it at once.
     */
    public DevType devType;

    /**
     * Read from the "dev_remove_logo" extra, defaulting to 0. When it is 1, the back key simply
     * finishes this activity instead of running the cancel or naming logic.
     */
    public int logoTyoe = 0;

    /**
     * Assigned only in initApBuilder, after group creation succeeds. setApLink does nothing while
     * it is still null.
     */
    private APDirectActivatorBuilder mBuilder;

    /**
     * Set by setWifiState for every add type except 3. The AP listener reads them to start
     * configuration and later saves them to preferences.
     */
    private String wifiName, wifiPwd;

    private String deviceId;

    /**
     * Each page constant is also an index into R.array.hiseex_addvideo_title, which showFragment
     * reads for the title. Every value passed there must be a valid index into that array.
     */
    protected final static int SEARCHING_PAGE = 0;
    protected final static int SETUP_WIFI_PAGE = 2;
    protected final static int BINDING_PAGE = 3;
    protected final static int FOUR_ADD_PAGE = 5;

    protected final static int AP_WIFI_PAGE = 9;
    protected final static int AP_WIFI_CONNET = 10;
    protected final static int AP_SET_WIFI = 11;

    protected final static int GIF_LOADING = 8;
    protected final static int GIF_BROADBAND_SUC = 12;
    protected final static int INPUT_CAPTURE = 6;

    /**
     * Configured by initActivatorBuilder. It is rebuilt for add type 3 every time setWifiState is
     * called.
     */
    protected QRActivatorBuilder mQrActivatorBuilder;
    private IZJQRActivator mIzjqrActivator;

    /**
     * Replaced in setApLink, and stopped by the right-hand button and by onDestroy. The AP
     * callbacks call it without a null check.
     */
    public IZJAPDirectActivator mIzjapDirectActivator;

    private SearchDeviceFragment searchDeviceFragment;
    private GifLoadingFragment mGifLoadingFragment;
    private ApSetWifiFragment apSetWifiFragment;

    /**
     * Holds the last non-null list from broadSearchSuc. showBroadBandSuc hands it to the result
     * fragment.
     */
    private List<LanSearchDevice> lanSearchDeviceList;
    private BroadBandSucFragment broadBandSucFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binddevice);
        ButterKnife.bind(this);
        devType = getIntent().getParcelableExtra("dev_serise");
        logoTyoe = getIntent().getIntExtra("dev_remove_logo", 0);
        // Add type 2 opens the capture page straight away. Every other type starts on the
        // searching page (index 0). initData then prepares the activator for the type.
        showFragment(devType.getAddDeviceType() == 2 ? FOUR_ADD_PAGE : 0);
        initData();
    }

    /**
     * Builds the QR activator configuration. Device type 2 is marked as a 4G camera and receives
     * no Wi-Fi credentials. Other device types get the SSID and password and full activation. The
     * listener reads mIzjqrActivator only when it fires, so the caller must assign that field from
     * this builder before calling createQRCode.
     */
    public void initActivatorBuilder(Context context, final String groupIdcamera, String groupTokencamera, String ssid, String password) {
        mQrActivatorBuilder = new QRActivatorBuilder();
        mQrActivatorBuilder.setContext(context);
        mQrActivatorBuilder.setGroupId(groupIdcamera);
        mQrActivatorBuilder.setGroupToken(groupTokencamera);

        if (devType.getDeviceType() == 2) {
            mQrActivatorBuilder.set4GCamera(true);
        } else {
            mQrActivatorBuilder.setSsid(ssid);
            mQrActivatorBuilder.setPassword(password);
            mQrActivatorBuilder.setOnlySetWiFi(false);
        }
        mQrActivatorBuilder.setListener(new IQRActivatorListener() {
            @Override
            public void onQRCodeSuccess(String qr) {
                Log.e("info", "====onQRCodeSuccess " + qr);
                // The page showing the code is switched in before startConfig, so the user sees
                // the code while the activator waits for the device.
                changeToQrcodePage(qr);
                mIzjqrActivator.startConfig();
            }

            @Override
            public void onActiveSuccess(String did) {
                deviceId = did;
                // For add type 3 only, the password is saved in preferences under the SSID as its
                // key, using the values captured when the builder was made.
                if(devType.getAddDeviceType() == 3) {
                    PreferencesUtils.putString(BindDeviceActivity.this, ssid, password);
                }
                showBindResult(1, deviceId, null);
            }

            @Override
            public void onError(int errorCode) {
                Log.e("info", "====onQRCodeSuccess onError" + errorCode);
            }

            @Override
            public void onAddedBySelf(String deviceId_, String ownerId_) {
                // Both outcomes of the refresh lead to code 5. The fetched card is not used on
                // this path.
                ZJViewerSdk.getInstance().getUserInstance().refreshUserVCardInfo(ownerId_, new IRefreshVcardCallback() {
                    @Override
                    public void onGetUserVcardInfo(UserVCardBean userVCardBean) {
                        showBindResult(5, "", null);
                    }

                    @Override
                    public void onError(int i) {
                        showBindResult(5, "", null);
                    }
                });
            }

            @Override
            public void onAddedByOther(String deviceId_, String ownerId_) {
                Log.e("info", "====onAddedByOther" + deviceId_ + " ownerID:" + ownerId_);
                // The fresh card is tried first. On error, the cached shared card for the owner is
                // used instead. Either way the owner's masked account goes to the result page with
                // code 2.
                ZJViewerSdk.getInstance().getUserInstance().refreshUserVCardInfo(ownerId_, new IRefreshVcardCallback() {
                    @Override
                    public void onGetUserVcardInfo(UserVCardBean userVCardBean) {
                        showBindResult(2, "", getOtherAccount(userVCardBean));
                    }

                    @Override
                    public void onError(int i) {
                        UserVCardBean userVCardBean = ZJViewerSdk.getInstance().getUserInstance().getShareUserVCardInfo(ownerId_);
                        showBindResult(2, "", getOtherAccount(userVCardBean));
                    }
                });
            }

            @Override
            public void onConnectWiFi(String s, String s1) {
                Log.e("info", "====onAddedByOther" + s + " lisence:" + s1);
            }
        });
    }

    /**
     * Add types 1 and 2 create the QR activator now, with an empty group and empty credentials.
     * Type 4 first creates a group and builds the AP configuration only on success. If that fails,
     * mBuilder stays null and setApLink later does nothing. Types 3 and 5 need nothing here; type
     * 3 builds its activator in setWifiState.
     */
    private void initData() {
        if (devType.getAddDeviceType() == 1 || devType.getAddDeviceType() == 2) {
            initActivatorBuilder(this, "", "", "", "");
            mIzjqrActivator = ZJViewerSdk.getInstance().getActivatorFactory().newQRActivator(mQrActivatorBuilder);
        } else if (devType.getAddDeviceType() == 3) {
        } else if (devType.getAddDeviceType() == 4) {
            DeviceInfoUtil.getInstance().createGroup(new ICreateGroupCallback() {
                @Override
                public void onSuccess(String groupId, String groupToken) {
                    initApBuilder(groupId);
                }

                @Override
                public void onError(int errorCode) {

                }
            });
        } else if(devType.getAddDeviceType() == 5) {

        }

        // The button's action depends on its current text. With DOOR_STOPPED it stops any AP
        // activator, swallowing exceptions, and opens MainActivity. With CANCEL it returns to the
        // AP connect page. setApWifi and setApConnectSuc set that text.
        setRightBtn(R.string.DOOR_STOPPED, getResources().getColor(R.color.select_black), (View view) -> {
            if (getRightText().equals(getString(R.string.DOOR_STOPPED))) {
                if (mIzjapDirectActivator != null) {
                    try {
                        mIzjapDirectActivator.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                startActivity(new Intent(BindDeviceActivity.this, MainActivity.class));
            } else if (getRightText().equals(getString(R.string.CANCEL))) {
                showFragment(AP_WIFI_CONNET);
            }
        });
        // Starts hidden. showFragment hides it again on every page change, so only a page that
        // shows it explicitly (setApWifi) makes it visible.
        setRighBtnShow(false);
    }

    private void initApBuilder(String groupIdcamera) {
        mBuilder = new APDirectActivatorBuilder();
        mBuilder.setContext(this);
        mBuilder.setGroupId(groupIdcamera);
        // The timeout is 2 × 60 × 1000 = 120000 ms, that is two minutes. The network type is set
        // on the SDK singleton, not on this builder.
        mBuilder.setTimeOut(2 * 60 * 1000);
        ZJViewerSdk.getInstance().setNetwrokType(NetWorkTypeEnum.WIRED.intValue());

        mBuilder.setListener(new IAPDirectActivatorListener() {
            @Override
            public void onGetWiFiList(List<WiFiBean> list) {
                // The list is delivered only while the Wi-Fi picker page is visible. A list that
                // arrives at any other time is dropped.
                if(apSetWifiFragment != null && apSetWifiFragment.isVisible()) {
                    apSetWifiFragment.setWifiList(list);
                }
            }

            @Override
            public void onActiveSuccess(String s) {
                ZJLog.e(TAG, "==========onActiveSuccess");
                showBindResult(1,s,null);
                // Saves the credentials held in the fields, which setWifiState filled, under the
                // network name as the key.
                PreferencesUtils.putString(BindDeviceActivity.this, wifiName, wifiPwd);
            }

            @Override
            public void onError(int errorCode) {
                Log.e("info", "===========onError " + errorCode);
                ZJLog.e(TAG, "==========onError" + errorCode);
                // Clears the progress dialog that setApLink showed and goes back to the connect
                // page, so the user can rejoin the hotspot and try again.
                mProgressDialog.dismissDialog();
                showFragment(AP_WIFI_CONNET);
            }

            @Override
            public void onAddedBySelf(String deviceId_, String cloudId_) {
                ZJLog.e(TAG, "==========onAddedBySelf" + deviceId_ + " " + cloudId_);
                showBindResult(5, "", null);
            }

            @Override
            public void onAddedByOther(String deviceId_, String cloudId_) {
                ZJLog.e(TAG, "==========onAddedByOther initApBuilder" + deviceId_ + " " + cloudId_);
                ZJViewerSdk.getInstance().getUserInstance().refreshUserVCardInfo(cloudId_, new IRefreshVcardCallback() {
                    @Override
                    public void onGetUserVcardInfo(UserVCardBean userVCardBean) {
                        showBindResult(2, "", getOtherAccount(userVCardBean));
                    }

                    @Override
                    public void onError(int i) {
                        UserVCardBean userVCardBean = ZJViewerSdk.getInstance().getUserInstance().getShareUserVCardInfo(cloudId_);
                        showBindResult(2, "", getOtherAccount(userVCardBean));
                    }
                });
            }

            @Override
            public void onConnectWiFi(String s, String s1) {
                ZJLog.e(TAG, "==========onConnectWiFi" + s + " " + s1);
            }

            // Runs after setApLink's startDirect. If the window is not visible, a notification is
            // posted so the user can come back. Configuration then starts with the stored
            // credentials, and the binding page is shown to wait for activation.
            @Override
            public void onDirectSuccess(String s) {
                ZJLog.e(TAG, "==========onDirectSuccess" + s);
                if (getWindow().getDecorView().getVisibility() != View.VISIBLE) {
                    noticeApConnect();
                }
                mProgressDialog.dismissDialog();
                mIzjapDirectActivator.startConfig(wifiName, wifiPwd);
                showFragment(BINDING_PAGE);
            }
        });
    }

    /**
     * Prefers the mobile number and masks any 11-digit run in it, for example "13812345678"
     * becomes "138****5678". If the mobile is empty, the email is returned unmasked. A null card
     * gives "".
     */
    private String getOtherAccount(UserVCardBean userVCardBean) {
        String otherAccount = "";
        if (userVCardBean != null) {
            otherAccount = userVCardBean.getMobile();
            if (TextUtils.isEmpty(otherAccount)) {
                otherAccount = userVCardBean.getEmail();
            } else {
                otherAccount = otherAccount.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            }
        }
        return otherAccount;
    }

    /**
     * The intent targets this activity with SINGLE_TOP and CLEAR_TOP, so tapping the notification
     * brings back the existing instance rather than stacking a new one.
     */
    private void noticeApConnect() {
        Intent hangIntent = new Intent(MyApp.myApp
                .getApplicationContext(), BindDeviceActivity.class)
                .putExtra("CIDINFO", "111111");
        hangIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        hangIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        NotificationUtil.notifycation(MyApp.myApp
                        .getApplicationContext(),
                1, R.drawable.ic_launcher,
                getString(R.string.TIPS),
                getString(R.string.BIND_CAMERA_SUC), true,
                hangIntent);
    }

    /**
     * Every call first hides the right-hand button and llScan, even for negative pages, which
     * return before the title lookup. The title is set from the array before the switch. Pages
     * with no case, such as INPUT_CAPTURE, therefore change only the title and leave the container
     * as it is.
     */
    private void showFragment(int page) {
        setRighBtnShow(false);
        llScan.setVisibility(View.GONE);
        if (page < SEARCHING_PAGE) {
            return;
        }
        String title = getResources().getStringArray(R.array.hiseex_addvideo_title)[page];
        setTitle(title);
        switch (page) {
            case SEARCHING_PAGE:
                showSearchDevFragment();
                break;
            case SETUP_WIFI_PAGE:
                // If the Wi-Fi form is already resumed, it is kept. Replacing it would discard
                // what the user has typed.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("submitWifiInfoFragment");
                if (fragment != null && fragment.isResumed()) {
                    return;
                }
                SubmitWifiInfoFragment submitWifiInfoFragment = SubmitWifiInfoFragment.newInstance();
                // commitAllowingStateLoss is used because many calls arrive from SDK callbacks,
                // possibly after onSaveInstanceState, when a plain commit would throw.
                getSupportFragmentManager().beginTransaction().replace(R.id.rLayout_binding_container, submitWifiInfoFragment, "submitWifiInfoFragment").commitAllowingStateLoss();
                break;
            case BINDING_PAGE:
                Log.e("info", "========showBindResult BINDING_PAGE");
                BindResultFragmentCircle bindResultFragment = BindResultFragmentCircle.newInstance();
                bindResultFragment.setSupportFoceBinding(devType.isSupportForceBind());
                // The tag "bindResultFragment" is the key that showBindResult and onBackPressed
                // use to find this page.
                getSupportFragmentManager().beginTransaction().replace(R.id.rLayout_binding_container, bindResultFragment, "bindResultFragment").commitAllowingStateLoss();
                break;
            case FOUR_ADD_PAGE:
                add4GCamera();
                break;
            case GIF_LOADING:
                showGifLoading();
                break;
            case GIF_BROADBAND_SUC:
                showBroadBandSuc();
                break;
            case AP_WIFI_PAGE:
                setsApConnect();
                break;
            case AP_WIFI_CONNET:
                setApConnectSuc();
                break;
            case AP_SET_WIFI:
                setApWifi();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the button with CANCEL, so pressing it returns to the AP connect page. The fragment is
     * kept in a field so onGetWiFiList can feed it.
     */
    private void setApWifi() {
        setRightBtn(R.string.CANCEL);
        setRighBtnShow(true);
        apSetWifiFragment = ApSetWifiFragment.getInstance();
        apSetWifiFragment.callBack(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.rLayout_binding_container, apSetWifiFragment, "ApSetWifiFragment").commitAllowingStateLoss();
    }

    /**
     * Sets the button text to DOOR_STOPPED, which makes the button stop the AP activator and go
     * home. The button is not made visible here.
     */
    private void setApConnectSuc() {
        setRightBtn(R.string.DOOR_STOPPED);
        ApConnectFragment apConnectFragment = ApConnectFragment.getInstance();
        apConnectFragment.setLinsener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.rLayout_binding_container, apConnectFragment, "ApConnectFragment").commitAllowingStateLoss();
    }

    /**
     * The guide page calls onSuer when the user agrees to open the Wi-Fi settings.
     */
    private void setsApConnect() {
        GuideToSetWifiFragment guideToSetWifiFragment = GuideToSetWifiFragment.newInstance();
        guideToSetWifiFragment.setLinsener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.rLayout_binding_container, guideToSetWifiFragment, "R.id.rLayout_binding_container").commitAllowingStateLoss();
    }

    @Override
    public void onSuer() {
        Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
        startActivityForResult(intent, Constant.FROM_WIFI_SETTING);
    }

    @Override
    public void onApSetWifi() {
        // The page is switched first, so apSetWifiFragment exists and is visible when the SDK
        // answers getWiFiList through onGetWiFiList.
        if (mIzjapDirectActivator != null) {
            showFragment(AP_SET_WIFI);
            mIzjapDirectActivator.getWiFiList();
        }
    }

    @Override
    public void onApWifiPWd(String wifi, String pwd) {
        mIzjapDirectActivator.startConfig(wifi, pwd);
    }

    /**
     * Uses add rather than replace, so the loading animation sits on top of the current container
     * content. broadSearchSuc removes it again when nothing is found. Any exception in the
     * transaction is ignored.
     */
    private void showGifLoading() {
        try {
            mGifLoadingFragment = new GifLoadingFragment();
            mGifLoadingFragment.setBroadBandSearch(BindDeviceActivity.this);
            getSupportFragmentManager().beginTransaction().add(R.id.rLayout_binding_container, mGifLoadingFragment, "submitQrInfoFragment").commitAllowingStateLoss();
        } catch (Exception e) {

        }
    }

    /**
     * The capture page reports back through callBack and scanCallBack.
     */
    private void add4GCamera() {
        CaptureFragment captureFragment = CaptureFragment.getInstance();
        captureFragment.setClickCallBack(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.rLayout_binding_container, captureFragment, "captureFragment").commitAllowingStateLoss();
    }

    @Override
    public void OnSearchDevice() {
    }

    /**
     * Passes the DevType and this activity as listener to the search page, plus the type id as an
     * argument under "devType".
     */
    private void showSearchDevFragment() {
        searchDeviceFragment = SearchDeviceFragment.newInstance(devType, this);
        Bundle bundle = new Bundle();
        int devTypeId = devType.getTypeId();
        bundle.putInt("devType", devTypeId);
        searchDeviceFragment.setArguments(bundle);
        Log.e("AAAAA", "showSearchDevFragment: " + devType.isQRBind());
        getSupportFragmentManager().beginTransaction().replace(R.id.rLayout_binding_container, searchDeviceFragment, "searchingFragment").commitAllowingStateLoss();
    }

    /**
     * For add type 3, a fresh QR activator is built with the submitted network, and createQRCode
     * leads to onQRCodeSuccess and the QR page. For other types, the credentials are stored for
     * later AP configuration and the hotspot guide is shown.
     */
    public void setWifiState(String wifiName_, String wifiPwd_) {
        if (devType.getAddDeviceType() == 3) {
            initActivatorBuilder(this, "", "", wifiName_, wifiPwd_);
            mIzjqrActivator = ZJViewerSdk.getInstance().getActivatorFactory().newQRActivator(mQrActivatorBuilder);
            mIzjqrActivator.createQRCode();
        } else {
            wifiName = wifiName_;
            wifiPwd = wifiPwd_;
            showFragment(AP_WIFI_PAGE);
        }
    }

    @Override
    public void showSetWifiFragment() {
        if (mProgressDialog.isShow()) {
            mProgressDialog.dismissDialog();
        }

        if (devType.getDeviceType() == 1 || devType.getDeviceType() == 3) {
            if (devType.getAddDeviceType() == 3) {
                showFragment(SETUP_WIFI_PAGE);
            } else if(devType.getAddDeviceType() == 5) {
                showFragment(GIF_LOADING);
            } else if(devType.getAddDeviceType() == 4) {
                showFragment(SETUP_WIFI_PAGE);
            }
        } else if (devType.getDeviceType() == 2) {
            if (devType.getAddDeviceType() == 1) {
                Log.e("info", "========showSetWifiFragment");
                mIzjqrActivator.createQRCode();
            } else {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 0x100 is matched in onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(this, Constant.CAMERA_PERMISSON, 0x100);
                } else {
                    showFragment(FOUR_ADD_PAGE);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0x100) {
            // 如果请求被取消，则结果数组为空
            if (grantResults != null && 1 == grantResults.length && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showFragment(FOUR_ADD_PAGE);
            } else {
                ToastUtil.showToast(this, getString(R.string.OPEN_CAMERA_PERMISSON));
            }
        }
    }

    /**
     * Sets the title directly instead of going through showFragment, so the right-hand button and
     * llScan keep their current state.
     */
    public void changeToQrcodePage(final String qr) {
        setTitle(getString(R.string.ADD_DEVICE_SCANE_QRCODE));
        ScanQrcodeFragment scanQrcodeFragment = ScanQrcodeFragment.getInstance(qr, devType);
        getSupportFragmentManager().beginTransaction().replace(R.id.rLayout_binding_container, scanQrcodeFragment, "scanqrcodefragment").commitAllowingStateLoss();
    }

    @Override
    public void startConnectAp() {
    }

    @Override
    public void startScan() {
    }

    @Override
    public void connectApResult(int code) {
    }

    @Override
    public void setWifiStart() {
    }

    @Override
    public void setWifiFailed(int mCode) {
    }

    @Override
    public int getDeviceType() {
        return 0;
    }

    @Override
    public void startBinding() {
        showFragment(BINDING_PAGE);
    }

    @Override
    public void pingOverTime() {
    }

    @Override
    public void scanFailed(int progressCode) {

    }

    @Override
    public void deviceWifiChange(String wifiName) {

    }

    @Override
    public void updateDogState(int state) {

    }

    @Override
    public void bindingState(int state) {
    }

    @Override
    public void callBack() {
        showFragment(INPUT_CAPTURE);
    }

    @Override
    public void scanCallBack(String result) {
        if (!TextUtils.isEmpty(result)) {
            try {
                if (result.startsWith("http")) {
                    if (result.endsWith("flag=30")) {
                        DeviceInfoUtil.getInstance().tranlateDevice("", result, (code, msg, obj) -> {
                            mProgressDialog.dismissDialog();
                            if (code == 1) {
                                ToastUtil.showToast(this, getString(R.string.ADD_DEVICE_TRASLATE_SUC));
                                // Waits 500 ms after the success toast before opening the transfer
                                // screen with TRANLATE_TYPE true. A failure opens it at once with
                                // false.
                                handler.postDelayed(() -> {
                                    startActivity(new Intent(this, TranlateDeviceActivity.class).putExtra("TRANLATE_TYPE", true));
                                }, 500);
                            } else {
                                startActivity(new Intent(this, TranlateDeviceActivity.class).putExtra("TRANLATE_TYPE", false));
                            }
                        });
                    } else if (result.endsWith("flag=20")) {
                        DeviceInfoUtil.getInstance().shareDeviceOther(result, (code, msg, obj) -> {
                            mProgressDialog.dismissDialog();
                            if (1 == code) {
                                ToastUtil.showToast(this, getString(R.string.SHARED_SUC));
                                // Waits 500 ms after the success toast, then opens MainActivity
                                // and finishes this flow.
                                handler.postDelayed(() -> {
                                    startActivity(new Intent(this, MainActivity.class));
                                    finish();
                                }, 500);
                            } else {
                                ToastUtil.showToast(this, getString(R.string.ADD_DEVICE_SHARD_FAILED));
                            }
                        });
                    }
                } else {
                    mProgressDialog.dismissDialog();
                    String[] results = result.split("&");
                    if (results != null && results[1] != null) {
                        String type = results[2].substring(2);
                        String license = results[results.length - 1].substring(2);
                        // Types "20" and "32" are added by license with an empty group id. Type
                        // "08" goes to the Wi-Fi form. Any other type does nothing.
                        if (type.equals("20") || type.equals("32")) {
                            add4GDevice("", license);
                        } else if (type.equals("08")) {
                            addOtherDevice(license);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Instance fields are initialised at construction, so the listeners above can use this tag
     * even though it is declared here.
     */
    private final String TAG = "BindDeviceActivity";

    private void addOtherDevice(String license) {
        showFragment(SETUP_WIFI_PAGE);
    }

    /**
     * Maps the result code. Code 7 tells the resumed capture page the result is not valid. Code 2
     * shows the "added by another account" dialog, with obj as the account. Code 5 shows the
     * "already bound" dialog. Every other code goes to the result page, with des passed as the
     * device id.
     */
    private void add4GDevice(String groupId, String cidLicense) {
        DeviceInfoUtil.getInstance().addByLicense(groupId, cidLicense, new AddDeviceCallBack() {
            @Override
            public void callBack(int code, String des, Object obj) {
                mProgressDialog.dismissDialog();
                if (code == 7) {
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag("captureFragment");
                    if (fragment != null && fragment.isResumed()) {
                        ((CaptureFragment) fragment).resultNotValide();
                    }
                } else if (2 == code) {
                    addByOther(String.valueOf(obj));
                } else if (5 == code) {
                    deviceHasBind();
                } else {
                    showBindResult(code, des, obj);
                }
            }
        });

    }

    /**
     * A single OK button, with the negative button hidden. Pressing it restarts the camera preview
     * so the user can scan again.
     */
    private void deviceHasBind() {
        NotifyDialog notifyDialog = new NotifyDialog(this);
        notifyDialog.setTitle(getString(R.string.TIPS));
        notifyDialog.setButtonText(getString(R.string.WELL_OK), "");
        notifyDialog.hideNegButton();
        notifyDialog.show(getString(R.string.ADD_DEVICE_HAS_ACCOUNT), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCaptureRestart();
                notifyDialog.dismiss();
            }
        }, null);
    }

    /**
     * The account is formatted into the message. Both buttons restart the preview; the second also
     * opens OtherDetailActivity first.
     */
    private void addByOther(String account) {
        NotifyDialog dialog = new NotifyDialog(this);
        dialog.setTitle(getString(R.string.TIPS));
        dialog.setButtonText(getString(R.string.CANCEL), getString(R.string.ADD_DEVICE_KNOW_MORE));
        dialog.show(String.format(getString(R.string.ADD_DEVICE_HAS_ADD), account), (View view) -> {
            setCaptureRestart();
            dialog.dismiss();
        }, (View view) -> {
            startActivity(new Intent(this, OtherDetailActivity.class));
            setCaptureRestart();
            dialog.dismiss();
        });
    }

    private void setCaptureRestart() {
        // The restart happens only if the capture page is currently resumed. Otherwise the call
        // has no effect.
        Fragment captureFragment = getSupportFragmentManager().findFragmentByTag("captureFragment");
        if (captureFragment != null && captureFragment.isResumed()) {
            ((CaptureFragment) captureFragment).setRestartPreview();
        }
    }

    /**
     * Returns early when obj's text is "99999". A null obj becomes "null" and passes. The result
     * page is put in place if it is missing. After 500 ms, the page is looked up again by tag and
     * given the state, because the replace transaction is committed asynchronously and may not be
     * attached yet.
     */
    private void showBindResult(int code, String deviceId, Object obj) {
        ZJLog.e("info", "========showBindResult" + code + " deviceId " + deviceId + " msg " + obj);
        if (String.valueOf(obj).equals("99999")) {
            return;
        }

        Fragment fragment = getSupportFragmentManager().findFragmentByTag("bindResultFragment");
        if (fragment == null || !(fragment instanceof BindResultFragmentCircle)) {
            showFragment(BINDING_PAGE);
        }

        handler.postDelayed(() -> {
            Fragment fragment1 = getSupportFragmentManager().findFragmentByTag("bindResultFragment");
            Log.e("info", "========showBindResult" + fragment1 + " " + (fragment1 instanceof BindResultFragmentCircle));
            if (fragment1 != null && (fragment1 instanceof BindResultFragmentCircle)) {
                ((BindResultFragmentCircle) fragment1).setState(code, deviceId, "" + obj);
            }
        }, 500);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Constant.FROM_WIFI_SETTING is the request code used by onSuer. The AP link only starts if the current SSID
        // contains "-AP", meaning the phone has joined the camera's hotspot.
        if (requestCode == Constant.FROM_WIFI_SETTING) {
            // This local variable shadows the wifiName field, so the credentials stored by
            // setWifiState are left unchanged.
            String wifiName = NetUtils.getCurrentWifiName(this);
            ZJLog.e("info", "==========onConnectWiFi" + wifiName);
            if (wifiName.contains("-AP")) {
                setApLink();
            }
        }
    }

    /**
     * Any running AP activator is stopped before a new one is made from mBuilder, so at most one
     * runs at a time. The progress dialog shown here is closed by onDirectSuccess or onError.
     */
    private void setApLink() {
        if (mBuilder == null) {
            return;
        }
        mProgressDialog.showDialog(getString(R.string.LOADING));
        if (mIzjapDirectActivator != null) {
            mIzjapDirectActivator.stop();
        }
        mIzjapDirectActivator = ZJViewerSdk.getInstance().getActivatorFactory().newAPDirectActivator(mBuilder);
        mIzjapDirectActivator.startDirect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mIzjqrActivator != null) {
            mIzjqrActivator.stopConfig();
        }
        if(mIzjapDirectActivator != null) {
            mIzjapDirectActivator.stop();
        }

        mIzjqrActivator = null;
        mIzjapDirectActivator = null;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Has no message handling beyond the base class and is used only for postDelayed. The
     * no-argument constructor binds it to the looper of the thread that creates the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public void onBackPressed() {
        if (logoTyoe == 1) {
            finish();
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("bindResultFragment");
            if (fragment != null && (fragment instanceof BindResultFragmentCircle)) {
                BindResultFragmentCircle bindResultFragmentCircle = ((BindResultFragmentCircle) fragment);
                if (!TextUtils.isEmpty(bindResultFragmentCircle.getCid())) {
                    DeviceInfoUtil.getInstance().setDeviceName(bindResultFragmentCircle.getCid(), bindResultFragmentCircle.getCid(), new AddDeviceCallBack() {
                        @Override
                        public void callBack(int code, String des, Object obj) {
                            EventBus.getDefault().post(new ObjectEvent<>(1, new NameEvent(code, "", ((BindResultFragmentCircle) fragment).getCid())));
                        }
                    });
                    AppManager.getAppManager().finishAllOtherActivity(MainActivity.class);
                } else {
                    showCancelAdd();
                }
            } else {
                showCancelAdd();
            }
        }
    }

    /**
     * The first button only closes the dialog. The second closes it and finishes every activity
     * except MainActivity.
     */
    private void showCancelAdd() {
        NotifyDialog dialog = new NotifyDialog(this);
        dialog.setButtonText(R.string.CANCEL, R.string.OK);
        dialog.setPosRedTheme(0, getResources().getColor(R.color.mian_color));
        dialog.setNegRedTheme(0, getResources().getColor(R.color.text_333333));
        dialog.show(getString(R.string.ADD_DEVICE_EXIST), (View v) -> {
            dialog.dismiss();
        }, (View v) -> {
            dialog.dismiss();
            AppManager.getAppManager().finishAllOtherActivity(MainActivity.class);
        });
    }

    @Override
    public void broadSearchSuc(List<LanSearchDevice> lanSearchDeviceList_) {
        if (lanSearchDeviceList_ == null) {
            getSupportFragmentManager().beginTransaction().remove(mGifLoadingFragment).commitAllowingStateLoss();
            ToastUtil.showToast(this, getString(R.string.SERACH_NO_DEVICE));
        } else {
            lanSearchDeviceList = lanSearchDeviceList_;
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("broadBandSucFragment");
            if (fragment != null && (fragment instanceof BroadBandSucFragment) && fragment.isVisible()) {
                ((BroadBandSucFragment) fragment).setDeviceList(lanSearchDeviceList);
            } else {
                showFragment(GIF_BROADBAND_SUC);
            }
        }
    }

    /**
     * Expects lanSearchDeviceList to have been set by broadSearchSuc before this runs.
     */
    private void showBroadBandSuc() {
        broadBandSucFragment = BroadBandSucFragment.getInstance();
        broadBandSucFragment.setDeviceList(lanSearchDeviceList);
        broadBandSucFragment.setCallBack(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.rLayout_binding_container, broadBandSucFragment, "broadBandSucFragment").commitAllowingStateLoss();
    }

    @Override
    public void reSearch() {
        getSupportFragmentManager().beginTransaction().hide(broadBandSucFragment).commitAllowingStateLoss();
        showFragment(GIF_LOADING);
    }

    @Override
    public void addDevice(LanSearchDevice lanSearchDevice) {
        mProgressDialog.showDialog(getString(R.string.LOADING));
        DeviceInfoUtil.getInstance().createGroup(new ICreateGroupCallback() {
            @Override
            public void onSuccess(String groupId, String groupToken) {
                add4GDevice(groupId, lanSearchDevice.getLicense());
            }

            @Override
            public void onError(int i) {
                mProgressDialog.dismissDialog();
            }
        });
    }
}
