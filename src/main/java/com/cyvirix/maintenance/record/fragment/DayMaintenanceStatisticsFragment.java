/*
 * Shows one day's maintenance or repair statistics followed by a paged task list, both as items of
 * a single RecyclerView list. initData asks the statistics presenter first, and showStatisticsData
 * then asks the task presenter, so the task page always follows the statistics. Both presenters
 * call back for their query parameters, which read the shared fields date, task_type, task_state
 * and curPage. The date popup, the count and pie clicks, pull gestures and handler messages only
 * change those fields and then re-run one of the two presenters.
 */
package com.cyvirix.maintenance.record.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintain_company.activity.MaintenanceTaskDetailActivity;
import com.cyvirix.maintenance.home.entity.MaintenanceData;
import com.cyvirix.maintenance.home.entity.MaintenanceTask;
import com.cyvirix.maintenance.home.entity.RepairTask;
import com.cyvirix.maintenance.record.adapter.MaintenanceStatisticsAdapter;
import com.cyvirix.maintenance.record.entity.TaskRecord;
import com.cyvirix.maintenance.record.presenter.GetMaintenanceStatisticsPresenter;
import com.cyvirix.maintenance.record.presenter.GetMaintenanceTaskRecordPresenter;
import com.cyvirix.maintenance.record.view.IGetMaintenanceStatisticsView;
import com.cyvirix.maintenance.record.view.IGetMaintenanceTaskRecordView;
import com.cyvirix.maintenance.repair.activity.RepairActivity;
import com.sushanqiang.statelayout.StateLayout;
import com.util.CalendarView.Calendar;
import com.util.CalendarView.CalendarView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DayMaintenanceStatisticsFragment extends MyBaseFragment implements IGetMaintenanceStatisticsView,IGetMaintenanceTaskRecordView {
    /**
     * One-based page sent as "curPage". Every new query resets it to 1, load-more raises it and
     * setError lowers it again.
     */
    private int curPage=1;
    /**
     * The value "repair" selects the repair list (rlist) and RepairActivity, and any other value
     * selects mlist and the maintenance detail screen.
     */
    private String task_type;
    private GetMaintenanceStatisticsPresenter presenter;
    private GetMaintenanceTaskRecordPresenter mPresenter;
    private dialogUtil2 dialog;
    private TaskRecord record;
    /**
     * Null until statistics arrive. Item 0 is the statistics record and item 1, once loaded, is
     * the current task page.
     */
    private List<MaintenanceData> mData;
    private MaintenanceStatisticsAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.iv_date)
    ImageView iv_date;
    /**
     * An empty string means no state filter; the other values are "done", "task_num_ongoing" and
     * "task_num_undone".
     */
    private String task_state;
    /**
     * A single day as yyyy-MM-dd. It is sent as both startDate and endDate, so every query covers
     * just that day.
     */
    private String date;
    private SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Parses the unpadded year-month-day string built from a calendar pick, e.g. "2019-3-5" for
     * 2019, month 3, day 5.
     */
    private SimpleDateFormat format_calendar=new SimpleDateFormat("yyyy-M-d");
    @BindView(R.id.fresh)
    XRefreshView fresh;
    @BindView(R.id.state)
    StateLayout state;
    /**
     * Passes this fragment as the view of both presenters, so their callbacks and parameter
     * requests all land here.
     */
    @Override
    protected void initNew() {
        presenter=new GetMaintenanceStatisticsPresenter(this);
        mPresenter=new GetMaintenanceTaskRecordPresenter(this);
        // Reads the argument only when unset, so a type delivered earlier by the handler is kept.
        if (task_type==null){
            task_type=getArguments().getString("task_type");
        }
        date=format.format(new Date(System.currentTimeMillis()));
        // The state filters' labels read the picked day, which is today until one is picked.
        java.util.Calendar today=java.util.Calendar.getInstance();
        mCalendar=new Calendar();
        mCalendar.setYear(today.get(java.util.Calendar.YEAR));
        // java.util.Calendar counts months from 0, while the picker's month is used as-is in
        // labels. So March gives MONTH 2, stored as 3.
        mCalendar.setMonth(today.get(java.util.Calendar.MONTH)+1);
        mCalendar.setDay(today.get(java.util.Calendar.DAY_OF_MONTH));
        adapter=new MaintenanceStatisticsAdapter(getActivity());
        task_state="";
    }

    /**
     * Asks only for statistics; the task list is requested from showStatisticsData once they
     * arrive.
     */
    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_day_maintenance_statistics;
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        fresh.setPullLoadEnable(true);
        fresh.setPullRefreshEnable(true);
        fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down restarts at page 1 and reloads the statistics, which in turn reload
                // the task list.
                curPage=1;
                presenter.showData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // With no first task page shown yet, load-more asks for that page again.
                if (mData.size()>1){
                    curPage++;
                }
                mPresenter.showData();
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });
        tv_date.setOnClickListener(v->{
            showDateWindow(tv_date);
        });
        iv_date.setOnClickListener(v->{
            showDateWindow(iv_date);
        });
        // Shows today as month and day, e.g. "3月5日" for March 5.
        tv_date.setText(new SimpleDateFormat("M月d日").format(new Date(System.currentTimeMillis())));
    }

    @Override
    public void showProgress() {
        // During a pull-down refresh the header already shows progress, so no dialog is opened.
        if (!fresh.mPullRefreshing){
            dialog=new dialogUtil2(getActivity());
            dialog.show("正在加载");
        }

    }

    @Override
    public void showStatisticsProgress() {
        // Inflates a fresh loading layout for each request and shows it in place of the content.
        View view= LayoutInflater.from(getActivity()).inflate(R.layout.loading,null);
        state.setLoadingView(view);
        state.showLoadingView();
    }

    @Override
    public void hideStatisticsProgress() {

    }

    /**
     * The last picked day, or today before any pick. All date labels are built from its month and
     * day.
     */
    private Calendar mCalendar;
    /**
     * Shows the calendar in a full-width popup under the tapped view, opened at the last picked
     * day.
     */
    void showDateWindow(View view){
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.window_calendar_day, null);
        CalendarView calendarView=(CalendarView) v.findViewById(R.id.calendar);
        if (mCalendar!=null){
            calendarView.scrollToCalendar(mCalendar.getYear(),mCalendar.getMonth(),mCalendar.getDay());
        }
        PopupWindow win=new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                mCalendar=calendar;
                // Month and day are joined with dashes and without zero padding. For example,
                // 2019/3/5 gives "2019-3-5", which format_calendar parses and format writes as
                // "2019-03-05".
                String date1=""+calendar.getYear()+"-"+calendar.getMonth()+"-"+calendar.getDay();
                try {
                    Date selected = format_calendar.parse(date1);
                    date=format.format(selected);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // A new day clears the page and state filter and reloads statistics, which then
                // reload the tasks.
                curPage=1;
                task_state="";
                presenter.showData();
                tv_date.setText(calendar.getMonth()+"月"+calendar.getDay()+"日");
                win.dismiss();
            }
        });
        // Lets the popup take focus so it receives input before the screen below it.
        win.setFocusable(true);
        win.showAsDropDown(view);
    }
    @Override
    public void setError(String s) {
        // A failed next page steps back, so the next pull asks for it again.
        if (curPage>1){
            curPage--;
        }
        ComApplicaUtil.show(s);
    }

    @Override
    public void setStatisticsError() {
        // The error view's retry button reruns only the statistics request.
        state.showErrorView();
        state.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                presenter.showData();
            }

            @Override
            public void loginClick() {

            }
        });
        // This replaces the listener set in initView. From now on, pull-down reloads only the task
        // list once statistics have loaded, and otherwise reloads the statistics.
        fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onRefresh(boolean isPullDown) {
                curPage=1;
                if (mData==null){
                    presenter.showData();
                } else {
                    mPresenter.showData();
                }
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (mData.size()>1){
                    curPage++;
                }
                mPresenter.showData();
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
    public void showStatisticsData(List<MaintenanceData> mData) {
        state.showContentView();
        this.mData=mData;
        record= (TaskRecord) this.mData.get(0);
        adapter.setmData(mData);
        rv.setAdapter(adapter);
        mPresenter.showData();
    }

    /**
     * Closes the dialog if one was opened and stops whichever pull indicator is running, so both
     * request types can share it.
     */
    @Override
    public void hideProgress() {
        if (dialog!=null){
            dialog.dismiss();
        }
        if (fresh.mPullRefreshing){
            fresh.stopRefresh();
        }
        if (fresh.mPullLoading){
            fresh.stopLoadMore();
        }
    }

    @Override
    public Map<String, String> getStatisticsParams() {
        // Same user, day and type as the task query, but with no state filter and no paging.
        Map<String,String> map=new HashMap<>();
        map.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
        map.put("startDate",date);
        map.put("endDate",date);
        map.put("task_type",task_type);
        Log.i("任务类型",task_type);
        return map;
    }

    private  MaintenanceData data;
    @Override
    public Map<String, String> getParams_2() {
        Map map=new HashMap();
        map.put("task_type",task_type);
        map.put("task_state",task_state);
        map.put("userAccount",Cfs119Class.getInstance().getUi_userAccount());
        map.put("startDate",date);
        map.put("endDate",date);
        map.put("curPage",curPage+"");
        map.put("pageSize","10");
        return map;
    }

    @Override
    public void showMaintenanceTaskData(MaintenanceData data) {
        // Page 1 replaces any old item 1. Later pages append their tasks to the list kept from
        // page 1, so pages of 10 and 4 tasks leave 14 tasks in item 1.
        if (curPage==1){
            this.data =data;
            if (mData.size()>1){
                mData.remove(1);
            }
            mData.add(data);
        } else {
            mData.remove(1);
            if (task_type.equals("repair")){
                this.data.getRlist().addAll(data.getRlist());
            } else {
                this.data.getMlist().addAll(data.getMlist());
            }
            mData.add(this.data);
        }
        adapter.setmData(mData);
        // Only the task item is rebound, so the statistics item at index 0 keeps its view.
        adapter.notifyItemChanged(1);
        // Sets the listener again on each page; the new one replaces the previous one.
        adapter.setOnItemClickListener((parentPosition,childPosition,view)->{
            // Tapping a count applies its state filter, sets the label to match and reloads page 1
            // of tasks without reloading the statistics.
            if (view.getId()==R.id.tv_num_done){
                task_state="done";
                tv_date.setText(mCalendar.getMonth()+"月"+mCalendar.getDay()+"日完成任务");
                curPage=1;
                mPresenter.showData();
            } else if (view.getId()==R.id.tv_num_ongoing){
                task_state="task_num_ongoing";
                tv_date.setText(mCalendar.getMonth()+"月"+mCalendar.getDay()+"日进行中任务");
                curPage=1;
                mPresenter.showData();
            } else if (view.getId()==R.id.tv_num_undone){
                task_state="task_num_undone";
                tv_date.setText(mCalendar.getMonth()+"月"+mCalendar.getDay()+"日未接单任务");
                curPage=1;
                mPresenter.showData();
            } else if (view.getId()==R.id.rv){
                if (task_type.equals("repair")){
                    RepairTask task = (RepairTask) mData.get(parentPosition).getRlist().get(childPosition);
                    // Level "01" users open the repair screen for a result with request code 1.
                    // Others open it with the "query" extra and get no result.
                    if (Cfs119Class.getInstance().getUi_userLevel().equals("01")) {
                        startActivityForResult(new Intent(getActivity(), RepairActivity.class)
                                .putExtra("task_id", task.getTask_id()),1);
                    } else {
                        startActivity(new Intent(getActivity(), RepairActivity.class)
                                .putExtra("task_id", task.getTask_id()).putExtra("query", "query"));
                    }
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    MaintenanceTask task= (MaintenanceTask) mData.get(parentPosition).getMlist().get(childPosition);
                    // Started through the activity, so the result with request code 1 is delivered
                    // to the activity rather than this fragment.
                    getActivity().startActivityForResult(new Intent(getActivity(), MaintenanceTaskDetailActivity.class)
                            .putExtra("task_id", task.getId()),1);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            } else if (view.getId()==R.id.pie){
                // Slices 0, 1 and 2 match the done, ongoing and undone counts, and position 9
                // clears the filter.
                if (childPosition==0){
                    task_state="done";
                    tv_date.setText(mCalendar.getMonth()+"月"+mCalendar.getDay()+"日完成任务");
                    curPage=1;
                    mPresenter.showData();
                } else if (childPosition==1){
                    task_state="task_num_ongoing";
                    tv_date.setText(mCalendar.getMonth()+"月"+mCalendar.getDay()+"日进行中任务");
                    curPage=1;
                    mPresenter.showData();
                } else if (childPosition==2){
                    task_state="task_num_undone";
                    tv_date.setText(mCalendar.getMonth()+"月"+mCalendar.getDay()+"日未接单任务");
                    curPage=1;
                    mPresenter.showData();
                } else if (childPosition==9){
                    task_state="";
                    tv_date.setText(mCalendar.getMonth()+"月"+mCalendar.getDay()+"日");
                    curPage=1;
                    mPresenter.showData();
                }

            }
        });
    }
    /**
     * Message 0 carries a new task type in obj. It clears the paging and filter and reloads only
     * once initNew has created the presenter; before that, initNew keeps the type, since task_type
     * is no longer null.
     */
    public Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==0){
                curPage=1;
                task_state="";
                task_type=msg.obj.toString();
                if (presenter!=null){
                    tv_date.setText(mCalendar.getMonth()+"月"+mCalendar.getDay()+"日");
                    presenter.showData();
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Releases the task presenter before the base class tears down the views.
        mPresenter.onDestroy();
        super.onDestroyView();
    }
}
