/*
 * Walks app start-up as a launcher would and asserts nothing: splash, optional privacy dialog,
 * login, main screen, then a wait for the alarm banner. Each step depends on the one before it,
 * because next reads the intent that the previous activity started and returns null, ending the
 * run, when there is none. Every screen reached goes through show, which lays out the window at
 * 720 x 1280, writes a numbered PNG and prints the visible texts. The only state shared between
 * calls is the counter that numbers those files, and idle advances the main looper after each
 * action so that posted and delayed work runs.
 */
package com.hk.garbelix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hk.garbelix.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app the way the launcher does, under Robolectric with the stand-ins beneath: MyApp, then
 * SplashActivity. Each screen it reaches is printed (its visible texts) and written as a PNG to start.out
 * (target/screens). It agrees to the privacy dialog (start.agree=false refuses it) and logs in with
 * start.account / start.password, by default the first account of the SDK stand-in's data file.
 * Run: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private final File out = new File(System.getProperty("start.out", "target/screens"));
    /**
     * Count of screens written so far; show increments it before use, so files are numbered 01, 02
     * and so on, in the order the screens were reached.
     */
    private int shown;

    @Test
    public void start() throws Exception {
        // The result is ignored, so a rerun writes into the existing folder and replaces files
        // that have the same number and title.
        out.mkdirs();
        // Robolectric's media player plays only the sources it is told about: the ring tone is one
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("== application: " + app.getClass().getName());
        // setup() runs create, start, resume and makes the window visible, so the splash's
        // start-up code has run before idle lets its posted work play out.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        // Null when no dialog was shown, and possibly already dismissed; in both cases the run
        // goes straight on to the next screen.
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            show("privacy dialog", privacy.getWindow().getDecorView());
            // parseBoolean gives false for any value other than a case-insensitive true, so any
            // other setting refuses.
            boolean agree = Boolean.parseBoolean(System.getProperty("start.agree", "true"));
            privacy.findViewById(agree ? R.id.btn_confirm : R.id.btn_disgree).performClick();
            idle();
            if (!agree) {
                // After a refusal the run stops here and only reports whether the splash is
                // finishing.
                System.out.println("== refused: the app " + (splash.isFinishing() ? "closed" : "stays open"));
                return;
            }
        }
        // The screen after the splash is used as the login screen without its class being checked;
        // if its layout lacks these ids, findViewById gives null and setText throws.
        Activity login = next(splash);
        if (login == null) return;
        String[] account = account();
        ((TextView) login.findViewById(R.id.loginTelNum)).setText(account[0]);
        ((TextView) login.findViewById(R.id.loginPass)).setText(account[1]);
        show(login.getClass().getSimpleName() + " (filled in: " + account[0] + ")", login.getWindow().getDecorView());
        login.findViewById(R.id.btnLogin).performClick();
        idle();
        // A failed login starts no activity, so the next call prints that and returns null; the
        // toast printed here can show the reason.
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        Activity main = next(login);
        if (main == null) return;
        idle();
        show(main.getClass().getSimpleName() + " (after loading)", main.getWindow().getDecorView());
        // the stand-in's cameras raise the alarms its data file lists, some seconds after the sign-in
        View banner = main.findViewById(R.id.ll_event_layout);
        // Polls in one-second steps of simulated time, up to 180 steps or three simulated minutes,
        // until the banner is shown; isShown also requires every ancestor to be visible.
        for (int i = 0; i < 180 && !banner.isShown(); i++) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        if (banner.isShown()) show(main.getClass().getSimpleName() + " (alarm banner)", main.getWindow().getDecorView());
    }

    /** The activity the given one started, created and shown; null where it started none. */
    private Activity next(Activity from) throws Exception {
        // Taking the intent removes it from the shadow's queue, so a second call for the same
        // activity gives its next started activity, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            System.out.println("== " + from.getClass().getSimpleName() + " started no other screen");
            return null;
        }
        // The class is loaded by the name in the intent's component; asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the intent gives the new activity the extras its caller put in.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        show(type.getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    /**
     * System properties come first. Without start.account, the name comes from the first entry of
     * the accounts array in cloud.json under the sdkstub.data folder, and so does the password
     * unless start.password is set. When start.account is set but no password is, the result is
     * {name, ""}.
     */
    private static String[] account() throws Exception {
        String name = System.getProperty("start.account");
        String password = System.getProperty("start.password");
        if (name == null) {
            // A missing file or an empty accounts array throws here and fails the test.
            try (FileReader reader = new FileReader(new File(System.getProperty("sdkstub.data", "stubs/data"), "cloud.json"))) {
                JsonObject first = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("accounts").get(0).getAsJsonObject();
                name = first.get("email").getAsString();
                if (password == null) password = first.get("password").getAsString();
            }
        }
        return new String[]{name, password == null ? "" : password};
    }

    /**
     * Advances the main looper by five simulated seconds in one-second steps, running each task as
     * it falls due; no wall time passes.
     */
    private static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
    }

    private void show(String title, View root) throws Exception {
        // The view is measured and laid out at a fixed 720 x 1280 before drawing, because a view
        // that was never laid out has zero size and draws nothing into the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Each run of non-letters in the title becomes one underscore; with a counter of 2,
        // LoginActivity (filled in: x) becomes 02-LoginActivity_filled_in_x_.png.
        File png = new File(out, String.format("%02d-%s.png", ++shown, title.replaceAll("[^A-Za-z]+", "_")));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== screen: " + title + "  [" + png.getPath() + "]");
        for (String text : texts) System.out.println("   " + text);
    }

    private static void collect(View view, List<String> texts) {
        // Invisible and gone views are skipped together with their whole subtree, so hidden texts
        // are not printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are dropped; the rest are trimmed and each newline becomes a space, so
            // each text prints on one line.
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
