/*
 * Checks that a preset added while the manager is in AP connect mode reaches the cloud once the
 * SDK is started. The preset is added before SdkTestSupport.start has initialised the SDK. The
 * test then switches back to WIFI, signs in, and calls start. It waits for the local row to
 * disappear, then reads the preset back from the device's cloud preset list.
 */
package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static sdk.SdkTestSupport.PTZ;
import static sdk.SdkTestSupport.await;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.preset.PresetManager;
import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.evlevio.smarthome.viewer.callback.ILoginCallback;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import preset.dao.PresetDao;

/**
 * The sync runs once per process, when the SDK starts: this class needs a JVM of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PresetResyncTest {
    @After
    public void tearDown() {
        SdkTestSupport.stop();
    }

    @Test
    public void aPresetAddedOverTheCameraHotspotReachesTheCloudWhenTheSdkStarts() {
        Context app = RuntimeEnvironment.getApplication();
        PresetManager presets = ZJViewerSdk.getInstance().getPresetInstance(app);
        // In AP mode, the add is expected to succeed without the SDK having been initialised.
        presets.setConnectMode(NetWorkTypeEnum.AP);
        boolean[] added = {false};
        presets.addOnePreset(PTZ, 21, "Gate", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), 0, false, 0,
                new PresetManager.IAddPresetCallback() {
                    @Override
                    public void onSuccess(PresetBean presetBean) {
                        added[0] = true;
                    }

                    @Override
                    public void onError(int errorCode) {
                    }
                });
        await(() -> added[0]);
        presets.setConnectMode(NetWorkTypeEnum.WIFI);
        boolean[] signedIn = {false};
        ZJViewerSdk.getInstance().getUserInstance().loginByEmail("demo@example.com", "123456", new ILoginCallback() {
            @Override
            public void onSuccess(String userId) {
                signedIn[0] = true;
            }

            @Override
            public void onError(int errorCode) {
            }
        });
        // The sign-in happens before start, which then initialises the SDK and signs in once more.
        await(() -> signedIn[0]);

        SdkTestSupport.start();

        // The local row disappearing is the only sign that the sync has finished.
        await(() -> !PresetDao.getInstance(app).exists(PTZ, 21));
        PresetBean synced = null;
        for (PresetBean preset : ZJViewerSdk.getInstance().newDeviceInstance(PTZ).getPresetInfo().getPresetList()) {
            // If no preset with id 21 is listed, synced stays null and the assertions throw
            // NullPointerException.
            if (preset.getPresetId() == 21) synced = preset;
        }
        // The test expects the cloud upload to give the preset a picture id other than "21", which
        // is its preset id as a string.
        assertNotEquals("21", synced.getPicId());
        assertEquals("Gate", synced.getName());
    }
}
