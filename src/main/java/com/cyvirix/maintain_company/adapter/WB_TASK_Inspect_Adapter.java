package com.cyvirix.maintain_company.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirix.db.CFS_WB_Maintenance_DetailsManager;
import com.cyvirix.maintain_company.entity.CFS_WB_Maintenance_Task;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 维保检查项：每项可标记合格("1")或不合格("0")，写入本地库并记下检查人和时间，
 * 再让 handler 刷新列表。已完成的任务(Complete_State 为 "2")只能查看。
 */
public class WB_TASK_Inspect_Adapter extends BaseAdapter {
    private Context context;
    private List<CFS_WB_Maintenance_Task.CFS_WB_Maintenance_Details> mData;
    private Handler handler;
    private LinearLayout ll_bg;
    private String userAccount;
    private CFS_WB_Maintenance_Task task;
    private CFS_WB_Maintenance_DetailsManager db;

    public WB_TASK_Inspect_Adapter(Context context, List<CFS_WB_Maintenance_Task.CFS_WB_Maintenance_Details> mData,
                                   Handler handler, LinearLayout ll_bg, String userAccount, CFS_WB_Maintenance_Task task) {
        this.context = context;
        this.mData = mData;
        this.handler = handler;
        this.ll_bg = ll_bg;
        this.userAccount = userAccount;
        this.task = task;
        db = new CFS_WB_Maintenance_DetailsManager(context);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wb_inspect, parent, false);
            holder = new ViewHolder();
            holder.tv_content = convertView.findViewById(R.id.tv_content);
            holder.tv_standard = convertView.findViewById(R.id.tv_standard);
            holder.tv_state = convertView.findViewById(R.id.tv_state);
            holder.btn_ok = convertView.findViewById(R.id.btn_ok);
            holder.btn_no = convertView.findViewById(R.id.btn_no);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CFS_WB_Maintenance_Task.CFS_WB_Maintenance_Details item = mData.get(position);
        holder.tv_content.setText(item.getMaintenance_Content());
        holder.tv_standard.setText(item.getTechnical_Standard());
        if (item.getMaintenance_Date() == null || "".equals(item.getMaintenance_Date())) {
            holder.tv_state.setText("未检查");
        } else {
            holder.tv_state.setText(("1".equals(item.getQualified_state()) ? "合格" : "不合格") + "  " + item.getMaintenance_Date());
        }
        boolean editable = task == null || !"2".equals(task.getComplete_State());
        holder.btn_ok.setEnabled(editable);
        holder.btn_no.setEnabled(editable);
        holder.btn_ok.setOnClickListener(view -> check(item, "1"));
        holder.btn_no.setOnClickListener(view -> check(item, "0"));
        return convertView;
    }

    private void check(CFS_WB_Maintenance_Task.CFS_WB_Maintenance_Details item, String state) {
        item.setQualified_state(state);
        item.setMaintenance_Id(userAccount);
        item.setMaintenance_Date(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        db.update(item);
        handler.sendEmptyMessage(0);
    }

    class ViewHolder {
        TextView tv_content;
        TextView tv_standard;
        TextView tv_state;
        Button btn_ok;
        Button btn_no;
    }
}
