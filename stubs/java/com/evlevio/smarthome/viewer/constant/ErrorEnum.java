// Stands in for the camera SDK's ErrorEnum, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum ErrorEnum {
    UTOKEN_NOT_EXIST(1001),
    DEVICE_IS_IN_GROUP(2001),
    ERR_SPEAK_LIMIT(3001);

    private final int value;

    ErrorEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
