/*
 * Exposes NVR operations for one device by forwarding each call, with the stored deviceId, to
 * native bindings. The setting and query calls run the native method directly and return its
 * result to the caller. Search, channel binding and unbinding, and peer-storage writes work
 * differently. Each wraps its native call in a lambda and gives that lambda, with the caller's
 * callback, to a new CommandTask, then returns the task. Each wrapped lambda returns the native
 * Int result.
 */
package app

import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.IZJViewerNVRDevice
import com.evlevio.smarthome.viewer.bean.config.NvrChannelConfigBean
import com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.evlevio.smarthome.viewer.business.impl.NativeCommand
import com.evlevio.smarthome.viewer.business.impl.NativeDevice
import com.evlevio.smarthome.viewer.callback.INVRBindSubDevCallback
import com.evlevio.smarthome.viewer.callback.INVRSearchSubDevCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback

/**
 * deviceId is a nullable var and is passed to native code unchanged, even when it is null.
 */
class NvrDeviceImpl(private var deviceId:String?):IZJViewerNVRDevice {
    override fun searchNVRSubDevice(durationSec: Int, callback: INVRSearchSubDevCallback?): ITask {
        val task = CommandTask()
        // The lambda captures this rather than the id string, so the deviceId used is whatever the
        // field holds when the lambda runs.
        task.execute({
            searchSubDeviceTask(this,durationSec)
        },callback)
        return task
    }
    /**
     * Takes the device explicitly so the lambda can pass this; the native Int result is what the
     * lambda gives back to CommandTask.execute.
     */
    private fun searchSubDeviceTask(device: NvrDeviceImpl, durationSec:Int):Int{
        return NativeCommand.a().searchNVRSubDevice(device.deviceId,durationSec)
    }


    /**
     * Unlike the task-based methods, this calls native code directly on the calling thread and
     * returns its Int as is.
     */
    override fun setNVRIngnorePrompt(enType: Int): Int {
        return NativeCommand.a().setNVRIngnorePrompt(deviceId,enType)
    }

    override fun getSubDeviceInfos(): MutableList<NvrSubDevInfoBean> {
        return NativeDevice.a().getSubDeviceInfos(deviceId)
    }

    /**
     * A null channelList is forwarded to native code as is; nothing here checks it.
     */
    override fun bindNVRChannels(channelList: MutableList<NvrChannelPairBean>?, callback: INVRBindSubDevCallback?): ITask {
        val task = CommandTask()
        task.execute({bindChannelsTask(this,channelList)},callback)
        return task
    }
    private fun bindChannelsTask(device: NvrDeviceImpl,list: MutableList<NvrChannelPairBean>?):Int{
        return NativeCommand.a().bindNVRChannels(device.deviceId,list)
    }

    override fun unbindNVRChannels(channelId: Int, callback: IResultCallback?): ITask {
        val task = CommandTask()
        task.execute({unbindChannelsTask(this,channelId)},callback)
        return task
    }
    private fun unbindChannelsTask(device: NvrDeviceImpl,channelId: Int):Int{
        return NativeCommand.a().unbindNVRChannels(device.deviceId,channelId)
    }

    override fun getNvrChannelConfig(): NvrChannelConfigBean {
        return NativeDevice.a().getNvrChannelConfig(deviceId)
    }

    /**
     * The declared result may be null, unlike getNvrChannelConfig, whose declared type is
     * non-null.
     */
    override fun getNvrStorage(): NvrStorageBean? {
        return NativeDevice.a().getNvrStorage(deviceId)
    }

    override fun setPeerStorage(storage: NvrStorageBean?, callback: IResultCallback?): ITask {
        val task = CommandTask()
        task.execute({
            setPeerStorageTask(this, storage)
        },callback)
        return task
    }


    private fun setPeerStorageTask(device: NvrDeviceImpl, bean: NvrStorageBean?):Int{
        return NativeCommand.a().setPeerStorage(device.deviceId,bean)
    }

}
