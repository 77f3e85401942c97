/*
 * Lists a notification's attached files by name, one row per string map, and reports which index
 * was tapped. NotificationDetailAdapter creates one inside its file row, fills it with setmData
 * and notifyDataSetChanged, and sets the listener on each bind. The list must be set before
 * layout, and the listener before any tap, since both are used directly.
 */
package com.cyvirix.bdh_2019.notification.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavazo.main.R;

import java.util.List;
import java.util.Map;

public class NotificationFileDataAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Map<String, String>> mData;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }


    public NotificationFileDataAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list as given; later changes to it show only after a notify call.
     */
    public void setmData(List<Map<String, String>> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationFileItemViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_notification_file_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationFileItemViewHolder viewHolder = (NotificationFileItemViewHolder) holder;
        viewHolder.bindData(mData.get(position));
        viewHolder.cl_file.setOnClickListener(view -> {
            // position is captured when bound, so the listener receives the index within this
            // list, not the outer row's position.
            onItemClickListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class NotificationFileItemViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout cl_file;
        TextView tv_file_name;

        public NotificationFileItemViewHolder(View itemView) {
            super(itemView);
            cl_file = (ConstraintLayout) itemView.findViewById(R.id.cl_file);
            tv_file_name = (TextView) itemView.findViewById(R.id.tv_filename);
        }

        void bindData(Map<String, String> map) {
            // Only the "name" entry of each map is shown; other keys are ignored here.
            String filename = map.get("name");
            tv_file_name.setText(filename);
        }
    }
}
