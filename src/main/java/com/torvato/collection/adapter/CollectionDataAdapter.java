/*
 * Turns a collector's dated records into ListView rows showing name, connected time and
 * disconnected time. The list is supplied through setmData after construction. It must be set
 * before the ListView asks for the count, because getCount calls size on it. Rows are recycled,
 * with a ViewHolder kept in each view's tag.
 */
package com.torvato.collection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvato.collection.entity.CollectionData;
import com.quavazo.main.R;

import java.util.List;

public class CollectionDataAdapter extends BaseAdapter {


    private List<CollectionData.DateCollectionData> mData;
    private Context context;

    public CollectionDataAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference. The activity calls this before setAdapter.
     */
    public void setmData(List<CollectionData.DateCollectionData> mData) {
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
        // The position doubles as the id, so ids follow list order.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only a new row is inflated and searched for its children. A recycled row reuses the
        // holder saved in its tag.
        if (view == null) {
            holder = new ViewHolder();
            // With a null parent, the row root's layout parameters are not applied from the
            // ListView.
            view = LayoutInflater.from(context).inflate(R.layout.item_collectiondata, null);
            holder.tv_name = (TextView) view.findViewById(R.id.item_tv);
            holder.tv_run = (TextView) view.findViewById(R.id.tv_run);
            holder.tv_cut = (TextView) view.findViewById(R.id.tv_cut);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CollectionData.DateCollectionData data = mData.get(position);

        holder.tv_name.setText(data.getCollection_name());
        // Labels are prefixed to the raw value; for example, a runtime of 5 shows as 连接时长:5.
        holder.tv_run.setText("连接时长:"+data.getCollection_runtime());
        holder.tv_cut.setText("断开时长:"+data.getCollection_cuttime());
        return view;
    }

    class ViewHolder {
        TextView tv_name, tv_cut, tv_run;
    }
}
