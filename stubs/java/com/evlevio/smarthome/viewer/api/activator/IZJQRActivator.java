// Stands in for the camera SDK's IZJQRActivator, which can't be had.
package com.evlevio.smarthome.viewer.api.activator;

public interface IZJQRActivator {
    void createQRCode();
    void startConfig();
    void stopConfig();
}
