// Stands in for the camera SDK's ITask, which can't be had.
package com.evlevio.smarthome.viewer.api;

public interface ITask {
    void cancelRequest();
}
