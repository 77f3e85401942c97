/*
 * Shows a day's inspection rounds as rows, each with its time range, completion percentage and
 * finished and unfinished unit counts. Each row is wrapped in a clickable layout that reports its
 * position and view to a listener the owner sets. The adapter keeps the list it is given, and the
 * item count follows that list's size.
 */
package com.cyvirix.bdh_2019.record.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvirix.bdh_2019.record.entity.ManagerInspectDateData;
import com.quavazo.main.R;

import java.util.List;

public class ManagerInspectDateDataAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ManagerInspectDateData> mData;

    /**
     * The listener must be set before any row is tapped, because the click handler calls it
     * without a null check.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public ManagerInspectDateDataAdapter(Context context, List<ManagerInspectDateData> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ManagerInspectDateDataViewHolder(LayoutInflater.from(context).inflate(R.layout.item_manager_inspect_date_data,
                parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ManagerInspectDateDataViewHolder itemHolder = (ManagerInspectDateDataViewHolder) holder;
        itemHolder.bindData(mData.get(position),position);
        // The listener is set again on every bind, so a recycled view always reports the position
        // it was last bound to.
        itemHolder.cl_cycle_item.setOnClickListener(v -> onItemClickListener.onItemClick(position,v));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ManagerInspectDateDataViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout cl_cycle_item;
        TextView tv_date, tv_precent,tv_finish_num, tv_un_finish_num;
        View v_color;

        public ManagerInspectDateDataViewHolder(View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_precent = itemView.findViewById(R.id.tv_precent);
            tv_finish_num = itemView.findViewById(R.id.tv_finish_num);
            tv_un_finish_num = itemView.findViewById(R.id.tv_un_finish_num);
            v_color = itemView.findViewById(R.id.v_color);
            cl_cycle_item = itemView.findViewById(R.id.cl_cycle_item);
        }

        void bindData(ManagerInspectDateData data, int position) {
            tv_date.setText(data.getStart_time() + " - " + data.getEnd_time());
            // Float division: if the task count is 0, the result is NaN or Infinity, and that text
            // appears in the percentage.
            float f = (float) data.getFinish_num() / (float) data.getTask_num();
            // Keeps two decimals. For example, 3 of 4 gives 0.75, which is 7500 after multiplying
            // by 10000 and shows as "75.0%".
            float precent = Math.round(f * 100 * 100) / (float) 100;
            tv_precent.setText(precent + "%");
            tv_finish_num.setText("完成单位:"+data.getFinish_num()+"家");
            // The unfinished count is the task count minus the finished count, so 3 of 4 shows 1
            // unfinished.
            tv_un_finish_num.setText("未完成单位:"+(data.getTask_num()-data.getFinish_num())+"家");
            // The side bar alternates by position: blue on even rows and green on odd rows.
            if (position%2==0){
                v_color.setBackgroundResource(R.color.blue1);
            }else {
                v_color.setBackgroundResource(R.color.green);
            }
        }
    }
}
