/*
 * Shows three statistics tabs, 日报, 月报 and 年报, in a tab bar over a ViewPager. Each tab is its own
 * Fragment_BeijingStatistics, told its report kind by a type argument. initView needs flist
 * already filled by initNew, and it needs the views that the binding class assigns. The tab titles
 * come from names, indexed by the same position as flist.
 */
package com.torvato.beijing.detail;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvato.beijing.fragment.Fragment_BeijingStatistics;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

public class BeijingStatisticsActivity extends MyBaseActivity{
    TabLayout tab_statistics;
    ViewPager vp_statistics;
    LinearLayout ll_back;
    List<TextView> titles;
    /**
     * Created once in initNew and reused by the pager adapter for the whole life of the activity.
     */
    private Fragment_BeijingStatistics f1, f2, f3;
    /**
     * Must line up with flist by index and have at least as many entries, since getPageTitle reads
     * names[position].
     */
    private String names[] = {"日报", "月报", "年报"};
    private List<Fragment> flist = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beijing_statistics;
    }

    @Override
    protected void initNew() {
        f1 = new Fragment_BeijingStatistics();
        Bundle arguments_1 = new Bundle();
        // Each fragment gets its own Bundle; the type strings "1", "3" and "4" pair with the tab
        // names in that same order.
        arguments_1.putString("type", "1");
        f1.setArguments(arguments_1);

        f2 = new Fragment_BeijingStatistics();
        Bundle arguments_2 = new Bundle();
        arguments_2.putString("type", "3");
        f2.setArguments(arguments_2);

        f3 = new Fragment_BeijingStatistics();
        Bundle arguments_3 = new Bundle();
        arguments_3.putString("type", "4");
        f3.setArguments(arguments_3);

        flist.add(f1);
        flist.add(f2);
        flist.add(f3);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Index 0 is the header title; index 1 is the second header view, hidden on this screen.
        titles.get(0).setText("统计报表");
        titles.get(1).setVisibility(View.GONE);
        vp_statistics.setCurrentItem(0);
        StatisticsPagerAdapter statisticsPagerAdapter = new StatisticsPagerAdapter(getSupportFragmentManager());
        vp_statistics.setAdapter(statisticsPagerAdapter);
        // Builds one tab per page, with tab text taken from getPageTitle.
        tab_statistics.setupWithViewPager(vp_statistics);
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(view -> {
            finish();
            // Runs after finish so the closing activity slides out to the right.
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        vp_statistics.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                vp_statistics.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * FragmentStatePagerAdapter may drop and later restore fragments that are off-screen; getItem
     * returns the same instances from flist instead of creating new ones.
     */
    class StatisticsPagerAdapter extends FragmentStatePagerAdapter {

        public StatisticsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return names[position];
        }

        @Override
        public Fragment getItem(int position) {
            return flist.get(position);
        }

        @Override
        public int getCount() {
            return flist.size();
        }
    }
}
