// Stands in for the camera SDK's AudioEncTypeEnum, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum AudioEncTypeEnum {
    PCM16(0),
    G711A(1),
    G711U(2);

    private final int value;

    AudioEncTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
