/*
 * Shows one card per statistics entry, each with a title, a pie chart and an inner list of its
 * sub-entries from flist. For every sub-entry, fd_num divided by unit_num becomes a percentage
 * rounded to two decimals, used both for the pie slices handed to ChartUtil and for the inner
 * rows' text, with slice and legend colours matched by index. Tapping an inner row opens
 * FdInfoCustomStatisticsActivity with that sub-entry's content and the adapter's unit_type.
 */
package com.torvato.beidaihe.Statistics.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.beidaihe.Statistics.entity.FD_Info_Statistics;
import com.torvato.beidaihe.Statistics.item.FdInfoCustomStatisticsActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.util.ChartUtil;
import com.quavazo.main.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 统计信息适配器
 */
public class FdInfoStatisticsAdapter extends BaseAdapter {

    private List<FD_Info_Statistics> mData;
    private Context context;
    /**
     * Denominator for every percentage; zero makes the float quotient infinite, or NaN when fd_num
     * is also zero.
     */
    private int unit_num;
    /**
     * Passed on unchanged in the Intent when an inner row is tapped.
     */
    private String unit_type;//下一步查看统计的类型
    /**
     * Eleven colours are indexed by flist position, both for the pie slices and for the legend
     * icons. An flist longer than 11 wraps around and reuses the colours from the start.
     */
    private int[] colors={R.color.hd_green, R.color.hd_yellow, R.color.orange, R.color.hd_red,
                          R.color.blue1, R.color.clickblue, R.color.cell_bg, R.color.notice_name,
                          R.color.dubandaiban, R.color.dark_yellow, R.color.black};

    public FdInfoStatisticsAdapter(List<FD_Info_Statistics>  mData, Context context,int unit_num,String unit_type) {
        this.mData = mData;
        this.context=context;
        this.unit_num=unit_num;
        this.unit_type=unit_type;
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder  holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_statistics_pie, null);
            holder.tv_name=convertView.findViewById(R.id.tv_name);
            holder.lv_statistics=convertView.findViewById(R.id.lv_statistics);
            holder.piechart=convertView.findViewById(R.id.piechart);
            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder) convertView.getTag();
        }


        final FD_Info_Statistics info=mData.get(position);
        holder.tv_name.setText(info.getContent());
        // The chart is reinitialised on each bind because the row, and its chart, may be recycled
        // from another entry.
        ChartUtil.initPieChart(holder.piechart, false);
        List<Map<String,Object>> listdata=new ArrayList<>();
        for(int i=0;i<info.getFlist().size();i++){
            Map<String, Object> map = new HashMap<String, Object>();
            // Two-decimal percentage: fd_num 1 and unit_num 3 give 1/3*100*100 = 3333.33, rounded
            // to 3333, then 33.33. Every slice carries the same fixed type string.
            map.put("precent", Math.round((float) info.getFlist().get(i).getFd_num() / unit_num * 100 * 100) / (float) 100);
            map.put("name", info.getFlist().get(i).getContent());
            map.put("color", context.getResources().getColor(colors[i % colors.length]));
            map.put("type", "隐患统计");
            listdata.add(map);
        }
        // A new inner adapter per bind over the same flist the pie data came from, so legend row i
        // and slice i share an index and colour.
        holder.lv_statistics.setAdapter(new StatisticsItemAdapter(info.getFlist()));
        holder.lv_statistics.setOnItemClickListener((parent1, view, tv_position, id) -> {
            // tv_position indexes flist directly, which holds because the inner list shows flist
            // unfiltered and in order.
            String content = info.getFlist().get(tv_position).getContent();
            Intent intent = new Intent(context, FdInfoCustomStatisticsActivity.class);
            intent.putExtra("content", content);
            intent.putExtra("unit_type",unit_type);
            context.startActivity(intent);
        });
        ChartUtil.getPieChartData(listdata, holder.piechart);

        return convertView;
    }



    private class StatisticsItemAdapter extends BaseAdapter {
        private List<FD_Info_Statistics.FlistBean> mItemData;
        StatisticsItemAdapter(List<FD_Info_Statistics.FlistBean> mItemData){
            this.mItemData=mItemData;
        }
        @Override
        public int getCount() {
            return mItemData.size();
        }

        @Override
        public Object getItem(int position) {
            return mItemData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder  holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_statisticscard, null);
                holder.tv_key=convertView.findViewById(R.id.tv_key);
                holder.tv_value=convertView.findViewById(R.id.tv_value);
                holder.iv_icon=convertView.findViewById(R.id.iv_icon);
                convertView.setTag(holder);
            }
            else{
                holder = (ViewHolder) convertView.getTag();
            }
            FD_Info_Statistics.FlistBean bean =mItemData.get(position);
            String str[] = bean.getContent().split(":");
            //计算百分比
            float rate=Math.round((float) bean.getFd_num() / unit_num * 100 * 100) / (float) 100;
            // Re-rounds the float's exact binary value half-up to two places; 33.33 from the step
            // above still prints as 33.33.
            BigDecimal b = new BigDecimal(rate);
            rate = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            // Content containing a colon shows only the part between the first and second colons:
            // "a:b:c" with fd_num 3 and unit_num 8 shows "b:3(37.5%)". Content without a colon is
            // shown whole.
            if (str.length>1){
                holder.tv_key.setText(str[1]+":"+bean.getFd_num()+"("+rate+"%)");
            }else {
                holder.tv_key.setText(bean.getContent()+":"+bean.getFd_num()+"("+rate+"%)");
            }
            // Hidden because tv_key already holds both the count and the percentage.
            holder.tv_value.setVisibility(View.GONE);
            holder.iv_icon.setBackgroundResource(colors[position % colors.length]);
            return convertView;
        }

        class ViewHolder{
            TextView tv_key,tv_value;
            ImageView iv_icon;
        }
    }

    class ViewHolder{
        TextView tv_name;
        ListView lv_statistics;
        PieChart piechart;
    }
}
