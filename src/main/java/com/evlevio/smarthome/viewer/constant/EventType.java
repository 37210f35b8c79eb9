/*
 * Maps event kinds to integer codes, most of them distinct powers of two, and turns a raw code
 * back into its constant, with UNKNOWN as the fallback for codes that match nothing.
 */
package com.evlevio.smarthome.viewer.constant;

public enum EventType {
    UNKNOWN(0),
    MOTION(1),
    DEVICE_ONLINE(2),
    DEVICE_OFFLINE(0x4),
    HUMAN_ALARM(0x8),
    DOOR_ALARM(0x10),
    SMOKE_ALARM(0x20),
    GAS_ALARM(0x40),
    HUMAN_DETECT(0x80),

    DOORBELL(0x100),

    INNER_DOORBELL(0x200),
    LOW_POWER_ALARM(0x400),
    LOW_POWER_SHUTDOWN(0x800),
    SDCARD_BROKEN(0x1000),
    MANUAL_SNAP(0x2000),
    FACE(0x4000),
    INNER_PIR(0x8000),
    FORCE_REMOVE(0x10000),
    STAY(0x20000),
    WATER(0x40000),
    //煤气泄漏
    ERG(0x80000),
    //电瓶车乘梯
    EBIKE(0x100000),
    //手语
    SIGNLANGUAGE(0x100100),
    //温度
    TEMPERATURE(0x100101),
    //湿度
    HUMIDITY(0x100102),
    //触摸呼叫
    TOUCHCALL(0x100103),
    /**
     * The value -1 has every bit set in two's complement.
     */
    ALL(-1);

    private int value;

    private EventType(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Scans the constants in declaration order and returns the first whose code equals value;
     * codes with no constant, such as 3 or 0x300, give UNKNOWN rather than null.
     */
    public static EventType valueOfInt(int value) {
        for (EventType type : EventType.values()) {
            if (type.intValue() == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
