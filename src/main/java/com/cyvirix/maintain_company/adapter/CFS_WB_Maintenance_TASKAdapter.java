package com.cyvirix.maintain_company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvirix.maintain_company.entity.CFS_WB_Maintenance_Task;
import com.quavazo.main.R;

import java.util.List;

/**
 * 维保任务列表：任务名、单位、起止日期与完成状态
 */
public class CFS_WB_Maintenance_TASKAdapter extends BaseAdapter {
    private Context context;
    private List<CFS_WB_Maintenance_Task> mData;

    public CFS_WB_Maintenance_TASKAdapter(Context context, List<CFS_WB_Maintenance_Task> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setmData(List<CFS_WB_Maintenance_Task> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wb_info, parent, false);
            holder = new ViewHolder();
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.tv_content = convertView.findViewById(R.id.tv_content);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CFS_WB_Maintenance_Task item = mData.get(position);
        holder.tv_title.setText(item.getTask_Name() + "  " + (item.getComplete_State() == null ? "" : item.getComplete_State()));
        holder.tv_content.setText(item.getShortname());
        holder.tv_time.setText(item.getStart_Date() + " - " + item.getEnd_Date());
        return convertView;
    }

    class ViewHolder {
        TextView tv_title;
        TextView tv_content;
        TextView tv_time;
    }
}
