/*
 * Shows a three-tab pager of UnitAlarmDetailsFragment pages for one userautoid on one date, with
 * tabs for the alarm keys "tmp", "fire" and "false". The intent's alarm_type string picks the
 * opening page, and its shortname is used as the toolbar title. initNew fills flist, which
 * initView then uses to build the adapter and the custom tab views. initListener keeps the tabs,
 * pager and selected tab view in step, but unlike the title on the count screen, this title never
 * changes with the page.
 */
package com.cyvirix.FireCompany.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvirix.FireCompany.fragment.UnitAlarmDetailsFragment;
import com.cyvirix.main.adapter.FragmentPagerAdapter;
import com.util.base.ToolbarBaseActivity;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

public class UnitAlarmDetailsActivity extends ToolbarBaseActivity {

    private String[] modes={"\u5f53\u65e5\u672a\u5904\u7406","\u771f\u5b9e\u706b\u8b66","\u8bef\u62a5"};
    private List<Fragment> flist=new ArrayList<>();
    private List<View> vlist=new ArrayList<>();
    /**
     * index stays 0 unless alarm_type maps to a later page; alarm_count keeps 0 when the intent
     * lacks that extra.
     */
    private int index=0,alarm_count=0;
    private String date,userautoid,shortname;

    @BindView(R.id.toolbar)Toolbar toolbar;
    @BindView(R.id.tv_title)TextView tv_title;
    @BindView(R.id.tab)TabLayout tab;
    @BindView(R.id.vp)ViewPager vp;

    private UnitAlarmDetailsFragment f1,f2,f3;

    @Override
    protected int getActionBarColor() {
        return R.color.white;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unit_alarm_details;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initNew() {
        date=getIntent().getStringExtra("date");
        userautoid=getIntent().getStringExtra("userautoid");
        shortname=getIntent().getStringExtra("shortname");
        alarm_count=getIntent().getIntExtra("alarm_count",alarm_count);
        String type=getIntent().getStringExtra("alarm_type");
        // Maps the alarm key to a tab position that matches the fragment order below. "fire" gives
        // 1 and "false" gives 2. "tmp", any other string, or a missing extra all leave index at 0.
        if (type!=null){
            switch (type){
                case "tmp":
                    index=0;
                    break;
                case "fire":
                    index=1;
                    break;
                case "false":
                    index=2;
                    break;
                default:
                    index=0;
                    break;
            }
        }

        // Only the "tmp" page receives alarm_count; the "fire" and "false" pages are always
        // created with 0.
        f1=UnitAlarmDetailsFragment.newInstance(date,userautoid,"tmp",alarm_count);
        f2=UnitAlarmDetailsFragment.newInstance(date,userautoid,"fire",0);
        f3=UnitAlarmDetailsFragment.newInstance(date,userautoid,"false",0);
        flist.add(f1);
        flist.add(f2);
        flist.add(f3);
    }

    @Override
    protected void initView() {
        // The title shows the unit's short name and stays the same on every page.
        tv_title.setText(shortname);
        toolbar.setNavigationIcon(R.drawable.back_black);
        FragmentPagerAdapter adapter=new FragmentPagerAdapter(getSupportFragmentManager(),flist);
        adapter.setNames(modes);
        vp.setAdapter(adapter);
        tab.setupWithViewPager(vp);
        // Installs one custom tab view per page, labelled from modes, and keeps each view in vlist
        // for the page listener.
        for (int i=0;i<flist.size();i++){
            TabLayout.Tab tab1=tab.getTabAt(i);
            View v= LayoutInflater.from(this).inflate(R.layout.item_custom_tab,null);
            tab1.setCustomView(v);
            TextView tv=(TextView) v.findViewById(2131298508);
            tv.setText(modes[i]);
            vlist.add(v);
            if (i==0)v.setSelected(true);
        }
        // For example, alarm_type "false" sets index to 2, so the pager opens on f3.
        vp.setCurrentItem(index);
    }

    @Override
    protected void initListener() {
        // The back arrow closes the screen with a slide-right transition.
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab moves the pager to the same position.
                vp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the new page's custom tab view stays selected; every other one is cleared.
                vlist.get(position).setSelected(true);
                for (int i = 0; i < vlist.size(); i++) {
                    if (i!=position) {
                        vlist.get(i).setSelected(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
