/*
 * Shows one device's name, ID, firmware, model, IMEI, SDK version, MAC and SIM, and offers
 * renaming and, when flagged, a firmware upgrade. The device, update flag and new firmware version
 * come from the launching Intent. Most values come from DeviceInfoUtil and PreferenceUtil; MAC and
 * SIM are then refreshed by an asynchronous network query whose result is saved back to
 * preferences. Name changes and finished upgrades are applied from EventBus events of types 1 and
 * 7. The pending query is cancelled in onDestroy.
 */
package com.hk.garbelix.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.message.NameEvent;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.widget.view.ConfigItemLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HiseexDeviceStateActivity extends BaseActivity {
    @BindView(R.id.item_info_name)
    public ConfigItemLayout cilName;
    @BindView(R.id.item_info_mac)
    public ConfigItemLayout cilMac;
    @BindView(R.id.item_info_sim)
    public ConfigItemLayout cilSim;
    @BindView(R.id.item_info_sn)
    public ConfigItemLayout cilDevicId;
    /**
     * Bound as a plain TextView rather than a ConfigItemLayout, so its text and trailing arrow
     * drawable are set directly.
     */
    @BindView(R.id.item_info_sys_version)
    public TextView cilFimWare;
    @BindView(R.id.item_info_imei)
    public ConfigItemLayout cilImei;
    @BindView(R.id.tv_content)
    public TextView tvModel;
    @BindView(R.id.item_info_version)
    public ConfigItemLayout cilVersion;
    /**
     * Taken from the CIDINFO extra; non-null once onCreate gets past its check, and its name is
     * updated in place by a type 1 event.
     */
    private Device device;
    @BindView(R.id.iv_red)
    public ImageView ivRed;
    /**
     * newVersion and needUpdate come from the launching Intent; needUpdate is cleared only by a
     * type 7 event.
     */
    private String newVersion;
    private boolean needUpdate;
    /**
     * Handle of the network-info request started in initValue, kept so onDestroy can cancel it.
     */
    private ITask iTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needUpdate = getIntent().getBooleanExtra("NEED_UPDATE", false);
        newVersion = getIntent().getStringExtra("NEW_FIRMVERSION");
        device = (Device) getIntent().getSerializableExtra("CIDINFO");
        // Without a device the activity closes before setting a layout, binding views or
        // registering with EventBus.
        if (device == null) {
            finish();
        } else {
            setContentView(R.layout.activity_device_state);
            setTitle(R.string.EQUIPMENT_INFO);
            // Binding must come before initValue, which writes into the bound views.
            ButterKnife.bind(this);
            initValue();
            EventBus.getDefault().register(this);
            // Non-owners cannot rename: the name row is disabled and loses its value drawable.
            // Only owners get the red dot and firmware arrow, and only when needUpdate is true;
            // e.g. an owner launched with NEED_UPDATE false sees neither.
            if (!device.isOwner()) {
                cilName.setEnabled(false);
                cilName.setValueDrawable(null);
            } else {
                ivRed.setVisibility(needUpdate ? View.VISIBLE : View.GONE);
                cilFimWare.setCompoundDrawablesWithIntrinsicBounds(null, null, needUpdate ? getResources().getDrawable(R.drawable.setting_icon_arrow) : null, null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (iTask != null) {
            iTask.cancelRequest();
            iTask = null;
        }
    }

    private void initValue() {
        cilName.setValueText(device.getDeviceName());
        cilDevicId.setValueText(device.getDeviceId());
        cilFimWare.setText(DeviceInfoUtil.getInstance().getFirmwareVersion(device.getDeviceId()));
        // An empty or null model falls back to the Unknown_device_name string; the model is
        // fetched twice, once for the test and once for display.
        tvModel.setText(TextUtils.isEmpty(DeviceInfoUtil.getInstance().getDeviceModel(device.getDeviceId())) ? getString(R.string.Unknown_device_name) :
                DeviceInfoUtil.getInstance().getDeviceModel(device.getDeviceId()));
        cilImei.setValueText(DeviceInfoUtil.getInstance().getDeviceImei(device.getDeviceId()));
        // The IMEI row is shown only for devices DeviceInfoUtil reports as 4G-capable.
        cilImei.setVisibility(DeviceInfoUtil.getInstance().isSupport4G(device.getDeviceId())?View.VISIBLE:View.GONE);
        cilVersion.setValueText(DeviceInfoUtil.getInstance().getSDKVersion(device.getDeviceId()));
        // The MAC cached in preferences is shown first, so the row is filled before the network
        // query returns; an empty cache shows Unknown_device_name.
        cilMac.setValueText(TextUtils.isEmpty(PreferenceUtil.getMacAddress(this, device.getDeviceId())) ? getString(R.string.Unknown_device_name): PreferenceUtil.getMacAddress(this, device.getDeviceId()));
        // Only code 1 with non-null data changes anything; otherwise the rows keep what was set
        // above. On success an empty MAC falls back to Unknown_device_name for display, while the
        // raw MAC and SIM are stored.
        iTask = DeviceInfoUtil.getInstance().getDeviceNetInfo(device.getDeviceId(), (code, msg, data) -> {
            if (1 == code) {
                NetworkBean networkBean = (NetworkBean)data;
                if(networkBean != null){
                    cilMac.setValueText(TextUtils.isEmpty(networkBean.getMacAddress()) ? getString(R.string.Unknown_device_name):networkBean.getMacAddress());
                    cilSim.setValueText(networkBean.getSimCard());
                    saveValue(networkBean.getMacAddress(), networkBean.getSimCard());
                }
            }
        });
    }

    /**
     * Stores MAC and SIM under the device's ID, so each device keeps its own values; the MAC is
     * saved even when empty.
     */
    private void saveValue(String mac, String sim){
        PreferenceUtil.setMacAddress(this, device.getDeviceId(), mac);
        PreferenceUtil.setSim(this, device.getDeviceId(), sim);
    }

    @OnClick(R.id.item_info_name)
    public void modifyAlias() {
        Intent intent = new Intent(this, ModifyDeviceNameActivity.class);
        // Passes the device under the same CIDINFO key this activity reads; the new name comes
        // back as a type 1 event, not as an activity result.
        intent.putExtra("CIDINFO", device);
        startActivity(intent);
    }

    /**
     * With no threadMode given, EventBus calls this on the thread that posts the event, so the
     * view updates below rely on posts made from the main thread.
     */
    @Subscribe
    public void onEventMainThread(ObjectEvent oe) {
        if(oe != null) {
            // A message that is not a NameEvent throws ClassCastException, which the catch prints
            // and otherwise ignores; types other than 1 and 7 do nothing.
            try {
                switch (oe.getType()) {
                    // device name changed
                    case 1:
                        if (oe.getMessage() != null) {
                            NameEvent nameEvent = (NameEvent) oe.getMessage();
                            // Only statu 1 applies the new name, to both the device object and the
                            // name row.
                            if (nameEvent != null && nameEvent.statu == 1) {
                                device.setDeviceName(nameEvent.name);
                                cilName.setValueText(nameEvent.name);
                            }
                        }
                        break;

                    // firmware upgrade finished
                    case 7:
                        // Undoes the update indicators set in onCreate and shows newVersion as the
                        // current firmware; with needUpdate false, later taps on ll_update do
                        // nothing.
                        needUpdate = false;
                        ivRed.setVisibility(View.GONE);
                        cilFimWare.setText(newVersion);
                        cilFimWare.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        break;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    @OnClick(R.id.ll_update)
    public void updateDevice() {
        // Starts the upgrade only while needUpdate holds, passing the firmware text currently
        // shown as FIRMWAREVERSION along with the device and newVersion.
        if (needUpdate)
            startActivityForResult(new Intent(this, UpgradeActivity.class)
                    .putExtra("CIDINFO", device).putExtra("FIRMWAREVERSION", cilFimWare.getText().toString()).putExtra("NEW_FIRMVERSION", newVersion), 0x126);
    }

    /**
     * Only defers to the base class; request 0x126 gets no handling here, since the upgrade
     * outcome is applied by the type 7 event.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
