// Stands in for the camera SDK's PresetInfo, which can't be had.
package com.evlevio.smarthome.viewer.bean.config;

import java.util.List;

public class PresetInfo {
    private List<PresetBean> presetList;
    private int watchPresetId;
    private int watchTime;
    private int cruiseAbility;
    private boolean supportPreset;
    private boolean threeDPositionAblity;
    private List<CruiseBean> cruiseList;

    public PresetInfo() {
    }

    public List<PresetBean> getPresetList() {
        return presetList;
    }

    public void setPresetList(List<PresetBean> presetList) {
        this.presetList = presetList;
    }

    public int getWatchPresetId() {
        return watchPresetId;
    }

    public void setWatchPresetId(int watchPresetId) {
        this.watchPresetId = watchPresetId;
    }

    public int getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(int watchTime) {
        this.watchTime = watchTime;
    }

    public int getCruiseAbility() {
        return cruiseAbility;
    }

    public void setCruiseAbility(int cruiseAbility) {
        this.cruiseAbility = cruiseAbility;
    }

    public boolean isSupportPreset() {
        return supportPreset;
    }

    public void setSupportPreset(boolean supportPreset) {
        this.supportPreset = supportPreset;
    }

    public boolean getThreeDPositionAblity() {
        return threeDPositionAblity;
    }

    public void setThreeDPositionAblity(boolean threeDPositionAblity) {
        this.threeDPositionAblity = threeDPositionAblity;
    }

    public List<CruiseBean> getCruiseList() {
        return cruiseList;
    }

    public void setCruiseList(List<CruiseBean> cruiseList) {
        this.cruiseList = cruiseList;
    }
}
