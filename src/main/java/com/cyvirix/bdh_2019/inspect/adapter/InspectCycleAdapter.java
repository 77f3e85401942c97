/*
 * Renders the cycle list as cards showing a date range, frequency, remark and nested list of time
 * slots. Items without an id appear as add rows instead. The view type, chosen from the id,
 * decides which holder is created. Both kinds of row report long presses with their position
 * through one listener. Each card builds its own CycleItemAdapter for the nested list during
 * binding.
 */
package com.cyvirix.bdh_2019.inspect.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvirix.bdh_2019.inspect.entity.InspectCycle;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 巡检周期adapter
 */
public class InspectCycleAdapter extends RecyclerView.Adapter {

    //src 相关
    private Context context;
    private List<InspectCycle> mData;

    /*****************************************监听对象*************************************************/
    private OnItemLongClickListener onItemLongClickListener;
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
    /**
     * Receives the bound position and the pressed layout, for both card rows and add rows.
     */
    public interface OnItemLongClickListener{
        void onItemLongClick(int position,View v);
    }
    /***************************************构造方法*****************************************/
    public InspectCycleAdapter(Context context, List<InspectCycle> mData){
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getItemViewType(int position) {
        // An item with no id gets type 1, the add row; any id gives type 2, a cycle card.
        // onCreateViewHolder treats every type other than 2 as an add row.
        if(mData.get(position).getId() == null){
            return 1;
        }else{
            return  2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 2){
            return new CycleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_inspect_cycle,parent,false));
        }else {
            return new AddCycleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_cycle,parent,false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof CycleViewHolder){
            CycleViewHolder cycleHolder = (CycleViewHolder)holder;
            cycleHolder.bindData(mData.get(position));
            // Returning false reports the long press as not consumed. The position is the one
            // captured at bind time.
            cycleHolder.cl_cycle.setOnLongClickListener(v -> {onItemLongClickListener.onItemLongClick(position,v);return false;});
        }else if(holder instanceof  AddCycleViewHolder){
            AddCycleViewHolder addHolder = (AddCycleViewHolder)holder;
            addHolder.cl_add.setOnLongClickListener(v -> {onItemLongClickListener.onItemLongClick(position,v);return false;});
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class  CycleViewHolder extends RecyclerView.ViewHolder{
        TextView tv_date;
        ConstraintLayout cl_cycle;
        RecyclerView rv_item;
        TextView tv_remark;
        TextView tv_cycle;

        public CycleViewHolder(View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_remark = itemView.findViewById(R.id.tv_remark);
            tv_cycle = itemView.findViewById(R.id.tv_cycle);
            cl_cycle = itemView.findViewById(R.id.cl_cycle);
            rv_item = itemView.findViewById(R.id.rv_item);
            // The nested list gets its layout manager once per holder; only its adapter changes on
            // each bind.
            rv_item.setLayoutManager(new LinearLayoutManager(context));
        }

        void bindData(InspectCycle crc){
            try {
                // Dates arrive as yyyy-MM-dd and are shown with unpadded month and day, so a month
                // of 03 appears as 3月.
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年M月d日");
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                // A start or end date that fails to parse jumps to the catch. The date, cycle,
                // remark and nested list then keep whatever the holder showed from its previous
                // bind.
                String sstr = sdf1.format(sdf2.parse(crc.getStart_date()));
                String estr = sdf1.format(sdf2.parse(crc.getEnd_date()));
                tv_date.setText(sstr+" 至 "+estr);
                // Unit 日 means one visit every N days; anything else means N visits per day. For
                // example, a patrol_cycle of 3 shows 3天1次 in the first case and 1天3次 in the
                // second.
                if(crc.getPatrol_time_unit().equals("日")){
                    tv_cycle.setText(crc.getPatrol_cycle()+"天1次");
                }else{
                    tv_cycle.setText("1天"+crc.getPatrol_cycle()+"次");
                }
                tv_remark.setText(crc.getCycle_remark());
                // A new nested adapter is set only when the cycle has at least one item; otherwise
                // the nested list is cleared.
                if(crc.getIlist() != null && crc.getIlist().size() > 0){
                    CycleItemAdapter adapter = new CycleItemAdapter(context,crc.getIlist());
                    rv_item.setAdapter(adapter);
                }else{
                    rv_item.setAdapter(null);
                }
            }catch (ParseException e){
                e.printStackTrace();
            }
        }
    }

    class AddCycleViewHolder extends RecyclerView.ViewHolder{
        ConstraintLayout cl_add;

        /**
         * Add rows carry no data to bind; only cl_add is kept, for the long-press listener.
         */
        public AddCycleViewHolder(View itemView) {
            super(itemView);
            cl_add = itemView.findViewById(R.id.cl_add);
        }
    }
}
