/*
 * Manages camera preset points. Adding a preset saves its snapshot as a JPEG in the app's pictures
 * directory, uploads it to the cloud unless the connection mode is AP, and then registers the
 * preset on the device with the resulting file ID. When a step fails, a row is left in the
 * PresetDao database, and chanckIsSyncImage later retries pending cloud deletes, cloud uploads and
 * device syncs from those rows. getPresetList reads the device's list and replaces image IDs with
 * those from pending rows, while deletePreset removes the preset on the device and then its local
 * and cloud images. One shared instance comes from obtain, which must be given a non-null context
 * because it sets the context and image directory the other methods read.
 */
package com.evlevio.smarthome.viewer.api.preset.impl

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.preset.PresetManager
import com.evlevio.smarthome.viewer.bean.config.PresetBean
import com.evlevio.smarthome.viewer.bean.config.PresetPointBean
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum
import com.evlevio.smarthome.viewer.internal.dataModel.PresetModel
import preset.dao.PresetDao
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class PresetManagerImpl : PresetManager {

    /**
     * Connection mode from setConnectMode. Only NetWorkTypeEnum.AP changes behaviour: addOnePreset
     * then skips the cloud upload. It stays null until it is set.
     */
    private var netWorkTypeEnum: NetWorkTypeEnum? = null

    /**
     * Image directory ending in "/PresetImg/", set by setContext. getFilePathUrl appends a file ID
     * and ".jpg" to it directly, so it must be set through obtain before any image is saved or
     * read.
     */
    var filePath: String? = null

    /**
     * Uploads the preset's local image, then registers the preset on the device. A successful
     * upload renames the file to the cloud ID and marks isSyncCloud 1. A failed upload stores the
     * model with isSyncCloud 2 and still goes on to the device, but only when both a context and a
     * callback exist.
     */
    private fun addImgToCloud(
        presetModel: PresetModel,
        callback: PresetManager.IAddPresetCallback?
    ) {
        // An ID that fails checkDeviceID is treated as a license. It is replaced with the deviceId
        // of the first device, across all groups, whose license equals it. With no match it stays
        // unchanged.
        if (!checkDeviceID(presetModel.deviceID)) {
            val list = ZJViewerSdk.getInstance().groupManagerInstance.groupList
            if (list != null) {
                var matchedDeviceId = ""
                var found = false
                for (i in list.indices) {
                    val deviceList = list[i].deviceList
                    val size = deviceList.size
                    var j = 0
                    while (j < size) {
                        if (deviceList[j].license == presetModel.deviceID) {
                            matchedDeviceId = deviceList[j].deviceId
                            found = true
                            // This break leaves only the inner while loop; the found flag then
                            // ends the outer loop too.
                            break
                        }
                        j++
                    }
                    if (found) {
                        presetModel.deviceID = matchedDeviceId
                        break
                    }
                }
            }
        }
        ZJLog.d("uploadFileToCloud", "model = $presetModel")
        // Uploads filePath + fileID + ".jpg", the file that savePresetImage wrote under its UUID
        // name.
        ZJViewerSdk.getInstance().userInstance.uploadPTZImageToCloud(
            presetModel.deviceID,
            getFilePathUrl(presetModel.fileID),
            object : IUploadFileCallback {
                override fun onError(errorCode: Int) {
                    ZJLog.d("PresetManagerImpl", "errorCode = $errorCode")
                    // With a null callback, as in the retries from chanckIsSyncImage, a failed
                    // upload writes nothing and the device step is not attempted.
                    if (context != null && callback != null) {
                        // isSyncCloud 2 records the failed upload in the inserted row. The preset
                        // is still added to the device, using the local UUID file ID.
                        presetModel.isSyncCloud = 2
                        ZJLog.d(
                            "PresetManager",
                            "presetDao insert = " + PresetDao.getInstance(context!!)
                                .insertPreset(presetModel)
                        )
                        addPresetToDevice(presetModel, callback)
                    }
                    ZJLog.d("PresetManager", "addImgToCloud errorCode = $errorCode")
                }

                override fun onSuccess(fileId: String) {
                    ZJLog.d("PresetManagerImpl", "addImgToCloud  model = $presetModel")
                    // The image was saved under a temporary UUID. Renaming it to the cloud file ID
                    // keeps getFilePathUrl(fileID) pointing at it once fileID changes below. If
                    // the file is missing, only the ID changes.
                    val file = File(getFilePathUrl(presetModel.fileID))
                    val file2 = File(getFilePathUrl(fileId))
                    if (file.exists()) {
                        file.renameTo(file2)
                    }
                    presetModel.fileID = fileId
                    // isSyncCloud 1 tells addPresetToDevice that the image is in the cloud, which
                    // decides which rows it writes on success or failure.
                    presetModel.isSyncCloud = 1
                    addPresetToDevice(presetModel, callback)
                }
            })
    }

    /**
     * Registers the preset on the device with its name, file ID and focal length. It then updates
     * PresetDao rows according to isSyncCloud and the outcome, and reports a PresetBean or the
     * error code to the callback when one is given.
     */
    private fun addPresetToDevice(
        presetModel: PresetModel,
        callback: PresetManager.IAddPresetCallback?
    ) {
        ZJViewerSdk.getInstance().newDeviceInstance(presetModel.deviceID).addPtzPresetPointWithZ(
            presetModel.presetID,
            presetModel.name,
            presetModel.fileID,
            presetModel.focalLength.toDouble(),
            object : IResultCallback {
                override fun onError(errorCode: Int) {
                    ZJLog.d("PresetManagerImpl", "erroCode = $errorCode")
                    val context1 = context
                    // Without a context, nothing is recorded and the callback is never called.
                    if (context1 == null) {
                        return
                    }
                    // With a caller waiting, the add has failed. An uploaded image (isSyncCloud 1)
                    // gets isDeleteCloudImagFlag 2, the same value deleteCloudImage records after
                    // a failed cloud delete, through an update or a new row.
                    if (callback != null) {
                        if (presetModel.isSyncCloud == 1) {
                            presetModel.isDeleteCloudImagFlag = 2
                            //判断数据库是否存在即将删除云端预置点图片信息
                            if (PresetDao.getInstance(context!!)
                                    .exists(presetModel.deviceID, presetModel.presetID)
                            ) {
                                //更新数据
                                PresetDao.getInstance(context!!).setDeleteCloudImagFlag(
                                    presetModel.deviceID,
                                    presetModel.presetID,
                                    presetModel.isDeleteCloudImagFlag
                                )
                            } else {
                                //插入信息
                                ZJLog.d(
                                    "PresetManager",
                                    "presetDao insert = " + PresetDao.getInstance(context!!)
                                        .insertPreset(presetModel)
                                )
                            }
                        }
                        // Runs whether or not the image was uploaded, so the local JPEG is gone
                        // after any failed add that has a callback.
                        deleteLocalImage(presetModel.fileID)
                        callback.onError(errorCode)
                    } else if (presetModel.isSyncCloud == 1) {
                        if (PresetDao.getInstance(context1)
                                .exists(presetModel.deviceID, presetModel.presetID)
                        ) {
                            PresetDao.getInstance(context!!).setSyncDeviceFileId(
                                presetModel.deviceID,
                                presetModel.presetID,
                                presetModel.fileID,
                                2
                            )
                        } else {
                            ZJLog.d(
                                "PresetManager",
                                "presetDao insert = " + PresetDao.getInstance(context!!)
                                    .insertPreset(presetModel)
                            )
                        }
                    }
                }

                override fun onSuccess() {
                    val context1 = context
                    if (context1 == null) {
                        return
                    }
                    ZJLog.d(
                        "PresetManagerImpl",
                        "addPresetToDevice  onSuccess model = $presetModel"
                    )
                    // isSyncCloud 2 means the image exists only locally, so the row is kept: its
                    // flag is updated, or the model is inserted. Otherwise both the cloud and
                    // device steps have succeeded, and the preset's row is deleted.
                    if (presetModel.isSyncCloud == 2) {
                        if (PresetDao.getInstance(context1)
                                .exists(presetModel.deviceID, presetModel.presetID)
                        ) {
                            PresetDao.getInstance(context!!)
                                .setSyncCloudFlag(
                                    presetModel.deviceID,
                                    presetModel.presetID,
                                    presetModel.isSyncCloud
                                )
                        } else {
                            ZJLog.d(
                                "PresetManager",
                                "presetDao insert = " + PresetDao.getInstance(context!!)
                                    .insertPreset(presetModel)
                            )
                        }
                    } else {
                        PresetDao.getInstance(context!!)
                            .deletePreset(presetModel.deviceID, presetModel.presetID)
                    }
                    // Builds the result from the model instead of re-reading the device; z carries
                    // the focal length.
                    val presetBean = PresetBean()
                    presetBean.picId = presetModel.fileID
                    presetBean.name = presetModel.name
                    presetBean.presetId = presetModel.presetID
                    // presetPoint is created only if the new PresetBean did not already hold one.
                    if (presetBean.presetPoint == null) {
                        presetBean.presetPoint = PresetPointBean()
                    }
                    presetBean.presetPoint.z = presetModel.focalLength.toDouble()
                    callback?.onSuccess(presetBean)
                }
            })
    }

    /**
     * Replaced on every call to obtain. Database steps check it and are skipped while it is null.
     */
    private var context: Context? = null
    /**
     * Deletes the JPEG for this file ID under filePath if it exists. Used after a failed add and
     * by DeletePresetCallback after a device delete.
     */
    internal fun deleteLocalImage(fileID: String) {
        val file = File(getFilePathUrl(fileID))
        ZJLog.d("deleteLocalImage", "imagePath = " + file.absolutePath)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Asks the cloud to delete an image. On success the preset's PresetDao row is deleted. On
     * failure with isSyncCloud false, the row gets isDeleteCloudImagFlag 2, or a new row is
     * inserted with that flag. With isSyncCloud true, a failure records nothing.
     */
    internal fun deleteCloudImage(deviceId: String, presetId: Int, picID: String, isSyncCloud: Boolean) {
        ZJViewerSdk.getInstance().userInstance.deleteCloudFile(
            deviceId,
            picID,
            object : IResultCallback {
                override fun onError(errorCode: Int) {
                    val context1 = context
                    if (context1 == null) {
                        return
                    }
                    if (!isSyncCloud) {
                        ZJLog.d("removeCloudImg", "errorCode = $errorCode")
                        //判断数据库是否存在即将删除云端预置点图片信息
                        if (PresetDao.getInstance(context1).exists(deviceId, presetId)) {
                            //更新数据
                            PresetDao.getInstance(context!!).setDeleteCloudImagFlag(deviceId, presetId, 2)
                        } else {
                            // New row holds only the IDs and the delete flag; name and other
                            // fields keep PresetModel's defaults.
                            val presetModel = PresetModel()
                            presetModel.fileID = picID
                            presetModel.isDeleteCloudImagFlag = 2
                            presetModel.deviceID = deviceId
                            presetModel.presetID = presetId
                            //插入信息
                            ZJLog.d(
                                "PresetManager",
                                "presetDao insert = " + PresetDao.getInstance(context!!)
                                    .insertPreset(presetModel)
                            )
                        }
                    }
                }

                // Deletes the preset's row by device and preset ID, whatever other state it held.
                override fun onSuccess() {
                    if (context != null) {
                        PresetDao.getInstance(context!!).deletePreset(deviceId, presetId)
                    }
                }
            })
    }

    /**
     * Finds the picId of the preset with this ID in getPresetList, which queries the device.
     * Returns an empty string when the list is null or has no match.
     */
    private fun getFileID(deviceId: String, presetID: Int): String {
        getPresetList(deviceId)?.forEach {
            if (presetID == it.getPresetId()) {
                return it.picId
            }
        }
        return ""
    }

    /**
     * Example: filePath "/x/Pictures/PresetImg/" with fileID "abc" gives
     * "/x/Pictures/PresetImg/abc.jpg".
     */
    private fun getFilePathUrl(fileID: String): String {
        return filePath + fileID + ".jpg"
    }

    /**
     * Returns a fresh random UUID string on every read; it serves as a temporary file ID until the
     * cloud assigns one.
     */
    private val uuid: String
        get() {
            return UUID.randomUUID().toString()
        }

    /**
     * Writes the image under a new random name and sets fileID to that name, so
     * getFilePathUrl(fileID) points at the file.
     */
    private fun savePresetImage(
        context: Context,
        presetModel: PresetModel,
        bitmap: Bitmap
    ): PresetModel {
        val fileID = uuid
        val file = File(filePath)
        ZJLog.d("savePresetImage", "imagPath = $filePath   filePath = " + file.absolutePath)
        var fileOutputStream: FileOutputStream? = null
        try {
            if (!file.exists()) {
                // Creates the PresetImg directory on first use.
                file.mkdirs()
            }
            val file2 = File(file, "$fileID.jpg")
            fileOutputStream = FileOutputStream(file2)
            // Compresses a mutable ARGB_8888 copy, so the caller's bitmap is not changed. JPEG
            // quality 10 out of 100 gives small, lossy files.
            bitmap.copy(Bitmap.Config.ARGB_8888, true)
                .compress(Bitmap.CompressFormat.JPEG, 10, fileOutputStream)
        } catch (th: Throwable) {
            // Closes the stream on any failure and rethrows, so presetModel.fileID is not set when
            // saving fails.
            fileOutputStream?.close()
            throw th
        }
        fileOutputStream!!.close()
        presetModel.fileID = fileID
        return presetModel
    }

    /**
     * Stores the context and derives filePath from the app's external pictures directory. Throws
     * if context is null or getExternalFilesDir returns null.
     */
    private fun setContext(context: Context?) {
        this.context = context
        val path = context!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.path
        filePath = "$path/PresetImg/"
    }

    /**
     * Sends a preset to the device again with its stored file ID. On success the preset's row is
     * deleted; on failure nothing changes.
     */
    private fun syncFileID(presetModel: PresetModel) {
        ZJViewerSdk.getInstance().newDeviceInstance(presetModel.deviceID).addPtzPresetPointWithZ(
            presetModel.presetID,
            presetModel.name,
            presetModel.fileID,
            presetModel.focalLength.toDouble(),
            object : IResultCallback {
                override fun onSuccess() {
                    if (context == null) {
                        return
                    }
                    PresetDao.getInstance(context!!)
                        .deletePreset(presetModel.deviceID, presetModel.presetID)
                }

                override fun onError(errorCode: Int) {
                }
            })
    }

    /**
     * Adds a preset without focal length or watch settings. It saves the bitmap, then either
     * stores the model with isSyncCloud 2 and goes straight to the device (AP mode) or uploads
     * first. With no context it returns without calling the callback.
     */
    override fun addOnePreset(
        deviceId: String,
        presetId: Int,
        presetName: String,
        bitmap: Bitmap,
        callback: PresetManager.IAddPresetCallback?
    ) {
        val context1 = context ?: return
        val presetModel = PresetModel()
        presetModel.deviceID = deviceId
        presetModel.presetID = presetId
        // Sets presetModel.fileID to the saved JPEG's UUID name. This must run before both
        // branches, because the upload and the device call use that ID.
        savePresetImage(context1, presetModel, bitmap)
        presetModel.name = presetName
        if (netWorkTypeEnum != null && netWorkTypeEnum == NetWorkTypeEnum.AP) {
            //AP 模式下直接添加，无需上传图片到云端
            presetModel.isSyncCloud = 2
            ZJLog.d(
                "PresetManager",
                "presetDao insert = " + PresetDao.getInstance(context1).insertPreset(presetModel)
            )
            addPresetToDevice(presetModel, callback)
        } else {
            addImgToCloud(presetModel, callback)
        }
    }

    /**
     * 重试数据库中记录的未完成的云端删除、云端上传和设备同步，每个实例只执行一次
     */
    @Synchronized
    fun chanckIsSyncImage() {
        // Because the instance is shared through obtain, this flag limits the retry pass to one
        // run per process once a context is set.
        if (isChanckSync) {
            return
        }
        if (context == null) {
            return
        }
        // The flag is set before any work starts, so a run that throws partway is not repeated.
        isChanckSync = true
        val list: List<PresetModel?>? =
            PresetDao.getInstance(context!!).findPendingCloudDeletes()
        if (list != null && !list.isEmpty()) {
            for (i in list.indices) {
                ZJLog.d("PresetManager", "chanckIsSyncImage  cloudDelete " + list[i])
                // The last argument is true when the row's isSyncCloud is 2, and then a failed
                // delete records nothing new.
                deleteCloudImage(
                    list[i]!!.deviceID,
                    list[i]!!.presetID,
                    list[i]!!.fileID,
                    list[i]!!.isSyncCloud == 2
                )
            }
        }
        val pendingCloudSync: List<PresetModel?>? =
            PresetDao.getInstance(context!!).findPendingCloudSync("")
        if (pendingCloudSync != null && !pendingCloudSync.isEmpty()) {
            for (i in pendingCloudSync.indices) {
                ZJLog.d("PresetManager", "chanckIsSyncImage  addImgToCloud " + pendingCloudSync[i])
                // With a null callback, a failed upload writes nothing. A successful one continues
                // to the device, where a failure records the new file ID for device sync.
                addImgToCloud(pendingCloudSync[i]!!, null)
            }
        }
        val pendingDeviceSync =
            PresetDao.getInstance(context!!).findPendingDeviceSync("")
        if (pendingDeviceSync != null && !pendingDeviceSync.isEmpty()) {
            for (i in pendingDeviceSync.indices) {
                ZJLog.d(
                    "PresetManager",
                    "chanckIsSyncImage  SyncFileIDList " + pendingDeviceSync[i]
                )
                // Each row is sent to the device again; only success removes it.
                syncFileID(pendingDeviceSync[i]!!)
            }
        }
    }

    /**
     * 判断是否为设备ID：16位十六进制，最高位标识为4，且两处校验位一致
     */
    fun checkDeviceID(did: String): Boolean {
        if (did.length != 16) {
            return false
        }
        // Non-hex text or a first digit above 7 does not parse, and the ID is rejected.
        val parseLong = did.toLongOrNull(16) ?: return false
        // Keeps the top 6 bits, which must be 000100. That means the first hex digit is 1 and the
        // second is 0 to 3.
        if (parseLong shr 58 != 4L) {
            return false
        }
        // 0x3fffffff and 3 is just 3, so bits 30 to 31 must equal bits 0 to 1. Example:
        // "1000000000000000" parses to 2^60, 2^60 shr 58 is 4, and both bit pairs are 0, so the ID
        // passes.
        return (parseLong shr 30 and 3L) == (parseLong and 0x3fffffffL and 3L)
    }

    /**
     * Moves the camera to a stored preset. A null or empty device ID returns without calling the
     * callback.
     */
    override fun ctrlPtzToPresetPoint(deviceId: String?, presetId: Int, callback: IResultCallback?) {
        if (TextUtils.isEmpty(deviceId)) {
            return
        }
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).ctrlPtzToPresetPoint(presetId, callback)
    }

    /**
     * Reads the preset's image ID from the device list before deleting it. It clears the watch
     * point when isWatched, then deletes the preset on the device, and DeletePresetCallback
     * removes the local and cloud images on success.
     */
    override fun deletePreset(
        deviceId: String,
        presetId: Int,
        isWatched: Boolean,
        callback: IResultCallback?
    ) {
        val fileID = getFileID(deviceId, presetId)
        if (isWatched) {
            // Passed a null callback, so its result is ignored and the delete below is issued
            // right away.
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deletePtzWatchPoint(null)
        }
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            .deletePtzPresetPoint(presetId, DeletePresetCallback(callback, this, fileID, deviceId, presetId))
    }

    /**
     * Clears the device's watch point. DeleteWatchedPtzCallback updates the local watch record on
     * success.
     */
    override fun deleteWatchedPtz(
        context: Context,
        deviceId: String,
        presetId: Int,
        resultCallback: IResultCallback?
    ) {
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            .deletePtzWatchPoint(DeleteWatchedPtzCallback(resultCallback, context, deviceId, presetId))
    }

    /**
     * Returns the local JPEG path when the file exists under filePath. Otherwise it downloads by
     * file ID through the image instance, and DownloadImageCallback logs the result.
     */
    override fun downloadPresetImage(
        deviceId: String,
        fileID: String,
        callback: IImageLocalCallback?
    ) {
        val file = File(getFilePathUrl(fileID))
        ZJLog.d(
            "downloadPresetImage",
            "file.exists()= " + file.exists() + "  filePath = " + file.absolutePath + "  fileid = " + fileID
        )
        if (file.exists()) {
            callback?.onSuccess(file.absolutePath)
        } else {
            ZJViewerSdk.getInstance().newImageInstance(deviceId)
                .downloadImageByFileId(fileID, DownloadImageCallback(callback, fileID))
        }
    }

    /**
     * Reads the device's presets and sorts them by preset ID. For any preset equal to a pending
     * cloud-upload or device-sync row, it replaces picId with that row's file ID; device-sync rows
     * are applied last and win. Returns null if there is no context or the device list is null or
     * empty.
     */
    override fun getPresetList(deviceId: String): List<PresetBean>? {
        val context1 = context
        if (context1 != null) {
            val pendingCloudSync: List<PresetModel?>? =
                PresetDao.getInstance(context1).findPendingCloudSync(deviceId)
            val pendingDeviceSync: List<PresetModel?>? =
                PresetDao.getInstance(context!!).findPendingDeviceSync(deviceId)

            //获取设备预置点列表
            val presetInfo =
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getPresetInfo()
            val presetList: MutableList<PresetBean>? = presetInfo.getPresetList()
            if (presetList != null && !presetList.isEmpty()) {
                if (presetList.size > 1) {
                    presetList.sortWith(PresetIdComparator())
                }
                // One model is reused for every preset. It only serves as the probe for contains
                // and indexOf and is never stored, so matching depends on PresetModel's equality.
                val presetModel = PresetModel()
                for (i in presetList.indices) {
                    val presetBean = presetList[i]
                    presetModel.name = presetBean.name
                    presetModel.presetID = presetBean.getPresetId()
                    presetModel.fileID = presetBean.picId
                    presetModel.deviceID = deviceId
                    // Default when the bean has no presetPoint; it is overwritten just below
                    // otherwise.
                    presetModel.focalLength = "0.0"
                    // 1 only for the preset whose ID equals the device's watch preset ID.
                    presetModel.isWatched =
                        if (presetBean.getPresetId() == presetInfo.getWatchPresetId()) 1 else 0
                    presetModel.watchPointPollTime = presetInfo.getWatchTime()
                    if (presetBean.getPresetPoint() != null) {
                        presetModel.focalLength = presetBean.getPresetPoint().getZ().toString()
                    }
                    // Both DAO results are used with !!, so they must be non-null whenever the
                    // device returns presets.
                    if (pendingCloudSync!!.contains(presetModel)) {
                        val indexOf = pendingCloudSync.indexOf(presetModel)
                        if (indexOf != -1) {
                            presetList[i].picId = pendingCloudSync[indexOf]!!.fileID
                        }
                    }
                    if (pendingDeviceSync!!.contains(presetModel)) {
                        val indexOf2 = pendingDeviceSync.indexOf(presetModel)
                        if (indexOf2 != -1) {
                            presetList[i].picId = pendingDeviceSync[indexOf2]!!.fileID
                        }
                    }
                }
                ZJLog.d(
                    "PresetManager",
                    "end  presetList = $presetList   daoList = $pendingCloudSync"
                )
                return presetList
            }
        }
        return null
    }

    /**
     * True only when the device's sdkVersion is at least 50724864 and its cruiseAbility is exactly
     * 1.
     */
    override fun isSupportIntelligentCruise(deviceId: String?): Boolean {
        val sdkVersion = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.sdkVersion
        val cruiseAbility =
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).presetInfo.cruiseAbility
        return sdkVersion >= 50724864 && cruiseAbility == 1
    }

    /**
     * Returns false for a null or empty device ID, or when reading presetInfo throws an Exception,
     * which is logged without its details.
     */
    override fun isSupportPreset(deviceId: String?): Boolean {
        if (TextUtils.isEmpty(deviceId)) {
            return false
        }
        var supportPreset = false
        try {
            supportPreset =
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId).presetInfo.isSupportPreset
        } catch (e: Exception) {
            ZJLog.d("PresetmanagerImpl", "isSupportPreset")
        }
        return supportPreset
    }

    /**
     * Guards chanckIsSyncImage. It is never reset, so the retry pass runs at most once per
     * instance.
     */
    private var isChanckSync = false

    /**
     * A null mode is ignored and the previous mode stays, so once set the mode cannot return to
     * null.
     */
    override fun setConnectMode(netWorkTypeEnum: NetWorkTypeEnum?) {
        if (netWorkTypeEnum == null) {
            return
        }
        this.netWorkTypeEnum = netWorkTypeEnum
    }

    /**
     * Sets the watch point and its poll time on the device. SetWatchedPtzCallback updates the
     * local watch flags on success.
     */
    override fun setWatchedPtz(
        context: Context,
        deviceId: String,
        presetId: Int,
        watchPollTime: Int,
        resultCallback: IResultCallback?
    ) {
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            .setPtzWatchPoint(
                presetId,
                watchPollTime,
                SetWatchedPtzCallback(resultCallback, context, deviceId, presetId)
            )
    }

    /**
     * Passes the new name and image ID straight to the device; no local rows or files change.
     */
    override fun updataPreset(
        deviceId: String,
        presetId: Int,
        presetNewName: String,
        picID: String,
        callback: IResultCallback
    ) {
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            .updataPreset(presetId, presetNewName, picID, callback)
    }

    /**
     * True when the device's sdkVersion is at least 50725632.
     */
    override fun isSupportWatchPresetPos(deviceId: String?): Boolean {
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.sdkVersion >= 50725632
    }

    /**
     * Full add with focal length and watch settings. Unlike the other overload the bitmap is
     * optional: without one, no file is written and fileID is not set here. A null or empty name
     * becomes "". With no context it returns without calling the callback.
     */
    override fun addOnePreset(
        deviceId: String,
        presetId: Int,
        presetName: String?,
        bitmap: Bitmap?,
        pointZ: Double,
        isWatched: Boolean,
        watchedPollTime: Int,
        callback: PresetManager.IAddPresetCallback?
    ) {
        if (context == null) {
            return
        }
        val presetModel = PresetModel()
        presetModel.deviceID = deviceId
        presetModel.presetID = presetId
        if (bitmap != null) {
            savePresetImage(context!!, presetModel, bitmap)
        }
        presetModel.name = if (TextUtils.isEmpty(presetName)) "" else presetName!!
        presetModel.focalLength = pointZ.toString()
        // isWatched is stored as 1 or 0, matching the encoding used in getPresetList.
        presetModel.isWatched = if (isWatched) 1 else 0
        presetModel.watchPointPollTime = watchedPollTime
        if (netWorkTypeEnum != null && netWorkTypeEnum == NetWorkTypeEnum.AP) {
            //AP 模式下直接添加，无需上传图片到云端
            presetModel.isSyncCloud = 2
            ZJLog.d(
                "PresetManager",
                "presetDao insert = " + PresetDao.getInstance(context!!).insertPreset(presetModel)
            )
            addPresetToDevice(presetModel, callback)
        } else {
            addImgToCloud(presetModel, callback)
            ZJLog.d("PresetManager", "model = $presetModel")
        }
    }

    override fun setPresetName(
        deviceId: String?,
        presetId: Int,
        presetName: String?,
        callback: IResultCallback?
    ) {
    }

    companion object {
        private var instance: PresetManagerImpl? = null
        /**
         * Creates the shared instance lazily with double-checked locking, then calls setContext on
         * every call, so the latest context and filePath replace earlier ones. A null context
         * throws in setContext.
         */
        @JvmStatic
        fun obtain(context: Context?): PresetManagerImpl {
            if (instance == null) {
                synchronized(PresetManagerImpl::class.java) {
                    if (instance == null) {
                        instance = PresetManagerImpl()
                    }
                }
            }
            instance!!.setContext(context)
            return instance!!
        }

        /**
         * Same as obtain.
         */
        @JvmStatic
        fun getInstance(context: Context?): PresetManagerImpl {
            return obtain(context)
        }
    }
}
