/*
 * Shows a tabbed screen of five fragments in a ViewPager, with a TabLayout kept in step with the
 * pager. initNew creates the fragments and fills flist. initView then wraps flist and the tab
 * names in a pager adapter and attaches it. initView depends on flist already being filled, so the
 * base class must call initNew before initView. initListener wires the back button and the link
 * from tab to page.
 */
package com.cyvirix.dev_analysis.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirix.dev_analysis.fragment.BigDataFragment;
import com.cyvirix.dev_analysis.fragment.DevStateFragment;
import com.cyvirix.dev_analysis.fragment.DutyFragment;
import com.cyvirix.dev_analysis.fragment.LinkageFragment;
import com.cyvirix.dev_analysis.fragment.MonitorStateFragment;
import com.cyvirix.main.adapter.FragmentPagerAdapter;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;

public class DevAnalysisActivity extends MyBaseActivity {

    @BindView(R.id.tab_dev)
    TabLayout tab_dev;
    @BindView(R.id.vp_dev)
    ViewPager vp_dev;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindViews({R.id.tv_title, R.id.tv_more})
    List<TextView> titles;


    private DevStateFragment devStateFragment;
    private BigDataFragment bigDataFragment;
    private MonitorStateFragment monitorStateFragment;
    private DutyFragment dutyFragment;
    private LinkageFragment linkageFragment;


    /**
     * Tab labels matched to flist by index, so this array must keep the same order and length as
     * the five fragments added in initNew.
     */
    private String[] names = {"系统运行状态", "消防大数据", "设备在线信息", "当日消防责任人值班信息", "联勤联动信息"};

    private List<Fragment> flist = new ArrayList<>();


    @Override
    protected void initNew() {
        devStateFragment = new DevStateFragment();
        bigDataFragment = new BigDataFragment();
        monitorStateFragment = new MonitorStateFragment();
        dutyFragment = new DutyFragment();
        linkageFragment = new LinkageFragment();

        // The order of these adds sets the page order, and so the tab order, in the pager.
        flist.add(devStateFragment);
        flist.add(bigDataFragment);
        flist.add(monitorStateFragment);
        flist.add(dutyFragment);
        flist.add(linkageFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_analysis;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // titles follows the binding order, so index 0 is tv_title and index 1 is tv_more.
        titles.get(0).setText("消防状态总览");
        titles.get(1).setVisibility(View.GONE);

        FragmentPagerAdapter fAda = new FragmentPagerAdapter(getSupportFragmentManager(), flist);
        fAda.setNames(names);
        vp_dev.setAdapter(fAda);

        // The tabs are built from the pager's adapter, so setAdapter must run before this call.
        tab_dev.setupWithViewPager(vp_dev);
        vp_dev.setCurrentItem(0);
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(view -> {
            finish();
            // The slide-out animation is set right after finish so it plays as this screen closes.
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

        // Moves the pager to the chosen tab's position; re-selecting or leaving a tab does nothing
        // here.
        tab_dev.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp_dev.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
