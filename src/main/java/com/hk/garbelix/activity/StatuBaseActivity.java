/*
 * Concrete base that always shows the common title, and once the layout and empty hooks have run,
 * makes the status bar translucent and white.
 */
package com.hk.garbelix.activity;

import com.hk.garbelix.R;

public class StatuBaseActivity extends NotLoginBaseActivity{

    @Override
    public void setContentView(int layoutId) {
        super.setContentView(layoutId);
        setTranslucentStatus();
        setStatusBarColor(getResources().getColor(R.color.white));
    }

    @Override
    protected boolean useCommonTitle() {
        return true;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }


    @Override
    public void storagePermissionGuranted(boolean guranted) {

    }
}
