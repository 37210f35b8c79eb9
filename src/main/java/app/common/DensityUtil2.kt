package app.common

import android.content.Context

object DensityUtil2 {
    /**
     * Rounds to the nearest pixel, so 96dp at density 1.5 gives 144.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
