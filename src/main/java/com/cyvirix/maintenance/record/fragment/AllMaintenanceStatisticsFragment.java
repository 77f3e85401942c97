/*
 * Screen showing maintenance statistics above a paged task list, in a RecyclerView wrapped by a
 * pull-to-refresh view and a state layout. Loading runs in two steps: the statistics request goes
 * first and its result becomes entry 0 of mData, and only then is page 1 of the task list
 * requested, which becomes entry 1. task_type, task_state and curPage are shared by both request
 * builders and are reset whenever the type or state filter changes. Taps on the counters, the pie
 * and the task rows change the filter or open a task's detail screen.
 */
package com.cyvirix.maintenance.record.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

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
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllMaintenanceStatisticsFragment extends MyBaseFragment implements IGetMaintenanceStatisticsView, IGetMaintenanceTaskRecordView {
    RecyclerView rv;
    XRefreshView fresh;
    StateLayout state;
    private dialogUtil2 dialog;
    private GetMaintenanceStatisticsPresenter presenter;
    /**
     * Adapter rows: index 0 holds the statistics record, and index 1 holds the task list once it
     * has loaded.
     */
    private List<MaintenanceData> mData;
    private MaintenanceStatisticsAdapter adapter;
    /**
     * One-based page number of the task list, sent as curPage with a page size of 10.
     */
    private int curPage = 1;
    private String task_type,task_state;
    private TaskRecord record;
    /**
     * The task list entry that later pages are appended to; it is set only when page 1 arrives.
     */
    private MaintenanceData data;
    private GetMaintenanceTaskRecordPresenter mPresenter;
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat format_text = new SimpleDateFormat("yyyy年M月");
    private SimpleDateFormat format_year = new SimpleDateFormat("yyyy");
    private int year;
    View window_view;
    private Calendar mCalendar;
    GridView calendarView;

    // Message 0 switches the task type (carried in obj) and reloads the statistics
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==0){
                curPage = 1;
                task_state = "";
                task_type = msg.obj.toString();
                // The null check covers a message that arrives before initNew has created the
                // presenter.
                if(presenter!=null) presenter.showData();
            }
        }
    };

    @Override
    protected void initNew() {
        presenter = new GetMaintenanceStatisticsPresenter(this);
        mPresenter = new GetMaintenanceTaskRecordPresenter(this);
        // A type already set through the handler takes precedence over the fragment argument.
        if(task_type==null){
            task_type = getArguments().getString("task_type");
        }
        year = Integer.parseInt(format_year.format(new Date(System.currentTimeMillis())));
        adapter = new MaintenanceStatisticsAdapter(getActivity());
        // Starts with no state filter; the handler and pie position 9 return it to this same empty
        // value.
        task_state = "";
        mCalendar = Calendar.getInstance();
        mCalendar.setTime(new Date(System.currentTimeMillis()));
    }

    @Override
    protected void initData() {
        // Only the statistics are requested here; the task list follows from showStatisticsData.
        presenter.showData();
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_all_maintenance_statistics;
    }

    @Override
    protected void initView() {
        // The date popup layout is inflated without a parent, and its month grid is looked up from
        // it.
        window_view = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_date,null);
        calendarView = window_view.findViewById(R.id.gv_month);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        fresh.setPullLoadEnable(true);
        fresh.setPullRefreshEnable(true);
        // Pull-down reloads the statistics, which then reloads page 1 of the tasks. Load-more
        // fetches only the next task page, or page 1 again when it never came.
        fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                curPage = 1;
                presenter.showData();
            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Example: with mData holding both the statistics and task entries and curPage at
                // 2, the request goes out for page 3.
                if(mData.size()>1) curPage += 1;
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
    public void showStatisticsProgress() {
        // A new loading view is inflated and installed each time before the state layout switches
        // to it.
        View loadingView = LayoutInflater.from(this.getActivity()).inflate(R.layout.loading, null);
        state.setLoadingView(loadingView);
        state.showLoadingView();
    }

    @Override
    public void hideStatisticsProgress() {

    }

    @Override
    public void setStatisticsError() {
        // The retry button on the error view repeats only the statistics request.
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
        // After a statistics error, this listener replaces the one from initView. From then on,
        // pull-down reloads only the task list once statistics have been loaded.
        fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                curPage = 1;
                if(mData==null) presenter.showData();
                else mPresenter.showData();
            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if(mData.size()>1) curPage += 1;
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
    public void showStatisticsData(List<MaintenanceData> list) {
        state.showContentView();
        // mData keeps this list object itself, so later edits to mData change the same list.
        mData = list;
        // The cast relies on entry 0 being a TaskRecord, as GetMaintenanceStatisticsBiz produces.
        record = (TaskRecord) mData.get(0);
        adapter.setmData(mData);
        rv.setAdapter(adapter);
        // The task list is requested only after the statistics are in place, since
        // showMaintenanceTaskData writes to index 1 of mData.
        mPresenter.showData();
    }

    @Override
    public Map<String, String> getStatisticsParams() {
        Map<String,String> map = new HashMap<>();
        map.put("userAccount",Cfs119Class.getInstance().getUi_userAccount());
        map.put("startDate","");
        map.put("endDate","");
        map.put("task_type",task_type);
        return map;
    }

    @Override
    public void showProgress() {
        // During a pull-down refresh the header already shows progress, so no dialog is opened.
        if(!fresh.mPullRefreshing){
            dialog = new dialogUtil2(getActivity());
            dialog.show("正在加载");
        }
    }

    @Override
    public void hideProgress() {
        if(dialog!=null) dialog.dismiss();
        // Whichever pull animation is running is stopped, so dialog-driven and pull-driven loads
        // end the same way.
        if(fresh.mPullRefreshing) fresh.stopRefresh();
        if(fresh.mPullLoading) fresh.stopLoadMore();
    }

    @Override
    public void setError(String msg) {
        // A failed next page steps back, so the next pull asks for it again.
        if(curPage>1) curPage -= 1;
        ComApplicaUtil.show(msg);
    }

    @Override
    public Map<String, String> getParams_2() {
        Map<String,String> map = new HashMap<>();
        map.put("task_type",task_type);
        map.put("task_state",task_state);
        map.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
        map.put("startDate","");
        map.put("endDate","");
        // Page numbers are sent as strings, with a fixed page size of 10.
        map.put("curPage", curPage + "");
        map.put("pageSize", "10");
        return map;
    }

    @Override
    public void showMaintenanceTaskData(MaintenanceData maintenanceData) {
        // Page 1 replaces any existing task entry, so [record, oldTasks] becomes [record,
        // newTasks], and the new object is kept in data for later pages.
        if(curPage==1){
            data = maintenanceData;
            if(mData.size()>1) mData.remove(1);
            mData.add(maintenanceData);
        }else{
            // Later pages remove entry 1, append the new tasks to the list kept in data, and put
            // data back; for example, 10 tasks from page 1 plus 4 from page 2 leave one entry
            // holding 14.
            mData.remove(1);
            if(task_type.equals("repair")) data.getRlist().addAll(maintenanceData.getRlist());
            else data.getMlist().addAll(maintenanceData.getMlist());
            mData.add(data);
        }
        adapter.setmData(mData);
        // Only the task row is redrawn, since the statistics at index 0 do not change here.
        adapter.notifyItemChanged(1);
        // The listener is set again on every task load; g_position is the adapter row and
        // c_position the position within it, which is the task index for list taps, while for the
        // pie 0, 1 and 2 choose a state and 9 clears it.
        adapter.setOnItemClickListener((g_position,c_position,view)->{
            // Each counter tap switches the state filter and reloads the task list from page 1;
            // the statistics are not reloaded.
            if(view.getId()==R.id.tv_num_done){
                task_state = "done";
                curPage = 1;
                mPresenter.showData();
            }
            else if(view.getId()==R.id.tv_num_ongoing){
                task_state = "task_num_ongoing";
                curPage = 1;
                mPresenter.showData();
            }
            else if(view.getId()==R.id.tv_num_undone){
                task_state = "task_num_undone";
                curPage = 1;
                mPresenter.showData();
            }
            else if(view.getId()==R.id.rv){
                if(task_type.equals("repair")){
                    RepairTask task = (RepairTask) mData.get(g_position).getRlist().get(c_position);
                    // User level "01" opens the repair screen for a result with request code 1;
                    // other levels open it with the query extra and expect no result.
                    if(Cfs119Class.getInstance().getUi_userLevel().equals("01")){
                        startActivityForResult(new Intent(getActivity(),RepairActivity.class)
                                        .putExtra("task_id",task.getTask_id())
                                ,1);
                    }else{
                        startActivity(new Intent(getActivity(),RepairActivity.class)
                                .putExtra("task_id",task.getTask_id())
                        .putExtra("query","query"));
                    }
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                }else{
                    MaintenanceTask task = (MaintenanceTask) mData.get(g_position).getMlist().get(c_position);
                    // This screen is started through the activity, so its result goes to the
                    // activity's onActivityResult rather than to this fragment's.
                    getActivity().startActivityForResult(new Intent(getActivity(),MaintenanceTaskDetailActivity.class)
                            .putExtra("task_id",task.getId())
                            ,1);
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                }
            }
            else if(view.getId()==R.id.pie){
                if(c_position==0){
                    task_state = "done";
                    curPage = 1;
                    mPresenter.showData();
                }
                else if(c_position==1){
                    task_state = "task_num_ongoing";
                    curPage = 1;
                    mPresenter.showData();
                }
                else if(c_position==2){
                    task_state = "task_num_undone";
                    curPage = 1;
                    mPresenter.showData();
                }
                else if(c_position==9){
                    task_state = "";
                    curPage = 1;
                    mPresenter.showData();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Notifies the task-record presenter before the base class tears down the view.
        mPresenter.onDestroy();
        super.onDestroyView();
    }
}
