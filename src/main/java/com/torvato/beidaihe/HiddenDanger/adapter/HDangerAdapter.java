/*
 * Shows a list of CFS_F_fdinfo records as rows, each with a numbered content line and a level
 * line. Inflated rows are reused through a ViewHolder stored in each row's tag.
 */
package com.torvato.beidaihe.HiddenDanger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvato.beidaihe.FireInspection.entity.CFS_F_fdinfo;
import com.quavazo.main.R;

import java.util.List;

public class HDangerAdapter extends BaseAdapter {

    private List<CFS_F_fdinfo> mData;
    private Context context;

    private final int TYPE1 = 1;
    private final int TYPE2 = 2;
    private final int TYPE3 = 3;

    public HDangerAdapter(Context context,List<CFS_F_fdinfo> mData) {
        super();
        this.context = context;
        // The list is kept as given, not copied, and getCount reads it directly, so it must be
        // non-null.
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
        // The row position doubles as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            // Inflated with a null parent, so the item layout's root layout params are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hdlist_type1,null);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_result = (TextView) convertView.findViewById(R.id.tv_result);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        CFS_F_fdinfo fdinfo = mData.get(position);
        // Numbering is 1-based, so position 0 with content "X" and remark "Y" shows "1.X(Y)"; a
        // null or empty remark adds nothing.
        String content = (position+1)+"."+fdinfo.getCfd_content();
        if(fdinfo.getCfd_remark()!= null && !"".equals(fdinfo.getCfd_remark())) {
            content += "("+fdinfo.getCfd_remark()+")";
        }

        holder.tv_content.setText(content);
        holder.tv_result.setText(fdinfo.getCfd_level());
        return convertView;
    }

    class ViewHolder{
        TextView tv_content;
        TextView tv_result;
    }
}
