/*
 * Builds a default motion-alarm policy for one device in its constructor and keeps it for the
 * getters. It fetches the device's fence info, inner IoT list and algorithm events through
 * ZJViewerSdk, picks the motion IoT entry, and works out which detection kinds (motion, human,
 * face, e-bike, fence) apply from the motion prop text and the algorithm event ids. From those
 * flags it assembles the JSON prop string and one policy event per kind. Each event is given the
 * output list from getDefaultOutputList, which depends on what the device supports and what the
 * builder enables.
 */
package com.evlevio.smarthome.viewer.api.policy;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean;
import com.evlevio.smarthome.viewer.bean.config.EventInfBean;
import com.evlevio.smarthome.viewer.bean.config.FenceBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.output.EventOutputParam;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.bean.prop.AlarmMotionProp;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.constant.MotionEventIDEnum;

import java.util.ArrayList;
import java.util.List;

import app.common.JsonUtils;

/**
 * 设置侦测对应的联动等信息。
 *
 */
@Deprecated
public class LegacyMotionAlarmPolicy implements IMotionAlarmPolicy {

    private InnerIoTInfo innerIoTInfo;
    private FenceBean fenceInfo;
    private AlarmPolicyBean alarmPolicyBean;
    /**
     * The last MOTION entry of the device's IoT list, or a placeholder with IoT id 0 when the list
     * has none.
     */
    private InnerIoTBean motionIoTBean;
    /**
     * Supplies the policy id and name and the enable switches that getDefaultOutputList reads.
     */
    private IMotionAlarmPolicy.Builder policyBuilder;
    private String deviceId;


    /**
     * Order matters: motionIoTBean must be chosen before the flags are worked out, and the flags
     * before the prop string and event list, since each step reads the result of the one before.
     */
    public LegacyMotionAlarmPolicy(String deviceId, IMotionAlarmPolicy.Builder policyBuilder) {
        this.policyBuilder = policyBuilder;
        this.deviceId = deviceId;
        fenceInfo = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getFenceInfo(deviceId);
        innerIoTInfo = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo();
        // There is no break, so if several entries are MOTION the last one wins.
        for (InnerIoTBean iotBean : innerIoTInfo.getIoTList()) {
            if (iotBean.getIoTType() == AIIoTTypeEnum.MOTION) {
                motionIoTBean = iotBean;
            }
        }


        // Placeholder so that the IoT type and id copied into the policy below always have an
        // entry to come from.
        if (motionIoTBean == null) {
            motionIoTBean = new InnerIoTBean();
            motionIoTBean.setIoTType(AIIoTTypeEnum.MOTION.intValue());
            motionIoTBean.setIoTId(0l);
        }

        AlgorithmInfoBean algorithmInfoBean = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getAlgorithmEvents();
        boolean motionFlag = false;
        boolean humanFlag = false;
        boolean fenceFlag = false;
        boolean faceFlag = false;
        boolean eBikeFlag = false;
        // Operator precedence groups this as (info present and (event list null or non-empty)) or
        // prop empty. In those cases all flags start false; otherwise the stored prop is searched
        // for each key name as a plain substring, so for example a prop containing "Human" sets
        // humanFlag.
        if (algorithmInfoBean != null && (algorithmInfoBean.getEventIdList() == null || !algorithmInfoBean.getEventIdList().isEmpty()) || TextUtils.isEmpty(motionIoTBean.getProp())) {
            motionFlag = false;
            humanFlag = false;
            fenceFlag = false;
            faceFlag = false;
            eBikeFlag = false;
        } else {
            String confProp = motionIoTBean.getProp();
            if (confProp.contains("Motion")) {
                motionFlag = true;
            }
            if (confProp.contains("Human")) {
                humanFlag = true;
            }
            if (confProp.contains("Fence")) {
                fenceFlag = true;
            }
            if (confProp.contains("Face")) {
                faceFlag = true;
            }
            if (confProp.contains("EBike")) {
                eBikeFlag = true;
            }
        }
        //根据具体的告警类型进行设置。
        if (algorithmInfoBean != null) {
            List<EventInfBean> eventInfBeans = algorithmInfoBean.getEventIdList();
            if (algorithmInfoBean.getEventIdList() != null) {
                for (EventInfBean eventInfBean : eventInfBeans) {
                    // An event id of 0 is treated as motion as well.
                    if (EventTypeID.MOTION == eventInfBean.getEventId() || eventInfBean.getEventId() == 0) {
                        motionFlag = true;
                    } else if (EventTypeID.HUMAN_DETECT == eventInfBean.getEventId()) {
                        humanFlag = true;
                    } else if (EventTypeID.FACE == eventInfBean.getEventId()) {
                        faceFlag = true;
                    } else if (EventTypeID.ELECTRIC_VEHICLE == eventInfBean.getEventId()) {
                        eBikeFlag = true;
                    } else if (eventInfBean.getEventId() >= EventTypeID.FENCE_MOTION_IN && eventInfBean.getEventId() <= EventTypeID.FENCE_FACE_OUT) {
                        fenceFlag = true;
                    }
                }
            }
        }
        String dftProp = null;
        //支持轨迹跟踪开关。
        AlarmMotionProp alarmMotionProp = JsonUtils.fromJson(motionIoTBean.getProp(), AlarmMotionProp.class);
        if (alarmMotionProp != null && alarmMotionProp.isMotionTrace()) {
            dftProp = "{\"Motion\":" + "{\"Sensitive\":\"25\",\"Status\":\"0\",\"Trace\":\"0\",\"Interval\":\"30\"}}";
        } else {
            dftProp = "{\"Motion\":" + "{\"Sensitive\":\"25\",\"Status\":\"0\",\"Interval\":\"30\"}}";
        }
        if (humanFlag) {

            // The string holds one "}}", at its very end, so the replace reopens the outer object
            // and the appended text closes it again. For example {"Motion":{...,"Interval":"30"}}
            // becomes {"Motion":{...,"Interval":"30"}, and appending "Human":{...}} yields one
            // object with both keys.
            dftProp = dftProp.replace("}}", "},");

            if (alarmMotionProp != null && alarmMotionProp.isHumanTrace()) {
                dftProp += "\"Human\":{\"Sensitive\":\"25\",\"Status\":\"0\",\"Trace\":\"0\",\"Interval\":\"30\"}}";
            } else {
                dftProp += "\"Human\":{\"Sensitive\":\"25\",\"Status\":\"0\",\"Interval\":\"30\"}}";
            }
        }

        // Face, EBike and Fence follow the same reopen-and-append pattern, so keys appear in the
        // order Motion, Human, Face, EBike, Fence.
        if (faceFlag) {
            dftProp = dftProp.replace("}}", "},");
            dftProp += "\"Face\":{\"Sensitive\":\"25\",\"Status\":\"0\",\"Trace\":\"0\",\"Interval\":\"30\",\"DiscernFlag\":\"1\"}}";
        }

        if (eBikeFlag) {
            dftProp = dftProp.replace("}}", "},");
            dftProp += "\"EBike\":{\"Sensitive\":\"25\",\"Status\":\"0\"}}";
        }
        if (fenceFlag) {
            dftProp = dftProp.replace("}}", "},");
            dftProp += "\"Fence\": {\"Status\": \"0\",\"OnlyFlag\": \"0\",\"FenceID\":[]}}";
        }


        // The policy starts disabled and takes its IoT type and id from the motion entry, real or
        // placeholder.
        alarmPolicyBean = new AlarmPolicyBean();
        alarmPolicyBean.setOpenFlag(false);
        alarmPolicyBean.setIoTType(motionIoTBean.getIoTType().intValue());
        alarmPolicyBean.setIoTId(motionIoTBean.getIoTId());
        alarmPolicyBean.setPolicyId(policyBuilder.getPolicyId());
        alarmPolicyBean.setPolicyName(policyBuilder.getPolicyName());
        alarmPolicyBean.setProp(dftProp);

        // Built once; every event below is given this one list.
        List<OutputBean> defaultOutput = getDefaultOutputList();
        // Events are added in the order human, face, e-bike, motion, then fence.
        List<PolicyEventBean> eventList = new ArrayList<>();
        if (humanFlag) {
            PolicyEventBean event = new PolicyEventBean();
            event.setEventId(EventTypeID.HUMAN_DETECT);
            event.setOutputList(defaultOutput);
            eventList.add(event);
        }
        if (faceFlag) {
            PolicyEventBean event = new PolicyEventBean();
            event.setEventId(EventTypeID.FACE);
            event.setOutputList(defaultOutput);
            eventList.add(event);
        }

        if (eBikeFlag) {
            PolicyEventBean event = new PolicyEventBean();
            event.setEventId(EventTypeID.ELECTRIC_VEHICLE);
            event.setOutputList(defaultOutput);
            eventList.add(event);
        }

        if (motionFlag) {
            PolicyEventBean event = new PolicyEventBean();
            event.setOutputList(defaultOutput);
            event.setEventId(EventTypeID.MOTION);
            eventList.add(event);
        }
        // 如果开启了电子围栏，则添加对应的告警联动
        if (fenceFlag && fenceInfo.getFenceMode() != 0 && fenceInfo.getDirectAbility() != 0) {
            // In mode 1, ability 1 adds an entry event, 2 an exit event, and 3 both with the exit
            // event first; any other ability adds nothing.
            if (fenceInfo.getFenceMode() == 1) {
                switch (fenceInfo.getDirectAbility()) {
                    case 1:
                        if (fenceFlag) {
                            PolicyEventBean inBean = new PolicyEventBean();
                            inBean.setEventId(EventTypeID.MOTION_EVENT_FENCE_IN);
                            inBean.setOutputList(defaultOutput);
                            eventList.add(inBean);
                        }
                        break;
                    case 2:
                        if (fenceFlag) {
                            PolicyEventBean outBean = new PolicyEventBean();
                            outBean.setEventId(EventTypeID.MOTION_EVENT_FENCE_OUT);
                            outBean.setOutputList(defaultOutput);
                            eventList.add(outBean);
                        }
                        break;
                    case 3:
                        if (fenceFlag) {
                            PolicyEventBean outBean = new PolicyEventBean();
                            outBean.setEventId(EventTypeID.MOTION_EVENT_FENCE_OUT);
                            outBean.setOutputList(defaultOutput);
                            PolicyEventBean inBean = new PolicyEventBean();
                            inBean.setEventId(EventTypeID.MOTION_EVENT_FENCE_IN);
                            inBean.setOutputList(defaultOutput);
                            eventList.add(outBean);
                            eventList.add(inBean);
                        }
                        break;
                }
            } else {
                // In other modes only abilities 1 and 2 give an event; any other value sets
                // fenceEvent to null so nothing is added.
                PolicyEventBean fenceEvent = new PolicyEventBean();
                fenceEvent.setOutputList(defaultOutput);
                switch (fenceInfo.getDirectAbility()) {
                    case 1:
                        fenceEvent.setEventId(MotionEventIDEnum.MOTION_EVENT_FENCE_IN.intValue());
                        break;
                    case 2:
                        fenceEvent.setEventId(MotionEventIDEnum.MOTION_EVENT_FENCE_OUT.intValue());
                        break;
                    default:
                        fenceEvent = null;
                        break;
                }
                if (fenceFlag && fenceEvent != null) {
                    eventList.add(fenceEvent);
                }
            }
        }
        // The list is set even when no flag was raised, so the policy carries a possibly empty
        // list rather than none.
        alarmPolicyBean.setPolicyEventList(eventList);
    }


    /**
     * Returns the bean built in the constructor, the same instance on every call, so changes made
     * by one caller are seen by later callers.
     */
    @Override
    public AlarmPolicyBean getAlarmPolicyBean() {
        return alarmPolicyBean;
    }

    @Override
    public AlarmPolicyBean setSensitive(int sensitive) {
        return alarmPolicyBean;
    }

    @Override
    public AlarmPolicyBean setInterval(int interval) {
        return alarmPolicyBean;
    }


    /**
     * Each listed case yields one output with IoT id 0 and a fixed JSON parameter string; for
     * EVENT the parameters are built as an EventOutputParam and serialized with JsonUtils. Types
     * not listed get an empty OutputBean, so the result is never null.
     */
    @Override
    public OutputBean getDefaultOutput(AIIoTTypeEnum ioTTypeEnum) {
        ZJViewerSdk.getInstance().getOldInstance().isOldDevice(deviceId);
        OutputBean outputBean = null;
        switch (ioTTypeEnum) {
            case EVENT:
                EventOutputParam outputParam = new EventOutputParam();
                outputParam.setPushFlag(7);
                outputParam.setSMSFlag(true);
                outputParam.setEmailFlag("1");
                outputParam.setInterval(0);
                outputParam.setStartTime(0);
                outputParam.setEndTime(86400);
                outputParam.setSpanFlag(true);
                outputParam.setWeek(127);
                outputBean = new OutputBean(AIIoTTypeEnum.EVENT.intValue(), 0l, JsonUtils.toJson(outputParam));
                break;
            case ALARM_LAMP:
                outputBean = new OutputBean(AIIoTTypeEnum.ALARM_LAMP.intValue(), 0l, "{\"CtrlType\":\"1\",\"Duration\":\"15\"}");
                break;
            case BUZZER:
                outputBean = new OutputBean(AIIoTTypeEnum.BUZZER.intValue(), 0l, "{\"CtrlType\":\"0\",\"AlarmType\":\"1000\",\"SoundType\":\"2\",\"SoundName\":\"\",\"LoopCnt\":\"1\"}");
                break;
            case RECORD:
                outputBean = new OutputBean(AIIoTTypeEnum.RECORD.intValue(), 0l, "{\"CtrlType\":\"1\",\"StreamID\":\"0\",\"Duration\":\"30\"}");
                break;
            case SNAP_SHORT:
                outputBean = new OutputBean(AIIoTTypeEnum.SNAP_SHORT.intValue(), 0l, "{\"PicType\":\"2\",\"Interval\":\"\",\"GifFlag\":\"0\"}");
                break;
            case CLOUD_SNAP:
                outputBean = new OutputBean(AIIoTTypeEnum.CLOUD_SNAP.intValue(), 0l, "{\"PicType\":\"2\",\"Interval\":\"\",\"GifFlag\":\"1\"}");
                break;
            case CLOUD_RECORD:
                outputBean = new OutputBean(AIIoTTypeEnum.CLOUD_RECORD.intValue(), 0l, "{\"CtrlType\":\"1\",\"StreamID\":\"0\",\"Duration\":\"30\"}");
                break;
            default:
                outputBean = new OutputBean();
                break;
        }
        return outputBean;
    }

    /**
     * Buzzer, record, snapshot and event outputs are included only when the device supports them
     * and the builder enables them; cloud snapshot and cloud record are always appended last. For
     * example, with buzzer and record supported but only record enabled, the list is RECORD,
     * CLOUD_SNAP, CLOUD_RECORD. Each call builds a new list.
     */
    @Override
    public List<OutputBean> getDefaultOutputList() {
        List<OutputBean> defaultOutputList = new ArrayList<>();

        if (innerIoTInfo.isSupportBuzzer() && policyBuilder.isEnableBuzzer()) {
            OutputBean buzzerBean = getDefaultOutput(AIIoTTypeEnum.BUZZER);
            defaultOutputList.add(buzzerBean);
        }
        if (innerIoTInfo.isSupportRecord() && policyBuilder.isEnableRecord()) {
            OutputBean recordBean = getDefaultOutput(AIIoTTypeEnum.RECORD);
            defaultOutputList.add(recordBean);
        }
        if (innerIoTInfo.isSupportSnapJpg() && policyBuilder.isEnableSnap()) {
            OutputBean shotBean = getDefaultOutput(AIIoTTypeEnum.SNAP_SHORT);
            defaultOutputList.add(shotBean);
        }
        if (innerIoTInfo.isSupportEvent() && policyBuilder.isEnableEvent()) {
            OutputBean eventBean = getDefaultOutput(AIIoTTypeEnum.EVENT);
            defaultOutputList.add(eventBean);
        }


        OutputBean cloudSnap = getDefaultOutput(AIIoTTypeEnum.CLOUD_SNAP);
        defaultOutputList.add(cloudSnap);
        OutputBean cloudRecord = getDefaultOutput(AIIoTTypeEnum.CLOUD_RECORD);
        defaultOutputList.add(cloudRecord);
        return defaultOutputList;
    }
}
