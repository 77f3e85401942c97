/*
 * Shows alarm records for one unit, one day per pager page. Each page is a WbUnitAlarmInfoFragment
 * given a date, a start and end time, and the userautoid of the Serializable "info" extra. initNew
 * builds a single page for now, and initView needs its flist and info. Selecting page 0 prepends a
 * page for the day before it, swapping in a new flist and adapter together. The handler moves the
 * pager one page back on message 0 and one page forward on any other what value; pageListener is
 * kept so the handler can run the prepend itself.
 */
package com.cyvirix.maintain_company.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.cyvirix.maintain_company.entity.Wb_UnitInfo;
import com.cyvirix.maintain_company.fragment.WbUnitAlarmInfoFragment;
import com.cyvirix.util.view.HomePageAdapter;
import com.cyvirix.util.view.NoSlipViewPager;
import com.util.base.MaintenanceBaseActivity;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class WbUnitAlarmInfoActivity extends MaintenanceBaseActivity {


    NoSlipViewPager vp;
    Toolbar toolbar;


    private Calendar calendar = Calendar.getInstance();
    private String date;
    private ArrayList<Fragment> flist;
    private HomePageAdapter adapter;
    private Wb_UnitInfo info;
    private ViewPager.OnPageChangeListener pageListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wb_unit_alarm_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initNew() {
        date = getIntent().getStringExtra("date");
        Date d = new Date(System.currentTimeMillis());
        calendar.setTime(d);
        // info must be in the intent, because initView and every page bundle read it without a
        // null check.
        info = (Wb_UnitInfo) getIntent().getSerializableExtra("info");
        flist = new ArrayList<>();
        WbUnitAlarmInfoFragment fragment = new WbUnitAlarmInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date", new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
        bundle.putString("endDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime()));

        // calendar is moved back only after endDate is formatted, so startDate is the same clock
        // time one day earlier. For example, at 14:30 the first page covers yesterday 14:30 to
        // today 14:30, while "date" keeps today's day.
        calendar.add(Calendar.DAY_OF_YEAR, -1);  //当前时间减去一天
        bundle.putString("startDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime()));
        bundle.putString("userautoid", info.getUserautoid());
        fragment.setArguments(bundle);
        flist.add(fragment);

    }

    @Override
    protected void initView() {
        toolbar.setTitle(info.getShortname());
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back);
        adapter = new HomePageAdapter(this, getSupportFragmentManager(), flist);
        vp.setAdapter(adapter);
        // With the single initial page this selects index 0.
        vp.setCurrentItem(flist.size() - 1);
        vp.setScanScroll(false);
    }

    @Override
    protected void initListener() {
        //返回
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

        });
        vp.setOnPageChangeListener(pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only reaching the oldest page grows the list, so days are added one at a time as
                // the user goes back. No page newer than the first is ever added.
                if (position == 0) {
                    String d = ((WbUnitAlarmInfoFragment) flist.get(position)).getDate();
                    final Calendar c = Calendar.getInstance();
                    try {
                        // On a parse failure the catch only logs it, so c keeps the current time
                        // and the new page is for the day before today.
                        c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(d));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    c.add(Calendar.DAY_OF_YEAR, -1);  //当前时间减去一天，即一天前的时间
                    ArrayList<Fragment> fs = new ArrayList<>();
                    Bundle b = new Bundle();
                    b.putString("date", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
                    // Added days cover the whole calendar day, with the times fixed as literal
                    // text in the pattern, unlike the rolling 24-hour window of the first page.
                    b.putString("startDate", new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(c.getTime()));
                    b.putString("endDate", new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(c.getTime()));
                    b.putString("userautoid", info.getUserautoid());
                    WbUnitAlarmInfoFragment f = new WbUnitAlarmInfoFragment();
                    f.setArguments(b);
                    fs.add(f);
                    // The new day goes in front, so existing pages shift up by one: [today]
                    // becomes [yesterday, today].
                    fs.addAll(flist);
                    flist = fs;
                    adapter = new HomePageAdapter(WbUnitAlarmInfoActivity.this, getSupportFragmentManager(), flist);
                    // flist is now a new list object, so a new adapter is built over it.
                    vp.setAdapter(adapter);
                    // The page the user was on moved from index 0 to 1, so selecting 1 keeps it
                    // shown.
                    vp.setCurrentItem(1);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });


    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {//上一天
                // Page 0 is selected already at the start, so its branch adds the day before here.
                if (vp.getCurrentItem() == 0) {
                    pageListener.onPageSelected(0);
                }
                // From index 1 this lands on 0, which fires onPageSelected(0) again. That prepends
                // one more day and reselects index 1, so the previous day is shown with an older
                // page already at 0.
                int position = vp.getCurrentItem();
                position--;
                vp.setCurrentItem(position);

            } else {//下一天
                // ViewPager clamps the index, so on the newest page a next-day message leaves that
                // page shown.
                int position = vp.getCurrentItem();
                position++;
                vp.setCurrentItem(position);
            }
        }
    };
}
