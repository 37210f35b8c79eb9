package app

import android.os.Handler
import android.os.Looper
import app.common.TaskExecutor
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.bean.config.RingFileBn
import com.evlevio.smarthome.viewer.business.impl.NativeInternal
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback

/**
 * Runs one native command on the SDK's worker pool. The command returns the request id under
 * which the native layer keeps its result; that result reaches the callback on the main thread
 * unless cancelRequest came first. An Int result is an error code.
 */
class CommandTask : ITask {
    @Volatile
    private var cancelled = false

    fun execute(command: () -> Int, callback: Any?) {
        TaskExecutor.getInstance().getExecutor().execute {
            val result = NativeInternal.b().takeResult(command())
            Handler(Looper.getMainLooper()).post {
                if (!cancelled) deliver(result, callback)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun deliver(result: Any?, callback: Any?) {
        if (result is Int) {
            when (callback) {
                is IResultCallback -> callback.onError(result)
                is IUploadFileCallback -> callback.onError(result)
                is IGetSoundListCallback -> callback.onError(result)
            }
            return
        }
        when (callback) {
            is IResultCallback -> callback.onSuccess()
            is IUploadFileCallback -> callback.onSuccess(result as String)
            is IGetSoundListCallback -> {
                val list = result as List<RingFileBn>
                callback.onGetSoundList(list.size, list.size, list)
            }
        }
    }

    override fun cancelRequest() {
        cancelled = true
    }
}
