/*
 * Shows hidden-hazard statistics for one grouping type, taken from the "type" argument, as a list
 * of rows, a four-slice pie chart and four percentage labels. initNew fixes the type and the year.
 * The presenter builds its request from getStatisticsParams and hands rows to showStatisticsData,
 * which fills the list and summarizes the first row. Tapping a row recomputes the four percentages
 * and rebuilds the shared data list, and setPieData redraws the chart from that list. Tapping a
 * slice or one of the four layouts opens UnitListActivity, filtered by status and by the selected
 * row's name under the key that matches the type.
 */
package com.torvato.beidaihe.HiddenStatistics;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.beidaihe.HiddenStatistics.activity.UnitListActivity;
import com.torvato.beidaihe.HiddenStatistics.adapter.StatisticsAadpter;
import com.torvato.beidaihe.HiddenStatistics.presenter.GetStatisticsPresenter;
import com.torvato.beidaihe.HiddenStatistics.view.GetStatisticsView;
import com.torvato.beidaihe.entity.CFS_JX_fdstatistics;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.summary.item.MyPercentFormatter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements GetStatisticsView so the presenter can drive the progress dialog, read the request
 * parameters and deliver results or errors.
 */
public class HiddenStatisticsFragment extends MyBaseFragment implements GetStatisticsView {

    PieChart pieChart;
    ListView lv_statistics;
    /**
     * Six labels bound in a fixed order: 0 ok, 1 normal, 2 high, 3 unit name, 4 big, 5 type title.
     * Every index-based setText call below depends on this order.
     */
    List<TextView>tvlist;
    /**
     * Four tappable layouts; initView wires indexes 0 to 3 to the statuses 合格, 一般隐患, 较大隐患 and
     * 严重隐患.
     */
    List<LinearLayout>lilist;
    /**
     * Rows from the latest non-empty result. List item positions index into it directly, so it is
     * replaced as a whole before it is given to the adapter.
     */
    private List<CFS_JX_fdstatistics> mData = new ArrayList<>();
    private StatisticsAadpter adapter;

    private GetStatisticsPresenter presenter;
    private dialogUtil2 dialog;
    private Cfs119Class app;
    /**
     * area, police and unitType start at 全部. A row tap overwrites only the one that matches type.
     * The layout click handlers do nothing while that field still holds 全部, so they stay inactive
     * until a row has been tapped.
     */
    private String area = "全部";
    private String police = "全部";
    private String unitType = "全部";
    /**
     * Currently selected row. It stays null until data arrives, and the layout click handlers
     * check for that first.
     */
    private CFS_JX_fdstatistics statistics;
    private String type;
    /**
     * Pie model with one map per slice: name (the status label), precent and area (the filter
     * value). A slice's index in this list is stored as its PieEntry data and read back on
     * selection, so the order must also match the colors in setPieData.
     */
    private List<Map<String, Object>> data = new ArrayList<>();
    private String year;
    /**
     * Percentages rounded to two decimals, shared by the labels and the pie slices.
     */
    private float precent_ok;
    private float precent_big;
    private float precent_normal;
    private float precent_high;

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_hiddenstatistics;
    }

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        dialog = new dialogUtil2(getActivity());
        presenter = new GetStatisticsPresenter(this);
        // getArguments() must be non-null and hold "type"; the later switch and equals calls on
        // type need a non-null value.
        type = getArguments().getString("type");
        Calendar mCalendar= Calendar.getInstance();
        mCalendar.setTime(new Date(System.currentTimeMillis()));
        // For these two accounts one year is subtracted, so the request asks for last year's
        // statistics; every other account gets the current year.
        if(app.getUi_userAccount().equals("account01")||app.getUi_userAccount().equals("account02")){
            mCalendar.add(Calendar.YEAR,  -1);
        }
        year=mCalendar.get(Calendar.YEAR)+"";
    }

    @Override
    protected void initData() {
        presenter.showData();
    }
    @Override
    protected void initView() {
        adapter = new StatisticsAadpter(getActivity());
        // Index 5 is the title label, set to the grouping type.
        tvlist.get(5).setText(type);
        initPieChart();
        // Row tap: records the row, stores its fs_area in the filter field for the current type,
        // then rebuilds the labels and the pie data.
        lv_statistics.setOnItemClickListener((m, girdView, i, m_long) -> {
            statistics = mData.get(i);
            switch (type) {
                case "村落":
                    area = statistics.getFs_area();
                    break;
                case "单位类别":
                    unitType = statistics.getFs_area();
                    break;
                case "派出所":
                    police = statistics.getFs_area();
                    break;
            }
            // Each percentage is count / fs_nums * 100, rounded to two decimals: Math.round on
            // value*100 gives an int, which is cast to float and divided by 100. For example fs_ok
            // 7 of fs_nums 9 gives 77.777…, times 100 is 7777.7, which rounds to 7778, and /100
            // gives 77.78. A 0 count over a 0 total gives NaN, which Math.round turns into 0.
            precent_ok = (float) Math.round(((float) statistics.getFs_ok() / statistics.getFs_nums() * 100) * 100) / 100;
            precent_normal = (float) Math.round(((float) statistics.getFs_normal() / statistics.getFs_nums() * 100) * 100) / 100;
            precent_big = (float) Math.round(((float) statistics.getFs_big() / statistics.getFs_nums() * 100) * 100) / 100;
            precent_high = (float) Math.round(((float) statistics.getFs_high() / statistics.getFs_nums() * 100) * 100) / 100;
            // A fresh list in the order ok, normal, big, high, which matches the green, yellow,
            // orange, red color order in setPieData.
            data=new ArrayList<>();
            // Index 3 is the unit label, showing the selected row's name.
            tvlist.get(3).setText(statistics.getFs_area());
            tvlist.get(0).setText(precent_ok+"%");
            tvlist.get(1).setText(precent_normal+"%");
            tvlist.get(2).setText(precent_high+"%");
            tvlist.get(4).setText(precent_big+"%");
            Map<String, Object> map=new HashMap<>();
            map.put("name","合格");
            map.put("precent", precent_ok);
            Map<String, Object> map1=new HashMap<>();
            map1.put("name","一般隐患");
            map1.put("precent",precent_normal);
            Map<String, Object> map2=new HashMap<>();
            map2.put("name","较大隐患");
            map2.put("precent", precent_big);
            Map<String, Object> map3=new HashMap<>();
            map3.put("name","严重隐患");
            map3.put("precent",precent_high);
            // All four slices carry the same filter value, so a slice tap can pass it on
            // unchanged.
            switch (type){
                case "村落":
                    map.put("area",area);
                    map1.put("area",area);
                    map2.put("area",area);
                    map3.put("area",area);
                    break;
                case "单位类别":
                    map.put("area",unitType);
                    map1.put("area",unitType);
                    map2.put("area",unitType);
                    map3.put("area",unitType);
                    break;
                case "派出所":
                    map.put("area",police);
                    map1.put("area",police);
                    map2.put("area",police);
                    map3.put("area",police);
                    break;
            }
            data.add(map);
            data.add(map1);
            data.add(map2);
            data.add(map3);
            setPieData();
        });
        // Slice tap: the PieEntry data holds the slice index set in setPieData, which picks the
        // map for the status and the filter value. Before any row tap, area is the empty string
        // set in showStatisticsData. Any type other than 村落 or 单位类别 sends the value under
        // "police".
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Map<String, Object> map=data.get(Integer.parseInt(e.getData().toString()));
                Intent intent = new Intent(getActivity(), UnitListActivity.class);
                intent.putExtra("status", map.get("name").toString());
                if (type.equals("村落")) {
                    intent.putExtra("area", map.get("area").toString());
                }else if(type.equals("单位类别")){
                    intent.putExtra("unitType", map.get("area").toString());
                } else {
                    intent.putExtra("police", map.get("area").toString());
                }
                startActivity(intent);
                // Slide-in transition for the activity just started; it takes effect only when
                // called right after startActivity.
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Opens the unit list for 合格 only when three things hold: a row is selected, that row's
        // fs_ok is above 0, and the filter for the current type is no longer 全部. The first row
        // chosen by showStatisticsData alone does not meet the last condition.
        lilist.get(0).setOnClickListener(v->{
                if (statistics == null) return;
                switch (type) {
                    case "村落":
                        if (statistics.getFs_ok() > 0&&!area.equals("全部")) {
                            startActivity(new Intent(getActivity(), UnitListActivity.class)
                                    .putExtra("status", "合格")
                                    .putExtra("area", area));
                            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        } break;
                    case "单位类别":
                        if (statistics.getFs_ok() > 0&&!unitType.equals("全部")) {
                            startActivity(new Intent(getActivity(), UnitListActivity.class)
                                    .putExtra("status", "合格")
                                    .putExtra("unitType", unitType));
                            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        } break;
                    case "派出所":
                        if (statistics.getFs_ok() > 0&&!police.equals("全部")) {
                            startActivity(new Intent(getActivity(), UnitListActivity.class)
                                    .putExtra("status", "合格")
                                    .putExtra("police", police));
                            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }break;
                }
        });
        // Same rule for 一般隐患, based on fs_normal.
        lilist.get(1).setOnClickListener(v-> {
                if (statistics == null) return;
                switch (type) {
                    case "村落":
                        if (statistics.getFs_normal() > 0&&!area.equals("全部")) {
                            startActivity(new Intent(getActivity(), UnitListActivity.class)
                                    .putExtra("status", "一般隐患")
                                    .putExtra("area", area));
                            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        } break;
                    case "单位类别":
                        if (statistics.getFs_normal() > 0&&!unitType.equals("全部")) {
                            startActivity(new Intent(getActivity(), UnitListActivity.class)
                                    .putExtra("status", "一般隐患")
                                    .putExtra("unitType", unitType));
                            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }break;
                    case "派出所":
                        if (statistics.getFs_normal() > 0&&!police.equals("全部")) {
                            startActivity(new Intent(getActivity(), UnitListActivity.class)
                                    .putExtra("status", "一般隐患")
                                    .putExtra("police", police));
                            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }break;
                }
        });
        // Same rule for 较大隐患, based on fs_big.
        lilist.get(2).setOnClickListener(v-> {
            if (statistics == null) return;
            switch (type) {
                case "村落":
                    if (statistics.getFs_big() > 0&&!area.equals("全部")) {
                        startActivity(new Intent(getActivity(), UnitListActivity.class)
                                .putExtra("status", "较大隐患")
                                .putExtra("area", area));
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }break;
                case "单位类别":
                    if (statistics.getFs_big() > 0&&!unitType.equals("全部")) {
                        startActivity(new Intent(getActivity(), UnitListActivity.class)
                                .putExtra("status", "较大隐患")
                                .putExtra("unitType", unitType));
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }break;
                case "派出所":
                    if (statistics.getFs_big() > 0&&!police.equals("全部")) {
                        startActivity(new Intent(getActivity(), UnitListActivity.class)
                                .putExtra("status", "较大隐患")
                                .putExtra("police", police));
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }break;
            }
        });
        // Same rule for 严重隐患, based on fs_high.
        lilist.get(3).setOnClickListener(v-> {
                if (statistics == null) return;
                switch (type) {
                    case "村落":
                        if (statistics.getFs_high() > 0&&!area.equals("全部")) {
                            startActivity(new Intent(getActivity(), UnitListActivity.class)
                                    .putExtra("status", "严重隐患")
                                    .putExtra("area", area));
                            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }break;
                    case "单位类别":
                        if (statistics.getFs_high() > 0&&!unitType.equals("全部")) {
                            startActivity(new Intent(getActivity(), UnitListActivity.class)
                                    .putExtra("status", "严重隐患")
                                    .putExtra("unitType", unitType));
                            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }break;
                    case "派出所":
                        if (statistics.getFs_high() > 0&&!police.equals("全部")) {
                            startActivity(new Intent(getActivity(), UnitListActivity.class)
                                    .putExtra("status", "严重隐患")
                                    .putExtra("police", police));
                            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }break;
                }
        });

    }



    @Override
    public void showStatisticsProgress() {
        // Shown while loading; hideStatisticsProgress dismisses the same dialog.
        dialog.show("正在读取数据..");
    }

    @Override
    public void hideStatisticsProgress() {
        dialog.dismiss();
    }

    @Override
    public Map<String, Object> getStatisticsParams() {
        // Request: location from app.getCi_companySName(), the grouping type, and the year chosen
        // in initNew.
        Map<String, Object> params = new HashMap<>();
        params.put("location", app.getCi_companySName());
        params.put("type", type);
        params.put("year", year);
        return params;
    }

    @Override
    public void setStatisticsError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showStatisticsData(List<CFS_JX_fdstatistics> list) {
        // An empty result keeps the previous rows and chart and only shows a message.
        if (list.size() > 0) {
            mData = new ArrayList<>();
            mData.addAll(list);
            // The initial summary uses the first row, with the same two-decimal rounding as a row
            // tap.
            precent_ok = (float) Math.round(((float) mData.get(0).getFs_ok() / mData.get(0).getFs_nums() * 100) * 100) / 100;
            precent_normal = (float) Math.round(((float) mData.get(0).getFs_normal() / mData.get(0).getFs_nums() * 100) * 100) / 100;
            precent_high = (float) Math.round(((float) mData.get(0).getFs_high() / mData.get(0).getFs_nums() * 100) * 100) / 100;
            precent_big = (float) Math.round(((float) mData.get(0).getFs_big() / mData.get(0).getFs_nums() * 100) * 100) / 100;
            Map<String, Object> map=new HashMap<>();
            map.put("name","合格");
            map.put("precent", precent_ok);
            map.put("area","");
            Map<String, Object> map1=new HashMap<>();
            map1.put("name","一般隐患");
            map1.put("precent",precent_normal);
            map1.put("area","");
            Map<String, Object> map2=new HashMap<>();
            map2.put("name","严重隐患");
            map2.put("precent", precent_high);
            map2.put("area","");
            Map<String, Object> map3=new HashMap<>();
            map3.put("name","较大隐患");
            map3.put("precent",precent_big);
            map3.put("area","");
            // Added as ok, normal, map3 (big), map2 (high). Keep this add order, not the variable
            // order, so the slices line up with the row-tap list and the colors.
            data = new ArrayList<>();
            data.add(map);
            data.add(map1);
            data.add(map3);
            data.add(map2);
            tvlist.get(0).setText(precent_ok+"%");
            tvlist.get(1).setText(precent_normal+"%");
            tvlist.get(2).setText(precent_high+"%");
            tvlist.get(4).setText(precent_big+"%");
            // The first row becomes the selection, but the filter fields stay at 全部 until a row is
            // tapped.
            statistics=mData.get(0);
            adapter.setmData(mData);
            // The adapter is attached after each non-empty load so the list shows the new mData.
            lv_statistics.setAdapter(adapter);
            setPieData();
        } else {
            ComApplicaUtil.show("无统计数据..");
        }
        return;
    }

    private void initPieChart() {
        // The later setUsePercentValues(false) call wins, so slices show the precomputed
        // percentages instead of values rescaled by the chart.
        pieChart.setUsePercentValues(true);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDrawSliceText(false);
        pieChart.setHoleRadius(40);
        pieChart.setDrawCenterText(false);
        pieChart.setNoDataText("无数据");
        // Fixed at 0 degrees with drag rotation disabled, so slices keep their positions.
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(false);
        pieChart.setUsePercentValues(false);
        pieChart.getLegend().setEnabled(false);
    }

    private void setPieData() {
        ArrayList<PieEntry> yVals1 = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // The second PieEntry argument is the list index, stored as entry data and parsed back
            // in onValueSelected to find the slice's map.
            yVals1.add(new PieEntry(Float.parseFloat(data.get(i).get("precent").toString()), i));
            xVals.add(data.get(i).get("name").toString());
        }
        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSliceSpace(2f);
        dataSet.setSelectionShift(5f);
        //设置饼状Item的颜色
        ArrayList<Integer> colors = new ArrayList<>();

        // getResources() throws when the fragment is not attached, so the chart update is skipped
        // if a result arrives after detach.
        if (isAdded()) {
            // Colors apply by slice index: green for ok, yellow for normal, orange for big, red
            // for high. This relies on the order of data.
            colors.add(getResources().getColor(R.color.hd_green));
            colors.add(getResources().getColor(R.color.hd_yellow));
            colors.add(getResources().getColor(R.color.orange));
            colors.add(getResources().getColor(R.color.hd_red));

            dataSet.setColors(colors);
            PieData data = new PieData(dataSet);

            data.setDrawValues(true);
            data.setValueFormatter(new MyPercentFormatter());
            data.setValueTextSize(12f);
            data.setValueTextColor(getResources().getColor(R.color.black));
            pieChart.setData(data);
            // Clears any earlier highlight so the new data set starts unselected, then redraws and
            // animates.
            pieChart.highlightValues(null);
            pieChart.invalidate();
            pieChart.animateY(500, Easing.EasingOption.EaseInOutQuad);
        }
    }

}
