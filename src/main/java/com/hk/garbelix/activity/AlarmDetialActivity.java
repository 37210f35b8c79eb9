/*
 * Fills the alarm detail screen once, from the launching intent. EVENTBEAN supplies the event id,
 * time and device id, and DEVICENAME supplies the label. The snapshot is then requested through
 * GlideImageManager into the picture view. Nothing is refreshed after onCreate.
 */
package com.hk.garbelix.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.glide.GlideImageManager;
import com.hk.garbelix.R;
import com.hk.garbelix.util.Constant;

/**
 * One alarm: its cloud snapshot ("deviceimagename"), type, device name and time.
 */
public class AlarmDetialActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every value shown below comes from this event, so the screen needs the EVENTBEAN extra.
        EventBean eventBean = getIntent().getParcelableExtra(Constant.EVENTBEAN);
        setContentView(R.layout.activity_alarm_detail);
        setTitle(getString(R.string.ALARM_DETAIL_TITLE));
        // Motion is the default label. Only the HUMAN_DETECT and TOUCHCALL ids pick another, so
        // any other event id reads as motion detection.
        int type = R.string.MSG_MOTION_DETECATION;
        if (eventBean.getEventId() == EventTypeID.HUMAN_DETECT) {
            type = R.string.MSG_HUMAN_DETECATION;
        } else if (eventBean.getEventId() == EventTypeID.TOUCHCALL) {
            type = R.string.VOVICE_CALL;
        }
        ((TextView) findViewById(R.id.tv_alarm_type)).setText(type);
        ((TextView) findViewById(R.id.tv_alarm_device)).setText(getIntent().getStringExtra(Constant.DEVICENAME));
        ((TextView) findViewById(R.id.tv_alarm_time)).setText(eventBean.getCreateTime());
        ImageView ivPic = findViewById(R.id.iv_alarm_pic);
        // The image is looked up by the event's device id, the DEVICEIMAGENAME extra and the event
        // time. The last argument is a drawable resource handed to the loader.
        GlideImageManager.getInstance().requestCloudEventImage(this, eventBean.getDeviceId(),
                getIntent().getStringExtra(Constant.DEVICEIMAGENAME), eventBean.getCreateTime(), ivPic,
                R.drawable.previewpage_img_novideo_nw_new);
    }
}
