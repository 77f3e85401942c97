package com.torvato.form_1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.jiance.entity.CFS_FAtDailyNew30ByZnjj_ssxxClass;
import com.quavazo.main.R;

import java.util.List;

/**
 * Alarm items are shown with an icon per alarm code and four text fields. setmData must be called
 * before the adapter is queried, because mData starts out null.
 */
public class StatustucsDetailsAdapter extends BaseAdapter {
    private Context context;
    private List<CFS_FAtDailyNew30ByZnjj_ssxxClass> mData;

    public void setmData(List<CFS_FAtDailyNew30ByZnjj_ssxxClass> mData) {
        this.mData = mData;
    }

    public StatustucsDetailsAdapter(Context context) {
        this.context=context;
    }

    @Override
    public int getCount() {
        if(mData.size()>0){
            return mData.size();
        }else{
            return  0;
        }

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
        if (null == convertView){
            holder= new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.cfsadapter_oa_home_list,null);
            holder.image=convertView.findViewById(R.id.ll_oa_home_list_daiban_type);
            holder.tv1=convertView.findViewById(R.id.tv_oa_home_list_title_jqbh);
            holder.tv2=convertView.findViewById(R.id.tv_oa_home_list_title_jqgs);
            holder.tv3=convertView.findViewById(R.id.tv_oa_home_list_title_jjsj);
            holder.tv4=convertView.findViewById(R.id.tv_oa_home_list_title_bjsj);

            convertView.setTag(holder);

        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        CFS_FAtDailyNew30ByZnjj_ssxxClass item=mData.get(position);
        // Alarm_Code must parse as an int, or NumberFormatException escapes getView. Codes 1 to 4
        // pick an icon; any other code leaves a recycled view's previous background in place.
        switch (Integer.parseInt(item.getAlarm_Code())) {
            case 1:
                holder.image.setBackgroundResource(R.drawable.baobiao_huojing);
                break;
            case 2:
                holder.image.setBackgroundResource(R.drawable.baobiao_wubao);
                break;
            case 3:
                holder.image.setBackgroundResource(R.drawable.baobiao_guzhang);
                break;
            case 4:
                holder.image.setBackgroundResource(R.drawable.baobiao_kaiguanji);
                break;
        }
        holder.tv1.setText(item.getShortName());
        holder.tv2.setText(item.getAlarm_Summary());
        holder.tv3.setText(item.getHappen_time());
        holder.tv4.setText(item.getReceive_time());
        return convertView;
    }
    class ViewHolder {
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
        ImageView image;
    }
}
