package com.torvato.bigdata.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavazo.main.R;

import java.util.List;
import java.util.Map;

/**
 * 第0行为表头，各列按键"1"到"11"取值
 */
public class TrendsDataAdapter extends BaseAdapter {
    private static final int[] IDS = {R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6,
            R.id.tv_7, R.id.tv_8, R.id.tv_9, R.id.tv_10, R.id.tv_11};
    private Context context;
    private List<Map<String, Object>> mData;

    public TrendsDataAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<Map<String, Object>> mData) {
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
        TextView[] tvs;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_trends_data, null);
            tvs = new TextView[IDS.length];
            for (int i = 0; i < IDS.length; i++) {
                tvs[i] = convertView.findViewById(IDS[i]);
            }
            convertView.setTag(tvs);
        } else {
            tvs = (TextView[]) convertView.getTag();
        }
        Map<String, Object> map = mData.get(position);
        for (int i = 0; i < tvs.length; i++) {
            Object value = map.get(String.valueOf(i + 1));
            tvs[i].setText(value == null ? "" : value.toString());
            tvs[i].setTextColor(position == 0 ? Color.parseColor("#1E88E5") : Color.parseColor("#333333"));
        }
        return convertView;
    }
}
