package com.cyvirix.report_froms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavazo.main.R;

import java.util.List;

/**
 * Value columns of the report table, one row per item; the fixed name column is a separate list.
 */
abstract class ReportValueAdapter<T> extends BaseAdapter {
    private static final int[] IDS = {R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7,
            R.id.tv_8, R.id.tv_9, R.id.tv_10, R.id.tv_11, R.id.tv_12, R.id.tv_13};

    private Context context;
    private List<T> mData;

    ReportValueAdapter(Context context, List<T> mData) {
        this.context = context;
        this.mData = mData;
    }

    /** The texts of one row, in column order; the columns beyond them are hidden. */
    abstract Object[] values(T item);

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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_report_from_value, null);
        }
        Object[] values = values(mData.get(position));
        for (int i = 0; i < IDS.length; i++) {
            TextView tv = convertView.findViewById(IDS[i]);
            tv.setVisibility(i < values.length ? View.VISIBLE : View.GONE);
            if (i < values.length) {
                tv.setText(values[i] == null ? null : values[i].toString());
            }
        }
        return convertView;
    }
}
