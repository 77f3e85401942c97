/*
 * Shows the details of one notification. The Notification passed in the starting intent under
 * "notification" supplies the id that getNotificationDetailParams sends. ParseNotificationData
 * merges the returned NotificationDetail with that Notification into the rows of the list.
 * initData starts the load through the presenter, which calls back the progress, error and data
 * methods. Tapping the read-status view opens ReadInfoActivity for the same notification id.
 */
package com.cyvirix.bdh_2019.notification.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.cyvirix.bdh_2019.notification.adapter.NotificationDetailAdapter;
import com.cyvirix.bdh_2019.notification.entity.Notification;
import com.cyvirix.bdh_2019.notification.entity.NotificationData;
import com.cyvirix.bdh_2019.notification.entity.NotificationDetail;
import com.cyvirix.bdh_2019.notification.presenter.GetNotificationDetailPresenter;
import com.cyvirix.bdh_2019.notification.view.IGetNotificationDetailView;
import com.cyvirix.bdh_2019.util.ParseNotificationData;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationDetailActivity extends MyBaseActivity implements IGetNotificationDetailView {
    Toolbar toolbar;
    RecyclerView rv;
    ConstraintLayout cl_notification_detail;
    private dialogUtil2 dialog;
    private GetNotificationDetailPresenter presenter;
    private NotificationDetailAdapter adapter;
    private Notification notification;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_detail;
    }

    @Override
    protected void initNew() {
        // This extra must be present: both the request parameters and the read-view click call
        // getId on it.
        notification = (Notification) getIntent().getSerializableExtra("notification");
        presenter = new GetNotificationDetailPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        // Only the layout manager is set here; the adapter is attached once detail data arrives.
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationIcon(R.drawable.return_icon);
        toolbar.setNavigationOnClickListener(v ->{
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    public void showNotificationDetailProgress() {
        // A new dialog is made for each load, and hideNotificationDetailProgress dismisses only
        // this latest one.
        dialog = new dialogUtil2(this);
        dialog.show("正在加载");
    }

    @Override
    public void hideNotificationDetailProgress() {
        dialog.dismiss();
    }

    @Override
    public void setNotificationDetailError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void showNotificationDetailData(NotificationDetail result) {
        List<NotificationData> list = ParseNotificationData.parseData(result, notification);
        // Each result builds a new adapter over the parsed list and replaces the previous one, so
        // the click listener is attached again each time.
        adapter = new NotificationDetailAdapter(this, list);
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener((position, viewtype, view) -> {
            // Only clicks on the cl_read view do anything; the position and view type are not
            // used.
            switch (view.getId()) {
                case R.id.cl_read:
                    Intent intent = new Intent(NotificationDetailActivity.this, ReadInfoActivity.class);
                    intent.putExtra("id", notification.getId());
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
            }
        });
    }

    @Override
    public Map<String, String> getNotificationDetailParams() {
        Map<String, String> map = new HashMap<>();
        map.put("notification_id", notification.getId());
        return map;
    }
}
