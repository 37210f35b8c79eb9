/*
 * Shows a login screen that pre-fills the account and password saved in PreferenceUtil, enables
 * the login button only while both fields hold text, checks the input and signs in through
 * ZJViewerSdk. A click on login copies the account field into strPhoneNum, runs check(), then
 * loginClient(), which picks email or mobile login from the account's format. On success the
 * account, the password and a cleared logout flag are saved and MainActivity replaces this screen.
 * On failure a toast chosen from the error code is shown. Clear and eye icons empty the fields or
 * toggle password visibility, and back must be pressed twice within 1.5 seconds to close.
 */
package com.hk.garbelix.activity.login;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.ILoginCallback;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ToastUtil;

public class LoginActivity extends BaseActivity implements TextWatcher {

    private boolean isEdit;
    private EditText mTelNum, mPass;
    private TextView mBtnLogin;
    /**
     * Account used by check() and loginClient(); loaded from preferences in initView() and read
     * again from the field only when login is clicked.
     */
    private String strPhoneNum;

    private ImageView ivPwd, ivUser, ivEye;
    /**
     * strPsw holds the password pre-filled from preferences in initView().
     */
    private String strPsw, encodePwd;
    /**
     * True while the password is shown as plain text; flipped by showOrHiddenPwd().
     */
    private boolean showPwd = false;

    @Override
    protected boolean useCommonTitle() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        super.setTranslucentStatus();
        // initView() must run before initData(), because initData() sets listeners on the icon
        // views that initView() looks up.
        initView();
        initData();
    }

    /**
     * Shows the progress dialog, then sends the account to loginByEmail when StringUtils.isEmail
     * accepts it, otherwise to loginByMobile with a fixed "86" first argument; both send the
     * trimmed password. Each callback dismisses the dialog before doing anything else.
     */
    private void loginClient() {
        mProgressDialog.showDialog(getString(R.string.getting));
        if (StringUtils.isEmail(strPhoneNum)) {
            ZJViewerSdk.getInstance().getUserInstance().loginByEmail(strPhoneNum, mPass.getText().toString().trim(), new ILoginCallback() {
                @Override
                public void onSuccess(String userId) {
                    mProgressDialog.dismissDialog();
                    // Stores the trimmed account and password so the next initView() pre-fills
                    // both fields, and clears the logout flag.
                    PreferenceUtil.setLoginAccount(LoginActivity.this, mTelNum.getText().toString().trim());
                    PreferenceUtil.setUnencodePSW(LoginActivity.this, mPass.getText().toString().trim());
                    PreferenceUtil.setIsLogout(LoginActivity.this, false);
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // finish() removes the login screen from the back stack, so back from
                    // MainActivity does not return here.
                    finish();
                }

                @Override
                public void onError(int errorCode) {
                    mProgressDialog.dismissDialog();
                    // Codes 2004, 2005 and 2007 each have their own message; any other code goes
                    // into RET_ERROR_CODE as its format argument, so the number appears in the
                    // toast.
                    if (errorCode == 2004) {
                        ToastUtil.showToast(LoginActivity.this, getString(R.string.NOT_REGIST));
                    } else if (errorCode == 2005) {
                        ToastUtil.showToast(LoginActivity.this, getString(R.string.RET_ELOGIN_ERROR));
                    } else if (errorCode == 2007) {
                        ToastUtil.showToast(LoginActivity.this, getString(R.string.USER_NAME_DISABLE));
                    } else {
                        ToastUtil.showToast(LoginActivity.this, getString(R.string.RET_ERROR_CODE, errorCode));
                    }
                }
            });
        } else {
            // Same flow as the email branch; only the SDK call differs.
            ZJViewerSdk.getInstance().getUserInstance().loginByMobile("86", strPhoneNum, mPass.getText().toString().trim(), new ILoginCallback() {
                @Override
                public void onSuccess(String userId) {
                    mProgressDialog.dismissDialog();
                    PreferenceUtil.setLoginAccount(LoginActivity.this, mTelNum.getText().toString().trim());
                    PreferenceUtil.setUnencodePSW(LoginActivity.this, mPass.getText().toString().trim());
                    PreferenceUtil.setIsLogout(LoginActivity.this, false);
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                }

                @Override
                public void onError(int errorCode) {
                    mProgressDialog.dismissDialog();
                    if (errorCode == 2004) {
                        ToastUtil.showToast(LoginActivity.this, getString(R.string.NOT_REGIST));
                    } else if (errorCode == 2005) {
                        ToastUtil.showToast(LoginActivity.this, getString(R.string.RET_ELOGIN_ERROR));
                    } else if (errorCode == 2007) {
                        ToastUtil.showToast(LoginActivity.this, getString(R.string.USER_NAME_DISABLE));
                    } else {
                        ToastUtil.showToast(LoginActivity.this, getString(R.string.RET_ERROR_CODE, errorCode));
                    }
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Login goes ahead only when exactly one result comes back and it is granted, whatever the
        // requestCode. A null, empty or multi-entry result counts as a refusal, which shows a
        // settings hint and switches to NoLoginMyVideos.
        if (grantResults != null && 1 == grantResults.length
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // 用户选择了同意
            loginClient();

        } else {
            // 用户选择了拒绝
            ToastUtil.showToast(this, getString(R.string.OPEN_SETTING));
            startActivity(new Intent(this, NoLoginMyVideos.class));
            finish();
        }
    }
    /**
     * Checks in order: the account is non-empty, the account looks like a phone number or an
     * email, and the password has at least 6 characters. The first failure shows a toast, focuses
     * that field and returns false. Example: "abc" fails the second test, and a valid email with
     * "12345" fails the third.
     */
    private boolean check() {
        if (TextUtils.isEmpty(strPhoneNum)) {
            ToastUtil.showFailToast(this, getString(R.string.ACCOUNT_ERR));
            mTelNum.requestFocus();
            return false;
        }

        if (!StringUtils.isPhoneNumber(strPhoneNum) && !StringUtils.isEmail(strPhoneNum)) {
            ToastUtil.showFailToast(this, getString(R.string.ACCOUNT_ERR));
            mTelNum.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(mPass.getText()) || mPass.length() < 6) {
            ToastUtil.showFailToast(this, getString(R.string.PASSWORD_LESSTHAN_SIX));
            mPass.requestFocus();
            return false;
        }
        return true;
    }

    void showNotify(String message, final int code) {


    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }


    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        isEdit = true;
    }

    /**
     * Returns the saved password only when an account was loaded; with no saved account the
     * password field starts empty.
     */
    private String getStrPwd() {
        return TextUtils.isEmpty(strPhoneNum) ? "" : PreferenceUtil.getUnencodePWD(this);
    }


    protected void initView() {
        ivPwd = (ImageView) findViewById(R.id.iv_pwd);
        ivUser = (ImageView) findViewById(R.id.iv_user);
        ivEye = (ImageView) findViewById(R.id.iv_eye);
        TextView forgetPwd = (TextView) findViewById(R.id.loginForgetpwd);
        TextView register = (TextView) findViewById(R.id.loginRegster);
        mTelNum = (EditText) findViewById(R.id.loginTelNum);
        mPass = (EditText) findViewById(R.id.loginPass);
        mBtnLogin = (TextView) findViewById(R.id.btnLogin);
        strPhoneNum = PreferenceUtil.getLoginAccount(this);
        // The watchers are attached before setText, so pre-filling triggers them and the clear and
        // eye icons match the saved values.
        watchAccountInput();
        mTelNum.setText(strPhoneNum);
        strPsw = getStrPwd();
        mPass.setText(strPsw);

        // Example: a saved account with no saved password leaves the button disabled.
        mBtnLogin.setEnabled(!(TextUtils.isEmpty(strPhoneNum) || TextUtils.isEmpty(strPsw)));

        // Forwards the current account text so the next screen can pre-fill it.
        forgetPwd.setOnClickListener(v -> startActivity(new Intent(this, ForgetPwdActivity.class)
                .putExtra("EDIT_LOGIN_ACCOUNT", mTelNum.getText().toString())));
        register.setOnClickListener(v -> startActivity(new Intent(this, RegisterByPhoneActivity.class)
                .putExtra("EDIT_LOGIN_ACCOUNT", mTelNum.getText().toString())));

        mBtnLogin.setOnClickListener(v -> {
            // Reads the field here because strPhoneNum otherwise still holds the value loaded in
            // initView().
            strPhoneNum = mTelNum.getText().toString();
            login();
        });
    }

    private void login() {
        if (check()) {
            loginClient();
        }
    }

    /**
     * Two watchers keep the button enabled only while both fields are non-empty, and show each
     * field's icons only while it has text. Each watcher checks the other field, because either
     * field can be the one edited last.
     */
    private void watchAccountInput() {
        mTelNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    ivUser.setVisibility(View.GONE);
                    mBtnLogin.setEnabled(false);
                } else {
                    ivUser.setVisibility(View.VISIBLE);
                    if (mPass.getText().toString().length() != 0) {
                        mBtnLogin.setEnabled(true);
                    } else {
                        mBtnLogin.setEnabled(false);
                    }
                }
            }
        });
        mPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    ivPwd.setVisibility(View.GONE);
                    ivEye.setVisibility(View.GONE);
                    mBtnLogin.setEnabled(false);
                } else {
                    ivPwd.setVisibility(View.VISIBLE);
                    ivEye.setVisibility(View.VISIBLE);
                    if (mTelNum.getText().toString().length() != 0) {
                        mBtnLogin.setEnabled(true);
                    } else {
                        mBtnLogin.setEnabled(false);

                    }
                }
            }
        });
    }

    protected void initData() {

        // Clearing a field fires its watcher, which hides its icons and disables the button.
        ivUser.setOnClickListener(view -> mTelNum.setText(""));
        ivPwd.setOnClickListener(view -> mPass.setText(""));
        ivEye.setOnClickListener(view -> showOrHiddenPwd());
        // Sets the IsFristLogin preference to false each time this screen is created.
        PreferenceUtil.setIsFristLogin(false, this);

    }

    @Override
    protected void onDestroy() {
        mPass.addTextChangedListener(null);
        // Dismisses the progress dialog in case a login is still pending when the activity is
        // destroyed.
        mProgressDialog.dismissDialog();
        super.onDestroy();
    }


    /**
     * HideReturnsTransformationMethod shows the text as typed and PasswordTransformationMethod
     * masks it; the eye icon changes to match.
     */
    private void showOrHiddenPwd() {
        if (!showPwd) {
            showPwd = true;
            ivEye.setImageResource(R.drawable.common_iconshowpassword_n);
            mPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            showPwd = false;
            ivEye.setImageResource(R.drawable.common_icon_hidepassword_n);
            mPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    private int count = 0;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 means the first press
     * always shows the hint.
     */
    private long currentTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at time t shows the hint and stores t. A second press at t+1000
            // finishes; one at t+2000 shows the hint again and starts a new window. Returning true
            // consumes the back key in both cases.
            if (System.currentTimeMillis() - currentTime > 1500) {
                currentTime = System.currentTimeMillis();
                ToastUtil.showOrdinaryToast(this, String.format(getString(R.string.click_back_again_exit), getString(R.string.app_name)));
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
