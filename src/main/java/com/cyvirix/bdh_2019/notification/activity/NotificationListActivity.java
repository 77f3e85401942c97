/*
 * Displays a paged, pull-to-refresh list of notifications and, for users whose level is not "01",
 * lets them add one or delete one by long press. Both presenters are built with this activity as
 * their view, and the callbacks below receive their progress, data and errors. The curPage field
 * drives paging: pull-down and add or delete results reset it to 1, load-more raises it, and a
 * failed load lowers it again. The list presenter must exist before initData runs, and the adapter
 * from initView must exist before initListener attaches its click listeners.
 */
package com.cyvirix.bdh_2019.notification.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.bdh_2019.notification.adapter.NotificationListAdapter;
import com.cyvirix.bdh_2019.notification.entity.Notification;
import com.cyvirix.bdh_2019.notification.presenter.DeleteNotificationPresenter;
import com.cyvirix.bdh_2019.notification.presenter.GetNotificationListPresenter;
import com.cyvirix.bdh_2019.notification.view.IDeleteNotificationView;
import com.cyvirix.bdh_2019.notification.view.IGetNotificationListView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationListActivity extends MyBaseActivity implements IGetNotificationListView, IDeleteNotificationView {


    Toolbar toolbar;
    RecyclerView rv;
    ImageView iv_add;
    XRefreshView fresh;
    TextView tv_delete_notification;

    private GetNotificationListPresenter presenter;
    private NotificationListAdapter adapter;
    private DeleteNotificationPresenter dPresenter;

    private List<Notification> mData;
    private dialogUtil2 dialog;
    /**
     * 1-based page number sent as curPage; page 1 replaces the shown list, higher pages append to
     * it.
     */
    private int curPage = 1;

    private TextView tv_desc;
    private ImageView iv_icon;
    /**
     * Id picked in the delete confirmation, kept in a field so deleteNotificationParams can return
     * it after dPresenter.showData starts the delete.
     */
    private String notification_id;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_list;
    }

    @Override
    protected void initNew() {
        presenter = new GetNotificationListPresenter(this);
        dPresenter = new DeleteNotificationPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        fresh.setPullRefreshEnable(true);
        fresh.setPullLoadEnable(true);
        adapter = new NotificationListAdapter(this);
        adapter.setmData(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // The empty view is inflated once; tv_desc and iv_icon are reused by the error and no-data
        // branches to switch its text and picture.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_fire_company, null);
        tv_desc = emptyView.findViewById(R.id.tv_desc);
        iv_icon = emptyView.findViewById(R.id.iv_icon);
        fresh.setEmptyView(emptyView);
        // Level "01" users get neither the add button nor the delete hint.
        if (Cfs119Class.getInstance().getUi_userLevel().equals("01")) {//取消添加按钮
            iv_add.setVisibility(View.GONE);
            tv_delete_notification.setVisibility(View.GONE);
        } else {
            iv_icon.setVisibility(View.VISIBLE);
            tv_delete_notification.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initListener() {
        //返回键
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        //添加按钮
        iv_add.setOnClickListener(view -> {
            startActivityForResult(new Intent(this, AddNotificationActivity.class), 1);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        //下拉刷新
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
        //点击列表
        adapter.setOnItemClickListener(position -> {
            Notification notification = adapter.getItem(position);
            startActivity(new Intent(this,NotificationDetailActivity.class)
                    .putExtra("notification",notification));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        // Long-press deletion is attached only for levels other than "01", matching the hidden
        // delete hint in initView.
        if (!Cfs119Class.getInstance().getUi_userLevel().equals("01")) {
            adapter.setOnLongItemClickListener(position -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(NotificationListActivity.this);
                builder.setTitle("提示");
                builder.setMessage("是否删除此通知?");
                builder.setPositiveButton("是", (dialogInterface, i) -> {
                    // The id is stored before dPresenter.showData so that deleteNotificationParams
                    // returns the id of the pressed row.
                    notification_id = adapter.getItem(position).getId();
                    dPresenter.showData();
                    dialogInterface.dismiss();
                });
                builder.setNegativeButton("否", (dialogInterface, i) -> dialogInterface.dismiss());
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // 获取屏幕宽、高用
                Display display = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams localLayoutParams = alertDialog
                        .getWindow().getAttributes();
                // The width is set on the dialog's window after show(); a 1080-pixel-wide display
                // gives (int)(1080 * 0.95) = 1026 pixels.
                localLayoutParams.width = (int) (display.getWidth() * 0.95);
                alertDialog.getWindow().setAttributes(localLayoutParams);
            });
        }
    }

    @Override
    public void showNotificationListProgress() {
        // The blocking dialog appears only for a first-page load not started by pull-down, since
        // the refresh header already shows progress then; load-more pages show none.
        if (!fresh.mPullRefreshing && curPage == 1) {
            dialog = new dialogUtil2(this);
            dialog.show("正在加载");
        }
    }

    @Override
    public void hideNotificationListProgress() {
        // Dismisses whichever dialogUtil2 was last assigned to the shared dialog field, then stops
        // any pull-down or load-more animation still running.
        dialog.dismiss();
        if (fresh.mPullRefreshing) {
            fresh.stopRefresh();
        }
        if (fresh.mPullLoading) {
            fresh.stopLoadMore();
        }
    }

    @Override
    public void setNotificationListError(String msg) {
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again;
        // a failure while fetching page 3 leaves curPage at 2.
        if (curPage > 1) {
            curPage--;
        }
        ComApplicaUtil.show(msg);
        // The empty view switches to the server-error text and picture.
        tv_desc.setText("服务器异常,请刷新重试");
        iv_icon.setImageResource(R.drawable.net_error);
        fresh.enableEmptyView(true);
    }

    @Override
    public void showNotificationListData(List<Notification> data) {
        // Page 1 takes the returned list as is; later pages append, so pages of 10 and 4 rows give
        // 14 items.
        if (curPage == 1){
            mData = data;
        }else{
            mData.addAll(data);
        }
        // When no rows are held at all, the empty view shows the no-data text and picture instead
        // of the list.
        if (mData.size() > 0){
            fresh.enableEmptyView(false);
            adapter.setmData(mData);
            adapter.notifyDataSetChanged();
        }else{
            tv_desc.setText("暂无通知数据");
            iv_icon.setImageResource(R.drawable.no_data);
            fresh.enableEmptyView(true);
        }
    }

    @Override
    public Map<String, String> getNotificationListParams() {
        Map<String, String> params = new HashMap<>();
        params.put("curPage", curPage + "");
        // Page size is fixed at 10, and both values are sent as strings.
        params.put("pageSize", "10");
        return params;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return reloads; request code 1 matches the add screen launched from
        // iv_add.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            //添加通知后下拉刷新列表
            case 1:
                curPage = 1;
                presenter.showData();
                break;
            default:
                break;
        }
    }

    @Override
    public void showDeleteNotificationProgress() {
        // Uses the same dialog field as the list progress, so hideDeleteNotificationProgress
        // dismisses this one.
        dialog = new dialogUtil2(this);
        dialog.show("正在删除");
    }

    @Override
    public void hideDeleteNotificationProgress() {
        dialog.dismiss();
    }

    @Override
    public void setDeleteNotificationError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showDeleteNotificationResult(String data) {
        // The delete result is a string, and only exactly "true" counts as success, which reloads
        // from page 1 so the removed row disappears.
        if (data.equals("true")){
            ComApplicaUtil.show("删除成功");
            //刷新列表
            curPage = 1;
            presenter.showData();
        }else{
            ComApplicaUtil.show("删除失败,请重试");
        }
    }

    @Override
    public Map<String, String> deleteNotificationParams() {
        Map<String,String> params = new HashMap<>();
        params.put("notification_id",notification_id);
        return params;
    }


}
