/*
 * Hosts three statistics pages in a NoSlipViewPager with a TabLayout. The pages are networking
 * statistics, NewStatisticsFragment's alarm statistics and monitor state, and the tab titles come
 * from names. Everything is built in initNew, and initData and initView do nothing.
 */
package com.cyvirix.main.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.cyvirix.main.adapter.FragmentPagerAdapter;
import com.cyvirix.statistics.fragment.MonitorStateFragment;
import com.cyvirix.statistics.fragment.NetWorkingStatisticsFragment;
import com.cyvirix.util.view.NoSlipViewPager;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

public class StatisticsModeFragment extends MyBaseFragment {

    TabLayout tab;
    NoSlipViewPager vp;

    private FragmentPagerAdapter adapter;
    private List<Fragment> flist = new ArrayList<>();
    private NewStatisticsFragment f1;
    private MonitorStateFragment f2;
    private NetWorkingStatisticsFragment f3;
    /**
     * Title i labels page i of flist, so this order must match the add order below: f3, f1, f2.
     */
    private String[] names = {"联网统计", "告警统计", "在线统计"};

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_statistics_mode;
    }

    @Override
    protected void initNew() {
        f1 = new NewStatisticsFragment();
        f2 = new MonitorStateFragment();
        f3 = new NetWorkingStatisticsFragment();
        flist.add(f3);
        flist.add(f1);
        flist.add(f2);
        adapter = new FragmentPagerAdapter(getChildFragmentManager(), flist);
        adapter.setNames(names);
        // Called before the adapter is attached; tabs, not swipes, are the way to switch pages
        // here.
        vp.setScanScroll(false);
        vp.setAdapter(adapter);
        tab.setupWithViewPager(vp);
        // Adds a listener on top of the one setupWithViewPager installs, and it also moves the
        // pager to the selected tab.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }
}
