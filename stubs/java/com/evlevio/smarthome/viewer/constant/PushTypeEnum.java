// Stands in for the camera SDK's PushTypeEnum, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum PushTypeEnum {
    CLOSE(0),
    PUSH_TXT(7);

    private final int value;

    PushTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
