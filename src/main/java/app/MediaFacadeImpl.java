/*
 * Supplies media APIs for MediaFacade. Image and message come from a new ViewerDeviceImpl for the
 * device, and sound comes from a new ZJViewerSoundImpl. getRecord and getStream return anonymous
 * implementations that declare no members.
 */
package app;

import com.evlevio.smarthome.viewer.api.IZJViewerImage;
import com.evlevio.smarthome.viewer.api.IZJViewerMessage;
import com.evlevio.smarthome.viewer.api.IZJViewerRecord;
import com.evlevio.smarthome.viewer.api.IZJViewerSound;
import com.evlevio.smarthome.viewer.api.IZJViewerStream;
import com.evlevio.smarthome.viewer.api.sound.ZJViewerSoundImpl;
import com.evlevio.smarthome.viewer.business.impl.ViewerDeviceImpl;

import sdk.MediaFacade;

public class MediaFacadeImpl implements MediaFacade {
    @Override
    public IZJViewerImage getImage(String deviceId) {
        return new ViewerDeviceImpl(deviceId);
    }

    @Override
    public IZJViewerRecord getRecord(String deviceId) {
        return new IZJViewerRecord() {
        };
    }

    @Override
    public IZJViewerMessage getMessage(String deviceId) {
        return new ViewerDeviceImpl(deviceId);
    }

    @Override
    public IZJViewerSound getSound(String deviceId) {
        // Each call creates a new sound object for the id, so nothing is shared between calls.
        return new ZJViewerSoundImpl(deviceId);
    }

    @Override
    public IZJViewerStream getStream() {
        return new IZJViewerStream() {
        };
    }
}
