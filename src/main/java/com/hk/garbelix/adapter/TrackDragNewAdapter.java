/*
 * Shows a list of preset beans in a RecyclerView, and each bean's type is also its view type: 0 is
 * an empty placeholder row, 2 is a centre title row, and 1 and 4 share the item layout with
 * different icons. Binding an item row sets its name. When the row has a picture id, it asks
 * DeviceInfoUtil for the preset image and draws the result with Glide. Tapping the icon flips the
 * bean between types 1 and 4 and swaps it with a placeholder, which reorders the caller's list in
 * place before a full redraw.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.PresetBeanNew;
import com.hk.garbelix.util.Listener;
import com.hk.garbelix.widget.view.CustomAngleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//自动巡航选中和放置
public class TrackDragNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private TrackDragAdapter.CallBack callBack;
    private ArrayList<PresetBeanNew> list;//数据源
    private LayoutInflater layoutInflater;
    private Listener listener;
    private Context context;
    private String deviceId;
    /**
     * Every cover load shares these options: centre-crop, then 16 px rounded corners. The fetched
     * source data is kept in Glide's disk cache, and the memory cache stays on.
     */
    RequestOptions coverRequestOptions;


    public TrackDragNewAdapter(ArrayList<PresetBeanNew> list, String deviceId, Context context) {
        coverRequestOptions = new RequestOptions().transforms(
                new CenterCrop(), new RoundedCorners(16)).diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(false);//缓存到本地
        this.list = list;
        this.deviceId = deviceId;
        this.context = context;
        layoutInflater = LayoutInflater.from(this.context);
        mid = findMinIndex();
    }

    /**
     * Index of the first type-2 row, or 0 when there is none. It is set once in the constructor,
     * so later swaps do not change it.
     */
    private int mid;


    //返回数据
    public ArrayList<PresetBeanNew> getList() {
        // Returns the list object given to the constructor, not a copy, so it shows every type
        // change and swap made by taps.
        return list;
    }

    /**
     * @param position 的类型
     * @return 当前 position 的 item 类型
     */
    @Override
    public int getItemViewType(int position) {
        // The bean's type is returned unchanged, so the cases in onCreateViewHolder must match the
        // type values stored in the beans.
        return list.get(position).getType();
    }

    /**
     * 载入 View，并作为参数传递到 ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Types 1 and 4 inflate the same layout and differ only in the icon set during binding. A
        // type other than 0, 1, 2 or 4 matches no case.
        switch (viewType) {
            case 0://占位
                return new TrackDragNewAdapter.EmptyViewHolder(layoutInflater.inflate(R.layout.item_preset_empty, viewGroup, false));
            case 1:
                return new TrackDragNewAdapter.TrackDragHolderNew(layoutInflater.inflate(R.layout.adapter_drag_track, viewGroup, false));
            case 2:
                return new TrackDragNewAdapter.TitleiewHolder(layoutInflater.inflate(R.layout.item_preset_center, viewGroup, false));
            case 4:
                return new TrackDragNewAdapter.TrackDragHolderNew(layoutInflater.inflate(R.layout.adapter_drag_track, viewGroup, false));
        }
        return null;
    }

    /**
     * 数据绑定
     *
     * @param viewHolder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Only item rows receive data. Title rows stay as inflated, and placeholder rows are only
        // made visible.
        if (viewHolder instanceof TrackDragHolderNew) {
            TrackDragHolderNew trackHolder = (TrackDragHolderNew) viewHolder;
            trackHolder.tvName.setText(list.get(position).getName());
            // Rows with an empty picture id skip the cover download below.
            if (!TextUtils.isEmpty(list.get(position).getPicId())) {
            DeviceInfoUtil.getInstance().downPresetImage(deviceId, list.get(position).getPicId(), new AddDeviceCallBack() {
                @Override
                public void callBack(int staus, String msg, Object obj) {
                    // Status 1 means obj holds the downloaded image source. Any other status draws
                    // the default background drawable instead.
                    if (staus == 1) {
                        Glide.with(context)
                                .load(obj)
                                .apply(coverRequestOptions)
                                .placeholder(R.drawable.test_user_bg)
                                .into(trackHolder.customAngleImageView);
                    } else {
                        Glide.with(context)
                                .load(R.drawable.test_user_bg)
                                .apply(coverRequestOptions)
                                .placeholder(R.drawable.test_user_bg)
                                .into(trackHolder.customAngleImageView);
                    }
                }
            });
            }
            // The icon shows which side of the 1/4 toggle the row is on.
            trackHolder.ivContent.setImageResource(list.get(position).getType() == 1 ? R.drawable.hub_iot_less : R.drawable.cruise_add_blue);
            trackHolder.frameLayout.setTag(position);
            // A click toggles the item between 1 and 4. A type-1 item becomes 4 and trades places
            // with the last placeholder, and stays as it is when no placeholder is left. A type-4
            // item becomes 1 and trades places with the first placeholder.
            trackHolder.ivContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: types [1, 1, 2, 0, 0], tap at 0. findMax gives 4, so the bean
                    // becomes 4 and swaps to the end, giving [0, 1, 2, 0, 4]. Tapping that last
                    // row sets it to 1, findMin gives 0, and the swap restores [1, 1, 2, 0, 0].
                    if (list.get(position).getType() == 1) {
                        if (findMax(list) == 0) {
                            return;
                        }
                        list.get(position).setType(4);
                        Collections.swap(list, position, findMax(list));
                    } else {
                        list.get(position).setType(1);
                        Collections.swap(list, position, findMin(list));
                    }
                    //切换后刷新适配器
                    Log.d("info", "============>>>" + list + " " + position + " " + findMin(list) + " " + findMax(list));
                    // A full refresh rebinds every row, which also replaces the position each
                    // click listener captured. Without it, moved rows would still act on their old
                    // indexes.
                    notifyDataSetChanged();
                }
            });
        } else if (viewHolder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) viewHolder).itemView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //占位的ViewHolder
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    //标题的ViewHolder
    class TitleiewHolder extends RecyclerView.ViewHolder {
        public TitleiewHolder(View itemView) {
            super(itemView);
        }
    }

    //Item的ViewHolder
    public class TrackDragHolderNew extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.iv_content)
        public ImageView ivContent;
        @BindView(R.id.caiv_content)
        public CustomAngleImageView customAngleImageView;

        @BindView(R.id.re_content)
        View frameLayout;

        public TrackDragHolderNew(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated view fields from itemView here, so they are null
            // before this call.
            ButterKnife.bind(this, itemView);
        }
    }

    private int findMinIndex() {
        for (int ii = 0; ii < list.size(); ii++) {
            if (list.get(ii).getType() == 2) {
                return ii;
            }
        }
        return 0;
    }

    /**
     * Scans from the end but stops before index 0. A placeholder at the head is never found, so 0
     * also means none is left, and onClick then does nothing.
     */
    private int findMax(List<PresetBeanNew> list) { // 寻找最后一个占位的位置
        for (int i = list.size() - 1; i > 0; i--) {
            if (list.get(i).getType() == 0) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns 0 both when the first placeholder is at the head and when there is no placeholder at
     * all.
     */
    private int findMin(List<PresetBeanNew> list) { // 寻找第一个占位的位置
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == 0) {
                return i;
            }
        }
        return 0;
    }
}
