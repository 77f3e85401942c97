/*
 * Shows a titled screen with two tabs over a MyViewPager. Each tab hosts a FaultFragment, told
 * which kind it shows by a "type" argument. Pages switch through the tab listener, and tapping the
 * back text finishes the host activity with a slide animation.
 */
package com.torvato.summary;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.TextView;

import com.torvato.summary.item.FaultFragment;
import com.util.base.MyBaseFragment;
import com.util.customView.MyViewPager;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;

public class Fragement_summary extends MyBaseFragment implements View.OnClickListener {

    private List<Fragment> flist = new ArrayList<>();
    /**
     * These titles must match flist in order and count, because getPageTitle indexes this array by
     * the pager position, so position 1 returns the second title.
     */
    private String[] names = {"误报", "故障"};
    @BindView(R.id.vp_summary)
    MyViewPager vp;
    @BindView(R.id.tab_summary)
    TabLayout tab_summary;
    @BindViews({R.id.txt_back, R.id.txt_title})
    List<TextView> tvlist;
    FaultFragment f1, f2;
    @Override
    protected int getlayoutId() {
        return R.layout.fragment_summary;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initNew() {
    }

    @Override
    protected void initView() {
        // The order of the @BindViews ids fixes the indexes: 0 is the back text and 1 is the
        // title.
        tvlist.get(1).setText("统计汇总");
        tvlist.get(0).setOnClickListener(this);

        f1 = new FaultFragment();
        f2 = new FaultFragment();
        // Each fragment gets its own Bundle, because both use the same "type" key with different
        // values.
        Bundle bundle = new Bundle();
        bundle.putString("type", "误报");
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "故障");
        f1.setArguments(bundle);
        f2.setArguments(bundle1);
        // The order of these adds decides the tab order and must follow names, so f1 is the first
        // title and f2 the second.
        flist.add(f1);
        flist.add(f2);
        // Paging scroll is turned off here, so the tab listener below is what changes pages.
        vp.setScrollable(false);
        vp.setAdapter(new PagerAdapter(getChildFragmentManager()));
        tab_summary.setupWithViewPager(vp);
        tab_summary.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A selected tab moves the pager to the same index, so tab 1 shows f2.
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

    /**
     * This adapter returns the fragments built in initView and does not create new ones, so
     * getCount follows flist.size().
     */
    class PagerAdapter extends FragmentStatePagerAdapter {
        @Override
        public CharSequence getPageTitle(int position) {
            return names[position];
        }

        public PagerAdapter(FragmentManager fm) {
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_back:
                getActivity().finish();
                // The exit animation is set right after finish() so that it applies to this
                // activity's closing.
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
