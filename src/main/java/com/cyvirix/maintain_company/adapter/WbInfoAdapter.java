package com.cyvirix.maintain_company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavazo.main.R;

import java.util.List;

/**
 * 维保列表的通用行（R.layout.item_wb_info）：标题、内容、时间三项，由子类给出各自的文字
 */
public abstract class WbInfoAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> mData;

    public WbInfoAdapter(Context context, List<T> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setmData(List<T> mData) {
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wb_info, parent, false);
            holder = new ViewHolder();
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.tv_content = convertView.findViewById(R.id.tv_content);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bind(mData.get(position), holder.tv_title, holder.tv_content, holder.tv_time);
        return convertView;
    }

    protected abstract void bind(T item, TextView tv_title, TextView tv_content, TextView tv_time);

    class ViewHolder {
        TextView tv_title;
        TextView tv_content;
        TextView tv_time;
    }
}
