/*
 * Hands out media services: image, record, message and sound are looked up by device id, while
 * getStream takes no argument and returns a stream service not tied to a device.
 */
package sdk;

import com.evlevio.smarthome.viewer.api.IZJViewerImage;
import com.evlevio.smarthome.viewer.api.IZJViewerMessage;
import com.evlevio.smarthome.viewer.api.IZJViewerRecord;
import com.evlevio.smarthome.viewer.api.IZJViewerSound;
import com.evlevio.smarthome.viewer.api.IZJViewerStream;

/**
 * Images, records, events, sounds and streams.
 */
public interface MediaFacade {
    IZJViewerImage getImage(String deviceId);
    IZJViewerRecord getRecord(String deviceId);
    IZJViewerMessage getMessage(String deviceId);
    IZJViewerSound getSound(String deviceId);
    IZJViewerStream getStream();
}
