/*
 * Shows a pull-to-refresh, paged list of fire alarms and hands all loading to FireAlarmPresenter.
 * The presenter pulls the request page from getParams(), the current mode from getStatus() and the
 * alarm entities through getList()/setList(). It answers through showProgress, showData,
 * hideProgress and showError. Two fields carry the state between user gestures and those
 * callbacks: curPage and the LoadMore mode string. Refresh resets the page to 1, load-more
 * advances it, and a failed load-more rolls it back. The mode decides whether the adapter is
 * re-attached or only notified.
 */
package com.torvato.jiance.fire.main;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.torvato.jiance.adapter.FireAlarmAdapter;
import com.torvato.jiance.entity.CFS_Alarm;
import com.torvato.jiance.fire.item.AlarmDetailsActivity;
import com.torvato.jiance.fire.presenter.FireAlarmPresenter;
import com.torvato.jiance.fire.view.IFireAlarmView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.customView.RefreshListView;
import com.util.share.ShareUtil;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FireAlarmFragment extends MyBaseFragment implements IFireAlarmView, SwipeRefreshLayout.OnRefreshListener, RefreshListView.OnRefreshOrLoadMoreListener {

    /**
     * One-based page number sent to the presenter; it is the only paging state the fragment keeps.
     */
    public int curPage = 1;
    RefreshListView alarm_listview;
    SwipeRefreshLayout swiperefresh;
    List<TextView> tvlist;
    private FireAlarmAdapter adapter;
    private FireAlarmPresenter presenter;
    /**
     * Load mode: "refresh", "more", or empty once a result or a load-more error has been handled.
     */
    private String LoadMore = "";
    /**
     * Filled and read by the presenter via setList/getList; the fragment itself shows only the map
     * rows passed to showData.
     */
    private List<CFS_Alarm> list = new ArrayList<>();

    /**
     * Wired by the generated binding to two views. The menu view closes the host activity with a
     * slide-out animation. The share view captures the current screen and passes it with a caption
     * to the share helper.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_oa_show_menu:
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case R.id.tx_share_1:
                ShareUtil.SharePictureToOthers(getActivity(), ShareUtil.takeScreenShot(getActivity()), "火警实时监测分享");
                break;
            default:
                break;
        }
    }

    @Override
    protected void initNew() {
        presenter = new FireAlarmPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    public void refresh() {
    }

    /**
     * The parameter shadows the entity field of the same name. A load-more result only notifies
     * the already attached adapter. The first load or a refresh attaches it again, which also
     * brings the list back to the top. The click listener is set again on every call so its lambda
     * sees the latest rows.
     */
    private void changeUI(List<Map<String, Object>> list) {
        adapter.setAlarms(list);
        if (LoadMore.equals("more")) {
            adapter.notifyDataSetChanged();
        } else {
            alarm_listview.setAdapter(adapter);
            alarm_listview.setVisibility(View.VISIBLE);
        }
        LoadMore = "";
        alarm_listview.setOnItemClickListener((parent, view, position, id) -> {
            // Row positions are shifted by one before indexing the data, so position 1 opens the
            // first map.
            Map<String, Object> map = list.get(position - 1);
            // Only rows whose type value is "2" carry a detail bean and open the detail screen;
            // taps on other rows do nothing.
            if (map.get("type").equals("2")) {
                CFS_Alarm.CfsdatelistBean.CfsdatelistinfoBean info =
                        (CFS_Alarm.CfsdatelistBean.CfsdatelistinfoBean) map.get("cfsdatelistinfo");

                Intent intent = new Intent(getActivity(), AlarmDetailsActivity.class);
                intent.putExtra("info", info);
                // The tapped row's unit text view is shared into the new activity under the
                // transition name "shareView".
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view.findViewById(R.id.tv_firealarm_unit), "shareView");
                ActivityCompat.startActivity(getActivity(), intent, optionsCompat.toBundle());
            }
        });
    }


    @Override
    protected void initView() {
        // Indices follow the binding's list order: 0 is the back/menu view, 1 is the title and 2
        // is the share view.
        tvlist.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        String MOdeStr = getArguments().getString("MOdeStr");
        // When the passed mode equals the literal checked here, the title is replaced with a fixed
        // text; any other value is shown as is.
        if ("火警监测".equals(MOdeStr)) {
            tvlist.get(1).setText("火警实时监测");
        } else
            tvlist.get(1).setText("" + MOdeStr);
        alarm_listview.setEnablePullLoadMore(true);
        swiperefresh.setColorSchemeColors(getResources().getColor(R.color.blue1));
        // Created here but attached to the list only in changeUI, once data arrives.
        adapter = new FireAlarmAdapter(getActivity());
        alarm_listview.setOnRefreshOrLoadMoreListener(this);
        swiperefresh.setOnRefreshListener(this);
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_firealarm;
    }

    @Override
    public void showProgress() {
        // Posted rather than called directly, so the spinner is started after the layout has
        // settled, even when this runs early in the fragment's setup.
        swiperefresh.post(() -> {
            swiperefresh.setRefreshing(true);
        });
    }

    @Override
    public void hideProgress() {
        // Ends whichever indicator is active: the swipe spinner for a refresh, or the list's own
        // footer for a load-more.
        swiperefresh.setRefreshing(false);
        alarm_listview.refreshOrLoadMoreFinish();
    }

    @Override
    public void showData(List<Map<String, Object>> list) {
        changeUI(list);
    }

    @Override
    public List<CFS_Alarm> getList() {
        return list;
    }

    @Override
    public void setList(List<CFS_Alarm> list) {
        this.list = list;
    }

    @Override
    public Map<String, String> getParams() {
        // The page grows with each load-more; from page 1, two load-mores send page "3". The code
        // value is always "1".
        Map<String, String> parasMap = new HashMap<>();
        parasMap.put("page", curPage + "");
        parasMap.put("code", "1");
        return parasMap;
    }

    @Override
    public String getStatus() {
        return LoadMore;
    }

    @Override
    public void showError(String errMsg) {
        // A failed load-more undoes its increment, so a failure on page 3 drops back to 2 and a
        // retry asks for 3 again. A failed refresh keeps page 1 and the "refresh" mode.
        if (LoadMore.equals("more")) {
            curPage--;
            LoadMore = "";
        }
        ComApplicaUtil.show(errMsg);
    }

    @Override
    public void onRefresh() {
        // The mode is set before the presenter call so that getStatus() and changeUI see it.
        LoadMore = "refresh";
        curPage = 1;
        presenter.showData();
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request; showError rolls it back if the request fails.
        LoadMore = "more";
        curPage++;
        presenter.showData();
    }
}
