/*
 * Carries one device's state as plain fields with getters and setters. The fields cover identity
 * and group, ownership, type and name, network and power readings, counters such as total and
 * remain, a picture as bytes or as a path string, and a selection flag. It is Serializable, so
 * whole objects can be serialized as they are. equals and hashCode use deviceId alone, so two
 * objects with the same id count as one device in sets and list lookups, whatever their other
 * fields hold.
 */
package com.hk.garbelix.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Arrays;

public class Device implements Serializable {
    /**
     * Id strings start empty rather than null, so equals and hashCode do not dereference null on a
     * device built with the no-argument constructor.
     */
    private String groupId = "";
    private String deviceId = "";
    private boolean isOwner;
    private String ownerId = "";
    private int deviceType = 0;
    private String groupName;
    private String joinTime = "";
    private String deviceName = "";
    private int net;
    private int total;

    private int status;

    /**
     * Defaults to true. netLevel below defaults to -1, and every other numeric field to 0.
     */
    private boolean platCard = true;

    private int packageId;
    private int curModelId;
    private int netType;
    private int remain;

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public boolean isPlatCard() {
        return platCard;
    }

    public void setPlatCard(boolean platCard) {
        this.platCard = platCard;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setCurModelId(int curModelId) {
        this.curModelId = curModelId;
    }

    public int getCurModelId() {
        return curModelId;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public int getNetType() {
        return netType;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public int getRemain() {
        return remain;
    }

    private byte[] bytes;//设备上的图片

    private boolean isSelect;//是否被选中

    private int netLevel = -1;//网络质量

    private String bitmap; //可以是 图片路径/缓存图片

    private int msgCount;//消息数

    private String simCardInfo; //当前 sim 卡号

    private boolean isPowerSupply;//电量设备是否通电

    private int powerLevel; //电量

    private String lastOfflineTime = "";//最后离线时间

    public boolean isPowerSupply() {
        return isPowerSupply;
    }

    public void setPowerSupply(boolean powerSupply) {
        isPowerSupply = powerSupply;
    }

    public void setPowerLevel(int powerLevel) {
        this.powerLevel = powerLevel;
    }

    public int getPowerLevel() {
        return powerLevel;
    }

    public String getSimCardInfo() {
        return simCardInfo;
    }

    public void setSimCardInfo(String simCardInfo) {
        this.simCardInfo = simCardInfo;
    }

    /**
     * Spelled setMsgCont; it is the setter paired with getMsgCount.
     */
    public void setMsgCont(int msgCount) {
        this.msgCount = msgCount;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setBitmap(String bitmap) {
        this.bitmap = bitmap;
    }

    public String getBitmap() {
        return bitmap;
    }

    public void setNetLevel(int netLevel) {
        this.netLevel = netLevel;
    }

    public int getNetLevel() {
        return netLevel;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public int getNet() {
        return net;
    }

    public void setNet(int net) {
        this.net = net;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getLastOfflineTime() {
        return lastOfflineTime;
    }

    public void setLastOfflineTime(String lastOfflineTime) {
        this.lastOfflineTime = lastOfflineTime;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public Device() {
    }

    /**
     * Sets only these four fields; everything else keeps its declared default.
     */
    public Device(String deviceName, String deviceId, boolean isSelect, String groupId) {
        this.deviceName = deviceName;
        this.deviceId = deviceId;
        this.isSelect = isSelect;
        this.groupId = groupId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }


    @Override
    public boolean equals(Object o) {
        // A device with an empty or null id makes equals return false, even when compared with
        // itself.
        if (TextUtils.isEmpty(deviceId) || o == null) {
            return false;
        }
        // Only the id is compared; name, group, status and every other field are ignored.
        Device device = (Device) o;
        return this.deviceId.equals(device.getDeviceId());
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the id. For example, an empty id gives 17 * 31 + 0 = 527.
        int hashCode = 17;
        hashCode = hashCode * 31 + deviceId.hashCode();
        return hashCode;
    }

    @Override
    public String toString() {
        // Prints only some fields: total, status, platCard, packageId, curModelId, netType, remain
        // and isPowerSupply are left out. bytes is printed element by element, which can make the
        // string long.
        return "Device{" +
                "groupId='" + groupId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", isOwner=" + isOwner +
                ", ownerId='" + ownerId + '\'' +
                ", deviceType=" + deviceType +
                ", groupName='" + groupName + '\'' +
                ", joinTime='" + joinTime + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", net=" + net +
                ", bytes=" + Arrays.toString(bytes) +
                ", isSelect=" + isSelect +
                ", netLevel=" + netLevel +
                ", bitmap='" + bitmap + '\'' +
                ", msgCount=" + msgCount +
                ", simCardInfo='" + simCardInfo + '\'' +
                ", powerLevel=" + powerLevel +
                ", lastOfflineTime='" + lastOfflineTime + '\'' +
                '}';
    }
}
