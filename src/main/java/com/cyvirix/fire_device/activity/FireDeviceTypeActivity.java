/*
 * Shows a pull-to-refresh list of fire-device categories, each with its normal, fault and pb
 * counts. The presenter is created in initNew with this activity as its view, then asked for data
 * in initData and again on every swipe refresh. The presenter reaches back through the view
 * methods here: showProgress and hideProgress drive the refresh spinner, setError shows a message,
 * and showData installs a new adapter. The view fields are filled in by the matching ViewBinding
 * class.
 */
package com.cyvirix.fire_device.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirix.fire_device.adapter.FireDeviceTypeAdapter;
import com.cyvirix.fire_device.entity.FireDeviceType;
import com.cyvirix.fire_device.presenter.GetFireDeviceDataPresenter;
import com.cyvirix.fire_device.view.IGetFireDeviceDataView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FireDeviceTypeActivity extends MyBaseActivity implements IGetFireDeviceDataView, SwipeRefreshLayout.OnRefreshListener {
    // Views are assigned by FireDeviceTypeActivity_ViewBinding
    LinearLayout ll_back;
    ListView lv_fire_device;
    SwipeRefreshLayout fresh_fire_device;
    /**
     * Index 0 is tv_title and index 1 is tv_more, in the order the binding class lists them;
     * initView depends on that order.
     */
    List<TextView> titles;
    private FireDeviceTypeAdapter adapter;
    private GetFireDeviceDataPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fire_device_type;
    }

    @Override
    protected void initNew() {
        // Must run before initData or onRefresh, since both call into the presenter and would
        // throw on a null field.
        presenter = new GetFireDeviceDataPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        fresh_fire_device.setColorSchemeResources(R.color.clickblue);
        fresh_fire_device.setOnRefreshListener(this);
        // The first title view gets the page heading, and the second one (tv_more) is hidden.
        titles.get(0).setText("消防设施总览");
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
        // Posting queues the call on the view's message queue, so it runs on the UI thread after
        // any pending layout.
        fresh_fire_device.post(() -> fresh_fire_device.setRefreshing(true));
    }

    @Override
    public void hideProgress() {
        // unbind sets this field to null, so a hide that arrives after the bindings are cleared
        // does nothing.
        if (fresh_fire_device == null) return;
        fresh_fire_device.post(() -> fresh_fire_device.setRefreshing(false));
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showData(List<FireDeviceType> typeList) {
        // Each result replaces the whole adapter instead of updating the old one's list.
        adapter = new FireDeviceTypeAdapter(this, typeList);
        lv_fire_device.setAdapter(adapter);
    }

    @Override
    public Map<String, String> getParams_2() {
        // No request parameters are sent; the returned map is always empty.
        return new HashMap<String, String>();
    }

    @Override
    public void onRefresh() {
        presenter.showData();
    }
}
