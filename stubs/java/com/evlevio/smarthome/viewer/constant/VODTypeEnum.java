// Stands in for the camera SDK's VODTypeEnum, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum VODTypeEnum {
    CREATE(0);

    private final int value;

    VODTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
