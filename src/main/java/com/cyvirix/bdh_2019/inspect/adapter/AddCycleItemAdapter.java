/*
 * Lists the time slots of an inspection cycle that is being added, one row per InspectCycleItem,
 * showing its ordinal and its start and end times. The list is supplied through setmData after
 * construction. The adapter and its view holder read it directly on every bind.
 */
package com.cyvirix.bdh_2019.inspect.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvirix.bdh_2019.inspect.entity.InspectCycle;
import com.cyvirix.bdh_2019.util.CharacterUtil;
import com.quavazo.main.R;

import java.util.List;

/**
 * 添加巡检周期item
 */
public class AddCycleItemAdapter extends RecyclerView.Adapter {

    //src 相关
    private Context context;
    /**
     * Has no value until setmData is called. getItemCount and binding both read it, so it must be
     * set before the RecyclerView asks for items. Replacing it does not notify the view.
     */
    private List<InspectCycle.InspectCycleItem> mData;

    public void setmData(List<InspectCycle.InspectCycleItem> mData) {
        this.mData = mData;
    }

    /***************************************构造方法*****************************************/
    public AddCycleItemAdapter(Context context){
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView adds the row itself, while the
        // parent's layout params still apply.
        return new AddCycleItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_cycle_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AddCycleItemViewHolder) holder).bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class AddCycleItemViewHolder extends RecyclerView.ViewHolder{
        TextView tv_position;
        TextView tv_cycle_start_time;
        TextView tv_cycle_end_time;

        public AddCycleItemViewHolder(View itemView) {
            super(itemView);
            tv_position = itemView.findViewById(R.id.tv_position);
            tv_cycle_start_time = itemView.findViewById(R.id.tv_cycle_start_time);
            tv_cycle_end_time = itemView.findViewById(R.id.tv_cycle_end_time);
        }

        void bindData(final int position){
            // The label is 1-based: position 0 passes "1" to CharacterUtil.toChinese, and the
            // result sits between 第 and 次.
            tv_position.setText("第"+ CharacterUtil.toChinese(""+(position+1))+"次");
            // A null or empty time clears the view's text.
            if(mData.get(position).getStart_time() != null && !"".equals(mData.get(position).getStart_time())){
                tv_cycle_start_time.setText(mData.get(position).getStart_time());
            }else{
                tv_cycle_start_time.setText("");
            }
            // The end time follows the same rule. The text is always set, so a recycled row never
            // keeps an earlier row's time.
            if(mData.get(position).getEnd_time() != null && !"".equals(mData.get(position).getEnd_time())){
                tv_cycle_end_time.setText(mData.get(position).getEnd_time());
            }else{
                tv_cycle_end_time.setText("");
            }
        }
    }

}
