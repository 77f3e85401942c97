/*
 * Lists alarm records for the current company one page at a time. The presenter reads companyCode
 * and curPage through getParams_2 and passes each page to showData. Swipe-to-refresh resets to
 * page one, and pulling up on the list moves to the next page. curPage is the shared state: it
 * decides whether a result replaces the list or is appended, and whether the spinner shows, and a
 * failed later page steps it back.
 */
package com.cyvirix.dev_analysis.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.alarm.entity.AlarmInfo;
import com.cyvirix.dev_analysis.adapter.ElseAlarmAdapter;
import com.cyvirix.dev_analysis.presenter.GetElseAlarmInfoPresenter;
import com.cyvirix.dev_analysis.view.IGetElseAlarmInfoView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.customView.RefreshListView;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonitorStateFragment extends MyBaseFragment implements IGetElseAlarmInfoView
        , SwipeRefreshLayout.OnRefreshListener, RefreshListView.OnRefreshOrLoadMoreListener {

    SwipeRefreshLayout fresh_monitor;
    RefreshListView rlv_monitor;
    private int curPage = 1;
    private List<AlarmInfo> mData;
    private ElseAlarmAdapter adapter;
    private GetElseAlarmInfoPresenter presenter;
    private Cfs119Class app = Cfs119Class.getInstance();
    private String companyCode;

    @Override
    protected void initNew() {
        presenter = new GetElseAlarmInfoPresenter(this);
        // Read once here, so a company change made after creation does not reach this fragment's
        // requests.
        companyCode = app.getCi_companyCode();
    }

    @Override
    public void refresh() {

    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_monitor_state;
    }

    @Override
    protected void initView() {
        fresh_monitor.setColorSchemeResources(R.color.clickblue);
        fresh_monitor.setOnRefreshListener(this);
        rlv_monitor.setEnablePullLoadMore(true);
        // Pull-down on the list itself is off; refresh comes only from the surrounding
        // SwipeRefreshLayout, while pull-up calls loadMore.
        rlv_monitor.setEnablePullRefresh(false);
        rlv_monitor.setOnRefreshOrLoadMoreListener(this);
    }


    @Override
    public void showProgress() {
        // The spinner shows only for page one; later pages load without it.
        if(curPage==1){
            fresh_monitor.post(()->fresh_monitor.setRefreshing(true));
        }
    }

    @Override
    public void hideProgress() {
        // This can run after unbind has nulled the views, so it skips its work in that case.
        if (fresh_monitor != null) {
            fresh_monitor.post(()->fresh_monitor.setRefreshing(false));
            rlv_monitor.refreshOrLoadMoreFinish();
        }
    }

    @Override
    public void setError(String msg) {
        // A failed later page is requested again on the next load-more.
        if (curPage > 1) {
            curPage--;
        }
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showData(List<AlarmInfo> mData) {
        // Page one starts a fresh list and adapter; later pages append to the same list and only
        // notify the adapter. For example, a 10-row page 2 after a 10-row page 1 leaves 20 rows.
        if (curPage == 1) {
            this.mData = new ArrayList<>();
        }
        this.mData.addAll(mData);
        if (curPage == 1) {
            adapter = new ElseAlarmAdapter(getActivity());
            adapter.setmData(this.mData);
            rlv_monitor.setAdapter(adapter);
        } else {
            adapter.setmData(this.mData);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> map = new HashMap<>();
        map.put("companyCode", companyCode);
        map.put("curPage", curPage);
        return map;
    }

    @Override
    public void onRefresh() {
        curPage = 1;
        presenter.showData();
    }

    @Override
    public void loadMore() {
        curPage++;
        presenter.showData();
    }
}
