/*
 * Shows two pages, a fire-equipment list and a task list, in a swipeable pager linked to a tab
 * strip, under a header with a back button. initNew builds both page fragments into flist and
 * creates the adapter, and initView then attaches that adapter, so initNew has to run before
 * initView. The adapter serves pages and tab titles by the same position, so flist and tabs must
 * stay in step.
 */
package com.torvato.show.rfid;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

public class EquipStatusFragment extends MyBaseFragment {
    TabLayout tab_equip;
    ViewPager vp_equip;
    LinearLayout ll_back;
    /**
     * Bound by EquipStatusFragment_ViewBinding in the order title text, then second header text,
     * and initView relies on that order.
     */
    List<TextView> titles;

    private EquipPageAdapter adapter;
    private FireEquipFragment f1;
    private MessionFragment f2;
    private Cfs119Class app;

    private List<Fragment> flist = new ArrayList<>();
    /**
     * Tab titles are indexed by page position, and getPageTitle reads tabs[position], so this
     * array needs at least as many entries as flist.
     */
    private String[] tabs = new String[] { "消防设施","维保任务单"};

    @Override
    protected void initNew() {
        f1 = new FireEquipFragment();
        f2 = new MessionFragment();

        flist.add(f1);
        flist.add(f2);

        // The child fragment manager is used because the pages are nested inside this fragment.
        adapter = new EquipPageAdapter(getChildFragmentManager());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titles.get(0).setText("消防设施");
        titles.get(1).setVisibility(View.GONE);

        vp_equip.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's getPageTitle, so it must follow
        // setAdapter.
        tab_equip.setupWithViewPager(vp_equip);
        vp_equip.setCurrentItem(0);
        ll_back.setOnClickListener(v -> {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        });

        tab_equip.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp_equip.setCurrentItem(tab.getPosition());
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
        return R.layout.fragment_equipstatus;
    }

    private class EquipPageAdapter extends FragmentStatePagerAdapter {

        EquipPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initNew rather than creating a new fragment on each
            // call.
            return flist.get(position);
        }

        @Override
        public int getCount() {
            return flist.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }
    }
}
