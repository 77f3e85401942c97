/*
 * Lists monitor states. GetMonitorStatePresenter loads them on start and again on each
 * pull-to-refresh, and every result replaces the list's adapter.
 */
package com.cyvirix.statistics.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.cyvirix.statistics.adapter.MonitorStateAdapter;
import com.cyvirix.statistics.entity.MonitorState;
import com.cyvirix.statistics.presenter.GetMonitorStatePresenter;
import com.cyvirix.statistics.view.IGetMonitorStateView;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.List;

public class MonitorStateFragment extends MyBaseFragment implements IGetMonitorStateView, SwipeRefreshLayout.OnRefreshListener {

    ListView lv;
    SwipeRefreshLayout fresh;

    private GetMonitorStatePresenter presenter;

    private MonitorStateAdapter adapter;

    @Override
    protected void initNew() {
        presenter = new GetMonitorStatePresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {

        fresh.setColorSchemeResources(R.color.clickblue);

        // A pull gesture calls onRefresh, which runs the same presenter load as initData.
        fresh.setOnRefreshListener(this);

    }


    @Override
    protected int getlayoutId() {
        return R.layout.monitor_state_fragment;
    }

    @Override
    public void showProgress() {
        fresh.post(() -> fresh.setRefreshing(true));
    }

    @Override
    public void hideProgress() {
        // Unlike showProgress this is not posted, so it must be called on the main thread.
        fresh.setRefreshing(false);

    }

    @Override
    public void setError(String msg) {

    }


    @Override
    public void showData(List<MonitorState> s) {
        // A new adapter is built for each result, so a refresh replaces the old rows rather than
        // adding to them.
        adapter = new MonitorStateAdapter(getActivity(), s);
        lv.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        presenter.showData();
    }
}
