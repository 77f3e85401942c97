/*
 * Shows a maintainer's personal maintenance home with the same RecyclerView, StateLayout and
 * adapter setup as the manager page, but using GetPersonMaintenanceDataPresenter. Data is
 * requested in onResume instead of initData, so the list reloads each time the fragment resumes. A
 * Handler lets other code trigger a reload by sending any message. Clicks open maintenance or
 * repair tasks for a result, show a fault unit's alarms for today, or pass the all-tasks link to
 * PersonMaintenanceActivity.
 */
package com.cyvirix.maintenance.home.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintain_company.activity.MaintenanceTaskDetailActivity;
import com.cyvirix.maintain_company.activity.WbUnitAlarmInfoActivity;
import com.cyvirix.maintain_company.entity.Wb_UnitInfo;
import com.cyvirix.maintenance.home.activity.PersonMaintenanceActivity;
import com.cyvirix.maintenance.home.adapter.PersonalMaintenanceAdapter;
import com.cyvirix.maintenance.home.entity.FaultUnit;
import com.cyvirix.maintenance.home.entity.MaintenanceData;
import com.cyvirix.maintenance.home.entity.MaintenanceTask;
import com.cyvirix.maintenance.home.entity.RepairTask;
import com.cyvirix.maintenance.home.presenter.GetPersonMaintenanceDataPresenter;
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

public class PersonMaintenanceFragment extends MyBaseFragment implements IGetPersonMaintenanceDataView {
    RecyclerView rv;
    StateLayout state;

    private GetPersonMaintenanceDataPresenter presenter;
    private PersonalMaintenanceAdapter adapter;

    /**
     * Any message, whatever its what value, triggers presenter.showData. Built with the
     * no-argument constructor, the handler uses the Looper of the thread that creates the
     * fragment.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            presenter.showData();
        }
    };

    @Override
    protected void initNew() {
        presenter = new GetPersonMaintenanceDataPresenter(this);
        adapter = new PersonalMaintenanceAdapter(getActivity());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first; presenter must already have been set by
        // initNew.
        presenter.showData();
    }

    /**
     * This is left empty because onResume does the loading.
     */
    @Override
    protected void initData() {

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
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.loading, null);
        state.setLoadingView(view);
        state.showLoadingView();
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showData(List<MaintenanceData> list) {
        // 显示内容
        state.showContentView();
        adapter.setmData(list);
        adapter.notifyDataSetChanged();
        // The listener is set again on each showData call so the lambda sees the latest list;
        // parentPosition picks the item and position picks the entry in its sub-list.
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
                    RepairTask repairTask = list.get(parentPosition).getRlist().get(position);
                    // Unlike the manager page, this starts the repair screen for a result with
                    // request code 1 and sends no query extra.
                    getActivity()
                            .startActivityForResult(new Intent(getActivity(), RepairActivity.class)
                            .putExtra("task_id",repairTask.getTask_id()),1);
                    break;
                // 故障单位
                case R.id.rv_fault_unit:
                    Wb_UnitInfo unitInfo = new Wb_UnitInfo();
                    FaultUnit faultUnit = list.get(parentPosition).getFlist().get(position);
                    unitInfo.setUserautoid(faultUnit.getUserautoid());
                    unitInfo.setShortname(faultUnit.getShortname());
                    // The date extra is today in yyyy-MM-dd form, from the device clock and
                    // default time zone.
                    startActivity(new Intent(getActivity(), WbUnitAlarmInfoActivity.class)
                            .putExtra("date",new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())))
                            .putExtra("info",unitInfo));
                    break;
                case R.id.tv_all_task:
                    // Casts the host to PersonMaintenanceActivity and sends message 0 to its
                    // handler; in any other host activity the cast throws.
                    PersonMaintenanceActivity activity = (PersonMaintenanceActivity) getActivity();
                    activity.handler.sendEmptyMessage(0);
                    break;
            }
            // This runs after every branch, even for an unmatched view id.
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        });
    }

    @Override
    public Map<String, String> getParams() {
        // Builds the same credentials map as the manager page: the account and password from
        // Cfs119Class under userAccount and userPwd.
        Map<String,String> map = new HashMap<>();
        map.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
        map.put("userPwd", Cfs119Class.getInstance().getUi_userPwd());
        return map;
    }

    @Override
    public void setError(String error) {
        // Shows the message, then the error view, whose refresh button calls showData again.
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
