/*
 * Lists units from generic maps, showing each unit's name, finished and unfinished counts and
 * completion percentage. Each row reports its position to a listener set by the owner. The list
 * can be replaced through setmData, which only stores it.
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
import java.util.Map;

public class QueryUnitAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Each map is expected to hold "name" and numeric "task_num" and "finish_num" entries.
     */
    private List<Map<String, Object>> mData;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public QueryUnitAdapter(Context context, List<Map<String, Object>> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setmData(List<Map<String, Object>> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QueryUnitViewHolder(LayoutInflater.from(context).inflate(R.layout.item_query_unit,
                parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QueryUnitViewHolder itemHolder = (QueryUnitViewHolder) holder;
        itemHolder.bindData(mData.get(position));
        // The listener must be set before a row is tapped, because it is called without a null
        // check.
        itemHolder.cl_unit.setOnClickListener(v -> onItemClickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class QueryUnitViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout cl_unit;
        TextView tv_name, tv_precent, tv_finish, tv_un_finish;

        public QueryUnitViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_precent = itemView.findViewById(R.id.tv_precent);
            tv_finish = itemView.findViewById(R.id.tv_finish_num);
            tv_un_finish = itemView.findViewById(R.id.tv_un_finish);
            cl_unit = itemView.findViewById(R.id.cl_unit);
        }

        void bindData(Map<String, Object> data) {
            // toString on a missing name fails, so each map must contain "name".
            String name = data.get("name").toString();
            tv_name.setText(name);
            // The values are cast straight to double, so they must be stored as Double. intValue
            // truncates, so 4.9 becomes 4.
            int task_num = new Double(((double) data.get("task_num"))).intValue();
            int finish_num = new Double(((double) data.get("finish_num"))).intValue();
            tv_finish.setText("完成数:"+finish_num);
            tv_un_finish.setText("未完成数:"+(task_num-finish_num));
            // For example, 1 of 3 gives 0.33333334, which rounds to 3333 after multiplying by
            // 10000 and shows as "33.33%". A task count of 0 gives NaN or Infinity.
            float f = (float) finish_num / (float) task_num;
            float precent = Math.round(f * 100 * 100) / (float) 100;
            tv_precent.setText(precent + "%");
        }
    }
}
