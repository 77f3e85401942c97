/*
 * Shows one page per day of location alarm data in a ViewPager under a sliding tab strip, and
 * titles the selected page as today, yesterday or a month-and-day label. initNew creates the
 * presenter with this activity as its view and keeps the intent's street and count, which
 * getParams_2 returns as a map. initData asks the presenter to load, and showData turns each
 * returned day into a tab name, a ratio and a fragment before wiring the adapter and tabs.
 * onPageSelected records the selected page in index, which the handler steps forward or back from.
 */
package com.cyvirix.FireCompany.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.cyvirix.FireCompany.entity.LocationDateAlarmCount;
import com.cyvirix.FireCompany.fragment.LocationAlarmInfoFragment;
import com.cyvirix.FireCompany.presenter.GetLocationDateAlarmCountPresenter;
import com.cyvirix.FireCompany.util.DynamicFragmentAdapter;
import com.cyvirix.FireCompany.util.SlidingTabLayout;
import com.cyvirix.FireCompany.view.IGetLocationDateAlarmCountView;
import com.util.base.ToolbarBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class LocationAlarmInfoActivity extends ToolbarBaseActivity implements IGetLocationDateAlarmCountView {

    //声明ViewPager引用
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private DynamicFragmentAdapter adapter;
    private String street;
    private LocationDateAlarmCount count;
    /**
     * Each day's raw date string, read back by page position in onPageSelected; names, plist and
     * flist get an entry only when that date parses.
     */
    private List<String> values = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    private List<Fragment> flist = new ArrayList<>();
    private List<Float> plist = new ArrayList<>();
    /**
     * Parses the data's dates; name_format then gives the tab label as the day of month without a
     * leading zero, so day 05 becomes 5.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat name_format = new SimpleDateFormat("d");
    private GetLocationDateAlarmCountPresenter presenter;
    private dialogUtil2 dialog;
    /**
     * Position of the selected page, kept current by onPageSelected so the handler steps relative
     * to it.
     */
    private int index = 0;

    // what 0 moves to the next page, what 1 to the previous one
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // ViewPager clamps an out-of-range item, so on the last page this leaves the
                    // pager where it is.
                    vp.setCurrentItem(index + 1);
                    break;
                case 1:
                    vp.setCurrentItem(index - 1);
                    break;
            }
        }
    };

    @Override
    protected void initNew() {
        presenter = new GetLocationDateAlarmCountPresenter(this);
        street = getIntent().getStringExtra("street");
        // Passed on unchanged through getParams_2.
        count = (LocationDateAlarmCount) getIntent().getSerializableExtra("count");
    }

    @Override
    protected void initData() {
        // Loads once; the result arrives in showData, or in setError, which ignores it.
        presenter.showData();
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.jjb_date_title_arrow);
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Stored before the date is parsed, so the handler still steps from this page if
                // parsing fails.
                index = i;
                String s = values.get(i);
                try {
                    Date date = format.parse(s);
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(date);
                    Calendar calendar = Calendar.getInstance();
                    // Today, compared against the selected page's date.
                    calendar.setTime(new Date(System.currentTimeMillis()));
                    // Compares day-of-year values within the same year; across years only the day
                    // before today counts as 1. A difference of 0 shows the first label, 1
                    // shows the second, and any other value, including a negative one, falls
                    // through to month and day.
                    int i1 = calendar.get(Calendar.DAY_OF_YEAR) - instance.get(Calendar.DAY_OF_YEAR);
                    if (calendar.get(Calendar.YEAR) != instance.get(Calendar.YEAR)) {
                        // Calendar.add rolls the year back only when today is the first day of its
                        // year, the one case where the shifted date can equal a selected date from
                        // another year.
                        calendar.add(Calendar.DATE, -1);
                        i1 = calendar.get(Calendar.YEAR) == instance.get(Calendar.YEAR)
                                && calendar.get(Calendar.DAY_OF_YEAR) == instance.get(Calendar.DAY_OF_YEAR) ? 1 : -1;
                    }
                    if (i1 == 0) {
                        tv_title.setText("今天");
                    } else if (i1 == 1) {
                        tv_title.setText("昨天");
                    } else {
                        // Month and day without zero padding, each followed by its Chinese unit
                        // character.
                        String title = new SimpleDateFormat("M月d日").format(instance.getTime());
                        tv_title.setText(title);
                    }

                } catch (ParseException e) {
                    // On a bad date the title keeps its previous text.
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected int getActionBarColor() {
        return R.color.white;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_alarm_info2;
    }

    @Override
    public void showProgress() {
        // A new dialog on every call; hideProgress dismisses whichever was made last.
        dialog = new dialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void showData(List<LocationDateAlarmCount> data) {
        // Appends to the activity's lists, so every entry here adds a page after any existing
        // ones.
        for (int i = 0; i < data.size(); i++) {
            values.add(data.get(i).getDate());
            try {
                Date date = format.parse(data.get(i).getDate());
                names.add(name_format.format(date));
                // Alarm units over total units, rounded to two decimals: 3 of 7 gives 0.42857,
                // times 100 is 42.857, rounded to 43, divided back to 0.43.
                float f = ((float) Math.round((float) data.get(i).getAlarm_unit_num() / data.get(i).getUnit_num() * 100)) / 100;
                plist.add(f);
                // The same ratio is stored on the entity, so the fragment receives it along with
                // the tab strip.
                data.get(i).setPrecent(f);
                flist.add(LocationAlarmInfoFragment.newInstance(data.get(i), data.get(i).getDate(), street));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The adapter gets the fragment list and the day-number names for its pages.
        adapter = new DynamicFragmentAdapter(getSupportFragmentManager(), flist);
        adapter.setNames(names);
        vp.setAdapter(adapter);
        tab.setmTabViewLayoutId(R.layout.item_tab);
        tab.setmTabViewTextViewId(R.id.tv_equip_desc);
        // The tab strip gets its item layout, text view id and ratios before setViewPager attaches
        // it to the pager.
        tab.setPlist(plist);
        tab.setViewPager(vp);
        // Opens on the final page, the last day in the data's order.
        vp.setCurrentItem(flist.size() - 1);
    }

    @Override
    public void setError(String desc) {
    }

    @Override
    public Map<String, Object> getParams_2() {
        // Holds the intent's street and the serialized count under fixed keys.
        Map<String, Object> map = new HashMap<>();
        map.put("street", street);
        map.put("count", count);
        return map;
    }
}
