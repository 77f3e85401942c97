/*
 * Shows one day's alarm entries in a pull-to-refresh list under a calendar whose days are marked
 * with daily alarm counts. initNew reads the filter (subsystem, date, location, type, alarm type,
 * user id) from the launching Intent, and it must run before initView, which parses date to scroll
 * the calendar. Selecting a day stores date and month, retitles the toolbar and asks both
 * presenters for data. getParams_2 and getCensusParams turn these shared fields into request
 * parameters, and the callbacks showData, setError and showCensusData fill the list, the empty
 * view or the calendar marks. Tapping a row opens a narrower list for that row.
 */
package com.cyvirix.alarm.activity;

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
import com.cyvirix.alarm.adapter.NewLocationALarmInfoAdapter;
import com.cyvirix.alarm.entity.AlarmCensus;
import com.cyvirix.alarm.entity.LocationAlarmInfo;
import com.cyvirix.alarm.presenter.GetAlarmListPresenter;
import com.cyvirix.alarm.presenter.GetMonthAlarmCensusPresenter;
import com.cyvirix.alarm.view.IGetAlarmListView;
import com.cyvirix.alarm.view.IGetMonthAlarmCensusView;
import com.cyvirix.main.entity.UserBaseInfo;
import com.util.CalendarView.Calendar;
import com.util.CalendarView.CalendarLayout;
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

public class NewFireCompanyAlarmListActivity extends MyBaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, View.OnClickListener, IGetAlarmListView, IGetMonthAlarmCensusView {

    /**
     * The toolbar, refresh view, list, calendar layout and calendar view are assigned by
     * NewFireCompanyAlarmListActivity_ViewBinding from their resource ids and set back to null by
     * its unbind.
     */
    Toolbar toolbar;
    CalendarLayout mCalendarLayout;
    XRefreshView fresh;
    RecyclerView recyclerView;
    CalendarView mCalendarView;
    /**
     * Selected day as "yyyy-MM-dd". It comes from the Intent or defaults to today, is replaced on
     * every calendar selection, and goes into both the list request and any drill-down Intent.
     */
    private String date;
    private String subsysId;
    private GetAlarmListPresenter presenter;
    private NewLocationALarmInfoAdapter adapter;
    private List<LocationAlarmInfo> mData;
    private dialogUtil2 dialog;
    private TextView tv_desc;
    private ImageView iv_icon;
    private String location;
    /**
     * Level of the current list, such as "总队", "支队" or "运维单位". In showData it decides which screen
     * a tapped row opens.
     */
    private String type;
    private String alarm_type;
    private UserBaseInfo info;
    private GetMonthAlarmCensusPresenter mPresenter;
    private String userautoid;
    /**
     * Selected month as "yyyy-MM", used only for the census request. It stays null until
     * onCalendarSelect first sets it.
     */
    private String month;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_fire_company_alarm_list;
    }

    @Override
    protected void initNew() {
        presenter = new GetAlarmListPresenter(this);
        mPresenter = new GetMonthAlarmCensusPresenter(this);
        subsysId = getIntent().getStringExtra("subsysId");
        date = getIntent().getStringExtra("date");
        location = getIntent().getStringExtra("location");
        type = getIntent().getStringExtra("type");
        alarm_type = getIntent().getStringExtra("alarm_type");
        date = getIntent().getStringExtra("date");
        userautoid = getIntent().getStringExtra("userautoid");
        // Without a "date" extra the screen starts at today, in the same "yyyy-MM-dd" form that
        // initView splits.
        if (date == null) {
            date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        }
    }

    @Override
    protected void initView() {
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        // The date must have three dash-separated numeric parts, or the array index or parseInt
        // fails here.
        String[] splitDate = date.split("-");
        int year = Integer.parseInt(splitDate[0]);
        int month = Integer.parseInt(splitDate[1]);
        int day = Integer.parseInt(splitDate[2]);
        mCalendarView.scrollToCalendar(year, month, day);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The empty view is inflated without a parent and handed to the refresh view, which shows
        // it only while enableEmptyView(true) is in effect. tv_desc and iv_icon are kept so
        // setError and showData can change its message and icon.
        View layout_empty = LayoutInflater.from(this).inflate(R.layout.item_empty_fire_company, null);
        tv_desc = (TextView) layout_empty.findViewById(R.id.tv_desc);
        iv_icon = (ImageView) layout_empty.findViewById(R.id.iv_icon);
        fresh.setEmptyView(layout_empty);
        fresh.setPullRefreshEnable(true);
        // Only pull-down refresh is offered and load-more is off, so each list response replaces
        // the whole list.
        fresh.setPullLoadEnable(false);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Back closes this screen with a right-slide animation, the reverse of the left-slide used
        // when a row opens a new screen.
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onRefresh(boolean isPullDown) {
                presenter.showData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {

            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });
    }

    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setError(String msg) {
        // Stops the refresh animation and replaces the list area with the empty view, showing a
        // server-error message and icon.
        fresh.stopRefresh();
        fresh.enableEmptyView(true);
        tv_desc.setText("服务器异常,请刷新重试");
        iv_icon.setImageResource(R.drawable.net_error);
    }

    @Override
    public void showData(Map<String, Object> map) {
        fresh.stopRefresh();
        // An empty map is treated as no data for the day and shows the empty view in the else
        // branch. A non-empty map must hold the rows as a List under the "LocationAlarmInfo" key.
        if (map.size() > 0) {
            fresh.enableEmptyView(false);
            List<LocationAlarmInfo> list = (List<LocationAlarmInfo>) map.get("LocationAlarmInfo");
            // Each response builds a new list and a new adapter instead of updating the previous
            // adapter.
            mData = new ArrayList<>();
            mData.addAll(list);
            adapter = new NewLocationALarmInfoAdapter(this, mData);
            recyclerView.setAdapter(adapter);
            // The click handler reads from the list captured for this response, so index i refers
            // to the rows currently shown.
            adapter.setOnItemClickListener(i -> {
                Intent intent = new Intent();
                intent.putExtra("sys", list.get(i).getSubsystype())
                        .putExtra("sys_name", list.get(i).getSubsystypename());
                // Rows on a "支队" or "运维单位" list open NewAlarmListActivity for one unit. It
                // receives a UserBaseInfo holding that row's userautoid and subsystem, plus the
                // type "私营企业".
                if (type.equals("支队") || type.equals("运维单位")) {
                    intent.setClass(this, NewAlarmListActivity.class);
                    UserBaseInfo info = new UserBaseInfo();
                    info.setUserautoid(list.get(i).getUserautoid());
                    info.setSubsystype(list.get(i).getSubsystype());
                    intent.putExtra("info", info)
                            .putExtra("date", date)
                            .putExtra("type", "私营企业")
                            .putExtra("alarm_type", alarm_type);
                } else if (type.equals("总队")) {
                    // The selected date and subsysId are passed on, so the new screen shows the
                    // same day and subsystem filter.
                    intent.setClass(this, NewFireCompanyAlarmListActivity.class);
                    // On a "总队" list a row opens this same screen one level down, with type "支队"
                    // and the row's location, so getParams_2 adds that location to the next
                    // request.
                    intent.putExtra("location", list.get(i).getLocation())
                            .putExtra("date", date)
                            .putExtra("subsysId", subsysId)
                            .putExtra("type", "支队")
                            .putExtra("location", list.get(i).getLocation())
                            .putExtra("alarm_type", alarm_type);
                }
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            });
        } else {
            fresh.enableEmptyView(true);
            tv_desc.setText("选择日期内没有查询到信息");
            iv_icon.setImageResource(R.drawable.no_data);
        }
    }

    @Override
    public Map<String, String> getParams_2() {
        // Builds the list request parameters. location is left out entirely when null, while
        // sys_id and alarm_type are put even when null.
        Map<String, String> map = new HashMap<>();
        map.put("sys_id", subsysId);
        map.put("date", date);
        if (location != null) {
            map.put("location", location);
        }
        map.put("alarm_type", alarm_type);
        return map;
    }

    @Override
    public Map<String, String> getCensusParams() {
        Map<String, String> parms = new HashMap<String, String>();
        // Branches on the logged-in company's level held in Cfs119Class, not on the type extra.
        // For example, a "支队" or "运维单位" account sends its own location with an empty userautoid,
        // while a "私营企业" account sends its userautoid with an empty location.
        if (Cfs119Class.getInstance().getCi_companyTypeLevel().equals("私营企业")) {
            parms.put("userautoid", userautoid);
            parms.put("location", "");
        } else if (Cfs119Class.getInstance().getCi_companyTypeLevel().equals("支队") || Cfs119Class.getInstance().getCi_companyTypeLevel().equals("运维单位")) {
            parms.put("location", Cfs119Class.getInstance().getLocation());
            parms.put("userautoid", "");
        } else {
            // Any other level sends the Intent's location, or "" when it is null or empty. Here
            // absent values become "" instead of being left out as in getParams_2.
            parms.put("userautoid", "");
            if (location != null && !"".equals(location)) {
                parms.put("location", location);
            } else {
                parms.put("location", "");
            }
        }
        parms.put("month", month);
        parms.put("alarm_type", alarm_type);
        // An absent or empty subsysId becomes "" for subsystype, so the key is always present.
        if (subsysId != null && !"".equals(subsysId)) {
            parms.put("subsystype", subsysId);
        } else {
            parms.put("subsystype", "");
        }
        return parms;
    }

    @Override
    public void showCensusData(List<AlarmCensus> mData) {
        // With an empty list the calendar keeps whatever marks it already had.
        if (mData.size() > 0) {
            Map<String, Calendar> map = new HashMap<>();
            for (AlarmCensus alarmCensu : mData) {
                // receive_time must split on dashes into at least three numeric parts, and num
                // must be an integer string, or parseInt throws.
                String[] split = alarmCensu.getReceive_time().split("-");
                int year = Integer.parseInt(split[0]);
                int month = Integer.parseInt(split[1]);
                int day = Integer.parseInt(split[2]);
                int num = Integer.parseInt(alarmCensu.getNum());
                int color;
                // The count picks the mark colour: up to 10 is clickblue, 11 to 30 is orange,
                // above 30 is red_light. For example, a num of "15" fails the first test and
                // passes the second, giving orange. The count text itself becomes the scheme
                // label.
                if (num <= 10) {
                    color = getResources().getColor(R.color.clickblue);
                } else if (num > 10 && num <= 30) {
                    color = getResources().getColor(R.color.orange);
                } else {
                    color = getResources().getColor(R.color.red_light);
                }
                // Entries are keyed by the Calendar's toString(), so two entries with equal keys
                // leave only the later one in the map.
                map.put(getSchemeCalendar(year, month, day, color, alarmCensu.getNum()).toString(), getSchemeCalendar(year, month, day, color, alarmCensu.getNum()));
            }
            mCalendarView.setSchemeDate(map);
        }
    }

    /**
     * Builds one calendar day carrying the given colour and the count text as its scheme marker.
     */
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
    public void setCensusError(String msg) {
        // A census failure only shows a toast message and leaves the list and the calendar as they
        // were.
        ComApplicaUtil.show(msg);
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Both fields come from the same instant, so month is always the month part of date.
        month = new SimpleDateFormat("yyyy-MM").format(new Date(calendar.getTimeInMillis()));
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(calendar.getTimeInMillis()));
        // This local type shadows the field, so the list level used by showData is not changed
        // here. It only holds the title suffix for the alarm category and stays empty for an
        // alarm_type not listed below.
        String type = "";
        switch (alarm_type) {
            case "tmp":
                type = "未处理火警";
                break;
            case "fire":
                type = "真实火警";
                break;
            case "false":
                type = "误报信息";
                break;
            case "fault":
                type = "故障信息";
                break;
            case "alarm":
                type = "报警信息";
                break;
        }
        // The title joins the day, formatted as "M月d日", with the category text. Both requests then
        // run with the newly stored date and month.
        toolbar.setTitle(new SimpleDateFormat("M月d日").format(new Date(calendar.getTimeInMillis())) + type);
        presenter.showData();
        mPresenter.showData();
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }
}
