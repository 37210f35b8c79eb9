// Stands in for the camera SDK's IUserCfgUpdateListener, which can't be had.
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.UserCfgItemEnum;

public interface IUserCfgUpdateListener {
    void onUserCfgUpdate(String userId, UserCfgItemEnum item);
}
