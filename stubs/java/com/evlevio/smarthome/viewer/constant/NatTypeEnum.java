// Stands in for the camera SDK's NatTypeEnum, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum NatTypeEnum {
    UNKNOWN(0);

    private final int value;

    NatTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static NatTypeEnum valueOfInt(int value) {
        for (NatTypeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
