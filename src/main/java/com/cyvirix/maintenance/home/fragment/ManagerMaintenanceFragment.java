/*
 * Shows a manager's maintenance home as a RecyclerView of MaintenanceData items inside a
 * StateLayout that switches between the loading, content and error views. initNew builds the
 * GetManagerMaintenanceDataPresenter and the adapter, and initView and initData depend on both
 * existing first. The view methods supply the login parameters and update the StateLayout.
 * showData also installs a click handler that maps the clicked child view to a detail, list or
 * alarm screen.
 */
package com.cyvirix.maintenance.home.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintain_company.activity.MaintenanceTaskDetailActivity;
import com.cyvirix.maintain_company.activity.WbUnitAlarmInfoActivity;
import com.cyvirix.maintain_company.entity.Wb_UnitInfo;
import com.cyvirix.maintenance.home.activity.ManagerNotificationListActivity;
import com.cyvirix.maintenance.home.activity.RepairTaskListActivity;
import com.cyvirix.maintenance.home.adapter.PersonalMaintenanceAdapter;
import com.cyvirix.maintenance.home.entity.FaultUnit;
import com.cyvirix.maintenance.home.entity.MaintenanceData;
import com.cyvirix.maintenance.home.entity.MaintenanceTask;
import com.cyvirix.maintenance.home.entity.ManagerNotificaion;
import com.cyvirix.maintenance.home.entity.RepairTask;
import com.cyvirix.maintenance.home.presenter.GetManagerMaintenanceDataPresenter;
import com.cyvirix.maintenance.home.view.IGetPersonMaintenanceDataView;
import com.cyvirix.maintenance.repair.activity.RepairActivity;
import com.sushanqiang.statelayout.StateLayout;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManagerMaintenanceFragment extends MyBaseFragment implements IGetPersonMaintenanceDataView{
    /**
     * ManagerMaintenanceFragment_ViewBinding fills these from R.id.rv and R.id.state, which is why
     * they are not private; they are null after unbind.
     */
    RecyclerView rv;
    StateLayout state;

    private GetManagerMaintenanceDataPresenter presenter;
    private PersonalMaintenanceAdapter adapter;

    @Override
    protected void initNew() {
        presenter = new GetManagerMaintenanceDataPresenter(this);
        adapter = new PersonalMaintenanceAdapter(getActivity());

    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_person_maintenance;
    }


    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        state.setUseAnimation(true);
        // An empty list gives the adapter non-null data before the first reply arrives.
        adapter.setmData(new ArrayList<>());
        rv.setAdapter(adapter);
    }


    @Override
    public void showProgress() {
        // A fresh loading layout is inflated on every call.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.loading, null);
        state.setLoadingView(view);
        state.showLoadingView();
    }

    /**
     * This does nothing; showData and setError replace the loading view themselves.
     */
    @Override
    public void hideProgress() {
    }

    @Override
    public void showData(List<MaintenanceData> list) {
        // 显示内容
        state.showContentView();
        adapter.setmData(list);
        adapter.notifyDataSetChanged();
        // The listener is set again on every showData call and captures that call's list.
        // parentPosition selects the item and position selects the entry in that item's sub-list.
        adapter.setOnItemClickListener((parentPosition, position, view) -> {

            switch (view.getId()){
                // 维保任务
                case R.id.rv_maintenance_task:
                    MaintenanceTask maintenanceTask = list.get(parentPosition).getMlist().get(position);
                    startActivityForResult(new Intent(getActivity(), MaintenanceTaskDetailActivity.class)
                                    .putExtra("task_id",maintenanceTask.getId()),1);
                    break;
                // 维修任务
                case R.id.rv_repair_task:
                    // Opens the repair screen with the task id, plus a query extra set to the
                    // literal "query".
                    RepairTask repairTask = list.get(parentPosition).getRlist().get(position);
                    getActivity()
                            .startActivity(new Intent(getActivity(), RepairActivity.class)
                            .putExtra("task_id",repairTask.getTask_id())
                            .putExtra("query","query"));
                    break;
                // 故障单位
                case R.id.rv_fault_unit:
                    // Builds a Wb_UnitInfo from the fault unit's userautoid and shortname, then
                    // opens its alarm page for today's date in yyyy-MM-dd form, taken from the
                    // device clock.
                    Wb_UnitInfo unitInfo = new Wb_UnitInfo();
                    FaultUnit faultUnit = list.get(parentPosition).getFlist().get(position);
                    unitInfo.setUserautoid(faultUnit.getUserautoid());
                    unitInfo.setShortname(faultUnit.getShortname());
                    startActivity(new Intent(getActivity(), WbUnitAlarmInfoActivity.class)
                            .putExtra("date",new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())))
                            .putExtra("info",unitInfo));
                    break;
                // 任务通知
                case R.id.rv_manager_notification:
                    ManagerNotificaion managerNotificaion = list.get(parentPosition).getNlist().get(position);
                    // A notification whose type equals "维修" opens the repair screen, and any other
                    // type opens the maintenance task detail; either way its source id goes in as
                    // task_id. getType must be non-null here.
                    if (managerNotificaion.getType().equals("维修")){
                        getActivity()
                                .startActivity(new Intent(getActivity(), RepairActivity.class)
                                .putExtra("task_id",managerNotificaion.getSource_id())
                                        .putExtra("query","query"));
                    }else {
                        getActivity()
                                .startActivity(new Intent(getActivity(), MaintenanceTaskDetailActivity.class)
                                        .putExtra("task_id",managerNotificaion.getSource_id())
                                        .putExtra("query","query"));
                    }
                    break;
                // 任务通知全部
                case R.id.tv_all_notification:
                    startActivity(new Intent(getActivity(), ManagerNotificationListActivity.class));
                    break;
                // 任务全部
                case R.id.tv_all_task:
                    startActivity(new Intent(getActivity(), RepairTaskListActivity.class));
                    break;
            }
            // This runs after every branch, including a view id that no case matches, so the slide
            // animation is requested even when no screen was started.
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        });
    }

    @Override
    public Map<String, String> getParams() {
        // The request parameters are the current account and password from Cfs119Class, under the
        // keys userAccount and userPwd.
        Map<String,String> map = new HashMap<>();
        map.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
        map.put("userPwd", Cfs119Class.getInstance().getUi_userPwd());
        return map;
    }

    @Override
    public void setError(String error) {
        // Shows the message and the error view, and wires the refresh action to ask the presenter
        // again; loginClick is left empty.
        ComApplicaUtil.show(error);
        // 错误重试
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
}
