/*
 * Hosts the hidden-danger report screen as six tabs over a ViewPager: three statistics pages and
 * three detail pages, each pair set up for village, police station or unit category. initNew
 * builds the fragments and their argument bundles. initView wires up the title bar, the pager
 * adapter and the tab strip. The adapter serves the prebuilt fragments by index and takes its
 * titles from modes. The view fields are filled in by the generated binding class.
 */
package com.torvato.beidaihe.HiddenStatistics;

import android.os.Bundle;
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

/**
 * 隐患报表(隐患统计+隐患详情) 最外层框架
 * */

public class FDFormsFragment extends MyBaseFragment {
    TabLayout tab_form;
    ViewPager vp_form;
    /**
     * Holds three title-bar views in binding order: the back button, the heading and a right-hand
     * label.
     */
    List<TextView> titles;
    //对应的模块信息
    private String[] modes={"隐患数量(村)","隐患数量(派出所)","隐患数量(类别)","隐患详情(村)","隐患详情(派出所)","隐患详情(类别)"};
    private HiddenStatisticsFragment hiddenVillageFragment;//参数：村落
    private HiddenStatisticsFragment hiddenStationFragment;//参数：派出所
    private HiddenStatisticsFragment hiddenCategoryFragment;//参数：单位类别
    private FdDetailsStatisticsFragment detailsVillageFragment;//参数：村落
    private FdDetailsStatisticsFragment detailsStationFragment;//参数：派出所
    private FdDetailsStatisticsFragment detailsCategoryFragment;//参数：单位类别
    /**
     * Pages in tab order; its size sets the tab count, so modes needs at least as many entries.
     */
    private List<Fragment> flist=new ArrayList<>();

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_fdforms;
    }

    @Override
    protected void initNew() {
        //创建参数
        Bundle bundleByVillage=new Bundle();
        // Each page receives only this "type" string as its argument.
        bundleByVillage.putString("type","村落");
        Bundle bundleByStation=new Bundle();
        bundleByStation.putString("type","派出所");
        Bundle bundleByCategory=new Bundle();
        bundleByCategory.putString("type","单位类别");

        //创建fragment
        hiddenVillageFragment=new HiddenStatisticsFragment();
        hiddenVillageFragment.setArguments(bundleByVillage);
        hiddenStationFragment=new HiddenStatisticsFragment();
        hiddenStationFragment.setArguments(bundleByStation);
        hiddenCategoryFragment=new HiddenStatisticsFragment();
        hiddenCategoryFragment.setArguments(bundleByCategory);
        detailsVillageFragment=new FdDetailsStatisticsFragment();
        // The same Bundle instance is passed to both the statistics page and the details page of a
        // grouping, so both read the same type value.
        detailsVillageFragment.setArguments(bundleByVillage);
        detailsStationFragment=new FdDetailsStatisticsFragment();
        detailsStationFragment.setArguments(bundleByStation);
        detailsCategoryFragment=new FdDetailsStatisticsFragment();
        detailsCategoryFragment.setArguments(bundleByCategory);

        //添加fragment
        flist.add(hiddenVillageFragment);
        flist.add(hiddenStationFragment);
        flist.add(hiddenCategoryFragment);
        flist.add(detailsVillageFragment);
        flist.add(detailsStationFragment);
        flist.add(detailsCategoryFragment);

    }

    @Override
    protected void initView() {
        // Indexes 0, 1 and 2 are the back arrow, the heading and the filter label, in the order
        // the binding lists them.
        titles.get(0).setBackgroundResource(R.drawable.back_arrow);
        titles.get(1).setText("隐患报表");
        titles.get(2).setBackground(null);
        titles.get(2).setText("筛选");
        titles.get(2).setTextColor(getResources().getColor(R.color.white));
        titles.get(2).setTextSize(16);
        // The filter label is styled but then hidden, so it takes up no space in the bar.
        titles.get(2).setVisibility(View.GONE);

        titles.get(0).setOnClickListener(v->{
            getActivity().finish();
            // The slide animation is set right after finish, so it applies to this activity's
            // exit.
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

        // The child fragment manager is used because the pages are nested inside this fragment.
        vp_form.setAdapter(new FdStatisticsPageAdapter(getChildFragmentManager()));
        vp_form.setCurrentItem(0);
        // setupWithViewPager creates one tab per page and takes each tab label from getPageTitle.
        tab_form.setupWithViewPager(vp_form);
        tab_form.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager to the same index.
                vp_form.setCurrentItem(tab.getPosition());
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
    class FdStatisticsPageAdapter extends FragmentStatePagerAdapter{

        public FdStatisticsPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position runs from 0 to 5 here; for example, 0 gives "隐患数量(村)".
            return  modes[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance instead of creating a new one, so each position maps
            // to the same fragment object every time.
            return  flist.get(position);
        }

        @Override
        public int getCount() {
            return flist.size();
        }
    }
}
