package com.hk.garbelix.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.util.Constant;

/**
 * New password for an account ("EDIT_LOGIN_ACCOUNT" pre-fills it): once the cloud has taken it,
 * it is stored as the login credentials, and the login screen opens again filled with them.
 */
public class ForgetPwdActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_form);
        setTitle(getString(R.string.FORGET_PWD_TITLE));
        ((EditText) findViewById(R.id.et_account)).setText(getIntent().getStringExtra(Constant.EDIT_LOGIN_ACCOUNT));
        findViewById(R.id.tv_submit).setOnClickListener(v -> RegisterByPhoneActivity.submit(this, false, account -> {
            startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        }));
    }
}
