/*
 * Shows the Wi-Fi networks it is given and asks for the password of the one tapped. The host
 * supplies the networks through setWifiList and registers its receiver through callBack. The
 * network name and the typed password go to onApWifiPWd when the dialog's connect button is
 * pressed.
 */
package com.hk.garbelix.fragment.adddevice;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.hk.garbelix.R;
import com.hk.garbelix.adapter.ConncetWifiAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The Wi-Fi list of setting/ApSetWifiActivity (same layout, adapter and password dialog) as a page of
 * the AP add flow: the list comes from the AP activator and the chosen network goes back to the
 * host through onApWifiPWd.
 */
public class ApSetWifiFragment extends Fragment {

    /**
     * Backing list shared with the adapter. It is refilled in place so the adapter keeps reading
     * the same object.
     */
    private final List<WiFiBean> list = new ArrayList<>();
    private ConncetWifiAdapter conncetWifiAdapter;
    private RecyclerView rvContent;
    /**
     * Receiver of the chosen network. If it is null, confirming in the dialog only closes it.
     */
    private GuideToSetWifiFragment.GuideSuerInterface guideSuerInterface;

    public static ApSetWifiFragment getInstance() {
        return new ApSetWifiFragment();
    }

    public void callBack(GuideToSetWifiFragment.GuideSuerInterface guideSuerInterface) {
        this.guideSuerInterface = guideSuerInterface;
    }

    /**
     * Until onCreateView has run, rvContent is null and the given list is dropped rather than
     * stored, so the host has to send it again once the view exists. A null list empties what is
     * shown.
     */
    public void setWifiList(List<WiFiBean> wifiList) {
        if (rvContent == null) {
            return;
        }
        // Posting runs the clear, the refill and the notify together on the view's thread, so the
        // adapter never draws a half-replaced list.
        rvContent.post(() -> {
            list.clear();
            if (wifiList != null) {
                list.addAll(wifiList);
            }
            conncetWifiAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ap_set_wifi, container, false);
        rvContent = view.findViewById(R.id.video_list);
        conncetWifiAdapter = new ConncetWifiAdapter(getContext(), list);
        // The adapter reports the tapped network's name, which opens the password dialog for it.
        conncetWifiAdapter.setCallBack(this::setWifiPwd);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(conncetWifiAdapter);
        return view;
    }

    private void setWifiPwd(String wifiName) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_set_wifi_pwd, null);
        EditText etPwd = view.findViewById(R.id.et_pwd_content);
        ((TextView) view.findViewById(R.id.tv_wiif_name)).setText(wifiName);
        AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.Dialog).setView(view).create();
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.tv_connect).setOnClickListener(v -> {
            dialog.dismiss();
            if (guideSuerInterface != null) {
                // The password is passed on exactly as typed, without trimming, and may be empty.
                guideSuerInterface.onApWifiPWd(wifiName, etPwd.getText().toString());
            }
        });
        dialog.show();
    }
}
