/*
 * Shows a unit's basic information as a RecyclerView of title–value rows, broken up by spacer rows
 * and divider lines. Each item's item_type chooses which kind of row it gets. Rows flagged
 * check_enable get a highlighted value that reports its position to the click listener when
 * tapped. The list comes in through the constructor or through setmData.
 */
package com.cyvirix.main.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvirix.main.entity.UnitBaseInfo;
import com.quavazo.main.R;

import java.util.List;

public class UnitBaseInfoAdapter extends RecyclerView.Adapter {

    private List<UnitBaseInfo> mData;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public UnitBaseInfoAdapter(Context context, List<UnitBaseInfo> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setmData(List<UnitBaseInfo> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is a title–value row, 1 an empty spacer and 2 a divider line. Any other type
        // also gets a divider line.
        switch (viewType) {
            case 0:
                return new MaintenanceDeviceInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_unit_base_info, parent, false));
            case 1:
                return new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false));
            case 2:
                return new LineViewHolder(LayoutInflater.from(context).inflate(R.layout.item_line, parent, false));
        }
        return new LineViewHolder(LayoutInflater.from(context).inflate(R.layout.item_line, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only title–value rows carry data; spacer and line holders have nothing to bind.
        if (holder instanceof MaintenanceDeviceInfoViewHolder) {
            MaintenanceDeviceInfoViewHolder vh=(MaintenanceDeviceInfoViewHolder) holder;
            vh.bindData(mData.get(position));
            // Clickable rows need the listener set beforehand. The else branch removes any
            // listener a recycled holder still carries from an earlier clickable row.
            if(mData.get(position).isCheck_enable()){
                vh.tv_value.setOnClickListener(v->{
                    onItemClickListener.onItemClick(position);
                });
            }else {
                vh.tv_value.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItem_type();
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    class LineViewHolder extends RecyclerView.ViewHolder {
        public LineViewHolder(View view) {
            super(view);
        }
    }

    class MaintenanceDeviceInfoViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_value;
        ConstraintLayout cl;

        public MaintenanceDeviceInfoViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_value = view.findViewById(R.id.tv_value);
            cl = view.findViewById(R.id.cl_repair);
        }

        /**
         * The value colour follows clickability: clickblue when check_enable is true, the normal
         * text colour otherwise. It is set in both cases so a recycled holder never keeps an
         * earlier colour.
         */
        void bindData(UnitBaseInfo info) {
            tv_title.setText(info.getTitle());
            tv_value.setText(info.getValue());
            if(info.isCheck_enable()){
                tv_value.setTextColor(context.getResources().getColor(R.color.clickblue));
            }else {
                tv_value.setTextColor(context.getResources().getColor(R.color.textColor));
            }

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
