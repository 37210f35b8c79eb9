/*
 * Renders calendar days as two-line cells and keeps a single selected index that falls back to a
 * default day. getSelectDay works out the effective selection: the stored index once one is set,
 * otherwise the first day whose key equals defaultDay. onBindViewHolder compares every position
 * against that result. A tap calls setSelectDay, which stores the index and redraws all cells, and
 * then tells the optional Callback.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hk.garbelix.bean.MothDayBean;

import java.util.List;

/**
 * The day strip of the message tab: month over day number. The selected day is filled, days with
 * records are drawn in blue. Until a day is selected, the day whose "d-M" key is the default one
 * counts as selected.
 */
public class MonthDayAdapter extends RecyclerView.Adapter<MonthDayAdapter.Holder> {
    private final Context context;
    private final List<MothDayBean> days;
    private final String defaultDay;
    /**
     * Stays -1 until setSelectDay runs; while it is negative, getSelectDay searches for defaultDay
     * instead.
     */
    private int select = -1;
    private Callback callback;

    public MonthDayAdapter(Context context, List<MothDayBean> days, String defaultDay) {
        this.context = context;
        this.days = days;
        this.defaultDay = defaultDay;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public int getSelectDay() {
        // With keys "1-3", "2-3" and "3-3" and defaultDay "2-3", an unset selection resolves to 1.
        // If no key matches, the loop ends and -1 is returned, so no cell is filled.
        if (select < 0) {
            for (int i = 0; i < days.size(); i++) {
                if (days.get(i).getDayKey().equals(defaultDay)) {
                    return i;
                }
            }
        }
        return select;
    }

    public void setSelectDay(int position) {
        select = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MothDayBean day = days.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(day.getMonth() + "\n" + day.getDay());
        // Evaluated once per bound cell, so before any tap each bind scans the list again; every
        // cell gets the same answer.
        boolean selected = position == getSelectDay();
        view.setBackgroundColor(selected ? 0xFF2BB673 : 0x00000000);
        view.setTextColor(selected ? 0xFFFFFFFF : day.isHasRecord() ? 0xFF1E88E5 : 0xFF999999);
        view.setOnClickListener(v -> {
            int clicked = holder.getAdapterPosition();
            setSelectDay(clicked);
            // The listener is optional; the selection still moves when none is set.
            if (callback != null) {
                callback.onClick(clicked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return days == null ? 0 : days.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(@NonNull TextView itemView) {
            super(itemView);
        }
    }

    public interface Callback {
        void onClick(int position);
    }
}
