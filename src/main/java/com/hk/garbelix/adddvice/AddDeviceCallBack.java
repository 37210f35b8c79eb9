package com.hk.garbelix.adddvice;

/**
 * Result of an asynchronous DeviceInfoUtil call: code 1 is success and 2 failure unless the
 * method names other codes; data is what the call returns.
 */
public interface AddDeviceCallBack {
    void callBack(int code, String msg, Object data);
}
