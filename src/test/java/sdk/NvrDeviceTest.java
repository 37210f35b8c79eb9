/*
 * Drives an NVR through finding its cameras, binding one to a channel and unbinding it. The test
 * calls start itself, since there is no @Before, and tearDown stops the SDK. Neither search nor
 * bind is given a callback, so their effect is observed by polling the NVR's sub-device list.
 */
package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static sdk.SdkTestSupport.NVR;
import static sdk.SdkTestSupport.await;

import android.app.Application;

import com.evlevio.smarthome.viewer.api.IZJViewerNVRDevice;
import com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean;
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.ViewerSdk;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NvrDeviceTest {
    /**
     * Returns the first sub-device on the given channel, or null. It is used to wait for the
     * binding and to prove the unbinding.
     */
    private static NvrSubDevInfoBean onChannel(IZJViewerNVRDevice nvr, int channel) {
        for (NvrSubDevInfoBean subDevice : nvr.getSubDeviceInfos()) {
            if (subDevice.getChannelID() == channel) return subDevice;
        }
        return null;
    }

    @After
    public void tearDown() {
        SdkTestSupport.stop();
    }

    @Test
    public void camerasTheRecorderFindsAreBoundToChannelsAndUnbound() {
        SdkTestSupport.start();
        IZJViewerNVRDevice nvr = ViewerSdk.getInstance().getNVRDevice(NVR);
        nvr.searchNVRSubDevice(5, null);
        // With a null callback, the only sign that the search finished is the sub-device list
        // reaching three entries.
        await(() -> nvr.getSubDeviceInfos().size() == 3);

        List<NvrChannelPairBean> pairs = new ArrayList<>();
        // The pair is added without setting any of its fields, yet channel 2 is then expected to
        // hold IPC-0002.
        pairs.add(new NvrChannelPairBean());
        nvr.bindNVRChannels(pairs, null);
        await(() -> onChannel(nvr, 2) != null);
        assertEquals("IPC-0002", onChannel(nvr, 2).getSubDevID());

        SdkTestSupport.Result unbound = new SdkTestSupport.Result();
        nvr.unbindNVRChannels(2, unbound);
        assertEquals(0, unbound.await());
        // Read right after the unbind callback, with no further wait, so the removal must already
        // be visible by the time onSuccess fires.
        assertNull(onChannel(nvr, 2));
    }
}
