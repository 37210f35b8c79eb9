/*
 * Reads and writes rows of the Preset table, where every lookup and update keys on deviceID and
 * presetID and tracks per-row sync, cloud-delete and watched flags. One lazily created instance
 * owns a PresetDbHelper. Each operation opens the writable database into the shared database
 * field, runs its query or update, and closes it in finally. Most methods are synchronized on the
 * instance, and those locks are reentrant, so insertPreset can call clearWatchedFlags, which calls
 * clearWatched, on the same thread. Queries go through cursorToList, which copies every row into
 * PresetModel objects before the cursor closes.
 */
package preset.dao

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils

import com.evlevio.smarthome.viewer.internal.dataModel.PresetModel

import smarthome.db.PresetDbHelper

class PresetDao {
    companion object {
        /**
         * Volatile so that a thread seeing a non-null instance also sees it fully built, which the
         * double-checked locking in getInstance relies on.
         */
        @Volatile
        private var instance: PresetDao? = null

        @JvmStatic
        fun getInstance(context: Context): PresetDao {
            // Only the first call's context is used; later calls return the existing instance and
            // ignore their context.
            if (instance == null) {
                synchronized(PresetDao::class.java) {
                    // Checked again inside the lock because another thread may have created the
                    // instance between the first check and taking the lock.
                    if (instance == null) {
                        instance = PresetDao(context)
                    }
                }
            }
            return instance!!
        }
    }

    private var dbHelper: PresetDbHelper? = null
    /**
     * Reassigned at the start of every operation and closed in that operation's finally block.
     */
    private var database: SQLiteDatabase? = null
    private val tableName = "Preset"
    private constructor(context: Context) {
        dbHelper = PresetDbHelper(context)
    }

    /**
     * （加锁）清除该设备待同步(isSyncDeviceFileIDFlag=2)点位中已观看点位的观看标志，但排除当前观看的点位
     */
    @Synchronized
    fun clearWatchedFlags(deviceID: String, currWatchedPresetID: Int) {
        var cursor: Cursor? = null
        try {
            database = dbHelper?.writableDatabase
            // An empty deviceID widens the scan to pending rows of every device.
            if (TextUtils.isEmpty(deviceID)) {
                cursor = database?.rawQuery(
                    "select * from " + tableName + " where isSyncDeviceFileIDFlag=?",
                    arrayOf<String>("2")
                )
            } else {
                cursor = database?.rawQuery(
                    "select * from " + tableName + " where isSyncDeviceFileIDFlag=? and deviceID=?",
                    arrayOf<String>("2", deviceID)
                )
            }
            // All rows are copied into a list first, so the loop walks plain objects rather than
            // the cursor while clearWatched updates rows.
            val presetList: List<PresetModel> = cursorToList(cursor)
            // For example, with pending presets 1 and 2 both watched and currWatchedPresetID 2,
            // only preset 1 is cleared. Rows whose isSyncDeviceFileIDFlag is not 2 are never
            // touched.
            for (presetModel in presetList) {
                // 跳过当前看的点位
                if (currWatchedPresetID != presetModel.presetID && presetModel.isWatchedTrue()) {
                    // 清除此点位的观看标志
                    clearWatched(presetModel.deviceID, presetModel.presetID)
                }
            }
        } finally {
            // The cursor is closed before the database it came from.
            cursor?.close()
            database?.close()
        }
    }

    /**
     * （加锁）将Preset中数据删除.
     */
    @Synchronized
    fun deletePreset(
        deviceID: String,
        presetID: Int
    ) {
        try {
            database = dbHelper?.writableDatabase
            // Deletes every row with this deviceID and presetID, so duplicates from repeated
            // inserts go together; no match deletes nothing.
            database?.delete(
                tableName,
                "deviceID=? and presetID=?",
                arrayOf<String>(deviceID, presetID.toString())
            )
        } finally {
            database?.close()
        }
    }

    /**
     * 数据库中是否存在某一条数据.
     */
    fun exists(
        deviceID: String,
        presetID: Int
    ): Boolean {
        // Not synchronized itself, but findPresets is. It returns true when at least one row
        // matches; findPresets never returns null.
        val list: List<PresetModel?>? = findPresets(deviceID, presetID)
        return !(list == null || list.isEmpty())
    }


    /**
     * （加锁）查询Preset表中presetID=指定数据.
     */
    @Synchronized
    fun findPresets(
        deviceID: String,
        presetID: Int
    ): List<PresetModel> {
        var cursor: Cursor? = null
        try {
            database = dbHelper?.writableDatabase
            cursor = database?.rawQuery(
                "select * from " + tableName + " where deviceID=? and presetID=?",
                arrayOf<String>(deviceID, presetID.toString())
            )
            // The list is built before finally runs, so it is complete before the cursor and
            // database close.
            return cursorToList(cursor)
        } finally {
            cursor?.close()
            database?.close()
        }
    }

    /**
     * （加锁）将数据插入到Preset表中.
     */
    @Synchronized
    fun insertPreset(presetModel: PresetModel): Long {
        // There is no existence check: inserting the same deviceID and presetID twice yields two
        // rows, and later updates and deletes match all of them.
        try {
            database = dbHelper?.writableDatabase
            val contentValues = ContentValues()
            contentValues.put("fileID", presetModel.fileID)
            contentValues.put("deviceID", presetModel.deviceID)
            contentValues.put("name", presetModel.name)
            contentValues.put("presetID", presetModel.presetID)
            contentValues.put("focalLength", presetModel.focalLength)
            contentValues.put("isSyncCloud", presetModel.isSyncCloud)
            contentValues.put("isSyncDeviceFileIDFlag", presetModel.isSyncDeviceFileIDFlag)
            contentValues.put("isDeleteCloudImagFlag", presetModel.isDeleteCloudImagFlag)
            contentValues.put("isWatched", presetModel.isWatched)
            contentValues.put("watchPointPollTime", presetModel.watchPointPollTime)
            // insert yields the new row ID, or -1 on failure; 0 is returned only when no database
            // was obtained.
            val result = database?.insert(tableName, null, contentValues) ?: 0L
            // 新增点位后清除该设备其他点位的观看标志（不清除新插入的这个点位）
            clearWatchedFlags(presetModel.deviceID, presetModel.presetID)
            // clearWatchedFlags has already run by this point, reentering this instance's lock.
            // For example, on device A with watched pending preset 1, inserting preset 3 clears
            // preset 1's flag and leaves preset 3 as inserted.
            return result
        } finally {
            database?.close()
        }
    }

    /**
     * （加锁）清除指定点位的观看标志
     */
    @Synchronized
    fun clearWatched(
        deviceID: String,
        presetID: Int
    ) {
        try {
            database = dbHelper?.writableDatabase
            val contentValues = ContentValues()
            // Sets isWatched to 0 on every row matching deviceID and presetID; no match updates
            // nothing.
            contentValues.put("isWatched", 0)
            database?.update(
                tableName,
                contentValues,
                "deviceID=? and presetID=?",
                arrayOf<String>(deviceID, presetID.toString())
            )
        } finally {
            database?.close()
        }
    }

    /**
     * （加锁）更新对应点位的isDeleteCloudImagFlag状态.
     */
    @Synchronized
    fun setDeleteCloudImagFlag(
        deviceID: String,
        presetID: Int,
        status: Int
    ) {
        try {
            database = dbHelper?.writableDatabase
            val contentValues = ContentValues()
            // status is stored as given; findPendingCloudDeletes later selects rows whose value is
            // 2.
            contentValues.put("isDeleteCloudImagFlag", status)
            database?.update(
                tableName,
                contentValues,
                "deviceID=? and presetID=?",
                arrayOf<String>(deviceID, presetID.toString())
            )
        } finally {
            database?.close()
        }
    }

    /**
     * （加锁）更新对应点位的isSyncCloud状态.
     */
    @Synchronized
    fun setSyncCloudFlag(
        deviceID: String,
        presetID: Int,
        status: Int
    ) {
        try {
            database = dbHelper?.writableDatabase
            val contentValues = ContentValues()
            // Rows set to 2 here are the ones findPendingCloudSync returns.
            contentValues.put("isSyncCloud", status)
            database?.update(
                tableName,
                contentValues,
                "deviceID=? and presetID=?",
                arrayOf<String>(deviceID, presetID.toString())
            )
        } finally {
            database?.close()
        }

    }

    /**
     * （加锁）更新对应点位的isSyncDeviceFileIDFlag状态.
     */
    @Synchronized
    fun setSyncDeviceFileId(
        deviceID: String,
        presetID: Int,
        fileID: String,
        status: Int
    ) {
        try {
            database = dbHelper?.writableDatabase
            val contentValues = ContentValues()
            // Both columns go in one update statement, so a row is never left with the new status
            // and the old fileID.
            contentValues.put("isSyncDeviceFileIDFlag", status)
            // 同时更新对应点位的fileID
            contentValues.put("fileID", fileID)
            database?.update(
                tableName,
                contentValues,
                "deviceID=? and presetID=?",
                arrayOf<String>(deviceID, presetID.toString())
            )
        } finally {
            database?.close()
        }
    }

    /**
     * （加锁）查询Preset表中需要删除的数据.
     */
    @Synchronized
    fun findPendingCloudDeletes(): List<PresetModel> {
        var cursor: Cursor? = null
        try {
            database = dbHelper?.writableDatabase
            // Searches every device, since there is no deviceID filter here.
            cursor = database?.rawQuery(
                "select * from " + tableName + " where isDeleteCloudImagFlag=?",
                arrayOf<String>("2")
            )
            return cursorToList(cursor)
        } finally {
            cursor?.close()
            database?.close()
        }
    }

    /**
     * （加锁）查询Preset表中所有待同步的数据.
     */
    @Synchronized
    fun findPendingDeviceSync(deviceID: String?): List<PresetModel> {
        var cursor: Cursor? = null
        try {
            database = dbHelper?.writableDatabase
            // deviceID may be null, and TextUtils.isEmpty treats null like an empty string, so
            // both cases select across all devices.
            if (TextUtils.isEmpty(deviceID)) {
                cursor = database?.rawQuery(
                    "select * from " + tableName + " where isSyncDeviceFileIDFlag=?",
                    arrayOf<String>("2")
                )
            } else {
                cursor = database?.rawQuery(
                    "select * from " + tableName + " where isSyncDeviceFileIDFlag=? and deviceID=?",
                    arrayOf<String?>("2", deviceID)
                )
            }
            return cursorToList(cursor)
        } finally {
            cursor?.close()
            database?.close()
        }
    }

    /**
     * （加锁）查询Preset表中所有待同步的数据.
     */
    @Synchronized
    fun findPendingCloudSync(deviceID: String): List<PresetModel> {
        var cursor: Cursor? = null
        try {
            database = dbHelper?.writableDatabase
            // Uses the same device filtering as findPendingDeviceSync, but on the isSyncCloud
            // column.
            if (TextUtils.isEmpty(deviceID)) {
                cursor = database?.rawQuery(
                    "select * from " + tableName + " where isSyncCloud=?",
                    arrayOf<String>("2")
                )
            } else {
                cursor = database?.rawQuery(
                    "select * from " + tableName + " where isSyncCloud=? and deviceID=?",
                    arrayOf<String>("2", deviceID)
                )
            }
            return cursorToList(cursor)
        } finally {
            cursor?.close()
            database?.close()
        }
    }

    /**
     * A null cursor, such as when no database was obtained, gives an empty list.
     */
    private fun cursorToList(cursor: Cursor?): List<PresetModel> {
        val presetList: MutableList<PresetModel> = ArrayList<PresetModel>()
        if (cursor == null) return presetList
        // moveToNext starts before the first row, so each row is read once, including the first;
        // the caller closes the cursor afterwards.
        while (cursor.moveToNext()) {
            val presetModel = PresetModel()
            // Columns are looked up by name on each row, so column order in select * does not
            // matter; the table's id column is never read.
            presetModel.presetID = cursor.getInt(cursor.getColumnIndex("presetID"))
            presetModel.deviceID = cursor.getString(cursor.getColumnIndex("deviceID"))
            presetModel.fileID = cursor.getString(cursor.getColumnIndex("fileID"))
            presetModel.focalLength = cursor.getString(cursor.getColumnIndex("focalLength"))
            presetModel.isDeleteCloudImagFlag = cursor.getInt(cursor.getColumnIndex("isDeleteCloudImagFlag"))
            presetModel.isSyncCloud = cursor.getInt(cursor.getColumnIndex("isSyncCloud"))
            presetModel.isSyncDeviceFileIDFlag = cursor.getInt(cursor.getColumnIndex("isSyncDeviceFileIDFlag"))
            presetModel.name = cursor.getString(cursor.getColumnIndex("name"))
            presetModel.isWatched = cursor.getInt(cursor.getColumnIndex("isWatched"))
            presetModel.watchPointPollTime = cursor.getInt(cursor.getColumnIndex("watchPointPollTime"))
            presetList.add(presetModel)
        }
        return presetList
    }
}
