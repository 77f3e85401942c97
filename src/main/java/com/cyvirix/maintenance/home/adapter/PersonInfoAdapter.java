/*
 * Shows a single PersonInfo as one row holding the name, the unit name and the getPerson_state
 * value in the tv_level view. The info is fixed in the constructor, so showing another person
 * needs a new adapter. PersonalMaintenanceAdapter builds a new one on every bind.
 */
package com.cyvirix.maintenance.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvirix.maintenance.home.entity.PersonInfo;
import com.quavazo.main.R;

public class PersonInfoAdapter extends RecyclerView.Adapter<PersonInfoAdapter.PersonInfoItemViewHolder> {

    private Context context;
    private PersonInfo info;

    public PersonInfoAdapter(Context context, PersonInfo info) {
        this.context = context;
        this.info = info;
    }

    @Override
    public PersonInfoItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PersonInfoItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_person_info_item,parent,false));
    }

    @Override
    public void onBindViewHolder(PersonInfoItemViewHolder holder, int position) {
        // Every position binds the same info object, and there is only position 0.
        holder.bindData(info);
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever info holds.
        return 1;
    }

    class PersonInfoItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_person_name,tv_unit,tv_level;

        public PersonInfoItemViewHolder(View view) {
            super(view);
            tv_person_name = view.findViewById(R.id.tv_person_name);
            tv_unit = view.findViewById(R.id.tv_unit);
            tv_level = view.findViewById(R.id.tv_level);
        }

        void bindData(PersonInfo personInfo){
            tv_person_name.setText(personInfo.getPerson_name());
            tv_unit.setText(personInfo.getPerson_unit_name());
            tv_level.setText(personInfo.getPerson_state());
        }
    }
}
