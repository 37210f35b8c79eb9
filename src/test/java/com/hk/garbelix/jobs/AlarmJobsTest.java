/*
 * Checks how camera alarms after sign-in reach the user: the in-app banner when a screen is in
 * front, a notification when the app is in the background, and the doorbell call screen. Each test
 * signs in through login, then idles in one-second steps until a banner or notification shows, and
 * follows the intent it carries with assertOpens and start; further alarms are raised by hand with
 * alarm. The helpers and the started list come from MainJobs.
 */
package com.hk.garbelix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.GunHiseexPlayerVideoActivity;
import com.hk.garbelix.activity.HiseexPlayerVideoActivity;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.activity.VoiceCallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Alarms the cameras raise after the sign-in: the banner, the notification and the doorbell call. */
@RunWith(RobolectricTestRunner.class)
public class AlarmJobsTest extends MainJobs {

    @Test
    public void alarmInFrontShowsTheBannerThatOpensTheCamerasScreen() {
        MainActivity main = login();
        View banner = main.findViewById(R.id.ll_event_layout);
        // Waits up to 90 seconds of looper time for the first alarm's banner.
        for (int i = 0; i < 90 && !banner.isShown(); i++) idle(1);
        Intent live = tapBanner(main);
        assertOpens(HiseexPlayerVideoActivity.class, PTZ, live);
        // An alarm from the gun camera makes the banner open that camera's own player class.
        alarm(GUN, todaysEvents(GUN).get(0));
        assertOpens(GunHiseexPlayerVideoActivity.class, GUN, tapBanner(main));
        alarm(PTZ, touchCall());
        Intent call = tapBanner(main);
        assertOpens(VoiceCallActivity.class, PTZ, call);
        // A touch-call alarm makes the banner open the call screen, with the event under the
        // EVNET_BEAN extra.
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
        // Every started screen is paused and stopped, newest first, so the app is in the
        // background when the next alarm comes.
        for (int i = started.size() - 1; i >= 0; i--) started.get(i).pause().stop();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls up to 90 seconds for notification id 1.
        for (int i = 0; i < 90 && shadowOf(manager).getNotification(1) == null; i++) idle(1);
        Notification notification = shadowOf(manager).getNotification(1);
        assertTrue(shadowOf(notification).getContentText().toString().contains("Living room PTZ"));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertOpens(HiseexPlayerVideoActivity.class, PTZ, open);
        alarm(PTZ, touchCall());
        // A later touch call reuses id 1, which now opens the call screen.
        assertOpens(VoiceCallActivity.class, PTZ, shadowOf(shadowOf(manager).getNotification(1).contentIntent).getSavedIntent());
        assertNotNull(start(HiseexPlayerVideoActivity.class, open));
    }

    @Test
    public void doorbellCallIsAnsweredIntoTheLiveViewOrRefused() {
        MainActivity main = login();
        // the door camera's bell rings two minutes after the sign-in
        for (int i = 0; i < 150 && !bannerText(main).contains("Door battery cam"); i++) idle(1);
        Intent ring = tapBanner(main);
        VoiceCallActivity call = start(VoiceCallActivity.class, ring);
        assertEquals("Door battery cam", text(call.getWindow().getDecorView(), R.id.tv_call_device));
        call.findViewById(R.id.tv_call_answer).performClick();
        // Answering opens the battery camera's live view and finishes the call screen.
        assertOpens(HiseexPlayerVideoActivity.class, BATTERY, shadowOf(call).getNextStartedActivity());
        assertTrue(call.isFinishing());
        idle(1);
        List<EventBean> events = todaysEvents(BATTERY);
        // The newest event of today is expected to be the touch call, now marked answered.
        EventBean answered = events.get(events.size() - 1);
        assertEquals(EventTypeID.TOUCHCALL, answered.getEventId());
        assertTrue(answered.isAnswered());
        // The same ring intent opens a second call; refusing closes it and starts nothing.
        call = start(VoiceCallActivity.class, ring);
        call.findViewById(R.id.tv_call_refuse).performClick();
        assertTrue(call.isFinishing());
        assertNull(shadowOf(call).getNextStartedActivity());
    }

    /**
     * Returns the banner's message, or an empty string when the field is absent or hidden, so the
     * polling loop can call contains with no null check.
     */
    private static String bannerText(Activity screen) {
        TextView content = screen.findViewById(R.id.tv_msg_content);
        return content == null || !content.isShown() ? "" : content.getText().toString();
    }
}
