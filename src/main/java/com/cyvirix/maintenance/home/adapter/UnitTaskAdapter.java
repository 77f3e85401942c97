/*
 * Feeds a RecyclerView with maintenance tasks, showing name, type, date and progress, or a single
 * empty placeholder row when the list is empty. getItemCount and getItemViewType branch on
 * mData.size() as RepairTaskAdapter does, but onCreateViewHolder picks its layout from the list
 * size directly rather than from viewType. setmData must run before the view asks for items, and
 * row taps are forwarded by position to the listener given to setOnItemClickListener.
 */
package com.cyvirix.maintenance.home.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvirix.maintenance.home.entity.MaintenanceTask;
import com.quavazo.main.R;

import java.util.List;

public class UnitTaskAdapter extends RecyclerView.Adapter<UnitTaskAdapter.MaintenanceTaskItemViewHolder> {
    private List<MaintenanceTask> mData;
    private Context context;

    public UnitTaskAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<MaintenanceTask> mData) {
        this.mData = mData;
    }

    @Override
    public MaintenanceTaskItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored; testing the same list gives the same choice as
        // getItemViewType, as long as mData is not replaced between the two calls.
        if (mData.size() > 0) {
            return new MaintenanceTaskItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_maintenance_task_item, parent, false));
        } else {
            return new MaintenanceTaskItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_maintenance_empty, parent, false));

        }
    }

    @Override
    public void onBindViewHolder(MaintenanceTaskItemViewHolder holder, int position) {
        // The placeholder row has no task behind it, so it is not bound and gets no click handler.
        if (mData.size() > 0) {
            holder.bindData(mData.get(position));
            holder.cl.setOnClickListener(view -> {
                onItemClickListener.onItemClick(position);
            });
        }
    }

    @Override
    public int getItemCount() {
        // For example, 0 tasks gives 1 placeholder row, and 4 tasks give 4 rows.
        if (mData.size() > 0) {
            return mData.size();
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mData.size() > 0) {
            return 1;
        } else {
            return 2;
        }
    }

    class MaintenanceTaskItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_type;
        TextView tv_date;
        TextView tv_progress;

        ConstraintLayout cl;

        public MaintenanceTaskItemViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_unit);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_progress = itemView.findViewById(R.id.tv_progress);
            cl = itemView.findViewById(R.id.cl_repair);
        }

        /**
         * Values are shown exactly as received, with no date parsing; the unit name goes into the
         * view with id tv_unit.
         */
        void bindData(MaintenanceTask data) {
            tv_date.setText(data.getDate());
            tv_name.setText(data.getShortname());
            tv_type.setText(data.getType());
            tv_progress.setText(data.getProgress());
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Must be set before a row is tapped, because the click lambda calls it without a null check.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
