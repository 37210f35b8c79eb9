// Stands in for the camera SDK's DefaultPolicyIDEnum, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum DefaultPolicyIDEnum {
    MOTION_ALARM(100001),
    TIME_RECORD_1(100101),
    TIME_RECORD_2(100102),
    TIME_INTELLIGENT_CRUISE(100601);

    private final int value;

    DefaultPolicyIDEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
