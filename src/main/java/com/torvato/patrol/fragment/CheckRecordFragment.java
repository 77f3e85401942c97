/*
 * Shows inspection records filtered by a date range, an optional plan and an optional search
 * keyword, and lets the user change those filters. GetCheckRecordPresenter reads its request
 * through getParams and sends results back through showData, showProgress and setError.
 * GetPlanPresenter does the same for the plan list through getPlanParams and setPlanDialog. The
 * filter values live in fields shared by the search view, the popup query window, the date picker
 * and the plan dialog. The search view and the window's query button both call presenter.showData,
 * so the next request reads the current fields. The popup opens only when message 0 reaches the
 * public handler.
 */
package com.torvato.patrol.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol.adapter.CheckRecordAdapter;
import com.torvato.patrol.entity.CFS_F_plan;
import com.torvato.patrol.presenter.GetCheckRecordPresenter;
import com.torvato.patrol.presenter.GetPlanPresenter;
import com.torvato.patrol.view.IGetCheckRecordView;
import com.torvato.patrol.view.IGetPlanView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class CheckRecordFragment extends MyBaseFragment implements IGetCheckRecordView,
        IGetPlanView{
    @BindView(R.id.search_checkrecord)
    SearchView search_checkrecord;
    @BindView(R.id.lv_checkrecord)
    ListView lv_checkrecord;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;

    /**
     * Points at the plan-name label of the most recently opened query window; showOptionDialog
     * writes the chosen plan name into it, so it stays null until the window has been shown once.
     */
    private TextView tv_name;

    private CheckRecordAdapter adapter;
    private dialogUtil2 dialog;

    private GetCheckRecordPresenter presenter;
    private GetPlanPresenter planPresenter;

    /**
     * format holds dates as shown to the user and as split by showDatePicker (yyyy/MM/dd); format1
     * holds them as sent in requests (yyyy-MM-dd).
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
    private SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Display copies of the range bounds, kept in the yyyy/MM/dd form that showDatePicker splits
     * on '/'.
     */
    private String startDate;
    private String endDate;

    /**
     * Request copies of the same bounds in yyyy-MM-dd form; the picker callback updates a display
     * field and its request field together, and getParams adds the time of day.
     */
    private String dtime;
    private String endtime;

    /**
     * Selected plan, or null when "全部" (all) is chosen or nothing was picked; while null, no plan
     * id is sent.
     */
    private CFS_F_plan plan;

    /**
     * Search keyword: null until the first search, then the submitted text, or an empty string
     * once the box is cleared.
     */
    private String content;

    /**
     * Messages whose what is not 0 are ignored; message 0 opens the query window on the thread
     * that created this handler.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0){
                showQueryWindow();
            }
        }

    };

    private void showQueryWindow(){

        View v = LayoutInflater.from(getActivity()).inflate(R.layout.window_checkrecord,null);
        // The window is full-screen and focusable, so it takes input; tapping the outer container
        // ll or the cancel button closes it without querying.
        final PopupWindow window = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        tv_name = v.findViewById(R.id.tv_name);
        TextView tv_start = v.findViewById(R.id.tv_startdate);
        TextView tv_end = v.findViewById(R.id.tv_enddate);
        LinearLayout ll = v.findViewById(R.id.ll_full_checkrecord);
        Button btn_query = v.findViewById(R.id.btn_query);
        Button btn_cancel = v.findViewById(R.id.btn_cancel);

        tv_start.setText(startDate);
        tv_end.setText(endDate);
        // The picker is asynchronous, so its callback writes an accepted date into the label
        // passed in. The type argument decides which pair of fields it updates: 1 for the start
        // date, any other value for the end date.
        tv_start.setOnClickListener(v1 -> {
            showDatePicker(startDate,1,tv_start);
            tv_start.setText(startDate);
        });
        tv_end.setOnClickListener(v12 -> {
            showDatePicker(endDate,2,tv_end);
            tv_end.setText(endDate);
        });
        // Loads the plans from the server; the result reaches setPlanDialog, which opens the
        // single-choice dialog.
        tv_name.setOnClickListener(v13 -> planPresenter.showData());
        // Runs the query with whatever filters the fields hold at this moment, then closes the
        // window.
        btn_query.setOnClickListener(v14 -> {
            presenter.showData();
            window.dismiss();
        });
        ll.setOnClickListener(v1 -> window.dismiss());
        btn_cancel.setOnClickListener(v1 -> window.dismiss());


        window.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER,0,0);
    }

    /**
     * 显示单选框
     */
    private void showOptionDialog(List<CFS_F_plan> list){

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        List<String> options = new ArrayList<>();
        // Index 0 is the "all" entry, so each plan sits one slot after its position in list.
        options.add("全部");
        for (CFS_F_plan plan:list){
            options.add(plan.getP_name());
        }

        String[] items = options.toArray(new String[options.size()]);

        // No item is preselected (-1). For example, choosing which = 2 takes list.get(1), and
        // which = 0 clears plan; the label shows the chosen text either way.
        builder.setSingleChoiceItems(items, -1, (dialog, which) -> {
            if (which > 0){
                plan = list.get(which - 1);
            }else {
                plan = null;
            }
            tv_name.setText(items[which]);
            dialog.dismiss();
        });
        builder.setNeutralButton("取消", (dialog, which) -> dialog.dismiss());
        builder.create().show();

    }

    /**
     *
     * @param time 要设置的时间
     */
    private void showDatePicker(String time, final int type, final TextView textView){
        // time must be yyyy/MM/dd, and its month part is 1-based, hence the month - 1 passed to
        // updateDate below.
        String[] strs = time.split("/");
        int year = Integer.parseInt(strs[0]);
        int month = Integer.parseInt(strs[1]);
        int day = Integer.parseInt(strs[2]);

        Calendar calendar = Calendar.getInstance();
        // The dialog is built with today's date, then moved to the stored date by updateDate
        // before it is shown.
        DatePickerDialog pickerDialog = new DatePickerDialog(getActivity(),
                R.style.MyDatePickerDialog, (view, year1, month1, dayOfMonth) -> {
            Date date = new Date(System.currentTimeMillis());
            // The picker reports months from 0, so 1 is added, and month and day are padded to two
            // digits: month index 2 and day 5 become "03" and "05".
            month1++;
            String month2 = month1 < 10?"0" + month1:"" + month1;
            String dayOfMonth2 = dayOfMonth < 10?"0" + dayOfMonth:"" + dayOfMonth;
            if (type == 1){
                String picked = year1 + "/" + month2 + "/" + dayOfMonth2;
                try {
                    // The picked date is parsed as midnight and compared with the current instant.
                    // Today therefore passes, while any later day shows the message and leaves the
                    // fields unchanged.
                    if (format.parse(picked).getTime() >= date.getTime()){
                        ComApplicaUtil.show("不能选择当前或者当前之后的日期");
                    }else{
                        startDate = picked;
                        dtime = year1 + "-" + month2 + "-" + dayOfMonth2;
                        textView.setText(startDate);
                    }

                } catch (ParseException e) {
                    // A parse failure is only printed, and the fields keep their previous values.
                    e.printStackTrace();

                }
            }else {
                String picked = year1 + "/" + month2 + "/" + dayOfMonth2;
                try {
                    if (format.parse(picked).getTime() >= date.getTime()){
                        ComApplicaUtil.show("不能选择当前或者当前之后的日期");
                    }else{
                        endDate = picked;
                        endtime = year1 + "-" + month2 + "-" + dayOfMonth2;
                        textView.setText(endDate);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        pickerDialog.updateDate(year,month - 1,day);
        pickerDialog.show();
    }

    @Override
    protected void initData() {
        // Loads records for the default filters set in initNew, so presenter must already exist
        // when this runs.
        presenter.showData();
    }

    @Override
    protected void initNew() {

        dialog = new dialogUtil2(getActivity());
        presenter = new GetCheckRecordPresenter(this);
        planPresenter = new GetPlanPresenter(this);

        // Both bounds start at today in both formats, so the first request covers today from 00:00
        // to 23:59.
        Date date = new Date(System.currentTimeMillis());
        dtime = format1.format(date);
        endtime = format1.format(date);
        startDate = format.format(date);
        endDate = format.format(date);

        search_checkrecord.setSubmitButtonEnabled(true);
        search_checkrecord.setQueryHint("请输入关键字(楼层,位置,设备名称)");
        search_checkrecord.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                content = query;
                presenter.showData();
                // Returning false leaves SearchView's own submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only clearing the box reloads the list; typing alone does not, and the empty
                // keyword is still sent as content.
                if (newText.length() == 0){
                    content = "";
                    presenter.showData();
                }
                return false;
            }
        });
    }

    @Override
    protected void initView() {
        adapter = new CheckRecordAdapter(getActivity());
    }

    @Override
    protected int getlayoutId() {
        return R.layout.checkrecord_fragment;
    }

    @Override
    public void showProgress() {
        dialog.show("正在加载数据..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void showData(List<Map<String, Object>> list) {
        // Needs the adapter created in initView; each result replaces the adapter's data and
        // attaches the adapter to the list again.
        adapter.setmData(list);
        lv_checkrecord.setAdapter(adapter);
    }

    @Override
    public void setError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String,Object> map = new HashMap<>();
        // Only filters that are set are added. The bounds get a time of day so the range spans
        // whole days: dtime becomes "yyyy-MM-dd 00:00" and endtime "yyyy-MM-dd 23:59".
        if (plan != null){
            map.put("p_ck_uid",plan.getP_ck_uid());
        }
        if (dtime != null){
            map.put("dtime",dtime + " 00:00");
        }
        if (endtime != null){
            map.put("endtime",endtime + " 23:59");
        }
        if (content != null){
            map.put("content",content);
        }
        return map;
    }

    @Override
    public void showPlanProgress() {

    }

    @Override
    public void hidePlanProgress() {

    }

    @Override
    public void setPlanError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void setPlanDialog(List<CFS_F_plan> list) {
        showOptionDialog(list);
    }

    @Override
    public Map<String, String> getPlanParams() {
        Map<String,String> map = new HashMap<>();
        // The plan list is requested for the current user's level, read from the shared
        // Cfs119Class instance.
        map.put("level", Cfs119Class.getInstance().getUi_userLevel());
        return map;
    }
}
