/*
 * Shows a per-user table of work counts for a chosen hour range, with a totals row on top, and
 * lets the user open the unit list of one user. The fragment implements the GetWorkStatisticsView
 * callbacks for the presenter: it shows and hides a progress dialog, fills the list from showData,
 * and reports errors. getParams supplies the request values. startDate and endDate are the shared
 * state. Both hold "yyyy-MM-dd HH" strings set by the time picker or the query button, and both
 * are read by getParams and the row-click handler. They stay empty until one of these sets them,
 * so the first load from initData sends no range.
 */
package com.torvato.beidaihe.WorkStatistics;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.beidaihe.HiddenStatistics.activity.UnitListActivity;
import com.torvato.beidaihe.WorkStatistics.entity.CFS_JX_WokrStatistics;
import com.torvato.beidaihe.WorkStatistics.presenter.GetWorkStatisticsPresenter;
import com.torvato.beidaihe.WorkStatistics.view.GetWorkStatisticsView;
import com.torvato.main.entity.Cfs119Class;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.customView.CustomDatePicker;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WorkStatisticsFragment extends MyBaseFragment implements GetWorkStatisticsView {
    ListView lv_statistics;
    Button btn_action;
    Button btn_query;
    List<TextView> titles;
    List<LinearLayout> lilist;
    List<TextView> tvlist;
    private List<CFS_JX_WokrStatistics> mData = new ArrayList<CFS_JX_WokrStatistics>();
    /**
     * Either a "yyyy-MM-dd" day, "all", or empty. The date button resets it to today when it is
     * empty or "all", because showDatePicker splits it on "-" into three numbers.
     */
    private String date = "";
    /**
     * Set to "start" or "end" by the two range rows, so the shared picker callback knows which
     * text view and which field to update.
     */
    private String date_flag;
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private String startDate = "";
    private String endDate = "";
    /**
     * Display format for the range text views. The query button parses these texts back, so both
     * text views must always hold text in this form.
     */
    private SimpleDateFormat mat = new SimpleDateFormat("yyyy年MM月dd日HH时");
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /**
     * Hour precision is kept in startDate and endDate. getParams adds minutes and seconds to it.
     */
    private SimpleDateFormat sdf_hour = new SimpleDateFormat("yyyy-MM-dd HH", Locale.CHINA);
    private Cfs119Class app;
    private String year;
    /**
     * Row badge backgrounds, used in turn by list position modulo 5.
     */
    private int drawables[] = {R.drawable.circle_green, R.drawable.circle_pink, R.drawable.circle_yellow, R.drawable.circle_purple, R.drawable.circle_blue};
    private CustomDatePicker customDatePicker;
    private GetWorkStatisticsPresenter presenter;
    private dialogUtil2 dialog;

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        // Picks the "year" request parameter: "2017" for this one account, "2018" for any other.
        if (app.getUi_userAccount().equals("bdh001")) {
            year = "2017";
        }else {
            year = "2018";
        }
        dialog = new dialogUtil2(getActivity());
        presenter = new GetWorkStatisticsPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        //设置当前时间
        String now = sdf.format(new Date());
        //初始化日期选择器
        customDatePicker = new CustomDatePicker(getActivity(), result -> {
            // The picker returns "yyyy-MM-dd HH:mm". For example, "2018-03-05 14:30" is shown as
            // "2018年03月05日14时" and stored as "2018-03-05 14", so the minutes are dropped.
            try {
                Date date = sdf.parse(result);
                String s = mat.format(date);
                if (date_flag.equals("start")) {
                    tvlist.get(0).setText(s);
                    startDate = sdf_hour.format(date);
                } else {
                    tvlist.get(1).setText(s);
                    endDate = sdf_hour.format(date);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }, "2010-01-01 00:00", now);
        // Selection is limited to the range from 2010-01-01 00:00 up to the moment the view was
        // set up.
        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(true);
        //设置标题栏按钮名称
        titles.get(0).setBackgroundDrawable(this.getResources().getDrawable(R.drawable.back_arrow));
        titles.get(1).setText("工作量统计");
        titles.get(2).setVisibility(View.VISIBLE);
        titles.get(2).setText("处罚记录");
        titles.get(2).setBackground(null);
        btn_action.setVisibility(View.GONE);
        // Both range texts start at the current hour, so the query button can always parse them,
        // even before any pick.
        tvlist.get(0).setText(mat.format(new Date(System.currentTimeMillis())));
        tvlist.get(1).setText(mat.format(new Date(System.currentTimeMillis())));
        btn_action.setText("日期");
        //返回上一级
        titles.get(0).setOnClickListener(v -> {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        //选择日期
        btn_action.setOnClickListener(v -> {
            // Makes sure date holds a parsable "yyyy-MM-dd" before showDatePicker splits it.
            if (date.equals("") || date.equals("all")) {
                date = format.format(new Date(System.currentTimeMillis()));
            }
            showDatePicker();
        });
        //开始时间
        lilist.get(0).setOnClickListener(v -> {
            date_flag = "start";
            try {
                Date date;
                // Reopens the picker at the previously chosen hour, or at now if none was chosen.
                // A stored value reopens at minute 00, because sdf_hour keeps no minutes.
                if (!"".equals(startDate)) {
                    date = sdf_hour.parse(startDate);
                } else {
                    date = new Date(System.currentTimeMillis());
                }
                String format = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                customDatePicker.show(format);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        });
        //结束时间
        lilist.get(1).setOnClickListener(v -> {
            date_flag = "end";
            try {
                Date date;
                if (!"".equals(endDate)) {
                    date = sdf_hour.parse(endDate);
                } else {
                    date = new Date(System.currentTimeMillis());
                }
                String format = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                customDatePicker.show(format);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        });
        //查询
        btn_query.setOnClickListener(v -> {
            try {
                // Rebuilds both bounds from the displayed texts rather than the stored fields.
                // This means the current-hour defaults become real bounds on the first query.
                startDate = sdf_hour.format(mat.parse(tvlist.get(0).getText().toString()));
                endDate = sdf_hour.format(mat.parse(tvlist.get(1).getText().toString()));
                presenter.showData();

            } catch (ParseException e) {
                e.printStackTrace();
            }
        });
        //跳转到处罚页面
        titles.get(2).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), PunishActivity.class));
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    /**
     * 选择日期
     */
    private void showDatePicker() {
        // Opens the day picker on the day in date. The dialog is built at today and then moved
        // with updateDate. The month is lowered by one because Android months count from 0.
        String[] split = date.split("-");
        int year = Integer.parseInt(split[0]);
        int month = Integer.parseInt(split[1]);
        int day = Integer.parseInt(split[2]);
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                R.style.MyDatePickerDialog,
                (datePicker, i, i1, i2) -> {
                    // Zero-pads the picked day. For example, year 2018, month index 2 and day 5
                    // give "2018-03-05".
                    int mm = i1 + 1;
                    date = i + "-" + (mm < 10 ? "0" + mm : mm + "") + "-" + (i2 < 10 ? "0" + i2 : i2 + "");
                    titles.get(1).setText("工作量统计");
                    presenter.showData();
                },
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.updateDate(year, month - 1, day);
        datePickerDialog.show();
    }

    @Override
    public void showProgress() {
        // A new dialog is created for each load, and hideProgress dismisses the most recent one.
        dialog = new dialogUtil2(getActivity());
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void showData(List<CFS_JX_WokrStatistics> list) {
        // Rebuilds the rows as one totals row at position 0, followed by the received items. List
        // positions are therefore one higher than indexes in the input list.
        mData = new ArrayList<>();
        //计算合计结果
        int fdnumSum = 0;
        int dangernumSum = 0;
        int inspectnumSum = 0;
        int numSum = 0;
        int zgnumSum = 0;
        for (CFS_JX_WokrStatistics data : list) {
            fdnumSum += data.getFdnum();
            numSum += data.getNum();
            inspectnumSum += data.getInspectnum();
            dangernumSum += data.getDangernum();
            zgnumSum += data.getZgnum();
        }
        CFS_JX_WokrStatistics wokrStatistics = new CFS_JX_WokrStatistics();
        wokrStatistics.setUserName("合计");
        wokrStatistics.setFdnum(fdnumSum);
        wokrStatistics.setDangernum(dangernumSum);
        wokrStatistics.setInspectnum(inspectnumSum);
        wokrStatistics.setNum(numSum);
        wokrStatistics.setZgnum(zgnumSum);
        mData.add(wokrStatistics);
        mData.addAll(list);
        lv_statistics.setAdapter(new WorkStatisticsAdapter());
        lv_statistics.setOnItemClickListener((parent, view, position, id) -> {
            // An empty date becomes "all". The date button then treats it like empty and resets it
            // to today.
            if (date.equals("")) {
                date = "all";
            }
            CFS_JX_WokrStatistics statistics = mData.get(position);
            // Clicks on the totals row are ignored, because it is recognised by its label.
            if (!statistics.getUserName().equals("合计")) {
                // The account is the text before the first "(". For example, "user01(name)" gives
                // "user01". The current bounds are passed on, and they may be empty strings.
                String userAccount = statistics.getUserName().split("\\(")[0];
                startActivity(new Intent(getActivity(), UnitListActivity.class)
                        .putExtra("userAccount", userAccount)
                        .putExtra("startDate", startDate)
                        .putExtra("endDate", endDate)
                        .putExtra("jctype", "消防检查"));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }

    @Override
    public void setError(String message) {
        ComApplicaUtil.show(message);
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> map = new HashMap<>();
        // Empty bounds are left out of the map. Set bounds cover whole hours inclusively:
        // "2018-03-05 14" becomes "2018-03-05 14:00:00" as the start or "2018-03-05 14:59:59" as
        // the end.
        if (!"".equals(startDate)) {
            map.put("startDate", startDate + ":00:00");
        }
        if (!"".equals(endDate)) {
            map.put("endDate", endDate + ":59:59");
        }
        map.put("companyCode", app.getCi_companyCode());
        map.put("year", year);
        return map;
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_workstatistics;
    }


    /**
     * 设置listView的适配器
     */
    private class WorkStatisticsAdapter extends BaseAdapter {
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
            // Uses the view-holder pattern: lookups happen only when a row view is first inflated,
            // and recycled views reuse the holder stored in their tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(
                        R.layout.item_workstatistics, null);
                holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
                holder.tv_num1 = (TextView) convertView.findViewById(R.id.tv_num1);
                holder.tv_num2 = (TextView) convertView.findViewById(R.id.tv_num2);
                holder.tv_num3 = (TextView) convertView.findViewById(R.id.tv_num3);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_num4 = (TextView) convertView.findViewById(R.id.tv_num4);
                holder.ll_num = (LinearLayout) convertView.findViewById(R.id.ll_num);
                holder.ll_jc = (LinearLayout) convertView.findViewById(R.id.ll_zc);
                holder.ll_fc = (LinearLayout) convertView.findViewById(R.id.ll_fc);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CFS_JX_WokrStatistics statistics = mData.get(position);
            holder.tv_name.setText(statistics.getUserName());
            holder.tv_num.setText(statistics.getNum() + "");
            holder.tv_num1.setText(statistics.getInspectnum() + "");
            holder.tv_num2.setText(statistics.getDangernum() + "");
            holder.tv_num3.setText(statistics.getFdnum() + "");
            //设置背景颜色
            int i = position % 5;
            holder.ll_num.setBackgroundResource(drawables[i]);
            holder.tv_num4.setText(statistics.getZgnum() + "");
            return convertView;
        }
        class ViewHolder {
            TextView tv_num;
            TextView tv_num1;
            TextView tv_num2;
            TextView tv_num3;
            TextView tv_name;
            TextView tv_num4;
            LinearLayout ll_num;
            LinearLayout ll_jc;
            LinearLayout ll_fc;
        }
    }
}
