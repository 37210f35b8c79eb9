/*
 * Turns a launch by URI into a start of SplashActivity. It reads JSON from the "message" query
 * parameter of the launching URI. On one device brand it parses that JSON as a VoiceBean and on
 * another as a bare MediaInfoBean; any other brand, or a missing parameter, leaves the activity
 * open doing nothing. From the media info it builds an owned Device and an EventBean, forwards
 * them with a NOTICE_CLICK code, and finishes.
 */
package com.hk.garbelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.hk.garbelix.R;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.VoiceBean;
import com.hk.garbelix.util.DeviceUtil;
import com.hk.garbelix.util.GsonUtil;

public class NewVoiceCallActivity extends BaseActivity {
    private EventBean eventBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_call);
        initData();
    }

    private void initData() {
        // Without a data URI or its "message" parameter there is nothing to forward, so the
        // activity stays on its own layout.
        if (getIntent().getData() == null || getIntent().getData().getQueryParameter("message") == null) {
            return;
        }

        if (DeviceUtil.getBrand().equals("Huawei")){
            VoiceBean voiceBean = GsonUtil.GsonToBean(getIntent().getData().getQueryParameter("message"), VoiceBean.class);
            // Keeps only the part before the first underscore: a DID of "AB12_3" becomes "AB12".
            // If that part is empty, as for "_3", the DID is left unchanged.
            if (voiceBean.getMediaInfoBean().getDID().contains("_")) {
                String[] splitId = voiceBean.getMediaInfoBean().getDID().split("_");
                if (!TextUtils.isEmpty(splitId[0])) {
                    voiceBean.getMediaInfoBean().setDID(splitId[0]);
                }
            }

            device = new Device();
            device.setDeviceId(voiceBean.getMediaInfoBean().getDID());
            device.setDeviceName(voiceBean.getMediaInfoBean().getDeviceName());
            device.setOwner(true);

            // eventBean starts null on a fresh instance, so this builds it from the trimmed DID.
            if (eventBean == null) {
                eventBean = new EventBean();
                eventBean.setDeviceId(voiceBean.getMediaInfoBean().getDID());
            }

            // Any event ID other than TOUCHCALL is sent with code 2 and net set to 1 but no event
            // bean; a TOUCHCALL is sent with code 1 plus the event bean. The ID must be a decimal
            // integer string, or parseInt throws NumberFormatException.
            if (voiceBean != null && voiceBean.getMediaInfoBean() != null && Integer.parseInt(voiceBean.getMediaInfoBean().getEventID()) != EventTypeID.TOUCHCALL) {
                device.setNet(1);
                startActivity(new Intent(this, SplashActivity.class).putExtra("CIDINFO", device).putExtra("NOTICE_CLICK", 2));
                finish();
            } else {
                startActivity(new Intent(this, SplashActivity.class).putExtra("CIDINFO", device).putExtra("EVNET_BEAN", eventBean).putExtra("NOTICE_CLICK", 1));
                finish();
            }
        }else if (DeviceUtil.getBrand().equals("OPPO")){
            // This branch receives the media info directly rather than wrapped, and also copies
            // its time into the event bean.
            VoiceBean.MediaInfoBean mediaInfoBean = GsonUtil.GsonToBean(getIntent().getData().getQueryParameter("message"), VoiceBean.MediaInfoBean.class);
            if (mediaInfoBean.getDID().contains("_")) {
                String[] splitId = mediaInfoBean.getDID().split("_");
                if (!TextUtils.isEmpty(splitId[0])) {
                    mediaInfoBean.setDID(splitId[0]);
                }
            }

            device = new Device();
            device.setDeviceId(mediaInfoBean.getDID());
            device.setDeviceName(mediaInfoBean.getDeviceName());
            device.setOwner(true);

            if (eventBean == null) {
                eventBean = new EventBean();
                eventBean.setDeviceId(mediaInfoBean.getDID());
                eventBean.setCreateTime(mediaInfoBean.getTime());
            }

            if (mediaInfoBean != null && Integer.parseInt(mediaInfoBean.getEventID()) != EventTypeID.TOUCHCALL) {
                device.setNet(1);
                startActivity(new Intent(this, SplashActivity.class).putExtra("CIDINFO", device).putExtra("NOTICE_CLICK", 2));
                finish();
            } else {
                startActivity(new Intent(this, SplashActivity.class).putExtra("CIDINFO", device).putExtra("EVNET_BEAN", eventBean).putExtra("NOTICE_CLICK", 1));
                finish();
            }
        }

    }

}
