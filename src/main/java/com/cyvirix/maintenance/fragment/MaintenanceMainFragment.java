/*
 * Runs the maintenance main screen: a four-column grid of mode shortcuts, three fixed shortcut
 * rows and a pull-to-refresh list of fault units. initNew makes a GetFaultUnitPresenter for this
 * fragment and the mode adapter, and the first load, each pull-to-refresh and each
 * onActivityResult call presenter.showData. Acting as an IGetFaultUnitView, the fragment hands
 * over request parameters through getParmas and receives progress, error and result callbacks. The
 * result callback swaps in a fresh fault list adapter, and tapping a unit opens FaultInfoActivity
 * with it.
 */
package com.cyvirix.maintenance.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintain_company.activity.MaintenanceSignActivity;
import com.cyvirix.maintain_company.activity.MaintenanceTaskListActivity;
import com.cyvirix.maintain_company.activity.WbProjectListActivity;
import com.cyvirix.maintain_company.activity.WbTaskListActivity;
import com.cyvirix.maintain_company.activity.WbUnitInfoActivity;
import com.cyvirix.maintenance.activity.FaultInfoActivity;
import com.cyvirix.maintenance.adapter.FaultUnitAdapter;
import com.cyvirix.maintenance.adapter.MaintenanceModeAdapter;
import com.cyvirix.maintenance.entity.FaultUnit;
import com.cyvirix.maintenance.presenter.GetFaultUnitPresenter;
import com.cyvirix.maintenance.view.IGetFaultUnitView;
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
import butterknife.BindViews;

/**
 * 类描述：消防运维页面<br/>
 */
public class MaintenanceMainFragment extends MyBaseFragment implements SwipeRefreshLayout.OnRefreshListener, IGetFaultUnitView {
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.rv_fault)
    RecyclerView rv_fault;
    @BindView(R.id.fresh)
    SwipeRefreshLayout fresh;

    private MaintenanceModeAdapter adapter;
    private FaultUnitAdapter fAdapter;
    private GetFaultUnitPresenter presenter;

    @BindViews({R.id.rl_repair,R.id.rl_maintenance,R.id.rl_sign})
    List<RelativeLayout> rllist;
    @BindViews({R.id.iv_noti_repair,R.id.iv_noti_maintenance})
    List<ImageView> ivlist;

    /**
     * The click switch matches these label strings, not grid positions; the four entries make one
     * full row in the four-column grid.
     */
    private String[] modes = {"故障信息", "项目信息", "","" };
    /**
     * Reassigned by showData; the click handler reads the field when tapped, so it always uses the
     * list behind the adapter currently shown.
     */
    List<FaultUnit> list=new ArrayList<>();
    private Cfs119Class app = Cfs119Class.getInstance();
    @Override
    protected void initNew() {
        presenter=new GetFaultUnitPresenter(this);
        // initView sets this adapter's listener and attaches it, so it has to be created before
        // initView runs.
        adapter = new MaintenanceModeAdapter(getActivity(), modes);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        fresh.setColorSchemeResources(R.color.toolbar_bg);
        fresh.setOnRefreshListener(this);

        adapter.setListener((view, position) -> {
            // Labels without a case here are ignored, so tapping them has no effect.
            switch (modes[position]) {
                //故障信息
                case "故障信息":
                    startActivity(new Intent(getActivity(), WbUnitInfoActivity.class));
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                //维保报告书
                case "维保报告书":
                    ComApplicaUtil.show("维保报告书");
                    break;
                //项目信息
                case "项目信息":
                    startActivity(new Intent(getActivity(), WbProjectListActivity.class));
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
            }
        });

        GridLayoutManager manager=new GridLayoutManager(getActivity(),4);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        rv.addItemDecoration(new DividerItemDecoration(getActivity(),DividerItemDecoration.HORIZONTAL));
        // Indexes match the @BindViews order: 0 is rl_repair, 1 is rl_maintenance, 2 is rl_sign.
        rllist.get(0).setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), WbTaskListActivity.class));
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        rllist.get(1).setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), MaintenanceTaskListActivity.class));
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        rllist.get(2).setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), MaintenanceSignActivity.class));
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

    }



    @Override
    protected int getlayoutId() {
        // Beyond the order of some setup statements, this layout id is where this class differs
        // from MaintenanceFragment; the ids bound above must exist in it.
        return R.layout.fragment_maintenance_main;
    }


    @Override
    public void onRefresh() {
        presenter.showData();
    }

    @Override
    public void showProgress() {
        // The posted call runs on the UI thread after pending layout, which lets the spinner show
        // even when requested during setup.
        fresh.post(()->fresh.setRefreshing(true));
    }

    @Override
    public void hideProgress() {
        fresh.setRefreshing(false);
    }

    @Override
    public void setError() {
        ComApplicaUtil.show("服务器开小差了..请稍后刷新数据");
    }

    @Override
    public void showData(Map<String,Object> map) {
        // If the map lacks faultunit, an empty adapter replaces the old one so earlier rows
        // disappear.
        if(map.containsKey("faultunit")){
            // Unchecked cast: the value must be a List of FaultUnit, otherwise a
            // ClassCastException appears later when items are read.
            list=(List<FaultUnit>)map.get("faultunit");
            fAdapter=new FaultUnitAdapter(getActivity(),list);
            LinearLayoutManager manager=new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
            rv_fault.setLayoutManager(manager);
            rv_fault.setAdapter(fAdapter);
            fAdapter.setOnItemClickListener((view, position) -> {
                // The tapped unit is attached as a Serializable extra under "unit".
                startActivity(new Intent(getActivity(), FaultInfoActivity.class)
                        .putExtra("unit", list.get(position)));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            });
        }else{
            fAdapter=new FaultUnitAdapter(getActivity(),new ArrayList<FaultUnit>());
            LinearLayoutManager manager=new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
            rv_fault.setLayoutManager(manager);
            rv_fault.setAdapter(fAdapter);
        }
        
        
    }

    @Override
    public Map<String, String> getParmas() {
        Map<String,String> map=new HashMap<>();
        map.put("userAccount",app.getUi_userAccount());
        // Current time as yyyy-MM-dd HH:mm:ss, in the device's default time zone.
        map.put("date",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));

        return map;
    }

    //从其他页面返回后重新加载数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any returned activity, whatever the codes or Intent.
        presenter.showData();
    }
}
