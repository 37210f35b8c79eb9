/*
 * Step of the add-device flow that shows the current Wi-Fi name, the device name and a live
 * preview picture, and offers playback, settings and live video. The host must be
 * BindDeviceActivity, since initData() and setDeviceId() use its mProgressDialog. onCreateView()
 * shows the loading dialog, and the preview callback in setDeviceId() dismisses it. setDeviceId()
 * must therefore come after the views are bound, because it writes to tvDeviceName. The confirm
 * button goes to the listener from setLinsener(), and the settings dialog calls back into
 * playBack() and settingCallBack().
 */
package com.hk.garbelix.fragment.adddevice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.HiseexPlayBackActivity;
import com.hk.garbelix.activity.HiseexPlayerVideoActivity;
import com.hk.garbelix.activity.adddevice.BindDeviceActivity;
import com.hk.garbelix.activity.setting.HiseexDeviceSettingActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.NetUtils;
import com.hk.garbelix.widget.dialog.ApConnectDialog;

public class ApConnectFragment extends Fragment implements ApConnectDialog.CallBack {
  private Context context;
  @BindView(R.id.tv_wifi_name)
  public TextView tvwifiName;
  private GuideToSetWifiFragment.GuideSuerInterface guideSuerInterface;
  private String deviceId;
  private ApConnectDialog apConnectDialog;

  @BindView(R.id.iv_pre_img)
  public ImageView ivPreImg;
  @BindView(R.id.tv_devicename)
  public TextView tvDeviceName;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }
  /**
   * Creates the fragment with an empty arguments bundle; nothing in this class reads from it.
   */
  public static ApConnectFragment getInstance() {
    ApConnectFragment fragment = new ApConnectFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }
  public void setLinsener(GuideToSetWifiFragment.GuideSuerInterface guideSuerInterface) {
    this.guideSuerInterface = guideSuerInterface;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_ap_connent, container, false);
    ButterKnife.bind(this, view);
    initData();
    return view;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
    // The name comes from DeviceInfoUtil; when it is empty, the localized new-device label is
    // shown instead.
    tvDeviceName.setText(TextUtils.isEmpty(DeviceInfoUtil.getInstance().getDeviceName(this.deviceId)) ? getString(R.string.ADD_DEVICE_NEW_DEVICE) : DeviceInfoUtil.getInstance().getDeviceName(this.deviceId));
    // The progress dialog is dismissed whatever the result, as long as the fragment is still
    // attached. Only when code is 1 is bitmap treated as raw image bytes and decoded into the
    // preview by Glide.
    DeviceInfoUtil.getInstance().getCameraLivePic(this.deviceId, (code, msg, bitmap) -> {
      if (getActivity() != null) {
        if (((BindDeviceActivity) getActivity()).mProgressDialog != null)
          ((BindDeviceActivity) getActivity()).mProgressDialog.dismissDialog();
      }
      if (1 == code && getActivity() != null) {
        Glide.with(context).load(((byte[]) bitmap)).into(ivPreImg);
      }
    });
  }

  private void initData() {
    String wifiName = NetUtils.getCurrentWifiName(context);
    // strip the surrounding quotes of the SSID
    tvwifiName.setText(wifiName.substring(1, wifiName.length() - 1));
    ((BindDeviceActivity) getActivity()).mProgressDialog.showDialog(getString(R.string.LOADING));
  }

  @OnClick(R.id.btn_sure)
  public void setApWif() {
    // If no listener was set through setLinsener(), the confirm button does nothing.
    if (guideSuerInterface != null) {
      guideSuerInterface.onApSetWifi();
    }
  }

  @OnClick(R.id.iv_setting)
  public void goToSetting() {
    // A new dialog is built on each tap, with this fragment as its callback for playBack() and
    // settingCallBack().
    apConnectDialog = new ApConnectDialog(context, R.layout.dialog_ap_connect);
    apConnectDialog.setCallBack(this);
    apConnectDialog.showBottomDialog(getActivity());
  }

  @Override
  public void playBack() {
    // Both dialog callbacks do nothing until setDeviceId() has supplied an id.
    if (!TextUtils.isEmpty(deviceId))
      startActivity(new Intent(context, HiseexPlayBackActivity.class).putExtra(Constant.DEVICEID, deviceId));
  }

  @Override
  public void settingCallBack() {
    if (!TextUtils.isEmpty(deviceId)) {
      // Builds a Device locally, with owner true and the network state looked up for the id, and
      // passes it as the "CIDINFO" extra.
      Device device = new Device();
      device.setDeviceId(deviceId);
      device.setDeviceName(TextUtils.isEmpty(DeviceInfoUtil.getInstance().getDeviceName(deviceId))
          ? context.getString(R.string.ADD_DEVICE_NEW_DEVICE)
          : DeviceInfoUtil.getInstance().getDeviceName(deviceId));
      device.setNet(DeviceInfoUtil.getDeviceState(MyApp.myApp.getApplicationContext(), deviceId));
      device.setOwner(true);
      startActivity(new Intent(context, HiseexDeviceSettingActivity.class).putExtra("CIDINFO", device));
    }
  }

  @OnClick(R.id.iv_pre_img)
  public void gotoPlayVideo() {
    Device device = new Device();
    device.setDeviceId(deviceId);
    device.setOwner(true);
    // The name is read back from the displayed label, falling back to the new-device label when it
    // is empty; the package id is set to 0.
    device.setDeviceName(TextUtils.isEmpty(tvDeviceName.getText().toString().toString())?getString(R.string.ADD_DEVICE_NEW_DEVICE):tvDeviceName.getText().toString());
    device.setPackageId(0);
    startActivity(new Intent(context, HiseexPlayerVideoActivity.class).putExtra("CIDINFO", device));
  }
}
