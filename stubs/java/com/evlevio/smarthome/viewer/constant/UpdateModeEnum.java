// Stands in for the camera SDK's UpdateModeEnum, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum UpdateModeEnum {
    NO_UPDATE(0),
    NEED_UPDATE(1);

    private final int value;

    UpdateModeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
