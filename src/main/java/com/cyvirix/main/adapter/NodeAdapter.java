/*
 * Feeds a list widget with one row per Node, reusing inflated rows through a ViewHolder kept in
 * each row's tag. Rows whose type code is "22" or "20" show a current value coloured against the
 * node's lower and upper bounds, together with its unit and state. Every other row shows the alarm
 * count in the value slot, the node info as its name, and a visible refresh time. The adapter
 * keeps the caller's list reference as given and reads it on every call.
 */
package com.cyvirix.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvirix.main.entity.Node;
import com.quavazo.main.R;

import java.util.List;

public class NodeAdapter extends BaseAdapter {
    private List<Node> mData;
    private Context context;

    public NodeAdapter(Context context, List<Node> mData) {
        this.context = context;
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
        // The row id is just the position, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // A null convertView means there is no row to recycle. The layout is inflated once, its
        // five text views are looked up, and the holder is stored in the tag so later binds skip
        // findViewById.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_water_channel_info, null);
            vh.tv_name = convertView.findViewById(R.id.tv_name);
            vh.tv_value = convertView.findViewById(R.id.tv_value);
            vh.tv_unit = convertView.findViewById(R.id.tv_unit);
            vh.tv_state = convertView.findViewById(R.id.tv_state);
            vh.tv_refresh_time = convertView.findViewById(R.id.tv_refresh_time);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        Node unitInfo = mData.get(position);
        // The code is read from the node and compared with equals, so a node whose type code is
        // null throws here.
        if (unitInfo.getSys_type_code().equals("22")||unitInfo.getSys_type_code().equals("20")) {
            // With a null or empty current value, the row shows its name, state and unit with an
            // empty value.
            if (unitInfo.getCurrentValue() != null && !"".equals(unitInfo.getCurrentValue())) {
                // All three strings must parse as floats. A bound that is null or not numeric
                // throws out of getView.
                float currentValue = Float.parseFloat(unitInfo.getCurrentValue());
                float upperValue = Float.parseFloat(unitInfo.getUpperBound());
                float lowerValue = Float.parseFloat(unitInfo.getLowerBound());
                // The font asset is loaded again each time this branch binds a row.
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "yejing.TTF");
                vh.tv_value.setTypeface(typeface);
                // Both bounds count as alarm edges. With lower 2 and upper 8, a value of 2 or 8
                // turns red, while 5 stays grey.
                if (currentValue <= lowerValue) {
                    vh.tv_value.setTextColor(context.getResources().getColor(R.color.red));
                } else if (currentValue >= upperValue) {
                    vh.tv_value.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    vh.tv_value.setTextColor(Color.parseColor("#515151"));
                }
                vh.tv_refresh_time.setVisibility(View.GONE);
                vh.tv_name.setText(unitInfo.getNode_name());
                vh.tv_value.setText(unitInfo.getCurrentValue());
                vh.tv_state.setText(unitInfo.getCurrentState());
                vh.tv_unit.setText(unitInfo.getUnit());
            } else {
                vh.tv_refresh_time.setVisibility(View.GONE);
                vh.tv_name.setText(unitInfo.getNode_name());
                vh.tv_value.setText("");
                vh.tv_state.setText(unitInfo.getCurrentState());
                vh.tv_unit.setText(unitInfo.getUnit());
            }
        } else {
            // This path clears the unit, resets the text colour and shows the refresh time.
            vh.tv_value.setTextColor(Color.parseColor("#515151"));
            vh.tv_unit.setText("");
            vh.tv_refresh_time.setVisibility(View.VISIBLE);
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "yejing.TTF");
            vh.tv_value.setTypeface(typeface);
            // The alarm count goes into the value view in the same font, and the unit is left
            // blank.
            vh.tv_value.setText(unitInfo.getAlarm_num());
            vh.tv_name.setText(unitInfo.getNode_info());
            vh.tv_state.setText(unitInfo.getCurrentState());
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_refresh_time;
        TextView tv_name;
        TextView tv_value;
        TextView tv_unit;
        TextView tv_state;
    }
}
