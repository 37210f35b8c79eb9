// Stands in for the camera SDK's PictureTypeEnum, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum PictureTypeEnum {
    NORMAL(0);

    private final int value;

    PictureTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
