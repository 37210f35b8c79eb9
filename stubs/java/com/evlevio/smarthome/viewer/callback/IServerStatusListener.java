// Stands in for the camera SDK's IServerStatusListener, which can't be had.
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.ServerStatusEnum;

public interface IServerStatusListener {
    void onServerStatusChange(ServerStatusEnum status, int error);
}
