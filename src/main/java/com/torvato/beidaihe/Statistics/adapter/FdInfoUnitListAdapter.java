/*
 * Lists units by short company name and address, with the status icon hidden. mData starts unset,
 * so setmData must be called before the adapter is queried, since getCount reads mData.size().
 */
package com.torvato.beidaihe.Statistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.beidaihe.entity.CFS_JX_Unit;
import com.quavazo.main.R;

import java.util.List;

public class FdInfoUnitListAdapter extends BaseAdapter {

    private Context context;
    private List<CFS_JX_Unit> mData;

    public FdInfoUnitListAdapter(Context context) {
        this.context=context;
    }

    /**
     * Replaces the list reference only; notifyDataSetChanged is needed afterwards for the attached
     * view to redraw.
     */
    public void setmData(List<CFS_JX_Unit> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder  holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_unitlist, null);
            holder.iv_status=convertView.findViewById(R.id.iv_status);
            holder.tv_unitname=convertView.findViewById(R.id.tv_unitname);
            holder.tv_addr=convertView.findViewById(R.id.tv_addr);
            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder) convertView.getTag();
        }

        CFS_JX_Unit unit=mData.get(position);
        // Hidden on every bind, so a recycled row never shows the icon.
        holder.iv_status.setVisibility(View.GONE);
        holder.tv_unitname.setText(unit.getCompanySName());
        holder.tv_addr.setText(unit.getCompanyAddress());

        return convertView;
    }

    class ViewHolder{
        ImageView iv_status;
        TextView tv_unitname,tv_addr;
    }
}
