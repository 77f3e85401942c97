/*
 * Lists groups of check points, one row per group, showing the group name and a grid of its check
 * points with a status icon each. Callers supply maps through setmData; each map needs a "name"
 * value and a "list" value holding CheckPoint objects. Tapping a grid cell opens
 * CheckRecordDetailActivity with that CheckPoint as the "cp" extra.
 */
package com.torvato.patrol.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.patrol.activity.CheckRecordDetailActivity;
import com.torvato.patrol.entity.CheckPoint;
import com.quavazo.main.R;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CheckRecordAdapter extends BaseAdapter {

    private Context context;
    private List<Map<String,Object>> mData;

    public CheckRecordAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<Map<String, Object>> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // Equals mData.size(); an empty list gives 0.
        return mData.size()>0?mData.size():0;
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Rows are recycled: a new view and holder are built only when convertView is null;
        // otherwise the holder comes from the view's tag.
        ViewHolder viewHolder = null;
        if (view==null){
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_checkrecord,null);
            viewHolder.tv_addr = (TextView) view.findViewById(R.id.tv_addr);
            viewHolder.gv_cp = (GridView) view.findViewById(R.id.gv_cp);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }

        Map<String,Object> map = mData.get(i);
        // toString is called on the "name" value, so it must be non-null.
        viewHolder.tv_addr.setText(map.get("name").toString());
        // Unchecked cast: the "list" value must be a List of CheckPoint or later reads fail.
        List<CheckPoint> list = (List<CheckPoint>) map.get("list");

        // A new grid adapter is set on every bind so that a recycled row shows the current group's
        // points, not a previous group's.
        CheckRecordGridAdapter adapter = new CheckRecordGridAdapter();
        adapter.setList(list);
        viewHolder.gv_cp.setAdapter(adapter);
        // The listener captures this row's list; the cast to Serializable throws
        // ClassCastException if CheckPoint does not implement it.
        viewHolder.gv_cp.setOnItemClickListener((adapterView, view1, i1, l) -> {
            context.startActivity(new Intent(context, CheckRecordDetailActivity.class)
                    .putExtra("cp",(Serializable)list.get(i1)));
        });

        return view;
    }

    class ViewHolder{
        TextView tv_addr;
        GridView gv_cp;
    }

    private class CheckRecordGridAdapter extends BaseAdapter{
        private List<CheckPoint> list;
        public void setList(List<CheckPoint> list){
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Each cell is inflated afresh; the passed-in view is not reused.
            view = LayoutInflater.from(context).inflate(R.layout.item_checkrecord_info,null);

            ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);

            CheckPoint cp = list.get(i);
            tv_name.setText(cp.getCk_type_name());
            // Status precedence: taskinfonum above 0 gives the ok icon; otherwise fdnum above 0
            // gives danger; otherwise error. With taskinfonum "0" and fdnum "2" the cell shows
            // danger. A null or non-numeric count makes parseInt throw NumberFormatException.
            if(Integer.parseInt(cp.getTaskinfonum()) > 0){
                iv_icon.setImageResource(R.drawable.status_ok);
            }else {
                if(Integer.parseInt(cp.getFdnum()) > 0){
                    iv_icon.setImageResource(R.drawable.status_danger);
                }else {
                    iv_icon.setImageResource(R.drawable.status_error);
                }
            }

            return view;
        }
    }
}
