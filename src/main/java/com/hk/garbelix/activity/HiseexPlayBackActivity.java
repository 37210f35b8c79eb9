/*
 * Shows one device's events for a chosen day and lets the user step between days. loadDay formats
 * the shared Calendar, shows the date, and sends two independent requests with that string. The
 * event request refills the list the adapter draws; the cloud image request gives the adapter a
 * map of image names. Both results are applied on the UI thread, and an event result for a day no
 * longer shown is discarded.
 */
package com.hk.garbelix.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.ImageBean;
import com.evlevio.smarthome.viewer.callback.IImageListCallback;
import com.hk.garbelix.R;
import com.hk.garbelix.adapter.AlarmAdapter;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.util.Constant;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Recordings of one device ("deviceid") for one day, newest first, with the day's snapshots;
 * a row opens the alarm detail. "defalut_oritation" 2 opens it in landscape.
 */
public class HiseexPlayBackActivity extends BaseActivity {
    /**
     * Locale.US keeps ASCII digits whatever the device language. The same string goes to both
     * requests and to the stale check.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private final Calendar day = Calendar.getInstance();
    /**
     * The adapter holds this same list, so it is cleared and refilled in place, never replaced.
     */
    private final List<EventBean> events = new ArrayList<>();
    private String deviceId;
    private AlarmAdapter adapter;
    private TextView tvDate;
    private TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceId = getIntent().getStringExtra(Constant.DEVICEID);
        // Orientation is set before the layout is inflated; any other value keeps the default.
        if (getIntent().getIntExtra(Constant.DEFALUT_ORITATION, 0) == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_playback);
        setTitle(getString(R.string.PLAYBACK_TITLE));
        tvDate = findViewById(R.id.tv_date);
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.rv_playback);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AlarmAdapter(this, events);
        List<Device> devices = new ArrayList<>();
        // A one-entry device list lets the adapter show this device's name on its rows.
        devices.add(new Device(DeviceInfoUtil.getInstance().getDeviceName(deviceId), deviceId, false, ""));
        adapter.setDeviceList(devices);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_prev_day).setOnClickListener(v -> changeDay(-1));
        findViewById(R.id.tv_next_day).setOnClickListener(v -> changeDay(1));
        loadDay();
    }

    private void changeDay(int delta) {
        // Calendar.add rolls over months and years, so stepping back from the first of a month
        // lands on the previous month's last day.
        day.add(Calendar.DAY_OF_MONTH, delta);
        loadDay();
    }

    private void loadDay() {
        String date = format.format(day.getTime());
        tvDate.setText(date);
        DeviceInfoUtil.getInstance().getEventList(deviceId, date, (code, did, data) -> runOnUiThread(() -> {
            // Stale reply: if the user stepped to another day before this one answered, the label
            // no longer equals this date, and the result is dropped.
            if (!date.equals(tvDate.getText().toString())) {
                return;
            }
            // Cleared before the code check, so a failed load shows an empty list rather than the
            // previous day's.
            events.clear();
            if (code == 1 && data instanceof List) {
                for (Object o : (List<?>) data) {
                    EventBean bean = (EventBean) o;
                    // Each bean gets the device id, which the detail screen later reads for its
                    // snapshot lookup.
                    bean.setDeviceId(deviceId);
                    events.add(bean);
                }
                // Compares createTime strings with b before a, so larger values come first.
                Collections.sort(events, (a, b) -> b.getCreateTime().compareTo(a.getCreateTime()));
            }
            adapter.notifyDataSetChanged();
            tvEmpty.setVisibility(events.isEmpty() ? View.VISIBLE : View.GONE);
        }));
        ZJViewerSdk.getInstance().newImageInstance(deviceId).getCloudImageList(date, new IImageListCallback() {
            @Override
            public void onSuccess(List<ImageBean> list) {
                Map<String, String> names = new HashMap<>();
                for (ImageBean bean : list) {
                    // Keys join the device id and the image time with an underscore: device d1
                    // with time 120 gives d1_120.
                    names.put(deviceId + "_" + bean.getImageTime(), bean.getImageName());
                }
                runOnUiThread(() -> adapter.setImageNameMap(names));
            }

            @Override
            public void onError(int i) {
            }
        });
    }
}
