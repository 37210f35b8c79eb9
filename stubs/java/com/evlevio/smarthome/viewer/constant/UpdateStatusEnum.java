// Stands in for the camera SDK's UpdateStatusEnum, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum UpdateStatusEnum {
    DOWNLOADING(1),
    DOWNLOAD_FAILED(2),
    UPGRADING(3),
    UPGRADE_FAILED(4),
    UPGRADE_SUCCESS(5);

    private final int value;

    UpdateStatusEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static UpdateStatusEnum valueOfInt(int value) {
        for (UpdateStatusEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
