/*
 * Lists units matching the content, unit type, query type and query value from the launching
 * Intent, one page at a time. curPage drives paging: pull-to-refresh resets it to 1, load-more
 * advances it, and a failed load rolls it back. getParams_2 sends curPage, and showData replaces
 * the list on page 1 or appends on later pages. Tapping a row opens one of two inspection screens,
 * and unit_type chooses which one.
 */
package com.torvato.beidaihe.Statistics.item;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.beidaihe.FireInspection.activity.FireInspectionActivity;
import com.torvato.beidaihe.FireInspection.activity.SocialUnitInspectActivity;
import com.torvato.beidaihe.Statistics.adapter.FdInfoUnitListAdapter;
import com.torvato.beidaihe.Statistics.presenter.GetFdInfoUnitListPresenter;
import com.torvato.beidaihe.Statistics.view.IGetFdInfoUnitListView;
import com.torvato.beidaihe.entity.CFS_JX_Unit;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.customView.RefreshListView;
import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FdInfoUnitListActivity extends MyBaseActivity implements IGetFdInfoUnitListView, SwipeRefreshLayout.OnRefreshListener, RefreshListView.OnRefreshOrLoadMoreListener {
    private String content;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.fresh_unit)
    SwipeRefreshLayout fresh_unit;
    @BindView(R.id.rlv_unit)
    RefreshListView rlv_unit;
    @BindViews({R.id.title1, R.id.title2})
    List<TextView> titles;
    /**
     * Starts at 1 so the first request asks for the first page; sent to the presenter as text.
     */
    private int curPage = 1;
    private GetFdInfoUnitListPresenter presenter;
    private List<CFS_JX_Unit> mData;
    private FdInfoUnitListAdapter adapter;
    private String unit_type;
    private String query_type;
    private String query_value;

    @Override
    protected void initNew() {
        content = getIntent().getStringExtra("content");
        unit_type = getIntent().getStringExtra("unit_type");
        query_type = getIntent().getStringExtra("query_type");
        query_value = getIntent().getStringExtra("query_value");
        presenter = new GetFdInfoUnitListPresenter(this);
        // Presenter and adapter are created here because initData and initView use them.
        adapter = new FdInfoUnitListAdapter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        titles.get(0).setText("单位列表");
        titles.get(1).setVisibility(View.GONE);
        rlv_unit.setOnRefreshOrLoadMoreListener(this);
        fresh_unit.setOnRefreshListener(this);
        fresh_unit.setColorSchemeResources(R.color.clickblue);
        // Paging is split between two widgets: the list only loads more at the bottom, and the
        // SwipeRefreshLayout handles pulling to refresh at the top.
        rlv_unit.setEnablePullLoadMore(true);
        rlv_unit.setEnablePullRefresh(false);
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        rlv_unit.setOnItemClickListener((parent, view, position, id) -> {
            // The click position is shifted down by one to index mData, so position 1 maps to
            // mData[0].
            CFS_JX_Unit unit = mData.get(position-1);
            // unit_type must be non-null here, since equals is called on it.
            if (unit_type.equals("九小场所")){
                startActivity(new Intent(this, FireInspectionActivity.class).putExtra("unit",unit).putExtra("type","unit"));
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }else {
                // The second inspection screen receives only the unit's company code, not the
                // whole unit.
                startActivity(new Intent(this, SocialUnitInspectActivity.class).putExtra("code",unit.getCompanyCode()).putExtra("type","query"));
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onRefresh() {
        curPage = 1;
        presenter.showData();
    }

    @Override
    public void loadMore() {
        curPage++;
        presenter.showData();
    }

    @Override
    public void showProgress() {
        // Posting queues the call on the view's message queue instead of running it at once.
        fresh_unit.post(() -> fresh_unit.setRefreshing(true));
    }

    @Override
    public void hideProgress() {
        // Both indicators are stopped, since a response may end either a swipe refresh or a
        // load-more.
        fresh_unit.setRefreshing(false);
        rlv_unit.refreshOrLoadMoreFinish();
    }

    @Override
    public void setError(String msg) {
        // Undoes the page advance from loadMore so a retry asks for the same page: if loading page
        // 3 fails, curPage goes back to 2 and the next loadMore requests page 3 again. Page 1 is
        // never decremented.
        if (curPage > 1) {
            curPage--;
        }
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showData(List<CFS_JX_Unit> list) {
        // Page 1 keeps the list passed in as mData, and later pages add into that same list.
        if (curPage == 1) {
            mData = list;
        } else {
            mData.addAll(list);
        }
        adapter.setmData(mData);
        if (curPage == 1) {
            // A new adapter is attached only on page 1; later pages just notify so the list keeps
            // its scroll position.
            rlv_unit.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Map<String, String> getParams_2() {
        Map<String, String> map = new HashMap<>();
        // For example, curPage 2 is sent as "2".
        map.put("curPage", curPage + "");
        map.put("content", content);
        map.put("unit_type", unit_type);
        map.put("query_type", query_type);
        map.put("query_value", query_value);
        return map;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fd_info_unit_list;
    }
}
