/*
 * Shows a list of CFS_JXcheck_List records in item_checklist rows, each with the record's name,
 * user and datetime. setmData must be called before the adapter is attached, since getCount reads
 * the list's size.
 */
package com.torvato.beidaihe.FireInspection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvato.beidaihe.entity.CFS_JXcheck_List;
import com.quavazo.main.R;

import java.util.List;

public class CheckRecordAdapter extends BaseAdapter {
    private Context context;
    private List<CFS_JXcheck_List> mData;

    public CheckRecordAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<CFS_JXcheck_List> mData) {
        // Keeps the caller's list itself; the caller's later changes show after the list is
        // refreshed.
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Views are inflated once per recycled row and found again through the holder in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_checklist, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_unit = (TextView) convertView.findViewById(R.id.tv_unit);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CFS_JXcheck_List item = mData.get(i);
        // The field named tv_unit shows the record's user value.
        holder.tv_unit.setText(item.getCcl_user());
        holder.tv_name.setText(item.getCcl_name());
        holder.tv_date.setText(item.getCcl_datetime());
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_unit;
        TextView tv_date;
    }
}
