/*
 * Screen that shows one maintenance contact (name, unit, phone and two task counts) and then a
 * fault list, using two presenters in sequence. GetUnitMiantenanceInfoPresenter loads the contact
 * in initData. showUnitMaintenanceInfoData then stores userautoid and starts
 * GetWbUnitAlarmInfoPresenter, whose parameters come from getParmas and whose list arrives in
 * showData. The second request depends on the first having succeeded, and pull-to-refresh keeps
 * the same order. Both presenters are created in initNew, which must have run before initData or
 * any refresh.
 */
package com.cyvirix.maintain_company;

import android.content.Intent;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.cyvirix.maintain_company.activity.FaultRepairActivity;
import com.cyvirix.maintain_company.activity.MaintenanceTaskListActivity;
import com.cyvirix.maintain_company.activity.WbProjectListActivity;
import com.cyvirix.maintain_company.activity.WbTaskListActivity;
import com.cyvirix.maintain_company.adapter.UnitFaultAdapter;
import com.cyvirix.maintain_company.entity.UnitMaintenanceInfo;
import com.cyvirix.maintain_company.entity.Wb_Unit_AlarmInfo;
import com.cyvirix.maintain_company.presenter.GetUnitMiantenanceInfoPresenter;
import com.cyvirix.maintain_company.presenter.GetWbUnitAlarmInfoPresenter;
import com.cyvirix.maintain_company.view.IGetUnitMiantenanceInfoView;
import com.cyvirix.maintain_company.view.IGetWbUnitAlarmInfoView;
import com.cyvirix.maintenance.activity.NodeFaultInfoActivity;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消防维保
 */
public class UnitMaintenanceInfoActivity extends MyBaseActivity implements IGetUnitMiantenanceInfoView, IGetWbUnitAlarmInfoView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_wb_task)
    TextView tv_wb_task;
    @BindView(R.id.tv_maintenance_task)
    TextView tv_maintenance_task;
    @BindView(R.id.cl_unit)
    ConstraintLayout cl_unit;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.rv_fault)
    RecyclerView rv_fault;
    @BindView(R.id.fresh)
    SwipeRefreshLayout fresh;
    @BindView(R.id.cl_repair)
    ConstraintLayout cl_repair;//我要报修
    /**
     * Index 0 is the title view and index 1 the note view, in the order given in the annotation.
     */
    @BindViews({R.id.tv_title, R.id.tv_note})
    List<TextView> titles;
    private GetUnitMiantenanceInfoPresenter presenter;
    private GetWbUnitAlarmInfoPresenter aPresenter;
    private UnitFaultAdapter adapter;
    /**
     * Null until the unit info arrives. onRefresh treats null as not yet loaded, and getParmas
     * sends it in the fault request.
     */
    private String userautoid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unit_maintenance_info;
    }

    @Override
    protected void initNew() {
        presenter = new GetUnitMiantenanceInfoPresenter(this);
        aPresenter = new GetWbUnitAlarmInfoPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();

    }


    @Override
    protected void initView() {
        fresh.setColorSchemeResources(R.color.clickblue);
        fresh.setOnRefreshListener(this);
        // The note view is hidden instead of being given text, so only the title shows.
        titles.get(0).setText("消防维保");
        titles.get(1).setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(v -> {
            finish();
            // Called after finish so the screen leaves with the right-slide animation instead of
            // the default one.
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        //跳转到维保单位列表
        cl_unit.setOnClickListener(v -> {
            Intent intent = new Intent(UnitMaintenanceInfoActivity.this, WbProjectListActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        //我要报修
        cl_repair.setOnClickListener(v -> {
            Intent intent = new Intent(UnitMaintenanceInfoActivity.this, FaultRepairActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    /**
     * Left empty because the unit-info request shows no spinner. The swipe spinner is driven only
     * by showProgress and hideProgress.
     */
    @Override
    public void showUnitMaintenanceInfoProgress() {

    }

    @Override
    public void hideUnitMaintenanceInfoProgress() {

    }

    @Override
    public void showUnitMaintenanceInfoData(UnitMaintenanceInfo info) {
        tv_name.setText(info.getName());
        tv_level.setText(info.getUnit_name());
        tv_mobile.setText(info.getTel());
        // A count of 3 is shown as 3个.
        tv_maintenance_task.setText(info.getWb_num() + "个");
        tv_wb_task.setText(info.getWx_num() + "个");
        // Stored before the alarm request starts because getParmas reads it to build that request.
        userautoid = info.getUserautoid();
        aPresenter.showData();

        //跳转保养任务列表
        tv_wb_task.setOnClickListener(v -> {
            Intent intent = new Intent(this, WbTaskListActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        //跳转维保任务列表
        tv_maintenance_task.setOnClickListener(v -> {
            Intent intent = new Intent(this, MaintenanceTaskListActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        tv_mobile.setTextColor(getResources().getColor(R.color.clickblue));
        // ACTION_DIAL only opens the dialer with the number filled in; the user places the call.
        tv_mobile.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + info.getTel()));
            startActivity(intent);
        });
    }

    @Override
    public void setUnitMiantenanceInfoError(String error) {
        // A no-data error shows the placeholder name and hides the unit row, which removes the way
        // into the unit list. Any other error only shows a toast.
        if (error.contains("无数据")) {
            tv_name.setText("暂无");
            cl_unit.setVisibility(View.GONE);
        } else {
            ComApplicaUtil.show("服务器开小差了..请稍后重试");
        }
    }

    @Override
    public void showProgress() {
        // Posted to the view's message queue, so the spinner is set after pending layout and still
        // appears when requested during startup.
        fresh.post(() -> fresh.setRefreshing(true));


    }

    @Override
    public void hideProgress() {
        // fresh is nulled by the view binding's unbind, so a callback arriving after that would
        // otherwise fail here.
        if (fresh != null)
            fresh.setRefreshing(false);
    }

    @Override
    public void showData(List<Wb_Unit_AlarmInfo> list) {
        // Each load builds a new adapter and layout manager, replacing the previous list instead
        // of appending to it. Item clicks read from this call's list.
        adapter = new UnitFaultAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_fault.setLayoutManager(manager);
        rv_fault.setAdapter(adapter);
        adapter.setOnItemClickListener((view, pos) -> {
            Intent intent = new Intent(UnitMaintenanceInfoActivity.this, NodeFaultInfoActivity.class);
            intent.putExtra("monitorid", list.get(pos).getMonitorid());
            intent.putExtra("node_id", list.get(pos).getNode_num());
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    /**
     * Errors from the alarm list are ignored; the spinner stops only through hideProgress.
     */
    @Override
    public void setError(String e) {

    }

    @Override
    public Map<String, String> getParmas() {
        // Builds a 24-hour window ending now, in the device's default time zone. At 08:30:00 on
        // the 10th, startDate is the 9th at 08:30:00. Calendar.add carries across month and year
        // ends, so the first of January yields the last day of December.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        String yesterday = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime());
        Map<String, String> map = new HashMap<>();
        map.put("startDate", yesterday);
        // May be null if called before the unit info has loaded.
        map.put("userautoid", userautoid);
        map.put("type", "fault");
        map.put("endDate", now);
        return map;
    }


    @Override
    public void onRefresh() {
        // Refresh reloads only the fault list once the unit info has loaded. Until then it reloads
        // the unit info, which requests the fault list when it arrives.
        if (userautoid == null) {
            // The unit-info path has empty progress callbacks, so the spinner is stopped here
            // instead of being left to them.
            fresh.setRefreshing(false);
            presenter.showData();
            return;
        }
        aPresenter.showData();

    }
}
