// Stands in for the camera SDK's SubDeviceProtoEnum, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum SubDeviceProtoEnum {
    UNKNOWN(0);

    private final int value;

    SubDeviceProtoEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static SubDeviceProtoEnum valueOfInt(int value) {
        for (SubDeviceProtoEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
