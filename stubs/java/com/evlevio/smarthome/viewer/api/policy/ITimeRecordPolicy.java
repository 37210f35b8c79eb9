// Stands in for the camera SDK's ITimeRecordPolicy, which can't be had.
package com.evlevio.smarthome.viewer.api.policy;

import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;

public interface ITimeRecordPolicy {
    TimePolicyBean getTimePolicyBean();

    /**
     * Defaults: TIME_RECORD_1, the whole day (0 to 86399 s), every weekday (127).
     */
    class Builder {
        private int policyId = DefaultPolicyIDEnum.TIME_RECORD_1.intValue();
        private int startTime = 0;
        private int endTime = 86399;
        private int weekFlag = 127;

        public Builder policyId(int policyId) {
            this.policyId = policyId;
            return this;
        }

        public Builder startTime(int startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder endTime(int endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder weekFlag(int weekFlag) {
            this.weekFlag = weekFlag;
            return this;
        }

        public int getPolicyId() {
            return policyId;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public int getWeekFlag() {
            return weekFlag;
        }
    }
}
