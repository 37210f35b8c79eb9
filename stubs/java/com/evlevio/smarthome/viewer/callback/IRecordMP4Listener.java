// Stands in for the camera SDK's IRecordMP4Listener, which can't be had.
package com.evlevio.smarthome.viewer.callback;

public interface IRecordMP4Listener {
}
