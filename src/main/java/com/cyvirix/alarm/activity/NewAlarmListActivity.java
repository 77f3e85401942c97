/*
 * Shows the alarm records for one day picked on a calendar, filtered by the alarm type passed in
 * the intent, and marks each day of the month with its alarm count. Selecting a day sets date and
 * month, retitles the toolbar and asks both presenters to load. The presenters read request values
 * back through getParams_2 and getCensusParams and answer through showData or showCensusData.
 * Pull-to-refresh reloads only the day list. Tapping a row saves the row's number and type to
 * shared preferences before NewAlarmInfoActivity opens.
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
import com.cyvirix.alarm.adapter.NewAlarmInfoAdapter;
import com.cyvirix.alarm.entity.AlarmCensus;
import com.cyvirix.alarm.entity.AlarmInfo;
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
import com.util.sp.ShareData;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewAlarmListActivity extends MyBaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, View.OnClickListener ,IGetAlarmListView,IGetMonthAlarmCensusView {

    /**
     * View fields are package-private so that the generated binding class can assign them.
     */
    RecyclerView recyclerView;
    XRefreshView fresh;
    private ImageView iv_icon;
    private TextView tv_desc;
    private NewAlarmInfoAdapter adapter;

    private dialogUtil2 dialog;
    private GetMonthAlarmCensusPresenter mPresenter;
    private GetAlarmListPresenter presenter;
    /**
     * month (yyyy-MM) and date (yyyy-MM-dd) are the request values for the census and list calls,
     * and both are rewritten on each calendar selection.
     */
    private String month;
    private UserBaseInfo info;
    private String alarm_type;
    private String date;

    CalendarLayout mCalendarLayout;
    CalendarView mCalendarView;
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_alarm_list;
    }

    @Override
    protected void initNew() {
        mPresenter = new GetMonthAlarmCensusPresenter(this);
        presenter = new GetAlarmListPresenter(this);
        info = (UserBaseInfo) getIntent().getSerializableExtra("info");
        alarm_type = getIntent().getStringExtra("alarm_type");
        date = getIntent().getStringExtra("date");
        // Without a date extra the screen opens on today.
        if (date == null){
            date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);

        // date must be yyyy-MM-dd with numeric parts; its three pieces become the year, month and
        // day to scroll to, and any other shape throws while parsing.
        String s0 = date;
        String[] as = s0.split("-");
        int i1 = Integer.parseInt(as[0]);
        int i2 = Integer.parseInt(as[1]);
        int i3 = Integer.parseInt(as[2]);
        mCalendarView.scrollToCalendar(i1,i2,i3);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The empty view is inflated once; its icon and text are swapped later to show either a
        // server error or a no-data message.
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty_fire_company,null);
        tv_desc = (TextView) view.findViewById(R.id.tv_desc);
        iv_icon = (ImageView) view.findViewById(R.id.iv_icon);

        //设置无信息上传的页面
        fresh.setEmptyView(view);
        fresh.setPullRefreshEnable(true);
        fresh.setPullLoadEnable(false);
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener((v)->{
            finish();
            overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        });
        fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onRefresh(boolean isPullDown) {
              // A pull reloads only the day list; the month markers stay as they are.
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
    public void onCalendarOutOfRange(Calendar calendar) {

    }


    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {

        // Both values come from the same selected timestamp, so the list query and the census
        // query refer to that day and its month.
        month = new SimpleDateFormat("yyyy-MM").format(new Date(calendar.getTimeInMillis()));
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(calendar.getTimeInMillis()));
        String s1 = "";
        // alarm_type must be non-null here, because switching on a null String throws; a type not
        // listed leaves the title suffix empty.
        switch (alarm_type){
            case "tmp":
                s1 = "未处理火警";
                break;
            case "fire":
                s1 = "真实火警";
                break;
            case "false":
                s1 = "误报信息";
                break;
            case "fault":
                s1 = "故障信息";
                break;
            case "alarm":
                s1 = "报警信息";
                break;
        }
        // The title shows the month and day without leading zeros, followed by the type label.
        toolbar.setTitle(new SimpleDateFormat("M月d日").format(new Date(calendar.getTimeInMillis()))+s1);
        // The two loads run together: the list call is for the selected day and the census call is
        // for its month.
        presenter.showData();
        mPresenter.showData();
    }

    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onClick(View v) {

    }
    /**
     * Builds a marker day whose scheme text is the count and whose color overrides the default
     * mark color.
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
    public void showProgress() {
      // A new dialog is created on each call and replaces the reference, so hideProgress needs
      // showProgress to have run first.
      dialog = new dialogUtil2(this);
      dialog.show("正在加载");
    }

    @Override
    public void hideProgress() {
       dialog.dismiss();
       // stopRefresh runs only while a pull refresh is active, so loads started from the calendar
       // leave the refresh header alone.
       if (fresh.mPullRefreshing){
           fresh.stopRefresh();
       }
    }

    @Override
    public void setError(String msg) {
      // Reuses the empty view as an error page with a hint to refresh and try again.
      fresh.enableEmptyView(true);
      iv_icon.setImageResource(R.drawable.net_error);
      tv_desc.setText("服务器异常,请刷新重试");
    }

    @Override
    public void showData(Map<String, Object> map) {
      // An empty map shows the no-data page; otherwise a new adapter is built from the AlarmInfo
      // list and replaces the old one.
      if (map.size()>0){
          fresh.enableEmptyView(false);
          List<AlarmInfo> list = (List<AlarmInfo>) map.get("AlarmInfo");
          adapter = new NewAlarmInfoAdapter(this,list);
          // The click handler reads from the same list the adapter was built with, so pos maps to
          // the row that was tapped; the detail screen starts with request code 1.
          adapter.setOnItemClickListener((pos)->{
              storeForDetail(list.get(pos));
              startActivityForResult(new Intent(this,NewAlarmInfoActivity.class),1);
              overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
          });
          recyclerView.setAdapter(adapter);
      }else {
          fresh.enableEmptyView(true);
          iv_icon.setImageResource(R.drawable.no_data);
          tv_desc.setText("您选择的日期内无信息上传");
      }
    }

    @Override
    public Map<String, String> getParams_2() {
        Map<String,String> params = new HashMap<>();
        // The list call sends the subsystem type under sys_id, while the census call sends the
        // same value under subsystype.
        params.put("sys_id",info.getSubsystype());
        params.put("date",date);
        params.put("userautoid",info.getUserautoid());
        params.put("alarm_type",alarm_type);
        params.put("location","");
        return params;
    }

    @Override
    public Map<String, String> getCensusParams() {
        Map<String,String> params=new HashMap<>();
        params.put("userautoid",info.getUserautoid());
        params.put("subsystype",info.getSubsystype());
        // month stays null until a day has been selected.
        params.put("month",month);
        params.put("alarm_type",alarm_type);
        params.put("location","");
        return params;
    }

    @Override
    public void showCensusData(List<AlarmCensus> list) {
      // With an empty list nothing is sent to the calendar, so earlier markers remain.
      if (list.size()>0){
          Map<String,Calendar> map = new HashMap<>();
          for (AlarmCensus census :list){
              String receive_time = census.getReceive_time();
              String num = census.getNum();
              // receive_time must be yyyy-MM-dd and num must be an integer string, otherwise
              // parsing throws.
              String[] as = receive_time.split("-");
              int i1 = Integer.parseInt(as[0]);
              int i2 = Integer.parseInt(as[1]);
              int i3 = Integer.parseInt(as[2]);
              int i4 =Integer.parseInt(num);
              int schemeColor;
              // Counts up to 10 are blue, 11 to 30 orange and above 30 light red; for example, num
              // "25" fails the first test, passes the second and gives orange.
              if (i4 <= 10){
                  schemeColor = getResources().getColor(R.color.clickblue);
              }else if (i4>10 && i4<=30){
                  schemeColor = getResources().getColor(R.color.orange);
              }else{
                 schemeColor = getResources().getColor(R.color.red_light);
              }
              // Two identical Calendar objects are built here: one supplies the string form used
              // as the map key, and the other is the value.
              map.put(getSchemeCalendar(i1,i2,i3,schemeColor,num).toString(),getSchemeCalendar(i1, i2, i3,schemeColor, num));
          }
          mCalendarView.setSchemeDate(map);
      }
    }

    @Override
    public void setCensusError(String msg) {
        ComApplicaUtil.show(msg);
    }

    public static void storeForDetail(AlarmInfo info) {
        // Writes the alarm number under sn; the detail screen reads its input from shared
        // preferences rather than from the intent.
        ShareData.setShareStringData("sn",info.getAlarm_sn()); //火警编号
        // The record's action label is mapped to a type code under alarm_type; an action outside
        // the four cases writes nothing, so the value stored earlier remains, and a null action
        // throws.
        switch (info.getAction()){
            case "未处理":
                ShareData.setShareStringData("alarm_type","tmp");
                break;
            case "误报":
                ShareData.setShareStringData("alarm_type","false");
                break;
            case "故障":
                // A fault record is stored as fault_tmp, not the fault code this screen uses for
                // list filtering.
                ShareData.setShareStringData("alarm_type","fault_tmp");
                break;
            case "真实火警":
                ShareData.setShareStringData("alarm_type","fire");
                break;
        }
    }
}
