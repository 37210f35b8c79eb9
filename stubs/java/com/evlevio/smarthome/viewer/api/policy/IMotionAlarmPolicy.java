// Stands in for the camera SDK's IMotionAlarmPolicy, which can't be had.
package com.evlevio.smarthome.viewer.api.policy;

import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;

import java.util.List;

public interface IMotionAlarmPolicy {
    AlarmPolicyBean getAlarmPolicyBean();

    AlarmPolicyBean setSensitive(int sensitive);

    AlarmPolicyBean setInterval(int interval);

    OutputBean getDefaultOutput(AIIoTTypeEnum ioTTypeEnum);

    List<OutputBean> getDefaultOutputList();

    /**
     * A motion alarm policy with every output enabled; the id defaults to MOTION_ALARM.
     */
    class Builder {
        private int policyId = DefaultPolicyIDEnum.MOTION_ALARM.intValue();

        public Builder policyId(int policyId) {
            this.policyId = policyId;
            return this;
        }

        public int getPolicyId() {
            return policyId;
        }

        public String getPolicyName() {
            return "MotionAlarmPolicy";
        }

        public boolean isEnableBuzzer() {
            return true;
        }

        public boolean isEnableRecord() {
            return true;
        }

        public boolean isEnableSnap() {
            return true;
        }

        public boolean isEnableEvent() {
            return true;
        }
    }
}
