/*
 * Shows MaintenanceTask rows with name, type, date and progress, falling back to one placeholder
 * row when the list is empty. Size checks decide the row count, the view type and the inflated
 * layout, and taps on a row's cl_repair container reach the listener as the adapter position.
 * setmData must be called before the adapter is attached, because every callback reads the list's
 * size.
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

public class MaintenanceTaskAdapter extends RecyclerView.Adapter<MaintenanceTaskAdapter.MaintenanceTaskItemViewHolder> {

    private Context context;
    private List<MaintenanceTask> mData;
    /**
     * Called from each bound row's click handler, so it needs to be set before rows appear.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MaintenanceTaskAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<MaintenanceTask> mData) {
        this.mData = mData;
    }

    @Override
    public MaintenanceTaskItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // Picks the layout from the list size rather than from viewType. The result matches,
       // because getItemViewType returns 1 exactly when the list is non-empty.
       if (mData.size()>0){
           return new MaintenanceTaskItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_maintenance_task_item,parent,false));
       }else {
           return new MaintenanceTaskItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_maintenance_empty,parent,false));
       }
    }

    @Override
    public void onBindViewHolder(MaintenanceTaskItemViewHolder holder, int position) {
        // An empty list binds nothing, so the placeholder keeps its inflated content and has no
        // click handler.
        if (mData.size()>0) {
            holder.bindData(mData.get(position));
            holder.cl.setOnClickListener(view -> onItemClickListener.onItemClick(position));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 1 for an empty list so the placeholder row has a slot; otherwise one row per
        // task.
        if (mData.size()>0){
            return mData.size();
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row of a non-empty list shares type 1, so rows differ only in the data they are
        // bound with.
        if (mData.size()>0){
            return 1;
        }
        return 2;
    }

    class MaintenanceTaskItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name,tv_type,tv_date,tv_progress;
        ConstraintLayout cl;
        public MaintenanceTaskItemViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_type = view.findViewById(R.id.tv_type);
            tv_date = view.findViewById(R.id.tv_date);
            tv_progress = view.findViewById(R.id.tv_progress);
            cl = view.findViewById(R.id.cl_repair);
        }

        void bindData(MaintenanceTask maintenanceTask){
            tv_date.setText(maintenanceTask.getDate());
            tv_name.setText(maintenanceTask.getShortname());
            tv_type.setText(maintenanceTask.getType());
            tv_progress.setText(maintenanceTask.getProgress());
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int childPosition);
    }
}
