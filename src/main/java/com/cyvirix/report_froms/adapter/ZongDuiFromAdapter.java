package com.cyvirix.report_froms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvirix.report_froms.entity.ZongDuiFrom;
import com.quavazo.main.R;

import java.util.List;

/**
 * Value columns of the report table, one row per ZongDuiFrom; the fixed name column is a separate list.
 */
public class ZongDuiFromAdapter extends BaseAdapter {
    private static final int[] IDS = {R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7,
            R.id.tv_8, R.id.tv_9, R.id.tv_10, R.id.tv_11, R.id.tv_12, R.id.tv_13};
    private static final int COLUMNS = 13;

    private Context context;
    private List<ZongDuiFrom> mData;

    public ZongDuiFromAdapter(Context context, List<ZongDuiFrom> mData) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_report_from_value, null);
            holder = new ViewHolder();
            for (int i = 0; i < IDS.length; i++) {
                holder.tvs[i] = convertView.findViewById(IDS[i]);
                holder.tvs[i].setVisibility(i < COLUMNS ? View.VISIBLE : View.GONE);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ZongDuiFrom item = mData.get(position);
        holder.tvs[0].setText(String.valueOf(item.getUsercount()));
        holder.tvs[1].setText(String.valueOf(item.getMonitorcount()));
        holder.tvs[2].setText(String.valueOf(item.getNodecount()));
        holder.tvs[3].setText(String.valueOf(item.getTotal()));
        holder.tvs[4].setText(String.valueOf(item.getFire_num()));
        holder.tvs[5].setText(String.valueOf(item.getFire_tmp_num()));
        holder.tvs[6].setText(String.valueOf(item.getFalse_num()));
        holder.tvs[7].setText(String.valueOf(item.getFault_num()));
        holder.tvs[8].setText(String.valueOf(item.getRun_num()));
        holder.tvs[9].setText(String.valueOf(item.getYibaoming()));
        holder.tvs[10].setText(String.valueOf(item.getNobaoming()));
        holder.tvs[11].setText(String.valueOf(item.getJiangshihu()));
        holder.tvs[12].setText(String.valueOf(item.getSjdw()));
        return convertView;
    }

    class ViewHolder {
        TextView[] tvs = new TextView[IDS.length];
    }
}
