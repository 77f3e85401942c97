/*
 * Renders each Fault_Daily as a list row, reusing row views through a ViewHolder kept in the
 * view's tag. The row's fields come from the item, the check box shows its check flag, and the
 * labels, icon and color depend on the type given at construction. The list must be given through
 * setmData before the list view asks for rows.
 */
package com.torvato.faultdaily.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.faultdaily.entity.Fault_Daily;
import com.quavazo.main.R;

import java.util.List;

public class FaultDailyAdapter extends BaseAdapter {

    private Context context;
    private String type;
    private List<Fault_Daily> mData;

    public FaultDailyAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Stores the given reference, so changes the caller makes to that list appear after
     * notifyDataSetChanged.
     */
    public void setmData(List<Fault_Daily> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // Depends on setmData having been called first.
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable across reloads.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A new row inflates the layout and caches its views in a holder; a recycled row gets the
        // holder back from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fault_daliy, null);
            holder.tv_value_1 = convertView.findViewById(R.id.tv_value_1);
            holder.tv_value_2 = convertView.findViewById(R.id.tv_value_2);
            holder.tv_value_3 = convertView.findViewById(R.id.tv_value_3);
            holder.tv_value_4 = convertView.findViewById(R.id.tv_value_4);
            holder.tv_value_5 = convertView.findViewById(R.id.tv_value_5);
            holder.tv_title_2 = convertView.findViewById(R.id.tv_title_2);
            holder.tv_title_3 = convertView.findViewById(R.id.tv_title_3);
            holder.tv_title_4 = convertView.findViewById(R.id.tv_title_4);
            holder.tv_code = convertView.findViewById(R.id.tv_code);
            holder.iv_check = convertView.findViewById(R.id.iv_check);
            holder.iv_icon = convertView.findViewById(R.id.iv_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Fault_Daily fault_daily = mData.get(position);
        holder.tv_value_1.setText(fault_daily.getNodeID());
        holder.tv_value_2.setText(fault_daily.getFaultnum());
        holder.tv_value_3.setText(fault_daily.getExfaulttime());
        holder.tv_value_4.setText(fault_daily.getFaultsummary());

        // Only the exact string "true" counts as checked; null or any other value shows the empty
        // box.
        if (fault_daily.getIscheck() != null && fault_daily.getIscheck().equals("true")) {
            holder.iv_check.setImageResource(R.drawable.check_box_daily_checked);
        } else {
            holder.iv_check.setImageResource(R.drawable.check_box_daily_unchecked);
        }

        // A non-empty creation date marks the item as already in a task list, so its check box is
        // hidden and cannot be tapped.
        if (fault_daily.getFd_cj_date() != null && !"".equals(fault_daily.getFd_cj_date())) {
            holder.tv_value_5.setText("已加入任务单,任务单创建于" + fault_daily.getFd_cj_date());
            holder.iv_check.setVisibility(View.GONE);
        } else {
            holder.tv_value_5.setText("尚未加入任务单");
            holder.iv_check.setVisibility(View.VISIBLE);
        }

        // Only the type "fault" gets the fault labels, icon and red code text; any other type,
        // including a misspelled one, gets the false-alarm labels in green.
        if (type.equals("fault")) {
            holder.iv_icon.setImageResource(R.drawable.auth_fd);
            holder.tv_code.setText("故障探测器");
            holder.tv_code.setTextColor(context.getResources().getColor(R.color.red));
            holder.tv_title_2.setText("故障次数");
            holder.tv_title_3.setText("末次故障");
            holder.tv_title_4.setText("故障描述");
        } else {
            holder.iv_icon.setImageResource(R.drawable.item_wubao);
            holder.tv_code.setText("误报探测器");
            holder.tv_code.setTextColor(context.getResources().getColor(R.color.faultdaily_green));
            holder.tv_title_2.setText("误报次数");
            holder.tv_title_3.setText("末次误报");
            holder.tv_title_4.setText("误报描述");
        }

        return convertView;
    }

    class ViewHolder {
        TextView tv_value_1, tv_value_2, tv_value_3, tv_value_4, tv_value_5;
        TextView tv_title_2, tv_title_3, tv_title_4;
        TextView tv_code;
        ImageView iv_check, iv_icon;
    }
}
