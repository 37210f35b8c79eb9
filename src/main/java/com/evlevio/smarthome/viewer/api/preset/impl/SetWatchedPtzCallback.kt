/*
 * Handles the device's reply to setting a watch point. On success it calls clearWatchedFlags for
 * the device and preset in the local PresetDao database, then notifies the caller. Errors pass
 * straight through.
 */
package com.evlevio.smarthome.viewer.api.preset.impl

import android.content.Context
import com.evlevio.smarthome.viewer.callback.IResultCallback
import preset.dao.PresetDao

/**
 * 设置定点巡航结果
 */
internal class SetWatchedPtzCallback(
    private val callback: IResultCallback?,
    private val context: Context,
    private val deviceId: String,
    private val presetId: Int,
) : IResultCallback {
    override fun onError(errorCode: Int) {
        callback?.onError(errorCode)
    }

    override fun onSuccess() {
        PresetDao.getInstance(context).clearWatchedFlags(deviceId, presetId)
        callback?.onSuccess()
    }

}
