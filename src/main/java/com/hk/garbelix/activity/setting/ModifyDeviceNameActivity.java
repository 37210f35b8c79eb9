/*
 * Prefills an edit box with the current device name. The save button trims the text, rejects an
 * empty name with a toast and sends the name through DeviceInfoUtil while a progress dialog shows.
 * On result code 1 it posts ObjectEvent type 1 carrying a NameEvent and closes; any other code
 * keeps the screen open with a failure toast.
 */
package com.hk.garbelix.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.message.NameEvent;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Renames the device; the new name reaches the open screens through ObjectEvent type 1.
 */
public class ModifyDeviceNameActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_device_name);
        setTitle(getString(R.string.DEVICE_NAME_TITLE));
        EditText etName = findViewById(R.id.et_device_name);
        etName.setText(device.getDeviceName());
        setRightBtn(R.string.NEW_SAVE, v -> {
            // Trimming makes a name of only spaces, e.g. "   ", count as empty.
            String name = etName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast(this, getString(R.string.DEVICE_NAME_EMPTY));
                return;
            }
            mProgressDialog.showDialog(getString(R.string.LOADING));
            DeviceInfoUtil.getInstance().setDeviceName(device.getDeviceId(), name, (code, msg, obj) -> {
                // Dismissed before the code is checked, so the dialog closes on both outcomes.
                mProgressDialog.dismissDialog();
                if (code == 1) {
                    // The NameEvent carries the trimmed name that was sent, not the one read back
                    // from the device.
                    EventBus.getDefault().post(new ObjectEvent<>(1, new NameEvent(code, "", name)));
                    finish();
                } else {
                    ToastUtil.showToast(this, getString(R.string.SETTING_SAVE_FAILED));
                }
            });
        });
    }
}
