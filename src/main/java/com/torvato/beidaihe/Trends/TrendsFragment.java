/*
 * Shows the "执法动态" records page by page, splitting each loaded page into approved records, those
 * with status "1", which are listed, and the rest, which are held for review.
 * GetCFS_JX_dynamicPresenter reads curPage and the type from getTrendsParams, then calls
 * setTrendsList and showTrendsData. The loadMore flag tells both callbacks whether to append or
 * start over. For user level "01" the header button opens the add screen. For other users it opens
 * AuditingActivity with the pending records, and a marker image appears while any are pending.
 */
package com.torvato.beidaihe.Trends;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import com.torvato.beidaihe.Trends.activity.AddCFS_JX_dynamicActivity;
import com.torvato.beidaihe.Trends.activity.AuditingActivity;
import com.torvato.beidaihe.Trends.activity.TrendsDetailActivity;
import com.torvato.beidaihe.Trends.adapter.TrendsAdapter;
import com.torvato.beidaihe.Trends.presenter.GetCFS_JX_dynamicPresenter;
import com.torvato.beidaihe.Trends.view.IGetCFS_JX_dynamicView;
import com.torvato.beidaihe.entity.CFS_JX_dynamic;
import com.torvato.main.entity.Cfs119Class;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.customView.RefreshListView;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrendsFragment extends MyBaseFragment implements IGetCFS_JX_dynamicView, SwipeRefreshLayout.OnRefreshListener, RefreshListView.OnRefreshOrLoadMoreListener {

    SwipeRefreshLayout fresh_trends;
    RefreshListView rlv_trends;
    List<ImageView> ivlist;

    private TrendsAdapter adapter;
    private GetCFS_JX_dynamicPresenter presenter;
    private Cfs119Class app;
    private List<CFS_JX_dynamic> mData = new ArrayList<>();
    /**
     * Pending records, those whose status is not "1", passed to AuditingActivity and used to
     * toggle the marker image.
     */
    private ArrayList<CFS_JX_dynamic> dlist = new ArrayList<>();
    /**
     * "more" once a load-more has been requested and until the next page-1 load resets it to "".
     * It decides whether setTrendsList appends and whether showTrendsData sets the adapter again.
     */
    private String loadMore = "";
    private int curPage = 1;

    @Override
    protected void initNew() {

        app = Cfs119Class.getInstance();
        presenter = new GetCFS_JX_dynamicPresenter(this);

    }

    @Override
    protected void initData() {

        presenter.showData();

    }

    @Override
    protected void initView() {

        adapter = new TrendsAdapter(getActivity());

        fresh_trends.setColorSchemeColors(getResources().getColor(R.color.clickblue));
        rlv_trends.setEnablePullRefresh(false);
        rlv_trends.setEnablePullLoadMore(true);

        // Level "01" gets an add icon on the header button; other levels get the auditing bubble.
        if (app.getUi_userLevel().equals("01")) {

            ivlist.get(1).setImageResource(R.drawable.add_hd);

        } else {

            ivlist.get(1).setImageResource(R.drawable.bubble);

        }

        fresh_trends.setOnRefreshListener(this);
        rlv_trends.setOnRefreshOrLoadMoreListener(this);
        rlv_trends.setOnItemClickListener((parent, view, position, id) -> {

            // The list position is one ahead of the mData index, so position 1 maps to
            // mData.get(0).
            CFS_JX_dynamic dynamic = mData.get(position - 1);
            startActivity(new Intent(getActivity(), TrendsDetailActivity.class)
                    .putExtra("trends", dynamic)
                    .putExtra("type", "动态列表"));
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        });

    }

    @Override
    public void refresh() {

    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_trends;
    }

    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_back:

                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

                break;

            case R.id.iv_auditing:

                // The same header button adds records for level "01" and opens auditing for
                // everyone else.
                if (app.getUi_userLevel().equals("01")) {

                    startActivity(new Intent(getActivity(), AddCFS_JX_dynamicActivity.class));
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                } else {

                    // dlist holds the non-"1" records of every page loaded since the last full
                    // reload.
                    if (dlist.size() > 0) {

                        startActivityForResult(new Intent(getActivity(), AuditingActivity.class)
                                .putExtra("list", dlist), 1);
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                    } else {

                        ComApplicaUtil.show("没有待审核的消防动态!");

                    }

                }

                break;

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {

            case 1:

                // Reloads from the first page, rebuilding mData.
                curPage = 1;
                loadMore = "";
                presenter.showData();

                break;

        }

    }

    @Override
    public void onRefresh() {

        // Unlike the reload in onActivityResult, a swipe refresh drops the shown rows at once
        // instead of waiting for setTrendsList to replace them.
        mData = new ArrayList<>();
        curPage = 1;
        loadMore = "";
        presenter.showData();

    }

    @Override
    public void loadMore() {

        // Raised before the request so that getTrendsParams reports the next page.
        curPage = curPage + 1;
        loadMore = "more";
        presenter.showData();

    }

    @Override
    public void showTrendsProgress() {

        // The swipe spinner is shown only for page-1 loads; a load-more relies on the list's
        // footer.
        if (!loadMore.equals("more")) {

            fresh_trends.post(() -> fresh_trends.setRefreshing(true));

        }

    }

    @Override
    public void hideTrendsProgress() {

        fresh_trends.setRefreshing(false);
        rlv_trends.refreshOrLoadMoreFinish();

    }

    @Override
    public void setTrendsError(String message) {

        // loadMore stays "more" here, so after the page is stepped back a retried load-more still
        // appends.
        if (curPage > 1) {
            curPage--;
        }
        ComApplicaUtil.show(message);

    }

    @Override
    public void showTrendsData(List<CFS_JX_dynamic> list) {

        // An empty approved list hides the list view; for example, a first page whose records are
        // all pending leaves mData empty and the list GONE.
        if (mData.size() > 0) {

            rlv_trends.setVisibility(View.VISIBLE);
            adapter.setmData(mData);

            // A page-1 load sets the adapter again because mData is a new list object; an appended
            // page only needs a notify.
            if (loadMore.equals("more")) {

                adapter.notifyDataSetChanged();

            } else {

                rlv_trends.setAdapter(adapter);

            }

        } else {

            rlv_trends.setVisibility(View.GONE);

        }

        // The marker at ivlist index 2 is managed only for non-"01" users, who are the ones routed
        // to auditing.
        if (!app.getUi_userLevel().equals("01")) {


            if (dlist.size() > 0) {

                ivlist.get(2).setVisibility(View.VISIBLE);

            } else {

                ivlist.get(2).setVisibility(View.GONE);

            }

        }

    }

    @Override
    public List<CFS_JX_dynamic> getTrendsList() {
        return mData;
    }

    @Override
    public void setTrendsList(List<CFS_JX_dynamic> list) {

        // dlist and mData are kept and appended to only on a "more" load.
        if (!loadMore.equals("more")) {

            dlist = new ArrayList<>();
            mData = new ArrayList<>();

        }

        for (CFS_JX_dynamic dynamic : list) {

            // Status "1" goes to the shown list and any other status to the pending list; a page
            // with statuses "1", "0", "1" adds two rows and one pending record.
            if (dynamic.getCjd_status().equals("1")) {

                mData.add(dynamic);

            } else {

                dlist.add(dynamic);

            }

        }

    }

    @Override
    public Map<String, Object> getTrendsParams() {

        Map<String, Object> params = new HashMap<>();
        params.put("curPage", curPage);
        params.put("type", "执法动态");

        return params;
    }

}
