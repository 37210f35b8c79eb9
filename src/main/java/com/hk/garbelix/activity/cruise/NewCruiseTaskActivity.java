/*
 * Screen that edits a device's PTZ cruise task and shows its dwell time. onCreate reads the device
 * id, then initData sets up the save button and loads the cruise from DeviceInfoUtil, creating one
 * default action with a dwell of 30 when none exist. Tapping the time row opens TaskActivity with
 * the first action, and its result replaces that action in cruiseBean and refreshes the label.
 * Saving sends cruiseBean to addPtzCruise and closes the screen on success.
 */
package com.hk.garbelix.activity.cruise;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.bean.config.CruiseBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.google.gson.Gson;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.util.Constant;
import com.torrelia.care.viewer.preset.model.CruiseGarrisonTaskModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NewCruiseTaskActivity extends BaseActivity {

    private String deviceId;
    private CruiseBean cruiseBean;
    @BindView(R.id.tv_content)
    public TextView tvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // deviceId must be read before initData runs, because both the save callback and getCruise
        // use it.
        deviceId = getIntent().getStringExtra(Constant.DEVICEID);
        setContentView(R.layout.activity_newcruise_task);
        setTitle(getString(R.string.SETTING_SMART_CRUISE));
        initData();
    }

    private void initData() {
        // The lambda reads cruiseBean when the button is clicked, so it sends any edits made
        // through onActivityResult after this setup.
        setRightBtn(R.string.NEW_SAVE, v -> {
            DeviceInfoUtil.getInstance().addPtzCruise(deviceId, cruiseBean, new AddDeviceCallBack() {
                @Override
                public void callBack(int status, String error, Object data) {
                    // Only status 1 closes the screen; any other status leaves it open and ignores
                    // the error text.
                    if (1 == status) {
                        NewCruiseTaskActivity.this.finish();
                    }
                }
            });
        });
        cruiseBean = DeviceInfoUtil.getInstance().getCruise(deviceId);
        // The label always shows the first action's param, whether it was loaded or created below.
        if (cruiseBean != null && cruiseBean.getCruiseActionList() != null && cruiseBean.getCruiseActionList().size() != 0) {
            setTime(((OutputBean) cruiseBean.getCruiseActionList().get(0)).getParam());
        } else {
            List<OutputBean> list = new ArrayList<>();
            OutputBean lOutputBean = new OutputBean();
            CruiseGarrisonTaskModel cruiseGarrisonTaskModel = new CruiseGarrisonTaskModel();
            // The model is stored as its Gson JSON string in the action's param, and setTime later
            // reads the dwell back from that string.
            cruiseGarrisonTaskModel.setDWell(30);
            lOutputBean.setParam(new Gson().toJson(cruiseGarrisonTaskModel));
            lOutputBean.setIoTType(AIIoTTypeEnum.PTZ_CRUISE_GARRISON.intValue());
            list.add(lOutputBean);
            cruiseBean.setCruiseActionList(list);
            setTime(((OutputBean) cruiseBean.getCruiseActionList().get(0)).getParam());
        }
    }

    @OnClick(R.id.re_time)
    public void delayTime() {
        // Request code Constant.DEVICE_CRUISE_TASK must match the check in onActivityResult. TaskActivity receives the
        // first action and index 0, which tells it which slot to return.
        startActivityForResult(
                new Intent(this, TaskActivity.class)
                        .putExtra("cruise_value", (Parcelable) cruiseBean.getCruiseActionList().get(0))
                        .putExtra("TASK_DEFALUT_INDEX", 0)
                        .putExtra("cruise_value_type", 2),
                Constant.DEVICE_CRUISE_TASK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that carries no intent, such as a plain back press, leaves the task unchanged.
        if (data == null) return;
        if (requestCode == Constant.DEVICE_CRUISE_TASK) {
            OutputBean outputBean = (OutputBean) data.getParcelableExtra("task_back_value");
            // The index defaults to -1 when TaskActivity sends no index; delayTime sends 0, so the
            // normal round trip gives 0.
            int index = data.getIntExtra("TASK_DEFALUT_INDEX", -1);
            if (index != -1) {
                // With index 0, the old first action is removed and the returned one is inserted
                // at the same slot, so the list size stays the same.
                cruiseBean.getCruiseActionList().remove(index);
            }
            cruiseBean.getCruiseActionList().add(index, outputBean);
            setTime(outputBean.getParam());
        }
    }

    /**
     * For a param of {"DWell":30}, getString turns the number into "30" and the label shows "30s".
     * Bad JSON or a missing key throws, which is caught here, and the label keeps its old text.
     */
    private void setTime(String param) {
        try {
            JSONObject jsonobject = new JSONObject(param);
            String time = jsonobject.getString("DWell");
            tvTime.setText(String.format("%ss", time));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
