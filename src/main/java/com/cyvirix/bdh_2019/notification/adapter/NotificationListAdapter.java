/*
 * Shows the notification list, one row per Notification with its title, read count and date, plus
 * a colored bar whose color alternates by row position. Taps and long presses report the row
 * position to two separate listeners, and getItem lets those listeners fetch the Notification at
 * that position. Data arrives through setmData and is read by position in bindData, so the list
 * must be set before layout and the adapter must be notified whenever the list changes. Both
 * listeners must be set before any row can be tapped or long-pressed.
 */
package com.cyvirix.bdh_2019.notification.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvirix.bdh_2019.notification.entity.Notification;
import com.quavazo.main.R;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Notification> mData;
    private OnItemClickListener onItemClickListener;
    private OnLongItemClickListener onLongItemClickListener;

    public interface OnLongItemClickListener {
        void onLongItemClick(int pos);
    }

    public void setOnLongItemClickListener(OnLongItemClickListener onLongItemClickListener) {
        this.onLongItemClickListener = onLongItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public NotificationListAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<Notification> mData) {
        this.mData = mData;
    }

    /**
     * Returns the object the row at that position was bound from, for use with the position a
     * listener receives.
     */
    public Notification getItem(int position) {
        return mData.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationListViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_notification_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationListViewHolder viewHolder = (NotificationListViewHolder) holder;
        // Binding by position rather than by item lets bindData pick the alternating color from
        // the index.
        viewHolder.bindData(position);
        viewHolder.cl_notification.setOnClickListener(view -> {
            // position is captured at bind time, so it refers to the row this holder was last
            // bound to.
            onItemClickListener.onItemClick(position);
        });
        viewHolder.cl_notification.setOnLongClickListener(view -> {
            onLongItemClickListener.onLongItemClick(position);
            // Returning false marks the long press as not consumed, so the view's own long-click
            // handling can still run after the listener.
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class NotificationListViewHolder extends RecyclerView.ViewHolder {

        View v_color;
        ConstraintLayout cl_notification;
        TextView tv_notification_title, tv_read_num, tv_notification_date;

        public NotificationListViewHolder(View itemView) {
            super(itemView);
            v_color = itemView.findViewById(R.id.v_color);
            cl_notification = (ConstraintLayout) itemView.findViewById(R.id.cl_notification);
            tv_notification_title = (TextView) itemView.findViewById(R.id.tv_notification_title);
            tv_read_num = (TextView) itemView.findViewById(R.id.tv_read_num);
            tv_notification_date = (TextView) itemView.findViewById(R.id.tv_notification_date);
        }

        void bindData(int position) {
            int color;
            // Even positions get green and odd ones blue1: positions 0 and 2 are green, 1 and 3
            // are blue1. Since the color follows the position, inserting a row shifts the colors
            // of all rows after it once they are rebound.
            if (position % 2 == 0) {
                color = context.getResources().getColor(R.color.green);
            } else {
                color = context.getResources().getColor(R.color.blue1);
            }
            v_color.setBackgroundColor(color);
            // The read count text uses the same color as the side bar.
            tv_read_num.setTextColor(color);
            tv_notification_title.setText(mData.get(position).getTitle());
            // The read count follows a fixed label prefix.
            tv_read_num.setText("已读: " + mData.get(position).getRead_num());
            tv_notification_date.setText(mData.get(position).getDate());
        }
    }
}
