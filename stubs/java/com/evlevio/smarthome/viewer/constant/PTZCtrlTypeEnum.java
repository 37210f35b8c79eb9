// Stands in for the camera SDK's PTZCtrlTypeEnum, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum PTZCtrlTypeEnum {
    UNKNOWN(0),
    UP(1),
    DOWN(2),
    LEFT(3),
    RIGHT(4);

    private final int value;

    PTZCtrlTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
