// Stands in for the camera SDK's InversionTypeEnum, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum InversionTypeEnum {
    MIRROR_ENABLE(1),
    VERTICAL_UP(2),
    VERTICAL_DOWN(4);

    private final int value;

    InversionTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
