// Stands in for the camera SDK's IZJViewerStream, which can't be had.
package com.evlevio.smarthome.viewer.api;

public interface IZJViewerStream {
}
