/*
 * Hosts five StaticInfoItemFragment pages in a ViewPager under a TabLayout, one page per unit type
 * in modes. initNew builds each page with a unitType argument taken from modes at the same index
 * and stores the pages in flist. initView then attaches a pager adapter that serves those
 * instances and takes tab titles from modes, and links the tabs to the pager. Tapping the back
 * area finishes the host activity with a slide-out animation.
 */
package com.torvato.beidaihe.Statistics;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;

public class StatisticsStaticInfoFragment extends MyBaseFragment {
    @BindView(R.id.tab_static_info)
    TabLayout tab_static_info;
    @BindView(R.id.vp_static_info)
    ViewPager vp_static_info;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindViews({R.id.tv_title, 2131298503})
    List<TextView> titles;
    private StaticInfoItemFragment f1;
    private StaticInfoItemFragment f2;
    private StaticInfoItemFragment f3;
    private StaticInfoItemFragment f4;
    private StaticInfoItemFragment f5;
    private List<Fragment> flist = new ArrayList<>();
    /**
     * Order matters: index i is both page i's unitType argument and tab i's title.
     */
    private String[] modes = {"九小场所","民宿","宾馆","重点单位","一般单位"};

    @Override
    protected void initNew() {
        f1 = new StaticInfoItemFragment();
        Bundle b1 = new Bundle();
        b1.putString("unitType",modes[0]);
        f1.setArguments(b1);
        f2 = new StaticInfoItemFragment();
        Bundle b2 = new Bundle();
        b2.putString("unitType",modes[1]);
        f2.setArguments(b2);

        f3 = new StaticInfoItemFragment();
        Bundle b3 = new Bundle();
        b3.putString("unitType",modes[2]);
        f3.setArguments(b3);

        f4 = new StaticInfoItemFragment();
        Bundle b4 = new Bundle();
        b4.putString("unitType",modes[3]);
        f4.setArguments(b4);

        f5 = new StaticInfoItemFragment();
        Bundle b5 = new Bundle();
        b5.putString("unitType",modes[4]);
        f5.setArguments(b5);

        flist.add(f1);
        flist.add(f2);
        flist.add(f3);
        flist.add(f4);
        flist.add(f5);
    }



    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titles.get(0).setText("单位信息汇总统计");
        // The second title view is hidden, so only the heading text shows.
        titles.get(1).setVisibility(View.GONE);
        ll_back.setOnClickListener((btn) -> {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        });
        // Pages are nested inside this fragment, so the adapter uses the child fragment manager.
        vp_static_info.setAdapter(new StaticInfoPagerAdapter(getChildFragmentManager()));
        tab_static_info.setupWithViewPager(vp_static_info);
        vp_static_info.setCurrentItem(0);
        // Moves the pager to the tapped tab's position so tabs and pages stay in step.
        tab_static_info.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp_static_info.setCurrentItem(tab.getPosition());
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
    protected int getlayoutId() {
        return R.layout.fragment_statistics_static_info;
    }

    class StaticInfoPagerAdapter extends FragmentStatePagerAdapter{


        public StaticInfoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance from flist instead of creating a new one, so the page
            // count is the size of flist, five.
            return flist.get(position);
        }

        @Override
        public int getCount() {
            return flist.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return modes[position];
        }
    }
}
