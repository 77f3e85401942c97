/*
 * Shows a list of FaultUnit rows, or a single placeholder row when the list is empty, and reports
 * row taps to a listener by position. getItemCount and getItemViewType both branch on the list
 * size. An empty list yields one item of type 2, which onCreateViewHolder inflates with the shared
 * empty layout; a non-empty list yields type 1 rows. setmData has to run before RecyclerView
 * queries the adapter, because every callback reads mData.size().
 */
package com.cyvirix.maintenance.home.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvirix.maintenance.home.entity.FaultUnit;
import com.quavazo.main.R;

import java.util.List;

public class FaultUnitAdapter extends RecyclerView.Adapter<FaultUnitAdapter.FaultUnitItemViewHolder> {

    private Context context;
    private List<FaultUnit> mData;
    /**
     * Receives the adapter position of a tapped row. Set it before rows are bound, since each
     * bound row's click handler calls it directly.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FaultUnitAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<FaultUnit> mData) {
        this.mData = mData;
    }

    @Override
    public FaultUnitItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType==1){
            return new FaultUnitItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fault_unit_item,parent,false));
        }else {
            return new FaultUnitItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_maintenance_empty,parent,false));
        }
    }

    @Override
    public void onBindViewHolder(FaultUnitItemViewHolder holder, int position) {
        // The placeholder row gets neither data nor a click handler; reading position 0 of an
        // empty list would throw.
        if (mData.size()>0) {
            holder.bindData(mData.get(position));
            holder.cl.setOnClickListener(view -> onItemClickListener.onItemClick(position));
        }
    }

    @Override
    public int getItemCount() {
        // Example: three units give three rows, and zero units still give one row, the
        // placeholder.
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

    class FaultUnitItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name,tv_address,tv_num,tv_num_false;
        ConstraintLayout cl;
        public FaultUnitItemViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_address = view.findViewById(R.id.tv_address);
            tv_num = view.findViewById(R.id.tv_num);
            tv_num_false = view.findViewById(R.id.tv_num_false);
            cl = view.findViewById(R.id.cl_repair);
        }

        /**
         * The texts come straight from the entity getters, with no formatting or defaults applied
         * here.
         */
        void bindData(FaultUnit faultUnit){
            tv_name.setText(faultUnit.getShortname());
            tv_address.setText(faultUnit.getAddress());
            tv_num.setText(faultUnit.getFault_num());
            tv_num_false.setText(faultUnit.getFalse_num());
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int childPosition);
    }
}
