/*
 * Draws two column charts from the DayCensus passed in its arguments: the first from ulist's
 * userCount, the second from plist's gc. generateData turns one list into one column per entry. It
 * puts a top X axis labelled with each entry's reformatted date and a plain left Y axis on the
 * chart. It then turns zoom off and horizontal scrolling on before handing the data to the chart.
 */
package com.cyvirix.dayCensus.fragment;

import android.graphics.Color;
import android.view.View;

import com.cyvirix.dayCensus.entity.DayCensus;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

public class DayCensusFragment extends MyBaseFragment {

    @BindView(R.id.chart_1)
    ColumnChartView chart1;
    @BindView(R.id.chart_2)
    ColumnChartView chart2;

    private DayCensus census;

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_day_census;
    }

    @Override
    protected void initNew() {
        // Reads the object DayCensusActivity put under "census"; the arguments must be set before
        // this runs.
        census = ((DayCensus) getArguments().getSerializable("census"));
    }

    @Override
    protected void initView() {
        // Exactly one list is non-null per call, so each chart receives a single series.
        generateData(census.getUlist(),null,chart1);
        generateData(null,census.getPlist(),chart2);
    }

    @Override
    protected void initData() {

    }

    /**
     * Both lists are processed in turn into the same columns and axisValues, so two non-null lists
     * would sit side by side on one chart. If both are null, the chart gets no columns. An empty
     * list yields no columns and a max zoom of 0.
     */
    private void generateData(List<DayCensus.UnitCount> Ulist,List<DayCensus.PointUnitCount> Plist,ColumnChartView chart) {

        List<Column> columns = new ArrayList<>();
        List<SubcolumnValue> values = null;


        Axis axis = new Axis();
        List<AxisValue> axisValues = new ArrayList<>();
        if (Ulist != null) {
            for (int col = 0; col < Ulist.size(); col++) {
                values = new ArrayList<>();
                DayCensus.UnitCount count = Ulist.get(col);

                values.add(new SubcolumnValue(count.getUserCount(), Color.parseColor("#59ca91")));

                // Converts a yyyyMMdd string to month.day without padding, so month 03 day 05
                // becomes "3.5". It uses the device's default locale and time zone.
                SimpleDateFormat data1 = new SimpleDateFormat("yyyyMMdd");
                SimpleDateFormat data2 = new SimpleDateFormat("M.d");
                try {
                    Date date1 = data1.parse(count.getDate());
                    String data3 = data2.format(date1);
                    // The axis value sits at the column's index, so labels line up with columns.
                    // On a parse failure the column is still drawn but gets no label.
                    AxisValue axisValue = new AxisValue(col);//位置
                    axisValue.setLabel(data3);//名称
                    axisValues.add(axisValue);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                Column column = new Column(values);
                column.setFormatter(null);
                // Shows each column's value on the column itself.
                column.setHasLabels(true);
                columns.add(column);
            }
            // Max zoom is set to the column count, e.g. 7 for seven entries.
            chart.setMaxZoom((float) Ulist.size());
        }

        if (Plist != null) {
            for (int col = 0; col < Plist.size(); col++) {
                values = new ArrayList<>();
                DayCensus.PointUnitCount count = Plist.get(col);

                values.add(new SubcolumnValue(count.getGc(), Color.parseColor("#59ca91")));

                SimpleDateFormat data1 = new SimpleDateFormat("yyyyMMdd");
                SimpleDateFormat data2 = new SimpleDateFormat("M.d");
                try {
                    Date date1 = data1.parse(count.getDate());
                    String data3 = data2.format(date1);
                    AxisValue axisValue = new AxisValue(col);//位置
                    axisValue.setLabel(data3);//名称
                    axisValues.add(axisValue);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                Column column = new Column(values);
                column.setFormatter(null);
                column.setHasLabels(true);
                columns.add(column);
            }
            chart.setMaxZoom((float) Plist.size());
        }

        axis.setValues(axisValues);
        axis.setHasLines(true);
        axis.setHasSeparationLine(false);
        axis.setName("");

        // The left axis draws no grid lines and uses black text.
        Axis axisY = new Axis().setHasLines(false);
        axisY.setName("");
        axisY.hasLines();
        axisY.setTextColor(Color.BLACK);//坐标轴上文本颜色。
        axisY.setHasSeparationLine(false);

        ColumnChartData columnChartData = new ColumnChartData(columns);
        //每个柱形之间的间距。(0.5 == 50% 宽)
        columnChartData.setFillRatio((float) 0.5);
        //向图表添加*一个*向上的X轴。
        columnChartData.setAxisXTop(axis);
        columnChartData.setAxisYLeft(axisY);
        //子柱不堆叠。
        columnChartData.setStacked(false);
        //设置图表的缩放类型，水平，垂直或两者（用于快速访问）。
        chart.setZoomType(ZoomType.HORIZONTAL);//图的缩放 Horizontal 水平伸缩画面。Vertical 垂直伸缩画面。Both 水平并且、垂直伸缩画面。
        // With zoom off, the user moves through the columns only by horizontal scrolling.
        chart.setZoomEnabled(false);//禁止画面的伸缩。
        chart.setScrollEnabled(true);//画面超出当前显示区域时是否可以滚动。
        chart.setInteractive(true);//如果是真的，画面可以响应你以任何方式使用手指触摸

        chart.setColumnChartData(columnChartData);
        chart.setVisibility(View.VISIBLE);
    }
}
