package com.cyvirix.maintain_company.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavazo.main.R;

import java.util.List;
import java.util.Map;

/**
 * 维保任务进度：每个系统一行(content、progress、result)，其下列出各设备类型的进度(list)
 */
public class MaintenanceTaskResultAdapter extends BaseAdapter {
    private Context context;
    private List<Map<String, Object>> mData;

    public MaintenanceTaskResultAdapter(Context context, List<Map<String, Object>> mData) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wb_info, parent, false);
        }
        TextView tv_title = convertView.findViewById(R.id.tv_title);
        TextView tv_content = convertView.findViewById(R.id.tv_content);
        TextView tv_time = convertView.findViewById(R.id.tv_time);
        Map<String, Object> system = mData.get(position);
        tv_title.setText(String.valueOf(system.get("content")));
        StringBuilder types = new StringBuilder();
        List<Map<String, Object>> list = (List<Map<String, Object>>) system.get("list");
        if (list != null) {
            for (Map<String, Object> type : list) {
                if (types.length() > 0) {
                    types.append("\n");
                }
                types.append(type.get("content")).append("  ").append(type.get("progress"))
                        .append("true".equals(type.get("result")) ? "  已完成" : "  未完成");
            }
        }
        tv_content.setText(types.toString());
        boolean done = "true".equals(system.get("result"));
        tv_time.setText(system.get("progress") + (done ? " 已完成" : " 未完成"));
        tv_time.setTextColor(done ? Color.parseColor("#2E7D32") : Color.parseColor("#C62828"));
        return convertView;
    }
}
