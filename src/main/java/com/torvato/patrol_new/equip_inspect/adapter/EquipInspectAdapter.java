/*
 * Renders task rows from maps that hold a task info under "info" and optionally a CFS_RFID_SB
 * under "rfid" or a CFS_F_checkpoint under "cp". The status icon and text come from the info's
 * result. The name and address come from the "rfid" object when present, else from the "cp"
 * object. A row with neither usable object shows a fixed placeholder name and hides the address.
 */
package com.torvato.patrol_new.equip_inspect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.patrol_new.entity.CFS_F_checkpoint;
import com.torvato.patrol_new.entity.CFS_F_task;
import com.torvato.patrol_new.entity.CFS_RFID_SB;
import com.quavazo.main.R;

import java.util.List;
import java.util.Map;

public class EquipInspectAdapter extends BaseAdapter {
    private Context context;
    /**
     * Must be set through setmData before the list asks for a count, since getCount reads its size
     * directly.
     */
    private List<Map<String, Object>> mData;
    /**
     * These are fields, not locals. Both are cleared at the start of every getView call, so a map
     * without "rfid" or "cp" leaves the matching field null.
     */
    private CFS_RFID_SB sb;
    private CFS_F_checkpoint cp;


    public EquipInspectAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<Map<String, Object>> mData) {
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
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_equipinspect, null);
            holder.iv_status = (ImageView) convertView.findViewById(R.id.iv_status);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_addr = (TextView) convertView.findViewById(R.id.tv_addr);
            holder.tv_status = convertView.findViewById(R.id.tv_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Map<String, Object> map = mData.get(position);
        sb = null;
        cp = null;
        if (map.containsKey("rfid")) {
            sb = (CFS_RFID_SB) map.get("rfid");
        }
        if (map.containsKey("cp")) {
            cp = (CFS_F_checkpoint) map.get("cp");
        }
        // Every map needs "info"; without it the result check below fails on a null.
        CFS_F_task.CFS_F_taskinfo taskinfo = (CFS_F_task.CFS_F_taskinfo) map.get("info");
        // Reset to VISIBLE first because a recycled row may have hidden it in the fallback branch
        // further down.
        holder.tv_addr.setVisibility(View.VISIBLE);

        // When a map has both keys, the "rfid" object wins and "cp" is not used for the name or
        // address.
        if (sb != null) {
            // A null or empty result shows high_icon with placeholder text; any other result shows
            // qualifiedicon and the result text itself.
            if (taskinfo.getTf_result() == null || taskinfo.getTf_result().equals("")) {
                holder.iv_status.setImageResource(R.drawable.high_icon);
                holder.tv_status.setText("未检查");
            } else {
                holder.iv_status.setImageResource(R.drawable.qualifiedicon);
                holder.tv_status.setText(taskinfo.getTf_result());
            }
            holder.tv_name.setText(sb.getSbname());
            // The address is the two strings joined with no separator.
            holder.tv_addr.setText(sb.getSbunitname() + sb.getSblc());
        } else {
            if (taskinfo.getTf_result() == null || taskinfo.getTf_result().equals("")) {
                holder.iv_status.setImageResource(R.drawable.high_icon);
                holder.tv_status.setText("未检查");
            } else {
                holder.iv_status.setImageResource(R.drawable.qualifiedicon);
                holder.tv_status.setText(taskinfo.getTf_result());
            }
            // A checkpoint whose type name is null is treated the same as a map with no "cp"
            // entry.
            if (cp != null && cp.getCk_type_name() != null) {
                holder.tv_name.setText(cp.getCk_type_name());
                holder.tv_addr.setText(cp.getCk_floor() + cp.getCk_seat());
            } else {
                holder.tv_name.setText("该巡查点不存在");
                holder.tv_addr.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    class ViewHolder {
        ImageView iv_status;
        TextView tv_name, tv_addr, tv_status;
    }
}
