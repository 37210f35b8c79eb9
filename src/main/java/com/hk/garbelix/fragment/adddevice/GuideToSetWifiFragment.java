package com.hk.garbelix.fragment.adddevice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.hk.garbelix.R;

/**
 * AP step of adding a device: asks the user to join the camera's hotspot in the Wi-Fi settings.
 */
public class GuideToSetWifiFragment extends Fragment {

    private GuideSuerInterface guideSuerInterface;

    public static GuideToSetWifiFragment newInstance() {
        return new GuideToSetWifiFragment();
    }

    public void setLinsener(GuideSuerInterface guideSuerInterface) {
        this.guideSuerInterface = guideSuerInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_set_wifi, container, false);
        view.findViewById(R.id.tv_go_setting).setOnClickListener(v -> {
            if (guideSuerInterface != null) {
                guideSuerInterface.onSuer();
            }
        });
        return view;
    }

    /**
     * onSuer: open the Wi-Fi settings; onApSetWifi: show the device's Wi-Fi list; onApWifiPWd: send
     * the chosen network and its password to the device.
     */
    public interface GuideSuerInterface {
        void onSuer();

        void onApSetWifi();

        void onApWifiPWd(String wifi, String pwd);
    }
}
