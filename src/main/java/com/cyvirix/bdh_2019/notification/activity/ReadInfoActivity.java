/*
 * Shows a paged, pull-to-refresh list of NotificationReadUnit rows for one notification whose id
 * arrives as the "id" intent extra. The read-unit presenter is built with this activity as its
 * view, and getNotificationReadUnitParams supplies the notification id, the page and a fixed page
 * size of 10. Pull-down resets curPage to 1, load-more raises it, and a failed load lowers it
 * again. Empty results are reported by toast rather than by an empty view.
 */
package com.cyvirix.bdh_2019.notification.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.andview.refreshview.XRefreshView;
import com.cyvirix.bdh_2019.notification.adapter.ReadUnitAdapter;
import com.cyvirix.bdh_2019.notification.entity.NotificationReadUnit;
import com.cyvirix.bdh_2019.notification.presenter.GetNotificationReadUnitPresenter;
import com.cyvirix.bdh_2019.notification.view.IGetNotificationReadUnitView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadInfoActivity extends MyBaseActivity implements IGetNotificationReadUnitView {


    Toolbar toolbar;
    XRefreshView fresh;
    RecyclerView rv;

    private ReadUnitAdapter adapter;
    private GetNotificationReadUnitPresenter presenter;
    private dialogUtil2 dialog;
    private List<NotificationReadUnit> mData = new ArrayList<>();

    private int curPage = 1;
    private String notification_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read_info;
    }

    @Override
    protected void initNew() {
        // Stored once from the launching intent and sent as notification_id with every page
        // request.
        notification_id = getIntent().getStringExtra("id");
        presenter = new GetNotificationReadUnitPresenter(this);
        adapter = new ReadUnitAdapter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        fresh.setPullLoadEnable(true);
        fresh.setPullRefreshEnable(true);
        adapter.setmData(new ArrayList<>());
        rv.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        //返回键
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        //刷新
        fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                curPage = 1;
                presenter.showData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                curPage++;
                presenter.showData();
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }

            @Override
            public void onRefresh() {

            }
        });
    }

    @Override
    public void showNotificationReadUnitProgress() {
        // First-page loads show a blocking dialog unless pull-down started them; load-more relies
        // on the footer animation instead.
        if (curPage == 1 && !fresh.mPullRefreshing){
            dialog = new dialogUtil2(this);
            dialog.show("正在加载");
        }
    }

    @Override
    public void hideNotificationReadUnitProgress() {
        // Dismisses the last dialog created here, then stops whichever refresh or load-more
        // animation is still active.
        dialog.dismiss();
        if (fresh.mPullRefreshing){
            fresh.stopRefresh();
        }
        if (fresh.mPullLoading){
            fresh.stopLoadMore();
        }
    }

    @Override
    public void setNotificationReadUnitError(String msg) {
        // Steps back after a failed load-more so the same page is requested next time; page 1
        // stays at 1.
        if (curPage > 1){
            curPage--;
        }
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showNotificationReadUnitData(List<NotificationReadUnit> data) {
        // Empty pages leave mData and the adapter unchanged and only show a toast, whose text
        // separates an empty first page from the end of later pages.
        if (data.size() > 0){
            // Page 1 replaces the list and later pages append, so 10 rows followed by 3 rows show
            // 13.
            if (curPage == 1){
                mData = data;
            }else{
                mData.addAll(data);
            }
            adapter.setmData(mData);
            adapter.notifyDataSetChanged();
        }else{
            if (curPage == 1){
                ComApplicaUtil.show("没有数据");
            }else{
                ComApplicaUtil.show("没有更多数据了");
            }
        }
    }

    @Override
    public Map<String, String> getNotificationReadUnitParams() {
        Map<String,String> params = new HashMap<>();
        params.put("curPage",curPage + "");
        params.put("notification_id",notification_id);
        params.put("pageSize","10");
        return params;
    }


}
