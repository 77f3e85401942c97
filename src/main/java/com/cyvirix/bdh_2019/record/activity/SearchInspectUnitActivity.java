/*
 * Searches units by keyword, narrowed by two drop-down filters: a completion-percentage band and a
 * unit type. The presenter reads keyword, inspect_type, unit_type and order_finish through
 * getQueryParams. It is run again on each non-empty keyword submit and on each filter pick.
 * Results come back as maps of fields and are listed with a count. Tapping one opens
 * UnitInspectRecordActivity for that unit.
 */
package com.cyvirix.bdh_2019.record.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvirix.bdh_2019.record.adapter.QueryUnitAdapter;
import com.cyvirix.bdh_2019.record.adapter.SearchInspectOptionsAdapter;
import com.cyvirix.bdh_2019.record.presenter.QueryUnitPresenter;
import com.cyvirix.bdh_2019.record.view.IQueryUnitView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class SearchInspectUnitActivity extends MyBaseActivity implements IQueryUnitView {
    private dialogUtil2 dialog;
    private QueryUnitAdapter adapter;
    private QueryUnitPresenter presenter;

    /**
     * Starts empty, so a filter picked before any search queries with an empty keyword.
     */
    private String keyword = "";
    private String unit_type = "";//备用大类型
    private String inspect_type = "";//检查类型
    /**
     * Holds the text of the chosen percentage band, for example "80%-90%", sent as order_finish.
     * It stays empty until one is picked.
     */
    private String order_finish = "";

    @BindView(R.id.cl_unit)
    ConstraintLayout cl_unit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_keyword)
    SearchView edt_keyword;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.cl_order)
    ConstraintLayout cl_order;
    @BindView(R.id.cl_unit_type)
    ConstraintLayout cl_unit_type;

    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_unit_type)
    TextView tv_unit_type;
    @BindView(R.id.tv_unit_num)
    TextView tv_unit_num;

    private PopupWindow window_type;
    private PopupWindow window_order;

    /**
     * Nothing loads on entry. The first request comes from a keyword submit or a filter pick.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initNew() {
        // The incoming "unit_type" extra is kept as inspect_type. The unit_type field instead
        // holds the type picked from the drop-down.
        inspect_type = getIntent().getStringExtra("unit_type");
        presenter = new QueryUnitPresenter(this);
    }

    @Override
    protected void initView() {
        edt_keyword.setSubmitButtonEnabled(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

        edt_keyword.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting an empty query does nothing, so the last keyword and the results stay
                // in place.
                if (query.length() > 0) {
                    keyword = query;
                    presenter.showData();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.length() == 0) {
                    // Clearing the box resets only the keyword. A chosen band or unit type is kept
                    // for the next query.
                    keyword = "";
                    // no results have been loaded yet if nothing was searched
                    if (adapter != null) {
                        adapter.setmData(new ArrayList<>());
                        // Setting the same adapter again makes the RecyclerView redraw with the
                        // now-empty list.
                        rv.setAdapter(adapter);
                    }
                }
                return false;
            }
        });

        // Together with cl_unit_type's listener, this keeps at most one drop-down open. Tapping
        // one header while the other drop-down is open swaps them, and tapping a header whose own
        // drop-down is open closes it.
        cl_order.setOnClickListener(v -> {
            if (window_type != null && window_type.isShowing()) {//type打开,则关闭type
                window_type.dismiss();
                showWindow(v);
            } else if (window_order != null && window_order.isShowing()) {//order打开,则关闭order
                window_order.dismiss();
            } else {//order和type都未打开,则打开order
                showWindow(v);
            }
        });
        cl_unit_type.setOnClickListener(v -> {
            if (window_order != null && window_order.isShowing()) {//order打开,则关闭order
                window_order.dismiss();
                showWindow(v);
            } else if (window_type != null && window_type.isShowing()) {//type打开,则关闭type
                window_type.dismiss();
            } else {//order和type都未打开,则打开type
                showWindow(v);
            }
        });
    }

    @Override
    public void showQueryProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在加载");
    }

    @Override
    public void hideQueryProgress() {
        dialog.dismiss();
    }

    @Override
    public void setQueryError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_inspect_unit;
    }

    @Override
    public Map<String, String> getQueryParams() {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("inspect_type", inspect_type);
        params.put("unit_type", unit_type);
        params.put("order_finish", order_finish);
        return params;
    }

    @Override
    public void showQueryData(List<Map<String, Object>> data) {
        // The count shows the number of rows returned, which is 0 for an empty result.
        tv_unit_num.setText("涉及单位数:" + data.size());
        adapter = new QueryUnitAdapter(this, data);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            // Every row map must hold non-null "unit_code" and "name" values, or toString throws
            // when the row is tapped.
            String code = data.get(position).get("unit_code").toString();
            String name = data.get(position).get("name").toString();
            // The value this screen received as the "unit_type" extra is passed on under the same
            // key.
            startActivity(new Intent(this, UnitInspectRecordActivity.class).putExtra("unit_type", inspect_type).putExtra("code", code).putExtra("name", name));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    /**
     * Builds a new popup on every call, with options chosen by which header was tapped. cl_order
     * gives ten 10% bands from "90%-100%" down to "0%-10%", and cl_unit_type gives two type names.
     * The picked option's text is stored and sent to the server as is.
     */
    private void showWindow(View anchor) {
        View view = LayoutInflater.from(this).inflate(R.layout.window_search_inspect_unit, null);
        // This local rv hides the activity's result list field of the same name; only the popup's
        // option list is touched here.
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv_options);
        ConstraintLayout cl_bg = (ConstraintLayout) view.findViewById(R.id.cl_bg);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        List<String> options = new ArrayList<>();//选项
        if (anchor.getId() == R.id.cl_order) {//如果是按照检查结果排序
            options.add("90%-100%");
            options.add("80%-90%");
            options.add("70%-80%");
            options.add("60%-70%");
            options.add("50%-60%");
            options.add("40%-50%");
            options.add("30%-40%");
            options.add("20%-30%");
            options.add("10%-20%");
            options.add("0%-10%");
        } else if (anchor.getId() == R.id.cl_unit_type) {//如果是按照单位类型排序
            options.add("民宿");
            options.add("宾馆,招待所,疗养院");
        }
        // This local adapter hides the field adapter. Inside the lambdas below, adapter means the
        // options adapter, not the results adapter.
        SearchInspectOptionsAdapter adapter = new SearchInspectOptionsAdapter(this, options);
        rv.setAdapter(adapter);
        // Any anchor other than cl_order ends up in the window_type branch.
        if (anchor.getId() == R.id.cl_order) {
            window_order = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // cl_bg is the background of the popup layout, so tapping it closes the drop-down
            // without changing the filter.
            cl_bg.setOnClickListener(v -> {
                window_order.dismiss();
            });
            adapter.setOnItemClickListener(position -> {
                // In this branch the anchor is always cl_order, so a pick sets order_finish. For
                // example, picking the second row stores "80%-90%".
                if (anchor.getId() == R.id.cl_order) {//如果是按照检查结果排序
                    order_finish = adapter.getOption(position);
                    tv_order.setText(adapter.getOption(position));
                } else {//按照单位类型排序
                    unit_type = adapter.getOption(position);
                    tv_unit_type.setText(adapter.getOption(position));
                }
                // The new query combines the pick with the current keyword and the other filter's
                // last value.
                presenter.showData();
                window_order.dismiss();
            });
            // With zero offsets the popup opens directly below the tapped header.
            window_order.showAsDropDown(anchor, 0, 0);
        } else {
            window_type = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cl_bg.setOnClickListener(v -> {
                window_type.dismiss();
            });
            adapter.setOnItemClickListener(position -> {
                // In this branch the anchor is not cl_order, so the else arm runs and the pick
                // becomes unit_type.
                if (anchor.getId() == R.id.cl_order) {//如果是按照检查结果排序
                    order_finish = adapter.getOption(position);
                    tv_order.setText(adapter.getOption(position));
                } else {//按照单位类型排序
                    unit_type = adapter.getOption(position);
                    tv_unit_type.setText(adapter.getOption(position));
                }
                presenter.showData();
                window_type.dismiss();
            });
            // The popup fills the width under the header and is only as tall as its list of
            // options.
            window_type.showAsDropDown(anchor, 0, 0);
        }
    }


}
