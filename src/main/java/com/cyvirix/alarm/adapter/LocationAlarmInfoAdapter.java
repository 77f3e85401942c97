/*
 * Shows one row per location-alarm summary with a name, a subsystem icon and an alarm count, using
 * the list given at construction. Rows are reused through a ViewHolder kept in the view tag. The
 * displayed name depends on whether the record has a user id, and getDrawable turns the subsystem
 * type name into an icon resource.
 */
package com.cyvirix.alarm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvirix.alarm.entity.LocationAlarmInfo;
import com.quavazo.main.R;

import java.util.List;

public class LocationAlarmInfoAdapter extends BaseAdapter {
    /**
     * Set only in the constructor. Because the adapter keeps the caller's reference, changes the
     * caller makes to that list show up the next time the list view is refreshed.
     */
    private List<LocationAlarmInfo> mData;
    private Context context;

    public LocationAlarmInfoAdapter(Context context, List<LocationAlarmInfo> mData) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The row layout is inflated and its three child views are cached only when no recycled
        // view is passed in.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_alarm_system,null);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        LocationAlarmInfo data = mData.get(position);
        // A null or empty user id shows the location, and any other id shows the short name. For
        // example, userautoid "" shows getLocation().
        if(data.getUserautoid() == null || data.getUserautoid().equals("")){
            holder.tv_name.setText(data.getLocation());
        }else {
            holder.tv_name.setText(data.getShortname());
        }
        // The subsystem type name must be non-null, because getDrawable switches on it.
        holder.iv_icon.setImageResource(getDrawable(data.getSubsystypename()));
        // Appending an empty string turns the count into its string form for the text view.
        holder.tv_num.setText(data.getAlarm_num() + "");

        return convertView;
    }

    /**
     * Matches the exact subsystem name to an icon. Several names share one icon, such as both
     * fire-door names giving fire_door_icon. Any name not listed keeps other_icon, and a null name
     * throws NullPointerException in the switch.
     */
    private int getDrawable(String name){
        int res = R.drawable.other_icon;
        switch (name){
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

    class ViewHolder{
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_num;
    }
}
