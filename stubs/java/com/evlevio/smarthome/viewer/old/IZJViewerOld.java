// Stands in for the camera SDK's IZJViewerOld, which can't be had.
package com.evlevio.smarthome.viewer.old;

public interface IZJViewerOld {
    boolean isOldDevice(String deviceId);
}
