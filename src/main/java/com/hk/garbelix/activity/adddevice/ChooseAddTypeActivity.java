package com.hk.garbelix.activity.adddevice;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adapter.ChooesConnectAdapter;
import com.hk.garbelix.bean.ConnectType;
import com.hk.garbelix.bean.DevType;
import com.hk.garbelix.util.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks how a Wi-Fi camera is added: it scans a QR code shown by the phone, or the phone joins its
 * hotspot. The chosen add type is set on "dev_serise" and BindDeviceActivity takes over.
 */
public class ChooseAddTypeActivity extends BaseActivity {

    protected DevType devType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseconnecttype);
        setTitle(getString(R.string.ADD_TYPE_TITLE));
        devType = getIntent().getParcelableExtra(Constant.DEV_SERISE);
        int[][] types = addTypes();
        List<ConnectType> list = new ArrayList<>();
        for (int[] type : types) {
            list.add(new ConnectType(type[0], type[1], type[2]));
        }
        GridView gridView = findViewById(R.id.lv_select_connect_type);
        gridView.setAdapter(new ChooesConnectAdapter(this, list));
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            devType.setAddDeviceType(types[position][3]);
            startActivity(new Intent(this, BindDeviceActivity.class).putExtra(Constant.DEV_SERISE, devType));
        });
    }

    /**
     * Each row: name, description, icon and the add type BindDeviceActivity runs.
     */
    protected int[][] addTypes() {
        return new int[][]{
                {R.string.ADD_TYPE_QR_CODE, R.string.ADD_TYPE_QR_CODE_TIP, R.drawable.adddevice_icon_wificamera_n, Constant.ADDDEVICETYPE.ADD_WIFI_SCAN},
                {R.string.ADD_TYPE_AP, R.string.ADD_TYPE_AP_TIP, R.drawable.adddevice_icon_wificamera_n, Constant.ADDDEVICETYPE.ADD_WIFI_AP}};
    }
}
