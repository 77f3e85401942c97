/*
 * Shows one list of alarm records for a unit, filters it by typed text, and opens a detail screen
 * for a tapped record. The arguments userautoid, type, startDate and endDate are read in initNew,
 * handed to the presenter through getParmas, and forwarded again in the detail intent. The
 * presenter drives the screen through showProgress, hideProgress, setError and showData. showData
 * builds the adapter and attaches the click and search listeners, so neither works until data has
 * arrived.
 */
package com.cyvirix.maintain_company.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.widget.ListView;

import com.cyvirix.maintain_company.activity.WbAlarmInfoActivity;
import com.cyvirix.maintain_company.adapter.WbUnitAlarmInfoAdapter;
import com.cyvirix.maintain_company.entity.Wb_Unit_AlarmInfo;
import com.cyvirix.maintain_company.presenter.GetWbUnitAlarmInfoPresenter;
import com.cyvirix.maintain_company.view.IGetWbUnitAlarmInfoView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class WbUnitAlarmInfoItemFragment extends MyBaseFragment implements IGetWbUnitAlarmInfoView {

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.fresh)
    SwipeRefreshLayout fresh;
    @BindView(R.id.search)
    SearchView searchView;

    private GetWbUnitAlarmInfoPresenter presenter;
    private String userautoid, startDate, endDate, type;
    private WbUnitAlarmInfoAdapter adapter;

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_wb_unit_alarm_info_item;
    }


    @Override
    protected void initView() {
        fresh.setColorSchemeResources(R.color.clickblue);
        // Disabling the layout turns off the pull gesture, so the spinner shows only loads that
        // the presenter starts.
        fresh.setEnabled(false);
        searchView.setQueryHint("请输入探测器编号");
        searchView.setSubmitButtonEnabled(false);
    }

    @Override
    protected void initNew() {
        // presenter is created here, so initNew has to run before initData. getArguments() must
        // hold a bundle, and a missing key yields a null string.
        userautoid = getArguments().getString("userautoid");
        type = getArguments().getString("type");
        startDate = getArguments().getString("startDate");
        endDate = getArguments().getString("endDate");
        presenter = new GetWbUnitAlarmInfoPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    public void showProgress() {
        // Posting defers the spinner until the view's current layout pass is done, so it still
        // shows when called right after inflation.
        fresh.post(() -> fresh.setRefreshing(true));
    }

    @Override
    public void hideProgress() {
        fresh.setRefreshing(false);
    }


    @Override
    public void setError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void showData(List<Wb_Unit_AlarmInfo> data) {
        adapter = new WbUnitAlarmInfoAdapter(getActivity(), data);
        lv.setAdapter(adapter);
        // The item is read through the adapter rather than from data, since the search listener
        // swaps the adapter's list.
        lv.setOnItemClickListener((parent, view, position, id) -> {
            Wb_Unit_AlarmInfo info = (Wb_Unit_AlarmInfo) adapter.getItem(position);
            startActivity(new Intent(getActivity(), WbAlarmInfoActivity.class)
                    .putExtra("type", type)
                    .putExtra("monitorid", info.getMonitorid())
                    .putExtra("node_num", info.getNode_num())
                    .putExtra("startDate", startDate)
                    .putExtra("endDate", endDate)
            );
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Matching is a case-sensitive substring test on node_num or node_info. A query
                // with no match empties the list. An empty query restores the full data list.
                if (newText.length() > 0) {
                    List<Wb_Unit_AlarmInfo> infos =new ArrayList<>();
                    // Each query filters the full data list captured by showData, not the previous
                    // result, so deleting characters widens the match again.
                    for (Wb_Unit_AlarmInfo i : data
                            ) {
                        if (i.getNode_num().contains(newText)||i.getNode_info().contains(newText)){
                            infos.add(i);
                        }
                    }
                    adapter.setmData(infos);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.setmData(data);
                    adapter.notifyDataSetChanged();
                }
                // Returning false leaves the SearchView to apply its default handling.
                return false;
            }
        });
    }

    @Override
    public Map<String, String> getParmas() {
        // A HashMap allows null values, so any argument missing from the bundle appears here as
        // null.
        Map<String, String> map = new HashMap<>();
        map.put("startDate", startDate);
        map.put("userautoid", userautoid);
        map.put("type", type);
        map.put("endDate", endDate);
        return map;
    }
}
