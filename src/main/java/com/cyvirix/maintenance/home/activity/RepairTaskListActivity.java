/*
 * Shows the signed-in user's repair tasks in a list that supports pull-to-refresh and loading more
 * pages. The shared field curPage drives paging. It is set to 1 on resume and on refresh, and
 * raised by 1 on load-more. getParams_2 sends it as the page number, and showMaintenanceTaskData
 * uses it to decide whether to replace the list or append to it. The progress and error callbacks
 * switch a StateLayout between loading, content, empty and error views. Tapping a task opens
 * RepairActivity for that task id, in one of two modes chosen by user level.
 */
package com.cyvirix.maintenance.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;

import com.andview.refreshview.XRefreshView;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintenance.home.adapter.RepairTaskAdapter;
import com.cyvirix.maintenance.home.entity.MaintenanceData;
import com.cyvirix.maintenance.home.entity.RepairTask;
import com.cyvirix.maintenance.record.presenter.GetMaintenanceTaskRecordPresenter;
import com.cyvirix.maintenance.record.view.IGetMaintenanceTaskRecordView;
import com.cyvirix.maintenance.repair.activity.RepairActivity;
import com.sushanqiang.statelayout.StateLayout;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepairTaskListActivity extends MyBaseActivity implements IGetMaintenanceTaskRecordView {
    StateLayout state;
    XRefreshView fresh;
    RecyclerView rv;
    Toolbar toolbar;

    private List<RepairTask> mData;
    private RepairTaskAdapter adapter;

    private GetMaintenanceTaskRecordPresenter presenter;

    /**
     * Pages are numbered from 1. A value of 1 means the next data to arrive replaces the list
     * rather than extending it.
     */
    private int curPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_task_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initNew() {
        presenter = new GetMaintenanceTaskRecordPresenter(this);
        adapter = new RepairTaskAdapter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data is reloaded from the first page every time the screen resumes.
        curPage = 1;
        presenter.showData();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        fresh.setPullRefreshEnable(true);
        fresh.setPullLoadEnable(true);
        fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                curPage = 1;
                presenter.showData();
            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page number is raised before the request is made. After two load-mores, for
                // example, it is 3 and getParams_2 sends "3".
                curPage += 1;
                presenter.showData();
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
    protected void initListener() {
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    public void showProgress() {
        // The full-screen loading view is shown only for requests that do not come from a pull
        // gesture. During a pull refresh or pull load, the gesture's own indicator is left in
        // place.
        if (!fresh.mPullRefreshing && !fresh.mPullLoading) {
            View loadingView = LayoutInflater.from(this).inflate(R.layout.loading, null);
            state.setLoadingView(loadingView);
            state.showLoadingView();
        }
    }

    @Override
    public void hideProgress() {
        // Whichever pull gesture is active is stopped. A request started on resume or from the
        // error view has nothing to stop here.
        if (fresh.mPullRefreshing) {
            fresh.stopRefresh();
        }
        if (fresh.mPullLoading) {
            fresh.stopLoadMore();
        }
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
        state.showErrorView();
        state.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // A retry reuses the current curPage. If the failure came during load-more, the
                // page number was already raised, so the same page is requested again.
                presenter.showData();
            }

            @Override
            public void loginClick() {

            }
        });
    }

    @Override
    public Map<String, String> getParams_2() {
        Map<String, String> param = new HashMap<>();
        // The account comes from the shared Cfs119Class instance. task_type is fixed to "repair",
        // and 10 rows are requested per page.
        param.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
        param.put("task_state", "");
        param.put("startdate", "");
        param.put("endDate", "");
        param.put("task_type", "repair");
        // The page number is sent as a decimal string, for example "1" for the first page.
        param.put("curPage", "" + curPage);
        param.put("pageSize", "10");
        return param;
    }

    @Override
    public void showMaintenanceTaskData(MaintenanceData maintenanceData) {
        // The first page takes over the returned list itself. Later pages are added to it, so
        // load-more relies on a first page having been stored already.
        if (curPage == 1) {
            mData = maintenanceData.getRlist();
        } else {
            mData.addAll(maintenanceData.getRlist());
        }
        if (mData.size() > 0) {
            state.showContentView();
            adapter.setmData(mData);
            // The adapter is attached again only for the first page. Later pages just tell it that
            // the data changed.
            if (curPage == 1) {
                rv.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            adapter.setOnItemClickListener(p -> {
                // Users whose level is "01" open the task for a result with request code 1. All
                // other users open it without a result, with an extra "query" entry added to the
                // intent.
                if (Cfs119Class.getInstance().getUi_userLevel().equals("01")) {
                    startActivityForResult(new Intent(this, RepairActivity.class)
                            .putExtra("task_id", mData.get(p).getTask_id()), 1);
                } else {
                    startActivity(new Intent(this, RepairActivity.class)
                            .putExtra("task_id", mData.get(p).getTask_id())
                            .putExtra("query", "query"));
                }
            overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            });
        } else {
            // The empty view is used when the combined list holds no tasks.
            state.showEmptyView();
        }
    }
}
