/*
 * Feeds a refreshable RecyclerView with one row per AlarmUnitDetails entry, set through setmData.
 * Each bind colours a type badge by the entry's action and shows the summary and address. It also
 * reformats the receive time by trying two input patterns in turn. Clicking a row's cl_item layout
 * reports the view and its bound position to the listener, which must be set first because it is
 * called without a null check.
 */
package com.cyvirix.FireCompany.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.cyvirix.FireCompany.entity.AlarmUnitDetails;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AlarmUnitDetailsAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    private Context context;
    private List<AlarmUnitDetails> mData;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AlarmUnitDetailsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Kept by reference; getAdapterItemCount and onBindViewHolder read it directly, so it must be
     * set before the list is shown.
     */
    public void setmData(List<AlarmUnitDetails> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // Views supplied by the base adapter get the same holder, and any id missing from them
        // stays null.
        return new AlarmUnitDetailsViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i, boolean b) {
        return new AlarmUnitDetailsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_alarm_unit_details, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, boolean b) {
        AlarmUnitDetailsViewHolder holder = (AlarmUnitDetailsViewHolder) viewHolder;
        holder.bindData(mData.get(i));
        // Reattached on each bind; it reports the position i of this bind.
        holder.cl_item.setOnClickListener(view -> {
            onItemClickListener.onItemClick(view, i);
        });
    }

    @Override
    public int getAdapterItemCount() {
        return mData.size();
    }

    class AlarmUnitDetailsViewHolder extends RecyclerView.ViewHolder {

        TextView tv_type;
        TextView tv_name;
        TextView tv_address;
        TextView tv_time;
        LinearLayout ll_type;
        ConstraintLayout cl_item;

        public AlarmUnitDetailsViewHolder(View itemView) {
            super(itemView);
                tv_type = itemView.findViewById(R.id.tv_type);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_address = itemView.findViewById(R.id.tv_address);
                tv_time = itemView.findViewById(R.id.tv_time);
                ll_type = itemView.findViewById(R.id.ll_type);
                cl_item = itemView.findViewById(R.id.cl_item);
        }

        void bindData(AlarmUnitDetails bean) {
            // getAction must be non-null, because a switch on a null String throws
            // NullPointerException. An unknown action gets the blue background and tv_type
            // shows the action text as it is.
            switch (bean.getAction()) {
                case "未处理":
                    ll_type.setBackgroundResource(R.drawable.item_type_blue);
                    tv_type.setText("未处理");
                    break;
                case "真实火警":
                    ll_type.setBackgroundResource(R.drawable.item_type_red);
                    tv_type.setText("真实火警");
                    break;
                case "误报":
                    ll_type.setBackgroundResource(R.drawable.item_type_orange);
                    tv_type.setText("误报");
                    break;
                default:
                    ll_type.setBackgroundResource(R.drawable.item_type_blue);
                    tv_type.setText(bean.getAction());
                    break;
            }
            // Both parse attempts share one output pattern, so either input form shows month and
            // day without leading zeros, while hour and minute keep two digits. receive_time must
            // be non-null, since DateFormat.parse throws NullPointerException on null and only
            // ParseException is caught.
            tv_name.setText(bean.getAlarm_summary());
            try {
                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat sdf = new SimpleDateFormat("M-d HH:mm");
                // First try: a dash-separated date with zero-padded fields, as in yyyy-MM-dd
                // HH:mm:ss.
                Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(bean.getReceive_time());
                tv_time.setText("报警时间:" + sdf.format(d));
            } catch (ParseException e) {
                // If neither pattern parses, tv_time shows the raw receive_time. The first
                // exception is printed even when the second pattern succeeds.
                try {
                    @SuppressLint("SimpleDateFormat")
                    SimpleDateFormat sdf = new SimpleDateFormat("M-d HH:mm");
                    // Second try: a slash-separated date that allows a single-digit month, day and
                    // hour.
                    Date d = new SimpleDateFormat("yyyy/M/d H:mm:ss").parse(bean.getReceive_time());
                    tv_time.setText("报警时间:" + sdf.format(d));
                } catch (ParseException e1) {
                    tv_time.setText("报警时间:" + bean.getReceive_time());
                    e1.printStackTrace();
                }
                e.printStackTrace();
            }
            // The address is set after the time block, and every ParseException is caught above,
            // so the address is filled whatever the parse outcome.
            tv_address.setText("地址:" + bean.getAddress());
        }
    }
}
