// Stands in for the camera SDK's PushPlatformEnum, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum PushPlatformEnum {
    HUAWEI(1),
    OPPO(3);

    private final int value;

    PushPlatformEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
