package com.hk.garbelix.fragment.adddevice;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evlevio.smarthome.viewer.callback.ILanSearchListener;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.LanSearchDevice;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Loader shown over the current page while wired cameras are searched on the LAN. After
 * SEARCH_TIME the licenses found go to the host, or null when none answered.
 */
public class GifLoadingFragment extends Fragment {

    private static final long SEARCH_TIME = 5000;

    private BroadBandSearch broadBandSearch;
    private final Set<String> licenses = new LinkedHashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean finished;

    public void setBroadBandSearch(BroadBandSearch broadBandSearch) {
        this.broadBandSearch = broadBandSearch;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_progress_tip, container, false);
        ((TextView) view.findViewById(R.id.tv_progress_tip)).setText(R.string.LAN_SEARCHING);
        DeviceInfoUtil.getInstance().searchDevice(new ILanSearchListenerImp());
        handler.postDelayed(this::finishSearch, SEARCH_TIME);
        return view;
    }

    private void finishSearch() {
        List<LanSearchDevice> list = new ArrayList<>();
        synchronized (licenses) {
            finished = true;
            for (String license : licenses) {
                list.add(new LanSearchDevice(license));
            }
        }
        if (broadBandSearch != null) {
            broadBandSearch.broadSearchSuc(list.isEmpty() ? null : list);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
        synchronized (licenses) {
            finished = true;
        }
    }

    /**
     * Collects each license the search reports once; results after the search ended are dropped.
     */
    public class ILanSearchListenerImp implements ILanSearchListener {
        @Override
        public void onLanSearchDevice(String license) {
            synchronized (licenses) {
                if (!finished && license != null) {
                    licenses.add(license);
                }
            }
        }
    }

    public interface BroadBandSearch {
        void broadSearchSuc(List<LanSearchDevice> list);
    }
}
