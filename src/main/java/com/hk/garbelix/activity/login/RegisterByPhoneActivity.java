package com.hk.garbelix.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ToastUtil;

import java.util.function.Consumer;

/**
 * Registration form ("EDIT_LOGIN_ACCOUNT" pre-fills the account): the cloud registers the checked
 * account and password, they are stored as the login credentials and RegistSucAcitivty logs in with them.
 */
public class RegisterByPhoneActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_form);
        setTitle(getString(R.string.REGISTER_TITLE));
        ((EditText) findViewById(R.id.et_account)).setText(getIntent().getStringExtra(Constant.EDIT_LOGIN_ACCOUNT));
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit(this, true, account -> {
            startActivity(new Intent(this, RegistSucAcitivty.class).putExtra(Constant.USER_NAME, account));
            finish();
        }));
    }

    /**
     * Checks the account (phone or e-mail) and the password typed twice, then asks the cloud to
     * register the account (or to give it the new password). Once it has, stores them as the login
     * credentials and hands the account on; otherwise a toast names the fault.
     */
    static void submit(Activity activity, boolean register, Consumer<String> done) {
        String account = ((EditText) activity.findViewById(R.id.et_account)).getText().toString().trim();
        String pwd = ((EditText) activity.findViewById(R.id.et_password)).getText().toString().trim();
        String again = ((EditText) activity.findViewById(R.id.et_password_again)).getText().toString().trim();
        if (!StringUtils.isPhoneNumber(account) && !StringUtils.isEmail(account)) {
            ToastUtil.showFailToast(activity, activity.getString(R.string.ACCOUNT_ERR));
            return;
        }
        if (pwd.length() < 6) {
            ToastUtil.showFailToast(activity, activity.getString(R.string.PASSWORD_LESSTHAN_SIX));
            return;
        }
        if (!pwd.equals(again)) {
            ToastUtil.showFailToast(activity, activity.getString(R.string.PASSWORD_NOT_SAME));
            return;
        }
        IResultCallback callback = new IResultCallback() {
            @Override
            public void onSuccess() {
                PreferenceUtil.setLoginAccount(activity, account);
                PreferenceUtil.setUnencodePSW(activity, pwd);
                done.accept(account);
            }

            @Override
            public void onError(int errorCode) {
                if (errorCode == 2003) {
                    ToastUtil.showFailToast(activity, activity.getString(R.string.REGIST_ACCOUNT_EXIST));
                } else if (errorCode == 2004) {
                    ToastUtil.showFailToast(activity, activity.getString(R.string.NOT_REGIST));
                } else {
                    ToastUtil.showFailToast(activity, activity.getString(R.string.RET_ERROR_CODE, errorCode));
                }
            }
        };
        IZJViewerUser user = ZJViewerSdk.getInstance().getUserInstance();
        boolean email = StringUtils.isEmail(account);
        if (register && email) {
            user.registerByEmail(account, pwd, callback);
        } else if (register) {
            user.registerByMobile("86", account, pwd, callback);
        } else if (email) {
            user.resetPwdByEmail(account, pwd, callback);
        } else {
            user.resetPwdByMobile("86", account, pwd, callback);
        }
    }
}
