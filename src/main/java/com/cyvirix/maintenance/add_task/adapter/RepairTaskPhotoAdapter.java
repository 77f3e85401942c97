/*
 * Grid adapter that shows photos, given as path or URL strings, in rounded image cells loaded with
 * Glide. An error drawable is shown when a load fails. A tap on a cell passes its position to the
 * registered OnItemClickListener. The list is kept by reference, so changes the caller makes to it
 * are reflected in getItemCount.
 */
package com.cyvirix.maintenance.add_task.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyvirix.maintenance.util.RoundImageView;
import com.quavazo.main.R;

import java.util.List;

public class RepairTaskPhotoAdapter extends RecyclerView.Adapter<RepairTaskPhotoAdapter.RepairTaskPhotoViewHolder> {

    /**
     * Set through setOnItemClickListener; the click handler in onBindViewHolder calls it directly.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private Context context;
    private List<String> mData;

    public RepairTaskPhotoAdapter(Context context, List<String> mData) {
        this.context = context;
        this.mData = mData;
    }

    /**
     * Swaps in a different list without notifying the RecyclerView, so the display changes only on
     * the next refresh.
     */
    public void setmData(List<String> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public RepairTaskPhotoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new RepairTaskPhotoViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_repair_task_photo, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RepairTaskPhotoViewHolder viewHolder, int position) {
        viewHolder.bindData(mData.get(position));
        viewHolder.cl.setOnClickListener(v -> {
            // The position is captured at bind time and handed to the listener unchanged.
            onItemClickListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    class RepairTaskPhotoViewHolder extends RecyclerView.ViewHolder {
        RoundImageView iv;
        ConstraintLayout cl;

        public RepairTaskPhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            cl = itemView.findViewById(R.id.cl_repair);

        }

        void bindData(String path) {
            // If the path cannot be loaded, the zhanwei drawable is shown instead.
            Glide.with(context).load(path).apply(new RequestOptions().error(R.drawable.zhanwei)).into(iv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
