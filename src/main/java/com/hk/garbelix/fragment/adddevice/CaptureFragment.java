package com.hk.garbelix.fragment.adddevice;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.ThreadPoolUtils;
import com.hk.garbelix.util.ToastUtil;

import java.io.InputStream;

/**
 * QR scanner page of adding a device. Camera preview frames, or an image picked from the album,
 * are decoded with ZXing; a code of a known form goes to the host through scanCallBack, which
 * answers with resultNotValide or setRestartPreview when scanning goes on.
 */
public class CaptureFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final int REQUEST_CAMERA = 1;
    private static final int PICK_IMAGE = 2;

    private ClickCallBack clickCallBack;
    private SurfaceHolder holder;
    private Camera camera;
    private TextView tvTip;
    private boolean permissionAsked;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static CaptureFragment getInstance() {
        return new CaptureFragment();
    }

    public void setClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_capture, container, false);
        holder = ((SurfaceView) view.findViewById(R.id.sv_capture)).getHolder();
        holder.addCallback(this);
        tvTip = view.findViewById(R.id.tv_capture_tip);
        view.findViewById(R.id.tv_album).setOnClickListener(v -> {
            if (clickCallBack != null) {
                clickCallBack.callBack();
            }
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
        });
        return view;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        closeCamera();
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (!permissionAsked) {
                permissionAsked = true;
                requestPermissions(Constant.CAMERA_PERMISSON, REQUEST_CAMERA);
            }
            return;
        }
        try {
            camera = Camera.open();
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            setRestartPreview();
        } catch (Exception e) {
            closeCamera();
            tvTip.setText(R.string.OPEN_CAMERA_PERMISSON);
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            tvTip.setText(R.string.OPEN_CAMERA_PERMISSON);
        }
    }

    /**
     * Asks the camera for the next preview frame.
     */
    public void setRestartPreview() {
        handler.removeCallbacksAndMessages(null);
        if (camera != null) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        Camera.Size size = cam.getParameters().getPreviewSize();
        ThreadPoolUtils.execute(() -> {
            String text = decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false));
            handler.post(() -> {
                if (text == null) {
                    setRestartPreview();
                } else {
                    onResult(text);
                }
            });
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE || data == null || data.getData() == null) {
            return;
        }
        String text = null;
        try (InputStream in = requireContext().getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            text = decode(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (text == null) {
            resultNotValide();
        } else {
            onResult(text);
        }
    }

    private static String decode(LuminanceSource source) {
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The host acts on share ("flag=20") and transfer ("flag=30") links and on "a=..&b=..&t=..&l=.."
     * device codes; anything else is reported invalid here.
     */
    private void onResult(String text) {
        if (!isAdded() || clickCallBack == null) {
            return;
        }
        boolean known = text.startsWith("http") ? text.endsWith("flag=30") || text.endsWith("flag=20") : text.split("&").length > 2;
        if (!known) {
            resultNotValide();
            return;
        }
        ((BaseActivity) requireActivity()).mProgressDialog.showDialog(getString(R.string.LOADING));
        clickCallBack.scanCallBack(text);
    }

    /**
     * Tells the user the code or license is not valid and scans again two seconds later.
     */
    public void resultNotValide() {
        if (!isAdded()) {
            return;
        }
        tvTip.setText(R.string.CAPTURE_INVALID);
        ToastUtil.showToast(getContext(), getString(R.string.CAPTURE_INVALID));
        handler.postDelayed(this::setRestartPreview, 2000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
        closeCamera();
    }

    /**
     * callBack: the user opened the album; scanCallBack: the decoded text.
     */
    public interface ClickCallBack {
        void callBack();

        void scanCallBack(String result);
    }
}
