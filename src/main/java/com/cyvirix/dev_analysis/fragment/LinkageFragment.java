package com.cyvirix.dev_analysis.fragment;

import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

/**
 * Only supplies fragment_linkage as its layout; every init hook is empty.
 */
public class LinkageFragment extends MyBaseFragment {

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_linkage;
    }

    @Override
    protected void initNew() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }


}
