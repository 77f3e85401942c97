/*
 * Lists LocationUnitInfo entries in a RecyclerView, showing each unit's short name and address
 * from item_location_unit_info. The adapter is typed to its own holder, so binding needs no cast.
 * The list arrives through setmData and must be set before the RecyclerView asks for a count.
 * Clicks on the row container go to the registered OnItemClickListener with the row position and
 * view.
 */
package com.cyvirix.main.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvirix.main.entity.LocationUnitInfo;
import com.quavazo.main.R;

import java.util.List;

/**
 *基础信息中单位列表的适配器
 */

public class LocationUnitInfoAdapter extends RecyclerView.Adapter<LocationUnitInfoAdapter.LocationUnitInfoViewHolder> {
    /**
     * Must be set before a row is clicked, because the handler calls it without a null check.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private Context context;
    private List<LocationUnitInfo> mData;

    public LocationUnitInfoAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<LocationUnitInfo> mData) {
        this.mData = mData;
    }

    @Override
    public LocationUnitInfoAdapter.LocationUnitInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocationUnitInfoAdapter.LocationUnitInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_location_unit_info, parent, false));
    }

    @Override
    public void onBindViewHolder(LocationUnitInfoAdapter.LocationUnitInfoViewHolder holder, int position) {
        holder.bindData(mData.get(position));
        // The handler is re-created on every bind, so each reused holder reports the position it
        // was last bound to.
        holder.cl.setOnClickListener(view -> {
            onItemClickListener.onItemClick(position,view);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class LocationUnitInfoViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name,tv_address;
        ConstraintLayout cl;
        public LocationUnitInfoViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_shortname_pop);
            tv_address = (TextView) view.findViewById(R.id.tv_address_pop);
            // The row container cl_repair is the only view given a click handler.
            cl = (ConstraintLayout) view.findViewById(R.id.cl_repair);
        }

        void bindData(LocationUnitInfo info) {
            tv_name.setText(info.getShortname());
            tv_address.setText(info.getAddress());
        }
    }
}
