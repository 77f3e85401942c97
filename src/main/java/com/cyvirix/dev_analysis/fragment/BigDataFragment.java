/*
 * Fragment that only inflates fragment_big_data; its three setup hooks are empty, so it loads no
 * data and binds no views.
 */
package com.cyvirix.dev_analysis.fragment;

import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

public class BigDataFragment extends MyBaseFragment {

    @Override
    protected void initNew() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_big_data;
    }
}
