// Stands in for the camera SDK's ICurNetWorkCallback, which can't be had.
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.NetworkBean;

public interface ICurNetWorkCallback {
    void onSuccess(NetworkBean network);
    void onError(int errorCode);
}
