/*
 * Lists ManagerNotificaion entries as rows with description, title, type, person and date, or one
 * placeholder row when there are none. getItemCount and getItemViewType each check the list size:
 * type 1 selects the notification row layout and type 2 the shared empty layout. Taps on a row's
 * container are passed to the listener with the row's adapter position. The list must be supplied
 * through setmData before binding starts.
 */
package com.cyvirix.maintenance.home.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvirix.maintenance.home.entity.ManagerNotificaion;
import com.quavazo.main.R;

import java.util.List;

public class ManagerNotificationAdapter extends RecyclerView.Adapter<ManagerNotificationAdapter.ManagerNotificationViewHolder> {

    private Context context;
    private List<ManagerNotificaion> mData;
    /**
     * Invoked from each bound row's click handler, so it must be assigned before the list is
     * shown.
     */
    private OnItemClickListener onItemClickListener;

    public void setmData(List<ManagerNotificaion> mData) {
        this.mData = mData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ManagerNotificationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ManagerNotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 2 only occurs for an empty list, so the empty layout is inflated at most once
        // per data set.
        if (viewType==1){
            return new ManagerNotificationViewHolder( LayoutInflater.from(context).inflate(R.layout.item_manager_notification_item,parent,false));
        }else {
            return new ManagerNotificationViewHolder( LayoutInflater.from(context).inflate(R.layout.item_maintenance_empty,parent,false));
        }

    }

    @Override
    public void onBindViewHolder(ManagerNotificationViewHolder holder, int position) {
        // With no notifications, nothing is bound and no click handler is attached to the
        // placeholder.
        if (mData.size()>0){
            holder.bindData(mData.get(position));
            holder.cl.setOnClickListener(view -> onItemClickListener.onItemClick(position));
        }
    }

    @Override
    public int getItemCount() {
        // Example: an empty list still reports one item, the placeholder, while five notifications
        // report five.
        if (mData.size()>0){
            return mData.size();
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (mData.size()>0){
            return 1;
        }
        return 2;
    }

    class ManagerNotificationViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout cl;
        TextView tv_desc,tv_title,tv_type,tv_person,tv_date;
        public ManagerNotificationViewHolder(View view) {
            super(view);
            cl = view.findViewById(R.id.cl_repair);
            tv_desc = view.findViewById(R.id.tv_desc);
            tv_title = view.findViewById(R.id.tv_title);
            tv_type = view.findViewById(R.id.tv_type);
            tv_person = view.findViewById(R.id.tv_person);
            tv_date = view.findViewById(R.id.tv_date);
        }

        /**
         * Each of the five text fields maps one getter to one view; none is transformed or checked
         * here.
         */
        void bindData(ManagerNotificaion notificaion){
            tv_desc.setText(notificaion.getDesc());
            tv_title.setText(notificaion.getTitle());
            tv_type.setText(notificaion.getType());
            tv_date.setText(notificaion.getDate());
            tv_person.setText(notificaion.getPerson());
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int childPosition);
    }
}
