/*
 * Shows one channel's current value, its bounds and state, and a line chart of its history.
 * initNew creates a GetHisDataPresenter for this view and reads the channel passed as the "node"
 * extra. initView fills the labels from node, and initData asks the presenter to load. The
 * presenter reports back through IGetHisDataView: progress on and off, getParams_2 for request
 * keys, then showData with rows or setError with a message. initView and getParams_2 dereference
 * node, so initNew must run before them.
 */
package com.torvato.current.item;

import android.graphics.Typeface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.current.presenter.GetHisDataPresenter;
import com.torvato.current.view.IGetHisDataView;
import com.cyvirix.main.entity.Water_ChannelInfo;
import com.github.mikephil.charting.charts.LineChart;
import com.util.ChartUtil;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.BindViews;

public class HisDataActivity extends MyBaseActivity implements IGetHisDataView {
    /**
     * After initView runs, node's unit has its spaces removed; the labels and chart rows in
     * showData then reuse that stripped unit.
     */
    private Water_ChannelInfo node;
    private GetHisDataPresenter presenter;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_current_value)
    TextView tv_current_value;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.line_chart)
    LineChart line_chart;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.fresh)
    SwipeRefreshLayout fresh;
    /**
     * The list follows the id order, which fixes the index meanings below: 0 lower bound, 1 upper
     * bound, 2 channel id, 3 channel name, 4 time of the last row, 5 state.
     */
    @BindViews({R.id.tv_value1, R.id.tv_value2, R.id.tv_value3, R.id.tv_value4, R.id.tv_value5, R.id.tv_value6})
    List<TextView> values;

    @Override
    protected void initNew() {
        presenter = new GetHisDataPresenter(this);
        node = (Water_ChannelInfo) getIntent().getSerializableExtra("node");
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        fresh.setColorSchemeResources(R.color.clickblue);
        // With swiping disabled, the layout serves only as a progress spinner that showProgress
        // and hideProgress toggle.
        fresh.setEnabled(false);
        ChartUtil.initLineChart(line_chart, "模拟量折线图");
        Typeface typeface = Typeface.createFromAsset(getAssets(), "yejing.TTF");
        // replaceAll removes every space, so " mA " becomes "mA". The unit must be non-null.
        // Writing it back lets later reads of getMnlunit see the stripped form.
        String unit = node.getMnlunit().replaceAll(" ", "");
        node.setMnlunit(unit);
        tv_title.setText(node.getChannelname());
        tv_current_value.setText(node.getCurrentvalue());
        tv_current_value.setTypeface(typeface);
        tv_unit.setText(node.getMnlunit());

        // Value and unit are joined without a separator, e.g. "80" + "mA" gives "80mA".
        values.get(0).setText(node.getLowerBound() + node.getMnlunit());
        values.get(1).setText(node.getUpperBound() + node.getMnlunit());

        values.get(2).setText(node.getChannelid());
        values.get(3).setText(node.getChannelname());
        values.get(5).setText(node.getState());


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
        return R.layout.activity_his_data;
    }

    @Override
    public void showProgress() {
        // Posting defers the change to the view's message queue, so the spinner shows even before
        // the first layout pass. The chart stays hidden until showData decides what to show.
        fresh.post(() -> fresh.setRefreshing(true));
        line_chart.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        // Checked for null because fresh is null once the view bindings are cleared.
        if (fresh != null) {
            fresh.post(() -> fresh.setRefreshing(false));
        }
    }

    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> map = new HashMap<>();
        map.put("monid", node.getMonitorid());
        map.put("chaID", node.getChannelid());
        return map;
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showData(List<Map<String, Object>> list) {
        // An empty list shows the no-data text instead of the chart.
        if (list.size() > 0) {
            line_chart.setVisibility(View.VISIBLE);
            tv_no_data.setVisibility(View.GONE);
            for (Map<String, Object> map: list
                 ) {
                // Mutates the presenter's own row maps, adding "unit" and "desc" before ChartUtil
                // reads them.
                map.put("unit", node.getMnlunit());
                map.put("desc", node.getChannelname());
            }
            ChartUtil.setLineChartData(list, line_chart, HisDataActivity.this);
            // Every row must carry non-null "val" and "time" entries; the last row's values
            // replace the current-value label and fill label 4.
            tv_current_value.setText(list.get(list.size() - 1).get("val").toString());
            values.get(4).setText(list.get(list.size() - 1).get("time").toString());
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            line_chart.setVisibility(View.GONE);

        }

    }


}
