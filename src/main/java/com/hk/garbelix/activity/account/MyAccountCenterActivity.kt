/*
 * Shows the current user's nick name, phone and email from the DeviceInfoUtil singleton in three
 * rows, and opens screens to log off or change the nick name. The nick name makes a round trip:
 * goToPlayer sends the name currently shown to ModifyNickNameActivity, and onActivityResult writes
 * the name it returns into the same row.
 */
package com.hk.garbelix.activity.account

import android.content.Intent
import android.os.Bundle

import butterknife.BindView
import butterknife.OnClick

import com.hk.garbelix.R
import com.hk.garbelix.activity.BaseActivity
import com.hk.garbelix.adddvice.DeviceInfoUtil
import com.hk.garbelix.util.Constant
import com.hk.garbelix.util.PreferenceUtil
import com.hk.garbelix.widget.view.ConfigItemLayout

class MyAccountCenterActivity : BaseActivity() {
    @JvmField
    @BindView(R.id.cil_nick_name)
    var cilNickName: ConfigItemLayout? = null;
    @JvmField
    @BindView(R.id.cil_phone)
    var cilPhone: ConfigItemLayout? = null;
    @JvmField
    @BindView(R.id.cil_email)
    var cilEmail: ConfigItemLayout? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accountcenter)
        setTitle(getString(R.string.PERSON_CENTER))
        initData()
    }

    fun initData() {
        // When the nick name is empty or blank, the login account from PreferenceUtil is shown
        // instead. isBlank alone would cover both cases, so a name of "  " also falls back to the
        // account.
        cilNickName?.value?.apply {
            val nickName = DeviceInfoUtil.getInstance().currentUserNickName
            text =
                if (nickName.isEmpty() || nickName.isBlank()) PreferenceUtil.getLoginAccount(this@MyAccountCenterActivity)
                else nickName
        }
        cilPhone?.value?.apply {
            // Phone and email are shown as stored, with no fallback like the nick name's.
            text = DeviceInfoUtil.getInstance().currentMoblie
        }
        cilEmail?.value?.apply {
            text = DeviceInfoUtil.getInstance().currentEmail
        }
    }

    @OnClick(R.id.tv_delete_user)
    fun deleteUser() {
        // The log-off screen is started without a request code, so nothing comes back to
        // onActivityResult from it.
        startActivity(Intent(this, LogOffActivity::class.java))
    }

    @OnClick(R.id.btn_modify_userinfo)
    fun goToPlayer() {
        // Constant.SET_NICK_NMAE is the request code onActivityResult matches on; the nick name currently shown
        // travels under SETTING_NICKNAME.
        startActivityForResult(
            Intent(this, ModifyNickNameActivity::class.java)
                .putExtra(
                    Constant.SETTING_NICKNAME, cilNickName?.textValue
                )
            ,
            Constant.SET_NICK_NMAE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without an Intent leaves the nick name unchanged. resultCode is not checked, so
        // any returned Intent for request Constant.SET_NICK_NMAE overwrites the shown name.
        if (data == null) return
        if (requestCode == Constant.SET_NICK_NMAE) {
            // getStringExtra returns null when the extra is absent, and that null is written to
            // the row as is.
            val nickName = data.getStringExtra(Constant.SETTING_NICKNAME)
            cilNickName?.value?.text = nickName
        }
    }

}
