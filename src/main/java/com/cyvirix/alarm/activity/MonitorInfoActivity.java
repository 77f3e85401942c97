/*
 * Shows one monitored device in a tabbed pager. The device arrives as a serializable intent extra,
 * and its info fragment is always added. An alarm fragment follows only when the device's state is
 * non-empty, and that same test decides whether the tab strip is visible. Tab titles come from one
 * of three label arrays chosen by monitor type. Results with request code 1 and RESULT_OK are
 * forwarded to the alarm fragment.
 */
package com.cyvirix.alarm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.cyvirix.alarm.entity.MonitorInfo;
import com.cyvirix.alarm.fragment.MonitorAlarmFragment;
import com.cyvirix.alarm.fragment.MonitorInfoFragment;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

public class MonitorInfoActivity extends MyBaseActivity {
    TabLayout tab;
    ViewPager vp;
    Toolbar toolbar;
    private MonitorInfo info;
    /**
     * Initial page from the intent, defaulting to 0.
     */
    private int index;
    private MonitorInfoFragment infoFragment;
    private MonitorAlarmFragment alarmFragment;
    private List<Fragment> flist = new ArrayList<>();
    /**
     * Title arrays per monitor type; getPageTitle never reads modes_node's middle entry.
     */
    private String[] modes_channel = new String[]{"设备信息", "通道信息", "告警信息"};
    private String[] modes_node = new String[]{"设备信息", "设备设置", "报警信息"};
    private String[] modes_menci = new String[]{"设备信息", "告警信息"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monitor_alarm_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initNew() {
        // info must be non-null, because its state and monitor type are read without checks.
        info = (MonitorInfo) getIntent().getSerializableExtra("info");
        index = getIntent().getIntExtra("index", 0);
        // Both fragments receive this same Bundle instance.
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        infoFragment = new MonitorInfoFragment();
        infoFragment.setArguments(bundle);
        flist.add(infoFragment);
        if (info.getState() != null && !"".equals(info.getState())) {
            switch (info.getMonitortype()) {
                case "28":
                case "27":
                case "37":
                case "38":
                    break;
            }
            // 告警页对所有设备类型都添加
            alarmFragment = new MonitorAlarmFragment();
            alarmFragment.setArguments(bundle);
            flist.add(alarmFragment);
        }
    }

    /**
     * Sets the adapter before setupWithViewPager, so the tabs are created from getCount and
     * getPageTitle.
     */
    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.return_icon);
        toolbar.setTitle("设备相关");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        FragmentPageAdapter adapter = new FragmentPageAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        tab.setupWithViewPager(vp);
        vp.setCurrentItem(index);
        // Same test as in initNew, so the tab strip shows exactly when the alarm page exists.
        if (info.getState() != null && !"".equals(info.getState())) {
            tab.setVisibility(View.VISIBLE);
        } else {
            tab.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        // Keeps the pager on the tapped tab's index.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards only request code 1 with RESULT_OK, and only when the alarm fragment was
        // created.
        if(requestCode == 1 && resultCode == RESULT_OK){
            if(alarmFragment!=null){
                alarmFragment.onActivityResult(requestCode,resultCode, data);
            }
        }
    }

    /**
     * Reads flist directly, so its count and pages are whatever initNew added, at most two.
     */
    class FragmentPageAdapter extends FragmentStatePagerAdapter {

        public FragmentPageAdapter(FragmentManager fm) {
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

        @Override
        public CharSequence getPageTitle(int position) {
            // monitortype must be non-null, because switching on a null String throws. Example:
            // type 27 with an alarm tab gives the tabs "设备信息" and "报警信息".
            switch (info.getMonitortype()) {
                case "27":
                case "28":
                    return modes_node[position == 0 ? 0 : 2];
                case "38":
                case "37":
                    // modes_menci has two entries, matching the two pages flist can hold.
                    return modes_menci[position];
                default:
                    return modes_channel[position];
            }
        }
    }
}
