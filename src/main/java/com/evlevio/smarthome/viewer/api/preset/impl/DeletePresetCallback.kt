/*
 * Handles the device's reply to deleting a preset. On success it deletes the preset's local image
 * file and asks the manager to delete the cloud copy, then passes the result on. Errors are logged
 * and forwarded.
 */
package com.evlevio.smarthome.viewer.api.preset.impl

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.callback.IResultCallback

/**
 * 删除预置点结果
 */
internal class DeletePresetCallback(
    private val callback: IResultCallback?,
    private val impl: PresetManagerImpl,
    private val fileId: String,
    private val deviceId: String,
    private val presetId: Int,
) : IResultCallback {
    override fun onError(errorCode: Int) {
        ZJLog.d("removeDevicePreset", "errorCode = $errorCode")
        callback?.onError(errorCode)
    }

    override fun onSuccess() {
        impl.deleteLocalImage(fileId)
        impl.deleteCloudImage(deviceId, presetId, fileId, false)
        callback?.onSuccess()
    }

}
