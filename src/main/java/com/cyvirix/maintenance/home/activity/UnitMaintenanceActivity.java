/*
 * Hosts three fragment pages, a unit maintenance page, a project page and a task record page, in a
 * pager that is driven only by a bottom navigation bar. Page indices and menu positions are kept
 * in step in both directions. A tapped item selects its page, and a page change moves the checked
 * mark. Unlike PersonMaintenanceActivity, it runs no update check and keeps the default back
 * behaviour.
 */
package com.cyvirix.maintenance.home.activity;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import com.torvato.login.presenter.UpdateSoftwarePresenter;
import com.cyvirix.main.adapter.FragmentPagerAdapter;
import com.cyvirix.maintenance.home.fragment.UnitMaintenanceFragment;
import com.cyvirix.maintenance.project.fragment.ProjectFragment;
import com.cyvirix.maintenance.record.fragment.TaskRecordFragment;
import com.cyvirix.util.view.BottomNavigationViewHelper;
import com.cyvirix.util.view.NoSlipViewPager;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;
import com.quavazo.struct.updateSoftwareClass;

import java.util.ArrayList;
import java.util.List;

public class UnitMaintenanceActivity extends MyBaseActivity {
    NoSlipViewPager vp;
    BottomNavigationView bottom;

    private FragmentPagerAdapter adapter;

    private List<Fragment> flist = new ArrayList<>();

    private UnitMaintenanceFragment f1;
    private ProjectFragment f2;
    private TaskRecordFragment f3;
    private MenuItem menuItem;

    private UpdateSoftwarePresenter presenter;
    private List<updateSoftwareClass> Luscs = new ArrayList<>();
    private String version;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unit_maintenance;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initNew() {

    }

    @Override
    protected void initView() {
        f1 = new UnitMaintenanceFragment();
        f2 = new ProjectFragment();
        f3 = new TaskRecordFragment();
        // The order of this list fixes the page indices 0 to 2, which item_1 to item_3 and the
        // menu positions in onPageSelected depend on.
        flist.add(f1);
        flist.add(f2);
        flist.add(f3);

        adapter = new FragmentPagerAdapter(getSupportFragmentManager(), flist);
        vp.setAdapter(adapter);
        BottomNavigationViewHelper.disableShiftMode(bottom);
    }

    @Override
    protected void initListener() {
        vp.setScanScroll(false);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // The previously checked item is unchecked first, with item 0 taken as checked
                // before any change. For example, going to page 2 from the start unchecks item 0
                // and checks item 2.
                if (menuItem != null) {
                    menuItem.setChecked(false);
                } else {
                    bottom.getMenu().getItem(0).setChecked(false);
                }
                menuItem = bottom.getMenu().getItem(position);
                menuItem.setChecked(true);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        bottom.setOnNavigationItemSelectedListener(item -> {
            menuItem = item;
            switch (menuItem.getItemId()) {
                case R.id.item_1:
                    vp.setCurrentItem(0);
                    break;
                case R.id.item_2:
                    vp.setCurrentItem(1);
                    break;
                case R.id.item_3:
                    vp.setCurrentItem(2);
                    break;
            }
            // Returning false leaves the checked state to onPageSelected rather than letting the
            // navigation view check the tapped item itself.
            return false;
        });
    }
}
