/*
 * Feeds a list widget with company rows, each showing the company's short name and address.
 * setmData must run before the widget asks for a count, because getCount reads mData directly. The
 * adapter holds the caller's list reference instead of a copy.
 */
package com.torvato.census.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvato.census.entity.Z_CompanyInfo;
import com.quavazo.main.R;

import java.util.List;

public class CensusAdapter extends BaseAdapter {
    private Context context;
    private List<Z_CompanyInfo> mData;

    public CensusAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not notify observers, so a caller swapping data on an attached list must call
     * notifyDataSetChanged itself.
     */
    public void setmData(List<Z_CompanyInfo> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids change whenever the data order changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only a fresh row is inflated and given a holder; recycled rows reuse the holder stored
        // in their tag and skip the findViewById lookups.
        if (view == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_census,null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_address = (TextView) view.findViewById(R.id.tv_address);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        Z_CompanyInfo info = mData.get(i);
        holder.tv_address.setText(info.getAddress());
        holder.tv_name.setText(info.getCompanySname());
        return view;
    }

    class ViewHolder{
        TextView tv_name;
        TextView tv_address;
    }
}
