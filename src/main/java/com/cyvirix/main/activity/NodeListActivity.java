/*
 * Shows one location's details and the list of its monitors, loaded by a GetNodeInfoPresenter that
 * calls back into this activity. The LocationInfo comes from the intent extra "info", and an
 * optional "date" extra sets the start day. getParmas turns the start and end days into a full-day
 * time range for the query. Loads run from initData and onRefresh only when the network is
 * connected, and also after a successful result for request code 1. Tapping a monitor opens
 * MonitorNodeInfoActivity with that MonitorInfo, and some panels are shown only for certain values
 * in the Cfs119Class singleton.
 */
package com.cyvirix.main.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.main.adapter.MonitorAdapter;
import com.cyvirix.main.entity.LocationInfo;
import com.cyvirix.main.entity.MonitorInfo;
import com.cyvirix.main.presenter.GetNodeInfoPresenter;
import com.cyvirix.main.view.IGetNodeInfoView;
import com.util.ComApplicaUtil;
import com.util.NetworkUtil;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @函数功能:获取节点信息
 */

public class NodeListActivity extends MyBaseActivity implements IGetNodeInfoView, SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.fresh_node)
    SwipeRefreshLayout fresh_node;
    @BindView(R.id.iv_back)
    LinearLayout iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_action)
    TextView tv_action;
    @BindView(R.id.lv_node)
    ListView lv_node;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.tv_add_notificatiom)
    TextView tv_add_notificatiom;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.ll_date)
    LinearLayout ll_date;
    @BindView(R.id.tv_statedate)
    TextView tv_startDate;
    @BindView(R.id.tv_enddate)
    TextView tv_enddate;
    @BindView(R.id.tv_alarm_date)
    TextView tv_alarm_date;
    @BindView(R.id.ll_dev_num)
    LinearLayout ll_dev_num;
    @BindView(R.id.tv_dev_num)
    TextView tv_dev_num;
    @BindViews({R.id.tv_unit_name,R.id.tv_address_value,R.id.tv_contact_value,R.id.tv_tel_value})
    List<TextView> tvlist;

    private LocationInfo info;
    private GetNodeInfoPresenter presenter;
    private MonitorAdapter adapter;
    /**
     * Produces day-only strings, which getParmas later extends with a start or end time of day.
     */
    private SimpleDateFormat mat = new SimpleDateFormat("yyyy-MM-dd");//日期格式
    private Calendar dayCalendar = Calendar.getInstance();
    private Calendar weekCalendar = Calendar.getInstance();
    private Calendar monthCalendar = Calendar.getInstance();
    private Calendar yearCalendar = Calendar.getInstance();
    private String date;
    /**
     * A shared singleton that initView reads for the company org code and type level, which decide
     * which panels are shown.
     */
    private Cfs119Class app= Cfs119Class.getInstance();
    private String startDate;
    private String endDate;
    @Override
    protected void initNew() {
        info = (LocationInfo) getIntent().getSerializableExtra("info");
        presenter = new GetNodeInfoPresenter(this);
        adapter = new MonitorAdapter(this);
        // When the "date" extra is absent, the start day falls back to today.
        startDate= getIntent().getStringExtra("date");
        if(startDate==null){
            startDate=  mat.format(new Date(System.currentTimeMillis()));
        }
        // endDate has no assignment before this point, so it always becomes today's date.
        if(endDate==null){
            endDate=  mat.format(new Date(System.currentTimeMillis()));
        }
        // Each of the four calendars is reset to midnight of the current day. Only the time-of-day
        // fields change, so the date part stays unchanged.
        dayCalendar.set(Calendar.HOUR_OF_DAY, 0);//时（设置24小时制）
        dayCalendar.set(Calendar.MINUTE, 0);//分
        dayCalendar.set(Calendar.SECOND, 0);//秒
        dayCalendar.set(Calendar.MILLISECOND, 0);//毫秒

        weekCalendar.set(Calendar.HOUR_OF_DAY, 0);//时（设置24小时制）
        weekCalendar.set(Calendar.MINUTE, 0);//分
        weekCalendar.set(Calendar.SECOND, 0);//秒
        weekCalendar.set(Calendar.MILLISECOND, 0);//毫秒

        monthCalendar.set(Calendar.HOUR_OF_DAY, 0);//时（设置24小时制）
        monthCalendar.set(Calendar.MINUTE, 0);//分
        monthCalendar.set(Calendar.SECOND, 0);//秒
        monthCalendar.set(Calendar.MILLISECOND, 0);//毫秒


        yearCalendar.set(Calendar.HOUR_OF_DAY, 0);//时（设置24小时制）
        yearCalendar.set(Calendar.MINUTE, 0);//分
        yearCalendar.set(Calendar.SECOND, 0);//秒
        yearCalendar.set(Calendar.MILLISECOND, 0);//毫秒


    }

    @Override
    protected void initData() {
        // With no network, only a toast is shown and nothing retries until the user refreshes.
        if (NetworkUtil.isNetworkConnected(NodeListActivity.this)) {
            presenter.showData();
        } else {
            ComApplicaUtil.show("当前网络不可用,请检查网络环境后刷新");
                }
    }

    @Override
    protected void initView() {
        tv_title.setText("设备管理");
        // The indices follow the @BindViews order: unit name, address, contact and telephone.
        tvlist.get(0).setText(info.getLocation());
        tvlist.get(1).setText(info.getAddress());
        tvlist.get(2).setText(info.getFirechief());
        tvlist.get(3).setText(info.getChieftel());

        fresh_node.setColorSchemeColors(getResources().getColor(R.color.clickblue));
        fresh_node.setOnRefreshListener(this);
        tv_action.setVisibility(View.GONE);
        tv_action.setText("刷新");
        // Both conditions must hold. For example, a type level of "支队" with any org code other
        // than "130301" still hides the notification entry.
        if ((app.getCi_companyTypeLevel().equals("支队") || app.getCi_companyTypeLevel().equals("运维单位")) && app.getCi_companyOrgCode().equals("130301")) {
            tv_add_notificatiom.setVisibility(View.VISIBLE);
        } else {
            tv_add_notificatiom.setVisibility(View.GONE);
        }
        // The date panel and the device-count panel depend on the org code alone.
        if (app.getCi_companyOrgCode().equals("130301") ){
            ll_date.setVisibility(View.VISIBLE);
            ll_dev_num.setVisibility(View.VISIBLE);
        }else {
            ll_date.setVisibility(View.GONE);
            ll_dev_num.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initListener() {
        tv_action.setOnClickListener(view -> presenter.showData());

        iv_back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        tvlist.get(3).setOnClickListener(v->{
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_node_list;
    }

    @Override
    public void showProgress() {
        fresh_node.post(() -> fresh_node.setRefreshing(true));
    }

    @Override
    public void hideProgress() {
        if (fresh_node != null) {
            // The null check covers fresh_node having been cleared by the binding's unbind, which
            // sets it to null.
            fresh_node.post(() -> fresh_node.setRefreshing(false));
        }
    }

    @Override
    public Map<String, Object> getParmas() {
        // For a start day D1 and an end day D2, the map holds "D1 00:00:00" and "D2 23:59:59", so
        // both end days are covered in full.
        Map map = new HashMap();
        map.put("userautoid", info.getUserautoid());
        map.put("startDate", startDate + " 00:00:00");
        map.put("endDate", endDate + " 23:59:59");
        return map;
    }

    @Override
    public void setError(String err) {
        ComApplicaUtil.show(err);
    }

    @Override
    public void showData(List<MonitorInfo> list) {
        // After the first successful load the swipe gesture is disabled. Later reloads come only
        // from tv_action or from onActivityResult.
        fresh_node.setEnabled(false);
        // The same adapter instance is reused and only its data is replaced.
        adapter.setmData(list);
        lv_node.setAdapter(adapter);
        lv_node.setOnItemClickListener((parent, view, position, id) -> {
            // The item is read from the list handed to this call, indexed by the tapped position.
            MonitorInfo info = list.get(position);
            startActivity(new Intent(NodeListActivity.this, MonitorNodeInfoActivity.class)
                    .putExtra("info", info));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    public void onRefresh() {
        if (NetworkUtil.isNetworkConnected(NodeListActivity.this)) {
            presenter.showData();
        } else {
            ComApplicaUtil.show("当前网络不可用,请检查网络环境后刷新");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancel, leaves the list untouched.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            // Request code 1 reloads the monitor list. Any other code is ignored.
            case 1:
                presenter.showData();
                break;
            default:
                break;
        }
    }
}
