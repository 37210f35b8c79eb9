/*
 * Helpers that drive the app under Robolectric as a user would, from the splash screen through
 * sign-in to the device list and a camera's player. next() takes the intent the previous activity
 * started and checks its target class. It then builds that activity from the intent and keeps the
 * controller in the shared static last, so each step must follow the one that started it.
 * Simulated cameras are read and changed by reflection on NativeDevice, and steps that post work
 * end by running the main looper for five seconds of simulated time. Rows and panel tiles are
 * found by laying out their RecyclerViews at fixed sizes so the wanted positions have bound
 * holders.
 */
package com.hk.garbelix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.google.gson.JsonObject;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.activity.SplashActivity;
import com.hk.garbelix.activity.login.LoginActivity;
import com.hk.garbelix.fragment.HomeFragment;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

/** The way the device list and live view jobs are reached: the start, the login, a row of the list. */
final class LiveViewJobs {
    /**
     * Device ids the tests use to find rows and simulated cameras. PTZ opens the plain player and
     * GUN the gun-ball player. LTE is added to group G1 only by the 4G tests.
     */
    static final String PTZ = "1000000000001000";
    static final String GUN = "1000000000002000";
    static final String LTE = "1000000000004000";

    /** The controller of the activity next() opened last. */
    static ActivityController<?> last;

    /** The stand-in's simulated camera, read to see that a command reached it or changed for a case. */
    static JsonObject camera(String deviceId) {
        // Invokes NativeDevice's declared camera(String) by reflection. The cast throws
        // ClassCastException if the call returns anything but a JsonObject.
        return (JsonObject) standIn("camera", new Class<?>[]{String.class}, deviceId);
    }

    static JsonObject ptz(String deviceId) {
        JsonObject camera = camera(deviceId);
        // With no ptz entry this returns a new, empty JsonObject that is not part of the camera.
        // Callers can then test has(...) without a null check, but anything added to that empty
        // object never reaches the camera.
        return camera.has("ptz") ? camera.getAsJsonObject("ptz") : new JsonObject();
    }

    /** Takes a simulated camera on or off line. */
    static void status(String deviceId, DeviceStatusEnum status) {
        standIn("setStatus", new Class<?>[]{String.class, DeviceStatusEnum.class}, deviceId, status);
        // Runs the main looper afterwards so work the change posts is done before the caller
        // checks a screen.
        idle();
    }

    /**
     * Finds the method by exact parameter types among those NativeDevice declares itself, and
     * calls it on the object NativeDevice.a() returns. Any reflective failure becomes an
     * AssertionError that fails the test, and that includes an exception thrown inside the method,
     * which arrives as InvocationTargetException.
     */
    private static Object standIn(String name, Class<?>[] types, Object... args) {
        try {
            Method method = NativeDevice.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(NativeDevice.a(), args);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        // Advances the main looper's clock by five seconds and runs every task due in that span,
        // delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent from the shadow's queue. Calling next() twice
        // for one start therefore fails with "started nothing".
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible. The
        // shared controller is overwritten, so a test that needs an earlier screen's controller
        // must read last before the next call.
        last = Robolectric.buildActivity(expected, intent).setup();
        T activity = expected.cast(last.get());
        idle();
        return activity;
    }

    /** A tap on a bound view, as a user makes it: ButterKnife takes one tap a frame. */
    static void click(View view) {
        // performClick returns false when the view has no click listener, which fails the test
        // here.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainActivity login() {
        try {
            // ButterKnife's debouncer clears this static flag on a tap and sets it again from a
            // posted task. Forcing it on means a re-enable still pending from an earlier test
            // cannot swallow this test's first tap.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        // getLatestDialog returns null when the splash showed no dialog, and this line then throws
        // NullPointerException.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        idle();
        // peek leaves the intent queued so next() can still consume it. When the splash starts
        // MainActivity directly, the sign-in form is skipped.
        if (MainActivity.class.getName().equals(shadowOf(splash).peekNextStartedActivity().getComponent().getClassName())) {
            return next(splash, MainActivity.class);
        }
        Activity login = next(splash, LoginActivity.class);
        ((TextView) login.findViewById(R.id.loginTelNum)).setText("demo@example.com");
        ((TextView) login.findViewById(R.id.loginPass)).setText("123456");
        login.findViewById(R.id.btnLogin).performClick();
        idle();
        return next(login, MainActivity.class);
    }

    static HomeFragment home(MainActivity main) {
        // Returns null when no fragment carries the tag "home", and callers then fail with
        // NullPointerException.
        return (HomeFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("home");
    }

    /** The row of the device list that shows the given camera. */
    static RecyclerView.ViewHolder row(MainActivity main, String deviceId) {
        HomeFragment home = home(main);
        RecyclerView list = home.getView().findViewById(R.id.rv_device_list);
        // The index in the fragment's deviceList is used as the adapter position, so the two must
        // stay in the same order.
        for (int i = 0; i < home.deviceList.size(); i++) {
            if (home.deviceList.get(i).getDeviceId().equals(deviceId)) {
                // Scrolling, then measuring with unspecified specs and laying out 20000 pixels
                // tall, gives the list room to bind the row at position i.
                // findViewHolderForAdapterPosition returns null if that position still has no
                // laid-out holder.
                list.scrollToPosition(i);
                list.measure(0, 0);
                list.layout(0, 0, 1080, 20000);
                return list.findViewHolderForAdapterPosition(i);
            }
        }
        throw new AssertionError("no row for " + deviceId);
    }

    /** The first view of the given type under root. */
    static <T extends View> T find(View root, Class<T> type) {
        // Searches depth first in pre-order: root itself is checked first, then each child in
        // index order, so the first match in that order wins. Returns null when nothing matches.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The colour of the frame the player's video view shows. */
    static int frame(Activity player) {
        // Throws NullPointerException if no ZJMediaRenderView is under the decor view, and
        // ClassCastException if its background is not a ColorDrawable.
        return ((ColorDrawable) find(player.getWindow().getDecorView(), ZJMediaRenderView.class).getBackground()).getColor();
    }

    /** Taps the picture of a camera's row and opens the player it starts. */
    static <T extends Activity> T play(MainActivity main, String deviceId, Class<T> player) {
        // A plain performClick, with no listener check and none of click()'s idle. next() fails if
        // the tap started a class other than player.
        row(main, deviceId).itemView.findViewById(R.id.re_content).performClick();
        return next(main, player);
    }

    /** Opens the preset panel of the player. */
    static Dialog panel(Activity player, int button) {
        click(player.findViewById(button));
        // The latest dialog is taken to be the panel and must already be showing after click() ran
        // the looper once.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    static View tile(Dialog panel, int position) {
        RecyclerView grid = panel.findViewById(R.id.list_view);
        grid.measure(0, 0);
        // A 2000-pixel-tall layout lets the grid bind the wanted tile. The assertion names the
        // position when no holder is bound.
        grid.layout(0, 0, 1080, 2000);
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        assertNotNull("no tile " + position, holder);
        return holder.itemView;
    }

    /** Types a name into the open name dialog and confirms it. */
    static Dialog name(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_notify_text)).setText(text);
        click(dialog.findViewById(R.id.confirm));
        idle();
        return dialog;
    }

    /** Saves a preset through the panel's add tile. */
    static void save(Activity player, int button, String text) {
        Dialog panel = panel(player, button);
        // The add tile is taken to be the last adapter item, so with three items the tap goes to
        // position 2.
        int count = ((RecyclerView) panel.findViewById(R.id.list_view)).getAdapter().getItemCount();
        clickTile(tile(panel, count - 1));
        name(text);
    }

    static void clickTile(View tile) {
        View icon = tile.findViewById(R.id.icon);
        // click() throws on a null view, so the tile must have either an icon or a root_layer.
        click(icon != null ? icon : tile.findViewById(R.id.root_layer));
    }

    /**
     * Same layout as the dialog variant but for any list and with no null check. A position
     * without a holder throws NullPointerException.
     */
    static View tile(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
