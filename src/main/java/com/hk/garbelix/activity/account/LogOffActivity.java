/*
 * Deletes the signed-in account: a tap on the log-off text opens a confirm dialog, whose OK button
 * dismisses it and runs logOff. logOff shows a progress dialog while DeviceInfoUtil asks for the
 * deletion. On success the saved account and password are blanked before AccountFragment.logout
 * runs; otherwise a toast reports the failure.
 */
package com.hk.garbelix.activity.account;

import android.os.Bundle;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.fragment.AccountFragment;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.dialog.NotifyDialog;

/**
 * Deletes the account after a confirmation, then logs out to the login screen.
 */
public class LogOffActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_off);
        setTitle(getString(R.string.LOGOFF_TITLE));
        findViewById(R.id.tv_log_off).setOnClickListener(v -> {
            NotifyDialog dialog = new NotifyDialog(this);
            dialog.setButtonText(R.string.OK, R.string.CANCEL);
            dialog.show(getString(R.string.LOGOFF_CONFIRM), v1 -> {
                dialog.dismiss();
                logOff();
            }, null);
        });
    }

    private void logOff() {
        mProgressDialog.showDialog(R.string.LOADING);
        // The result may arrive off the main thread, so dismissing the dialog and all later UI
        // work are posted with runOnUiThread.
        DeviceInfoUtil.getInstance().logOffUser((code, msg, data) -> runOnUiThread(() -> {
            mProgressDialog.dismissDialog();
            // Only code 1 counts as success; any other code leaves the stored login in place.
            if (code == 1) {
                PreferenceUtil.setLoginAccount(this, "");
                PreferenceUtil.setUnencodePSW(this, "");
                AccountFragment.logout(this);
            } else {
                ToastUtil.showToast(this, getString(R.string.LOGOFF_FAILED));
            }
        }));
    }
}
