/*
 * Shows a list of strings as tappable rows and keeps one selected index. onBindViewHolder paints
 * each row by comparing its position with select. A tap stores the new index through
 * setDefalutSelect, which redraws every row, and then passes the index to OnItemClick. select is a
 * plain index, so it does not follow items when names changes.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Name chips in a grid; the selected chip is drawn filled. A tap selects the chip and reports its
 * position.
 */
public class ItemTextAdapter extends RecyclerView.Adapter<ItemTextAdapter.Holder> {
    private final Context context;
    private final List<String> names;
    private final OnItemClick onItemClick;
    /**
     * Index of the highlighted row; -1, the starting value, matches no position, so no row is
     * filled.
     */
    private int select = -1;

    public ItemTextAdapter(Context context, List<String> names, OnItemClick onItemClick) {
        this.context = context;
        this.names = names;
        this.onItemClick = onItemClick;
    }

    /**
     * -1 selects none.
     */
    public void setDefalutSelect(int index) {
        select = index;
        // A full rebind is used because both the previously filled row and the new one must be
        // repainted.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // Eight density-independent pixels turned into physical pixels and truncated, e.g. 8 ×
        // 2.75 = 22 on a screen of density 2.75.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText(names.get(position));
        boolean selected = position == select;
        view.setBackgroundColor(selected ? 0xFF2BB673 : 0xFFF0F0F0);
        view.setTextColor(selected ? 0xFFFFFFFF : 0xFF333333);
        view.setOnClickListener(v -> {
            // Read when tapped rather than at bind time, so the index stays right after rows move;
            // RecyclerView.NO_POSITION (-1) here clears the selection.
            int pos = holder.getAdapterPosition();
            setDefalutSelect(pos);
            onItemClick.onClick(pos);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound from it.
        return names == null ? 0 : names.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(@NonNull TextView itemView) {
            super(itemView);
        }
    }

    public interface OnItemClick {
        void onClick(int pos);
    }
}
