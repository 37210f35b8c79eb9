/*
 * Runs the about screen: it shows the current version and local cache size, links to the bundled
 * terms and privacy pages, and offers cache clearing and an update prompt. onCreate binds the
 * views and calls initData, which asks the viewer SDK for the cache size and starts an update-info
 * request. The answer to that request arrives through this activity's onSuccess and onError.
 * onSuccess stores the parsed update bean and sets isCanUpdate when the remote version code beats
 * the one on screen, and update() reads both to open the update dialog.
 */
package com.hk.garbelix.activity.account

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.alibaba.fastjson.JSONObject
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.ICacheSizeCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hk.garbelix.R
import com.hk.garbelix.activity.BaseActivity
import com.hk.garbelix.bean.AppUpdateBean
import com.hk.garbelix.http.HttpManger
import com.hk.garbelix.http.IHttpCallListener
import com.hk.garbelix.util.ActivityUtils
import com.hk.garbelix.util.DecimalUtil
import com.hk.garbelix.util.GsonUtil
import com.hk.garbelix.util.PathGetter
import com.hk.garbelix.util.ToastUtil
import com.hk.garbelix.util.Utils
import com.hk.garbelix.util.update.UpdateManager
import com.hk.garbelix.widget.dialog.NotifyDialog

import java.io.File
import java.util.Locale

class AboutActivity : BaseActivity(), IHttpCallListener {
    @JvmField
    @BindView(R.id.new_version_remind)
    var redRemind: ImageView? = null
    @JvmField
    @BindView(R.id.tv_version)
    var tvCurrentVersion: TextView? = null
    @JvmField
    @BindView(R.id.tv_version_n)
    var tvVersion: TextView? = null
    @JvmField
    @BindView(R.id.tv_cache_size)
    var tvCacheSize: TextView? = null
    /**
     * Set only by onSuccess when a newer version is reported; it stays false if the request fails
     * or no newer version comes back.
     */
    var isCanUpdate: Boolean = false
    var appUpdateBean: AppUpdateBean? = null
    /**
     * Language code read in initData; "zh" selects the Chinese asset pages and any other value
     * selects the English ones.
     */
    var locale = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        // Binding must follow setContentView so the annotated fields find their views, and must
        // precede initData, which writes to them.
        ButterKnife.bind(this)
        setTitle(getString(R.string.ABOUT_APP))
        initData()
    }

    fun initData() {
        locale = Locale.getDefault().language
        // Default text that stays visible unless onSuccess finds a newer version and hides it.
        tvVersion?.setText(getString(R.string.NEW_NO_VERSION))

        ZJViewerSdk.getInstance().getUserInstance()
            .getLocalCacheSize(object : ICacheSizeCallback {
                override fun onGetDiskCacheSize(fileSize: Int) {
                    Log.e("info", "======onGetDiskCacheSize " + fileSize)
                    // getFileSize formats the value, treating it as kilobytes.
                    tvCacheSize?.setText(getFileSize(fileSize))
                }

                // On error the cache size label keeps whatever text it already had.
                override fun onError(errorno: Int) {
                }
            })
        // The leading "V" is part of the text that onSuccess later passes to Utils.getVersionCode
        // for comparison.
        tvCurrentVersion?.text = "V" + Utils.getAppVersionName(this)
        // The result comes back asynchronously through onSuccess or onError of this activity.
        HttpManger(this).getAppUpdateInfo("YOUR_APP_ID")
    }

    /**
     * Picks the unit by range: below 1024 the value is shown as KB, below 1048576 it is divided by
     * 1024 and shown as MB, otherwise it is divided by 1048576 and shown as GB. For example, 2048
     * gives DecimalUtil.divideOther(2048, 1024) followed by " MB".
     */
    private fun getFileSize(fileSize: Int): String {
        return if (fileSize < 1024) {
            "$fileSize KB"
        } else if (fileSize >= 1024 && fileSize < 1048576) {
            "${DecimalUtil.divideOther(fileSize, 1024)} MB"
        } else if (fileSize >= 1048576) {
            "${DecimalUtil.divideOther(fileSize, 1048576)} GB"
        } else "0 KB"
    }

    @OnClick(R.id.agreement_text)
    fun startAgreement() {
        ActivityUtils.startIntent(
            this,
            getString(R.string.TERM_OF_USE_OTHER), if (locale == "zh")
                "file:///android_asset/user.html" else "file:///android_asset/user_en.html"
        )
    }

    @OnClick(R.id.agreement_text1)
    fun startPrivacy() {
        ActivityUtils.startIntent(
            this,
            getString(R.string.PRIVACY_POLICY_OTHER), if (locale == "zh")
                "file:///android_asset/privace.html" else "file:///android_asset/privace_en.html"
        )
    }

    @OnClick(R.id.rl_cache)
    fun clearCache() {
        val dialog = NotifyDialog(this)
        dialog.setButtonText(getString(R.string.OK), getString(R.string.CANCEL))
        dialog.changeNetColor()
        // One listener handles both buttons: confirm clears the cache, and cancel only closes the
        // dialog.
        dialog.show(getString(R.string.CLEAR_CACHE), { view ->
            when (view.id) {
                R.id.confirm -> {
                    // The progress dialog opens before the SDK call and is dismissed in both
                    // callbacks, so it closes whether the clear succeeds or fails.
                    mProgressDialog.showDialog(getString(R.string.DELETEING))
                    dialog.dismiss()
                    ZJViewerSdk.getInstance().userInstance.cleanLocalCache(
                        0,
                        object : IResultCallback {
                            override fun onError(errorno: Int) {
                                mProgressDialog.dismissDialog()
                                ToastUtil.showToast(
                                    this@AboutActivity,
                                    getString(R.string.Cloud_Delete_fail)
                                )
                            }

                            override fun onSuccess() {
                                mProgressDialog.dismissDialog()
                                tvCacheSize?.setText("0 KB")
                                // Recreates the timesicon directory under the app's files
                                // directory once the clear has finished.
                                PathGetter.mkdirs(filesDir.absolutePath + File.separator + "timesicon")
                                ToastUtil.showToast(
                                    this@AboutActivity,
                                    getString(R.string.DELETED_1)
                                )
                            }
                        })
                }
                R.id.cancel -> {
                    dialog.dismiss()
                }
            }
        }, null)
    }

    @OnClick(R.id.rl_update)
    fun update() {
        // Without a newer version reported by onSuccess, tapping the update row does nothing.
        if (isCanUpdate)
            // The notice text is the content of the first updateinfo entry, or null when that list
            // is missing or empty.
            UpdateManager(
                this,
                String.format("https://console.cloud.example/update/%s", "YOUR_APP_ID"),
                appUpdateBean?.data?.updateinfo?.getOrNull(0)?.content, 0
            ).showNoticeDialog(appUpdateBean?.data?.version)
    }

    override fun onSuccess(key: String?, data: JSONObject?) {
        // The bean is stored even when no update is found, because update() reads its version and
        // notes later.
        appUpdateBean = GsonUtil.GsonToBean(data.toString(), AppUpdateBean::class.java)
        if (null != appUpdateBean?.data && null != appUpdateBean?.data?.version) {
            // Both sides go through Utils.getVersionCode, the local side taken from the on-screen
            // label including its "V" prefix; only a strictly greater remote code turns on the
            // update state.
            if (Utils.getVersionCode(
                    appUpdateBean?.data?.version
                ) > Utils.getVersionCode(tvCurrentVersion?.text.toString())
            ) {
                isCanUpdate = true
                // Shows the red new-version marker and hides the no-new-version text.
                redRemind?.visibility = View.VISIBLE
                tvVersion?.visibility = View.GONE
            }
        }
    }

    /**
     * A failed request leaves isCanUpdate false, so the update row stays inactive.
     */
    override fun onError() {
    }
}
