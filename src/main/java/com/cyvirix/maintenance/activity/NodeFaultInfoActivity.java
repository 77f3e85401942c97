/*
 * Lists the fault events of one node, identified by the monitorid and node_id extras, and lets
 * some users file a repair request for it. The presenter reads getParams_2, then calls
 * showProgress, showData or setError; showData fills the list and remembers the alarm serial of
 * the first fault event. The repair button, shown only for one company type level, passes node id,
 * monitor id and that serial to FaultRepairActivity. The back arrow returns RESULT_OK to the
 * caller.
 */
package com.cyvirix.maintenance.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintain_company.activity.FaultRepairActivity;
import com.cyvirix.maintenance.adapter.NodeFaultEventAdapter;
import com.cyvirix.maintenance.entity.NodeFaultData;
import com.cyvirix.maintenance.presenter.GetNodeFaultDataPresenter;
import com.cyvirix.maintenance.view.IGetNodeFaultDataView;
import com.util.ComApplicaUtil;
import com.util.base.MaintenanceBaseActivity;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NodeFaultInfoActivity extends MaintenanceBaseActivity implements IGetNodeFaultDataView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_fault)
    RecyclerView rv_fault;
    @BindView(R.id.fresh)
    SwipeRefreshLayout fresh;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private String monitorid;
    private String node_id;
    private String alarm_sn;
    private GetNodeFaultDataPresenter presenter;
    private NodeFaultEventAdapter adapter;
    /**
     * Shared singleton whose company type level decides whether the repair button shows.
     */
    private Cfs119Class app=Cfs119Class.getInstance();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_node_fault_info;
    }
    @Override
    protected void initNew() {
        presenter=new GetNodeFaultDataPresenter(this);
        monitorid=getIntent().getStringExtra("monitorid");
        node_id=getIntent().getStringExtra("node_id");
    }

    @Override
    protected void initData(){
        presenter.showData();
    }
    @Override
    protected void initView(){
        toolbar.setTitle("编号:"+node_id);
        toolbar.setNavigationIcon(R.drawable.back);
        fresh.setColorSchemeResources(R.color.wb_text);
        fresh.setOnRefreshListener(()->presenter.showData());
        // getCi_companyTypeLevel must not return null here, or equals throws.
        if(app.getCi_companyTypeLevel().equals("私营企业")){
            tv_title.setText("报修");
            tv_title.setVisibility(View.VISIBLE);
        }else{
            tv_title.setVisibility(View.GONE);
        }
    }
    @Override
    protected void initListener(){
        toolbar.setNavigationOnClickListener(view->{
            // RESULT_OK goes back to the request code 1 that FaultInfoActivity used to open this
            // screen.
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        // alarm_sn stays null until a load finds a fault event, and is sent as it is.
        tv_title.setOnClickListener(view->{
            //跳转到维保公司故障报修界面
            startActivity(new Intent(this,FaultRepairActivity.class).
                    putExtra("node_id",node_id).putExtra("monitorid",monitorid).putExtra("alarm_sn",alarm_sn));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }
    @Override
    public void showProgress() {
        fresh.post(()->fresh.setRefreshing(true));
    }

    @Override
    public void hideProgress() {
        // fresh can be null once unbind has cleared the bindings, so a late callback skips it.
        if(fresh!=null)
            fresh.setRefreshing(false);
    }

    @Override
    public void setError(String error) {
        // The error text passed in is ignored; one fixed message is shown.
        ComApplicaUtil.show("服务器开小差了..请稍后重试");
    }

    @Override
    public void showData(List<NodeFaultData> nodes) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this
                , LinearLayoutManager.VERTICAL, false);
        rv_fault.setLayoutManager(layoutManager);
        // Each load builds a new adapter over the new list.
        adapter = new NodeFaultEventAdapter(this, nodes);
        rv_fault.setAdapter(adapter);
        // Takes the first event whose action is "fault"; if none matches, alarm_sn keeps its
        // earlier value, and a null action would make equals throw.
        for(NodeFaultData node:nodes){
            if(node.getAction().equals("fault")){
                alarm_sn=node.getAlarm_sn();
                break;
            }
        }
    }
    @Override
    public Map<String, String> getParams_2() {
        Map<String,String> map=new HashMap<>();
        map.put("monitorid",monitorid);
        map.put("node_id",node_id);
        // Current device time in the same pattern FaultInfoActivity uses for its request.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date=new Date(System.currentTimeMillis());
        map.put("date", format.format(date));
        return map;
    }
}
