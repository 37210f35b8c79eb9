/*
 * Checks the policies that the SDK's policy factory builds. The default motion alarm policy is
 * built for a PTZ camera and for a gun-ball camera. A timed recording policy is built, saved to
 * the PTZ camera and read back. Two helpers flatten a policy into its event ids and read the
 * "Duration" field from an output's JSON parameter.
 */
package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static sdk.SdkTestSupport.GUN_BALL;
import static sdk.SdkTestSupport.PTZ;

import android.app.Application;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.policy.ITimeRecordPolicy;
import com.evlevio.smarthome.viewer.api.policy.TimeRecordPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefaultPolicyTest {
    @Before
    public void setUp() {
        SdkTestSupport.start();
    }

    @After
    public void tearDown() {
        SdkTestSupport.stop();
    }

    /**
     * Keeps the event list's order, so assertEquals on the result checks order as well as content.
     */
    private static List<Integer> eventIds(AlarmPolicyBean policy) {
        List<Integer> ids = new ArrayList<>();
        for (PolicyEventBean event : policy.getPolicyEventList()) {
            ids.add(event.getEventId());
        }
        return ids;
    }

    /**
     * Parses the output's param string as a JSON object and reads its integer "Duration". A param
     * that is not an object throws IllegalStateException. A missing key makes get return null, and
     * getAsInt then throws NullPointerException.
     */
    private static int duration(OutputBean output) {
        return JsonParser.parseString(output.getParam()).getAsJsonObject().get("Duration").getAsInt();
    }

    @Test
    public void theDefaultMotionPolicyFollowsWhatTheCameraDetects() {
        AlarmPolicyBean policy = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(PTZ).getAlarmPolicyBean();

        assertEquals(DefaultPolicyIDEnum.MOTION_ALARM.intValue(), policy.getPolicyId());
        // The PTZ camera gets two events, human detection before motion. The same call for
        // GUN_BALL below yields five, so the events depend on the device id passed.
        assertEquals(Arrays.asList(EventTypeID.HUMAN_DETECT, EventTypeID.MOTION), eventIds(policy));
        List<Integer> outputs = new ArrayList<>();
        // Only the first event's outputs are checked, by IoT type and in order.
        for (OutputBean output : policy.getPolicyEventList().get(0).getOutputList()) {
            outputs.add(output.getIoTType());
        }
        assertEquals(Arrays.asList(AIIoTTypeEnum.BUZZER.intValue(), AIIoTTypeEnum.RECORD.intValue(), AIIoTTypeEnum.SNAP_SHORT.intValue(),
                AIIoTTypeEnum.EVENT.intValue(), AIIoTTypeEnum.CLOUD_SNAP.intValue(), AIIoTTypeEnum.CLOUD_RECORD.intValue()), outputs);
        JsonObject prop = JsonParser.parseString(policy.getProp()).getAsJsonObject();
        // If prop has no "Human" object, getAsJsonObject returns null and the check fails with
        // NullPointerException rather than an assertion.
        assertTrue(prop.getAsJsonObject("Human").has("Trace"));
    }

    @Test
    public void aCameraThatSeesBothWaysThroughAFenceGetsAnEventForEach() {
        AlarmPolicyBean policy = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(GUN_BALL).getAlarmPolicyBean();

        assertEquals(Arrays.asList(EventTypeID.HUMAN_DETECT, EventTypeID.FACE, EventTypeID.MOTION,
                EventTypeID.MOTION_EVENT_FENCE_OUT, EventTypeID.MOTION_EVENT_FENCE_IN), eventIds(policy));
        // The two fence events come with a "Fence" section in prop.
        assertTrue(JsonParser.parseString(policy.getProp()).getAsJsonObject().has("Fence"));
    }

    @Test
    public void aTimedRecordingPolicyKeepsItsWindowAndDurations() {
        TimeRecordPolicyBean bean = (TimeRecordPolicyBean) ZJViewerSdk.getInstance().getPolicyFactoryInstance()
                .createTimeRecordPolicy(PTZ, new ITimeRecordPolicy.Builder().policyId(DefaultPolicyIDEnum.TIME_RECORD_2.intValue())
                        .startTime(3600).endTime(7200).weekFlag(62)).getTimePolicyBean();
        // Changes only the first output's Duration, from whatever the factory set to 1200. The
        // third output keeps 600, and the second is the snapshot output.
        bean.setRecordDuration(1200);

        assertEquals(1200, duration(bean.getOutputList().get(0)));
        assertEquals(AIIoTTypeEnum.SNAP_SHORT.intValue(), bean.getOutputList().get(1).getIoTType());
        assertEquals(600, duration(bean.getOutputList().get(2)));
        SdkTestSupport.Result saved = new SdkTestSupport.Result();
        // Saved through one policy instance and read back through a new one.
        ZJViewerSdk.getInstance().newPolicyInstance(PTZ).setTimerPolicy(bean, saved);
        assertEquals(0, saved.await());
        TimePolicyBean stored = null;
        // Keeps the last policy with the TIME_RECORD_2 id. If none is found, stored stays null and
        // the check below throws NullPointerException.
        for (TimePolicyBean policy : ZJViewerSdk.getInstance().newPolicyInstance(PTZ).getTimePolicyInfo()) {
            if (policy.getPolicyId() == DefaultPolicyIDEnum.TIME_RECORD_2.intValue()) stored = policy;
        }
        assertEquals(7200, stored.getEndTime());
    }
}
