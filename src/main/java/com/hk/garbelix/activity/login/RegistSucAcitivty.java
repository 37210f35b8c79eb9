/*
 * Shows a registration-success screen with the account name passed in the "userName" extra. A tap
 * on the go-to-login view signs in with the account and password already stored in PreferenceUtil.
 * The login follows LoginActivity's pattern: StringUtils.isEmail picks email or mobile login,
 * success clears the logout flag and opens MainActivity, and error codes map to toasts. Clicks
 * routed to this activity as the back-button listener call ActivityUtils.startActivityToSmartCall.
 */
package com.hk.garbelix.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.ILoginCallback;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.activity.StatuBaseActivity;
import com.hk.garbelix.util.ActivityUtils;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ToastUtil;

public class RegistSucAcitivty extends StatuBaseActivity implements View.OnClickListener {

    private TextView tvId;
    private String userId;

    @Override
    protected boolean useCommonTitle() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() is null when the launching intent carries no extras, so this screen must be
        // started with the "userName" extra.
        userId = getIntent().getExtras().getString("userName");
        setContentView(R.layout.activity_regist_suc);
        setTitle("");
    }

    @Override
    protected void initView() {

        tvId = (TextView) this.findViewById(R.id.iv_regist_num);
        // Tapping the view logs in at once instead of going back to LoginActivity.
        this.findViewById(R.id.tv_goto_login).setOnClickListener(view -> loginClient());

        this.setBackBtnOnClickListener(this);
    }

    /**
     * Uses credentials already saved in preferences and does not write them back; on success it
     * only clears the logout flag. Unlike LoginActivity, code 2004 shows USER_NAME_NOT_EXIST.
     */
    private void loginClient() {
        String user = PreferenceUtil.getLoginAccount(RegistSucAcitivty.this);
        String pwd = PreferenceUtil.getUnencodePWD(RegistSucAcitivty.this);
        mProgressDialog.showDialog(getString(R.string.getting));
        if (StringUtils.isEmail(user)) {
            ZJViewerSdk.getInstance().getUserInstance().loginByEmail(user, pwd, new ILoginCallback() {
                @Override
                public void onSuccess(String userId) {
                    mProgressDialog.dismissDialog();
                    PreferenceUtil.setIsLogout(RegistSucAcitivty.this, false);
                    startActivity(new Intent(RegistSucAcitivty.this, MainActivity.class));
                    finish();
                }

                @Override
                public void onError(int errorCode) {
                    mProgressDialog.dismissDialog();
                    if (errorCode == 2004) {
                        ToastUtil.showToast(RegistSucAcitivty.this, getString(R.string.USER_NAME_NOT_EXIST));
                    } else if (errorCode == 2005) {
                        ToastUtil.showToast(RegistSucAcitivty.this, getString(R.string.RET_ELOGIN_ERROR));
                    } else if (errorCode == 2007) {
                        ToastUtil.showToast(RegistSucAcitivty.this, getString(R.string.USER_NAME_DISABLE));
                    } else {
                        ToastUtil.showToast(RegistSucAcitivty.this, getString(R.string.RET_ERROR_CODE, errorCode));
                    }
                }
            });
        } else {
            // Same flow as the email branch; only the SDK call differs.
            ZJViewerSdk.getInstance().getUserInstance().loginByMobile("86", user, pwd, new ILoginCallback() {
                @Override
                public void onSuccess(String userId) {
                    mProgressDialog.dismissDialog();
                    PreferenceUtil.setIsLogout(RegistSucAcitivty.this, false);
                    startActivity(new Intent(RegistSucAcitivty.this, MainActivity.class));
                    finish();
                }

                @Override
                public void onError(int errorCode) {
                    mProgressDialog.dismissDialog();
                    if (errorCode == 2004) {
                        ToastUtil.showToast(RegistSucAcitivty.this, getString(R.string.USER_NAME_NOT_EXIST));
                    } else if (errorCode == 2005) {
                        ToastUtil.showToast(RegistSucAcitivty.this, getString(R.string.RET_ELOGIN_ERROR));
                    } else if (errorCode == 2007) {
                        ToastUtil.showToast(RegistSucAcitivty.this, getString(R.string.USER_NAME_DISABLE));
                    } else {
                        ToastUtil.showToast(RegistSucAcitivty.this, getString(R.string.RET_ERROR_CODE, errorCode));
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {

        // Joins the REGIST_ACCOUNT_NAME label with the userId read in onCreate().
        tvId.setText(getString(R.string.REGIST_ACCOUNT_NAME) + userId);
    }

    @Override
    public void onClick(View arg0) {
        ActivityUtils.startActivityToSmartCall(this);
    }

    @Override
    public void storagePermissionGuranted(boolean guranted) {

    }

}
