/*
 * Opens one statistics screen in frame_details, chosen by the "clickstr" string extra. initNew
 * reads the extra and initData uses it to pick a fragment.
 */
package com.torvato.beidaihe.Statistics;

import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.torvato.beidaihe.HiddenStatistics.FDFormsFragment;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

public class StatisticsBaseActivity extends MyBaseActivity {
    private String clickstr;
    @BindView(R.id.frame_details)
    FrameLayout frame_details;
    private Fragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics_base;
    }

    @Override
    protected void initNew() {
        clickstr = getIntent().getStringExtra("clickstr");
    }

    @Override
    protected void initData() {
        // Each of the three labels maps to one fragment class.
        switch (clickstr) {
            case "静态信息":
                fragment = new StatisticsStaticInfoFragment();
                break;
            case "隐患级别":
                fragment = new FDFormsFragment();
                break;
            case "隐患详情":
                fragment = new FdInfoStatisticsFragment();
                break;
        }
        // The fragment is added, not swapped in, to the frame container.
        getSupportFragmentManager().beginTransaction().add(R.id.frame_details, fragment).commit();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }
}
