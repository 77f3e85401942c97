/*
 * Adapts a list of string maps to rows of the item_unit_info layout, where each map is either a
 * title/value pair or an empty-marker row. The list is held by reference, so changes to it show up
 * only after the adapter is notified.
 */
package com.cyvirix.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavazo.main.R;

import java.util.List;
import java.util.Map;

public class UnitInfoAdapter extends RecyclerView.Adapter<UnitInfoAdapter.MyViewHolder> {
    private Context context;
    private List<Map<String, String>> mData;

    public UnitInfoAdapter(Context context, List<Map<String, String>> mData) {
        this.mData = mData;
        this.context = context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_unit_info, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Map<String, String> map = mData.get(position);
        // Any map containing the key empty, whatever its value, shows the placeholder and hides
        // the title row; for example a map {empty=x, title=A} renders as the placeholder and A is
        // ignored.
        if (map.containsKey("empty")) {
            holder.rl_title.setVisibility(View.GONE);
            holder.rl_empty.setVisibility(View.VISIBLE);
        } else {
            String title = map.get("title");
            String value = map.get("value");
            // Both visibilities are set in each branch because holders are recycled, so a row
            // reused from the other kind would otherwise keep the wrong section visible.
            holder.rl_title.setVisibility(View.VISIBLE);
            holder.rl_empty.setVisibility(View.GONE);
            holder.tv_title.setText(title);
            holder.tv_value.setText(value);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_value;
        View view;
        RelativeLayout rl_title, rl_empty;

        public MyViewHolder(View view) {
            super(view);
            rl_title = view.findViewById(R.id.rl_title);
            rl_empty = view.findViewById(R.id.rl_empty);
            tv_title = view.findViewById(R.id.tv_title);
            tv_value = view.findViewById(R.id.tv_value);
            this.view = view.findViewById(R.id.view);
        }
    }
}
