// Stands in for the camera SDK's DeviceStatusEnum, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum DeviceStatusEnum {
    ONLINE(1),
    OFFLINE(2),
    CANUSE(3),
    SLEEP(4),
    SIM_LIMIT(5);

    private final int value;

    DeviceStatusEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static DeviceStatusEnum valueOfInt(int value) {
        for (DeviceStatusEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
