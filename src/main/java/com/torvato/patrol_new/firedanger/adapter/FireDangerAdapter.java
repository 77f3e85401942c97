/*
 * Fills a list with fire hazard records, showing each CFS_F_fd's hazard content, person in charge,
 * rectification deadline and status, with an icon picked from the status text. setmData must be
 * called before the list asks for a count. getView reuses recycled rows through a ViewHolder kept
 * in the row's tag.
 */
package com.torvato.patrol_new.firedanger.adapter;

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

public class FireDangerAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference as given. getCount, getItem and getView all read it, so they throw while
     * it is still null.
     */
    private List<CFS_F_fd> mData;//用来接收传递过来的数据
    /**构造器 */
    public FireDangerAdapter(Context context) {
        this.context = context;
    }
    /** 用来接收数据 */
    public void setmData(List<CFS_F_fd> aMData) {
        mData = aMData;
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

    class ViewHolder {
        TextView tv_name;
        TextView tv_person;
        TextView tv_date;
        TextView tv_status;
        ImageView iv_status;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FireDangerAdapter.ViewHolder holder;
        // A null convertView means there is no row to recycle, so one is inflated and its views
        // are looked up once. They are stored in the tag so that later reuse skips findViewById.
        if (convertView == null) {
            holder = new FireDangerAdapter.ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_patrol_danger, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_person = (TextView) convertView.findViewById(R.id.tv_person);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            holder.iv_status = (ImageView) convertView.findViewById(R.id.iv_status);
            convertView.setTag(holder);
        } else {
            holder = (FireDangerAdapter.ViewHolder) convertView.getTag();
        }
        CFS_F_fd item = mData.get(position);
        //隐患内容
        holder.tv_name.setText(item.getFd_content());
        //负责人
        String fd_zg_person = item.getFd_zg_person();
        // Null and empty both show the placeholder 暂无. The null check comes first, so equals is
        // never called on null.
        if (fd_zg_person==null||fd_zg_person.equals("")){
            holder.tv_person.setText("暂无");
        }else {
            holder.tv_person.setText(fd_zg_person);
        }
        //整改时间
        String fd_zg_qx_time = item.getFd_zg_qx_time();
        // Written as "".equals(...), so a null value is safe whichever check comes first, and
        // either case shows 未指定.
        if ("".equals(fd_zg_qx_time)||fd_zg_qx_time==null){
            holder.tv_date.setText("未指定");
        }else {
            holder.tv_date.setText(fd_zg_qx_time);
        }
        //隐患整改状态
        String fd_status = item.getFd_status();
        holder.tv_status.setText(item.getFd_status());
        holder.iv_status.setImageResource(getDrawable(fd_status));
        return convertView;
    }
    /**
     * 整改中 and 待派发 each get their own drawable, and any other status, unknown ones included, gets
     * qualifiedicon. fd_status must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    private int getDrawable(String fd_status){
        int id;
        switch (fd_status){
            case "整改中":
                id = R.drawable.graveicon;
                break;
            case "待派发":
                id = R.drawable.kindicon;
                break;
            default:
                id = R.drawable.qualifiedicon;
                break;
        }
        return id;
    }
}
