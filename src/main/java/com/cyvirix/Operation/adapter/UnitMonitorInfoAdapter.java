/*
 * Renders a list of monitor entries as rows of four text fields (name, id, control menu, control
 * type) and writes edits to three of them back into the entry objects. Each bind detaches the
 * holder's previous watchers, fills the fields, then attaches new watchers tied to the newly bound
 * entry. OperationUnifInfoAdapter creates one of these per monitor-list row, so the edits end up
 * in that row's data.
 */
package com.cyvirix.Operation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyvirix.Operation.entity.OperationUnitInfo;
import com.quavazo.main.R;

import java.util.List;

public class UnitMonitorInfoAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<OperationUnitInfo.OperationMonitorInfo>mData;

    public UnitMonitorInfoAdapter(Context context, List<OperationUnitInfo.OperationMonitorInfo> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so no view type is needed.
        UnitMonitorInfoViewHolder holder=new UnitMonitorInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_unit_monitor_info,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
            int position) {
        UnitMonitorInfoViewHolder viewHolder= (UnitMonitorInfoViewHolder) holder;
        viewHolder.bindData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class UnitMonitorInfoViewHolder extends RecyclerView.ViewHolder{
            EditText edt_monitorname;
            EditText edt_monitorid;
            EditText edt_controlmenu;
            EditText edt_controltype;
            /**
             * The three watchers are kept in fields only so the next bind can detach them; they
             * are null until the first bind.
             */
            TextWatcher nameWatcher;
            TextWatcher menuWatcher;
            TextWatcher typeWatcher;

        public UnitMonitorInfoViewHolder(View itemView) {
            super(itemView);
            edt_monitorname=itemView.findViewById(R.id.edt_monitorname);
            edt_monitorid=itemView.findViewById(R.id.edt_monitorid);
            edt_controlmenu=itemView.findViewById(R.id.edt_controlmenu);
            edt_controltype=itemView.findViewById(R.id.edt_controltype);
        }

        void bindData(OperationUnitInfo.OperationMonitorInfo monitorInfo){
          // Removal comes before setText so that filling the fields for a new entry does not fire
          // watchers that still point at the previously bound entry and overwrite its values.
          edt_monitorname.removeTextChangedListener(nameWatcher);
          edt_controlmenu.removeTextChangedListener(menuWatcher);
          edt_controltype.removeTextChangedListener(typeWatcher);
          // The id field gets no watcher, so changes typed into it stay in the view and are not
          // stored in the entry.
          edt_monitorid.setText(monitorInfo.getMonitorid());
          edt_controlmenu.setText(monitorInfo.getControlmenu());
          edt_controltype.setText(monitorInfo.getControltype());
          edt_monitorname.setText(monitorInfo.getMonitorname());

          // Assigning inside the call keeps the field pointing at the exact watcher attached,
          // which is the one the next bind removes.
          edt_monitorname.addTextChangedListener(nameWatcher = new TextWatcher() {
              @Override
              public void beforeTextChanged(CharSequence s, int start, int count, int after) {

              }

              @Override
              public void onTextChanged(CharSequence s, int start, int before, int count) {

              }

              @Override
              public void afterTextChanged(Editable s) {
                // Setters receive the whole current text after each change, e.g. typing a third
                // character into a two-character name stores all three.
                monitorInfo.setMonitorname(s.toString());
              }
          });

            edt_controlmenu.addTextChangedListener(menuWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    monitorInfo.setControlmenu(s.toString());
                }
            });

            edt_controltype.addTextChangedListener(typeWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    monitorInfo.setControltype(s.toString());
                }
            });
        }
    }
}
