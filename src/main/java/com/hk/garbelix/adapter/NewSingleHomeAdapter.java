/*
 * Renders a list of Device objects as cards in a RecyclerView and reports taps back through a
 * single Callback with an integer type code. onCreateViewHolder inflates video_page_list_item_new,
 * and LinearViewHolder caches its views. onBindViewHolder then chooses each card's look from the
 * device's net value, its isSupport4G result, its net type and its ownership. The list is held by
 * reference, and getList hands the same instance back to callers. mCallback is read only when a
 * tap happens, so setcallback may be called before or after items are bound.
 */
package com.hk.garbelix.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.widget.view.CustomRelativeLayout;
import com.hk.garbelix.widget.view.ProgressImageView;

import java.util.List;

public class NewSingleHomeAdapter extends RecyclerView.Adapter<NewSingleHomeAdapter.LinearViewHolder> {

    /**
     * Used to inflate rows, resolve strings, drawables and colours, and start Glide loads; its
     * isFinishing state decides whether a thumbnail load is started.
     */
    private Activity activity;
    /**
     * Shared with the caller rather than copied, so the caller's changes show up only after it
     * notifies the adapter and rows are rebound; a null list makes getItemCount and getItem throw.
     */
    private List<Device> list;

    public NewSingleHomeAdapter(Activity activity, List<Device> list) {
        this.activity = activity;
        this.list = list;
    }

    public List<Device> getList() {
        return this.list;
    }

    /**
     * Holds view references found once per inflated row, so rebinding a recycled row does no
     * further id lookups.
     */
    public class LinearViewHolder extends RecyclerView.ViewHolder {

        CustomRelativeLayout reContent;
        ImageView ivDevicePic;
        LinearLayout llMore;
        LinearLayout llContetnOffline;
        TextView tvOffline;
        View reBatter;
        ImageView ivPower;
        ProgressImageView ivBatter;
        RelativeLayout llMessage;
        LinearLayout llPlack;
        LinearLayout llSetting;
        LinearLayout llShared;
        TextView tvDeviceName;
        ImageView ivCloud;
        TextView tvOfflineTime;
        ImageView ivDeviceStatus;
        TextView tvOfflineHelp;
        ImageView ivNetIcon;
        TextView tvShardName;
        TextView tvCount;
        ImageView ivSleep;
        LinearLayout llNet;
        TextView tvBattterModel;

        /**
         * llNet comes from ll_status and ivNetIcon from iv_4g_status, but onBindViewHolder also
         * puts the wired and Wi-Fi icons into ivNetIcon.
         */
        public LinearViewHolder(View view) {
            super(view);
            ivDeviceStatus = view.findViewById(R.id.iv_device_status);
            tvDeviceName = view.findViewById(R.id.tv_device_name);
            ivCloud = view.findViewById(R.id.iv_cloud);
            llSetting = view.findViewById(R.id.ll_setting);
            llMessage = view.findViewById(R.id.ll_message);
            llPlack = view.findViewById(R.id.ll_playback);
            llMore = view.findViewById(R.id.ll_more);
            reContent = view.findViewById(R.id.re_content);
            llContetnOffline = view.findViewById(R.id.ll_device_offline);
            ivDevicePic = view.findViewById(R.id.iv_device_pic);
            tvOfflineTime = view.findViewById(R.id.tv_device_offline_time);
            tvOfflineHelp = view.findViewById(R.id.tv_device_help);
            ivNetIcon = view.findViewById(R.id.iv_4g_status);
            tvShardName = view.findViewById(R.id.tv_share);
            tvCount = view.findViewById(R.id.tv_msg_count);
            ivSleep = view.findViewById(R.id.iv_sleep);
            reBatter = view.findViewById(R.id.re_batter);
            ivPower = view.findViewById(R.id.iv_power);
            ivBatter = view.findViewById(R.id.iv_batter);
            llNet = view.findViewById(R.id.ll_status);
            tvOffline = view.findViewById(R.id.tv_offline_content);
            tvBattterModel = view.findViewById(R.id.tv_batter_model);
            llShared = view.findViewById(R.id.ll_share);
        }
    }

    /**
     * Null until setcallback runs; every click path checks it at tap time, so taps before then are
     * ignored.
     */
    Callback mCallback = null;

    public void setcallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * Type codes sent by this adapter are 1 content, 2 message, 3 setting, 4 playback, 5 share, 6
     * help text showing SEE_HELP, 7 help text showing DEVICE_RECHARGE, 8 cloud icon and 9 more.
     */
    public interface Callback {
        public void oncallback(Device homeGridEntityItem, int type);
    }

    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing the
        // parent still lets the layout params from the XML apply.
        View view = LayoutInflater.from(activity).inflate(R.layout.video_page_list_item_new, viewGroup, false);
        LinearViewHolder holder = new LinearViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull LinearViewHolder holder, int i) {
        Device device = list.get(i);
        // Listeners are set again on every bind because holders are recycled. Each one captures
        // the bind-time index i, and getItem(i) reads whatever device sits at that index when the
        // tap happens.
        setClickListener(holder.reContent, i, 1);
        setClickListener(holder.llSetting, i, 3);
        setClickListener(holder.llPlack, i, 4);
        setClickListener(holder.llMessage, i, 2);
        setClickListener(holder.llMore, i, 9);
        setClickListener(holder.ivCloud, i, 8);
        setClickListener(holder.llShared, i, 5);
        // The code sent depends on the label's text at tap time, which the offline branches below
        // set. If the text matches neither DEVICE_RECHARGE nor SEE_HELP, no callback is made.
        holder.tvOfflineHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.tvOfflineHelp.getText().toString().equals(activity.getString(R.string.DEVICE_RECHARGE))) {
                    if (mCallback != null) {
                        mCallback.oncallback(getItem(i), 7);
                    }
                } else if (holder.tvOfflineHelp.getText().toString().equals(activity.getString(R.string.SEE_HELP))) {
                    if (mCallback != null) {
                        mCallback.oncallback(getItem(i), 6);
                    }
                }
            }
        });
        // An empty or null device name falls back to the displayed_device string.
        holder.tvDeviceName.setText(TextUtils.isEmpty(device.getDeviceName()) ? activity.getString(R.string.displayed_device) : device.getDeviceName());
        // Hidden first so a recycled row never keeps it; only the low-battery check in the usable
        // branch shows it again.
        holder.tvBattterModel.setVisibility(View.GONE);
        // A raw net value of 0 is treated like ONLINE, CANUSE and SLEEP, so a sleeping device
        // still gets the usable-card layout.
        if (device.getNet() == DeviceStatusEnum.ONLINE.intValue() || device.getNet() == DeviceStatusEnum.CANUSE.intValue() ||
                device.getNet() == 0 || DeviceStatusEnum.SLEEP.intValue() == device.getNet()) {
            // Every arm here does the same thing: hide the offline panel, show the blue dot, show
            // More only to the owner, hide Share and load the thumbnail. The 4G status value picks
            // an arm but does not change the result.
            if (!DeviceInfoUtil.getInstance().isSupport4G(device.getDeviceId())) {
                holder.llContetnOffline.setVisibility(View.GONE);
                if (!activity.isFinishing()) {
                    // Loads the thumbnail from the file path in getBitmap, skipping both memory
                    // and disk caches so a file rewritten at the same path is read fresh on each
                    // bind. The placeholder is decoded synchronously from the same path, and
                    // demo_video_thumbnail is shown on error. No load starts while the activity is
                    // finishing.
                    Glide.with(activity).load(device.getBitmap()).skipMemoryCache(true).placeholder(Drawable.createFromPath(device.getBitmap())).
                            error(R.drawable.demo_video_thumbnail).diskCacheStrategy(DiskCacheStrategy.NONE).
                            into(holder.ivDevicePic);
                }
                holder.ivDeviceStatus.setBackground(activity.getResources().getDrawable(R.drawable.bule_solid_circle_shape));
                // In the usable state only the owner sees More, and Share is always hidden; the
                // offline branches do the opposite.
                hideMoreView(holder.llMore, holder.llShared, device.isOwner());
            } else if (DeviceInfoUtil.getInstance().isSupport4G(device.getDeviceId())) {
                if (1 == device.getStatus()) {
                    hideMoreView(holder.llMore, holder.llShared, device.isOwner());
                    holder.ivDeviceStatus.setBackground(activity.getResources().getDrawable(R.drawable.bule_solid_circle_shape));
                    holder.llContetnOffline.setVisibility(View.GONE);
                    if (!activity.isFinishing()) {
                        Glide.with(activity).load(device.getBitmap()).skipMemoryCache(true).placeholder(Drawable.createFromPath(device.getBitmap())).
                                error(R.drawable.demo_video_thumbnail).diskCacheStrategy(DiskCacheStrategy.NONE).
                                into(holder.ivDevicePic);
                    }
                } else {
                    hideMoreView(holder.llMore, holder.llShared, device.isOwner());
                    holder.ivDeviceStatus.setBackground(activity.getResources().getDrawable(R.drawable.bule_solid_circle_shape));
                    holder.llContetnOffline.setVisibility(View.GONE);
                    if (!activity.isFinishing()) {
                        Glide.with(activity).load(device.getBitmap()).skipMemoryCache(true).placeholder(Drawable.createFromPath(device.getBitmap())).
                                error(R.drawable.demo_video_thumbnail).diskCacheStrategy(DiskCacheStrategy.NONE).
                                into(holder.ivDevicePic);
                    }
                }
            }
            // Model ids 1, 2 and 3 each pick a label. Any other id leaves the label visible with
            // whatever text the recycled row last held.
            if (DeviceInfoUtil.getInstance().isLowBatterDevice(activity, device.getDeviceId())) {
                holder.tvBattterModel.setVisibility(View.VISIBLE);
                if (device.getCurModelId() == 1) {
                    holder.tvBattterModel.setText(activity.getString(R.string.SETTING_BATTER_long_TIME));
                } else if (device.getCurModelId() == 2) {
                    holder.tvBattterModel.setText(activity.getString(R.string.SETTING_BATTER_LOWER));
                } else if (device.getCurModelId() == 3) {
                    holder.tvBattterModel.setText(activity.getString(R.string.SETTING_BATTER_SUPER_LOWER));
                }
            } else {
                holder.tvBattterModel.setVisibility(View.GONE);
            }

        } else if (device.getNet() == DeviceStatusEnum.SIM_LIMIT.intValue()) {
            // Binding changes the Device object itself, so this flag stays false in the shared
            // list after the row is drawn.
            device.setPlatCard(false);
            // A SIM-limited card hides More, the offline time and the help label, and shows Share
            // only to the owner.
            holder.llMore.setVisibility(View.GONE);
            holder.tvOfflineTime.setVisibility(View.GONE);
            holder.llShared.setVisibility(device.isOwner() ? View.VISIBLE : View.GONE);
            holder.ivDeviceStatus.setBackground(activity.getResources().getDrawable(R.drawable.gray_solid_circle_shape));
            holder.tvOffline.setText(activity.getResources().getString(R.string.DEVICE_inVALID_CARD));
            holder.tvOfflineHelp.setVisibility(View.GONE);
            holder.llContetnOffline.setVisibility(View.VISIBLE);
        } else {
            // Any net value not handled above counts as offline: grey dot, help label visible,
            // More hidden.
            holder.ivDeviceStatus.setBackground(activity.getResources().getDrawable(R.drawable.gray_solid_circle_shape));
            holder.tvOfflineHelp.setVisibility(View.VISIBLE);
            // Devices not on SIM always get the plain offline text with SEE_HELP, so tapping help
            // sends code 6.
            if (device.getNetType() != NetWorkTypeEnum.SIM.intValue()) {
                holder.llContetnOffline.setVisibility(View.VISIBLE);
                holder.tvOffline.setText(activity.getString(R.string.DEVICE_HAS_OFFLINE));
                holder.tvOfflineHelp.setText(activity.getString(R.string.SEE_HELP));
                // INVISIBLE rather than GONE keeps the time row's space, so cards with and without
                // an offline time line up.
                if (!TextUtils.isEmpty(device.getLastOfflineTime())) {
                    holder.tvOfflineTime.setVisibility(View.VISIBLE);
                    holder.tvOfflineTime.setText(activity.getString(R.string.DEVICE_OFFLINE_TIME) + DateUtil.string2TimezoneUTFNew(device.getLastOfflineTime()));
                } else {
                    holder.tvOfflineTime.setVisibility(View.INVISIBLE);
                }
            } else {
                //是4G类型
                if (1 == device.getStatus()) {
                    // Traffic counts as used up only when remain is 0 and total is not -1. For
                    // example, remain 0 and total 1024 shows the recharge label (tap sends 7),
                    // while remain 0 and total -1 falls through to the ordinary offline text.
                    if (device.getRemain() == 0 && device.getTotal() != -1) {
                        holder.tvOffline.setText(activity.getString(R.string.DEVICE_TRAFFIC_HAS_USE));
                        holder.tvOfflineHelp.setText(activity.getString(R.string.DEVICE_RECHARGE));
                        holder.tvOfflineTime.setVisibility(View.INVISIBLE);
                    } else {
                        holder.tvOffline.setText(activity.getString(R.string.DEVICE_HAS_OFFLINE));
                        holder.tvOfflineHelp.setText(activity.getString(R.string.SEE_HELP));
                        // 如果有离线时间，则显示
                        if (!TextUtils.isEmpty(device.getLastOfflineTime())) {
                            holder.tvOfflineTime.setVisibility(View.VISIBLE);
                            holder.tvOfflineTime.setText(activity.getString(R.string.DEVICE_OFFLINE_TIME) + DateUtil.string2TimezoneUTFNew(device.getLastOfflineTime()));
                        } else {
                            holder.tvOfflineTime.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    holder.tvOffline.setText(activity.getString(R.string.DEVICE_HAS_OFFLINE));
                    holder.tvOfflineHelp.setText(activity.getString(R.string.SEE_HELP));
                    // 如果有离线时间，则显示
                    if (!TextUtils.isEmpty(device.getLastOfflineTime())) {
                        holder.tvOfflineTime.setVisibility(View.VISIBLE);
                        holder.tvOfflineTime.setText(activity.getString(R.string.DEVICE_OFFLINE_TIME) + DateUtil.string2TimezoneUTFNew(device.getLastOfflineTime()));
                    } else {
                        holder.tvOfflineTime.setVisibility(View.INVISIBLE);
                    }
                }
                // Set after the inner branches so that every SIM offline case ends with the panel
                // shown.
                holder.llContetnOffline.setVisibility(View.VISIBLE);
            }
            holder.llMore.setVisibility(View.GONE);
            // Unlike the usable state, Share is offered to the owner here and More is hidden.
            holder.llShared.setVisibility(device.isOwner() ? View.VISIBLE : View.GONE);
        }
        // Reset to visible each bind because the SIM branch may have hidden it on a recycled row.
        holder.llNet.setVisibility(View.VISIBLE);
        if (device.getNetType() == NetWorkTypeEnum.SIM.intValue()) {
            // A level of -1 hides the SIM signal indicator. Other values fall into ranges: 1–25,
            // 26–50, 51–75 and 76 or more pick the four bar icons, and 0 or below picks the empty
            // icon. For example, 30 shows signal4g02 and -5 shows signal4g00.
            if (device.getNetLevel() == -1) {
                holder.llNet.setVisibility(View.GONE);
            } else {
                holder.llNet.setVisibility(View.VISIBLE);
                if (device.getNetLevel() >= 1 && device.getNetLevel() < 26) {
                    holder.ivNetIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.devicelist_icon_signal4g01_n));
                } else if (device.getNetLevel() >= 26 && device.getNetLevel() < 51) {
                    holder.ivNetIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.devicelist_icon_signal4g02_n));
                } else if (device.getNetLevel() >= 51 && device.getNetLevel() < 76) {
                    holder.ivNetIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.devicelist_icon_signal4g03_n));
                } else if (device.getNetLevel() >= 76) {
                    holder.ivNetIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.devicelist_icon_signal4g04_n));
                } else if (device.getNetLevel() <= 0) {
                    holder.ivNetIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.devicelist_icon_signal4g00_n));
                }
            }
        } else if (device.getNetType() == NetWorkTypeEnum.WIRED.intValue()) {
            // Wired devices get one fixed icon whatever their level.
            holder.ivNetIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.devicelist_icon_signalnetwork_n));
        } else if (device.getNetType() == NetWorkTypeEnum.WIFI.intValue()) {
            // Wi-Fi levels 1–32 pick wifi01 and 33–65 pick wifi03. Every other level up to 100,
            // including 0 and negatives, picks wifi04. Levels above 100, and net types other than
            // SIM, wired and Wi-Fi, keep the recycled row's icon.
            if (device.getNetLevel() >= 1 && device.getNetLevel() < 33) {
                holder.ivNetIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.devicelist_icon_signalwifi01_n));
            } else if (device.getNetLevel() >= 33 && device.getNetLevel() < 66) {
                holder.ivNetIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.devicelist_icon_signalwifi03_n));
            } else if (device.getNetLevel() <= 100) {
                holder.ivNetIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.devicelist_icon_signalwifi04_n));
            }
        }

        //是太阳能设备。
        if (device.getDeviceType() == DeviceTypeEnum.SOLAR_PANEL.intValue()) {
            // The sleep badge and battery gauge appear only for solar devices, and the badge only
            // when the net value is SLEEP.
            holder.ivSleep.setVisibility(device.getNet() == DeviceStatusEnum.SLEEP.intValue() ? View.VISIBLE : View.GONE);
            holder.reBatter.setVisibility(View.VISIBLE);
            holder.ivPower.setVisibility(device.isPowerSupply() ? View.VISIBLE : View.GONE);
            // Exactly 100 fills the gauge with bg_4bd3. Levels 21–40 use bg_fa, 20 or below use
            // bg_e645, and everything else (41–99 or above 100) uses light_green. For example, 35
            // draws a 35 percent bar in bg_fa.
            if (device.getPowerLevel() == 100) {
                holder.ivBatter.setProgress(100);
                holder.ivBatter.setContentColor(activity.getResources().getColor(R.color.bg_4bd3));
                holder.ivBatter.setImageDrawable(activity.getResources().getDrawable(R.drawable.battery_empty));
            } else if (device.getPowerLevel() <= 40 && device.getPowerLevel() > 20) {
                holder.ivBatter.setProgress(device.getPowerLevel());
                holder.ivBatter.setContentColor(activity.getResources().getColor(R.color.bg_fa));
                holder.ivBatter.setImageDrawable(activity.getResources().getDrawable(R.drawable.battery_empty));
            } else if (device.getPowerLevel() <= 20) {
                holder.ivBatter.setProgress(device.getPowerLevel());
                holder.ivBatter.setContentColor(activity.getResources().getColor(R.color.bg_e645));
                holder.ivBatter.setImageDrawable(activity.getResources().getDrawable(R.drawable.battery_empty));
            } else {
                holder.ivBatter.setProgress(device.getPowerLevel());
                holder.ivBatter.setContentColor(activity.getResources().getColor(R.color.light_green));
                holder.ivBatter.setImageDrawable(activity.getResources().getDrawable(R.drawable.battery_empty));
            }
        } else {
            holder.ivSleep.setVisibility(View.GONE);
            // Both battery views are hidden for non-solar devices so recycled solar rows do not
            // leak their gauge.
            holder.reBatter.setVisibility(View.GONE);
        }


        if (device.isOwner()) {
            holder.tvShardName.setVisibility(View.GONE);
        } else {
            holder.tvShardName.setVisibility(View.VISIBLE);
            // Non-owners see a label built from the DEVICE_SHARED format string and the name
            // returned by getShareName for the owner id.
            holder.tvShardName.setText(String.format(activity.getString(R.string.DEVICE_SHARED), DeviceInfoUtil.getInstance().getShareName(device.getOwnerId())));
        }


        // The badge is hidden at zero and capped in text, so a count of 150 shows "99+" while 42
        // shows "42".
        holder.tvCount.setVisibility(device.getMsgCount() > 0 ? View.VISIBLE : View.GONE);
        holder.tvCount.setText(device.getMsgCount() > 99 ? "99+" : String.valueOf(device.getMsgCount()));

        // The cloud icon is shown only for devices without 4G support. Package ids 0, 5, 1, 6, 2,
        // 7 and 3 each pick a drawable, and any other id keeps the recycled row's drawable while
        // still showing it.
        if (!DeviceInfoUtil.getInstance().isSupport4G(device.getDeviceId())) {
            if (device.getPackageId() == 0) {
                holder.ivCloud.setImageDrawable(activity.getResources().getDrawable(R.drawable.not_cloud_service));
            } else if (device.getPackageId() == 5) {
                holder.ivCloud.setImageDrawable(activity.getResources().getDrawable(R.drawable.devicelist_icon_3cloud_n));
            } else if (device.getPackageId() == 1) {
                holder.ivCloud.setImageDrawable(activity.getResources().getDrawable(R.drawable.devicelist_icon_3cloudgreen_n));
            } else if (device.getPackageId() == 6) {
                holder.ivCloud.setImageDrawable(activity.getResources().getDrawable(R.drawable.devicelist_icon_uncloud_n));
            } else if (device.getPackageId() == 2) {
                holder.ivCloud.setImageDrawable(activity.getResources().getDrawable(R.drawable.devicelist_icon_7cloudgreen_n));
            } else if (device.getPackageId() == 7) {
                holder.ivCloud.setImageDrawable(activity.getResources().getDrawable(R.drawable.devicelist_icon_7cloud_n));
            } else if (device.getPackageId() == 3) {
                holder.ivCloud.setImageDrawable(activity.getResources().getDrawable(R.drawable.devicelist_icon_30cloudgreen_n));
            }
            holder.ivCloud.setVisibility(View.VISIBLE);
        } else {
            holder.ivCloud.setVisibility(View.GONE);
        }

    }

    /**
     * The first view is shown only to the owner, and the second is always hidden.
     */
    private void hideMoreView(View view, View view2, boolean isOwner) {
        view.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        view2.setVisibility(View.GONE);
    }

    private void setClickListener(View view, int position, int type) {
        // The lambda reads mCallback when tapped, not when bound, so replacing the callback
        // affects rows that are already bound.
        view.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.oncallback(getItem(position), type);
            }
        });
    }

    public Device getItem(int position) {
        // A position outside the list makes this throw, as List.get does.
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 是否为空
     */
    public boolean isEmpty() {
        // Because it goes through getItemCount, this also throws if the adapter was built with a
        // null list.
        return getItemCount() == 0;
    }

}
