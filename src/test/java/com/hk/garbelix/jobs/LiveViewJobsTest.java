/*
 * Robolectric tests that sign in from the splash screen in each case and drive the device list and
 * both player screens through taps, touches and dialogs. Results are checked on the views, on
 * files under the app's photo and video paths, and on stored preferences. They are also checked on
 * the simulated cameras, read through the LiveViewJobs helpers or through viewer SDK callbacks
 * that are read after the main looper is idled. Several tests change a camera's status, its open
 * flag, a group's devices or a lens value, and put that state back in a finally block or at the
 * end so later tests meet the same cameras.
 */
package com.hk.garbelix.jobs;

import static com.hk.garbelix.jobs.LiveViewJobs.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evlevio.smarthome.viewer.api.IZJViewerGroup;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IPTZStatusCallback;
import com.hk.garbelix.R;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.prop.MotionProp;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hk.garbelix.activity.account.HelpDetailActivity;
import com.hk.garbelix.activity.HiseexPlayBackActivity;
import com.hk.garbelix.activity.account.VideoDetailActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.util.JsonSerializer;
import com.hk.garbelix.activity.setting.HiseexDeviceSettingActivity;
import com.hk.garbelix.activity.setting.NearSharedActivity;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.activity.GunHiseexPlayerVideoActivity;
import com.hk.garbelix.activity.HiseexPlayerVideoActivity;
import com.hk.garbelix.activity.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the device list and the live view, run from the start through the real screens. */
@RunWith(RobolectricTestRunner.class)
public class LiveViewJobsTest {

    @Test
    public void deviceListShowsEachCameraWithItsState() {
        MainActivity main = login();
        RecyclerView.ViewHolder ptz = row(main, PTZ);
        // The PTZ row is expected online, with a cloud icon and a picture, and not marked as
        // shared.
        assertEquals("Living room PTZ", ((TextView) ptz.itemView.findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals(View.GONE, ptz.itemView.findViewById(R.id.ll_device_offline).getVisibility());
        assertEquals(View.VISIBLE, ptz.itemView.findViewById(R.id.iv_cloud).getVisibility());
        assertNotNull(((ImageView) ptz.itemView.findViewById(R.id.iv_device_pic)).getDrawable());
        assertEquals(View.GONE, ptz.itemView.findViewById(R.id.tv_share).getVisibility());
        View battery = row(main, "1000000000003000").itemView;
        // The row of the camera with id ending 3000 shows the battery-mode text taken from string
        // resources.
        assertEquals(main.getString(R.string.SETTING_BATTER_long_TIME), ((TextView) battery.findViewById(R.id.tv_batter_model)).getText().toString());

        IZJViewerGroup group = ZJViewerSdk.getInstance().newGroupInstance("G1");
        // Removing GUN from group G1 must drop the list from four rows to three, and adding it
        // back must restore four.
        group.removeDevice(GUN, null);
        idle();
        assertEquals(3, home(main).deviceList.size());
        group.addDevice(GUN, null);
        idle();
        assertEquals(4, home(main).deviceList.size());

        SmartRefreshLayout pull = main.findViewById(R.id.srl_home);
        // A pull refresh must finish within the five idled seconds and still list all four
        // cameras.
        pull.autoRefresh();
        idle();
        assertFalse(pull.isRefreshing());
        assertEquals(4, home(main).deviceList.size());
    }

    @Test
    public void liveViewOfAPlainAndAGunBallCameraShowsTheFrame() {
        MainActivity main = login();
        HiseexPlayerVideoActivity plain = play(main, PTZ, HiseexPlayerVideoActivity.class);
        // frame() reads the background colour of the render view; anything but black counts as a
        // shown frame.
        assertNotEquals(Color.BLACK, frame(plain));
        assertTrue(plain.findViewById(R.id.fullscreen).isEnabled());
        GunHiseexPlayerVideoActivity gun = play(main, GUN, GunHiseexPlayerVideoActivity.class);
        assertNotEquals(Color.BLACK, frame(gun));
    }

    private static HiseexPlayerVideoActivity plain() {
        // Each call signs in again and opens the PTZ camera's player.
        return play(login(), PTZ, HiseexPlayerVideoActivity.class);
    }

    private static void touch(View view, int action, float x, float y) {
        // A view never laid out has zero width, so it gets a 200 by 200 box to hold the touch
        // point. The event's down and event times are both 0.
        if (view.getWidth() == 0) view.layout(0, 0, 200, 200);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static int ptzStatus(String deviceId) {
        // The array lets the anonymous callback write the result. The value stays -1 when onError
        // runs or no answer arrives before idle() returns, which keeps "no reply" apart from a
        // stopped camera (0).
        int[] status = {-1};
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getPTZStatus(new IPTZStatusCallback() {
            @Override
            public void onSuccess(int s) {
                status[0] = s;
            }

            @Override
            public void onError(int err) {
            }
        });
        idle();
        return status[0];
    }

    private static File[] files(String dir) {
        File[] files = new File(dir).listFiles();
        // listFiles returns null for a missing directory, so a folder not yet created counts as
        // zero files.
        return files == null ? new File[0] : files;
    }

    @Test
    public void hdSdSwitchesTheStreamAndIsRemembered() {
        HiseexPlayerVideoActivity player = plain();
        TextView label = player.findViewById(R.id.hd_sd_tv);
        String before = label.getText().toString();
        int frame = frame(player);
        // One tap must change both the label and the frame colour. The chosen label must then
        // reappear in a new player opened after signing in again.
        click(player.findViewById(R.id.hd_sd));
        assertNotEquals(before, label.getText().toString());
        assertNotEquals(frame, frame(player));
        String chosen = label.getText().toString();
        player.finish();
        HiseexPlayerVideoActivity again = play(login(), PTZ, HiseexPlayerVideoActivity.class);
        assertEquals(chosen, ((TextView) again.findViewById(R.id.hd_sd_tv)).getText().toString());
        // Changes the quality once more after the check.
        click(again.findViewById(R.id.hd_sd));
    }

    @Test
    public void soundTogglesAndTalkRunsWhileHeld() {
        HiseexPlayerVideoActivity player = plain();
        View voice = player.findViewById(R.id.ico_voice);
        boolean on = voice.isSelected();
        // The sound tap must flip the speaker icon's selected state.
        click(player.findViewById(R.id.ll_ico_voice));
        assertNotEquals(on, voice.isSelected());

        // Talk needs RECORD_AUDIO, so it is granted before the talk button is tapped.
        shadowOf(player.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(player.findViewById(R.id.ll_ico_speek));
        View hold = player.findViewById(R.id.iv_speak_single);
        // While the finger is down the talk overlay shows and the speaker is muted. Lifting it
        // hides the overlay and turns sound back on.
        touch(hold, MotionEvent.ACTION_DOWN, 10, 10);
        assertEquals(View.VISIBLE, player.findViewById(R.id.cuv_content_single).getVisibility());
        assertFalse(voice.isSelected());
        touch(hold, MotionEvent.ACTION_UP, 10, 10);
        assertEquals(View.GONE, player.findViewById(R.id.cuv_content_single).getVisibility());
        assertTrue(voice.isSelected());
    }

    @Test
    public void snapshotAndRecordingAreSavedAndCanBeLookedAt() throws Exception {
        HiseexPlayerVideoActivity player = plain();
        shadowOf(player.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String photos = PathGetter.getHiseexGouPhotos(player);
        String videos = PathGetter.getHiseexVideo(player);
        int shots = files(photos).length, clips = files(videos).length;

        click(player.findViewById(R.id.screenshot));
        // idle() only advances the main looper's clock, so real time is waited as well before the
        // files are counted.
        Thread.sleep(1500);
        idle();
        assertEquals(shots + 1, files(photos).length);
        assertEquals(View.VISIBLE, player.findViewById(R.id.view_tip).getVisibility());
        // The tip's look button must open the picture in VideoDetailActivity with its share action
        // visible.
        click(player.findViewById(R.id.tv_look));
        VideoDetailActivity photo = next(player, VideoDetailActivity.class);
        assertEquals(View.VISIBLE, photo.findViewById(R.id.tv_detail_share).getVisibility());

        // The first tap starts recording and the second stops it, which must add exactly one clip.
        click(player.findViewById(R.id.rl_vedio));
        idle();
        click(player.findViewById(R.id.rl_vedio));
        idle();
        assertEquals(clips + 1, files(videos).length);
        // Sharing must start a system chooser intent.
        click(player.findViewById(R.id.tv_shared));
        Intent share = shadowOf(player).getNextStartedActivity();
        assertNotNull(share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    }

    @Test
    public void gunBallSnapshotSavesAPictureOfEachLens() throws Exception {
        GunHiseexPlayerVideoActivity gun = play(login(), GUN, GunHiseexPlayerVideoActivity.class);
        shadowOf(gun.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String photos = PathGetter.getHiseexGouPhotos(gun);
        int shots = files(photos).length;
        click(gun.findViewById(R.id.screenshot));
        Thread.sleep(1500);
        idle();
        // One snapshot of the gun-ball camera must add two pictures, one per lens.
        assertEquals(shots + 2, files(photos).length);
    }

    @Test
    public void fullScreenHidesItsControlsAndBackReturns() {
        HiseexPlayerVideoActivity player = plain();
        // Full screen hides the title bar and shows the landscape controls.
        click(player.findViewById(R.id.fullscreen));
        assertEquals(View.GONE, player.findViewById(R.id.titlebar).getVisibility());
        assertTrue(player.hiseexVideoContainer.isLandCtrolShow());
        ViewPager guide = find(player.getWindow().getDecorView(), ViewPager.class);
        // The guide pager is moved to its last page, where its dismiss button lives.
        guide.setCurrentItem(guide.getAdapter().getCount() - 1);
        idle();
        click(guide.findViewById(R.id.tv_konws));
        assertFalse(player.hiseexVideoContainer.isViewPageShow());
        // Seven seconds with no touch must hide the landscape controls on their own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertFalse(player.hiseexVideoContainer.isLandCtrolShow());
        // Back from full screen restores the title bar and must not finish the player.
        player.onBackPressed();
        assertEquals(View.VISIBLE, player.findViewById(R.id.titlebar).getVisibility());
        assertFalse(player.isFinishing());
    }

    @Test
    public void rockerMovesTheCameraAndStops() {
        HiseexPlayerVideoActivity player = plain();
        View rocker = player.findViewById(R.id.ccv_content);
        // Pressing near the top centre of the rocker must start the motor (status 1) moving UP.
        // Releasing must stop it (status 0).
        touch(rocker, MotionEvent.ACTION_DOWN, rocker.getWidth() / 2f, 1);
        assertEquals(1, ptzStatus(PTZ));
        assertEquals("UP", ptz(PTZ).get("direction").getAsString());
        touch(rocker, MotionEvent.ACTION_UP, rocker.getWidth() / 2f, 1);
        assertEquals(0, ptzStatus(PTZ));
    }

    @Test
    public void gunBallRefusesTheRockerWhileItsCruiseRuns() {
        GunHiseexPlayerVideoActivity gun = play(login(), GUN, GunHiseexPlayerVideoActivity.class);
        // a cruise that the camera reports with no points yet: the first preset becomes its point
        JsonArray cruises = camera(GUN).getAsJsonObject("preset").getAsJsonArray("cruiseList");
        JsonObject cruise = new JsonObject();
        cruise.addProperty("cruiseId", 1);
        cruise.add("cruiseActionList", new JsonArray());
        cruises.add(cruise);
        // Saving preset "Gate" must add it as the one point of the cruise that had none.
        save(gun, R.id.rl_restore, "Gate");
        assertEquals(1, cruises.get(0).getAsJsonObject().getAsJsonArray("cruisePointList").size());
        // Back closes the preset panel before it is opened again.
        gun.onBackPressed();
        idle();
        Dialog panel = panel(gun, R.id.rl_restore);
        // iv_pop opens the cruise part of the panel, and sb_content switches the cruise on.
        click(panel.findViewById(R.id.iv_pop));
        panel.findViewById(R.id.sb_content).performClick();
        idle();
        panel.dismiss();
        View rocker = gun.findViewById(R.id.ccv_content);
        // With the cruise running, the rocker must show the cruise toast and leave the motor
        // stopped.
        touch(rocker, MotionEvent.ACTION_DOWN, rocker.getWidth() / 2f, 1);
        assertEquals(gun.getString(R.string.PLAY_CAMERA_CRUISE_HAS_DONGING), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ptzStatus(GUN));
        touch(rocker, MotionEvent.ACTION_UP, rocker.getWidth() / 2f, 1);

        panel = panel(gun, R.id.rl_restore);
        // The same switch turns the cruise off, after which the rocker must move the camera again.
        panel.findViewById(R.id.sb_content).performClick();
        idle();
        panel.dismiss();
        touch(rocker, MotionEvent.ACTION_DOWN, rocker.getWidth() / 2f, 1);
        assertEquals(1, ptzStatus(GUN));
        touch(rocker, MotionEvent.ACTION_UP, rocker.getWidth() / 2f, 1);
    }

    @Test
    public void settingsOpenForTheCamera() {
        HiseexPlayerVideoActivity player = plain();
        click(player.findViewById(R.id.right_ico_new));
        Intent intent = shadowOf(player).getNextStartedActivity();
        assertEquals(HiseexDeviceSettingActivity.class.getName(), intent.getComponent().getClassName());
        // The settings screen must receive the PTZ camera as a Device under Constant.CIDINFO.
        assertEquals(PTZ, ((Device) intent.getSerializableExtra(Constant.CIDINFO)).getDeviceId());
    }

    @Test
    public void quickMenuTurnsTheCameraOffAndShares() {
        MainActivity main = login();
        click(row(main, PTZ).itemView.findViewById(R.id.ll_more));
        Dialog menu = ShadowDialog.getLatestDialog();
        // The switch in the row's quick menu turns the camera off: the flag becomes false, a toast
        // confirms it and the menu closes.
        menu.findViewById(R.id.cil_track).performClick();
        idle();
        assertFalse(DeviceInfoUtil.getInstance().getCameraOpenFlag(PTZ));
        assertEquals(main.getString(R.string.CAMERA_CLOSE), ShadowToast.getTextOfLatestToast());
        assertFalse(menu.isShowing());

        click(row(main, PTZ).itemView.findViewById(R.id.ll_more));
        menu = ShadowDialog.getLatestDialog();
        // On reopening, the menu's switch must reflect the camera being off.
        assertFalse(((CompoundButton) menu.findViewById(R.id.cil_track)).isChecked());
        // The share entry must open NearSharedActivity for the same camera.
        menu.findViewById(R.id.re_shared).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(NearSharedActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(PTZ, ((Device) share.getSerializableExtra(Constant.CIDINFO)).getDeviceId());
        // Turns the camera back on so later tests find it open.
        DeviceInfoUtil.getInstance().setCameraOpenFlag(PTZ, true, (code, msg, data) -> { });
        idle();
    }

    @Test
    public void aSwitchedOffCameraIsTurnedBackOnFromTheLiveView() {
        // The camera is switched off before the player opens, so the player must show its
        // camera-off overlay.
        DeviceInfoUtil.getInstance().setCameraOpenFlag(PTZ, false, (code, msg, data) -> { });
        HiseexPlayerVideoActivity player = plain();
        assertEquals(View.VISIBLE, player.findViewById(R.id.view_camera_switch).getVisibility());
        // Its switch must hide the overlay and set the open flag again.
        player.findViewById(R.id.sb_content).performClick();
        idle();
        assertEquals(View.GONE, player.findViewById(R.id.view_camera_switch).getVisibility());
        assertTrue(DeviceInfoUtil.getInstance().getCameraOpenFlag(PTZ));
    }

    @Test
    public void tapToCentreAndSelfCalibrationReachTheCamera() {
        HiseexPlayerVideoActivity player = plain();
        JsonObject moved = new JsonObject();
        // A LEFT direction is planted in the camera's ptz state, and the reset button must clear
        // it.
        moved.addProperty("direction", "LEFT");
        camera(PTZ).add("ptz", moved);
        click(player.findViewById(R.id.ll_ico_reset));
        assertFalse(ptz(PTZ).has("direction"));
        click(player.findViewById(R.id.fullscreen));
        // In full screen the 3D positioning button is turned on. A tap on the video at (100, 100)
        // must then send a position, seen as an x entry in ptz.
        player.findViewById(R.id.ico_land_remote_3d).performClick();
        idle();
        View video = find(player.getWindow().getDecorView(), ZJMediaRenderView.class);
        touch(video, MotionEvent.ACTION_DOWN, 100, 100);
        touch(video, MotionEvent.ACTION_UP, 100, 100);
        idle();
        assertTrue(ptz(PTZ).has("x"));
    }

    @Test
    public void humanTrackingIsSwitchedFromTheLiveView() {
        HiseexPlayerVideoActivity player = plain();
        View track = player.findViewById(R.id.tv_track_move);
        boolean on = track.isSelected();
        click(track);
        idle();
        assertNotEquals(on, track.isSelected());
        // The device's stored motion settings must show human tracing as the opposite of its state
        // before the tap.
        MotionProp prop = JsonSerializer.deSerialize(DeviceInfoUtil.getInstance().getDevicePolice(PTZ).getProp(), MotionProp.class);
        assertEquals(!on, prop.getHuman().getTrace());
    }

    @Test
    public void playbackListsTheDaysRecordings() {
        // The bought cloud package is closed by try-with-resources even when an assertion fails.
        // Today's list must show two entries, and the day before one.
        try (Packages.Bought cloud = Packages.cloud(PTZ, 2)) {
            HiseexPlayerVideoActivity player = plain();
            click(player.findViewById(R.id.ll_ico_history));
            HiseexPlayBackActivity playback = next(player, HiseexPlayBackActivity.class);
            RecyclerView list = playback.findViewById(R.id.rv_playback);
            assertEquals(2, list.getAdapter().getItemCount());
            click(playback.findViewById(R.id.tv_prev_day));
            idle();
            assertEquals(1, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void theLastFrameBecomesTheListThumbnail() {
        MainActivity main = login();
        HiseexPlayerVideoActivity player = play(main, PTZ, HiseexPlayerVideoActivity.class);
        player.onBackPressed();
        // last holds the player's controller, since play() called next(). Pausing and stopping it
        // must save the last frame as <deviceId>.png.
        last.pause().stop();
        String path = PathGetter.createLocalPath(player) + File.separator + PTZ + ".png";
        assertTrue(new File(path).isFile());
        for (Device device : DeviceListManager.getInstance().getServerList()) {
            // The PTZ device in the server list must then point at that file as its picture.
            if (device.getDeviceId().equals(PTZ)) assertEquals(path, device.getBitmap());
        }
    }

    @Test
    public void gunBallScreenModeIsRememberedAndInnerPictureToggles() {
        GunHiseexPlayerVideoActivity gun = play(login(), GUN, GunHiseexPlayerVideoActivity.class);
        int mode = PreferenceUtil.getScreenMdeol(gun, GUN);
        click(gun.findViewById(R.id.tb_show_land_screen));
        ListView modes = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Picks the mode other than the stored one: stored 0 gives 1, and any other value gives 0.
        int other = mode == 0 ? 1 : 0;
        // Tapping that item in the mode dialog must store it as the camera's screen mode.
        modes.performItemClick(null, other, other);
        idle();
        assertEquals(other, PreferenceUtil.getScreenMdeol(gun, GUN));
        View inner = gun.findViewById(R.id.ico_land_inner);
        boolean selected = inner.isSelected();
        // The inner-picture button must flip its selected state on each tap.
        click(inner);
        assertNotEquals(selected, inner.isSelected());
    }

    @Test
    public void anOfflineCameraOffersHelp() {
        MainActivity main = login();
        status(PTZ, DeviceStatusEnum.OFFLINE);
        try {
            // Reloads the device list so the offline status reaches the rows.
            DeviceListManager.getInstance().getDeviceList();
            idle();
            View row = row(main, PTZ).itemView;
            assertEquals(View.VISIBLE, row.findViewById(R.id.ll_device_offline).getVisibility());
            click(row.findViewById(R.id.tv_device_help));
            Intent help = shadowOf(main).getNextStartedActivity();
            assertEquals(HelpDetailActivity.class.getName(), help.getComponent().getClassName());
        } finally {
            // The camera is put back online even when an assertion fails.
            status(PTZ, DeviceStatusEnum.ONLINE);
        }
    }

    @Test
    public void zoomButtonsDriveTheLens() {
        JsonObject lens = camera(PTZ).getAsJsonObject("cam").getAsJsonArray("lensList").get(0).getAsJsonObject();
        // A maximum focal length of 10 must make the zoom row visible. Pressing zoom-in must send
        // a zoom command.
        lens.addProperty("maxfocalLength", 10);
        try {
            HiseexPlayerVideoActivity player = plain();
            assertEquals(View.VISIBLE, player.findViewById(R.id.re_content_four).getVisibility());
            View zoomIn = player.findViewById(R.id.tv_zoom_in);
            touch(zoomIn, MotionEvent.ACTION_DOWN, 5, 5);
            idle();
            assertTrue(ptz(PTZ).has("zoom"));
            touch(zoomIn, MotionEvent.ACTION_UP, 5, 5);
        } finally {
            // Put back to 0 in finally so other tests see it unchanged.
            lens.addProperty("maxfocalLength", 0);
        }
    }

    @Test
    public void lowTrafficOfA4GCameraIsWarned() {
        IZJViewerGroup group = ZJViewerSdk.getInstance().newGroupInstance("G1");
        // LTE joins group G1 for this test only and is removed again in finally.
        group.addDevice(LTE, null);
        try (Packages.Bought plan = Packages.traffic(LTE, 2048)) {
            MainActivity main = login();
            click(row(main, LTE).itemView.findViewById(R.id.re_content));
            // The player is built straight from the started intent, not through next(), so last is
            // left unchanged and only one second passes before the warning is checked.
            HiseexPlayerVideoActivity player = Robolectric.buildActivity(HiseexPlayerVideoActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(View.VISIBLE, player.findViewById(R.id.ll_recharge).getVisibility());
            // The plan made with 2048 must show as 2.0 in the warning text.
            assertEquals(player.getString(R.string.PLAY_CAMERA_NO_RECHARGE, "2.0"), ((TextView) player.findViewById(R.id.tv_show_recharge)).getText().toString());
            click(player.findViewById(R.id.tv_recharge_close));
            assertEquals(View.GONE, player.findViewById(R.id.ll_recharge).getVisibility());
        } finally {
            group.removeDevice(LTE, null);
            idle();
        }
    }

    @Test
    public void aUsedUp4GCameraOffersTopUpWhenOffline() {
        IZJViewerGroup group = ZJViewerSdk.getInstance().newGroupInstance("G1");
        group.addDevice(LTE, null);
        try {
            MainActivity main = login();
            idle();
            // Taking the camera offline and reloading the list turns its help button into a top-up
            // button.
            status(LTE, DeviceStatusEnum.OFFLINE);
            DeviceListManager.getInstance().getDeviceList();
            idle();
            TextView topUp = row(main, LTE).itemView.findViewById(R.id.tv_device_help);
            assertEquals(main.getString(R.string.DEVICE_RECHARGE), topUp.getText().toString());
            click(topUp);
            Intent page = shadowOf(main).getNextStartedActivity();
            // The top-up tap must open a web page whose web_url holds the 4G charge path.
            assertTrue(page.getStringExtra("web_url").contains("/4G/charge/index_b.html"));
        } finally {
            status(LTE, DeviceStatusEnum.ONLINE);
            group.removeDevice(LTE, null);
            idle();
        }
    }
}
