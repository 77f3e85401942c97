/*
 * Adapts a list of maps to legend rows of name and value, using two row layouts. Maps containing a
 * "right" key get a layout without a color swatch. The others get a swatch colored from the
 * parallel colors array. Declaring two view types keeps each recycled row matched to the layout
 * its holder was built for.
 */
package com.cyvirix.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavazo.main.R;

import java.util.List;
import java.util.Map;

public class ElectricLegendAdapter extends BaseAdapter {
    private Context context;
    private List<Map<String, Object>> mData;
    /**
     * Resource ids used as swatch backgrounds, indexed by list position.
     */
    private int[] colors;

    public ElectricLegendAdapter(Context context, List<Map<String, Object>> mData, int[] colors) {
        this.context = context;
        this.mData = mData;
        this.colors = colors;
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
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the presence of "right" matters, not its value.
        return mData.get(position).containsKey("right") ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        Map<String, Object> item = mData.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            if (item.containsKey("right")) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_legend_right, null);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_legend, null);
                holder.iv_legend = (ImageView) convertView.findViewById(R.id.iv_legend);
            }
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_precent = (TextView) convertView.findViewById(R.id.tv_precent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each map needs non-null "name" and "num" entries, since both are converted with
        // toString.
        holder.tv_name.setText(item.get("name").toString() + ":");
        holder.tv_name.setTextColor(Color.parseColor("#333333"));
        holder.tv_precent.setTextColor(context.getResources().getColor(R.color.orange));
        holder.tv_precent.setText(" " + item.get("num").toString());
        if (!item.containsKey("right")) {
            // The index is the row's position in the whole list, so colors used by "right" rows
            // are skipped. With rows A, B (right), C, row A takes colors[0] and row C takes
            // colors[2]. The array must therefore reach the last swatch position.
            holder.iv_legend.setBackgroundResource(colors[position]);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView iv_legend;        //色块
        TextView tv_name;        //名字
        TextView tv_precent;        //比例
    }
}
