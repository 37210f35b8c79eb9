package com.hk.garbelix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.callback.IEventListCallback;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener1;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.AlarmDetialActivity;
import com.hk.garbelix.activity.GunHiseexPlayerVideoActivity;
import com.hk.garbelix.activity.HiseexPlayerVideoActivity;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.activity.NewVoiceCallActivity;
import com.hk.garbelix.activity.SplashActivity;
import com.hk.garbelix.activity.VoiceCallActivity;
import com.hk.garbelix.activity.WebViewActivity;
import com.hk.garbelix.activity.login.LoginActivity;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.fragment.HomeFragment;
import com.hk.garbelix.fragment.MessageFragment;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.PreferencesUtils;
import com.hk.garbelix.util.SDKhelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs of the main screen: tabs, alarms, messages, push and the service tab, from the start. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    private static final String PTZ = "1000000000001000";
    private static final String GUN = "1000000000002000";
    private static final String BATTERY = "1000000000003000";
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Robolectric's media player plays only the sources it is told about: the ring tone is one. */
    @Before
    public void playSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /** Closes the screens the test opened (their fragments hear the app's events) and signs out. */
    @After
    public void signOut() {
        idle(1);
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                started.get(i).destroy();
            }
        }
        SDKhelper.getInstance(RuntimeEnvironment.getApplication()).destroy();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle(5);
        return controller.get();
    }

    private <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    private MainActivity login() {
        Activity splash = start(SplashActivity.class, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        idle(5);
        Activity login = next(splash, LoginActivity.class);
        ((TextView) login.findViewById(R.id.loginTelNum)).setText("demo@example.com");
        ((TextView) login.findViewById(R.id.loginPass)).setText("123456");
        login.findViewById(R.id.btnLogin).performClick();
        idle(5);
        return next(login, MainActivity.class);
    }

    private static Fragment tab(MainActivity main, String tag) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static MessageFragment messages(MainActivity main) {
        main.findViewById(R.id.tab_rb_2).performClick();
        idle(5);
        MessageFragment message = (MessageFragment) tab(main, "message");
        layout(message.getView());
        return message;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The rows the list shows: device name, type and time of each. */
    private static List<String> rows(MessageFragment message) {
        RecyclerView list = message.rvAlarmContent;
        layout(message.getView());
        List<String> rows = new ArrayList<>();
        if (message.srlContent.getVisibility() != View.VISIBLE) return rows;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            rows.add(text(row, R.id.tv_alarm_devicename) + " " + text(row, R.id.tv_alarm_type) + " " + text(row, R.id.tv_time));
        }
        return rows;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Picks the entry of the device (tv_device) or type (tv_message) drop-down that has the text. */
    private static void filter(MessageFragment message, int selector, String entry) {
        message.getView().findViewById(selector).performClick();
        layout(message.getView());
        RecyclerView panel = message.rvMsgDetail;
        for (int i = 0; i < panel.getAdapter().getItemCount(); i++) {
            TextView item = (TextView) panel.findViewHolderForAdapterPosition(i).itemView;
            if (item.getText().toString().equals(entry)) {
                item.performClick();
                idle(1);
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    /** A finger pulls the list down (dy > 0) or up and lets go. */
    private static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        int y = 900;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 500, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 500, y + dy, 0));
        idle(5);
    }

    /** Whether two colours are about the same (a JPEG shifts them a little). */
    private static boolean near(int shown, int colour) {
        for (int shift = 0; shift <= 16; shift += 8) {
            if (Math.abs((shown >> shift & 0xFF) - (colour >> shift & 0xFF)) > 8) return false;
        }
        return true;
    }

    private static List<EventBean> todaysEvents(String deviceId) {
        List<EventBean> events = new ArrayList<>();
        ZJViewerSdk.getInstance().newMessageInstance(deviceId).getCloudEventList(DateUtil.getDay(), new IEventListCallback() {
            @Override
            public void onSuccess(boolean hasMore, List<EventBean> list) {
                events.addAll(list);
            }

            @Override
            public void onError(int error) {
            }
        });
        idle(1);
        return events;
    }

    private static EventBean touchCall() {
        EventBean call = new EventBean();
        call.setEventId(EventTypeID.TOUCHCALL);
        call.setPushFlag(7);
        call.setCreateTime(DateUtil.getDay() + " 10:00:00");
        return call;
    }

    /** The camera reports an event as the SDK does: to the alarm listeners SDKhelper registered. */
    private static void alarm(String deviceId, EventBean event) {
        NativeInternal.b().fire(IEventNoticeListener1.class, l -> l.onNewEventNotify(deviceId, event));
        idle(1);
    }

    /** Taps the alarm banner of the screen and returns what it started. */
    private static Intent tapBanner(Activity screen) {
        ViewGroup banner = screen.findViewById(R.id.ll_event_layout);
        assertTrue(banner.isShown());
        banner.findViewById(R.id.ll_content).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, String deviceId, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(deviceId, ((Device) intent.getSerializableExtra("CIDINFO")).getDeviceId());
    }

    @Test
    public void tabsSwitchAndKeepTheirState() {
        MainActivity main = login();
        HomeFragment home = (HomeFragment) tab(main, "home");
        MessageFragment message = messages(main);
        assertTrue(message.isVisible());
        assertTrue(home.isHidden());
        main.findViewById(R.id.tab_rb_3).performClick();
        idle(1);
        assertTrue(tab(main, "oss").isVisible());
        main.findViewById(R.id.tab_rb_4).performClick();
        idle(1);
        assertTrue(tab(main, "account").isVisible());
        assertTrue(message.isHidden());
        main.findViewById(R.id.tab_rb_1).performClick();
        idle(1);
        assertSame(home, tab(main, "home"));
        assertTrue(home.isVisible());
        assertEquals(4, home.deviceList.size());
        main.findViewById(R.id.tab_rb_2).performClick();
        idle(1);
        assertSame(message, tab(main, "message"));
        assertTrue(message.isVisible());
    }

    @Test
    public void newAlarmsCountOnTheBadgeWhichLeadsToTheMessages() {
        MainActivity main = login();
        messages(main);
        main.findViewById(R.id.tab_rb_1).performClick();
        TextView badge = main.findViewById(R.id.tv_msg_cont);
        EventBean silent = todaysEvents(PTZ).get(0);
        silent.setPushFlag(0);
        alarm(PTZ, silent);
        EventBean face = todaysEvents(PTZ).get(0);
        face.setEventId(EventTypeID.FACE);
        alarm(PTZ, face);
        assertFalse(badge.isShown());
        for (EventBean event : todaysEvents(PTZ)) alarm(PTZ, event);
        assertTrue(badge.isShown());
        assertEquals("2", badge.getText().toString());
        badge.performClick();
        idle(5);
        assertTrue(tab(main, "message").isVisible());
        assertFalse(badge.isShown());
    }

    @Test
    public void alarmInFrontShowsTheBannerThatOpensTheCamerasScreen() {
        MainActivity main = login();
        alarm(PTZ, todaysEvents(PTZ).get(0));
        Intent live = tapBanner(main);
        assertOpens(HiseexPlayerVideoActivity.class, PTZ, live);
        alarm(GUN, todaysEvents(GUN).get(0));
        assertOpens(GunHiseexPlayerVideoActivity.class, GUN, tapBanner(main));
        alarm(PTZ, touchCall());
        Intent call = tapBanner(main);
        assertOpens(VoiceCallActivity.class, PTZ, call);
        assertEquals(EventTypeID.TOUCHCALL, ((EventBean) call.getParcelableExtra("EVNET_BEAN")).getEventId());
        // on a player, an alarm of another camera switches the player to it
        HiseexPlayerVideoActivity player = start(HiseexPlayerVideoActivity.class, live);
        alarm(BATTERY, todaysEvents(BATTERY).get(0));
        assertNull(tapBanner(player));
        assertEquals(BATTERY, player.device.getDeviceId());
    }

    @Test
    public void alarmInTheBackgroundPostsANotificationThatOpensTheCamerasScreen() {
        login();
        for (int i = started.size() - 1; i >= 0; i--) started.get(i).pause().stop();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        alarm(PTZ, todaysEvents(PTZ).get(0));
        Notification notification = shadowOf(manager).getNotification(1);
        assertTrue(shadowOf(notification).getContentText().toString().contains("Living room PTZ"));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertOpens(HiseexPlayerVideoActivity.class, PTZ, open);
        alarm(PTZ, touchCall());
        assertOpens(VoiceCallActivity.class, PTZ, shadowOf(shadowOf(manager).getNotification(1).contentIntent).getSavedIntent());
        assertNotNull(start(HiseexPlayerVideoActivity.class, open));
    }

    @Test
    public void pushLinkOpensTheCameraOrTheCall() {
        login();
        ShadowBuild.setManufacturer("OPPO");
        String motion = "{\"DID\":\"" + PTZ + "_0\",\"DeviceName\":\"Living room PTZ\",\"EventID\":\"100000\",\"Time\":\"" + DateUtil.getDay() + " 08:15:30\"}";
        Activity link = start(NewVoiceCallActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("garbelix://voicecall?message=" + Uri.encode(motion))));
        MainActivity main = next(next(link, SplashActivity.class), MainActivity.class);
        assertOpens(HiseexPlayerVideoActivity.class, PTZ, shadowOf(main).getNextStartedActivity());
        ShadowBuild.setManufacturer("HUAWEI");
        String call = "{\"MediaInfo\":{\"DID\":\"" + PTZ + "\",\"DeviceName\":\"Living room PTZ\",\"EventID\":\"103700\"}}";
        link = start(NewVoiceCallActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("garbelix://voicecall?message=" + Uri.encode(call))));
        main = next(next(link, SplashActivity.class), MainActivity.class);
        assertOpens(VoiceCallActivity.class, PTZ, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void doorbellCallIsAnsweredIntoTheLiveViewOrRefused() {
        MainActivity main = login();
        alarm(PTZ, touchCall());
        Intent ring = tapBanner(main);
        VoiceCallActivity call = start(VoiceCallActivity.class, ring);
        assertEquals("Living room PTZ", text(call.getWindow().getDecorView(), R.id.tv_call_device));
        call.findViewById(R.id.tv_call_answer).performClick();
        assertOpens(HiseexPlayerVideoActivity.class, PTZ, shadowOf(call).getNextStartedActivity());
        assertTrue(call.isFinishing());
        call = start(VoiceCallActivity.class, ring);
        call.findViewById(R.id.tv_call_refuse).performClick();
        assertTrue(call.isFinishing());
        assertNull(shadowOf(call).getNextStartedActivity());
    }

    @Test
    public void pushTokenOfEachPhoneMakerIsRegisteredAndKept() {
        login();
        Context app = RuntimeEnvironment.getApplication();
        ShadowBuild.setManufacturer("realme");
        start(MainActivity.class, null);
        assertNotNull(PreferencesUtils.getString(app, "push_token_3"));
        ShadowBuild.setManufacturer("HONOR");
        start(MainActivity.class, null);
        for (int i = 0; i < 100 && PreferencesUtils.getString(app, "push_token_1") == null; i++) idle(1);
        assertNotNull(PreferencesUtils.getString(app, "push_token_1"));
    }

    @Test
    public void messagesListTheDaysAlarmsNewestFirstFilteredAndByDay() {
        MessageFragment message = messages(login());
        String motion = message.getString(R.string.MSG_MOTION_DETECATION);
        String human = message.getString(R.string.MSG_HUMAN_DETECATION);
        assertEquals(List.of("Living room PTZ " + human + " 12:02:11", "Gate gun-ball " + human + " 09:30:00",
                "Living room PTZ " + motion + " 08:15:30", "Door battery cam " + motion + " 07:05:12"), rows(message));
        filter(message, R.id.tv_device, "Living room PTZ");
        assertEquals(2, rows(message).size());
        filter(message, R.id.tv_message, motion);
        assertEquals(List.of("Living room PTZ " + motion + " 08:15:30"), rows(message));
        drag(message.srlContent, -600);
        // pulled up to yesterday: its events need a cloud package, and the only one (PTZ's) has expired
        assertTrue(message.emptyView.isShown());
        assertTrue(rows(message).isEmpty());
        message.rvContent.scrollToPosition(29);
        layout(message.getView());
        message.rvContent.findViewHolderForAdapterPosition(29).itemView.performClick();
        idle(1);
        assertEquals(4, rows(message).size());
    }

    @Test
    public void alarmRowOpensItsDetailWithThePicture() {
        MainActivity main = login();
        MessageFragment message = messages(main);
        message.rvAlarmContent.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.re_content).performClick();
        AlarmDetialActivity detail = next(main, AlarmDetialActivity.class);
        View screen = detail.getWindow().getDecorView();
        assertEquals("Living room PTZ", text(screen, R.id.tv_alarm_device));
        assertEquals(DateUtil.getDay() + " 12:02:11", text(screen, R.id.tv_alarm_time));
        assertEquals("ptz-1202", detail.getIntent().getStringExtra("deviceimagename"));
        // the picture the detail shows: the camera's snapshot fetched from the cloud into the SDK's cache
        Bitmap picture = BitmapFactory.decodeFile(new File(detail.getFilesDir(), "ptz-1202.jpg").getPath());
        assertNotNull("no snapshot fetched", picture);
        assertTrue(near(picture.getPixel(1, 1), NativeDevice.frameColor(PTZ, 0)));
    }

    @Test
    public void noticeBannerLeadsToTheNotificationSettingsWhenTheyAreOff() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity main = login();
        MessageFragment message = messages(main);
        assertTrue(message.systemNotice.isShown());
        message.systemNotice.performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void serviceTabOpensTheCloudTrafficAndOrderPages() {
        MainActivity main = login();
        main.findViewById(R.id.tab_rb_3).performClick();
        idle(1);
        View service = tab(main, "oss").getView();
        String[][] pages = {{"/wap/careProcloud/index_c.html?language=", "Cloud storage"},
                {"/customize/brand/4G/charge/queryAge.html?language=", "4G data"},
                {"/wap/careProcloud/orderList.html?language=", "All orders"}};
        int[] entries = {R.id.tv_cloud, R.id.tv_traffic, R.id.tv_orders};
        for (int i = 0; i < entries.length; i++) {
            service.findViewById(entries[i]).performClick();
            WebViewActivity page = next(main, WebViewActivity.class);
            String url = shadowOf((WebView) page.findViewById(R.id.wv_content)).getLastLoadedUrl();
            assertTrue(url, url.contains(pages[i][0]));
            assertEquals(pages[i][1], text(page.getWindow().getDecorView(), R.id.titleview));
        }
    }
}
