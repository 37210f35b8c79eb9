/*
 * Shows the current nickname from the intent; on save it trims the text, rejects an empty value
 * with a toast, sends the name through DeviceInfoUtil and returns it to the caller under the same
 * extra.
 */
package com.hk.garbelix.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.ToastUtil;

/**
 * Edits the account nickname ("SETTING_NICKNAME" in and out).
 */
public class ModifyNickNameActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nickname);
        setTitle(getString(R.string.NICKNAME_TITLE));
        EditText etName = findViewById(R.id.et_nickname);
        // A missing extra leaves the field empty.
        etName.setText(getIntent().getStringExtra(Constant.SETTING_NICKNAME));
        setRightBtn(R.string.SAVE, v -> {
            String name = etName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast(this, getString(R.string.NICKNAME_EMPTY));
                return;
            }
            // The caller gets RESULT_OK with the new name at once; nothing here waits for or
            // checks the outcome of the update.
            DeviceInfoUtil.getInstance().setCurrentUserNickName(name);
            setResult(RESULT_OK, new Intent().putExtra(Constant.SETTING_NICKNAME, name));
            finish();
        });
    }
}
