/*
 * Builds a pie chart and legend lists that summarise a set of locations passed in the fragment
 * arguments. The type argument chooses one of three views: today's alarms split into real fire,
 * false report and unhandled, or per-location slices of monitored devices or of hazard units.
 * initNew reads the arguments, totals the counts into num and builds the row maps that feed both
 * ChartUtil and the legend adapters. It also attaches click handlers that open alarm list screens.
 * initView then uses type and num for the centre text and for the right list's visibility. The row
 * lists, num and colors are shared between these steps, and clicked list positions must line up
 * with those lists.
 */
package com.cyvirix.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.alarm.activity.NewAlarmListActivity;
import com.cyvirix.alarm.activity.NewFireCompanyAlarmListActivity;
import com.cyvirix.main.adapter.LegendAdapter;
import com.cyvirix.main.entity.LocationInfo;
import com.cyvirix.main.entity.UserBaseInfo;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.util.ChartUtil;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import butterknife.BindView;

public class ZongDuiChartFragment extends MyBaseFragment {
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.pie)
    PieChart pie;
    @BindView(R.id.lv_right)
    ListView lv_right;
    private String content;
    private LegendAdapter adapter;
    private LegendAdapter adapter_right;
    private List<Map<String, Object>> mData = new ArrayList<>();
    private List<Map<String, Object>> mData_right = new ArrayList<>();
    private int num = 0;
    /**
     * Color resource ids for the alarm view. The non-alarm branch of initNew replaces this array
     * with parsed color values, so the legend adapter gets either ids or color ints depending on
     * type.
     */
    private int colors[] = {R.color.hd_red, R.color.orange, R.color.hd_yellow, R.color.yellow, R.color.dark_yellow, R.color.clickblue, R.color.cell_bg, R.color.notice_name, R.color.dubandaiban, R.color.dark_yellow, R.color.black,
            R.color.hd_red, R.color.orange, R.color.hd_yellow, R.color.yellow, R.color.dark_yellow, R.color.clickblue, R.color.cell_bg, R.color.notice_name, R.color.dubandaiban, R.color.dark_yellow, R.color.black,
            R.color.hd_red, R.color.orange, R.color.hd_yellow, R.color.yellow, R.color.dark_yellow, R.color.clickblue,
    };
    private List<LocationInfo> infos;
    private String type;

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_zongdui_chart;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initNew() {
        // Fresh lists and a zeroed total keep a repeated initNew from piling rows onto the
        // previous ones.
        mData_right = new ArrayList<>();
        mData = new ArrayList<>();
        num = 0;
        // Both arguments must be present: a null list fails in the loop, and a null type fails in
        // the string switch.
        infos = (List<LocationInfo>) getArguments().getSerializable("infos");
        type = getArguments().getString("type");
        int fire_tmp_sum = 0;
        int fire_sum = 0;
        int wb_sum = 0;
        // For alarms, each location adds exactly one right-hand row with its combined count, so
        // mData_right positions match infos positions. The other two types only accumulate the
        // total, and any other type adds nothing to it.
        for (LocationInfo info : infos) {
            switch (type) {
                case "今日告警":
                    fire_tmp_sum += info.getFire_tmp();
                    fire_sum += info.getFire();
                    wb_sum += info.getWb();
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", info.getLocation_simple());
                    map.put("name_full", info.getLocation());
                    map.put("num", info.getFire_tmp() + info.getFire() + info.getWb());
                    map.put("right", "true");
                    mData_right.add(map);
                    break;
                case "联网设备":
                    num += info.getMonitor();
                    break;
                case "隐患单位":
                    num += info.getDanger();
                    break;
            }
        }
        // This sum of the rounded slice percentages stays 0 when every counted value is 0, because
        // 0/0f is NaN and Math.round returns 0 for NaN.
        float percent_sum = 0;//校验总百分比是否为0
        if (type.equals("今日告警")) {
            // Example: 2 real fires, 1 false report and 1 unhandled give num 4, and slices of
            // 50.0, 25.0 and 25.0 percent.
            num = fire_tmp_sum + fire_sum + wb_sum;
            Map<String, Object> map = new HashMap<>();
            map.put("name", "真实火警");
            map.put("num", fire_sum);
            // Each percentage is rounded to two decimals by scaling by 10000, rounding, and
            // dividing by 100.
            percent_sum += Math.round(fire_sum / ((float) num) * 100 * 100) / 100f;
            map.put("precent", Math.round(fire_sum / ((float) num) * 100 * 100) / 100f);
            map.put("color", getResources().getColor(colors[0]));
            mData.add(map);
            Map<String, Object> map1 = new HashMap<>();
            map1.put("name", "误报");
            map1.put("num", wb_sum);
            percent_sum += Math.round(wb_sum / ((float) num) * 100 * 100) / 100f;
            map1.put("precent", Math.round(wb_sum / ((float) num) * 100 * 100) / 100f);
            map1.put("color", getResources().getColor(colors[1]));
            mData.add(map1);
            Map<String, Object> map2 = new HashMap<>();
            map2.put("name", "未处理");
            map2.put("num", fire_tmp_sum);
            percent_sum += Math.round(fire_tmp_sum / ((float) num) * 100 * 100) / 100f;
            map2.put("precent", Math.round(fire_tmp_sum / ((float) num) * 100 * 100) / 100f);
            map2.put("color", getResources().getColor(colors[2]));
            mData.add(map2);
        } else {
            List<Integer> colorList = new ArrayList<>();
            for (int i = 0; i < infos.size(); i++) {
                // Each location gets a random color whether or not it becomes a slice, so colors
                // ends up with one entry per location.
                Random random = new Random();
                String r = Integer.toHexString(random.nextInt(256)).toUpperCase();
                String g = Integer.toHexString(random.nextInt(256)).toUpperCase();
                String b = Integer.toHexString(random.nextInt(256)).toUpperCase();
                // toHexString drops leading zeros, so a channel value of 10 becomes A. It is
                // padded to 0A to keep the #RRGGBB form that Color.parseColor accepts.
                r = r.length() == 1 ? "0" + r : r;
                g = g.length() == 1 ? "0" + g : g;
                b = b.length() == 1 ? "0" + b : b;
                String color = "#" + r + g + b;
                colorList.add(Color.parseColor(color));
                if (type.equals("隐患单位")) {
                    // Locations with no hazard units get no slice and no legend row.
                    if (infos.get(i).getDanger() > 0) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("name", infos.get(i).getLocation_simple());
                        map.put("name_full", infos.get(i).getLocation());
                        map.put("num", infos.get(i).getDanger());
                        percent_sum += Math.round(infos.get(i).getDanger() / ((float) num) * 100 * 100) / 100f;
                        map.put("precent", Math.round(infos.get(i).getDanger() / ((float) num) * 100 * 100) / 100f);
                        map.put("color", Color.parseColor(color));
                        mData.add(map);
                    }
                } else {
                    // Every type other than hazard units lands here and is charted by monitored
                    // device count.
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", infos.get(i).getLocation_simple());
                    map.put("name_full", infos.get(i).getLocation());
                    map.put("num", infos.get(i).getMonitor());
                    percent_sum += Math.round(infos.get(i).getMonitor() / ((float) num) * 100 * 100) / 100f;
                    map.put("precent", Math.round(infos.get(i).getMonitor() / ((float) num) * 100 * 100) / 100f);
                    map.put("color", Color.parseColor(color));
                    mData.add(map);
                }

            }
            colors = new int[colorList.size()];
            for (int i = 0; i < colorList.size(); i++) {
                colors[i] = colorList.get(i);
            }
        }
        // With nothing to show, a grey 100 percent placeholder slice is added so the chart still
        // draws a full ring.
        if (percent_sum == 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", "");
            map.put("id", "");
            map.put("num", 0);
            map.put("precent", 100f);
            map.put("color", getResources().getColor(R.color.tpi_unchecked));
            mData.add(map);
        }
        ChartUtil.getPieChartData(mData, pie);
        // The placeholder is dropped again after the chart is built, so the legend list and its
        // click positions cover only real rows.
        if (percent_sum == 0) {
            mData.remove(mData.size() - 1);
        }
        adapter_right = new LegendAdapter(getActivity(), mData_right, colors);
        adapter = new LegendAdapter(getActivity(), mData, colors);
        lv.setAdapter(adapter);
        lv_right.setAdapter(adapter_right);
        // Only the alarm view reacts to legend clicks. position indexes mData, whose row names map
        // to the alarm_type codes fire, tmp and false for the list screen.
        lv.setOnItemClickListener((parent, view, position, id) -> {
            switch (type) {
                case "隐患单位":
                    break;
                case "今日告警":
                    String name = mData.get(position).get("name").toString();
                    String type_alarm = "";
                    switch (name) {
                        case "真实火警":
                            type_alarm = "fire";
                            break;
                        case "未处理":
                            type_alarm = "tmp";
                            break;
                        case "误报":
                            type_alarm = "false";
                            break;
                    }
                    // The list screen is filtered by the location and level held by the
                    // Cfs119Class instance.
                    startActivity(new Intent(getActivity(), NewFireCompanyAlarmListActivity.class)
                            .putExtra("alarm_type", type_alarm)
                            .putExtra("location", Cfs119Class.getInstance().getLocation())
                            .putExtra("sys_name", name)
                            .putExtra("type", Cfs119Class.getInstance().getCi_companyTypeLevel()));
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
            }

        });
        pie.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                // The cast expects each chart entry to carry its row map as data. The matching
                // mData row is then looked up by name, and the last match wins.
                String name_1 = ((Map<String, Object>) e.getData()).get("name").toString();
                Map<String, Object> map_tmp = null;
                for (Map<String, Object> map : mData) {
                    if (map.get("name").equals(name_1)) {
                        map_tmp = map;
                    }
                }
                // the empty placeholder slice has no entry in mData
                if (map_tmp == null) {
                    return;
                }
                String name = map_tmp.get("name").toString();
                String type_alarm = "";
                // For location slices none of these cases match, so alarm_type stays empty and the
                // list screen still opens.
                switch (name) {
                    case "真实火警":
                        type_alarm = "fire";
                        break;
                    case "未处理":
                        type_alarm = "tmp";
                        break;
                    case "误报":
                        type_alarm = "false";
                        break;
                }
                startActivity(new Intent(getActivity(), NewFireCompanyAlarmListActivity.class)
                        .putExtra("alarm_type", type_alarm)
                        .putExtra("location", Cfs119Class.getInstance().getLocation())
                        .putExtra("sys_name", name)
                        .putExtra("type", Cfs119Class.getInstance().getCi_companyTypeLevel()));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // position is used on infos directly. This holds because the right list gets exactly one
        // row per location, in infos order.
        lv_right.setOnItemClickListener((parent, view, position, id) -> {
            // At the 总队 level, a click opens that location's alarms with type 支队. Any other level
            // opens the alarm list of the single unit identified by its userautoid.
            if (Cfs119Class.getInstance().getCi_companyTypeLevel().equals("总队")) {
                startActivity(new Intent(getActivity(), NewFireCompanyAlarmListActivity.class)
                        .putExtra("sys_name", infos.get(position).getLocation() + "告警")
                        .putExtra("sys", "")
                        .putExtra("type", "支队")
                        .putExtra("location", infos.get(position).getLocation())
                        .putExtra("alarm_type", "alarm"));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                UserBaseInfo userBaseInfo = new UserBaseInfo();
                userBaseInfo.setUserautoid(infos.get(position).getUserautoid());
                userBaseInfo.setSubsystype("");
                startActivity(new Intent(getActivity(), NewAlarmListActivity.class).putExtra("info", userBaseInfo)
                        .putExtra("sys", "")
                        .putExtra("type", "私营企业")
                        .putExtra("userautoid", infos.get(position).getUserautoid())
                        .putExtra("alarm_type", "alarm"));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }

        });
    }

    @Override
    protected void initView() {
        // The centre text pairs the type with num and a unit suffix chosen per type: 家 for hazard
        // units, 条 for alarms and 台 otherwise. Only the alarm view shows the right-hand list.
        switch (type) {
            case "隐患单位":
                lv_right.setVisibility(View.GONE);
                content = type + "\n" + num + "家";
                break;
            case "今日告警":
                lv_right.setVisibility(View.VISIBLE);
                content = type + "\n" + num + "条";
                break;
            default:
                lv_right.setVisibility(View.GONE);
                content = type + "\n" + num + "台";
                break;
        }
        pie.getDescription().setEnabled(false);
        pie.setUsePercentValues(true);
        pie.setDrawSliceText(false);
        pie.setHoleRadius(60);
        pie.setDrawCenterText(true);
        pie.setNoDataText("无数据");
        pie.setRotationAngle(0);
        pie.setRotationEnabled(false);
        pie.setUsePercentValues(true);
        pie.setDrawHoleEnabled(true);
        pie.setHoleColor(getResources().getColor(R.color.transparent));
        pie.setCenterText(content);
        pie.setCenterTextColor(getResources().getColor(R.color.white));
        // This later call replaces the no-data text set above.
        pie.setNoDataText("今日无" + type + "信息");
        pie.setCenterTextSize(17);
        pie.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
        pie.getLegend().setEnabled(false);
    }
}
