/*
 * Paged list of the current user's notifications with pull-to-refresh and load-more. The presenter
 * reads the query from getParams_2 and reports back through showProgress, hideProgress, showData
 * and setError. curPage ties these together: refresh sets it to 1, load-more adds one, and
 * showData replaces or extends mData depending on its value. Tapping an item opens the repair
 * screen or the maintenance task detail, passing the item's source id.
 */
package com.cyvirix.maintenance.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintain_company.activity.MaintenanceTaskDetailActivity;
import com.cyvirix.maintenance.home.adapter.ManagerNotificationAdapter;
import com.cyvirix.maintenance.home.entity.ManagerNotificaion;
import com.cyvirix.maintenance.home.presenter.GetManagerNotificationPresenter;
import com.cyvirix.maintenance.home.view.IGetManagerNotificationView;
import com.cyvirix.maintenance.repair.activity.RepairActivity;
import com.sushanqiang.statelayout.StateLayout;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：消息列表
 */
public class ManagerNotificationListActivity extends MyBaseActivity implements IGetManagerNotificationView {

    @BindView(R.id.state)
    StateLayout state;
    @BindView(R.id.fresh)
    XRefreshView fresh;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private ManagerNotificationAdapter adapter;
    private GetManagerNotificationPresenter presenter;
    /**
     * 1-based page number, read by getParams_2 when a request is made, so it is set before each
     * presenter.showData call.
     */
    private int curPage = 1;
    /**
     * Null until the first showData; page 1 replaces it and later pages append to it.
     */
    private List<ManagerNotificaion> mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_notification_list;
    }

    @Override
    protected void initNew() {
        presenter = new GetManagerNotificationPresenter(this);
        adapter = new ManagerNotificationAdapter(this);
    }

    @Override
    protected void initData() {
        // First load, with curPage still at 1.
        presenter.showData();
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        fresh.setPullRefreshEnable(true);
        fresh.setPullLoadEnable(true);
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            // The slide-right animation is applied as this screen closes.
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

        fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                // Resetting first makes the request fetch page 1, which showData then uses to
                // replace the list.
                curPage = 1;
                presenter.showData();
            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Increments before the request; after pages 1 and 2 are shown, the next load asks
                // for page 3.
                curPage++;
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
    public void showProgress() {
        // The full-screen loading view appears only when no pull gesture is active, because a
        // refresh or load-more already shows its own indicator.
        if (!fresh.mPullRefreshing && !fresh.mPullLoading) {
            View view = LayoutInflater.from(this).inflate(R.layout.loading, null);
            state.setLoadingView(view);
            state.showLoadingView();
        }
    }

    @Override
    public void hideProgress() {
        // Stops whichever pull indicator is running, so the gesture ends on both success and
        // error.
        if (fresh.mPullRefreshing) {
            fresh.stopRefresh();
        }

        if (fresh.mPullLoading) {
            fresh.stopLoadMore();
        }
    }

    @Override
    public void showData(List<ManagerNotificaion> data) {
        state.showContentView();
        if (curPage == 1) {
            // An empty first page yields a new empty list rather than keeping the returned one.
            if (data.size() > 0) {
                mData = data;
            } else {
                mData = new ArrayList<>();
            }
        } else {
            // Later pages are appended to the list built from page 1.
            mData.addAll(data);
        }

        adapter.setmData(mData);

        if (mData.size() > 0) {
            // The adapter and click listener are set again on every non-empty result; the listener
            // reads mData at click time, so it sees appended items.
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener(pos -> {
                ManagerNotificaion notificaion = mData.get(pos);
                // Type "维修" opens RepairActivity, and any other type opens
                // MaintenanceTaskDetailActivity. Both get source_id as "task_id" and "query" as
                // "query".
                if (notificaion.getType().equals("维修")) {
                    startActivity(new Intent(this, RepairActivity.class)
                            .putExtra("task_id", notificaion.getSource_id())
                            .putExtra("query", "query"));
                }else {
                    startActivity(new Intent(this, MaintenanceTaskDetailActivity.class)
                            .putExtra("task_id", notificaion.getSource_id())
                            .putExtra("query", "query"));
                }
            });
        } else {
            // Shown only when the whole list is empty. An empty later page leaves earlier items
            // visible.
            state.showEmptyView();
        }
    }

    @Override
    public Map<String, String> getParams_2() {
        Map<String, String> map = new HashMap<>();
        map.put("curPage", curPage + "");
        // Fixed page size of 10, so showing items 11–20 takes curPage 2.
        map.put("pageSize", "10");
        map.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
        return map;
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
        state.showErrorView();
        // Retry re-runs showData with the current curPage, so a failed load-more of page 3 asks
        // for page 3 again. The listener is set again on every error.
        state.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                presenter.showData();
            }

            @Override
            public void loginClick() {

            }
        });
    }
}
