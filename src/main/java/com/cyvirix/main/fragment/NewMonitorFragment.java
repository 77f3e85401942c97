/*
 * Shows today's alarms per subsystem for the logged-in company and opens an alarm list for the
 * tapped row. initNew reads the company code and creates the presenter before initData asks it to
 * load. The presenter then calls back through showProgress, getParmas, showData, hideProgress and
 * setError. Pull-to-refresh repeats the same load. The target activity and its extras depend on
 * the company type level held in the shared Cfs119Class instance.
 */
package com.cyvirix.main.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.alarm.activity.AlarmListActivity;
import com.cyvirix.alarm.activity.NewAlarmListActivity;
import com.cyvirix.alarm.activity.NewFireCompanyAlarmListActivity;
import com.cyvirix.alarm.entity.SysAlarm;
import com.cyvirix.alarm.presenter.GetSysAlarmPresenter;
import com.cyvirix.alarm.view.IGetSysAlarmView;
import com.cyvirix.main.adapter.AlarmSystemAdapter;
import com.cyvirix.main.entity.UserBaseInfo;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewMonitorFragment extends MyBaseFragment implements IGetSysAlarmView {

    @BindView(R.id.fresh)
    SwipeRefreshLayout fresh;
    @BindView(R.id.lv_monitor)
    ListView lv_monitor;
    private Cfs119Class app = Cfs119Class.getInstance();
    private GetSysAlarmPresenter presenter;
    private AlarmSystemAdapter adapter;
    private String companyCode;

    @Override
    protected void initNew() {
        // Read once at creation, so getParmas keeps sending this code even if the singleton's
        // value changes later.
        companyCode = app.getCi_companyCode();
        presenter=new GetSysAlarmPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        fresh.setColorSchemeResources(R.color.clickblue);
        // showData later replaces this listener with one calling initData, which makes the same
        // presenter.showData call.
        fresh.setOnRefreshListener(() -> presenter.showData());
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_monitor_new;
    }

    @Override
    public void showProgress() {
        // Posting defers the spinner change to the view's message queue instead of applying it
        // during this call.
        fresh.post(() -> fresh.setRefreshing(true));
    }

    @Override
    public void hideProgress() {
        fresh.setRefreshing(false);
    }

    @Override
    public void showData(List<SysAlarm> sysAlarmData) {
        // Each load builds a new adapter, and the click listener below captures this load's list,
        // so positions index into the latest data.
        adapter=new AlarmSystemAdapter(getActivity(),sysAlarmData);
        lv_monitor.setAdapter(adapter);
        //列表点击事件
        lv_monitor.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            // 私营企业 opens NewAlarmListActivity with a UserBaseInfo; 支队 and 运维单位 open
            // NewFireCompanyAlarmListActivity; any other level opens AlarmListActivity.
            if (app.getCi_companyTypeLevel().equals("私营企业")) {
                intent.setClass(getActivity(), NewAlarmListActivity.class);
                UserBaseInfo info=new UserBaseInfo();
                info.setUserautoid(sysAlarmData.get(position).getUserautoid());
                info.setSubsystype(sysAlarmData.get(position).getSubsystype());
                intent.putExtra("info",info);
            }else if (app.getCi_companyTypeLevel().equals("支队") ||
                    app.getCi_companyTypeLevel().equals("运维单位")){
                intent.putExtra("alarm_type", "alarm");
                intent.putExtra("sys_name", sysAlarmData.get(position).getSubsystypename());
                intent.putExtra("subsysId", sysAlarmData.get(position).getSubsystype());
                intent.putExtra("location",app.getLocation());
                intent.putExtra("type", "支队");
                intent.setClass(getActivity(), NewFireCompanyAlarmListActivity.class);
            }else {
                intent.setClass(getActivity(), AlarmListActivity.class);
            }
            // These puts run for every branch and replace same-keyed extras set above: for 运维单位,
            // "type" ends as "运维单位" rather than "支队", and "sys_name" and "alarm_type" are
            // rewritten with the same values.
            intent.putExtra("sys", sysAlarmData.get(position).getSubsystype())
                    .putExtra("sys_name", sysAlarmData.get(position).getSubsystypename())
                    .putExtra("type",app.getCi_companyTypeLevel())
                    .putExtra("alarm_type", "alarm");
            // 私营企业 also gets the user id. 支队, 运维单位 and 大队 get the location, so 大队 receives it even
            // though it opened AlarmListActivity above.
            if (app.getCi_companyTypeLevel().equals("私营企业")){
                intent.putExtra("userautoid",sysAlarmData.get(position).getUserautoid());
            }else if (app.getCi_companyTypeLevel().equals("支队") ||
                    app.getCi_companyTypeLevel().equals("运维单位")){
                intent.putExtra("location",app.getLocation());
            }else if (app.getCi_companyTypeLevel().equals("大队")){
                intent.putExtra("location",app.getLocation());
            }
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        //刷新事件
        fresh.setOnRefreshListener(() -> initData());
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public Map<String, String> getParmas() {
        // Pattern letters are date fields, while the digits and colons are copied literally. For
        // the current day D in the default time zone, the range sent is therefore "D 00:00:00" to
        // "D 23:59:59".
        Map<String,String> params=new HashMap<>();
        //传递参数
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
        String startDate = dateFormat.format(new Date(System.currentTimeMillis()));
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
        String endDate = dateFormat1.format(new Date(System.currentTimeMillis()));

        params.put("startDate",startDate);
        params.put("endDate", endDate);
        params.put("companyCode", companyCode);
        return params;
    }

}
