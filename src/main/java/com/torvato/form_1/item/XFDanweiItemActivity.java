/*
 * Shows a paged list of statistics detail records and opens a detail screen for a tapped row. The
 * intent extras type_id, shortname, bgtime and endtime, plus curPage, form the request that
 * GetStatustucsDetailsPresenter sends, and results come back through showData on the main thread.
 * LoadMore holds "more" during a next-page request and is empty otherwise, and showProgress,
 * showData and setError branch on it. A swipe refresh resets to page 1, while a load-more from the
 * list advances curPage.
 */
package com.torvato.form_1.item;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import com.torvato.form_1.adapter.StatustucsDetailsAdapter;
import com.torvato.form_1.presenter.GetStatustucsDetailsPresenter;
import com.torvato.form_1.view.IGetStatisticsDetailsView;
import com.torvato.jiance.entity.CFS_FAtDailyNew30ByZnjj_ssxxClass;
import com.torvato.jiance.fire.item.HomeInfoActivity;
import com.torvato.jiance.gaojing.item.GzxxInfoActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.customView.RefreshListView;
import com.util.share.ShareUtil;
import com.quavazo.main.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/*
* 报表2中的统计详情的
*
* */
public class XFDanweiItemActivity extends MyBaseActivity implements IGetStatisticsDetailsView,
        SwipeRefreshLayout.OnRefreshListener,RefreshListView.OnRefreshOrLoadMoreListener{

    SwipeRefreshLayout swipe_formdetails;
    RefreshListView lv_formdetails;

    List<TextView> tvlist;

    private StatustucsDetailsAdapter adapter;
    private String LoadMore="";
    private List<CFS_FAtDailyNew30ByZnjj_ssxxClass> mData;
    /**
     * Copy of the latest result list, kept as an ArrayList so it can be sent whole with
     * putParcelableArrayListExtra to the alarm-code 3 screen.
     */
    private ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass> zs =new ArrayList<>();
    private GetStatustucsDetailsPresenter presenter;
    private int curPage = 1;

    @Override
    public void refresh(){

    }
    @Override
    protected int getLayoutId() {
        return R.layout.cfsactivity_oa_home_main_danwei_item;
    }
    @Override
    public void showProgress() {
        // The swipe spinner is only started for first-page requests; load-more progress is ended
        // through refreshOrLoadMoreFinish in hideProgress.
        if(!LoadMore.equals("more")){
            swipe_formdetails.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        // The binding's unbind sets the view fields to null, so this check skips the UI calls once
        // bindings are cleared.
        if(swipe_formdetails!=null){
            swipe_formdetails.setRefreshing(false);
            lv_formdetails.refreshOrLoadMoreFinish();
        }
    }

    @Override
    public void showData(List<CFS_FAtDailyNew30ByZnjj_ssxxClass> data) {
        adapter.setmData(data);
        // A next page only needs the list to redraw with the adapter's new data, while a first
        // page sets the adapter again.
        if(LoadMore.equals("more")){
            adapter.notifyDataSetChanged();
        }else{
            lv_formdetails.setAdapter(adapter);
        }
        zs.clear();
        for (CFS_FAtDailyNew30ByZnjj_ssxxClass cfsfadnbzc:data) {
            zs.add(cfsfadnbzc);
        }
        lv_formdetails.setOnItemClickListener((parent, view, position, id) -> {
            // List positions run one ahead of data indexes, so tapping position 1 reads
            // data.get(0), and Alarm_Code must hold an integer or parseInt throws. Code 3 opens
            // GzxxInfoActivity with the whole list, any other code opens HomeInfoActivity with the
            // single record, and both get the data index as hjkgj.
            int i=Integer.parseInt(data.get(position - 1).getAlarm_Code());
            CFS_FAtDailyNew30ByZnjj_ssxxClass info=data.get(position-1);
            Intent intent=new Intent();
            if(i==3){
                intent.setClass(XFDanweiItemActivity.this, GzxxInfoActivity.class);
                intent.putParcelableArrayListExtra("list",zs);
            }else{
                intent.setClass(XFDanweiItemActivity.this, HomeInfoActivity.class);
                intent.putExtra("alarm",(Serializable) info);
            }
            intent.putExtra("hjkgj",position - 1);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);


        });

    }

    @Override
    public void setError(String msg) {
        // A failed next page steps curPage back, so after pages 1 and 2 a failed request for page
        // 3 leaves curPage at 2 and the next pull asks for page 3 again.
        if(LoadMore.equals("more")){
            curPage--;
        }
        ComApplicaUtil.show(msg);
    }

    @Override
    public List<CFS_FAtDailyNew30ByZnjj_ssxxClass> getList() {
        return mData;
    }

    @Override
    public void setList(List<CFS_FAtDailyNew30ByZnjj_ssxxClass> list) {
        mData=list;
    }

    @Override
    public Map<String, String> getParams_2() {
        Map<String, String> params = new HashMap<>();
        // type_id falls back to 0 when the extra is absent; the string extras are put as they are,
        // null included.
        params.put("type_id", getIntent().getIntExtra("type_id",0)+"");
        params.put("shortname", getIntent().getStringExtra("shortname"));
        params.put("bgtime",getIntent().getStringExtra("bgtime"));
        params.put("endtime",getIntent().getStringExtra("endtime"));
        params.put("curPage", curPage+"");
        return params;
    }


    @Override
    protected void initNew() {
        presenter=new GetStatustucsDetailsPresenter(this);
        swipe_formdetails.setColorSchemeResources(R.color.clickblue);
        lv_formdetails.setEnablePullLoadMore(true);
        lv_formdetails.setEnablePullRefresh(false);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        tvlist.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        tvlist.get(1).setText("统计详情");
        adapter=new StatustucsDetailsAdapter(this);
    }

    @Override
    protected void initListener() {
        lv_formdetails.setOnRefreshOrLoadMoreListener(this);
        swipe_formdetails.setOnRefreshListener(this);

        // debounce emits only after 500 ms with no further tap and does so on RxJava's computation
        // scheduler, so observeOn brings finish and the transition back to the main thread.
        RxView.clicks(tvlist.get(0)).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                });

        RxView.clicks(tvlist.get(2)).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    ShareUtil.SharePictureToOthers(XFDanweiItemActivity.this,ShareUtil.takeScreenShot(XFDanweiItemActivity.this),"");
                });
    }




    @Override
    public void onRefresh() {
        LoadMore="";
        curPage=1;
        presenter.showData();
    }

    @Override
    public void loadMore() {
        LoadMore="more";
        curPage++;
        presenter.showData();
    }
}
