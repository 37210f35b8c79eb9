/*
 * Drives the preset and cruise screens from the PTZ camera's live view: saving named presets from
 * the collect panel, turning the camera to one, renaming, deleting and clearing them in the
 * manager, switching smart cruise and its dwell time, setting a watch position, and syncing the
 * image of a preset saved in AP mode. Screens are reached through helpers statically imported from
 * LiveViewJobs, and results are read back from DeviceInfoUtil and the SDK's PresetManager for the
 * PTZ id. Because the presets are wiped first, the counts below are taken relative to that.
 */
package com.hk.garbelix.jobs;

import static com.hk.garbelix.jobs.LiveViewJobs.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.preset.PresetManager;
import com.evlevio.smarthome.viewer.api.preset.impl.PresetManagerImpl;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.HiseexPlayerVideoActivity;
import com.hk.garbelix.activity.PresetManagerActivity;
import com.hk.garbelix.activity.cruise.NewCruiseTaskActivity;
import com.hk.garbelix.activity.cruise.TaskActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/** Preset and cruise jobs, from the live view of the stand-in's PTZ camera. */
@RunWith(RobolectricTestRunner.class)
public class PresetJobsTest {

    /** Each case starts from a camera without presets: the panel offers its add tile up to five. */
    @Before
    public void clearPresets() {
        // getPresetList can return null when the camera has none, hence the guard before deleting.
        if (presets() != null) {
            for (PresetBean preset : presets()) {
                DeviceInfoUtil.getInstance().deletePreset(PTZ, preset.getPresetId(), (code, msg, data) -> { });
            }
        }
        // The delete callbacks are ignored, and idling lets the queued deletions finish before the
        // test starts.
        idle();
    }

    private static List<PresetBean> presets() {
        return DeviceInfoUtil.getInstance().getPresetList(PTZ);
    }

    @Test
    public void panelListsPresetsAndSavesANamedOne() {
        HiseexPlayerVideoActivity player = play(login(), PTZ, HiseexPlayerVideoActivity.class);
        // before is normally 0 after the clearing, but it is computed so the counts hold either
        // way.
        int before = presets() == null ? 0 : presets().size();
        Dialog panel = panel(player, R.id.tv_collect);
        // The adapter holds each preset plus one add tile, hence before + 1.
        assertEquals(before + 1, ((RecyclerView) panel.findViewById(R.id.list_view)).getAdapter().getItemCount());
        // The tile at index before is the add tile that follows the existing presets.
        clickTile(tile(panel, before));
        // An empty name keeps the dialog open and shows the tip.
        Dialog naming = name("");
        assertTrue(naming.isShowing());
        assertEquals(View.VISIBLE, naming.findViewById(R.id.tv_notify_tips).getVisibility());
        // A name with an emoji is also refused, and the dialog stays open.
        name("Gate \uD83D\uDE00");
        assertTrue(naming.isShowing());
        // A plain name is accepted; it closes the dialog and appends the preset at the end of the
        // list.
        name("Front door");
        assertFalse(naming.isShowing());
        assertEquals(before + 1, presets().size());
        assertEquals("Front door", presets().get(presets().size() - 1).getName());

        panel = panel(player, R.id.tv_collect);
        assertEquals(before + 2, ((RecyclerView) panel.findViewById(R.id.list_view)).getAdapter().getItemCount());
        assertEquals("Front door", ((TextView) tile(panel, before).findViewById(R.id.textView)).getText().toString());
        int[] thumbnail = {0};
        // The one-element array lets the lambda write the callback code back, and 1 is expected
        // once the queued work has run.
        DeviceInfoUtil.getInstance().downPresetImage(PTZ, presets().get(before).getPicId(), (code, msg, file) -> thumbnail[0] = code);
        idle();
        assertEquals(1, thumbnail[0]);
    }

    @Test
    public void tappingAPresetTurnsTheCameraThere() throws Exception {
        HiseexPlayerVideoActivity player = play(login(), PTZ, HiseexPlayerVideoActivity.class);
        save(player, R.id.tv_collect, "Window");
        player.onBackPressed();
        idle();
        Dialog panel = panel(player, R.id.tv_collect);
        // The newest preset is the last tile, so the camera is told to turn to the one just saved.
        clickTile(tile(panel, presets().size() - 1));
        // Real time passes before the looper is idled, and only then is the toast expected.
        Thread.sleep(2500);
        idle();
        assertEquals(player.getString(R.string.PTZ_TIP), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void presetsAreRenamedDeletedAndCleared() throws Exception {
        HiseexPlayerVideoActivity player = play(login(), PTZ, HiseexPlayerVideoActivity.class);
        save(player, R.id.tv_collect, "Sofa");
        // Real time passes between the two saves; both presets must exist for the count taken
        // next.
        Thread.sleep(1100);
        save(player, R.id.tv_collect, "Desk");
        int count = presets().size();
        click(panel(player, R.id.tv_collect).findViewById(R.id.collect_manage));
        PresetManagerActivity manager = next(player, PresetManagerActivity.class);
        RecyclerView list = manager.findViewById(R.id.list_view);
        assertEquals(count, list.getAdapter().getItemCount());

        // Tapping a row in the manager opens the naming dialog, so the first preset is renamed in
        // place.
        clickTile(tile(list, 0));
        name("Couch");
        assertEquals("Couch", presets().get(0).getName());

        // Delete asks first, and the confirm view of the dialog carries it out.
        click(tile(list, 0).findViewById(R.id.delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        idle();
        assertEquals(count - 1, presets().size());

        // The right button clears every preset and closes the manager; the list may then be null
        // rather than empty.
        click(manager.findViewById(R.id.right_btn));
        idle();
        assertTrue(presets() == null || presets().isEmpty());
        assertTrue(manager.isFinishing());
    }

    @Test
    public void smartCruiseTurnsOnRunsOnceStopsAndTurnsOff() {
        HiseexPlayerVideoActivity player = play(login(), PTZ, HiseexPlayerVideoActivity.class);
        save(player, R.id.tv_collect, "Garden");
        player.onBackPressed();
        idle();
        Dialog panel = panel(player, R.id.tv_collect);
        // The smart cruise row is shown once at least one preset exists, which is why one is saved
        // first.
        assertEquals(View.VISIBLE, panel.findViewById(R.id.re_content_smart).getVisibility());
        click(panel.findViewById(R.id.iv_pop));
        // Switching cruise on also sets a cruise time, so both flags read true.
        panel.findViewById(R.id.sb_content).performClick();
        idle();
        assertTrue(DeviceInfoUtil.getInstance().isOPenCruise(PTZ));
        assertTrue(DeviceInfoUtil.getInstance().isSettingCruiseTime(PTZ));

        // Cruise once closes the panel and shows the stop bar, and tapping stop hides the bar
        // again.
        click(panel.findViewById(R.id.tv_cruise_once));
        idle();
        assertFalse(panel.isShowing());
        assertEquals(View.VISIBLE, player.findViewById(R.id.ll_stop_cruise).getVisibility());
        click(player.findViewById(R.id.ll_stop_content));
        assertEquals(View.GONE, player.findViewById(R.id.ll_stop_cruise).getVisibility());

        panel = panel(player, R.id.tv_collect);
        // The same switch in a freshly opened panel turns cruise off.
        panel.findViewById(R.id.sb_content).performClick();
        idle();
        assertFalse(DeviceInfoUtil.getInstance().isOPenCruise(PTZ));
    }


    @Test
    public void dwellTimeIsPickedAndSaved() {
        HiseexPlayerVideoActivity player = play(login(), PTZ, HiseexPlayerVideoActivity.class);
        save(player, R.id.tv_collect, "Porch");
        player.onBackPressed();
        idle();
        Dialog panel = panel(player, R.id.tv_collect);
        click(panel.findViewById(R.id.iv_pop));
        click(panel.findViewById(R.id.tv_setting));
        NewCruiseTaskActivity cruise = next(player, NewCruiseTaskActivity.class);
        click(cruise.findViewById(R.id.re_time));
        // The request is peeked before next consumes it, so the result can be delivered against
        // the same intent.
        Intent asked = shadowOf(cruise).peekNextStartedActivity();
        TaskActivity task = next(cruise, TaskActivity.class);
        ListView times = task.findViewById(R.id.lv_select);
        // Position 3 of the dwell-time list is the entry read back below as 60s.
        times.performItemClick(null, 3, 3);
        assertTrue(task.isFinishing());
        // The result is handed over by hand because Robolectric does not route it back to the
        // caller.
        shadowOf(cruise).receiveResult(asked, Activity.RESULT_OK, shadowOf(task).getResultIntent());
        assertEquals("60s", ((TextView) cruise.findViewById(R.id.tv_content)).getText().toString());
        click(cruise.findViewById(R.id.right_btn));
        idle();
        assertTrue(cruise.isFinishing());
        // The saved cruise keeps the dwell time in its first action's parameter.
        assertTrue(DeviceInfoUtil.getInstance().getCruise(PTZ).getCruiseActionList().get(0).getParam().contains("60"));
    }

    @Test
    public void aPresetIsSetAndClearedAsTheWatchPosition() {
        HiseexPlayerVideoActivity player = play(login(), PTZ, HiseexPlayerVideoActivity.class);
        save(player, R.id.tv_collect, "Watch");
        int id = presets().get(presets().size() - 1).getPresetId();
        PresetManager manager = ZJViewerSdk.getInstance().getPresetInstance(player);
        assertTrue(manager.isSupportWatchPresetPos(PTZ));
        // The preset is set as the watch position with 60 as the last number and no callback;
        // idling lets the SDK apply it before its id is read back.
        manager.setWatchedPtz(player, PTZ, id, 60, null);
        idle();
        assertEquals(id, ZJViewerSdk.getInstance().newDeviceInstance(PTZ).getPresetInfo().getWatchPresetId());
        manager.deleteWatchedPtz(player, PTZ, id, null);
        idle();
        // After deletion the watch preset id reads 0.
        assertEquals(0, ZJViewerSdk.getInstance().newDeviceInstance(PTZ).getPresetInfo().getWatchPresetId());
    }

    @Test
    public void aPresetSavedWithoutItsCloudImageIsSyncedAtTheNextStart() throws Exception {
        HiseexPlayerVideoActivity player = play(login(), PTZ, HiseexPlayerVideoActivity.class);
        PresetManagerImpl manager = PresetManagerImpl.getInstance(player);
        // Saving in AP mode leaves the preset with its local picture id, and the mode goes back to
        // WIFI afterwards.
        manager.setConnectMode(NetWorkTypeEnum.AP);
        save(player, R.id.tv_collect, "Shed");
        manager.setConnectMode(NetWorkTypeEnum.WIFI);
        String local = presets().get(0).getPicId();

        // Reflection resets the private isChanckSync flag so chanckIsSyncImage runs its check
        // again within the same process.
        Field once = PresetManagerImpl.class.getDeclaredField("isChanckSync");
        once.setAccessible(true);
        once.setBoolean(manager, false);
        manager.chanckIsSyncImage();
        idle();
        // After the sync the picture id is replaced, and the new one can be downloaded with code
        // 1.
        assertNotEquals(local, presets().get(0).getPicId());
        int[] thumbnail = {0};
        DeviceInfoUtil.getInstance().downPresetImage(PTZ, presets().get(0).getPicId(), (code, msg, file) -> thumbnail[0] = code);
        idle();
        assertEquals(1, thumbnail[0]);
    }
}
