/*
 * Typed RecyclerView adapter for location-alarm summaries. The list comes from the constructor,
 * and each card shows a name, a subsystem icon and an alarm count. Because the adapter is typed
 * with LocationAlarmInfoViewHolder, onBindViewHolder receives the holder directly without a cast.
 * A tap on a card's rl container is reported to the listener with the bound position.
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

import com.cyvirix.alarm.entity.LocationAlarmInfo;
import com.quavazo.main.R;

import java.util.List;

public class NewLocationALarmInfoAdapter extends RecyclerView.Adapter<NewLocationALarmInfoAdapter.LocationAlarmInfoViewHolder> {
    private List<LocationAlarmInfo> mData;
    private Context context;

    //定义接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Called without a null check on every tap, so the caller must set it before the list is
     * clickable.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The list is kept as the caller's reference; this adapter has no setter to replace it later.
     */
    public NewLocationALarmInfoAdapter(Context context, List<LocationAlarmInfo> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public LocationAlarmInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attach set to false, so the RecyclerView controls adding the view while
        // the parent still supplies its layout params.
        LocationAlarmInfoViewHolder itemView = new LocationAlarmInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_alarm_system, parent, false));

        return itemView;
    }

    @Override
    public void onBindViewHolder(LocationAlarmInfoViewHolder holder, int position) {
        // Binds first and then replaces the click listener with one that captures this position,
        // so a reused holder reports the record it shows now.
        holder.bindData(mData.get(position));

        //点击事件
        holder.rl.setOnClickListener(view -> onItemClickListener.onItemClick(position));


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class LocationAlarmInfoViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_num;
        RelativeLayout rl;

        /**
         * Finds the row's child views once, including the rl container that receives clicks.
         */
        public LocationAlarmInfoViewHolder(View itemView) {
            super(itemView);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            rl = (RelativeLayout) itemView.findViewById(R.id.rl);
        }

        void bindData(LocationAlarmInfo data) {
            // A null or empty user id shows the location, and otherwise the short name is shown.
            // For example, userautoid null shows getLocation().
            if (data.getUserautoid() == null || data.getUserautoid().equals("")) {
                tv_name.setText(data.getLocation());
            } else {
                tv_name.setText(data.getShortname());
            }
            iv_icon.setImageResource(getDrawable(data.getSubsystypename()));
            // Appending an empty string gives the count in text form.
            tv_num.setText(data.getAlarm_num() + "");
        }


        /**
         * Same name-to-icon table as LocationAlarmInfoAdapter.getDrawable, but a separate copy, so
         * an edit to one does not change the other. Names not listed fall back to other_icon, and
         * a null name throws in the switch.
         */
        private int getDrawable(String name) {
            int res = R.drawable.other_icon;
            switch (name) {
                case "火灾报警系统":
                    res = R.drawable.fire_alarm_icon;
                    break;
                case "消防水系统":
                    res = R.drawable.fire_extinguishing_icon;
                    break;
                case "防火门监测系统":
                case "防火门监测子系统":
                    res = R.drawable.fire_door_icon;
                    break;
                case "消防电子巡查子系统":
                    res = R.drawable.fire_patrol_icon;
                    break;
                case "电气火灾系统":
                case "智慧安全用电子系统":
                    res = R.drawable.electric_fire_icon;
                    break;
                case "消防电源监测子系统":
                case "消防联动控制器":
                    res = R.drawable.fire_supply_icon;
                    break;
                case "消火栓系统":
                case "室内消火栓系统":
                    res = R.drawable.fire_system_icon;
                    break;
                case "防火分隔系统":
                    res = R.drawable.fire_separation_icon;
                    break;
                case "防排烟系统":
                    res = R.drawable.smoke_control_icon;
                    break;
                case "小微场所无线报警子系统":
                case "无线独立烟感":
                    res = R.drawable.independen_smoke_icon;
                    break;
            }
            return res;
        }
    }
}
