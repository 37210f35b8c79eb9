// Stands in for the camera SDK's OSTypeEnum, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum OSTypeEnum {
    ANDROID(1);

    private final int value;

    OSTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
