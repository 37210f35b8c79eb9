/*
 * The constructor builds four camera add-device entries and appends them in order to the inherited
 * devTypes list. They are told apart by their animation, their WIFI_CAMERA_ADD, FOUR_G_CAMERA_ADD,
 * NET_CAMERA_ADD or SSID_CAMERA_ADD string, and the last two numbers passed to DevType. Both
 * getNextPage overloads return BindDeviceActivity whatever entry is passed.
 */
package com.hk.garbelix.bean;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.adddevice.BindDeviceActivity;

public class HiseexCameraSeries extends DevTypeSeries {

    public HiseexCameraSeries() {

        DevType devType1 = new DevType(R.drawable.adddevice_icon_wificamera_n,
                R.string.Camera_Standard,
                R.string.DOG_CAMERA_NAME,
                R.drawable.adddevice_icon_wificamera_n,
                R.raw.wifi_camera,
                R.string.BINDING_SCAN_AP_ADD_TIPS,
                R.string.NEXT,
                R.string.BINDING_SCAN_NET_ADD_TIPS,
                R.string.NEXT,
                R.raw.wire_link,
                0,
                R.string.WIFI_CAMERA_ADD,
                3,
                1
        );
        //同一个型号添加方式不同的设置
        devType1.setAddDeviceType(3);
        devTypes.add(devType1);

        // Differs from the first entry only in its fourg_camera animation, its FOUR_G_CAMERA_ADD
        // string and its trailing numbers.
        DevType devType2 = new DevType(R.drawable.adddevice_icon_wificamera_n,
                R.string.Camera_Standard,
                R.string.DOG_CAMERA_NAME,
                R.drawable.adddevice_icon_wificamera_n,
                R.raw.fourg_camera,
                R.string.BINDING_SCAN_AP_ADD_TIPS,
                R.string.NEXT,
                R.string.BINDING_SCAN_NET_ADD_TIPS,
                R.string.NEXT,
                R.raw.wire_link,
                0,
                R.string.FOUR_G_CAMERA_ADD,
                1,
                2

        );
        //同一个型号添加方式不同的设置
        devType1.setAddDeviceType(1);
        devTypes.add(devType2);//4G摄像头


        // Unlike the other three, this entry uses Camera_Standard for both name strings, wire_link
        // as its first animation and reset_to_restart as its first tip.
        DevType devType3 = new DevType(R.drawable.adddevice_icon_wificamera_n,
                R.string.Camera_Standard,
                R.string.Camera_Standard,
                R.drawable.adddevice_icon_wificamera_n,
                R.raw.wire_link,
                R.string.reset_to_restart,
                R.string.NEXT,
                R.string.BINDING_SCAN_NET_ADD_TIPS,
                R.string.NEXT,
                R.raw.wire_link,
                0,
                R.string.NET_CAMERA_ADD,
                5,
                1
        );
        //同一个型号添加方式不同的设置
        devType1.setAddDeviceType(5);
        devTypes.add(devType3);


        // Shares every resource with the first entry except the add-method string. Only
        // SSID_CAMERA_ADD and the two trailing numbers set it apart.
        DevType devType4 = new DevType(R.drawable.adddevice_icon_wificamera_n,
                R.string.Camera_Standard,
                R.string.DOG_CAMERA_NAME,
                R.drawable.adddevice_icon_wificamera_n,
                R.raw.wifi_camera,
                R.string.BINDING_SCAN_AP_ADD_TIPS,
                R.string.NEXT,
                R.string.BINDING_SCAN_NET_ADD_TIPS,
                R.string.NEXT,
                R.raw.wire_link,
                0,
                R.string.SSID_CAMERA_ADD,
                4,
                3);
        //同一个型号添加方式不同的设置
        devType1.setAddDeviceType(3);
        devTypes.add(devType4);

    }

    /**
     * The devType argument is ignored; every entry leads to the same activity.
     */
    @Override
    public Class getNextPage(DevType devType) {
        return BindDeviceActivity.class;
    }

    /**
     * Same result for any entry and any type index.
     */
    @Override
    public Class getNextPage(DevType devType, int typeIndex) {
        return BindDeviceActivity.class;
    }
}
