package com.evlevio.smarthome.viewer.api

import com.evlevio.smarthome.viewer.bean.config.RingFileBn
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback

/**
 * Cloud ringtone operations; each method returns an ITask and takes the callback that receives its
 * result.
 */
interface IZJViewerSound {


    /**
     * 上传铃声到云端
     * @param soundfilePath 铃声文件名(路径)
     * @param sounddes 描述
     */
    fun uploadSoundFile(soundfilePath: String, sounddes: String, callback: IUploadFileCallback): ITask


    /**
     * 根据txt获取语音
     * @param voiceType 语音发音人
     * @param voiceText 语音文本
     */
    fun turnTextToVoice(
        voiceType: String?,
        voiceText: String?,
        callback: IGetSoundListCallback?
    ): ITask

    /**
     * 修改铃声信息
     * @param fileId 铃声ID
     * @param newName 新的铃声名称
     */
    fun modifyCloudSoundInfo(
        fileId: String,
        newName: String,
        callback: IResultCallback
    ): ITask

    /**
     * 删除铃声（支持批量删除）
     * @param soundList 铃声列表
     */
    fun delCloudSoundFile(soundList: List<RingFileBn>, callback: IResultCallback): ITask

    /**
     * 获取云端铃声列表
     */
    fun getCloudSoundList(callback: IGetSoundListCallback): ITask

    /**
     * Unlike the other methods, this one names the target device on each call, and every argument
     * may be null.
     */
    fun noticeDevDownloadSound(
        deviceId: String?,
        fileId: String?,
        callback: IResultCallback?
    ): ITask
}
