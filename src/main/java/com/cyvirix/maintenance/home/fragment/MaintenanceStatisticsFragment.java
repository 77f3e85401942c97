/*
 * Shows the fragment_maintenance_statistics layout and nothing more; its creation, data and view
 * hooks are empty, so it loads no data.
 */
package com.cyvirix.maintenance.home.fragment;

import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

public class MaintenanceStatisticsFragment extends MyBaseFragment {
    @Override
    protected void initNew() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_maintenance_statistics;
    }

    @Override
    protected void initView() {

    }
}
