/*
 * Supplies the statistics layout to MyBaseFragment and has ButterKnife inject one list view and
 * four count text views into it. Its init hooks have no body, so nothing in this class fills those
 * views.
 */
package com.torvato.beijing.fragment;

import android.widget.ListView;
import android.widget.TextView;

import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;

public class Fragment_BeijingStatistics extends MyBaseFragment {


    @BindView(R.id.lv_statistics)
    ListView lv_statistics;

    @BindViews({R.id.true_fire_num,R.id.false_num,R.id.true_fault_num,R.id.onoff_num})
    List<TextView> tvlist;

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_beijing_statistics;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initNew() {

    }
}
