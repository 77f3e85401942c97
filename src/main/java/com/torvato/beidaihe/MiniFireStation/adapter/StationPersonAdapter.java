/*
 * Supplies rows for an Android list, one per station member, each showing a name and two phone
 * numbers. Tapping either number opens the phone dialer with that number filled in. setmData must
 * be given a non-null list before the list view first asks for rows, because getCount reads the
 * list directly. Each row's child views are looked up once and cached in a holder kept in the
 * view's tag.
 */
package com.torvato.beidaihe.MiniFireStation.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvato.beidaihe.entity.CFS_Firestation;
import com.quavazo.main.R;

import java.util.List;

/**
 * 小微消防站详情人员Adapter
 */

public class StationPersonAdapter extends BaseAdapter {

    private Context context;
    private List<CFS_Firestation.CFS_Firestation_person> mData;

    public StationPersonAdapter(Context context) {

        this.context = context;
    }

    /**
     * The list is kept by reference, not copied, and this method does not refresh the view itself.
     */
    public void setmData(List<CFS_Firestation.CFS_Firestation_person> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // Throws NullPointerException if setmData has not been called yet.
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated and its views cached. A recycled row takes its holder back from
        // the tag, so findViewById is skipped.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_arrayperson, null);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_tel = view.findViewById(R.id.tv_tel);
            holder.tv_phone = view.findViewById(R.id.tv_phone);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CFS_Firestation.CFS_Firestation_person data = mData.get(i);
        holder.tv_name.setText(data.getUsername());
        holder.tv_tel.setText(data.getTel());
        // Both listeners are set again on every bind, so a recycled row dials the current item's
        // numbers and not those it first showed.
        holder.tv_tel.setOnClickListener((View v) -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            intent.setData(Uri.parse("tel:" + data.getTel()));
            context.startActivity(intent);
        });
        holder.tv_phone.setText(data.getPhone());
        holder.tv_phone.setOnClickListener((View v) -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + data.getPhone()));
            context.startActivity(intent);
        });
        return view;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_tel;
        TextView tv_phone;
    }
}
