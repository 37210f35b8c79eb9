/*
 * Shows the device's current network details, first waking a device that is asleep on low battery.
 * initData decides whether a wake is needed, and getNeiInfo is the single path that queries the
 * device and fills the rows. The loading dialog opened in initData is closed inside the query
 * callback. The query result is applied in two passes: the first sets visibility from the device's
 * stored network type, and the second from the type the device reports, so the second pass can
 * override the first.
 */
package com.hk.garbelix.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.widget.view.ConfigItemLayout;

public class NetInfoActivity extends BaseActivity {


    @BindView(R.id.tv_device_net)
    public TextView tvDeviceNet;
    @BindView(R.id.ly_sign_level)
    public ConfigItemLayout cilSignLevel;
    @BindView(R.id.ly_sign_type)
    public ConfigItemLayout cilSignType;
    @BindView(R.id.ly_ip_address)
    public ConfigItemLayout cilIpAddress;
    @BindView(R.id.ly_mac_address)
    public ConfigItemLayout cilMacAddress;
    @BindView(R.id.ly_link_type)
    public ConfigItemLayout cilLinkType;
    @BindView(R.id.re_status)
    public View statuView;
    @BindView(R.id.ly_wifi_name)
    public ConfigItemLayout wifiName;
    @BindView(R.id.tv_change_net)
    public TextView tvChangeNet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netinfo);
        setTitle(getString(R.string.NET_SETTING));
        initData();
    }

    private void initData() {
        mProgressDialog.showDialog(R.string.LOADING);
        // A device that is not asleep skips the wake step and is queried at once.
        if (DeviceInfoUtil.getInstance().isLowBatterSleep(this, device.getDeviceId())) {
            mProgressDialog.showDialog(R.string.LOADING);
            DeviceInfoUtil.getInstance().wakeDevice(device.getDeviceId(), new AddDeviceCallBack() {
                @Override
                public void callBack(int errorCode, String msg, Object o) {
                    // After a wake reported with code 1, the query waits 5000 ms; any other code
                    // queries immediately. The dialog is then closed by the query callback.
                    if (errorCode == 1) {
                        // Posting through a view queues the work on the UI thread, whatever thread
                        // the wake callback came from.
                        tvDeviceNet.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mProgressDialog.dismissDialog();
                                getNeiInfo();
                            }
                        }, 5000);
                    } else {
                        tvDeviceNet.post(() -> getNeiInfo());
                    }

                }
            });

        } else {
            getNeiInfo();
        }
    }

    private void getNeiInfo() {

        // Code 1 is treated as success. On any other code only the dialog is closed, so the rows
        // keep their layout defaults.
        DeviceInfoUtil.getInstance().getDeviceNetInfo(device.getDeviceId(), (errorCode, msg, o) -> {
            // The dialog is closed before the result is checked, so a failed query also ends the
            // loading state.
            if (mProgressDialog != null) {
                mProgressDialog.dismissDialog();
            }
            if (errorCode == 1) {
                NetworkBean networkBean = (NetworkBean) o;
                // Both this line and the next test the same flag. Without 4G support, the
                // change-network link is shown and the link type reads "p2p". With 4G support, the
                // link is hidden and the transfer text is shown instead.
                tvChangeNet.setVisibility(!DeviceInfoUtil.getInstance().isSupport4G(device.getDeviceId()) ? View.VISIBLE : View.GONE);
                cilLinkType.setValueText(!DeviceInfoUtil.getInstance().isSupport4G(device.getDeviceId()) ? "p2p" : getString(R.string.SETTING_ENTWORK_TRANSFER));

                // This pass is keyed on the device's stored type, and the next on the type in the
                // response. For example, stored WIFI with reported WIRED leaves the Wi-Fi name
                // shown and the status row visible, but hides the signal rows.
                if (device.getNetType() == NetWorkTypeEnum.WIFI.intValue()) {
                    wifiName.setVisibility(View.VISIBLE);
                    statuView.setVisibility(View.VISIBLE);
                    cilSignType.setVisibility(View.GONE);
                    wifiName.setValueText(networkBean.getWifiSSID());
                    cilSignLevel.setTitleText(getString(R.string.SETTING_WIFI_LENGTH));
                } else {
                    wifiName.setVisibility(View.GONE);
                    cilSignLevel.setTitleText(getString(R.string.SETTING_NETWORK_SIGNAL_STRE));
                }

                // Only SIM hides the status row. An unmatched reported type changes neither the
                // heading nor the visibility.
                if (networkBean.getNetType().intValue() == NetWorkTypeEnum.SIM.intValue()) {
                    tvDeviceNet.setText(getString(R.string.SETTING_ENTWORK_TYPE));
                    statuView.setVisibility(View.GONE);
                } else if (networkBean.getNetType().intValue() == NetWorkTypeEnum.WIFI.intValue()) {
                    tvDeviceNet.setText(getString(R.string.SETTING_ENTWORK_WIFI));
                } else if (networkBean.getNetType().intValue() == NetWorkTypeEnum.WIRED.intValue()) {
                    tvDeviceNet.setText(getString(R.string.SETTING_ENTWORK_WIRE));
                    cilSignLevel.setVisibility(View.GONE);
                    cilSignType.setVisibility(View.GONE);
                    statuView.setVisibility(View.VISIBLE);
                }


                // The values are filled even when their rows are hidden. A strength of 75 shows
                // "75%", and a signal type of 4 shows "4G".
                cilSignLevel.setValueText(networkBean.getSignalStrength() + "%");
                cilSignType.setValueText(networkBean.getSignalType() + "G");
                // TextUtils.isEmpty counts null as empty, so a missing or blank address shows the
                // unknown-name text.
                cilIpAddress.setValueText(TextUtils.isEmpty(networkBean.getIpAddress()) ?
                        getString(R.string.Unknown_device_name) : networkBean.getIpAddress());
                cilMacAddress.setValueText(TextUtils.isEmpty(networkBean.getMacAddress()) ?
                        getString(R.string.Unknown_device_name) : networkBean.getMacAddress());

            }
        });

    }

    @OnClick(R.id.tv_change_net)
    public void changeNet() {
        // The Wi-Fi setup screen receives the same device under the "CIDINFO" key.
        startActivity(new Intent(this, ApSetWifiActivity.class).putExtra("CIDINFO", device));


    }


}
