/*
 * Backs a grid or list of facilities from a list of maps. Each map supplies a "name" label, an
 * "icon" resource id and an optional "bg" resource id. getView builds each row directly from the
 * map at that position.
 */
package com.torvato.show.rfid.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavazo.main.R;

import java.util.List;
import java.util.Map;

/**
 *展示设施适配器
 */
public class FacilitiesAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list is held by reference, so changes the caller makes later show up on the next layout
     * pass.
     */
    private List<Map<String,Object>> mData;

    public FacilitiesAdapter(Context context, List<Map<String, Object>> mData) {
        this.context = context;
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
        // A fresh row is inflated on every call and convertView is ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.item_facilities, null);
        TextView mTv = (TextView) view.findViewById(R.id.tv_facilities);
        ImageView mIv = (ImageView) view.findViewById(R.id.iv_facilities);

        Map<String, Object> data = mData.get(position);
        // "name" must be present; its toString() becomes the label.
        mTv.setText(data.get("name").toString());

        // "icon" holds a drawable id, parsed from its string form. For example, an Integer
        // 2130837504 prints as "2130837504" and parses back to the same value.
        mIv.setImageResource(Integer.parseInt(data.get("icon").toString()));

        // The background is applied only when "bg" is present and the device runs API 16 or
        // higher.
        if (data.get("bg")!=null && Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
            mIv.setBackgroundResource(Integer.parseInt(data.get("bg").toString()));
        }

        return view;
    }
}
