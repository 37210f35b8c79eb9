/*
 * Starts Bugly crash reporting for the given context, with a user strategy that tags reports with
 * a fixed app channel.
 */
package com.hk.garbelix.util

import android.content.Context
import com.tencent.bugly.crashreport.CrashReport

object BugCenter {
    fun init(context: Context) {
        val strategy = CrashReport.UserStrategy(context)
        strategy.appChannel = "vendorchannel" // 厂商标识
        CrashReport.initCrashReport(
            context,
            "YOUR_BUGLY_APP_ID",
            false,
            strategy
        )
    }
}
