/*
 * Shows hidden-danger detail statistics as one card per statistics column, each with a pie chart
 * and a list of counts with percentages. The "type" argument picks which single filter the
 * floating button offers: village, police station or unit type. initNew loads the option rows A1
 * and A2, and initData and every filter choice call presenter.showData. The IGetCountView methods
 * do the rest: getCountParams builds the query from the current filter fields, and showCountData
 * sets the header count and a new CountListAdapter. Tapping a slice or a list row opens
 * UnitListActivity with the column, key and filters.
 */
package com.torvato.beidaihe.HiddenStatistics;

import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.beidaihe.HiddenStatistics.activity.UnitListActivity;
import com.torvato.beidaihe.Statistics.presenter.GetCountPresenter;
import com.torvato.beidaihe.Statistics.view.IGetCountView;
import com.torvato.beidaihe.entity.CFS_JX_collect;
import com.torvato.beidaihe.entity.CFS_JX_collect.CFS_JX_collectitem;
import com.torvato.db.CFS_JX_tableDBManager;
import com.torvato.main.entity.CFS_JX_table;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.summary.item.MyPercentFormatter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.dialog.dialogUtil2;
import com.util.mylistview.MyListView;
import com.quavazo.main.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FdDetailsStatisticsFragment extends MyBaseFragment implements IGetCountView {


    /**
     * Set by FdDetailsStatisticsFragment_ViewBinding from the layout and set back to null on
     * unbind, so they are usable only while the view is bound.
     */
    ListView lv_statistics;
    FloatingActionButton fbtn_condition;
    TextView tv_num;


    private List<CFS_JX_collect> mData;//各统计项数据
    /**
     * Read from the first column's getNums and used as the divisor of every percentage; the filler
     * row in CountListAdapter tops each column up to this total.
     */
    private int nums;//总单位数
    /**
     * Option rows loaded by uid A1 and A2; their comma-separated content becomes the village and
     * police-station choices in the filter dialog.
     */
    CFS_JX_table table;
    CFS_JX_table table1;
    /**
     * An empty string means no filter, so getCountParams leaves the key out and the header reads
     * 全部单位.
     */
    private String area = "";
    private String police = "";
    private String unitType = "";
    private String type;//区分村落 派出所 单位类别
    private GetCountPresenter presenter;
    private dialogUtil2 dialog;
    private CFS_JX_tableDBManager db;
    /**
     * Two color resources used in turn by position, so list row i and pie slice i get the same
     * color.
     */
    private int[] colorss = {R.color.hd_red, R.color.blue1};


    @Override
    protected int getlayoutId() {
        return R.layout.fragment_fd_details_statistics;
    }

    @Override
    protected void initNew() {
        // Needs a "type" argument; only the three labels 村落, 派出所 and 单位类别 are matched below.
        type = getArguments().getString("type");
        presenter = new GetCountPresenter(this);
        db = new CFS_JX_tableDBManager(getActivity());
        table = db.queryByUid("A1");
        table1 = db.queryByUid("A2");
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        //筛选
        fbtn_condition.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("请选择" + type);
            // Offers only the filter that matches type; for any other type the dialog shows just
            // its title and the cancel button.
            switch (type) {
                case "村落":
                    String[] cl = table.getCjt_content().split(",");
                    // Puts 全部 at index 0, so which == 0 clears the filter and which == k picks
                    // cl[k-1]; content "a,b" gives [全部, a, b].
                    String[] cl1 = new String[cl.length + 1];
                    cl1[0] = "全部";
                    System.arraycopy(cl, 0, cl1, 1, cl.length);
                    String[] finalCl = cl1;
                    // -1 leaves no item preselected; a tap stores the choice, reloads through the
                    // presenter and closes the dialog with no confirm step.
                    builder.setSingleChoiceItems(finalCl, -1, (dialog, which) -> {
                        if (finalCl[which].equals("全部")) {
                            area = "";
                        } else {
                            area = finalCl[which];
                        }
                        presenter.showData();
                        dialog.dismiss();
                    });
                    break;
                case "派出所":
                    String[] police = table1.getCjt_content().split(",");
                    String[] finalpolice = new String[police.length + 1];
                    finalpolice[0] = "全部";
                    System.arraycopy(police, 0, finalpolice, 1, police.length);

                    builder.setSingleChoiceItems(finalpolice, -1, (dialog, which) -> {
                        if (finalpolice[which].equals("全部")) {
                            // Qualified with the outer class because the local array named police
                            // hides the field inside this case.
                            FdDetailsStatisticsFragment.this.police = "";
                        } else {
                            FdDetailsStatisticsFragment.this.police = finalpolice[which];
                        }
                        presenter.showData();
                        dialog.dismiss();
                    });
                    break;
                case "单位类别":
                    // Unit types are a fixed list here, not read from the database like the other
                    // two filters.
                    String[] unitTypes = new String[]{"全部", "宾馆", "民宿", "九小场所"};

                    builder.setSingleChoiceItems(unitTypes, -1, (dialog, which) -> {
                        if (unitTypes[which].equals("全部")) {
                            FdDetailsStatisticsFragment.this.unitType = "";
                        } else {
                            FdDetailsStatisticsFragment.this.unitType = unitTypes[which];
                        }
                        presenter.showData();
                        dialog.dismiss();
                    });
                    break;
            }

            // Cancel closes the dialog and leaves every filter as it was.
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            builder.create().show();
        });
    }

    @Override
    public void showCountProgress() {
        dialog = new dialogUtil2(getActivity());
        dialog.show("正在加载..");
    }

    @Override
    public void hideCountProgress() {
        dialog.dismiss();
    }

    @Override
    public void setCountError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void showCountData(List<CFS_JX_collect> statisticsList) {

        // Only a non-empty result replaces mData; the header label follows the active filter and
        // falls back to 全部单位 when that filter is empty.
        if (statisticsList.size() > 0) {
            mData = new ArrayList<>();
            mData.addAll(statisticsList);

            // Only the first column's total is read; the other columns' getNums values are not
            // looked at.
            nums = mData.get(0).getNums();
            switch (type) {
                case "村落":
                    if (area.equals("")) {
                        tv_num.setText("全部单位:" + nums);
                    } else {
                        tv_num.setText(area + ":" + nums);
                    }
                    break;
                case "单位类别":
                    if (unitType.equals("")) {
                        tv_num.setText("全部单位:" + nums);
                    } else {
                        tv_num.setText(unitType + ":" + nums);
                    }
                    break;
                case "派出所":

                    if (police.equals("")) {
                        tv_num.setText("全部单位:" + nums);
                    } else {
                        tv_num.setText(police + ":" + nums);
                    }
                    break;
            }
            lv_statistics.setVisibility(View.VISIBLE);
            // A new CountListAdapter reads mData and nums while drawing, so both must be set
            // before this line.
            lv_statistics.setAdapter(new CountListAdapter());

        } else {
            // Empty result: the header shows zero and the list is hidden, but the old adapter and
            // mData are kept.
            nums = 0;
            switch (type) {
                case "村落":
                    if (area.equals("")) {
                        tv_num.setText("全部单位:" + nums);
                    } else {
                        tv_num.setText(area + ":" + nums);
                    }
                    break;
                case "单位类别":
                    if (unitType.equals("")) {
                        tv_num.setText("全部单位:" + nums);
                    } else {
                        tv_num.setText(unitType + ":" + nums);
                    }
                    break;
                case "派出所":
                    if (police.equals("")) {
                        tv_num.setText("全部单位:" + nums);
                    } else {
                        tv_num.setText(police + ":" + nums);
                    }
                    break;
            }
            lv_statistics.setVisibility(View.GONE);
        }
    }

    @Override
    public Map<String, Object> getCountParams() {
        Map<String, Object> params = new HashMap<>();
        // location and queryType are always sent; area, police and unitType only when they are
        // non-null and non-empty.
        params.put("location", Cfs119Class.getInstance().getCi_companySName());
        if (null != area && !area.equals(""))
            params.put("area", area);
        if (null != police && !"".equals(police))
            params.put("police", police);
        if (null != unitType && !"".equals(unitType))
            params.put("unitType", unitType);
        params.put("queryType", "隐患详情");
        return params;
    }


    /**
     * Lists one column's items as "key:" and "count(percent%)" with the color square that matches
     * its pie slice.
     */
    private class StatisticsItemAdapter extends BaseAdapter {

        private List<CFS_JX_collectitem> items;

        StatisticsItemAdapter(List<CFS_JX_collectitem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            final View view;
            // Inflates and caches the three views only for a new row; recycled rows reuse the
            // holder stored in the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_statisticscard, null);
                holder.tv_key = (TextView) view.findViewById(R.id.tv_key);
                holder.tv_value = (TextView) view.findViewById(R.id.tv_value);
                holder.iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            CFS_JX_collectitem item = items.get(position);
            holder.tv_key.setText(item.getKey() + ":");
            //四舍五入保留两位小数
            float precent1 = ((float) Math.round((float) item.getValue() / nums * 100 * 100)) / 100;
            BigDecimal ee = new BigDecimal(precent1);
            float f4 = ee.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            holder.tv_value.setText(item.getValue() + "(" + f4 + "%)");
            holder.iv_icon.setBackgroundResource(colorss[position % colorss.length]);

            return view;
        }

        class ViewHolder {
            TextView tv_key;
            TextView tv_value;
            ImageView iv_icon;
        }
    }


    /**
     * One card per CFS_JX_collect in mData, holding the column name, a pie chart and a nested item
     * list.
     */
    private class CountListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            final View view;
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_statistics_pie, null);
                holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                holder.lv_statistics = (MyListView) view.findViewById(R.id.lv_statistics);
                holder.piechart = (PieChart) view.findViewById(R.id.piechart);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            CFS_JX_collect column = mData.get(position);

            // Settings are applied on every bind because a recycled holder may carry a chart from
            // another column.
            initPieChart(holder.piechart);
            holder.tv_name.setText(column.getColumn_name());
            List<CFS_JX_collectitem> items = column.getList();
            List<Map<String, Object>> maps = new ArrayList<>();
            // nu sums the item counts so the gap to nums can be found below.
            int nu = 0;
            for (CFS_JX_collectitem item : items) {
                nu = nu + item.getValue();
                Map<String, Object> map = new HashMap<>();
                map.put("name", item.getKey());
                //四舍五入保留两位小数
                float precent1 = ((float) Math.round((float) item.getValue() / nums * 100 * 100)) / 100;
                BigDecimal ee = new BigDecimal(precent1);
                float f4 = ee.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                // This percent, not the raw count, becomes the slice value, so slices are shares
                // of nums.
                map.put("precent", f4);
                maps.add(map);
            }
            // When the items cover fewer units than nums, a filler row for the gap is added to the
            // column's own list, so it shows in the list and the chart. After that the list sums
            // to nums, so a later bind of the same column finds nu == nums and adds no second row.
            // Example: nums 10 with items 4 and 3 gives a filler of 3 (30.0%).
            if (nu < nums) {
                CFS_JX_collectitem item = new CFS_JX_collect().new CFS_JX_collectitem();
                //剩余单位数：厨房情况记为其他，其余记为未统计
                if (column.getColumn_name().equals("厨房情况")) {
                    item.setKey("其他");
                } else {
                    item.setKey("未统计");
                }
                item.setValue(nums - nu);
                items.add(item);
                Map<String, Object> map = new HashMap<>();
                map.put("name", item.getKey());
                //四舍五入保留两位小数
                float precent1 = ((float) Math.round((float) item.getValue() / nums * 100 * 100)) / 100;
                BigDecimal ee = new BigDecimal(precent1);
                float f4 = ee.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                map.put("precent", f4);
                maps.add(map);
            }


            // items and maps are in the same order, so list row i and slice i are the same key.
            holder.lv_statistics.setAdapter(new StatisticsItemAdapter(items));
            setPieData(maps, holder.piechart);
            // A slice carries its index in maps as entry data, set in setPieData; the tapped key
            // goes to UnitListActivity with the column name and the current filters.
            holder.piechart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // Entry data is the boxed index i, so toString and parseInt give the position
                    // in maps back.
                    Map<String, Object> map = maps.get(Integer.parseInt(e.getData().toString()));

                    startActivity(new Intent(getActivity(), UnitListActivity.class).putExtra("fdKey", column.getColumn_name()).putExtra("fdValue", map.get("name").toString()).putExtra("area", area).putExtra("police", police).putExtra("unitType", unitType));
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }

                @Override
                public void onNothingSelected() {

                }
            });
            // Uses the list position directly, since items includes any filler row, like maps.
            holder.lv_statistics.setOnItemClickListener(((parent1, view1, position1, id) -> {
                CFS_JX_collectitem values = items.get(position1);
                startActivity(new Intent(getActivity(), UnitListActivity.class).putExtra("fdKey", column.getColumn_name()).putExtra("fdValue", values.getKey()).putExtra("area", area).putExtra("police", police).putExtra("unitType", unitType));
                // Plays the push-left animation for the activity started just above.
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }));
            return view;
        }

        class ViewHolder {
            TextView tv_name;
            ListView lv_statistics;
            PieChart piechart;
        }

        /**
         * Applies fixed display settings: no slice text, center text or legend, hole radius 40 and
         * touch rotation off. The last setUsePercentValues call is false, so slices show the given
         * percents through MyPercentFormatter.
         */
        private void initPieChart(PieChart piecharts) {
            // configure pie chart
            piecharts.setUsePercentValues(true);
            piecharts.setExtraOffsets(5, 10, 5, 5);
            piecharts.setDrawSliceText(false);
            // configure hole
            piecharts.setHoleRadius(40);

            piecharts.setDrawCenterText(false);
            piecharts.setNoDataText("无数据");
            // disable rotation of the chart by touch
            piecharts.setRotationAngle(0);
            piecharts.setRotationEnabled(false);
            piecharts.setUsePercentValues(false);
            // hide the legend
            Legend l = piecharts.getLegend();
            l.setEnabled(false);
        }

        /**
         * Builds one PieEntry per map with its percent as the value and its index as the data,
         * colored by index the same way as the list rows.
         */
        private void setPieData(List<Map<String, Object>> findListMap, PieChart piecharts) {
            ArrayList<PieEntry> yVals = new ArrayList<>();
            ArrayList<String> strs = new ArrayList<>();
            for (int i = 0; i < findListMap.size(); i++) {
                PieEntry entry = new PieEntry(Float.parseFloat(findListMap.get(i).get("precent").toString()), i);
                yVals.add(entry);
                strs.add(findListMap.get(i).get("name").toString());
            }
            PieDataSet pieDataSet = new PieDataSet(yVals, "");
            pieDataSet.setSliceSpace(2);
            pieDataSet.setSelectionShift(5);
            ArrayList<Integer> colors = new ArrayList<>();
            // getResources needs the fragment attached; if it is detached, the chart gets no new
            // data or animation.
            if (isAdded()) {
                for (int i = 0; i < findListMap.size(); i++) {
                    colors.add(getResources().getColor(colorss[i % colorss.length]));
                }

                pieDataSet.setColors(colors);
                PieData pieData = new PieData(pieDataSet);
                pieData.setDrawValues(true);
                pieData.setValueFormatter(new MyPercentFormatter());
                pieData.setValueTextSize(10f);
                pieData.setValueTextColor(getResources().getColor(R.color.textColor));
                piecharts.setData(pieData);
                // Clears any earlier highlight so a reused chart starts with no slice selected.
                piecharts.highlightValues(null);
                piecharts.invalidate();
                piecharts.animateY(500, Easing.EasingOption.EaseInOutQuad); //设置animateY()
            }

        }
    }
}
