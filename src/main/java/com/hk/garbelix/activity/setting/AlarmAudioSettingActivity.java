/*
 * Shows two lists of alarm sounds for a device's motion event: presets fetched from the device in
 * onStart and kept only when they match the nine names in datas, and recordings read from a local
 * folder. Picking a row in either list clears the other list's selection. The title-bar save
 * button sends only the preset selection to the device, then returns its name and content to the
 * caller and finishes. Custom recordings can be renamed or deleted on disk through a bottom dialog
 * and a confirmation dialog. Picking a preset also opens a raw audio resource matched to the
 * device's decode type, which is closed when another is picked and in onDestroy.
 */
package com.hk.garbelix.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.RingFileBn;
import com.evlevio.smarthome.viewer.constant.AudioEncTypeEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.activity.adddevice.CustomAudioRecordActivity;
import com.hk.garbelix.adapter.CustomAudioAdapter;
import com.hk.garbelix.adapter.RecommendAudiaoAdapter;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.util.FileUilt;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.RecordingG711Util;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.dialog.ManagerAudoDialog;
import com.hk.garbelix.widget.dialog.NotifyDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lets the user pick the motion alarm sound, either one of the nine preset alarm files reported by
 * the device (soundList) or a locally recorded file (customList).
 */
public class AlarmAudioSettingActivity extends BaseActivity {
    /**
     * Set by AlarmAudioSettingActivity_ViewBinding through findRequiredViewAsType; holds the
     * preset list.
     */
    @BindView(R.id.rv_audio_recommend)
    public RecyclerView rvAlarmAudio;
    /**
     * Set by the same binding; holds the custom recording list.
     */
    @BindView(R.id.rv_custom_recommend)
    public RecyclerView rvCustomAudio;
    private RecommendAudiaoAdapter recommendAudiaoAdapter;
    /**
     * Loaded in initData from the custom_voice array; indexes 0 to 8 pair with alarm1 to alarm9 in
     * onStart, so a reply containing alarm9 needs at least nine entries here.
     */
    private String [] recommendStr;
    /**
     * The preset adapter is built on this same list object, so it is cleared and refilled in
     * place, never replaced; entries keep the order of the device reply.
     */
    private List<RingFileBn> soundList = new ArrayList<>();
    /**
     * The recordings in the local audio folder, shown by the custom list.
     */
    private List<RingFileBn> customList = new ArrayList<>();
    /**
     * Known preset names in order; getDefalutIndex maps the device's current sound to a position
     * here, e.g. alarm3.g711u gives 2.
     */
    private List<String> datas = new ArrayList<String>() {{
        add("alarm1.g711u");
        add("alarm2.g711u");
        add("alarm3.g711u");
        add("alarm4.g711u");
        add("alarm5.g711u");
        add("alarm6.g711u");
        add("alarm7.g711u");
        add("alarm8.g711u");
        add("alarm9.g711u");
    }};

    /**
     * Current motion sound name, read once in initData.
     */
    private String defalutVoiceName;
    /**
     * Name of the picked custom recording; setDeviceAlarmVoice overwrites it for preset indexes 0
     * to 2, and deleting the picked recording clears it.
     */
    private String selectVoiceName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData needs the inflated layout for the RecyclerViews, so it runs after
        // setContentView.
        setContentView(R.layout.activity_audio_setting_home);
        initData();
    }

    @Override
    protected void onStart() {
        // Runs each time the screen comes back, so a recording made in CustomAudioRecordActivity
        // appears once that screen closes, and the device presets are fetched again.
        super.onStart();
        getFiles();
        DeviceInfoUtil.getInstance().getSoundList(device.getDeviceId(), new AddDeviceCallBack() {
            @Override
            public void callBack(int ret, String message, Object object) {
                // Only ret == 1 counts as success; any other value leaves soundList and the
                // adapter as they were.
                if (ret == 1) {
                    // The reply object is cast unchecked to a list of RingFileBn.
                    final List<RingFileBn> ringFileBns = (List<RingFileBn>) object;
                    soundList.clear();
                    // A successful but empty reply clears the list as well.
                    if (ringFileBns != null && ringFileBns.size() != 0) {
                        for (RingFileBn bn : ringFileBns) {
                            // Each known name gets the recommendStr entry at the same index as its
                            // content, and any other name is skipped by continue; e.g. a reply of
                            // alarm2, other, alarm5 leaves two entries with contents
                            // recommendStr[1] and recommendStr[4].
                            if (bn.getFileName().equals("alarm1.g711u")) {
                                bn.setFileContent(recommendStr[0]);
                            } else if (bn.getFileName().equals("alarm2.g711u")) {
                                bn.setFileContent(recommendStr[1]);
                            } else if (bn.getFileName().equals("alarm3.g711u")) {
                                bn.setFileContent(recommendStr[2]);
                            } else if (bn.getFileName().equals("alarm4.g711u")) {
                                bn.setFileContent(recommendStr[3]);
                            } else if (bn.getFileName().equals("alarm5.g711u")) {
                                bn.setFileContent(recommendStr[4]);
                            } else if (bn.getFileName().equals("alarm6.g711u")) {
                                bn.setFileContent(recommendStr[5]);
                            } else if (bn.getFileName().equals("alarm7.g711u")) {
                                bn.setFileContent(recommendStr[6]);
                            } else if (bn.getFileName().equals("alarm8.g711u")) {
                                bn.setFileContent(recommendStr[7]);
                            } else if (bn.getFileName().equals("alarm9.g711u")) {
                                bn.setFileContent(recommendStr[8]);
                            } else {
                                continue;
                            }
                            soundList.add(bn);
                        }
                    }
                    // The adapter shares soundList, so notifying is enough to redraw it.
                    if (recommendAudiaoAdapter != null) {
                        recommendAudiaoAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }


    private CustomAudioAdapter customAudioAdapter;

    /**
     * Raw resource stream opened by setDeviceAlarmVoice; at most one is held at a time, and
     * closeInputStream releases it.
     */
    private InputStream inputStream = null;
    /**
     * Refills customList from the local recording folder. It returns early without notifying the
     * adapter when the folder is empty or cannot be listed.
     */
    private void getFiles() {
        String path = PathGetter.getOutAudioPath(this);
        File filesDir = new File(path);
        if(customList != null ){
            customList.clear();
        }
        // A path that is not a directory also leaves customList empty and skips the notify.
        if (filesDir.isDirectory()) {
            if (filesDir.listFiles() == null || filesDir.listFiles().length == 0) {
                return;
            }
            // listFiles is called again here, so the folder is read afresh for the loop.
            for (File f : filesDir.listFiles()) {
                RingFileBn ringFileBn = new RingFileBn();
                // Each file's absolute path is kept in the download URL field; rename and delete
                // both work from that path.
                ringFileBn.setFileName(f.getName());
                ringFileBn.setSoundDownUrl(f.getAbsolutePath());
                customList.add(ringFileBn);
            }
            if (customAudioAdapter != null) {
                customAudioAdapter.notifyDataSetChanged();
            }
        }
    }


    private void initData() {
        setTitle(getString(R.string.ALARM_AUDIO));
        recommendStr = getResources().getStringArray(R.array.custom_voice);
        defalutVoiceName = DeviceInfoUtil.getInstance().getDeviceCurrentSound(device.getDeviceId(), EventTypeID.MOTION);
        setRightBtn(R.string.NEW_SAVE, getResources().getColor(R.color.select_black), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the preset adapter's selection is saved; a value of -1, or one past the
                // fetched list such as before the device reply arrives, shows the failure toast
                // instead.
                int select = recommendAudiaoAdapter.getDefaultSelect();
                if (select < 0 || select >= soundList.size()) {
                    ToastUtil.showToast(AlarmAudioSettingActivity.this, getString(R.string.SETTING_SAVE_FAILED));
                    return;
                }
                // Captured before the asynchronous call so the reply callback saves and returns
                // the same entry.
                final RingFileBn selectBn = soundList.get(select);
                DeviceInfoUtil.getInstance().setDeviceSound(device.getDeviceId(), selectBn.getFileName(), new AddDeviceCallBack() {
                    @Override
                    public void callBack(int ret, String message, Object object) {
                        if (ret == 1) {
                            ToastUtil.showToast(AlarmAudioSettingActivity.this, getString(R.string.SETTING_SAVE_SUC));
                            // The result carries the preset's content string as AUDIO_STR and its
                            // file name as AUDIO_TYPE, under RESULT_CANCELED.
                            setResult(RESULT_CANCELED, new Intent().putExtra("AUDIO_STR", selectBn.getFileContent()).putExtra("AUDIO_TYPE", selectBn.getFileName()));
                            finish();
                        } else {
                            ToastUtil.showToast(AlarmAudioSettingActivity.this, getString(R.string.SETTING_SAVE_FAILED));
                        }
                    }
                });
            }
        });
        // soundList is still empty here; the onStart reply fills it and notifies this adapter.
        recommendAudiaoAdapter = new RecommendAudiaoAdapter(soundList, this);
        recommendAudiaoAdapter.setCallBack(new RecommendAudiaoAdapter.CallBack() {
            @Override
            public void callBack(int index) {
                // Clearing the custom selection keeps only one list showing a choice.
                setDeviceAlarmVoice(index);
                if (customAudioAdapter != null) {
                    customAudioAdapter.setSelectPos(-1);
                    customAudioAdapter.notifyDataSetChanged();
                }
            }
        });
        rvAlarmAudio.setLayoutManager(new LinearLayoutManager(this));
        rvAlarmAudio.setAdapter(recommendAudiaoAdapter);
        // 设置默认选择值
        int defaultIndex = getDefalutIndex();
        // -1 means the current sound is not one of the nine names, so the first row is preselected
        // instead.
        if(defaultIndex==-1){
            recommendAudiaoAdapter.setDefaultSelect(0);
        }else{
            recommendAudiaoAdapter.setDefaultSelect(defaultIndex);
        }
        recommendAudiaoAdapter.notifyDataSetChanged();

        customAudioAdapter = new CustomAudioAdapter(this, customList);
        customAudioAdapter.setCallBack(new CustomAudioAdapter.CallBack() {
            @Override
            public void callBack(int type, int index) {
                // Type 0 opens the rename and delete dialog for that row; any other type selects
                // the recording and sets the preset selection to -1.
                if (type == 0) {
                    showManageAudio(index);
                } else {
                    selectVoiceName =  customList.get(index).getFileName();
                    customAudioAdapter.setSelectPos(index);
                    customAudioAdapter.notifyDataSetChanged();
                    if(recommendAudiaoAdapter!=null) {
                        recommendAudiaoAdapter.setDefaultSelect(-1);
                        recommendAudiaoAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        rvCustomAudio.setLayoutManager(new LinearLayoutManager(this));
        rvCustomAudio.setAdapter(customAudioAdapter);
        customAudioAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.tv_add_custom_recommend)
    public void addCustomAudio() {
        // The device goes along as CIDINFO; the new file shows up when onStart calls getFiles on
        // return.
        startActivity(new Intent(this, CustomAudioRecordActivity.class).putExtra("CIDINFO", device));
    }

    // 默认音频获取
    private int getDefalutIndex() {
        int position = -1;
        // Scans all nine names without stopping; with no match, including a null current name, the
        // result stays -1.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).equals(defalutVoiceName)) {
                position = i;
            }
        }
        return position;
    }

    /**
     * Returns the last soundList entry whose name equals selectVoiceName, or null when the list is
     * empty or nothing matches.
     */
    private RingFileBn getSelectData() {
        RingFileBn commonSelect = null;
         if (soundList == null || soundList.size() == 0) {
            return null;
        }
        for (RingFileBn bn : soundList) {
            if (bn.getFileName().equals(selectVoiceName)) {
                commonSelect = bn;
            }
        }
        return commonSelect;
    }

    /**
     * Created on first use and reused for every later row.
     */
    private ManagerAudoDialog sensitiveDialog;
    //底部展示弹出框
    private void showManageAudio(int index) {
        if (sensitiveDialog == null)
            sensitiveDialog = new ManagerAudoDialog(this);

        // The first listener renames and the second deletes; both read the row at the captured
        // index from customList when clicked.
        sensitiveDialog.showBottomDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reNameMange(customList.get(index).getFileName(), index);
                sensitiveDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteMananger(customList.get(index),index);
                sensitiveDialog.dismiss();
            }
        });
    }

    // 删除音频
    private void deleteMananger(RingFileBn soundBn, int index) {
        // Only the OK button deletes; cancel just closes the dialog.
        NotifyDialog deleteNotify = new NotifyDialog( this);
        deleteNotify.setButtonText(R.string.CANCEL,R.string.OK);
        deleteNotify.setPosRedTheme(R.string.CANCEL,getResources().getColor(R.color.mian_color));
        deleteNotify.setNegRedTheme(R.string.CANCEL, getResources().getColor(R.color.bg_e6));
        deleteNotify.show(getString(R.string.MANAGERE_AUDIO_3), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel
                if (deleteNotify != null && deleteNotify.isShowing()) {
                    deleteNotify.dismiss();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //ok
                for (Iterator iter = customList.iterator(); iter.hasNext();) {
                    RingFileBn ringFile = (RingFileBn) iter.next();
                    if (ringFile.getFileName().equals(soundBn.getFileName()))
                        iter.remove(); //删除一次后不要再调用iter.remove()
                }
                // The file is deleted through its stored absolute path after the list is updated.
                FileUilt.deleteFile(soundBn.getSoundDownUrl());
                //  如果删除的是选中项，重新设置默认展示项
                if (index == customAudioAdapter.getSelectPos()) {
                    selectVoiceName = "";
                    if(recommendAudiaoAdapter!=null) {
                        recommendAudiaoAdapter.setDefaultSelect(0);
                        recommendAudiaoAdapter.notifyDataSetChanged();
                    }
                    customAudioAdapter.setSelectPos(-1);
                } else if (index < customAudioAdapter.getSelectPos()) {
                    customAudioAdapter.setSelectPos(customAudioAdapter.getSelectPos() - 1);
                }
                if (customAudioAdapter != null) {
                    customAudioAdapter.notifyDataSetChanged();
                }
                if (deleteNotify != null && deleteNotify.isShowing()) {
                    deleteNotify.dismiss();
                }
            }
        });
    }

    // 重命名
    private void reNameMange(String voiceName, int index) {
        NotifyDialog renameNotify = new NotifyDialog( this);
        renameNotify.setTitle(getString(R.string.AUDIO_NMAE));
        renameNotify.setEditText(voiceName,getResources().getString(R.string.AUDIO_NMAE_TIP),getResources().getString(R.string.HISEEX_INPUT_COLLECT_NAME_TIPS));
        renameNotify.show("",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ok
                if(StringUtils.isEmoji(renameNotify.getEditText())){
                    renameNotify.setErrorFormat();
                    return;
                }
                if (TextUtils.isEmpty(renameNotify.getEditText())) {
                    renameNotify.setContentEmpty();
                    return;
                }
                if (isSameName(renameNotify.getEditText(), index)) {
                    ToastUtil.showToast(AlarmAudioSettingActivity.this, getString(R.string.MANAGERE_AUDIO_5));
                    return;
                }

                // The rename works from the row's stored absolute path.
                String path = customList.get(index).getSoundDownUrl();

                File file = new File(path);
                // The new file goes in the recordings folder under exactly the typed text, with no
                // extension added.
                String result = PathGetter.getOutAudioPath(AlarmAudioSettingActivity.this) + File.separator + renameNotify.getEditText();
                // renameTo returns false on failure, which shows the failure toast and leaves the
                // list and dialog unchanged.
                if (!file.renameTo(new File(result))) {
                    ToastUtil.showToast(AlarmAudioSettingActivity.this, getString(R.string.SETTING_SAVE_FAILED));
                    return;
                }
                // The list entry and its path are updated only after the file has moved.
                customList.get(index).setSoundDownUrl(result);
                customList.get(index).setFileName(renameNotify.getEditText());
                if (customAudioAdapter != null) {
                    customAudioAdapter.notifyDataSetChanged();
                }
                renameNotify.dismiss();
            }
        },new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel
                renameNotify.dismiss();
            }
        });
    }

    private boolean isSameName(String name, int index) {
        // Exact, case-sensitive comparison against every other recording's name; the row being
        // renamed is skipped, so keeping its own name passes.
        if (customList == null || customList.size() == 0) {
            return false;
        }
        for (int i = 0; i < customList.size(); i++) {
            if (index == i) {
                continue;
            }
            if (customList.get(i).getFileName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    private void setDeviceAlarmVoice(int index) {
        // Index 3 and above leave selectVoiceName as it was.
        if (index == 0) {
            selectVoiceName = "";
        } else if(1 == index){
            selectVoiceName = "b1";
        } else if(2 == index){
            selectVoiceName = "c1";
        }
        // The device's reported decode ability is turned into a type that is compared below with
        // the G711A, G711U and PCM16 values.
        int audioType = ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId()).getCamInfo().getAudioDecAbility();
        int audioDecType = RecordingG711Util.getInstance().getDecodeType(audioType);
        // Any earlier stream is closed first. Index 0, or a decode type other than these three,
        // opens no stream. Index 3 uses d_video for both G711 types.
        closeInputStream();
        if (audioDecType == AudioEncTypeEnum.G711A.intValue()) {
            if (index == 1) {
                inputStream = getResources().openRawResource(R.raw.b_video);
            } else if (index == 2) {
                inputStream = getResources().openRawResource(R.raw.c_video);
            } else if (index == 3) {
                inputStream = getResources().openRawResource(R.raw.d_video);
            }
        } else if (audioDecType == AudioEncTypeEnum.G711U.intValue()) {
            if (index == 1) {
                inputStream = getResources().openRawResource(R.raw.u_b_video);
            } else if (index == 2) {
                inputStream = getResources().openRawResource(R.raw.u_c_video);
            } else if (index == 3) {
                inputStream = getResources().openRawResource(R.raw.d_video);
            }
        } else if (audioDecType == AudioEncTypeEnum.PCM16.intValue()) {
            // PCM16 uses the resources without the video suffix, including d for index 3.
            if (index == 1) {
                inputStream = getResources().openRawResource(R.raw.b);
            } else if (index == 2) {
                inputStream = getResources().openRawResource(R.raw.c);
            } else if (index == 3) {
                inputStream = getResources().openRawResource(R.raw.d);
            }
        }
    }

    private void closeInputStream() {
        // A close error is only logged; the field is set to null either way, so a second call does
        // nothing.
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            inputStream = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases any stream still open before the activity is torn down.
        closeInputStream();
        super.onDestroy();
    }
}
