/*
 * Lists CFS_F_fdinfo records as numbered rows showing content, datetime and level, using
 * item_updatedangerdetail rows. setmData must be called before the adapter is attached, because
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

import com.torvato.beidaihe.FireInspection.entity.CFS_F_fdinfo;
import com.quavazo.main.R;

import java.util.List;

public class InspectionDangerInfosAdapter extends BaseAdapter {
    private Context context;
    private List<CFS_F_fdinfo> mData;

    public InspectionDangerInfosAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<CFS_F_fdinfo> mData) {
        // Keeps the caller's list itself and does not copy it.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_updatedangerdetail, null);
            holder.tv = (TextView) convertView.findViewById(R.id.tv_equip_desc);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CFS_F_fdinfo item = mData.get(i);
        // Row text is built as number, content and datetime in brackets, e.g. position 1, content
        // "X", datetime "T" give "2.X(T)".
        holder.tv_content.setText((i+1)+"."+item.getCfd_content()+"("+item.getCfd_datetime()+")");
        // The field named tv is bound to the layout's tv_equip_desc view and shows the level.
        holder.tv.setText(item.getCfd_level());
        return convertView;
    }

    class ViewHolder {
        TextView tv;
        ImageView iv;
        TextView tv_content;
    }
}
