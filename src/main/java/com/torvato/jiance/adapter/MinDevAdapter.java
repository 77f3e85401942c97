/*
 * Binds a list of MinDev records to list-view rows, one row per record, each showing a fixed icon
 * and four label/value pairs. The list is set through setmData, and must be set before the view
 * asks for the count or rows. The adapter keeps a reference to that list and does not copy it.
 * getView reuses recycled rows where it can, caching the nine child views of each row in a
 * ViewHolder stored as the row's tag.
 */
package com.torvato.jiance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.jiance.entity.MinDev;
import com.quavazo.main.R;

import java.util.List;

public class MinDevAdapter extends BaseAdapter {
    private Context context;
    public MinDevAdapter(Context context) {
        this.context=context;
    }
    private  List<MinDev> mData;
    public void setmData(List<MinDev> mData) {
        this.mData = mData;
    }
    @Override
    public int getCount() {
        // For any non-null list the conditional gives the same value as size(), so an empty list
        // yields zero rows.
        return mData.size()>0?mData.size():0;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids shift whenever entries are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // A null convertView means no recycled row is available, so the layout is inflated once
        // and its child views are looked up and kept in the holder. Later rebinds of this view
        // then skip findViewById.
        if(convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.cfsadapter_oa_home_list,null);
            holder.iv_icon=(ImageView)convertView.findViewById(R.id.ll_oa_home_list_daiban_type);
            holder.tv_title_name=(TextView)convertView.findViewById(R.id.tv_oa_home_list_jqbh);
            holder.tv_name=(TextView)convertView.findViewById(R.id.tv_oa_home_list_title_jqbh);
            holder.tv_title_alarm=(TextView)convertView.findViewById(R.id.tv_oa_home_list_jqgs);
            holder.tv_alarm=(TextView)convertView.findViewById(R.id.tv_oa_home_list_title_jqgs);
            holder.tv_title_time=(TextView)convertView.findViewById(R.id.tv_oa_home_list_jjsj);
            holder.tv_time=(TextView)convertView.findViewById(R.id.tv_oa_home_list_title_jjsj);
            holder.tv_title_time1=(TextView)convertView.findViewById(R.id.tv_oa_home_list_bjsj);
            holder.tv_time1=(TextView)convertView.findViewById(R.id.tv_oa_home_list_title_bjsj);
            convertView.setTag(holder);
        }else{
            // The holder was attached as the tag when this view was first inflated, so the cast
            // matches for views this adapter created.
            holder=(ViewHolder)convertView.getTag();
        }
        MinDev minDev=mData.get(position);
        // The icon and the label texts are rewritten on every bind along with the values, so a
        // recycled row shows only the current record.
        holder.iv_icon.setImageResource(R.drawable.auth_xiaowei);
        holder.tv_title_name.setText("设备名称:");
        holder.tv_name.setText(minDev.getDevName());
        holder.tv_title_alarm.setText("警情描述:");
        holder.tv_alarm.setText(minDev.getAlarmInfo());
        holder.tv_title_time.setText("接警时间:");
        holder.tv_time.setText(minDev.getAlarmTime());
        holder.tv_title_time1.setText("处理时间:");
        holder.tv_time1.setText(minDev.getTelSendTime());
        return convertView;
    }

    /**
     * Caches the child views of one inflated row; each label TextView is paired with the value
     * TextView bound right after it.
     */
    class ViewHolder{
        ImageView iv_icon;
        TextView tv_title_name;
        TextView tv_name;
        TextView tv_title_alarm;
        TextView tv_alarm;
        TextView tv_title_time;
        TextView tv_time;
        TextView tv_title_time1;
        TextView tv_time1;
    }
}
