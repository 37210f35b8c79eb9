// Stands in for the camera SDK's IZJViewerRecord, which can't be had.
package com.evlevio.smarthome.viewer.api;

public interface IZJViewerRecord {
}
