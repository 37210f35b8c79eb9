// Stands in for the camera SDK's RingFileBn, which can't be had.
package com.evlevio.smarthome.viewer.bean.config;

public class RingFileBn {
    private String fileName;
    private String fileContent;
    private String soundDownUrl;

    public RingFileBn() {
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileContent() {
        return fileContent;
    }

    public void setFileContent(String fileContent) {
        this.fileContent = fileContent;
    }

    public String getSoundDownUrl() {
        return soundDownUrl;
    }

    public void setSoundDownUrl(String soundDownUrl) {
        this.soundDownUrl = soundDownUrl;
    }
}
