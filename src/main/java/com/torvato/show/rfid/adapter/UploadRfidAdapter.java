/*
 * Lists NfcInspect inspection records using a reused row layout that has four title/value text
 * pairs and two images. setmData must supply the list before the list view asks for rows. getView
 * recycles rows through a ViewHolder stored in the tag. Each bind writes fixed Chinese labels and
 * record values, sets a fixed badge background and picks a pass or fail icon.
 */
package com.torvato.show.rfid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.show.rfid.entity.NfcInspect;
import com.quavazo.main.R;

import java.util.List;

public class UploadRfidAdapter extends BaseAdapter {

    private Context context;
    /**
     * This is null until setmData is called; getCount and getView read it without a check.
     */
    private List<NfcInspect> mData;

    public UploadRfidAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept by reference, and nothing here asks the list view to redraw.
     */
    public void setmData(List<NfcInspect> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // An empty list returns 0, so no rows are drawn.
        if (mData.size()>0){
            return mData.size();
        }
        return 0;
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

        // A row is inflated once per recycled view, and its eight TextViews and two ImageViews are
        // cached in the holder.
        if (convertView==null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.cfsadapter_oa_home_list, null);

            // The odd-numbered fields hold the non-title ids and receive the label text below. The
            // even-numbered fields hold the title ids and receive the record values.
            holder.tv2 = (TextView) convertView.findViewById(R.id.tv_oa_home_list_title_jqbh);
            holder.tv1 = (TextView) convertView.findViewById(R.id.tv_oa_home_list_jqbh);

            holder.tv4 = (TextView) convertView.findViewById(R.id.tv_oa_home_list_title_jqgs);
            holder.tv3 = (TextView) convertView.findViewById(R.id.tv_oa_home_list_jqgs);

            holder.tv6 = (TextView) convertView.findViewById(R.id.tv_oa_home_list_title_jjsj);
            holder.tv5 = (TextView) convertView.findViewById(R.id.tv_oa_home_list_jjsj);

            holder.tv8 = (TextView) convertView.findViewById(R.id.tv_oa_home_list_title_bjsj);
            holder.tv7 = (TextView) convertView.findViewById(R.id.tv_oa_home_list_bjsj);

            holder.ll = (ImageView) convertView.findViewById(R.id.ll_oa_home_list_daiban_type);
            holder.iv = (ImageView) convertView.findViewById(R.id.imageView2);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        NfcInspect inspect = mData.get(position);

        // Every row gets the same xunjianjilu_nef background on the badge image.
        holder.ll.setBackgroundResource(R.drawable.xunjianjilu_nef);
        // The test here is the reverse of RfidAdapter's: only the exact status "合格" shows hg, and
        // anything else, including an empty string, shows error.
        if (inspect.getSbstatus().equals("合格")) {
            holder.iv.setImageResource(R.drawable.hg);
        } else {
            holder.iv.setImageResource(R.drawable.error);
        }
        holder.tv1.setText("设备名称:");
        holder.tv2.setText(inspect.getSbname());

        holder.tv3.setText("位置信息:");
        // Unit name and floor are joined by one space. For example, "A座" and "3F" become "A座 3F",
        // and a null part appears as "null".
        holder.tv4.setText(inspect.getSbunitname() + " " + inspect.getSblc());

        holder.tv5.setText("巡检时间:");
        holder.tv6.setText(inspect.getJlriqi());

        holder.tv7.setText("巡检人员:");
        holder.tv8.setText(inspect.getSbbyname());
        return convertView;
    }

    /**
     * Holds the child views of one row. The numbered names pair up as label and value in the order
     * they are set in getView.
     */
    class ViewHolder{
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
        TextView tv5;
        TextView tv6;
        TextView tv7;
        TextView tv8;
        ImageView ll;
        ImageView iv;
    }
}
