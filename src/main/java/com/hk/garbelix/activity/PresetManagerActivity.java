/*
 * Lists a device's saved presets and lets the user rename, delete or clear them. The preset list
 * and device come in through intent extras, and an IconTextAdapter shows the list and reports taps
 * and deletes back to this activity. Each change goes to DeviceInfoUtil one preset at a time. Each
 * successful delete reply removes the preset whose ID comes back in the reply object and refreshes
 * the adapter. Deleting one preset rewrites the device's cruise points from the presets left, and
 * clearing the whole list also resets the cruise when the device supports it.
 */
package com.hk.garbelix.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlevio.smarthome.viewer.bean.config.CruiseBean;
import com.evlevio.smarthome.viewer.bean.config.CruisePointBean;
import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.hk.garbelix.R;
import com.hk.garbelix.adapter.IconTextAdapter;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.widget.view.CustomItemClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PresetManagerActivity extends BaseActivity implements CustomItemClickListener {


    @BindView(R.id.list_view)
    RecyclerView recyclerView;
    private List<PresetBean> dataList;
    private IconTextAdapter adapter;
    public Device device;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_preset_dialog_layout);
        // Expects both "preset_List" and "CIDINFO" extras; getExtras() must not be null, and
        // initView uses the device without a null check.
        dataList = getIntent().getExtras().getParcelableArrayList("preset_List");
        device = (Device) getIntent().getSerializableExtra("CIDINFO");
        setTitle(getString(R.string.COLLECT_MANAGE));
        // Binding must come after setContentView so list_view exists, and before initView, which
        // uses recyclerView.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new IconTextAdapter(this, dataList, false, device.getDeviceId());
        adapter.setItemType(IconTextAdapter.LINEAR_TYPE);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        // The clear button is offered only when presets were passed in; a null or empty list gets
        // none.
        if (dataList != null && dataList.size() != 0) {
            setRightBtn(R.string.CLEAR, v -> {
                mProgressDialog.showDialog("");
                for (PresetBean presetBean : dataList) {
                    // One delete request goes out per preset, so replies arrive separately and
                    // each is handled on its own.
                    DeviceInfoUtil.getInstance().deletePreset(device.getDeviceId(), presetBean.getPresetId(), new AddDeviceCallBack() {
                        @Override
                        public void callBack(int response, String error, Object jsonObject) {

                            if (response == 1) {
                                Iterator<PresetBean> iterator = dataList.iterator();
                                while (iterator.hasNext()) {
                                    // The reply object carries the deleted preset's ID as an
                                    // Integer; the iterator lets matching entries be removed while
                                    // walking the list.
                                    if (iterator.next().getPresetId() == (int) jsonObject) {
                                        iterator.remove();
                                    }
                                }
                                if (adapter != null) {
                                    adapter.notifyDataChanged();
                                }
                            }
                            // Every reply, successful or not, dismisses the progress dialog.
                            mProgressDialog.dismissDialog();
                            // The screen closes only once every preset is gone; if a delete fails,
                            // the list stays non-empty and the activity remains open. When cruise
                            // is supported, deleteCruise finishes it after its own reply.
                            if (dataList.size() == 0) {
                                if (DeviceInfoUtil.getInstance().isSupportPresetCruise(device.getDeviceId())) {
                                    deleteCruise();
                                } else {
                                    setRighBtnShow(false);
                                    finish();
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Both cruise callbacks are left empty; this screen takes no cruise action.
     */
    @Override
    public void openCruise(boolean flag) {

    }

    @Override
    public void showStopCruise() {

    }

    @Override
    public void onClick(int pos) {
        final NotifyDialog renameNotify = new NotifyDialog(PresetManagerActivity.this);
        // Pre-fills the dialog with the current name; pos indexes dataList, the same list the
        // adapter shows.
        renameNotify.setEditText(dataList.get(pos).getName(), getResources().getString(R.string.INPUT_COLLECT_NAME),getResources().getString(R.string.HISEEX_INPUT_COLLECT_NAME_TIPS));
        renameNotify.show("", v -> {
            // A name containing emoji, or an empty one, keeps the dialog open with an error
            // instead of sending the request.
            if (StringUtils.isEmoji(renameNotify.getEditText())){
                renameNotify.setErrorFormat();
                return;
            }
            if (TextUtils.isEmpty(renameNotify.getEditText())) {
                renameNotify.setContentEmpty();
                return;
            }
            DeviceInfoUtil.getInstance().modifyPresetName(device.getDeviceId(), dataList.get(pos).getPresetId(), renameNotify.getEditText(), dataList.get(pos).getPicId(), new AddDeviceCallBack() {
                @Override
                public void callBack(int response, String error, Object jsonObject) {
                    dataList.get(pos).setName(renameNotify.getEditText());
                    adapter.notifyDataChanged();
                }
            });
            // The dialog closes as soon as the request is sent; the name in the list changes only
            // when the reply arrives.
            renameNotify.dismiss();
        }, v -> renameNotify.dismiss());
    }

    @Override
    public void onDelete(int position) {
        final NotifyDialog alarmDialog = new NotifyDialog(this);
        alarmDialog.show(this.getResources().getString(R.string.DELETE_COLLECT_CONFIRM), v -> {
            DeviceInfoUtil.getInstance().deletePreset(device.getDeviceId(), dataList.get(position).getPresetId(), new AddDeviceCallBack() {
                @Override
                public void callBack(int code, String errMsg, Object obj) {
                    if (code == 1) {
                        Iterator<PresetBean> iterator = dataList.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().getPresetId() == (int) obj) {
                                iterator.remove();
                            }
                        }
                        adapter.notifyDataChanged();
                        // After the preset is removed, the cruise route is rebuilt from the
                        // remaining presets so it no longer includes the deleted one; the reply to
                        // that update is ignored.
                        CruiseBean cruiseBean = DeviceInfoUtil.getInstance().getCruise(device.getDeviceId());
                        cruiseBean.setCruisePointList(getCruisePointBean(dataList));
                        DeviceInfoUtil.getInstance().addPtzCruise(device.getDeviceId(), cruiseBean, new AddDeviceCallBack() {
                            @Override
                            public void callBack(int response, String error, Object jsonObject) {

                            }
                        });
                    }
                }
            });
            alarmDialog.dismiss();
        }, v -> alarmDialog.dismiss());


    }
    /**
     * Maps presets to cruise points in list order, keeping only the preset ID: presets with IDs 3
     * and 7 give two points with IDs 3 and 7. A null or empty list gives an empty list.
     */
    private ArrayList<CruisePointBean> getCruisePointBean(List<PresetBean> presetBeanList){
        ArrayList<CruisePointBean> cruisePointBeans = new ArrayList<>();
        if (presetBeanList==null || presetBeanList.size()==0) {
            return cruisePointBeans;
        }
        for (PresetBean presetBean : presetBeanList) {
            CruisePointBean cruisePointBean = new CruisePointBean();
            cruisePointBean.setPresetId(presetBean.getPresetId());
            cruisePointBeans.add(cruisePointBean);
        }
        return cruisePointBeans;
    }
    private void deleteCruise() {
        if (dataList == null) {
            return;
        }
        // Acts only when the list is empty and the device supports preset cruise; otherwise it
        // returns without finishing.
        if (dataList.size() == 0 && DeviceInfoUtil.getInstance().isSupportPresetCruise(device.getDeviceId())) {
            DeviceInfoUtil.getInstance().deleteCruiseTime(device.getDeviceId());
            CruiseBean cruise = DeviceInfoUtil.getInstance().getCruise(device.getDeviceId());
            // Turns cruise off and empties its points and actions, then pushes the result; the
            // reply, whatever its code, hides the right button and finishes the activity.
            cruise.setOpenFlag(0);
            cruise.setCruisePointList(new ArrayList<>());
            cruise.setCruiseActionList(new ArrayList<>());
            DeviceInfoUtil.getInstance().addPtzCruise(device.getDeviceId(), cruise, new AddDeviceCallBack() {
                @Override
                public void callBack(int response, String error, Object jsonObject) {
                    setRighBtnShow(false);
                    finish();
                }
            });
        }
    }
}
