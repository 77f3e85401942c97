/*
 * Shows a unit's maintenance page as a list of grouped sections and sends taps in it to other
 * screens. GetUnitMaintenanceDataPresenter fetches the data each time the fragment resumes, using
 * the account from getParams. It calls back showProgress, showData or setError, and these switch
 * the StateLayout between its loading, content and error views. showData gives the list to
 * PersonalMaintenanceAdapter and installs one click listener. That listener uses the group
 * position to pick a MaintenanceData entry and the item position to pick a row inside one of its
 * sublists.
 */
package com.cyvirix.maintenance.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintain_company.activity.MaintenanceTaskDetailActivity;
import com.cyvirix.maintain_company.activity.WbUnitAlarmInfoActivity;
import com.cyvirix.maintain_company.entity.Wb_UnitInfo;
import com.cyvirix.maintenance.add_task.activity.AddRepairTaskActivity;
import com.cyvirix.maintenance.home.activity.ManagerNotificationListActivity;
import com.cyvirix.maintenance.home.activity.RepairTaskListActivity;
import com.cyvirix.maintenance.home.adapter.PersonalMaintenanceAdapter;
import com.cyvirix.maintenance.home.entity.FaultUnit;
import com.cyvirix.maintenance.home.entity.MaintenanceData;
import com.cyvirix.maintenance.home.entity.MaintenanceTask;
import com.cyvirix.maintenance.home.entity.ManagerNotificaion;
import com.cyvirix.maintenance.home.entity.RepairTask;
import com.cyvirix.maintenance.home.entity.UnitMaintenancePersonInfo;
import com.cyvirix.maintenance.home.entity.UnitRepair;
import com.cyvirix.maintenance.home.presenter.GetUnitMaintenanceDataPresenter;
import com.cyvirix.maintenance.home.view.IGetUnitMaintenanceDataView;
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

import butterknife.BindView;

public class UnitMaintenanceFragment extends MyBaseFragment implements IGetUnitMaintenanceDataView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.state)
    StateLayout state;


    private PersonalMaintenanceAdapter adapter;
    private GetUnitMaintenanceDataPresenter presenter;


    @Override
    protected int getlayoutId() {
        return R.layout.fragment_person_maintenance;
    }

    @Override
    protected void initNew() {
        // initView uses the adapter and onResume uses the presenter, so both must exist before
        // either runs.
        presenter = new GetUnitMaintenanceDataPresenter(this);
        adapter = new PersonalMaintenanceAdapter(getActivity());
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on every resume, so the page reloads after returning from any screen
        // opened below; the presenter cancels a request still in flight first.
        presenter.showData();
    }

    @Override
    public void onDestroy() {
        // Disposes the pending request before the fragment goes away, so no callback reaches a
        // destroyed view.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        state.setUseAnimation(true);
        // Starts the adapter with an empty list so it has data before the first fetch answers.
        adapter.setmData(new ArrayList<>());
        rv.setAdapter(adapter);
    }

    @Override
    public void showProgress() {
        // A new loading layout is inflated on every call and replaces the previous loading view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.loading, null);
        state.setLoadingView(view);
        state.showLoadingView();
    }

    /**
     * Left empty because showData and setError swap the loading view out themselves.
     */
    @Override
    public void hideProgress() {

    }

    @Override
    public void showData(List<MaintenanceData> list) {
        state.showContentView();
        // Replaces the adapter's whole data set, and notifyDataSetChanged redraws every row.
        adapter.setmData(list);
        adapter.notifyDataSetChanged();
        // Installed again on each load so the lambda captures the latest list; groupPosition
        // indexes that list and position indexes the sublist of the tapped section.
        adapter.setOnItemClickListener((groupPosition, position, view) -> {
            switch (view.getId()) {
                //故障单位列表中的单位信息
                case R.id.rv_fault_unit:
                    Wb_UnitInfo info = new Wb_UnitInfo();
                    // Only the unit id and short name go to the alarm screen, with today's date
                    // formatted as yyyy-MM-dd in the device's default time zone.
                    FaultUnit faultUnit = (FaultUnit) list.get(groupPosition).getFlist().get(position);
                    info.setUserautoid(faultUnit.getUserautoid());
                    info.setShortname(faultUnit.getShortname());
                    startActivity(new Intent(getActivity(), WbUnitAlarmInfoActivity.class).putExtra("date", new SimpleDateFormat("yyyy-MM-dd")
                            .format(new Date(System.currentTimeMillis())))
                            .putExtra("info", info));
                    break;
                //维修工
                case R.id.iv_tel:
                    UnitMaintenancePersonInfo personInfo = list.get(groupPosition).getPerson_info();
                    Intent intent = new Intent();
                    // ACTION_DIAL only opens the dialer with the number filled in, and the user
                    // still places the call.
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + personInfo.getPerson_tel()));
                    startActivity(intent);
                    break;
                //管理员通知信息
                case R.id.rv_manager_notification:
                    ManagerNotificaion notificaion = (ManagerNotificaion) list.get(groupPosition).getNlist().get(position);

                    // A notification whose type is exactly 维修 opens the repair screen, and any
                    // other type opens the maintenance task detail; both are keyed by source_id.
                    if (notificaion.getType().equals("维修"))
                        getActivity().startActivity(new Intent(getActivity(), RepairActivity.class).putExtra("task_id"
                                , notificaion.getSource_id()).putExtra("query", "query"));
                    else
                        getActivity().startActivity(new Intent(getActivity(), MaintenanceTaskDetailActivity.class).putExtra("task_id"
                                , notificaion.getSource_id()).putExtra("query", "query"));
                    break;

                //维修任务列表
                case R.id.rv_repair_task:
                    RepairTask repairTask = (RepairTask) list.get(groupPosition).getRlist().get(position);
                    // Started from the activity, so the result with request code 1 goes to the
                    // hosting activity rather than this fragment; onResume still reloads the list
                    // on return.
                    getActivity().startActivityForResult(new Intent(getActivity(), RepairActivity.class)
                            .putExtra("task_id", repairTask.getTask_id())
                            .putExtra("query", "query"), 1);
                    break;

                //维保任务列表
                case R.id.rv_maintenance_task:
                    MaintenanceTask maintenanceTask = (MaintenanceTask) list.get(groupPosition).getMlist().get(position);
                    startActivity(new Intent(getActivity(), MaintenanceTaskDetailActivity.class)
                            .putExtra("task_id", maintenanceTask.getId())
                            .putExtra("query", "query"));
                    break;

                case R.id.iv_return:
                    // Returns instead of breaking so the left-slide transition after the switch
                    // does not replace the right-slide exit.
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    return;
                //全部维修信息
                case R.id.tv_all_task:
                    startActivity(new Intent(getActivity(), RepairTaskListActivity.class));
                    break;
                //全部通知信息
                case R.id.tv_all_notification:
                    startActivity(new Intent(getActivity(), ManagerNotificationListActivity.class));
                    break;

                // 报修单位的报警信息
                case R.id.cl_repair:
                    // Like the fault-unit case, but the unit comes from the section's single
                    // repair record rather than a sublist row.
                    UnitRepair repair = list.get(groupPosition).getRepair();
                    Wb_UnitInfo repairInfo = new Wb_UnitInfo();
                    repairInfo.setUserautoid(repair.getUserautoid());
                    repairInfo.setShortname(repair.getShortname());
                    startActivity(new Intent(getActivity(), WbUnitAlarmInfoActivity.class).putExtra("date", new SimpleDateFormat("yyyy-MM-dd")
                            .format(new Date(System.currentTimeMillis())))
                            .putExtra("info", repairInfo));
                    break;

                case R.id.tv_repair:
                    UnitRepair unitRepair = list.get(groupPosition).getRepair();
                    Wb_UnitInfo info1 = new Wb_UnitInfo();
                    info1.setUserautoid(unitRepair.getUserautoid());
                    info1.setShortname(unitRepair.getShortname());
                    // Uses the fragment's own startActivityForResult, so a result with code 1 is
                    // routed to this fragment, not the activity.
                    startActivityForResult(new Intent(getActivity(), AddRepairTaskActivity.class)
                            .putExtra("info", info1), 1);
                    break;
            }
            // Runs after whichever case matched other than iv_return, including no match, and sets the left-slide
            // transition.
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    public Map<String, String> getParams() {
        // The presenter sends this map with each request, and the account is read from the shared
        // Cfs119Class instance at call time, so a changed login is used on the next fetch.
        Map<String, String> map = new HashMap<>();
        map.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
        map.put("userPwd", Cfs119Class.getInstance().getUi_userPwd());
        return map;
    }

    @Override
    public void setError(String msg) {
        // msg is the exception's toString as passed on by the presenter.
        ComApplicaUtil.show(msg);
        state.showErrorView();
        // Replaces any earlier listener; tapping refresh runs the same fetch again, which shows
        // the loading view again, and the login action does nothing here.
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
