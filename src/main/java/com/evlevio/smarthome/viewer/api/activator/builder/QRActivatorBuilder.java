/*
 * Holds the settings for a QR-code based device activation and hands them back through fluent
 * setters and plain getters. Callers chain the setters, each of which stores one value and returns
 * the same builder, and then pass the builder on to code that reads the getters. Unset string
 * values read back as empty strings rather than null, and an unset context is taken from the
 * ViewerSdk singleton on first read.
 */
package com.evlevio.smarthome.viewer.api.activator.builder;

import app.ViewerSdk;

import android.content.Context;

import com.evlevio.smarthome.viewer.api.activator.callback.IQRActivatorListener;

public class QRActivatorBuilder {

    /**
     * Stays null until setContext is called or until getContext fills it from the SDK.
     */
    private Context mContext;
    private boolean is4GCamera;
    private String groupId;
    private String ssid;
    private String password;
    private String groupToken;
    private IQRActivatorListener mListener;
    /**
     * Like the other boolean flags here, reads as false when never set.
     */
    private boolean onlySetWiFi;
    private boolean isScanSupport4G;

    /**
     * Falls back to the context held by ViewerSdk when none was set, and caches it in mContext so
     * later calls return that same object without asking the SDK again; a later setContext call
     * replaces it.
     */
    public Context getContext() {

        if (null == mContext){
            mContext = ViewerSdk.getInstance().getContext();
        }

        return mContext;
    }

    public boolean is4GCamera() {
        return is4GCamera;
    }

    /**
     * Null is mapped to an empty string here and in the ssid, password and group token getters, so
     * readers never need a null check; a caller cannot tell an unset value from one set to an
     * empty string.
     */
    public String getGroupId() {

        if (null == groupId){
            return "";
        }

        return groupId;
    }

    public String getGroupToken() {

        if (null == groupToken){
            return "";
        }

        return groupToken;
    }

    /**
     * May return null when no listener was set; unlike the string getters it has no fallback.
     */
    public IQRActivatorListener getListener() {
        return mListener;
    }

    public boolean isOnlySetWiFi() {
        return onlySetWiFi;
    }

    public String getPassword() {

        if (null == password){
            return "";
        }

        return password;
    }

    public String getSsid() {

        if (null == ssid){
            return "";
        }

        return ssid;
    }

    public boolean isScanSupport4G() {
        return isScanSupport4G;
    }

    public QRActivatorBuilder setContext(Context context) {
        mContext = context;
        return this;
    }

    /**
     *
     * @param is4GCamera 是否是4G设备
     */
    public QRActivatorBuilder set4GCamera(boolean is4GCamera) {
        this.is4GCamera = is4GCamera;
        return this;
    }

    /**
     *
     * @param groupId 激活分组ID
     */
    public QRActivatorBuilder setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    /**
     *
     * @param ssid WiFi 的名称
     */
    public QRActivatorBuilder setSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    /**
     *
     * @param password WiFi的密码
     */
    public QRActivatorBuilder setPassword(String password) {
        this.password = password;
        return this;
    }

    /**
     *
     * @param groupToken 分组token
     */
    public QRActivatorBuilder setGroupToken(String groupToken) {
        this.groupToken = groupToken;
        return this;
    }

    /**
     *
     * @param listener 激活listener
     */
    public QRActivatorBuilder setListener(IQRActivatorListener listener) {
        mListener = listener;
        return this;
    }

    /**
     *
     * @param onlySetWiFi 是否仅仅设置WiFi。默认是false。配置WiFi之后还要扫描二维码进行激活设备
     */
    public QRActivatorBuilder setOnlySetWiFi(boolean onlySetWiFi) {
        this.onlySetWiFi = onlySetWiFi;
        return this;
    }

    /**
     *
     * @param isScanSupport4G 手机的二维码扫描设备是否支持4G摄像头，不支持时此值需要设置为false
     */
    public QRActivatorBuilder setScanSupport4G(boolean isScanSupport4G) {
        this.isScanSupport4G = isScanSupport4G;
        return this;
    }
}
