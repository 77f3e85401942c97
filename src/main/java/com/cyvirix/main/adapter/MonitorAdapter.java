/*
 * Shows MonitorInfo detectors as list rows from item_monitorinfo, with name, id and state as text,
 * two counts and a type icon. The fault count is the size of nlist. The abnormal count comes from
 * slist, counting node states that do not contain 正常. Either count is shown in red_light when
 * above zero and grey otherwise. The icon comes from getDrawable, which maps the monitor type
 * string to one of three drawables, and the list must be set through setmData before the adapter
 * is used.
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

import com.cyvirix.main.entity.MonitorInfo;
import com.quavazo.main.R;

import java.util.List;

/**
 * Function:监控探测器列表适配器
 */

public class MonitorAdapter extends BaseAdapter {
    private Context context;
    private List<MonitorInfo> mData;

    public MonitorAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<MonitorInfo> mData) {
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
        ViewHolder viewHolder;
        View itemInflaterView;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            itemInflaterView = LayoutInflater.from(context).inflate(R.layout.item_monitorinfo, null);
            viewHolder.tv_node_name = (TextView) itemInflaterView.findViewById(R.id.tv_node_name);
            viewHolder.tv_code = (TextView) itemInflaterView.findViewById(R.id.tv_code);
            viewHolder.tv_normal = (TextView) itemInflaterView.findViewById(R.id.tv_normal);
            viewHolder.tv_fault_num = (TextView) itemInflaterView.findViewById(R.id.tv_fault_num);
            viewHolder.tv_current_state = (TextView) itemInflaterView.findViewById(R.id.tv_current_state);
            viewHolder.tv_monitor_name = (TextView) itemInflaterView.findViewById(R.id.tv_monitor_name);
            viewHolder.iv_type= (ImageView) itemInflaterView.findViewById(R.id.iv_type);
            itemInflaterView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            itemInflaterView = convertView;
        }
        MonitorInfo info = mData.get(position);
        // tv_node_name carries the monitor name; tv_monitor_name gets the same text but is then
        // hidden.
        viewHolder.tv_node_name.setText(info.getMonitorname());
        viewHolder.tv_code.setText(info.getMonitorid());
        viewHolder.tv_current_state.setText(info.getState());
        viewHolder.tv_monitor_name.setText(info.getMonitorname());
        viewHolder.tv_monitor_name.setVisibility(View.GONE);
        List nlist = info.getNlist();
        // The fault count is the nlist size in red_light, or "0" in grey for a null or empty nlist.
        if (nlist != null && nlist.size() > 0) {
            if (nlist.size() > 0) {
                viewHolder.tv_fault_num.setTextColor(context.getResources().getColor(R.color.red_light));
            } else {
                viewHolder.tv_fault_num.setTextColor(Color.parseColor("#666666"));
            }
            viewHolder.tv_fault_num.setText(nlist.size() + "");
        } else {
            viewHolder.tv_fault_num.setTextColor(Color.parseColor("#666666"));
            viewHolder.tv_fault_num.setText("0");
        }
        List<MonitorInfo.NodeState> slist = info.getSlist();
        // A null or empty slist shows 0 in grey. Otherwise, three states of which only one
        // contains 正常 give a count of 2 in red_light. Each node state must be non-null for
        // contains to run.
        if (slist != null && slist.size() > 0) {
            int count = 0;
            for (MonitorInfo.NodeState node : slist) {
                if (!node.getState().contains("正常")) {
                    count++;
                }
            }
            if (count > 0) {
                viewHolder.tv_normal.setTextColor(context.getResources().getColor(R.color.red_light));
            } else {
                viewHolder.tv_normal.setTextColor(Color.parseColor("#666666"));
            }
            viewHolder.tv_normal.setText(count + "");
        } else {
            viewHolder.tv_normal.setTextColor(Color.parseColor("#666666"));
            viewHolder.tv_normal.setText("0");
        }
        viewHolder.iv_type.setImageResource(getDrawable(info.getMonitortype()));
        return itemInflaterView;
    }

    /**
     * Works in two steps. An exact type string is first turned into a code from 0 to 5. Codes 0 to
     * 2 then give water_icon, 3 to 5 give leakage_temperature_icon, and anything else, including
     * an unmatched type left at -1, gives intelligent_smoke_icon. For example, CFS-NB03用电探测模块
     * becomes 4 and then leakage_temperature_icon. The type must not be null, because switching on
     * a null String throws.
     */
    private int getDrawable(String type){
        // -1 marks a type with no match, so the second switch sends it to the default icon.
        int res=-1;
        switch (type){
            case "CFS-MK400无线数据转换器(联网型)":
                res=1;
                break;
            case "CFS-MK600无线数据转换器(联网型)":
                res=2;
                break;
            case "CFS-JK600室外消火栓监控终端"://消防栓
                res=0;
                break;
            case "CFS-DQ300智慧安全用电探测器"://电气
                res=3;
                break;
            case "CFS-NB03用电探测模块"://电气
                res=4;
                break;
            case "智慧安全用电DQ800"://电气
                res=5;
                break;
        }
        // res is reused to hold the drawable id, replacing the code it held.
        switch (res){
            case 0:
            case 1:
            case 2:
                res=R.drawable.water_icon;
                break;
            case 3:
            case 4:
            case 5:
                res=R.drawable.leakage_temperature_icon;
                break;
            default:
                res=R.drawable.intelligent_smoke_icon;
                break;
        }
        return res;
    }

    class ViewHolder{
        TextView tv_node_name,tv_code,tv_normal,tv_fault_num,tv_current_state,tv_monitor_name;
        ImageView iv_type;
    }

}
