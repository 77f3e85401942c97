/*
 * Shows location alarm details on three pages (day, month, year), each a LocationAlarmInfoFragment
 * built with the level and alarm_type from the launching Intent plus its own date_type. initNew
 * builds the fragments into flist. initData puts them in the pager adapter with the tab labels
 * from names and links the TabLayout. initView builds a drop-down PopupWindow with five filter
 * choices. Picking a choice stores it in alarm_type, posts it as a Message to every fragment's
 * handler, updates the title and closes the window, and the arrow in the title bar opens and
 * closes that same window.
 */
package com.cyvirix.main.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirix.main.adapter.FragmentPagerAdapter;
import com.cyvirix.main.fragment.LocationAlarmInfoFragment;
import com.cyvirix.util.view.NoSlipViewPager;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class LocationAlarmInfoActivity extends MyBaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;  //标题
    @BindView(R.id.vp)
    NoSlipViewPager vp;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.iv_back)
    ImageView iv_back;  //返回
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow; //下拉箭头
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;    //toolbar

    /**
     * Tab labels for day, month and year, kept in the same order as the fragments added to flist.
     */
    private String [] names = {"日","月","年"};
    private FragmentPagerAdapter adapter;
    private PopupWindow window;

    private LocationAlarmInfoFragment dayFragment;
    private LocationAlarmInfoFragment weekFragment;
    private LocationAlarmInfoFragment monthFragment;
    private LocationAlarmInfoFragment yearFragment;

    /**
     * Pages in display order; every popup handler casts each entry to LocationAlarmInfoFragment,
     * so only that type may be added here.
     */
    private List<Fragment> flist = new ArrayList<>();
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;
    /**
     * Current filter, where the empty string stands for no filter and brings up the
     * all-information title.
     */
    private String level = "";
    private String  alarm_type = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_alarm_info;
    }

    @Override
    protected void initNew() {
        // getStringExtra returns null when the extra is absent, and initView calls equals on
        // alarm_type, so the launching Intent has to carry it.
        level = getIntent().getStringExtra("level");
        alarm_type = getIntent().getStringExtra("alarm_type");
        // Each page gets its own Bundle with the same level and alarm_type and its own date_type,
        // so the pages differ only by period.
        Bundle bundle1 = new Bundle();
        bundle1.putString("level",level);
        bundle1.putString("alarm_type",alarm_type);
        bundle1.putString("date_type", "日");
        Bundle bundle2 = new Bundle();
        bundle2.putString("level",level);
        bundle2.putString("alarm_type",alarm_type);
        bundle2.putString("date_type", "周");
        Bundle bundle3 = new Bundle();
        bundle3.putString("level",level);
        bundle3.putString("alarm_type",alarm_type);
        bundle3.putString("date_type", "月");
        Bundle bundle4 = new Bundle();
        bundle4.putString("level",level);
        bundle4.putString("alarm_type",alarm_type);
        bundle4.putString("date_type", "年");
        dayFragment = new LocationAlarmInfoFragment();
        monthFragment = new LocationAlarmInfoFragment();
        yearFragment = new LocationAlarmInfoFragment();
        dayFragment.setArguments(bundle1);
        monthFragment.setArguments(bundle3);
        yearFragment.setArguments(bundle4);
        // The order of these adds sets the page order, which has to stay in step with the labels
        // in names.
        flist.add(dayFragment);
        flist.add(monthFragment);
        flist.add(yearFragment);
    }

    @Override
    protected void initData() {
        adapter = new FragmentPagerAdapter(getSupportFragmentManager(),flist);
        adapter.setNames(names);
        vp.setAdapter(adapter);
        vp.setScanScroll(false);
        // setupWithViewPager builds the tabs from the adapter's page titles, so tabs and pages
        // stay one to one.
        tab.setupWithViewPager(vp);
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab switches the page explicitly; reselecting or unselecting a tab
                // does nothing.
                vp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // window is only created in initView, so this toggle needs initView to have run first;
        // rotation takes absolute angles, so 180 flips the arrow while the list is open and 360
        // turns it on to upright again on close.
        iv_arrow.setOnClickListener(view -> {
            if (window.isShowing()) {
                window.dismiss();
                iv_arrow.animate().rotation(360);
            } else {
                // Drops the filter list directly below the title bar.
                window.showAsDropDown(rl_title);
                iv_arrow.animate().rotation(180);
            }
        });
    }

    @Override
    protected void initView() {
        // The popup layout is inflated without a parent, and its five text rows are the filter
        // choices.
        View view = LayoutInflater.from(this).inflate(R.layout.window_location_alarm, null);
        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv3 = view.findViewById(R.id.tv3);
        tv4 = view.findViewById(R.id.tv4);
        tv5 = view.findViewById(R.id.tv5);
        // The window spans the full width and is only as tall as its content.
        window = new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty alarm_type means no filter, so the generic all-information title is shown
        // instead of a type name.
        if (alarm_type.equals("")){
            tv_title.setText("所有信息");
        }else {
            tv_title.setText(alarm_type);
        }
        // No-filter choice: clears alarm_type and sends the empty string to every page through its
        // handler.
        tv1.setOnClickListener(view1 -> {
            alarm_type = "";
            for (Fragment f : flist){
                LocationAlarmInfoFragment fragment = (LocationAlarmInfoFragment) f;
                // A fresh Message is needed for each fragment because a Message can be queued only
                // once; what stays 0, so the receiver finds the type only in obj.
                Message msg = new Message();
                msg.obj = alarm_type;
                fragment.handler.sendMessage(msg);
            }
            tv_title.setText("所有信息");
            iv_arrow.animate().rotation(360);
            window.dismiss();
        });
        // This and the remaining rows repeat the same steps with a fixed alarm type string, and
        // that string also becomes the title.
        tv2.setOnClickListener(view1 -> {
            alarm_type = "真实火警";
            for (Fragment f : flist){
                LocationAlarmInfoFragment fragment = (LocationAlarmInfoFragment) f;
                Message msg = new Message();
                msg.obj = alarm_type;
                fragment.handler.sendMessage(msg);
            }
            tv_title.setText(alarm_type);
            iv_arrow.animate().rotation(360);

            window.dismiss();
        });
        tv3.setOnClickListener(view1 -> {
            alarm_type = "未处理火警";
            for (Fragment f : flist){
                LocationAlarmInfoFragment fragment = (LocationAlarmInfoFragment) f;
                Message msg = new Message();
                msg.obj = alarm_type;
                fragment.handler.sendMessage(msg);
            }
            tv_title.setText(alarm_type);
            iv_arrow.animate().rotation(360);

            window.dismiss();
        });
        tv4.setOnClickListener(view1 -> {
            alarm_type = "误报";
            for (Fragment f : flist){
                LocationAlarmInfoFragment fragment = (LocationAlarmInfoFragment) f;
                Message msg = new Message();
                msg.obj = alarm_type;
                fragment.handler.sendMessage(msg);
            }
            tv_title.setText(alarm_type);
            iv_arrow.animate().rotation(360);

            window.dismiss();
        });
        tv5.setOnClickListener(view1 -> {
            alarm_type = "故障";
            for (Fragment f : flist){
                LocationAlarmInfoFragment fragment = (LocationAlarmInfoFragment) f;
                Message msg = new Message();
                msg.obj = alarm_type;
                fragment.handler.sendMessage(msg);
            }
            tv_title.setText(alarm_type);
            iv_arrow.animate().rotation(360);

            window.dismiss();
        });
    }

    @Override
    protected void initListener() {
        // overridePendingTransition comes right after finish so that the slide-out animation
        // replaces the default exit transition.
        iv_back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        });
    }
}
