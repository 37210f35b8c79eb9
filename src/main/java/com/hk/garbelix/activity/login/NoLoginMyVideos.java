/*
 * Lists the files saved in two app folders, videos first and then snapshots, and opens a tapped
 * file with a system viewer chosen by its MIME type. onCreate gathers the files through addFiles
 * and builds a list of their names in the same order. Because the two lists share that order, a
 * row position in the list view can index the file directly.
 */
package com.hk.garbelix.activity.login;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The videos and snapshots saved on the phone, usable without logging in; a row opens the file.
 */
public class NoLoginMyVideos extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_list);
        setTitle(getString(R.string.MY_VIDEOS_TITLE));
        // files and names are filled in the same order, so row n of the list view is files.get(n);
        // the empty view shows when neither folder yields a file.
        List<File> files = new ArrayList<>();
        addFiles(files, PathGetter.getHiseexVideo(this));
        addFiles(files, PathGetter.getHiseexGouPhotos(this));
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        ListView listView = findViewById(R.id.lv_content);
        listView.setEmptyView(findViewById(R.id.tv_empty));
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            String path = files.get(position).getAbsolutePath();
            Utils.openSystemType(this, path.endsWith(".mp4") ? "video/*" : "image/*", path);
        });
    }

    private void addFiles(List<File> files, String dir) {
        // listFiles returns null when the folder is missing or cannot be read, which leaves files
        // unchanged; subfolders are skipped because only regular files are added.
        File[] list = new File(dir).listFiles();
        if (list != null) {
            for (File file : list) {
                if (file.isFile()) {
                    files.add(file);
                }
            }
        }
    }
}
