/*
 * Drives the main screen through Robolectric after signing in: switching the four bottom tabs,
 * counting new alarms on the home badge, opening a camera or a call from a push deep link, handing
 * each phone maker's push token to the SDK, listing and filtering the day's alarms, opening an
 * alarm's detail, the notification banner and the service tab's web pages. Each test builds on
 * helpers inherited from MainJobs such as login, tab, messages, idle and next. It reads or edits
 * the SDK's shared JSON data through NativeClient.a().data(). Before each test the setup strips
 * camera alarms, so only the events a test feeds in reach the screens.
 */
package com.hk.garbelix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.business.impl.NativeClient;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.AlarmDetialActivity;
import com.hk.garbelix.activity.GunHiseexPlayerVideoActivity;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.activity.NewVoiceCallActivity;
import com.hk.garbelix.activity.SplashActivity;
import com.hk.garbelix.activity.VoiceCallActivity;
import com.hk.garbelix.activity.WebViewActivity;
import com.hk.garbelix.fragment.HomeFragment;
import com.hk.garbelix.fragment.MessageFragment;
import com.hk.garbelix.util.DateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.util.List;

/** Jobs of the main screen: tabs, the alarm badge, push link and tokens, messages and the service tab. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest extends MainJobs {

    /** No camera raises an alarm by itself here: the lists stay as cloud.json gives them. */
    @Before
    public void quietCameras() {
        // Runs before every test and removes the alarms member from each camera object in the
        // shared data, so events left by an earlier test cannot reach the badge or the message
        // list.
        for (JsonElement camera : NativeClient.a().data().getAsJsonArray("cameras")) {
            camera.getAsJsonObject().remove("alarms");
        }
    }

    @Test
    public void tabsSwitchAndKeepTheirState() {
        MainActivity main = login();
        HomeFragment home = (HomeFragment) tab(main, "home");
        MessageFragment message = messages(main);
        // Fetching the message fragment leaves it shown and the home fragment hidden, not removed,
        // which the later assertSame checks depend on.
        assertTrue(message.isVisible());
        assertTrue(home.isHidden());
        main.findViewById(R.id.tab_rb_3).performClick();
        // idle(1) lets the fragment transaction posted by the tab click run before any visibility
        // is read.
        idle(1);
        assertTrue(tab(main, "oss").isVisible());
        main.findViewById(R.id.tab_rb_4).performClick();
        idle(1);
        assertTrue(tab(main, "account").isVisible());
        assertTrue(message.isHidden());
        main.findViewById(R.id.tab_rb_1).performClick();
        idle(1);
        // assertSame proves the home fragment is reused from the fragment manager when its tab
        // comes back, and the list of 4 devices shows its loaded state survived the switch.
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
        // An event with push flag 0 and one retyped to FACE are delivered first, and neither
        // lights the badge, so those kinds are not counted.
        EventBean silent = todaysEvents(PTZ).get(0);
        silent.setPushFlag(0);
        alarm(PTZ, silent);
        EventBean face = todaysEvents(PTZ).get(0);
        face.setEventId(EventTypeID.FACE);
        alarm(PTZ, face);
        assertFalse(badge.isShown());
        // Delivering each of today's PTZ events unchanged makes the badge appear with the count 2.
        for (EventBean event : todaysEvents(PTZ)) alarm(PTZ, event);
        assertTrue(badge.isShown());
        assertEquals("2", badge.getText().toString());
        // Tapping the badge switches to the message tab and clears the count, which hides the
        // badge again.
        badge.performClick();
        idle(5);
        assertTrue(tab(main, "message").isVisible());
        assertFalse(badge.isShown());
    }

    @Test
    public void pushLinkOpensTheCameraOrTheCall() {
        login();
        // Each link is opened under a different phone maker, OPPO here and HUAWEI for the call
        // below.
        ShadowBuild.setManufacturer("OPPO");
        // An alarm payload naming the gun camera's DID with _0 appended, event 100000 and today's
        // date, URI-encoded into the message parameter of the voicecall link.
        String motion = "{\"DID\":\"" + GUN + "_0\",\"DeviceName\":\"Gate gun-ball\",\"EventID\":\"100000\",\"Time\":\"" + DateUtil.getDay() + " 09:30:00\"}";
        Activity link = start(NewVoiceCallActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("garbelix://voicecall?message=" + Uri.encode(motion))));
        // The link screen starts the splash screen, which starts the main screen; each next checks
        // the started class before building it.
        MainActivity main = next(next(link, SplashActivity.class), MainActivity.class);
        // the camera opened from the push is shown as reachable, not offline
        assertEquals(View.GONE, next(main, GunHiseexPlayerVideoActivity.class).findViewById(R.id.re_disconnt_line_gun).getVisibility());
        ShadowBuild.setManufacturer("HUAWEI");
        // A payload wrapped in MediaInfo with event 103700 is taken as a call, so the main screen
        // goes on to VoiceCallActivity for the PTZ camera instead of a player.
        String call = "{\"MediaInfo\":{\"DID\":\"" + PTZ + "\",\"DeviceName\":\"Living room PTZ\",\"EventID\":\"103700\"}}";
        link = start(NewVoiceCallActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("garbelix://voicecall?message=" + Uri.encode(call))));
        main = next(next(link, SplashActivity.class), MainActivity.class);
        assertOpens(VoiceCallActivity.class, PTZ, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void pushTokenOfEachPhoneMakerReachesTheSdk() {
        login();
        ShadowBuild.setManufacturer("realme");
        start(MainActivity.class, null);
        // The realme token is in the account's data as soon as the main screen has started.
        assertNotNull(pushToken("3"));
        ShadowBuild.setManufacturer("HONOR");
        start(MainActivity.class, null);
        // The HONOR token arrives later, so the test polls through up to 100 one-second idles
        // before asserting.
        for (int i = 0; i < 100 && pushToken("1") == null; i++) idle(1);
        assertNotNull(pushToken("1"));
    }

    /** The token the SDK keeps on the signed-in account for the platform. */
    private static String pushToken(String platform) {
        // Reads pushTokens from the first account in the shared data.
        JsonObject tokens = NativeClient.a().data().getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("pushTokens");
        // Returns null when the object or the key is absent, which lets the caller poll until the
        // token shows up.
        return tokens == null || !tokens.has(platform) ? null : tokens.get(platform).getAsString();
    }

    @Test
    public void messagesListTheDaysAlarmsNewestFirstFilteredAndByDay() {
        // The try-with-resources gives the gun camera cloud package 2 for this test only and takes
        // it back on close, even when an assertion fails.
        try (Packages.Bought cloud = Packages.cloud(GUN, 2)) {
            messagesByDay();
        }
    }

    private void messagesByDay() {
        MainActivity main = login();
        // the snapshot that starts the package query of a camera comes up to 5 s after the list
        idle(5);
        MessageFragment message = messages(main);
        String motion = message.getString(R.string.MSG_MOTION_DETECATION);
        String human = message.getString(R.string.MSG_HUMAN_DETECATION);
        // The rows mix all cameras and are sorted by time alone, newest first: 12:02:11, 09:30:00,
        // 08:15:30, 07:05:12.
        assertEquals(List.of("Living room PTZ " + human + " 12:02:11", "Gate gun-ball " + human + " 09:30:00",
                "Living room PTZ " + motion + " 08:15:30", "Door battery cam " + motion + " 07:05:12"), rows(message));
        // The device filter keeps the PTZ camera's 2 rows, and the message filter added next
        // narrows them further, so the two filters apply together.
        filter(message, R.id.tv_device, "Living room PTZ");
        assertEquals(2, rows(message).size());
        filter(message, R.id.tv_message, motion);
        assertEquals(List.of("Living room PTZ " + motion + " 08:15:30"), rows(message));
        drag(message.srlContent, -600);
        // pulled up to yesterday, a day of the gun-ball's cloud package: the PTZ's has expired, so its alarms are gone
        assertTrue(rows(message).isEmpty());
        day(message, 28);
        // picking a day cleared the filters
        assertEquals(List.of("Gate gun-ball " + human + " 18:20:45"), rows(message));
        // pulled down: the next day, today
        drag(message.srlContent, 600);
        // Four rows again show that today's full list is back and the filters stayed cleared.
        assertEquals(4, rows(message).size());
        // the day before yesterday has no cloud recordings: refused
        day(message, 27);
        assertTrue(message.emptyView.isShown());
        assertTrue(rows(message).isEmpty());
    }

    private static void day(MessageFragment message, int position) {
        // Scrolling and laying out first makes the view holder at that position exist, since
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        message.rvContent.scrollToPosition(position);
        layout(message.getView());
        message.rvContent.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(1);
    }

    @Test
    public void alarmRowOpensItsDetailWithThePicture() {
        MainActivity main = login();
        MessageFragment message = messages(main);
        // Position 0 is the newest alarm, the PTZ camera's at 12:02:11, which the detail asserts
        // below.
        message.rvAlarmContent.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.re_content).performClick();
        AlarmDetialActivity detail = next(main, AlarmDetialActivity.class);
        View screen = detail.getWindow().getDecorView();
        assertEquals("Living room PTZ", text(screen, R.id.tv_alarm_device));
        assertEquals(DateUtil.getDay() + " 12:02:11", text(screen, R.id.tv_alarm_time));
        assertEquals("ptz-1202", detail.getIntent().getStringExtra("deviceimagename"));
        // the picture the detail shows: the camera's snapshot fetched from the cloud into the SDK's cache
        Bitmap picture = BitmapFactory.decodeFile(new File(detail.getFilesDir(), "ptz-1202.jpg").getPath());
        assertNotNull("no snapshot fetched", picture);
        // The pixel is compared with near rather than for equality, since the picture was decoded
        // from a JPEG.
        assertTrue(near(picture.getPixel(1, 1), NativeDevice.frameColor(PTZ, 0)));
    }

    @Test
    public void noticeBannerLeadsToTheNotificationSettingsWhenTheyAreOff() {
        Context app = RuntimeEnvironment.getApplication();
        // Notifications are turned off before login so the message tab shows its banner.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity main = login();
        MessageFragment message = messages(main);
        assertTrue(message.systemNotice.isShown());
        message.systemNotice.performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        // The banner opens the app-notification settings of this package, matched by both the
        // action and the package extra.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void serviceTabOpensTheCloudTrafficAndOrderPages() {
        MainActivity main = login();
        main.findViewById(R.id.tab_rb_3).performClick();
        idle(1);
        View service = tab(main, "oss").getView();
        // Each pair holds the URL path to expect and the page title, aligned by index with entries
        // below.
        String[][] pages = {{"/wap/careProcloud/index_c.html?language=", "Cloud storage"},
                {"/customize/brand/4G/charge/queryAge.html?language=", "4G data"},
                {"/wap/careProcloud/orderList.html?language=", "All orders"}};
        int[] entries = {R.id.tv_cloud, R.id.tv_traffic, R.id.tv_orders};
        for (int i = 0; i < entries.length; i++) {
            service.findViewById(entries[i]).performClick();
            WebViewActivity page = next(main, WebViewActivity.class);
            // The URL the shadow WebView last loaded is checked with contains, so neither the host
            // nor the language value is fixed.
            String url = shadowOf((WebView) page.findViewById(R.id.wv_content)).getLastLoadedUrl();
            assertTrue(url, url.contains(pages[i][0]));
            assertEquals(pages[i][1], text(page.getWindow().getDecorView(), R.id.titleview));
        }
    }
}
