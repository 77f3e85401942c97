/*
 * Supplies only the fragment_inspectrole layout; its init hooks are empty, so it loads no data and
 * sets no listeners.
 */
package com.torvato.patrol_new.equip_inspect.fragment;

import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

public class InspectRoleFragment extends MyBaseFragment{

    @Override
    protected void initNew() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_inspectrole;
    }

    @Override
    protected void initView() {

    }
}
