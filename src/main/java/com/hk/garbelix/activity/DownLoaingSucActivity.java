/*
 * Shows the videos just downloaded, one page per file path from the PIC_STR extra, each with a
 * thumbnail, a duration and a play button that opens the file in a system video player. The
 * VIDEO_TYPE extra, default 1, chooses the success message and which VideoDetailActivity section
 * the save button opens; delete removes every listed file and closes the screen.
 */
package com.hk.garbelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.account.VideoDetailActivity;
import com.hk.garbelix.adapter.MyPagerAdapter;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.DecimalUtil;
import com.hk.garbelix.util.FileUilt;
import com.hk.garbelix.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class DownLoaingSucActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tv_title_suc)
    public TextView tvTitlSuc;
    @BindView(R.id.vp_content)
    public ViewPager viewPager;
    private String time;
    private ArrayList<String> imgPic;
    private int videoType;
    private List<View> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before setContentView, whose ButterKnife binding makes the two bound
        // views usable in initData.
        time = getIntent().getStringExtra(Constant.DISTANCE_TIME);
        imgPic = getIntent().getStringArrayListExtra(Constant.PIC_STR);
        videoType = getIntent().getIntExtra(Constant.VIDEO_TYPE, 1);
        setContentView(R.layout.activity_down_suc);
        setTitle(getString(R.string.MSG_VIDEO_DOWN));
        initData();
    }

    private void initData() {
        setViewList();
        // Type 0 shows the cloud-download message; any other value shows the plain download
        // message.
        tvTitlSuc.setText(getString(videoType == 0 ? R.string.MSG_VIDEO_DOWN_CLOUD_SUC : R.string.MSG_VIDEO_DOWN_SUC));
        MyPagerAdapter adapter = new MyPagerAdapter(list);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(this);
    }

    private void setViewList() {
        list.clear();
        // One page is inflated per path, in list order, so page positions match the path list.
        for (String path : imgPic) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_down_scu, null);
            TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
            ImageView ivPlay = (ImageView) view.findViewById(R.id.iv_play);
            ImageView ivImg = (ImageView) view.findViewById(R.id.iv_icon);
            // The duration comes back in milliseconds and is divided by 1000 with zero decimal
            // places, so 65000 ms becomes 65 seconds before DateUtil formats it.
            int duration = (int) Utils.getDuration(path); // milliseconds
            duration = DecimalUtil.divideOther(duration, 1000, 0);
            String durationStr = DateUtil.getTimeByCount(duration);
            tvTime.setText(durationStr);
            Glide.with(this).load(Utils.getVideoThumb(path)).placeholder(R.drawable.test_user_bg).into(ivImg);
            ivPlay.setOnClickListener(v -> {
                Utils.openSystemType(DownLoaingSucActivity.this, "video/*", path);
            });
            list.add(view);
        }

    }

    @OnClick(R.id.bt_delete_down)
    public void deletePic() {
        // Every listed file is deleted before the screen closes.
        for (String url : imgPic) {
            FileUilt.deleteFile(url);
        }
        finish();
    }

    @OnClick(R.id.bt_save_down)
    public void save() {

        finish();
        // Type 1 opens VideoDetailActivity with section 3, any other type with section 2.
        startActivity(new Intent(this, VideoDetailActivity.class).putExtra(Constant.SET_TITLE, videoType == 1 ? 3 : 2));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
