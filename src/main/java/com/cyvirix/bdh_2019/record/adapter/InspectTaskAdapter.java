/*
 * Lists inspection task items as numbered rows, each with its content and two answer options. The
 * item's result picks which option is coloured.
 */
package com.cyvirix.bdh_2019.record.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvirix.bdh_2019.record.entity.InspectTask;
import com.quavazo.main.R;

import java.util.List;

public class InspectTaskAdapter extends RecyclerView.Adapter<InspectTaskAdapter.InspectTaskViewHolder> {
    private Context context;
    private List<InspectTask.InspectTaskItem> mData;

    /**
     * The list is only stored here; the caller must refresh the RecyclerView itself, and the list
     * must be set before the adapter is attached, because getItemCount reads its size.
     */
    public void setmData(List<InspectTask.InspectTaskItem> mData) {
        this.mData = mData;
    }

    public InspectTaskAdapter(Context context){
        this.context=context;
    }

    @Override
    public InspectTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InspectTaskViewHolder(LayoutInflater.from(context).inflate(R.layout.item_inspect_task, parent, false));
    }

    @Override
    public void onBindViewHolder(InspectTaskViewHolder holder, int position) {
        holder.bindData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class InspectTaskViewHolder extends RecyclerView.ViewHolder {
        TextView tv_position, tv_content, tv_option1, tv_option2;

        public InspectTaskViewHolder(View itemView) {
            super(itemView);
            tv_position = itemView.findViewById(R.id.tv_position);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_option1 = itemView.findViewById(R.id.tv_option1);
            tv_option2 = itemView.findViewById(R.id.tv_option2);
        }

        /**
         * Each item must have at least two options, and the first two are shown as text.
         */
        void bindData(InspectTask.InspectTaskItem item) {
            tv_position.setText(item.getPosition() + ".");
            tv_content.setText(item.getItem_content());
            tv_option1.setText((CharSequence) item.getOptions().get(0));
            tv_option2.setText((CharSequence) item.getOptions().get(1));
            // If the result equals the first option, that option is blue and the second is grey.
            // Any other result, including the second option, makes the first grey and the second
            // red.
            if (item.getItem_result().equals(item.getOptions().get(0))){
                tv_option1.setTextColor(Color.parseColor("#4f91ee"));
                tv_option2.setTextColor(Color.parseColor("#69788c"));
            }else {
                tv_option1.setTextColor(Color.parseColor("#69788c"));
                tv_option2.setTextColor(context.getResources().getColor(R.color.red_light));
            }
        }
    }
}
