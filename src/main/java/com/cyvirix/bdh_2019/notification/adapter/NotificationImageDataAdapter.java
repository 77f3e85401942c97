/*
 * Shows a list of image paths as Glide-loaded thumbnails and reports the tapped index to a
 * listener. getPath lets that listener turn the index back into a path from the list last given to
 * setmData. NotificationDetailAdapter owns one per image row and refills it on each bind, so both
 * the list and the listener must be set before rows are shown or tapped.
 */
package com.cyvirix.bdh_2019.notification.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quavazo.main.R;

import java.util.List;

public class NotificationImageDataAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> mData;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public NotificationImageDataAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<String> mData) {
        this.mData = mData;
    }

    /**
     * The index must lie within the current list, and the lookup reads whichever list the latest
     * setmData call stored.
     */
    public String getPath(int position) {
        return mData.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationImageItemViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_notification_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationImageItemViewHolder viewHolder = (NotificationImageItemViewHolder) holder;
        viewHolder.bindData(mData.get(position));
        // The click is set on the image view itself, and the captured index is the position bound
        // at this moment.
        viewHolder.iv_notification_image.setOnClickListener(view -> {
            onItemClickListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class NotificationImageItemViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_notification_image;

        public NotificationImageItemViewHolder(View itemView) {
            super(itemView);
            iv_notification_image = (ImageView) itemView.findViewById(R.id.iv_notification_image);
        }

        void bindData(String path) {
            // Glide loads asynchronously into the view, using the adapter's context.
            Glide.with(context).load(path).into(iv_notification_image);
        }
    }
}
