/*
 * Shows one month's repair or maintenance statistics, with a paged task list under them, in a
 * pull-to-refresh RecyclerView. initNew sets the range to the current month. initData then loads
 * statistics through one presenter, and showStatisticsData stores that list and starts the
 * task-list load through the second presenter, whose pages fill slot 1 of the same list. Both
 * presenters read startDate, endDate and task_type from this fragment, and the task query also
 * reads curPage and task_state. The month picker, the parent's task-type message and the count or
 * pie clicks each reset to page 1 and reload.
 */
package com.cyvirix.maintenance.record.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;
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
import com.cyvirix.maintenance.util.DateUtil;
import com.cyvirix.maintenance.util.MonPickerDialog;
import com.sushanqiang.statelayout.StateLayout;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both view interfaces so the two presenters call back into this one fragment, and
 * their results meet in the shared mData list.
 */
public class MonthMaintenanceStatisticsFragment extends MyBaseFragment implements IGetMaintenanceStatisticsView,IGetMaintenanceTaskRecordView {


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



    /**
     * Month bounds are kept as text and parsed back with format to build the title, so they must
     * stay in the yyyy-MM-dd pattern.
     */
    private String startDate;
    private String endDate;



    /**
     * These formatters are reused by every callback: format reads the stored bounds and
     * format_text renders the year-month title.
     */
    private SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat format_text=new SimpleDateFormat("yyyy年M月");
    private SimpleDateFormat format_year=new SimpleDateFormat("yyyy");


    private MaintenanceStatisticsAdapter adapter;

    private GetMaintenanceStatisticsPresenter presenter;
    private GetMaintenanceTaskRecordPresenter mPresenter;
    private int year;
    /**
     * Adapter rows: index 0 is the statistics record, and index 1 holds the task page once it
     * loads; showMaintenanceTaskData keeps that layout.
     */
    private List<MaintenanceData> mData;
    /**
     * One-based page for the task query; every new filter, month or type resets it to 1, and
     * setError steps it back when a later page fails.
     */
    private int curPage=1;
    private String task_type;
    /**
     * Empty means no state filter; otherwise it holds one of the state keys set by the count or
     * pie clicks.
     */
    private String task_state;
    /**
     * Container from the page-1 task response; later pages are appended into its lists, so a
     * page-1 response must arrive first.
     */
    private MaintenanceData data;
    private TaskRecord record;
    GridView calendarView;
    private dialogUtil2 dialog;
    /**
     * Keeps the last picked date so the month dialog reopens on it.
     */
    private Calendar mCalendar;
    View window_view;
    @Override
    protected void initNew() {
        presenter=new GetMaintenanceStatisticsPresenter(this);
        mPresenter=new GetMaintenanceTaskRecordPresenter(this);
        // A type delivered by the parent's message before this runs is kept instead of the
        // argument.
        if (task_type==null){
            task_type=getArguments().getString("task_type");
        }
        // The range starts as the month containing the current time, so the first statistics
        // request has both bounds filled.
        startDate=DateUtil.getMonthStart(new Date(System.currentTimeMillis()));
        endDate=DateUtil.getMonthEnd(new Date(System.currentTimeMillis()));
        year=Integer.parseInt(format_year.format(new Date(System.currentTimeMillis())));
        adapter=new MaintenanceStatisticsAdapter(getActivity());
        task_state="";
        mCalendar=Calendar.getInstance();
        mCalendar.setTime(new Date(System.currentTimeMillis()));
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_day_maintenance_statistics;
    }

    @Override
    protected void initData() {
        // Only statistics are requested here; the task list follows from showStatisticsData.
        presenter.showData();
    }

    @Override
    public void hideStatisticsProgress() {
    }

    /**
     * Receives the type chosen in the parent: message 0 clears the page and state filter, restores
     * the plain month title and reloads statistics, which in turn reload the task list.
     */
    public Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==0){
                curPage=1;
                task_state="";
                task_type=msg.obj.toString();
                // Before initNew the presenter is null, so only task_type is stored, and initNew
                // then keeps it over the argument.
                if (null!=presenter) {
                    try {
                        tv_date.setText(format_text.format(format.parse(startDate)));
                    }catch (ParseException e){
                        e.printStackTrace();
                    }
                    presenter.showData();
                }
            }
        }
    };

    @Override
    protected void initView() {
        window_view= LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_date,null);
        calendarView=(GridView)window_view.findViewById(R.id.gv_month);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        fresh.setPullLoadEnable(true);
        fresh.setPullRefreshEnable(true);
        //事件回调
        fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener(){

            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down restarts at page 1 and reloads statistics; the task list follows once
                // they arrive.
                curPage=1;
                presenter.showData();
            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more advances the page and fetches only the task list, or asks for the
                // first page again when it never came. The statistics header is not reloaded.
                if (mData.size()>1) {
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

        // The title and the icon both open the same month picker.
        tv_date.setOnClickListener((View v)-> showDateWindow());

        iv_date.setOnClickListener((View v)->showDateWindow());
        try {
            // The title shows the month of startDate; parsing only fails if the stored bound
            // leaves the yyyy-MM-dd pattern.
            tv_date.setText(format_text.format(format.parse(startDate)));
        }catch (ParseException e){
            e.printStackTrace();
        }
    }

    /**
     * The picked day only chooses a month: both bounds are recomputed from it, the state filter
     * clears, and statistics reload from page 1.
     */
    void showDateWindow(){
        MonPickerDialog dialog=new MonPickerDialog(getActivity(),android.app.DatePickerDialog.THEME_HOLO_LIGHT, (DatePicker picker,int myear,int monthOfYear,int dayOfMonth)-> {
            try {
                mCalendar.set(Calendar.YEAR, myear);
                mCalendar.set(Calendar.MONTH, monthOfYear);
                mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // monthOfYear is zero-based, so one is added before the string is built for the
                // yyyyMMdd pattern.
                String date=""+ myear +(monthOfYear<9?"0":"")+(monthOfYear+1)+(dayOfMonth<10?"0":"")+dayOfMonth;
                // Example: month index 2 and day 5 append 0305 after the year, which this yyyyMMdd
                // pattern parses back to that day.
                SimpleDateFormat format=new SimpleDateFormat("yyyyMMdd");
                startDate=DateUtil.getMonthStart(format.parse(date));
                endDate=DateUtil.getMonthEnd(format.parse(date));
                curPage=1;
                task_state="";
                // The request goes out before the title is set, so a parse failure on the title
                // still leaves the new range loaded.
                presenter.showData();
                // This uses the field format (yyyy-MM-dd), not the local yyyyMMdd one declared
                // above.
                tv_date.setText(format_text.format(this.format.parse(startDate)));
            }catch (ParseException e){
                e.printStackTrace();
            }
        },
                mCalendar.get(Calendar.YEAR),
                mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    @Override
    public void showStatisticsProgress() {
        // A fresh loading view is inflated and installed on each call.
        View loadView=LayoutInflater.from(getActivity()).inflate(R.layout.loading,null);
        state.setLoadingView(loadView);
        state.showLoadingView();
    }

    @Override
    public void setStatisticsError() {
        state.showErrorView();
        // Tapping retry on the error view asks for statistics again.
        state.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                presenter.showData();
            }

            @Override
            public void loginClick() {

            }
        });
        // After a statistics error the pull listener is replaced. From then on, pull-down reloads
        // the task list once statistics have loaded, and otherwise the statistics.
        fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                curPage=1;
                // A null mData means statistics never arrived, so those are fetched first;
                // otherwise only the task list reloads from page 1.
                if (mData==null){
                    presenter.showData();
                } else {
                    mPresenter.showData();
                }
            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (mData.size()>1) {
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
    public void showStatisticsData(List<MaintenanceData> data) {
        state.showContentView();
        mData=data;
        // The first statistics entry must be a TaskRecord, or this cast throws.
        record=(TaskRecord) mData.get(0);
        adapter.setmData(data);
        // The adapter is attached here rather than in initView, so the list appears only once
        // statistics exist.
        rv.setAdapter(adapter);
        // Chains the task-list request; its page lands in slot 1 of this same list.
        mPresenter.showData();
    }

    @Override
    public Map<String, String> getStatisticsParams() {
        Map<String,String> map=new HashMap<>();
        // Statistics request parameters; the account comes from the shared Cfs119Class instance.
        map.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
        map.put("startDate",startDate);
        map.put("endDate",endDate);
        map.put("task_type",task_type);
        return map;
    }

    @Override
    public void showProgress() {
        // During a pull-refresh the header already shows progress, so the blocking dialog is
        // skipped.
        if(!fresh.mPullRefreshing) {
            dialog=new dialogUtil2(getActivity());
            dialog.show("正在加载");
        }
    }

    @Override
    public void hideProgress() {
        // Dismisses the dialog if one was ever created, then ends whichever pull gesture is still
        // active.
        if (dialog!=null) {
            dialog.dismiss();
        }
        if(fresh.mPullRefreshing) {
            fresh.stopRefresh();
        }
        if (fresh.mPullLoading){
            fresh.stopLoadMore();
        }
    }

    @Override
    public void setError(String msg) {
        // A failed next page steps back, so the next pull asks for it again.
        if (curPage>1) {
            curPage--;
        }
        ComApplicaUtil.show(msg);
    }

    @Override
    public Map<String, String> getParams_2() {
        Map<String,String> map=new HashMap<>();
        map.put("task_type",task_type);
        map.put("task_state",task_state);
        map.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
        map.put("startDate",startDate);
        map.put("endDate",endDate);
        // Page size is fixed at 10 and sent as text beside the one-based curPage.
        map.put("curPage",curPage+"");
        map.put("pageSize","10");
        return map;
    }

    @Override
    public void showMaintenanceTaskData(MaintenanceData maintenanceData) {
        // Page 1 replaces the task slot: [record, old page] becomes [record, new page].
        if (curPage==1) {
            data=maintenanceData;
            if (mData.size()>1) {
                mData.remove(1);
            }
            mData.add(data);
        }else {
            // Later pages take the stored page-1 container out, append the new repair or
            // maintenance items to it and put it back at index 1; for example, 10 items plus a
            // page of 10 leave one container with 20.
            mData.remove(1);
            if (task_type.equals("repair")){
                data.getRlist().addAll(maintenanceData.getRlist());
            }else {
                data.getMlist().addAll(maintenanceData.getMlist());
            }
            mData.add(data);
        }
        adapter.setmData(mData);
        // Only row 1 changed, so only that row is rebound.
        adapter.notifyItemChanged(1);
        // The listener is set again on every task response; count views, task rows and pie slices
        // all come through it.
        adapter.setOnItemClickListener((groupPosition, childPosition, view)-> {
            // Each count view filters by one state, appends a label for that state to the month
            // title, resets to page 1 and reloads only the task list.
            if (view.getId()==R.id.tv_num_done){
                task_state="done";
                try {
                    tv_date.setText(format_text.format(format.parse(startDate))+"完成任务");
                }catch (ParseException e){
                    e.printStackTrace();
                }
                curPage=1;
                mPresenter.showData();
            }else if (view.getId()==R.id.tv_num_ongoing){
                task_state="task_num_ongoing";
                try {
                    tv_date.setText(format_text.format(format.parse(startDate))+"进行中任务");
                }catch (ParseException e){
                    e.printStackTrace();
                }
                curPage=1;
                mPresenter.showData();
            }else if (view.getId()==R.id.tv_num_undone){
                task_state="task_num_undone";
                try {
                    tv_date.setText(format_text.format(format.parse(startDate))+"未接单任务");
                }catch (ParseException e){
                    e.printStackTrace();
                }
                curPage=1;
                mPresenter.showData();
            }else if (view.getId()==R.id.rv){
                // Repair rows open RepairActivity: for user level 01 it is started for a result,
                // otherwise in query mode with no result.
                if (task_type.equals("repair")){
                    RepairTask task=(RepairTask)mData.get(groupPosition).getRlist().get(childPosition);
                    if (Cfs119Class.getInstance().getUi_userLevel().equals("01")){
                        startActivityForResult(new Intent(getActivity(), RepairActivity.class).putExtra("task_id",((RepairTask)task).getTask_id()),1);
                    }else {
                        startActivity(new Intent(getActivity(), RepairActivity.class).putExtra("task_id",((RepairTask)task).getTask_id()).putExtra("query","query"));
                    }
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                }else {
                    // Maintenance rows are started through the activity, so the result returns to
                    // the activity rather than this fragment.
                    MaintenanceTask task=(MaintenanceTask)mData.get(groupPosition).getMlist().get(childPosition);
                    getActivity().startActivityForResult(new Intent(getActivity(), MaintenanceTaskDetailActivity.class).putExtra("task_id", (task).getId()), 1);
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                }
            }else if (view.getId()==R.id.pie){
                if (childPosition==0){
                    task_state="done";
                    try {
                        tv_date.setText(format_text.format(format.parse(startDate))+"完成任务");
                    }catch (ParseException e){
                        e.printStackTrace();
                    }
                    curPage=1;
                    mPresenter.showData();
                }else if (childPosition==1){
                    task_state="task_num_ongoing";
                    try {
                        tv_date.setText(format_text.format(format.parse(startDate))+"进行中任务");
                    }catch (ParseException e){
                        e.printStackTrace();
                    }
                    curPage=1;
                    mPresenter.showData();
                }else if (childPosition==2){
                    task_state="task_num_undone";
                    try {
                        tv_date.setText(format_text.format(format.parse(startDate))+"未接单任务");
                    }catch (ParseException e){
                        e.printStackTrace();
                    }
                    curPage=1;
                    mPresenter.showData();
                }else if (childPosition==9){
                    task_state="";
                    try {
                        tv_date.setText(format_text.format(format.parse(startDate)));
                    }catch (ParseException e){
                        e.printStackTrace();
                    }
                    curPage=1;
                    mPresenter.showData();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Only the task presenter is released here.
        mPresenter.onDestroy();
        super.onDestroyView();
    }
}
