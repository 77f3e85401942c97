/*
 * Lists the alarm events for one node of one device, fifteen per page, in a RecyclerView with
 * pull-to-refresh and pull-to-load. The device and node ids arrive as the "monitorid" and
 * "node_id" intent extras and go into every request along with curPage. GetKgEventPresenter reads
 * getParams_2 and reports back through showProgress, showData or setError, and hideProgress.
 * curPage decides whether results replace or extend mData, and tapping a row hands its AlarmInfo
 * to NewAlarmListActivity.storeForDetail before opening NewAlarmInfoActivity.
 */
package com.cyvirix.main.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.cyvirix.alarm.activity.NewAlarmInfoActivity;
import com.cyvirix.alarm.activity.NewAlarmListActivity;
import com.cyvirix.alarm.adapter.NewAlarmInfoAdapter;
import com.cyvirix.alarm.entity.AlarmInfo;
import com.cyvirix.main.presenter.GetKgEventPresenter;
import com.cyvirix.main.view.IGetKgEventView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KgNodeAlarmListActivity extends MyBaseActivity implements IGetKgEventView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fresh)
    XRefreshView fresh;
    @BindView(R.id.rv)
    RecyclerView rv;
    private String monitorid;//设备编号
    private String node_id;//点位编号

    private NewAlarmInfoAdapter adapter;

    private dialogUtil2 dialog;

    private int curPage = 1;

    /**
     * Rows shown so far; item clicks look up this list by position.
     */
    private List<AlarmInfo> mData = new ArrayList<>();

    private GetKgEventPresenter presenter;

    @Override
    protected void initNew() {
        monitorid = getIntent().getStringExtra("monitorid");
        node_id = getIntent().getStringExtra("node_id");
        presenter = new GetKgEventPresenter(this);
        adapter = new NewAlarmInfoAdapter(this, new ArrayList<>());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kg_node_alarm_list;
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        fresh.setPullLoadEnable(true);
        fresh.setPullRefreshEnable(true);
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener((v) -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        adapter.setOnItemClickListener((pos) -> {
            // The detail screen is started without extras, so the row is stored first.
            NewAlarmListActivity.storeForDetail(mData.get(pos));
            startActivity(new Intent(this, NewAlarmInfoActivity.class));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            // Only the boolean refresh overload acts here.
            @Override
            public void onRefresh() {

            }

            @Override
            public void onRefresh(boolean isPullDown) {
                curPage = 1;
                presenter.showData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // setError rolls the page back if this load fails.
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
        // The blocking dialog shows only for a first-page load that the pull header is not already
        // showing, such as the initial load.
        if (curPage == 1 && !fresh.mPullRefreshing) {
            dialog = new dialogUtil2(this);
            dialog.show("正在加载");
        }
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
        // Ends whichever pull animation started this request.
        if (fresh.mPullRefreshing) {
            fresh.stopRefresh();
        }
        if (fresh.mPullLoading) {
            fresh.stopLoadMore();
        }
    }

    @Override
    public void showData(List<AlarmInfo> data) {
        // Page 1 replaces the list and reattaches the adapter, while later pages append. Example:
        // after pages 1 and 2 of 15 rows each, mData holds 30.
        if (curPage == 1) {
            mData = data;
            adapter.setmData(mData);
            rv.setAdapter(adapter);
        } else {
            mData.addAll(data);
            adapter.setmData(mData);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setError(String error) {
        // Undoes the onLoadMore increment so the same page is asked again. Example: a failed load
        // of page 3 sets curPage back to 2, and the next pull asks for 3 again.
        if (curPage > 1) {
            curPage--;
        }
        ComApplicaUtil.show(error);
    }

    @Override
    public Map<String, String> getParams_2() {
        Map<String, String> params = new HashMap<>();
        params.put("monitorid", monitorid);
        params.put("node_id", node_id);
        params.put("curPage", curPage + "");
        // Page size is fixed at 15 and sent as text, like curPage.
        params.put("pageSize", 15 + "");
        return params;
    }
}
