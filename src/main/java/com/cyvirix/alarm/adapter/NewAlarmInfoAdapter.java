/*
 * RecyclerView version of the alarm list. Each card shows an AlarmInfo's short name, alarm time,
 * address, device info and summary, with one shared status icon and an action badge that can be
 * hidden. The list comes from the constructor and can be swapped with setmData. Taps on a card's
 * rl container are sent to the OnItemClickListener as the bound position.
 */
package com.cyvirix.alarm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirix.alarm.entity.AlarmInfo;
import com.quavazo.main.R;

import java.util.List;

public class NewAlarmInfoAdapter extends RecyclerView.Adapter {
    private List<AlarmInfo> mData;
    private Context context;

    //定义接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Called without a null check when a card is tapped, so it must be set before the list can be
     * clicked.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public NewAlarmInfoAdapter(Context context, List<AlarmInfo> mData) {
        this.context = context;
        this.mData = mData;
    }

    /**
     * Swaps the list reference only; the caller has to notify the adapter so the RecyclerView sees
     * the new data.
     */
    public void setmData(List<AlarmInfo> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching it, so the layout params come from the
        // RecyclerView, which attaches the view itself.
        AlarmInfoViewHolder itemView = new AlarmInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_alarm_info, parent, false));
        return itemView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlarmInfoViewHolder alarmInfoViewHolder = (AlarmInfoViewHolder) holder;
        // The holder is filled first, then its click listener is replaced with one that captures
        // this bind's position.
        alarmInfoViewHolder.bindData(mData.get(position));

        //点击事件
        alarmInfoViewHolder.rl.setOnClickListener(view -> onItemClickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class AlarmInfoViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_action;
        ImageView iv_status;
        TextView tv_address;
        TextView tv_event_type;
        TextView tv_date;
        TextView tv_node;
        TextView tv_summary;
        RelativeLayout rl;


        /**
         * Child views are looked up once per holder and reused on every later bind.
         */
        public AlarmInfoViewHolder(View itemView) {
            super(itemView);
            iv_action = (ImageView) itemView.findViewById(R.id.iv_action);
            iv_status = (ImageView) itemView.findViewById(R.id.iv_status);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            tv_event_type = (TextView) itemView.findViewById(R.id.tv_event_type);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_node = (TextView) itemView.findViewById(R.id.tv_node);
            tv_summary = (TextView) itemView.findViewById(R.id.tv_summary);
            rl = (RelativeLayout) itemView.findViewById(R.id.rl);
        }

        void bindData(AlarmInfo data) {
            //火警解除都一样
            iv_status.setImageResource(R.drawable.mes_fire_relieve_icon);

            tv_address.setText(data.getShortname());
            tv_date.setText(data.getAlarm_time());
            // The event-type view is given the record's address, the same mapping as
            // AlarmInfoAdapter.
            tv_event_type.setText(data.getAddress());
            tv_node.setText(data.getDev_info());
            tv_summary.setText(data.getSummary());


            // Making the badge visible again before the switch matters because the "运行信息" case
            // hides it. Without this reset, a recycled holder would keep the badge hidden for
            // every record shown after that one.
            iv_action.setVisibility(View.VISIBLE);
            // The action must be non-null for the String switch. There is no default case, so any
            // other value leaves the badge image from the holder's previous record.
            switch (data.getAction()) {
                case "未处理":
                    iv_action.setImageResource(R.drawable.mes_untreated_img);
                    break;
                case "真实火警":
                    iv_action.setImageResource(R.drawable.mes_realfire_img);
                    break;
                case "误报":
                    iv_action.setImageResource(R.drawable.mes_misreport_img);
                    break;
                case "故障":
                    iv_action.setImageResource(R.drawable.mes_fault_img);
                    break;
                case "运行信息":
                    iv_action.setVisibility(View.GONE);
                    break;
            }

        }
    }
}
