/*
 * Shows one month of inspection results on a calendar and the inspection rounds of one selected
 * day in a list. initNew sets the month and date fields to today and reads the unit type and unit
 * from the launching intent, so it must run before initView, which parses that date. Selecting a
 * day overwrites those fields and asks both presenters for data. The presenters read the fields
 * back through the two params methods, then return the month results as coloured percentage marks
 * on the calendar and the day's rounds as list rows. Tapping a row opens the detail screen for
 * that round.
 */
package com.cyvirix.bdh_2019.record.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.bdh_2019.record.adapter.ManagerInspectDateDataAdapter;
import com.cyvirix.bdh_2019.record.entity.ManagerInspectDateData;
import com.cyvirix.bdh_2019.record.entity.ManagerInspectMonthData;
import com.cyvirix.bdh_2019.record.presenter.GetManagerInspectDateDataPresenter;
import com.cyvirix.bdh_2019.record.presenter.GetManagerInspectMonthDataPresenter;
import com.cyvirix.bdh_2019.record.view.IGetManagerInspectDateDataView;
import com.cyvirix.bdh_2019.record.view.IGetManagerInspectMonthDataView;
import com.util.CalendarView.Calendar;
import com.util.CalendarView.CalendarView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class UnitInspectRecordCensusActivity extends MyBaseActivity implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener, IGetManagerInspectMonthDataView, IGetManagerInspectDateDataView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.calendar)
    CalendarView mCalendarView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.fresh)
    XRefreshView fresh;
    @BindView(R.id.iv_search)
    ImageView iv_search;

    /**
     * Loads the per-day completion figures for the month field; its results arrive in
     * showManagerInspectMonthDataData.
     */
    private GetManagerInspectMonthDataPresenter mPresenter;
    /**
     * Loads the rounds of the single date field; its results arrive in
     * showManagerInspectDateDataData.
     */
    private GetManagerInspectDateDataPresenter dPresenter;

    /**
     * unit_type "1" picks the first title suffix, and any other value picks the second; unit falls
     * back to an empty string when the intent has none.
     */
    private String unit_type, unit, title_desc;
    /**
     * month is kept as yyyy-MM and date as yyyy-MM-dd, both built by SimpleDateFormat.
     */
    private String date, month;
    private dialogUtil2 dialog;
    private ManagerInspectDateDataAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unit_inspect_record_census;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initNew() {
        mPresenter = new GetManagerInspectMonthDataPresenter(this);
        dPresenter = new GetManagerInspectDateDataPresenter(this);
        month = new SimpleDateFormat("yyyy-MM").format(new Date(System.currentTimeMillis()));
        unit_type = getIntent().getStringExtra("unit_type");
        unit = getIntent().getStringExtra("unit");
        if (unit == null) unit = "";
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        // Only the exact string "1" selects the first title suffix; equals is called on the extra,
        // so the launching intent has to supply unit_type.
        title_desc = unit_type.equals("1") ? "月 经营者自查" : "月 十户联防检查";
    }

    @Override
    protected void initView() {
        // The date is always yyyy-MM-dd here, so the split gives exactly three numeric parts in
        // year, month, day order.
        String[] dates = date.split("-");
        int year = Integer.parseInt(dates[0]);
        // This local int hides the String field month, so the title below shows the month number,
        // for example 6, and not the yyyy-MM text.
        int month = Integer.parseInt(dates[1]);
        int day = Integer.parseInt(dates[2]);
        mCalendarView.scrollToCalendar(year, month, day);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        View empty_view = LayoutInflater.from(this).inflate(R.layout.item_empty_unit_inspect, null);
        fresh.setEmptyView(empty_view);
        tv_title.setText(month + title_desc);
        // Pull to refresh and load more are both turned off, so the refresh view only serves to
        // show the empty layout.
        fresh.setPullRefreshEnable(false);
        fresh.setPullLoadEnable(false);
    }

    @Override
    protected void initListener() {
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        iv_search.setOnClickListener(v -> {
            // Only the unit type is passed on; the selected date and unit stay on this screen.
            startActivity(new Intent(this, SearchInspectUnitActivity.class).putExtra("unit_type", unit_type));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }


    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void showManagerInspectMonthDataProgress() {

    }

    @Override
    public void hideManagerInspectMonthDataProgress() {

    }

    @Override
    public void setManagerInspectMonthDataError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void showManagerInspectMonthDataData(List<ManagerInspectMonthData> data) {
        // An empty result leaves the calendar's current marks as they are.
        if (data.size() > 0) {
            Map<String, Calendar> map = new HashMap<>();
            for (ManagerInspectMonthData temp : data) {
                String date = temp.getDate();
                String[] strings = date.split("-");
                int year = Integer.parseInt(strings[0]);
                int month = Integer.parseInt(strings[1]);
                int day = Integer.parseInt(strings[2]);
                // Days with no tasks get no mark, which also keeps the division below from
                // dividing by zero.
                if (temp.getTask_num() > 0) {
                    float precent = (float) temp.getFinish_num() / (float) temp.getTask_num();
                    // Rounds to two decimals. For example, 2 of 3 done gives 0.6666667, which is
                    // 6666.667 after multiplying by 10000, rounds to 6667 and divides back to
                    // 66.67.
                    float f = Math.round(precent * 100 * 100) / 100f;
                    int color;
                    // A day at exactly 100 is blue, a day from 50 up to but not including 100 is
                    // orange, and a day below 50 is red. So 66.67 is orange and 49.99 is red.
                    if (f == 100) {
                        color = getResources().getColor(R.color.clickblue);
                    } else if (f >= 50f && f < 100f) {
                        color = getResources().getColor(R.color.orange);
                    } else {
                        color = getResources().getColor(R.color.red_light);
                    }
                    // The map is keyed by the string form of an equal Calendar built from the same
                    // values, so each day gets one entry and a later record for the same day
                    // replaces the earlier one.
                    map.put(getSchemeCalendar(year, month, day, color, f + "%").toString(), getSchemeCalendar(year, month, day, color, f + "%"));
                }

            }
            mCalendarView.setSchemeDate(map);
        }
    }

    @Override
    public Map<String, String> getManagerInspectMonthDataParams() {
        Map<String, String> map = new HashMap<>();
        // The login account and password come from the shared Cfs119Class instance and are sent
        // with every request.
        map.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
        map.put("userPwd", Cfs119Class.getInstance().getUi_userPwd());
        map.put("month", month);
        map.put("unit_type", unit_type);
        map.put("unit", unit);

        return map;
    }


    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Both fields must be updated before the presenters run, because the params methods read
        // them during showData.
        month = new SimpleDateFormat("yyyy-MM").format(new Date(calendar.getTimeInMillis()));
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(calendar.getTimeInMillis()));
        // Uses the month number of the selected day, to match the title set in initView.
        tv_title.setText(calendar.getMonth() + title_desc);
        dPresenter.showData();
        mPresenter.showData();
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void showManagerInspectDateDataProgress() {
        // A new dialog is created on each show, and hide dismisses only the latest one.
        dialog = new dialogUtil2(this);
        dialog.show("正在加载");
    }

    @Override
    public void hideManagerInspectDateDataProgress() {
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void setManagerInspectDateDataError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void showManagerInspectDateDataData(List<ManagerInspectDateData> data) {
        if (data.size() > 0) {
            fresh.enableEmptyView(false);
            // A new adapter is built for each result list, replacing the previous one.
            adapter = new ManagerInspectDateDataAdapter(this, data);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(((position, view) -> {
                // date is read when the row is tapped, so the detail screen gets the date selected
                // at that moment, along with the tapped round as "cycle".
                startActivity(new Intent(this, StreetInspectDataActivity.class).putExtra("cycle", data.get(position)).putExtra("date", date).putExtra("unit_type", unit_type).putExtra("unit", unit));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }));
        } else {
            fresh.enableEmptyView(true);
        }
    }

    @Override
    public Map<String, String> getManagerInspectDateDataParams() {
        Map<String, String> map = new HashMap<>();
        map.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
        map.put("userPwd", Cfs119Class.getInstance().getUi_userPwd());
        map.put("date", date);
        map.put("unit_type", unit_type);
        map.put("unit", unit);
        return map;
    }
}
