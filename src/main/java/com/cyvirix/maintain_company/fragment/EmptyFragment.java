/*
 * Shows the same layout as the task-type list but fills nothing in, because all three setup hooks
 * are empty.
 */
package com.cyvirix.maintain_company.fragment;

import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

public class EmptyFragment extends MyBaseFragment {


    @Override
    protected int getlayoutId() {
        return R.layout.fragment_maintenance_task_type;
    }

    @Override
    protected void initNew() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
