/*
 * Records microphone audio while the microphone button is held, writing raw 8 kHz mono 16-bit PCM
 * samples to a per-device file on a pool thread, while the UI shows elapsed time and progress
 * against a 12.6 s cap. The touch listener drives startRecord and stopRecord, which share the
 * volatile isRecording flag with the capture thread. Once mFileName is set, the play button
 * toggles AudioTrack playback of that file, retry and cancel reset everything through clear, and
 * complete copies the file under a user-chosen name into the output audio directory. Names already
 * present in that directory when the screen opened are rejected.
 */
package com.hk.garbelix.activity.adddevice;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.bean.config.RingFileBn;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DecimalUtil;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ThreadPoolUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 自定义录音
 */
public class CustomAudioRecordActivity extends BaseActivity {


    /**
     * These view fields are assigned by CustomAudioRecordActivity_ViewBinding, which looks each
     * one up by id and also attaches the click handlers for retry, play, complete, cancel and
     * back.
     */
    @BindView(R.id.tv_title_video)
    public TextView tvTitle;

    @BindView(R.id.right_ico_new)
    public View rightView;

    @BindView(R.id.titlebar)
    public View titleView;

    @BindView(R.id.iv_start_audio)
    public ImageView ivStartAudio;

    @BindView(R.id.tv_durtion_time)
    public TextView tvDurtionTime;

    @BindView(R.id.acsb_content)
    public AppCompatSeekBar sbContent;

    @BindView(R.id.tv_progress)
    public TextView tvProgres;

    @BindView(R.id.tv_retry)
    public TextView tvRetry;

    @BindView(R.id.tv_play)
    public TextView tvPlay;

    @BindView(R.id.tv_complete)
    public TextView tvComplete;




    //录音的开始时间
    private long startTime = 0;

    /**
     * Volatile because startRecord and stopRecord write it on the UI thread while the capture loop
     * reads it on a pool thread; clearing it is the only way the loop is told to end.
     */
    private volatile boolean isRecording = true;// 设置正在录制的状态
    private AudioRecord mAudioRecord; // 录音类
    private static final int mAudioSource = MediaRecorder.AudioSource.MIC; // 音频源:麦克风
    /**
     * With 16-bit mono samples this gives 8000 × 2 = 16000 bytes of file per second; playback uses
     * the same rate and format, so the raw file plays at the right speed.
     */
    private static final int mSampleRateInHz = 8000; // 采样率
    private static final int mChannelConfig = AudioFormat.CHANNEL_IN_MONO; // 音频通道 单声道
    private static final int mAudioFormat = AudioFormat.ENCODING_PCM_16BIT; // 音频格式
    /**
     * Set only in initAudioRecord; play reuses it as the read chunk size and as the lower bound
     * for the track buffer, so it reflects the most recent recording.
     */
    private int mBufferSizeInBytes; // 缓冲区字节大小

    private DataOutputStream mDataOutputStream;
    private File mRecordingFile;
    /**
     * Set when a recording starts and nulled by clear; play, complete and onBackNew treat a
     * non-empty value as "a recording exists".
     */
    private String mFileName;

    //播放声音
    private AudioTrack audioTrack;
    // Audio track mode
    private static final int mode = AudioTrack.MODE_STREAM;
    // Set the audio stream type
    private static final int streamType = AudioManager.STREAM_MUSIC;
    // Set the audio configuration
    private static final int outChannelConfig = AudioFormat.CHANNEL_OUT_MONO;

    /**
     * Layout params of the percentage label, whose left margin is moved so the label follows the
     * progress position.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Usable track width in pixels: screen width minus 56 dp, the horizontal space the label can
     * travel.
     */
    private int screenWidth;

    /**
     * Names and paths of the files in the output audio directory, read once in initData and used
     * by isSameName.
     */
    private List<RingFileBn> soundList = new ArrayList<>();

    /**
     * Recording cap in milliseconds (12.6 s), matching the "12.60S" text shown when it is reached.
     */
    private static final long MAX_TIME = 12600;


    @Override
    protected boolean useCommonTitle() {
        // This screen sets up its own title bar views (tvTitle, rightView, titleView) in initData.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_audio);
        initData();
    }

    private void initData() {
        // The cast only succeeds while tvProgres sits inside a LinearLayout; any other parent
        // throws ClassCastException here.
        layoutParams =(LinearLayout.LayoutParams) tvProgres.getLayoutParams();
        screenWidth = ScreenUtils.getScreenWidth(this) - SmartUtil.dp2px(56);
        tvTitle.setText(getString(R.string.ADD_CUSTOM_AUDIO));
        rightView.setVisibility(View.GONE);
        titleView.setBackgroundColor(getResources().getColor(R.color.black));
        // A touch listener rather than a click listener is used so press and release can start and
        // stop recording; play detaches it during playback and canRecord restores it.
        ivStartAudio.setOnTouchListener(listener);
        getFiles();
    }

    //按住录音
    public View.OnTouchListener listener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Without the permission a request with code 262 is made and false is
                    // returned, so this gesture's later MOVE and UP events are not delivered here;
                    // the user must press again after granting.
                    if (ContextCompat.checkSelfPermission(CustomAudioRecordActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(CustomAudioRecordActivity.this, Constant.REDORD_PERMISSON, 262);
                        return false;
                    }
                    startTime = System.currentTimeMillis();
                    // Selecting the button views marks that a recording exists; clear deselects
                    // them.
                    ivStartAudio.setSelected(true);
                    tvRetry.setSelected(true);
                    tvPlay.setSelected(true);
                    tvComplete.setSelected(true);
                    startRecord();
                    break;
                case MotionEvent.ACTION_MOVE:
                    long currentTime = System.currentTimeMillis();
                    // The limit is checked only when a MOVE event arrives. Further MOVE events
                    // after the cap call stopRecord again, which is harmless because it only
                    // clears the flag and the recorder reference again.
                    if (currentTime - startTime > MAX_TIME){
                        tvDurtionTime.setText("12.60S");
                        sbContent.setProgress(100);
                        tvProgres.setText("100%");
                        stopRecord();
                        return true;
                    }
                    // Worked example: 6300 ms elapsed shows 6.3 s, and 6300 / 12600 = 0.5 gives
                    // progress 50, label "50%" and a left margin of half of screenWidth plus 18
                    // dp.
                    double currenSec =  DecimalUtil.divideRoundUp(currentTime - startTime, 1000, 2);
                    tvDurtionTime.setText(DecimalUtil.getEndTwo(currenSec) +"S");
                    double currentZoom = DecimalUtil.divideRoundUp(currentTime - startTime, MAX_TIME, 2);
                    sbContent.setProgress((int) (currentZoom * 100));
                    tvProgres.setText((int) (currentZoom * 100) + "%");
                    // Left margin is fraction × screenWidth plus an 18 dp inset, and top is 12 dp;
                    // clear puts the margin back to the bare 18 dp inset.
                    layoutParams.setMargins( (int)(currentZoom * screenWidth) + SmartUtil.dp2px(18), SmartUtil.dp2px(12), 0,  0);
                    tvProgres.setLayoutParams(layoutParams);
                    break;
                // CANCEL is handled like UP, so recording also stops when the gesture is taken
                // away from this view.
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    stopRecord();
                    ivStartAudio.setSelected(false);
                    break;
            }
            return true;
        }
    };

    //获取所有的音频文件
    private void getFiles() {
        String outAudioPath = PathGetter.getOutAudioPath(this);
        File file = new File(outAudioPath);
        if (soundList != null) {
            soundList.clear();
        }
        if (!file.isDirectory()) {
            return;
        }
        // listFiles returns null when the path cannot be listed, so both null and zero entries end
        // the scan.
        if (file.listFiles() == null || file.listFiles().length ==0) {
            return;
        }
        for (File soundFile: file.listFiles()) {
            RingFileBn ringFileBn = new RingFileBn();
            ringFileBn.setFileName(soundFile.getName());
            ringFileBn.setSoundDownUrl(soundFile.getAbsolutePath());
            soundList.add(ringFileBn);
        }
    }

    /**
     * 初始化录音对象
     */
    private void initAudioRecord() throws IOException {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, Constant.REDORD_PERMISSON, 262);
            return;
        }
        // 获得缓冲区字节大小
        mBufferSizeInBytes = AudioRecord.getMinBufferSize(mSampleRateInHz,mChannelConfig, mAudioFormat);

        //构造录音对象
        mAudioRecord = new AudioRecord(mAudioSource,mSampleRateInHz,mChannelConfig,mAudioFormat,mBufferSizeInBytes);

        //生成文件
        mFileName = PathGetter.getAudioRecordPath(this, device.getDeviceId());
        mRecordingFile = new File(mFileName);
        // Each recording replaces the previous file at the same device-specific path rather than
        // appending to it.
        if (mRecordingFile.exists()) {
            mRecordingFile.delete();
        }
        mRecordingFile.createNewFile();

        // Buffering matters because the loop below writes one byte at a time.
        mDataOutputStream = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(mRecordingFile)));
    }

    /**
     * 开始录音
     */
    private void startRecord(){
        // Capture runs on a pool thread. The loop ends when stopRecord, on the UI thread, clears
        // isRecording, and the pool thread then releases the recorder.
        isRecording = true;
        // The task copies the shared recorder and stream into locals, so stopRecord nulling
        // mAudioRecord does not pull the recorder out from under the loop, and the finally block
        // releases the same instance that was read from.
        ThreadPoolUtils.execute(() -> {
            AudioRecord record = null;
            DataOutputStream out = null;
            try{
                // 开始录制音频
                initAudioRecord();
                record = mAudioRecord;
                out = mDataOutputStream;
                // 判断是否有录音权限
                if(null == record){
                    return;
                }
                // The constructor can return a recorder that failed to initialise; capture is then
                // skipped, but the finally block still closes the stream and releases the
                // recorder.
                if(record.getState() != AudioRecord.STATE_INITIALIZED){
                    return;
                }
                // 获取缓冲区
                byte[] audiodata = new byte[mBufferSizeInBytes];
                int readsize = 0;

                // 开始录制
                record.startRecording();

                // Both checks are needed: the flag ends capture on release, and the recording
                // state ends it if the recorder itself stops.
                while(record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING && isRecording){
                    //从录音对象中不断读取音频数据到缓冲区
                    readsize = record.read(audiodata, 0, mBufferSizeInBytes);
                    // Reads returning ERROR_INVALID_OPERATION are skipped; other negative results
                    // make the copy loop below run zero times.
                    if (AudioRecord.ERROR_INVALID_OPERATION == readsize || out == null) {
                        continue;
                    }
                    // Samples are written exactly as read with no header, so the file is bare PCM
                    // that only plays back with the same rate, channel and format settings.
                    for(int i=0; i < readsize; i++){
                        out.write(audiodata[i]);
                    }
                }
            }catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closing the stream flushes the buffered tail of the recording to the file before
                // the recorder is released.
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (record != null) {
                    record.release();
                }
            }
        });
    }

    /**
     * 播放声音
     */
    @OnClick(R.id.tv_play)
    public void play() {

        if (TextUtils.isEmpty(mFileName) || mRecordingFile == null) {
            return;
        }
        tvPlay.setSelected(!tvPlay.isSelected());
        tvPlay.setTextColor(getResources().getColor(R.color.white));
        tvPlay.setCompoundDrawablesWithIntrinsicBounds(0, tvPlay.isSelected() ? R.drawable.recordvoice_icon_play_n : R.drawable.recordvoice_icon_play_n_start, 0, 0);
        if (!tvPlay.isSelected()) {

            // The microphone is disabled during playback by swapping the icon and removing the
            // touch listener.
            ivStartAudio.setImageDrawable(getResources().getDrawable(R.drawable.recordvoice_icon_microphone_dis));
            ivStartAudio.setOnTouchListener(null);
            ThreadPoolUtils.execute(() -> {
                try {
                    //构造AudioTrack
                    AudioTrack track = new AudioTrack(streamType, mSampleRateInHz, outChannelConfig, mAudioFormat, Math.max(mBufferSizeInBytes, 2048), mode);
                    // Stored in the field so the UI thread's pause branch can reach the track that
                    // this thread is feeding.
                    audioTrack = track;
                    //从文件流读数据
                    byte[] tempBuffer = new byte[mBufferSizeInBytes];
                    int readCount = 0;
                    FileInputStream fis = null;
                    try {
                        fis = new FileInputStream(mFileName);

                        //循环读数据，写到播放器去播放
                        //开始播放,等待数据，阻塞
                        track.play();
                        // Pausing interrupts a blocked write, so the loop ends and the track is released.
                        while (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING && (readCount = fis.read(tempBuffer)) > 0) {
                            int result = track.write(tempBuffer, 0, readCount);
                            switch (result) {
                                case AudioTrack.ERROR_BAD_VALUE:
                                    palyFaile();
                                    break;
                                case AudioTrack.ERROR_DEAD_OBJECT:
                                    palyFaile();
                                    break;
                                case AudioTrack.ERROR_INVALID_OPERATION:
                                    palyFaile();
                                    break;
                                default:
                                    break;
                            }
                        }
                    } catch (RuntimeException | IOException error) {
                        error.printStackTrace();
                        palyFaile();
                    } finally {
                        if (fis != null) {
                            closeQuietly(fis);
                        }
                        // The track is stopped and released on every exit path, whether playback
                        // reached the end, was paused or failed.
                        track.stop();
                        track.release();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } else {
            // Pausing makes the track leave the playing state, which ends the feeding loop and
            // releases the track on the playback thread.
            canRecord();
            if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                audioTrack.pause();
            }
        }
    }

    private void palyFaile() {
    }
    /**
     * Restores the microphone icon and touch listener; used when playback is paused and by clear.
     */
    private void canRecord() {
        ivStartAudio.setImageDrawable(getResources().getDrawable(R.drawable.recordvoice_icon_mincro));
        ivStartAudio.setOnTouchListener(listener);
    }


    /**
     * 关闭stream 客户端不处理
     * @param c
     */
    private void closeQuietly(FileInputStream c) {
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止录音
     */
    private void stopRecord() {
        // Called on release, on cancel and when the cap is reached during a move.
        isRecording = false;
        //释放资源: the capture thread stops and releases the recorder once its loop ends
        mAudioRecord = null;
    }




    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 262:
                // Anything other than a single granted result is treated as a denial and shows the
                // toast.
                if (grantResults == null || 1 != grantResults.length || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showToast(this, getString(R.string.OPEN_AUDIO_PERMISSION));
                }
                break;
        }
    }

    @OnClick(R.id.tv_cancel)
    public void cancel() {
        clear();
    }

    /**
     * Forgets the current recording by nulling mFileName, so play, complete and back behave as if
     * nothing was recorded; the file on disk is left in place.
     */
    private void clear() {
        mFileName = null;
        tvDurtionTime.setText("00.00S");
        sbContent.setProgress(0);
        tvProgres.setText("0%");
        layoutParams.setMargins( SmartUtil.dp2px(18), SmartUtil.dp2px(12), 0,  0);
        tvProgres.setLayoutParams(layoutParams);

        tvRetry.setSelected(false);
        tvPlay.setSelected(false);
        tvComplete.setSelected(false);

        // Restores the initial play icon and the colour state list that tvPlay changes to plain
        // white in play.
        tvPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.recordvoice_icon_play, 0, 0);
        tvPlay.setTextColor(getResources().getColorStateList(R.color.select_color_white));
        canRecord();
    }

    @OnClick(R.id.tv_retry)
    public void reTry() {
        clear();
    }

    @OnClick(R.id.tv_complete)
    public void complete() {
        if (TextUtils.isEmpty(mFileName)) {
            return;
        }
        NotifyDialog notifyDialog = new NotifyDialog(this);
        notifyDialog.setTitle(getString(R.string.AUDIO_NMAE));
        notifyDialog.setEditText("", getResources().getString(R.string.AUDIO_NMAE_TIP), getResources().getString(R.string.HISEEX_INPUT_COLLECT_NAME_TIPS));
        notifyDialog.show("", (v) -> {
            if (StringUtils.isEmoji(notifyDialog.getEditText())) {
                notifyDialog.setErrorFormat();
                return;
            }
            if (TextUtils.isEmpty(notifyDialog.getEditText())) {
                notifyDialog.setContentEmpty();
                return;
            }
            if (isSameName(notifyDialog.getEditText())) {
                ToastUtil.showToast(this, getString(R.string.MANAGERE_AUDIO_5));
                return;
            }
            // The entered name is used as the file name unchanged, with no extension added; the
            // recording at mFileName stays where it is.
            Utils.copyFile(mFileName, PathGetter.getOutAudioPath(this) + File.separator + notifyDialog.getEditText());
            finish();
            notifyDialog.dismiss();
        }, (v) -> {
            notifyDialog.dismiss();
        });
    }

    /**
     * Exact, case-sensitive match against the directory listing taken at startup.
     */
    private boolean isSameName(String fileName) {
        if (soundList == null || soundList.size() == 0) {
            return false;
        }
        for (RingFileBn ringFileBn : soundList) {
            if (ringFileBn.getFileName().equals(fileName)) {
                return true;
            }
        }
        return false;
    }

    @OnClick(R.id.ico_back_new)
    public void onBackNew() {
        if (TextUtils.isEmpty(mFileName)) {
            finish();
        } else {
            NotifyDialog notifyDialog = new NotifyDialog(this);
            notifyDialog.setTitle(getString(R.string.TIPS));
            notifyDialog.setButtonText(getString(R.string.BACK), getString(R.string.CANCEL));
            notifyDialog.show(getString(R.string.MANAGERE_AUDIO_4), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    if (notifyDialog != null && notifyDialog.isShowing()) {
                        notifyDialog.dismiss();
                    }
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (notifyDialog != null && notifyDialog.isShowing()) {
                        notifyDialog.dismiss();
                    }
                }
            });
        }
    }
}
