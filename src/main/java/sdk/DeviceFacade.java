/*
 * Declares per-device lookups: each of the five getters takes a device id and returns one SDK
 * service for that device (device, policy, NVR, IoT or OTA).
 */
package sdk;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.IZJViewerNVRDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerOta;
import com.evlevio.smarthome.viewer.api.IZJViewerPolicy;

/**
 * Per-device parts of the SDK.
 */
public interface DeviceFacade {
    IZJViewerDevice getDevice(String deviceId);
    IZJViewerPolicy getPolicy(String deviceId);
    IZJViewerNVRDevice getNVRDevice(String deviceId);
    IZJViewerIoT getIoT(String deviceId);
    IZJViewerOta getOta(String deviceId);
}
