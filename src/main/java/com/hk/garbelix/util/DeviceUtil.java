/*
 * Turns an event's type id into a localized label, and reduces the device maker string to one of
 * four brand keys or an empty string.
 */
package com.hk.garbelix.util;

import android.content.Context;
import android.os.Build;

import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.hk.garbelix.R;

public class DeviceUtil {
    /**
     * The checks run in order and the first match wins, so INNER_DOORBELL always gets its own
     * label from the earlier check. An id that matches none of them returns an empty string.
     */
    public static String getEventName(Context context, EventBean eventBean) {
        int eventId = eventBean.getEventId();
        if (eventId == EventTypeID.MOTION) {
            return context.getResources().getString(R.string.MSG_MOTION_DETECATION);
        }
        if (eventId == EventTypeID.HUMAN_DETECT) {
            return context.getResources().getString(R.string.MSG_HUMAN_DETECATION);
        }
        if (eventId == EventTypeID.FACE) {
            return context.getResources().getString(R.string.EventType_FACE);
        }
        if (eventId == EventTypeID.INNER_DOORBELL) {
            return context.getResources().getString(R.string.EventType_INNER_DOORBELL);
        }
        if (eventId == EventTypeID.FORCE_REMOVE) {
            return context.getResources().getString(R.string.EventType_FORCE_REMOVE);
        }
        if (eventId == EventTypeID.STAY) {
            return context.getResources().getString(R.string.EventType_STAY);
        }
        if (eventId == EventTypeID.DOORBELL || eventId == EventTypeID.INNER_DOORBELL) {
            return context.getResources().getString(R.string.EventType_DOORBELL);
        }
        if (eventId == EventTypeID.LOW_POWER_ALARM) {
            return context.getResources().getString(R.string.EventType_LOW_POWER_ALARM);
        }
        if (eventId == EventTypeID.TOUCHCALL) {
            return context.getResources().getString(R.string.VOVICE_CALL);
        }
        return "";
    }

    /**
     * Matching ignores case, and some groups map several maker strings to one key, as the tests
     * show. A maker that matches no test gives an empty string.
     */
    public static String getBrand() {
        String str = Build.MANUFACTURER;
        return (str.equalsIgnoreCase("Huawei") || str.equalsIgnoreCase("HUAWEI") || str.equalsIgnoreCase("HONOR")) ? "Huawei" : str.equalsIgnoreCase("xiaomi") ? "xiaomi" : (str.equalsIgnoreCase("OPPO") || str.equalsIgnoreCase("realme")) ? "OPPO" : str.equalsIgnoreCase("VIVO") ? "VIVO" : "";
    }
}
