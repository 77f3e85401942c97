/*
 * Lists the companies of an inspection cycle item that are either inspected or not yet inspected,
 * chosen by the "state" intent extra. GetTaskStateUnitPresenter loads the list using
 * getTaskStateUnitParams, which sends the stored login account and password plus the cycle item,
 * location and state. It reports back through the progress, error and data callbacks. The
 * delivered list feeds a TaskUnitAdapter and a client-side name search, and tapping a row opens
 * UnitInspectRecordActivity for that company. The unit_type extra is not sent with the request and
 * is only passed on to the next screen.
 */
package com.cyvirix.bdh_2019.record.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.bdh_2019.record.adapter.TaskUnitAdapter;
import com.cyvirix.bdh_2019.record.entity.TaskUnit;
import com.cyvirix.bdh_2019.record.presenter.GetTaskStateUnitPresenter;
import com.cyvirix.bdh_2019.record.view.IGetTaskStateUnitView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class InspectUnitStateActivity extends MyBaseActivity implements IGetTaskStateUnitView {
    private dialogUtil2 dialog;
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.search)
    SearchView searchView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Parts inside the SearchView, found by id through the activity; initView clears their
     * backgrounds.
     */
    private View search_plate;
    private View submit_area;
    private TaskUnitAdapter adapter;
    private GetTaskStateUnitPresenter presenter;
    private String cycle_item_id;
    private String location;
    private String unit_type;
    private String state;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspect_unit_state;
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initNew() {
        presenter = new GetTaskStateUnitPresenter(this);
        cycle_item_id = getIntent().getStringExtra("cycle_item_id");
        location = getIntent().getStringExtra("location");
        unit_type = getIntent().getStringExtra("unit_type");
        state = getIntent().getStringExtra("state");
    }

    @Override
    protected void initView() {
        search_plate = findViewById(R.id.search_plate);
        submit_area = findViewById(R.id.submit_area);
        searchView.setSubmitButtonEnabled(true);
        search_plate.setBackground(null);
        submit_area.setBackground(null);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The "state" extra must be present, or equals throws on null. Only the exact,
        // case-sensitive value "complete" picks the inspected-units title; any other value, such
        // as "Complete", picks the not-inspected title.
        if (state.equals("complete")) {
            tv_title.setText("已查单位");
        } else {
            tv_title.setText("未查单位");
        }
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    public void showTaskStateUnitProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在加载");
    }

    @Override
    public void hideTaskStateUnitProgress() {
        dialog.dismiss();
    }

    @Override
    public void setTaskStateUnitError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void showTaskStateUnitData(List<TaskUnit> data) {
        // The adapter also gets state, the same value used for the title.
        adapter = new TaskUnitAdapter(this, state, data);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            TaskUnit unit = adapter.getItem(position);
            // The company code and short name of the tapped unit are passed on, along with this
            // screen's own unit_type extra.
            startActivity(new Intent(this, UnitInspectRecordActivity.class)
                    .putExtra("code", unit.getCompanyCode())
                    .putExtra("name", unit.getCompanySname())
                    .putExtra("unit_type",unit_type)
            );
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

        // The listener is set again on each data delivery and captures this call's full list.
        // Searches always filter that list, not an earlier filtered result.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                List<TaskUnit> query_data = new ArrayList<>();//查询显示
                // This is a case-sensitive substring match on the short name. For example, the
                // query "Hotel" keeps "Grand Hotel" but drops "grand hotel". An empty result
                // empties the list.
                for (TaskUnit u : data) {
                    if (u.getCompanySname().contains(query)) {
                        query_data.add(u);
                    }
                }
                adapter.setmData(query_data);
                adapter.notifyDataSetChanged();
                // Returning false lets the SearchView go on with its own default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only clearing the box completely brings back the full list. Partial edits do not
                // filter again until the user submits.
                if (newText.length() == 0) {
                    adapter.setmData(data);
                    adapter.notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    @Override
    public Map<String, String> getTaskStateUnitParams() {
        Map<String, String> params = new HashMap<>();
        // The credentials come from the shared Cfs119Class singleton, so the user must be logged
        // in before this screen loads.
        params.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
        params.put("userPwd", Cfs119Class.getInstance().getUi_userPwd());
        params.put("cycle_item_id", cycle_item_id);
        params.put("location", location);
        params.put("state", state);
        return params;
    }

}
