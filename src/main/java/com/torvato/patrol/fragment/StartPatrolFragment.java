/*
 * Shows the signed-in user's patrol tasks for the current day in two lists. Tasks whose time
 * window is open now and not yet begun go to lv_patroldate, and all others go to the paged
 * rlv_startpatrol. Online, GetPatrolDataPresenter fetches a page and calls back showData. showData
 * stores the open tasks locally, joins their uids into t_uid and asks the presenter for task info.
 * showTaskInfoData then stores those rows and writes each open task's checkpoint route. Offline,
 * initData reads today's tasks from the local database instead, and the loadMore flag tells the
 * callbacks whether a swipe refresh or a load-more started the request.
 */
package com.torvato.patrol.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torvato.db.CFS_FTaskDBManager;
import com.torvato.db.CFS_TaskInfoDBManager;
import com.torvato.db.CFS_checkpointDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol.activity.InspectActivity;
import com.torvato.patrol.adapter.PatrolDataAdapter;
import com.torvato.patrol.entity.CheckPoint;
import com.torvato.patrol.entity.PatrolData;
import com.torvato.patrol.entity.TaskInfo;
import com.torvato.patrol.presenter.GetPatrolDataPresenter;
import com.torvato.patrol.view.IGetPatrolDataView;
import com.torvato.patrol.view.IGetTaskInfoView;
import com.util.ComApplicaUtil;
import com.util.NetworkUtil;
import com.util.base.MyBaseFragment;
import com.util.customView.RefreshListView;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class StartPatrolFragment extends MyBaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        IGetTaskInfoView, IGetPatrolDataView, RefreshListView.OnRefreshOrLoadMoreListener {

    @BindView(R.id.rlv_startpatrol)
    RefreshListView rlv_startpatrol;
    @BindView(R.id.lv_patroldate)
    ListView lv_patroldate;
    @BindView(R.id.ll_start)
    LinearLayout ll_start;
    @BindView(R.id.refresh_patrol)
    SwipeRefreshLayout refresh_patrol;
    /**
     * Open tasks currently shown in lv_patroldate; showData replaces it each time, and both its
     * item listener and showTaskInfoData read it.
     */
    private List<PatrolData> datas;
    private GetPatrolDataPresenter presenter;
    /**
     * adapter backs lv_patroldate (open tasks) and adapter1 backs rlv_startpatrol (all other
     * tasks).
     */
    private PatrolDataAdapter adapter;
    private PatrolDataAdapter adapter1;
    /**
     * Holds "" before any request, "more" after loadMore and "fresh" after onRefresh; only "more"
     * skips the swipe spinner and keeps the adapter already attached to rlv_startpatrol.
     */
    private String loadMore = "";
    /**
     * Comma-joined uids of the open tasks from the last showData; getTaskInfoParams consumes and
     * resets it.
     */
    private String t_uid = "";
    private CFS_FTaskDBManager fdb;
    private CFS_TaskInfoDBManager db;
    private CFS_checkpointDBManager cdb;
    private Cfs119Class app;
    /**
     * Day-only pattern used for the offline query; showData uses its own minute-precision pattern.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Handed to the presenter through getPatrolList and replaced by setPatrolList with each
     * fetched page; offline it holds the locally stored rows.
     */
    private List<PatrolData> mData = new ArrayList<>();
    /**
     * Page number sent as curPage; onRefresh resets it to 1 and each loadMore raises it by one.
     */
    private int curPage = 1;

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        // The fragment is passed as both the patrol-data view and the task-info view, so both sets
        // of callbacks land here.
        presenter = new GetPatrolDataPresenter(this, this);
        fdb = new CFS_FTaskDBManager(getActivity());
        db = new CFS_TaskInfoDBManager(getActivity());
        cdb = new CFS_checkpointDBManager(getActivity());
    }

    @Override
    protected void initData() {
        // With a connection, data arrives through the presenter's showData callback; without one,
        // only lv_patroldate is filled and rlv_startpatrol stays empty.
        if (NetworkUtil.isNetworkConnected(getActivity())) {
            presenter.showData();
        } else {
            String day = format.format(new Date(System.currentTimeMillis()));
            // Start and end are the same day string, so the query covers today only.
            mData = fdb.queryByDate(app.getUi_userAccount(), day, day);
            adapter.setmData(mData);
            lv_patroldate.setAdapter(adapter);
            List<PatrolData> shown = mData;
            //设置巡更数据条目监听器
            lv_patroldate.setOnItemClickListener((parent, view, position, id) -> {
                // The shown list is captured here, so reassigning mData (as setPatrolList and
                // onRefresh do) does not change which task a position maps to.
                PatrolData pd = shown.get(position);
                // Unlike the online listener in showData, no "type" extra is added here.
                startActivityForResult(new Intent(getActivity(), InspectActivity.class).putExtra("pd", pd), 1);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            });
        }
    }

    @Override
    protected void initView() {
        // Pull refresh on this list is turned off below, so refreshing comes from the
        // SwipeRefreshLayout through onRefresh and the list only reports load-more.
        rlv_startpatrol.setOnRefreshOrLoadMoreListener(this);
        //数据适配器
        adapter = new PatrolDataAdapter(getActivity());
        adapter1 = new PatrolDataAdapter(getActivity());
        //设置不可下拉刷新
        rlv_startpatrol.setEnablePullRefresh(false);
        //设置可加载更多
        rlv_startpatrol.setEnablePullLoadMore(true);
        //设置刷新进度条颜色变化
        refresh_patrol.setColorSchemeResources(R.color.clickblue);
        refresh_patrol.setOnRefreshListener(this);
    }

    @Override
    protected int getlayoutId() { return R.layout.startpatrol_fragment; }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from InspectActivity (request code 1) are not handled beyond the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {
        // The page is advanced before the request is marked load-more, so getParams sends the next
        // page and showData updates adapter1 in place instead of attaching it again.
        curPage++;
        loadMore = "more";
        presenter.showData();
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Both bounds are today's date, so only the current day's tasks are requested; on the
        // third page, curPage is sent as "3".
        Date curDate = new Date(System.currentTimeMillis());
        String day = new SimpleDateFormat("yyyy-MM-dd").format(curDate);
        params.put("dtime", day);
        params.put("endtime", day);
        params.put("curPage", "" + curPage);
        return params;
    }

    @Override
    public void showProgress() {
        // Load-more requests skip the swipe spinner. Other requests show it by posting the change
        // to the view's message queue rather than setting it directly.
        if (!loadMore.equals("more")) {
            refresh_patrol.post(() -> refresh_patrol.setRefreshing(true));
        }
    }

    @Override
    public void hideProgress() {
        // Stops both indicators, since either one may have been started.
        refresh_patrol.setRefreshing(false);
        rlv_startpatrol.refreshOrLoadMoreFinish();
    }

    @Override
    public void showData(List<PatrolData> patrolList) {
        // Local minute-precision pattern that shadows the day-only field.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date curDate = new Date(System.currentTimeMillis());
        List<PatrolData> unStartData = new ArrayList<>();
        List<PatrolData> startData = new ArrayList<>();
        for (PatrolData pd : patrolList) {
            Date start = null;
            Date end = null;
            try {
                // A parse failure leaves start or end null, which sends the task to startData.
                start = format.parse(pd.getT_ck_dtime());
                end = format.parse(pd.getT_ck_enddtime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A task is open only when both times parsed, now lies inside start and end inclusive,
            // and neither ktime nor jtime is set. Example: start 08:00 and end 10:00 today, now
            // 09:15, both empty, gives unStartData; the same task with ktime filled, or at 10:01,
            // gives startData.
            if (start != null && end != null
                    && curDate.getTime() >= start.getTime() && curDate.getTime()<= end.getTime()
                    && (pd.getT_ck_ktime() == null || "".equals(pd.getT_ck_ktime()))
                    && (pd.getT_ck_jtime() == null || "".equals(pd.getT_ck_jtime()))) {
                unStartData.add(pd);
            } else {
                startData.add(pd);
            }
        }
        // Each open task is added to the local task table for this account, or updated if it is
        // found there, and its uid is appended to t_uid.
        for (PatrolData pd : unStartData) {
            PatrolData d = fdb.queryByUid(pd.getUid(), app.getUi_userAccount());
            if (d.getUid() == null || d.getP_uid().equals("")) {
                fdb.add(pd, app.getUi_userAccount());
            } else {
                fdb.update(pd);
            }
            t_uid += pd.getUid() + ",";
        }
        // Drops the trailing comma: uids u1 and u2 give "u1,u2," and then "u1,u2".
        if (t_uid.endsWith(",")) {
            t_uid = t_uid.substring(0, t_uid.length() - 1);
        }
        datas = unStartData;
        adapter.setmData(datas);
        adapter1.setmData(startData);
        lv_patroldate.setAdapter(adapter);
        // On load-more, the adapter already on rlv_startpatrol is refreshed in place; otherwise
        // adapter1 is attached anew.
        if (loadMore.equals("more")) {
            adapter1.notifyDataSetChanged();
        } else {
            rlv_startpatrol.setAdapter(adapter1);
        }
        // Task info is fetched only when there are open tasks; saveTaskInfo reads t_uid through
        // getTaskInfoParams.
        if (datas.size() > 0) {
            ll_start.setVisibility(View.VISIBLE);
            presenter.saveTaskInfo();
        } else {
            ll_start.setVisibility(View.GONE);
        }
        //设置巡更数据条目监听器
        lv_patroldate.setOnItemClickListener((parent, view, position, id) -> {
            // Open tasks start InspectActivity with type true and request code 1, so a result
            // comes back to onActivityResult.
            PatrolData pd = datas.get(position);
            startActivityForResult(new Intent(getActivity(), InspectActivity.class).putExtra("pd", pd)
                    .putExtra("type", true), 1);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        rlv_startpatrol.setOnItemClickListener((parent, view, position, id) -> {
            // The position is shifted down by one before indexing, so position 1 maps to
            // startData's first row; these tasks open with type false and no result is requested.
            PatrolData pd = startData.get(position - 1);
            startActivity(new Intent(getActivity(), InspectActivity.class).putExtra("pd", pd)
                    .putExtra("type", false));
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    /**
     * The presenter passes this list to GetPatrolDataBiz with each patrol request.
     */
    @Override
    public List<PatrolData> getPatrolList() { return mData; }

    @Override
    public void setPatrolList(List<PatrolData> patrolList) { mData = patrolList; }

    @Override
    public void showTaskInfoProgress() {

    }

    @Override
    public void hideTaskInfoProgress() {

    }

    @Override
    public Map<String, String> getTaskInfoParams() {
        Map<String, String> params = new HashMap<>();
        params.put("t_uid", t_uid);
        t_uid = "";
        return params;
    }

    @Override
    public void setTaskInfoList(List<TaskInfo> taskInfoList) {

    }

    @Override
    public void setTaskInfoError(String msg) { ComApplicaUtil.show(msg); }

    @Override
    public void showTaskInfoData(List<TaskInfo> taskInfoList) {
        // A stored row whose ck_uid is null counts as absent, so each task info is added the first
        // time and updated after that.
        for (TaskInfo t : taskInfoList) {
            TaskInfo info = db.queryById(t.getUid(), app.getUi_userAccount());
            if (info.getCk_uid() == null) {
                db.add(t, app.getUi_userAccount());
            } else {
                db.updateAll(t, app.getUi_userAccount());
            }
        }
        List<PatrolData> lists = new ArrayList<>();
        // Builds each open task's route by scanning all task infos for a matching t_uid and
        // looking up each one's checkpoint. Floors F1 and F2 with type names A and B give
        // "F1A-F2B" once the trailing dash is cut, and a task with no match gets an empty route.
        for (PatrolData data : datas) {
            String cfloor = "";
            for (TaskInfo taskInfo : taskInfoList) {
                if (taskInfo.getT_uid().equals(data.getUid())) {
                    CheckPoint checkPoint = cdb.queryByUid(app.getUi_userAccount(), taskInfo.getCk_uid());
                    cfloor += checkPoint.getCk_floor() + checkPoint.getCk_type_name() + "-";
                }
            }
            if (cfloor.endsWith("-")) {
                cfloor = cfloor.substring(0, cfloor.length() - 1);
            }
            // The route is set on the same objects held in datas, so datas and lists share rows.
            data.setRoute(cfloor);
            lists.add(data);
        }
        adapter.setmData(lists);
        adapter.notifyDataSetChanged();
        // Tells the user that the latest task status was fetched.
        ComApplicaUtil.show("已获取任务最新状态");
    }

    /**
     * Returns a new empty list on every call.
     */
    @Override
    public List<TaskInfo> getTaskInfoList() { return new ArrayList<>(); }

    @Override
    public void onRefresh() {
        // Resets paging and clears mData before showData, so the presenter reads an empty list and
        // the reply attaches adapter1 again.
        curPage = 1;
        loadMore = "fresh";
        mData = new ArrayList<>();
        presenter.showData();
    }

}
