/*
 * Shows, for one inspection cycle on one day, a list of street locations with their finished and
 * total task counts, and opens the completed or uncompleted unit list for a tapped row. Intent
 * extras supply the cycle, date, unit type and unit in initNew. The map from
 * getStreetInspectDataParams is built from the cycle id and unit, and results come back through
 * the progress, error and data callbacks. The cycle id and unit type are passed on to
 * InspectUnitStateActivity with each tap.
 */
package com.cyvirix.bdh_2019.record.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.cyvirix.bdh_2019.record.adapter.StreetInspectDataAdapter;
import com.cyvirix.bdh_2019.record.entity.ManagerInspectDateData;
import com.cyvirix.bdh_2019.record.entity.StreetInspectData;
import com.cyvirix.bdh_2019.record.presenter.GetStreetInspectDataPresenter;
import com.cyvirix.bdh_2019.record.view.IGetStreetInspectDataView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 沿街检查单位列表页面
 */
public class StreetInspectDataActivity extends MyBaseActivity implements IGetStreetInspectDataView {
    RecyclerView rv;
    Toolbar toolbar;
    TextView tv_title;
    /**
     * Cycle read from the "cycle" extra. The title, the request map and every forwarded intent
     * dereference it, so the extra must be present.
     */
    private ManagerInspectDateData cycle_item_id;
    private GetStreetInspectDataPresenter presenter;
    private dialogUtil2 dialog;
    /**
     * Arrives as "yyyy-MM-dd" from the intent and is turned into a short display form in initNew;
     * it is used only for the title.
     */
    private String date;
    private String unit_type;
    private String unit;
    private StreetInspectDataAdapter adapter;

    @Override
    protected void initNew() {
        cycle_item_id = (ManagerInspectDateData) getIntent().getSerializableExtra("cycle");
        presenter = new GetStreetInspectDataPresenter(this);
        date = getIntent().getStringExtra("date");
        unit_type = getIntent().getStringExtra("unit_type");
        unit = getIntent().getStringExtra("unit");
        // Defaulted to empty so the request map never carries a null unit.
        if (unit == null) {
            unit = "";
        }
        try {
            // Reformats for display, so "2019-03-07" becomes "3月7日"; if parsing fails, the string
            // is left as received.
            date = new SimpleDateFormat("M月d日").format(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Title is the short date, then the cycle's start and end times joined by "～".
        tv_title.setText(date + " " + cycle_item_id.getStart_time() + "～" + cycle_item_id.getEnd_time());
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    public void showStreetInspectDataProgress() {
        // A new dialog is created for each load and kept in the field so the matching hide call
        // can dismiss it; a hide before any show would find the field null.
        dialog = new dialogUtil2(StreetInspectDataActivity.this);
        dialog.show("正在加载");
    }

    @Override
    public void hideStreetInspectDataProgress() {
        dialog.dismiss();
    }

    @Override
    public void setStreetInspectDataError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public Map<String, String> getStreetInspectDataParams() {
        Map<String, String> map = new HashMap<>();
        map.put("cycle_item_id", cycle_item_id.getCycle_item_id());
        map.put("unit", unit);
        return map;
    }

    @Override
    public void showStreetInspectDataData(final List<StreetInspectData> list) {
        adapter = new StreetInspectDataAdapter(this, list);
        rv.setAdapter(adapter);
        // The tapped view picks the target page: the finish count cell leads to completed units,
        // and any other view leads to uncompleted units.
        adapter.setOnItemClickListener((position, v) -> {
            switch (v.getId()) {
                case R.id.tv_finish_num:
                    // Opens only when something is finished; with 0 of 5 finished the tap is
                    // ignored.
                    if (list.get(position).getFinish_num() > 0) {
                        Intent intent = new Intent();
                        intent.setClass(this, InspectUnitStateActivity.class);
                        intent.putExtra("cycle_item_id", cycle_item_id.getCycle_item_id());
                        intent.putExtra("unit_type", unit_type);
                        // The row's location name narrows the target list, together with the cycle
                        // and unit type.
                        intent.putExtra("location", list.get(position).getName());
                        intent.putExtra("state", "complete");
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    break;
                default:
                    // Opens only while tasks remain; 3 of 5 finished opens the page, 5 of 5 does
                    // nothing.
                    if (list.get(position).getFinish_num() < list.get(position).getTask_num()) {
                        Intent intent = new Intent();
                        intent.setClass(this, InspectUnitStateActivity.class);
                        intent.putExtra("cycle_item_id", cycle_item_id.getCycle_item_id());
                        intent.putExtra("unit_type", unit_type);
                        intent.putExtra("location", list.get(position).getName());
                        intent.putExtra("state", "uncomplete");
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    break;
            }

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_street_inspect_data;
    }
}
