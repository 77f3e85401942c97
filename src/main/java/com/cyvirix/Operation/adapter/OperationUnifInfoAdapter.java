/*
 * Builds an editable detail form for one unit from a mixed list of UnitData items, choosing a row
 * kind from each item's type: a text field (0), a longitude/latitude line with an update button
 * (4), a nested list of monitor entries (1) or a two-column image grid (2). getItemViewType reads
 * the type, onCreateViewHolder inflates the matching layout, and onBindViewHolder picks the
 * binding by holder class and casts the item to the matching subclass. Text edits are written
 * straight back into the item objects, so the caller's list holds the edited values.
 */
package com.cyvirix.Operation.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvirix.Operation.entity.EditUnitData;
import com.cyvirix.Operation.entity.EditUnitLocation;
import com.cyvirix.Operation.entity.OperationUnitInfo;
import com.cyvirix.Operation.entity.UnitData;
import com.cyvirix.Operation.entity.UnitImageData;
import com.cyvirix.Operation.entity.UnitMonitorData;
import com.quavazo.main.R;

import java.util.List;

public class OperationUnifInfoAdapter extends RecyclerView.Adapter{

  private Context context;
  /**
   * Starts unset; setmData must be called before the adapter is attached, as the count and every
   * lookup read it.
   */
  private List<UnitData> mData;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OperationUnifInfoAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<UnitData> mData) {
        this.mData = mData;
    }

    @Override
    public int getItemViewType(int position) {
        // The type must agree with the item's concrete class: 0 with EditUnitData, 4 with
        // EditUnitLocation, 1 with UnitMonitorData and 2 with UnitImageData, because
        // onBindViewHolder casts on that basis.
        return mData.get(position).getItem_type();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Only types 0, 1, 2 and 4 have a layout here.
      if (viewType==0){
          return new EditUnitInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_edit_unit_info,parent,false));
      }else if (viewType==4){
          return new EditUnitLocationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_edit_unit_location,parent,false));
      }else if (viewType==1){
          return new UnitMontorInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_unit_monitor_list,parent,false));
      }else if (viewType==2) {
          return new UnitImagePathViewHolder(LayoutInflater.from(context).inflate(R.layout.item_unit_image_path, parent, false));
      }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
            int position) {

      // Dispatch goes by holder class rather than view type; each holder class comes from exactly
      // one type, so the cast of mData.get(position) below relies on that type-to-class pairing.
      if (holder instanceof  EditUnitInfoViewHolder){
          EditUnitInfoViewHolder viewHolder= (EditUnitInfoViewHolder) holder;
          EditUnitData data= (EditUnitData) mData.get(position);
          viewHolder.bindData(data);
      }else if (holder instanceof EditUnitLocationViewHolder){
          EditUnitLocationViewHolder viewHolder= (EditUnitLocationViewHolder) holder;
          EditUnitLocation data= (EditUnitLocation) mData.get(position);
          viewHolder.bindData(data);
          viewHolder.tv_update.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                    // Flag 0 and the tapped view are passed along with the position; the listener
                    // is called without a null check, so it must be set before the update text is
                    // tapped.
                    onItemClickListener.onItemClick(position,0,v);
              }
          });
      }else if (holder instanceof UnitMontorInfoViewHolder){
          UnitMontorInfoViewHolder viewHolder= (UnitMontorInfoViewHolder) holder;
          UnitMonitorData data= (UnitMonitorData) mData.get(position);
          viewHolder.bindData(data.getMonitorInfos());
      }else if (holder instanceof UnitImagePathViewHolder){
          UnitImagePathViewHolder viewHolder= (UnitImagePathViewHolder) holder;
          UnitImageData data= (UnitImageData) mData.get(position);
          viewHolder.bindData(data.getIlist());
      }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnItemClickListener{
        void onItemClick(int position,int flag,View v);
    }

    class EditUnitInfoViewHolder extends RecyclerView.ViewHolder{
            TextView tv_field_name;
            EditText edt_value;
            /**
             * Watcher currently attached to edt_value, kept so a later bind can detach it.
             */
            TextWatcher watcher;

        public EditUnitInfoViewHolder(View itemView) {
            super(itemView);
            tv_field_name=itemView.findViewById(R.id.tv_field_name);
            edt_value=itemView.findViewById(R.id.edt_value);
        }

        void bindData(EditUnitData data){
            tv_field_name.setText(data.getField_name());
            // Detaching the previous watcher before setText matters: a recycled holder's watcher
            // still writes to the item it was last bound to, and setText would otherwise overwrite
            // that item's value with this item's text.
            if (watcher != null) {
                edt_value.removeTextChangedListener(watcher);
            }
            edt_value.setText(data.getFieled_value());
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit replaces the item's stored value with the field's full current
                    // text.
                    data.setFieled_value(s.toString());
                }
            };
            edt_value.addTextChangedListener(watcher);
        }
    }

    class EditUnitLocationViewHolder extends RecyclerView.ViewHolder{
           TextView tv_update;
           TextView tv_address;

        public EditUnitLocationViewHolder(View itemView) {
            super(itemView);
            tv_update=itemView.findViewById(R.id.tv_update);
            tv_address=itemView.findViewById(R.id.tv_address);
        }

        void bindData(EditUnitLocation location){
          // Shows both coordinates as one read-only line, e.g. longitude 116.4 and latitude 39.9
          // give 经度:116.4,纬度:39.9.
          tv_address.setText("经度:"+location.getJd()+","+"纬度:"+location.getWd());
        }
    }

    class UnitMontorInfoViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_monitor;
        UnitMonitorInfoAdapter adapter;

        public UnitMontorInfoViewHolder(View itemView) {
            super(itemView);
            rv_monitor=itemView.findViewById(R.id.rv_monitor);
            // The layout manager is set once per holder; only the adapter is replaced on each
            // bind.
            rv_monitor.setLayoutManager(new LinearLayoutManager(context));
        }

        void bindData(List<OperationUnitInfo.OperationMonitorInfo>list){
          // A fresh child adapter per bind holds this item's own monitor list, so edits made in
          // its rows go into that UnitMonitorData's entries.
          adapter=new UnitMonitorInfoAdapter(context,list);
          rv_monitor.setAdapter(adapter);
        }
    }

    class UnitImagePathViewHolder extends RecyclerView.ViewHolder{
        RecyclerView rv_image;
        UnitImagePathAdapter adapter;

        public UnitImagePathViewHolder(View itemView) {
            super(itemView);
            rv_image=itemView.findViewById(R.id.rv);
            // Two columns, so four images fill two rows.
            rv_image.setLayoutManager(new GridLayoutManager(context,2));
        }

        void bindData(List<OperationUnitInfo.ImagePath>list){
          adapter=new UnitImagePathAdapter(context,list);
          rv_image.setAdapter(adapter);
        }
    }
}
