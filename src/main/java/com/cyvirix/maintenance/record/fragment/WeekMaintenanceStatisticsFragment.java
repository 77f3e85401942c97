/*
 * Shows a week of maintenance or repair task statistics above a paged list of that week's tasks.
 * Statistics load first through one presenter; when they arrive they become item 0 of a shared
 * list, and the task list is then fetched through a second presenter, whose pages fill item 1. The
 * week range, task type, state filter and page number are fields read by both parameter maps, so
 * each control resets them before reloading. A date pick or a handler message reloads the
 * statistics, while pulls and taps on counts or pie slices reload only the list; a failed later
 * page steps the page counter back.
 */
package com.cyvirix.maintenance.record.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.cyvirix.maintenance.util.DateUtil;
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

import butterknife.BindView;

public class WeekMaintenanceStatisticsFragment extends MyBaseFragment implements IGetMaintenanceStatisticsView, IGetMaintenanceTaskRecordView {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.iv_date)
    ImageView iv_date;
    @BindView(R.id.fresh)
    XRefreshView fresh;
    @BindView(R.id.state)
    StateLayout state;
    CalendarView calendarView;
    View window_view;
    /**
     * Statistics presenter, given this fragment as its IGetMaintenanceStatisticsView.
     */
    private GetMaintenanceStatisticsPresenter presenter;
    private MaintenanceStatisticsAdapter adapter;
    private List<MaintenanceData> mData;
    /**
     * Task list presenter, given this fragment as its IGetMaintenanceTaskRecordView; it reads
     * getParams_2.
     */
    private GetMaintenanceTaskRecordPresenter mPresenter;
    private dialogUtil2 dialog;
    /**
     * Page of the task list to request next; 1 replaces the list, and higher values append to the
     * list held in data.
     */
    private int curPage = 1;
    /**
     * Week bounds as yyyy-MM-dd strings from DateUtil, sent with both requests and reformatted for
     * the tv_date label.
     */
    private String startDate;
    private String endDate;
    /**
     * "repair" selects the repair list, and any other value the maintenance list; set from the
     * fragment arguments or by a handler message.
     */
    private String task_type;
    /**
     * Cleared on every statistics reload, otherwise the state chosen by tapping a count or pie
     * slice; only the list request sends it.
     */
    private String task_state;
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat format_text = new SimpleDateFormat("M月d日");
    private SimpleDateFormat format_calendar = new SimpleDateFormat("yyyyMd");
    private TaskRecord record;

    /**
     * First-page list object; later pages append their repair or maintenance tasks into it.
     */
    private MaintenanceData data;

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_day_maintenance_statistics;
    }

    @Override
    protected void initNew() {
        presenter = new GetMaintenanceStatisticsPresenter(this);
        mPresenter = new GetMaintenanceTaskRecordPresenter(this);
        // A type already set by the handler message is kept; otherwise the fragment arguments
        // supply it.
        if (task_type == null)
            task_type = getArguments().getString("task_type");
        // Both bounds start at the week containing today.
        startDate = DateUtil.getWeekStart(new Date(System.currentTimeMillis()));
        endDate = DateUtil.getWeekEnd(new Date(System.currentTimeMillis()));
        // The state filters' labels read the picked day, which is today until one is picked.
        java.util.Calendar today = java.util.Calendar.getInstance();
        mCalendar = new Calendar();
        mCalendar.setYear(today.get(java.util.Calendar.YEAR));
        // java.util.Calendar months start at 0, while this Calendar and the labels built from it
        // use 1-based months.
        mCalendar.setMonth(today.get(java.util.Calendar.MONTH) + 1);
        mCalendar.setDay(today.get(java.util.Calendar.DAY_OF_MONTH));
        adapter = new MaintenanceStatisticsAdapter(getActivity());
        task_state = "";
    }

    @Override
    protected void initData() {
        // Only the statistics are requested here; showStatisticsData then triggers the first list
        // page.
        presenter.showData();
    }

    /* 收到消息 0 时按新的任务类型重新加载 */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A new type resets paging and the state filter and restores the week label, which a
            // count tap may have replaced; the week range itself is kept.
            if (msg.what == 0) {
                curPage = 1;
                task_state = "";
                task_type = msg.obj.toString();
                // presenter is null until initNew runs, so a message arriving earlier only stores
                // the type, which initNew then keeps.
                if (presenter != null) {
                    try {
                        tv_date.setText(format_text.format(format.parse(startDate)) + "-" + format_text.format(format.parse(endDate)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    presenter.showData();
                }
            }
        }
    };

    /**
     * Day last picked in the calendar, with a 1-based month; the state filter labels and the
     * popup's starting position read it.
     */
    private Calendar mCalendar;

    @Override
    protected void initView() {
        // The popup content is inflated once and reused by every PopupWindow that showDateWindow
        // creates.
        window_view = LayoutInflater.from(getActivity()).inflate(R.layout.window_calendar_week, null);
        calendarView = window_view.findViewById(R.id.calendar);
        calendarView.setWeekStarWithMon();
        if (mCalendar != null) {
            // Opens the calendar on the picked day, which is today on first creation.
            calendarView.scrollToCalendar(mCalendar.getYear(), mCalendar.getMonth(), mCalendar.getDay());
        }
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        fresh.setPullLoadEnable(true);
        fresh.setPullRefreshEnable(true);
        fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            /**
             * 刷新
             */
            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down restarts at page 1 and reloads the statistics, which in turn reload
                // the list.
                curPage = 1;
                presenter.showData();
            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more fetches only the next page of the list, or the first again when it
                // never came; the statistics are not requested again.
                if (mData.size() > 1)
                    curPage++;
                mPresenter.showData();
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });

        tv_date.setOnClickListener(view -> showDateWindow(tv_date));
        iv_date.setOnClickListener(view -> showDateWindow(iv_date));

        try {
            tv_date.setText(format_text.format(format.parse(startDate)) + "-" + format_text.format(format.parse(endDate)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the calendar under the tapped view in a new focusable popup; picking any day selects
     * the whole week containing it.
     */
    void showDateWindow(View view) {
        //设置contentView
        PopupWindow window = new PopupWindow(window_view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //响应日期范围选择
        calendarView.setOnCalendarRangeSelectListener(new CalendarView.OnCalendarRangeSelectListener() {
            @Override
            public void onCalendarSelectOutOfRange(Calendar calendar) {

            }

            @Override
            public void onSelectOutOfRange(Calendar calendar, boolean isOutOfRange) {

            }

            // isEnd is not read: the first picked day alone decides the week, and the popup closes
            // at once.
            @Override
            public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {

                try {
                    curPage = 1;
                    mCalendar = calendar;
                    // Calendar fields are 1-based and unpadded, so the pattern uses single M and
                    // d; the parsed Date gives DateUtil the week to bound.
                    Date date = new SimpleDateFormat("yyyy-M-d").parse(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
                    startDate = DateUtil.getWeekStart(date);
                    endDate = DateUtil.getWeekEnd(date);
                    task_state = "";
                    // A new week clears the state filter and reloads the statistics, which then
                    // reload the list from page 1.
                    presenter.showData();
                    tv_date.setText(format_text.format(format.parse(startDate)) + "-" + format_text.format(format.parse(endDate)));
                    window.dismiss();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        window.setFocusable(true);
        window.showAsDropDown(view);
    }

    /**
     * Parameters for the task list request: the current filters plus paging from curPage with a
     * fixed page size of 10.
     */
    @Override
    public Map<String, String> getParams_2() {
        Map<String, String> map = new HashMap<>();
        map.put("task_type", task_type);
        map.put("task_state", task_state);
        map.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("curPage", "" + curPage);
        map.put("pageSize", "10");
        return map;
    }

    @Override
    public void showMaintenanceTaskData(MaintenanceData data) {
        // On page 1 the item at index 1 is replaced, leaving the statistics at index 0, and the
        // received object becomes the one later pages append to.
        if (curPage == 1) {
            this.data = data;
            if (mData.size() > 1)
                mData.remove(1);
            mData.add(data);
        } else {//加载更多
            // Later pages remove item 1, add the new tasks to the stored first-page object and put
            // it back, so index 1 holds every page loaded so far.
            mData.remove(1);
            if (task_type.equals("repair")) {
                this.data.getRlist().addAll(data.getRlist());
            } else {
                this.data.getMlist().addAll(data.getMlist());
            }
            mData.add(this.data);
        }
        // Only position 1 is refreshed, since the statistics at position 0 do not change with list
        // pages.
        adapter.setmData(mData);
        adapter.notifyItemChanged(1);
        // The listener is set again after every page; taps on counts or pie slices filter the list
        // by state from page 1 and relabel tv_date with the picked day.
        adapter.setOnItemClickListener((groupPosition, childPosition, view) -> {
            if (view.getId() == R.id.tv_num_done) {
                task_state = "done";
                tv_date.setText(mCalendar.getMonth() + "月" + mCalendar.getDay() + "日完成任务");
                curPage = 1;
                mPresenter.showData();
            } else if (view.getId() == R.id.tv_num_ongoing) {
                task_state = "task_num_ongoing";
                tv_date.setText(mCalendar.getMonth() + "月" + mCalendar.getDay() + "日进行中任务");
                curPage = 1;
                mPresenter.showData();
            } else if (view.getId() == R.id.tv_num_undone) {
                task_state = "task_num_undone";
                tv_date.setText(mCalendar.getMonth() + "月" + mCalendar.getDay() + "日未接单任务");
                curPage = 1;
                mPresenter.showData();
            } else if (view.getId() == R.id.rv) {
                if (task_type.equals("repair")) {
                    RepairTask task = mData.get(groupPosition).getRlist().get(childPosition);
                    // Users of level "01" open the repair screen for a result; others open it with
                    // a "query" extra.
                    if (Cfs119Class.getInstance().getUi_userLevel().equals("01"))
                        startActivityForResult(new Intent(getActivity(), RepairActivity.class).putExtra("task_id", task.getTask_id()), 1);
                    else
                        startActivity(new Intent(getActivity(), RepairActivity.class).putExtra("task_id", task.getTask_id()).putExtra("query", "query"));
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    MaintenanceTask task = mData.get(groupPosition).getMlist().get(childPosition);

                    // This result goes to the activity rather than to the fragment, because the
                    // activity's startActivityForResult is called.
                    getActivity().startActivityForResult(new Intent(getActivity(), MaintenanceTaskDetailActivity.class).putExtra("task_id", task.getId()), 1);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                }
            } else if (view.getId() == R.id.pie) {
                if (childPosition == 0) {//完成
                    task_state = "done";
                    tv_date.setText(mCalendar.getMonth() + "月" + mCalendar.getDay() + "日完成任务");
                    curPage = 1;
                    mPresenter.showData();
                } else if (childPosition == 1) {//进行中
                    task_state = "task_num_ongoing";
                    tv_date.setText(mCalendar.getMonth() + "月" + mCalendar.getDay() + "日进行中任务");
                    curPage = 1;
                    mPresenter.showData();
                } else if (childPosition == 2) {//未接单
                    task_state = "task_num_undone";
                    tv_date.setText(mCalendar.getMonth() + "月" + mCalendar.getDay() + "日未接单任务");
                    curPage = 1;
                    mPresenter.showData();
                } else if (childPosition == 9) {//时间
                    task_state = "";
                    tv_date.setText(mCalendar.getMonth() + "月" + mCalendar.getDay() + "日");
                    curPage = 1;
                    mPresenter.showData();
                }
            }
        });
    }

    @Override
    public void showProgress() {
        // A pull already shows its own header, so the dialog is shown only for loads started
        // another way.
        if (!fresh.mPullRefreshing) {
            dialog = new dialogUtil2(getActivity());
            dialog.show("正在加载");
        }
    }

    @Override
    public void hideProgress() {
        if (dialog != null)
            dialog.dismiss();
        // Whichever pull gesture is active is ended, so the next pull can start.
        if (fresh.mPullRefreshing)
            fresh.stopRefresh();
        if (fresh.mPullLoading)
            fresh.stopLoadMore();
    }

    @Override
    public void setError(String msg) {
        // A failed next page steps back, so the next pull asks for it again.
        if (curPage > 1)
            curPage--;
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showStatisticsProgress() {
        // A fresh loading view is inflated and installed on each statistics load.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.loading, null);
        state.setLoadingView(view);
        state.showLoadingView();
    }

    @Override
    public void hideStatisticsProgress() {

    }

    @Override
    public void setStatisticsError() {
        // Retry reloads the statistics. The pull listener is then replaced, so later pulls reload
        // only the list once statistics have loaded.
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
        fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                curPage = 1;
                if (mData == null)
                    presenter.showData();
                else
                    mPresenter.showData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (mData.size() > 1)
                    curPage++;
                mPresenter.showData();
            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onRelease(float direction) {

            }
        });
    }

    @Override
    public void showStatisticsData(List<MaintenanceData> mData) {
        state.showContentView();
        this.mData = mData;
        // Item 0 must be a TaskRecord, or the cast fails; the task list is added after it as item
        // 1 by showMaintenanceTaskData.
        record = (TaskRecord) this.mData.get(0);
        adapter.setmData(mData);
        rv.setAdapter(adapter);
        // The first list page is requested only after the statistics arrive, because
        // showMaintenanceTaskData writes into this list.
        mPresenter.showData();
    }

    @Override
    public Map<String, String> getStatisticsParams() {
        Map<String, String> map = new HashMap<>();
        map.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("task_type", task_type);
        return map;
    }

    @Override
    public void onDestroyView() {
        // Only the list presenter is released here, before the base class tears down the view.
        mPresenter.onDestroy();
        super.onDestroyView();
    }
}
