/*
 * Shows two FdInfoStatisticsItemFragment pages in a ViewPager linked to a TabLayout, under a title
 * bar with a back button. initNew builds both pages with their "type" argument and stores them in
 * flist. The adapter serves pages and tab titles by position from flist and names, so those two
 * stay index-aligned.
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

import butterknife.BindView;
import butterknife.BindViews;

import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

public class FdInfoStatisticsFragment extends MyBaseFragment {
    @BindView(R.id.tab_statistics)
    TabLayout tab_statistics;
    @BindView(R.id.vp_statistics)
    ViewPager vp_statistics;
    /*标题栏*/
    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    /**
     * Pre-built pages, in tab order; the adapter hands out these instances rather than creating
     * new ones.
     */
    private List<Fragment> flist = new ArrayList<>();
    private FdInfoStatisticsItemFragment f1, f2;
    @BindViews({R.id.tv_title1, R.id.tv_title2})
    List<TextView> titles;
    /**
     * Tab titles by page index; it must hold at least as many items as flist, because getPageTitle
     * indexes it for every page position.
     */
    private String[] names = {"九小场所", "社会单位"};

    @Override
    protected void initNew() {
        f1 = new FdInfoStatisticsItemFragment();
        Bundle b1 = new Bundle();
        b1.putString("type", "九小场所");
        f1.setArguments(b1);
        f2 = new FdInfoStatisticsItemFragment();
        Bundle b2 = new Bundle();
        // The second page's type value, "私营企业", differs from its tab title, "社会单位"; the item
        // fragment passes this type on as its query type.
        b2.putString("type", "私营企业");
        f2.setArguments(b2);
        flist.add(f1);
        flist.add(f2);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_fdinfo_statistics;
    }

    @Override
    protected void initView() {
        titles.get(0).setText("隐患详情统计");
        titles.get(1).setVisibility(View.GONE);
        // Back closes the host activity with a slide-right transition.
        ll_back.setOnClickListener(v -> {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        // Uses the child fragment manager because the pages are nested inside this fragment.
        vp_statistics.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()));
        vp_statistics.setCurrentItem(0);
        tab_statistics.setupWithViewPager(vp_statistics);
        tab_statistics.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager on the same index as the tapped tab.
                vp_statistics.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    class FragmentPagerAdapter extends FragmentStatePagerAdapter {

        public FragmentPagerAdapter(FragmentManager fm) {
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
