/*
 * Shows one help topic chosen by an integer from the launching Intent. onCreate reads that
 * integer, binds the views and then calls initView, which fills the title and content from string
 * resources. Topic 6 also reveals a second title and content pair and makes part of its text a
 * link to ChooesConnectTypeActivity.
 */
package com.hk.garbelix.activity.account

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.hk.garbelix.R
import com.hk.garbelix.activity.BaseActivity
import com.hk.garbelix.activity.adddevice.ChooesConnectTypeActivity
import com.hk.garbelix.bean.HiseexCameraSeries
import com.hk.garbelix.util.Constant

class HelpDetailActivity : BaseActivity() {

    @JvmField
    @BindView(R.id.tv_title_n)
    var tvTitle: TextView? = null

    @JvmField
    @BindView(R.id.tv_content)
    var tvContent: TextView? = null

    @JvmField
    @BindView(R.id.tv_title_t)
    var tvTitleNew: TextView? = null

    @JvmField
    @BindView(R.id.tv_content_t)
    var tvContentNew: TextView? = null

    /**
     * Topic selector: 1 to 6 each fill the views, and any other value leaves the layout's own text
     * in place.
     */
    var type: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_detail)
        val bundle = intent.extras
        // Missing extras give 1, but Bundle.getInt returns 0 for an absent HELP_TYPE key, so
        // extras without that key land in the empty else branch.
        type = if(bundle==null) {
            1
        } else { bundle.getInt(Constant.HELP_TYPE)}
        // Binding must come before initView, otherwise every view field is still null and the safe
        // calls there set nothing.
        ButterKnife.bind(this)
        initView();
    }

    fun initView() {
        when (type) {
            1 -> {
                setTitle(getString(R.string.HELP_ADD))
                tvTitle?.text = getString(R.string.HELP_ADD)
                tvContent?.text = getString(R.string.HELP_ADD_CONTENT)

            }
            2 -> {
                setTitle(getString(R.string.OFFLINE_ERR))
                tvTitle?.text = getString(R.string.OFFLINE_ERR)
                tvContent?.text = getString(R.string.HELP_OFFLINE_CONTENT)
            }
            3 -> {
                setTitle(getString(R.string.HELP_PUSH))
                tvTitle?.text = getString(R.string.HELP_PUSH)
                tvContent?.text = getString(R.string.HELP_PUSH_CONTENT)
            }
            4 -> {
                setTitle(getString(R.string.HELP_VOICE))
                tvTitle?.text = getString(R.string.HELP_VOICE)
                tvContent?.text = getString(R.string.HELP_VOICE_CONTENT)
            }
            5 -> {
                setTitle(getString(R.string.HELP_SDCARD))
                tvTitle?.text = getString(R.string.HELP_SDCARD)
                tvContent?.text = getString(R.string.HELP_SDCARD_CONTENT)
            }
            6 -> {
                // Only topic 6 shows this second pair; the other topics keep whatever visibility
                // the layout gives it.
                tvTitleNew?.visibility = View.VISIBLE
                tvContentNew?.visibility = View.VISIBLE
                setTitle("帮助")
                tvTitle?.text = "1.设备是否正常连接电源"
                tvContent?.text = "检查您的设备是否正常连接电源，或者电量是否充足。设备状态指示灯是否已点亮。"
                tvTitleNew?.text = "2.Wi-Fi网络是否正常"
                // A click on the span opens ChooesConnectTypeActivity, passing
                // HiseexCameraSeries().devTypeList under "dev_serise_list", the key that activity
                // reads in onCreate.
                val clickSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val hiseexCameraSeries = HiseexCameraSeries()
                        val intent = Intent(this@HelpDetailActivity, ChooesConnectTypeActivity::class.java)
                        intent.putParcelableArrayListExtra("dev_serise_list", hiseexCameraSeries.devTypeList)
                        startActivity(intent)
                    }
                }

                // Without LinkMovementMethod the TextView does not pass touches to the
                // ClickableSpan, so the link would not respond.
                tvContentNew?.movementMethod = LinkMovementMethod.getInstance()
                val strBrand = "① 若设备使用Wi-Fi连接，请确认Wi-Fi网络是否可以正常连接Internet。\n②" +
                        " 若设备使用Wi-Fi连接，请确认是否修改过Wi-Fi名称、密码等设置，如修改过，请重新配置Wi-Fi。\n③" +
                        " 若设备使用4G流量卡连接，请确认SIM信号是否良好，SIM流量是否充足，是否可以正常连接Internet。\n④" +
                        " 若设备使用有线网络连接，请确认网线是否可以正常连接Internet。"
                var builder = SpannableStringBuilder(strBrand)
                // The span covers characters 85 up to but not including 95 of strBrand, so editing
                // that text moves what is clickable. An end past the string length makes setSpan
                // throw. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
                builder.setSpan(clickSpan!!, 85, 95, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvContentNew?.text = builder
            }
            else -> {
            }
        }
    }
}
