/*
 * Shows a mixed list of fire-alarm rows built from maps. Each map's "type" entry decides whether
 * it becomes a summary row, with an alarm total and a date, or a detail row for one monitored
 * point, with its read state and counts. The adapter reports two view types, so the ListView
 * recycles a row only into a row of the same layout, and getView can cast the stored tag to the
 * matching holder. Rows arrive through setAlarms. getView then reads the bean stored under
 * "cfsdatename" or "cfsdatelistinfo", depending on the row type.
 */
package com.torvato.jiance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.jiance.entity.CFS_Alarm;
import com.util.ComApplicaUtil;
import com.quavazo.main.R;

import java.util.List;
import java.util.Map;

public class FireAlarmAdapter extends BaseAdapter {
    private Context context;
    /**
     * Each map needs a "type" entry plus, for its type, a "cfsdatename" or "cfsdatelistinfo" bean.
     */
    private List<Map<String,Object>> mData;
    /**
     * These are the values getItemViewType returns; ListView requires them to stay between 0 and
     * getViewTypeCount() minus one.
     */
    private final int TYPE_1 = 0;
    private final int TYPE_2 = 1;

    public FireAlarmAdapter(Context context){
        this.context=context;
    }

    /**
     * Stores the reference only, so the caller must call notifyDataSetChanged for a visible list
     * to redraw.
     */
    public void setAlarms(List<Map<String,Object>> mData){
        this.mData=mData;
    }

    @Override
    public int getCount() {
        // A list that was never set counts as zero rows, so the adapter can be attached before
        // setAlarms is called.
        if (mData!=null)
            return mData.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the String "1" selects the summary layout. Any other value, an Integer 1 included,
        // gives the detail layout, because Integer.equals("1") is false. A map with no "type"
        // entry throws NullPointerException.
        Object type = mData.get(position).get("type");
        if (type.equals("1")){
            return TYPE_1;
        }else {
            return TYPE_2;
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        Map<String, Object> stringObjectMap = (Map<String, Object>) getItem(i);
        ViewHolder holder = null;
        ViewHolder1 holder1 = null;
        if (view==null){

            int type = getItemViewType(i);
            switch (type){
                case 0:
                    // The count layout is inflated for every summary row, so binding always has a holder.
                    view = LayoutInflater.from(context).inflate(R.layout.item_firealarm_count, null);
                    holder = new ViewHolder();
                    holder.iv_firealarm_icon = (ImageView) view.findViewById(R.id.iv_firealarm_icon);
                    holder.tv_firealarm_count = (TextView) view.findViewById(R.id.tv_firealarm_count);
                    holder.tv_firealarm_date = (TextView) view.findViewById(R.id.tv_firealarm_date);

                    view.setTag(holder);
                    break;
                case 1:
                    view = LayoutInflater.from(context).inflate(R.layout.item_firealarm_probe, null);
                    holder1 = new ViewHolder1();
                    holder1.iv_firealarm_probe = (ImageView) view.findViewById(R.id.iv_firealarm_probe);
                    holder1.tv_firealarm_unit = (TextView) view.findViewById(R.id.tv_firealarm_unit);
                    holder1.tv_firealarm_read = (TextView) view.findViewById(R.id.tv_firealarm_read);
                    holder1.tv_firealarm_probe = (TextView) view.findViewById(R.id.tv_firealarm_probe);
                    holder1.tv_firealarm_type = (TextView) view.findViewById(R.id.tv_firealarm_type);
                    holder1.tv_firealarm_ads = (TextView) view.findViewById(R.id.tv_firealarm_ads);
                    holder1.tv_firealarm_probenum = (TextView) view.findViewById(R.id.tv_firealarm_probenum);
                    holder1.tv_firealarm_count = (TextView) view.findViewById(R.id.tv_firealarm_count);
                    view.setTag(holder1);
                    break;
                }

        } else {
            // With two view types reported, the ListView only passes back a view inflated for this
            // same type, so the tag holds the holder class that matches.
            int type = getItemViewType(i);
            switch (type){
                case 0:
                    holder = (ViewHolder) view.getTag();
                    break;
                case 1:
                    holder1 = (ViewHolder1) view.getTag();
                    break;
            }

        }
        // The literal cases 0 and 1 must stay equal to TYPE_1 and TYPE_2.
        int type = getItemViewType(i);
        switch (type){
            case 0:
                CFS_Alarm.CfsdatenameBean cfsdatename = (CFS_Alarm.CfsdatenameBean) stringObjectMap.get("cfsdatename");

                holder.iv_firealarm_icon.setImageResource(R.drawable.fire);

                // A total of 5 is shown as "火警5条".
                holder.tv_firealarm_count.setText("火警" + cfsdatename.getCfsdate_all() + "条");
                String content = ComApplicaUtil.parseDate(cfsdatename.getCfsdate_date());
                holder.tv_firealarm_date.setText(content);
                break;
            case 1:
                CFS_Alarm.CfsdatelistBean.CfsdatelistinfoBean cfsdatelistinfo = (CFS_Alarm.CfsdatelistBean.CfsdatelistinfoBean) stringObjectMap.get("cfsdatelistinfo");
                holder1.iv_firealarm_probe.setImageResource(R.drawable.wengan);
                holder1.tv_firealarm_unit.setText(cfsdatelistinfo.getMonitorName());
                // "0" shows the already-read background with no text. Any other value, such as
                // "3", shows the unread badge with that number. A null value also takes the unread
                // branch, because "0".equals(null) is false.
                if ("0".equals(cfsdatelistinfo.getNotRead())) {
                    holder1.tv_firealarm_read.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.alreadyread));
                    holder1.tv_firealarm_read.setText("");
                } else {
                    holder1.tv_firealarm_read.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.alarm_notread));
                    holder1.tv_firealarm_read.setText(cfsdatelistinfo.getNotRead());
                }
                holder1.tv_firealarm_probe.setText(cfsdatelistinfo.getNode_Name());
                holder1.tv_firealarm_type.setText(cfsdatelistinfo.getAlarm_Summary());
                holder1.tv_firealarm_ads.setText(cfsdatelistinfo.getNode_Info());
                holder1.tv_firealarm_probenum.setText(cfsdatelistinfo.getNode_Num());
                // The node count is shown with the suffix "条", so 2 becomes "2条".
                holder1.tv_firealarm_count.setText(cfsdatelistinfo.getCountNode() + "条");
                break;
        }
        return view;
    }
    /**
     * Holder for the summary layout of type 0.
     */
    class ViewHolder {
        ImageView iv_firealarm_icon;
        TextView tv_firealarm_count,tv_firealarm_date;
    }
    /**
     * Holder for the detail layout of type 1.
     */
    private class ViewHolder1 {
        ImageView iv_firealarm_probe;
        TextView tv_firealarm_unit,tv_firealarm_read,tv_firealarm_probe,tv_firealarm_type,tv_firealarm_ads,tv_firealarm_probenum,tv_firealarm_count;
    }
}
