/*
 * Shows a paged, searchable list of fire dangers, with GetDangerPresenter doing the loading. The
 * fragment acts as the presenter's view: it supplies the page number and search text through
 * getDangerParams, hands over and accepts the current list, and takes progress, data and error
 * callbacks. A swipe refresh or a search resets the state to page 1 with a new empty list. A
 * load-more increments the page and sets loadMore to "more", and that flag decides whether results
 * replace the adapter or only notify it. Tapping a row opens DangerDetailActivity with that
 * danger.
 */
package com.torvato.patrol.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;

import butterknife.BindView;

import com.torvato.patrol.activity.DangerDetailActivity;
import com.torvato.patrol.adapter.FireDangerAdapter;
import com.torvato.patrol.entity.FireDanger;
import com.torvato.patrol.presenter.GetDangerPresenter;
import com.torvato.patrol.view.IGetDangerView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.customView.RefreshListView;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DangerFragment extends MyBaseFragment implements IGetDangerView, SwipeRefreshLayout.OnRefreshListener, RefreshListView.OnRefreshOrLoadMoreListener {

    @BindView(R.id.search_danger)
    SearchView search_danger;
    @BindView(R.id.swipe_danger)
    SwipeRefreshLayout swipe_danger;
    @BindView(R.id.rlv_danger)
    RefreshListView rlv_danger;

    /**
     * Holds "more" while a further page is being appended and "" for a first load or a refresh.
     * showDangerProgress and showDangerData both read it.
     */
    private String loadMore = "";
    private List<FireDanger> flist = new ArrayList<>();
    /**
     * Page number, starting at 1, sent as curPage. Refresh resets it and loadMore increments it.
     */
    private int curpage = 1;
    private FireDangerAdapter adapter;
    private GetDangerPresenter presenter;
    private String content = "";

    @Override
    protected void initNew() {
        presenter = new GetDangerPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        swipe_danger.setColorSchemeResources(R.color.blue1);
        // Pull-down refresh comes from swipe_danger, so the list's own pull refresh is off and the
        // list only triggers load-more.
        rlv_danger.setEnablePullRefresh(false);
        rlv_danger.setEnablePullLoadMore(true);
        swipe_danger.setOnRefreshListener(this);
        rlv_danger.setOnRefreshOrLoadMoreListener(this);
        adapter = new FireDangerAdapter(getActivity());
        rlv_danger.setOnItemClickListener((parent, view, position, id) -> {
            // Row positions are offset by one against flist, so position 1 is flist index 0.
            FireDanger danger = flist.get(position - 1);
            startActivity(new Intent(getActivity(), DangerDetailActivity.class).
                    putExtra("danger", danger)
            );
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        search_danger.setQueryHint("请输入名称关键字");
        search_danger.setSubmitButtonEnabled(true);
        search_danger.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting a search stores the query as fd_content and restarts from page 1.
                content = query;
                onRefresh();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only a cleared box drops the filter and reloads. Other edits wait for a submit.
                if (newText.length() == 0) {
                    content = "";
                    onRefresh();
                }
                return false;
            }
        });
    }

    @Override
    protected int getlayoutId() {
        return R.layout.danger_fragment;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onRefresh() {
        curpage = 1;
        // A new empty list replaces the old one, so the reload starts from no rows.
        flist = new ArrayList<>();
        loadMore = "";
        presenter.showData();
    }

    @Override
    public void loadMore() {
        curpage++;
        loadMore = "more";
        presenter.showData();
    }

    @Override
    public void showDangerProgress() {
        // During load-more the swipe spinner stays off.
        if (!loadMore.equals("more")) {
            swipe_danger.setRefreshing(true);
        }
    }

    @Override
    public void hideDangerProgress() {
        swipe_danger.setRefreshing(false);
        // Stops both indicators, whichever one started the load.
        rlv_danger.refreshOrLoadMoreFinish();
    }

    @Override
    public void showDangerData(List<FireDanger> fd) {
        adapter.setmData(fd);
        // When a page is appended, the adapter already attached is only notified. Otherwise it is
        // set again, which also returns the list to its top.
        if ("more".equals(loadMore)) {
            adapter.notifyDataSetChanged();
        } else {
            rlv_danger.setAdapter(adapter);
        }
    }

    @Override
    public void setDangerError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public Map<String, String> getDangerParams() {
        Map<String, String> params = new HashMap<>();
        // For example, after two load-mores curPage is "3".
        params.put("curPage", "" + curpage);
        params.put("fd_content", content);
        return params;
    }

    @Override
    public List<FireDanger> getDangerList() {
        return flist;
    }

    @Override
    public void setDangerList(List<FireDanger> fd) {
        this.flist = fd;
    }
}
