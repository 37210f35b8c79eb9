// Stands in for the camera SDK's I4GNoticeType, which can't be had.
package com.evlevio.smarthome.viewer.constant;

public enum I4GNoticeType {
    FLOW_LIMIT(0);

    private final int value;

    I4GNoticeType(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static I4GNoticeType valueOfInt(int value) {
        for (I4GNoticeType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
