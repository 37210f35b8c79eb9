/*
 * Lists Device entries by name for a filter drop-down and relays taps. It keeps no selection of
 * its own and colours each row from the Device's isSelect flag. The value given to setType is
 * echoed in every click, so one listener can tell which list was tapped. setMsgType and setType do
 * not notify, so rows redraw only when the caller calls a notify method.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hk.garbelix.bean.Device;

import java.util.List;

/**
 * The drop-down list of the message filters: event types (type 2) or devices (type 1), each row a
 * Device by its name, the selected one highlighted. A tap reports the position, the list type and
 * the row.
 */
public class MsgTypeAdapter extends RecyclerView.Adapter<MsgTypeAdapter.Holder> {
    private final Context context;
    private List<Device> list;
    /**
     * Tag returned unchanged to CallBack.onClick; it is 0 until setType is called.
     */
    private int type;
    private CallBack callBack;

    public MsgTypeAdapter(Context context, List<Device> list) {
        this.context = context;
        this.list = list;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Swaps the backing list without a redraw; getItemCount reads the new list at once.
     */
    public void setMsgType(List<Device> list) {
        this.list = list;
    }

    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Device device = list.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(device.getDeviceName());
        // Highlighting follows the Device flag, so it changes only when the caller updates the
        // flags and rebinds.
        view.setTextColor(device.isSelect() ? 0xFF2BB673 : 0xFF333333);
        view.setOnClickListener(v -> {
            if (callBack != null) {
                // The position is read at tap time, while device is the object captured when the
                // row was bound.
                callBack.onClick(holder.getAdapterPosition(), type, device);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(@NonNull TextView itemView) {
            super(itemView);
        }
    }

    public interface CallBack {
        void onClick(int position, int type, Device device);
    }
}
