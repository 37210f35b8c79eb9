// Stands in for the camera SDK's INVRSubDevStatusChangedListener, which can't be had.
package com.evlevio.smarthome.viewer.callback;

public interface INVRSubDevStatusChangedListener {
}
