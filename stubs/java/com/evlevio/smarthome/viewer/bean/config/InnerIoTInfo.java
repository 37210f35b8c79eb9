// Stands in for the camera SDK's InnerIoTInfo, which can't be had.
package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import java.util.List;

public class InnerIoTInfo {
    private List<InnerIoTBean> ioTList;

    public InnerIoTInfo() {
    }

    public List<InnerIoTBean> getIoTList() {
        return ioTList;
    }

    public void setIoTList(List<InnerIoTBean> ioTList) {
        this.ioTList = ioTList;
    }

    private boolean has(AIIoTTypeEnum type) {
        if (ioTList != null) {
            for (InnerIoTBean bean : ioTList) {
                if (bean.getIoTType() == type) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isSupportBuzzer() {
        return has(AIIoTTypeEnum.BUZZER);
    }

    public boolean isSupportRecord() {
        return has(AIIoTTypeEnum.RECORD);
    }

    public boolean isSupportSnapJpg() {
        return has(AIIoTTypeEnum.SNAP_SHORT);
    }

    public boolean isSupportEvent() {
        return has(AIIoTTypeEnum.EVENT);
    }

    public boolean isSupportPtz() {
        return has(AIIoTTypeEnum.PTZ);
    }

    public boolean isSupportStatusLamp() {
        return has(AIIoTTypeEnum.INNER_STATE_LAMP);
    }

    public boolean isSupportWhiteLamp() {
        return has(AIIoTTypeEnum.INNER_LAMP);
    }
}
