/*
 * Collects the Wi-Fi name and password that the hosting BindDeviceActivity uses to bind a device,
 * and passes them to it through setWifiState. The activity is attached first and its context is
 * stored. onCreate then takes the WifiManager and devType from the host, and onCreateView wires
 * the fields, icons and text watchers. onViewCreated either requests location permission or scans,
 * and onResume refills the name with the connected SSID and the password saved under that SSID.
 * Pressing start warns first when the current network is 5 GHz, then calls next(), which writes
 * the values to static fields and hands them to the activity.
 */
package com.hk.garbelix.fragment.adddevice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.RootActivity;
import com.hk.garbelix.activity.adddevice.BindDeviceActivity;
import com.hk.garbelix.bean.DevType;
import com.hk.garbelix.bean.MyScanResult;
import com.hk.garbelix.util.AndroidVersionUtils;
import com.hk.garbelix.util.NetUtils;
import com.hk.garbelix.util.OEMConf;
import com.hk.garbelix.util.PreferencesUtils;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.widget.view.EditDelText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lint's missing-permission check is silenced for the WifiManager calls, and location permission
 * is requested at runtime instead. The host must be a BindDeviceActivity, because onCreate and
 * next() cast getActivity() to it.
 */
@SuppressLint("MissingPermission")
public class SubmitWifiInfoFragment extends Fragment implements View.OnClickListener{

    /**
     * Holds the SSID; its text decides whether mStartBtn is enabled.
     */
    protected EditText mWifiName;
    protected EditText mWifiPwd;
    protected LinearLayout mWifiNameLayout;
    protected ImageView mShowPasscheck;
    protected EditDelText mDeviceName;
    protected TextView mStartBtn;
    protected TextView mChooseWifi;
    /**
     * Copied from the host in onCreate; initview only changes the layout when getDeviceType() is
     * 3.
     */
    private DevType devType;
    protected Dialog mChooseWifiDialog;
    /**
     * Set in onAttach, which runs before onViewCreated and onResume, so those can use it.
     */
    private Context context;
    protected ImageView ivClear;
    private TextView tvTitleTip;
    private TextView tvSubTip;

    /**
     * These are static, so every instance of this fragment shares them, and each call to next()
     * overwrites them.
     */
    private static String wifiName;
    private static String wifiPwd;
    private static String deviceAlias;
    /**
     * Request code that onRequestPermissionsResult matches against to know the location request
     * has finished.
     */
    private static final int REQUEST_LOCATION = 11;
    private static final String[] PERMISSION_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE};
    /**
     * Must be set in onCreate before getScanList or getConnectWifiSSid runs, since both call it
     * without a null check.
     */
    WifiManager wifiManager = null;
    /**
     * Stays null until the first scan; getScanList fills it only once per instance.
     */
    List<ScanResult> mScanList = null;
    private ImageView ivContent;

    public static SubmitWifiInfoFragment newInstance() {
        SubmitWifiInfoFragment fragment = new SubmitWifiInfoFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wifiManager = NetUtils.getWifiManager(getActivity());
        devType = ((BindDeviceActivity)getActivity()).devType;
    }

    /**
     * Rows for the choose-Wi-Fi dialog, each a map with the single key "Text"; getWifiList appends
     * to this same object and showChooseWifiDialog shows nothing while it is empty.
     */
    private List<Map<String,String>> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hiseex_layout_search_edit_pwd, container, false);
        mWifiNameLayout = (LinearLayout) view.findViewById(R.id.layout_wifi_name);
        mWifiNameLayout.setOnClickListener(this);
        mWifiName = (EditText) view.findViewById(R.id.wifi_name);
        mWifiPwd = (EditText) view.findViewById(R.id.et_pwd);
        mDeviceName = (EditDelText) view.findViewById(R.id.device_name);
        mStartBtn = (TextView) view.findViewById(R.id.start);;
        mStartBtn.setOnClickListener(this);
        mChooseWifi = (TextView) view.findViewById(R.id.choose_wifi);
        mChooseWifi.setOnClickListener(this);
        mShowPasscheck = (ImageView) view.findViewById(R.id.iv_eye);
        ivClear = (ImageView) view.findViewById(R.id.iv_clear);
        tvTitleTip = (TextView) view.findViewById(R.id.tv_title_tip);
        tvSubTip = (TextView) view.findViewById(R.id.tv_tip1);
        ivContent = (ImageView) view.findViewById(R.id.iv_content);
        // Clearing the password also fires the watcher below, which hides the clear and eye icons
        // again.
        ivClear.setOnClickListener(v -> mWifiPwd.setText(""));

        mWifiPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty password hides both icons and any character shows them; typing "a"
                // makes both visible, and deleting it hides them.
                if (s.toString().length() == 0) {
                    ivClear.setVisibility(View.GONE);
                    mShowPasscheck.setVisibility(View.GONE);
                }else {
                    ivClear.setVisibility(View.VISIBLE);
                    mShowPasscheck.setVisibility(View.VISIBLE);
                }
            }
        });
        
        mShowPasscheck.setOnClickListener(v -> {
            showOrHiddenPwd();
        });

        mWifiName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Start is enabled only while the SSID field is non-empty; when no network is
                // connected, onResume writes "" here, which leaves it disabled.
                mStartBtn.setEnabled(s.toString().length() != 0);
            }
        });
        // Runs after every view is found, because it changes tvTitleTip, tvSubTip and ivContent.
        initview();
        return view;
    }



    private void initview() {
        // Device type 3 gets its own title and loses the subtitle and image; every other type
        // keeps the layout as inflated.
        if (devType.getDeviceType()==3){
            tvTitleTip.setText(getString(R.string.ADD_INPUT_WIFI));
            tvSubTip.setVisibility(View.GONE);
            ivContent.setVisibility(View.GONE);
        }
    }

    /**
     * False matches the field's starting state with the text masked; each tap of the eye icon
     * flips it.
     */
    private boolean showPwd = false;


    /**
     * HideReturnsTransformationMethod shows the password as plain text, and
     * PasswordTransformationMethod masks it again; the icon changes along with the mode.
     */
    private void showOrHiddenPwd() {
        if (!showPwd) {
            showPwd = true;
            mShowPasscheck.setImageResource(R.drawable.common_iconshowpassword_n);
            mWifiPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            showPwd = false;
            mShowPasscheck.setImageResource(R.drawable.common_icon_hidepassword_n);
            mWifiPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only fine location is tested, but both entries of PERMISSION_LOCATION are requested; the
        // answer arrives in onRequestPermissionsResult, which scans if it was granted.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    PERMISSION_LOCATION,
                    REQUEST_LOCATION);
        } else {
            getScanList();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_LOCATION: {
                // Only the first entry, fine location, is checked. A denial, or an empty array
                // from a cancelled request, leaves mScanList null.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //扫描
                    getScanList();
                }
                return;
            }
            default:
                break;
        }
    }

    private void getScanList() {
        // startScan only asks for a new scan, and getScanResults returns whatever results the
        // system holds at that moment. Because of the null check, later calls keep that first
        // list.
        if (mScanList == null) {
            wifiManager.startScan();
            mScanList = wifiManager.getScanResults();
        }
    }

    private void loading(int time) {

    }

    //设备UI小时loading
    private void dismissLoading() {
        // The progress dialog belongs to RootActivity, so nothing happens under another host; the
        // dismissal is posted to the UI thread so it can be called from any thread.
        if (getActivity() != null && getActivity() instanceof RootActivity) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((RootActivity) getActivity()).mProgressDialog.dismissDialog();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including on return from Wi-Fi settings, so the name follows the
        // network now connected and replaces whatever was typed. The password is looked up in
        // preferences using the SSID as the key.
        mWifiName.setText(getConnectWifiSSid());
        mWifiPwd.setText(PreferencesUtils.getString(context,mWifiName.getText().toString()));
    }

    @NonNull
    private String getConnectWifiSSid() {
        // getSSID quotes names that decode as UTF-8, so "\"Home\"" becomes "Home". The placeholder
        // "<unknown ssid>", returned when the name is not available, becomes "" so the start
        // button stays disabled.
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssid = wifiInfo.getSSID();
        ssid = ssid.replace("\"", "");
        if ("<unknown ssid>".equals(ssid)) {
            ssid = "";
        }
        return ssid;
    }

    private String getFirstNon5GSSid() {
        // Walks the scan list in order and returns the first SSID that is not null, not 5 GHz, not
        // a device hotspot and accepted by NetUtils.validWifi. A null or empty list gives a size
        // of 0 and so "".
        int size = 0;
        if (mScanList != null) {
            size = mScanList.size();
        }
        for (int i = 0; i < size; i++) {
            ScanResult scanResult = mScanList.get(i);
            if (scanResult == null) {
                continue;
            }
            if (NetUtils.is5G(scanResult.frequency)) {
                continue;
            }

            String ssid = NetUtils.removeDoubleQuotes(scanResult.SSID);

            if (isCylanDevice(scanResult.SSID)) {
                continue;
            }
            if (NetUtils.validWifi(ssid)) {
                return ssid;
            }
        }
        return "";
    }

    /**
     * Returns true when the SSID, with quotes removed, starts with one of the listed prefixes.
     * Null or empty input returns false before any check runs.
     */
    private boolean isCylanDevice(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String ssid = str.replace("\"", "");

        if (ssid.startsWith(OEMConf.getDefaultCamApPrefix())) {
            return true;
        }
        if (ssid.startsWith(OEMConf.AI_CAM_AP_PREFIX)) {
            return true;
        }
        if (ssid.startsWith("TOSEE_")) {
            return true;
        }
        if (ssid.startsWith("Canink_")) {
            return true;
        }
        if (ssid.startsWith(OEMConf.ME100)) {
            return true;
        }
        if (str.startsWith(OEMConf.GREEN_VIDEO)) {
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 258 is the request code used by both launches of the Wi-Fi settings screen; here the new
        // network name is only logged, and onResume is what refills the fields.
        if (requestCode == 258) {
            ZJLog.e("info", "==========onConnectWiFi" + NetUtils.getCurrentWifiName(context));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the system Wi-Fi settings rather than the in-app list; the result comes back
            // to onActivityResult with code 258.
            case R.id.choose_wifi:
                Intent wifiIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivityForResult(wifiIntent, 258);
                break;
            case R.id.start: {
                //当前为5G WiFI
                if (NetUtils.isWifi5G(context)){
                    iswifi5gDialog();
                    return;
                }
                next();
                break;
            }
        }
    }

    private void next() {
        // The name is taken exactly as shown, but the password is trimmed, so " pass " is sent as
        // "pass".
        wifiName = mWifiName.getText().toString();
        wifiPwd = mWifiPwd.getText().toString().trim();
        ((BindDeviceActivity)getActivity()).setWifiState(wifiName,wifiPwd);
    }

    /*
     当前WiFi为5G时弹出提示
    */
    private void iswifi5gDialog() {
        // The first listener opens Wi-Fi settings with request code 258 and the second continues
        // with next(); each one closes the dialog after acting.
        NotifyDialog notifyDialog = new NotifyDialog(context);
        notifyDialog.setButtonText(getString(R.string.CHANGE_WIFI), getString(R.string.CARRY_ON));
        notifyDialog.setNegRedTheme(0, getResources().getColor(R.color.color_999999));
        notifyDialog.show(getString(R.string.WIFI_ERROR), v -> {
                    startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 258);
                    notifyDialog.dismiss();
                }
                , v -> {
                    next();
                    notifyDialog.dismiss();
                });
    }


    public boolean checkPermission() {
        // Coarse location is always checked, fine location only when isOverAndroid10 holds and
        // CHANGE_WIFI_STATE only when isOverAndroid9 holds. Any missing ones are requested with
        // code 1100 through the activity, so the answer goes to the activity's callback rather
        // than this fragment's. Returns false whenever a request was made and true when nothing is
        // missing.
        List<String> needPermissions = new ArrayList<>();

        int coarseLocationPermission = ActivityCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION);
        //判断位置权限
        if (coarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
            needPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

       if (AndroidVersionUtils.isOverAndroid10()){
            int fineLocationPermission = ActivityCompat.checkSelfPermission(getContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION);
            if (fineLocationPermission != PackageManager.PERMISSION_GRANTED) {
                needPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }
        if (AndroidVersionUtils.isOverAndroid9()) {
            int changeWifiStatePermission = ActivityCompat.checkSelfPermission(getContext(),
                    Manifest.permission.CHANGE_WIFI_STATE);
            //判断Android9的系统改变wifi状态权限
            if (changeWifiStatePermission != PackageManager.PERMISSION_GRANTED) {
                needPermissions.add(Manifest.permission.CHANGE_WIFI_STATE);
            }
        }
        if (needPermissions.size() != 0) {
            ActivityCompat.requestPermissions(getActivity(), needPermissions.toArray(new String[needPermissions.size()]), 1100);
            return false;
        }

        return true;
    }


    private boolean checkGPSIsOpen() {
        // Only on Android Q and later is the GPS provider required; when it is off, a dialog
        // offers the location settings, with request code 1101, and false is returned. Earlier
        // versions always return true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(
                    Context.LOCATION_SERVICE);
            boolean isGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!isGPS) {
                NotifyDialog notifyDialog = new NotifyDialog(getActivity());
                notifyDialog.show(getString(R.string.location), view -> {
                            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1101);
                            notifyDialog.dismiss();
                        }
                        , v -> notifyDialog.dismiss());

                return false;
            }
        }
        return true;
    }



    protected void showChooseWifiDialog() {
        // An empty list throws away any dialog already built and shows nothing.
        if (list.size() == 0) {
            mChooseWifiDialog = null;
            return;
        }
        SimpleAdapter adapter = null;
        // The dialog is built once and then reused; its adapter is bound to the list field itself,
        // and notifyDataSetChanged runs only on the call that built it.
        if (mChooseWifiDialog == null) {
            mChooseWifiDialog = new Dialog(getActivity(),R.style.func_dialog);

            View dialogView = View.inflate(getActivity(), R.layout.dialog_selectwif, null);
            ((ImageView) dialogView.findViewById(R.id.cancle)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mChooseWifiDialog.dismiss();
                }
            });
            ListView listView = (ListView) dialogView.findViewById(R.id.wifi_list);
            adapter = new SimpleAdapter(getActivity(), list, R.layout.layout_wifilist_item, new String[]{"Text"}, new int[]{R.id.wifi_name});
            listView.setAdapter(adapter);
            listView.setOnItemClickListener((parent, view, position, id) -> {
                // Copying the chosen SSID into the field triggers its watcher, which enables the
                // start button.
                mWifiName.setText(list.get(position).get("Text"));
                mChooseWifiDialog.dismiss();
            });
            dialogView.setOnClickListener(v -> mChooseWifiDialog.dismiss());

            mChooseWifiDialog.setContentView(dialogView);
            mChooseWifiDialog.setCanceledOnTouchOutside(true);
        }
        try {
            if (mChooseWifiDialog != null) {
                mChooseWifiDialog.show();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 得到wifilist用户显示 因为要过滤掉设备的wifi热点 所以动态修改
     */
    private List<Map<String, String>> getWifiList(List<ScanResult> results) {
        // First pass: drops 5 GHz networks and device hotspots, and skips any entry that temp
        // already contains, by MyScanResult's own equality. Second pass: drops blank or quote-only
        // names, "0x", "<unknown ssid>", the two camera prefixes and one fixed error string. Each
        // name left is added to the list field as a "Text" row, and that same list is returned.
        List<MyScanResult> temp = new ArrayList<>();
        for (int i = 0; i < results.size(); i++) {
            MyScanResult r = new MyScanResult();
            r.scanResult = results.get(i);
            if (!temp.contains(r)) {
                if (NetUtils.is5G(r.scanResult.frequency)) {
                    continue;
                }
                if (isCylanDevice(r.scanResult.SSID)) {
                    continue;
                }
                temp.add(r);
            }
        }

        for (int i = 0; i < temp.size(); i++) {
            if ("".equals((temp.get(i).scanResult.SSID).replaceAll("\"", ""))) {
                continue;
            }
            if (temp.get(i).scanResult.SSID.isEmpty()) {
                continue;
            }
            if (temp.get(i).scanResult.SSID.compareTo("0x") == 0) {
                continue;
            }
            if (temp.get(i).scanResult.SSID.compareTo("<unknown ssid>") == 0) {
                continue;
            }
            if ((temp.get(i).scanResult.SSID).startsWith(OEMConf.getDefaultCamApPrefix())) {
                continue;
            }

            if (temp.get(i).scanResult.SSID.startsWith(OEMConf.AI_CAM_AP_PREFIX)) {
                continue;
            }

            if (("NVRAM WARNING: Err = 0x10").equals((temp.get(i).scanResult.SSID))) {
                continue;
            }
            // 16 is only the initial capacity; each map holds the single "Text" entry.
            Map<String, String> map = new HashMap<>(16);
            map.put("Text", temp.get(i).scanResult.SSID);
            list.add(map);
        }
        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the code that runs before getContext() is used here, such as the permission
        // check in onViewCreated and the preference lookup in onResume.
        this.context = context;
    }

    short sendType;

    boolean isSend = false;

    int tmp = 0;
}
