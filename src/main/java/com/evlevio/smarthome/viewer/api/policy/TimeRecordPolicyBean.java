/*
 * Describes a timed recording policy that starts disabled, with week flag 127, times 0 to 86399,
 * and local record, snapshot and cloud record outputs. The two duration fields are mirrored into
 * the JSON param of the matching output. The constructor writes them in through
 * buildDefaultOutputs, and each duration setter rewrites the param of its output, creating that
 * output if the list lacks one.
 */
package com.evlevio.smarthome.viewer.api.policy;

import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.bean.output.RecordOutputParam;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;

import java.util.ArrayList;
import java.util.List;

import app.common.JsonUtils;

public class TimeRecordPolicyBean extends TimePolicyBean {

    //定时本地录像时长
    private int recordDuration = 6000;
    //定时云端录像时长
    private int cloudRecordDuration = 600;

    /**
     * Field initializers have already run, so buildDefaultOutputs sees 6000 and 600 and writes
     * Duration "6000" into the RECORD output and "600" into CLOUD_RECORD.
     */
    public TimeRecordPolicyBean() {
        policyId = DefaultPolicyIDEnum.TIME_RECORD_1.intValue();
        policyName = "TimeRecordPolicy";

        openFlag = false;
        weekFlag = 127;
        startTime = 0;
        endTime = 86399;
        outputList = buildDefaultOutputs();

    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Rebuilds the default list when it is null, returns the first output whose IoT type matches,
     * and otherwise appends a new empty output with IoT id 0, so the setters always have an output
     * to write into.
     */
    private OutputBean getOrCreateOutput(AIIoTTypeEnum ioTTypeEnum) {
        if (outputList == null) {
            outputList = buildDefaultOutputs();
        }
        for (OutputBean outputBean : outputList) {
            if (ioTTypeEnum.intValue() == outputBean.getIoTType()) {
                return outputBean;
            }
        }
        OutputBean newOutput = new OutputBean();
        newOutput.setIoTType(ioTTypeEnum.intValue());
        newOutput.setIoTId(0L);
        outputList.add(newOutput);
        return newOutput;
    }

    public int getCloudRecordDuration() {
        return cloudRecordDuration;
    }

    /**
     * 本地录像时长
     */
    public int getRecordDuration() {
        return recordDuration;
    }

    /**
     * 云端录像时长
     */
    public void setCloudRecordDuration(int cloudRecordDuration) {
        // The field is updated before the lookup, so if the list has to be rebuilt the default
        // already carries the new value. The existing param is then parsed, its duration replaced
        // and the JSON written back, starting from a fresh RecordOutputParam when parsing gives
        // null.
        this.cloudRecordDuration = cloudRecordDuration;
        OutputBean outputBean = getOrCreateOutput(AIIoTTypeEnum.CLOUD_RECORD);
        RecordOutputParam recordOutputParam = outputBean.getParamObj(RecordOutputParam.class);
        if (recordOutputParam == null) {
            recordOutputParam = new RecordOutputParam();
        }
        recordOutputParam.setDuration(cloudRecordDuration);
        outputBean.setParam(JsonUtils.toJson(recordOutputParam));

    }

    /**
     * 本地录像时长
     */
    public void setRecordDuration(int recordDuration) {
        // Same steps as the cloud setter, applied to the RECORD output.
        this.recordDuration = recordDuration;
        OutputBean outputBean = getOrCreateOutput(AIIoTTypeEnum.RECORD);
        RecordOutputParam recordOutputParam = outputBean.getParamObj(RecordOutputParam.class);
        if (recordOutputParam == null) {
            recordOutputParam = new RecordOutputParam();
        }
        recordOutputParam.setDuration(recordDuration);
        outputBean.setParam(JsonUtils.toJson(recordOutputParam));
    }

    /**
     * Outputs come in the order RECORD, SNAP_SHORT, CLOUD_RECORD, all with IoT id 0; only the two
     * durations vary, and the snapshot param is fixed.
     */
    private List<OutputBean> buildDefaultOutputs() {
        List<OutputBean> outputList = new ArrayList<>();
        OutputBean outputBean = new OutputBean();
        outputBean.setIoTId(0l);
        outputBean.setIoTType(AIIoTTypeEnum.RECORD.intValue());
        outputBean.setParam("{\"CtrlType\":\"1\",\"StreamID\":\"0\",\"Duration\":\"" + recordDuration + "\"}");
        outputList.add(outputBean);

        outputBean = new OutputBean();
        outputBean.setIoTId(0l);
        outputBean.setIoTType(AIIoTTypeEnum.SNAP_SHORT.intValue());
        outputBean.setParam("{\"PicType\":\"2\",\"Interval\":\"180\",\"GifFlag\":\"0\"}");
        outputList.add(outputBean);

        outputBean = new OutputBean();
        outputBean.setIoTId(0l);
        outputBean.setIoTType(AIIoTTypeEnum.CLOUD_RECORD.intValue());
        outputBean.setParam("{\"CtrlType\":\"1\",\"StreamID\":\"0\",\"Duration\":\"" + cloudRecordDuration + "\"}");
        outputList.add(outputBean);
        return outputList;
    }

}
