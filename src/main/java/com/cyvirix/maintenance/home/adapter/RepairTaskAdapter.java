/*
 * Feeds a RecyclerView with repair tasks, or with a single placeholder row when the task list is
 * empty. getItemCount and getItemViewType both branch on mData.size(), so an empty list gives one
 * item of view type 2; onCreateViewHolder inflates the empty layout for it and onBindViewHolder
 * leaves it unbound. setmData must be called before the view asks for items, since every callback
 * reads mData, and it does not notify the view itself. A tap on a row's cl container passes that
 * row's position to the listener set through setOnItemClickListener.
 */
package com.cyvirix.maintenance.home.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvirix.maintenance.home.entity.RepairTask;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class RepairTaskAdapter extends RecyclerView.Adapter {
    private List<RepairTask> mData;
    private Context context;

    public RepairTaskAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<RepairTask> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is returned only when there is data; any other type gets the empty layout, which
        // is still wrapped in RepairTaskItemViewHolder but is never bound, so its view fields are
        // not used.
        if (viewType == 1) {
            return new RepairTaskItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_repair_task_item, parent, false));
        } else {
            return new RepairTaskItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_maintenance_empty, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder row at position 0 has no task behind it, so binding is skipped there.
        // The click lambda captures the position at bind time, and onItemClickListener must be set
        // before a tap or the call throws NullPointerException.
        if (mData.size() > 0) {
            RepairTaskItemViewHolder repairTaskItemViewHolder = (RepairTaskItemViewHolder) holder;
            repairTaskItemViewHolder.bindData(mData.get(position));
            repairTaskItemViewHolder.cl.setOnClickListener(view -> {
                onItemClickListener.onItemClick(position);
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returning 1 for an empty list keeps the placeholder visible: 0 tasks gives 1 item, 3
        // tasks gives 3.
        if (mData.size() > 0) {
            return mData.size();
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mData.size() > 0) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * The holder looks up its views once in the constructor so that binding only sets text; the
     * shortname is shown in the view with id tv_name.
     */
    class RepairTaskItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_shortname;
        TextView tv_desc;
        TextView tv_date;
        TextView tv_state;
        ConstraintLayout cl;

        public RepairTaskItemViewHolder(View itemView) {
            super(itemView);
            tv_shortname = itemView.findViewById(R.id.tv_name);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_state = itemView.findViewById(R.id.tv_state);
            cl = itemView.findViewById(R.id.cl_repair);
        }

        void bindData(RepairTask data) {
            tv_shortname.setText(data.getShortname());
            tv_desc.setText(data.getDesc());
            try {
                // receive_time must be "yyyy-MM-dd HH:mm:ss"; e.g. "2019-04-16 08:05:00" shows
                // "4-16 08:05". If parsing fails, tv_date is cleared.
                String date = new SimpleDateFormat("M-d HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(data.getReceive_time()));
                tv_date.setText("派单时间:" + date);
            } catch (ParseException e) {
                // Clearing the text matters because holders are recycled, so a row would otherwise
                // keep the previous task's date.
                e.printStackTrace();
                tv_date.setText("");
            }

            tv_state.setText(data.getState());
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Null until setOnItemClickListener is called, and read by every click handler set in
     * onBindViewHolder.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
