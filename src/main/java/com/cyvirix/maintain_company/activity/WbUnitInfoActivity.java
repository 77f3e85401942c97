/*
 * Shows maintenance-unit data paged by day. Each page is a WbUnitInfoItemFragment given a "date"
 * and a 00:00:00 to 23:59:59 window for that day. initNew builds two pages, yesterday then today,
 * and initView shows the last one. Whenever page 0 is selected, the listener prepends an earlier
 * day, replacing flist and the adapter together. The handler moves the pager one page back on
 * message 0 and one page forward otherwise; no unit id or intent extra reaches the fragments.
 */
package com.cyvirix.maintain_company.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.cyvirix.maintain_company.fragment.WbUnitInfoItemFragment;
import com.cyvirix.util.view.HomePageAdapter;
import com.util.base.MaintenanceBaseActivity;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class WbUnitInfoActivity extends MaintenanceBaseActivity {
    private Calendar calendar = Calendar.getInstance();

    Toolbar toolbar;
    ViewPager vp;


    private ArrayList<Fragment> flist;
    private HomePageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wb_unit_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initNew() {
        flist = new ArrayList<>();
        Date d = new Date(System.currentTimeMillis());
        calendar.setTime(d);
        WbUnitInfoItemFragment fragment = new WbUnitInfoItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date", new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
        bundle.putString("startDate", new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(calendar.getTime()));
        bundle.putString("endDate", new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(calendar.getTime()));

        fragment.setArguments(bundle);

        // The same calendar is reused, so it is stepped back only after today's bundle is
        // formatted. Doing it earlier would give both pages yesterday's date.
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        WbUnitInfoItemFragment fragment1 = new WbUnitInfoItemFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("date", new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
        bundle1.putString("startDate", new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(calendar.getTime()));
        bundle1.putString("endDate", new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(calendar.getTime()));
        fragment1.setArguments(bundle1);
        // Adding yesterday then today puts today last, at index 1.
        flist.add(fragment1);
        flist.add(fragment);


    }

    @Override
    protected void initView() {
        toolbar.setTitle("维保单位");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back);
        adapter = new HomePageAdapter(this, getSupportFragmentManager(), flist);
        vp.setAdapter(adapter);
        // Starting on index 1 leaves an older page to swipe to. Reaching it by swipe or by the
        // handler runs the prepend below.
        vp.setCurrentItem(flist.size() - 1);
    }

    @Override
    protected void initListener() {
        //返回
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

        });
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    String date = ((WbUnitInfoItemFragment) flist.get(position)).getDate();
                    final Calendar c = Calendar.getInstance();
                    try {
                        // If parsing fails the catch only logs it, so c keeps the current time and
                        // the added page is for the day before today.
                        c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    c.add(Calendar.DAY_OF_YEAR, -1);  //当前时间减去一天，即一天前的时间
                    ArrayList<Fragment> fs = new ArrayList<>();
                    Bundle b = new Bundle();
                    b.putString("date", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
                    b.putString("startDate", new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(c.getTime()));
                    b.putString("endDate", new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(c.getTime()));
                    WbUnitInfoItemFragment f = new WbUnitInfoItemFragment();
                    f.setArguments(b);
                    fs.add(f);
                    // For example, [yesterday, today] becomes [day before yesterday, yesterday,
                    // today], and the shown page moves from index 0 to 1.
                    fs.addAll(flist);
                    flist = fs;
                    // The old adapter still refers to the previous list, so a new one is built
                    // over the replaced flist.
                    adapter = new HomePageAdapter(WbUnitInfoActivity.this, getSupportFragmentManager(), flist);
                    vp.setAdapter(adapter);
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
                // From index 1 this lands on 0, which fires onPageSelected(0), prepends one more
                // day and reselects index 1. No manual call is needed because the pager starts on
                // index 1.
                int position = vp.getCurrentItem();
                position--;
                vp.setCurrentItem(position);

            } else {//下一天
                // ViewPager clamps the index, so on today's page a next-day message changes
                // nothing.
                int position = vp.getCurrentItem();
                position++;
                vp.setCurrentItem(position);
            }
        }
    };
}
