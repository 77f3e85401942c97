/*
 * Lists MinDev records page by page. GetMinDevPresenter reads curPage through getParams and the
 * accumulated list through getList, then calls back into the progress, data and error methods
 * here. The loadMore field records whether the last request came from a swipe refresh or a
 * load-more. That mode decides whether a spinner appears and whether the adapter is reset or only
 * notified. Tapping a row opens MinDevDetailActivity with that MinDev as the "dev" extra.
 */
package com.torvato.jiance.minDev;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torvato.jiance.adapter.MinDevAdapter;
import com.torvato.jiance.entity.MinDev;
import com.torvato.jiance.presenter.GetMinDevPresenter;
import com.torvato.jiance.view.IGetMinDevAlarmView;
import com.torvato.main.entity.Cfs119Class;
import com.jakewharton.rxbinding.view.RxView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.customView.RefreshListView;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MinDevFragment extends MyBaseFragment implements IGetMinDevAlarmView,
    SwipeRefreshLayout.OnRefreshListener, RefreshListView.OnRefreshOrLoadMoreListener{
    SwipeRefreshLayout refresh_mindev;
    RefreshListView rlv_mindev;
    List<TextView>tvlist;
    private Cfs119Class app;
    private dialogUtil2 dialog;
    private GetMinDevPresenter presenter;
    private MinDevAdapter adapter;
    private int curPage=1;
    /**
     * Load mode: "" before any user action, "refresh" after a swipe, "more" after a load-more.
     * Only "more" changes behaviour.
     */
    private String loadMore = "";
    private List<MinDev>list=new ArrayList<>();
    @Override
    protected void initNew() {
        app=Cfs119Class.getInstance();
        dialog=new dialogUtil2(getActivity());
        presenter=new GetMinDevPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        tvlist.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        tvlist.get(1).setText("小微场所");
        tvlist.get(2).setVisibility(View.GONE);
        refresh_mindev.setColorSchemeColors(getResources().getColor(R.color.clickblue));
        refresh_mindev.setOnRefreshListener(this);
        // Refreshing is handled by the SwipeRefreshLayout, so the list's own pull-to-refresh is
        // turned off and only its load-more is used.
        rlv_mindev.setEnablePullLoadMore(true);
        rlv_mindev.setEnablePullRefresh(false);
        rlv_mindev.setOnRefreshOrLoadMoreListener(this);
        adapter=new MinDevAdapter(getActivity());
        RxView.clicks(tvlist.get(0))
            .debounce(500,TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
                }
            });
        rlv_mindev.setOnItemClickListener(new AdapterView.OnItemClickListener()  {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the list field, so the position must match the rows the adapter was
                // given from that same list.
                MinDev dev=list.get(position);
                startActivity(new Intent(getActivity(),MinDevDetailActivity.class).putExtra("dev",dev));
                getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });
    }

    @Override
    public void refresh() {

    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_mindev;
    }

    @Override
    public void showProgress() {
        if (!loadMore.equals("more"))
       refresh_mindev.post(new Runnable() {
           @Override
           public void run() {
               refresh_mindev.setRefreshing(true);
           }
       });
    }

    @Override
    public void hideProgress() {
        refresh_mindev.setRefreshing(false);
        // Ends both indicators, since either a swipe refresh or a load-more may have started the
        // request.
        rlv_mindev.refreshOrLoadMoreFinish();
    }

    @Override
    public void showData(List<MinDev> list) {
        // Uses the list field, not the argument, so the rows shown are whatever setList last
        // stored.
        adapter.setmData(this.list);
        if (!loadMore.equals("more"))
        {
            // A first load or refresh sets the adapter on the list again. A load-more only
            // notifies the existing adapter of the new rows.
            rlv_mindev.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setError(String s) {
        ComApplicaUtil.show(s);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String,String>params=new HashMap<>();
        params.put("curPage",""+curPage);
        return params;
    }

    @Override
    public List<MinDev> getList() {
        return list;
    }

    @Override
    public void setList(List<MinDev> list) {
        this.list=list;
    }
    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next request start over.
        curPage=1;
        loadMore = "refresh";
        presenter.showData();
    }

    @Override
    public void loadMore() {
        // Advances the page before the request, so getParams sends the next page number, for
        // example 2 after the first load.
        curPage++;
        loadMore = "more";
        presenter.showData();
    }
}
