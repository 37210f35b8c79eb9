/*
 * Shows the device's TF card capacity and free space, and offers to format it after a
 * confirmation. Without a card it shows a "none" text and hides the free-space and format rows.
 * With a card it asks DeviceInfoUtil for the sizes and fills both rows when the code is 1.
 * Formatting runs showCardInfo again afterwards, and the handle of the info query is kept so
 * onDestroy can cancel it.
 */
package com.hk.garbelix.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ITask;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.dialog.NotifyDialog;

/**
 * The device's SD card: capacity and free space, and formatting after a confirmation.
 */
public class SdCardInfoActivity extends BaseActivity {

    private TextView tvTotal, tvRemain, tvFormat;
    /**
     * Each call of showCardInfo overwrites this handle, so only the latest query can be cancelled.
     */
    private ITask iTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sdcard_info);
        setTitle(getString(R.string.SDCARD_TITLE));
        tvTotal = findViewById(R.id.tv_sd_total);
        tvRemain = findViewById(R.id.tv_sd_remain);
        tvFormat = findViewById(R.id.tv_sd_format);
        tvFormat.setOnClickListener(v -> format());
        showCardInfo();
    }

    private void showCardInfo() {
        // When there is no card the query is never started and iTask keeps its previous value.
        if (!DeviceInfoUtil.getInstance().isHasTfCard(device.getDeviceId())) {
            tvTotal.setText(R.string.SDCARD_NONE);
            tvRemain.setVisibility(View.GONE);
            tvFormat.setVisibility(View.GONE);
            return;
        }
        // On success the value is "total:remain".
        iTask = DeviceInfoUtil.getInstance().getTFCardInfo(device.getDeviceId(), (code, msg, obj) -> {
            // Any code other than 1 leaves the row texts as they were.
            if (code == 1) {
                // For example, "32:20" splits into a total of "32" and a remaining "20".
                String[] sizes = String.valueOf(obj).split(":");
                tvTotal.setText(getString(R.string.SDCARD_TOTAL, sizes[0]));
                tvRemain.setText(getString(R.string.SDCARD_REMAIN, sizes[1]));
            }
        });
    }

    private void format() {
        NotifyDialog dialog = new NotifyDialog(this);
        dialog.setButtonText(R.string.CANCEL, R.string.OK);
        dialog.show(getString(R.string.SDCARD_FORMAT_TIP), (View v) -> dialog.dismiss(), (View v) -> {
            dialog.dismiss();
            // The callback shows the toast and reloads on any result code; showCardInfo then
            // queries the card again.
            DeviceInfoUtil.getInstance().formatTFCard(device.getDeviceId(), (code, msg, obj) -> {
                ToastUtil.showToast(this, getString(R.string.SETTING_SAVE_SUC));
                showCardInfo();
            });
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (iTask != null) {
            // Cancels a pending info query so that its callback does not set texts after the
            // screen has closed.
            iTask.cancelRequest();
        }
    }
}
