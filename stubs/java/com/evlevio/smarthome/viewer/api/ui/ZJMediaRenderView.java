// Stands in for the camera SDK's video view, which can't be had: a renderer that shows one solid
// frame while a stream plays (its colour comes from the device id, the lens and the stream mode),
// whose captures are bitmaps of that frame and whose local recordings are files written from it.
package com.evlevio.smarthome.viewer.api.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.callback.InnerGLSurfaceViewChangedListener;
import com.evlevio.smarthome.viewer.callback.RecordResultCallback;
import com.evlevio.smarthome.viewer.callback.VideoClickListener;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ZJMediaRenderView extends FrameLayout {
    public enum VideoRenderType { FIT_XY }

    public interface StreamChannelCreatedCallback {
        void onStreamChannelCreated();
    }

    public interface FirstVideoFrameShowCallback {
        void onFirstVideoFrameShow();
    }

    public interface PlayCallback {
        void onPlayState(VODTypeEnum type, int err);
    }

    private String deviceId;
    private int streamMode;
    private boolean playing;
    private boolean talking;
    private boolean muted = true;
    private boolean gunBall;
    private String recordPath;
    private RecordResultCallback recordCallback;
    private VideoRateLisener rateListener;
    private InnerGLSurfaceViewChangedListener channelListener;
    private VideoClickListener clickListener;

    public ZJMediaRenderView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public void initStream(String deviceId, VRMode mode, StreamChannelCreatedCallback created,
                           FirstVideoFrameShowCallback firstFrame, PlayCallback play) {
        initStream(deviceId, mode, gunBall, created, firstFrame, play);
    }

    /** The stream opens only on a camera that is online; otherwise PlayCallback gets the error. */
    public void initStream(String deviceId, VRMode mode, boolean gunBall, StreamChannelCreatedCallback created,
                           FirstVideoFrameShowCallback firstFrame, PlayCallback play) {
        this.deviceId = deviceId;
        this.gunBall = gunBall;
        int err = NativeDevice.a().checkOnline(deviceId);
        NativeInternal.b().post(() -> {
            if (err != 0) {
                if (play != null) play.onPlayState(VODTypeEnum.CREATE, err);
                return;
            }
            if (created != null) created.onStreamChannelCreated();
            playing = true;
            setBackgroundColor(frameColor(0));
            if (firstFrame != null) firstFrame.onFirstVideoFrameShow();
            if (rateListener != null) rateListener.onVideoRate(4L * Math.max(getWidth(), 1) * Math.max(getHeight(), 1));
        });
    }

    /** The lens's colour, darker in the second stream mode. */
    private int frameColor(int lens) {
        int color = NativeDevice.frameColor(deviceId, lens);
        int shade = streamMode == 0 ? 0xFF : 0xA0;
        return Color.rgb(Color.red(color) * shade / 0xFF, Color.green(color) * shade / 0xFF, Color.blue(color) * shade / 0xFF);
    }

    public void switchStream(int mode) {
        streamMode = mode;
        if (playing) setBackgroundColor(frameColor(0));
    }

    public void stopStream() {
        playing = false;
        setBackgroundColor(Color.BLACK);
    }

    public void destroy() {
        stopLocalRecord();
        stopTalk();
        stopStream();
    }

    public void activateVoice() {
        muted = false;
    }

    public void startTalk() {
        talking = playing;
    }

    public void stopTalk() {
        talking = false;
    }

    public void startMute() {
        muted = true;
    }

    public void stopMute() {
        muted = false;
    }

    /** A bitmap of what the view shows; null while no stream plays. */
    public Bitmap captureVideoImage() {
        return playing ? capture(0) : null;
    }

    /** One bitmap per lens: a gun-ball camera gives two. */
    public List<Bitmap> captureVideoImages() {
        List<Bitmap> list = new ArrayList<>();
        int lenses = gunBall ? Math.max(2, NativeDevice.a().camCount(deviceId)) : 1;
        for (int lens = 0; playing && lens < lenses; lens++) {
            list.add(capture(lens));
        }
        return list;
    }

    private Bitmap capture(int lens) {
        Bitmap bitmap = Bitmap.createBitmap(getWidth() > 0 ? getWidth() : 640, getHeight() > 0 ? getHeight() : 360, Bitmap.Config.ARGB_8888);
        if (lens == 0 && getWidth() > 0) {
            draw(new Canvas(bitmap));
        } else {
            bitmap.eraseColor(frameColor(lens));
        }
        return bitmap;
    }

    public void startLocalRecord(String path, RecordResultCallback callback) {
        recordPath = playing ? path : null;
        recordCallback = callback;
        if (!playing && callback != null) {
            NativeInternal.b().post(() -> callback.onRecordResult(-1, "no stream"));
        }
    }

    /** Writes the recording: the frame the view showed, as one PNG image. */
    public void stopLocalRecord() {
        if (recordPath == null) return;
        String path = recordPath;
        RecordResultCallback callback = recordCallback;
        recordPath = null;
        int err = 0;
        try (FileOutputStream out = new FileOutputStream(path)) {
            capture(0).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            err = -1;
        }
        int result = err;
        if (callback != null) NativeInternal.b().post(() -> callback.onRecordResult(result, path));
    }

    public void userHardDecoder(boolean hard) {
    }

    public void setVideoRenderType(VideoRenderType type) {
    }

    public void enableGestureZoom(boolean enable) {
    }

    public void setSupportGestureDetector(boolean support) {
    }

    public void set3DPositionSwitch(boolean on) {
    }

    public void showLand3DPosition(boolean show) {
    }

    /** The inner picture of a gun-ball camera shows lens 1; hiding it leaves lens 0. */
    public void showInnerVideo(boolean show) {
        if (channelListener != null) channelListener.onInnerGLSurfaceViewChanged(show ? 1 : 0);
    }

    public void orientationChanged(int orientation) {
    }

    public void setVideoScreenMode(int mode) {
    }

    public void setGunAndBallCamera(boolean gunBall) {
        this.gunBall = gunBall;
    }

    public void setVideoRateLisener(VideoRateLisener listener) {
        rateListener = listener;
    }

    public void setOnInnerGLSurfaceViewChangedListener(InnerGLSurfaceViewChangedListener listener) {
        channelListener = listener;
    }

    public void setOnVideoClickListener(VideoClickListener listener) {
        clickListener = listener;
    }

    @Override
    public boolean performClick() {
        if (clickListener != null) clickListener.onVideoClick();
        return super.performClick();
    }
}
