package com.hk.garbelix.activity.adddevice;

import com.hk.garbelix.R;
import com.hk.garbelix.util.Constant;

/**
 * Picks how a 4G camera is added: it scans a QR code shown by the phone, or the phone scans the
 * code on the camera.
 */
public class AddDeviceTypeActivity extends ChooseAddTypeActivity {

    @Override
    protected int[][] addTypes() {
        return new int[][]{
                {R.string.ADD_TYPE_QR_CODE, R.string.ADD_TYPE_QR_CODE_TIP, R.drawable.adddevice_icon_4gcamera_n, Constant.ADDDEVICETYPE.ADD_4G_SCANQCODE},
                {R.string.ADD_TYPE_4G_SCAN, R.string.ADD_TYPE_4G_SCAN_TIP, R.drawable.adddevice_icon_4gcamera_n, Constant.ADDDEVICETYPE.ADD_4G_SCAN}};
    }
}
