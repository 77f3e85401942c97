/*
 * Shows a list of OperationUnitInfo records in a RecyclerView, one row per record with its short
 * name and address, and reports taps by list position. The caller supplies the list and a click
 * listener, and rows reuse the item_suggestion_search layout that SuggestionSearchAdapter also
 * inflates, so the same view ids are looked up.
 */
package com.cyvirix.Operation.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvirix.Operation.entity.OperationUnitInfo;
import com.quavazo.main.R;

import java.util.List;

/**
 * 用户单位查询Adapter
 */
public class OperateUnitAdapter extends RecyclerView.Adapter<OperateUnitAdapter.OperateUnitViewHolder> {

    private Context context;
    private  List<OperationUnitInfo>mData;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OperateUnitAdapter(Context context, List<OperationUnitInfo> mData) {
        this.context = context;
        this.mData = mData;
    }


    /**
     * Only replaces the reference; the rows on screen change once the caller notifies the adapter
     * of the new data.
     */
    public void setmData(List<OperationUnitInfo> mData) {
        this.mData = mData;
    }


    @Override
    public OperateUnitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OperateUnitViewHolder holder=new OperateUnitViewHolder(LayoutInflater.from(context).inflate(R.layout.item_suggestion_search,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(OperateUnitViewHolder holder,
            int position) {
        holder.bindData(mData.get(position));
        // The position captured here is the one at bind time, and the listener is called without a
        // null check, so setOnItemClickListener must run before any row can be tapped.
        holder.cl.setOnClickListener(v -> {
            onItemClickListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class OperateUnitViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name;
        TextView tv_address;
        ConstraintLayout cl;
        public OperateUnitViewHolder(View itemView) {
            super(itemView);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_address=itemView.findViewById(R.id.tv_address);
            // Whole row container; taps anywhere on it are what the click listener receives.
            cl=itemView.findViewById(R.id.cl_repair);
        }


        void bindData(OperationUnitInfo info){
            tv_name.setText(info.getShortname());
            tv_address.setText(info.getAddress());
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

}
