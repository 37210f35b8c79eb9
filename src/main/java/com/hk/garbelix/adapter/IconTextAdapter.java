/*
 * Lays out PresetBean entries as a grid of picture tiles or as a list of rows. In grid mode, when
 * isShared is false and there are five or fewer presets, one extra footer tile follows them; taps
 * on tiles and on the footer both go to the CustomItemClickListener as onClick(position), and
 * linear rows add onDelete. Each picture is fetched through DeviceInfoUtil by device id and
 * picture id, then drawn by Glide. setHorizontal must run before grid cells are bound, since it
 * computes the cell width they use.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.widget.view.CustomItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class IconTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public static int GRID_TYPE = 0; //网格布局

    public static int LINEAR_TYPE = 4; //线性布局


    Context context;
    List<PresetBean> data;

    CustomItemClickListener listener;

    /**
     * Read when binding the footer: true sets it GONE while it still counts as an item.
     */
    boolean hideFooter;//隐藏底部view


    /**
     * Shared Glide options for every picture: center crop, then 16 px rounded corners, with source
     * data kept in the disk cache and the memory cache left on.
     */
    RequestOptions coverRequestOptions = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(16)).diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(false);

    int CONTENT_TYPE = 1;
    int FOOTER_TYPE = 2;

    int DELETE_TYEP = 3;
    /**
     * Mode chosen by setItemType; LINEAR_TYPE overrides the per-position types in getItemViewType,
     * onCreateViewHolder and getItemCount, and any other value takes the grid paths, though
     * notifyDataChanged updates the footer flag only for GRID_TYPE.
     */
    int viewType = GRID_TYPE;
    /**
     * Cell width in pixels for grid tiles and the footer; it stays 0 until setHorizontal runs.
     */
    private float itemWidth;


    public IconTextAdapter(Context context, List<PresetBean> list, boolean isShared, String deviceId) {
        new ArrayList<>();
        this.context = context;
        this.data = list;
        this.isShared = isShared;
        this.deviceId = deviceId;
    }

    private String deviceId;
    private boolean isHorizontal;//是否为横屏

    public void setItemClickListener(CustomItemClickListener listener) {
        this.listener = listener;
    }

    public void setItemType(int type) {
        viewType = type;
    }

    /**
     * 设置是横屏状态
     *
     * @param isHorizontal
     */
    public void setHorizontal(boolean isHorizontal) {
        this.isHorizontal = isHorizontal;
        if (isHorizontal) {
            // Landscape: three cells share three quarters of the screen width less 24 dp. For
            // example, a 1600 px screen with 24 dp converting to 72 px gives (1200 - 72) / 3 = 376
            // px per cell.
            itemWidth = (ScreenUtils.getScreenWidth(context) * 3 / 4 - ScreenUtils.dp2xp(24)) / 3f;
        } else {
            // Portrait: three cells share the full width less 61 dp, e.g. 1080 px with 61 dp as
            // 183 px gives (1080 - 183) / 3 = 299 px.
            itemWidth = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2xp(61)) / 3f;
        }
    }

    /**
     * 隐藏footview
     *
     * @param hide
     */
    public void hideFooter(boolean hide) {
        hideFooter = hide;
    }

    @Override
    public int getItemViewType(int position) {
        // Linear mode has a single row type, so the footer slot never appears there.
        if (viewType == LINEAR_TYPE)
            return LINEAR_TYPE;
        // The slot right after the last preset is the footer; with an empty list, position 0 is
        // that footer.
        if (data.size() == 0 || data.size() == position) {
            return FOOTER_TYPE;
        }
        return CONTENT_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Checks the adapter's mode field rather than the viewType parameter; both agree because
        // getItemViewType returns LINEAR_TYPE for every position in linear mode.
        if (this.viewType == LINEAR_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.linear_item_text_pic_layout, parent, false);
            return new LinearViewHolder(view);
        } else if (viewType == FOOTER_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_pic_footer_layout, parent, false);
            return new FooterViewHolder(view);
        } else if (viewType == DELETE_TYEP) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_pic_footer_layout, parent, false);
            return new FooterViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_pic_layout, parent, false);
            return new ContentViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == CONTENT_TYPE) {
            ContentViewHolder vh = (ContentViewHolder) holder;
            if (position < data.size()) {
                // Cell width from setHorizontal, centred in its parent; the picture below gets the
                // same width at a fixed 56 dp height.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                vh.llContent.setLayoutParams(layoutParams);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) itemWidth, (int) ScreenUtils.dp2xp(56));
                vh.icon.setLayoutParams(lp);
                // Same picture lookup as the linear rows below: this device's id plus the preset's
                // picture id, with the result drawn into this holder's icon.
                DeviceInfoUtil.getInstance().downPresetImage(deviceId, data.get(position).getPicId(), new AddDeviceCallBack() {
                    @Override
                    public void callBack(int code, String msg, Object loadedObject) {
                        if (code == 1) {
                            Glide.with(context).load(loadedObject).apply(coverRequestOptions).placeholder(R.drawable.previewpage_img_novideo_nw_new).into(vh.icon);
                        } else {
                            Glide.with(context).load(R.drawable.previewpage_img_novideo_nw_new).apply(coverRequestOptions).placeholder(R.drawable.previewpage_img_novideo_nw_new).into(vh.icon);
                        }
                    }
                });
                vh.textView.setText(data.get(position).getName());
                // In grid cells only the picture reacts to taps, reporting the preset's position.
                vh.icon.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                });
            }
        } else if (type == FOOTER_TYPE) {
            FooterViewHolder vh = (FooterViewHolder) holder;
            // The footer uses the same cell width as content tiles, also at 56 dp height.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) itemWidth, (int) ScreenUtils.dp2xp(56f));
            vh.llContent.setLayoutParams(lp);
            if (hideFooter) {
                vh.itemView.setVisibility(View.GONE);
            } else {
                vh.itemView.setVisibility(View.VISIBLE);
            }
            // Footer taps report position == data.size(), one past the last preset.
            vh.llContent.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(position);
                }
            });
        } else if (type == DELETE_TYEP) {
            FooterViewHolder vh = (FooterViewHolder) holder;
            vh.footerIcon.setImageResource(R.drawable.btn_delete);
            vh.footerIcon.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(position);
                }
            });
        } else if (type == LINEAR_TYPE) {
            LinearViewHolder vh = (LinearViewHolder) holder;
            DeviceInfoUtil.getInstance().downPresetImage(deviceId, data.get(position).getPicId(), new AddDeviceCallBack() {
                @Override
                public void callBack(int code, String msg, Object loadedObject) {
                    // Code 1 means it loaded; any other code shows the no-video placeholder.
                    if (code == 1) {
                        Glide.with(context).load(loadedObject).apply(coverRequestOptions).placeholder(R.drawable.previewpage_img_novideo_nw_new).into(vh.icon);
                    } else {
                        Glide.with(context).load(R.drawable.previewpage_img_novideo_nw_new).apply(coverRequestOptions).placeholder(R.drawable.previewpage_img_novideo_nw_new).into(vh.icon);
                    }
                }
            });
            vh.textView.setText(data.get(position).getName());
            // Both the picture and the row body report onClick; only the delete view reports
            // onDelete.
            vh.icon.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(position);
                }
            });
            vh.llContent.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(position);
                }
            });
            vh.deletIcon.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDelete(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Linear mode and shared devices show only the presets; otherwise a footer tile is added
        // while there are five or fewer, so 3 presets give 4 items and 6 give 6.
        if (viewType == LINEAR_TYPE) {
            return data.size();
        }
        if (isShared) {
            return data.size();
        }
        if (data.size() <= 5) {
            return data.size() + 1;
        } else {
            return data.size();
        }
    }

    /**
     * Besides refreshing, in GRID_TYPE mode this sets hideFooter when exactly six presets exist
     * and clears it for any other count.
     */
    public void notifyDataChanged() {
        super.notifyDataSetChanged();
        if (viewType == GRID_TYPE) {
            if (data.size() == 6) {
                hideFooter = true;
            } else {
                hideFooter = false;
            }
        }
    }


    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        private final ImageView icon;

        private final LinearLayout llContent;

        public ContentViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.textView);
            icon = (ImageView) view.findViewById(R.id.icon);
            llContent = (LinearLayout) view.findViewById(R.id.root_layer);
        }

    }

    /**
     * Footer holder; its root_layer takes the cell width and receives the tap.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        private final ImageView footerIcon;
        private LinearLayout llContent;

        public FooterViewHolder(View view) {
            super(view);
            footerIcon = (ImageView) view.findViewById(R.id.footer_icon);
            llContent = (LinearLayout) view.findViewById(R.id.root_layer);
        }
    }

    /**
     * Linear row holder, with a separate delete view beside the tappable picture and body.
     */
    public static class LinearViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;
        private final ImageView icon;
        private View deletIcon;
        private LinearLayout llContent;

        public LinearViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.textView);
            icon = (ImageView) view.findViewById(R.id.icon);
            deletIcon = view.findViewById(R.id.delete);
            llContent = view.findViewById(R.id.ll_content);
        }
    }

    /**
     * Set only in the constructor; when true, getItemCount never adds the footer tile.
     */
    private boolean isShared;
}
