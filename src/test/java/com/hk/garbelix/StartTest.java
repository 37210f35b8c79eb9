/*
 * Checks first launch end to end: the splash shows the privacy dialog, agreeing leads to login, a
 * fixed account signs in, and the main screen shows four tabs and a home list of four devices. The
 * helper next asserts which activity was started and builds it from that intent, and idle runs
 * five simulated seconds of main-looper work after each step.
 */
package com.hk.garbelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.activity.SplashActivity;
import com.hk.garbelix.activity.login.LoginActivity;
import com.hk.garbelix.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The start: privacy dialog, agree, log in with an account of the stand-in's data, main screen with the device list. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Runs every main-looper task due within the next five simulated seconds; no wall time passes.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private static Activity next(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        // Class names are compared before anything is built, so a wrong target fails here with
        // both names in the message.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void firstLaunchAgreesLogsInAndShowsTheDevices() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.btn_confirm).performClick();
        idle();

        // Only agreeing may lead on to login; next asserts that the splash started LoginActivity.
        Activity login = next(splash, LoginActivity.class);
        ((TextView) login.findViewById(R.id.loginTelNum)).setText("demo@example.com");
        ((TextView) login.findViewById(R.id.loginPass)).setText("123456");
        login.findViewById(R.id.btnLogin).performClick();
        idle();

        Activity main = next(login, MainActivity.class);
        for (int tab : new int[]{R.id.tab_rb_1, R.id.tab_rb_2, R.id.tab_rb_3, R.id.tab_rb_4}) {
            assertTrue(main.findViewById(tab).isShown());
        }
        // The fragment is found by its tag, home. The two counts check the fragment's list and the
        // RecyclerView's adapter separately, so a list that loaded but was never bound to the
        // adapter fails the second assertion.
        HomeFragment home = (HomeFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("home");
        assertEquals(4, home.deviceList.size());
        RecyclerView list = home.getView().findViewById(R.id.rv_device_list);
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
