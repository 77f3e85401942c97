/*
 * Shows device-state trends and a per-subsystem breakdown for a chosen period. Two presenters work
 * side by side. The device-state one reads dateType through getParams and returns rows that become
 * three percentage lines: alarm, false alarm and fault. The subsystem one reads type through
 * getSysParams and returns counts, drawn as bars, and percentages, drawn as a pie. Picking a
 * period changes dateType and reloads both; tapping a point on a line sets type to that line's
 * label and reloads only the subsystem charts.
 */
package com.cyvirix.dev_analysis.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirix.dev_analysis.entity.DevState;
import com.cyvirix.dev_analysis.entity.SubSysState;
import com.cyvirix.dev_analysis.presenter.GetDevStatePresenter;
import com.cyvirix.dev_analysis.presenter.GetSubSysStatePresenter;
import com.cyvirix.dev_analysis.view.IGetDevStateView;
import com.cyvirix.dev_analysis.view.IGetSubSysStateView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.util.ChartUtil;
import com.util.ComApplicaUtil;
import com.util.CustomXValueFormatter;
import com.util.base.DateSelectFragment;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DevStateFragment extends DateSelectFragment implements IGetDevStateView,IGetSubSysStateView{

    /**
     * Headers over the two lower charts; index 0 is the bar title and index 1 the pie title, and
     * shoSyswData rewrites both on each load.
     */
    List<TextView> titles;
    RelativeLayout rl1;
    LineChart line;
    BarChart bar;
    PieChart pie;
    private GetDevStatePresenter presenter;
    private GetSubSysStatePresenter sPresenter;
    private dialogUtil2 dialog;
    /**
     * Sent as the dateType request parameter; it starts as the day label and baseOnClick switches
     * it.
     */
    private String dateType = "日";
    /**
     * Sent as the type request parameter; it starts as the alarm label and is replaced by the
     * label stored in a tapped line point.
     */
    private String type = "报警";
    /**
     * mData1 to mData3 hold one map per period for the alarm, false-alarm and fault lines, in
     * matching order; mData_pie holds one map per subsystem.
     */
    private List<Map<String, Object>> mData1, mData2, mData3,mData_pie;
    /**
     * The same list object is handed to the x-axis formatter in initLineChart, so setLineChartData
     * clears and refills it in place instead of assigning a new list.
     */
    private List<String> labels = new ArrayList<>();
    /**
     * Palette indexed by subsystem position, so subsystem i gets the same color in the pie and the
     * bar chart.
     */
    private int[] colors = {R.color.hd_green, R.color.hd_yellow, R.color.orange, R.color.hd_red, R.color.blue1,
            R.color.clickblue,R.color.cell_bg, R.color.notice_name,R.color.dubandaiban,R.color.dark_yellow, R.color.black};

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_dev_state;
    }

    @Override
    protected void initNew() {
        super.initNew();
        // Both presenters take this fragment as their view, so their results come back through
        // showData and shoSyswData.
        presenter = new GetDevStatePresenter(this);
        sPresenter = new GetSubSysStatePresenter(this);
    }

    @Override
    protected void initData() {
        // The two requests are independent; the subsystem one uses the starting alarm type, so the
        // breakdown shows alarms before any point is tapped.
        presenter.showData();
        sPresenter.showData();
    }

    @Override
    protected void initView() {
        super.initView();

        rl1.setVisibility(View.GONE);
        // This must run before data arrives, since it attaches the formatter that reads the labels
        // setLineChartData fills.
        initLineChart(line, "");
        ChartUtil.initBarChart(bar, true);
        ChartUtil.initPieChart(pie, true);
    }

    @Override
    protected void baseOnClick(String date1, String date2, int datetype) {
        // Maps the selector index to a period label: 0 to day, 2 to month, 3 to year. Any other
        // index, 1 included, keeps the previous label, yet both charts still reload.
        switch (datetype) {
            case 0:
                dateType = "日";
                break;
            case 2:
                dateType = "月";
                break;
            case 3:
                dateType = "年";
                break;
        }
        // type is not reset, so the subsystem charts keep showing the state last picked on the
        // line chart.
        presenter.showData();
        sPresenter.showData();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showData(List<DevState> mData) {
        mData1 = new ArrayList<>();
        mData2 = new ArrayList<>();
        mData3 = new ArrayList<>();
        for (DevState entity : mData) {
            Map<String, Object> m1 = new HashMap<>();
            m1.put("time", entity.getDateValue() + entity.getDateType());
            m1.put("type", "报警");
            m1.put("val", entity.getPrecent_alarm() + "");
            Map<String, Object> m2 = new HashMap<>();
            m2.put("val", entity.getPrecent_false() + "");
            m2.put("type", "误报");
            Map<String, Object> m3 = new HashMap<>();
            m3.put("val", entity.getPrecent_fault() + "");
            m3.put("type", "故障");
            mData1.add(m1);
            mData2.add(m2);
            mData3.add(m3);
        }
        setLineChartData(line, getActivity());
        // Each load installs a new listener in place of the old one. The map attached to each
        // entry is what the listener reads back, so the "type" key put above decides which state
        // the subsystem charts show.
        line.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                Map<String,Object> m = (Map<String, Object>) entry.getData();
                type =m.get("type").toString();
                sPresenter.showData();
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("dateType", dateType);
        return params;
    }

    /**
     * Builds one Entry per row with x set to the row index, so point i on all three lines sits
     * over label i. For two rows, every line gets x values 0 and 1, with labels[0] and labels[1]
     * beneath them. Each row map rides along as the entry's data so a tap can recover its type.
     */
    private void setLineChartData(LineChart mLineChart, Context context) {
        ArrayList<Entry> entrs1 = new ArrayList<>();
        ArrayList<Entry> entrs2 = new ArrayList<>();
        ArrayList<Entry> entrs3 = new ArrayList<>();

        // 重新加载时清空旧的x轴标签
        labels.clear();
        for (int i = 0; i < mData1.size(); i++) {//遍历数据，依次加入x轴标签和y轴数据
            String s = mData1.get(i).get("time").toString();
            labels.add(s);// x轴显示的数据

            entrs1.add(new Entry(i, Float.parseFloat(mData1.get(i).get("val").toString()), mData1.get(i)));
            //y轴的数据
        }

        for (int i = 0; i < mData2.size(); i++) {
            entrs2.add(new Entry(i, Float.parseFloat(mData2.get(i).get("val").toString()), mData2.get(i)));
        }

        for (int i = 0; i < mData3.size(); i++) {
            entrs3.add(new Entry(i, Float.parseFloat(mData3.get(i).get("val").toString()), mData3.get(i)));
        }

        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(entrs1, "报警");

        // The three sets share one style and differ only in line color. Values, circles and fill
        // are turned off, so only the smoothed lines and the tap highlight are drawn.
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setCubicIntensity(0.2f);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);

        set1.setColor(context.getResources().getColor(R.color.chart_line));
        set1.setCircleColor(context.getResources().getColor(R.color.hd_red));
        set1.setLineWidth(2f);
        set1.setCircleRadius(2f);
        set1.setDrawFilled(false);
        set1.setFillAlpha(0);
        set1.setFillColor(getResources().getColor(R.color.transparent));
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawCircleHole(false);
        set1.setDrawCircles(false);
        set1.setDrawValues(false);

        LineDataSet set2 = new LineDataSet(entrs2, "误报");
        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set2.setCubicIntensity(0.2f);
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);

        set2.setColor(context.getResources().getColor(R.color.chart_point));
        set2.setCircleColor(context.getResources().getColor(R.color.hd_red));
        set2.setLineWidth(2f);
        set2.setCircleRadius(2f);
        set2.setDrawFilled(false);
        set2.setFillAlpha(0);
        set2.setFillColor(getResources().getColor(R.color.transparent));
        set2.setHighLightColor(Color.rgb(244, 117, 117));
        set2.setDrawCircleHole(false);
        set2.setDrawCircles(false);
        set2.setDrawValues(false);

        LineDataSet set3 = new LineDataSet(entrs3, "故障");
        set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set3.setCubicIntensity(0.2f);
        set3.setAxisDependency(YAxis.AxisDependency.LEFT);

        set3.setColor(context.getResources().getColor(R.color.orange));
        set3.setCircleColor(context.getResources().getColor(R.color.hd_red));
        set3.setLineWidth(2f);
        set3.setCircleRadius(2f);
        set3.setDrawFilled(false);
        set3.setFillAlpha(0);
        set3.setFillColor(getResources().getColor(R.color.transparent));
        set3.setHighLightColor(Color.rgb(244, 117, 117));
        set3.setDrawCircleHole(false);
        set3.setDrawCircles(false);
        set3.setDrawValues(false);

        LineData data = new LineData(set1, set2, set3);

        // It is styled in initLineChart but disabled here, so only the left axis shows labels.
        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setEnabled(false);

        // set data
        mLineChart.setData(data);
        // Clears any highlight left from the previous data before redrawing and animating the y
        // values in over 500 ms.
        mLineChart.highlightValues(null);
        mLineChart.invalidate();
        mLineChart.animateY(500, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * 初始化图表
     *
     * @param lineChart
     * @param description
     */
    private void initLineChart(LineChart lineChart, String description) {
        //设置描述
        Description desc = new Description();
        desc.setText(description);
        lineChart.setDescription(desc);
        lineChart.setGridBackgroundColor(Color.rgb(255, 255, 255));

        // enable touch gestures
        lineChart.setTouchEnabled(true);

        // enable scaling and dragging
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        lineChart.setPinchZoom(true);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        // It is given the labels field itself, which setLineChartData later fills in place.
        xAxis.setValueFormatter(new CustomXValueFormatter(labels));
        xAxis.setDrawGridLines(false);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setTextSize(10F);
        // The left axis starts at 90 instead of zero, and its labels get a percent sign, so 95.0
        // prints as "95.0%".
        leftAxis.setAxisMinValue(90);
        leftAxis.setStartAtZero(false);//是否从0开始
        leftAxis.setDrawGridLines(false);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return value + "%";
            }
        });

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setTextSize(10F);
        rightAxis.setAxisMinValue(90);
        rightAxis.setStartAtZero(false);
        rightAxis.setDrawGridLines(false);

        // get the legend
        Legend l = lineChart.getLegend();
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextSize(12f);
        l.setWordWrapEnabled(true);
    }

    @Override
    public void setSysError(String msg) {

    }

    @Override
    public Map<String, String> getSysParams() {
        // Only type is sent from here; dateType goes with the other presenter's parameters.
        Map<String,String> params = new HashMap<>();
        params.put("type",type);
        return params;
    }

    @Override
    public void shoSyswData(List<SubSysState> mData) {
        // Each header is the current state label followed by a fixed suffix, so both titles follow
        // the last tapped line.
        titles.get(0).setText(type+"设备数量");
        titles.get(1).setText(type+"设备占比");
        mData_pie = new ArrayList<>();
        List<String> sys_name = new ArrayList<>();
        List<Float> num = new ArrayList<>();
        // Subsystem i gets palette color i both in its pie map and in the bar color array, which
        // keeps the two charts in step. Each count reaches the bar chart as a Float through a
        // string, so 7 becomes 7.0.
        Integer color[] = new Integer[mData.size()];
        for (int i = 0; i < mData.size(); i++) {
            Map<String, Object> m = new HashMap<>();
            m.put("name", mData.get(i).getSys_name());
            m.put("id", mData.get(i).getSys_id());
            m.put("precent", mData.get(i).getPrecent());
            m.put("type", "运行分析");
            m.put("num",mData.get(i).getNum());
            m.put("color", getResources().getColor(colors[i]));
            mData_pie.add(m);
            sys_name.add(mData.get(i).getSys_name());
            num.add(Float.parseFloat(""+mData.get(i).getNum()));
            color[i] = getResources().getColor(colors[i]);
        }
        // The pie uses the map list of names, percentages and colors; the bar uses the parallel
        // name, count and color lists, all in the order the subsystems were returned.
        ChartUtil.getPieChartData(mData_pie, pie);
        ChartUtil.setBarChartData(sys_name,num,color,bar);
    }


}
