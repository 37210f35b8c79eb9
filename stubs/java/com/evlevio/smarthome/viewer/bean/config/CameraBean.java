// Stands in for the camera SDK's CameraBean, which can't be had.
package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.RingtoneSetAbilityEnum;
import java.util.List;

public class CameraBean {
    private int camid;
    private int audioDecAbility;
    private IRModeEnum curIRWorkMode;
    private List<LensBean> lensList;
    private int lensMaxCount;
    private int curLensId;
    private int curInversionType;
    private int inversionAbility;
    private boolean hasTFCard;
    private boolean micOpenFlag;
    private boolean cameraOpenFlag;
    private RingtoneSetAbilityEnum ringToneSetAbility;
    private boolean support3DPosition;
    private int voicePlayAbility;

    public CameraBean() {
    }

    public int getCamid() {
        return camid;
    }

    public void setCamid(int camid) {
        this.camid = camid;
    }

    public int getAudioDecAbility() {
        return audioDecAbility;
    }

    public void setAudioDecAbility(int audioDecAbility) {
        this.audioDecAbility = audioDecAbility;
    }

    public IRModeEnum getCurIRWorkMode() {
        return curIRWorkMode;
    }

    public void setCurIRWorkMode(IRModeEnum curIRWorkMode) {
        this.curIRWorkMode = curIRWorkMode;
    }

    public List<LensBean> getLensList() {
        return lensList;
    }

    public void setLensList(List<LensBean> lensList) {
        this.lensList = lensList;
    }

    public int getLensMaxCount() {
        return lensMaxCount;
    }

    public void setLensMaxCount(int lensMaxCount) {
        this.lensMaxCount = lensMaxCount;
    }

    public int getCurLensId() {
        return curLensId;
    }

    public void setCurLensId(int curLensId) {
        this.curLensId = curLensId;
    }

    public int getCurInversionType() {
        return curInversionType;
    }

    public void setCurInversionType(int curInversionType) {
        this.curInversionType = curInversionType;
    }

    public int getInversionAbility() {
        return inversionAbility;
    }

    public void setInversionAbility(int inversionAbility) {
        this.inversionAbility = inversionAbility;
    }

    public boolean isHasTFCard() {
        return hasTFCard;
    }

    public void setHasTFCard(boolean hasTFCard) {
        this.hasTFCard = hasTFCard;
    }

    public boolean isMicOpenFlag() {
        return micOpenFlag;
    }

    public void setMicOpenFlag(boolean micOpenFlag) {
        this.micOpenFlag = micOpenFlag;
    }

    public boolean isCameraOpenFlag() {
        return cameraOpenFlag;
    }

    public void setCameraOpenFlag(boolean cameraOpenFlag) {
        this.cameraOpenFlag = cameraOpenFlag;
    }

    public RingtoneSetAbilityEnum getRingToneSetAbility() {
        return ringToneSetAbility;
    }

    public void setRingToneSetAbility(RingtoneSetAbilityEnum ringToneSetAbility) {
        this.ringToneSetAbility = ringToneSetAbility;
    }

    public boolean support3DPosition() {
        return support3DPosition;
    }

    public void setSupport3DPosition(boolean support3DPosition) {
        this.support3DPosition = support3DPosition;
    }

    public int getVoicePlayAbility() {
        return voicePlayAbility;
    }

    public void setVoicePlayAbility(int voicePlayAbility) {
        this.voicePlayAbility = voicePlayAbility;
    }
}
