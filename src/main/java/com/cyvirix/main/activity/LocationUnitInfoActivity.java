/*
 * Lists networked units for the location passed in the Intent, with pull-to-refresh, load-more
 * paging and keyword search. Query state lives in curPage, location and keyword, and getParams_2
 * packs these into a map. Each refresh, load-more or search first changes that state and then
 * calls presenter.showData. Results come back through showData, which replaces the list on page
 * one and appends on later pages. setError rolls back a failed page and shows the empty view with
 * a network message, and tapping a row opens UnitWorkingDataActivity for that unit.
 */
package com.cyvirix.main.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.cyvirix.main.adapter.LocationUnitInfoAdapter;
import com.cyvirix.main.entity.LocationUnitInfo;
import com.cyvirix.main.presenter.GetLocationUnitInfoPresenter;
import com.cyvirix.main.view.IGetLocationUnitInfoView;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class LocationUnitInfoActivity extends MyBaseActivity implements IGetLocationUnitInfoView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;    //toolbar
    @BindView(R.id.tv_title)
    TextView tv_title;  //标题
    @BindView(R.id.search)
    SearchView search;  //搜索框
    @BindView(R.id.fresh)
    XRefreshView fresh; //刷新控件
    @BindView(R.id.rv)
    RecyclerView rv;    //显示控件

    /**
     * Pages start at 1: page 1 replaces the list, and any higher page appends to it.
     */
    private int curPage = 1;    //当前页
    /**
     * Stays true until the first call to showData, so the loading dialog appears only for loads
     * made before any result has arrived.
     */
    private boolean first = true;   //是否是第一次
    /**
     * Assigned only from a non-empty first page; later pages are appended to this same list
     * object.
     */
    private List<LocationUnitInfo> mData;   //数据源
    private dialogUtil2 dialog; //进度条
    private String keyword; //搜索关键字
    private String location;    //搜索位置
    private GetLocationUnitInfoPresenter presenter; //数据获取操作
    private LocationUnitInfoAdapter adapter;    //数据适配器
    /**
     * Kept so that setError and showData can change the message on the empty view.
     */
    private TextView tv_desc;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_unit_info;
    }

    @Override
    protected void initNew() {
        presenter = new GetLocationUnitInfoPresenter(this);
        adapter = new LocationUnitInfoAdapter(this);
        location = getIntent().getStringExtra("location");
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        tv_title.setText(location);
        //刷新控件使能
        fresh.setPullRefreshEnable(true);
        fresh.setPullLoadEnable(true);
        //空数据时显示的布局
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_wb,null);
        tv_desc = emptyView.findViewById(R.id.tv_desc);
        fresh.setEmptyView(emptyView);
        //返回按钮
        toolbar.setNavigationIcon(R.drawable.back);
        //显示控件设置器
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initListener() {
        //返回按钮事件监听
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        });
        //刷新控件事件监听
        fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                //下拉刷新
                curPage = 1;
                presenter.showData();
            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                //上拉加载
                curPage++;
                presenter.showData();
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });
        //SearchView的事件监听
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Empty submits are ignored, and a new keyword restarts paging at page 1.
                if (newText.length() > 0){
                    keyword = newText;
                    curPage = 1;
                    presenter.showData();
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the box drops the keyword and reloads page 1; non-empty typing does not
                // search until it is submitted.
                if (newText.length() <= 0){
                    keyword = "";
                    curPage = 1;
                    presenter.showData();
                }
                return true;
            }
        });
        adapter.setOnItemClickListener((position, v) -> {
            // position indexes mData directly, so mData must match the rows the adapter shows.
            LocationUnitInfo info = mData.get(position);
            startActivity(new Intent(this, UnitWorkingDataActivity.class).putExtra("info",info));
            overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
    }

    @Override
    public void showProgress() {
        // While first is true, each call creates and shows a new dialog.
        if (first){
            dialog = new dialogUtil2(this);
            dialog.show("正在加载");
        }
    }

    @Override
    public void hideProgress() {
        if (first){
            dialog.dismiss();
        }
        // Also ends whichever pull-refresh or load-more animation is still running.
        if (fresh.mPullRefreshing){
            fresh.stopRefresh();
        }
        if (fresh.mPullLoading){
            fresh.stopLoadMore();
        }
    }

    @Override
    public void setError() {
        // Undoes the load-more increment so the next try asks for the same page: if page 3 fails,
        // curPage goes back to 2 and the next load-more requests 3 again; page 1 is never lowered.
        if (curPage > 1){
            curPage--;
        }
        tv_desc.setText("当前网络不可用");
        fresh.enableEmptyView(true);
    }

    @Override
    public void showData(List<LocationUnitInfo> lists) {
        first = false;
        // Hides any earlier error view before deciding what to show.
        fresh.enableEmptyView(false);
        if (curPage == 1){
            // An empty first page shows the no-data message for this location and leaves mData and
            // the adapter as they were.
            if (lists.size() == 0){
                tv_desc.setText(location + "无联网单位数据");
                fresh.enableEmptyView(true);
            }else {
                // A first page replaces the list outright and attaches the adapter to rv again.
                mData = lists;
                adapter.setmData(mData);
                rv.setAdapter(adapter);
                runLayoutAnimation(rv,R.anim.layout_animation_fall_down);
            }
        }else {
            // An empty later page changes nothing on screen.
            if (lists.size() > 0){
                // Each row is added at the end with its own insert notice, so a page of 5 rows
                // added to 20 signals positions 20 through 24.
                for (LocationUnitInfo info : lists){
                    mData.add(mData.size(),info);
                    adapter.notifyItemInserted(mData.size() - 1);
                }
            }
        }
    }

    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object > map = new HashMap<>();
        map.put("curPage",curPage);
        map.put("location",location);
        // keyword is left out when it is null or empty, so a cleared search sends only curPage and
        // location.
        if (keyword != null && !"".equals(keyword)){
            map.put("keyword",keyword);
        }
        return map;
    }
}
