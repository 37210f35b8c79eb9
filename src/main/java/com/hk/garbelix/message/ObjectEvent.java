package com.hk.garbelix.message;

/**
 * What the app posts on EventBus. type: 1 device renamed (message is a NameEvent), 2 battery mode
 * changed, 3 user token lost, 4 device list changed, 5 new alarms (deviceId, num), 7 firmware
 * upgraded, 9 server connected, 10 device Wi-Fi changed, 11 a device came online.
 */
public class ObjectEvent<T> {
    private final int type;
    private T message;
    private String deviceId;
    private int num;

    public ObjectEvent(int type, T message) {
        this.type = type;
        this.message = message;
    }

    public ObjectEvent(int type, String deviceId, int num) {
        this.type = type;
        this.deviceId = deviceId;
        this.num = num;
    }

    public int getType() {
        return type;
    }

    public T getMessage() {
        return message;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getNum() {
        return num;
    }
}
