/*
 * Shows maintenance projects as RecyclerView rows with short name, address and the Wb_qx value,
 * and reports row taps by position. The caller supplies the list and the click listener after
 * construction; ProjectFragment sets the list, attaches the adapter, which makes the rows bind,
 * and then sets the listener.
 */
package com.cyvirix.maintenance.project.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvirix.maintain_company.entity.WbProject;
import com.quavazo.main.R;

import java.util.List;

public class MaintenanceProjectAdapter extends RecyclerView.Adapter<MaintenanceProjectAdapter.MaintenanceProjectViewHolder> {
    private Context context;
    private List<WbProject> mData;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MaintenanceProjectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the list reference and sends no change notification; the list must be set before
     * the adapter is attached, since getItemCount reads its size.
     */
    public void setmData(List<WbProject> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public MaintenanceProjectViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MaintenanceProjectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_maintenance_project, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MaintenanceProjectViewHolder holder, int position) {
        holder.bindData(mData.get(position));
        // The listener must be set before a row is tapped; the tap reports the position captured
        // when the row was bound.
        holder.cl.setOnClickListener(v -> onItemClickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MaintenanceProjectViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_address;
        TextView tv_date;
        ConstraintLayout cl;

        public MaintenanceProjectViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_date = itemView.findViewById(R.id.tv_date);
            cl = itemView.findViewById(R.id.cl_repair);
        }

        /**
         * Each bind overwrites all three texts, so a recycled holder keeps nothing from its
         * previous project.
         */
        void bindData(WbProject project) {
            tv_name.setText(project.getShortname());
            tv_address.setText(project.getProject_Address());
            tv_date.setText(project.getWb_qx());
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
