/*
 * Lists the units that have read a notification, each with a head image loaded by Glide, its short
 * name and the date it read. Rows have no click handling; the adapter only maps
 * NotificationReadUnit items to views. setmData must be called before the list is laid out, and
 * the adapter must be notified after the list changes, since only the reference is held.
 */
package com.cyvirix.bdh_2019.notification.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvirix.bdh_2019.notification.entity.NotificationReadUnit;
import com.quavazo.main.R;

import java.util.List;

public class ReadUnitAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<NotificationReadUnit> mData;

    public ReadUnitAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list as given, without copying it.
     */
    public void setmData(List<NotificationReadUnit> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationReadUnitViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_notification_read_unit, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationReadUnitViewHolder viewHolder = (NotificationReadUnitViewHolder) holder;
        // Each row is bound straight from the unit at its position, and the holder keeps no link
        // to the item after binding.
        viewHolder.bindData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class NotificationReadUnitViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_read_unit_head;
        TextView tv_read_unit_name, tv_read_date;

        public NotificationReadUnitViewHolder(View itemView) {
            super(itemView);
            iv_read_unit_head = (ImageView) itemView.findViewById(R.id.iv_read_unit_head);
            tv_read_unit_name = (TextView) itemView.findViewById(R.id.tv_read_unit_name);
            tv_read_date = (TextView) itemView.findViewById(R.id.tv_read_date);
        }

        void bindData(NotificationReadUnit unit) {
            // Loading into the same ImageView on a rebind starts a new request for this unit's
            // URL.
            Glide.with(context).load(unit.getWechat_url()).into(iv_read_unit_head);
            tv_read_unit_name.setText(unit.getShortname());
            // The read date is shown as the string the unit supplies, with no formatting here.
            tv_read_date.setText(unit.getRead_date());
        }
    }
}
