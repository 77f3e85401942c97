/*
 * Hosts two child pages for one unit, switched by tabs: UnitWorkingDataFragment under the first
 * tab name and KgNodeDataFragment under the second. initNew builds both children with the same
 * userautoid argument and puts them in flist in the same order as names. It then hands them to a
 * pager adapter on the child fragment manager and links the tab bar to the pager.
 */
package com.cyvirix.main.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.cyvirix.main.adapter.FragmentPagerAdapter;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

public class UnitEquipFragment extends MyBaseFragment {

    private List<Fragment> flist = new ArrayList<>();
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    private FragmentPagerAdapter adapter;
    private String userautoid;
    private String[] names = {"模拟量", "开关量"};
    private UnitWorkingDataFragment f1;
    private KgNodeDataFragment f2;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Tapping a tab moves the pager to the matching position; index 0 is f1 and index 1 is f2.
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
    protected void initNew() {
        userautoid = getArguments().getString("userautoid");
        f1 = new UnitWorkingDataFragment();
        Bundle b1 = new Bundle();
        b1.putString("userautoid", userautoid);
        f1.setArguments(b1);

        f2 = new KgNodeDataFragment();
        Bundle b2 = new Bundle();
        b2.putString("userautoid", userautoid);
        f2.setArguments(b2);

        flist.add(f1);
        flist.add(f2);

        // The child fragment manager ties the pages' lifecycle to this fragment. initNew touches
        // vp and tab, so the bound views must already be set when it runs.
        adapter = new FragmentPagerAdapter(getChildFragmentManager(), flist);
        adapter.setNames(names);
        vp.setAdapter(adapter);
        tab.setupWithViewPager(vp);

    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_unit_equip;
    }
}
