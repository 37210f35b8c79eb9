/*
 * Shows and edits a device's clock settings: an automatic-sync switch, a destination area shown by
 * its display name, and a manual date and time. On creation it sets up the save button and the
 * sync switch listener, then loads the current values into zoneBean through DeviceInfoUtil. The
 * zone, date and time pickers each rewrite one part of zoneBean and the matching row's text.
 * zoneBean's time is handled as a date part and a time part joined by one space, such as
 * "yyyy-MM-dd HH:mm:ss". Save sends the whole zoneBean back, and the screen closes only when the
 * callback reports code 1.
 */
package com.hk.garbelix.activity.setting;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.ZoneAreaBean;
import com.hk.garbelix.bean.ZoneBean;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.widget.view.ConfigItemLayout;

import java.util.Calendar;
import java.util.Date;

public class ZoneActivity extends BaseActivity {

    @BindView(R.id.cil_zone)
    ConfigItemLayout cilZone;
    @BindView(R.id.cil_asyn_time)
    ConfigItemLayout cilAsynTime;
    @BindView(R.id.cil_asyn_date)
    ConfigItemLayout cilData;
    @BindView(R.id.cil_time)
    ConfigItemLayout cilTime;
    /**
     * The settings being edited. It stays null until getData's callback returns code 1 with a
     * value, or until selectZone or the date picker creates a default bean. Save does nothing
     * while it is null.
     */
    private ZoneBean zoneBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zone);
        setTitle(getResources().getString(R.string.TIMEZONE_CHOOSE));
        initData();
    }

    private void initData() {
        // Save passes the sync flag, time, time zone and area from zoneBean, with 0 as the fifth
        // argument. Code 1 shows a success toast and finishes the activity. Any other code shows a
        // failure toast and leaves the screen open so the user can try again.
        setRightBtn(R.string.NEW_SAVE, v -> {
            if (zoneBean != null) {
                DeviceInfoUtil.getInstance()
                        .saveZoneAndTime(device.getDeviceId(), zoneBean.isAutoSync(), zoneBean.getTime(),
                                zoneBean.getTimeZone(), zoneBean.getDstArea(), 0,
                                new AddDeviceCallBack() {
                    @Override
                    public void callBack(int code, String msg, Object obj) {
                        if(code == 1){
                            ToastUtil.showToast(ZoneActivity.this, ZoneActivity.this.getString(R.string.SETTING_SAVE_SUC));
                            ZoneActivity.this.finish();
                        }else{
                            ToastUtil.showToast(ZoneActivity.this, ZoneActivity.this.getString(R.string.SETTING_SAVE_FAILED));
                        }
                    }
                });
            }
        });

        // Switching on shows only the zone row, and switching off shows only the date and time
        // rows. The flag is copied into zoneBean so that save sends it, but only once zoneBean
        // exists; a toggle made before loading finishes changes only the visibility.
        cilAsynTime.setOnCheckedChangeListener((buttonView, isChecked) -> {
            cilZone.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            cilData.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            cilTime.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            if (zoneBean != null) {
                zoneBean.setAutoSync(isChecked);
            }
        });
        getData();

    }

    private void getData() {
        // The callback dismisses the dialog before it checks the code, so the dialog closes on
        // failure as well.
        mProgressDialog.showDialog(R.string.LOADING);
        DeviceInfoUtil.getInstance().getDeviceZone(device.getDeviceId(), (code, msg, obj) -> {
            mProgressDialog.dismissDialog();
            if (code == 1) {
                zoneBean = (ZoneBean) obj;
                if(zoneBean!=null){
                    cilAsynTime.setSwitchState(zoneBean.isAutoSync(), true);
                    // The stored time is split on the space: "yyyy-MM-dd HH:mm:ss" gives
                    // "yyyy-MM-dd" for the date row and "HH:mm:ss" for the time row.
                    cilData.setValueText(zoneBean.getTime().split(" ")[0]);
                    cilTime.setValueText(zoneBean.getTime().split(" ")[1]);
                    // The stored area is matched against the list from Utils.getAreaDatas, and the
                    // first match's display name is shown; with no match, the zone row keeps its
                    // current text. With no area stored, the row shows the Beijing label and the
                    // area is set to "Asia/Shanghai" so that save has a value to send.
                    if (!TextUtils.isEmpty(zoneBean.getDstArea())) {
                        for (ZoneAreaBean bean : Utils.getAreaDatas(this)) {
                            if (bean.getArea().equals(zoneBean.getDstArea())) {
                                cilZone.setValueText(bean.getName());
                                break;
                            }
                        }
                    } else {
                        cilZone.setValueText(getString(R.string.SETTING_BEIJING));
                        zoneBean.setDstArea("Asia/Shanghai");
                    }
                }
            }
        });
    }


    /**
     * A confirmation comes first. Only the positive button opens the zone list, and both buttons
     * close the dialog.
     */
    @OnClick(R.id.cil_zone)
    public void settingZone() {
        NotifyDialog dialog = new NotifyDialog(this);
        dialog.setTitle(getString(R.string.TIPS));
        dialog.setButtonText(getString(R.string.OK), getString(R.string.CANCEL));
        dialog.setPosRedTheme(0, getResources().getColor(R.color.mian_color));
        dialog.setNegRedTheme(0, getResources().getColor(R.color.mian_color));
        dialog.show(getString(R.string.SETTING_CHANGE_ZONE), v -> {
            selectZone();
            dialog.dismiss();
        }, v -> {
            dialog.dismiss();
        });
    }

    /**
     * Makes sure zoneBean exists and has an area before launching, because the current area is
     * passed to TimeZoneActivity as the preselected value.
     */
    private void selectZone() {
        if (zoneBean == null) {
            zoneBean = new ZoneBean(false, "", 0, "Asia/Shanghai", "");
        } else if (TextUtils.isEmpty(zoneBean.getDstArea())) {
            zoneBean.setDstArea("Asia/Shanghai");
        }
        // Constant.SET_TIME_ZONE is the request code that onActivityResult matches.
        startActivityForResult(new Intent(this, TimeZoneActivity.class)
                .putExtra(Constant.DEFALUT_AREA, zoneBean.getDstArea()), Constant.SET_TIME_ZONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that carries no Intent changes nothing.
        if (data == null) {
            return;
        }
        // The returned area code goes into zoneBean for saving, and the returned zone text is
        // shown on the row.
        if (requestCode == Constant.SET_TIME_ZONE && zoneBean != null) {
            String area = data.getStringExtra(Constant.DEFALUT_AREA);
            String zone = data.getStringExtra(Constant.DEFALUT_ZONE);
            cilZone.setValueText(zone);
            zoneBean.setDstArea(area);
        }

    }

    @OnClick(R.id.cil_asyn_date)
    public void settingDate() {
        // Seeds the picker from zoneBean's date part, split on "-" into a 1-based month. If year
        // is still 0, nothing was parsed, and today's date is used instead.
        int year = 0, month = 0, day = 0;
        if (zoneBean != null && !TextUtils.isEmpty(zoneBean.getTime())) {
            String[] dateStrings = zoneBean.getTime().split(" ")[0].split("-");
            if (dateStrings != null && dateStrings.length != 0) {
                year = Integer.parseInt(dateStrings[0]);
                month = Integer.parseInt(dateStrings[1]);
                day = Integer.parseInt(dateStrings[2]);
            }
        }
        if (year == 0) {
            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            // Calendar months are 0-based; month is kept 1-based like the parsed value
            month = c.get(Calendar.MONTH) + 1;
            day = c.get(Calendar.DAY_OF_MONTH);
        }
        // DatePickerDialog months are 0-based, so the picker gets month - 1 and the result uses
        // month1 + 1, zero-padded; picker month 0 with day 5 gives "-01-05". The existing time
        // part is kept, or the current time with seconds set to 00 is used when the stored time
        // has no part after a space.
        DatePickerDialog dialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, (view, year1, month1, dayOfMonth) -> {
            if (zoneBean == null) {
                zoneBean = new ZoneBean(false, "", 0, getString(R.string.SETTING_BEIJING), "");
            }
            String[] times = zoneBean.getTime().split(" ");
            String timePart = times.length > 1 ? times[1] : DateUtil.date2String("HH:mm:00", new Date());
            zoneBean.setTime(year1 + "-" + String.format("%02d", month1 + 1) + "-" + String.format("%02d", dayOfMonth) + " " + timePart);
            cilData.setValueText(year1 + "-" + String.format("%02d", month1 + 1) + "-" + String.format("%02d", dayOfMonth));
        }, year, month - 1, day);
        dialog.show();
    }

    @OnClick(R.id.cil_time)
    public void settingTime() {
        // Seeds the picker from the "HH:mm:ss" part after the space. When hour is still 0, the
        // current hour and minute are used.
        int hour = 0, minute = 0;
        if (zoneBean != null && !TextUtils.isEmpty(zoneBean.getTime())) {
            String[] times = zoneBean.getTime().split(" ")[1].split(":");
            if (times != null && times.length != 0) {
                hour = Integer.parseInt(times[0]);
                minute = Integer.parseInt(times[1]);
            }
        }
        if (hour == 0) {
            Calendar c = Calendar.getInstance();
            hour = c.get(Calendar.HOUR_OF_DAY);
            minute = c.get(Calendar.MINUTE);
        }
        // The picker runs in 24-hour mode because of the final true, and its result is applied
        // only when zoneBean already exists. The date part is kept, or today's date from
        // DateUtil.getDay is used when it is empty. Hour 9 and minute 5 give "09:05:00".
        TimePickerDialog dialog = new TimePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, (view, selectedHour, selectedMinute) -> {
            if (zoneBean != null) {
                if (zoneBean == null) {
                    zoneBean = new ZoneBean(false, "", 0, getString(R.string.SETTING_BEIJING), "");
                }
                String[] times = zoneBean.getTime().split(" ");
                String datePart = TextUtils.isEmpty(times[0]) ? DateUtil.getDay() : times[0];
                zoneBean.setTime(datePart + " " + String.format("%02d", selectedHour) + ":" + String.format("%02d", selectedMinute) + ":00");
                cilTime.setValueText(String.format("%02d", selectedHour) + ":" + String.format("%02d", selectedMinute) + ":00");
            }
        }, hour, minute, true);
        dialog.show();
    }

}
