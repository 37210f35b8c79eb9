/*
 * Finds the most recently modified file in the photo or video folder, shows its name and a
 * preview, and offers open and share buttons that hand its path and MIME type to Utils. When the
 * folder has no files, an empty message is shown and both buttons are hidden. newestFile does the
 * search.
 */
package com.hk.garbelix.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.Utils;

import java.io.File;

/**
 * The newest saved capture: a snapshot for "SET_TITLE" 1 (Constant.PHOTODETAIL.LOCAL_CAPTURE),
 * otherwise a video. It can be opened in the system viewer and shared.
 */
public class VideoDetailActivity extends BaseActivity {
    /**
     * Set only when a file was found; the click lambdas read them.
     */
    private String path;
    private String mime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value other than LOCAL_CAPTURE, including a missing extra, selects the video folder.
        boolean photo = getIntent().getIntExtra(Constant.SET_TITLE, 0) == Constant.PHOTODETAIL.LOCAL_CAPTURE;
        setContentView(R.layout.activity_video_detail);
        setTitle(getString(photo ? R.string.VIDEO_DETAIL_PHOTO : R.string.VIDEO_DETAIL_VIDEO));
        mime = photo ? "image/*" : "video/*";
        File newest = newestFile(photo ? PathGetter.getHiseexGouPhotos(this) : PathGetter.getHiseexVideo(this));
        TextView tvName = findViewById(R.id.tv_detail_name);
        View open = findViewById(R.id.tv_detail_open);
        View share = findViewById(R.id.tv_detail_share);
        if (newest == null) {
            tvName.setText(R.string.VIDEO_DETAIL_EMPTY);
            open.setVisibility(View.GONE);
            share.setVisibility(View.GONE);
            return;
        }
        path = newest.getAbsolutePath();
        tvName.setText(newest.getName());
        ImageView ivDetail = findViewById(R.id.iv_detail);
        if (photo) {
            Glide.with(this).load(path).into(ivDetail);
        } else {
            // Videos show a frame from Utils.getVideoThumb instead of being loaded with Glide.
            ivDetail.setImageBitmap(Utils.getVideoThumb(path));
        }
        open.setOnClickListener(v -> Utils.openSystemType(this, mime, path));
        share.setOnClickListener(v -> Utils.share(this, path, mime));
    }

    /**
     * Returns null when the folder is missing, unreadable or holds no regular files; subfolders
     * are skipped. With equal times the first file listed wins, because only a strictly later time
     * replaces it: times 5, 9, 9 keep the first 9.
     */
    static File newestFile(String dir) {
        File newest = null;
        File[] files = new File(dir).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && (newest == null || file.lastModified() > newest.lastModified())) {
                    newest = file;
                }
            }
        }
        return newest;
    }
}
