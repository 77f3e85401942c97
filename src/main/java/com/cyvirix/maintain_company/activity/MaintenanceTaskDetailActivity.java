package com.cyvirix.maintain_company.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.db.CFS_WB_Maintenance_DetailsManager;
import com.cyvirix.db.CFS_WB_Maintenance_TaskDBManager;
import com.cyvirix.main.adapter.FragmentPagerAdapter;
import com.cyvirix.maintain_company.entity.CFS_WB_Maintenance_Task;
import com.cyvirix.maintain_company.fragment.MaintenanceTaskSysFragment;
import com.cyvirix.maintain_company.presenter.GetCFS_WB_Maintenance_TaskPresenter;
import com.cyvirix.maintain_company.view.IGetCFS_WB_Maintenance_TaskView;
import com.sushanqiang.statelayout.StateLayout;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 维保任务详情：按 task_id 读取任务，存入本地库后每个系统一页(MaintenanceTaskSysFragment)，
 * 逐项检查；"任务进度"打开 MaintenanceTaskResultActivity 上传，上传成功后返回 RESULT_OK。
 */
public class MaintenanceTaskDetailActivity extends MyBaseActivity implements IGetCFS_WB_Maintenance_TaskView {
    Toolbar toolbar;
    TextView tv_title;
    TextView tv_date;
    TabLayout tab;
    ViewPager vp;
    Button btn_update;
    StateLayout state;

    private String task_id;
    private CFS_WB_Maintenance_Task task;
    private GetCFS_WB_Maintenance_TaskPresenter presenter;
    private CFS_WB_Maintenance_TaskDBManager tdb;
    private CFS_WB_Maintenance_DetailsManager db;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintenance_task_detail;
    }

    @Override
    protected void initNew() {
        task_id = getIntent().getStringExtra("task_id");
        presenter = new GetCFS_WB_Maintenance_TaskPresenter(this);
        tdb = new CFS_WB_Maintenance_TaskDBManager(this);
        db = new CFS_WB_Maintenance_DetailsManager(this);
    }

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar);
        tv_title = findViewById(R.id.tv_title);
        tv_date = findViewById(R.id.tv_date);
        tab = findViewById(R.id.tab);
        vp = findViewById(R.id.vp);
        btn_update = findViewById(R.id.btn_update);
        state = findViewById(R.id.state);
        tv_title.setText("维保任务");
        btn_update.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        btn_update.setOnClickListener(view -> {
            startActivityForResult(new Intent(this, MaintenanceTaskResultActivity.class).putExtra("task", task), 1);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    public void showMaintenanceTaskProgress() {
        View view = LayoutInflater.from(this).inflate(R.layout.loading, null);
        state.setLoadingView(view);
        state.showLoadingView();
    }

    @Override
    public void hideMaintenanceTaskProgress() {
        state.showContentView();
    }

    @Override
    public void setMaintenanceTaskError(String error) {
        ComApplicaUtil.show("网络错误");
        state.showErrorView();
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

    @Override
    public void showMaintenanceTaskData(List<CFS_WB_Maintenance_Task> list) {
        if (list.size() == 0) {
            state.showEmptyView();
            return;
        }
        task = list.get(0);
        tv_title.setText(task.getShortname());
        tv_date.setText(task.getTask_Name() + "  " + task.getStart_Date() + " - " + task.getEnd_Date());
        // The local tables hold the one task being worked on; items checked in the pages are
        // written there and uploaded from the result screen.
        tdb.delete();
        db.delete();
        tdb.add(task);
        if (task.getList() != null) {
            db.add(task.getList());
        }
        List<Fragment> flist = new ArrayList<>();
        for (String sys : db.queryGroupBySystem()) {
            MaintenanceTaskSysFragment f = new MaintenanceTaskSysFragment();
            Bundle b = new Bundle();
            b.putString("sys", sys);
            b.putString("task_id", task.getTask_Id());
            b.putString("userAccount", Cfs119Class.getInstance().getUi_userAccount());
            f.setArguments(b);
            flist.add(f);
            tab.addTab(tab.newTab().setText(sys));
        }
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), flist));
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab));
        tab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vp));
        // "2" is a finished task: it can be looked at but not uploaded again.
        btn_update.setVisibility("2".equals(task.getComplete_State()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public Map<String, String> getMaintenanceTaskParams() {
        Map<String, String> map = new HashMap<>();
        map.put("task_id", task_id);
        map.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
        return map;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }
}
