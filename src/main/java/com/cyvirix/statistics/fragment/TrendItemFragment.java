/*
 * Draws alarm trends for one period on three line charts. It reads a date type and a yyyy-MM-dd
 * date from its arguments, asks GetAnalysisDataPresenter for AlarmStatistics rows through
 * getParmas, and drops the 合计 summary row. It then turns each row's three counts into three
 * series, one per chart. initView styles the charts once, and showData fills them through
 * setLineChartsData. Tapping a point shows its date and count.
 */
package com.cyvirix.statistics.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.main.fragment.AnalysisFragment;
import com.cyvirix.statistics.entity.AlarmStatistics;
import com.cyvirix.statistics.presenter.GetAnalysisDataPresenter;
import com.cyvirix.statistics.view.IGetAnalysisDataView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.util.ComApplicaUtil;
import com.util.CustomXValueFormatter;
import com.util.base.MyBaseFragment;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrendItemFragment extends MyBaseFragment implements IGetAnalysisDataView {

    SwipeRefreshLayout fresh;

    /**
     * Needs at least three charts: indexes 0, 1 and 2 receive the fire, false and fault series.
     */
    List<LineChart> linelist;

    TextView tv_date;

    List<ImageView> ivlist;

    private GetAnalysisDataPresenter presenter;

    /**
     * Every chart's x-axis formatter is built from this one list in initLineChart, before any data
     * exists; setLineChartsData appends the date labels to it later.
     */
    private List<String> labels = new ArrayList<>();

    /**
     * Indexed by the series number i passed to setLineChartsData, so i must stay below 4.
     * circle_colors is the parallel array used for the point markers.
     */
    private int[] colors = new int[]{R.color.red, R.color.orange, R.color.dark_yellow, R.color.hd_green};

    private int[] circle_colors = new int[]{R.color.red, R.color.orange, R.color.dark_yellow, R.color.green_press};

    private dialogUtil2 dialog;

    private String date_type;

    private String date;

    public String getDate() {
        return date;
    }

    private AnalysisFragment f;

    @Override
    protected void initNew() {

        // The cast throws ClassCastException unless the parent is an AnalysisFragment.
        f = (AnalysisFragment) getParentFragment();

        date_type = getArguments().getString("date_type");

        date = getArguments().getString("date");

        presenter = new GetAnalysisDataPresenter(this);

    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {

        fresh.setColorSchemeResources(R.color.clickblue);

        // Pulling down runs the same presenter load as initData.
        fresh.setOnRefreshListener(() -> presenter.showData());

        for (LineChart chart : linelist) {
            initLineChart(chart, "");
        }

        ivlist.get(0).setOnClickListener((l) -> f.handler.sendEmptyMessage(0));
        ivlist.get(1).setOnClickListener((l) -> f.handler.sendEmptyMessage(1));

        try {
            Date s = new SimpleDateFormat("yyyy-MM-dd").parse(date);

            // Type 日 gives a month heading such as 3月, and any other type gives a year heading; a
            // date that does not parse leaves the heading unset.
            if (date_type.equals("日")) {
                tv_date.setText(new SimpleDateFormat("M月").format(s) + " 告警分析");
            } else {
                tv_date.setText(new SimpleDateFormat("yyyy年").format(s) + " 告警分析");
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }


    /**
     * Applies the shared look to one chart: touch, drag and pinch zoom on, x labels at the bottom,
     * both y axes outside the chart, and a left-aligned horizontal legend below it.
     */
    public void initLineChart(LineChart mLineChart, String title) {
        Description description = new Description();
        description.setText(title);
        mLineChart.setDescription(description);
        mLineChart.setGridBackgroundColor(Color.rgb(255, 255, 255));
        mLineChart.setTouchEnabled(true);
        mLineChart.setDragEnabled(true);
        mLineChart.setScaleEnabled(true);
        mLineChart.setPinchZoom(true);
        XAxis mXAxis = mLineChart.getXAxis();
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis.setTextSize(10f);
        mXAxis.setValueFormatter(new CustomXValueFormatter(labels));
        YAxis mAxisLeft = mLineChart.getAxisLeft();
        mAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        mAxisLeft.setTextSize(10f);
        // The y-axis lower bound is fixed at 90 instead of starting at zero. The right axis gets
        // the same setting, although setLineChartsData later disables it.
        mAxisLeft.setAxisMinValue(90);
        mAxisLeft.setStartAtZero(false);
        YAxis mAxisRight = mLineChart.getAxisRight();
        mAxisRight.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        mAxisRight.setTextSize(10f);
        mAxisRight.setAxisMinValue(90);
        mAxisRight.setStartAtZero(false);
        Legend mLegend = mLineChart.getLegend();
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(false);
        mLegend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        mLegend.setForm(Legend.LegendForm.SQUARE);
        mLegend.setTextSize(12f);
        mLegend.setWordWrapEnabled(true);
    }

    /**
     * Turns one series of rows into chart data. Row j becomes an entry at x = j with y = its num,
     * and the whole row map is kept as the entry's data so the tap listener can read the date and
     * count back.
     */
    public void setLineChartsData(List<Map<String, Object>> s, LineChart chart, Context c, int i) {
        ArrayList<Entry> entries = new ArrayList<>();
        for (int j = 0; j < s.size(); j++) {
            labels.add(s.get(j).get("date").toString());
            // num is parsed from its string form: for example, Integer 7 becomes "7" and then
            // 7.0f. A missing num gives "null" and throws NumberFormatException.
            float a = Float.parseFloat(s.get(j).get("num") + "");
            entries.add(new Entry(j, a, s.get(j)));
        }
        LineDataSet mLineDataSet = new LineDataSet(entries, "");
        mLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        mLineDataSet.setColor(c.getResources().getColor(colors[i]));
        mLineDataSet.setCircleColor(c.getResources().getColor(circle_colors[i]));
        mLineDataSet.setLineWidth(2f);
        mLineDataSet.setCircleRadius(2f);
        mLineDataSet.setDrawFilled(false);
        mLineDataSet.setFillAlpha(0);
        mLineDataSet.setFillColor(0);
        mLineDataSet.setHighLightColor(Color.rgb(244, 117, 117));
        mLineDataSet.setDrawCircleHole(false);
        mLineDataSet.setDrawCircles(true);
        // This later call overrides the earlier setDrawFilled(false); with a fill alpha of 0, the
        // fill is transparent.
        mLineDataSet.setDrawFilled(true);
        LineData mLineData = new LineData(mLineDataSet);
        // The right axis, styled in initLineChart, is hidden once data arrives, leaving only the
        // left axis that the series depends on.
        chart.getAxisRight().setEnabled(false);
        chart.setData(mLineData);
        // Clears any highlight left over from earlier data before the chart redraws.
        chart.highlightValues(null);
        chart.invalidate();
        chart.animateY(500, Easing.EasingOption.EaseInOutQuad);
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_trend_item;
    }


    @Override
    public void showProgress() {
        fresh.post(() -> fresh.setRefreshing(true));
    }

    @Override
    public void hideProgress() {
        // Not posted like showProgress, so it must run on the main thread.
        fresh.setRefreshing(false);

    }

    @Override
    public void setError(String msg) {
    }

    @Override
    public void showData(List<AlarmStatistics> s) {
        List<Map<String, Object>> fire_list = new ArrayList<>();
        List<Map<String, Object>> false_list = new ArrayList<>();
        List<Map<String, Object>> fault_list = new ArrayList<>();
        List<Map<String, Object>> color_list = new ArrayList<>();

        for (AlarmStatistics e : s) {
            // The 合计 row holds totals rather than a period, so it is left out of every series.
            if (!e.getDate().equals("合计")) {
                Map<String, Object> map_f = new HashMap<>();
                map_f.put("date", e.getDate());
                map_f.put("num", e.getFire_num());
                fire_list.add(map_f);

                Map<String, Object> map_c = new HashMap<>();
                map_c.put("date", e.getDate());
                map_c.put("num", e.getFalse_num());
                false_list.add(map_c);

                Map<String, Object> map_d = new HashMap<>();
                map_d.put("date", e.getDate());
                map_d.put("num", e.getFault_num());
                fault_list.add(map_d);
            }
        }

        // The last argument picks this series' colors from colors and circle_colors.
        setLineChartsData(fire_list, linelist.get(0), getActivity(), 0);
        setLineChartsData(false_list, linelist.get(1), getActivity(), 1);
        setLineChartsData(fault_list, linelist.get(2), getActivity(), 2);

        for (LineChart e : linelist) {
            // A new listener is set on each showData call, replacing the previous one.
            e.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    Map<String, Object> a = (Map<String, Object>) e.getData();
                    // num was stored as a boxed int, so the Integer cast holds; a point with date
                    // label D and count 5 shows D告警5条.
                    ComApplicaUtil.show(a.get("date").toString() + "告警" + ((Integer) a.get("num")).intValue() + "条");
                }

                @Override
                public void onNothingSelected() {

                }
            });
        }
    }

    @Override
    public Map<String, String> getParmas() {
        // Uses the same keys as AlarmStatisitcsItemFragment.getParmas, with the company code taken
        // from the Cfs119Class singleton.
        Map<String, String> map = new HashMap<>();
        map.put("date_type", date_type);
        map.put("date", date);
        map.put("companyCode", Cfs119Class.getInstance().getCi_companyCode());
        return map;
    }
}
