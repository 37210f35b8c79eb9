package com.hk.garbelix.activity.setting;

import android.os.Bundle;
import android.view.View;

/**
 * Base of setting screens that name their layout in layoutRes() and set it up in initView(). It
 * keeps the title bar of com.hk.garbelix.activity.BaseActivity.
 */
public abstract class BaseActivity extends com.hk.garbelix.activity.BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes());
        initView();
    }

    protected abstract int layoutRes();

    protected abstract void initView();

    public void initTilte(String title) {
        setTitle(title);
    }

    public void initRightText(String text, View.OnClickListener listener) {
        mRightView.setVisibility(View.VISIBLE);
        mRightView.setText(text);
        mRightView.setOnClickListener(listener);
    }
}
