// Stands in for the camera SDK's IZJViewerPolicy, which can't be had.
package com.evlevio.smarthome.viewer.api;

import java.util.List;
import com.evlevio.smarthome.viewer.bean.config.FenceBean;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;

public interface IZJViewerPolicy {
    FenceBean getFenceInfo(String deviceId);
    List<AlarmPolicyBean> getAlarmPolicyInfo();
    List<TimePolicyBean> getTimePolicyInfo();
    void setAlarmPolicy(AlarmPolicyBean policy, IResultCallback callback);
    void setTimerPolicy(TimePolicyBean policy, IResultCallback callback);
    void deleteTimerPolicy(int policyId, IResultCallback callback);
}
