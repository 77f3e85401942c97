/*
 * Shows a paged, keyword-searchable list of fire equipment fetched through
 * GetCFS_F_equipPresenter. Each trigger (start, search, clearing the search, swipe refresh,
 * load-more) sets curPage and keyword and then calls presenter.showData(), and getEquipParams
 * exposes those values together with a fixed query type and the company code. Results come back
 * through showEquipData, which replaces the list for page 1 and appends for later pages, while
 * setEquipError and empty later pages roll curPage back. slist mirrors the adapter rows so that
 * clicks can map positions to entities.
 */
package com.torvato.show.rfid;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol_new.entity.CFS_RFID_SB;
import com.torvato.patrol_new.equip_inspect.activity.EquipInspectDetailActivity;
import com.torvato.patrol_new.nfc_connection.adapter.EquipListAdapter;
import com.torvato.patrol_new.presenter.GetCFS_F_equipPresenter;
import com.torvato.patrol_new.view.IGetCFS_F_equipView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.customView.RefreshListView;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FireEquipFragment extends MyBaseFragment implements
        IGetCFS_F_equipView, SwipeRefreshLayout.OnRefreshListener,
        RefreshListView.OnRefreshOrLoadMoreListener {
    SearchView search_equip;
    SwipeRefreshLayout fresh_equip;
    RefreshListView rlv_equip;

    private GetCFS_F_equipPresenter presenter;
    private EquipListAdapter adapter;
    /**
     * This is the 1-based page number of the latest request, and load-more raises it before
     * requesting.
     */
    private int curPage = 1;
    private String keyword = "";
    private List<CFS_RFID_SB> slist = new ArrayList<>();

    @Override
    public void refresh() {

    }

    @Override
    protected void initNew() {
        presenter = new GetCFS_F_equipPresenter(this);
        adapter = new EquipListAdapter(getActivity(),"消防设施");
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        fresh_equip.setColorSchemeColors(getResources().getColor(R.color.blue1));
        // Pull-to-refresh belongs to the SwipeRefreshLayout, so the list itself only handles
        // load-more.
        rlv_equip.setEnablePullLoadMore(true);
        rlv_equip.setEnablePullRefresh(false);

        fresh_equip.setOnRefreshListener(this);
        rlv_equip.setOnRefreshOrLoadMoreListener(this);

        search_equip.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                keyword = s;
                // a new search always starts from the first page
                curPage = 1;
                presenter.showData();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Only clearing the box reloads the list; typing alone does not.
                if(s.length() == 0){
                    keyword = "";
                    curPage = 1;
                    presenter.showData();
                }
                return false;
            }
        });
        rlv_equip.setOnItemClickListener((parent, view, position, id) -> {
            // position 0 is the list header
            CFS_RFID_SB entity = slist.get(position - 1);
            startActivity(new Intent(getActivity(), EquipInspectDetailActivity.class).
                    putExtra("type","消防设施").putExtra("entity",entity));
            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_equipfire;
    }



    @Override
    public void showEquipProgress() {
        // Only first-page loads show the swipe spinner, and posting defers setRefreshing until the
        // view's message queue runs it.
        if(curPage ==1){
            fresh_equip.post(() -> fresh_equip.setRefreshing(true));
        }
    }

    @Override
    public void hideEquipProgress() {
        fresh_equip.setRefreshing(false);
        // Both indicators are stopped, whichever one started the load.
        rlv_equip.refreshOrLoadMoreFinish();
    }

    @Override
    public void setEquipError(String msg) {
        if(curPage > 1){
            // the failed page was not loaded, so the next load-more requests it again
            curPage -= 1;
        }
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showEquipData(Map<String, Object> map) {
        // This is the presenter's list under the key "slist", and it may be null.
        List<CFS_RFID_SB> c = (List<CFS_RFID_SB>) map.get("slist");
        if(curPage > 1){
            if(c != null && c.size() > 0){
                slist.addAll(c);
                adapter.setSlist(slist);
                adapter.notifyDataSetChanged();
            } else {
                // An empty later page marks the end. For example, if curPage 4 returns nothing, it
                // goes back to 3 and the next load-more asks for 4 again.
                curPage -= 1;
                ComApplicaUtil.show("数据已经到底了");
            }
        }else{
            if(c != null && c.size() > 0){
                // Page 1 replaces slist with the returned list, and later pages append to that
                // list.
                slist = c;
                adapter.setSlist(slist);
                rlv_equip.setAdapter(adapter);
            }else {
                adapter.setSlist(new ArrayList<>());
                adapter.notifyDataSetChanged();
                ComApplicaUtil.show("没有数据");
            }
        }
    }

    @Override
    public Map<String, Object> getEquipParams() {
        Map<String,Object> params = new HashMap<>();
        params.put("queryType","消防设施");
        params.put("curPage",curPage);
        params.put("keyword",keyword);
        params.put("companyCode",Cfs119Class.getInstance().getCi_companyCode());
        return params;
    }

    @Override
    public void onRefresh() {
        //刷新
        curPage = 1;
        // Refresh keeps the current keyword and restarts from page 1.
        presenter.showData();
    }

    @Override
    public void loadMore() {
        //加载更多
        curPage += 1;
        presenter.showData();
    }
}
