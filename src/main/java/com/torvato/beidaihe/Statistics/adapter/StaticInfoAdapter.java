/*
 * Shows one row per statistic group, each with the group's name, a pie chart of item shares and a
 * nested list of item counts. getView turns every item into a name and a two-decimal percentage of
 * the group total. When the items sum to less than that total, it appends a filler item for the
 * remainder. It then passes the same ordered items to both the chart and StatisticsItemAdapter, so
 * slice index, list position and colour index line up. Tapping a slice or a list row opens
 * UnitListActivity with the group name, the item key, unitType and either area or police. setmData
 * must be called before the adapter is attached, because getCount reads mData directly.
 */
package com.torvato.beidaihe.Statistics.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.beidaihe.HiddenStatistics.activity.UnitListActivity;
import com.torvato.beidaihe.entity.CFS_JX_collect;
import com.torvato.summary.item.MyPercentFormatter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//场所类型统计adapter
public class StaticInfoAdapter extends BaseAdapter {
    private Context context;
    private List<CFS_JX_collect> mData;
    /**
     * These filter values are fixed at construction and forwarded unchanged in every drill-down
     * Intent.
     */
    private String area,police,unitType;
    /**
     * Total of the row last bound in getView; each StatisticsItemAdapter copies it when created and
     * divides every item value by that copy when it formats percentages.
     */
    private int nums = 0;
    /**
     * Slice colours and list icons are both picked by item position. Past the eleventh item the
     * colours repeat from the start.
     */
    private int[] colorss = {R.color.hd_green, R.color.hd_yellow, R.color.orange, R.color.hd_red, R.color.blue1, R.color.blue, R.color.dubandaiban
    , R.color.week_calendar_message_text, R.color.isToday_BgColor, R.color.colorPrimaryQuarter, R.color.falsecolor};

    public StaticInfoAdapter(Context context,String area,String police,String unitType){
        this.context=context;
        this.area=area;
        this.police=police;
        this.unitType=unitType;
    }

    public void setmData(List<CFS_JX_collect> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder =null;
        if (view==null){
            viewHolder=new ViewHolder();
            // The row is inflated without a parent, so the layout parameters of the XML root are
            // not resolved against the ListView.
            view= LayoutInflater.from(context).inflate(R.layout.item_statistics_pie,null);
            viewHolder.tv_name=(TextView) view.findViewById(R.id.tv_statistics_name);
            viewHolder.lv_statistics=(MyListView)view.findViewById(R.id.lv_statistics);
            viewHolder.piechart=(PieChart)view.findViewById(R.id.piechart);
            view.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)view.getTag();
        }
        final CFS_JX_collect collect = mData.get(i);
        // This must be set before StatisticsItemAdapter is built below, because that adapter
        // copies nums when it is constructed. Moving this line after the construction would give
        // the nested list the previous row's total.
        nums=collect.getNums();
        // This runs on every bind, so a recycled chart gets the same fixed settings before its new
        // data is set.
        initPieChart(viewHolder.piechart);
        viewHolder.tv_name.setText(collect.getColumn_name());
        final List<CFS_JX_collect.CFS_JX_collectitem> items = collect.getList();
        int sum=0;
        final List<Map<String, Object>> pieItems=new ArrayList<>();
        for (CFS_JX_collect.CFS_JX_collectitem item : items){
            sum+=item.getValue();
            Map<String,Object> itemMap=new HashMap<>();
            itemMap.put("name",item.getKey());
            // Casting before dividing makes this a float division. The *100*100, round, /100 steps
            // keep two decimals: for example, value 1 of total 3 gives 0.3333, then 3333.33,
            // rounded to 3333, then 33.33. The BigDecimal step then rounds that float half-up at
            // two places.
            float i1 = Math.round(((float) item.getValue() / collect.getNums())*100 * 100) / 100.0F;
            float   f2  =  new  BigDecimal(i1).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            itemMap.put("precent", f2);
            pieItems.add(itemMap);
        }

        // Any shortfall between the item sum and the group total becomes one extra item. For
        // example, items of 2 and 3 with a total of 8 add an item worth 3, shown as 37.5%.
        if (sum<collect.getNums()){
            CFS_JX_collect.CFS_JX_collectitem collectitem=new CFS_JX_collect().new CFS_JX_collectitem();
            // Only the group whose column name equals this literal labels the remainder with the
            // first key; every other group uses the second key.
            if(collect.getColumn_name().equals("厨房情况")){
                collectitem.setKey("其他");
            }else{
                collectitem.setKey("未统计");
            }
            collectitem.setValue(collect.getNums()-sum);
            // The extra item is appended to the list returned by getList, so it appears last both
            // in the nested list and among the slices.
            items.add(collectitem);
            Map<String,Object> itemMap=new HashMap<>();
            itemMap.put("name",collectitem.getKey());

            float i1 = Math.round(((float) collectitem.getValue() / (float)collect.getNums()) * 100 * 100) / 100.0F;
            float   f2  =  new  BigDecimal(i1).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            itemMap.put("precent", f2);
            pieItems.add(itemMap);
        }
        // The nested adapter gets the same items list, which now includes any remainder, so row
        // positions match pieItems indexes and colours.
        viewHolder.lv_statistics.setAdapter(new StatisticsItemAdapter(items));
        setPieData(pieItems,viewHolder.piechart);
        viewHolder.piechart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight ih) {
                // The entry data is the index that setPieData stored, so parsing it back picks the
                // matching map in pieItems.
                int position =Integer.parseInt(e.getData().toString());
                Map<String,Object> map =pieItems.get(position);
                Intent intent=new Intent(context,UnitListActivity.class);
                    intent.putExtra("key",collect.getColumn_name());
                    intent.putExtra("value",map.get("name").toString());
                    // A null or empty area sends police instead; otherwise only area is sent,
                    // never both.
                    if(area==null||"".equals(area)){
                        intent.putExtra("police",police);
                    }else{
                        intent.putExtra("area",area);
                    }
                    intent.putExtra("unitType",unitType);
                context.startActivity(intent);
            }
            @Override
            public void onNothingSelected() {

            }
        });


        viewHolder.lv_statistics.setOnItemClickListener((AdapterView<?> parent, View view1, int position, long id) -> {

            // The position indexes items directly, and items includes the appended remainder, so
            // tapping that row queries by the remainder label.
            CFS_JX_collect.CFS_JX_collectitem collectitem =items.get(position);
                Intent intent=new Intent(context,UnitListActivity.class);
                    intent.putExtra("key",collect.getColumn_name());
                    intent.putExtra("value",collectitem.getKey());
                    if(area==null||"".equals(area)){
                        intent.putExtra("police",police);
                    }else{
                        intent.putExtra("area",area);
                    }
                    intent.putExtra("unitType",unitType);
                context.startActivity(intent);
        });
        return view;
    }
    /**
     * Applies fixed display settings only and sets no data, so setPieData must follow or the chart
     * shows its no-data text.
     */
    private void initPieChart(PieChart piechart) {
        // 使用百分比值
        piechart.setUsePercentValues(true);
        // 设置外边距
        piechart.setExtraOffsets(5, 10, 5, 5);
        // 不绘制扇区文字
        piechart.setDrawSliceText(false);
        // 设置内环半径长度
        piechart.setHoleRadius(40f);
        piechart.setDrawCenterText(false);
        Description description = new Description();
        description.setEnabled(false);
        // 设置描述
        piechart.setDescription(description);
        // 设置空状态下的文本
        piechart.setNoDataText("无数据");
        // 设置初始的旋转角度
        piechart.setRotationAngle(0);
        // 设置是否能被旋转
        piechart.setRotationEnabled(false);
        // This later call overrides the earlier true, so slices are drawn from the entry values,
        // which are already the percentages computed in getView.
        piechart.setUsePercentValues(false);
        Legend l = piechart.getLegend();
        l.setEnabled(false);
    }

    private void setPieData(final  List<Map<String,Object>> pieItems,PieChart piechart) {
        ArrayList<PieEntry> yValues = new ArrayList<>();
        ArrayList<String> xValues = new ArrayList<>();
        for (int i = 0; i < pieItems.size(); i++) {
            //第一个参数代表占的百分比，后面是用来跳转的匿名参数
            yValues.add(new PieEntry(Float.parseFloat(pieItems.get(i).get("precent").toString()), i));
            xValues.add(pieItems.get(i).get("name").toString());
        }
        PieDataSet pieDataSet = new PieDataSet(yValues, "");
        // 设置饼状图之间的间隙
        pieDataSet.setSliceSpace(2f);
        // 设置每个选中块的偏移量
        pieDataSet.setSelectionShift(5f);
        ArrayList<Integer> colors=new ArrayList<Integer>();
        for (int i = 0; i < pieItems.size(); i++) {
            // The index matches the list row: for example, slice i = 11 takes colorss[0], the same
            // colour that StatisticsItemAdapter gives row 11's icon.
            colors.add(context.getResources().getColor(colorss[i % colorss.length]));
        }
        // 设置颜色
        pieDataSet.setColors(colors);
        PieData pieData = new PieData(pieDataSet);
        pieData.setDrawValues(true);
        // 格式化百分比
        pieData.setValueFormatter(new MyPercentFormatter());
        // 设置默认百分比文本大小
        pieData.setValueTextSize(10f);
        // 设置值文本的颜色
        pieData.setValueTextColor(context.getResources().getColor(R.color.textColor));
        piechart.setData(pieData);
        // Clears any selection carried over from a previous bind of a recycled row before
        // redrawing.
        piechart.highlightValues(null);//取消选中状态
        piechart.invalidate();
        piechart.animateY(500, Easing.EasingOption.EaseInOutQuad);

    }

    //场所信息视图缓存
    class ViewHolder{
        TextView tv_name;
        ListView lv_statistics;
        PieChart piechart;
    }

    //场所统计具体项适配器
    private class StatisticsItemAdapter extends BaseAdapter {
        private List<CFS_JX_collect.CFS_JX_collectitem> items;
        private int total = nums;

        StatisticsItemAdapter(List<CFS_JX_collect.CFS_JX_collectitem> items){
            this.items=items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder= null;
            if(view == null){
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_statisticscard, null);
                holder.tv_key = (TextView) view.findViewById(R.id.tv_key);
                holder.tv_value = (TextView) view.findViewById(R.id.tv_value);
                holder.iv_icon=(ImageView)view.findViewById(R.id.iv_icon);
                view.setTag(holder);
            }else{
                holder = (ViewHolder) view.getTag();
            }
            CFS_JX_collect.CFS_JX_collectitem item = items.get(i);
            holder.tv_key.setText(item.getKey()+":");

            // Same two-decimal percentage as in the outer getView, but divided by total.
            float i1 = Math.round(((float) item.getValue() / (float)total) * 100 * 100) / 100.0F;
            float   f2  =  new  BigDecimal(i1).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            holder.tv_value.setText(item.getValue()+"("+f2+"%)");
            // Same index and modulus as the slice colours in setPieData, so each row's icon
            // matches its slice.
            holder.iv_icon.setBackgroundResource(colorss[i % colorss.length]);
        return view;
        }

        class  ViewHolder{
            TextView tv_key;
            TextView tv_value;
            ImageView iv_icon;
        }
    }
}
