/*
 * Lists RingFileBn entries by their file content text and shows a check mark on the row whose
 * index equals defaultSelect. Each row is inflated from adapter_custom_sound with its arrow
 * hidden. A tap stores the tapped position, redraws every row and passes the index to the optional
 * CallBack. getDefaultSelect lets the caller read the current choice.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.bean.config.RingFileBn;
import com.hk.garbelix.R;

import java.util.List;

/**
 * The device's preset alarm sounds by their display text, at most one checked. A tap checks the
 * row and reports its index.
 */
public class RecommendAudiaoAdapter extends RecyclerView.Adapter<RecommendAudiaoAdapter.Holder> {
    private final List<RingFileBn> soundList;
    private final Context context;
    /**
     * Starts at -1, which equals no position, so no row is checked until one is chosen.
     */
    private int defaultSelect = -1;
    private CallBack callBack;

    public RecommendAudiaoAdapter(List<RingFileBn> soundList, Context context) {
        this.soundList = soundList;
        this.context = context;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * -1 checks none. Call a notify method afterwards.
     */
    public void setDefaultSelect(int index) {
        defaultSelect = index;
    }

    public int getDefaultSelect() {
        return defaultSelect;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.adapter_custom_sound, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.name.setText(soundList.get(position).getFileContent());
        holder.select.setVisibility(position == defaultSelect ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // Taken at tap time and stored before the redraw, so the tapped row becomes the only
            // one shown checked.
            defaultSelect = holder.getAdapterPosition();
            notifyDataSetChanged();
            if (callBack != null) {
                callBack.callBack(defaultSelect);
            }
        });
    }

    @Override
    public int getItemCount() {
        return soundList == null ? 0 : soundList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final View select;
        final TextView name;

        Holder(@NonNull View itemView) {
            super(itemView);
            select = itemView.findViewById(R.id.iv_select);
            name = itemView.findViewById(R.id.tv_recommend_name);
            // The row layout's arrow has no use in this list, so it is hidden once per holder.
            itemView.findViewById(R.id.iv_arrow).setVisibility(View.GONE);
        }
    }

    public interface CallBack {
        void callBack(int index);
    }
}
