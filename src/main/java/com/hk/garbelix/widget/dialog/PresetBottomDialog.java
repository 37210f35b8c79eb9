/*
 * Bottom sheet for a camera device that shows its saved presets in a three-column grid, plus a
 * smart-cruise menu for starting, stopping or scheduling a patrol over those presets. initView
 * binds the views and wires every handler. The switch, the start/stop label and the one-shot
 * button each read the device's CruiseBean from DeviceInfoUtil, change it and send it back, and
 * they refresh the task view only when the callback reports code 1. showPop shows either the
 * preset panel or the cruise menu, never both. Cruise changes are reported to the
 * CustomItemClickListener.
 */
package com.hk.garbelix.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.bean.config.CruiseBean;
import com.evlevio.smarthome.viewer.bean.config.CruisePointBean;
import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.google.gson.Gson;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.cruise.NewCruiseTaskActivity;
import com.hk.garbelix.adapter.IconTextAdapter;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.CruiseIntervalBean;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.JsonSerializer;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.GridSpaceDecoration;
import com.hk.garbelix.widget.view.CustomItemClickListener;
import com.hk.garbelix.widget.view.CustomTaskView;
import com.hk.garbelix.widget.view.SwitchButton;
import com.torrelia.care.viewer.preset.model.CruiseGarrisonTaskModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PresetBottomDialog extends BottomDialog implements View.OnClickListener {
    RecyclerView listView;
    TextView collectManage;
    View viewSmart;
    List<PresetBean> presetList;
    /**
     * 启动、停止巡航
     */
    private TextView tvStart;

    private CustomTaskView customTaskView;
    private SwitchButton sbOpenCruise;
    private TextView tvTaskNum;
    private View collectContent;
    private View spaceView;
    private View cruiseContent;
    private Disposable disposable;
    private TextView tvTitleTip;
    private TextView tvEmpty;

    /**
     * Created in initView, so setRecycleHeight and notifyDataChanged must not run before initView.
     */
    IconTextAdapter adapter;

    /**
     * The null check lets callers set the flag before the switch is bound; initView reads isOpen
     * when it sets the label and the switch.
     */
    public void isOpenCruise(boolean flag) {
        this.isOpen = flag;
        if (sbOpenCruise != null)
            sbOpenCruise.setChecked(isOpen, false);
    }

    /**
     * viewSmart is dereferenced right after super returns, so it must already be bound by then.
     * With no presets the smart-cruise section is hidden; otherwise it shows only if the device
     * supports preset cruise.
     */
    public PresetBottomDialog(String deviceId, boolean isShared, Context context,
                              final List<PresetBean> list, boolean isOpenCruise, CustomItemClickListener listener) {
        super(context, R.layout.preset_dialog_layout, list, listener, isShared, deviceId, isOpenCruise);
        presetList = list;
        if (list == null || list.size() == 0) {
            viewSmart.setVisibility(View.GONE);
        } else {
            viewSmart.setVisibility(DeviceInfoUtil.getInstance().isSupportPresetCruise(deviceId) ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Applies the constructor's visibility rule again after the grid refresh, so a list that
     * became empty hides the cruise section.
     */
    public void notifyDataChanged() {
        adapter.notifyDataChanged();
        if (presetList == null || presetList.size() == 0) {
            viewSmart.setVisibility(View.GONE);
        } else {
            viewSmart.setVisibility(DeviceInfoUtil.getInstance().isSupportPresetCruise(deviceId) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * If collectManage is not bound yet, the listener is dropped.
     */
    public void setRightClickListener(View.OnClickListener clickListener) {
        if (collectManage != null) {
            collectManage.setOnClickListener(clickListener);
        }
    }


    @Override
    void initView(final View view, final List<PresetBean> list, boolean shared) {
        listView = view.findViewById(R.id.list_view);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        listView.setLayoutManager(manager);
        GridSpaceDecoration decoration = new GridSpaceDecoration(2);
        listView.addItemDecoration(decoration);
        adapter = new IconTextAdapter(context, list, shared, deviceId);
        adapter.setItemType(IconTextAdapter.GRID_TYPE);
        collectManage = view.findViewById(R.id.collect_manage);
        viewSmart = view.findViewById(R.id.re_content_smart);
        tvTaskNum = view.findViewById(R.id.tv_task_num);
        sbOpenCruise = view.findViewById(R.id.sb_content);
        customTaskView = view.findViewById(R.id.ll_status);
        tvTitleTip = view.findViewById(R.id.tv_title_tip);
        view.findViewById(R.id.iv_pop).setOnClickListener(this);
        cruiseContent = view.findViewById(R.id.cruise_content);
        collectContent = view.findViewById(R.id.ll_collect);
        tvStart = view.findViewById(R.id.tv_start);
        tvEmpty = view.findViewById(R.id.tv_title_empty);
        listView.setAdapter(adapter);
        if (listener != null) {
            adapter.setItemClickListener(listener);
        }
        spaceView = view.findViewById(R.id.content_click);
        // A tap on the empty area first backs out of the cruise menu, and closes the sheet only
        // when the preset panel is showing.
        spaceView.setOnClickListener(v -> {
            if (cruiseContent.isShown()) {
                showPop(false);
            } else {
                dismiss();
            }
        });
        Button cancel = (Button) view.findViewById(R.id.cancel);

        cancel.setOnClickListener(v -> dismiss());

        // On shared devices the management link and title tip are hidden; the empty note shows
        // only for a shared device with no presets.
        collectManage.setVisibility(isShared ? View.GONE : View.VISIBLE);
        tvTitleTip.setVisibility(isShared ? View.GONE : View.VISIBLE);
        tvEmpty.setVisibility(isShared && (list == null || list.size() == 0) ? View.VISIBLE : View.GONE);
        CruiseBean cruiseBean = DeviceInfoUtil.getInstance().getCruise(deviceId);
        tvStart.setText(isOpen ? context.getString(R.string.SETTING_SMART_CRUISE_STOP) : context.getString(R.string.SETTING_SMART_CRUISE_START));
        sbOpenCruise.setChecked(isOpen, false);
        // The task count is the size of the cruise action list.
        tvTaskNum.setText(String.format(this.context.getResources().getString(R.string.SETTING_SMART_NUMBER_TASK), cruiseBean.getCruiseActionList().size()));
        customTaskView.setData(cruiseBean.getCruiseActionList(), isOpen);
        // A toggle notifies the listener first. Turning on sets openFlag 1 and replaces the cruise
        // points with one per preset; turning off sets 0 and keeps the existing points.
        sbOpenCruise.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener != null) {
                listener.openCruise(isChecked);
            }
            if (isChecked) {
                cruiseBean.setOpenFlag(1);
                cruiseBean.setCruisePointList(getCruisePointBean(list));
            } else {
                cruiseBean.setOpenFlag(0);
            }
            List<OutputBean> outputBeanList = cruiseBean.getCruiseActionList();
            // When there are no actions, one garrison action is added whose Gson-serialized model
            // sets a dwell of 30, so the saved cruise has at least one action.
            if (outputBeanList == null || outputBeanList.size() == 0) {
                if (outputBeanList == null) outputBeanList = new ArrayList<>();
                OutputBean bean = new OutputBean();
                CruiseGarrisonTaskModel model = new CruiseGarrisonTaskModel();
                model.setDWell(30);
                bean.setParam(new Gson().toJson(model));
                bean.setIoTType(AIIoTTypeEnum.PTZ_CRUISE_GARRISON.intValue());
                outputBeanList.add(bean);
                cruiseBean.setCruiseActionList(outputBeanList);
            }
            // A device with no time policy gets the default from getPolicyBean, tied to this
            // cruise id, and it goes to addTimePolicy before addPtzCruise runs.
            List<TimePolicyBean> timePolicyBeanList = DeviceInfoUtil.getInstance().getCruiseTime(deviceId);
            if (timePolicyBeanList == null || timePolicyBeanList.size() == 0) {
                if (timePolicyBeanList == null) timePolicyBeanList = new ArrayList<>();
                timePolicyBeanList.add(getPolicyBean(cruiseBean.getCruiseId()));
                DeviceInfoUtil.getInstance().addTimePolicy(timePolicyBeanList, deviceId);
            }
            DeviceInfoUtil.getInstance().addPtzCruise(deviceId, cruiseBean, new AddDeviceCallBack() {
                @Override
                public void callBack(int code, String msg, Object object) {
                    // Only code 1 refreshes the task view and label. Other results leave
                    // the UI unchanged.
                    if (code == 1) {
                        customTaskView.setData(cruiseBean.getCruiseActionList(), isChecked);
                        tvStart.setText(isChecked ? context.getString(R.string.SETTING_SMART_CRUISE_STOP) : context.getString(R.string.SETTING_SMART_CRUISE_START));
                    }
                }
            });
        });
        view.findViewById(R.id.tv_cruise_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_cruise_once).setOnClickListener(this);
        tvStart.setOnClickListener(this);
        view.findViewById(R.id.tv_setting).setOnClickListener(this);
        view.findViewById(R.id.tv_cruise_cancel).setOnClickListener(this);
        // Keeps the sheet fully opaque and dims the screen behind it to 0.25.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1.0f;
        getWindow().setAttributes(params);
        getWindow().setDimAmount(0.25f);
    }

    /**
     * Builds the default schedule for a device that has none. Only the cruise id differs between
     * calls; it reaches the single output as a string inside the JSON of a CruiseIntervalBean.
     */
    private TimePolicyBean getPolicyBean(int cruiseId) {
        TimePolicyBean timePolicyBean = new TimePolicyBean();
        timePolicyBean.setWeekFlag(127);
        timePolicyBean.setOpenFlag(true);
        timePolicyBean.setStartTime(00);
        timePolicyBean.setEndTime(86400);
        timePolicyBean.setPolicyId(100601);
        timePolicyBean.setPolicyName("100601");
        OutputBean bean = new OutputBean();
        bean.setIoTType(1006);
        bean.setIoTId(0L);
        CruiseIntervalBean intervalBean = new CruiseIntervalBean();
        intervalBean.setCruiseId(String.valueOf(cruiseId));
        intervalBean.setCtrlType("2");
        intervalBean.setDelayTime("0");
        bean.setParam(JsonSerializer.serialize(intervalBean));
        List<OutputBean> list = new ArrayList<>();
        list.add(bean);
        timePolicyBean.setOutputList(list);
        timePolicyBean.setLoopType(0);
        return timePolicyBean;
    }

    /**
     * Maps presets to cruise points one to one, in list order, copying only the preset id.
     * Example: presets with ids 3 and 5 give points 3 then 5. Null or empty input gives an empty,
     * non-null list.
     */
    private ArrayList<CruisePointBean> getCruisePointBean(List<PresetBean> list) {
        ArrayList<CruisePointBean> cruisePointBeanArrayList = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return cruisePointBeanArrayList;
        }
        for (int i = 0; i < list.size(); i++) {
            PresetBean presetBean = list.get(i);
            CruisePointBean cruisePointBean = new CruisePointBean();
            cruisePointBean.setPresetId(presetBean.getPresetId());
            cruisePointBeanArrayList.add(cruisePointBean);
        }
        return cruisePointBeanArrayList;
    }

    /**
     * true shows the cruise menu and hides the preset panel; false does the reverse.
     */
    private void showPop(boolean flag) {
        collectContent.setVisibility(flag ? View.GONE : View.VISIBLE);
        cruiseContent.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * Used when a start is requested but no cruise time is set. The first button opens the cruise
     * task screen through goToCruise; the second only closes the tip.
     */
    private void showCruiseTip() {
        NotifyDialog notifyDialog = new NotifyDialog(getContext());
        notifyDialog.setTitle(getContext().getString(R.string.TIPS));
        notifyDialog.setButtonText(getContext().getString(R.string.TIPS_SETTING), getContext().getString(R.string.CANCEL));
        notifyDialog.show(context.getString(R.string.SETTING_SMART_CRUISE_TIME), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyDialog.dismiss();
                goToCruise();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyDialog.dismiss();
            }
        });
    }

    private void goToCruise() {
        showPop(false);
        getContext().startActivity(new Intent(getContext(), NewCruiseTaskActivity.class).putExtra(Constant.DEVICEID, deviceId));
        dismiss();
    }

    /**
     * true gives the grid a fixed 200dp height and puts the adapter in horizontal mode; false lets
     * the grid wrap its content. New RelativeLayout params replace the old ones, so afterwards
     * only this size and the 12/22/12/0 dp margins apply.
     */
    public void setRecycleHeight(boolean flag) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                flag ? (int) ScreenUtils.dp2xp(200) : ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins((int) ScreenUtils.dp2xp(12), (int) ScreenUtils.dp2xp(22), (int) ScreenUtils.dp2xp(12), 0);
        adapter.setHorizontal(flag);
        listView.setLayoutParams(params);
        adapter.notifyDataChanged();
    }

    @Override
    public void showBottomDialog(Activity activity) {
        super.showBottomDialog(activity);
    }

    @Override
    public void showBottomDialogHorizontal(Activity activity) {
        super.showBottomDialogHorizontal(activity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pop:
                showPop(true);
                break;
            case R.id.tv_cruise_cancel:
                showPop(false);
                break;
            case R.id.tv_cruise_once:
                // A one-shot cruise needs the device's cruise to be open already; otherwise a
                // toast asks the user to open it and nothing is sent.
                if (!DeviceInfoUtil.getInstance().isOPenCruise(deviceId)) {
                    ToastUtil.showToast(getContext(), context.getString(R.string.SETTING_SMART_OPEN_CRUISE));
                    return;
                }
                CruiseBean cruiseBean = DeviceInfoUtil.getInstance().getCruise(deviceId);
                DeviceInfoUtil.getInstance().ctrlPtzToCruise(deviceId, cruiseBean.getCruiseId(), new AddDeviceCallBack() {
                    @Override
                    public void callBack(int code, String msg, Object object) {
                        // The result object is cast to int. A value of 1145 shows the
                        // SETTING_SMART__HAS_OPEN_CRUISE toast; any other value tells the listener
                        // to show its stop-cruise control. The sheet closes in both cases.
                        if ((int) object == 1145) {
                            ToastUtil.showToast(getContext(), context.getString(R.string.SETTING_SMART__HAS_OPEN_CRUISE));
                            dismiss();
                        } else {
                            if (listener != null) {
                                listener.showStopCruise();
                            }
                            dismiss();
                        }
                    }
                });
                break;
            case R.id.tv_start:
                CruiseBean cruiseBean1 = DeviceInfoUtil.getInstance().getCruise(deviceId);
                // The label text serves as the state. If it reads START, this is a start, which
                // first needs a cruise time; without one the tip appears and nothing changes. Any
                // other text means stop.
                if (tvStart.getText().toString().equals(context.getString(R.string.SETTING_SMART_CRUISE_START))) {
                    if (!DeviceInfoUtil.getInstance().isSettingCruiseTime(deviceId)) {
                        showCruiseTip();
                        return;
                    }
                    cruiseBean1.setOpenFlag(1);
                    if (listener != null) {
                        listener.openCruise(true);
                    }
                } else {
                    cruiseBean1.setOpenFlag(0);
                    if (listener != null) {
                        listener.openCruise(false);
                    }
                }

                // The label is read again before it is flipped. On code 1, a START label checks
                // the switch and then becomes STOP, and the reverse for a STOP label. The preset
                // panel comes back whatever the code.
                DeviceInfoUtil.getInstance().addPtzCruise(deviceId, cruiseBean1, (code, msg, object) -> {
                    if (code == 1) {
                        customTaskView.setData(cruiseBean1.getCruiseActionList(), cruiseBean1.getOpenFlag() != 1 ? false : true);
                        sbOpenCruise.setChecked(tvStart.getText().toString().equals(context.getString(R.string.SETTING_SMART_CRUISE_START)) ? true : false, false);
                        tvStart.setText(tvStart.getText().toString().equals(context.getString(R.string.
                                SETTING_SMART_CRUISE_START)) ? context.getString(R.string.SETTING_SMART_CRUISE_STOP) : context.getString(R.string.SETTING_SMART_CRUISE_START));
                    }
                    showPop(false);
                });
                //设置云台巡航
                break;
            case R.id.tv_setting:
                goToCruise();
                break;
        }
    }

    /**
     * Left empty; all binding happens in the overload that takes the preset list and the shared
     * flag.
     */
    @Override
    void initView(View view) {
    }
}
