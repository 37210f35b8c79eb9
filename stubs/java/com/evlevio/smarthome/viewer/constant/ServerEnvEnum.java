// Stands in for the camera SDK's ServerEnvEnum, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum ServerEnvEnum {
    RELEASE(0),
    TEST(1);

    private final int value;

    ServerEnvEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
