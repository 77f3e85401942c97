/*
 * Shows monitoring counts per location as a two-part table: a left list of location names with
 * totals, and a right list of counts per type. A shared scroll listener keeps the two lists
 * row-aligned. GetNetWorkingStatisticsPresenter delivers rows to showData, which builds two
 * parallel lists of string maps, appends a 合计 total row to each, and sets both adapters. The
 * progress and error callbacks do nothing.
 */
package com.cyvirix.statistics.fragment;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.cyvirix.statistics.adapter.StatisticsFromTitleAdapter;
import com.cyvirix.statistics.adapter.StatisticsFromValueAdapter;
import com.cyvirix.statistics.entity.NetWorkingStatistics;
import com.cyvirix.statistics.presenter.GetNetWorkingStatisticsPresenter;
import com.cyvirix.statistics.view.IGetNetWorkingStatisticsView;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetWorkingStatisticsFragment extends MyBaseFragment implements IGetNetWorkingStatisticsView {

    /**
     * Index 0 holds the label list and index 1 the value list; both must show the same number of
     * rows for the scroll sync to line up.
     */
    List<ListView> lvlist;


    private GetNetWorkingStatisticsPresenter presenter;

    private StatisticsFromTitleAdapter adapter1;

    private StatisticsFromValueAdapter adapter2;

    /**
     * Parallel lists: entry k of each describes the same location, and the last entry of each is
     * the total row.
     */
    private List<Map<String, String>> mData_left;
    private List<Map<String, String>> mData_right;

    @Override
    protected void initNew() {
        presenter = new GetNetWorkingStatisticsPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {

    }


    @Override
    protected int getlayoutId() {
        return R.layout.fragment_net_working_statistics;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setError(String msg) {

    }

    // Keeps the title list and the value list scrolled in step
    private class MyScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                // Child 0 is the topmost visible row; its top is zero, or negative when the row is
                // partly scrolled off.
                View subView = view.getChildAt(0);
                if (subView != null) {
                    final int top = subView.getTop();
                    final int position = view.getFirstVisiblePosition();
                    for (ListView lv : lvlist) {
                        // Both lists, including the one being scrolled, move to the same position
                        // and offset. For example, position 4 with top -12 puts row 4 twelve
                        // pixels above the top edge of each list.
                        lv.setSelectionFromTop(position, top);
                    }
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Runs on every scroll frame, including flings, so the other list keeps following
            // while scrolling is still under way.
            View subView = view.getChildAt(0);
            if (subView != null) {
                final int top = subView.getTop();
                for (ListView lv : lvlist) {
                    lv.setSelectionFromTop(firstVisibleItem, top);
                }
            }
        }
    }

    @Override
    public void showData(List<NetWorkingStatistics> s) {
        mData_left = new ArrayList<>();
        mData_right = new ArrayList<>();
        // Running totals across all locations, used for the closing 合计 row.
        int num = 0, fire_monitor_num = 0, water_monitor_num = 0, electric_monitor_num = 0;
        for (NetWorkingStatistics e : s) {
            num += e.getMonitornum();
            fire_monitor_num += e.getSbnum();
            water_monitor_num += e.getShuinum();
            electric_monitor_num += e.getDiannum();

            Map<String, String> map = new HashMap<>();
            Map<String, String> map1 = new HashMap<>();
            map.put("name", e.getLocation());
            map.put("num", e.getMonitornum() + "");
            map1.put("fire", e.getSbnum() + "");
            map1.put("water", e.getShuinum() + "");
            map1.put("electric", e.getDiannum() + "");
            // The "other" column is always 0, for each location and for the total.
            map1.put("other", 0 + "");

            mData_left.add(map);
            mData_right.add(map1);

        }

        // Appended after the loop, so each list holds s.size()+1 rows; an empty s still yields a
        // single all-zero total row.
        Map<String, String> map = new HashMap<>();
        Map<String, String> map1 = new HashMap<>();
        map.put("name", "合计");
        map.put("num", num + "");
        map1.put("fire", fire_monitor_num + "");
        map1.put("water", water_monitor_num + "");
        map1.put("electric", electric_monitor_num + "");
        map1.put("other", 0 + "");
        mData_left.add(map);
        mData_right.add(map1);

        adapter1 = new StatisticsFromTitleAdapter(getActivity(), mData_left);
        adapter2 = new StatisticsFromValueAdapter(getActivity(), mData_right);

        lvlist.get(0).setAdapter(adapter1);
        lvlist.get(1).setAdapter(adapter2);

        for (ListView lv : lvlist) {
            // Each list gets its own listener, so scrolling either list drives both.
            lv.setOnScrollListener(new MyScrollListener());
        }

    }
}
