/*
 * Shows a three-tab pager of UnitAlarmCountFragment pages, one for each of the alarm keys "tmp",
 * "fire" and "false". All three pages use the same date, location, street and alarm count, read
 * from the launching intent. initNew fills flist, and initView needs that list to build the
 * adapter, the custom tab views and the opening page chosen by the intent's index. initListener
 * keeps the tab strip, pager, selected tab view and title text in step.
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

import com.cyvirix.FireCompany.fragment.UnitAlarmCountFragment;
import com.cyvirix.main.adapter.FragmentPagerAdapter;
import com.util.base.ToolbarBaseActivity;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

public class UnitAlarmCountActivity extends ToolbarBaseActivity {

    /**
     * Position i in modes, flist and vlist refers to the same page, so these three must keep the
     * same length and order.
     */
    private String[] modes={"\u672a\u5904\u7406","\u771f\u5b9e\u706b\u8b66","\u8bef\u62a5"};
    private List<Fragment> flist=new ArrayList<>();
    private List<View> vlist=new ArrayList<>();
    /**
     * index chooses both the starting title and the starting page. alarm_count keeps 0 when the
     * intent lacks that extra.
     */
    private int index=0,alarm_count=0;
    private String date,location,street;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    private UnitAlarmCountFragment f1,f2,f3;

    @Override
    protected int getActionBarColor() {
        return R.color.white;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unit_alarm_count;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initNew() {
        date=getIntent().getStringExtra("date");
        location=getIntent().getStringExtra("location");
        street=getIntent().getStringExtra("street");
        index=getIntent().getIntExtra("index",0);
        alarm_count=getIntent().getIntExtra("alarm_count",alarm_count);

        // Every fragment gets the same filters and alarm_count; only the alarm key differs. The
        // order of these adds sets tab positions 0, 1 and 2.
        f1=UnitAlarmCountFragment.newInstance(date,location,street,"tmp",alarm_count);
        f2=UnitAlarmCountFragment.newInstance(date,location,street,"fire",alarm_count);
        f3=UnitAlarmCountFragment.newInstance(date,location,street,"false",alarm_count);
        flist.add(f1);
        flist.add(f2);
        flist.add(f3);
    }

    @Override
    protected void initView() {
        // An index outside 0 to 2 matches no case, so the title keeps the layout's own text.
        switch (index){
            case 0:
                tv_title.setText("\u672a\u5904\u7406\u706b\u8b66");
                break;
            case 1:
                tv_title.setText("\u771f\u5b9e\u706b\u8b66");
                break;
            case 2:
                tv_title.setText("\u8bef\u62a5\u706b\u8b66");
                break;
        }
        toolbar.setNavigationIcon(R.drawable.back_black);

        FragmentPagerAdapter adapter=new FragmentPagerAdapter(getSupportFragmentManager(),flist);
        adapter.setNames(modes);
        vp.setAdapter(adapter);
        tab.setupWithViewPager(vp);
        // Replaces each tab's default view with an inflated custom view whose label shows the mode
        // name at the same index. This needs setupWithViewPager to have already created one tab
        // per adapter page. Each view is kept in vlist so the page listener can toggle its
        // selected state.
        for (int i=0;i<flist.size();i++){
            TabLayout.Tab tab1=tab.getTabAt(i);
            View v= LayoutInflater.from(this).inflate(R.layout.item_custom_tab,null);
            tab1.setCustomView(v);
            TextView tv=(TextView) v.findViewById(2131298508);
            tv.setText(modes[i]);
            vlist.add(v);
            if (i==0)v.setSelected(true);
        }
        // Opens the page the intent asked for; for example, index 2 shows f3, the "false"
        // fragment.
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
                // Selects the new page's custom tab view and clears every other one, so after each
                // page change exactly one is selected. For example, position 1 selects vlist[1]
                // and clears 0 and 2.
                vlist.get(position).setSelected(true);
                for (int i = 0; i < vlist.size(); i++) {
                    if (i!=position) {
                        vlist.get(i).setSelected(false);
                    }
                }
                // The title follows the current page, using the same three texts as initView.
                switch (position){
                    case 0:
                        tv_title.setText("\u672a\u5904\u7406\u706b\u8b66");
                        break;
                    case 1:
                        tv_title.setText("\u771f\u5b9e\u706b\u8b66");
                        break;
                    case 2:
                        tv_title.setText("\u8bef\u62a5\u706b\u8b66");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
