/*
 * Lists cameras found on the LAN by their license and passes taps back to the host. setDeviceList
 * may come before or after the view is built. The devices are kept in list and copied into the
 * adapter as soon as both exist. A tap hands back that LanSearchDevice, and the search button asks
 * the host to search again.
 */
package com.hk.garbelix.fragment.adddevice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.hk.garbelix.R;
import com.hk.garbelix.bean.LanSearchDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Cameras found on the LAN; a tap adds one, the button searches again.
 */
public class BroadBandSucFragment extends Fragment {

    /**
     * Kept apart from the view so devices set early survive until onCreateView. Adapter positions
     * match positions here, which the item click relies on.
     */
    private final List<LanSearchDevice> list = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private CallBack callBack;

    public static BroadBandSucFragment getInstance() {
        return new BroadBandSucFragment();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * A null list clears the shown devices.
     */
    public void setDeviceList(List<LanSearchDevice> deviceList) {
        list.clear();
        if (deviceList != null) {
            list.addAll(deviceList);
        }
        showList();
    }

    /**
     * With no adapter yet there is nothing to draw. onCreateView calls this again once the list
     * view exists.
     */
    private void showList() {
        if (adapter == null) {
            return;
        }
        adapter.clear();
        for (LanSearchDevice device : list) {
            adapter.add(device.getLicense());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_broadband_suc, container, false);
        ListView listView = view.findViewById(R.id.lv_lan_device);
        // The adapter gets its own empty list, so adapter.clear() in showList never empties list.
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        showList();
        listView.setOnItemClickListener((parent, v, position, id) -> {
            if (callBack != null) {
                callBack.addDevice(list.get(position));
            }
        });
        view.findViewById(R.id.tv_research).setOnClickListener(v -> {
            if (callBack != null) {
                callBack.reSearch();
            }
        });
        return view;
    }

    /**
     * Both calls are skipped while no CallBack is set.
     */
    public interface CallBack {
        void reSearch();

        void addDevice(LanSearchDevice lanSearchDevice);
    }
}
