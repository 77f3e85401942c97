/*
 * Shows a paged list of historical alarm records from GetHis_Fas_AlarmPresenter. The current page
 * is kept in curPage. Swipe-down resets it to one, pull-up advances it, and getParams exposes it
 * as "curPage". showData replaces the list for page one and appends rows for later pages. setError
 * steps the page back after a failed load, and a row tap opens the shared detail activity.
 */
package com.torvato.jiance.fas;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;

import com.torvato.jiance.fas.adapter.FasAlarmAdapter;
import com.torvato.jiance.fas.entity.CFS_Fas_AlarmInfo;
import com.torvato.jiance.fas.presenter.GetHis_Fas_AlarmPresenter;
import com.torvato.jiance.fas.view.IGetHis_Fas_AlarmView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.customView.RefreshListView;
import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FasHisAlarmFragment extends MyBaseFragment implements IGetHis_Fas_AlarmView,
        SwipeRefreshLayout.OnRefreshListener,RefreshListView.OnRefreshOrLoadMoreListener{


    SwipeRefreshLayout refresh_fas;
    RefreshListView rlv_fas;
    private FasAlarmAdapter adapter;

    private List<CFS_Fas_AlarmInfo> infos;
    private GetHis_Fas_AlarmPresenter presenter;
    private int curPage=1;//当前页数，默认第一页
    @Override
    public void refresh() {

    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_fashisalarm;
    }

    @Override
    protected void initNew() {
        // The presenter has to exist before initData, onRefresh or loadMore use it.
        presenter=new GetHis_Fas_AlarmPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        adapter=new FasAlarmAdapter(getActivity());
        rlv_fas.setEnablePullLoadMore(true);
        // The list's own pull-down is disabled; refresh comes from the surrounding
        // SwipeRefreshLayout and the list only triggers load-more.
        rlv_fas.setEnablePullRefresh(false);
        rlv_fas.setOnRefreshOrLoadMoreListener(this);

        //设置进度条的颜色，主题颜色
        refresh_fas.setColorSchemeColors(getResources().getColor(R.color.blue1));
        //实现下拉刷新监听器
        refresh_fas.setOnRefreshListener(this);

        rlv_fas.setOnItemClickListener((parent, view, position, id) -> {
            // Data rows are read one position behind the list position, so tapping position 1
            // opens infos[0].
            CFS_Fas_AlarmInfo info=infos.get(position-1);
            startActivity(new Intent(getActivity(),Fas_AlarmInfo_DetailActivity.class).putExtra("info",info));
            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
    }

    @Override
    public void onRefresh() {
        // Restarting at page one makes the next showData replace the list instead of appending to
        // it.
        curPage=1;
        presenter.showData();
    }

    @Override
    public void showProgress() {
        // Later pages show no spinner here. The post defers setRefreshing until the view's queue
        // runs, after any pending layout.
        if(curPage==1){
            //刷新进度条显示
            refresh_fas.post(() -> refresh_fas.setRefreshing(true));
        }
    }

    @Override
    public void hideProgress() {
        refresh_fas.setRefreshing(false);
        // Clears both the swipe spinner and the list's load-more state, since either may be
        // active.
        rlv_fas.refreshOrLoadMoreFinish();
    }

    @Override
    public void showData(List<CFS_Fas_AlarmInfo> infos) {
        if(curPage==1){
            this.infos=infos;
            adapter.setmData(this.infos);
            rlv_fas.setAdapter(adapter);
        }else if(infos.size()==0){
            ComApplicaUtil.show("数据已经到底了");
        }else {
            this.infos.addAll(infos);
            adapter.setmData(this.infos);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setError(String error) {
        ComApplicaUtil.show(error);
        // A failed page 2 sets curPage back to 1, so the next loadMore asks for page 2 again. Page
        // one is never decremented.
        if(curPage>1){
            curPage--;
        }
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String,Object> map=new HashMap();
        map.put("curPage",curPage);
        return map;
    }

    @Override
    public void loadMore() {
        curPage++;
        presenter.showData();
    }
}
