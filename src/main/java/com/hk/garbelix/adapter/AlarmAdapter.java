/*
 * Shows alarm events in a RecyclerView; each row has a type icon and label, the device name, the
 * time of day and a cloud snapshot. Snapshot names come from imageNameMap, keyed by device id and
 * timestamp. Because an image's timestamp can be a few seconds away from the event's, the lookup
 * tries offsets from 0 to +5 s and then -1 to -5 s. Rows with a matched image show the detail
 * label and open AlarmDetialActivity when tapped; rows without one show a placeholder and ignore
 * taps. Device names come from a device list that is set separately.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.glide.GlideImageManager;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.AlarmDetialActivity;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.widget.view.CustomAngleImageView;

import java.util.List;
import java.util.Map;

public class AlarmAdapter extends RecyclerView.Adapter<AlarmAdapter.AlarmHolder> {

    private Context context;
    /**
     * Must not be null, since getItemCount calls size on it. setList replaces the list without
     * notifying the adapter.
     */
    private List<EventBean> list;
    /**
     * Maps "deviceId_yyyy-MM-dd HH:mm:ss" to an image name. While it is null or empty, no row
     * finds an image. Setting it redraws every row.
     */
    protected Map<String, String> imageNameMap;
    private List<Device> deviceList;

    public void setDeviceList(List<Device> list){
        deviceList = list;
    }

    public AlarmAdapter(Context context, List<EventBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<EventBean> list){
        this.list = list;
    }

    public void setImageNameMap(Map<String, String> imageNameMap) {
        this.imageNameMap = imageNameMap;
        notifyDataSetChanged();
    }

    @Override
    public AlarmHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_alarm,viewGroup,false);
        AlarmHolder holder = new AlarmHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(AlarmHolder alarmHolder, int i) {
        EventBean bean = list.get(i);
        // Looked up once per bind, and used both for the detail label's visibility and to decide
        // whether taps do anything.
        String imgName = getImageNameByTime(bean.getDeviceId(),bean.getCreateTime());
        // The left bar is 4 dp wide, matches the row height and is inset 31 dp. Only the first row
        // also gets a 14 dp top margin.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) ScreenUtils.dp2xp(4), RelativeLayout.LayoutParams.MATCH_PARENT);
        if(i==0){
            params.setMargins((int) ScreenUtils.dp2xp(31), (int) ScreenUtils.dp2xp(14), 0, 0);
        }else {
            params.setMargins((int) ScreenUtils.dp2xp(31), 0, 0, 0);
        }
        alarmHolder.viewBg.setLayoutParams(params);
        // The answered or unanswered text appears only for touch-call events.
        alarmHolder.tvVocieType.setVisibility(bean.getEventId() == EventTypeID.TOUCHCALL ? View.VISIBLE : View.GONE);
        // Only motion, human detection and touch call set the icon and label.
        if (bean.getEventId() == EventTypeID.MOTION) {
            alarmHolder.ivAlarmType.setImageDrawable(context.getResources().getDrawable(R.drawable.alarmmessage_icon_move_n));
            alarmHolder.tvAlarmType.setText(context.getResources().getString(R.string.MSG_MOTION_DETECATION));
        } else if (bean.getEventId() == EventTypeID.HUMAN_DETECT) {
            alarmHolder.ivAlarmType.setImageDrawable(context.getResources().getDrawable(R.drawable.alarmmessage_icon_humanoid_n));
            alarmHolder.tvAlarmType.setText(context.getResources().getString(R.string.MSG_HUMAN_DETECATION));
        }else if (bean.getEventId() == EventTypeID.TOUCHCALL) {
            alarmHolder.ivAlarmType.setImageDrawable(context.getResources().getDrawable(R.drawable.pushalert_icon_voicecall_n));
            alarmHolder.tvAlarmType.setText(context.getResources().getString(R.string.VOVICE_CALL));
            alarmHolder.tvVocieType.setText(context.getResources().getString(bean.isAnswered()?R.string.VOVICE_ANSWER_y:R.string.VOVICE_ANSWER_n));
        }
        alarmHolder.tvDeviceName.setText(deviceName(bean.getDeviceId()));
        alarmHolder.viewContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing when no image was found at bind time. The image name passed on
                // is looked up again at tap time, against the map as it is then.
                if(!TextUtils.isEmpty(imgName)){
                    context.startActivity(new Intent(context, AlarmDetialActivity.class)
                            .putExtra(Constant.EVENTBEAN,bean)
                            .putExtra(Constant.DEVICENAME,alarmHolder.tvDeviceName.getText().toString())
                            .putExtra(Constant.DEVICEIMAGENAME,getImageNameByTime(bean.getDeviceId(),bean.getCreateTime())));
                }
            }
        });
        // Shows only the part after the first space, the "HH:mm:ss" part. A missing time or a time
        // with no space leaves the text as it was.
        if(!TextUtils.isEmpty(bean.getCreateTime())){
            String[] times = bean.getCreateTime().split(" ");
            if(times!=null&&times.length>=2){
                alarmHolder.tvTime.setText(times[1]);
            }
        }

        requestCloudEventImage(context,bean,alarmHolder.caivContent,R.drawable.previewpage_img_novideo_nw_new);
        alarmHolder.tvDetail.setVisibility(TextUtils.isEmpty(imgName)?View.GONE:View.VISIBLE);
    }

    /**
     * Returns the name of the first device whose id and name are both non-empty and whose id
     * equals deviceId. It returns "" when the list is null or nothing matches. deviceId must not
     * be null.
     */
    public String deviceName(String deviceId){
        if(deviceList !=null){
            for (Device d : deviceList) {
                if(!TextUtils.isEmpty(d.getDeviceName())&&!TextUtils.isEmpty(d.getDeviceId())&&deviceId.equals(d.getDeviceId())){
                    return d.getDeviceName();
                }
            }
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class AlarmHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_alarm_type)
        ImageView ivAlarmType;
        @BindView(R.id.tv_alarm_type)
        TextView tvAlarmType;
        @BindView(R.id.tv_voice_type)
        TextView tvVocieType;
        @BindView(R.id.tv_alarm_devicename)
        TextView tvDeviceName;
        @BindView(R.id.iv_monitor_img)
        CustomAngleImageView caivContent;
        @BindView(R.id.re_content)
        View viewContent;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.view_alarm_left)
        View viewBg;
        @BindView(R.id.tv_time)
        TextView tvTime;


        public AlarmHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * 加载云服务器事件图片
     * @param requesBean
     */
    public void requestCloudEventImage(Context context, EventBean requesBean, ImageView imageView, int defaultImage) {
        // With a matched name, GlideImageManager loads the image with defaultImage. Without one,
        // the no-video drawable is set directly.
        String imageName = getImageNameByTime(requesBean.getDeviceId(), requesBean.getCreateTime());
        if (!TextUtils.isEmpty(imageName)) {
            GlideImageManager.getInstance().requestCloudEventImage(context, requesBean.getDeviceId(), imageName,
                    requesBean.getCreateTime(), imageView, defaultImage);
        }else {
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.previewpage_img_novideo_nw_new));
        }
    }

    /**
     * Tries up to 11 offsets, in the order 0, +1 s to +5 s, then -1 s to -5 s, and returns the
     * first non-empty name; the last probe's result, possibly "", is returned as is. For example,
     * an event at 10:00:00 whose image is stored under 10:00:03 is found on the fourth probe.
     */
    public String getImageNameByTime(String deviceId, String time) {
        // With no images loaded, this returns "" before running any date calculations.
        if (imageNameMap == null || imageNameMap.size() == 0) {
            return "";
        }
        String imageName = getImageName(deviceId, time, 0);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        imageName = getImageName(deviceId, time, 1000);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        imageName = getImageName(deviceId, time, 2000);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        imageName = getImageName(deviceId, time, 3000);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        imageName = getImageName(deviceId, time, 4000);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        imageName = getImageName(deviceId, time, 5000);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        imageName = getImageName(deviceId, time, -1000);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        imageName = getImageName(deviceId, time, -2000);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        imageName = getImageName(deviceId, time, -3000);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        imageName = getImageName(deviceId, time, -4000);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        return getImageName(deviceId, time, -5000);
    }

    /**
     * offsetMillis is in milliseconds and is added to time, e.g. "...10:00:00" with 2000 gives
     * "...10:00:02". The key is deviceId, "_", then the shifted time string from DateUtil.
     */
    private String getImageName(String deviceId, String time, long offsetMillis) {
        String date = DateUtil.calculateByMilliSecond(time, "yyyy-MM-dd HH:mm:ss", offsetMillis);
        String key = deviceId + '_' + date;
        if (imageNameMap.containsKey(key)) {
            return imageNameMap.get(key);
        }
        return "";
    }

}
