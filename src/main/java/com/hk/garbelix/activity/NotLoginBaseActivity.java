/*
 * Base activity that wraps every screen's layout in a shared frame with an optional title bar.
 * setContentView inflates the frame, inserts the subclass layout at full size into its content
 * area, sizes a status-bar spacer, and finds the back button and title. Only then does it call
 * initView and initData, so subclasses can rely on the frame in those hooks. It also offers
 * helpers to set the title and back button and to check and request storage write permission.
 */
package com.hk.garbelix.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.hk.garbelix.R;

public abstract class NotLoginBaseActivity extends RootActivity {

    private ImageView mBackView;
    private TextView mTitleView;
    public View mTitleLayout;
    RelativeLayout rootLayout;
    private View viewContent;
    public static int REQUEST_STORAGE = 1;


    /**
     * 使用这个方法替代setContentView()
     *
     * @param layoutId Activity Layout中的具体内容
     */
    @Override
    public void setContentView(int layoutId) {
        LayoutInflater layoutInflater = getLayoutInflater();
        rootLayout = (RelativeLayout) layoutInflater.inflate(R.layout.auto_baseview, null);
        mTitleLayout = rootLayout.findViewById(R.id.titleLayout_Abstract);
        viewContent = rootLayout.findViewById(R.id.view_content);
        // useCommonTitle is called here and again below, so a subclass should return the same
        // value both times.
        mTitleLayout.setVisibility(useCommonTitle() ? View.VISIBLE : View.GONE);

        LinearLayout layoutContent = (LinearLayout) rootLayout.findViewById(R.id.StandardView_Abstract);
        View contentLayout = layoutInflater.inflate(layoutId, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        params.setMargins(0, 0, 0, 0);
        layoutContent.addView(contentLayout, params);
        super.setContentView(rootLayout);

        // The spacer is as tall as the status bar when the common title is used and zero high
        // otherwise.
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                useCommonTitle() ? getStatusBarHeight() : 0);
        viewContent.setLayoutParams(p);
        // initItems must run before the hooks because setTitle and the back-button setters use the
        // views it finds.
        initItems();
        initView();
        initData();
    }

    private void initItems() {
        mBackView = (ImageView) rootLayout.findViewById(R.id.ico_back);
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleView = (TextView) rootLayout.findViewById(R.id.title);
    }

    protected abstract boolean useCommonTitle();

    /**
     * 初始化界面内所有控件
     */
    protected abstract void initView();

    /**
     * 初始化所有所有数据
     */
    protected abstract void initData();

    /**
     * Only valid after setContentView; before that mTitleView is null.
     */
    protected void setTitle(String titleName) {
        mTitleView.setText(titleName);
    }

    protected void setBackBtnOnClickListener(View.OnClickListener onClickListener) {
        mBackView.setOnClickListener(onClickListener);
    }

    protected void setBackBtnResourse(int resource) {
        mBackView.setImageResource(resource);
    }

    public boolean checkStoragePermission(){
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestStoragePermission(){
        // The result comes back to onRequestPermissionsResult tagged with REQUEST_STORAGE, a
        // mutable static that starts at 1.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only forwards to the superclass; storagePermissionGuranted is not called here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public abstract void storagePermissionGuranted(boolean guranted);
}
