/*
 * Drives the account screens as a user would under Robolectric: privacy consent, login checks,
 * forgotten password, registration, nickname change, account deletion, logout, leaving with back,
 * the about page with its cache and update check, and the help pages. Screens are chained with
 * helpers: open builds an activity without extras, started asserts and removes the next started
 * intent, next builds the activity it names, and click and idle run the main looper after each
 * action. signedOut runs both before and after each test, resetting ButterKnife's tap guard, the
 * SDK helper, any update server and the port property. The update tests start a Python process and
 * pass its port to HttpUtil through a system property.
 */
package com.hk.garbelix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.activity.SplashActivity;
import com.hk.garbelix.activity.WebViewActivity;
import com.hk.garbelix.activity.account.AboutActivity;
import com.hk.garbelix.activity.account.CommonProbleActivity;
import com.hk.garbelix.activity.account.FeekBackActivity;
import com.hk.garbelix.activity.account.HelpActivity;
import com.hk.garbelix.activity.account.HelpDetailActivity;
import com.hk.garbelix.activity.account.LogOffActivity;
import com.hk.garbelix.activity.account.ModifyNickNameActivity;
import com.hk.garbelix.activity.account.MyAccountCenterActivity;
import com.hk.garbelix.activity.account.SendLogActivity;
import com.hk.garbelix.activity.adddevice.ChooesConnectTypeActivity;
import com.hk.garbelix.activity.login.ForgetPwdActivity;
import com.hk.garbelix.activity.login.LoginActivity;
import com.hk.garbelix.activity.login.RegistSucAcitivty;
import com.hk.garbelix.activity.login.RegisterByPhoneActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.http.HttpUtil;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.PreferencesUtils;
import com.hk.garbelix.util.SDKhelper;
import com.hk.garbelix.widget.view.ConfigItemLayout;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipFile;

/** First launch, login, register, account, help and about, through the real screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Python process that serves update data; startUpdateServer sets it and signedOut destroys it,
     * and it stays null in tests that start none.
     */
    private Process updateServer;

    /**
     * Runs both before and after each test, so a test neither inherits nor leaves behind a running
     * server, the port property or the SDK helper's state.
     */
    @Before
    @After
    public void signedOut() throws Exception {
        // ButterKnife's DebouncingOnClickListener keeps a static enabled flag that a tap clears
        // until a posted reset runs. Setting it to true through reflection stops a flag left false
        // by the previous test from swallowing the first tap.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        SDKhelper.getInstance(RuntimeEnvironment.getApplication()).destroy();
        if (updateServer != null) updateServer.destroy();
        // Clearing the port stops a later test that starts no server from reaching a stopped one.
        System.clearProperty(HttpUtil.UPDATE_PORT);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap per looper turn). */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Polls up to 100 times: each round sleeps 100 ms of real time and then runs five simulated
     * seconds of looper work, about ten seconds of wall time in all. The real sleep lets work on
     * other threads finish. It returns quietly when the condition never holds, so each caller
     * asserts afterwards.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
    }

    /**
     * Each call consumes one started intent, so repeated calls walk through the activities that
     * were started, in order.
     */
    private static Intent started(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The checked intent is passed on, so the new activity receives its caller's extras.
     */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        T activity = Robolectric.buildActivity(expected, started(from, expected)).setup().get();
        idle();
        return activity;
    }

    /**
     * Builds an activity with a default intent and no extras, as if it were launched directly.
     */
    private static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    /**
     * setText notifies the view's text watchers, so the screen reacts as it would to typing, for
     * example by enabling its buttons.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Text of the latest toast, or null if none has shown yet.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Splash, agreeing to the privacy dialog when it shows: the login screen. */
    private static LoginActivity loginScreen() {
        // The dialog appears only until consent is given;
        // privacyDialogRefuseClosesAndAgreeIsRemembered asserts that agreeing is remembered.
        Activity splash = open(SplashActivity.class);
        Dialog privacy = ShadowDialog.getLatestDialog();
        // The dialog can be null or already dismissed once consent was given earlier, and then
        // there is nothing to tap.
        if (privacy != null && privacy.isShowing()) click(privacy.findViewById(R.id.btn_confirm));
        idle();
        return next(splash, LoginActivity.class);
    }

    /**
     * Types the credentials, taps login and asserts that the main activity started; it returns
     * that activity already built and idled.
     */
    private static Activity logIn(String account, String password) {
        LoginActivity login = loginScreen();
        type(login, R.id.loginTelNum, account);
        type(login, R.id.loginPass, password);
        click(login.findViewById(R.id.btnLogin));
        return next(login, MainActivity.class);
    }

    /**
     * Taps the confirm button of the most recent dialog; callers use it right after an action that
     * opens a confirmation.
     */
    private static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
    }

    /**
     * Writes update data for the given version to a temporary file, starts update_server.py with 0
     * and that file, reads the first line the server prints and stores the text after its last
     * colon as the port. For example, a line ending in :43210 sets the property to 43210. The file
     * path is returned so that a test can rewrite the data while the server runs.
     */
    private String startUpdateServer(String version) throws Exception {
        File data = File.createTempFile("updates", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), ("{\"YOUR_APP_ID\": {\"version\": \"" + version + "\", \"type\": \"0\","
                + " \"updateinfo\": [{\"lang\": 1, \"content\": \"notes " + version + "\"}]}}").getBytes(StandardCharsets.UTF_8));
        updateServer = new ProcessBuilder("python3", "stubs/update-server/update_server.py", "0", data.getPath()).start();
        // Blocks until the server prints a line; if it exits without printing one, first is null
        // and substring throws.
        String first = new BufferedReader(new InputStreamReader(updateServer.getInputStream())).readLine();
        System.setProperty(HttpUtil.UPDATE_PORT, first.substring(first.lastIndexOf(':') + 1));
        return data.getPath();
    }

    @Test
    public void privacyDialogRefuseClosesAndAgreeIsRemembered() {
        // Refusing finishes the splash and starts nothing; after a later consent, a new splash
        // shows no further dialog and goes straight to login.
        Activity refused = open(SplashActivity.class);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        click(privacy.findViewById(R.id.btn_disgree));
        assertTrue(refused.isFinishing());
        assertNull(shadowOf(refused).getNextStartedActivity());

        loginScreen();
        // Counts the dialogs shown so far, so the assertion below proves that the new launch added
        // none.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Activity again = open(SplashActivity.class);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        started(again, LoginActivity.class);
    }

    @Test
    public void privacyAndTermsOpenFromTheDialogAndFromAbout() {
        Activity splash = open(SplashActivity.class);
        Dialog privacy = ShadowDialog.getLatestDialog();
        click(privacy.findViewById(R.id.tv_privacy_policy));
        assertEquals("file:///android_asset/privace_en.html", started(splash, WebViewActivity.class).getStringExtra("web_url"));
        click(privacy.findViewById(R.id.tv_user_policy));
        Intent terms = started(splash, WebViewActivity.class);
        assertEquals("file:///android_asset/user_en.html", terms.getStringExtra("web_url"));
        TextView content = privacy.findViewById(R.id.notify);
        Spanned text = (Spanned) content.getText();
        // The dialog text carries clickable spans: the first must cover exactly the privacy-policy
        // phrase and the second the terms phrase, in that order.
        ClickableSpan[] links = text.getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(splash.getString(R.string.PRIVACY_POLICY_OTHER), text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals(splash.getString(R.string.TERM_OF_USE_OTHER), text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        // Calling the span's onClick directly, as a tap on the link would, must open the privacy
        // page as the button does.
        links[0].onClick(content);
        assertEquals("file:///android_asset/privace_en.html", started(splash, WebViewActivity.class).getStringExtra("web_url"));

        // The terms intent captured earlier is replayed into a real WebViewActivity to check that
        // the page it loads is the web_url extra.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, terms).setup().get();
        assertEquals("file:///android_asset/user_en.html", shadowOf((WebView) page.findViewById(R.id.wv_content)).getLastLoadedUrl());

        Activity about = open(AboutActivity.class);
        click(about.findViewById(R.id.agreement_text));
        assertEquals("file:///android_asset/user_en.html", started(about, WebViewActivity.class).getStringExtra("web_url"));
        click(about.findViewById(R.id.agreement_text1));
        assertEquals("file:///android_asset/privace_en.html", started(about, WebViewActivity.class).getStringExtra("web_url"));
    }

    @Test
    public void aLoggedInUserStartsOnTheMainScreen() {
        // The session survives, so a new splash skips login and starts the main screen.
        logIn("demo@example.com", "123456");
        Activity splash = open(SplashActivity.class);
        started(splash, MainActivity.class);
    }

    @Test
    public void loginByPhoneOrEmailRefusesBadInput() {
        LoginActivity login = loginScreen();
        // With nothing filled in yet, the login button starts disabled.
        assertFalse(login.findViewById(R.id.btnLogin).isEnabled());
        // Each row holds an account, a password and the expected toast: a malformed account, a
        // password shorter than six characters, a wrong password, an unknown account and a
        // disabled account.
        String[][] refused = {{"abc", "123456", login.getString(R.string.ACCOUNT_ERR)},
                {"demo@example.com", "123", login.getString(R.string.PASSWORD_LESSTHAN_SIX)},
                {"demo@example.com", "999999", login.getString(R.string.RET_ELOGIN_ERROR)},
                {"nobody@example.com", "123456", login.getString(R.string.NOT_REGIST)},
                {"locked@example.com", "123456", login.getString(R.string.USER_NAME_DISABLE)}};
        for (String[] input : refused) {
            type(login, R.id.loginTelNum, input[0]);
            type(login, R.id.loginPass, input[1]);
            click(login.findViewById(R.id.btnLogin));
            assertEquals(input[2], toast());
            // A refused login must start no screen.
            assertNull(shadowOf(login).getNextStartedActivity());
        }

        EditText password = login.findViewById(R.id.loginPass);
        // The eye toggles masking on and off; iv_pwd and iv_user then clear their fields, and with
        // both empty the button is disabled again.
        click(login.findViewById(R.id.iv_eye));
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login.findViewById(R.id.iv_eye));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login.findViewById(R.id.iv_pwd));
        assertEquals("", password.getText().toString());
        click(login.findViewById(R.id.iv_user));
        assertEquals("", text(login, R.id.loginTelNum));
        assertFalse(login.findViewById(R.id.btnLogin).isEnabled());

        // A phone number works as the account too; the account is stored in preferences, while the
        // password value appears nowhere in the PreferencesUtils file.
        type(login, R.id.loginTelNum, "13800000001");
        type(login, R.id.loginPass, "123456");
        click(login.findViewById(R.id.btnLogin));
        started(login, MainActivity.class);
        assertEquals("13800000001", PreferenceUtil.getLoginAccount(login));
        assertFalse(login.getSharedPreferences(PreferencesUtils.PREFERENCE_NAME, 0).getAll().containsValue("123456"));
    }

    @Test
    public void forgotPasswordFillsTheLoginAgain() {
        LoginActivity login = loginScreen();
        assertEquals(login.getString(R.string.FORGET_PWD_TITLE), text(login, R.id.loginForgetpwd));
        type(login, R.id.loginTelNum, "13800000002");
        // The account typed on the login screen carries over into the forgot-password form.
        click(login.findViewById(R.id.loginForgetpwd));
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        assertEquals("13800000002", text(forget, R.id.et_account));
        // A password mismatch is refused first, then an unregistered account; only valid input
        // leads back to login, filled in with the account and the new password, which then logs in
        // directly.
        type(forget, R.id.et_password, "abcdef");
        type(forget, R.id.et_password_again, "abcdeg");
        click(forget.findViewById(R.id.tv_submit));
        assertEquals(forget.getString(R.string.PASSWORD_NOT_SAME), toast());
        type(forget, R.id.et_account, "13800000009");
        type(forget, R.id.et_password_again, "abcdef");
        click(forget.findViewById(R.id.tv_submit));
        assertEquals(forget.getString(R.string.NOT_REGIST), toast());
        type(forget, R.id.et_account, "13800000002");
        click(forget.findViewById(R.id.tv_submit));
        LoginActivity again = next(forget, LoginActivity.class);
        assertEquals("13800000002", text(again, R.id.loginTelNum));
        assertEquals("abcdef", text(again, R.id.loginPass));
        click(again.findViewById(R.id.btnLogin));
        started(again, MainActivity.class);
    }

    @Test
    public void registerShowsTheNewAccountAndLeadsToLogin() {
        LoginActivity login = loginScreen();
        assertEquals(login.getString(R.string.REGISTER_TITLE), text(login, R.id.loginRegster));
        click(login.findViewById(R.id.loginRegster));
        RegisterByPhoneActivity register = next(login, RegisterByPhoneActivity.class);
        // Three attempts: a malformed address is refused, an account that exists already is
        // refused, and a new address reaches the success screen, which ends with that address.
        type(register, R.id.et_account, "new@example");
        type(register, R.id.et_password, "secret1");
        type(register, R.id.et_password_again, "secret1");
        click(register.findViewById(R.id.tv_submit));
        assertEquals(register.getString(R.string.ACCOUNT_ERR), toast());
        type(register, R.id.et_account, "demo@example.com");
        click(register.findViewById(R.id.tv_submit));
        assertEquals(register.getString(R.string.REGIST_ACCOUNT_EXIST), toast());
        type(register, R.id.et_account, "new@example.com");
        click(register.findViewById(R.id.tv_submit));
        RegistSucAcitivty done = next(register, RegistSucAcitivty.class);
        assertTrue(text(done, R.id.iv_regist_num).endsWith("new@example.com"));
        click(done.findViewById(R.id.tv_goto_login));
        // Going to login from the success screen opens the main screen, because the new account is
        // already signed in, as the SDK's owner email confirms.
        started(done, MainActivity.class);
        assertEquals("new@example.com", ZJViewerSdk.getInstance().getUserInstance().getOwnerAccountInfo().getEmail());
    }

    @Test
    public void doubleBackLeavesTheApp() {
        Activity main = logIn("demo@example.com", "123456");
        // The first back press only shows a toast with the app's name; the second finishes the
        // activity, even after the five simulated seconds of idling in between.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse(main.isFinishing());
        assertEquals(String.format(main.getString(R.string.click_back_again_exit), main.getString(R.string.app_name)), toast());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void myAccountShowsAndChangesTheNickname() {
        Activity main = logIn("demo@example.com", "123456");
        click(main.findViewById(R.id.tab_rb_4));
        assertEquals("Demo", text(main, R.id.tv_account_name));
        click(main.findViewById(R.id.tv_account_center));
        MyAccountCenterActivity center = next(main, MyAccountCenterActivity.class);
        // The centre shows the nickname, phone and email of the signed-in account.
        assertEquals("Demo", ((ConfigItemLayout) center.findViewById(R.id.cil_nick_name)).getTextValue());
        assertEquals("13800000001", ((ConfigItemLayout) center.findViewById(R.id.cil_phone)).getTextValue());
        assertEquals("demo@example.com", ((ConfigItemLayout) center.findViewById(R.id.cil_email)).getTextValue());
        try {
            click(center.findViewById(R.id.btn_modify_userinfo));
            // The edit screen is started for a result and receives the current nickname as an
            // extra.
            Intent edit = shadowOf(center).getNextStartedActivityForResult().intent;
            assertEquals("Demo", edit.getStringExtra(Constant.SETTING_NICKNAME));
            ModifyNickNameActivity modify = Robolectric.buildActivity(ModifyNickNameActivity.class, edit).setup().get();
            type(modify, R.id.et_nickname, "Neo");
            click(modify.findViewById(R.id.right_btn));
            assertTrue(modify.isFinishing());
            // Robolectric does not carry results between activities built separately, so the edit
            // screen's result code and intent are handed back to the centre by hand.
            shadowOf(center).receiveResult(edit, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
            assertEquals("Neo", ((ConfigItemLayout) center.findViewById(R.id.cil_nick_name)).getTextValue());
            // A newly opened centre also shows the new name, so the change was stored and not only
            // displayed.
            assertEquals("Neo", ((ConfigItemLayout) open(MyAccountCenterActivity.class).findViewById(R.id.cil_nick_name)).getTextValue());
        } finally {
            // Restores the nickname whatever the outcome, so the first assertion of a later run
            // still finds Demo.
            DeviceInfoUtil.getInstance().setCurrentUserNickName("Demo");
        }
    }

    @Test
    public void deletingTheAccountEndsTheLogin() {
        // a newly registered account: it has no nickname, so the centre shows the account
        ZJViewerSdk.getInstance().getUserInstance().registerByEmail("leaver@example.com", "123456", null);
        Activity main = logIn("leaver@example.com", "123456");
        click(main.findViewById(R.id.tab_rb_4));
        click(main.findViewById(R.id.tv_account_center));
        MyAccountCenterActivity center = next(main, MyAccountCenterActivity.class);
        assertEquals("leaver@example.com", ((ConfigItemLayout) center.findViewById(R.id.cil_nick_name)).getTextValue());
        // Deleting goes through the log-off screen and a confirmation, then returns to login
        // signed out; the same credentials are afterwards refused as not registered.
        click(center.findViewById(R.id.tv_delete_user));
        LogOffActivity logOff = next(center, LogOffActivity.class);
        click(logOff.findViewById(R.id.tv_log_off));
        confirm();
        LoginActivity login = next(logOff, LoginActivity.class);
        assertFalse(ZJViewerSdk.getInstance().getUserInstance().isLogin());
        type(login, R.id.loginTelNum, "leaver@example.com");
        type(login, R.id.loginPass, "123456");
        click(login.findViewById(R.id.btnLogin));
        assertEquals(login.getString(R.string.NOT_REGIST), toast());
    }

    @Test
    public void logoutFromTheMeTabLeadsToLogin() {
        Activity main = logIn("demo@example.com", "123456");
        click(main.findViewById(R.id.tab_rb_4));
        // Logout asks for confirmation; afterwards even a new splash starts the login screen.
        click(main.findViewById(R.id.tv_logout));
        confirm();
        next(main, LoginActivity.class);
        assertFalse(ZJViewerSdk.getInstance().getUserInstance().isLogin());
        started(open(SplashActivity.class), LoginActivity.class);
    }

    @Test
    public void aboutShowsVersionClearsCacheAndOffersTheUpdate() throws Exception {
        // The server offers V1.1.0, newer than the V1.0.0 the page shows, so an update is marked.
        String updates = startUpdateServer("V1.1.0");
        logIn("demo@example.com", "123456");
        // A 4 KB file in the files folder makes the cache size non-zero, and the page gives sizes
        // in KB.
        File cached = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cached.bin");
        Files.write(cached.toPath(), new byte[4096]);
        AboutActivity about = open(AboutActivity.class);
        assertEquals(about.getString(R.string.ABOUT_APP), text(about, R.id.titleview));
        assertEquals("V1.0.0", text(about, R.id.tv_version));
        assertTrue(text(about, R.id.tv_cache_size).endsWith(" KB"));
        assertFalse(text(about, R.id.tv_cache_size).equals("0 KB"));
        View remind = about.findViewById(R.id.new_version_remind);
        // The remind badge appears only once the update check has answered, so it is polled with
        // real sleeps.
        await(() -> remind.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, remind.getVisibility());
        click(about.findViewById(R.id.rl_update));
        // The offer dialog's title is the served version and its message the content of the served
        // notes.
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("V1.1.0", shadowOf(offer).getTitle().toString());
        assertEquals("notes V1.1.0", shadowOf(offer).getMessage().toString());

        // After confirming, the cache shows 0 KB and the file is gone, while a timesicon folder
        // exists in the files folder.
        click(about.findViewById(R.id.rl_cache));
        confirm();
        assertEquals("0 KB", text(about, R.id.tv_cache_size));
        assertFalse(cached.exists());
        assertTrue(new File(about.getFilesDir(), "timesicon").isDirectory());

        // The served data is rewritten to the current version while the server runs: a new about
        // page then shows tv_version_n, and tapping update opens no dialog.
        Files.write(new File(updates).toPath(), "{\"YOUR_APP_ID\": {\"version\": \"V1.0.0\", \"updateinfo\": []}}".getBytes(StandardCharsets.UTF_8));
        AboutActivity current = open(AboutActivity.class);
        // One second of real sleep gives the check time to answer before the looper runs.
        Thread.sleep(1000);
        idle();
        assertEquals(View.VISIBLE, current.findViewById(R.id.tv_version_n).getVisibility());
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(current.findViewById(R.id.rl_update));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void mainScreenOffersTheUpdate() throws Exception {
        startUpdateServer("V1.2.0");
        Activity main = logIn("demo@example.com", "123456");
        // After login the main screen checks for updates without being asked; the positive button
        // opens an ACTION_VIEW intent whose address ends in the update path for the app id.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("V1.2.0", shadowOf(offer).getTitle().toString());
        click(offer.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("/update/YOUR_APP_ID"));
    }

    @Test
    public void helpCentreOpensContactFeedbackAndLog() throws Exception {
        Activity main = logIn("demo@example.com", "123456");
        click(main.findViewById(R.id.tab_rb_4));
        click(main.findViewById(R.id.tv_account_help));
        HelpActivity help = next(main, HelpActivity.class);
        assertEquals(help.getString(R.string.USER_HELP_NEW), text(help, R.id.titleview));
        click(help.findViewById(R.id.rl_contact));
        assertEquals(Constant.UrL.CONTACK_US, started(help, WebViewActivity.class).getStringExtra("web_url"));

        click(help.findViewById(R.id.rl_feekback));
        FeekBackActivity feedback = next(help, FeekBackActivity.class);
        // Empty feedback is refused with a toast; filled-in feedback goes out through a chooser
        // whose wrapped intent carries the text.
        click(feedback.findViewById(R.id.tv_submit));
        assertEquals(feedback.getString(R.string.FEEDBACK_EMPTY), toast());
        type(feedback, R.id.et_feedback, "The live view stalls");
        click(feedback.findViewById(R.id.tv_submit));
        Intent chooser = shadowOf(feedback).getNextStartedActivity();
        assertEquals("The live view stalls", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        click(help.findViewById(R.id.rl_send_log));
        SendLogActivity log = next(help, SendLogActivity.class);
        ListView entries = log.findViewById(R.id.lv_content);
        // The log list has five entries; tapping the first shares a zip, and the file is looked up
        // in the log folder by the last segment of the shared URI.
        assertEquals(5, entries.getAdapter().getCount());
        entries.performItemClick(null, 0, 0);
        Intent chosen = shadowOf(log).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chosen.getAction());
        // the app's log: what the app logged through the SDK's log since the start
        Uri shared = ((Intent) chosen.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        try (ZipFile zip = new ZipFile(new File(PathGetter.getLogPath(log), shared.getLastPathSegment()))) {
            // The zip's sdk.log entry must not be empty.
            assertTrue(zip.getEntry("sdk.log").getSize() > 0);
        }
    }

    @Test
    @Config(qualifiers = "zh")
    public void eachHelpTopicShowsItsText() {
        logIn("demo@example.com", "123456");
        HelpActivity help = open(HelpActivity.class);
        // Runs with the zh qualifier, where the common-problems item is shown.
        assertTrue(help.findViewById(R.id.cil_common_proble).isShown());
        click(help.findViewById(R.id.rl_common_proble));
        CommonProbleActivity problems = next(help, CommonProbleActivity.class);
        ListView topics = problems.findViewById(R.id.lv_content);
        // The topics must appear in this order: each detail screen shows the list item as its
        // title and the matching string as its content.
        int[] contents = {R.string.HELP_ADD_CONTENT, R.string.HELP_OFFLINE_CONTENT, R.string.HELP_PUSH_CONTENT,
                R.string.HELP_VOICE_CONTENT, R.string.HELP_SDCARD_CONTENT};
        for (int i = 0; i < contents.length; i++) {
            topics.performItemClick(null, i, i);
            HelpDetailActivity detail = next(problems, HelpDetailActivity.class);
            assertEquals(topics.getAdapter().getItem(i), text(detail, R.id.tv_title_n));
            assertEquals(detail.getString(contents[i]), text(detail, R.id.tv_content));
        }

        // The offline topic is opened directly through HELP_TYPE; tapping the checklist's first
        // clickable span opens the connection-type screen with a device series list extra.
        HelpDetailActivity offline = Robolectric.buildActivity(HelpDetailActivity.class, new Intent(help, HelpDetailActivity.class)
                .putExtra(Constant.HELP_TYPE, Constant.HelpType.DEVICEOFFLINEDATA)).setup().get();
        TextView checklist = offline.findViewById(R.id.tv_content_t);
        assertTrue(checklist.isShown());
        ((Spanned) checklist.getText()).getSpans(0, checklist.length(), ClickableSpan.class)[0].onClick(checklist);
        assertNotNull(started(offline, ChooesConnectTypeActivity.class).getParcelableArrayListExtra("dev_serise_list"));
    }
}
