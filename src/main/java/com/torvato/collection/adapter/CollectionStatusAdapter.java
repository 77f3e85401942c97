/*
 * Renders collector status entries as ListView rows, each shown as disconnected or connected. The
 * list is passed to the constructor and used directly for count, items and rows. Rows are recycled
 * through a ViewHolder in the view tag. Because of that, both branches of getView set the lower
 * block's visibility, the top background, the state text and its background.
 */
package com.torvato.collection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.collection.entity.CollectionStatus;
import com.quavazo.main.R;

import java.util.List;

public class CollectionStatusAdapter extends BaseAdapter {


    private List<CollectionStatus> mData;
    private Context context;

    public CollectionStatusAdapter(Context context, List<CollectionStatus> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_collectionstate, null);
            holder.tv_name = (TextView) view.findViewById(R.id.item_tv);
            holder.tv_state = (TextView) view.findViewById(R.id.tv_state);
            holder.tv_video = (TextView) view.findViewById(R.id.tv_video);
            holder.tv_cut = (TextView) view.findViewById(R.id.tv_cut);
            holder.rl_up = (RelativeLayout) view.findViewById(R.id.rl_up);
            holder.rl_down = (RelativeLayout) view.findViewById(R.id.rl_down);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CollectionStatus data = mData.get(position);
        holder.tv_name.setText(data.getCs_name());
        // Only the exact string "断开" counts as disconnected; every other value is shown as
        // connected. getCs_state must not return null, since equals is called on it.
        if (data.getCs_state().equals("断开")) {
            // A recycled row keeps the previous entry's settings. For example, a row first shown
            // disconnected and then reused for a connected entry gets rl_down hidden again by the
            // other branch.
            holder.rl_down.setVisibility(View.VISIBLE);
            holder.rl_up.setBackgroundResource(R.drawable.collection_up);
            holder.tv_state.setText("断开");
            holder.tv_state.setBackgroundResource(R.drawable.square_zxjc_red);
            // The disconnect duration is written only in this branch.
            holder.tv_cut.setText("断开时长:" + data.getCs_cuttime());
        } else {
            holder.rl_down.setVisibility(View.GONE);
            // The connected look uses a different top background and a green state badge instead
            // of red.
            holder.rl_up.setBackgroundResource(R.drawable.collection_all);
            holder.tv_state.setText("连接");
            holder.tv_state.setBackgroundResource(R.drawable.square_zxjc_green);
        }
        return view;
    }

    class ViewHolder {
        TextView tv_name, tv_state, tv_video, tv_cut;
        RelativeLayout rl_up, rl_down;
    }
}
