/*
 * Adapts a list of SysAlarm records to ListView rows, each showing a subsystem name, a matching
 * icon and an alarm count. Rows are recycled through a ViewHolder kept in the view's tag. The icon
 * comes from a fixed name-to-drawable lookup.
 */
package com.cyvirix.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvirix.alarm.entity.SysAlarm;
import com.quavazo.main.R;

import java.util.List;

public class AlarmSystemAdapter extends BaseAdapter {
    private Context context;
    private List<SysAlarm> mData;

    public AlarmSystemAdapter(Context context, List<SysAlarm> mData) {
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
        // A null convertView means there is no row to recycle; otherwise the holder stored in its
        // tag is reused, so findViewById runs only once per inflated row.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_alarm_system, null);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SysAlarm item = mData.get(position);

        // The same name also drives the icon choice on the next step.
        holder.tv_name.setText(item.getSubsystypename());
        holder.iv_icon.setImageResource(getDrawable(item.getSubsystypename()));
        // Concatenating with an empty string turns the count into a string before it is shown.
        holder.tv_num.setText("" + item.getAlarm_num());
        return convertView;
    }


    class ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_num;
    }

    /**
     * Maps a subsystem name to an icon by exact string match. Several names share one icon: for
     * example, both electric-fire names give electric_fire_icon. Any name not listed, including
     * the explicit other-systems case, keeps other_icon. A null name throws NullPointerException
     * from the string switch.
     */
    private int getDrawable(String name){
        int icon = R.drawable.other_icon;
        switch(name){
            case "火灾报警系统":
                icon = R.drawable.fire_alarm_icon;
                break;
            case "消防水系统":
                icon = R.drawable.fire_extinguishing_icon;
                break;
            case "电气火灾系统":
            case "智慧安全用电子系统":
                icon = R.drawable.electric_fire_icon;
                break;
            case "防排烟系统":
                icon = R.drawable.smoke_control_icon;
                break;
            case "消防联动控制器":
            case "消防电源监测子系统":
                icon = R.drawable.fire_supply_icon;
                break;
            case "防火分隔系统":
                icon = R.drawable.fire_separation_icon;
                break;
            case "室内消火栓系统":
            case "消火栓系统":
                icon = R.drawable.fire_system_icon;
                break;
            case "消防电子巡查子系统":
                icon = R.drawable.fire_patrol_icon;
                break;
            case "无线独立烟感":
            case "小微场所无线报警子系统":
                icon = R.drawable.independen_smoke_icon;
                break;
            case "防火门监测系统":
            case "防火门监测子系统":
                icon = R.drawable.fire_door_icon;
                break;
            case "其他系统":
            default:
                break;
        }
        return icon;
    }
}
