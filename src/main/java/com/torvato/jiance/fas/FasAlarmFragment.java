/*
 * Shows a paged list of alarm records loaded by GetFas_AlarmPresenter. Swipe-down reloads page one
 * and pulling up at the bottom loads further pages. The page number lives in curPage: onRefresh
 * and loadMore set it before asking the presenter for data, and getParams hands it out under the
 * key "curPage". Results come back through showData or setError, and tapping a row opens
 * Fas_AlarmInfo_DetailActivity for that record.
 */
package com.torvato.jiance.fas;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;

import com.torvato.jiance.fas.adapter.FasAlarmAdapter;
import com.torvato.jiance.fas.entity.CFS_Fas_AlarmInfo;
import com.torvato.jiance.fas.presenter.GetFas_AlarmPresenter;
import com.torvato.jiance.fas.view.IGetFas_AlarmView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.customView.RefreshListView;
import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FasAlarmFragment extends MyBaseFragment implements IGetFas_AlarmView,SwipeRefreshLayout.OnRefreshListener,RefreshListView.OnRefreshOrLoadMoreListener{

    SwipeRefreshLayout refresh_fas;
    RefreshListView rlv_fas;
    private FasAlarmAdapter adapter;

    private List<CFS_Fas_AlarmInfo> infos;
    private GetFas_AlarmPresenter presenter;
    private int curPage=1;//当前页数，默认第一页
    @Override
    public void refresh() {

    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_fasalarm;
    }

    @Override
    protected void initNew() {
        // The presenter must exist before initData, onRefresh or loadMore call it.
        presenter=new GetFas_AlarmPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        adapter=new FasAlarmAdapter(getActivity());
        rlv_fas.setEnablePullLoadMore(true);
        // Pull-down on the list itself is off because the enclosing SwipeRefreshLayout handles
        // refresh; the list only drives load-more.
        rlv_fas.setEnablePullRefresh(false);
        rlv_fas.setOnRefreshOrLoadMoreListener(this);

        //设置进度条的颜色，主题颜色
        refresh_fas.setColorSchemeColors(getResources().getColor(R.color.blue1));
        //实现下拉刷新监听器
        refresh_fas.setOnRefreshListener(this);

        rlv_fas.setOnItemClickListener((parent, view, position, id) -> {
            // The first data row is taken to sit at list position 1, so position p reads
            // infos[p-1].
            CFS_Fas_AlarmInfo info=infos.get(position-1);
            startActivity(new Intent(getActivity(),Fas_AlarmInfo_DetailActivity.class).putExtra("info",info));
            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
    }


    @Override
    public void showProgress() {
        // Only a page-one load shows the swipe spinner. The call is posted to the view's queue so
        // it runs after the current layout pass.
        if(curPage==1){
         //刷新进度条显示
         refresh_fas.post(() -> refresh_fas.setRefreshing(true));
      }
    }

    @Override
    public void hideProgress() {
        refresh_fas.setRefreshing(false);
        // Both indicators are ended because either a refresh or a load-more may have been running.
        rlv_fas.refreshOrLoadMoreFinish();
    }

    @Override
    public void showData(List<CFS_Fas_AlarmInfo> infos) {
        // Page one replaces the list and rebinds the adapter. A later page that comes back empty
        // only shows the end-of-data message and leaves the list as it was.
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
        // Undoes loadMore's increment so the next pull asks for the same page again: a failed page
        // 3 puts curPage back to 2, and the next loadMore requests 3 again.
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
    public void onRefresh() {
        curPage=1;
        presenter.showData();
    }

    @Override
    public void loadMore() {
        curPage++;
        presenter.showData();
    }
}
