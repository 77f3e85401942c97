/*
 * Fills each list row from one result map and reuses inflated rows through a tag-held ViewHolder.
 * The queryType passed in picks the columns. In "支队" mode, four columns show ShortName, Location,
 * fault and false. In any other mode, three columns show Node_ID, fault and false, and the fourth
 * is hidden.
 */
package com.torvato.statistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavazo.main.R;

import java.util.List;
import java.util.Map;

/**
 * 功能：故障统计界面加载联网单位的数据
 */

public class NodeStatisticsAdapter extends BaseAdapter {
    private Context context;
    private List<Map<String, Object>> mData;
    /**
     * Fixed for the adapter's lifetime. The fragment builds a new adapter whenever the mode
     * changes.
     */
    private String queryType = ""; // 记录当前查询的是支队还是联网单位

    /**
     * Keeps the caller's list itself rather than a copy, so positions match the fragment's mData.
     */
    public NodeStatisticsAdapter(Context context, List<Map<String, Object>> mData, String queryType) {
        this.context = context;
        this.mData = mData;
        this.queryType = queryType;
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
        // Inflates and looks up the four TextViews only for a new row. Recycled rows get their
        // holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_node_statistics, null);
            holder.tv_value1 = (TextView) convertView.findViewById(R.id.tv_value1);
            holder.tv_value2 = (TextView) convertView.findViewById(R.id.tv_value2);
            holder.tv_value3 = (TextView) convertView.findViewById(R.id.tv_value3);
            holder.tv_value4 = (TextView) convertView.findViewById(R.id.tv_value4);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Map<String, Object> map = mData.get(position);
        // Any value other than "支队", including an empty string, uses the three-column layout.
        if (!queryType.equals("支队")) {
            // Visibility is set in both branches, so a reused row view never keeps a state from
            // the other layout.
            holder.tv_value4.setVisibility(View.GONE);
            // Each key read here must be present in the map, because toString is called on the
            // value.
            holder.tv_value1.setText(map.get("Node_ID").toString());
            holder.tv_value2.setText(map.get("fault").toString());
            holder.tv_value3.setText(map.get("false").toString());
        } else {
            holder.tv_value4.setVisibility(View.VISIBLE);
            holder.tv_value1.setText(map.get("ShortName").toString());
            holder.tv_value2.setText(map.get("Location").toString());
            holder.tv_value3.setText(map.get("fault").toString());
            holder.tv_value4.setText(map.get("false").toString());
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_value1;
        TextView tv_value2;
        TextView tv_value3;
        TextView tv_value4;
    }
}
