/*
 * Shows alarms for one subsystem as swipeable pages, with one fragment per date. Startup reads the
 * subsystem, user and role from the intent, or from the UserBaseInfo extra and the Cfs119Class
 * singleton when no sys extra is given. It then builds pages for yesterday and today and opens on
 * today. The role string picks the fragment class and the arguments each page gets. Swiping onto
 * the first page prepends the day before it and rebuilds the adapter, so history grows backwards
 * with no cap; flist is shared by startup, the adapter and the page listener.
 */
package com.cyvirix.alarm.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.alarm.fragment.AlarmListFragment;
import com.cyvirix.alarm.fragment.FireCompanyAlarmListFragment;
import com.cyvirix.main.entity.UserBaseInfo;
import com.cyvirix.util.view.HomePageAdapter;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 火警列表
 */
public class AlarmListActivity extends MyBaseActivity {

    /**
     * Package-private so AlarmListActivity_ViewBinding can assign these; they stay null until
     * binding runs and again after unbind.
     */
    LinearLayout ll_back;
    ImageView iv_qr_code;
    ViewPager vp;
    /**
     * Role string checked with equals in initNew and onPageSelected, so it must be non-null before
     * either runs.
     */
    private String type;
    /**
     * Pages in date order, oldest first; onPageSelected replaces it with a longer list each time
     * index 0 is reached.
     */
    private ArrayList<Fragment> flist;

    /**
     * Rebuilt with the new flist whenever a page is prepended.
     */
    private HomePageAdapter adapter;
    private String sys;
    private String alarm_type;
    private String location;
    private String userautoid;
    private String sys_name;

    /**
     * Two title views bound as one list; only the first is written here.
     */
    List<TextView> titles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm_list2;
    }

    @Override
    protected void initData() {


    }

    /**
     * Date cursor for initNew: set to now for today's page, then moved back one day for
     * yesterday's page.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * Reads the intent extras first. If no sys extra came but a UserBaseInfo did, it also
     * overwrites userautoid, location, sys_name and type from info and the app singleton;
     * alarm_type always comes from the intent. If type is still null, the equals checks below
     * throw NullPointerException.
     */
    @Override
    protected void initNew() {
        flist = new ArrayList<>();
        UserBaseInfo info = (UserBaseInfo) getIntent().getSerializableExtra("info");
        type = getIntent().getStringExtra("type");
        sys = getIntent().getStringExtra("sys");
        userautoid = getIntent().getStringExtra("userautoid");
        location = getIntent().getStringExtra("location");
        sys_name = getIntent().getStringExtra("sys_name");
        alarm_type = getIntent().getStringExtra("alarm_type");
        if (sys == null && info != null) {
            userautoid = info.getUserautoid();
            sys = info.getSubsystype();
            location = app.getLocation();
            sys_name = info.getSubsystypename();
            type = app.getCi_companyTypeLevel();
        }
        // Each branch builds today's fragment (fragment) and yesterday's (fragment1) and adds
        // yesterday first. For today D this gives flist [D-1, D], so index 1 is today.
        if (type.equals("私营企业")) {
            calendar.setTime(new Date(System.currentTimeMillis()));
            AlarmListFragment fragment = new AlarmListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("subsysId", sys);
            bundle.putString("userautoid", userautoid);
            bundle.putString("alarm_type", alarm_type);
            bundle.putString("location", location);
            // Dates travel as yyyy-MM-dd strings, the same pattern onPageSelected uses to parse
            // them back.
            bundle.putString("date", new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
            fragment.setArguments(bundle);
            // Moving the shared calendar back here is what gives fragment1 the earlier date.
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            AlarmListFragment fragment1 = new AlarmListFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("userautoid", userautoid);
            bundle1.putString("subsysId", sys);
            bundle1.putString("alarm_type", alarm_type);
            bundle1.putString("location", location);
            bundle1.putString("date", new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
            fragment1.setArguments(bundle1);
            // Order matters: initView opens on the last index, so today must be added last.
            flist.add(fragment1);
            flist.add(fragment);
        } else if (type.equals("支队")|| type.equals("大队")) {
            if (location == null || location.equals("")) {
                location = app.getLocation();
            }
            calendar.setTime(new Date(System.currentTimeMillis()));
            FireCompanyAlarmListFragment fragment = new FireCompanyAlarmListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("subsysId", sys);
            bundle.putString("type", "支队");
            bundle.putString("location", location);
            bundle.putString("alarm_type", alarm_type);
            bundle.putString("date", new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
            fragment.setArguments(bundle);
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            FireCompanyAlarmListFragment fragment1 = new FireCompanyAlarmListFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("location", location);
            bundle1.putString("subsysId", sys);
            bundle1.putString("alarm_type", alarm_type);
            bundle1.putString("type", "支队");
            bundle1.putString("date", new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
            fragment1.setArguments(bundle1);
            flist.add(fragment1);
            flist.add(fragment);
        } else {
            //其他角色，目前都按总队角色来
            calendar.setTime(new Date(System.currentTimeMillis()));
            // This role sends type 总队 and passes neither location nor userautoid.
            FireCompanyAlarmListFragment fragment = new FireCompanyAlarmListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("subsysId", sys);
            bundle.putString("alarm_type", alarm_type);
            bundle.putString("type", "总队");
            bundle.putString("date", new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
            fragment.setArguments(bundle);
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            FireCompanyAlarmListFragment fragment1 = new FireCompanyAlarmListFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("subsysId", sys);
            bundle1.putString("alarm_type", alarm_type);
            bundle1.putString("type", "总队");
            bundle1.putString("date", new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
            fragment1.setArguments(bundle1);
            flist.add(fragment1);
            flist.add(fragment);
        }
    }

    @Override
    protected void initView() {
        // Needs the bound views and the flist from initNew; selecting flist.size() - 1 opens on
        // the newest page, today.
        titles.get(0).setText(sys_name);
        iv_qr_code.setVisibility(View.GONE);
        iv_qr_code.setImageResource(R.drawable.add_pic);
        adapter = new HomePageAdapter(this, getSupportFragmentManager(), flist);
        vp.setAdapter(adapter);
        vp.setCurrentItem(flist.size() - 1);

    }

    @Override
    protected void initListener() {
        // Back button finishes with the slide-right animation pair.
        ll_back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only arriving at index 0 adds a page, since every other index already has one.
                // Example: pages [D-1, D]; swiping to D-1 prepends D-2, giving [D-2, D-1, D].
                if (position == 0) {
                    if (type.equals("私营企业")) {
                        AlarmListFragment f = (AlarmListFragment) flist.get(position);
                        // The new date is one day before the current first page. If parsing fails,
                        // the stack trace is printed and c keeps the current time, so the new page
                        // gets yesterday's date.
                        String date = f.getDate();
                        Calendar c = Calendar.getInstance();
                        try {
                            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        c.add(Calendar.DAY_OF_YEAR, -1);

                        List<Fragment> list = new ArrayList<>();
                        Bundle bundle = new Bundle();
                        bundle.putString("subsysId", sys);
                        bundle.putString("date", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
                        bundle.putString("userautoid", userautoid);
                        bundle.putString("alarm_type", alarm_type);
                        bundle.putString("location", location);
                        AlarmListFragment fragment = new AlarmListFragment();
                        fragment.setArguments(bundle);
                        list.add(fragment);
                        // Old pages follow the new one, so each of their indices shifts up by one.
                        list.addAll(flist);
                        // The cast holds because list was created as an ArrayList.
                        flist = (ArrayList<Fragment>) list;
                    } else if (type.equals("支队") || type.equals("大队")) {
                        FireCompanyAlarmListFragment f = (FireCompanyAlarmListFragment) flist.get(position);
                        String date = f.getDate();
                        Calendar c = Calendar.getInstance();
                        try {
                            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        c.add(Calendar.DAY_OF_YEAR, -1);

                        List<Fragment> list = new ArrayList<>();
                        Bundle bundle = new Bundle();
                        bundle.putString("subsysId", sys);
                        bundle.putString("alarm_type", alarm_type);
                        bundle.putString("date", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
                        bundle.putString("location", location);
                        bundle.putString("type", "支队");
                        FireCompanyAlarmListFragment fragment = new FireCompanyAlarmListFragment();
                        fragment.setArguments(bundle);
                        list.add(fragment);
                        list.addAll(flist);
                        flist = (ArrayList<Fragment>) list;
                    } else {
                        //其他角色，目前都按总队角色来
                        FireCompanyAlarmListFragment f = (FireCompanyAlarmListFragment) flist.get(position);
                        String date = f.getDate();
                        Calendar c = Calendar.getInstance();
                        try {
                            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        c.add(Calendar.DAY_OF_YEAR, -1);

                        List<Fragment> list = new ArrayList<>();
                        Bundle bundle = new Bundle();
                        bundle.putString("subsysId", sys);
                        bundle.putString("alarm_type", alarm_type);
                        bundle.putString("type", type);
                        bundle.putString("date", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
                        FireCompanyAlarmListFragment fragment = new FireCompanyAlarmListFragment();
                        fragment.setArguments(bundle);
                        list.add(fragment);
                        list.addAll(flist);
                        flist = (ArrayList<Fragment>) list;
                    }
                    //滑到第一页时，在前面插入前一天的页面，并重新加载fragment
                    adapter = new HomePageAdapter(AlarmListActivity.this, getSupportFragmentManager(), flist);
                    vp.setAdapter(adapter);
                    // Index 1 now holds the page that was at index 0, so the visible day stays
                    // put; since 1 is not 0, this selection does not prepend again.
                    vp.setCurrentItem(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the activity. A what of 0 moves the pager one page back; any other value moves it
     * one page forward.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                int cur = vp.getCurrentItem() - 1;
                vp.setCurrentItem(cur);
            } else {
                int cur = vp.getCurrentItem() + 1;
                vp.setCurrentItem(cur);
            }
        }
    };
    /**
     * Field initializers run in textual order during construction, before any lifecycle method, so
     * app is set before initNew reads it even though it is declared last.
     */
    private Cfs119Class app = Cfs119Class.getInstance();
}
