/*
 * Shows the items of one inspection task in a vertical list. The task id arrives as the "task_id"
 * intent extra. GetInspectTaskPresenter drives the load through the IGetInspectTaskView callbacks:
 * it reads getInspectTaskParams, toggles the loading dialog, then passes either an error message
 * or an InspectTask whose item list fills the RecyclerView. The toolbar's back arrow closes the
 * screen with a slide-right animation.
 */
package com.cyvirix.bdh_2019.record.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.cyvirix.bdh_2019.record.adapter.InspectTaskAdapter;
import com.cyvirix.bdh_2019.record.entity.InspectTask;
import com.cyvirix.bdh_2019.record.presenter.GetInspectTaskPresenter;
import com.cyvirix.bdh_2019.record.view.IGetInspectTaskView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

public class InspectTaskDetailActivity extends MyBaseActivity implements IGetInspectTaskView {
    private InspectTaskAdapter adapter;
    private dialogUtil2 dialog;
    private GetInspectTaskPresenter presenter;
    private String task_id;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspect_task_detail;
    }

    @Override
    protected void initData() {
        // Needs the presenter made in initNew, so initNew must already have run when the base
        // activity calls initData.
        presenter.showData();
    }

    @Override
    protected void initNew() {
        presenter = new GetInspectTaskPresenter(this);
        // getStringExtra returns null when the caller sent no "task_id", and that null is then
        // sent as the task_id request parameter.
        task_id = getIntent().getStringExtra("task_id");
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    public void showInspectTaskProgress() {
        // Each show builds a new dialog and keeps only the latest in the field.
        // hideInspectTaskProgress dismisses that one, so it assumes a show came first, because
        // dialog is null until then.
        dialog = new dialogUtil2(this);
        dialog.show("正在加载");
    }

    @Override
    public void hideInspectTaskProgress() {
        dialog.dismiss();
    }

    @Override
    public void setInspectTaskError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void showInspectTaskData(InspectTask data) {
        // A new adapter is built for every delivered result, so a repeated load replaces the list
        // rather than adding to it.
        adapter = new InspectTaskAdapter(this);
        adapter.setmData(data.getIlist());
        rv.setAdapter(adapter);
    }

    @Override
    public Map<String, String> getInspectTaskParams() {
        Map<String, String> params = new HashMap<>();
        params.put("task_id", task_id);
        return params;
    }
}
