/*
 * Shows one card per CFS_F_collect: the column name, a pie chart, and a nested list of its items
 * with counts and percentages of the column total nums. getView builds two parallel structures
 * from the same items in the same order: the item list and a list of name/percentage maps. When
 * the items sum to less than nums, a remainder item is appended to both, so a pie slice index and
 * a list row index always point to the same item. Tapping a slice or a row opens EquipListActivity
 * with the column name, the item key and the type 巡查点. setmData must be called before the list
 * asks for a count.
 */
package com.torvato.patrol_new.inspect_count.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.patrol_new.entity.CFS_F_collect;
import com.torvato.patrol_new.entity.CFS_F_collect.CFS_F_collectitem;
import com.torvato.patrol_new.nfc_connection.activity.EquipListActivity;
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
import com.util.mylistview.MyListView;
import com.quavazo.main.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EquipCountAdapter extends BaseAdapter {
    private Context context;
    private List<CFS_F_collect> mData;//用来接收传递过来的数据

    /**
     * Only two colors, indexed by slice position in both the pie and the list. A column with more
     * than two items, remainder included, repeats them in turn.
     */
    private int [] colorss ={R.color.hd_red,R.color.blue1};

    /**
     * 构造器
     */
    public EquipCountAdapter(Context context) {
        this.context = context;
    }

    /**
     * 用来接收数据
     */
    public void setmData(List<CFS_F_collect> aMData) {
        mData = aMData;
    }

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

    class ViewHolder {
        TextView tv_name;
        ListView lv_statistics;
        PieChart piechart;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EquipCountAdapter.ViewHolder holder = null;
        if (convertView == null) {
            holder = new EquipCountAdapter.ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_statistics_pie, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.lv_statistics = (MyListView) convertView.findViewById(R.id.lv_statistics);
            holder.piechart = (PieChart) convertView.findViewById(R.id.piechart);
            convertView.setTag(holder);
        } else {
            holder = (EquipCountAdapter.ViewHolder) convertView.getTag();
        }
        // Rows are recycled, so the chart data, the nested adapter and both listeners are set
        // again on every call, not only when a row is inflated.
        final CFS_F_collect collect = mData.get(position);
        // nums is the column total and the denominator for every percentage below, both in the
        // maps and in StatisticsItemAdapter.
        final int nums = collect.getNums();
        //饼图
        initPieChart(holder.piechart);
        holder.tv_name.setText(collect.getColumn_name());
        //item表格适配器
        final List<CFS_F_collectitem> list =collect.getList();
        final List<Map<String, Object>> maps = new ArrayList<>();
        // nums1 sums the item values so that any shortfall against nums can be shown as its own
        // item.
        int nums1=0;
        for(CFS_F_collectitem  item: list){
            nums1+=item.getValue();
            Map<String, Object> map =new HashMap<>();
            map.put("name",item.getKey());
            //比例求法【（item.getValue()/数据总数nums）【保留两位小数 】百分比】
            float precent = Math.round((float) item.getValue() / nums * 100 * 100) / 100f;
            // Example: value 3 of nums 8 gives 3/8*100*100 = 3750, which rounds to 3750 and
            // divides to 37.5, and the BigDecimal step keeps 37.5 at two places. With nums 0 and
            // value 0 the division is NaN, and Math.round returns 0.
            map.put("precent", new BigDecimal(precent).setScale(2, RoundingMode.HALF_UP).floatValue());
            maps.add(map);
        }
        // An item is added only when there is a shortfall; if the values reach or pass nums,
        // nothing is added. Its key is 其他 for the column 厨房情况 and 未统计 for any other column, and
        // its value is nums - nums1. For example, nums 10 with values 4 and 3 adds an item of 3.
        if(nums1<nums){
            // CFS_F_collectitem is an inner class, so an outer CFS_F_collect instance is created
            // just to construct it.
            CFS_F_collectitem item =new CFS_F_collect().new CFS_F_collectitem();
            if(collect.getColumn_name().equals("厨房情况")){
                item.setKey("其他");
            }else{
                item.setKey("未统计");
            }
            item.setValue(nums-nums1);
            // Added to list as well as to maps, so the nested list and the pie keep the same
            // length and order.
            list.add(item);
            Map<String, Object> map =new HashMap<>();
            map.put("name",item.getKey());
            float precent = Math.round((float) item.getValue() / nums * 100 * 100) / 100f;
            map.put("precent", new BigDecimal(precent).setScale(2, RoundingMode.HALF_UP).floatValue());
            maps.add(map);
        }
        holder.lv_statistics.setAdapter(new StatisticsItemAdapter(list,nums));
        //赋值
        setPieData(maps,holder.piechart);
        //饼图点击事件
        holder.piechart.setOnChartValueSelectedListener(new OnChartValueSelectedListener(){ //描述：设置点击数据的监听

            //当选中数据时
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                //点中数据项，data为maps中的下标
                Map<String, Object> selectMap=maps.get(Integer.parseInt(e.getData().toString()));
                // The entry's data is the index i set in setPieData, read back with parseInt to
                // find the slice's map in maps.
                EquipCountAdapter.this.context.startActivity(new Intent(EquipCountAdapter.this.context, EquipListActivity.class)
                        .putExtra("key",collect.getColumn_name()).putExtra("value", selectMap.get("name").toString()).putExtra("type","巡查点"));
                ((Activity) EquipCountAdapter.this.context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }

            //当没有选中任何数据时
            @Override
            public void onNothingSelected() {

            }
        });
        //设置点击列表项监听
        holder.lv_statistics.setOnItemClickListener((parent1, view, position1, id) -> {
            // position1 indexes list, which includes any remainder item, so the remainder row also
            // opens EquipListActivity with its own key.
            CFS_F_collectitem selectItem=list.get(position1);
            EquipCountAdapter.this.context.startActivity(new Intent(EquipCountAdapter.this.context, EquipListActivity.class)
                    .putExtra("key",collect.getColumn_name()).putExtra("value", selectItem.getKey()).putExtra("type","巡查点"));
            ((Activity) EquipCountAdapter.this.context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        return convertView;
    }
    /**
     * Applied on every getView, before the data is set. setUsePercentValues is called twice and
     * the later false takes effect, so the chart draws entry values as given; they already hold
     * percentages.
     */
    private void initPieChart(PieChart piechart) {
        //是否显示百分比，而不是值
        piechart.setUsePercentValues(true);
        //设置一组图中各个模块之间的偏移量，即饼图距离上、下、左、右的偏移量
        piechart.setExtraOffsets(5, 10, 5, 5);
        //是否绘制各个模块上的文本标识
        piechart.setDrawSliceText(false);
        //设置饼状图空心部分的半径（白色部分的半径）
        piechart.setHoleRadius(40);
        //设置是否绘制文本
        piechart.setDrawCenterText(false);
        piechart.setNoDataText("无数据");
        //设置饼状图的起始角度，初始化起始角度是由起始一个模块的中心位置角度决定的
        piechart.setRotationAngle(0);
        //设置是否能使饼状图滑动(旋转)
        piechart.setRotationEnabled(false);
        piechart.setUsePercentValues(false);
        Legend legend = piechart.getLegend();//获得图例，即饼图右下方各个模块所显示文本标识View
        // The legend is hidden; the nested list below shows the names with the same colors.
        legend.setEnabled(false);
    }
    /**
     * Each map becomes a PieEntry whose value is the stored percentage and whose data is its index
     * i, which the slice click handler reads back.
     */
    private void setPieData(List<Map<String, Object>> list, PieChart piechart) {
        ArrayList<PieEntry> yVals1 = new ArrayList<>();//Y轴的数据
        ArrayList<String> xVals = new ArrayList<>();//x轴的标签
        for (int i = 0; i < list.size(); i++) {
            yVals1.add(new PieEntry(Float.parseFloat(list.get(i).get("precent").toString()), i));
            xVals.add(list.get(i).get("name").toString());
        }
        PieDataSet pieDataSet = new PieDataSet(yVals1, "");
        // 饼图Item之间的间隔
        pieDataSet.setSliceSpace(2f);
        //饼图突出的长度
        pieDataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Colors cycle by index modulo 2, which matches the icon color of row i in
            // StatisticsItemAdapter.
            colors.add(context.getResources().getColor(colorss[i % colorss.length]));
        }
        pieDataSet.setColors(colors);//把颜色设置给圆饼
        PieData pieData = new PieData(pieDataSet);
        pieData.setDrawValues(true);
        //给显示数据设置一个百分比的样式
        pieData.setValueFormatter(new MyPercentFormatter());
        //设置字体大小
        pieData.setValueTextSize(10f);
        pieData.setValueTextColor(context.getResources().getColor(R.color.textColor));
        // Once the data is set, any earlier highlight is cleared, because a recycled chart may
        // still show a selection from another row. invalidate then redraws the chart.
        piechart.setData(pieData);
        // 取消之前的选中
        piechart.highlightValues(null);
        //此方法会刷新饼状图(将修改后的圆饼重新搞上去)
        piechart.invalidate();

        //设置饼图Y轴方向的显示动画，时长500毫秒
        piechart.animateY(500, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * 饼图下方的统计列表适配器
     */
    private class StatisticsItemAdapter extends BaseAdapter {
        /**
         * The same list built in getView, remainder included, so row positions match pie slice
         * indices.
         */
        private List<CFS_F_collect.CFS_F_collectitem> items;
        private int nums;

        StatisticsItemAdapter(List<CFS_F_collect.CFS_F_collectitem> items, int nums) {
            this.items = items;
            this.nums = nums;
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

        class ViewHolder {
            TextView tv_key;
            TextView tv_value;
            ImageView iv_icon;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EquipCountAdapter.StatisticsItemAdapter.ViewHolder holder;
            if (convertView == null) {
                holder = new EquipCountAdapter.StatisticsItemAdapter.ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_statisticscard, null);
                holder.tv_key = (TextView) convertView.findViewById(R.id.tv_key);
                holder.tv_value = (TextView) convertView.findViewById(R.id.tv_value);
                holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                convertView.setTag(holder);
            } else {
                holder = (EquipCountAdapter.StatisticsItemAdapter.ViewHolder) convertView.getTag();
            }
            CFS_F_collectitem model = items.get(position);
            holder.tv_key.setText(model.getKey() + ":");
            //求出比例
            float precent = Math.round((float) model.getValue() / nums * 100 * 100) / 100f;
            // Uses the same rounding as getView, so the text matches the pie: value 3 of nums 8
            // shows as 3(37.5%).
            float floatValue = new BigDecimal(precent).setScale(2, RoundingMode.HALF_UP).floatValue();
            holder.tv_value.setText(model.getValue() + "(" + floatValue + "%)");
            holder.iv_icon.setBackgroundResource(colorss[position % colorss.length]);
            return convertView;
        }
    }
}
