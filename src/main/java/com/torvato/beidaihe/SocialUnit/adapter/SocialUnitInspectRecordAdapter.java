/*
 * Shows a list of SC_Inspect_Record items in a ListView, one row per record, with the inspector
 * name, date and result in three text views. The caller passes the list in through setmData, and
 * every count, item and row lookup reads that same list.
 */
package com.torvato.beidaihe.SocialUnit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvato.beidaihe.SocialUnit.entity.SC_Inspect_Record;
import com.quavazo.main.R;

import java.util.List;

public class SocialUnitInspectRecordAdapter extends BaseAdapter {
    private List<SC_Inspect_Record> mData;
    private Context context;
    public SocialUnitInspectRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Must be called before the adapter is attached, since getCount and getView read mData
     * directly. The list is kept by reference, so later changes to it show up on the next redraw.
     */
    public void setmData(List<SC_Inspect_Record> mData) {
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
        // The row id is simply the position, so ids follow list order and not record identity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;//声明自定的ViewHolder对象
        // A fresh row is inflated only when no recycled view is offered. The ViewHolder stored as
        // its tag lets later reuse skip the findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView=LayoutInflater.from(context).inflate(R.layout.item_social_unit_inspect_record, null);
            holder.tv_value1=convertView.findViewById(R.id.tv_value1);
            holder.tv_value2=convertView.findViewById(R.id.tv_value2);
            holder.tv_value3=convertView.findViewById(R.id.tv_value3);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SC_Inspect_Record record = mData.get(position);
        holder.tv_value1.setText(record.getInspect_username());
        holder.tv_value2.setText(record.getInspect_date());
        holder.tv_value3.setText(record.getInspect_result());
        return convertView;
    }

    class ViewHolder {
        TextView tv_value1;
        TextView tv_value2;
        TextView tv_value3;

    }
}
