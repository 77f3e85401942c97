/*
 * Lists Baidu map search suggestions, one row per SuggestionInfo showing its keyword above a
 * location line, and hands the tapped row's position to a listener so the caller can look up the
 * entry in its own list.
 */
package com.cyvirix.Operation.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.quavazo.main.R;

import java.util.List;

public class SuggestionSearchAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference, so the caller can refill this same list and then notify the adapter.
     */
    private List<SuggestionResult.SuggestionInfo> infos;
    private OnItemCLickListener onItemCLickListener;

    public void setOnItemCLickListener(OnItemCLickListener onItemCLickListener) {
        this.onItemCLickListener = onItemCLickListener;
    }

    public SuggestionSearchAdapter(Context context, List<SuggestionResult.SuggestionInfo> infos) {
        this.context = context;
        this.infos = infos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder=new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_suggestion_search,parent,false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
            int position) {
        ViewHolder viewHolder= (ViewHolder) holder;
        viewHolder.bindData(infos.get(position));
        // The lambda calls the listener directly, so setOnItemCLickListener must come before any
        // tap; the position is the one captured at bind time.
        viewHolder.cl.setOnClickListener(v -> onItemCLickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name;
        TextView tv_address;
        ConstraintLayout cl;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_address=itemView.findViewById(R.id.tv_address);
            // Row container whose clicks are reported to the listener.
            cl=itemView.findViewById(R.id.cl_repair);
        }


        void bindData(SuggestionResult.SuggestionInfo info){
            tv_name.setText(info.key);
            // City, district and address are joined with no separator, e.g. parts A, B and C show
            // as ABC.
            tv_address.setText(info.city+info.district+info.address);
        }
    }

    public interface OnItemCLickListener{
        void  onItemClick(int position);
    }
}
