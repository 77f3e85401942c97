/*
 * Lists the channels of one monitored detector in a RecyclerView using item_water_channel_info.
 * Each bind shows the channel name. When a current value exists, it also shows that value in the
 * asset font yejing.TTF, colored red if outside its bounds, plus unit, state and current-state
 * text. Clicks on a row report only the position, and a caller can fetch that row's
 * Water_ChannelInfo through getInfo.
 */
package com.cyvirix.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirix.main.entity.Water_ChannelInfo;
import com.quavazo.main.R;

import java.util.List;

/**
 * Function:监控预览探测器中某一通道的信息列表的适配器
 */

public class MonitorChannelAdapter extends RecyclerView.Adapter {
    /**
     * Called without a null check, so it must be set before rows are clicked.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemCLick(int position);
    }

    private Context context;
    private List<Water_ChannelInfo> mData;

    public MonitorChannelAdapter(Context context, List<Water_ChannelInfo> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setmData(List<Water_ChannelInfo> mData) {
        this.mData = mData;
    }

    /**
     * Lets a click handler, which receives only a position, read the matching channel from the
     * current list.
     */
    public Water_ChannelInfo getInfo(int position){
        return mData.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MonitorChannelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_water_channel_info, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MonitorChannelViewHolder monitorChannelHolder = (MonitorChannelViewHolder) holder;
        monitorChannelHolder.bindData(mData.get(position));
        // Re-created on each bind, so a reused holder reports the position it was last bound to.
        monitorChannelHolder.rl.setOnClickListener(view ->{
            onItemClickListener.onItemCLick(position);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MonitorChannelViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_value, tv_unit, tv_state, tv_refresh_time;
        RelativeLayout rl;

        public MonitorChannelViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_shortname_pop);
            tv_value = (TextView) view.findViewById(R.id.tv_value);
            tv_unit = (TextView) view.findViewById(R.id.tv_unit);
            tv_state = (TextView) view.findViewById(R.id.tv_state);
            tv_refresh_time = (TextView) view.findViewById(R.id.tv_refresh_time);
            rl = (RelativeLayout) view.findViewById(R.id.rl);
        }

        void bindData(Water_ChannelInfo info) {
            // The typeface is loaded from assets on every bind.
            Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "yejing.TTF");
            tv_value.setTypeface(typeFace);
            // Only a non-null, non-empty value is parsed, and the upper and lower bounds must then
            // also parse as floats or the bind throws.
            if (info.getCurrentvalue() != null && !"".equals(info.getCurrentvalue())) {
                float value = Float.parseFloat(info.getCurrentvalue());
                float upBound = Float.parseFloat(info.getUpperBound());
                float lowerBound = Float.parseFloat(info.getLowerBound());
                // Both ends are inclusive: with bounds 0.1 and 1.0, a value of 0.1 or 1.0 is red
                // and 0.5 is #515151.
                if (value <= lowerBound) {
                    tv_value.setTextColor(context.getResources().getColor(R.color.red));
                } else if (value >= upBound) {
                    tv_value.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    tv_value.setTextColor(Color.parseColor("#515151"));
                }
                tv_value.setText(info.getCurrentvalue());
                tv_refresh_time.setText(info.getCurrentstate());
                tv_state.setText(info.getState());
                tv_unit.setText(info.getMnlunit());
            } else {
                // With no value the row shows 该点未作配置 and clears the other fields, so a recycled
                // holder shows nothing from its previous channel.
                tv_value.setText("该点未作配置");
                tv_refresh_time.setText("");
                tv_state.setText("");
                tv_unit.setText("");
                tv_value.setTextColor(Color.parseColor("#515151"));
            }
            // The name is set after both branches, so every row shows its channel name.
            tv_name.setText(info.getChannelname());
        }
    }
}
