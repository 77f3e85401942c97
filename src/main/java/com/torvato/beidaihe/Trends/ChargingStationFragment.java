/*
 * Lists charging-station records page by page and lets users add, edit or delete them.
 * GetCFS_JX_dynamicPresenter loads a page using the curPage and the fixed "充电站" type from
 * getTrendsParams, then calls setTrendsList and showTrendsData. Swipe refresh and a successful
 * return from AddChargingStationActivity reset to page 1, while the list's load-more advances the
 * page. Deletion goes through UpdateCFS_JX_dynamicPresenter, which reads the operate and dynamic
 * fields through getParams_2; on success the record is also removed from mData locally. Edit and
 * delete handlers are attached only when the user level is not "01".
 */
package com.torvato.beidaihe.Trends;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.torvato.beidaihe.Trends.activity.AddChargingStationActivity;
import com.torvato.beidaihe.Trends.adapter.ChargingStationAdapter;
import com.torvato.beidaihe.Trends.presenter.GetCFS_JX_dynamicPresenter;
import com.torvato.beidaihe.Trends.presenter.UpdateCFS_JX_dynamicPresenter;
import com.torvato.beidaihe.Trends.view.IGetCFS_JX_dynamicView;
import com.torvato.beidaihe.Trends.view.UpdateCFS_JX_dynamicView;
import com.torvato.beidaihe.entity.CFS_JX_dynamic;
import com.torvato.main.entity.Cfs119Class;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.customView.RefreshListView;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChargingStationFragment extends MyBaseFragment implements UpdateCFS_JX_dynamicView, IGetCFS_JX_dynamicView, RefreshListView.OnRefreshOrLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshLayout fresh_charging;
    RefreshListView rlv_charging;
    List<TextView> titles;

    private ChargingStationAdapter adapter;
    private GetCFS_JX_dynamicPresenter presenter;
    private UpdateCFS_JX_dynamicPresenter dPresenter;
    /**
     * 1-based page sent to the server: it is raised before a load-more request and stepped back in
     * setTrendsError so that a failed page can be asked for again.
     */
    private int curPage = 1;
    private dialogUtil2 dialog;
    /**
     * Record picked by the last item click or delete confirmation, handed to the update presenter
     * together with operate by getParams_2.
     */
    private CFS_JX_dynamic dynamic;
    private String operate;
    /**
     * All rows shown so far; a page-1 load replaces the list and later pages append to it.
     */
    private List<CFS_JX_dynamic> mData = new ArrayList<>();
    private Cfs119Class app;

    @Override
    protected void initNew() {

        app = Cfs119Class.getInstance();
        dialog = new dialogUtil2(getActivity());
        presenter = new GetCFS_JX_dynamicPresenter(this);
        dPresenter = new UpdateCFS_JX_dynamicPresenter(this);

    }

    @Override
    protected void initData() {

        presenter.showData();

    }

    @Override
    protected void initView() {

        // titles holds the back, title and right-hand views in the order the view binding lists
        // them; the right-hand one is turned into a text button for adding.
        titles.get(0).setBackgroundResource(R.drawable.back_arrow);
        titles.get(1).setText("充电站");
        titles.get(2).setBackground(null);
        titles.get(2).setText("新增");
        titles.get(2).setTextSize(14);
        titles.get(2).setTextColor(getResources().getColor(R.color.white));

        titles.get(0).setOnClickListener(v -> {

            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

        });

        titles.get(2).setOnClickListener(v -> {

            // Request code 1 is handled in onActivityResult, which reloads from page 1 when the
            // add screen returns RESULT_OK.
            startActivityForResult(new Intent(getActivity(), AddChargingStationActivity.class), 1);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        });

        fresh_charging.setColorSchemeColors(getResources().getColor(R.color.blue1));
        rlv_charging.setEnablePullLoadMore(true);
        rlv_charging.setEnablePullRefresh(false);
        fresh_charging.setOnRefreshListener(this);
        rlv_charging.setOnRefreshOrLoadMoreListener(this);

        adapter = new ChargingStationAdapter(getActivity());

        if (!app.getUi_userLevel().equals("01")) {

            rlv_charging.setOnItemClickListener((parent, view, position, id) -> {

                // The list position is one ahead of the mData index, so position 1 maps to
                // mData.get(0).
                dynamic = mData.get(position - 1);
                startActivityForResult(new Intent(getActivity(), AddChargingStationActivity.class)
                        .putExtra("dynamic", dynamic), 1);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

            });

            rlv_charging.setOnItemLongClickListener((parent, view, position, id) -> {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                        .setTitle("提示");

                builder.setMessage("是否删除此条记录?");
                builder.setPositiveButton("确定", (dialogInterface, i) -> {

                    // operate and dynamic are set before updateData because the update presenter
                    // reads them back through getParams_2.
                    operate = "delete";
                    dynamic = mData.get(position - 1);
                    dPresenter.updateData();

                    dialogInterface.dismiss();

                });
                builder.setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
                builder.create().show();

                return true;

            });

        }


    }

    @Override
    public void refresh() {

    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_chargingstation;
    }

    @Override
    public void showTrendsProgress() {
        // Only a page-1 load shows the swipe spinner, and post queues the change on the view's
        // message queue; a load-more relies on the list's own footer.
        if (curPage == 1) {
            fresh_charging.post(() -> fresh_charging.setRefreshing(true));
        }
    }

    @Override
    public void hideTrendsProgress() {
        // Both indicators are cleared, since either kind of load may have started them.
        fresh_charging.setRefreshing(false);
        rlv_charging.refreshOrLoadMoreFinish();
    }

    @Override
    public void setTrendsError(String message) {

        // A failed page 2 sets curPage back to 1, so the next load-more asks for page 2 again.
        if (curPage > 1) {
            curPage--;
        }
        ComApplicaUtil.show(message);

    }

    @Override
    public void showTrendsData(List<CFS_JX_dynamic> list) {

        // The adapter shows mData as filled by setTrendsList.
        adapter.setmData(mData);

        // Page 1 sets the adapter again because setTrendsList may have swapped mData for a new
        // list; later pages appended in place, so a notify is enough.
        if (curPage == 1) {

            rlv_charging.setAdapter(adapter);

        } else {

            adapter.notifyDataSetChanged();

        }

    }

    @Override
    public List<CFS_JX_dynamic> getTrendsList() {
        return mData;
    }

    @Override
    public void setTrendsList(List<CFS_JX_dynamic> list) {

        // Page 1 adopts the presenter's list object as mData, and later pages append to it.
        if (curPage > 1) {

            this.mData.addAll(list);

        } else {

            this.mData = list;

        }

    }

    @Override
    public Map<String, Object> getTrendsParams() {

        Map<String, Object> map = new HashMap<>();
        map.put("curPage", curPage);
        map.put("type", "充电站");

        return map;
    }

    @Override
    public void onRefresh() {

        curPage = 1;
        presenter.showData();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {

            case 1:

                curPage = 1;
                presenter.showData();

                break;

        }

    }

    @Override
    public void loadMore() {

        // Raised before the request so that getTrendsParams reports the next page.
        curPage++;
        presenter.showData();

    }

    @Override
    public void showProgress() {

        // This dialog belongs to the delete flow of the update presenter, apart from the
        // list-loading spinner.
        dialog.show("删除中..");

    }

    @Override
    public void hideProgress() {

        dialog.dismiss();

    }

    @Override
    public void setError(String message) {

        ComApplicaUtil.show(message);

    }

    @Override
    public void success(String message) {

        if (operate.equals("delete")) {

            // Removes the confirmed record by equality, then redraws the list from mData.
            mData.remove(dynamic);

        }

        adapter.setmData(mData);
        adapter.notifyDataSetChanged();

    }

    @Override
    public Map<String, Object> getParams_2() {

        Map<String, Object> map = new HashMap<>();
        map.put("operate", operate);
        map.put("dynamic", dynamic);

        return map;
    }

}
