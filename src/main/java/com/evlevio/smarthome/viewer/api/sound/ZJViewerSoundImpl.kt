/*
 * Implements the sound interface by wrapping each operation in a lambda. Each lambda goes, with
 * the caller's callback, to a new CommandTask, and the method returns that task. Upload, rename
 * and delete go through NativeUser. Text-to-voice, list retrieval and the device download notice
 * go through NativeCommand. No method reads the constructor's deviceId.
 */
package com.evlevio.smarthome.viewer.api.sound

import app.CommandTask

import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.IZJViewerSound
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.bean.config.RingFileBn
import com.evlevio.smarthome.viewer.business.impl.NativeCommand
import com.evlevio.smarthome.viewer.business.impl.NativeUser
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback

class ZJViewerSoundImpl(private var deviceId: String) : IZJViewerSound {


    override fun uploadSoundFile(
        soundfileName: String,
        sounddes: String,
        callback: IUploadFileCallback
    ): ITask {
        val task = CommandTask()
        task.execute({
            NativeUser.a().uploadSoundFile(soundfileName,sounddes)
        },callback)
        return task
    }


    override fun turnTextToVoice(
        voiceType: String?,
        voiceText: String?,
        callback: IGetSoundListCallback?
    ): ITask {
        val task = CommandTask()
        task.execute({
            // voiceType and voiceText may be null and are forwarded without checks.
            NativeCommand.a().turnTextToVoice(voiceType,voiceText)
        },callback)
        return task
    }

    override fun modifyCloudSoundInfo(fileId: String, newName: String, callback: IResultCallback): ITask {
        val task = CommandTask()
        task.execute({
            NativeUser.a().modifyCloudSoundInfo(fileId,newName)
        },callback)
        return task
    }

    override fun delCloudSoundFile(
        soundList: List<RingFileBn>,
        callback: IResultCallback
    ): ITask {
        val task = CommandTask()
        task.execute({
            // The whole list goes to native code in a single call, which is how batch deletion is
            // carried out here.
            NativeUser.a().delCloudSoundFile(soundList)
        },callback)
        return task
    }

    override fun getCloudSoundList(callback: IGetSoundListCallback): ITask {
        val task = CommandTask()
        task.execute({
            NativeCommand.a().getCloudSoundList()
        },callback)
        return task

    }

    /**
     * The deviceId parameter shadows the constructor property, so the device notified is the one
     * the caller names.
     */
    override fun noticeDevDownloadSound(
        deviceId: String?,
        fileId: String?,
        callback: IResultCallback?
    ): ITask {
        // Logs both ids before the task is created; a null id appears in the log as the text null.
        ZJLog.d("ZJViewerSoundIml","noticeDevDownloadSound deviceId:$deviceId  fileId:$fileId")
        val task = CommandTask()
        task.execute({
            NativeCommand.a().noticeDevDownloadSound(deviceId,fileId)
        },callback)
        return task
    }
}
