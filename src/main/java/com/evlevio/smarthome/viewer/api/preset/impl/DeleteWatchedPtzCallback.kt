/*
 * Handles the device's reply to clearing the watch point. On success it calls clearWatched for the
 * device and preset in the local PresetDao database before notifying the caller. Errors pass
 * straight through.
 */
package com.evlevio.smarthome.viewer.api.preset.impl

import android.content.Context
import com.evlevio.smarthome.viewer.callback.IResultCallback
import preset.dao.PresetDao

/**
 * 删除定点巡航点结果
 */
internal class DeleteWatchedPtzCallback(
    private val callback: IResultCallback?,
    private val context: Context,
    private val deviceId: String,
    private val presetId: Int
) : IResultCallback {
    override fun onError(errorCode: Int) {
        callback?.onError(errorCode)
    }

    override fun onSuccess() {
        PresetDao.getInstance(context).clearWatched(deviceId, presetId)
        callback?.onSuccess()
    }

}
