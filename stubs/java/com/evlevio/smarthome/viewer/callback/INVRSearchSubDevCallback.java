// Stands in for the camera SDK's INVRSearchSubDevCallback, which can't be had.
package com.evlevio.smarthome.viewer.callback;

public interface INVRSearchSubDevCallback {
}
