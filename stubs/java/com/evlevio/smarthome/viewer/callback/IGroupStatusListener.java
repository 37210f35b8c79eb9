// Stands in for the camera SDK's IGroupStatusListener, which can't be had.
package com.evlevio.smarthome.viewer.callback;

public interface IGroupStatusListener {
    void onGroupStatusChange();
}
