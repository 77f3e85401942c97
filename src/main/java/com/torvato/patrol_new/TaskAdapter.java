/*
 * Adapts a list of CFS_F_task items to rows of an Android list, inflating item_task once per
 * recycled view and caching its child views in a ViewHolder. Each row picks one of two icons from
 * the task's p_uid. It shows the name and a check-time range, and reveals a status marker only for
 * tasks whose result is the in-progress text.
 */
package com.torvato.patrol_new;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.patrol_new.entity.CFS_F_task;
import com.quavazo.main.R;

import java.util.List;

/**
 * 巡检任务列表适配器
 */
public class TaskAdapter extends BaseAdapter {
    /**
     * Backing list, supplied through setmData. It must be set before the adapter is asked for its
     * count, since getCount reads its size directly.
     */
    private List<CFS_F_task> mData;

    private Context context;

    public TaskAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<CFS_F_task> mData) {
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
        // Row ids are just positions, so they change whenever the list is replaced or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no row is available to recycle, so a new row is inflated and
        // its children are looked up once and stored in the tag. Recycled rows reuse that holder.
        if (null == convertView) {
            holder = new ViewHolder();
            // Inflating with a null parent skips the parent's layout params, so the root
            // attributes of item_task take no effect here.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_task, null);
            holder.iv_icon = convertView.findViewById(R.id.iv_icon);
            holder.iv_status = convertView.findViewById(R.id.iv_status);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CFS_F_task f_task = (CFS_F_task) mData.get(position);
        // Only an exact match of the fixed text 巡检 picks the device-task icon; any other value
        // shows the spot-task icon. A null p_uid throws here.
        if (f_task.getP_uid().equals("巡检")) {
            holder.iv_icon.setImageResource(R.drawable.firedevice_task);
        } else {
            holder.iv_icon.setImageResource(R.drawable.firespot_task);
        }
        holder.tv_name.setText(f_task.getP_name());
        // The begin and end times are joined into one label, e.g. times A and B give "检查时间:A至B". A
        // null time shows up as the text "null".
        String date = "检查时间:" + f_task.getT_ck_dtime() + "至" + f_task.getT_ck_enddtime();
        holder.tv_date.setText(date);
        // Visibility is set in both branches so a recycled row never keeps a marker left by an
        // earlier task.
        if (f_task.getT_result() != null && "进行中".equals(f_task.getT_result())) {
            holder.iv_status.setVisibility(View.VISIBLE);
        } else {
            holder.iv_status.setVisibility(View.GONE);
        }

        return convertView;
    }


    class ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_date;
        ImageView iv_status;
    }
}
