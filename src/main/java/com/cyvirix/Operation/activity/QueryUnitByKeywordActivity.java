/*
 * Searches units by keyword as the user types and lists the matches. Each non-empty text change
 * stores the text in keyword and calls the presenter, and getParams_2 supplies that keyword to the
 * request; clearing the box empties the list shown. Results arrive in showData, which hides the
 * keyboard, shows them in a fresh adapter, and opens OperationUnitInfoActivity with the tapped
 * unit as its "info" extra.
 */
package com.cyvirix.Operation.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cyvirix.Operation.adapter.OperateUnitAdapter;
import com.cyvirix.Operation.entity.OperationUnitInfo;
import com.cyvirix.Operation.presenter.QueryUnitByKeywordPresenter;
import com.cyvirix.Operation.view.IQueryUnitByKeywordView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class QueryUnitByKeywordActivity extends MyBaseActivity implements IQueryUnitByKeywordView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.rv)
    RecyclerView rv;
    private QueryUnitByKeywordPresenter presenter;
    private String keyword;
    private OperateUnitAdapter adapter;
    private dialogUtil2 dialog;
    private View mSearchPlate;
    private View mSubmitArea;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_query_unit_by_keyword;
    }

    @Override
    protected void initNew() {
        presenter = new QueryUnitByKeywordPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Looks up the SearchView's inner plate and submit area by id and clears their default
        // backgrounds.
        mSearchPlate=findViewById(R.id.search_plate);
        mSubmitArea=findViewById(R.id.submit_area);
        mSearchPlate.setBackground(null);
        mSubmitArea.setBackground(null);
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's own handling; searching
                // already happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // A query goes out on every keystroke; an empty box clears results only when a
                // list has already been shown.
                if (newText.length() > 0) {
                    keyword = newText;
                    presenter.showData();
                } else if (adapter != null) {
                    adapter.setmData(new ArrayList<>());
                    adapter.notifyDataSetChanged();
                }
                return true;
            }
        });
    }

    @Override
    public void showProgress() {
        // A new dialog is made for each query, and hideProgress dismisses the latest one.
        dialog = new dialogUtil2(this);
        dialog.show("正在加载");

    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void showData(List<OperationUnitInfo> ls) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(search.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Each result set gets a new adapter, and the click lambda captures ls, so pos indexes
        // this result's list.
        adapter = new OperateUnitAdapter(this, ls);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(pos -> {
            startActivity(new Intent(this, OperationUnitInfoActivity.class).putExtra("info", ls.get(pos)));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    public void setError() {
        ComApplicaUtil.show("服务器开小差了..请稍后重试");
    }

    @Override
    public Map<String, String> getParams_2() {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        return map;
    }
}
