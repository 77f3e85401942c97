/*
 * Binds a list of alarm records to rows of a list view, inflating one row layout per record and
 * reusing recycled rows through a holder kept in the row's tag. Each row shows a fixed icon, four
 * fixed labels, and the record's name, alarm description, alarm time and receive time. The
 * description comes from mapping the record's numeric type onto a string-array resource. setmData
 * must be called before the list view asks for rows.
 */
package com.torvato.jiance.fas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.jiance.fas.entity.CFS_Fas_AlarmInfo;
import com.quavazo.main.R;

import java.util.List;

public class FasAlarmAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference and read on every getCount and getView call; it stays null until setmData
     * runs, so getCount would throw before then.
     */
    private List<CFS_Fas_AlarmInfo> mData;
    public FasAlarmAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not call notifyDataSetChanged, so a caller that replaces the list must call it for the
     * view to redraw.
     */
    public void setmData(List<CFS_Fas_AlarmInfo> mData) {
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
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FasAlarmAdapter.ViewHolder viewHolder = null;
        // Only a fresh row is inflated and has its nine child views looked up; a recycled row
        // hands back its holder from the tag, which is why setTag follows the lookups.
        if(convertView==null){
            viewHolder = new FasAlarmAdapter.ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.cfsadapter_oa_home_list,null);
            viewHolder.iv_icon = (ImageView) convertView.findViewById(R.id.ll_oa_home_list_daiban_type);
            viewHolder.tv_title_name = convertView.findViewById(R.id.tv_oa_home_list_jqbh);
            viewHolder.tv_name= convertView.findViewById(R.id.tv_oa_home_list_title_jqbh);
            viewHolder.tv_title_alarm = convertView.findViewById(R.id.tv_oa_home_list_jqgs);
            viewHolder.tv_alarm = convertView.findViewById(R.id.tv_oa_home_list_title_jqgs);
            viewHolder.tv_title_time = convertView.findViewById(R.id.tv_oa_home_list_jjsj);
            viewHolder.tv_time = convertView.findViewById(R.id.tv_oa_home_list_title_jjsj);
            viewHolder.tv_title_time1 = convertView.findViewById(R.id.tv_oa_home_list_bjsj);
            viewHolder.tv_time1 = convertView.findViewById(R.id.tv_oa_home_list_title_bjsj);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (FasAlarmAdapter.ViewHolder) convertView.getTag();
        }
        CFS_Fas_AlarmInfo cs = mData.get(position);
        viewHolder.iv_icon.setImageResource(R.drawable.auth_xiaowei);
        viewHolder.tv_title_name.setText("设备名称:");
        viewHolder.tv_name.setText(cs.getName());
        viewHolder.tv_title_alarm.setText("警情描述:");
        viewHolder.tv_alarm.setText(getInfoType(cs.getInfotype())+" 防区:"+cs.getDefence_no());
        viewHolder.tv_title_time.setText("报警时间:");
        viewHolder.tv_time.setText(cs.getAlarmtime());
        viewHolder.tv_title_time1.setText("接警时间:");
        viewHolder.tv_time1.setText(cs.getRecieve_time());
        return convertView;
    }

    /**
     * Maps a one-based type code onto the zero-based cfsnet_fas array, so type "3" returns element
     * 2. A non-numeric code throws NumberFormatException, and a code outside 1 to the array length
     * throws ArrayIndexOutOfBoundsException. The array is read from resources again on each call.
     */
    private String getInfoType(String type){
        String[] state=context.getResources().getStringArray(R.array.cfsnet_fas);
        return state[Integer.parseInt(type)-1];
    }

    /**
     * Caches a row's views so getView skips findViewById on recycled rows.
     */
    class ViewHolder{
        ImageView iv_icon;
        TextView tv_title_name,tv_name;
        TextView tv_title_alarm,tv_alarm;
        TextView tv_title_time,tv_time;
        TextView tv_title_time1,tv_time1;
    }
}
