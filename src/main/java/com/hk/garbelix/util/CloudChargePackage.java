package com.hk.garbelix.util;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.callback.IEventListCallback;

import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The cloud calendar of each device: the days of the last 30 ("yyyy-MM-dd") on which the cloud
 * holds its recordings.
 */
public class CloudChargePackage {
    private static final int DAYS = 30;
    private static CloudChargePackage instance;
    private final HashMap<String, Collection<String>> deviceCalendarMap = new HashMap<>();

    public static synchronized CloudChargePackage getInstance() {
        if (instance == null) {
            instance = new CloudChargePackage();
        }
        return instance;
    }

    public HashMap<String, Collection<String>> getDeviceCalendarMap() {
        return deviceCalendarMap;
    }

    /**
     * Asks the cloud for the device's recordings of each of the last 30 days and keeps the days
     * that have some.
     */
    public void requestChargeManager(String deviceId) {
        Collection<String> days = new HashSet<>();
        deviceCalendarMap.put(deviceId, days);
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < DAYS; i++) {
            String day = DateUtil.date2String("yyyy-MM-dd", calendar.getTime());
            ZJViewerSdk.getInstance().newMessageInstance(deviceId).getCloudEventList(day, new IEventListCallback() {
                @Override
                public void onSuccess(boolean hasMore, List<EventBean> list) {
                    if (list != null && !list.isEmpty()) {
                        days.add(day);
                    }
                }

                @Override
                public void onError(int error) {
                }
            });
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
    }
}
