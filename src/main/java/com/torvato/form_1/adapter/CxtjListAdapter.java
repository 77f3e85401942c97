package com.torvato.form_1.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;

/**
 * Each row is a string map with a unit name, start and end date-times, and four pairs of counts. A
 * missing or non-numeric count shows as 0.
 */
public class CxtjListAdapter extends BaseAdapter {
    final class ViewHolder {
        RelativeLayout cxzbwid;
        TextView tv_cxtj_title_dwmc;
        TextView tv_cxtj_dwmc;
        TextView tv_cxtj_title_zshj;
        TextView tv_cxtj_zshj;
        TextView tv_cxtj_title_wbhj;
        TextView tv_cxtj_wbhj;
        TextView tv_cxtj_title_gzxx;
        TextView tv_cxtj_gzxx;
        TextView tv_cxtj_title_kgj;
        TextView tv_cxtj_kgj;
        TextView tv_cxtj_rq;
        ImageView iv_icon;
        ImageView iv_has_attach;
        ImageView ll_daiban_pic;
    }

    private LayoutInflater mInflater;
    private List<HashMap<String, String>> data;
    private Context context;
    private GestureDetector mGestureDetector;

    /**
     * These counters are overwritten for each row in getView and carry no meaning between rows.
     */
    private int firenum=0;
    private int firetmpnum=0;
    private int falsenum=0;
    private int falsetmpnum=0;
    private int faultnum=0;
    private int faulttmpnum=0;
    private int oorcnum=0;
    private int oorctmpnum=0;

    public CxtjListAdapter(Context context, List<HashMap<String, String>> data) {
        this.mInflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.cfsadapter_oa_cxtj_list, null);
            holder.cxzbwid = (RelativeLayout) convertView.findViewById(R.id.cxzbwid);
            holder.tv_cxtj_title_dwmc = (TextView) convertView.findViewById(R.id.tv_cxtj_title_dwmc);
            holder.tv_cxtj_dwmc = (TextView) convertView.findViewById(R.id.tv_cxtj_dwmc);
            holder.tv_cxtj_title_zshj = (TextView) convertView.findViewById(R.id.tv_cxtj_title_zshj);
            holder.tv_cxtj_zshj = (TextView) convertView.findViewById(R.id.tv_cxtj_zshj);
            holder.tv_cxtj_title_wbhj = (TextView) convertView.findViewById(R.id.tv_cxtj_title_wbhj);
            holder.tv_cxtj_wbhj = (TextView) convertView.findViewById(R.id.tv_cxtj_wbhj);
            holder.tv_cxtj_title_gzxx = (TextView) convertView.findViewById(R.id.tv_cxtj_title_gzxx);
            holder.tv_cxtj_gzxx = (TextView) convertView.findViewById(R.id.tv_cxtj_gzxx);
            holder.tv_cxtj_title_kgj = (TextView) convertView.findViewById(R.id.tv_cxtj_title_kgj);
            holder.tv_cxtj_kgj = (TextView) convertView.findViewById(R.id.tv_cxtj_kgj);
            holder.tv_cxtj_rq = (TextView) convertView.findViewById(R.id.tv_cxtj_rq);
            holder.ll_daiban_pic = (ImageView) convertView.findViewById(R.id.imageView2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {
            // A null map returns the view as it was bound earlier, so a recycled view keeps the
            // previous row's content.
            if (data.get(position) == null)
                return convertView;
            // Odd positions (1, 3, …) get itembj and even positions (0, 2, …) get itembjtwo.
            if (((position + 1) % 2) == 0) {
                holder.cxzbwid.setBackgroundResource(R.drawable.itembj);
            } else {
                holder.cxzbwid.setBackgroundResource(R.drawable.itembjtwo);
            }

            // A null "type_id" makes this switch throw. The outer catch then leaves the rest of
            // the row unbound.
            switch (data.get(position).get("type_id")) {
                case "zhidui":
                    holder.tv_cxtj_title_dwmc.setText("单位名称:");
                    break;
                case "lwdw":
                    holder.tv_cxtj_title_dwmc.setText("单位名称:");
                    break;
                case "zd":
                    holder.tv_cxtj_title_dwmc.setText("支队名称:");
                    break;
                default:
                    holder.tv_cxtj_title_dwmc.setText("");
                    break;
            }
            holder.tv_cxtj_dwmc.setText(data.get(position).get("dwmc"));

            // Each count is parsed on its own; a missing or bad value becomes 0 without affecting
            // the others.
            try {
                firenum=Integer.parseInt(data.get(position).get("fire"));
            }catch (Exception e){
                firenum=0;
            }
            try {
                firetmpnum=Integer.parseInt(data.get(position).get("firetmp"));
            }catch (Exception e){
                firetmpnum=0;
            }
            try {
                falsenum=Integer.parseInt(data.get(position).get("false"));
            }catch (Exception e){
                falsenum=0;
            }
            try {
                falsetmpnum=Integer.parseInt(data.get(position).get("falsetmp"));
            }catch (Exception e){
                falsetmpnum=0;
            }
            try {
                faultnum=Integer.parseInt(data.get(position).get("fault"));
            }catch (Exception e){
                faultnum=0;
            }
            try {
                faulttmpnum=Integer.parseInt(data.get(position).get("faulttmp"));
            }catch (Exception e){
                faulttmpnum=0;
            }
            try {
                oorcnum=Integer.parseInt(data.get(position).get("oorc"));
            }catch (Exception e){
                oorcnum=0;
            }
            try {
                oorctmpnum=Integer.parseInt(data.get(position).get("oorctmp"));
            }catch (Exception e){
                oorctmpnum=0;
            }

            try {
                String endd=data.get(position).get("EndDateTime");
                String newd=data.get(position).get("BeginDatetime");
                // Dates are taken from the text before the first space and split on "-" into year,
                // month and day. If start and end fall on the same day, one date is shown, e.g.
                // yyyy-MM-dd becomes yyyy年MM月dd日.
                if (endd.split(" ")[0].equals(newd.split(" ")[0])){
                    holder.tv_cxtj_rq.setText(newd.split(" ")[0].split("-")[0]+"年"+newd.split(" ")[0].split("-")[1]+"月"+newd.split(" ")[0].split("-")[2]+"日");
                }else{
                    // Otherwise type "3" shows the start's year and month, "4" only its year, and
                    // anything else the full start-to-end range. A null type, a missing date or
                    // too few parts falls into the catch and blanks the date.
                    switch (data.get(position).get("type")){
                        case "3":
                            holder.tv_cxtj_rq.setText(newd.split(" ")[0].split("-")[0]+"年"+newd.split(" ")[0].split("-")[1]+"月");
                            break;
                        case "4":
                            holder.tv_cxtj_rq.setText(newd.split(" ")[0].split("-")[0]+"年");
                            break;
                        default:
                            holder.tv_cxtj_rq.setText(newd.split(" ")[0].split("-")[0]+"年"+newd.split(" ")[0].split("-")[1]+"月"+newd.split(" ")[0].split("-")[2]+"日"+"至"+endd.split(" ")[0].split("-")[0]+"年"+endd.split(" ")[0].split("-")[1]+"月"+endd.split(" ")[0].split("-")[2]+"日");
                            break;
                    }
                }

            }catch (Exception e){
                holder.tv_cxtj_rq.setText("");
            }

            // Fire shows only "fire", while the other three totals add their base and tmp counts;
            // e.g. false 3 plus falsetmp 2 shows 5.
            int fire=firenum;
            int fall=falsenum+falsetmpnum;
            int fault=faultnum+faulttmpnum;
            int oorc=oorcnum+oorctmpnum;

            holder.tv_cxtj_zshj.setText(fire+"");
            holder.tv_cxtj_wbhj.setText(fall+"");
            holder.tv_cxtj_gzxx.setText(fault+"");
            holder.tv_cxtj_kgj.setText(oorc+"");

        } catch (Exception e) {
            // Any other failure is only logged, and the row keeps whatever was set before the
            // exception.
            e.printStackTrace();
        }
        return convertView;
    }
}
