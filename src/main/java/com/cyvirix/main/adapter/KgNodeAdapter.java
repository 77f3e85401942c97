/*
 * Lists KgNodeData records in a RecyclerView, one row per record from item_kg_node. The list is
 * handed in through setmData and read directly by getItemCount and onBindViewHolder, so it must be
 * set before the view asks for items. Each bind fills a KgNodeViewHolder and attaches click
 * handlers that pass the row position and the clicked view to the single OnItemClickListener.
 */
package com.cyvirix.main.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvirix.main.entity.KgNodeData;
import com.util.TimeUtil;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 建筑信息中设备的适配器
 */

public class KgNodeAdapter extends RecyclerView.Adapter {
    /**
     * Set through setOnItemClickListener; it is called without a null check, so it must be
     * assigned before any row can be clicked.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private Context context;
    /**
     * Shared by all holders to format how long ago a row was refreshed.
     */
    private TimeUtil util;
    private List<KgNodeData> mData;

    public KgNodeAdapter(Context context) {
        this.context = context;
        util=new TimeUtil();
    }

    public void setmData(List<KgNodeData> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new KgNodeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_kg_node, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        KgNodeViewHolder kgHolder = (KgNodeViewHolder) holder;
        kgHolder.bindData(mData.get(position));
        // The row container and the install-address text report the same position, so the listener
        // tells them apart by the view it receives. Handlers are replaced on every bind, so a
        // recycled holder never reports an old position.
        kgHolder.cl.setOnClickListener(view -> {
            onItemClickListener.onItemClick(position, view);
        });
        kgHolder.tv_install_add.setOnClickListener(view -> {
            onItemClickListener.onItemClick(position, view);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class KgNodeViewHolder extends RecyclerView.ViewHolder {
        TextView tv_node_name, tv_node_state, tv_install_add, tv_monitor_state, tv_fresh_time;
        ConstraintLayout cl;

        public KgNodeViewHolder(View view) {
            super(view);
            tv_node_name = (TextView) view.findViewById(R.id.tv_node_name);
            tv_node_state = (TextView) view.findViewById(R.id.tv_node_state);
            tv_install_add = (TextView) view.findViewById(R.id.tv_install_add);
            tv_monitor_state = (TextView) view.findViewById(R.id.tv_monitor_state);
            tv_fresh_time = (TextView) view.findViewById(R.id.tv_fresh_time);
            cl = (ConstraintLayout) view.findViewById(R.id.cl);
        }

        void bindData(KgNodeData info) {
            // The title joins building name, floor with the 层 suffix, normal state and equipment
            // type, with no separators between them.
            tv_node_name.setText(info.getBUILD_NAME() + info.getFloor() + "层"+info.getNormal_state()+info.getEquip_type());
            tv_node_state.setText(info.getCurrent_state_desc());
            // Only a current state of exactly "0" is shown in clickblue; any other value,
            // including an empty one, turns red, and a null state throws here.
            if (info.getCurrent_state().equals("0")) {
                tv_node_state.setTextColor(context.getResources().getColor(R.color.clickblue));
            } else {
                tv_node_state.setTextColor(context.getResources().getColor(R.color.red));
            }
            tv_install_add.setText(info.getInstall_add());
            tv_monitor_state.setText(info.getState());
            try {
                // The refresh time must match yyyy-MM-dd HH:mm:ss, and the elapsed text comes from
                // comparing it with the current clock.
                Date fresh=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(info.getRefresh_time());
                tv_fresh_time.setText(util.beginEndtime(fresh,new Date(System.currentTimeMillis())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
