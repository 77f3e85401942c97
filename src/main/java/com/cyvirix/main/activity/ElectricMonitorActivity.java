/*
 * Shows an electric-fire monitoring screen built from two independent presenter requests: alarm
 * counts by category fill a pie chart and a legend list, and channel states fill a grid of device
 * counts and shortcuts. GetElectricMonitorPresenter reports back through showProgress,
 * hideProgress, setError and showData. GetWaterSystemDataPresenter reads getWaterParams and
 * reports through the water-prefixed callbacks. Both depend on the UserBaseInfo taken from the
 * launching intent. Taps on the pie, the legend or a grid count open alarm or node screens and
 * pass that info or a filtered channel list along.
 */
package com.cyvirix.main.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirix.alarm.activity.AlarmListActivity;
import com.cyvirix.main.adapter.ElectricLegendAdapter;
import com.cyvirix.main.adapter.ElectricModeAdapter;
import com.cyvirix.main.entity.UserBaseInfo;
import com.cyvirix.main.entity.Water_ChannelInfo;
import com.cyvirix.main.presenter.GetElectricMonitorPresenter;
import com.cyvirix.main.presenter.GetWaterSystemDataPresenter;
import com.cyvirix.main.view.IGetElectricMonitorView;
import com.cyvirix.main.view.IGetWaterSystemDataView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.util.ChartUtil;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ElectricMonitorActivity extends MyBaseActivity implements IGetElectricMonitorView,IGetWaterSystemDataView {

    /**
     * View fields are filled by ElectricMonitorActivity_ViewBinding; in titles, index 0 is the
     * tv_title view and index 1 is the tv_right view.
     */
    LinearLayout ll_back;
    ListView lv;
    PieChart pie;
    GridView gv;
    SwipeRefreshLayout fresh;
    List<TextView> titles;

    private UserBaseInfo info;
    private GetElectricMonitorPresenter presenter;
    private GetWaterSystemDataPresenter wPresenter;
    /**
     * Rows built by showData are appended here, and both the legend adapter and the pie data are
     * built from this same list.
     */
    private List<Map<String,Object>> list = new ArrayList<>();
    private ElectricLegendAdapter lAdapter;
    /**
     * Color resource ids, not color values; showData resolves them with getColor, and the legend
     * adapter also receives the raw array.
     */
    private int[] colors = new int[]{R.color.electric_alarm_1,R.color.electric_alarm_2,R.color.electric_alarm_3,R.color.electric_alarm_4};
    /**
     * Grid cells rebuilt on each showWaterData call; each map's "name" key also decides what a
     * click on that cell does.
     */
    private List<Map<String, String>> mData;
    private ElectricModeAdapter adapter;
    private List<Water_ChannelInfo> wlist;

    @Override
    protected void initNew() {
        // getWaterParams and every outgoing "info" extra depend on this value, so the launching
        // intent must carry an "info" extra.
        info = (UserBaseInfo) getIntent().getSerializableExtra("info");
        presenter = new GetElectricMonitorPresenter(this);
        wPresenter = new GetWaterSystemDataPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_electric_monitor;
    }

    @Override
    protected void initData() {
        // The two requests run independently, so showData and showWaterData may arrive in either
        // order.
        presenter.showData();
        wPresenter.showData();
    }

    @Override
    protected void initView() {
        titles.get(0).setText("电气火灾系统");
        // The right title is hidden, but its text and the click listener set in initListener stay
        // in place for whenever it becomes visible.
        titles.get(1).setVisibility(View.GONE);
        titles.get(1).setText("运行分析");
        // The pull gesture is disabled, so the spinner only turns when showProgress and
        // hideProgress drive it.
        fresh.setEnabled(false);
        fresh.setColorSchemeResources(R.color.clickblue);
        gv.setAdapter(adapter);
        lv.setAdapter(lAdapter);
        pie.getDescription().setEnabled(false);
        // With percent values on, slices show each category's share of the total rather than its
        // raw count.
        pie.setUsePercentValues(true);
        pie.setDrawSliceText(false);
        pie.setHoleRadius(60);
        pie.setDrawCenterText(true);
        pie.setNoDataText("无数据");
        pie.setRotationAngle(0);
        // disable rotation of the chart by touch
        pie.setRotationEnabled(false);
        pie.setUsePercentValues(true);
        pie.setDrawHoleEnabled(true);//显示中间空洞
        pie.setHoleColor(getResources().getColor(R.color.transparent));//设置饼状图中间的颜色
        pie.setCenterTextColor(getResources().getColor(R.color.orange));//设置饼状图中间的文字颜色
        // This replaces the no-data text set a few lines earlier, so the later string is the one
        // shown while the chart is empty.
        pie.setNoDataText("今日无告警信息");
        pie.setCenterTextSize(22f);//饼状图中间的文字的大小
        pie.setCenterTextTypeface(Typeface.DEFAULT_BOLD);//饼状图中间的文字设置为粗体
        pie.getLegend().setEnabled(false);
    }

    @Override
    protected void initListener() {
        // The back button closes the screen and plays the right-slide animation, the reverse of
        // the left-slide used when opening screens.
        ll_back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        });
        titles.get(1).setOnClickListener(v -> {
            // Forwards the same UserBaseInfo so the analysis screen works on the same subsystem.
            startActivity(new Intent(this,DevSysAnalyisActivity.class).putExtra("info",info));
            overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
    }

    @Override
    public void showProgress() {
        // post queues the change on the view's message queue, so it runs on the UI thread even if
        // the presenter calls from elsewhere.
        fresh.post(() -> fresh.setRefreshing(true));
    }

    @Override
    public void hideProgress() {
        fresh.post(() -> fresh.setRefreshing(false));
    }

    @Override
    public void setError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void showData(List<Map<String, Object>> data) {
        // Truncates each count to an integer and adds it to sum for the center label. For example,
        // counts "3.0" and "5.7" become "3" and "5" and give "8条".
        int sum = 0;
        for (Map<String,Object> map:data) {
            Map<String,Object> map2 = new HashMap<>();
            map2.put("name",map.get("name").toString());
            // Keeps the text before the first dot. If that text is not an integer, parseInt throws
            // NumberFormatException and processing stops.
            String text = map.get("num").toString().split("\\.")[0];
            sum = sum + Integer.parseInt(text);
            map2.put("num",text);
            map2.put("precent",map.get("precent"));
            // Matches the category name to one of the four color slots in order; a name that
            // matches no case leaves the row without a "color" key.
            switch (map.get("name").toString()){
                case "温度":
                    map2.put("color",getResources().getColor(colors[0]));
                    break;
                case "电流":
                    map2.put("color",getResources().getColor(colors[1]));
                    break;
                case "电压":
                    map2.put("color",getResources().getColor(colors[2]));
                    break;
                case "漏电":
                    map2.put("color",getResources().getColor(colors[3]));
                    break;
            }

            list.add(map2);
        }
        pie.setCenterText(sum+"条");
        // A new legend adapter is made on every call because rows are appended to the shared list
        // rather than replaced.
        lAdapter = new ElectricLegendAdapter(this,list,colors);
        // ChartUtil builds the pie data from the same row list, so the chart slices follow the
        // legend rows.
        ChartUtil.getPieChartData(list,pie);
        lv.setAdapter(lAdapter);
        // Each legend row and each pie slice opens the same alarm list with the same "type" extra,
        // whichever row or slice was chosen.
        lv.setOnItemClickListener((parent, view, position, id) -> {
            startActivity(new Intent(this,AlarmListActivity.class).putExtra("info",info).putExtra("type","报警"));
            overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
        pie.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                startActivity(new Intent(ElectricMonitorActivity.this,AlarmListActivity.class).putExtra("info",info).putExtra("type","报警"));
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    @Override
    public Map<String, String> getWaterParams() {
        Map<String,String> params = new HashMap<>();
        params.put("sys_id",info.getSubsystype());
        return params;
    }

    @Override
    public void showWaterProgress() {

    }

    @Override
    public void hideWaterProgress() {

    }

    @Override
    public void setWaterError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void showWaterData(List<Water_ChannelInfo> infos) {
        wlist = infos;
        List<Water_ChannelInfo> infosA = new ArrayList<>();
        List<Water_ChannelInfo> infosB = new ArrayList<>();
        List<Water_ChannelInfo> infosC = new ArrayList<>();
        for (Water_ChannelInfo info : wlist) {
            if(info.getCurrentstate().contains("连接")){
                infosA.add(info);
            }else if(info.getCurrentstate().contains("断开")){
                infosC.add(info);
            }else{
                infosB.add(info);
            }
        }
        // The grid order is fixed by this sequence: the first cell shows the infosB count, the
        // second infosC and the third infosA. The fourth cell's count is always "0", and the last
        // five cells carry only a name.
        Map<String,String> map1 = new HashMap<>();
        map1.put("name","告警设备");
        map1.put("num",infosB.size()+"");
        Map<String,String> map2 = new HashMap<>();
        map2.put("name","断线设备");
        map2.put("num",""+infosC.size());
        Map<String,String> map3 = new HashMap<>();
        map3.put("name","在线设备");
        map3.put("num",infosA.size()+"");
        Map<String,String> map4 = new HashMap<>();
        map4.put("name","服务反馈");
        map4.put("num","0");
        Map<String,String> map5 = new HashMap<>();
        map5.put("name","日分析");
        Map<String,String> map6 = new HashMap<>();
        map6.put("name","周分析");
        Map<String,String> map7 = new HashMap<>();
        map7.put("name","用电周报");
        Map<String,String> map8 = new HashMap<>();
        map8.put("name","报警分析");
        Map<String,String> map9 = new HashMap<>();
        map9.put("name","预警分析");
        mData = new ArrayList<>();
        mData.add(map1);
        mData.add(map2);
        mData.add(map3);
        mData.add(map4);
        mData.add(map5);
        mData.add(map6);
        mData.add(map7);
        mData.add(map8);
        mData.add(map9);
        adapter = new ElectricModeAdapter(this,mData);
        gv.setAdapter(adapter);
        // The lambda captures the three local lists, so each cell opens the channels from the call
        // that built it.
        gv.setOnItemClickListener((parent, view, position, id) -> {
            switch ((String) ((Map) adapter.getItem(position)).get("name")) {
                case "告警设备":
                    // An empty category does nothing on click instead of opening an empty node
                    // list.
                    if(infosB.size()>0){
                        // ElectricNodeActivity reads back exactly these "infos" and "type" extras;
                        // the type string becomes that screen's title.
                        startActivity(new Intent(this,ElectricNodeActivity.class).putExtra("infos",(Serializable) infosB).putExtra("type","告警设备"));
                        overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    }

                    break;
                case "断线设备":
                    if(infosC.size()>0){
                        startActivity(new Intent(this,ElectricNodeActivity.class).putExtra("infos",(Serializable) infosC).putExtra("type","断线设备"));
                        overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    }

                    break;
                case "在线设备":
                    if(infosA.size()>0){
                        startActivity(new Intent(this,ElectricNodeActivity.class).putExtra("infos",(Serializable) infosA).putExtra("type","在线设备"));
                        overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    }

                    break;
                // Every cell other than the three device counts only shows a toast.
                default:
                    ComApplicaUtil.show("敬请期待");
                    break;
            }
        });
    }

}
