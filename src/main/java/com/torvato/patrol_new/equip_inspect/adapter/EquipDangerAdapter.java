/*
 * Lists CFS_F_fd records one row each, filling text views from the record's status, person,
 * creation date and deadline getters. The person and deadline fall back to a fixed placeholder
 * text when null or empty, while the status and date are set as returned.
 */
package com.torvato.patrol_new.equip_inspect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.patrol_new.entity.CFS_F_fd;
import com.quavazo.main.R;

import java.util.List;

public class EquipDangerAdapter extends BaseAdapter {
    private Context context;
    /**
     * Must be set through setmData before the list asks for a count, since getCount reads its size
     * directly.
     */
    private List<CFS_F_fd> mData;

    public EquipDangerAdapter(Context context) {
        this.context = context;
    }
    public void setmData(List<CFS_F_fd> mData){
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
        // A recycled row carries its ViewHolder as a tag, so the view lookups run only when a row
        // is first inflated.
        ViewHolder holder = null;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_equiphd,null);
            holder.tv_level = (TextView) convertView.findViewById(R.id.tv_level);
            holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            holder.tv_fxrq = (TextView) convertView.findViewById(R.id.tv_fxrq);
            holder.tv_zgrq = (TextView) convertView.findViewById(R.id.tv_zgrq);
            holder.iv_status = (ImageView) convertView.findViewById(R.id.iv_status);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        CFS_F_fd fd = mData.get(position);
        String fd_status = fd.getFd_status();
        // The level view receives the record's status value.
        holder.tv_level.setText(fd.getFd_status());
        String fd_zg_person = fd.getFd_zg_person();
        // Null and "" both count as missing; any other value, whitespace included, is shown as
        // returned.
        if (fd_zg_person==null || fd_zg_person.equals("")){
            holder.tv_status.setText("暂无");
        }else {
            holder.tv_status.setText(fd.getFd_zg_person());
        }
        holder.tv_fxrq.setText(fd.getFd_cj_date());
        String fd_zg_qx_time = fd.getFd_zg_qx_time();
        // The same missing-value rule as for the person, applied to the deadline.
        if (fd_zg_qx_time == null || "".equals(fd_zg_qx_time)){
            holder.tv_zgrq.setText("暂无");
        }else {
            holder.tv_zgrq.setText(fd.getFd_zg_qx_time());
        }
        return convertView;
    }

    class ViewHolder{
        TextView tv_level,tv_status,tv_fxrq,tv_zgrq;
        ImageView iv_status;
    }
}
