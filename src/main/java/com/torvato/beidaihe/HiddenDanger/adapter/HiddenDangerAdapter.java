/*
 * Shows CFS_JX_fd records, supplied through setHdlist, as rows with company, level, address,
 * status, dates and type, plus two computed tags. The tv_fc tag flags rectification deadlines that
 * are close or already passed, judged against midnight boundaries built from the current time with
 * the two shared formats. The tv_gaowei text, iv_gaowei icon and text colour are chosen from type,
 * status and dispatch fields, tested in priority order. Rows are recycled through a ViewHolder
 * kept in each row's tag.
 */
package com.torvato.beidaihe.HiddenDanger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.beidaihe.entity.CFS_JX_fd;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HiddenDangerAdapter extends BaseAdapter {

    private Context context;
    private List<CFS_JX_fd> hdlist;
    /**
     * Day-only pattern, used to drop the time part of the current moment.
     */
    private SimpleDateFormat format = new SimpleDateFormat(
            "yyyy-MM-dd");
    /**
     * Full timestamp pattern, used to parse day strings after a fixed clock time is appended.
     */
    private SimpleDateFormat mat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    public HiddenDangerAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Must be given a non-null list before the adapter is shown, since getCount and getView read
     * it directly.
     */
    public void setHdlist(List<CFS_JX_fd> hdlist) {
        this.hdlist = hdlist;
    }

    @Override
    public int getCount() {
        return hdlist.size();
    }

    @Override
    public Object getItem(int position) {
        return hdlist.get(position);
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
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_hdlist, null);
            holder.tv_name = (TextView) convertView
                    .findViewById(R.id.tv_name);
            holder.tv_hdlevel = (TextView) convertView
                    .findViewById(R.id.tv_hdlevel);
            holder.tv_location = (TextView) convertView
                    .findViewById(R.id.tv_location);
            holder.tv_result = (TextView) convertView
                    .findViewById(R.id.tv_result);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_gaowei = (TextView) convertView
                    .findViewById(R.id.tv_gaowei);
            holder.tv_fc = (TextView) convertView.findViewById(R.id.tv_fc);
            holder.tv_zg = (TextView) convertView.findViewById(R.id.tv_zg);
            holder.iv_gaowei = (ImageView) convertView
                    .findViewById(R.id.iv_gaowei);
            holder.rl_bg = (RelativeLayout) convertView.findViewById(R.id.rl_bg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CFS_JX_fd fd = hdlist.get(position);
        try {
            // Formatting now as a day and reparsing it with " 00:00:00" gives midnight at the
            // start of today in the default time zone.
            java.util.Date date = mat.parse(format.format(new Date(System.currentTimeMillis()))+" 00:00:00");
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // If today is day D, date2 is the start of day D+2.
            cal.add(Calendar.DAY_OF_YEAR, +2);
            java.util.Date date2 = cal.getTime();
            // Fd_zg_qx_time must be "yyyy-MM-dd". If it fails to parse, the tag is hidden and the
            // other fields below are still updated for that row.
            java.util.Date date1 = null;
            try {
                // Appending 23:59:59 makes the deadline the last second of its day, so a deadline
                // of today has not yet passed.
                date1 = mat.parse(fd.getFd_zg_qx_time()+" 23:59:59");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date1 == null) {
                holder.tv_fc.setVisibility(View.GONE);
            } else if (date1.getTime()<=date2.getTime()&&date1.getTime()>=date.getTime()){
                holder.tv_fc.setVisibility(View.VISIBLE);
                holder.tv_fc.setText("即将到期");
            }else if (date1.getTime()<date.getTime()){
                holder.tv_fc.setVisibility(View.VISIBLE);
                holder.tv_fc.setText("已过期");
            }else {
                holder.tv_fc.setVisibility(View.GONE);
            }
            holder.tv_zg.setText(fd.getFd_zg_qx_time());
            holder.tv_name.setText(fd.getFd_zg_companySName());
            holder.tv_hdlevel.setText(fd.getFd_level());
            holder.tv_location.setText(fd.getFd_zg_companyAddress());
            holder.tv_result.setText(fd.getFd_status());
            holder.tv_date.setText(fd.getFd_cj_date());
            holder.tv_gaowei.setText(fd.getFd_type());


            // The high-risk type wins unless the status is 已通过; equals is called on type and
            // status directly, so both must be non-null.
            if (fd.getFd_type().equals("1") && !fd.getFd_status().equals("已通过")) {
                //判断是否为高危隐患
                holder.iv_gaowei.setImageResource(R.drawable.high_icon);
                holder.tv_gaowei.setText("高危隐患");
                holder.tv_gaowei.setTextColor(context.getResources().getColor(R.color.hd_red));
            } else if (fd.getFd_pf_dwnam() == null || "".equals(fd.getFd_pf_dwnam())) {
                //判断是否已派发
                switch (fd.getFd_status()) {
                    // These cases are reached only when no dispatch unit name is set; any other
                    // status leaves tv_gaowei showing the raw type set above, and the icon and
                    // colour keep whatever the recycled row last had.
                    case "已通过":
                        //已整改已通过的
                        holder.iv_gaowei.setImageResource(R.drawable.been_icon);
                        holder.tv_gaowei.setText("已通过");
                        holder.tv_gaowei.setTextColor(context.getResources().getColor(R.color.hd_green));
                        break;
                    case "未复查":
                        // endDate is midnight at the start of the deadline day and is compared with
                        // midnight today, so the row reads "到期未复查" only after the deadline day.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        //判断是否到期
                        Date endDate = null;
                        String string = fd.getFd_zg_qx_time();
                        try {
                            endDate = formatter.parse(string);
                        } catch (ParseException | NullPointerException e) {
                            e.printStackTrace();
                        }

                        // A missing or unparseable deadline gives 0 and shows 未复查; for example a
                        // deadline of D-1 parses to the start of D-1, compares below today and
                        // shows 到期未复查, while a deadline of D compares equal.
                        int i = endDate == null ? 0 : endDate.compareTo(date);
                        if (i < 0) {
                            holder.iv_gaowei.setImageResource(R.drawable.mature_icon);
                            holder.tv_gaowei.setText("到期未复查");
                            holder.tv_gaowei.setTextColor(context.getResources().getColor(R.color.hd_yellow));
                        } else {
                            holder.iv_gaowei.setImageResource(R.drawable.mature_icon);
                            holder.tv_gaowei.setText("未复查");
                            holder.tv_gaowei.setTextColor(context.getResources().getColor(R.color.hd_yellow));
                        }
                        break;
                    case "未通过":
                        holder.iv_gaowei.setImageResource(R.drawable.reform_state);
                        holder.tv_gaowei.setText("未通过");
                        holder.tv_gaowei.setTextColor(context.getResources().getColor(R.color.hd_yellow));
                        break;
                }
            } else if (fd.getFd_pf_person() != null && !fd.getFd_pf_person().equals("")) {
                //已派发
                holder.tv_gaowei.setText("已派发");
                // Reached with a non-empty dispatch unit name and a non-empty person; a unit with
                // no person falls through to 未派发 below.
                holder.iv_gaowei.setImageResource(R.drawable.high_icon);
                holder.tv_gaowei.setTextColor(context.getResources().getColor(R.color.hd_red));
            } else {
                //未派发
                holder.tv_gaowei.setText("未派发");
                holder.iv_gaowei.setImageResource(R.drawable.reform_state);
                holder.tv_gaowei.setTextColor(context.getResources().getColor(R.color.hd_yellow));
            }
        } catch (ParseException e) {
            // Only the parse of today's midnight reaches this catch; if it fails, none of the
            // row's fields are updated, so a recycled row keeps its previous content.
            e.printStackTrace();
        }
        // The same view is returned whether it was newly inflated or recycled.
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_result;
        TextView tv_hdlevel;
        TextView tv_location;
        TextView tv_date;
        TextView tv_gaowei;
        TextView tv_fc;
        TextView tv_zg;
        ImageView iv_gaowei;
        RelativeLayout rl_bg;
    }
}
