/*
 * Sets up MPAndroidChart line, bar and pie charts and fills them from caller data. The init
 * methods set look and behaviour (touch, axes, legend, offsets). The data methods turn a list of
 * row maps, or parallel lists, into data sets and attach value formatters. Each data method ends
 * with setData, invalidate and a 500 ms Y animation. The static labels list links initLineChart,
 * which hands it to the x-axis formatter, with setLineChartData, which clears and refills it.
 */
package com.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.cyvirix.util.view.MyMarkerView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChartUtil {
    /**
     * One list per process, shared by every line chart set up here; filling a second line chart
     * replaces the labels the first one reads.
     */
    private static List<String> labels = new ArrayList<>();
    // 折线图
    public static void initLineChart(LineChart myChart,String texDes) {
        // 图表描述
        Description description = new Description();
        description.setText(texDes);
        myChart.setDescription(description);
        myChart.setGridBackgroundColor(Color.rgb(255, 255, 255));
        // 触摸事件
        myChart.setTouchEnabled(true);
        // 设置拖拽
        myChart.setDragEnabled(true);
        //是否可以缩放
        myChart.setScaleEnabled(true);
        // 双指缩放
        myChart.setPinchZoom(true);

        // 获取x轴
        XAxis xAxis = myChart.getXAxis();
        // 设置x轴的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 文字大小
        xAxis.setTextSize(10f);
        // Gets the shared labels list; setLineChartData gives entries x values 0, 1, 2…, so x
        // value i is meant to show label i.
        xAxis.setValueFormatter(new CustomXValueFormatter(labels));

        // 获取左侧y轴
        YAxis leftAxis = myChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // 文字大小
        leftAxis.setTextSize(10f);
        // 最小值
        leftAxis.setAxisMinValue(90);
        // Both y axes start at 90 instead of 0, so points below 90 fall outside the visible range.
        leftAxis.setStartAtZero(false);
        // 右侧y轴
        YAxis rightAxis = myChart.getAxisRight();
        // 文字显示在图表外侧
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // 文字大小
        rightAxis.setTextSize(10f);
        // 最小值
        rightAxis.setAxisMinValue(90);
        rightAxis.setStartAtZero(false);
        Legend l = myChart.getLegend();
        // 图例的位置
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        // 水平放下
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        // 设置图例形状为矩形
        l.setForm(Legend.LegendForm.SQUARE);
        // 文字大小
        l.setTextSize(12f);
        //自动换行
        l.setWordWrapEnabled(true);
    }

    // 柱状图
    public static void initBarChart(BarChart chart,boolean hasLegend){
        // The legend appears only when hasLegend is true; setBarChartData makes each bar its own
        // data set, so the legend shows one square per bar.
        chart.getDescription().setEnabled(false);
        //是否可以双指缩放
        chart.setPinchZoom(false);
        //缩放
        chart.setScaleEnabled(true);
        // 设置距离(解决文字被挡住)
        chart.setExtraBottomOffset(10f);
        chart.setExtraTopOffset(30f);

        Legend l = chart.getLegend();
        l.setEnabled(hasLegend);
        // 图例的位置
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        // 水平放下
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        // 设置图例形状为矩形
        l.setForm(Legend.LegendForm.SQUARE);
        // 文字大小
        l.setTextSize(12f);
        //自动换行
        l.setWordWrapEnabled(true);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false);
        // setBarChartData turns the left axis labels and line back on, so these settings hold only
        // until data is set.
        leftAxis.setDrawLabels(false);//是否显示左侧文字
        leftAxis.setDrawAxisLine(false);//是否显示左侧轴线
    }

    //饼图
    public static void initPieChart(PieChart mChart,boolean hasLegend) {
        mChart.getDescription().setEnabled(false);
        //是否按百分比显示数值
        mChart.setUsePercentValues(true);
        //上下左右的偏移量
        mChart.setExtraOffsets(5f,10f,5f,5f);
        // Slice names are not drawn on the slices; with hasLegend they appear only in the legend.
        mChart.setDrawSliceText(false); // 在扇区区域显示描述
        mChart.setHoleRadius(40f);  //半径
        mChart.setDrawCenterText(false);  //饼状图中间是否显示文字

        // Shown while the chart has no data set.
        mChart.setNoDataText("无数据");

        //初始旋转角度
        mChart.setRotationAngle(0);
        //true表示可以旋转
        mChart.setRotationEnabled(false);

        //显示值的类型
        mChart.setUsePercentValues(false);//此处设置不显示百分比
        //图例样式
        Legend l = mChart.getLegend();
        l.setEnabled(hasLegend);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // Unlike the line and bar legends, this one is drawn inside the chart area.
        l.setDrawInside(true);
        l.setForm(Legend.LegendForm.SQUARE);  //标识样式  这里是方形
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
        //自动换行
        l.setWordWrapEnabled(true);

    }


    // 设置历史折线图数据
    public static void setLineChartData(List<Map<String, Object>> list, LineChart chart, Context context) {
        ArrayList<Entry> venueList = new ArrayList<>();
        // Emptied on each call so labels from an earlier fill don't stay in front of the new ones.
        labels.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).containsKey("time")){
                // The text after the first space is split on colons and its first two parts are
                // kept, so "x 08:30:00" becomes "08:30"; an empty string adds no label, and text
                // without a space or colon throws ArrayIndexOutOfBoundsException.
                String time = list.get(i).get("time").toString();
                if(!"".equals(time)){
                    String[] split = time.split(" ");
                    String[] split1 = split[1].split(":");
                    labels.add(split1[0] +":"+ split1[1]);
                }
            }
            if (list.get(i).containsKey("date")){
                // The part before the first space is split on "/", and its month and day become
                // "MM月dd日".
                String[] split = list.get(i).get("date").toString().split(" ");//格式如 yyyy/MM/dd HH:mm:ss
                String[] split1 = split[0].split("/");
                labels.add(split1[1] + "月" + split1[2] + "日");
            }
            // x is the row index and y is "val" parsed as a float; a missing "val" throws
            // NullPointerException and non-numeric text throws NumberFormatException. The whole
            // row map is attached as entry data for the marker view.
            venueList.add(new Entry(i, Float.parseFloat(list.get(i).get("val").toString()),list.get(i)));
        }
        LineDataSet dataSet = new LineDataSet(venueList, "");
        dataSet.setCubicIntensity(1f);
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);


        // 图表的折线颜色
        dataSet.setColor(context.getResources().getColor(R.color.chart_line));
        dataSet.setCircleColor(context.getResources().getColor(R.color.chart_point));
        dataSet.setLineWidth(2f);    //线宽
        dataSet.setCircleRadius(2f);
        dataSet.setDrawFilled(false);//是否填充折线下方区域
        dataSet.setFillAlpha(255);   //透明度
        dataSet.setFillColor(ColorTemplate.rgb("ffffff"));
        dataSet.setHighLightColor(Color.rgb(244, 117, 117));
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawCircles(true);
        dataSet.setDrawFilled(true); //填充折线下方区域
        dataSet.setDrawValues(false);

        // 这里是为了美观设置的渐变色
        if (Build.VERSION.SDK_INT >= 18) {
            // On API 18 and above, the area under the line is filled with this drawable; lower
            // levels fall back to the solid line color.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.line_drawable_gend);
            dataSet.setFillDrawable(drawable);
        } else {
            dataSet.setFillColor(context.getResources().getColor(R.color.chart_line));
        }
        // 曲线的平滑度
        dataSet.setCubicIntensity(5f);
        LineData data = new LineData(dataSet);

        //设置mark（气泡）
        MyMarkerView mv = new MyMarkerView(context, R.layout.marker_line_hisdata);
        // The marker view gets the row map attached to each entry when a point is tapped.
        chart.setMarker(mv);

        // 不显示right YAxis
        YAxis right = chart.getAxisRight();
        // Only the left axis stays visible, matching the data set's LEFT axis dependency.
        right.setEnabled(false);
        chart.setData(data);

        // 清除上次的选中
        chart.highlightValues(null);
        // Redraw with the new data before the 500 ms Y animation runs.
        chart.invalidate();
        chart.animateY(500, Easing.EasingOption.EaseInOutQuad);
    }


    // 设置饼图数据
    public static void getPieChartData(List<Map<String, Object>> list, PieChart pieChart) {
        ArrayList<PieEntry> pieList = new ArrayList<PieEntry>();
        List<String> nameList = new ArrayList<>();
        List<Integer> colorList = new ArrayList<>();
        for (int i = 0; i <list.size(); i++) {
            // Each row needs "precent", "name" and "color"; "color" must be a decimal integer
            // color, or Integer.parseInt throws NumberFormatException.
            pieList.add(new PieEntry(Float.parseFloat(list.get(i).get("precent").toString()), list.get(i).get("name").toString(),list.get(i)));
            nameList.add(list.get(i).get("name").toString());
            colorList.add(Integer.parseInt(list.get(i).get("color").toString()));
        }
        PieDataSet dataSet = new PieDataSet(pieList, "");
        dataSet.setColors(colorList);
        dataSet.setValueTextSize(14f);
        dataSet.setValueLinePart1Length(3f); // Value Line Length1  连接块颜色线的长度
        dataSet.setValueLinePart2Length(4f); // Value Line Length2
        dataSet.setValueLinePart1OffsetPercentage(50f); // Value Line Offset  连接块颜色线的位置
        dataSet.setValueLineColor(Color.BLACK);
        dataSet.setValueLineWidth(1f); // 线宽
        PieData data = new PieData(dataSet);
        data.setDrawValues(true);
        data.setValueTextSize(12f);
        // The label text depends on the row's "type"; a row without "type", or with a type not
        // listed below, gets an empty label.
        data.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> {
            String string = "";
            if (entry.getData() != null) {
                Map<String, Object> data1 = (Map<String, Object>) entry.getData();
                String name = data1.get("name").toString();
                String precent = data1.get("precent").toString();
                if (data1.containsKey("type")) {
                    String type = data1.get("type").toString();
                    // These types show no value text on their slices.
                    if (type.equals("查询值班") || type.equals("设备在线")) {
                        // 不显示数值
                    } else if (type.equals("隐患统计")) {
                        // 不显示数值
                    } else if (type.equals("隐患详情统计")) {
                        // 占比为0时不显示
                        if (!precent.equals("0.0")) {
                            // A row with name A and precent 12.5 gives "A占比12.5%"; a precent of
                            // exactly "0.0" gives an empty label.
                            string = name + "占比";
                            string += precent + "%";
                        }
                    } else if (type.equals("设备状态")) {
                        // 不显示数值
                    } else if (type.equals("运行分析")) {
                        // Same values give "A 12.5%".
                        string += name + " ";
                        string += precent + "%";
                    }
                }
            } else {
                // Reached only for entries without attached data; every entry built above carries
                // its row map.
                string = value + "";
            }
            return string;

        });
        pieChart.setData(data);
        // undo all highlights
        pieChart.highlightValues(null);
        pieChart.invalidate();
        pieChart.animateY(500, Easing.EasingOption.EaseInOutQuad);
    }

    //柱状图数据
    public static void setBarChartData(List<String> nameList, List<Float> valList, Integer[] colList, BarChart chart){
        YAxis yRight;
        YAxis yLeft;
        XAxis xAxis;

        //Y轴
        yLeft = chart.getAxisLeft();
        // Overrides initBarChart so the left axis labels and line are visible once data is set.
        yLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yLeft.setDrawGridLines(false);
        yLeft.setDrawLabels(true);//是否显示左侧文字
        yLeft.setDrawAxisLine(true);//是否显示左侧轴线
        yRight=chart.getAxisRight();
        yRight.setDrawGridLines(false);
        yRight.setDrawLabels(false);
        yRight.setDrawAxisLine(false);

        //x轴
        xAxis=chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//底部显示
        xAxis.setGranularity(1f);//设置x考虑缩放的最小缩小值
        // One label per name; granularity 1 keeps labels on whole x values, which are the bar
        // indices.
        xAxis.setLabelCount(nameList.size());//显示个数
        xAxis.setDrawGridLines(false);//是否显示网格线

        //x轴的值显示
        if(chart.getId() == R.id.bar_dev_state){
            // This chart gets empty x labels because its value labels already include the name.
            xAxis.setValueFormatter(new IndexAxisValueFormatter(new ArrayList<>()));
        } else {
            xAxis.setValueFormatter(new IndexAxisValueFormatter(nameList));
        }

        BarData mBarData = new BarData();
        int len=valList.size();
        //添加数据设置
        for(int i=0;i<len;i++){
            // Each bar gets its own data set so it can have its own color and legend name;
            // nameList and colList must have at least valList.size() items, or the lookups below
            // throw.
            ArrayList<BarEntry> yEntry = new ArrayList<>();
            yEntry.add(new BarEntry(i, valList.get(i)));
            BarDataSet barDataSet = new BarDataSet(yEntry, nameList.get(i));
            barDataSet.setColor(colList[i]);
            barDataSet.setValueTextColor(colList[i]);
            barDataSet.setValueTextSize(10f);
            // The lambda needs an effectively final copy of the loop index.
            int finalI = i;
            barDataSet.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> {
                String newVal;
                if(chart.getId() == R.id.bar_dev_state){
                    //取整数部分
                    int a = Integer.parseInt(String.valueOf(value).split("[.]")[0]);
                    newVal = nameList.get(finalI) + ":" + a;
                } else{
                    //取整数部分
                    int a = Integer.parseInt(String.valueOf(value).split("[.]")[0]);
                    // Other bar charts show the integer part with the unit suffix, e.g. "12家".
                    newVal = a + "家";
                }
                return newVal;
            });
            barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            /* LEGEND 设置(即图例样式) */
            barDataSet.setLabel(nameList.get(i)); // 设置标签
            mBarData.addDataSet(barDataSet);
        }
        // Replaces the label count set at 313 with one fewer label, and the count is not forced.
        chart.getXAxis().setLabelCount(nameList.size()-1, false);
        // Half of each one-unit x slot, leaving a gap between bars.
        mBarData.setBarWidth(0.5f); //设置自定义的柱子宽度
        chart.setData(mBarData);
        chart.invalidate();
        //动画
        chart.animateY(500, Easing.EasingOption.EaseInOutQuad);
    }
}
