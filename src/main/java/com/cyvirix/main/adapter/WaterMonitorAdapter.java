/*
 * Feeds a list view with one row per water channel, showing the channel's name, current reading,
 * unit, state and refresh text. getView reuses rows through a ViewHolder kept in each row's tag.
 * It then either shows a not-configured message when the reading is missing, or colours the
 * reading red when it reaches or passes a bound. The adapter stores the list it was given, not a
 * copy, so later changes to that list appear once the view is told to refresh.
 */
package com.cyvirix.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvirix.main.entity.Water_ChannelInfo;
import com.quavazo.main.R;

import java.util.List;

public class WaterMonitorAdapter extends BaseAdapter {

    private Context context;
    /**
     * Backing list shared with the caller; getCount, getItem and getView all index it by position.
     */
    private List<Water_ChannelInfo> mData;

    public WaterMonitorAdapter(Context context,List<Water_ChannelInfo> mData){
        this.context = context;
        this.mData = mData;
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
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // five views are looked up once and cached in the tag; recycled rows take the cached
        // holder back from getTag.
        if(convertView==null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_water_channel_info,null);
            holder.tv_name = (TextView)convertView.findViewById(R.id.tv_name);
            holder.tv_value = (TextView)convertView.findViewById(R.id.tv_value);
            holder.tv_unit = (TextView)convertView.findViewById(R.id.tv_unit);
            holder.tv_state = (TextView)convertView.findViewById(R.id.tv_state);
            holder.tv_refresh_time = (TextView)convertView.findViewById(R.id.tv_refresh_time);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }

        Water_ChannelInfo water_channelInfo = mData.get(position);
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(),"yejing.TTF");
        holder.tv_value.setTypeface(typeFace);
        // A null or empty reading means the point is not configured: the value cell shows the
        // message in grey and the other three cells are cleared, because a recycled row may still
        // hold text from another channel.
        if(water_channelInfo.getCurrentvalue() == null || "".equals(water_channelInfo.getCurrentvalue())){
            holder.tv_value.setText("该点未作配置");
            holder.tv_refresh_time.setText("");
            holder.tv_state.setText("");
            holder.tv_unit.setText("");
            holder.tv_value.setTextColor(Color.parseColor("#515151"));
        }else{
            float currentValue = Float.parseFloat(water_channelInfo.getCurrentvalue());
            // A missing bound becomes an infinity so that no reading can trigger it;
            // Float.parseFloat throws NumberFormatException if the reading or a bound is not
            // numeric text.
            float UpperBound = (water_channelInfo.getUpperBound() == null || "".equals(water_channelInfo.getUpperBound()))
                    ? Float.POSITIVE_INFINITY : Float.parseFloat(water_channelInfo.getUpperBound());
            float LowerBound = (water_channelInfo.getLowerBound() == null || "".equals(water_channelInfo.getLowerBound()))
                    ? Float.NEGATIVE_INFINITY : Float.parseFloat(water_channelInfo.getLowerBound());
            // Both tests are inclusive: with lower bound 10 and upper bound 50, readings of 8 or
            // 10 turn red, 50 turns red, and 30 stays grey.
            if( currentValue <= LowerBound){//报警
                holder.tv_value.setTextColor(context.getResources().getColor(R.color.red));
            }else if(currentValue >= UpperBound){
                holder.tv_value.setTextColor(context.getResources().getColor(R.color.red));
            }else{//正常
                holder.tv_value.setTextColor(Color.parseColor("#515151"));
            }
            holder.tv_value.setText(water_channelInfo.getCurrentvalue());
            holder.tv_refresh_time.setText(water_channelInfo.getCurrentstate());
            holder.tv_state.setText(water_channelInfo.getState());
            holder.tv_unit.setText(water_channelInfo.getMnlunit());
        }
        // Set outside the branch because every row shows its name, whether or not the channel is
        // configured.
        holder.tv_name.setText(water_channelInfo.getChannelname());
        return convertView;
    }

    class ViewHolder{
        TextView tv_name;
        TextView tv_value;
        TextView tv_unit;
        TextView tv_state;
        TextView tv_refresh_time;
    }
}
