/*
 * Supplies list rows for a list of CFS_XF_JL records, each row showing four text values. setmData
 * must be called before the adapter is used, because the count and the rows read that list
 * directly. getView reuses recycled rows through a ViewHolder stored in the view's tag, and turns
 * the comma-separated code field into labels before showing it.
 */
package com.torvato.maintenance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvato.maintenance.entity.CFS_XF_JL;
import com.quavazo.main.R;

import java.util.List;

public class CFS_XF_JLAadpter extends BaseAdapter {
    private Context context;
    private List<CFS_XF_JL> mData;

    public CFS_XF_JLAadpter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list appear on the next redraw.
     */
    public void setmData(List<CFS_XF_JL> mData) {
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
        // The row position is used as the id, so an id changes when items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // A new row is inflated and its four TextViews are looked up once; recycled rows get them
        // back from the tag instead.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_xf_jl, null);
            vh.tv_value_1 = (TextView) convertView.findViewById(R.id.tv_value_1);
            vh.tv_value_2 = (TextView) convertView.findViewById(R.id.tv_value_2);
            vh.tv_value_3 = (TextView) convertView.findViewById(R.id.tv_value_3);
            vh.tv_value_4 = (TextView) convertView.findViewById(R.id.tv_value_4);
            convertView.setTag(vh);
        }else {
            vh = (ViewHolder) convertView.getTag();
        }
        CFS_XF_JL info = mData.get(position);
        vh.tv_value_1.setText(info.getXmmc());
        vh.tv_value_2.setText(info.getSsfw());

        // Map the comma-separated item codes to their display names
        String[] allgzxm = info.getGzxm().split(",");
        String zgzxm[] = new String[allgzxm.length];
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < allgzxm.length; i++) {
            // Codes 1, 2 and 3 become fixed labels and any other trimmed value passes through
            // unchanged, so " 2,x" gives the label for 2, then "x".
            switch (allgzxm[i].trim()) {
                case "1":
                    zgzxm[i]="单项检查";
                    break;
                case "2":
                    zgzxm[i]="巡视检查";
                    break;
                case "3":
                    zgzxm[i]="维护保养";
                    break;
                default:
                    zgzxm[i]=allgzxm[i].trim();
                    break;
            }
        }
        for (String str : zgzxm) {
            stringBuilder.append(str);
            stringBuilder.append(",");
        }
        // Drops the trailing comma. Empty input still works: "".split(",") gives one empty
        // element, the builder holds "," and the result is "".
        String zgzxmstr = stringBuilder.toString().substring(0,stringBuilder.length()-1);

        vh.tv_value_3.setText(zgzxmstr);
        vh.tv_value_4.setText(info.getJcmonth());

        return convertView;
    }

    class ViewHolder {
        TextView tv_value_1;
        TextView tv_value_2;
        TextView tv_value_3;
        TextView tv_value_4;

    }

}
