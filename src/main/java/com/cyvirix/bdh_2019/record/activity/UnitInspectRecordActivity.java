/*
 * Shows one unit's inspection record: a calendar that marks each day of the month with its task
 * completion rate, and a list of the selected day's task records followed by the unit's danger
 * items. Selecting a day stores its month and date, then asks one presenter for the day's task
 * details and another for the month's daily rates. When the details arrive non-empty, a third
 * presenter fetches the danger list, which is appended to the same adapter list. The three
 * get...Params methods build their requests from the code, unit_type, month and date fields, so
 * those must be set before showData runs.
 */
package com.cyvirix.bdh_2019.record.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.cyvirix.bdh_2019.record.adapter.UnitInspectDateAdapter;
import com.cyvirix.bdh_2019.record.entity.DangerItem;
import com.cyvirix.bdh_2019.record.entity.DangerTitle;
import com.cyvirix.bdh_2019.record.entity.DateTaskData;
import com.cyvirix.bdh_2019.record.entity.DateTaskDetail;
import com.cyvirix.bdh_2019.record.entity.UnitInspectData;
import com.cyvirix.bdh_2019.record.presenter.GetDateTaskDataPresenter;
import com.cyvirix.bdh_2019.record.presenter.GetDateTaskDetailsPresenter;
import com.cyvirix.bdh_2019.record.presenter.GetUnitDangerListPresenter;
import com.cyvirix.bdh_2019.record.view.IGetDateTaskDataView;
import com.cyvirix.bdh_2019.record.view.IGetDateTaskDetailsView;
import com.cyvirix.bdh_2019.record.view.IGetUnitDangerListView;
import com.util.CalendarView.Calendar;
import com.util.CalendarView.CalendarView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单位检查记录<br>
 * 1.月：日历显示每日完成率<br>
 * 2.日：当日任务记录及隐患
 */
public class UnitInspectRecordActivity extends MyBaseActivity implements IGetDateTaskDataView, IGetDateTaskDetailsView, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, IGetUnitDangerListView {
    Toolbar toolbar;
    RecyclerView recyclerView;
    CalendarView mCalendarView;
    TextView tv_title;
    XRefreshView fresh;
    private GetDateTaskDataPresenter presenter;
    /**
     * "yyyy-MM" of the selected day, sent with the month-rate request; it starts at the current
     * month.
     */
    private String month;
    private String unit_type;
    /**
     * "yyyy-MM-dd" of the selected day, sent with the task detail request; it starts as today.
     */
    private String date;
    /**
     * Title suffix beginning with "月", so prefixing the month number reads, for example,
     * "3月<name>经营者自查".
     */
    private String title_desc;
    private UnitInspectDateAdapter adapter;
    private dialogUtil2 dialog;
    private GetDateTaskDetailsPresenter dPresenter;
    /**
     * Holds mixed rows: the day's task details, then optionally a DangerTitle header and
     * DangerItem rows, all stored as UnitInspectData.
     */
    private List<UnitInspectData> mData;
    private GetUnitDangerListPresenter uPresenter;
    private String code;
    private String name;

    @Override
    protected void initNew() {
        name = getIntent().getStringExtra("name");
        code = getIntent().getStringExtra("code");
        presenter = new GetDateTaskDataPresenter(this);
        dPresenter = new GetDateTaskDetailsPresenter(this);
        uPresenter = new GetUnitDangerListPresenter(this);
        month = new SimpleDateFormat("yyyy-MM").format(new Date(System.currentTimeMillis()));
        unit_type = getIntent().getStringExtra("unit_type");
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        // unit_type must be present. "1" selects the operator self-inspection title, and any other
        // value selects the joint inspection title.
        if (unit_type.equals("1")) {
            title_desc = "月" + name + "经营者自查";
        } else {
            title_desc = "月" + name + "十户联防检查";
        }
    }

    @Override
    protected void initData() {
        adapter = new UnitInspectDateAdapter(this);
        // Starts with an empty list so the RecyclerView has an adapter before any day is selected.
        adapter.setmData(new ArrayList<UnitInspectData>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        String[] split = date.split("-");
        int year = Integer.parseInt(split[0]);
        // This local int shadows the month field, and parsing drops the leading zero, so
        // "2019-03-07" gives a title starting with "3".
        int month = Integer.parseInt(split[1]);
        int day = Integer.parseInt(split[2]);
        tv_title.setText(month + title_desc);
        mCalendarView.scrollToCalendar(year, month, day);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_unit_inspect, null);
        fresh.setEmptyView(emptyView);
        // Pull-to-refresh and load-more are both off; the view is used only for its empty view.
        fresh.setPullRefreshEnable(false);
        fresh.setPullLoadEnable(false);
    }

    @Override
    protected void initListener() {
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    public void showGetDateTaskDataProgress() {

    }


    @Override
    public void hideGetDateTaskDataProgress() {

    }

    /**
     * Failures of the month-rate request show nothing to the user.
     */
    @Override
    public void setGetDateTaskDataError(String error) {

    }

    @Override
    public void showGetDateTaskDataData(List<DateTaskData> list) {
        // An empty list leaves the calendar's existing marks untouched.
        if (list.size() > 0) {
            HashMap<String, Calendar> schemeDate = new HashMap<>();
            for (DateTaskData dateTaskData : list) {
                String[] split = dateTaskData.getDate().split("-");
                int year = Integer.parseInt(split[0]);
                int month = Integer.parseInt(split[1]);
                int day = Integer.parseInt(split[2]);
                // Days with no tasks get no mark, which also avoids dividing by zero.
                if (dateTaskData.getTask_num() > 0) {
                    //百分比
                    float percent = Math.round((float) dateTaskData.getFinish_task_num() / (float) dateTaskData.getTask_num() * 100 * 100) / 100f;
                    int color;
                    // Exactly 100 is blue, above 50 and below 100 is orange, and anything else is
                    // red; so 66.67 is orange and 50.0 is red.
                    if (percent == 100f) {
                        color = getResources().getColor(R.color.clickblue);
                    } else if (percent > 50 && percent < 100) {
                        color = getResources().getColor(R.color.orange);
                    } else {
                        color = getResources().getColor(R.color.red_light);
                    }
                    // Keyed by the calendar's string form and labelled with the percent, such as
                    // "66.67%" or "100.0%", since a float always prints a decimal.
                    schemeDate.put(getSchemeCalendar(year, month, day, color, percent + "%").toString(),
                            getSchemeCalendar(year, month, day, color, percent + "%"));
                }
            }
            mCalendarView.setSchemeDate(schemeDate);
        }
    }

    @Override
    public Map<String, String> getGetDateTaskDataParams() {
        Map<String, String> map = new HashMap<>();
        map.put("unit_code", code);
        map.put("unit_type", unit_type);
        map.put("month", month);
        return map;
    }

    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unit_inspect_record;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onYearChange(int year) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Month and date both come from the selected calendar, so the two requests that follow
        // cover the same day.
        month = new SimpleDateFormat("yyyy-MM").format(new Date(calendar.getTimeInMillis()));
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(calendar.getTimeInMillis()));
        tv_title.setText(calendar.getMonth() + title_desc);
        // Day details are requested before the month rates. The danger list is not requested here,
        // only after the details arrive.
        dPresenter.showData();
        presenter.showData();
    }

    @Override
    public void showGetDateTaskDetailsProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("加载任务记录");
    }

    @Override
    public void hideGetDateTaskDetailsProgress() {
        // Guards against a hide arriving with no dialog created yet.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void setGetDateTaskDetailsError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void showGetDateTaskDetailsData(List<DateTaskDetail> list) {
        if (list.size() > 0) {
            fresh.enableEmptyView(false);
            // A fresh list each time, so danger rows from the previously selected day are dropped.
            mData = new ArrayList<>();
            mData.addAll(list);
            adapter.setmData(mData);
            adapter.notifyDataSetChanged();
            // The listener looks up the detail list by position; rows without a task id open
            // nothing.
            adapter.setOnItemClickListener(position -> {
                DateTaskDetail detail = list.get(position);
                if (detail.getTask_id() != null && !"".equals(detail.getTask_id())) {
                    startActivity(new Intent(this, InspectTaskDetailActivity.class)
                            .putExtra("task_id", detail.getTask_id()));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            });
            // The danger list is requested only when the day has task rows, so mData exists when
            // showUnitDangerListData appends to it.
            uPresenter.showData();
        } else {
            fresh.enableEmptyView(true);
        }
    }

    @Override
    public Map<String, String> getGetDateTaskDetailsParams() {
        Map<String, String> map = new HashMap<>();
        map.put("unit_code", code);
        map.put("unit_type", unit_type);
        map.put("date", date);
        return map;
    }

    @Override
    public void showUnitDangerListProgress() {
        // Reuses the shared dialog field and replaces whatever dialog it held, so the matching
        // hide dismisses only this one.
        dialog = new dialogUtil2(this);
        dialog.show("正在加载隐患数据");
    }

    @Override
    public void hideUnitDangerListProgress() {
        dialog.dismiss();
    }

    @Override
    public void setUnitDangerListError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public Map<String, String> getUnitDangerListParams() {
        Map<String, String> map = new HashMap<>();
        map.put("unit_code", code);
        // The danger list is queried by unit code only, not by the selected date.
        return map;
    }

    @Override
    public void showUnitDangerListData(List<DangerItem> list) {
        // An empty result adds nothing, so no header appears without items.
        if (list.size() > 0) {
            DangerTitle dangerTitle = new DangerTitle();
            // The header row separates the danger items from the task rows already in mData.
            mData.add(dangerTitle);
            mData.addAll(list);
            adapter.setmData(mData);
            adapter.notifyDataSetChanged();
        }
    }
}
