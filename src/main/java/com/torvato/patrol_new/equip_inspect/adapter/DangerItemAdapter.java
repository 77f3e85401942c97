/*
 * Builds rows from maps that each hold a template under "mode" (CFS_F_fdmode) or "ckmode"
 * (CFS_F_ckmode), plus a "listview" show/hide value. Each row shows the template's content and,
 * when shown, a nested list of its comma-separated options drawn by the inner ItemOptionAdapter.
 * The row map is shared with that inner adapter. Tapping the row's action area flips "listview".
 * Confirming an editable option writes "result", sets "listview" to "hide" and updates the
 * template's flag. Both paths then send message 0 through the handler given to the constructor.
 */
package com.torvato.patrol_new.equip_inspect.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.patrol_new.entity.CFS_F_ckmode;
import com.torvato.patrol_new.entity.CFS_F_fdmode;
import com.util.mylistview.MyListView;
import com.quavazo.main.R;

import java.util.List;
import java.util.Map;

public class DangerItemAdapter extends BaseAdapter {
    private Context context;
    private Handler handler;
    /**
     * Must be set through setmData before the list asks for a count, since getCount reads its size
     * directly.
     */
    private List<Map<String, Object>> mData;

    public DangerItemAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;

    }

    public void setmData(List<Map<String, Object>> mData) {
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
        // A recycled row carries its ViewHolder as a tag, so findViewById runs only when a row is
        // first inflated.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_adddanger, null);
            holder.tv_content = convertView.findViewById(R.id.tv_content);
            holder.tv_result = convertView.findViewById(R.id.tv_result);
            holder.iv_action = convertView.findViewById(R.id.iv_action);
            holder.lv_content = convertView.findViewById(R.id.lv_content);
            holder.rl_action = (RelativeLayout) convertView.findViewById(R.id.rl_action);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Map<String, Object> map = mData.get(position);
        CFS_F_fdmode mode = null;
        CFS_F_ckmode ckmode = null;
        String[] datas = null;
        // A map with "mode" uses that template; otherwise it must hold "ckmode", or the split
        // below fails on a null. Options come from one comma-separated string:
        // "Good,Bad,Other:edt" gives three option rows, and an empty string gives one empty row.
        if (map.containsKey("mode")) {
            mode = (CFS_F_fdmode) map.get("mode");//模板
            datas = mode.getFdm_option().split(",");
            holder.tv_content.setText(mode.getFdm_content());
        } else {
            ckmode = (CFS_F_ckmode) map.get("ckmode");//模板
            datas = ckmode.getCkt_option().split(",");
            holder.tv_content.setText(ckmode.getCkt_centent());
        }


        // Every map needs a "listview" entry; any value other than "hide" shows the option list.
        String a = map.get("listview").toString();
        if (a.equals("hide")) {
            holder.lv_content.setVisibility(View.GONE);
        } else {
            holder.lv_content.setVisibility(View.VISIBLE);
        }
        // A fresh option adapter is built on each bind and handed this row's map and result
        // TextView, so option clicks write straight into this row's data.
        ItemOptionAdapter itemOptionAdapter = new ItemOptionAdapter(datas);

        if (mode != null) {
            itemOptionAdapter.setMode(mode);
        } else {
            itemOptionAdapter.setCkmode(ckmode);
        }
        itemOptionAdapter.setMap(map);
        itemOptionAdapter.setTv(holder.tv_result);
        holder.lv_content.setAdapter(itemOptionAdapter);


        // The test uses the "listview" value read when the row was bound, so the tap stores the
        // opposite of what the row is showing.
        holder.rl_action.setOnClickListener(v -> {


            if (a.equals("hide")) {
                map.put("listview", "show");
            } else {
                map.put("listview", "hide");
            }
            handler.sendEmptyMessage(0);
        });
        holder.lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


            }
        });

        return convertView;
    }

    class ViewHolder {
        TextView tv_content, tv_result;
        ImageView iv_action;
        MyListView lv_content;
        RelativeLayout rl_action;

    }

    /**
     * Non-static inner class, so it uses the outer adapter's context and handler. setMap, setTv
     * and one of setMode or setCkmode must be called before an editable option is confirmed,
     * because the click handler falls back to ckmode whenever mode is null.
     */
    private class ItemOptionAdapter extends BaseAdapter {
        private String[] datas;
        private CFS_F_fdmode mode;
        private TextView tv;
        private Map<String, Object> map;
        private CFS_F_ckmode ckmode;

        public void setCkmode(CFS_F_ckmode ckmode) {
            this.ckmode = ckmode;
        }

        public void setMode(CFS_F_fdmode mode) {
            this.mode = mode;

        }

        public void setTv(TextView tv) {
            this.tv = tv;
        }

        public void setMap(Map<String, Object> map) {
            this.map = map;
        }

        ItemOptionAdapter(String[] datas) {

            this.datas = datas;
        }

        @Override
        public int getCount() {
            return datas.length;
        }

        @Override
        public Object getItem(int position) {
            return datas[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_adddangeritem, null);
                holder.tv_content = convertView.findViewById(R.id.tv_content);
                holder.edt_content = convertView.findViewById(R.id.edt_content);
                holder.iv_action = convertView.findViewById(R.id.iv_action);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Any entry containing "edt" gets an input box and confirm button, and split[0] is its
            // label, so "Other:edt" has the label "Other".
            String content = datas[position];
            String[] split = content.split(":");
            if (content.contains("edt")) {
                String[] split1 = content.split(":");
                holder.edt_content.setVisibility(View.VISIBLE);
                holder.tv_content.setText(split[0]);
                holder.iv_action.setVisibility(View.VISIBLE);
                // holder is assigned more than once and so is not effectively final; this copy
                // lets the lambda capture it.
                ViewHolder finalHolder = holder;
                holder.iv_action.setOnClickListener(v -> {

                    String fdm_result = mode != null ? mode.getFdm_result() : ckmode.getCkt_result();
                    map.put("listview", "hide");
                    // For label "Other" and typed text "x", the map's "result" becomes "Other(x)"
                    // while the row's result view shows "Other:x".
                    map.put("result", split[0] + "(" + finalHolder.edt_content.getText().toString() + ")");
                    tv.setText(split[0] + ":" + finalHolder.edt_content.getText().toString());

                    // The flag becomes true only when the mode's (or ckmode's) result text
                    // contains the label, and false otherwise.
                    if (fdm_result.contains(split1[0])) {
                        if (mode != null) {
                            mode.setFlag(true);
                        } else {
                            ckmode.setFlag(true);
                        }
                    } else {
                        if (mode != null) {
                            mode.setFlag(false);
                        } else {
                            ckmode.setFlag(false);
                        }

                    }
                    // Sent after the map and flag writes, so whatever handles message 0 already
                    // sees the new "result" and "listview" values.
                    handler.sendEmptyMessage(0);
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                });

            } else {
                // Plain options set both views to GONE because a recycled row may have been an
                // editable one.
                holder.edt_content.setVisibility(View.GONE);
                holder.iv_action.setVisibility(View.GONE);
                holder.tv_content.setText(content);
            }


            return convertView;
        }

        /**
         * Shadows the outer ViewHolder; inside ItemOptionAdapter the name refers to this class.
         */
        class ViewHolder {
            TextView tv_content;
            EditText edt_content;
            ImageView iv_action;
        }
    }
}
