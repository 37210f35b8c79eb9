/*
 * Device maintenance screen: it sends logs, reboots the device, and opens the transfer, network
 * and time-zone screens. The device comes from the launching intent and is forwarded to each
 * sub-screen. Rebooting is a chain: an optional wake, an online check, a confirmation dialog, the
 * reboot request, and then handler messages that report either a timeout or success. The handler
 * is shared by the wake delay and both reboot messages, and onDestroy clears all of them.
 */
package com.hk.garbelix.activity.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.content.FileProvider;

import butterknife.OnClick;

import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.widget.dialog.NotifyDialog;

import java.io.File;
import java.util.ArrayList;

public class OtherSettingActivity extends BaseActivity {

    private Device device;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The device must arrive under "CIDINFO". Every action reads its id.
        device = (Device) getIntent().getSerializableExtra("CIDINFO");
        setContentView(R.layout.activity_other_setting);
        setTitle(getResources().getString(R.string.SETTING_OTHRE));
        initData();
    }

    private void initData() {

        // 273: reboot timed out, 274: reboot accepted
        handler = new Handler(message -> {
            switch (message.what) {
                case 273:
                    // Removing any other pending 273 keeps the failure toast from appearing twice.
                    handler.removeMessages(273);
                    if (mProgressDialog.isShow()) {
                        mProgressDialog.dismissDialog();
                    }
                    ToastUtil.showToast(OtherSettingActivity.this, getString(R.string.RESTART_DEVICE_FAIL));
                    break;
                case 274:
                    if (mProgressDialog.isShow()) {
                        mProgressDialog.dismissDialog();
                    }
                    // After an accepted reboot the user gets a single OK button. Tapping it closes
                    // the screen.
                    final NotifyDialog notifyDialog = new NotifyDialog(this);
                    notifyDialog.hideNegButton();
                    notifyDialog.setButtonText(R.string.WELL_OK, R.string.CANCEL);
                    notifyDialog.setNegRedTheme(R.drawable.ic_launcher, getResources().getColor(R.color.mian_color));
                    notifyDialog.show(getString(R.string.RESTART_DEVICE), view -> {
                        notifyDialog.dismiss();
                        finish();
                    }, null);
                    break;
            }
            return false;
        });
    }

    @OnClick(R.id.ly_send_log)
    public void sendLog() {
        mProgressDialog.showDialog(getString(R.string.LOADING));
        // The zip and share below run on every callback, whatever error code it reports.
        DeviceInfoUtil.getInstance().sendDeviceLog(device.getDeviceId(), PathGetter.getLogPath(this), (errorCode, msg, o) -> {
            mProgressDialog.dismissDialog();
            try {
                // The zip covers one name, the device id. Its path comes back as a string and is
                // wrapped in a File.
                ArrayList<String> names = new ArrayList<String>() {{
                    add(device.getDeviceId());
                }};
                String zipPath = Utils.zipLog(OtherSettingActivity.this, names, true);
                File zipFile = new File(zipPath);
                Uri fileUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(OtherSettingActivity.this, "com.hk.sixsee.fileprovider", zipFile) : Uri.fromFile(zipFile);
                Intent intent = new Intent();
                intent.setType("application/zip");
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The read grant lets the receiving app open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, zipFile.getName()));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast(OtherSettingActivity.this, getString(R.string.ADD_DEVICE_SHARD_FAILED));
            }
        });
    }

    @OnClick(R.id.tv_restart)
    public void reStart() {
        // A sleeping device is woken first. If the wake succeeds, the restart flow starts 8000 ms
        // later on the shared handler, which is why onDestroy can cancel it.
        if (DeviceInfoUtil.getInstance().isLowBatterSleep(this, device.getDeviceId())) {
            mProgressDialog.showDialog(R.string.LOADING);
            DeviceInfoUtil.getInstance().wakeDevice(device.getDeviceId(), (errorCode, msg, o) -> {
                if (errorCode == 1) {
                    handler.postDelayed(() -> {
                        mProgressDialog.dismissDialog();
                        onRestartDevice();
                    },8000);
                } else {
                    // A failed wake only closes the dialog and does not restart.
                    mProgressDialog.dismissDialog();
                }
            });
        } else {
            onRestartDevice();

        }
    }

    private void onRestartDevice() {
        // Only the CANUSE state counts as online; any other state stops here with a toast.
        boolean deviceOnLine = DeviceInfoUtil.getDeviceState(OtherSettingActivity.this, device.getDeviceId()) == DeviceStatusEnum.CANUSE.intValue();
        if (!deviceOnLine) {
            ToastUtil.showToast(OtherSettingActivity.this, getString(R.string.DEVICE_OFFLINE));
            return;
        }
        final NotifyDialog notifyDialog = new NotifyDialog(OtherSettingActivity.this);
        notifyDialog.setButtonText(R.string.OK, R.string.CANCEL);
        notifyDialog.setNegRedTheme(R.drawable.ic_launcher, getResources().getColor(R.color.mian_color));
        notifyDialog.show(getString(R.string.IF_RESTART_DEVICE), view -> {
            notifyDialog.dismiss();
            // The 120-second timeout is armed before the request. If no reply comes, the timeout
            // toast fires. Removing first keeps only one timer pending after repeated confirms.
            handler.removeMessages(273);
            handler.sendEmptyMessageDelayed(273, 120 * 1000);
            mProgressDialog.showDialog("");
            DeviceInfoUtil.getInstance().reBootDevice(device.getDeviceId(), (errorCode, msg, o) -> {
                // Any reply cancels the timeout. Success schedules the 274 dialog 20 s later, and
                // failure reports through the same 273 path at once.
                handler.removeMessages(273);
                if (1 == errorCode) {
                    handler.removeMessages(274);
                    handler.sendEmptyMessageDelayed(274, 20000);
                } else {
                    handler.sendEmptyMessage(273);
                }
            });
        }, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending timeout and close messages and the delayed restart so they don't fire
        // after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick(R.id.ly_change_device)
    public void settingTranslateDevice() {
        // Each navigation method hands the same device object to the next screen.
        startActivity(new Intent(this, TranslateDeviceActivity.class).putExtra("CIDINFO", device));
    }

    @OnClick(R.id.ly_wifi)
    public void settingWifiInfo() {
        startActivity(new Intent(this, NetInfoActivity.class).putExtra("CIDINFO", device));
    }

    @OnClick(R.id.ly_timezone)
    public void settingZone(){
        startActivity(new Intent(this, ZoneActivity.class).putExtra("CIDINFO", device));

    }

}
