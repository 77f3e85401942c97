/*
 * Lists one kind of statistics report page by page for the type passed in its arguments, and opens
 * XFDanweiItemActivity for a tapped row. GetFromPresenter reads type and curPage from getParams
 * and the current fromlist from getList, then calls back showProgress, setList and showData, or
 * setError. The field more is "more" during a next-page request and empty otherwise, and it
 * decides whether the spinner shows and whether the adapter is set again or only notified.
 */
package com.torvato.form_2;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;

import com.torvato.form_1.entity.CFSTMPTJDailyClass;
import com.torvato.form_1.item.XFDanweiItemActivity;
import com.torvato.form_2.adapter.FromInfoAdapter;
import com.torvato.form_2.presenter.GetFromPresenter;
import com.torvato.form_2.view.IGetFromView;
import com.torvato.main.entity.Cfs119Class;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.customView.RefreshListView;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment_item_from extends MyBaseFragment implements IGetFromView,RefreshListView.OnRefreshOrLoadMoreListener,SwipeRefreshLayout.OnRefreshListener{
    RefreshListView lv_from;

    SwipeRefreshLayout refresh_form;

    private int type;

    private int curPage=1;

    private GetFromPresenter presenter;

    private List<CFSTMPTJDailyClass> fromlist = new ArrayList<>();

    private FromInfoAdapter adapter;

    private String more ="";

    @Override
    protected void initNew() {
        // The arguments must hold a type, as Fragement_form_2 sets; getInt yields 0 when the key
        // is absent.
        type = getArguments().getInt("type");
        presenter= new GetFromPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_itemfrom;
    }

    @Override
    protected void initView() {
        // Only load-more is driven by the list; refreshing goes through the SwipeRefreshLayout and
        // onRefresh.
        lv_from.setEnablePullLoadMore(true);
        lv_from.setEnablePullRefresh(false);
        refresh_form.setColorSchemeResources(R.color.clickblue);
        refresh_form.setOnRefreshListener(this);
        lv_from.setOnRefreshOrLoadMoreListener(this);
        adapter = new FromInfoAdapter(getActivity(),type);
    }

    @Override
    public void refresh(){

    }
    @Override
    public void loadMore() {
        curPage++;
        more="more";
        presenter.showData();

    }

    @Override
    public void showProgress() {
        if(!more.equals("more")){
            // Posted so setRefreshing runs later on the UI thread instead of inside the current
            // call.
            refresh_form.post(()->refresh_form.setRefreshing(true));
        }
    }

    @Override
    public void hideProgress() {
        lv_from.refreshOrLoadMoreFinish();
        refresh_form.setRefreshing(false);
    }

    @Override
    public List<CFSTMPTJDailyClass> getList() {
        return fromlist;
    }

    @Override
    public void setList(List<CFSTMPTJDailyClass> list) {
        fromlist=list;
    }

    @Override
    public void showData(List<CFSTMPTJDailyClass> list) {
        adapter.setmData(list);
        if(more.equals("more")){
            adapter.notifyDataSetChanged();
        }else{
            lv_from.setAdapter(adapter);
        }
        lv_from.setOnItemClickListener((parent, view, position, id) -> {
            // Positions run one ahead of list indexes, so position 1 maps to list.get(0).
            position = position - 1;
            Intent intent = new Intent();
            intent.setClass(getActivity(),XFDanweiItemActivity.class);//跳转到详情页
            // shortname comes from the Cfs119Class singleton, not from the row.
            intent.putExtra("shortname",Cfs119Class.getInstance().getCi_companySName());
            // substring(0, 10) keeps the first ten characters of each time string; a shorter
            // string makes it throw.
            intent.putExtra("bgtime",list.get(position).getBeginDatetime().substring(0,10));
            intent.putExtra("endtime",list.get(position).getEndDateTime().substring(0,10));
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // index carries the page number, for example 1 after onRefresh and 2 after one loadMore.
        params.put("type", type+"");
        params.put("index", curPage+"");
        return params;
    }



    @Override
    public void onRefresh() {
        curPage =1;
        more="";
        presenter.showData();
    }
}
