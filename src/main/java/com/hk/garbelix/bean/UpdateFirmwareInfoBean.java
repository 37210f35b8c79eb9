/*
 * Holds a firmware update response shaped like AppUpdateBean's: code, message, description and
 * timestamp around a data model. The data model carries an app id, a version and a list of
 * content-and-lang update texts. Its nested classes are static and every level overrides toString,
 * so printing the top bean also prints the data model and each update entry.
 */
package com.hk.garbelix.bean;

import java.io.Serializable;
import java.util.List;

public class UpdateFirmwareInfoBean implements Serializable {

    private int code;
    private DataModel data;
    private String desc;
    private String msg;
    /**
     * Kept as a String here, while AppUpdateBean stores its timestamp as a long.
     */
    private String timestamp;

    public DataModel getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getMsg() {
        return msg;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Prints data through DataModel.toString, which in turn prints the updateinfo list through
     * Updateinfo.toString.
     */
    @Override
    public String toString() {
        return "UpdateFirmwareInfoBean{" +
                "code=" + code +
                ", data=" + data +
                ", desc='" + desc + '\'' +
                ", msg='" + msg + '\'' +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }

    /**
     * Static nested, so it can be created and serialized without an enclosing
     * UpdateFirmwareInfoBean, unlike the inner classes of AppUpdateBean.
     */
    public static class DataModel implements Serializable {

        private String appid;
        private String version;

        /**
         * Each entry pairs a text with an int lang code; the list is null until assigned.
         */
        private List<Updateinfo> updateinfo;

        public List<Updateinfo> getUpdateinfo() {
            return updateinfo;
        }


        public String getAppid() {
            return appid;
        }

        public String getVersion() {
            return version;
        }


        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setUpdateinfo(List<Updateinfo> updateinfo) {
            this.updateinfo = updateinfo;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        @Override
        public String toString() {
            return "DataModel{" +
                    "appid='" + appid + '\'' +
                    ", updateinfo=" + updateinfo +
                    ", version='" + version + '\'' +
                    '}';
        }
    }

    /**
     * Also static nested, holding one update text and its int lang code.
     */
    public static class Updateinfo implements Serializable {
        private String content;

        private int lang;

        public int getLang() {
            return lang;
        }


        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setLang(int lang) {
            this.lang = lang;
        }

        @Override
        public String toString() {
            return "Updateinfo{" +
                    "content='" + content + '\'' +
                    ", lang=" + lang +
                    '}';
        }
    }


}
