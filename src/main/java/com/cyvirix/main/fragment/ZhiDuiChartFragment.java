/*
 * Draws a two-slice pie chart with a matching legend list that splits the total num into a yes
 * part and a no part. The slices are labelled online/offline when type is the online label, and
 * on-duty/missed-duty otherwise. initNew turns num_yes and num_no into percentages of num. It
 * builds one row map per slice holding the name, count, percentage and resolved color, then hands
 * the same list to the legend adapter and to ChartUtil. initView styles the chart and writes the
 * first percentage into the ring's centre, so that text shows whatever precent holds when initView
 * runs.
 */
package com.cyvirix.main.fragment;

import android.graphics.Typeface;
import android.widget.ListView;

import com.cyvirix.main.adapter.LegendAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.util.ChartUtil;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class ZhiDuiChartFragment extends MyBaseFragment {

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.pie)
    PieChart pie;
    private String content;
    private LegendAdapter adapter;
    private List<Map<String, Object>> mData=new ArrayList<>();
    private int num=0;
    private int num_yes=0;
    private int num_no=0;
    /**
     * These are color resource ids, not color values: index 0 colors the yes slice and index 1 the
     * no slice. They are resolved per row below, while the adapter receives the raw ids.
     */
    private int colors[] ={R.color.cell_bg,R.color.orange};
    private float precent;//在线率或在岗率
    private float precent1;//离线率或漏岗率
    private String type;
    @Override
    protected int getlayoutId() {
        return R.layout.fragment_zhidui_chart;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initNew() {
        // Because equals is called on the literal, a null type falls through to the on-duty branch
        // instead of throwing.
        if("在线".equals(type)) {
            Map<String,Object> map=new HashMap<>();
            map.put("name","在线");
            precent=0;
            // Rounds to two decimals: 3 of 7 gives 0.428571 × 10000 = 4285.7, which rounds to 4286
            // and becomes 42.86. With both counts at 0 the division is NaN, which Math.round turns
            // into 0.
            precent= Math.round(num_yes / (float)num * 100 * 100)/ 100f;
            map.put("num",num_yes);
            map.put("precent",precent);
            map.put("color",getResources().getColor(colors[0]));
            Map<String,Object> map1=new HashMap<>();
            map1.put("name","离线");
            precent1=0;
            precent1= Math.round(num_no / (float)num * 100 * 100)/ 100f;
            map1.put("num",num_no);
            map1.put("precent",precent1);
            map1.put("color",getResources().getColor(colors[1]));
            mData.add(map);
            mData.add(map1);
        }else {
            Map<String,Object> map=new HashMap<>();
            map.put("name","在岗");
            precent=0;
            precent= Math.round(num_yes / (float)num * 100 * 100)/ 100f;
            map.put("num",num_yes);
            map.put("precent",precent);
            map.put("color",getResources().getColor(colors[0]));
            Map<String,Object> map1=new HashMap<>();
            map1.put("name","漏岗");
            precent1=0;
            precent1= Math.round(num_no / (float)num * 100 * 100)/ 100f;
            map1.put("num",num_no);
            map1.put("precent",precent1);
            map1.put("color",getResources().getColor(colors[1]));
            mData.add(map);
            mData.add(map1);
        }
        adapter=new LegendAdapter(getActivity(),mData,colors);
        lv.setAdapter(adapter);
        ChartUtil.getPieChartData(mData,pie);
    }

    @Override
    protected void initView() {
        if ("在线".equals(type)) {
            content = "在线率\n" + precent + "%";
        } else {
            content = "在岗率\n" + precent + "%";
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
        // This later call replaces the no-data text set above, so the chart shows this one.
        pie.setNoDataText("今日无" + type + "信息");
        pie.setCenterTextSize(17);
        pie.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
        pie.getLegend().setEnabled(false);
    }
}
