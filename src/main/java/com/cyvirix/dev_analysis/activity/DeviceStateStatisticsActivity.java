/*
 * Shows per-device statistics in two parallel lists, driven by a presenter through the
 * IGetDeviceStatisticsView callbacks. initNew builds the presenter around this activity, and
 * initData asks it to load data. The progress, error and showData callbacks then update the
 * screen. getParams_2 supplies the company code taken from the shared Cfs119Class instance. Each
 * showData call builds a name list and a value list from the same data.
 */
package com.cyvirix.dev_analysis.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.dev_analysis.adapter.DeviceStatisticsAdapter;
import com.cyvirix.dev_analysis.adapter.FromTitleAdapter;
import com.cyvirix.dev_analysis.entity.DeviceStatistics;
import com.cyvirix.dev_analysis.presenter.GetDeviceStatisticsPresenter;
import com.cyvirix.dev_analysis.view.IGetDeviceStatisticsView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.BindViews;

public class DeviceStateStatisticsActivity extends MyBaseActivity implements IGetDeviceStatisticsView {

    @BindViews({R.id.tv_title, R.id.tv_more})
    List<TextView> titles;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.lv_dev_state_title)
    ListView lv_dev_state_title;
    @BindView(R.id.lv_dev_state_value)
    ListView lv_dev_state_value;

    /**
     * Shared instance whose company code is sent as the request parameter in getParams_2.
     */
    private Cfs119Class app = Cfs119Class.getInstance();
    private dialogUtil2 dialog;
    private GetDeviceStatisticsPresenter presenter;


    private DeviceStatisticsAdapter adapter;
    private FromTitleAdapter fAdapter;


    @Override
    protected void initNew() {
        // The presenter must exist before initData runs, because initData calls it straight away.
        presenter = new GetDeviceStatisticsPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_state_statistics;
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        titles.get(0).setText("运行分析");
        titles.get(1).setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    public void showProgress() {
        // A new dialog is made on each call, and hideProgress closes only the latest one, so
        // hideProgress needs showProgress to have run first.
        dialog = new dialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String error) {
        ComApplicaUtil.show(error);
    }

    /**
     * Both adapters get the same list, so row i of the title list and row i of the value list
     * describe the same DeviceStatistics entry.
     */
    @Override
    public void showData(List<DeviceStatistics> list) {
        // 适配1 数据列表
        adapter = new DeviceStatisticsAdapter(list, DeviceStateStatisticsActivity.this);
        // 适配2 设备标题 列表
        fAdapter = new FromTitleAdapter(DeviceStateStatisticsActivity.this, list);

        lv_dev_state_value.setAdapter(adapter);
        lv_dev_state_title.setAdapter(fAdapter);

    }

    @Override
    public Map<String, String> getParams_2() {
        Map<String, String> params = new HashMap<>();
        // The map holds a single key; whatever getCi_companyCode returns is stored as it is.
        params.put("companyCode", app.getCi_companyCode());
        return params;
    }

}
