/*
 * Holds an app update response: result code, message, type, description and a long timestamp. Its
 * data object carries an app id, a version and a list of update texts, each tagged with an int
 * lang.
 */
package com.hk.garbelix.bean;

import java.io.Serializable;
import java.util.List;

public class AppUpdateBean implements Serializable {

    private int code;
    private String msg;
    private DataAppUpdateBean data;
    private String type;
    private String desc;
    /**
     * Stored as a long here, whereas UpdateFirmwareInfoBean keeps its timestamp as a String.
     */
    private long timestamp;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataAppUpdateBean data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public DataAppUpdateBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getDesc() {
        return desc;
    }

    public String getMsg() {
        return msg;
    }

    public String getType() {
        return type;
    }

    /**
     * A non-static inner class: each instance holds a reference to its enclosing AppUpdateBean,
     * needs one to be created, and writes it out when serialized.
     */
    public class DataAppUpdateBean implements Serializable {

        private String appid;
        private String version;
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
    }

    /**
     * Also non-static, with the same tie to the enclosing bean, unlike the static nested classes
     * of UpdateFirmwareInfoBean.
     */
    public class Updateinfo implements Serializable {

        private int lang;
        private String content;

        public int getLang() {
            return lang;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLang(int lang) {
            this.lang = lang;
        }
    }
}
