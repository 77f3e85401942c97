/*
 * Lists SC_Inspect_Record_Info items as one-line descriptions in a ListView and colours each row
 * by its result. Data comes in through setmData, and getView builds the text and colour for each
 * position while reusing rows through a ViewHolder tag.
 */
package com.torvato.beidaihe.SocialUnit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvato.beidaihe.SocialUnit.entity.SC_Inspect_Record_Info;
import com.quavazo.main.R;

import java.util.List;

public class SocialUnitInspectRecordInfoAdapter extends BaseAdapter {
    private List<SC_Inspect_Record_Info> mData;
    private Context context;
    public SocialUnitInspectRecordInfoAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<SC_Inspect_Record_Info> mData) {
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
        ViewHolder holder;//声明自定的ViewHolder对象
        if (convertView == null) {
            holder = new ViewHolder();
            convertView=LayoutInflater.from(context).inflate(R.layout.item_social_unit_inspect_record_info, null);
            holder.tv_desc=convertView.findViewById(R.id.tv_desc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SC_Inspect_Record_Info record = mData.get(position);
        StringBuilder strDesc=new StringBuilder();
        // The prefix is the zero-based position. Content "Exit blocked" at position 2 with remark
        // "door locked" becomes "2.Exit blocked (door locked)".
        strDesc.append( position+"."+record.getRecord_content());
        // An empty remark adds nothing, which leaves just "2.Exit blocked".
        if(!record.getRecord_remark().equals("")){
            strDesc.append(" (");
            strDesc.append(record.getRecord_remark());
            strDesc.append(")");
        }
        holder.tv_desc.setText(strDesc.toString());
        // Colour is set in both branches because a recycled row may still carry the colour of the
        // record it showed before. Only a result equal to this exact literal turns red; any other
        // value uses alarm_online.
        if(record.getRecord_result().equals("有隐患")){
            holder.tv_desc.setTextColor(context.getResources().getColor(R.color.red));
        }else{
            holder.tv_desc.setTextColor(context.getResources().getColor(R.color.alarm_online));
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_desc;

    }
}
