/*
 * Lists warning units for a location taken from the intent, with pull-to-refresh and load-more
 * paging, and opens a unit's working data when a row is tapped. The presenter reports back through
 * showProgress, showData, setError and hideProgress, and it reads each request from getLocation.
 * curPage is the shared paging state: onRefresh resets it to 1, loadMore raises it, and showData
 * uses it to decide whether to replace or append rows. Paging applies only when the type extra is
 * present and is not "warn"; otherwise each load replaces the whole list and no page number is
 * sent.
 */
package com.torvato.beijing.detail;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvato.beijing.adapter.WarningUnitAdapter;
import com.torvato.beijing.presenter.GetWarningUnitPresenter;
import com.torvato.beijing.view.IGetWarningUnitView;
import com.cyvirix.main.activity.UnitWorkingDataActivity;
import com.cyvirix.main.entity.LocationUnitInfo;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.customView.RefreshListView;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EarlyWarningActivity extends MyBaseActivity implements IGetWarningUnitView, RefreshListView.OnRefreshOrLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Starts at 1 so that the first load is handled as a fresh list.
     */
    private int curPage = 1;
    SwipeRefreshLayout fresh_warning;
    private GetWarningUnitPresenter presenter;
    RefreshListView lv_warning;
    LinearLayout ll_back;
    List<TextView> titles;
    private String location;
    private String type;
    /**
     * Holds every loaded row across pages, and the click listener indexes into it.
     */
    private final List<Map<String, String>> allData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_early_warning;
    }

    @Override
    protected void initNew() {
        location = getIntent().getStringExtra("location");
        type = getIntent().getStringExtra("type");
        // Defaults to an empty string so the request map never carries a null location.
        if (location == null) location = "";
        presenter = new GetWarningUnitPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        titles.get(0).setText("预警单位");
        titles.get(1).setVisibility(View.GONE);
        fresh_warning.setColorSchemeColors(getResources().getColor(R.color.clickblue));
        fresh_warning.setEnabled(true);
        fresh_warning.setOnRefreshListener(this);
        lv_warning.setEnablePullLoadMore(true);
        // Pull-down refresh is left to the SwipeRefreshLayout, so the list itself only loads more.
        lv_warning.setEnablePullRefresh(false);
        lv_warning.setOnRefreshOrLoadMoreListener(this);
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    public void refresh() {

    }

    @Override
    public void showProgress() {
        // Posted to the view's queue instead of being set directly.
        fresh_warning.post(() -> fresh_warning.setRefreshing(true));
    }

    @Override
    public void hideProgress() {
        fresh_warning.setRefreshing(false);
        lv_warning.refreshOrLoadMoreFinish();
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showData(List<Map<String, String>> data) {
        boolean paged = type != null && !type.equals("warn");
        // When appending, the first visible row is saved because setAdapter below resets the
        // scroll; for example, on page 3 with row 20 at the top, the list returns to row 20.
        int first = curPage == 1 ? 0 : lv_warning.getFirstVisiblePosition();
        // Rows are replaced on the first page or when paging is off, and appended otherwise.
        if (curPage == 1 || !paged) allData.clear();
        if (data != null) allData.addAll(data);
        final WarningUnitAdapter adapter = new WarningUnitAdapter(this, allData);
        lv_warning.setAdapter(adapter);
        lv_warning.setSelection(first);
        lv_warning.setOnItemClickListener((adapterView, view, i, l) -> {
            // The click position is one ahead of the allData index, so tapping position 5 reads
            // allData index 4.
            Map<String, String> toMap = allData.get(i - 1);
            LocationUnitInfo info = new LocationUnitInfo();
            String userautoid = toMap.get("userautoid");
            info.setUserautoid(userautoid);
            info.setShortname(toMap.get("shortname"));
            startActivity(new Intent(this, UnitWorkingDataActivity.class).putExtra("info",info));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } );
    }

    @Override
    public Map<String, Object> getLocation() {
        Map<String, Object> map = new HashMap<>();
        map.put("location", location);
        // A page number is sent only in paged mode, matching the check in showData.
        if (type != null && !type.equals("warn")) map.put("curPage", curPage);
        return map;
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request, and showData appends the result to the rows
        // already loaded.
        curPage++;
        presenter.showData();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showData clear the old rows and scroll back to the top.
        curPage = 1;
        presenter.showData();
    }
}
