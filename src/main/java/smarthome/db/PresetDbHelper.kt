/*
 * Opens and maintains the SQLite file holding the Preset table at schema version 2. A fresh
 * install creates the full table, while a version 1 database gets the two later columns added in
 * place.
 */
package smarthome.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class PresetDbHelper(context: Context) :
    SQLiteOpenHelper(context, "ZJSmartHome.db", null, 2) {
    companion object {
        fun createHelper(context: Context) {
            PresetDbHelper(context)
        }
    }

    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL(PresetSql.CREATE_PRESET_TABLE)
    }

    /**
     * Only version 1 is handled, which with version 2 current is the sole upgrade step.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        if (oldVersion == 1) {
            // 从版本 1 升级：添加 isWatched 与 watchPointPollTime 字段
            db?.execSQL(PresetSql.ADD_IS_WATCHED_COLUMN)
            db?.execSQL(PresetSql.ADD_WATCH_POINT_POLL_TIME_COLUMN)
        }
    }
}
