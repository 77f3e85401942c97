/*
 * Shows CFS_JX_fd records with their level, status, two dates and a status icon. The icon is
 * chosen first by status, then by level. Tapping a row's tv_sms view sends the host Handler a
 * message with what 0 and that row's record as obj. setmData must run before the adapter is
 * attached.
 */
package com.torvato.beidaihe.FireInspection.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.beidaihe.entity.CFS_JX_fd;
import com.quavazo.main.R;

import java.util.List;

public class ItemHDAdapter extends BaseAdapter {
    private Context context;
    private Handler handler;
    private List<CFS_JX_fd> mData;

    public ItemHDAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * Keeps the caller's list itself and does not copy it.
     */
    public void setmData(List<CFS_JX_fd> mData) {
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
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hdfragment, null);
            holder.tv_level = (TextView) convertView.findViewById(R.id.tv_level);
            holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            holder.tv_fxrq = (TextView) convertView.findViewById(R.id.tv_fxrq);
            holder.tv_zgrq = (TextView) convertView.findViewById(R.id.tv_zgrq);
            holder.tv_sms = (TextView) convertView.findViewById(R.id.tv_sms);
            holder.iv_status = (ImageView) convertView.findViewById(R.id.iv_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CFS_JX_fd map = mData.get(i);
        holder.tv_level.setText(map.getFd_level());
        holder.tv_status.setText(map.getFd_status());
        // tv_fxrq shows the fd_cj_date value and tv_zgrq the fd_zg_qx_time value.
        holder.tv_fxrq.setText(map.getFd_cj_date());
        holder.tv_zgrq.setText(map.getFd_zg_qx_time());
        String level = map.getFd_level();
        // A status equal to the literal 已通过 always gets stand_state, whatever the level; status
        // must be non-null for this test.
        if(map.getFd_status().equals("已通过")){
            holder.iv_status.setImageResource(R.drawable.stand_state);
        }else {
            // Switching on a String needs a non-null level; each of the four literals picks its
            // own drawable.
            switch (level) {
                case "无隐患":
                    holder.iv_status.setImageResource(R.drawable.stand_state);
                    break;
                case "一般隐患":
                    holder.iv_status.setImageResource(R.drawable.ybyh_icon);
                    break;
                case "较大隐患":
                    holder.iv_status.setImageResource(R.drawable.reform_state);
                    break;
                case "严重隐患":
                    holder.iv_status.setImageResource(R.drawable.grade_state);
                    break;
            }
        }
        // Set on each bind, so a recycled view's listener always sends the record now bound to it.
        holder.tv_sms.setOnClickListener(v -> {
            Message message = new Message();
            message.obj = map;
            message.what=0;
            handler.sendMessage(message);
        });
        return convertView;
    }

    class ViewHolder {
        TextView tv_level;
        TextView tv_status;
        TextView tv_fxrq;
        TextView tv_zgrq;
        ImageView iv_status;
        TextView tv_sms;
    }
}
