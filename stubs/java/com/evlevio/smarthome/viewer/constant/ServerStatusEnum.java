// Stands in for the camera SDK's ServerStatusEnum, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum ServerStatusEnum {
    SUCCESS(0),
    FAILED(1);

    private final int value;

    ServerStatusEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static ServerStatusEnum valueOfInt(int value) {
        for (ServerStatusEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
