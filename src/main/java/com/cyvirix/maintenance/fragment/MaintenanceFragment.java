/*
 * Drives the maintenance home screen: a four-column grid of mode shortcuts, three fixed shortcut
 * rows and a pull-to-refresh list of fault units. initNew creates the mode adapter and a
 * GetFaultUnitPresenter tied to this fragment, and initData, pull-to-refresh and onActivityResult
 * all call presenter.showData. As an IGetFaultUnitView the fragment supplies request parameters
 * through getParmas and takes progress, error and result callbacks; the showData callback rebuilds
 * the fault list from the returned map. Tapping a fault unit opens FaultInfoActivity with that
 * unit attached.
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
public class MaintenanceFragment extends MyBaseFragment implements SwipeRefreshLayout.OnRefreshListener, IGetFaultUnitView {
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
     * These labels feed the grid cells and also the click switch below, which matches on label
     * text rather than on position; four entries fill exactly one row of the four-column grid.
     */
    private String[] modes = {"故障信息", "项目信息", "","" };
    /**
     * Replaced as a whole by showData; the item click handler reads this field at click time, so
     * it indexes the same list that backs the current adapter.
     */
    List<FaultUnit> list=new ArrayList<>();
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    protected void initNew() {
        // Must exist before initView runs, because initView attaches this adapter and sets its
        // listener.
        adapter = new MaintenanceModeAdapter(getActivity(), modes);
        presenter=new GetFaultUnitPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        fresh.setColorSchemeResources(R.color.toolbar_bg);
        fresh.setOnRefreshListener(this);

        GridLayoutManager manager=new GridLayoutManager(getActivity(),4);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        rv.addItemDecoration(new DividerItemDecoration(getActivity(),DividerItemDecoration.HORIZONTAL));
        adapter.setListener((view, position) -> {
            // A label with no matching case falls through the switch and the tap does nothing.
            switch (modes[position]) {
                //维保单位信息
                case "故障信息":
                    startActivity(new Intent(getActivity(), WbUnitInfoActivity.class));
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case "维保报告书":
                    ComApplicaUtil.show("维保报告书");
                    break;
                case "项目信息":
                    startActivity(new Intent(getActivity(), WbProjectListActivity.class));
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
            }
        });
        // Indexes follow the @BindViews order: 0 is rl_repair, 1 is rl_maintenance, 2 is rl_sign.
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
        return R.layout.fragment_maintenance_new;
    }


    @Override
    public void onRefresh() {
        presenter.showData();
    }

    @Override
    public void showProgress() {
        // Posting queues the call on the view's message queue, so the spinner is turned on on the
        // UI thread after pending layout, even when this runs during initial setup.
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
        // Without the faultunit key the list gets an empty adapter, so rows from an earlier load
        // are cleared instead of left on screen.
        if(map.containsKey("faultunit")){
            // Unchecked cast: the value under faultunit must be a List of FaultUnit, otherwise a
            // ClassCastException surfaces later when items are read.
            list=(List<FaultUnit>)map.get("faultunit");
            // Each load builds a new adapter and layout manager rather than updating the previous
            // ones.
            fAdapter=new FaultUnitAdapter(getActivity(),list);
            LinearLayoutManager manager=new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
            rv_fault.setLayoutManager(manager);
            rv_fault.setAdapter(fAdapter);
            fAdapter.setOnItemClickListener((view, position) -> {
                // The tapped FaultUnit travels as a Serializable extra under the key "unit".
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
        // Timestamp of the moment the parameters are built, formatted yyyy-MM-dd HH:mm:ss in the
        // device's default time zone.
        map.put("date",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));

        return map;
    }

    //从其他页面返回后重新加载数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for every request code and result code; neither they nor the returned Intent are
        // inspected.
        presenter.showData();
    }
}
