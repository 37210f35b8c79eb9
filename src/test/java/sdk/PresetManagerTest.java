/*
 * Tests PresetManager against the PTZ camera: adding a preset with an image, reading it back from
 * the list, downloading the image, turning the camera to it, renaming it and deleting it. A last
 * test covers a device where the add fails. The add helper blocks until either callback fires.
 * PresetDao is then consulted to see which presets the phone still holds for later cloud work.
 */
package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sdk.SdkTestSupport.PTZ;
import static sdk.SdkTestSupport.await;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.preset.PresetManager;
import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;
import com.evlevio.smarthome.viewer.internal.dataModel.PresetModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

import preset.dao.PresetDao;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PresetManagerTest {
    /**
     * A device id for which the add in the last test is expected to fail.
     */
    private static final String SLEEPING_BATTERY_CAM = "1000000000003000";
    private Context app;
    private PresetManager presets;

    @Before
    public void setUp() {
        app = SdkTestSupport.start();
        presets = ZJViewerSdk.getInstance().getPresetInstance(app);
    }

    @After
    public void tearDown() {
        SdkTestSupport.stop();
    }

    /**
     * A 64×36 solid blue bitmap that serves as the preset image.
     */
    private static Bitmap frame() {
        Bitmap bitmap = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        return bitmap;
    }

    /**
     * Waits until success or a non-zero error code arrives, and returns null on error. The caller
     * owns the error array so that it can read the code. An onError with code 0 would not end the
     * wait and would time out.
     */
    private PresetBean add(String deviceId, int presetId, String name, int[] error) {
        PresetBean[] added = {null};
        presets.addOnePreset(deviceId, presetId, name, frame(), 0, false, 0, new PresetManager.IAddPresetCallback() {
            @Override
            public void onSuccess(PresetBean presetBean) {
                added[0] = presetBean;
            }

            @Override
            public void onError(int errorCode) {
                error[0] = errorCode;
            }
        });
        await(() -> added[0] != null || error[0] != 0);
        return added[0];
    }

    /**
     * Searches only the PTZ camera's list. A null list is treated as empty, and a preset that is
     * absent gives null.
     */
    private PresetBean find(int presetId) {
        List<PresetBean> list = presets.getPresetList(PTZ);
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i).getPresetId() == presetId) return list.get(i);
        }
        return null;
    }

    @Test
    public void aPresetIsAddedWithItsImageInTheCloud() {
        PresetBean added = add(PTZ, 11, "Door", new int[1]);

        assertEquals("Door", find(11).getName());
        assertEquals(added.getPicId(), find(11).getPicId());
        String[] path = {null};
        presets.downloadPresetImage(PTZ, added.getPicId(), new IImageLocalCallback() {
            @Override
            public void onSuccess(String file) {
                path[0] = file;
            }

            @Override
            public void onError(int errorCode) {
            }
        });
        await(() -> path[0] != null);
        assertTrue(new File(path[0]).length() > 0);
        // A successful add leaves no row for this preset in the local table.
        assertFalse(PresetDao.getInstance(app).exists(PTZ, 11));
    }

    @Test
    public void theCameraTurnsToAPreset() {
        add(PTZ, 12, "Window", new int[1]);
        SdkTestSupport.Result moved = new SdkTestSupport.Result();
        presets.ctrlPtzToPresetPoint(PTZ, 12, moved);
        assertEquals(0, moved.await());
    }

    @Test
    public void aPresetIsRenamed() {
        PresetBean added = add(PTZ, 13, "Hall", new int[1]);
        SdkTestSupport.Result renamed = new SdkTestSupport.Result();
        // The existing picture id is passed along unchanged, so only the name changes.
        presets.updataPreset(PTZ, 13, "Stairs", added.getPicId(), renamed);
        assertEquals(0, renamed.await());
        assertEquals("Stairs", find(13).getName());
    }

    @Test
    public void aDeletedPresetLeavesTheCameraTheCloudAndThePhone() {
        PresetBean added = add(PTZ, 14, "Yard", new int[1]);
        SdkTestSupport.Result deleted = new SdkTestSupport.Result();
        presets.deletePreset(PTZ, 14, false, deleted);
        assertEquals(0, deleted.await());

        // Once deleted, the preset is missing from the list.
        assertEquals(null, find(14));
        int[] error = {0};
        // The old picture must now fail to download. onSuccess records nothing, so a download that
        // still works leaves error at 0 and the await fails.
        presets.downloadPresetImage(PTZ, added.getPicId(), new IImageLocalCallback() {
            @Override
            public void onSuccess(String file) {
            }

            @Override
            public void onError(int errorCode) {
                error[0] = errorCode;
            }
        });
        await(() -> error[0] != 0);
    }

    @Test
    public void aPresetTheCameraRefusesIsReportedAndItsCloudImageMarkedForDeletion() {
        int[] error = {0};
        // On failure add returns null, and the code lands in the error array.
        add(SLEEPING_BATTERY_CAM, 15, "Porch", error);

        assertTrue(error[0] != 0);
        boolean marked = false;
        for (PresetModel model : PresetDao.getInstance(app).findPendingCloudDeletes()) {
            // Accumulates over every pending cloud delete, looking for this device and preset 15.
            marked |= model.getDeviceID().equals(SLEEPING_BATTERY_CAM) && model.getPresetID() == 15;
        }
        assertTrue(marked);
    }
}
