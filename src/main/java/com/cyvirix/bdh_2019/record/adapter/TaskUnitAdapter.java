/*
 * Lists the units of one task in a RecyclerView, with every row's look fixed by the state string
 * given at construction. getItemViewType returns 0 for "complete" and 1 for anything else.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder dispatches on the holder's
 * class. Complete rows show photo, inspector, name and date; other rows show only the name. A tap
 * on a row's container reports its position, which getItem maps back to a TaskUnit.
 */
package com.cyvirix.bdh_2019.record.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvirix.bdh_2019.record.entity.TaskUnit;
import com.quavazo.main.R;

import java.util.List;

public class TaskUnitAdapter extends RecyclerView.Adapter {
    private Context context;
    private String state;
    private List<TaskUnit> mData;
    public TaskUnitAdapter(Context context, String state, List<TaskUnit> mData) {
        this.context = context;
        this.state = state;
        this.mData = mData;
    }

    /**
     * Only swaps the list reference and calls no notify method, so the caller must refresh the
     * adapter afterwards.
     */
    public void setmData(List<TaskUnit> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 comes only from the "complete" state; every other type value falls to the
        // uncomplete layout.
        if(viewType==0){
            return new TaskCompleteUnitViewHolder(LayoutInflater.from(context).inflate(R.layout.item_task_complete_unit,parent,false));
        }else{
            return new TaskUnCompleteUnitViewHolder(LayoutInflater.from(context).inflate(R.layout.item_task_uncomplete_unit,parent,false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof TaskCompleteUnitViewHolder){
            ((TaskCompleteUnitViewHolder) holder).bindData(mData.get(position));
            ((TaskCompleteUnitViewHolder) holder).cl_unit.setOnClickListener(view -> {
                // The lambda captures the position at bind time; the listener must be set before
                // any row is tapped.
                onItemClickListener.onItemClick(position);
            });
        }else if(holder instanceof TaskUnCompleteUnitViewHolder){
            ((TaskUnCompleteUnitViewHolder) holder).bindData(mData.get(position));
            ((TaskUnCompleteUnitViewHolder) holder).cl_unit.setOnClickListener(view -> {
                onItemClickListener.onItemClick(position);
            });
        }

    }

    /**
     * Reads from the current list, so p must be a position valid for the list most recently passed
     * to setmData or the constructor.
     */
    public TaskUnit getItem(int p){
        return mData.get(p);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // state must be non-null, because equals is called on it; the result is the same for every
        // position.
        if(state.equals("complete")){
            return 0;
        }else{
            return 1;
        }
    }

    class TaskUnCompleteUnitViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ConstraintLayout cl_unit;

        public TaskUnCompleteUnitViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            cl_unit = view.findViewById(R.id.cl_unit);
        }

        void bindData(TaskUnit unit){
            tv_name.setText(unit.getCompanySname());
        }
    }

    class TaskCompleteUnitViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_photo;
        TextView tv_name;
        TextView tv_username;
        TextView tv_date;
        ConstraintLayout cl_unit;

        public TaskCompleteUnitViewHolder(View view) {
            super(view);
            iv_photo = view.findViewById(R.id.iv_photo);
            tv_name = view.findViewById(R.id.tv_name);
            tv_username = view.findViewById(R.id.tv_username);
            tv_date = view.findViewById(R.id.tv_date);
            cl_unit = view.findViewById(R.id.cl_unit);
        }

        void bindData(TaskUnit unit){
            // An empty photo path clears the ImageView through Glide, so a recycled row does not
            // keep the previous unit's photo. The path must be non-null, since equals is called on
            // it.
            if(!unit.getInspect_photo().equals("")){
                Glide.with(context).load(unit.getInspect_photo()).into(iv_photo);
            }else{
                Glide.with(context).clear(iv_photo);
            }
            tv_username.setText(unit.getInspect_username());
            tv_name.setText(unit.getCompanySname());
            tv_date.setText(unit.getInspect_date());
        }
    }
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int p);
    }
}
