/*
 * Shows a list of RingFileBn entries as rows with their file names, marking at most one row, the
 * one at selectPos, with a check icon. The adapter never changes the selection itself: the arrow
 * and the whole row each report to the registered CallBack with a type code and the row position,
 * and the owner decides what follows, such as calling setSelectPos and refreshing.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlevio.smarthome.viewer.bean.config.RingFileBn;
import com.hk.garbelix.R;

import java.util.List;

public class CustomAudioAdapter extends RecyclerView.Adapter<CustomAudioAdapter.CustomAudioHolder> {

    private Context context;
    /**
     * -1 means no row is selected; onBindViewHolder compares each position against this value.
     */
    private int selectPos = -1;
    private List<RingFileBn> soundList;

    private CallBack callBack;

    public CustomAudioAdapter(Context ctx, List<RingFileBn> soundList) {
        this.context = ctx;
        this.soundList = soundList;
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Only stores the value; a notify call is needed afterwards so visible rows redraw their check
     * icon.
     */
    public void setSelectPos(int pos) {
        selectPos = pos;
    }

    /**
     * Needs a valid selectPos: with the initial -1, List.get throws IndexOutOfBoundsException.
     */
    public RingFileBn getSelect() {
        return soundList.get(selectPos);
    }

    @NonNull
    @Override
    public CustomAudioHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_custom_sound, parent, false);
        return new CustomAudioHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomAudioHolder holder, int position) {
        holder.ivSelect.setVisibility(position == selectPos ? View.VISIBLE : View.GONE);
        holder.tvName.setText(soundList.get(position).getFileName());
        // Arrow taps report type 0 and row taps type 1, both with the position captured when this
        // row was bound.
        holder.ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null)
                    callBack.callBack(0, position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null)
                    callBack.callBack(1, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return soundList == null ? 0 : soundList.size();
    }

    public class CustomAudioHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_select)
        public ImageView ivSelect;

        @BindView(R.id.tv_recommend_name)
        public TextView tvName;


        @BindView(R.id.iv_arrow)
        public ImageView ivArrow;

        public CustomAudioHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface CallBack {
        void callBack(int type, int pos);
    }

}
