/*
 * Shows task rows for a nested list, holding a maintenance task list and a repair task list that
 * the caller swaps in. The row count comes from the maintenance list when it is set, otherwise
 * from the repair list. Each row is bound from whichever lists are non-empty at its position. Row
 * taps go to one listener with the row position.
 */
package com.cyvirix.maintenance.record.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvirix.maintenance.home.entity.MaintenanceTask;
import com.cyvirix.maintenance.home.entity.RepairTask;
import com.quavazo.main.R;

import java.util.List;

public class MaintenanceTaskRecordAdapter extends RecyclerView.Adapter<MaintenanceTaskRecordAdapter.MaintenanceTaskRecordViewHolder> {
    private Context context;
    private List<MaintenanceTask> mData;
    private List<RepairTask> mData_repair;
    private OnItemClickListener onItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MaintenanceTaskRecordAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<MaintenanceTask> mData) {
        this.mData = mData;
    }

    public void setmData_repair(List<RepairTask> mData_repair) {
        this.mData_repair = mData_repair;
    }

    @NonNull
    @Override
    public MaintenanceTaskRecordViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MaintenanceTaskRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_maintenance_task_record, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MaintenanceTaskRecordViewHolder holder, int position) {
        // The listener must be set before a row is tapped; MaintenanceStatisticsAdapter sets it on
        // every bind.
        holder.cl.setOnClickListener(v -> onItemClickListener.onItemClick(position));
        // With both lists set, a row is bound from the maintenance list and then from the repair
        // list at the same index, so the repair texts, icon and hidden progress replace the
        // maintenance ones.
        if (mData != null && mData.size() > 0) {
            holder.bindMaintenanceTaskData(mData.get(position));
        }
        if (mData_repair != null && mData_repair.size() > 0) {
            holder.bindRepairTaskData(mData_repair.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A non-null maintenance list decides the count even when repair tasks are also set; zero
        // is returned only when both lists are null.
        if (mData != null) {
            return mData.size();
        } else if (mData_repair != null) {
            return mData_repair.size();
        }
        return 0;
    }

    class MaintenanceTaskRecordViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_state;
        TextView tv_date;
        TextView tv_progress;
        ImageView iv_type;
        ConstraintLayout cl;

        public MaintenanceTaskRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_progress = itemView.findViewById(R.id.tv_progress);
            iv_type = itemView.findViewById(R.id.iv_type);
            cl = itemView.findViewById(R.id.cl_repair);
        }

        void bindMaintenanceTaskData(MaintenanceTask data) {
            tv_name.setText(data.getShortname());
            tv_date.setText(data.getDate());
            // Progress visibility is set explicitly in both bind methods, since a recycled holder
            // may come from the other task type.
            tv_progress.setVisibility(View.VISIBLE);
            tv_progress.setText(data.getProgress());
            tv_state.setText(data.getState());
            iv_type.setImageResource(R.drawable.icon_maintenance_task);
        }

        void bindRepairTaskData(RepairTask data) {
            tv_name.setText(data.getShortname());
            tv_state.setText(data.getState());
            // Repair rows show the receive time in the date view and have no progress text.
            tv_date.setText(data.getReceive_time());
            tv_progress.setVisibility(View.GONE);
            iv_type.setImageResource(R.drawable.icon_repair_task);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
