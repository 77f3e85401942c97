/*
 * Shows inspection devices from RfidInfo.UserBean objects as rows with alternating backgrounds.
 * The caller hands over the list with setmData before the list view asks for rows. getView
 * recycles rows through a ViewHolder kept in the view's tag. It shows a shortened name, the type
 * and the unit name, a pass or fail icon, and a type icon from Fragement_rfid.getDrawable.
 */
package com.torvato.show.rfid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvato.show.rfid.Fragement_rfid;
import com.torvato.show.rfid.entity.RfidInfo;
import com.quavazo.main.R;

import java.util.List;

public class RfidAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * This stays null until setmData runs, and getCount reads it directly.
     */
    private List<RfidInfo.UserBean> mData;

    public RfidAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The reference is stored as is; the caller is left to trigger a refresh of the list view.
     */
    public void setmData(List<RfidInfo.UserBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {

        // An empty list gives a count of 0, so no rows are drawn.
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
        // A new row is inflated only when there is none to recycle. Otherwise the holder cached in
        // the tag skips repeated findViewById calls.
        if (convertView==null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_rfidlist, null);
            holder.iv_test_rfid = (ImageView) convertView.findViewById(R.id.iv_test_rfid);
            holder.iv_type_rfid = (ImageView) convertView.findViewById(R.id.iv_type_rfid);
            holder.tv_sbname_rfid = (TextView) convertView.findViewById(R.id.tv_sbname_rfid);
            holder.tv_type_rfid = (TextView) convertView.findViewById(R.id.tv_type_rfid);
            holder.tv_unitname_rfid = (TextView) convertView.findViewById(R.id.tv_unitname_rfid);
            holder.ll_item_rfid = (LinearLayout) convertView.findViewById(R.id.ll_item_rfid);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        RfidInfo.UserBean userBean = (RfidInfo.UserBean) getItem(position);

        // Even rows (0, 2, 4) are white and odd rows use R.color.bg. The background is set on
        // every bind, so recycled rows never keep a stale colour.
        if (position % 2 == 0) {
            holder.ll_item_rfid.setBackgroundResource(R.color.white);
        } else {
            holder.ll_item_rfid.setBackgroundResource(R.color.bg);
        }

        String sbname = userBean.getSbname();
        // Names longer than 8 characters are cut. For example, a 12-character name becomes its
        // first 8 characters plus "..", which is 10 characters.
        if (sbname.length()>8){
            sbname = sbname.substring(0, 8)+"..";
        }

        holder.tv_sbname_rfid.setText(sbname);
        holder.tv_type_rfid.setText(userBean.getSbtype());
        holder.tv_unitname_rfid.setText(userBean.getSbunitname());
        // Only the exact status "不合格" shows the error icon; any other value shows hg.
        if (userBean.getSbstatus().equals("不合格")) {
            holder.iv_test_rfid.setImageResource(R.drawable.error);
        } else {
            holder.iv_test_rfid.setImageResource(R.drawable.hg);
        }
        holder.iv_type_rfid.setImageResource(Fragement_rfid.getDrawable(userBean.getSbtype()));
        return convertView;
    }

    /**
     * Caches a row's child views so that rebinding skips lookups.
     */
    class ViewHolder{
        TextView tv_type_rfid;
        TextView tv_sbname_rfid;
        TextView tv_unitname_rfid;
        ImageView iv_test_rfid;
        ImageView iv_type_rfid;
        LinearLayout ll_item_rfid;
    }
}
