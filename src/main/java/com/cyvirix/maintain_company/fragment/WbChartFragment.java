/*
 * Draws a pie chart of task counts, with a legend list, for the category given by the type
 * argument. initData asks GetHomePageDataPresenter for data. The presenter reports back through
 * showProgress, hideProgress, showData and setError, and reads the category through getType.
 * showData totals the counts, turns each entry into a slice map with name, count, percent and
 * color, configures the chart and passes the maps to ChartUtil to build the slices. Touching a
 * slice or a legend row opens one of two task list activities, chosen by type.
 */
package com.cyvirix.maintain_company.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.ListView;

import com.cyvirix.main.adapter.LegendAdapter;
import com.cyvirix.maintain_company.activity.MaintenanceTaskListActivity;
import com.cyvirix.maintain_company.activity.WbTaskListActivity;
import com.cyvirix.maintain_company.presenter.GetHomePageDataPresenter;
import com.cyvirix.maintain_company.view.IGetHomePageDataView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.util.ChartUtil;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class WbChartFragment extends MyBaseFragment implements IGetHomePageDataView {
    /**
     * Slice maps with the keys name, num, precent and color, shared by the legend adapter and the
     * chart builder.
     */
    private List<Map<String, Object>> mData = new ArrayList<>();
    private int num = 0;
    private LegendAdapter adapter;
    /**
     * Slice colors by index, wrapping after 11 entries, so the twelfth item reuses the first
     * color.
     */
    private int[] colors = new int[]{R.color.hd_red, R.color.orange, R.color.hd_yellow, R.color.yellow, R.color.dark_yellow, R.color.clickblue, R.color.cell_bg, R.color.notice_name, R.color.dubandaiban, R.color.dark_yellow, R.color.black};
    private GetHomePageDataPresenter presenter;
    private String type;
    private String content;
    private dialogUtil2 dialog;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.pie)
    PieChart pie;

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_wb_chart;
    }

    @Override
    protected void initNew() {
        presenter = new GetHomePageDataPresenter(this);
        type = getArguments().getString("type");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The listeners choose the activity from type alone, not from which slice or row was hit.
        presenter.showData();


        pie.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            //按下
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                // Only an exact match with this fixed label opens MaintenanceTaskListActivity; any
                // other type opens WbTaskListActivity.
                if (type.equals("维保")) {
                    startActivity(new Intent(getActivity(), MaintenanceTaskListActivity.class));
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                } else {
                    startActivity(new Intent(getActivity(), WbTaskListActivity.class));
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        lv.setOnItemClickListener((parent, view, position, id) -> {
            if (type.equals("维保")) {
                startActivity(new Intent(getActivity(), MaintenanceTaskListActivity.class));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

            } else {
                startActivity(new Intent(getActivity(), WbTaskListActivity.class));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }


    @Override
    public void showProgress() {
        // A new dialog is made for each load, and hideProgress dismisses the last one created.
        dialog = new dialogUtil2(getActivity());
        dialog.show("正在加载");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void showData(List<Map<String, Object>> list) {
        // Each count is cut at its first dot and only the whole part is added, so "12.0" adds 12;
        // the compound assignment narrows the float sum back to int.
        num = 0;
        for (Map<String, Object> m : list) {
            num += Float.parseFloat(m.get("num").toString().split("\\.")[0]);
        }
        // With no entries, a single grey placeholder slice at 100 percent is added so the chart
        // still draws a full ring.
        if (list.size() == 0) {
            Map<String, Object> m = new HashMap<>();
            m.put("name", "");
            m.put("num", 0);
            m.put("precent", 100f);
            m.put("color", getResources().getColor(R.color.grey));
            mData.add(m);
        } else {
            for (int i = 0; i < list.size(); i++) {
                Map<String, Object> m = new HashMap<>();
                m.put("name", list.get(i).get("name").toString());
                float per;
                // The percent is rounded to two decimals: a count of 1 out of 3 gives 1/3*10000 =
                // 3333.33, rounded to 3333, then divided by 100 to give 33.33.
                if (num > 0) {
                    per = (float) (Math.round(((Float.parseFloat(list.get(i).get("num").toString().split("\\.")[0]) / num) * 100 * 100)) / (float) 100.0);
                } else {
                    // When the total is zero, each slice stores this fixed share instead of
                    // dividing by the zero total.
                    per = 33.333332f;
                }
                m.put("num", Integer.parseInt(list.get(i).get("num").toString().split("\\.")[0]));
                m.put("precent", per);
                m.put("color", getResources().getColor(colors[i % colors.length]));
                mData.add(m);

            }
        }

        // The center text holds the category label, a line break and the total count.
        if (type.equals("维保")) {
            content = "维保任务" + "\n" + num + "个";
        } else {
            content = "维修任务" + "\n" + num + "个";
        }
        pie.getDescription().setEnabled(false);
        pie.setUsePercentValues(true);

        pie.setDrawSliceText(false);
        pie.setHoleRadius(60f);
        pie.setDrawCenterText(true);

        pie.setNoDataText("无数据");

        pie.setRotationAngle(0);
        pie.setRotationEnabled(false);
        pie.setUsePercentValues(true);

        pie.setDrawHoleEnabled(true);
        pie.setHoleColor(getResources().getColor(R.color.transparent));


        pie.setCenterText(content);
        pie.setCenterTextColor(getResources().getColor(R.color.white));
        // Replaces the no-data text set above; only this later value remains.
        pie.setNoDataText("今日无" + type + "任务");

        pie.setCenterTextSize(17f);
        pie.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
        pie.getLegend().setEnabled(false);

        // The legend list is filled only for real entries, so the grey placeholder never gets a
        // legend row.
        if (list.size() > 0) {
            adapter = new LegendAdapter(getActivity(), mData, colors);
            lv.setAdapter(adapter);
        }
        // Slices are built from mData, so the percents and colors computed above decide the
        // drawing.
        ChartUtil.getPieChartData(mData, pie);

    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

}
