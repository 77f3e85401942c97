package com.cyvirix.dev_analysis.fragment;

import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

/**
 * Only supplies fragment_duty_data as its layout; every init hook is empty.
 */
public class DutyFragment extends MyBaseFragment {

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
        return R.layout.fragment_duty_data;
    }
}
