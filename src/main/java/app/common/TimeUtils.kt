/*
 * Converts hour:minute text to a count of seconds.
 */
package app.common

import android.text.TextUtils

class TimeUtils {
    companion object {


        fun parseTime(dateTime: String): Long {
            var timeMills: Long = 0//秒

            if (!TextUtils.isEmpty(dateTime)) {
                val times = dateTime.split(":")

                // This computes hours times 3600 plus minutes times 60, so "1:30" gives 5400.
                // Empty parts count as 0, and text without a colon throws.
                timeMills += (if (!TextUtils.isEmpty(times[0])) times[0].toInt() else 0) * 60 * 60 + (if (!TextUtils.isEmpty(times[1])) times[1].toInt() else 0) * 60 // 分钟小时
            }

            return timeMills
        }

    }
}
