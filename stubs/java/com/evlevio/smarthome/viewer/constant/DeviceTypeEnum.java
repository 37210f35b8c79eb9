// Stands in for the camera SDK's DeviceTypeEnum, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum DeviceTypeEnum {
    CAMERA(0),
    SOLAR_PANEL(1);

    private final int value;

    DeviceTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static DeviceTypeEnum valueOfInt(int value) {
        for (DeviceTypeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
