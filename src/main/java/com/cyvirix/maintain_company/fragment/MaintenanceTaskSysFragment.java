/*
 * Builds a tabbed pager for one system. initNew reads the system name, task id and user account
 * from the arguments. initView asks the details database for the types grouped under that system
 * and creates one MaintenanceTaskTypeFragment per type, passing on the type, task id and account.
 * The type strings also become the tab titles through names, which stays index-aligned with flist.
 * The pager adapter serves the prebuilt fragments from flist, and the TabLayout is linked to the
 * ViewPager so tabs and pages move together.
 */
package com.cyvirix.maintain_company.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.cyvirix.db.CFS_WB_Maintenance_DetailsManager;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class MaintenanceTaskSysFragment extends MyBaseFragment {
    @BindView(R.id.vp_maintenance_task)
    ViewPager vp_maintenance_task;
    @BindView(R.id.tab)
    TabLayout tab;
    /**
     * Child pages in tab order; the adapter reads this list directly, so its size is the page
     * count.
     */
    private List<Fragment> flist = new ArrayList<>();
    private String sys;
    /**
     * Tab titles, where names[i] is the type shown by flist.get(i).
     */
    private String[] names;
    private String task_id;
    private CFS_WB_Maintenance_DetailsManager db;
    private String userAccount;

    @Override
    protected int getlayoutId() {
        return R.layout.item_maintenance_task_sys;
    }

    @Override
    protected void initNew() {
        db = new CFS_WB_Maintenance_DetailsManager(getActivity());
        // getArguments() must return a Bundle here, and a missing key leaves the matching field
        // null.
        sys = getArguments().getString("sys");
        task_id = getArguments().getString("task_id");
        userAccount = getArguments().getString("userAccount");
    }

    @Override
    protected void initView() {

        // Each returned type becomes one tab; an empty list gives a pager with no pages and no
        // tabs.
        List<String> list = db.queryGroupByType(sys);
        names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i);
            MaintenanceTaskTypeFragment f = new MaintenanceTaskTypeFragment();
            Bundle b = new Bundle();

            b.putString("type", list.get(i));
            b.putString("task_id", task_id);
            b.putString("userAccount", userAccount);
            f.setArguments(b);
            flist.add(f);
        }


        // The child fragment manager is used because the pages are nested inside this fragment.
        TaskPagerAdapter adapter = new TaskPagerAdapter(getChildFragmentManager());
        vp_maintenance_task.setAdapter(adapter);
        tab.setupWithViewPager(vp_maintenance_task);
        // Tapping a tab moves the pager to the same index; unselect and reselect need no action.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp_maintenance_task.setCurrentItem(tab.getPosition());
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

    /**
     * Hands out fragments already built in initView rather than creating them in getItem, so flist
     * must be complete before the adapter is attached.
     */
    class TaskPagerAdapter extends FragmentPagerAdapter {
        public TaskPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return flist.get(i);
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
}
