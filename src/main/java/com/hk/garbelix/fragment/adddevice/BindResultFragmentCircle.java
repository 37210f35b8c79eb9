/*
 * Runs the last screen of adding a device. While a bind is in progress it spins an icon and
 * advances a circular progress view once a second, and it switches to the failure layout after 120
 * ticks with no outcome. The host activity reports the outcome through setState, which shows the
 * naming and time-zone form, the failure layer, or one of two conflict layers. The complete
 * button's current text decides what a tap does. Saving waits until the device reports usable,
 * renames it, rewrites its alarm and recording policies, deletes its presets and saves the zone
 * before closing. A delayed connectivity check lets the user open Wi-Fi settings or give up.
 */
package com.hk.garbelix.fragment.adddevice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.policy.ITimeRecordPolicy;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.bean.prop.MotionProp;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.activity.adddevice.AddDeviceTypeActivity;
import com.hk.garbelix.activity.adddevice.BindDeviceActivity;
import com.hk.garbelix.activity.adddevice.ChooseAddTypeActivity;
import com.hk.garbelix.activity.setting.TimeZoneActivity;
import com.hk.garbelix.adapter.ItemTextAdapter;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.DevType;
import com.hk.garbelix.bean.ZoneBean;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.AppManager;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.JsonSerializer;
import com.hk.garbelix.util.NetUtils;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.widget.view.CircleProgressView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class BindResultFragmentCircle extends Fragment implements View.OnClickListener {

    /**
     * Message code queued on the handler 30 s after each onResume, as long as the bind has not
     * ended.
     */
    private static final int bind_reset_wifi = 0x01;
    private Context mContext;
    private ImageView ivIcon;
    private Animation animation;
    private Handler handler;
    /**
     * Request code for the system Wi-Fi settings screen. Coming back with it re-arms the
     * connectivity check after one second.
     */
    private int FROM_WIFI_SETTING = 0x9090;
    private boolean hasBuzzer;

    public TextView mCompleteBtn, mStateTextView;
    private CircleProgressView progressView;
    /**
     * Becomes true once setState handles state 1, 3 or 4. After that, setState ignores further
     * reports and onResume schedules nothing. States 2 and 5 leave it false.
     */
    public boolean isEnd = false;
    /**
     * Read only by canRebinding, where true allows rebinding even when an account is known.
     */
    private boolean supportFoceBinding = true;
    private int type = 0;
    /**
     * canRebinding treats an empty value as rebindable. setState's parameter of the same name does
     * not assign this field.
     */
    public String account = "";

    /**
     * Found or created by detectionAlarmConfig when setState reports success. changeSetting,
     * setBuzzer and setLight then edit it in place, so it must be set before a save runs.
     */
    private AlarmPolicyBean alarmPolicyBean;
    private Activity activity;
    /**
     * Filled by setRecordTime from the device's time policies or from the factory. They are kept
     * across calls, so a second call starts from the previous beans.
     */
    TimePolicyBean timePolicyBean1;
    TimePolicyBean timePolicyBean2;
    /**
     * Created only in loadSuccess. The time-zone row reads its area, the picker result updates it,
     * and saveZoneTime sends it to the device.
     */
    private ZoneBean zoneBean;

    /**
     * Copied from the host BindDeviceActivity in onCreate. Its device type and add type choose the
     * status texts, failure texts and follow-up screens.
     */
    private DevType devType;

    private TextView tvOtherTitle;
    private TextView tvFailContent;
    private TextView tvFailTitle;
    public TextView tvTips, tvFaq;
    public TextView tvTwo;
    /**
     * Layer 1 holds the progress view. Layer 2 holds the success and fail result. Layer 3 holds
     * the bound-to-another-account message, and layer 4 the already-bound message.
     */
    View bindLayer1, bindLayer2, bindFailLayer, bindSucLayer, bindLayer3, bindLayer4;
    EditText deviceNameEdit;
    RecyclerView nameList;
    private TextView tvDesc, tvZoneName, tvError;
    TextView otherBindWay;
    private ImageView ivClear;
    private View rlContent;


    public void bindType(int type) {
        this.type = type;
    }

    public void setSupportFoceBinding(boolean supportFoceBinding) {
        this.supportFoceBinding = supportFoceBinding;
    }

    ImageView resultIco;

    public static int WiredType = 0x01, WIFIType = 0x00;

    public String getCid() {
        return cid;
    }

    /**
     * Set by setState. It is the device id for every naming, policy and preset call, and the
     * fallback name when the name field is blank.
     */
    String cid;


    public static BindResultFragmentCircle newInstance() {
        BindResultFragmentCircle fragment = new BindResultFragmentCircle();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Keeps the screen on while binding, and onDestroy clears the flag. The cast requires the host
     * to be BindDeviceActivity.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        devType = ((BindDeviceActivity) getActivity()).devType;
    }

    public boolean getIsEnd() {
        return isEnd;
    }

    /**
     * Suggested names from a string-array resource. The grid adapter and getSelectIndex index the
     * same list, so positions match.
     */
    private List<String> dataList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.layout_add_result_layout_new, container, false);
        progressView = v.findViewById(R.id.pd_connecting);
        mStateTextView = v.findViewById(R.id.tv_connecting_state);
        mCompleteBtn = v.findViewById(R.id.btn_complete);
        rlContent = v.findViewById(R.id.rl_content);
        tvTwo = v.findViewById(R.id.tv_tips_two);
        tvFailContent = v.findViewById(R.id.device_name_tips3);
        tvFailTitle = v.findViewById(R.id.device_name_tips1);
        tvTips = v.findViewById(R.id.tv_tips);
        tvFaq = v.findViewById(R.id.tv_failed);
        mCompleteBtn.setOnClickListener(this);
        resultIco = v.findViewById(R.id.bind_result_ico);
        nameList = v.findViewById(R.id.name_list);
        deviceNameEdit = v.findViewById(R.id.device_name);
        bindLayer1 = v.findViewById(R.id.bind_layer1);
        bindLayer2 = v.findViewById(R.id.bind_layer2);
        bindLayer3 = v.findViewById(R.id.bind_layer3);
        bindLayer4 = v.findViewById(R.id.bind_layer4);
        bindFailLayer = v.findViewById(R.id.bind_fail_layout);
        bindSucLayer = v.findViewById(R.id.bind_success_layout);
        otherBindWay = v.findViewById(R.id.other_bind_way);
        tvDesc = v.findViewById(R.id.device_name_desc);
        tvZoneName = v.findViewById(R.id.tv_zone_name);
        tvError = v.findViewById(R.id.tv_error_name);
        ivClear = v.findViewById(R.id.iv_clear);
        tvOtherTitle = v.findViewById(R.id.tv_top);

        otherBindWay.setOnClickListener(this);

        dataList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.BIND_RESULT_NAME)));
        // Four columns when the default locale's language is "zh", three for any other language.
        GridLayoutManager manager = new GridLayoutManager(getContext(), Locale.getDefault().getLanguage().equals("zh") ? 4 : 3);
        // Tapping a suggestion writes it into the name field. The text watcher then highlights
        // that same suggestion.
        ItemTextAdapter itemTextAdapter = new ItemTextAdapter(getContext(), dataList, pos -> {
            deviceNameEdit.setText(dataList.get(pos));
        });

        deviceNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text. An emoji hides the
                // description and shows the error line, and onClick refuses to save such a name.
                ivClear.setVisibility(s.toString().length() == 0 ? View.GONE : View.VISIBLE);
                tvError.setVisibility(StringUtils.isEmoji(s.toString()) ? View.VISIBLE : View.GONE);
                tvDesc.setVisibility(StringUtils.isEmoji(s.toString()) ? View.GONE : View.VISIBLE);

                if (itemTextAdapter != null) {
                    // A name that matches no suggestion, such as the cid that setState prefills,
                    // selects -1.
                    itemTextAdapter.setDefalutSelect(getSelectIndex(s.toString()));
                }

            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deviceNameEdit.setText("");
            }
        });

        v.findViewById(R.id.re_setting_zone).setOnClickListener(v1 -> {
            Intent timeZone = new Intent(mContext, TimeZoneActivity.class);
            // Passes the current area so the picker can preselect it. The result returns through
            // onActivityResult under Constant.SET_TIME_ZONE.
            timeZone.putExtra(Constant.DEFALUT_AREA, zoneBean.getDstArea());
            startActivityForResult(timeZone, Constant.SET_TIME_ZONE);
        });

        nameList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10 dp below and 2 dp to the right of each suggestion cell.
                outRect.bottom = ScreenUtils.dp2px(getContext(), 10);
                outRect.right = ScreenUtils.dp2px(getContext(), 2);
            }
        });
        nameList.setAdapter(itemTextAdapter);

        nameList.setLayoutManager(manager);

        ivIcon = v.findViewById(R.id.iv_init);
        animation = AnimationUtils.loadAnimation(mContext, R.anim.img_animation);
        LinearInterpolator lir = new LinearInterpolator();
        animation.setInterpolator(lir);
        ivIcon.startAnimation(animation);
        initDevView(v);
        // The progress timer runs its ticks through runOnUiThread, not the handler, so starting it
        // before the handler exists is fine.
        start();
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message message) {
                switch (message.what) {
                    case bind_reset_wifi:
                        if (!isEnd) {
                            if (mContext == null) {
                                mContext = getActivity();
                            }
                            if (mContext != null) {

                            }
                        }
                        break;
                }
                return false;
            }
        });
        if (devType.getDeviceType() == 2) {
            mStateTextView.setText(getString(R.string.loading_connect));
        } else {
            mStateTextView.setText(getString(R.string.BIND_RESULT_TIP_1));
        }
        // The handler must exist before this call because the check is posted on it. 30000 ms
        // gives the bind 30 s before the first connectivity check.
        checkNetwork(30000);
        return v;
    }

    /**
     * Linear scan with exact, case-sensitive equality that returns the first match. For example, a
     * name equal to the entry at position 2 returns 2, and a name found nowhere returns -1.
     */
    private int getSelectIndex(String name) {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The delay is in milliseconds, as postDelayed takes it. The check runs once: first the local
     * network state, then the asynchronous online probe. Either one failing shows the dialog. It
     * is re-armed only from the dialogs or from returning from Wi-Fi settings.
     */
    private void checkNetwork(long second) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!NetUtils.isNetworkAvailable(getContext())) {
                    showUnvaliableDialog();
                } else {
                    NetUtils.isNetWorkOnline(getContext(), isOnline -> {
                        if (!isOnline) {
                            showUnvaliableDialog();
                        }
                    });
                }
            }
        }, second);
    }

    /**
     * Returns quietly when the fragment has no context, because the posted check can fire after
     * detach. The first button opens Wi-Fi settings under FROM_WIFI_SETTING, and the second leads
     * to the give-up dialog.
     */
    private void showUnvaliableDialog() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        NotifyDialog dialog = new NotifyDialog(context);
        dialog.setButtonText(R.string.Tap1_Tosetup, R.string.CANCEL);
        dialog.show(R.string.BIND_CONNECT_SERVER_FAIL, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), FROM_WIFI_SETTING);

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                showAbandonDialog();
            }
        });
    }

    /**
     * Carrying on re-checks connectivity after one second. Giving up finishes the host and opens
     * MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
     */
    private void showAbandonDialog() {
        NotifyDialog dialog = new NotifyDialog(getContext());
        dialog.setButtonText(R.string.CARRY_ON, R.string.GIVE_UP);
        dialog.show(R.string.BIND_INFO, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                checkNetwork(1000);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getActivity().finish();
                startActivity(new Intent(getContext(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Constant.SET_TIME_ZONE is the time-zone picker's request code. Its result carries the area and the zone
        // name, and a null result keeps the current zone.
        if (requestCode == FROM_WIFI_SETTING) {
            // Any result code from Wi-Fi settings triggers the check, because the user may have
            // switched networks before backing out.
            checkNetwork(1000);

        } else if (requestCode == Constant.SET_TIME_ZONE) {
            if (data == null) {
                return;
            }
            String area = data.getStringExtra(Constant.DEFALUT_AREA);
            String zone = data.getStringExtra(Constant.DEFALUT_ZONE);

            // The label shows the zone name, but only the area goes into zoneBean. saveZoneTime
            // later sends that area.
            tvZoneName.setText(zone);
            zoneBean.setDstArea(area);

        }
    }


    /**
     * Each resume before the end queues another bind_reset_wifi message 30 s later. checkFinish's
     * return value is not used.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isEnd) {
            return;
        }
        handler.sendEmptyMessageDelayed(bind_reset_wifi, 30 * 1000);
        checkFinish();
    }

    /**
     * AndroidX's onAttach(Context) calls this overload when the host is an activity, so activity
     * is set here. saveDeviceName relies on it for the wake dialog.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Stops the progress timer so no tick calls getActivity after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * The complete button's label picks the action. RE_BIND restarts BindDeviceActivity with the
     * same devType, and BACK_HOME opens MainActivity. Any other label, such as SAVE or
     * START_ENJOY, saves the name.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_complete) {
            if (mCompleteBtn.getText().toString().equals(getString(R.string.RE_BIND))) {
                Intent i = new Intent(mContext, BindDeviceActivity.class);
                i.putExtra("dev_serise", devType);
                startActivity(i);
                getActivity().finish();
            } else if (mCompleteBtn.getText().toString().equals(getString(R.string.BACK_HOME))) {
                startActivity(new Intent(mContext, MainActivity.class));
                getActivity().finish();
            } else {
                if (StringUtils.isEmoji(deviceNameEdit.getText().toString())) {
                    return;
                }
                ((BaseActivity) getActivity()).mProgressDialog.showDialog(getString(R.string.getting));
                // A blank or whitespace-only name falls back to the cid. For example, "  " trims
                // to length 0, so the device is named by its cid.
                saveDeviceName(mContext, cid, deviceNameEdit.getText().toString().trim().length() == 0 ? cid : deviceNameEdit.getText().toString().trim());
            }

        } else if (id == R.id.other_bind_way) {
            // Device type 2 goes to AddDeviceTypeActivity, and every other type to
            // ChooseAddTypeActivity. The host finishes in both cases.
            if (devType.getDeviceType() == 2) {
                startActivity(new Intent(mContext, AddDeviceTypeActivity.class).putExtra("dev_serise", devType));

            } else {
                startActivity(new Intent(mContext, ChooseAddTypeActivity.class).putExtra("dev_serise", devType));
            }
            getActivity().finish();
        }
    }

    /**
     * Does nothing before loadSuccess has created zoneBean. It sends the auto-sync flag, time,
     * zone and area, and only logs the result code.
     */
    private void saveZoneTime() {
        if (zoneBean != null) {
            ZJLog.e("info", "============saveZoneAndTime  isAutoSync " + zoneBean.isAutoSync());
            DeviceInfoUtil.getInstance().saveZoneAndTime(cid, zoneBean.isAutoSync(), zoneBean.getTime(), zoneBean.getTimeZone(), zoneBean.getDstArea(), 0, new AddDeviceCallBack() {
                @Override
                public void callBack(int code, String msg, Object obj) {
                    ZJLog.e("info", "============saveZoneAndTime " + code);

                }
            });
        }
    }

    /**
     * Counts setDevice attempts. It is never reset, so the retry limit applies across all saves
     * made by this fragment instance.
     */
    private int countTime = 0;

    /**
     * For a device in low-battery sleep, it shows a wake-up dialog, wakes the device, and
     * continues to setDevice whatever code comes back. Because setDevice retries through this
     * method, a sleeping device is woken again on every retry.
     */
    public void saveDeviceName(final Context context, final String mDeviceId, final String deviceName) {
        if (DeviceInfoUtil.getInstance().isLowBatterSleep(MyApp.myApp.getApplicationContext(), mDeviceId)) {
            ((BindDeviceActivity) activity).mProgressDialog.showDialog(getString(R.string.MSG_WAKEUP_DEVICE));
            ZJLog.i("info", "============wakeDevice  start ");

            DeviceInfoUtil.getInstance().wakeDevice(mDeviceId, new AddDeviceCallBack() {
                @Override
                public void callBack(int code, String msg, Object obj) {
                    ZJLog.i("info", "============wakeDevice  end " + code);

                    ((BindDeviceActivity) activity).mProgressDialog.dismissDialog();
                    setDevice(context, mDeviceId, deviceName);
                }

            });
        } else {
            setDevice(context, mDeviceId, deviceName);

        }


    }

    /**
     * Gives the device about ten seconds to become usable. Attempts 1 to 10 retry one second apart
     * when the state is not CANUSE. The 11th unusable attempt stores the name locally through
     * PreferenceUtil and closes at once.
     */
    private void setDevice(final Context context, final String mDeviceId, final String deviceName) {
        countTime++;
        if (DeviceInfoUtil.getDeviceState(context, mDeviceId) == DeviceStatusEnum.CANUSE.intValue()) {
            // The rename callback ignores its code. It applies the alarm and recording settings,
            // saves the zone, then closes after one second.
            DeviceInfoUtil.getInstance().setDeviceName(mDeviceId, deviceName, (code, msg, obj) -> {
                changeSetting();
                saveZoneTime();
                goToMainDelayed(1000);
            });

        } else {
            if (countTime <= 10) {
                handler.postDelayed(() -> {
                    saveDeviceName(context, mDeviceId, deviceName);
                }, 1000);
            } else {
                PreferenceUtil.setDeviceName(context, mDeviceId, deviceName);
                goToMainDelayed(0);
            }
        }
    }

    /**
     * Does nothing if the handler is null. After the delay it dismisses the progress dialog and
     * finishes the host unless it is already finishing. It then posts an ObjectEvent with code 4
     * and an empty payload, and calls AppManager.finishAllOtherActivity with MainActivity.
     */
    private void goToMainDelayed(int delay) {
        if (handler != null) {
            handler.postDelayed(() -> {
                ((BaseActivity) getActivity()).mProgressDialog.dismissDialog();
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
                EventBus.getDefault().post(new ObjectEvent<String>(4, ""));

                AppManager.getAppManager().finishAllOtherActivity(MainActivity.class);
            }, delay);
        }
    }

    /**
     * Null-guarded because the host can call this before onCreateView has bound the button.
     */
    public void setCompleteBtnVisiblty(int visiblty) {

        if (mCompleteBtn != null) {
            mCompleteBtn.setVisibility(visiblty);
        }
    }

    public void setCompleteBtnText(int resId) {
        if (mCompleteBtn != null) {
            mCompleteBtn.setText(resId);
        }
    }


    /**
     * Dropped when there is no view or the bind has ended. The cid is stored and prefilled into
     * the name field right away. The state switch is posted to the view so it runs on the UI
     * thread. State 1 is success, 3 and 4 are failure, 2 is bound to another account, and 5 is
     * already bound. Any other value changes nothing.
     */
    public void setState(final int state, final String cid, final String account) {
        if (getView() == null || isEnd) {
            return;
        }
        this.cid = cid;
        if (!TextUtils.isEmpty(cid)) {
            deviceNameEdit.setText(cid);
        }
        getView().post(new Runnable() {
            @Override
            public void run() {

                switch (state) {
                    case 1:
                        // Loads or creates the alarm policy before the save button appears.
                        // loadSuccess then relabels the button START_ENJOY, which onClick also
                        // treats as save.
                        detectionAlarmConfig(cid);
                        setCompleteBtnVisiblty(View.VISIBLE);

                        setCompleteBtnText(R.string.SAVE);
                        loadSuccess();
                        tvTips.setVisibility(View.GONE);
                        isEnd = true;
                        break;
                    case 3:
                    case 4:
                        setCompleteBtnVisiblty(View.VISIBLE);
                        setCompleteBtnText(R.string.RE_BIND);
                        isEnd = true;
                        tvTips.setVisibility(View.GONE);
                        tvFaq.setVisibility(View.VISIBLE);
                        loadFail();
                        if (!ZJViewerSdk.getInstance().getUserInstance().isLogin()) {
                            setStateTextViewText(R.string.NO_NERWORK_CHEAKDEVICE);
                        } else {
                            setStateTextViewText(R.string.TIMEOUT_TRY_AGIN);
                        }
                        break;
                    case 2:
                        showBindOtherAccount(account);

                        break;
                    case 5:
                        hasBindDevice();
                        break;
                }
            }
        });
    }

    /**
     * Keeps the first policy whose IoT type is MOTION and whose id is MOTION_ALARM. With no such
     * policy, or no list, it falls back to the factory's default motion alarm policy for this cid.
     */
    public void detectionAlarmConfig(String cid) {
        List<AlarmPolicyBean> alarmPolicyBeans = ZJViewerSdk.getInstance().newPolicyInstance(cid).getAlarmPolicyInfo();
        if (alarmPolicyBeans != null && alarmPolicyBeans.size() > 0) {
            for (AlarmPolicyBean alarmPolicyBean : alarmPolicyBeans) {
                if (alarmPolicyBean.getIoTType() == AIIoTTypeEnum.MOTION.intValue() && alarmPolicyBean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    this.alarmPolicyBean = alarmPolicyBean;
                    break;
                }
            }
        }
        if (alarmPolicyBean == null) {
            alarmPolicyBean = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(cid).getAlarmPolicyBean();

        }

    }

    /**
     * Turns the policy on and opens every event for the whole day. Motion and human events are
     * switched on and face events off, and the buzzer output is replaced. When the policy has a
     * prop JSON, it also updates the motion and human settings, adds the alarm lamp, rewrites the
     * EVENT outputs and saves the policy. Recording and preset removal run either way.
     */
    private void changeSetting() {
        if (!alarmPolicyBean.isOpenFlag()) {
            alarmPolicyBean.setOpenFlag(true);
        }

        for (PolicyEventBean policyEventBean : alarmPolicyBean.getPolicyEventList()
        ) {
            // 60 * 60 * 24 - 1 = 86399, the last second of a day that starts at second 0.
            policyEventBean.setEndTime(60 * 60 * 24 - 1);
            // 127 is binary 1111111, so the low seven bits are set.
            policyEventBean.setWeekFlag(127);
            policyEventBean.setStartTime(0);
            if (policyEventBean != null) {
                if (policyEventBean.getEventId() == EventTypeID.MOTION) {
                    policyEventBean.setOpenFlag(true);
                } else if (policyEventBean.getEventId() == EventTypeID.HUMAN_DETECT) {
                    policyEventBean.setOpenFlag(true);
                } else if (policyEventBean.getEventId() == EventTypeID.FACE) {
                    policyEventBean.setOpenFlag(false);
                }
            }

        }
        // Every event gets a single buzzer output with CtrlType "0".
        setBuzzer("CtrlType", "0");
        if (!TextUtils.isEmpty(alarmPolicyBean.getProp())) {
            MotionProp motionProp = JsonSerializer.deSerialize(alarmPolicyBean.getProp(), MotionProp.class);
            if (motionProp != null && motionProp.getMotion() != null) {
                motionProp.getMotion().setStatus("1");
                motionProp.getMotion().setSensitive(50);
                //侦侧到移动，开启报警灯
                setLight("CtrlType", AIIoTTypeEnum.ALARM_LAMP.intValue(), "1");
            }
            // An existing human block only has tracking turned off and detection on. A missing one
            // is created with sensitivity 50, active time 0 and interval 30.
            if (motionProp != null && motionProp.getHuman() != null) {
                motionProp.getHuman().setTrace("0");
                motionProp.getHuman().setStatus("1");
            } else if (motionProp != null) {
                MotionProp.HumanBean humanBean = new MotionProp.HumanBean();
                humanBean.setSensitive(50);
                humanBean.setActiveTime(0);
                humanBean.setStatus("1");
                humanBean.setTrace("0");
                humanBean.setInterval(30);
                motionProp.setHuman(humanBean);
            }


            if (motionProp != null) {
                alarmPolicyBean.setProp(JsonSerializer.serialize(motionProp));
            }
            if (alarmPolicyBean != null && alarmPolicyBean.getPolicyEventList() != null && alarmPolicyBean.getPolicyEventList().size() != 0) {
                for (PolicyEventBean policyEventBean : alarmPolicyBean.getPolicyEventList()) {
                    List<OutputBean> outputs = policyEventBean.getOutputList();
                    for (OutputBean output : outputs) {
                        if (output.getIoTType() == AIIoTTypeEnum.EVENT.intValue()) {
                            try {
                                // A param that is not valid JSON throws. The exception is caught
                                // and that output keeps its old param.
                                JSONObject jsonObject = new JSONObject(output.getParam());
                                jsonObject.put("Interval", "0");
                                jsonObject.put("PushFlag", "7");
                                output.setParam(jsonObject.toString());
                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        }
                    }
                }
            }
            // Sends the edited policy bean. The callback ignores the result.
            DeviceInfoUtil.getInstance().savePoliceData(cid, alarmPolicyBean, new AddDeviceCallBack() {
                @Override
                public void callBack(int code, String msg, Object obj) {

                }
            });

        }
        setRecordTime();

        removePTz();

    }

    /**
     * Deletes each preset on the device by id, one call per preset, with results ignored. An empty
     * or missing list returns at once.
     */
    private void removePTz() {
        List<PresetBean> listPreset = DeviceInfoUtil.getInstance().getPresetList(cid);
        if (listPreset == null || listPreset.size() == 0) {
            return;
        }
        for (PresetBean bean : listPreset) {
            DeviceInfoUtil.getInstance().deletePreset(cid, bean.getPresetId(), new AddDeviceCallBack() {
                @Override
                public void callBack(int code, String msg, Object obj) {

                }
            });
        }

    }


    /**
     * Finds the two time-record policies by id. A missing policy 1 is created and, only when the
     * RECORD IoT has RecordFull "1", opened for the whole day. An existing policy 1 is always
     * opened for 0 to 86399. Policy 2 is created or forced closed with 0 to 0. Both are saved in
     * one call.
     */
    private void setRecordTime() {
        List<TimePolicyBean> timePolicies = ZJViewerSdk.getInstance().newPolicyInstance(cid).getTimePolicyInfo();
        for (TimePolicyBean bean : timePolicies
        ) {
            if (bean.getPolicyId() == DefaultPolicyIDEnum.TIME_RECORD_1.intValue()) {
                timePolicyBean1 = bean;
            } else if (bean.getPolicyId() == DefaultPolicyIDEnum.TIME_RECORD_2.intValue()) {
                timePolicyBean2 = bean;
            }
        }
        if (timePolicyBean1 == null) {

            ITimeRecordPolicy iTimeRecordPolicy = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createTimeRecordPolicy(cid, new ITimeRecordPolicy.Builder().policyId(DefaultPolicyIDEnum.TIME_RECORD_1.intValue()));
            timePolicyBean1 = iTimeRecordPolicy.getTimePolicyBean();
            List<InnerIoTBean> iotBeans = ZJViewerSdk.getInstance().newIoTInstance(cid).getInnerIoTInfo().getIoTList();
            for (InnerIoTBean innerIoTBean : iotBeans) {
                if (innerIoTBean.getIoTType() == AIIoTTypeEnum.RECORD) {
                    if (innerIoTBean != null) {
                        Map<String, String> props = innerIoTBean.getPropMap();
                        if (props != null) {
                            if ("1".equals(props.get("RecordFull"))) {
                                timePolicyBean1.setOpenFlag(true);
                                timePolicyBean1.setStartTime(0);
                                timePolicyBean1.setEndTime(60 * 60 * 24 - 1);
                            }
                        }
                    }
                }

            }

        } else {
            timePolicyBean1.setStartTime(0);
            timePolicyBean1.setEndTime(60 * 60 * 24 - 1);
            timePolicyBean1.setOpenFlag(true);
        }
        if (timePolicyBean2 == null) {
            setTimePolicy2(cid);


        } else {

            timePolicyBean2.setStartTime(0);
            timePolicyBean2.setEndTime(0);
            timePolicyBean2.setOpenFlag(false);
        }
        DeviceInfoUtil.getInstance().saveDeviceRecord(cid, timePolicyBean1, timePolicyBean2, new AddDeviceCallBack() {
            @Override
            public void callBack(int code, String msg, Object obj) {

            }
        });


    }

    private void setTimePolicy2(String cid) {
        // Built with 0 to 86340 (a day minus 60 s) on flag 127. The next lines then close it and
        // zero both times.
        ITimeRecordPolicy iTimeRecordPolicy1 = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createTimeRecordPolicy(cid, new ITimeRecordPolicy.Builder().policyId(DefaultPolicyIDEnum.TIME_RECORD_2.intValue()).endTime(60 * 60 * 24 - 60).startTime(0).weekFlag(127));
        timePolicyBean2 = iTimeRecordPolicy1.getTimePolicyBean();
        timePolicyBean2.setOpenFlag(false);
        timePolicyBean2.setStartTime(0);
        timePolicyBean2.setEndTime(0);
    }


    /**
     * For each event, it removes every BUZZER output and appends one new one. Repeated calls
     * therefore still leave exactly one buzzer output per event. If building the JSON fails, the
     * output is still added without a param.
     */
    private void setBuzzer(String key, Object value) {
        List<PolicyEventBean> policyEventList = alarmPolicyBean.getPolicyEventList();
        if (policyEventList == null || policyEventList.size() == 0) {
            return;
        }
        for (PolicyEventBean policy : policyEventList) {
            List<OutputBean> outputList = policy.getOutputList();
            Iterator<OutputBean> it = outputList.iterator();
            while (it.hasNext()) {
                OutputBean bean = it.next();
                if (bean.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {
                    it.remove();
                }
            }

            OutputBean outputBean = new OutputBean();
            outputBean.setIoTType(AIIoTTypeEnum.BUZZER.intValue());
            try {
                JSONObject object = new JSONObject();
                object.put(key, value);
                object.put("LoopCnt", "1");
                object.put("AlarmType", "1000");
                outputBean.setParam(object.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            outputList.add(outputBean);

        }


    }

    /**
     * Touches only the first event. It removes outputs of the given IoT type and appends one with
     * IoT id 0 whose param holds just key and value.
     */
    private void setLight(String key, int ioTType, Object value) {
        if (alarmPolicyBean.getPolicyEventList() == null || alarmPolicyBean.getPolicyEventList().size() == 0) {
            return;
        }
        List<PolicyEventBean> policyEvent = alarmPolicyBean.getPolicyEventList();
        PolicyEventBean bean1 = policyEvent.get(0);
        Iterator<OutputBean> it = bean1.getOutputList().iterator();
        while (it.hasNext()) {
            OutputBean bean = it.next();
            if (bean.getIoTType() == ioTType) {
                it.remove();
            }
        }
        OutputBean outputBean = new OutputBean();
        outputBean.setIoTId(0L);
        outputBean.setIoTType(ioTType);
        try {
            JSONObject object = new JSONObject();
            object.put(key, value);
            outputBean.setParam(object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((PolicyEventBean) alarmPolicyBean.getPolicyEventList().get(0)).getOutputList().add(outputBean);

    }


    /**
     * Shows layer 4 with a BACK_HOME button. The timer is cancelled and nulled, so a later start
     * creates a fresh one. isEnd stays false, so later states are still handled.
     */
    private void hasBindDevice() {
        bindLayer1.setVisibility(View.GONE);
        bindLayer2.setVisibility(View.GONE);
        bindLayer3.setVisibility(View.GONE);
        bindLayer4.setVisibility(View.VISIBLE);

        mCompleteBtn.setVisibility(View.VISIBLE);
        mCompleteBtn.setText(getString(R.string.BACK_HOME));
        otherBindWay.setVisibility(View.GONE);
        ((BindDeviceActivity) getActivity()).setTitle(getString(R.string.ADD_FAIL));
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The account is formatted into the BIND_OTHER_ACCOUNT string. The timer is stopped as in
     * hasBindDevice.
     */
    private void showBindOtherAccount(String account) {

        bindLayer1.setVisibility(View.GONE);
        bindLayer2.setVisibility(View.GONE);
        tvOtherTitle.setText(String.format(getString(R.string.BIND_OTHER_ACCOUNT), account));
        bindLayer3.setVisibility(View.VISIBLE);
        mCompleteBtn.setVisibility(View.VISIBLE);
        mCompleteBtn.setText(getString(R.string.BACK_HOME));
        otherBindWay.setVisibility(View.GONE);
        ((BindDeviceActivity) getActivity()).setTitle(getString(R.string.ADD_FAIL));
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private NotifyDialog reBindDialog;

    /**
     * The dialog is reused and can only be closed with its buttons. A second call while it is
     * showing does nothing. Continuing restarts the progress and hides the button, and cancelling
     * finishes the host.
     */
    private void dealReBind() {
        if (reBindDialog == null) {
            reBindDialog = new NotifyDialog(getActivity());
        }
        if (reBindDialog.isShowing()) {
            return;
        }
        reBindDialog.setCanceledOnTouchOutside(false);
        reBindDialog.setCancelable(false);
        reBindDialog.setButtonText(R.string.CARRY_ON, R.string.CANCEL);
        reBindDialog.show(R.string.CID_USED, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reBindDialog.dismiss();
                start();
                setCompleteBtnVisiblty(View.GONE);
                setStateTextViewText(R.string.binding);

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reBindDialog.dismiss();
                getActivity().finish();

            }
        });
    }

    /**
     * Rebinding is allowed when forced binding is supported or no account is known.
     */
    private boolean canRebinding() {
        return supportFoceBinding || TextUtils.isEmpty(account);
    }

    /**
     * When rebinding is not allowed, the message names the account. Otherwise it is the generic
     * CID_USED text.
     */
    private String getTipsString() {
        if (!canRebinding()) {
            return getString(R.string.OUTDOOR_CHOOSE_OTHER_CONNECTED, account);
        } else {
            return getString(R.string.CID_USED);
        }
    }


    /**
     * Tick budget for the progress timer. start does not reset it, so a restarted bind only gets
     * the ticks that remain.
     */
    private int count = 120;
    private boolean loadFinish = false;

    /**
     * Creates the zone with auto sync on and "Asia/Shanghai" as its zone id. It swaps to the
     * success layer, hides the progress content, and stops the animation and timer.
     */
    private void loadSuccess() {
        zoneBean = new ZoneBean(true, "", 0, "Asia/Shanghai", "");
        progressView.loadFinish();
        bindLayer1.setVisibility(View.GONE);
        bindLayer2.setVisibility(View.VISIBLE);
        bindFailLayer.setVisibility(View.GONE);
        bindSucLayer.setVisibility(View.VISIBLE);
        mCompleteBtn.setVisibility(View.VISIBLE);
        mCompleteBtn.setText(getResources().getString(R.string.START_ENJOY));
        ((BindDeviceActivity) getActivity()).setTitle(getString(R.string.EFAMILY_BIND_SUCC));
        rlContent.setVisibility(View.GONE);
        otherBindWay.setVisibility(View.GONE);
        if (animation != null) {
            animation.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }


    }

    /**
     * The failure text depends on the add type: 1 or 2, 3, 4 and 5 each have their own. Types 3
     * and 4 use the _NEW variants when the device type is 3. Other add types keep the layout's
     * text and leave the other-way link as it is.
     */
    private void loadFail() {
        bindLayer1.setVisibility(View.GONE);
        bindLayer2.setVisibility(View.VISIBLE);
        resultIco.setImageResource(R.drawable.adddevice_img_addfail_n);
        bindFailLayer.setVisibility(View.VISIBLE);
        bindSucLayer.setVisibility(View.GONE);
        progressView.loadFail();
        tvFailTitle.setText(getString(R.string.ADD_FAIL_TIPS));
        if (devType.getAddDeviceType() == 1 || devType.getAddDeviceType() == 2) {
            tvFailContent.setText(getString(R.string.ADD_FAIL_TIPS4));
            otherBindWay.setVisibility(View.VISIBLE);

        } else if (devType.getAddDeviceType() == 4) {
            if (devType.getDeviceType() == 3) {
                tvFailContent.setText(getString(R.string.ADD_FAIL_TIPS1_AP_NEW));
            } else {
                tvFailContent.setText(getString(R.string.ADD_FAIL_TIPS1_AP));
            }
            otherBindWay.setVisibility(View.VISIBLE);
        } else if (devType.getAddDeviceType() == 3) {
            if (devType.getDeviceType() == 3) {
                tvFailContent.setText(getString(R.string.ADD_FAIL_TIPS1_NEW));
            } else {
                tvFailContent.setText(getString(R.string.ADD_FAIL_TIPS1));
            }
            otherBindWay.setVisibility(View.VISIBLE);
        } else if (devType.getAddDeviceType() == 5) {
            tvFailContent.setText(getString(R.string.ADD_FAIL_TIPS3));
            otherBindWay.setVisibility(View.VISIBLE);
        }
        mCompleteBtn.setVisibility(View.VISIBLE);
        rlContent.setVisibility(View.GONE);
        ((BindDeviceActivity) getActivity()).setTitle(getString(R.string.ADD_FAIL));
        mCompleteBtn.setText(getResources().getString(R.string.RE_BIND));
        if (timer != null) {
            timer.cancel();
        }
        if (animation != null) {
            animation.cancel();
        }
    }

    private Timer timer;

    /**
     * Cancels any earlier timer and resets the progress to 0. It then ticks every second after a
     * one-second delay, and each tick runs on the UI thread.
     */
    public void start() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        progressView.setProg(0);
        progressView.setLoading(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ((BaseActivity) getActivity()).runOnUiThread(() -> {
                    count--;
                    // count starts at 120, so the 120th tick reaches 0 and calls loadFail, which
                    // cancels the timer. The first 119 ticks each add one step of progress.
                    if (count < 1) {
                        loadFail();
                        return;
                    }
                    progressView.incrementCircleProgressBy(1);
                });
            }
        }, 1000, 1000);
    }


    /**
     * Removes every pending handler message and runnable, so network checks, save retries and the
     * delayed close cannot run after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        handler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
        }
        if (animation != null) {
            animation.cancel();
            animation = null;
        }
    }

    private int checkFinish() {
        int loadResult = 0;
        return loadResult;
    }


    private void initDevView(View v) {

    }

    public void setStateTextViewText(int reID) {

    }

    public void setStateTextViewText(String str) {
    }

}
