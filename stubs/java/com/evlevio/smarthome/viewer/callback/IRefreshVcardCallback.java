// Stands in for the camera SDK's IRefreshVcardCallback, which can't be had.
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;

public interface IRefreshVcardCallback {
    void onGetUserVcardInfo(UserVCardBean vCard);
    void onError(int errorCode);
}
