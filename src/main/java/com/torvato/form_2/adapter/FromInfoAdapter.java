/*
 * Binds a list of daily statistic records to ListView rows, one record per row, and keeps each
 * row's ViewHolder in its tag so recycled rows skip the view lookups. The caller sets the list
 * through setmData before the ListView asks for rows. The constructor's type decides how much of
 * each record's start time is shown: the day, the month or the year.
 */
package com.torvato.form_2.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvato.form_1.entity.CFSTMPTJDailyClass;
import com.quavazo.main.R;

import java.util.List;

public class FromInfoAdapter extends BaseAdapter {
    private List<CFSTMPTJDailyClass> mData;
    private Context context;
    /**
     * Values 1, 3 and 4 select the day, month and year formats in getView; any other value leaves
     * the date column empty.
     */
    private int type;
    public FromInfoAdapter(Context context,int type){
        this.context=context;
        this.type = type;
    }
    /**
     * Only the reference is stored and no refresh is triggered, so a list already on screen needs
     * notifyDataSetChanged after this call.
     */
    public void setmData(List<CFSTMPTJDailyClass> mData) {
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
    public View getView(int i, View itemView, ViewGroup viewGroup) {
        Log.i("适配器","执行getview");
        ViewHolder holder=null;
        // A new row looks up its six TextViews once; a recycled row gets them back from its tag.
        if (itemView==null){
            holder = new ViewHolder();
            itemView= LayoutInflater.from(context).inflate(
                    R.layout.cfsadapter_oa_cxtj_list, null);
            holder.tv_cxtj_dwmc=(TextView)itemView.findViewById(R.id.tv_cxtj_dwmc);
            holder.tv_cxtj_zshj=(TextView)itemView.findViewById(R.id.tv_cxtj_zshj);
            holder.tv_cxtj_wbhj=(TextView)itemView.findViewById(R.id.tv_cxtj_wbhj);
            holder.tv_cxtj_gzxx=(TextView)itemView.findViewById(R.id.tv_cxtj_gzxx);
            holder.tv_cxtj_kgj=(TextView)itemView.findViewById(R.id.tv_cxtj_kgj);
            holder.tv_cxtj_rq=(TextView)itemView.findViewById(R.id.tv_cxtj_rq);
            itemView.setTag(holder);
        } else {
            holder= (ViewHolder) itemView.getTag();
        }
        CFSTMPTJDailyClass cfstmptjdc = mData.get(i);
        holder.tv_cxtj_dwmc.setText(cfstmptjdc.getShortName());
        holder.tv_cxtj_dwmc.setTextColor(context.getResources().getColor(R.color.black));
        holder.tv_cxtj_zshj.setTextColor(context.getResources().getColor(R.color.black));
        holder.tv_cxtj_wbhj.setTextColor(context.getResources().getColor(R.color.black));
        holder.tv_cxtj_gzxx.setTextColor(context.getResources().getColor(R.color.black));
        holder.tv_cxtj_kgj.setTextColor(context.getResources().getColor(R.color.black));
        // Appending "" turns each count into a String; an int passed to setText would be read as a
        // string resource id.
        holder.tv_cxtj_zshj.setText(cfstmptjdc.getFire()+"");
        holder.tv_cxtj_wbhj.setText(cfstmptjdc.getvFalse()+"");
        holder.tv_cxtj_gzxx.setText(cfstmptjdc.getFault_tmp()+"");
        holder.tv_cxtj_kgj.setText(cfstmptjdc.getOorc_tmp()+"");
        String string = cfstmptjdc.getBeginDatetime();
        String s_content="";
        switch (type) {
            case 1://一天内
                // The start time must look like yyyy-MM-dd at the front: characters 0–3 are the
                // year, 5–6 the month and 8–9 the day, so that prefix becomes yyyy年MM月dd日. A
                // string shorter than the cut needs throws StringIndexOutOfBoundsException, and a
                // null start time throws NullPointerException.
                s_content=string.substring(0,4)+"年"+string.substring(5,7)+"月"+string.substring(8,10)+"日";
                break;
            case 3://一月内
                s_content=string.substring(0,4)+"年"+string.substring(5,7)+"月";
                break;
            case 4://一年内
                s_content=string.substring(0,4)+"年";
                break;
        }
        holder.tv_cxtj_rq.setText(s_content);
        return itemView;
    }

    class ViewHolder{
        TextView tv_cxtj_dwmc,tv_cxtj_zshj,tv_cxtj_wbhj,tv_cxtj_gzxx,tv_cxtj_kgj,tv_cxtj_rq;
    }
}
