/*
 * Tests the preset store directly on SQLite without starting the SDK. It covers insert, query,
 * update and delete through PresetDao, the rule that one device keeps a single watched preset, and
 * PresetDbHelper's upgrade from schema version 1. Device ids get a System.nanoTime suffix, so rows
 * left in the shared database by other tests never match.
 */
package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evlevio.smarthome.viewer.internal.dataModel.PresetModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import preset.dao.PresetDao;
import smarthome.db.PresetDbHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PresetDbTest {
    /**
     * Builds a complete row. Both sync flags are set to 2, and with those values the test below
     * expects the row among the pending cloud syncs and pending device syncs.
     */
    private static PresetModel preset(String deviceId, int presetId, int watched) {
        PresetModel model = new PresetModel();
        model.setDeviceID(deviceId);
        model.setPresetID(presetId);
        model.setName("Door " + presetId);
        model.setFileID(String.valueOf(presetId));
        model.setFocalLength("1.5");
        model.setSyncCloud(2);
        model.setSyncDeviceFileIDFlag(2);
        model.setWatched(watched);
        model.setWatchPointPollTime(30);
        return model;
    }

    @Test
    public void presetsAreKeptInSqliteUntilDeleted() {
        PresetDao dao = PresetDao.getInstance(RuntimeEnvironment.getApplication());
        String deviceId = "db-" + System.nanoTime();
        dao.insertPreset(preset(deviceId, 3, 1));

        List<PresetModel> pending = dao.findPendingCloudSync(deviceId);
        assertEquals(1, pending.size());
        assertEquals("Door 3", pending.get(0).getName());
        assertEquals("1.5", pending.get(0).getFocalLength());
        assertEquals(30, pending.get(0).getWatchPointPollTime());

        // Stores file id F77 for preset 3 with flag 2, and the row is still reported as awaiting
        // device sync.
        dao.setSyncDeviceFileId(deviceId, 3, "F77", 2);
        assertEquals("F77", dao.findPendingDeviceSync(deviceId).get(0).getFileID());

        dao.deletePreset(deviceId, 3);
        // Deleting by device id and preset id removes the row entirely, so exists turns false.
        assertFalse(dao.exists(deviceId, 3));
    }

    @Test
    public void addingAPresetClearsTheOtherWatchedPresetsOfItsDevice() {
        PresetDao dao = PresetDao.getInstance(RuntimeEnvironment.getApplication());
        String deviceId = "watch-" + System.nanoTime();
        dao.insertPreset(preset(deviceId, 1, 1));
        // Both presets are inserted as watched. Afterwards only preset 2, the last inserted, still
        // reads as watched.
        dao.insertPreset(preset(deviceId, 2, 1));

        assertFalse(dao.findPresets(deviceId, 1).get(0).isWatchedTrue());
        assertTrue(dao.findPresets(deviceId, 2).get(0).isWatchedTrue());
    }

    @Test
    public void aVersion1DatabaseGainsTheWatchColumns() {
        Context app = RuntimeEnvironment.getApplication();
        // The database is dropped and rebuilt with the old Preset table, which has no isWatched or
        // watchPointPollTime column.
        app.deleteDatabase("ZJSmartHome.db");
        SQLiteDatabase old = app.openOrCreateDatabase("ZJSmartHome.db", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE Preset(id INTEGER PRIMARY KEY AUTOINCREMENT,fileID TEXT,deviceID TEXT,name TEXT,"
                + "presetID INTEGER,focalLength TEXT,isSyncCloud INTEGER,isSyncDeviceFileIDFlag INTEGER,isDeleteCloudImagFlag INTEGER);");
        // Marks the file as version 1, so PresetDbHelper upgrades the existing table instead of
        // creating a new one.
        old.setVersion(1);
        // Closed so that the helper opens its own connection.
        old.close();

        SQLiteDatabase upgraded = new PresetDbHelper(app).getWritableDatabase();
        // This insert names the two new columns, so it throws SQLException unless the upgrade
        // added them.
        upgraded.execSQL("INSERT INTO Preset(deviceID, presetID, isWatched, watchPointPollTime) VALUES ('old', 1, 1, 60)");
        assertEquals(2, upgraded.getVersion());
        upgraded.close();
    }
}
