// Stands in for the camera SDK's MotionEventIDEnum, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum MotionEventIDEnum {
    MOTION_EVENT_FENCE_IN(100003),
    MOTION_EVENT_FENCE_OUT(100004);

    private final int value;

    MotionEventIDEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
