package com.hk.garbelix.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ToastUtil;

/**
 * Registration form ("EDIT_LOGIN_ACCOUNT" pre-fills the account): the checked account and
 * password are stored as the login credentials and RegistSucAcitivty logs in with them.
 */
public class RegisterByPhoneActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_form);
        setTitle(getString(R.string.REGISTER_TITLE));
        ((EditText) findViewById(R.id.et_account)).setText(getIntent().getStringExtra(Constant.EDIT_LOGIN_ACCOUNT));
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String account = saveForm(this);
            if (account != null) {
                startActivity(new Intent(this, RegistSucAcitivty.class).putExtra(Constant.USER_NAME, account));
                finish();
            }
        });
    }

    /**
     * Checks the account (phone or e-mail) and the password typed twice, then stores them as the
     * login credentials. Returns the account, or null after a toast naming the fault.
     */
    static String saveForm(Activity activity) {
        String account = ((EditText) activity.findViewById(R.id.et_account)).getText().toString().trim();
        String pwd = ((EditText) activity.findViewById(R.id.et_password)).getText().toString().trim();
        String again = ((EditText) activity.findViewById(R.id.et_password_again)).getText().toString().trim();
        if (!StringUtils.isPhoneNumber(account) && !StringUtils.isEmail(account)) {
            ToastUtil.showFailToast(activity, activity.getString(R.string.ACCOUNT_ERR));
            return null;
        }
        if (pwd.length() < 6) {
            ToastUtil.showFailToast(activity, activity.getString(R.string.PASSWORD_LESSTHAN_SIX));
            return null;
        }
        if (!pwd.equals(again)) {
            ToastUtil.showFailToast(activity, activity.getString(R.string.PASSWORD_NOT_SAME));
            return null;
        }
        PreferenceUtil.setLoginAccount(activity, account);
        PreferenceUtil.setUnencodePSW(activity, pwd);
        return account;
    }
}
