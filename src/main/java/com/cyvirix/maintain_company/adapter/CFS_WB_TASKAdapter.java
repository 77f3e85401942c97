package com.cyvirix.maintain_company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvirix.maintain_company.entity.CFS_WB_TASK;
import com.quavazo.main.R;

import java.util.List;

/**
 * 维修任务列表：单位、任务编号、派单时间
 */
public class CFS_WB_TASKAdapter extends BaseAdapter {
    private Context context;
    private List<CFS_WB_TASK> mData;

    public CFS_WB_TASKAdapter(Context context, List<CFS_WB_TASK> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setmData(List<CFS_WB_TASK> mData) {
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
        CFS_WB_TASK item = mData.get(position);
        holder.tv_title.setText(item.getShortname());
        holder.tv_content.setText(item.getTask_no());
        holder.tv_time.setText(item.getEstablish_date());
        return convertView;
    }

    class ViewHolder {
        TextView tv_title;
        TextView tv_content;
        TextView tv_time;
    }
}
