/*
 * Adapts a list of UserBaseInfo records to single-text rows showing each short name, recycling
 * rows through a ViewHolder kept in the view's tag.
 */
package com.cyvirix.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvirix.NetWorkingInfo.entity.UserBaseInfo;
import com.quavazo.main.R;

import java.util.List;

public class CompanyInfoAdapter extends BaseAdapter {

    private Context mContext;
    private List<UserBaseInfo> mData;

    /**
     * mData stays null until setmData is called, and getCount dereferences it, so data must be set
     * before the list first asks for the count.
     */
    public CompanyInfoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Only swaps the reference; the list is not redrawn until the caller notifies the adapter of
     * the change.
     */
    public void setmData(List<UserBaseInfo> mData) {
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_companyinfo, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        UserBaseInfo item = mData.get(position);
        holder.tv_name.setText(item.getShortName());

        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
    }
}
