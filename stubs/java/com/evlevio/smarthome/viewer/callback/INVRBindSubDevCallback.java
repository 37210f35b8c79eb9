// Stands in for the camera SDK's INVRBindSubDevCallback, which can't be had.
package com.evlevio.smarthome.viewer.callback;

public interface INVRBindSubDevCallback {
}
