/*
 * Shows the attachments being added to a notification as one list that mixes image thumbnails and
 * named file rows, choosing the row kind per entry from its "file_type" value. Each entry is a
 * string map: image entries supply "path", which Glide loads and a tap opens in ImageActivity, and
 * the other entries supply "name", which is shown as text. The caller must pass the list through
 * setmData before the list is laid out, and must notify the adapter after changing it, because
 * only the reference is stored.
 */
package com.cyvirix.bdh_2019.notification.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvato.office.item.sign.ImageActivity;
import com.quavazo.main.R;

import java.util.List;
import java.util.Map;

/**
 * 添加通知附件的适配器
 */

public class AddNotificationFilesAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Map<String, String>> mData;

    public AddNotificationFilesAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<Map<String, String>> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 comes from getItemViewType for image entries; every other value, including
        // 2, gets the file row layout.
        if (viewType == 1) {
            return new AddNotificationImageItemViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_add_notification_image, parent, false));
        } else {
            return new AddNotificationFileItemViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_add_notifacation_file, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddNotificationImageItemViewHolder) {
            String path = mData.get(position).get("path");
            ((AddNotificationImageItemViewHolder) holder).bindData(path);
        } else if (holder instanceof AddNotificationFileItemViewHolder) {
            ((AddNotificationFileItemViewHolder) holder).bindData(mData.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every entry needs a "file_type" key, since equals is called on the looked-up value; for
        // example {"file_type":"image"} gives 1 and {"file_type":"doc"} gives 2.
        if (mData.get(position).get("file_type").equals("image")) {
            return 1;
        } else {
            return 2;
        }
    }

    class AddNotificationImageItemViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_notification_image;

        public AddNotificationImageItemViewHolder(View itemView) {
            super(itemView);
            iv_notification_image = (ImageView) itemView.findViewById(R.id.iv_notification_image);
        }

        void bindData(String path) {
            Glide.with(context).load(path).into(iv_notification_image);
            // The listener captures this binding's path, so a recycled holder that is bound again
            // swaps in the new entry's path, which ImageActivity receives under the extra "image".
            iv_notification_image.setOnClickListener(view -> {
                context.startActivity(new Intent(context, ImageActivity.class).putExtra("image", path));
            });
        }
    }

    class AddNotificationFileItemViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout cl_file;
        TextView tv_file_name;

        public AddNotificationFileItemViewHolder(View itemView) {
            super(itemView);
            cl_file = (ConstraintLayout) itemView.findViewById(R.id.cl_file);
            tv_file_name = (TextView) itemView.findViewById(R.id.tv_filename);
        }

        /**
         * File rows read only the "name" value of the map and set no click handling.
         */
        void bindData(Map<String, String> map) {
            String filename = map.get("name");
            tv_file_name.setText(filename);
        }
    }
}
