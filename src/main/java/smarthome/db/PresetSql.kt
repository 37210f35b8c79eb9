/*
 * Keeps the Preset table's SQL as constants in a named companion of an interface, used by
 * PresetDbHelper for both creation and the version 1 upgrade.
 */
package smarthome.db

interface PresetSql {
    companion object PresetSqlHolder {
        /**
         * Already includes isWatched and watchPointPollTime, so new databases never need the ALTER
         * statements below.
         */
        const val CREATE_PRESET_TABLE = "CREATE TABLE Preset(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "fileID TEXT,deviceID TEXT,name TEXT,presetID INTEGER,focalLength TEXT,isSyncCloud INTEGER," +
                "isSyncDeviceFileIDFlag INTEGER,isDeleteCloudImagFlag INTEGER,isWatched INTEGER," +
                "watchPointPollTime INTEGER);"

        // 用于数据库升级：添加新字段
        const val ADD_IS_WATCHED_COLUMN = "ALTER TABLE Preset ADD COLUMN isWatched INTEGER;"
        /**
         * Added without a default, so rows that existed before the upgrade hold NULL in this
         * column.
         */
        const val ADD_WATCH_POINT_POLL_TIME_COLUMN = "ALTER TABLE Preset ADD COLUMN watchPointPollTime INTEGER;"
    }
}
