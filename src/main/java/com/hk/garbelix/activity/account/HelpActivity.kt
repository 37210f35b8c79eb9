/*
 * Shows the user help menu and opens the matching screen for each tapped row. onCreate takes the
 * device list passed in under Constant.DEVICE_LIST before building the layout, and sendLog
 * forwards that same list to SendLogActivity. The common-problems item is shown only when the
 * device language is Chinese and is hidden for every other language.
 */
package com.hk.garbelix.activity.account

import android.content.Intent
import android.os.Bundle
import android.view.View

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.hk.garbelix.R
import com.hk.garbelix.activity.BaseActivity
import com.hk.garbelix.activity.WebViewActivity
import com.hk.garbelix.bean.DeviceStatuBean
import com.hk.garbelix.util.Constant
import com.hk.garbelix.widget.view.ConfigItemLayout

import java.util.ArrayList
import java.util.Locale

class HelpActivity : BaseActivity() {
    @JvmField
    @BindView(R.id.cil_common_proble)
    var cilContent: ConfigItemLayout? = null

    var list: ArrayList<DeviceStatuBean>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the starting intent carried no list under this key; it is then forwarded to
        // SendLogActivity as null.
        list = intent.getParcelableArrayListExtra(Constant.DEVICE_LIST)
        setContentView(R.layout.activity_help)
        // views must be bound before their visibility is set
        ButterKnife.bind(this)
        setTitle(getString(R.string.USER_HELP_NEW))
        if(Locale.getDefault().language=="zh"){
            cilContent?.visibility=View.VISIBLE
        }else{
            cilContent?.visibility=View.GONE
        }
    }

    @OnClick(R.id.rl_contact)
    fun contactUs() {
        // The web screen receives the contact URL, its page title and a flag asking it to load
        // from cache, all passed as string-keyed extras.
        startActivity(
            Intent(this, WebViewActivity::class.java)
                .putExtra("load_from_cache", true)
                .putExtra("web_url", Constant.UrL.CONTACK_US)
                .putExtra("page_title", getString(R.string.CONTACT_US))
        )
    }

    @OnClick(R.id.rl_common_proble)
    fun commonProble() {
        startActivity(Intent(this, CommonProbleActivity::class.java))
    }

    @OnClick(R.id.rl_feekback)
    fun feekBack() {
        startActivity(Intent(this, FeekBackActivity::class.java))
    }

    @OnClick(R.id.rl_send_log)
    fun sendLog() {
        startActivity(
            Intent(this, SendLogActivity::class.java).putParcelableArrayListExtra(Constant.DEVICE_LIST, list)
        )
    }
}
