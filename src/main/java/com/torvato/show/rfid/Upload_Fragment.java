/*
 * Lists inspection records page by page and opens RfidDetailsActivity in inspection mode for a
 * tapped row. The presenter drives loading: it calls back showProgress, showData, hideProgress or
 * setError, and it reads getParams, getList and setList. Pull-to-refresh resets curPage to 1 and
 * load-more increments it, each before asking the presenter again. curPage decides both the page
 * parameter and whether showData reattaches the adapter or only notifies it.
 */
package com.torvato.show.rfid;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.show.rfid.adapter.UploadRfidAdapter;
import com.torvato.show.rfid.entity.NfcInspect;
import com.torvato.show.rfid.presenter.GetNfcInfoPresenter;
import com.torvato.show.rfid.view.IGetNfcInfoView;
import com.jakewharton.rxbinding.view.RxView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.customView.RefreshListView;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class Upload_Fragment extends MyBaseFragment implements IGetNfcInfoView, SwipeRefreshLayout.OnRefreshListener, RefreshListView.OnRefreshOrLoadMoreListener {
    RefreshListView rlv_nfc;
    SwipeRefreshLayout srf_nfc;
    List<TextView> tvlist;
    private UploadRfidAdapter adapter;
    private List<NfcInspect> mData = new ArrayList<>();
    private GetNfcInfoPresenter presenter;
    private Cfs119Class app;
    /**
     * 1-based page number, sent as the page parameter.
     */
    private int curPage = 1;

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        presenter = new GetNfcInfoPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        adapter = new UploadRfidAdapter(getActivity());
        tvlist.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        tvlist.get(1).setText("巡检记录");
        tvlist.get(2).setVisibility(View.GONE);
        srf_nfc.setColorSchemeResources(R.color.clickblue);
        srf_nfc.setOnRefreshListener(this);
        rlv_nfc.setEnablePullLoadMore(true);
        rlv_nfc.setEnablePullRefresh(false);
        rlv_nfc.setOnRefreshOrLoadMoreListener(this);
        // The back control is debounced, so a burst of taps finishes the host activity only once.
        untilDestroyView(RxView.clicks(tvlist.get(0))
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }));

        rlv_nfc.setOnItemClickListener((parent, view, position, id) -> {
            // Row positions are one above the data index, so position 1 opens mData element 0.
            NfcInspect inspect = mData.get(position - 1);
            startActivity(new Intent(getActivity(), RfidDetailsActivity.class).putExtra("nfc", inspect));
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    public void onRefresh() {
        curPage = 1;
        presenter.showData();
    }

    @Override
    public void loadMore() {
        // curPage moves forward before the request is made, so getParams already sends the next
        // page.
        curPage++;
        presenter.showData();
    }

    @Override
    public void showProgress() {
        srf_nfc.post(() -> srf_nfc.setRefreshing(true));
    }

    @Override
    public void hideProgress() {
        srf_nfc.setRefreshing(false);
        // Ends both the swipe spinner and the list's load-more state.
        rlv_nfc.refreshOrLoadMoreFinish();
    }

    @Override
    public void showData(List<NfcInspect> list) {
        adapter.setmData(list);
        // The first page attaches the adapter to the list; later pages only notify the existing
        // adapter of the change.
        if (curPage == 1) {
            rlv_nfc.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public List<NfcInspect> getList() {
        return mData;
    }

    @Override
    public void setList(List<NfcInspect> mData) {
        this.mData = mData;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> maps = new HashMap<>();
        maps.put("page", curPage + "");
        // User level 01 filters by the user's account as sbbycode, with an empty sbunitcode; any
        // other level filters by company code, with an empty sbbycode. For example, page 3 at
        // level 01 sends page=3, sbbycode=<account> and sbunitcode empty.
        if (app.getUi_userLevel().equals("01")) {
            maps.put("sbbycode", app.getUi_userAccount());
            maps.put("sbunitcode", "");
        } else {
            maps.put("sbbycode", "");
            maps.put("sbunitcode", app.getCi_companyCode());
        }

        return maps;
    }

    @Override
    public void setError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void refresh() {

    }

    @Override
    protected int getlayoutId() {

        return R.layout.upload_fragment;
    }
}
