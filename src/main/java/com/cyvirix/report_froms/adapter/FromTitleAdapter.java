package com.cyvirix.report_froms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavazo.main.R;

import java.util.List;

/**
 * Fixed left column of the report table: row number and name.
 */
public class FromTitleAdapter extends BaseAdapter {
    private Context context;
    private List<String> mData;

    public FromTitleAdapter(Context context, List<String> mData) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_report_from_title, null);
            holder = new ViewHolder();
            holder.tv_xh = convertView.findViewById(R.id.tv_xh);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_xh.setText(String.valueOf(position + 1));
        holder.tv_name.setText(mData.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView tv_xh;
        TextView tv_name;
    }
}
