/*
 * Lists the callbacks a screen implements to follow device binding, covering scanning,
 * access-point connection, Wi-Fi setup and binding state, and to report its device type.
 */
package com.hk.garbelix.adddvice;

public interface BindView {
    //"绑定中..."
    void startBinding();

    //连接路由器失败
    void setWifiFailed(int status);

    //ap连接结果
    void connectApResult(int res);

    //绑定状态返回
    void bindingState(int state);

    //绑定狗的网络状态状态返回
    void updateDogState(int state);

    void scanFailed(int status);

    void setWifiStart();

    void deviceWifiChange(String wifiName);

    void showSetWifiFragment();

    void pingOverTime();

    void startScan();

    void startConnectAp();

    int getDeviceType();
}
