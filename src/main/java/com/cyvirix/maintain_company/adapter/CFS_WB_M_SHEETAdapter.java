package com.cyvirix.maintain_company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyvirix.maintain_company.entity.CFS_WB_TASK;
import com.quavazo.main.R;

import java.util.List;

/**
 * 维修单的处理记录，以网格显示：每格为记录的照片和内容
 */
public class CFS_WB_M_SHEETAdapter extends BaseAdapter {
    private Context context;
    private List<CFS_WB_TASK.CFS_WB_M_Sheet> mData;

    public CFS_WB_M_SHEETAdapter(Context context, List<CFS_WB_TASK.CFS_WB_M_Sheet> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wb_sheet, parent, false);
        }
        ImageView iv = convertView.findViewById(R.id.iv);
        TextView tv_content = convertView.findViewById(R.id.tv_content);
        CFS_WB_TASK.CFS_WB_M_Sheet sheet = mData.get(position);
        tv_content.setText(sheet.getContent());
        Glide.with(context).load(sheet.getFile_name()).apply(new RequestOptions().error(R.drawable.zhanwei)).into(iv);
        return convertView;
    }
}
