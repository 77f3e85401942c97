/*
 * Gives the base class a layout id and nothing more: every setup hook is empty, so the screen
 * shows its inflated layout with no data or listeners.
 */
package com.cyvirix.dev_analysis.activity;

import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

public class DevStateInfoActivity extends MyBaseActivity {
    @Override
    protected void initNew() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_state_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }
}
