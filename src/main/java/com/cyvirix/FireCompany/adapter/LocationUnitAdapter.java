/*
 * Lists LocationUnitInfo units on the refresh library's BaseRecyclerAdapter, all in a single row
 * layout. Each row shows the unit's name, alarm count, address and location, plus a horizontal
 * strip of short tags built from keywords found in its description. A nested UnitTypeAdapter fills
 * that strip, and a tap on the row's container goes to the listener with the row position. Rows
 * whose view has no nested list are left unbound.
 */
package com.cyvirix.FireCompany.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.cyvirix.FireCompany.entity.LocationUnitInfo;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * setmData must be called before the list is queried; the list is kept by reference and no refresh
 * is triggered here.
 */
public class LocationUnitAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<LocationUnitInfo> mData;
    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener{
        void onItemClick(View view,int parent_Position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    public LocationUnitAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<LocationUnitInfo> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // Wraps a view supplied by the base class; if that view has no nested list, rv stays null
        // and onBindViewHolder skips the holder.
        return new AlarmUnitViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Every row uses the same layout, whatever the viewType.
        return new AlarmUnitViewHolder(LayoutInflater.from(context).inflate(R.layout.item_alarm_unit_count,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        AlarmUnitViewHolder viewHolder = (AlarmUnitViewHolder) holder;
        // Binding and the click listener depend on rv, since bindData sets an adapter on it.
        if(viewHolder.rv != null){
            viewHolder.bindData(((LocationUnitInfo) mData.get(position)));
            // The position is captured at bind time and sent with the container view.
            viewHolder.cl.setOnClickListener(view->{onItemClickListener.onItemClick(view,position);});
        }
    }

    @Override
    public int getAdapterItemCount() {
        return mData.size();
    }
    class AlarmUnitViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name,tv_num,tv_address,tv_street;
        ImageView iv_pic;
        RecyclerView rv;
        ConstraintLayout cl;
        public AlarmUnitViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_street = itemView.findViewById(R.id.tv_street);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            rv = itemView.findViewById(R.id.rv);
            // The layout manager is set only when the nested list exists, and it is horizontal so
            // the tags run in one line.
            if(rv != null){
                LinearLayoutManager mManager = new LinearLayoutManager(context);
                mManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv.setLayoutManager(mManager);
            }
            cl = itemView.findViewById(R.id.cl_repair);
        }
        void bindData(LocationUnitInfo unit){
            tv_name.setText(unit.getShortname());
            // A null or empty alarm count shows blank text; the explicit clear also wipes a value
            // left from a recycled row.
            if (unit.getAlarm_num() != null && !"".equals(unit.getAlarm_num())){
                tv_num.setText(unit.getAlarm_num());
            }else {
                tv_num.setText("");
            }
            tv_address.setText(unit.getAddress());
            tv_street.setText(unit.getLocation());
            // The keyword checks run in a fixed order, and each match appends one tag. A
            // description holding the first and third keywords gives two tags in that order.
            // getDesc must not be null here.
            List<String> list = new ArrayList<>();
            if(unit.getDesc().contains("高危单位")){
                list.add("高危");
            }
            if(unit.getDesc().contains("高层建筑")){
                list.add("高层");
            }
            if(unit.getDesc().contains("重点单位")){
                list.add("重点");
            }
            if(unit.getDesc().contains("文物建筑")){
                list.add("文物");
            }
            if(unit.getDesc().contains("大型综合体")){
                list.add("综合体");
            }
            // With no keyword match the strip gets one default tag instead, so it is never empty.
            if (list.size() == 0){
                list.add("联网单位");
            }
            // A new tag adapter is built on every bind, replacing the one from a recycled row.
            rv.setAdapter(new UnitTypeAdapter(list));
            // Every row loads the same drawable resource through Glide, whatever the unit's tags.
            Glide.with(context).load(R.drawable.unit_type_zongheti).into(iv_pic);
        }
    }
    /**
     * Plain RecyclerView adapter for the tag strip; it shows one text cell for each string in the
     * list it is given.
     */
    class UnitTypeAdapter extends RecyclerView.Adapter{
        private List<String> slist;
        public UnitTypeAdapter(List<String> slist){
            this.slist = slist;
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new UnitTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_unit_type,parent,false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            UnitTypeViewHolder viewHolder = (UnitTypeViewHolder) holder;
            viewHolder.bindData(slist.get(position));
        }

        @Override
        public int getItemCount() {
            return slist.size();
        }

        @Override
        public long getItemId(int i) {
            return i;
        }
        /**
         * Binds one tag string into its single text view.
         */
        class UnitTypeViewHolder extends RecyclerView.ViewHolder{
            TextView tv_equip_desc;
            public UnitTypeViewHolder(View itemView) {
                super(itemView);
                tv_equip_desc = itemView.findViewById(R.id.tv_equip_desc);
            }
            void bindData(String desc){
                tv_equip_desc.setText(desc);
            }
        }
    }
}
