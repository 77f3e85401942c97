/*
 * Shows a paged, pull-to-refresh list of inspection tasks for one user or company, filtered by a
 * result status and a date range taken from the launching intent. Tapping a task opens its
 * equipment inspection in query mode. The task presenter works through getTaskParams, showTaskData
 * and setError, while the equipment presenter works through getEquipParams and showEquipData,
 * which writes checkpoints into the local checkpoint database. curPage is the shared paging state:
 * refresh and loadMore set it, and the callbacks read it or step it back. For three company-type
 * levels, leaving the screen by either exit path empties the local checkpoint table.
 */
package com.torvato.patrol_new.inspect_record.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.db.patrol.CFS_checkpointDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol_new.TaskAdapter;
import com.torvato.patrol_new.entity.CFS_F_checkpoint;
import com.torvato.patrol_new.entity.CFS_F_task;
import com.torvato.patrol_new.equip_inspect.activity.EquipInspectActivity;
import com.torvato.patrol_new.presenter.GetCFS_F_equipPresenter;
import com.torvato.patrol_new.presenter.GetCFS_F_taskPresenter;
import com.torvato.patrol_new.view.IGetCFS_F_equipView;
import com.torvato.patrol_new.view.IGetCFS_F_taskView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.customView.RefreshListView;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInspectRecordActivity extends MyBaseActivity implements IGetCFS_F_taskView, IGetCFS_F_equipView, RefreshListView.OnRefreshOrLoadMoreListener {

    @BindView(R.id.rlv_inspect)
    RefreshListView rlv_inspect;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindViews({R.id.tv_title, R.id.tv_title2})
    List<TextView> titles;
    private GetCFS_F_taskPresenter presenter;
    private dialogUtil2 dialog;
    private String status;
    private int curPage = 1;
    private String username, startDate, endDate;
    private List<CFS_F_task> mData = new ArrayList<>();
    private TaskAdapter adapter;
    private CFS_checkpointDBManager cpdb;
    private String companyCode;
    private Cfs119Class app = Cfs119Class.getInstance();
    private GetCFS_F_equipPresenter ePresenter;


    @Override
    protected void initNew() {
        // All intent extras may be null if the caller omitted them; they are passed unchanged into
        // the request maps.
        dialog = new dialogUtil2(this);
        status = getIntent().getStringExtra("status");
        username = getIntent().getStringExtra("username");
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        companyCode = getIntent().getStringExtra("companyCode");
        presenter = new GetCFS_F_taskPresenter(this);
        ePresenter = new GetCFS_F_equipPresenter(this);
        adapter = new TaskAdapter(this);
        cpdb = new CFS_checkpointDBManager(this);
    }

    @Override
    protected void initData() {
        // Both presenters are created in initNew, so initNew must run before this. The task list
        // and the checkpoint cache are then filled independently by their own callbacks.
        presenter.showData();
        ePresenter.showData();
    }
    @Override
    protected void initView() {
        titles.get(0).setText("员工巡查记录");
        titles.get(1).setVisibility(View.GONE);
        tv_name.setText(username);
        rlv_inspect.setEnablePullLoadMore(true);
        rlv_inspect.setEnablePullRefresh(true);
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(v -> {
            // The same three levels are checked in onBackPressed, so the back button and the
            // system back key clear the checkpoint table under identical rules and must be changed
            // together.
            if (app.getCi_companyTypeLevel().equals("总队") || app.getCi_companyTypeLevel().equals("支队") || app.getCi_companyTypeLevel().equals("防火监督")) {
                cpdb.delete();
            }
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        rlv_inspect.setOnRefreshOrLoadMoreListener(this);
        rlv_inspect.setOnItemClickListener((parent, view, position, id) -> {
            // The code treats list position 1 as the first task. For example, a tap at position 3
            // opens mData.get(2).
            CFS_F_task task = mData.get(position-1);
            startActivity(new Intent(UserInspectRecordActivity.this,EquipInspectActivity.class).putExtra("task",task).putExtra("action","query"));
            overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_inspect_record;
    }



    @Override
    public void showProgress() {
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
        // Ending the pull-refresh or load-more gesture together with the dialog stops the list's
        // spinner wherever the progress dialog is dismissed.
        rlv_inspect.refreshOrLoadMoreFinish();
    }

    @Override
    public Map<String, Object> getTaskParams() {

        Map<String, Object> map = new HashMap<>();
        map.put("curPage", curPage);
        // Private-company accounts filter by user name. Every other level filters by the intent's
        // company code, sent under the key companyName. Example: on page 3 at another level, the
        // map is {curPage=3, companyName=code, result=status, startDate, endDate}.
        if (app.getCi_companyTypeLevel().equals("私营企业")) {
            map.put("userName", username);
        }
        else
        {
            map.put("companyName",companyCode);
        }
        map.put("result", status);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        return map;
    }

    @Override
    public void showTaskData(List<CFS_F_task> mData) {
        // Page 1 replaces the list with the received one (the reference is kept, not copied). A
        // later page is appended, and an empty later page only shows a notice and steps the page
        // back.
        if (curPage == 1) {
            this.mData = mData;
        } else if (mData.size() == 0) {
            // Example: loadMore moved curPage from 2 to 3, and page 3 came back empty. curPage
            // returns to 2, and the adapter and list are left untouched.
            curPage--;
            ComApplicaUtil.show("数据已经到底了");
            return;
        } else {
            this.mData.addAll(mData);
        }
        adapter.setmData(this.mData);
        // Page 1 installs the adapter on the list, which also covers the very first load. Later
        // pages only notify the adapter that the shared list has grown.
        if (curPage == 1) {
            rlv_inspect.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setError(String msg) {
        // A failed later page is requested again on the next load-more.
        if (curPage > 1) {
            curPage--;
        }
        ComApplicaUtil.show(msg);
    }

    @Override
    public void refresh() {
        // With curPage at 1, showTaskData replaces the list instead of appending to it.
        curPage = 1;
        presenter.showData();
    }

    @Override
    public void loadMore() {
        // getTaskParams reads curPage, so the page must be advanced before the request is made.
        curPage++;
        presenter.showData();
    }

    @Override
    public void showEquipProgress() {
    }

    @Override
    public void hideEquipProgress() {
    }

    @Override
    public void setEquipError(String msg) {
        // A failure here is only logged. The user sees no message, and the local checkpoint table
        // keeps its previous contents.
        Log.e("异常", msg);
    }

    @Override
    public void showEquipData(Map<String, Object> map) {
        // Without a clist entry the table is left as it was. With one, the table is emptied first
        // so that it ends up holding exactly the received checkpoints. The cast is unchecked.
        if (map.containsKey("clist")) {
            List<CFS_F_checkpoint> cpl = (List<CFS_F_checkpoint>) map.get("clist");
            cpdb.delete();
            for (CFS_F_checkpoint cp : cpl) cpdb.add(cp);
        }
    }

    @Override
    public Map<String, Object> getEquipParams() {
        Map<String, Object> map = new HashMap<>();
        // The checkpoints are requested for the intent's company code, whichever level or user the
        // task list is filtered by.
        map.put("queryType", "巡查点");
        map.put("companyCode", companyCode);
        return map;
    }

    @Override
    public void onBackPressed() {
        if (app.getCi_companyTypeLevel().equals("总队") || app.getCi_companyTypeLevel().equals("支队") || app.getCi_companyTypeLevel().equals("防火监督")) {
            cpdb.delete();
        }
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
