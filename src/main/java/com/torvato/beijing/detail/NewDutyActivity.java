/*
 * Shows a paged, searchable list of networking units for the location and state passed in the
 * starting Intent. GetNetWorkingUnitPresenter is built with this activity as its view, so it reads
 * the request through getUnitParams and reports back through the progress, error and data
 * callbacks. The curPage field ties these together: pull-to-refresh resets it to 1, load-more
 * increments it, and showUnitData uses it to decide whether to replace the list or append to it.
 * Tapping a unit opens UnitWorkingDataActivity, and the search box filters the units already
 * loaded.
 */
package com.torvato.beijing.detail;

import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvato.beijing.adapter.DutyAdapter;
import com.torvato.beijing.entity.NetworkingUnit;
import com.torvato.beijing.presenter.GetNetWorkingUnitPresenter;
import com.torvato.beijing.view.IGetNetworkingUnitView;
import com.cyvirix.main.activity.UnitWorkingDataActivity;
import com.cyvirix.main.entity.LocationUnitInfo;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.customView.RefreshListView;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class NewDutyActivity extends MyBaseActivity implements IGetNetworkingUnitView {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.search_duty)
    SearchView search_duty;
    @BindView(R.id.lv_duty)
    RefreshListView lv_duty;

    /**
     * Both come from Intent extras and are sent to the presenter unchanged; state also picks the
     * title.
     */
    private String state, location;
    private DutyAdapter adapter;
    /**
     * One-based page counter: 1 means a fresh load that replaces the list, and any higher value
     * means a load-more whose results are appended.
     */
    private int curPage = 1;
    /**
     * Every unit loaded across all pages so far; search builds filtered copies and never changes
     * this list.
     */
    private List<NetworkingUnit> mData;
    private dialogUtil2 dialog;
    private GetNetWorkingUnitPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_duty;
    }

    @Override
    protected void initNew() {
        adapter = new DutyAdapter(this);
        // The presenter gets this activity as its view and calls back into the
        // IGetNetworkingUnitView methods below.
        presenter = new GetNetWorkingUnitPresenter(this);
        location = getIntent().getStringExtra("location");
        state = getIntent().getStringExtra("state");
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        // Reads state, which initNew sets, so initNew must run first; a value not listed here
        // leaves the title as the layout defines it.
        switch (state) {
            case "online":
                tv_title.setText("在线单位");
                break;
            case "offline":
                tv_title.setText("离线单位");
                break;
            case "onduty":
                tv_title.setText("在岗单位");
                break;
            case "offduty":
                tv_title.setText("漏岗单位");
        }
        lv_duty.setEnablePullLoadMore(true);
        lv_duty.setEnablePullRefresh(true);
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        lv_duty.setOnRefreshOrLoadMoreListener(new RefreshListView.OnRefreshOrLoadMoreListener() {
            @Override
            public void refresh() {
                // Going back to page 1 makes showUintProgress show the dialog again and makes
                // showUnitData replace mData instead of appending.
                curPage = 1;
                presenter.showData();
            }

            @Override
            public void loadMore() {
                // For example, after the first load curPage goes from 1 to 2, so the next response
                // is appended to the existing units.
                curPage++;
                presenter.showData();
            }
        });
    }

    @Override
    public void showUintProgress() {
        // The blocking dialog appears only for page 1, so a load-more relies on the list's own
        // footer indicator.
        if (curPage == 1) {
            dialog = new dialogUtil2(this);
            dialog.show("正在加载");
        }
    }

    @Override
    public void hideUnitProgress() {
        // Dismisses the dialog from the latest page-1 load and ends whichever pull indicator,
        // refresh or load-more, is running.
        dialog.dismiss();
        lv_duty.refreshOrLoadMoreFinish();
    }

    @Override
    public Map<String, Object> getUnitParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("location", location);
        map.put("state", state);
        // Autoboxed to Integer because the map holds Objects.
        map.put("curPage", curPage);
        return map;
    }

    @Override
    public void setUnitError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void showUnitData(Map<String, ?> map) {
        // An empty response map leaves the list and the listeners exactly as they were.
        if (map.size() > 0) {
            if (curPage == 1) {
                // The new page-1 list becomes mData, and the adapter is attached again so the view
                // starts from the top.
                mData = (List<NetworkingUnit>) map.get("unit");
                adapter.setMData(mData);
                lv_duty.setAdapter(adapter);
            } else {
                // Appends to the same list object the adapter already holds; for example, 20 units
                // plus a second page of 20 gives 40.
                mData.addAll((List<NetworkingUnit>) map.get("unit"));
                adapter.setMData(mData);
                adapter.notifyDataSetChanged();
            }
            // Both listeners are registered again on every non-empty response, each replacing the
            // previous one.
            lv_duty.setOnItemClickListener((parent, view, position, id) -> {
                // The unit is read from the view's adapter rather than from mData, so it matches
                // the row that is shown, even when a search filter is active.
                NetworkingUnit unit = (NetworkingUnit) parent.getItemAtPosition(position);
                LocationUnitInfo info = new LocationUnitInfo();
                info.setUserautoid(unit.getUserautoid());
                info.setShortname(unit.getCompanyFName());
                info.setAddress(unit.getAddress());
                startActivity(new Intent(this, UnitWorkingDataActivity.class).putExtra("info", info));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            });
            search_duty.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    // Case-sensitive substring match on the full name or the address, collected
                    // into a new list so mData stays whole.
                    List<NetworkingUnit> list = new ArrayList<>();
                    for (NetworkingUnit unit : mData){
                        if (unit.getCompanyFName().contains(s) || unit.getAddress().contains(s)){
                            list.add(unit);
                        }
                    }
                    adapter.setMData(list);
                    adapter.notifyDataSetChanged();
                    // Returning false leaves the SearchView to do its default submit handling.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    // Only a fully cleared box restores every loaded unit; partial edits do not
                    // refilter until the query is submitted.
                    if (s.length() == 0){
                        adapter.setMData(mData);
                        adapter.notifyDataSetChanged();
                    }
                    return false;
                }
            });
        }
    }
}
