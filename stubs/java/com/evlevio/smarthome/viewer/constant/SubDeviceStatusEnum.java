// Stands in for the camera SDK's SubDeviceStatusEnum, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum SubDeviceStatusEnum {
    UNKNOWN(0);

    private final int value;

    SubDeviceStatusEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static SubDeviceStatusEnum valueOfInt(int value) {
        for (SubDeviceStatusEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
