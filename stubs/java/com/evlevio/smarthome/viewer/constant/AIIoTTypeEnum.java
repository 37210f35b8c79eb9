// Stands in for the camera SDK's AIIoTTypeEnum, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum AIIoTTypeEnum {
    MOTION(1000),
    INNER_LAMP(1001),
    ALARM_LAMP(1002),
    BUZZER(1003),
    RECORD(1004),
    SNAP_SHORT(1005),
    PTZ(1006),
    EVENT(1007),
    INNER_STATE_LAMP(1008),
    CLOUD_RECORD(1009),
    CLOUD_SNAP(1010),
    PTZ_CRUISE_CAPTURE(1011),
    PTZ_CRUISE_GARRISON(1012);

    private final int value;

    AIIoTTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static AIIoTTypeEnum valueOfInt(int value) {
        for (AIIoTTypeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
