/*
 * Feeds a list widget with legend rows built from maps. A map holding the key "right" uses
 * item_legend_right, which has text only. Any other map uses item_legend, which adds an ImageView
 * filled with the map's "color". Both layouts show "name" followed by a colon, then "num" after a
 * space.
 */
package com.cyvirix.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavazo.main.R;

import java.util.List;
import java.util.Map;

public class LegendAdapter extends BaseAdapter {
    private Context context;
    private List<Map<String,Object>> mData;
    private int[] colors;

    public LegendAdapter(Context context, List<Map<String,Object>> mData, int[] colors) {
        this.context = context;
        this.mData = mData;
        this.colors=colors;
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
        // Two view types keep recycled rows from mixing layouts, so a convertView passed back
        // always matches the map's layout and iv_legend is present whenever it is needed.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).containsKey("right") ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemInflaterView;
        ViewHolder viewHolder;
        Map<String,Object> map=mData.get(position);
        if (convertView == null) {
            viewHolder=new ViewHolder();
            // Inflating with no parent means the layout's root parameters are not applied against
            // the list.
            if(map.containsKey("right")){
                itemInflaterView = LayoutInflater.from(context).
                        inflate(R.layout.item_legend_right,null);
            }else {
                itemInflaterView = LayoutInflater.from(context).
                        inflate(R.layout.item_legend,null);
                viewHolder.iv_legend= (ImageView) itemInflaterView.findViewById(R.id.iv_legend);
            }
            viewHolder.tv_name= (TextView) itemInflaterView.findViewById(R.id.tv_shortname_pop);
            viewHolder.tv_precent= (TextView) itemInflaterView.findViewById(R.id.tv_precent);
            itemInflaterView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            itemInflaterView=convertView;
        }
        // Every map needs non-null "name" and "num"; for example, name "Alarm" with num 3 shows
        // "Alarm:" and " 3".
        viewHolder.tv_name.setText(map.get("name").toString()+":");
        viewHolder.tv_precent.setText(" "+map.get("num").toString());
        // Only the left-hand layout has iv_legend, and its "color" value must be an Integer color
        // because it is cast before use.
        if(!map.containsKey("right")) {
            viewHolder.iv_legend.setBackgroundColor((Integer) map.get("color"));
        }
        return itemInflaterView;
    }

    class ViewHolder{
        TextView tv_name;
        TextView tv_precent;
        ImageView iv_legend;
    }
}
