/*
 * Drives the add-camera screens end to end under Robolectric, from the main screen's add button
 * through the choice of connection type and add way, the bind screen's pages and the result page,
 * then checks what the SDK holds: group membership, names, policies, presets and the time zone.
 * setUpPhone runs before each test to clear the SDK and fake granted permissions and a 2.4 GHz
 * Wi-Fi connection; signIn or chooseConnectType then reaches the main screen. Each screen is
 * opened by reading the intent the previous one started and building it with next, which stores
 * its controller so a test can drive that screen's lifecycle later. Delayed work, such as SDK
 * answers and page changes, runs only when a test idles the main looper, so steps are followed by
 * idle calls.
 */
package com.hk.garbelix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.GroupDeviceBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.prop.MotionProp;
import com.evlevio.smarthome.viewer.business.impl.NativeClient;
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.HiseexPlayerVideoActivity;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.activity.SplashActivity;
import com.hk.garbelix.activity.adddevice.AddDeviceHelpActivity;
import com.hk.garbelix.activity.adddevice.AddDeviceTypeActivity;
import com.hk.garbelix.activity.adddevice.BindDeviceActivity;
import com.hk.garbelix.activity.adddevice.ChooesConnectTypeActivity;
import com.hk.garbelix.activity.adddevice.ChooseAddTypeActivity;
import com.hk.garbelix.activity.adddevice.OtherDetailActivity;
import com.hk.garbelix.activity.adddevice.TranlateDeviceActivity;
import com.hk.garbelix.activity.login.LoginActivity;
import com.hk.garbelix.activity.setting.TimeZoneActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.DevType;
import com.hk.garbelix.fragment.HomeFragment;
import com.hk.garbelix.fragment.adddevice.BindResultFragmentCircle;
import com.hk.garbelix.fragment.adddevice.CaptureFragment;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.JsonSerializer;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Adding a camera: from the device list's "+" through the add screens, the stand-in's free cameras. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceJobsTest {
    /**
     * Controller for every activity opened through next, keyed by the activity itself, so a test
     * can later step that screen through pause, stop and destroy, as
     * cancellingAddingStopsItAndGoesBackToTheList does; screens built directly with Robolectric
     * are not kept here.
     */
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    /**
     * Main screen reached by signIn; JUnit makes a new instance per test, so this is null until
     * the test signs in, which lets chooseConnectType sign in at most once per test.
     */
    private Activity main;

    /**
     * Moves the main looper's clock forward and runs every task due by then; for example idle(3)
     * runs anything posted up to three seconds ahead, which is how SDK callbacks and page switches
     * happen in these tests.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Returns the screen the given one started last, after checking it is of the expected class,
     * built with that same intent so its extras reach the new screen.
     */
    private Activity next(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with the starting screen's name when nothing was started, instead of a null
        // pointer on the following line.
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and makes the window visible, so the
        // returned screen's views are laid out and clickable.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(expected, intent).setup();
        controllers.put(controller.get(), controller);
        // Two seconds let work the new screen posts while starting finish before the caller looks
        // at it.
        idle(2);
        return controller.get();
    }

    /** The SDK stopped (nobody signed in, SDKhelper made anew at the next start), its cloud read again from the data file. */
    @After
    public void resetCloud() throws Exception {
        // Stops the SDK the last sign-in started, so every test signs in from scratch.
        SDKhelper.getInstance(RuntimeEnvironment.getApplication()).destroy();
        // The flag is private, so reflection clears it on the object NativeClient.a() returns;
        // changes one test makes, such as a bound camera, then do not carry into the next test's
        // checks like inGroups.
        Field loaded = NativeClient.class.getDeclaredField("loaded");
        loaded.setAccessible(true);
        loaded.set(NativeClient.a(), false);
    }

    /** The phone on a 2.4 GHz Wi-Fi, location and camera allowed. */
    @Before
    public void setUpPhone() throws Exception {
        // Running the reset before each test as well clears whatever earlier code in the same
        // process left, not only what this class's tests left.
        resetCloud();
        // Android requires location permission before an app may read the connected Wi-Fi's name,
        // and the scan page opens the camera, so both are granted up front with no prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        // 2437 MHz is channel 6 of the 2.4 GHz band; the 5 GHz case passes 5180 instead to get the
        // WIFI_ERROR warning.
        connectWifi("Home-WiFi", 2437);
    }

    /** The app from its start to the main screen, signed in with an account of the stand-in's data. */
    private void signIn(String account, String password) {
        // Built directly rather than through next, so the splash is not kept in controllers.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(2);
        // The splash shows a dialog first, and login is expected to start only after its confirm
        // button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        idle(2);
        Activity login = next(splash, LoginActivity.class);
        ((TextView) login.findViewById(R.id.loginTelNum)).setText(account);
        ((TextView) login.findViewById(R.id.loginPass)).setText(password);
        // Login goes through the SDK, so two seconds of idle let its answer come back before
        // MainActivity is expected.
        login.findViewById(R.id.btnLogin).performClick();
        idle(2);
        // Kept so later steps can press the add button and check main.isFinishing.
        main = next(login, MainActivity.class);
    }

    /**
     * Replaces the connection info WifiManager reports, so the add screens read this SSID and
     * frequency as the phone's network; tests call it again partway through to move the phone onto
     * a camera's hotspot or back home.
     */
    private static void connectWifi(String ssid, int frequency) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setFrequency(frequency);
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
    }

    /**
     * Clicks an item of the selection grid by position, passing no view and the position as id,
     * then opens the screen that click starts; the connection-type and add-way screens share this
     * grid id, so pick serves both levels.
     */
    private Activity pick(Activity grid, int position, Class<? extends Activity> expected) {
        GridView view = grid.findViewById(R.id.lv_select_connect_type);
        view.performItemClick(null, position, position);
        return next(grid, expected);
    }

    /**
     * Signs in with the default account only if the test has not signed in yet, so a test that
     * signed in as another account keeps it.
     */
    private Activity chooseConnectType() {
        if (main == null) signIn("demo@example.com", "123456");
        main.findViewById(R.id.tv_home_add).performClick();
        return next(main, ChooesConnectTypeActivity.class);
    }

    /**
     * Looks a fragment up by tag in the support fragment manager; the bind screen's pages are told
     * apart by these tags, so this both asserts a page is there and returns it for further checks.
     */
    private static Fragment shown(FragmentActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " not shown", fragment);
        return fragment;
    }

    /**
     * Walks every group the SDK holds and each device in it, returning true at the first id match;
     * with no groups it returns false.
     */
    private static boolean inGroups(String deviceId) {
        for (GroupBean group : ZJViewerSdk.getInstance().getGroupManagerInstance().getGroupList()) {
            for (GroupDeviceBean device : group.getDeviceList()) {
                if (device.getDeviceId().equals(deviceId)) return true;
            }
        }
        return false;
    }

    @Test
    public void connectTypeLeadsToEachAddWay() {
        // The same connection-type screen serves all four picks, since each pick only reads the
        // intent its click started.
        Activity types = chooseConnectType();
        // Position 0 is the Wi-Fi camera; the DevType passed under dev_serise carries add type 3.
        DevType wifi = pick(types, 0, ChooseAddTypeActivity.class).getIntent().getParcelableExtra("dev_serise");
        assertEquals(3, wifi.getAddDeviceType());
        // Position 1 opens a different add-way screen and is checked on its device type rather
        // than its add type.
        DevType fourG = pick(types, 1, AddDeviceTypeActivity.class).getIntent().getParcelableExtra("dev_serise");
        assertEquals(2, fourG.getDeviceType());
        // Position 2 skips the add-way screen and goes straight to binding; its intent is kept to
        // rebuild that screen below.
        Intent wiredAdd = pick(types, 2, BindDeviceActivity.class).getIntent();
        DevType wired = wiredAdd.getParcelableExtra("dev_serise");
        assertEquals(5, wired.getAddDeviceType());
        // the search page is rebuilt when the screen is, as on a rotation
        shown(Robolectric.buildActivity(BindDeviceActivity.class, wiredAdd).setup().recreate().get(), "searchingFragment");
        // Position 3 reaches the same add-way screen as position 0 but with add type 4.
        DevType ap = pick(types, 3, ChooseAddTypeActivity.class).getIntent().getParcelableExtra("dev_serise");
        assertEquals(4, ap.getAddDeviceType());
    }

    /** Connection type Wi-Fi camera, add way by index (0 QR code on the phone, 1 camera hotspot): the search page. */
    private BindDeviceActivity wifiSearchPage(int addWay) {
        // Each level goes through pick, so each click asserts which screen it started.
        return (BindDeviceActivity) pick(pick(chooseConnectType(), 0, ChooseAddTypeActivity.class), addWay, BindDeviceActivity.class);
    }

    /** Ticks the search page, then fills the Wi-Fi page with the phone's network and a password and starts. */
    private static void submitWifi(BindDeviceActivity bind, String password) {
        View next = bind.findViewById(R.id.btn_next);
        // Next stays disabled until the confirmation row is ticked.
        assertFalse(next.isEnabled());
        bind.findViewById(R.id.re_check).performClick();
        assertTrue(next.isEnabled());
        next.performClick();
        idle(1);
        // Next replaces the search page with the Wi-Fi form, which is looked up by its tag after a
        // second of idle.
        shown(bind, "submitWifiInfoFragment");
        TextView ssid = bind.findViewById(R.id.wifi_name);
        // The form fills in the SSID set through connectWifi.
        assertEquals("Home-WiFi", ssid.getText().toString());
        // Emptying the name disables start, so start's enabled state follows the SSID field.
        ssid.setText("");
        assertFalse(bind.findViewById(R.id.start).isEnabled());
        ssid.setText("Home-WiFi");
        ((TextView) bind.findViewById(R.id.et_pwd)).setText(password);
        bind.findViewById(R.id.start).performClick();
        // Runs only the tasks already due without moving the clock, so the caller sees the page
        // that follows start before any timed step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Wi-Fi camera by the QR code the phone shows, up to the code on screen. */
    private BindDeviceActivity addByPhoneQr(int frequency) {
        // The frequency is set before the search page opens so the Wi-Fi form reads it.
        connectWifi("Home-WiFi", frequency);
        BindDeviceActivity bind = wifiSearchPage(0);
        // The password has a space at each end; the saved value is later expected to be home-pass,
        // so it is trimmed before storing.
        submitWifi(bind, " home-pass ");
        return bind;
    }

    @Test
    public void wifiCameraByPhoneQrWarnsOn5GhzAndIsAdded() {
        // 5180 MHz lies in the 5 GHz band, so start brings up the WIFI_ERROR warning.
        BindDeviceActivity bind = addByPhoneQr(5180);
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals(bind.getString(R.string.WIFI_ERROR), content(warning));
        // Cancel on this warning carries on with the add; the QR page is expected next.
        warning.findViewById(R.id.cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shown(bind, "scanqrcodefragment");
        // Three seconds let the camera report its binding, after which the result page holds the
        // new cid.
        idle(3);
        BindResultFragmentCircle result = (BindResultFragmentCircle) shown(bind, "bindResultFragment");
        assertEquals("1000000000005000", result.getCid());
        assertTrue(inGroups("1000000000005000"));
        // The password is stored in preferences under the SSID as the key, trimmed from the one
        // typed.
        assertEquals("home-pass", PreferencesUtils.getString(bind, "Home-WiFi"));
    }

    @Test
    public void resultPageNamesTheCameraAndWritesItsDefaults() {
        // At 2437 MHz no warning appears, so idling alone leads from the QR page to the result.
        BindDeviceActivity bind = addByPhoneQr(2437);
        idle(3);
        BindResultFragmentCircle result = (BindResultFragmentCircle) shown(bind, "bindResultFragment");
        String cid = result.getCid();
        // Right after binding the camera has one preset; after complete the list is expected to be
        // null.
        assertEquals(1, DeviceInfoUtil.getInstance().getPresetList(cid).size());
        assertFalse(bind.findViewById(R.id.tv_connecting_state).isShown());

        RecyclerView names = bind.findViewById(R.id.name_list);
        // Child 1 of the suggestion list matches entry 1 of BIND_RESULT_NAME, and tapping it
        // copies that name into the name field.
        names.getChildAt(1).performClick();
        String name = bind.getResources().getStringArray(R.array.BIND_RESULT_NAME)[1];
        assertEquals(name, ((TextView) bind.findViewById(R.id.device_name)).getText().toString());
        bind.findViewById(R.id.re_setting_zone).performClick();
        // The zone row starts TimeZoneActivity for a result; the test builds that screen from the
        // same intent, picks row 0 and hands its result back with receiveResult.
        Intent pickZone = shadowOf(bind).getNextStartedActivityForResult().intent;
        Activity zones = Robolectric.buildActivity(TimeZoneActivity.class, pickZone).setup().get();
        ((ListView) zones.findViewById(R.id.lv_select)).performItemClick(null, 0, 0);
        // The picked area is kept to compare with what the camera reports later.
        String area = shadowOf(zones).getResultIntent().getStringExtra(Constant.DEFALUT_AREA);
        shadowOf(bind).receiveResult(pickZone, Activity.RESULT_OK, shadowOf(zones).getResultIntent());

        // Complete is expected to write the name, alarm and recording defaults and the time zone,
        // then close the bind screen.
        bind.findViewById(R.id.btn_complete).performClick();
        idle(3);
        assertTrue(bind.isFinishing());
        assertEquals(name, DeviceInfoUtil.getInstance().getDeviceName(cid));
        AlarmPolicyBean motion = null;
        for (AlarmPolicyBean policy : ZJViewerSdk.getInstance().newPolicyInstance(cid).getAlarmPolicyInfo()) {
            if (policy.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) motion = policy;
        }
        assertTrue(motion.isOpenFlag());
        MotionProp prop = JsonSerializer.deSerialize(motion.getProp(), MotionProp.class);
        assertEquals(50, prop.getMotion().getSensitive());
        assertTrue(prop.getHuman().getStatus());
        // 60 * 60 * 24 - 1 = 86399, the last second of a day, so the first motion event ends at
        // the day's end.
        assertEquals(60 * 60 * 24 - 1, motion.getPolicyEventList().get(0).getEndTime());
        boolean allDay = false;
        for (TimePolicyBean policy : ZJViewerSdk.getInstance().newPolicyInstance(cid).getTimePolicyInfo()) {
            // The flag keeps the result from the last policy with this id, true only when it is
            // open and ends at second 86399.
            if (policy.getPolicyId() == DefaultPolicyIDEnum.TIME_RECORD_1.intValue()) allDay = policy.isOpenFlag() && policy.getEndTime() == 60 * 60 * 24 - 1;
        }
        assertTrue(allDay);
        assertEquals(null, DeviceInfoUtil.getInstance().getPresetList(cid));
        String[] zone = new String[1];
        // The callback writes into a one-element array because an anonymous class can only capture
        // effectively final locals; onError leaves it null, so the equality check fails.
        ZJViewerSdk.getInstance().newDeviceInstance(cid).getZoneAndTime(new IGetTimeZoneCallback() {
            @Override
            public void onSuccess(boolean ntpMode, String ntpUrl, int utcOffset, String dstArea, String dst) {
                zone[0] = dstArea;
            }

            @Override
            public void onError(int errorCode) {
            }
        });
        // The answer may come through the main looper, so a second is idled before reading it.
        idle(1);
        assertEquals(area, zone[0]);

        // The main screen's home fragment, found by tag, should list the new camera last.
        HomeFragment home = (HomeFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("home");
        int position = home.deviceList.size() - 1;
        assertEquals(cid, home.deviceList.get(position).getDeviceId());
        RecyclerView.Adapter adapter = ((RecyclerView) home.getView().findViewById(R.id.rv_device_list)).getAdapter();
        // The holder for that row is made and bound through the adapter directly, so the row can
        // be clicked without the RecyclerView laying it out.
        RecyclerView.ViewHolder item = adapter.createViewHolder((ViewGroup) home.getView().findViewById(R.id.rv_device_list), adapter.getItemViewType(position));
        adapter.bindViewHolder(item, position);
        item.itemView.findViewById(R.id.re_content).performClick();
        // Tapping the row's content opens the player screen, which next asserts.
        next(main, HiseexPlayerVideoActivity.class);
    }

    /**
     * Reads a notify dialog's content text; the tests compare it with the expected string
     * resource.
     */
    private static String content(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_notify_content)).getText().toString();
    }

    /** The 4G camera's scan page: connection type 4G, add way "scan the camera's code". */
    private BindDeviceActivity capturePage() {
        // Position 1 on each grid: the 4G camera, then scanning the camera's code.
        BindDeviceActivity bind = (BindDeviceActivity) pick(pick(chooseConnectType(), 1, AddDeviceTypeActivity.class), 1, BindDeviceActivity.class);
        shown(bind, "captureFragment");
        return bind;
    }

    /** A QR code held before the phone's camera: the preview frame the capture page decodes. */
    private static void scan(BindDeviceActivity bind, String text) throws Exception {
        CaptureFragment capture = (CaptureFragment) shown(bind, "captureFragment");
        // Width and height 0 let ZXing use the code's natural size, one matrix cell per module
        // with its quiet zone.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0);
        // Each module becomes 6 by 6 pixels; a 21-module code with 4 quiet modules on each side is
        // 29 cells, so 174 pixels square.
        int size = code.getWidth() * 6;
        // Camera previews default to NV21, a full-size luminance plane followed by a half-size
        // chroma plane, so width * height * 3 / 2 bytes; only the luminance part is drawn and the
        // rest stays zero.
        byte[] frame = new byte[size * size * 3 / 2];
        for (int y = 0; y < size; y++) {
            // Dark modules become luminance 0 and light ones 255, x / 6 and y / 6 mapping each
            // pixel back to its module.
            for (int x = 0; x < size; x++) frame[y * size + x] = (byte) (code.get(x / 6, y / 6) ? 0 : 255);
        }
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        // The preview size set here is what tells the capture page the frame's width and height.
        parameters.setPreviewSize(size, size);
        camera.setParameters(parameters);
        // The frame goes straight to the capture page's preview callback, as a running camera
        // would deliver it.
        capture.onPreviewFrame(frame, camera);
        camera.release();
        // Decoding may finish off the main thread, so the loop waits a second in twenty 50 ms
        // steps, draining the main looper each time so the result is delivered.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        idle(1);
    }

    @Test
    public void fourGCameraByShownQrIsAdded() {
        // Position 0 on the 4G add-way screen leads to the QR the phone shows instead of the scan.
        BindDeviceActivity bind = (BindDeviceActivity) pick(pick(chooseConnectType(), 1, AddDeviceTypeActivity.class), 0, BindDeviceActivity.class);
        View next = bind.findViewById(R.id.btn_next);
        bind.findViewById(R.id.re_check).performClick();
        // The first row alone keeps next disabled; this page also needs its second row ticked.
        assertFalse(next.isEnabled());
        bind.findViewById(R.id.re_check_one).performClick();
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shown(bind, "scanqrcodefragment");
        idle(3);
        assertEquals("1000000000004000", ((BindResultFragmentCircle) shown(bind, "bindResultFragment")).getCid());
        assertTrue(inGroups("1000000000004000"));
        TextView name = bind.findViewById(R.id.device_name);
        CharSequence typed = name.getText();
        // A name ending in a character written as a surrogate pair brings up ADD_NAME_EMOJI under
        // the field.
        name.setText("Gate \uD83D\uDE00");
        assertTrue(bind.findViewById(R.id.tv_error_name).isShown());
        assertEquals(bind.getString(R.string.ADD_NAME_EMOJI), ((TextView) bind.findViewById(R.id.tv_error_name)).getText().toString());
        // Back is pressed with the original text restored; the stored name is then expected to be
        // the cid itself.
        name.setText(typed);
        bind.onBackPressed();
        idle(1);
        assertTrue(bind.isFinishing());
        assertEquals("1000000000004000", DeviceInfoUtil.getInstance().getDeviceName("1000000000004000"));
    }

    @Test
    public void scannedCodeTellsBoundAndInvalidCodesThenFailsOrAdds() throws Exception {
        BindDeviceActivity bind = capturePage();
        // This code gives the ADD_DEVICE_HAS_ACCOUNT dialog; confirm dismisses it and scanning
        // goes on on the same page.
        scan(bind, "v=1&m=PT-200&t=20&l=PTZ10001");
        Dialog bound = ShadowDialog.getLatestDialog();
        assertEquals(bind.getString(R.string.ADD_DEVICE_HAS_ACCOUNT), content(bound));
        bound.findViewById(R.id.confirm).performClick();
        // Plain text is rejected with the CAPTURE_INVALID tip while the capture page stays.
        scan(bind, "hello");
        assertEquals(bind.getString(R.string.CAPTURE_INVALID), ((TextView) bind.findViewById(R.id.tv_capture_tip)).getText().toString());

        // A code with no matching camera ends on the result page in its failed form: the button
        // reads RE_BIND and the connecting text is hidden.
        scan(bind, "v=1&m=FG-300&t=20&l=NOSUCH01");
        shown(bind, "bindResultFragment");
        TextView complete = bind.findViewById(R.id.btn_complete);
        assertEquals(bind.getString(R.string.RE_BIND), complete.getText().toString());
        assertFalse(bind.findViewById(R.id.tv_connecting_state).isShown());
        // Re-bind starts a fresh bind screen that opens on the capture page, where a good code is
        // then added.
        complete.performClick();
        BindDeviceActivity again = (BindDeviceActivity) next(bind, BindDeviceActivity.class);
        scan(again, "v=1&m=FG-300&t=20&l=LTE40001");
        assertEquals("1000000000004000", ((BindResultFragmentCircle) shown(again, "bindResultFragment")).getCid());
        assertTrue(inGroups("1000000000004000"));
    }

    @Test
    public void scannedCameraOfAnotherOwnerIsRefused() throws Exception {
        // Signing in first sets main, so capturePage keeps this account instead of signing in with
        // the default one.
        signIn("friend@example.com", "654321");
        BindDeviceActivity bind = capturePage();
        scan(bind, "v=1&m=PT-200&t=32&l=PTZ10001");
        Dialog owned = ShadowDialog.getLatestDialog();
        // The dialog fills ADD_DEVICE_HAS_ADD with the owning account.
        assertEquals(String.format(bind.getString(R.string.ADD_DEVICE_HAS_ADD), "13800000001"), content(owned));
        // Cancel opens OtherDetailActivity, and the camera joins no group.
        owned.findViewById(R.id.cancel).performClick();
        assertEquals(OtherDetailActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertFalse(inGroups("1000000000001000"));
        // A different code on the same page leads to the Wi-Fi form instead, so the next page
        // follows from the scanned code.
        scan(bind, "v=1&m=BL-120&t=08&l=IPC50001");
        shown(bind, "submitWifiInfoFragment");
    }

    @Test
    public void wiredCameraIsFoundOnTheLanAndAdded() {
        // The wired type opens the bind screen directly; after ticking and next, six seconds let
        // the LAN search finish.
        BindDeviceActivity bind = (BindDeviceActivity) pick(chooseConnectType(), 2, BindDeviceActivity.class);
        bind.findViewById(R.id.re_check).performClick();
        bind.findViewById(R.id.btn_next).performClick();
        idle(6);
        shown(bind, "broadBandSucFragment");
        // Searching again must still leave exactly one entry, not one per search.
        bind.findViewById(R.id.tv_research).performClick();
        idle(6);
        ListView found = shown(bind, "broadBandSucFragment").getView().findViewById(R.id.lv_lan_device);
        assertEquals(1, found.getAdapter().getCount());
        assertEquals("IPC50001", found.getAdapter().getItem(0));
        // Clicking the found camera binds it, and two seconds bring the result page.
        found.performItemClick(null, 0, 0);
        idle(2);
        assertEquals("1000000000005000", ((BindResultFragmentCircle) shown(bind, "bindResultFragment")).getCid());
        assertTrue(inGroups("1000000000005000"));
    }

    @Test
    public void sharedCameraIsAcceptedByItsQr() throws Exception {
        signIn("friend@example.com", "654321");
        BindDeviceActivity bind = capturePage();
        // A shared-device code is SHARED_QRCODE with the device id and a flag appended; accepting
        // adds the camera, toasts SHARED_SUC and goes back to MainActivity.
        scan(bind, Constant.UrL.SHARED_QRCODE + "&did=1000000000001000&flag=20");
        assertEquals(bind.getString(R.string.SHARED_SUC), ShadowToast.getTextOfLatestToast());
        assertTrue(inGroups("1000000000001000"));
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void transferredCameraIsReceivedByItsQr() throws Exception {
        signIn("friend@example.com", "654321");
        BindDeviceActivity bind = capturePage();
        // A transfer code built from DEVICE_TRANSLATE adds the camera before
        // TranlateDeviceActivity opens.
        scan(bind, Constant.UrL.DEVICE_TRANSLATE + "&did=1000000000002000&time=1&flag=30");
        assertTrue(inGroups("1000000000002000"));
        Activity done = next(bind, TranlateDeviceActivity.class);
        assertEquals(bind.getString(R.string.ADD_DEVICE_TRASLATE_SUC), ShadowToast.getTextOfLatestToast());
        assertEquals(bind.getString(R.string.ADD_DEVICE_TRASLATE_SUC), ((TextView) done.findViewById(R.id.tv_content)).getText().toString());
        // Sure closes both that screen and the bind screen while the main screen stays.
        done.findViewById(R.id.tv_sure).performClick();
        assertTrue(done.isFinishing());
        assertTrue(bind.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void apCameraIsAddedThroughItsHotspotOnTheChosenWifi() {
        // Starting on the camera's hotspot, next is refused with the ADD_DEVICE_DISCONNECT_AP
        // toast.
        connectWifi("Hcam-AP-5000", 2437);
        BindDeviceActivity bind = wifiSearchPage(1);
        bind.findViewById(R.id.re_check).performClick();
        bind.findViewById(R.id.btn_next).performClick();
        assertEquals(bind.getString(R.string.ADD_DEVICE_DISCONNECT_AP), ShadowToast.getTextOfLatestToast());
        // Ticked once more and moved back to home Wi-Fi, the form is then filled as in the
        // phone-QR way.
        bind.findViewById(R.id.re_check).performClick();
        connectWifi("Home-WiFi", 2437);
        submitWifi(bind, "home-pass");
        // This link starts a screen for a result; the phone joins the hotspot meanwhile, and the
        // returned result lets the bind screen carry on.
        bind.findViewById(R.id.tv_go_setting).performClick();
        Intent settings = shadowOf(bind).getNextStartedActivityForResult().intent;
        connectWifi("Hcam-AP-5000", 2437);
        shadowOf(bind).receiveResult(settings, Activity.RESULT_OK, null);
        idle(3);
        assertEquals("1000000000005000", ((BindResultFragmentCircle) shown(bind, "bindResultFragment")).getCid());
        assertTrue(inGroups("1000000000005000"));
        assertEquals("home-pass", PreferencesUtils.getString(bind, "Home-WiFi"));
    }

    @Test
    public void helpOpensFromTheSearchAndTheQrPages() {
        BindDeviceActivity bind = wifiSearchPage(0);
        // The voice help link on the search page gives ADD_HELP_VOICE, while the QR page's link
        // gives ADD_HELP_SCAN, so the help text follows the page it was opened from.
        bind.findViewById(R.id.tv_unheared_voice).performClick();
        Activity help = next(bind, AddDeviceHelpActivity.class);
        assertEquals(bind.getString(R.string.ADD_HELP_VOICE), ((TextView) help.findViewById(R.id.tv_help_content)).getText().toString());
        submitWifi(bind, "home-pass");
        bind.findViewById(R.id.tv_need_help).performClick();
        help = next(bind, AddDeviceHelpActivity.class);
        assertEquals(bind.getString(R.string.ADD_HELP_SCAN), ((TextView) help.findViewById(R.id.tv_help_content)).getText().toString());
    }

    @Test
    public void cancellingAddingStopsItAndGoesBackToTheList() {
        BindDeviceActivity bind = addByPhoneQr(2437);
        shown(bind, "scanqrcodefragment");
        // Back on the QR page asks with ADD_DEVICE_EXIST; cancel there leaves, finishing the bind
        // screen but not the main one.
        bind.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(bind.getString(R.string.ADD_DEVICE_EXIST), content(ask));
        ask.findViewById(R.id.cancel).performClick();
        assertTrue(bind.isFinishing());
        assertFalse(main.isFinishing());
        // finish alone does not run the later lifecycle callbacks in Robolectric, so the stored
        // controller drives the screen to destroyed; the three seconds that bind a camera in the
        // other tests then pass with the camera in no group.
        controllers.get(bind).pause().stop().destroy();
        idle(3);
        assertFalse(inGroups("1000000000005000"));
    }
}
