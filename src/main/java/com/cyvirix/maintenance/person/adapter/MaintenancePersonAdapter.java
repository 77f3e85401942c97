/*
 * Adapts one flat list of MaintenancePerson records to a RecyclerView in which some records draw
 * as letter headers and others as person rows. Each record's mType picks its row kind, so the
 * caller builds the list with the headers already in place. Person rows send taps on the whole row
 * and on the phone icon to a single listener, which can tell them apart by the view it is handed.
 */
package com.cyvirix.maintenance.person.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvirix.maintenance.person.entity.MaintenancePerson;
import com.quavazo.main.R;

import java.util.List;

public class MaintenancePersonAdapter extends RecyclerView.Adapter {

    /**
     * Shared with the caller, since both the constructor and setmData keep the list they are
     * given; it must not be null once the RecyclerView asks for its item count.
     */
    List<MaintenancePerson> mData;

    private LayoutInflater mLayoutInflater;

    private OnItemClickListener onItemClickListener;

    /**
     * The list is replaced without a call to notifyDataSetChanged, so the caller has to notify or
     * reattach the adapter for the rows to change.
     */
    public void setmData(List<MaintenancePerson> mData) {
        this.mData = mData;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener=listener;
    }

    /**
     * The view argument is either the row layout or the phone icon, which lets one handler tell a
     * row tap from a call tap.
     */
    public interface OnItemClickListener{
        void onItemClick(int index,View v);
    }

    public MaintenancePersonAdapter(Context context, List<MaintenancePerson> mData) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mData = mData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // view type 2 is a person row, anything else is a letter header
        return i == 2 ? new MaintenancePersonViewHolder(mLayoutInflater.inflate(R.layout.item_maintenance_person,parent,false))
                : new ContactHolder(mLayoutInflater.inflate(R.layout.item_letter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int i) {
        if(viewHolder instanceof MaintenancePersonViewHolder){
            ((MaintenancePersonViewHolder) viewHolder).bindData(mData.get(i));
            ((MaintenancePersonViewHolder) viewHolder).cl.setOnClickListener((v)->{
                // A listener has to be set before any person row is tapped, because it is called
                // here with no null check.
                onItemClickListener.onItemClick(i,((MaintenancePersonViewHolder)viewHolder).cl);
            });

            ((MaintenancePersonViewHolder) viewHolder).iv_phone.setOnClickListener((v)->{
                onItemClickListener.onItemClick(i,((MaintenancePersonViewHolder)viewHolder).iv_phone);
            });
        }else if(viewHolder instanceof ContactHolder){
            ((ContactHolder) viewHolder).bindData(mData.get(i));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The value 2 selects a person row in onCreateViewHolder, and any other value gives a
        // letter header.
        return mData.get(position).getmType();
    }

    class MaintenancePersonViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_unit;
        TextView tv_level;
        ConstraintLayout cl;
        ImageView iv_phone;

        public MaintenancePersonViewHolder(View itemView) {
            super(itemView);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_unit=itemView.findViewById(R.id.tv_unit);
            tv_level=itemView.findViewById(R.id.tv_level);
            // The row's click area is the layout with id cl_repair.
            cl=itemView.findViewById(R.id.cl_repair);
            iv_phone=itemView.findViewById(R.id.iv_phone);
        }

        void bindData(MaintenancePerson maintenancePerson){
            tv_name.setText(maintenancePerson.getPerson_name());
            tv_unit.setText(maintenancePerson.getMaintenance_name());
            // The third text view is filled from the person's state.
            tv_level.setText(maintenancePerson.getState());
        }
    }

    public class ContactHolder extends RecyclerView.ViewHolder{
        TextView tv_letter;
        ContactHolder(View itemView){
            super(itemView);
            tv_letter = itemView.findViewById(R.id.tv_letter);
        }

        void bindData(MaintenancePerson data){
            // getFirstletter is an uppercase letter A–Z or "#", as set by GetMaintenancePersonBiz.
            tv_letter.setText(data.getFirstletter());
        }
    }
}
