/*
 * Shows one month's statistics per area as a pie chart, a bar chart and a list, and lets the user
 * choose another month from a floating button. initNew must run before initView and initData,
 * because it creates the presenter, reads type and builds the progress dialog that those methods
 * use. getParams sends the chosen month and type. The list passed to showData feeds the adapter,
 * while both charts read slist as last stored by setList. So setList has to come before showData
 * for the charts to match the rows. Picking a month rewrites date and asks the presenter for data
 * again.
 */
package com.torvato.summary.item;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvato.summary.entity.Summary;
import com.torvato.summary.presenter.SummaryPresenter;
import com.torvato.summary.view.ISummaryView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.util.base.MyBaseFragment;
import com.util.customView.MyScrollView;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaultFragment extends MyBaseFragment implements ISummaryView {

    //bar示例
    BarChart mChart;
    //pie示例
    PieChart pieChart;
    ListView lv_summary;
    LinearLayout ll_header_summary;
    MyScrollView scroll_summary;
    FloatingActionButton btn_float;
    private String type;//统计类型
    private SummaryAdapter adapter;//自定义适配器
    private List<Summary> slist;//所有数据
    /**
     * Starts as yyyy-MM from the current time in showChart. A picker choice replaces it with an
     * unpadded month: a March pick gives year + "-3".
     */
    private String date;//日期

    private Calendar calendar;//系统当前时间
    private DatePickerDialog dpdialog;//时间对话框
    private SummaryPresenter presenter;
    dialogUtil2 dialog;


    @Override
    protected int getlayoutId() {
        return R.layout.fragment_wubao;
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Appends a day so the value names the first of the month. A picked year-3 becomes
        // year-3-01, and the month stays unpadded.
        params.put("date", date + "-01");
        params.put("type", type);
        return params;
    }

    @Override
    public void showData(List<Summary> list) {
        adapter.setmData(list);
        // The adapter is set again after its data changes so the list rebuilds, and the height fix
        // below then measures the new rows.
        lv_summary.setAdapter(adapter);
        scroll_summary.smoothScrollTo(0, 0);
        // The list sits inside a scroll view, so it is given the full height of its rows instead
        // of scrolling on its own.
        setListViewHeightBasedOnChildren(lv_summary);
        // Both charts read slist, not list, so they show whatever setList last stored.
        setPieData();
        setData();//显示柱状图数据
    }

    @Override
    public void showProgress() {
        dialog.show("正在加载数据...");

    }

    @Override
    public void hideProgress() {
        dialog.dismiss();

    }

    @Override
    public void setList(List<Summary> list) {
        this.slist = list;
    }

    @Override
    protected void initView() {
        initChart();
        showChart();
        adapter = new SummaryAdapter(getActivity());
        View headView = View.inflate(getActivity(), R.layout.laytou_summart_header, null);
        lv_summary.addHeaderView(headView);
        //滚动监听，自动隐藏快捷悬浮栏
        scroll_summary.setOnScrollListener(scrollY -> {
            // The quick header appears once the scroll passes the combined height of the two
            // charts above the list, and hides again above that point.
            if (scrollY >= mChart.getHeight() + pieChart.getHeight()) {
                ll_header_summary.setVisibility(View.VISIBLE);
            } else {
                ll_header_summary.setVisibility(View.GONE);
            }
        });
        btn_float.setOnClickListener(view -> {
            // Refreshed on every click, so the picker always opens on today's date.
            calendar = Calendar.getInstance();
            dpdialog = new DatePickerDialog(getActivity(),
                    R.style.MyDatePickerDialog,
                    (view1, year, month1, dayOfMonth) -> {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                        String s = sdf.format(System.currentTimeMillis());
                        // month1 is zero-based, hence the +1.
                        date = year + "-" + (month1 + 1);
                        try {
                            Date date1 = sdf.parse(s);
                            Date date2 = sdf.parse(date);
                            // Both strings parse to the first day of their month, so any pick in
                            // the current month or earlier reloads data. A later month only shows
                            // a toast.
                            if (date1.getTime() >= date2.getTime()) {
                                pieChart.setCenterText(year + "年" + (month1 + 1) + "月\n" + type + "占比");
                                presenter.showData();
                            } else {
                                Toast.makeText(getActivity(), "无法查看当前日期之后的数据", Toast.LENGTH_SHORT).show();
                            }
                        } catch (ParseException e) {
                            // A parse failure is only logged, and no reload happens.
                            e.printStackTrace();
                        }
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            );
            dpdialog.show();
        });


    }

    private void showChart() {
        // The chart turns each slice into its percent of the total, and MyPercentFormatter then
        // divides that by 100 before printing it.
        pieChart.setUsePercentValues(true);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDrawSliceText(false);
        pieChart.setHoleRadius(50f);
        pieChart.setDrawCenterText(true);
        pieChart.setNoDataText("无数据");
        //设置饼状图文字
        pieChart.setUsePercentValues(true);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        // Sets the month that getParams sends before the user picks one.
        date = sdf.format(System.currentTimeMillis());
        // type must already be set by initNew, or this text reads "null".
        pieChart.setCenterText(date + "\n" + type + "占比");
        pieChart.setCenterTextColor(getResources().getColor(R.color.falutcolor));
        pieChart.setCenterTextSize(15f);
        pieChart.setRotationAngle(90);
        pieChart.setRotationEnabled(false);
        //图例
        Legend l = pieChart.getLegend();
        l.setWordWrapEnabled(true);
        l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        l.setFormSize(12f);//指定本渲染输入子虚拟图例的窗体尺寸（以dp为单位）。
        l.setYEntrySpace(3f);
        l.setTextColor(getResources().getColor(R.color.black));
        l.setForm(Legend.LegendForm.CIRCLE);


    }

    /**
     * Configures only the bar chart's axes and legend. Data is added later by setData.
     */
    private void initChart() {
        mChart.setPinchZoom(false);//能否横向扩张图表
        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);
        //左下方横坐标文字
        XAxis xAxis = mChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12f);
        // 横坐标单位颜色
        xAxis.setTextColor(getResources().getColor(R.color.wubaocolor));

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        Legend mLegend = mChart.getLegend();
        mLegend.setEnabled(false);
        mChart.getAxisRight().setEnabled(false);//不设置右边坐标

    }

    @Override
    protected void initNew() {
        presenter = new SummaryPresenter(this);
        type = getArguments().get("type").toString();
        slist = new ArrayList<>();
        dialog = new dialogUtil2(getActivity());
    }

    /**
     * 饼图数据
     */
    private void setPieData() {
        // A null or "--" getZhanBi counts as 0 here, as the list adapter shows those as 0.
        ArrayList<PieEntry> yVals = new ArrayList<PieEntry>();

        ArrayList<String> xVals = new ArrayList<String>();
        // The sum picks the mode. If any row has a positive share, each slice uses its own value.
        // If every share is zero or missing, every slice gets 5 so the pie splits equally, and a
        // red description is shown. For example, values 30 and 10 give slices of 75.0% and 25.0%,
        // and three zero rows give three slices of 33.3%.
        float sum = 0;
        for (Summary summary : slist) {
            sum += parseZhanBi(summary.getZhanBi());
        }
        for (int i = 0; i < slist.size(); i++) {
            if (sum > 0) {
                // The row index is attached as the entry's data object, not as a label.
                yVals.add(new PieEntry(parseZhanBi(slist.get(i).getZhanBi()), i));
            } else {
                Description description = new Description();
                description.setText("整月数据为0，则默认为0.5");
                description.setTextSize(15f);
                description.setTextColor(Color.RED);
                pieChart.setDescription(description);
                yVals.add(new PieEntry(5, i));
            }
            xVals.add(slist.get(i).getXiaQuName());
        }
        //y轴数据集
        PieDataSet pieDataSet = new PieDataSet(yVals, "");
        pieDataSet.setSliceSpace(2);
        //设置选中某一饼块的距离
        pieDataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // getResources needs the fragment to be attached, so colors and data are applied only
        // while isAdded holds.
        if (isAdded()) {
            // The four templates and holo blue are joined into one list. The chart reuses colors
            // from the start when there are more slices than colors.
            for (int c : ColorTemplate.JOYFUL_COLORS)
                colors.add(c);
            for (int c : ColorTemplate.COLORFUL_COLORS)
                colors.add(c);
            for (int c : ColorTemplate.LIBERTY_COLORS)
                colors.add(c);
            for (int c : ColorTemplate.PASTEL_COLORS)
                colors.add(c);
            colors.add(ColorTemplate.getHoloBlue());
            pieDataSet.setColors(colors);

            PieData pieData = new PieData(pieDataSet);
            //设置饼状图百分比数字样式
            pieData.setDrawValues(true);

            pieData.setValueFormatter(new MyPercentFormatter());
            pieData.setValueTextSize(12f);
            pieData.setValueTextColor(getResources().getColor(R.color.white));
            pieChart.setData(pieData);
            // Clears any slice highlighted on earlier data.
            pieChart.highlightValues(null);
            pieChart.invalidate();
            //提供数据，加载动画
            pieChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
        }
    }

    /**
     * 柱状图数据
     */
    private void setData() {
        ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();

        ArrayList<String> xVals = new ArrayList<String>();
        // Same zero-sum rule as the pie. Bars take each row's parsed share, or all get height 5
        // with a red note when the month totals zero.
        float sum = 0;
        for (Summary summary : slist) {
            sum += parseZhanBi(summary.getZhanBi());
        }
        for (int i = 0; i < slist.size(); i++) {
            if (sum > 0) {
                // X is the row index, so bar i matches list row i.
                yVals.add(new BarEntry(i, parseZhanBi(slist.get(i).getZhanBi())));
            } else {
                yVals.add(new BarEntry(i, 5));
                Description description = new Description();
                description.setText("整月数据为0，则默认为0.5");
                description.setTextSize(15f);
                description.setTextColor(Color.RED);
                mChart.setDescription(description);
            }
            xVals.add(slist.get(i).getXiaQuName());
        }
        ArrayList<Integer> colors = new ArrayList<Integer>();
        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        BarDataSet barDataSet = new BarDataSet(yVals, "Data Set");
        barDataSet.setColors(colors);//颜色
        barDataSet.setDrawValues(true);
        barDataSet.setBarBorderWidth(40f);
        barDataSet.setValueTextSize(15f);
        barDataSet.setValueTextColor(mChart.getContext().getResources().getColor(R.color.falutcolor));
        BarData data = new BarData(barDataSet);
        data.setDrawValues(true);
        mChart.setData(data);
        mChart.invalidate();
        //缩放X轴
        Matrix matrix = new Matrix();
        // Stretches the X axis eightfold, so only about an eighth of the bars fit in view at once.
        matrix.postScale(8f, 1f);//两个参数，分别是x,y轴的缩放比例。
        // false skips a redraw here, since animateY below redraws the chart.
        mChart.getViewPortHandler().refresh(matrix, mChart, false);

        //显示
        mChart.animateY(800);

    }

    /**
     * Treats null and the "--" placeholder as 0. Any other non-numeric text throws
     * NumberFormatException.
     */
    private float parseZhanBi(String zhanBi) {
        return (zhanBi == null || "--".equals(zhanBi)) ? 0f : Float.parseFloat(zhanBi);
    }

    //根据子项计算ListView的完整高度
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // Because a header view was added before setAdapter, ListView returns a wrapping adapter
        // whose count includes the header, so the header is measured too.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // Passing 0 for both specs means UNSPECIFIED, so each row reports its natural height
            // whatever the list's width.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // For example, 4 rows of 50 px with a 2 px divider give 200 + 2 × 3 = 206 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Binds each Summary to a row of five text views. setmData must supply the list before the
     * ListView asks for rows.
     */
    private class SummaryAdapter extends BaseAdapter {
        Context context;
        List<Summary> mData;


        SummaryAdapter(Context context) {
            this.context = context;
        }

        public void setmData(List<Summary> mData) {
            this.mData = mData;
        }

        @Override
        public int getCount() {
            if (mData.size() > 0) {
                return mData.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A row is inflated only when no recycled view is offered. Recycled rows carry their
            // holder as a tag, which avoids looking the text views up again.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_list_summary, null);
                holder.tv1 = view.findViewById(R.id.tv1_summary);
                holder.tv2 = view.findViewById(R.id.tv2_summary);
                holder.tv3 = view.findViewById(R.id.tv3_summary);
                holder.tv4 = view.findViewById(R.id.tv4_summary);
                holder.tv5 = view.findViewById(R.id.tv5_summary);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            Summary summary = mData.get(i);
            holder.tv1.setText(summary.getXiaQuName());
            // Null or "--" shows as 0.0. Other values are rounded to two decimals, e.g. "12.346" →
            // 1234.6 → 1235 → 12.35.
            float zhanbi = (summary.getZhanBi() == null || "--".equals(summary.getZhanBi()))
                    ? 0.00f
                    : (float) Math.round(Float.parseFloat(summary.getZhanBi()) * 100) / 100;
            float tongbi = (summary.getTongBi() == null || "--".equals(summary.getTongBi()))
                    ? 0.00f
                    : (float) Math.round(Float.parseFloat(summary.getTongBi()) * 100) / 100;
            float huanbi = (summary.getHuanBi() == null || "--".equals(summary.getHuanBi()))
                    ? 0.00f
                    : (float) Math.round(Float.parseFloat(summary.getHuanBi()) * 100) / 100;
            // Joining a float to a string always prints a decimal part, so 5 appears as "5.0".
            holder.tv2.setText(zhanbi + "");
            holder.tv3.setText(summary.getNumBer());
            holder.tv4.setText(tongbi + "");
            holder.tv5.setText(huanbi + "");

            return view;
        }

        class ViewHolder {
            TextView tv1, tv2, tv3, tv4, tv5;
        }
    }

}
