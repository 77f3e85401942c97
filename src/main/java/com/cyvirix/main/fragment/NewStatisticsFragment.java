/*
 * Shows alarm statistics as a pager of AlarmStatisitcsItemFragment pages, ordered oldest first,
 * with each page given a "date" and a "date_type" in its arguments. initNew builds the first
 * day-mode pair of pages, and initView puts them in a HomePageAdapter and opens the newest page.
 * The two radio buttons rebuild the pair for day or month mode, and reaching page 0 puts one
 * earlier page in front. The fields flist, dayCalendar and date_type are shared by all these
 * handlers, and date_type decides which step back the page-change listener takes.
 */
package com.cyvirix.main.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cyvirix.statistics.fragment.AlarmStatisitcsItemFragment;
import com.cyvirix.util.view.HomePageAdapter;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewStatisticsFragment extends MyBaseFragment {

    RadioGroup rg;
    ViewPager vp;
    List<RadioButton> rbns;

    private HomePageAdapter adapter;
    private ArrayList<Fragment> flist = new ArrayList<>();

    private Calendar dayCalendar = Calendar.getInstance();
    /**
     * Starts in day mode to match the first radio button, which initView checks. Every page built
     * here receives this value, and onPageSelected branches on it.
     */
    private String date_type = "日";

    /**
     * Message what 0 moves the pager one page back and 1 moves it one page forward; any other what
     * is ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    int pos = vp.getCurrentItem() - 1;
                    vp.setCurrentItem(pos);
                    break;
                case 1:
                    int pos2 = vp.getCurrentItem() + 1;
                    vp.setCurrentItem(pos2);
                    break;
            }
        }
    };

    @Override
    protected void initNew() {
        flist = new ArrayList<>();
        dayCalendar.setTime(new Date(System.currentTimeMillis()));
        AlarmStatisitcsItemFragment f2 = new AlarmStatisitcsItemFragment();
        Bundle b1 = new Bundle();
        // The newest page gets the current date in yyyy-MM-dd form.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(dayCalendar.getTime());
        b1.putString("date", date);
        b1.putString("date_type", date_type);
        f2.setArguments(b1);
        // Formatting with a literal "01" and parsing again truncates to the first of the month, so
        // a 15th becomes the 1st. If parsing fails, dayCalendar keeps the current time.
        try {
            Date date1 = new SimpleDateFormat("yyyy-MM-dd").parse(date);
            date = new SimpleDateFormat("yyyy-MM-01").format(date1);
            date1 = new SimpleDateFormat("yyyy-MM-dd").parse(date);
            dayCalendar.setTime(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // One day before the 1st is the last day of the previous month, and Calendar carries over
        // the year, so the 1st of January becomes 31 December of the prior year.
        dayCalendar.add(Calendar.DAY_OF_YEAR, -1);

        AlarmStatisitcsItemFragment f1 = new AlarmStatisitcsItemFragment();
        Bundle b2 = new Bundle();
        b2.putString("date", new SimpleDateFormat("yyyy-MM-dd").format(dayCalendar.getTime()));
        b2.putString("date_type", date_type);
        f1.setArguments(b2);

        // The older page goes first, so index size-1 is always the newest page.
        flist.add(f1);
        flist.add(f2);
    }

    @Override
    protected void initView() {
        adapter = new HomePageAdapter(getActivity(), getChildFragmentManager(), flist);
        vp.setAdapter(adapter);
        // Opening on the last page leaves index 0 to the left, where a swipe triggers the prepend
        // in onPageSelected.
        vp.setCurrentItem(flist.size() - 1);

        // Only click listeners are used, so this check just syncs the UI with the initial day
        // mode.
        rbns.get(0).setChecked(true);
        rbns.get(0).setOnClickListener(v -> {
            date_type = "日";
            // A new list is built here, not cleared, and a new adapter is set below, so the old
            // pages are dropped with the old adapter.
            flist = new ArrayList<>();
            dayCalendar.setTime(new Date(System.currentTimeMillis()));
            AlarmStatisitcsItemFragment f2 = new AlarmStatisitcsItemFragment();
            Bundle b1 = new Bundle();
            b1.putString("date", new SimpleDateFormat("yyyy-MM-dd").format(dayCalendar.getTime()));
            b1.putString("date_type", date_type);
            f2.setArguments(b1);

            // Unlike initNew, the older page here is the same day one month back; Calendar clamps
            // the day when the earlier month is shorter, so a 31st can become a 30th.
            dayCalendar.add(Calendar.MONTH, -1);

            AlarmStatisitcsItemFragment f1 = new AlarmStatisitcsItemFragment();
            Bundle b2 = new Bundle();
            b2.putString("date", new SimpleDateFormat("yyyy-MM-dd").format(dayCalendar.getTime()));
            b2.putString("date_type", date_type);
            f1.setArguments(b2);

            flist.add(f1);
            flist.add(f2);

            adapter = new HomePageAdapter(getActivity(), getChildFragmentManager(), flist);
            vp.setAdapter(adapter);
            vp.setCurrentItem(flist.size() - 1);
        });
        rbns.get(1).setOnClickListener(v -> {
            date_type = "月";
            flist = new ArrayList<>();
            dayCalendar.setTime(new Date(System.currentTimeMillis()));
            AlarmStatisitcsItemFragment f2 = new AlarmStatisitcsItemFragment();
            Bundle b1 = new Bundle();
            b1.putString("date", new SimpleDateFormat("yyyy-MM-dd").format(dayCalendar.getTime()));
            b1.putString("date_type", date_type);
            f2.setArguments(b1);

            dayCalendar.add(Calendar.YEAR, -1);

            AlarmStatisitcsItemFragment f1 = new AlarmStatisitcsItemFragment();
            Bundle b2 = new Bundle();
            // Formatting only the year and appending "-12-31" makes the older page the last day of
            // the previous year.
            b2.putString("date", new SimpleDateFormat("yyyy").format(dayCalendar.getTime()) + "-12-31");
            b2.putString("date_type", date_type);
            f1.setArguments(b2);

            flist.add(f1);
            flist.add(f2);

            adapter = new HomePageAdapter(getActivity(), getChildFragmentManager(), flist);
            vp.setAdapter(adapter);
            vp.setCurrentItem(flist.size() - 1);
        });

        // Only onPageSelected acts; the scroll callbacks are left empty.
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                //滑到第一页时在前面再补一页更早的统计
                if (position == 0) {
                    // Reads the date held by the oldest page and uses it as the base for the new,
                    // earlier page.
                    String date = ((AlarmStatisitcsItemFragment) flist.get(position)).getDate();

                    // A fresh Calendar is used, so if the parse below fails, the new page is based
                    // on the current time.
                    dayCalendar = Calendar.getInstance();
                    try {
                        // Truncates to the first of that month. Day mode then goes back one day to
                        // the end of the previous month. Month mode goes back one year, so a page
                        // at 31 December of year Y gives year Y-1.
                        Date date1 = new SimpleDateFormat("yyyy-MM-dd").parse(date);
                        date = new SimpleDateFormat("yyyy-MM-01").format(date1);
                        date1 = new SimpleDateFormat("yyyy-MM-dd").parse(date);
                        dayCalendar.setTime(date1);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Only the two known modes add a page; any other date_type leaves the pager
                    // unchanged.
                    if (date_type.equals("日")) {
                        dayCalendar.add(Calendar.DAY_OF_YEAR, -1);
                        List<Fragment> list = new ArrayList<>();

                        Bundle b = new Bundle();
                        b.putString("date", new SimpleDateFormat("yyyy-MM-dd").format(dayCalendar.getTime()));
                        b.putString("date_type", date_type);
                        AlarmStatisitcsItemFragment fragment = new AlarmStatisitcsItemFragment();
                        fragment.setArguments(b);
                        list.add(fragment);
                        list.addAll(flist);
                        // The cast holds because list was created as an ArrayList. The new page is
                        // at index 0 and the old pages move up by one.
                        flist = (ArrayList<Fragment>) list;

                        adapter = new HomePageAdapter(getActivity(), getChildFragmentManager(), flist);
                        vp.setAdapter(adapter);
                        // Index 1 is the page the user had reached, so the view stays put, and
                        // another swipe left reaches the new page and repeats the prepend.
                        vp.setCurrentItem(1);
                    } else if (date_type.equals("月")) {
                        List<Fragment> list = new ArrayList<>();
                        dayCalendar.add(Calendar.YEAR, -1);

                        Bundle b = new Bundle();
                        b.putString("date", new SimpleDateFormat("yyyy").format(dayCalendar.getTime()) + "-12-31");
                        b.putString("date_type", date_type);
                        AlarmStatisitcsItemFragment fragment = new AlarmStatisitcsItemFragment();
                        fragment.setArguments(b);
                        list.add(fragment);
                        list.addAll(flist);
                        flist = (ArrayList<Fragment>) list;
                        adapter = new HomePageAdapter(getActivity(), getChildFragmentManager(), flist);
                        vp.setAdapter(adapter);
                        vp.setCurrentItem(1);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getlayoutId() {
        // Layout inflated for this fragment; the view binding expects it to contain rg, vp,
        // rbn_day and rbn_mouth.
        return R.layout.fragment_statistics_new;
    }
}
