/*
 * Hosts two heat-map pages in a tabbed pager. Two ThermodynamicItemFragment instances are built
 * with different "type" arguments, kept in flist, and served by an inner state pager adapter that
 * takes its tab titles from names. Selecting a tab moves the pager, and the back control finishes
 * the host activity.
 */
package com.torvato.beidaihe.ThermodynamicChart;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.util.base.MyBaseFragment;
import com.cyvirix.util.view.NoSlipViewPager;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

public class ThermodynamicFragment extends MyBaseFragment {

    /**
     * Tab titles, indexed by pager position. This array needs at least as many entries as flist,
     * since getPageTitle indexes it directly.
     */
    private String[] names = {"隐患热力图","电气热力图"};

    private List<Fragment> flist = new ArrayList<>();

    private ThermodynamicItemFragment f1;

    private ThermodynamicItemFragment f2;

    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    @BindView(R.id.tab)
    TabLayout tab;

    @BindView(R.id.vp)
    NoSlipViewPager vp;

    @BindViews({R.id.title1, R.id.title2})
    List<TextView> titles;

    @Override
    protected void initNew() {
        // Each page gets its own Bundle, and the item fragment reads the "type" string back in its
        // initNew.
        f1 = new ThermodynamicItemFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type","隐患");
        f1.setArguments(bundle1);
        f2 = new ThermodynamicItemFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type","电气");
        f2.setArguments(bundle2);

        // List order is page order: f1 is position 0 and f2 is position 1, matching the order of
        // names.
        flist.add(f1);
        flist.add(f2);
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_thermodynamic;
    }

    @Override
    protected void initView() {
        // titles holds title1 then title2, so index 0 gets the heading text and the second title
        // is hidden.
        titles.get(0).setText("热力图");
        titles.get(1).setVisibility(View.GONE);
        // The adapter reads flist, so flist must already hold both fragments when the pager asks
        // for pages.
        vp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()));
        vp.setCurrentItem(0);
        vp.setScanScroll(false);
        tab.setupWithViewPager(vp);
        tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
        ll_back.setOnClickListener(v -> {
            // overridePendingTransition is called right after finish so the exit uses the
            // push-right animations.
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        });
    }
    @Override
    protected void initData() {

    }


    class FragmentPagerAdapter extends FragmentStatePagerAdapter {
        @Override
        public CharSequence getPageTitle(int position) {
            return names[position];
        }

        public FragmentPagerAdapter(FragmentManager fm) {
            super(fm);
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
