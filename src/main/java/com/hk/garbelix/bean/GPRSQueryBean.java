/*
 * Holds a code string and a list of per-device entries in public fields with no accessors. Each
 * entry has a name, image url, phone number, did and an int online flag. toString prints the list
 * through each entry's own toString.
 */
package com.hk.garbelix.bean;

import java.util.List;

/**
 * 设备是否在线回调
 */
public class GPRSQueryBean {
    public String code;
    public List<Data> data;

    @Override
    public String toString() {
        return "GPRSQueryBean{" +
                "code='" + code + '\'' +
                ", data=" + data +
                '}';
    }

    public static class Data {
        public String deviceName;
        public String imgurl;//图片url
        public String phoneNo;
        public String did;
        public int isOnline;//设备在线状态

        @Override
        public String toString() {
            return "Data{" +
                    "deviceName='" + deviceName + '\'' +
                    ", imgurl='" + imgurl + '\'' +
                    ", phoneNo='" + phoneNo + '\'' +
                    ", did='" + did + '\'' +
                    ", isOnline=" + isOnline +
                    '}';
        }
    }
}
