package com.cyvirix.bdh_2019.inspect.activity;

import android.app.DatePickerDialog;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvirix.bdh_2019.inspect.adapter.AddCycleItemAdapter;
import com.cyvirix.bdh_2019.inspect.entity.InspectCycle;
import com.cyvirix.bdh_2019.inspect.presenter.InsertInspectCyclePresenter;
import com.cyvirix.bdh_2019.inspect.view.IInsertInspectCycleView;
import com.google.gson.Gson;
import com.torvato.main.entity.Cfs119Class;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 添加巡检周期<br>
 * unit为hour时一天巡检多次,各次时段把一天均分;为day时多天巡检一次
 */
public class AddInspectCycleActivity extends MyBaseActivity implements IInsertInspectCycleView {
    TextView tv_times;
    Toolbar toolbar;
    ConstraintLayout cl_start;
    ConstraintLayout cl_end;
    ConstraintLayout cl_times;
    ConstraintLayout cl_items;
    EditText edt_remark;
    RecyclerView rv;
    Button btn_update;
    TextView tv_title;
    TextView tv_start;
    TextView tv_end;

    private static final String[] HOUR_TIMES = {"1", "2", "3", "4", "6", "8", "12", "24"};
    private static final String[] DAY_TIMES = {"2", "3", "4", "5", "6", "7"};
    private String unit;
    private String unit_type;
    private String start_date = "";
    private String end_date = "";
    private String times = "";
    private List<InspectCycle.InspectCycleItem> items = new ArrayList<>();
    private AddCycleItemAdapter adapter;
    private InsertInspectCyclePresenter presenter;
    private dialogUtil2 dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_inspect_cycle;
    }

    @Override
    protected void initNew() {
        unit = getIntent().getStringExtra("unit");
        unit_type = getIntent().getStringExtra("unit_type");
        presenter = new InsertInspectCyclePresenter(this);
        adapter = new AddCycleItemAdapter(this);
        adapter.setmData(items);
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.return_icon);
        tv_title.setText("1".equals(unit_type) ? "添加经营者巡检周期" : "添加十户联防巡检周期");
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // 多天一次的周期没有时段
        cl_items.setVisibility("hour".equals(unit) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        cl_start.setOnClickListener(view -> pickDate(true));
        cl_end.setOnClickListener(view -> pickDate(false));
        cl_times.setOnClickListener(view -> {
            String[] choices = "hour".equals(unit) ? HOUR_TIMES : DAY_TIMES;
            String[] labels = new String[choices.length];
            for (int i = 0; i < choices.length; i++) {
                labels[i] = "hour".equals(unit) ? "1天" + choices[i] + "次" : choices[i] + "天1次";
            }
            new AlertDialog.Builder(this).setTitle("请选择巡检频次")
                    .setItems(labels, (dialogInterface, which) -> {
                        setTimes(choices[which]);
                        tv_times.setText(labels[which]);
                    }).show();
        });
        btn_update.setOnClickListener(view -> {
            if ("".equals(start_date) || "".equals(end_date)) {
                ComApplicaUtil.show("请选择周期的起止日期");
            } else if (start_date.compareTo(end_date) > 0) {
                ComApplicaUtil.show("结束日期不能早于开始日期");
            } else if ("".equals(times)) {
                ComApplicaUtil.show("请选择巡检频次");
            } else {
                presenter.showData();
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void pickDate(boolean start) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, (picker, year, month, day) -> {
            String date = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day);
            if (start) {
                start_date = date;
                tv_start.setText(date);
            } else {
                end_date = date;
                tv_end.setText(date);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * 一天n次时把24小时均分成n个时段,如3次为00:00～08:00、08:00～16:00、16:00～24:00
     */
    void setTimes(String times) {
        this.times = times;
        items.clear();
        if ("hour".equals(unit)) {
            int n = Integer.parseInt(times);
            for (int i = 0; i < n; i++) {
                InspectCycle.InspectCycleItem item = new InspectCycle.InspectCycleItem();
                item.setStart_time(String.format(Locale.CHINA, "%02d:00", 24 * i / n));
                item.setEnd_time(String.format(Locale.CHINA, "%02d:00", 24 * (i + 1) / n));
                items.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showInsertInspectCycleProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在提交");
    }

    @Override
    public void hideInsertInspectCycleProgress() {
        dialog.dismiss();
    }

    @Override
    public void setInsertInspectCycleError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void showInsertInspectCycleResult(String result) {
        if ("true".equals(result)) {
            ComApplicaUtil.show("添加成功");
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        } else {
            ComApplicaUtil.show("添加失败,请重试");
        }
    }

    @Override
    public Map<String, String> insertInspectCycleParams() {
        Map<String, String> params = new HashMap<>();
        params.put("unit_type", unit_type);
        params.put("start_date", start_date);
        params.put("end_date", end_date);
        params.put("patrol_cycle", times);
        params.put("patrol_time_unit", "hour".equals(unit) ? "时" : "日");
        params.put("cycle_remark", edt_remark.getText().toString());
        params.put("ilist", new Gson().toJson(items));
        params.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
        return params;
    }
}
