/*
 * Lists a user's subsystems, one row each, showing the subsystem name and icon plus total, online
 * and offline device counts. The list arrives through setmData and has to be set before the list
 * widget calls getCount, since the field starts out null. Rows are recycled through a ViewHolder
 * kept in the view tag. getDrawable turns the subsystem type code into the row's icon resource.
 */
package com.cyvirix.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirix.main.entity.UserBaseInfo;
import com.quavazo.main.R;

import java.util.List;

public class SysTypeAdapter extends BaseAdapter {
    private List<UserBaseInfo> mData;
    private Context context;

    /**
     * This only swaps the reference; no change notification is sent from here.
     */
    public void setmData(List<UserBaseInfo> mData) {
        this.mData = mData;
    }

    public SysTypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * Returns the same list object the adapter reads from, so edits made through it change what
     * the rows show.
     */
    public List<UserBaseInfo> getmData() {
        return mData;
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
        SysTypeAdapter.ViewHolder vh = null;
        // On first use the row view inflates item_unit_sys and caches its views in a holder stored
        // as the tag. A recycled view gets that holder back through getTag.
        if (convertView == null) {
            vh = new SysTypeAdapter.ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_unit_sys, null);
            vh.iv_icon = convertView.findViewById(R.id.iv_icon);
            vh.tv_name = convertView.findViewById(R.id.tv_name);
            vh.tv_dev_num = convertView.findViewById(R.id.tv_dev_num);
            vh.tv_value1 = convertView.findViewById(R.id.tv_value1);
            vh.tv_value2 = convertView.findViewById(R.id.tv_value2);
            vh.tv_value3 = convertView.findViewById(R.id.tv_value3);
            vh.tv_value3 = convertView.findViewById(R.id.tv_value3);
            vh.tv_value4 = convertView.findViewById(R.id.tv_value4);
            vh.tv_title1 = convertView.findViewById(R.id.tv_title1);
            vh.tv_title2 = convertView.findViewById(R.id.tv_title2);
            vh.tv_title3 = convertView.findViewById(R.id.tv_title3);
            vh.ll_state = convertView.findViewById(R.id.ll_state);
            convertView.setTag(vh);
        } else {
            vh = (SysTypeAdapter.ViewHolder) convertView.getTag();
        }
        UserBaseInfo unitInfo = mData.get(position);
        // The three captions are fixed labels meaning device count, online devices and offline
        // devices, and they are rewritten on every bind.
        vh.tv_title1.setText("设备数量:");
        vh.tv_title2.setText("在线设备:");
        vh.tv_title3.setText("离线设备:");
        vh.tv_name.setText(unitInfo.getSubsystypename());
        // Appending "" turns the count into a String, so setText shows the number rather than
        // using the setText(int) overload that looks up a string resource. The total is shown in
        // both tv_dev_num and tv_value1.
        vh.tv_dev_num.setText(unitInfo.getDev_num() + "");
        vh.tv_value1.setText(unitInfo.getDev_num() + "");
        vh.tv_value2.setText(unitInfo.getOnline_num() + "");
        vh.tv_value3.setText(unitInfo.getOffline_num() + "");
        // The icon comes from the same subsystype code that the visibility check below reads.
        vh.iv_icon.setImageResource(getDrawable(unitInfo.getSubsystype()));
        if (unitInfo.getSubsystype().equals("1") || unitInfo.getSubsystype().equals("22")||unitInfo.getSubsystype().equals("20")) {
            vh.ll_state.setVisibility(View.GONE);
        }else{
            vh.ll_state.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Maps a subsystem type code to a drawable id. Codes "20", "23" and "16" share one icon, and
     * any code not listed gets the generic icon. A null code throws, because a switch on a String
     * calls its hashCode.
     */
    public int getDrawable(String deviceTypeId) {
        int res = 0;
        switch (deviceTypeId) {
            case "1":
                res = R.drawable.fire_alarm_icon;
                break;
            case "22":
                res = R.drawable.fire_extinguishing_icon;
                break;
            case "20":
            case "23":
            case "16":
                res = R.drawable.electric_fire_icon;
                break;
            case "8":
                res = R.drawable.smoke_control_icon;
                break;
            case "2":
                res = R.drawable.fire_supply_icon;
                break;
            case "3":
                res = R.drawable.fire_system_icon;
                break;
            case "18":
                res = R.drawable.fire_patrol_icon;
                break;
            case "21":
                res = R.drawable.independen_smoke_icon;
                break;
            case "25":
                res = R.drawable.fire_door_icon;
                break;
            default:
                res = R.drawable.other_icon;
        }
        return res;
    }

    class ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_dev_num;
        TextView tv_value1;
        TextView tv_value2;
        TextView tv_value3;
        TextView tv_value4;
        TextView tv_title1;
        TextView tv_title2;
        TextView tv_title3;
        LinearLayout ll_state;
    }
}
