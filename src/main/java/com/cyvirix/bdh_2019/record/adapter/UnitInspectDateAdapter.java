/*
 * Renders a mixed list of UnitInspectData where each item's getItem_type picks its row. Type 0 is
 * a date cycle row backed by DateTaskDetail, type 1 a danger section title with nothing bound, and
 * type 2 a danger item backed by DangerItem. onBindViewHolder casts each item to the subclass
 * matching its holder, so an item's type value must agree with its runtime class. Only date rows
 * are clickable, and they report their position to the listener.
 */
package com.cyvirix.bdh_2019.record.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvirix.bdh_2019.record.entity.DangerItem;
import com.cyvirix.bdh_2019.record.entity.DateTaskDetail;
import com.cyvirix.bdh_2019.record.entity.UnitInspectData;
import com.quavazo.main.R;

import java.util.List;

public class UnitInspectDateAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Stays null until setmData is called, and getItemCount and getItemViewType read it directly,
     * so setmData must run before the adapter is laid out. Setting it calls no notify method.
     */
    private List<UnitInspectData> mData;
    public UnitInspectDateAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<UnitInspectData> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type values 0, 1 and 2 are mapped to a layout.
        if(viewType==0){
            return new UnitInspectDateViewHolder(LayoutInflater.from(context).inflate(R.layout.item_unit_inspect_date,parent,false));
        }else if(viewType==1){
            return new UnitInspectDangerTitleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_unit_inspect_danger_title,parent,false));
        }else if(viewType==2){
            return new UnitInspectDangerItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_unit_inspect_danger_item,parent,false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Title holders are skipped here because their layout carries no per-item data.
        if(holder instanceof UnitInspectDateViewHolder){
            ((UnitInspectDateViewHolder) holder).bindData((DateTaskDetail)mData.get(position));
            ((UnitInspectDateViewHolder) holder).cl_cycle.setOnClickListener(view -> onItemClickListener.onItemClick(position));
        }else if(holder instanceof UnitInspectDangerItemViewHolder){
            ((UnitInspectDangerItemViewHolder) holder).bindData((DangerItem)mData.get(position));
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The row type comes from the item itself, which keeps the header and item rows in the
        // order the caller built the list.
        return mData.get(position).getItem_type();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class UnitInspectDateViewHolder extends RecyclerView.ViewHolder {
        TextView tv_cycle_time;
        TextView tv_cycle_state;
        View v_cycle;
        ConstraintLayout cl_cycle;
        public UnitInspectDateViewHolder(View view) {
            super(view);
            tv_cycle_time = view.findViewById(R.id.tv_cycle_time);
            tv_cycle_state = view.findViewById(R.id.tv_cycle_state);
            v_cycle = view.findViewById(R.id.v_cycle);
            cl_cycle = view.findViewById(R.id.cl_cycle);
        }

        void bindData(DateTaskDetail dateTaskDetail){
            int colorId;
            // Only a state exactly equal to this fixed text gets the finish colour; any other
            // state gets the unfinish colour.
            if(dateTaskDetail.getState().equals("完成")){
                colorId=R.color.unit_inspect_finish;
            }else{
                colorId=R.color.unit_inspect_unfinish;
            }
            // colorId here is a colour resource id, not a resolved value. It is resolved for the
            // two text colours and passed as a resource to the cycle view's background.
            tv_cycle_time.setTextColor(context.getResources().getColor(colorId));
            tv_cycle_state.setTextColor(context.getResources().getColor(colorId));
            v_cycle.setBackgroundResource(colorId);
            tv_cycle_state.setText(dateTaskDetail.getState());
            // The cycle is shown as start and end time joined by a full-width tilde.
            tv_cycle_time.setText(dateTaskDetail.getStart_time()+"～"+dateTaskDetail.getEnd_time());
        }
    }

    class UnitInspectDangerTitleViewHolder extends RecyclerView.ViewHolder {

        public UnitInspectDangerTitleViewHolder(View view) {
            super(view);

        }
    }

    class UnitInspectDangerItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;
        TextView tv_result;

        public UnitInspectDangerItemViewHolder(View view) {
            super(view);
            tv_content = view.findViewById(R.id.tv_content);
            tv_result = view.findViewById(R.id.tv_result);
        }

       void bindData(DangerItem dangerItem){
            tv_content.setText(dangerItem.getContent());
            tv_result.setText(dangerItem.getResult());
       }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int p);
    }
}
