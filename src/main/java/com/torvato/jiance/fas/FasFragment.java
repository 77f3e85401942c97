/*
 * Hosts two alarm lists in a tabbed pager: the current-day FasAlarmFragment at position 0 and the
 * history FasHisAlarmFragment at position 1. The screen header's back view closes the activity.
 * initView builds both fragments into flist and sets up the header, and initData attaches the
 * pager adapter. That adapter reads flist for its count and items, so flist must be filled before
 * the pager queries it.
 */
package com.torvato.jiance.fas;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

public class FasFragment extends MyBaseFragment {

    TabLayout tab_fas;
    ViewPager vp_fas;
    List<TextView> titles;

    /**
     * Tab titles by pager position. The array stays the same length as flist because getPageTitle
     * indexes it with the same positions.
     */
    private String[] names={"当日数据","历史数据"};
    private List<Fragment> flist=new ArrayList<>();
    private FasAlarmFragment f1;
    private FasHisAlarmFragment f2;


    @Override
    protected void initNew() {

    }

    @Override
    protected void initData() {
        vp_fas.setAdapter(new FasPagerAdapter(getChildFragmentManager()));
        vp_fas.setCurrentItem(0);
        tab_fas.setupWithViewPager(vp_fas);
        // Index 0 of titles is the back view, following the order the binding builds the list in.
        titles.get(0).setOnClickListener((v) -> {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        });
        tab_fas.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp_fas.setCurrentItem(tab.getPosition());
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
    protected void initView() {
        // Header setup: index 0 shows the back arrow, index 1 gets the screen title and index 2 is
        // hidden.
        titles.get(0).setBackgroundResource(R.drawable.back_arrow);
        titles.get(1).setText("小微场所报警");
        titles.get(2).setVisibility(View.GONE);
        f1=new FasAlarmFragment();
        f2=new FasHisAlarmFragment();
        flist.add(f1);
        flist.add(f2);
    }

    private class FasPagerAdapter extends FragmentStatePagerAdapter {

        FasPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same prebuilt fragment instances each time rather than creating one per
            // request.
            return flist.get(position);
        }

        @Override
        public int getCount() {
            return flist.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return names[position];
        }
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_fas;
    }
}
