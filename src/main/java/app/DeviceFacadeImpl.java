/*
 * Hands out the SDK's per-device API objects for DeviceFacade. Each call builds a new instance for
 * the given id: ViewerDeviceImpl serves the device, policy, IoT and OTA views, and NvrDeviceImpl
 * serves the NVR one. Nothing is cached, so two calls with the same id give two objects.
 */
package app;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.IZJViewerNVRDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerOta;
import com.evlevio.smarthome.viewer.api.IZJViewerPolicy;
import com.evlevio.smarthome.viewer.business.impl.ViewerDeviceImpl;

import sdk.DeviceFacade;

public class DeviceFacadeImpl implements DeviceFacade {
    @Override
    public IZJViewerDevice getDevice(String deviceId) {
        return new ViewerDeviceImpl(deviceId);
    }

    @Override
    public IZJViewerPolicy getPolicy(String deviceId) {
        return new ViewerDeviceImpl(deviceId);
    }

    @Override
    public IZJViewerNVRDevice getNVRDevice(String deviceId) {
        return new NvrDeviceImpl(deviceId);
    }

    @Override
    public IZJViewerIoT getIoT(String deviceId) {
        return new ViewerDeviceImpl(deviceId);
    }

    @Override
    public IZJViewerOta getOta(String deviceId) {
        return new ViewerDeviceImpl(deviceId);
    }
}
