/*
 * Draws the FdInfoCustomStatisics list passed in the fragment arguments as a pie chart and a bar
 * chart, one slice and one bar per entry sized by its fd count. Tapping either chart opens
 * FdInfoUnitListActivity with that entry's content as query_value, and forwards the content,
 * unit_type and query_type arguments unchanged. initNew reads the arguments and prepares both
 * charts. initData builds mData, the per-entry maps shared by both charts and the bar click
 * handler. initView attaches the click listeners.
 */
package com.torvato.beidaihe.Statistics;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;

import com.torvato.beidaihe.Statistics.entity.FdInfoCustomStatisics;
import com.torvato.beidaihe.Statistics.item.FdInfoUnitListActivity;
import com.github.mikephil.charting.charts.BarChart;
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

public class FdInfoCustomStatisticsFragment extends MyBaseFragment {
    @BindView(R.id.pie)
    PieChart pie;
    @BindView(R.id.bar)
    BarChart bar;

    /**
     * Entries from the "list" argument; their order fixes the order of mData and of the bars.
     */
    private List<FdInfoCustomStatisics> list;
    /**
     * Sum of all fd counts, used as the divisor for each entry's percentage.
     */
    private int  num;
    /**
     * One map per entry, in list order, with keys precent, name, type and color; the bar listener
     * looks maps up here by bar index.
     */
    private List<Map<String, Object>> mData;
    private String content;
    private String query_type;
    private String unit_type;

    List<TextView> tvlist;

    @Override
    protected void initNew() {
        list = (List<FdInfoCustomStatisics>) getArguments().getSerializable("list");
        content = getArguments().getString("content");
        unit_type = getArguments().getString("unit_type");
        query_type = getArguments().getString("query_type");
        ChartUtil.initBarChart(bar,true);
        ChartUtil.initPieChart(pie,true);
    }

    @Override
    protected void initData() {
        // Reset before summing so the total covers only the current list.
        num = 0;
        mData = new ArrayList<>();
        List<Integer> color =new ArrayList<>();
        List<String> name =new ArrayList<>();
        List<Float> data = new ArrayList<>();
        for (FdInfoCustomStatisics bean : list) {
            num += bean.getFd_num();
        }
        for (FdInfoCustomStatisics bean : list) {
            Map<String, Object> map = new HashMap<>();
            // Float division, then two-decimal rounding: 3 of 7 gives 0.42857 × 10000 = 4285.7,
            // rounded to 4286, then divided by 100 gives 42.86. If every count is zero, 0/0 is
            // NaN, Math.round returns 0, and each percentage becomes 0.
            map.put("precent", (float)Math.round((float) bean.getFd_num() / num * 100 * 100) / 100);
            map.put("name", bean.getContent());
            map.put("type", "隐患详情统计");
            Random random = new Random();
            // A random colour per entry, different on each run; the same value goes into the pie
            // map and the bar colour list, so a slice and its bar match.
            int c = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
            map.put("color", c);
            mData.add(map);
            color.add(c);
            // Stores the count as a Float for the bar data, index-aligned with name and color.
            data.add(Float.parseFloat(String.valueOf(bean.getFd_num())));
            name.add(bean.getContent());
        }

        // The bar chart takes its colours as an array in the same order as name and data.
        Integer[] i = new Integer[color.size()];
        color.toArray(i);

        ChartUtil.getPieChartData(mData,pie);
        ChartUtil.setBarChartData(name,data,i,bar);
    }

    @Override
    protected void initView() {
        pie.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The cast expects the selected pie entry to carry one of the mData maps as its
                // data; its "name" becomes the query value.
                Map<String, Object> map = (Map<String, Object>) e.getData();
                Intent intent = new Intent(getActivity(), FdInfoUnitListActivity.class);
                intent.putExtra("query_value", map.get("name").toString());
                intent.putExtra("content", content);
                intent.putExtra("unit_type", unit_type);
                intent.putExtra("query_type", query_type);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }

            @Override
            public void onNothingSelected() {

            }
        });

        bar.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The x value is turned into text and cut at the dot to get the integer part, e.g.
                // 2.0 → "2.0" → "2" → index 2; this assumes bar x equals the entry's position in
                // mData.
                String temp[] = (e.getX() + "").split("\\.");
                int i = Integer.parseInt(temp[0]);
                Map<String, Object> map = mData.get(i);
                Intent intent = new Intent(getActivity(), FdInfoUnitListActivity.class);
                intent.putExtra("query_value", map.get("name").toString());
                intent.putExtra("content", content);
                intent.putExtra("unit_type", unit_type);
                intent.putExtra("query_type", query_type);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_fdinfo_custom_statistics;
    }
}
