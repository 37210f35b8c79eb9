// Stands in for the camera SDK's IOwnerCfgUpdateListener, which can't be had.
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.UserCfgItemEnum;

public interface IOwnerCfgUpdateListener {
    void onOwnerCfgUpdate(UserCfgItemEnum item);
}
