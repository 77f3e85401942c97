/*
 * Shows fire-hazard records: content, level and handling status on each row, plus a rectification
 * block with responsible person and deadline. The block is hidden when both of those are empty.
 * Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.torvato.patrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvato.patrol.entity.FireDanger;
import com.quavazo.main.R;

import java.util.List;

public class FireDangerAdapter extends BaseAdapter {
    private Context context;
    private List<FireDanger> mData;

    public FireDangerAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<FireDanger> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // Equals mData.size(); an empty list gives 0.
        return mData.size()>0?mData.size():0;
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A holder is built only for a new view; a recycled view brings its holder in the tag.
        if (view == null){
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_firedanger,null);
            viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tv_level = (TextView) view.findViewById(R.id.tv_level);
            viewHolder.tv_progress = (TextView) view.findViewById(R.id.tv_progress);
            viewHolder.tv_responsible = (TextView) view.findViewById(R.id.tv_responsible);
            viewHolder.tv_timelimit = (TextView) view.findViewById(R.id.tv_timelimit);
            viewHolder.ll1 = (LinearLayout) view.findViewById(R.id.ll1);
            viewHolder.ll2 = (LinearLayout) view.findViewById(R.id.ll2);

            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }

        FireDanger fd = mData.get(i);
        viewHolder.tv_name.setText(fd.getFd_content()); //内容

        viewHolder.tv_level.setText(fd.getFd_level()); //等级

        viewHolder.tv_progress.setText(fd.getFd_status()); //处理进度

        // The block is hidden only when both fields are empty; if either has text, both are shown.
        // equals is called on the getter results, so a null person or deadline throws
        // NullPointerException.
        if(fd.getFd_zg_person().equals("") &&
                fd.getFd_zg_qx_time().equals("")){ //负责人,整改期限
            // Visibility is set in both branches because a recycled row may carry the other state.
            viewHolder.ll2.setVisibility(View.GONE);
        }else {
            viewHolder.ll2.setVisibility(View.VISIBLE);
            viewHolder.tv_responsible.setText(fd.getFd_zg_person());
            viewHolder.tv_timelimit.setText(fd.getFd_zg_qx_time());
        }

        return view;
    }


    class ViewHolder{
        TextView tv_name;
        TextView tv_level;
        TextView tv_progress;
        TextView tv_responsible;
        TextView tv_timelimit;
        LinearLayout ll1;
        LinearLayout ll2;
    }
}
