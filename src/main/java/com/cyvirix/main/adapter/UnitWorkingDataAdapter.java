/*
 * Shows a unit's working data in a RecyclerView that mixes three kinds of row. Section titles have
 * an icon, monitor rows have a name and state, and channel rows have a reading checked against its
 * bounds. Each item's getItemType picks the layout, and onBindViewHolder casts the item to the
 * matching subclass, so type 1 items must be MonitorWorkingData and type 2 items ChannelInfo. Only
 * channel rows are clickable; each reports its position to the listener set through
 * setOnItemClickListener.
 */
package com.cyvirix.main.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvirix.main.entity.ChannelInfo;
import com.cyvirix.main.entity.MonitorWorkingData;
import com.cyvirix.main.entity.UnitWorkingData;
import com.quavazo.main.R;

import java.util.List;

/**
 * 类描述：单位工作数据
 */
public class UnitWorkingDataAdapter extends RecyclerView.Adapter {

    private List<UnitWorkingData> mData;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public UnitWorkingDataAdapter(Context context, List<UnitWorkingData> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setmData(List<UnitWorkingData> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Types 0, 1 and 2 map to the title, monitor and channel layouts in that order.
        switch (viewType) {
            case 0:
                viewHolder = new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_title, parent, false));
                break;
            case 1:
                viewHolder = new MonitorViewHolder(LayoutInflater.from(context).inflate(R.layout.item_monitor, parent, false));
                break;
            case 2:
                viewHolder = new ChannelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channel, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides the cast, so an item whose type does not match its subclass
        // throws ClassCastException.
        if (holder instanceof MonitorViewHolder) {
            ((MonitorViewHolder) holder).bindData((MonitorWorkingData) mData.get(position));
        } else if (holder instanceof ChannelViewHolder) {
            ChannelViewHolder cvh = (ChannelViewHolder) holder;
            cvh.bindData((ChannelInfo) mData.get(position));
            // The whole channel card is the tap target. The listener must be set before a tap, and
            // the reported position is the one captured at bind time.
            cvh.cl.setOnClickListener(view -> {
                onItemClickListener.onItemClick(position);
            });
        } else if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).bindData(mData.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        ImageView iv;

        public TitleViewHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.tv_equip_desc);
            iv = view.findViewById(R.id.iv);
        }

        /**
         * Title rows read only the title and drawable declared on the base type, so they need no
         * cast. getDrawable must return a drawable resource id.
         */
        void bindData(UnitWorkingData data) {
            tv.setText(data.getTitle());
            iv.setImageResource(data.getDrawable());
        }
    }

    class MonitorViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_state;

        public MonitorViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_state = view.findViewById(R.id.tv_state);
        }

        void bindData(MonitorWorkingData data) {
            tv_name.setText(data.getMonitorname());
            tv_state.setText(data.getState());
        }

    }

    class ChannelViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_value;
        TextView tv_type;
        ConstraintLayout cl;
        ImageView iv_state;

        public ChannelViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_value = view.findViewById(R.id.tv_value);
            tv_type = view.findViewById(R.id.tv_type);
            iv_state = view.findViewById(R.id.iv_state);
            cl = view.findViewById(R.id.cl_repair);
        }

        void bindData(ChannelInfo info) {
            tv_name.setText(info.getChannelName());
            tv_type.setText(info.getCategoryName());
            String upperBound = info.getUpperBound();
            String lowerBound = info.getLowerBound();
            String currentValue = info.getCurrentValue();
            // The range check runs only when the upper bound, lower bound and current value are
            // all non-empty. Otherwise the row falls through to the normal style showing the raw
            // value and unit.
            if ((upperBound != null&&!"".equals(upperBound)) && (lowerBound != null&&!"".equals(lowerBound)) && (currentValue != null&&!"".equals(currentValue))) {
                float upper, lower, current;
                try {
                    upper = Float.parseFloat(upperBound);
                    lower = Float.parseFloat(lowerBound);
                    current = Float.parseFloat(currentValue);
                } catch (NumberFormatException e) {
                    // A value or bound that is not numeric is shown in the normal style instead of
                    // failing the bind.
                    tv_value.setTextColor(context.getResources().getColor(R.color.wubaocolor));
                    tv_value.setText(info.getCurrentValue() + info.getMnlUnit());
                    iv_state.setImageResource(R.drawable.channel_normal_bg);
                    return;
                }
                // Both bounds are excluded here. With lower 0 and upper 50, a value of 20 is
                // normal, while 0 or 50 is abnormal. An abnormal row turns orange, gets the
                // abnormal icon, and has two spaces and the current state appended after the value
                // and unit.
                if (current > lower && current < upper) {
                    tv_value.setTextColor(context.getResources().getColor(R.color.wubaocolor));
                    tv_value.setText(info.getCurrentValue() + info.getMnlUnit());
                    iv_state.setImageResource(R.drawable.channel_normal_bg);
                } else {
                    tv_value.setTextColor(context.getResources().getColor(R.color.orange));
                    tv_value.setText(info.getCurrentValue() + info.getMnlUnit() + "  " + info.getCurrentState());
                    iv_state.setImageResource(R.drawable.channel_abnormal_bg);
                }
            } else {
                // The value and unit are joined with no separator, so a value "20" with unit "V"
                // shows as "20V".
                tv_value.setTextColor(context.getResources().getColor(R.color.wubaocolor));
                tv_value.setText(info.getCurrentValue() + info.getMnlUnit());
                iv_state.setImageResource(R.drawable.channel_normal_bg);
            }

        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
