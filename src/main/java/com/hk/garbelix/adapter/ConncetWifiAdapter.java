/*
 * Lists Wi-Fi networks by SSID with a signal icon of three levels, and reports the SSID of a
 * tapped row through CallBack. A null list shows no rows.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.hk.garbelix.R;

import java.util.List;

public class ConncetWifiAdapter extends RecyclerView.Adapter<ConncetWifiAdapter.ConnectWifiHolder> {

    private Context context;
    /**
     * May be null. getItemCount treats null as empty, so onBindViewHolder runs only when the list
     * has items.
     */
    private List<WiFiBean> list;
    /**
     * Optional. It is read at click time, so it can be set after the rows are bound; taps are
     * ignored while it is null.
     */
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public ConncetWifiAdapter(Context context, List<WiFiBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ConnectWifiHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_connect_wifi,viewGroup,false);
        ConnectWifiHolder holder = new ConnectWifiHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ConnectWifiHolder connectWifiHolder, int i) {
        WiFiBean bean = list.get(i);
        connectWifiHolder.tvName.setText(bean.getWifiSSID());
        // The thresholds apply to the absolute strength, so negative and positive values are
        // treated alike: above 3 gives three bars, 2 or 3 gives two, and 0 or 1 gives one; -4
        // shows three bars.
        if(Math.abs(bean.getSignalStrength())>3){
            connectWifiHolder.ivSignal.setImageDrawable(context.getResources().getDrawable(R.drawable.wifi_length3));
        }else if(Math.abs(bean.getSignalStrength())>1){
            connectWifiHolder.ivSignal.setImageDrawable(context.getResources().getDrawable(R.drawable.wifi_length2));
        }else{
            connectWifiHolder.ivSignal.setImageDrawable(context.getResources().getDrawable(R.drawable.wifi_length1));
        }
        connectWifiHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.callBack(bean.getWifiSSID());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * An inner class, so each holder keeps a reference to the adapter.
     */
    public class ConnectWifiHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_wifi_name)
        public TextView tvName;
        @BindView(R.id.iv_single)
        public ImageView ivSignal;
        @BindView(R.id.re_content)
        public View view;


        public ConnectWifiHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Receives the SSID of the tapped row.
     */
    public interface CallBack {
        void callBack(String wifiName);
    }
}
