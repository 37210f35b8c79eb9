// Stands in for the camera SDK's DeviceCfgItemEnum, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum DeviceCfgItemEnum {
    DEVICE(1),
    IN_IOT(2),
    IOT_HUB(3),
    CAMERA(4),
    TIME_POLICY(5),
    ALARM_POLICY(6),
    AI(7);

    private final int value;

    DeviceCfgItemEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static DeviceCfgItemEnum valueOfInt(int value) {
        for (DeviceCfgItemEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
