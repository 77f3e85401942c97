/*
 * Shows the measurement nodes of one monitor, whose MonitorInfo arrives in the intent under
 * "info". A GetMonitorNodePresenter is created with this activity as its view and started from
 * initData and from the pull-to-refresh gesture. The presenter can call back showProgress,
 * hideProgress, showData, setError and getMonitorID. The result list fills the ListView, and
 * tapping a node whose system type code is "22" or "20" opens HisDataActivity with a
 * Water_ChannelInfo built from that node.
 */
package com.cyvirix.main.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.current.item.HisDataActivity;
import com.cyvirix.main.adapter.NodeAdapter;
import com.cyvirix.main.entity.MonitorInfo;
import com.cyvirix.main.entity.Node;
import com.cyvirix.main.entity.Water_ChannelInfo;
import com.cyvirix.main.presenter.GetMonitorNodePresenter;
import com.cyvirix.main.view.IGetMonitorNodeView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.List;
import java.util.Map;

public class MonitorNodeInfoActivity extends MyBaseActivity implements IGetMonitorNodeView {

    @BindView(R.id.iv_back)
    LinearLayout iv_back;

    @BindView(R.id.fresh)
    SwipeRefreshLayout fresh;

    @BindView(R.id.lv)
    ListView lv;

    @BindViews({R.id.tv_title, R.id.tv_action})
    List<TextView> titles;

    private MonitorInfo info;
    private GetMonitorNodePresenter presenter;
    private List<Map<String, Object>> mData;
    private int num = 0;
    private int num_fault = 0;
    private int num_alarm = 0;
    private NodeAdapter adapter;

    @Override
    protected void initNew() {
        // The caller must put a MonitorInfo under "info", because initView and getMonitorID
        // dereference it without a null check.
        info = (MonitorInfo) getIntent().getSerializableExtra("info");
        // The presenter receives this activity as its IGetMonitorNodeView, so it can reach the
        // progress, data and error callbacks below and the monitor id.
        presenter = new GetMonitorNodePresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        // Index 0 is tv_title and index 1 is tv_action, following the id order in @BindViews and
        // in the binding's listOf call.
        titles.get(0).setText(info.getMonitorname());
        titles.get(1).setVisibility(View.GONE);
        fresh.setColorSchemeResources(R.color.clickblue);
        // A pull reruns the same load as initData, so the list is rebuilt with fresh data rather
        // than appended to.
        fresh.setOnRefreshListener(() -> presenter.showData());
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monitor_node_info;
    }

    @Override
    public void showProgress() {
        // The call is posted to the view's message queue instead of being made directly, so
        // setRefreshing(true) runs on the UI thread after any pending layout.
        fresh.post(() -> fresh.setRefreshing(true));
    }

    @Override
    public void hideProgress() {
        fresh.setRefreshing(false);
    }

    @Override
    public void showData(List<Node> list) {
        // Each load creates a new adapter. The click listener below reads items through this
        // adapter, so a tap always resolves against the latest list.
        adapter = new NodeAdapter(this, list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener((adapterView, view, i, l) -> {
            Node node = (Node) adapter.getItem(i);
            // Only system type codes "22" and "20" open history. A tap on any other node does
            // nothing.
            if (node.getSys_type_code().equals("22") || node.getSys_type_code().equals("20")) {
                // This local info shadows the MonitorInfo field. Node id becomes channelid, node
                // name becomes channelname, the current value goes into currentstate and the
                // current state goes into state.
                Water_ChannelInfo info = new Water_ChannelInfo();
                info.setMonitorid(node.getMonitorid());
                info.setChannelid(node.getNode_id());
                info.setChannelname(node.getNode_name());
                info.setMnlunit(node.getUnit());
                info.setUpperBound(node.getUpperBound());
                info.setLowerBound(node.getLowerBound());
                info.setCurrentstate(node.getCurrentValue());
                info.setState(node.getCurrentState());
                // The built object travels as a serializable extra under the key "node".
                startActivity(new Intent(this, HisDataActivity.class).putExtra("node", info));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }

    @Override
    public void setError(String err) {
        ComApplicaUtil.show(err);
    }

    @Override
    public String getMonitorID() {
        // Returns the id from the MonitorInfo passed in the intent, which is the value the
        // presenter can read to pick the monitor.
        return info.getMonitorid();
    }
}
