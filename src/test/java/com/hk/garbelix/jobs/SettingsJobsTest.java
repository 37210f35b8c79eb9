/*
 * Walks the device-setting screens from a camera's settings: the rows for each kind of camera,
 * rename, info and firmware upgrade, picture and night vision, alarm, schedule, notice and sound,
 * recording windows, battery, SD card, microphone, log, transfer, network, time zone, sharing,
 * cloud and 4G pages, restart and delete. Each test calls start() to sign in, then builds screens
 * with Robolectric and moves between them with next, open and back, which take the started intent,
 * build the target and hand results back by hand. Most changes are saved with right_btn and
 * checked by opening the screen again, so what is asserted is what the SDK kept, not only what the
 * screen shows.
 */
package com.hk.garbelix.jobs;

import static com.hk.garbelix.jobs.LiveViewJobs.find;
import static com.hk.garbelix.jobs.LiveViewJobs.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.activity.SplashActivity;
import com.hk.garbelix.activity.adddevice.CustomAudioRecordActivity;
import com.hk.garbelix.activity.WebViewActivity;
import com.hk.garbelix.activity.login.LoginActivity;
import com.hk.garbelix.activity.setting.AlarmAudioSettingActivity;
import com.hk.garbelix.activity.setting.AlarmNoticeActiivty;
import com.hk.garbelix.activity.setting.AlarmSettingActivity;
import com.hk.garbelix.activity.setting.ApConnectWifActivity;
import com.hk.garbelix.activity.setting.ApSetWifiActivity;
import com.hk.garbelix.activity.setting.AudioSettingActivity;
import com.hk.garbelix.activity.setting.BaseSettingActivity;
import com.hk.garbelix.activity.setting.BatterActivity;
import com.hk.garbelix.activity.setting.CloudServiceActivity;
import com.hk.garbelix.activity.setting.DetectionAeraActivity;
import com.hk.garbelix.activity.setting.DeviceRecodActivity;
import com.hk.garbelix.activity.setting.HiseexDeviceSettingActivity;
import com.hk.garbelix.activity.setting.HiseexDeviceStateActivity;
import com.hk.garbelix.activity.setting.ModifyDeviceNameActivity;
import com.hk.garbelix.activity.setting.MultiAlarmActivity;
import com.hk.garbelix.activity.setting.NearSharedActivity;
import com.hk.garbelix.activity.setting.NetInfoActivity;
import com.hk.garbelix.activity.setting.OtherSettingActivity;
import com.hk.garbelix.activity.setting.SdCardInfoActivity;
import com.hk.garbelix.activity.setting.SettingRotateActivity;
import com.hk.garbelix.activity.setting.TimeZoneActivity;
import com.hk.garbelix.activity.setting.TranslateDeviceActivity;
import com.hk.garbelix.activity.setting.UpgradeActivity;
import com.hk.garbelix.activity.setting.ViewLightSightActivity;
import com.hk.garbelix.activity.setting.ZoneActivity;
import com.hk.garbelix.adapter.MySelectItmAdapter;
import com.hk.garbelix.adapter.RecommendAudiaoAdapter;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.fragment.HomeFragment;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.widget.view.ConfigItemLayout;
import com.hk.garbelix.widget.view.whellview.WheelView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.zip.ZipFile;

/**
 * The device settings jobs, each through the real screens from the device list, with the
 * SDK stand-in beneath. The stand-in keeps its state for the whole run, so the jobs use different
 * cameras and run in name order.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SettingsJobsTest {
    /**
     * Ids of the three cameras in the first account's list; the 4G camera is added on demand by
     * fourG().
     */
    private static final String PTZ = "1000000000001000", GUN = "1000000000002000", BATTERY = "1000000000003000";
    /**
     * Set by each login, and read by device() and fourG() to find cameras in the current account's
     * list.
     */
    private HomeFragment home;

    private static void idle() {
        // Advances the main looper 5 s in 1 s steps, so posts delayed up to 5 s run, including
        // ones posted by earlier steps.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** The screen the given one started, checked for its class, created and idled. */
    private <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity consumes the intent, so one start can be followed by next only
        // once.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", started);
        assertEquals(expected.getName(), started.getComponent().getClassName());
        // setup() runs create, start and resume, so the new screen has loaded its data by the time
        // it is returned.
        T activity = Robolectric.buildActivity(expected, started).setup().get();
        idle();
        return activity;
    }

    private <T extends Activity> T open(Activity from, int view, Class<T> expected) {
        // The click is followed by an idle so any start posted by the click has happened before
        // next looks for it.
        from.findViewById(view).performClick();
        idle();
        return next(from, expected);
    }

    /** A save while the camera is offline fails: the screen says so and stays open. */
    private void saveFailsOffline(Activity screen, String deviceId) {
        // The camera is set offline only for this attempt, and the finally puts it back online
        // even when an assertion fails, so the real save that follows and later tests find it
        // reachable.
        status(deviceId, DeviceStatusEnum.OFFLINE);
        try {
            screen.findViewById(R.id.right_btn).performClick();
            idle();
            assertEquals(screen.getString(R.string.SETTING_SAVE_FAILED), ShadowToast.getTextOfLatestToast());
            assertFalse(screen.isFinishing());
        } finally {
            status(deviceId, DeviceStatusEnum.ONLINE);
        }
    }

    /** Hands the finished screen's result to the screen that started it. */
    private void back(Activity child, Activity parent) {
        assertTrue(child.isFinishing());
        // The child's own intent stands as the request intent, and its result code and data reach
        // the parent's onActivityResult.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    private void login(String account, String password) {
        // Login is built directly, so each call signs in again and replaces home with the new main
        // screen's fragment.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.loginTelNum)).setText(account);
        ((TextView) login.findViewById(R.id.loginPass)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        idle();
        Activity main = next(login, MainActivity.class);
        home = (HomeFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("home");
    }

    /** The first start: privacy agreed, then logged in as the stand-in's first account. */
    private void start() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        // The dialog shown first by the splash screen is confirmed before anything else.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        idle();
        // The splash screen's started intent is discarded so it cannot be taken by a later next;
        // login is built directly instead.
        shadowOf(splash).getNextStartedActivity();
        login("demo@example.com", "123456");
    }

    /** The device as the list hands it to the player and the settings screen. */
    private Device device(String id) {
        // A linear search by id; a missing camera fails the test with its id in the message rather
        // than returning null.
        for (Device device : home.deviceList) {
            if (device.getDeviceId().equals(id)) return device;
        }
        throw new AssertionError("no device " + id + " in the list");
    }

    private HiseexDeviceSettingActivity settings(String id) {
        // The settings screen is built with the list's Device as the CIDINFO extra, as the list
        // would pass it.
        HiseexDeviceSettingActivity settings = Robolectric.buildActivity(HiseexDeviceSettingActivity.class,
                new Intent().putExtra("CIDINFO", device(id))).setup().get();
        idle();
        return settings;
    }

    private static ConfigItemLayout row(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static String title(Activity activity, int id) {
        // The title is the first child of the ConfigItemLayout, read as a TextView.
        return ((TextView) row(activity, id).getChildAt(0)).getText().toString();
    }

    /** Taps a row of a list screen and gives back the row's text. */
    private static String pick(Activity list, int id, int position) {
        ListView view = list.findViewById(id);
        // getView with a null convertView builds a fresh row for that position, and its text is
        // what the method returns after the click.
        View item = view.getAdapter().getView(position, null, view);
        view.performItemClick(item, position, position);
        idle();
        return find(item, TextView.class).getText().toString();
    }

    /**
     * The rows of a Wi-Fi and a battery camera; a 4G camera's are in j84FourGCameraShowsItsPlanAndOpensThePlanPage,
     * a shared camera's in j93DeleteAnOwnedCameraAndLeaveASharedOne.
     */
    @Test
    public void j71SettingsShowTheRowsOfEachKindOfCamera() {
        start();
        HiseexDeviceSettingActivity wifi = settings(PTZ);
        assertTrue(wifi.findViewById(R.id.ly_cloud_new).isShown());
        assertTrue(wifi.findViewById(R.id.rl_no_open_cloud).isShown());
        assertEquals(View.GONE, wifi.findViewById(R.id.ly_4G_manager).getVisibility());
        assertEquals(View.GONE, wifi.findViewById(R.id.ly_batter).getVisibility());
        assertTrue(wifi.findViewById(R.id.ly_record).isShown());
        // The info row of the Wi-Fi camera has a left drawable, and the battery camera's below has
        // none.
        assertNotNull(row(wifi, R.id.ly_devinfo).getValue().getCompoundDrawables()[0]);
        assertEquals(wifi.getString(R.string.SETTING_OPEN), row(wifi, R.id.motion_bjtz).getTextValue());

        HiseexDeviceSettingActivity battery = settings(BATTERY);
        assertEquals(battery.getString(R.string.SETTING_BATTER_long_TIME), row(battery, R.id.ly_batter).getTextValue());
        assertEquals(View.GONE, battery.findViewById(R.id.ly_record).getVisibility());
        assertNull(row(battery, R.id.ly_devinfo).getValue().getCompoundDrawables()[0]);
    }

    @Test
    public void j73RenameReachesTheListAndTheSettings() {
        start();
        // fourG() adds the 4G camera on first use, so this rename works whether or not an earlier
        // test added it.
        String field = fourG();
        HiseexDeviceStateActivity info = open(settings(field), R.id.ly_devinfo, HiseexDeviceStateActivity.class);
        ModifyDeviceNameActivity rename = open(info, R.id.item_info_name, ModifyDeviceNameActivity.class);
        ((TextView) rename.findViewById(R.id.et_device_name)).setText(" ");
        rename.findViewById(R.id.right_btn).performClick();
        assertEquals(rename.getString(R.string.DEVICE_NAME_EMPTY), ShadowToast.getTextOfLatestToast());
        assertTrue(!rename.isFinishing());
        ((TextView) rename.findViewById(R.id.et_device_name)).setText("Field camera 2");
        rename.findViewById(R.id.right_btn).performClick();
        idle();
        assertTrue(rename.isFinishing());
        // The info screen shows the new name without being reopened, and the list's Device and a
        // new settings screen carry it as well.
        assertEquals("Field camera 2", row(info, R.id.item_info_name).getTextValue());
        assertEquals("Field camera 2", device(field).getDeviceName());
        assertEquals("Field camera 2", title(settings(field), R.id.ly_devinfo));
    }

    @Test
    public void j75PictureDirectionNightVisionCameraAndStatusLightReadBack() {
        start();
        HiseexDeviceSettingActivity settings = settings(PTZ);
        ViewLightSightActivity picture = open(settings, R.id.ly_infrared, ViewLightSightActivity.class);
        SettingRotateActivity rotate = open(picture, R.id.view_rotate, SettingRotateActivity.class);
        // Position 1 of the rotation list is read back below as directions[1].
        pick(rotate, R.id.lv_select, 1);
        back(rotate, picture);
        BaseSettingActivity night = open(picture, R.id.night_sight, BaseSettingActivity.class);
        String mode = pick(night, R.id.voice_list, 1);
        back(night, picture);
        row(picture, R.id.view_camera_switch).setSwitchState(false, true);
        row(picture, R.id.protect_work).setSwitchState(false, true);
        picture.findViewById(R.id.right_btn).performClick();
        idle();
        assertTrue(picture.isFinishing());

        ViewLightSightActivity again = open(settings, R.id.ly_infrared, ViewLightSightActivity.class);
        String[] directions = again.getResources().getStringArray(R.array.video_direction);
        // The saved direction is the second entry of R.array.video_direction, matching the
        // position picked above.
        assertEquals(directions[1], row(again, R.id.view_rotate).getTextValue());
        assertEquals(mode, row(again, R.id.night_sight).getTextValue());
        assertTrue(!row(again, R.id.view_camera_switch).isChecked());
        assertTrue(!row(again, R.id.protect_work).isChecked());
        // The camera switch is turned back on and saved, undoing that part of the change.
        row(again, R.id.view_camera_switch).setSwitchState(true, true);
        again.findViewById(R.id.right_btn).performClick();
        idle();
        assertTrue(again.isFinishing());
    }

    @Test
    public void j76MotionAlarmSensitivitySirenAndScheduleReadBack() {
        start();
        HiseexDeviceSettingActivity settings = settings(PTZ);
        AlarmSettingActivity alarm = open(settings, R.id.ly_alarm, AlarmSettingActivity.class);
        // The PTZ camera shows the human detection and human follow rows but not
        // motion_humen_follow_new.
        assertTrue(row(alarm, R.id.motion_humen).isShown());
        assertTrue(row(alarm, R.id.motion_humen_follow).isShown());
        assertFalse(alarm.findViewById(R.id.motion_humen_follow_new).isShown());
        row(alarm, R.id.motion_detect).setSwitchState(true, true);
        row(alarm, R.id.motion_move).setSwitchState(true, true);
        row(alarm, R.id.motion_fmq).setSwitchState(true, true);
        alarm.findViewById(R.id.motion_lmd).performClick();
        // The sensitivity choices come up in a dialog, and position 2 reads back as
        // SENSITIVI_HIGHT.
        ListView levels = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        levels.performItemClick(null, 2, 2);
        idle();
        MultiAlarmActivity schedule = open(alarm, R.id.ll_set_move_alarm, MultiAlarmActivity.class);
        schedule.findViewById(R.id.tv_alarm_start).performClick();
        // The schedule start is set to 22:30 through the time picker's positive button.
        TimePickerDialog from = (TimePickerDialog) ShadowDialog.getLatestDialog();
        from.updateTime(22, 30);
        from.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        schedule.findViewById(R.id.right_btn).performClick();
        back(schedule, alarm);
        // A save is tried offline first, and then the real save follows while the camera is
        // online.
        saveFailsOffline(alarm, PTZ);
        alarm.findViewById(R.id.right_btn).performClick();
        idle();
        back(alarm, settings);
        assertEquals(settings.getString(R.string.SETTING_OPEN), row(settings, R.id.ly_alarm).getTextValue());

        AlarmSettingActivity again = open(settings, R.id.ly_alarm, AlarmSettingActivity.class);
        assertTrue(row(again, R.id.motion_detect).isChecked());
        assertTrue(row(again, R.id.motion_move).isChecked());
        assertTrue(row(again, R.id.motion_fmq).isChecked());
        assertEquals(again.getString(R.string.SENSITIVI_HIGHT), row(again, R.id.motion_lmd).getTextValue());
        // Only the start of the time text is fixed, since the field may carry more after 22:30.
        assertTrue(((TextView) again.findViewById(R.id.tv_start_time)).getText().toString().startsWith("22:30"));
    }

    @Test
    public void j81TwoRecordingWindowsFromTheWheelsReadBack() {
        start();
        HiseexDeviceSettingActivity settings = settings(PTZ);
        DeviceRecodActivity record = open(settings, R.id.ly_record, DeviceRecodActivity.class);
        record.findViewById(R.id.alarm_start_one).performClick();
        // The first window starts at 08:15, the second window is switched on, and the shared end
        // is set to 06:00.
        wheelTime(8, 15);
        row(record, R.id.cil_time_two).setSwitchState(true, true);
        record.findViewById(R.id.alarm_end).performClick();
        wheelTime(6, 0);
        saveFailsOffline(record, PTZ);
        record.findViewById(R.id.right_btn).performClick();
        idle();
        back(record, settings);
        assertEquals(settings.getString(R.string.SETTING_OPEN), row(settings, R.id.ly_record).getTextValue());

        DeviceRecodActivity again = open(settings, R.id.ly_record, DeviceRecodActivity.class);
        assertEquals("08:15", ((TextView) again.findViewById(R.id.alarm_start_time_one)).getText().toString());
        assertTrue(row(again, R.id.cil_time_two).isChecked());
        assertEquals("06:00", ((TextView) again.findViewById(R.id.alarm_end_time)).getText().toString());
    }

    private static void wheelTime(int hour, int minute) {
        // setCurrentItem takes indexes, which here equal the values, as the read-back 08:15 and
        // 06:00 show.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((WheelView) dialog.findViewById(R.id.hour)).setCurrentItem(hour);
        ((WheelView) dialog.findViewById(R.id.mins)).setCurrentItem(minute);
        dialog.findViewById(R.id.confirm).performClick();
        idle();
    }

    @Test
    public void j74FirmwareUpgradeShowsNotesAndProgressToTheNewVersion() throws Exception {
        // The previous value is kept so the finally can restore or clear the property.
        String port = System.getProperty("garbelix.update.port");
        // The update server is started with port 0, and its first output line ends with the port
        // after the last colon.
        Process server = new ProcessBuilder("python3", "stubs/update-server/update_server.py", "0").start();
        try {
            String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            // The port goes into the property before start(), ahead of any screen being built.
            System.setProperty("garbelix.update.port", line.substring(line.lastIndexOf(':') + 1));
            start();
            HiseexDeviceStateActivity info = open(settings(PTZ), R.id.ly_devinfo, HiseexDeviceStateActivity.class);
            UpgradeActivity upgrade = open(info, R.id.ll_update, UpgradeActivity.class);
            TextView notes = upgrade.findViewById(R.id.tv_content_tip);
            // Polls up to 50 times, 100 ms of real time each, idling between, until the release
            // notes arrive; the loop stops early once they do.
            for (int i = 0; i < 50 && notes.getText().length() == 0; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(notes.getText().length() > 0);
            upgrade.findViewById(R.id.tv_upgrade).performClick();
            idle();
            Dialog progress = ShadowDialog.getLatestDialog();
            progress.findViewById(R.id.confirm).performClick();
            idle();
            // The progress bar reaches 100, and the info screen opened earlier already shows the
            // new version.
            assertEquals(100, ((ProgressBar) progress.findViewById(R.id.pb_update)).getProgress());
            assertEquals("V3.8.0", ((TextView) info.findViewById(R.id.item_info_sys_version)).getText().toString());

            HiseexDeviceStateActivity again = open(settings(PTZ), R.id.ly_devinfo, HiseexDeviceStateActivity.class);
            assertEquals("V3.8.0", ((TextView) again.findViewById(R.id.item_info_sys_version)).getText().toString());
            // A reopened info screen shows V3.8.0 and hides the red dot.
            assertEquals(View.GONE, again.findViewById(R.id.iv_red).getVisibility());
        } finally {
            // The server is stopped and the property restored even when an assertion fails, so
            // later tests see the port they started with.
            server.destroy();
            if (port == null) System.clearProperty("garbelix.update.port");
            else System.setProperty("garbelix.update.port", port);
        }
    }

    @Test
    public void j85ShareWithAnAccountThenStopSharing() {
        start();
        NearSharedActivity share = open(settings(GUN), R.id.ly_share_dev, NearSharedActivity.class);
        ((TextView) share.findViewById(R.id.et_share_account)).setText("friend@example.com");
        share.findViewById(R.id.tv_share).performClick();
        idle();
        ListView users = share.findViewById(R.id.lv_share_user);
        // The list holds the friend's display name, Friend, not the account typed.
        assertEquals(1, users.getAdapter().getCount());
        assertEquals("Friend", users.getAdapter().getItem(0));

        NearSharedActivity again = open(settings(GUN), R.id.ly_share_dev, NearSharedActivity.class);
        users = again.findViewById(R.id.lv_share_user);
        assertEquals(1, users.getAdapter().getCount());
        // Tapping the shared user and using the dialog's cancel view removes the share, leaving
        // the list empty.
        users.performItemClick(null, 0, 0);
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        idle();
        assertEquals(0, users.getAdapter().getCount());
    }

    @Test
    public void j89RestartAsksThenReportsTheRestart() {
        start();
        OtherSettingActivity other = open(settings(PTZ), R.id.ly_other_setting, OtherSettingActivity.class);
        other.findViewById(R.id.tv_restart).performClick();
        idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(other.getString(R.string.IF_RESTART_DEVICE), ((TextView) ask.findViewById(R.id.tv_notify_content)).getText().toString());
        ask.findViewById(R.id.confirm).performClick();
        // The looper is advanced 21 s in one step, after which the dialog reporting the restart is
        // showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(other.getString(R.string.RESTART_DEVICE), ((TextView) done.findViewById(R.id.tv_notify_content)).getText().toString());
        assertFalse(other.isFinishing());
        // Confirming that dialog closes the screen.
        done.findViewById(R.id.confirm).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void j92TimeZoneAndManualTimeReadBack() {
        start();
        HiseexDeviceSettingActivity settings = settings(PTZ);
        OtherSettingActivity other = open(settings, R.id.ly_other_setting, OtherSettingActivity.class);
        ZoneActivity zone = open(other, R.id.ly_timezone, ZoneActivity.class);
        // Automatic time sync is on before anything is changed.
        assertTrue(row(zone, R.id.cil_asyn_time).isChecked());
        zone.findViewById(R.id.cil_zone).performClick();
        idle();
        // The zone row asks first, and confirming goes on to the list of areas.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        idle();
        TimeZoneActivity areas = next(zone, TimeZoneActivity.class);
        String area = pick(areas, R.id.lv_select, 3);
        back(areas, zone);
        zone.findViewById(R.id.right_btn).performClick();
        idle();
        assertTrue(zone.isFinishing());
        zone = open(other, R.id.ly_timezone, ZoneActivity.class);
        assertEquals(area, row(zone, R.id.cil_zone).getTextValue());
        // The zone's UTC offset after choosing the area is kept to compare once the time is set by
        // hand.
        int offset = LiveViewJobs.camera(PTZ).getAsJsonObject("zone").get("utcOffset").getAsInt();

        // Turning sync off lets the date and time be set by hand below.
        row(zone, R.id.cil_asyn_time).setSwitchState(false, true);
        zone.findViewById(R.id.cil_asyn_date).performClick();
        idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are 0-based in DatePickerDialog, so month 0 day 2 reads back as 2026-01-02.
        date.updateDate(2026, 0, 2);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        zone.findViewById(R.id.cil_time).performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(7, 45);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        zone.findViewById(R.id.right_btn).performClick();
        idle();
        zone = open(other, R.id.ly_timezone, ZoneActivity.class);
        assertTrue(!row(zone, R.id.cil_asyn_time).isChecked());
        assertEquals("2026-01-02", row(zone, R.id.cil_asyn_date).getTextValue());
        assertTrue(row(zone, R.id.cil_time).getTextValue().startsWith("07:45"));
        // the time set by hand keeps the chosen zone's offset
        assertEquals(offset, LiveViewJobs.camera(PTZ).getAsJsonObject("zone").get("utcOffset").getAsInt());
    }

    @Test
    public void j93DeleteAnOwnedCameraAndLeaveASharedOne() {
        start();
        // The battery camera is shared with the friend first, so that account has a camera to
        // leave later.
        NearSharedActivity share = open(settings(BATTERY), R.id.ly_share_dev, NearSharedActivity.class);
        ((TextView) share.findViewById(R.id.et_share_account)).setText("friend@example.com");
        share.findViewById(R.id.tv_share).performClick();
        idle();
        String field = fourG();
        HiseexDeviceSettingActivity owned = settings(field);
        // Delete asks first, and the dialog's cancel view carries it out, closing the settings
        // screen.
        owned.findViewById(R.id.delete_device).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        idle();
        assertTrue(owned.isFinishing());

        // Signing in as the friend replaces home, so device() and row() now search the friend's
        // list.
        login("friend@example.com", "654321");
        assertTrue(!device(BATTERY).isOwner());
        TextView sharedBy = LiveViewJobs.row((MainActivity) home.getActivity(), BATTERY).itemView.findViewById(R.id.tv_share);
        assertTrue(sharedBy.isShown());
        assertEquals("Shared by Demo", sharedBy.getText().toString());
        HiseexDeviceSettingActivity shared = settings(BATTERY);
        // For a shared camera the delete button reads as the share text and the alarm row is
        // hidden.
        assertEquals(shared.getString(R.string.SETTING_SHARE_DEVICE), ((TextView) shared.findViewById(R.id.delete_device)).getText().toString());
        assertEquals(View.GONE, shared.findViewById(R.id.ly_alarm).getVisibility());
        shared.findViewById(R.id.delete_device).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        idle();
        assertTrue(shared.isFinishing());
        // Signing in again reloads each list: the friend no longer has the battery camera, and the
        // owner no longer has the 4G one.
        login("friend@example.com", "654321");
        assertTrue(home.deviceList.stream().noneMatch(d -> d.getDeviceId().equals(BATTERY)));
        login("demo@example.com", "123456");
        assertTrue(home.deviceList.stream().noneMatch(d -> d.getDeviceId().equals(field)));
    }

    @Test
    public void j72DeviceInfoShowsNameIdFirmwareModelAndMac() {
        start();
        HiseexDeviceStateActivity info = open(settings(GUN), R.id.ly_devinfo, HiseexDeviceStateActivity.class);
        // The values are the gun camera's as kept in the shared data; a camera without an IMEI
        // hides that row.
        assertEquals("Gate gun-ball", row(info, R.id.item_info_name).getTextValue());
        assertEquals(GUN, row(info, R.id.item_info_sn).getTextValue());
        assertEquals("V2.1.0", ((TextView) info.findViewById(R.id.item_info_sys_version)).getText().toString());
        assertEquals("GB-400", ((TextView) info.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("02:00:00:00:00:01", row(info, R.id.item_info_mac).getTextValue());
        assertEquals(View.GONE, info.findViewById(R.id.item_info_imei).getVisibility());
    }

    @Test
    public void j80AlarmNotificationsOffAndIntervalReadBack() {
        start();
        HiseexDeviceSettingActivity settings = settings(GUN);
        AlarmNoticeActiivty notice = open(settings, R.id.motion_bjtz, AlarmNoticeActiivty.class);
        BaseSettingActivity interval = open(notice, R.id.ll_content, BaseSettingActivity.class);
        // Position 2 of the interval list reads back as 10 minutes in tv_content below.
        pick(interval, R.id.voice_list, 2);
        interval.findViewById(R.id.right_btn).performClick();
        back(interval, notice);
        // Turning system notices off makes the settings row read SETTING_CLOSE once saved.
        row(notice, R.id.motion_system_notice).setSwitchState(false, true);
        saveFailsOffline(notice, GUN);
        notice.findViewById(R.id.right_btn).performClick();
        idle();
        back(notice, settings);
        assertEquals(settings.getString(R.string.SETTING_CLOSE), row(settings, R.id.motion_bjtz).getTextValue());

        notice = open(settings(GUN), R.id.motion_bjtz, AlarmNoticeActiivty.class);
        assertTrue(!row(notice, R.id.motion_system_notice).isChecked());
        assertEquals(notice.getString(R.string.SETTING_ALARM_NOTIFICATIONS_MIN, "10"), ((TextView) notice.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void j82BatteryLevelAndSuperPowerSavingReadBack() {
        start();
        HiseexDeviceSettingActivity settings = settings(BATTERY);
        AlarmSettingActivity alarm = open(settings, R.id.ly_alarm, AlarmSettingActivity.class);
        // The battery camera hides both follow rows that the PTZ camera shows.
        assertFalse(alarm.findViewById(R.id.motion_humen_follow).isShown());
        assertFalse(alarm.findViewById(R.id.motion_humen_follow_new).isShown());
        BatterActivity battery = open(settings, R.id.ly_batter, BatterActivity.class);
        // The level text contains 76%, the battery value kept for this camera.
        assertTrue(((TextView) battery.findViewById(R.id.tv_batter_level)).getText().toString().contains("76%"));
        // Choosing super power saving shows that mode on the settings row and disables the alarm
        // row.
        battery.findViewById(R.id.cb_content_lower_s).performClick();
        battery.findViewById(R.id.right_btn).performClick();
        idle();
        back(battery, settings);
        assertEquals(settings.getString(R.string.SETTING_BATTER_SUPER_LOWER), row(settings, R.id.ly_batter).getTextValue());
        assertTrue(!settings.findViewById(R.id.ly_alarm).isEnabled());

        battery = open(settings(BATTERY), R.id.ly_batter, BatterActivity.class);
        assertTrue(battery.findViewById(R.id.cb_content_lower_s).isSelected());
        assertTrue(!battery.findViewById(R.id.cb_content_long).isSelected());
    }

    @Test
    public void j86SdCardCapacityAndFormat() {
        start();
        SdCardInfoActivity card = open(settings(GUN), R.id.ly_sdcard, SdCardInfoActivity.class);
        // The card shows 30528 in total and 21120 remaining; after the format the remaining space
        // equals the total, and the battery camera reports no card.
        assertEquals(card.getString(R.string.SDCARD_TOTAL, "30528"), ((TextView) card.findViewById(R.id.tv_sd_total)).getText().toString());
        assertEquals(card.getString(R.string.SDCARD_REMAIN, "21120"), ((TextView) card.findViewById(R.id.tv_sd_remain)).getText().toString());
        card.findViewById(R.id.tv_sd_format).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        idle();
        assertEquals(card.getString(R.string.SDCARD_REMAIN, "30528"), ((TextView) card.findViewById(R.id.tv_sd_remain)).getText().toString());
        assertEquals(card.getString(R.string.SDCARD_NONE), ((TextView) open(settings(BATTERY), R.id.ly_sdcard, SdCardInfoActivity.class)
                .findViewById(R.id.tv_sd_total)).getText().toString());
    }

    @Test
    public void j87MicrophoneSwitchReadsBack() {
        start();
        AudioSettingActivity sound = open(settings(GUN), R.id.motion_voice, AudioSettingActivity.class);
        Switch mic = sound.findViewById(R.id.sw_mic);
        boolean on = mic.isChecked();
        // The switch saves by itself with no save button, and a new screen reads the flipped state
        // back.
        mic.setChecked(!on);
        idle();
        assertEquals(!on, ((Switch) open(settings(GUN), R.id.motion_voice, AudioSettingActivity.class).findViewById(R.id.sw_mic)).isChecked());
    }

    @Test
    public void j88SendTheDeviceLogOffersTheZip() throws Exception {
        start();
        OtherSettingActivity other = open(settings(GUN), R.id.ly_other_setting, OtherSettingActivity.class);
        other.findViewById(R.id.ly_send_log).performClick();
        idle();
        Intent chooser = shadowOf(other).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a send intent of type application/zip.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/zip", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The zip is found by the stream's last path segment under the log path and must hold a
        // non-empty entry named after the gun camera.
        try (ZipFile zip = new ZipFile(new File(PathGetter.getLogPath(other), shared.getLastPathSegment()))) {
            assertTrue(zip.getEntry(GUN + ".log").getSize() > 0);
        }
    }

    @Test
    public void j90TransferShowsAQrCode() {
        start();
        OtherSettingActivity other = open(settings(GUN), R.id.ly_other_setting, OtherSettingActivity.class);
        TranslateDeviceActivity transfer = open(other, R.id.ly_change_device, TranslateDeviceActivity.class);
        assertNotNull(((ImageView) transfer.findViewById(R.id.iv_qrcode)).getDrawable());
    }

    @Test
    public void j91NetworkInfoAndChangeWifiReadBack() {
        start();
        OtherSettingActivity other = open(settings(GUN), R.id.ly_other_setting, OtherSettingActivity.class);
        NetInfoActivity net = open(other, R.id.ly_wifi, NetInfoActivity.class);
        ApSetWifiActivity wifi = open(net, R.id.tv_change_net, ApSetWifiActivity.class);
        RecyclerView networks = wifi.findViewById(R.id.video_list);
        // Measuring and laying out to 720 by 1280 makes the RecyclerView create the child views
        // that getChildAt returns.
        networks.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        networks.layout(0, 0, 720, 1280);
        assertEquals(2, networks.getAdapter().getItemCount());
        // Child 1 is the second of the two listed networks, and its password dialog starts the
        // connecting screen.
        networks.getChildAt(1).performClick();
        idle();
        Dialog password = ShadowDialog.getLatestDialog();
        ((TextView) password.findViewById(R.id.et_pwd_content)).setText("office-pass");
        password.findViewById(R.id.tv_connect).performClick();
        ApConnectWifActivity connecting = next(wifi, ApConnectWifActivity.class);
        // The connecting screen has finished by the time it is built and idled, and the reopened
        // info lists Office.
        assertTrue(connecting.isFinishing());
        NetInfoActivity again = open(other, R.id.ly_wifi, NetInfoActivity.class);
        assertTrue(texts(again.getWindow().getDecorView()).contains("Office"));
    }

    private static String texts(View root) {
        // A TextView gives its text plus a newline, a ViewGroup the texts of its children in
        // depth-first order, and any other view an empty string.
        if (root instanceof TextView) return ((TextView) root).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void j77DetectionAreaSwitchAndFrameReadBack() {
        start();
        HiseexDeviceSettingActivity settings = settings(GUN);
        AlarmSettingActivity alarm = open(settings, R.id.ly_alarm, AlarmSettingActivity.class);
        assertTrue(alarm.findViewById(R.id.cil_detection_area).isShown());
        row(alarm, R.id.cil_detection_area).setSwitchState(true, true);
        DetectionAeraActivity area = open(alarm, R.id.cil_detection_area_set, DetectionAeraActivity.class);
        // The decor view is laid out to the screen size so the frame has a real width and height
        // before dragging.
        View frame = layOut(area).findViewById(R.id.effect_view);
        int fullWidth = frame.getWidth(), fullHeight = frame.getHeight();
        // The drag starts 2 px inside the bottom-right corner and moves by half the frame size up
        // and left, shrinking the frame to about half each way.
        drag(frame, frame.getWidth() - 2, frame.getHeight() - 2, -fullWidth / 2, -fullHeight / 2);
        layOut(area);
        area.findViewById(R.id.tv_save).performClick();
        idle();
        alarm.findViewById(R.id.right_btn).performClick();
        // Looper time is advanced 300 ms first, then the usual 5 s, before the saved area is read
        // back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        idle();

        alarm = open(settings(GUN), R.id.ly_alarm, AlarmSettingActivity.class);
        assertTrue(row(alarm, R.id.cil_detection_area).isChecked());
        assertTrue(alarm.findViewById(R.id.cil_detection_area_set).isShown());
        area = open(alarm, R.id.cil_detection_area_set, DetectionAeraActivity.class);
        frame = layOut(area).findViewById(R.id.effect_view);
        // The tolerance is one fiftieth of the size plus 2 px; a 1000 px wide frame must read back
        // as 500 ± 22.
        assertEquals(fullWidth / 2, frame.getWidth(), fullWidth / 50 + 2);
        assertEquals(fullHeight / 2, frame.getHeight(), fullHeight / 50 + 2);
    }

    private static View layOut(Activity activity) {
        // Measures and lays out the decor view with the screen's exact pixel size, so views have
        // sizes without a window.
        View root = activity.getWindow().getDecorView();
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, screen.widthPixels, screen.heightPixels);
        return root;
    }

    private static void drag(View view, float x, float y, float dx, float dy) {
        // Down, move and up share down time 0 with event times 0, 10 and 20 ms, and are sent to
        // onTouchEvent directly rather than dispatched through the parent.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    @Test
    public void j83CloudStorageCardAndOrderPages() {
        start();
        HiseexDeviceSettingActivity settings = settings(PTZ);
        // With no package in use, the settings show the row that offers cloud storage.
        assertTrue(settings.findViewById(R.id.rl_no_open_cloud).isShown());
        CloudServiceActivity cloud = open(settings, R.id.ly_cloud, CloudServiceActivity.class);
        WebViewActivity orders = open(cloud, R.id.cil_order, WebViewActivity.class);
        assertNotNull(orders.getIntent().getStringExtra("web_url"));
        WebViewActivity buy = open(settings, R.id.tv_open_cloud, WebViewActivity.class);
        assertTrue(buy.getIntent().getStringExtra("web_url").startsWith("http"));
        // Package 2 is in use for the PTZ camera only inside this block, and the paid settings
        // show it by name.
        try (Packages.Bought bought = Packages.cloud(PTZ, 2)) {
            HiseexDeviceSettingActivity paid = settings(PTZ);
            assertTrue(paid.findViewById(R.id.view_open_cloud).isShown());
            CloudServiceActivity service = open(paid, R.id.ly_cloud, CloudServiceActivity.class);
            assertEquals(service.getString(R.string.NEW_SETTING_CHARGEPACKAGE_SEVEN), ((TextView) service.findViewById(R.id.tv_service_name)).getText().toString());
            View ring = service.findViewById(R.id.pd_connecting);
            // The ring is 120 dp tall in pixels: 120 at density 1.0, 240 at 2.0.
            assertEquals(Math.round(120 * service.getResources().getDisplayMetrics().density), ring.getHeight());
            Rect seen = new Rect();
            for (int order : new int[] {R.id.cil_order, R.id.tv_goto_order}) {
                View row = service.findViewById(order);
                // Each order row must be fully on screen: its visible rectangle is as tall as the
                // row, and the row is taller than zero.
                assertTrue(row.getGlobalVisibleRect(seen) && seen.height() == row.getHeight() && row.getHeight() > 0);
            }
        }
    }

    @Test
    public void j94WeekDaysListReturnsTheChosenDaysAsABitmask() {
        start();
        AlarmSettingActivity alarm = open(settings(GUN), R.id.ly_alarm, AlarmSettingActivity.class);
        MultiAlarmActivity schedule = open(alarm, R.id.ll_set_move_alarm, MultiAlarmActivity.class);
        BaseSettingActivity days = open(schedule, R.id.tv_alarm_week, BaseSettingActivity.class);
        ListView list = days.findViewById(R.id.voice_list);
        for (int day = 0; day < 7; day++) {
            boolean keep = day == 0 || day == 2;
            // Bit day of the adapter's index marks a chosen day, and a row is tapped only when its
            // state differs from the wanted one.
            boolean chosen = (((MySelectItmAdapter) list.getAdapter()).getIndex() & (1 << day)) != 0;
            if (keep != chosen) list.getAdapter().getView(day, null, list).findViewById(R.id.re_content).performClick();
        }
        days.findViewById(R.id.right_btn).performClick();
        back(days, schedule);
        // Days 0 and 2 give the mask 1 + 4 = 5, read from the list screen's intent extra.
        assertEquals(5, days.getIntent().getIntExtra(Constant.SELECT_INDEX, 0));
        // The schedule's week row shows the repeat label, two spaces, then weekText for mask 5.
        assertEquals(schedule.getString(R.string.REPEAT_DAYS) + "  " + MultiAlarmActivity.weekText(schedule, 5),
                ((TextView) schedule.findViewById(R.id.tv_alarm_week)).getText().toString());
    }

    @Test
    public void j79RecordNameAndKeepACustomAlarmSound() throws Exception {
        start();
        // RECORD_AUDIO is granted first so pressing the mic records without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AlarmSettingActivity alarm = open(settings(PTZ), R.id.ly_alarm, AlarmSettingActivity.class);
        AlarmAudioSettingActivity sounds = open(alarm, R.id.motion_tsy, AlarmAudioSettingActivity.class);
        CustomAudioRecordActivity record = open(sounds, R.id.tv_add_custom_recommend, CustomAudioRecordActivity.class);
        View mic = record.findViewById(R.id.iv_start_audio);
        // The mic is held for 500 ms of real time, and after another 300 ms the looper is idled so
        // the recording can be completed.
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Thread.sleep(500);
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_UP, 1, 1, 0));
        Thread.sleep(300);
        idle();
        record.findViewById(R.id.tv_complete).performClick();
        idle();
        Dialog name = ShadowDialog.getLatestDialog();
        ((TextView) name.findViewById(R.id.et_notify_text)).setText("Knock");
        name.findViewById(R.id.confirm).performClick();
        idle();
        assertTrue(record.isFinishing());
        // The recording is saved under the name typed, Knock, in the output audio path.
        assertTrue(new File(PathGetter.getOutAudioPath(record), "Knock").isFile());
        sounds = open(alarm, R.id.motion_tsy, AlarmAudioSettingActivity.class);
        RecyclerView.Adapter custom = ((RecyclerView) sounds.findViewById(R.id.rv_custom_recommend)).getAdapter();
        assertEquals(1, custom.getItemCount());
        // The custom list is not laid out, so a holder is created and bound by hand to read its
        // first row.
        RecyclerView.ViewHolder first = custom.createViewHolder(sounds.findViewById(R.id.rv_custom_recommend), 0);
        custom.bindViewHolder(first, 0);
        assertEquals("Knock", ((TextView) first.itemView.findViewById(R.id.tv_recommend_name)).getText().toString());
        first.itemView.performClick();
        sounds.findViewById(R.id.right_btn).performClick();
        idle();
        assertEquals(sounds.getString(R.string.SETTING_SAVE_FAILED), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j84FourGCameraShowsItsPlanAndOpensThePlanPage() {
        start();
        HiseexDeviceSettingActivity settings = settings(fourG());
        assertEquals(View.GONE, settings.findViewById(R.id.ly_cloud_new).getVisibility());
        // The 4G row shows the remaining data formatted with 0.0 MB.
        assertEquals(settings.getString(R.string.SETTING_REMIND_FLOW_MB, 0.0), row(settings, R.id.ly_4G_manager).getTextValue());
        WebViewActivity plan = open(settings, R.id.ly_4G_manager, WebViewActivity.class);
        String url = plan.getIntent().getStringExtra("web_url");
        // The plan page URL carries the card number and the camera's current name, read from the
        // list since j73 renames it.
        assertTrue(url, url.contains("phoneNo=89860000000000000001") && url.contains("deviceName=" + device(fourG()).getDeviceName()));
    }

    /** The 4G camera, added to the account by its license the way the add-device screens do. */
    private String fourG() {
        String id = "1000000000004000";
        // The camera is added only when missing from the current list, so tests that run later in
        // the same run reuse it.
        if (home.deviceList.stream().noneMatch(d -> d.getDeviceId().equals(id))) {
            DeviceInfoUtil.getInstance().addByLicense("Field", "LTE40001", (code, msg, data) -> { });
            idle();
            // Refreshing the device list and idling brings the added camera into home.deviceList.
            DeviceListManager.getInstance().getDeviceList();
            idle();
        }
        return id;
    }

    @Test
    public void j78AlarmSoundChosenFromTheDeviceListReadsBack() {
        start();
        HiseexDeviceSettingActivity settings = settings(PTZ);
        AlarmSettingActivity alarm = open(settings, R.id.ly_alarm, AlarmSettingActivity.class);
        AlarmAudioSettingActivity sounds = open(alarm, R.id.motion_tsy, AlarmAudioSettingActivity.class);
        RecyclerView presets = layOut(sounds).findViewById(R.id.rv_audio_recommend);
        // Nine preset sounds are listed, and the third is picked.
        assertEquals(9, presets.getAdapter().getItemCount());
        presets.getChildAt(2).performClick();
        idle();
        sounds.findViewById(R.id.right_btn).performClick();
        idle();
        back(sounds, alarm);
        // The row's text is entry 2 of R.array.custom_voice, and a reopened sound screen selects
        // index 2 again.
        String chosen = sounds.getResources().getStringArray(R.array.custom_voice)[2];
        assertEquals(chosen, row(alarm, R.id.motion_tsy).getTextValue());
        alarm.findViewById(R.id.right_btn).performClick();
        idle();

        alarm = open(settings(PTZ), R.id.ly_alarm, AlarmSettingActivity.class);
        assertEquals(chosen, row(alarm, R.id.motion_tsy).getTextValue());
        sounds = open(alarm, R.id.motion_tsy, AlarmAudioSettingActivity.class);
        assertEquals(2, ((RecommendAudiaoAdapter) ((RecyclerView) sounds.findViewById(R.id.rv_audio_recommend)).getAdapter()).getDefaultSelect());
    }
}
