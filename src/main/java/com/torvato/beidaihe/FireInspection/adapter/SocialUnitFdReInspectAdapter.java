/*
 * Shows entries as rows with three option icons, where the cfd_level string decides which icon is
 * marked. Users can switch a row between "已整改" and "未整改" by tapping. Each tap changes the shared
 * CFS_F_fdinfo object in place and sends empty message 0 to the Handler so the owner can react.
 * Rows whose level is "立即整改" accept no taps.
 */
package com.torvato.beidaihe.FireInspection.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvato.beidaihe.FireInspection.entity.CFS_F_fdinfo;
import com.quavazo.main.R;

import java.util.List;

public class SocialUnitFdReInspectAdapter extends BaseAdapter {
    private Context context;
    private List<CFS_F_fdinfo> mData;
    private Handler handler;

    public SocialUnitFdReInspectAdapter(Context context,List<CFS_F_fdinfo> mData,Handler handler){
        this.context = context;
        this.mData = mData;
        this.handler = handler;
    }

    /**
     * Swaps the list without notifying the view. getmData returns the same list object, including
     * any levels changed by taps.
     */
    public void setmData(List<CFS_F_fdinfo> mData) {
        this.mData = mData;
    }

    public List<CFS_F_fdinfo> getmData() {
        return mData;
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
        // Inflates item_social_unit_fd_info only for a new row and caches its views in the tag;
        // recycled rows reuse the cached holder.
        ViewHolder viewHolder = null;
        if(convertView != null){
            viewHolder = (ViewHolder) convertView.getTag();
        }else{
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_social_unit_fd_info,null);
            viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
            viewHolder.iv_option1= convertView.findViewById(R.id.iv_option1);
            viewHolder.iv_option2 = convertView.findViewById(R.id.iv_option2);
            viewHolder.iv_option3 = convertView.findViewById(R.id.iv_option3);
            viewHolder.ll_option = convertView.findViewById(R.id.ll_option);
            viewHolder.ll_option1= convertView.findViewById(R.id.ll_option1);
            viewHolder.ll_option2 = convertView.findViewById(R.id.ll_option2);
            viewHolder.ll_option3 = convertView.findViewById(R.id.ll_option3);
            convertView.setTag(viewHolder);
        }
        final CFS_F_fdinfo fdInfo = mData.get(position);
        // The title is the content, with the remark added in parentheses when the remark is
        // non-empty, e.g. content "A" and remark "B" give "A (B)".
        String cfd_title = fdInfo.getCfd_content();
        if(fdInfo.getCfd_remark()!=null && !"".equals(fdInfo.getCfd_remark())){
            cfd_title = cfd_title+" ("+fdInfo.getCfd_remark()+")";
        }
        viewHolder.tv_name.setText(cfd_title);
        // cfd_level must not be null, because switching on a null string throws. "未整改" marks
        // option 2 and "立即整改" marks option 3. Every other value, "已整改" included, marks option 1.
        switch (fdInfo.getCfd_level()){
            case "未整改":{
                viewHolder.iv_option1.setImageResource(R.drawable.check_link);
                viewHolder.iv_option3.setImageResource(R.drawable.check_link);
                viewHolder.iv_option2.setImageResource(R.drawable.check_visit);
            }break;
            case "立即整改":{
                viewHolder.iv_option1.setImageResource(R.drawable.check_link);
                viewHolder.iv_option2.setImageResource(R.drawable.check_link);
                viewHolder.iv_option3.setImageResource(R.drawable.check_visit);
            }break;
            default:{
                viewHolder.iv_option1.setImageResource(R.drawable.check_visit);
                viewHolder.iv_option2.setImageResource(R.drawable.check_link);
                viewHolder.iv_option3.setImageResource(R.drawable.check_link);
            }break;
        }
        // Listeners are set or cleared on every bind because row views are recycled. Without
        // clearing them, a locked "立即整改" row could keep listeners that point at an earlier record.
        if(!fdInfo.getCfd_level().equals("立即整改")) {
            final ViewHolder finalViewHolder = viewHolder;
            // A tap repaints the icons at once and writes the new level into the record. Option 3
            // never gets a listener, so a level can't become "立即整改" through this adapter.
            viewHolder.ll_option1.setOnClickListener(v -> {
                finalViewHolder.iv_option1.setImageResource(R.drawable.check_visit);
                finalViewHolder.iv_option2.setImageResource(R.drawable.check_link);
                finalViewHolder.iv_option3.setImageResource(R.drawable.check_link);
                fdInfo.setCfd_level("已整改");
                handler.sendEmptyMessage(0);
            });
            viewHolder.ll_option2.setOnClickListener(v -> {
                finalViewHolder.iv_option1.setImageResource(R.drawable.check_link);
                finalViewHolder.iv_option3.setImageResource(R.drawable.check_link);
                finalViewHolder.iv_option2.setImageResource(R.drawable.check_visit);
                fdInfo.setCfd_level("未整改");
                handler.sendEmptyMessage(0);
            });
        } else {
            viewHolder.ll_option1.setOnClickListener(null);
            viewHolder.ll_option2.setOnClickListener(null);
        }
        return convertView;
    }

    class ViewHolder{
        TextView tv_name;
        ImageView iv_option1,iv_option2,iv_option3;
        LinearLayout ll_option,ll_option1,ll_option2,ll_option3;
    }

}
