/*
 * Lists CFS_F_fdmode items from the patrol entity package as numbered rows, each with a check
 * image picked by the item's flag. setmData must run before the adapter is attached, since
 * getCount reads the list's size.
 */
package com.torvato.beidaihe.FireInspection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.patrol.entity.CFS_F_fdmode;
import com.quavazo.main.R;

import java.util.List;

public class DangerItemAdapter extends BaseAdapter {
    private Context context;
    private List<CFS_F_fdmode> mData;

    public DangerItemAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<CFS_F_fdmode> mData) {
        // Keeps the caller's list itself, so later flag changes show on the next redraw.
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
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fdmode, null);
            holder.iv_choose = (ImageView) convertView.findViewById(R.id.iv_choose);
            holder.tv_fditem = (TextView) convertView.findViewById(R.id.tv_fditem);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CFS_F_fdmode map = mData.get(i);
        // Numbering is 1-based from the position, e.g. position 0 with content "X" shows "1.X".
        holder.tv_fditem.setText((i+1)+"."+map.getFdm_content());
        // The flag is a string compared exactly with "true"; it must be non-null, and any other
        // value shows the check_link image.
        if (map.getFlag().equals("true")) {
            holder.iv_choose.setImageResource(R.drawable.check_visit);
        } else {
            holder.iv_choose.setImageResource(R.drawable.check_link);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView iv_choose;
        TextView tv_fditem;
    }
}
