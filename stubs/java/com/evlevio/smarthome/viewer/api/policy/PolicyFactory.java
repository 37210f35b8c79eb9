// Stands in for the camera SDK's policy factory (ZJViewerSdk.getPolicyFactoryInstance()), which can't be had.
package com.evlevio.smarthome.viewer.api.policy;

import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;

public class PolicyFactory {

    public IMotionAlarmPolicy createMotionAlarmPolicy(String deviceId) {
        return createMotionAlarmPolicy(deviceId, new IMotionAlarmPolicy.Builder());
    }

    public IMotionAlarmPolicy createMotionAlarmPolicy(String deviceId, IMotionAlarmPolicy.Builder builder) {
        return new LegacyMotionAlarmPolicy(deviceId, builder);
    }

    /**
     * A timed recording policy with the default outputs of TimeRecordPolicyBean and the builder's
     * id, window and weekdays.
     */
    public ITimeRecordPolicy createTimeRecordPolicy(String deviceId, ITimeRecordPolicy.Builder builder) {
        TimePolicyBean bean = new TimeRecordPolicyBean();
        bean.setPolicyId(builder.getPolicyId());
        bean.setStartTime(builder.getStartTime());
        bean.setEndTime(builder.getEndTime());
        bean.setWeekFlag(builder.getWeekFlag());
        return () -> bean;
    }
}
