/*
 * Displays a list of title/value rows in a vertical RecyclerView, fetched through
 * GetUnitInfoPresenter, which reports back via the IGetUnitInfoView callbacks showData or
 * setError. The presenter is created in initNew and asked for data in initData, so initNew must
 * run first.
 */
package com.cyvirix.setting.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import com.cyvirix.setting.adapter.UnitInfoAdapter;
import com.cyvirix.setting.presenter.GetUnitInfoPresenter;
import com.cyvirix.setting.view.IGetUnitInfoView;
import com.util.base.MaintenanceBaseActivity;
import com.quavazo.main.R;

import java.util.List;
import java.util.Map;

public class UnitInfoactivity extends MaintenanceBaseActivity implements IGetUnitInfoView {
    Toolbar toolbar;
    RecyclerView rb_unitinfo;
    private GetUnitInfoPresenter presenter;
    private UnitInfoAdapter adapter;

    @Override
    protected void initNew() {
        presenter = new GetUnitInfoPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setTitle("单位信息");
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unit_infoactivity;
    }

    @Override
    public void setError(String error) {
        // Errors are only written to the log; no adapter is set, so the list shows nothing.
        Log.e("异常", error);
    }

    @Override
    public void showData(List<Map<String, String>> list) {
        // A new adapter and layout manager are created on every call, replacing any earlier list
        // rather than appending to it.
        adapter=new UnitInfoAdapter(this,list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rb_unitinfo.setLayoutManager(layoutManager);
        rb_unitinfo.setAdapter(adapter);
    }
}
