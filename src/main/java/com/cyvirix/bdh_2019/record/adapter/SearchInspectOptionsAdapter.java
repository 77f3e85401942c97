/*
 * Shows a list of option strings, one text row each. A tap reports the row position, and getOption
 * turns that position back into its string.
 */
package com.cyvirix.bdh_2019.record.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavazo.main.R;

import java.util.List;

public class SearchInspectOptionsAdapter extends RecyclerView.Adapter<SearchInspectOptionsAdapter.SearchInspectOptionsViewHolder> {

    private Context context;
    private List<String> mData;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Reads from the same list the rows were bound from, so a position from a click maps to the
     * text shown on that row.
     */
    public String getOption(int position){
        return mData.get(position);
    }

    public SearchInspectOptionsAdapter(Context context, List<String> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public SearchInspectOptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchInspectOptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_inspect_option,
                parent, false));
    }

    @Override
    public void onBindViewHolder(SearchInspectOptionsViewHolder holder, int position) {
        holder.bindData(mData.get(position));
        // The handler is set again on each bind and calls the listener without a null check, so
        // the listener must be set before a row is tapped.
        holder.cl_option.setOnClickListener(v -> onItemClickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class SearchInspectOptionsViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout cl_option;
        TextView tv_option;

        public SearchInspectOptionsViewHolder(View itemView) {
            super(itemView);
            tv_option = itemView.findViewById(R.id.tv_option);
            cl_option = itemView.findViewById(R.id.cl_option);
        }

        void bindData(String option) {
            tv_option.setText(option);
        }
    }
}
