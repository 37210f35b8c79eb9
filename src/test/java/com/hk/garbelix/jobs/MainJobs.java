/*
 * Base for Robolectric test classes that run the main screen from the splash screen; subclasses
 * inherit its before and after hooks and helpers. Each activity opened through start(), and so
 * through next() and login(), is recorded in started. After each test these are closed newest
 * first, and then the SDK helper is torn down. The message helpers open the message tab and force
 * a 1080 by 1920 layout so list rows are bound, then read rows or pick filter entries by their
 * text. alarm() hands an event to the registered alarm listeners and idles the looper so the
 * screens react.
 */
package com.hk.garbelix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.callback.IEventListCallback;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener1;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.activity.SplashActivity;
import com.hk.garbelix.activity.login.LoginActivity;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.fragment.MessageFragment;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.SDKhelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The main screen's jobs, from the start: signing in, the screens a test opened, alarms and the lists they show. */
public abstract class MainJobs {
    static final String PTZ = "1000000000001000";
    static final String GUN = "1000000000002000";
    static final String BATTERY = "1000000000003000";
    /**
     * Controllers in start order. JUnit builds a new instance for each test, so each test starts
     * with an empty list.
     */
    final List<ActivityController<?>> started = new ArrayList<>();

    /** Robolectric's media player plays only the sources it is told about: the ring tone is one. */
    @Before
    public void playSounds() {
        // The provider answers every data source with a default MediaInfo.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /** Closes the screens the test opened (their fragments hear the app's events) and signs out. */
    @After
    public void signOut() {
        // Runs pending work first. Closing newest first destroys a screen before the one that
        // started it.
        idle(1);
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // A controller whose pause or stop throws, for example because it is already past
                // that state, is only destroyed.
                started.get(i).destroy();
            }
        }
        SDKhelper.getInstance(RuntimeEnvironment.getApplication()).destroy();
    }

    static void idle(int seconds) {
        // Advances the main looper's clock by the given seconds and runs the tasks due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() brings the activity to resumed and visible. Five seconds of idle then run its
        // posted work before it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle(5);
        return controller.get();
    }

    <T extends Activity> T next(Activity from, Class<T> expected) {
        // Consumes the intent, so a second call for the same start fails with "started nothing".
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    MainActivity login() {
        // Unlike LiveViewJobs.login, this always expects the sign-in form next and leaves
        // ButterKnife's debounce flag alone.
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

    static Fragment tab(MainActivity main, String tag) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(tag);
    }

    static MessageFragment messages(MainActivity main) {
        // tab_rb_2 selects the tab whose fragment is tagged "message".
        main.findViewById(R.id.tab_rb_2).performClick();
        idle(5);
        MessageFragment message = (MessageFragment) tab(main, "message");
        layout(message.getView());
        return message;
    }

    static void layout(View view) {
        // Exact specs make the view take the full 1080 by 1920 size, where measure(0, 0) would
        // leave children unconstrained.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The rows the list shows: device name, type and time of each. */
    static List<String> rows(MessageFragment message) {
        RecyclerView list = message.rvAlarmContent;
        layout(message.getView());
        List<String> rows = new ArrayList<>();
        // A hidden refresh layout gives an empty list, so an empty-state screen reads as no rows.
        if (message.srlContent.getVisibility() != View.VISIBLE) return rows;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A row below the 1920-pixel layout has no holder and throws NullPointerException
            // here.
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Each entry joins name, type and time with single spaces.
            rows.add(text(row, R.id.tv_alarm_devicename) + " " + text(row, R.id.tv_alarm_type) + " " + text(row, R.id.tv_time));
        }
        return rows;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Picks the entry of the device (tv_device) or type (tv_message) drop-down that has the text. */
    static void filter(MessageFragment message, int selector, String entry) {
        // Opening the drop-down fills rvMsgDetail. The fresh layout binds its items so they can be
        // matched by exact text.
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
        // Fails when no item's text equals entry, after the drop-down was opened.
        throw new AssertionError("no entry " + entry);
    }

    /** A finger pulls the list down (dy > 0) or up and lets go. */
    static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        // Starts at (500, 900) and moves in ten steps 16 ms apart, each to 900 + dy * i / 10. For
        // dy = 300 that runs 930, 960, up to 1200, and the finger lifts at 1200 at 200 ms. Integer
        // division truncates toward zero, so for dy = -5 the first step stays at 900.
        int y = 900;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 500, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 500, y + dy, 0));
        idle(5);
    }

    /** Whether two colours are about the same (a JPEG shifts them a little). */
    static boolean near(int shown, int colour) {
        // Compares the blue, green and red bytes (shifts 0, 8, 16) and ignores alpha. With
        // 0x808080 against 0x888888 each byte differs by 8 and passes; a difference of 9 in any
        // byte fails.
        for (int shift = 0; shift <= 16; shift += 8) {
            if (Math.abs((shown >> shift & 0xFF) - (colour >> shift & 0xFF)) > 8) return false;
        }
        return true;
    }

    static List<EventBean> todaysEvents(String deviceId) {
        List<EventBean> events = new ArrayList<>();
        // Asks for the cloud events of today's date. The list is filled only if onSuccess runs
        // during the one-second idle, and it stays empty on error.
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

    static EventBean touchCall() {
        EventBean call = new EventBean();
        call.setEventId(EventTypeID.TOUCHCALL);
        call.setPushFlag(7);
        // Set for ten in the morning of the date DateUtil.getDay() returns.
        call.setCreateTime(DateUtil.getDay() + " 10:00:00");
        return call;
    }

    /** The camera reports an event as the SDK does: to the alarm listeners SDKhelper registered. */
    static void alarm(String deviceId, EventBean event) {
        // Gives NativeInternal.b().fire a lambda that calls onNewEventNotify for
        // IEventNoticeListener1 listeners, then idles one second so the banner can appear.
        NativeInternal.b().fire(IEventNoticeListener1.class, l -> l.onNewEventNotify(deviceId, event));
        idle(1);
    }

    /** Taps the alarm banner of the screen and returns what it started. */
    static Intent tapBanner(Activity screen) {
        ViewGroup banner = screen.findViewById(R.id.ll_event_layout);
        // The banner must be on screen before its content is tapped. Returns null if the tap
        // started nothing.
        assertTrue(banner.isShown());
        banner.findViewById(R.id.ll_content).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    static void assertOpens(Class<?> screen, String deviceId, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The device is read from the extra keyed "CIDINFO" and must have the given id.
        assertEquals(deviceId, ((Device) intent.getSerializableExtra("CIDINFO")).getDeviceId());
    }
}
