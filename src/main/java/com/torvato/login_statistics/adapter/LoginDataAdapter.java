/*
 * Feeds a ListView with Login_Data rows, one four-column item per row. The list passed to setmData
 * is held by reference and read by getCount, getItem and getView, so it must be set before the
 * adapter is attached. getView reuses row views through a ViewHolder stored as each view's tag.
 */
package com.torvato.login_statistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvato.login_statistics.entity.Login_Data;
import com.quavazo.main.R;

import java.util.List;

public class LoginDataAdapter extends BaseAdapter{
    private Context context;
    private List<Login_Data> mData;

    public LoginDataAdapter(Context context) {
        this.context=context;
    }

    /**
     * Keeps the caller's list as is; the fragment reattaches the adapter after each call so the
     * new rows show.
     */
    public void setmData(List<Login_Data> mData) {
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
        // The id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a new row inflates the layout and looks up its four TextViews, while a recycled row
        // gets them back from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null parent, the item's root layout params are not resolved against the
            // ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_login_data, null);
            holder.tv_1 =  convertView.findViewById(R.id.tv_1);
            holder.tv_2 =  convertView.findViewById(R.id.tv_2);
            holder.tv_3 =  convertView.findViewById(R.id.tv_3);
            holder.tv_4 =  convertView.findViewById(R.id.tv_4);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Columns in order are account, user name, the getNum value and login date.
        Login_Data d=mData.get(position);
        holder.tv_1.setText(d.getUserAccount());
        holder.tv_2.setText(d.getUserName());
        holder.tv_3.setText(d.getNum());
        holder.tv_4.setText(d.getLogin_date());
        return convertView;
    }

    class ViewHolder {
        TextView tv_1,tv_2,tv_3,tv_4;
    }
}
