/*
 * Wraps an image-download callback. On success it logs whether the downloaded file exists, its
 * length and the file ID, then hands the file name on. Errors pass through unchanged.
 */
package com.evlevio.smarthome.viewer.api.preset.impl

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback
import java.io.File

/**
 * 下载图片结果
 */
internal class DownloadImageCallback(private val callback: IImageLocalCallback?, private val fileId: String) :
    IImageLocalCallback {
    override fun onSuccess(filename: String?) {
        val file = File(filename)
        ZJLog.d(
            "loadImageShow22212",
            "file = " + file.exists() + "   lenght = " + file.length() + "  fileid = " + fileId
        )
        callback?.onSuccess(filename)
    }

    override fun onError(errorCode: Int) {
        callback?.onError(errorCode)
    }

}
