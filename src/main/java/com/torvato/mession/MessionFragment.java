/*
 * Shows a paged task list whose type depends on the "clickStr" argument: "隐患处置" requests
 * FIRE_DANGER tasks, and any other value requests XF_WB tasks. A popup menu switches between
 * pending (is_his "0") and history (is_his "1") lists, and the history list gets a date range. On
 * each change, GetDM_TASK_LISTPresenter reads getTaskParams and calls back into showTaskData. The
 * first page merges tasks cached in local tables with server tasks, and later pages are appended.
 * A separate synchronize flow packs cached tasks, processes and fire-patrol hazard records into
 * maps for SynchronizeDM_TASKPresenter, then clears those tables once the upload succeeds.
 */
package com.torvato.mession;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.db.patrol.CFS_F_fdDBManager;
import com.torvato.db.patrol.CFS_F_fdinfoDBManager;
import com.torvato.db.zhaotong.DM_TASK_LISTDBManager;
import com.torvato.db.zhaotong.DM_TASK_PROCESSDBManager;
import com.torvato.db.zhaotong.ExceptionDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.mession.activity.MessionDetailActivity;
import com.torvato.mession.activity.TaskStatisticsActivity;
import com.torvato.mession.adapter.DmTaskListAdapter;
import com.torvato.mession.entity.DM_TASK_LIST;
import com.torvato.mession.presenter.GetDM_TASK_LISTPresenter;
import com.torvato.mession.presenter.SynchronizeDM_TASKPresenter;
import com.torvato.mession.view.IGetDM_TASK_LISTView;
import com.torvato.mession.view.ISynchronizeDM_TASKView;
import com.torvato.patrol_new.entity.CFS_F_fd;
import com.google.gson.Gson;
import com.util.ComApplicaUtil;
import com.util.NetworkUtil;
import com.util.base.DateSelectFragment;
import com.util.customView.RefreshListView;
import com.util.dialog.dialogUtil2;
import com.util.showpic.PictureUtil;
import com.quavazo.main.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务列表
 */
public class MessionFragment extends DateSelectFragment implements ISynchronizeDM_TASKView, IGetDM_TASK_LISTView,
        RefreshListView.OnRefreshOrLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.ll_back)            LinearLayout   ll_back;
    @BindView(R.id.fresh_mession)      SwipeRefreshLayout  fresh_mession;
    @BindView(R.id.rlv_mession)        RefreshListView     rlv_mession;
    @BindView(R.id.iv_qr_code)         ImageView           iv_qr_code;
    @BindView(R.id.ll_date)            LinearLayout        ll_date;
    @BindView(R.id.fbtn_task)          FloatingActionButton fbtn_task;
    /**
     * Index 0 is the title text and index 1 is the right-hand title that opens the pending/history
     * menu, in the order the binding class builds the list.
     */
    @BindViews({R.id.tv_title,R.id.tv_title_right})
    List<TextView> titles;
    private DmTaskListAdapter adapter;
    private GetDM_TASK_LISTPresenter presenter;
    private ExceptionDBManager edb;
    private CFS_F_fdDBManager fdb;
    private CFS_F_fdinfoDBManager infoDB;
    private SynchronizeDM_TASKPresenter sPresenter;
    private DM_TASK_LISTDBManager db;
    private DM_TASK_PROCESSDBManager pdb;
    private Cfs119Class app;
    /**
     * tlist, plist and flist are snapshots of the local tables taken once in initNew, and
     * getSynchronizeParams later uploads from them.
     */
    private List<DM_TASK_LIST> tlist;
    private List<DM_TASK_LIST.DM_TASK_PROCESS> plist;
    private List<CFS_F_fd> flist;//防火巡查隐患列表
    private List<DM_TASK_LIST.Card_Gateio> clist = new ArrayList<>();//故障数据;
    private dialogUtil2 dialog;
    /**
     * A 1-based page number. Page 1 replaces the whole list and is the only page that shows the
     * swipe spinner, while higher pages append.
     */
    private int curPage = 1;
    String clickStr;//标题
    /**
     * Backs the adapter. Item clicks index into it with position - 1, so it must stay in step with
     * what the adapter shows.
     */
    private List<DM_TASK_LIST> mData = new ArrayList<>();
    /**
     * Sent as is_his: "0" requests pending tasks and "1" requests history.
     */
    private String is_his = "";
    /**
     * The date strings stay empty until baseOnClick fills them, and every menu choice resets them
     * to empty.
     */
    private String startDate = "";
    private String endDate = "";
    private SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMddHHmmssSSSS");

    /**
     * Reads clickStr from the arguments, builds the presenters, adapter and database managers, and
     * snapshots the local tables. clickStr must be non-null, because initView and getTaskParams
     * call clickStr.equals on it.
     */
    @Override
    protected void initNew() {
        super.initNew();
        clickStr = getArguments().getString("clickStr");
        app     = Cfs119Class.getInstance();
        presenter   = new GetDM_TASK_LISTPresenter(this);
        sPresenter   = new SynchronizeDM_TASKPresenter(this);
        adapter     = new DmTaskListAdapter(getActivity(),clickStr);
        db          = new DM_TASK_LISTDBManager(getActivity());
        pdb         = new DM_TASK_PROCESSDBManager(getActivity());
        fdb         = new CFS_F_fdDBManager(getActivity());
        edb         = new ExceptionDBManager(getActivity());
        infoDB      = new CFS_F_fdinfoDBManager(getActivity());
        tlist       = db.query();
        plist       = pdb.query();
        flist       = fdb.queryAll();
        // The screen starts on the pending list.
        is_his      = "0";
    }

    @Override
    public void refresh() {
    }

    @Override
    protected void initData() {
        // The first request goes out with curPage 1, is_his "0" and empty dates.
        presenter.showData();
    }

    @Override
    protected void initView() {
        super.initView();
        ll_date.setVisibility(View.GONE);
        titles.get(0).setText("任务列表");
        titles.get(1).setVisibility(View.VISIBLE);
        titles.get(1).setText("请选择");
        titles.get(1).setOnClickListener(v -> {
            //显示menu
            PopupMenu menu   =  new PopupMenu(getActivity(),titles.get(1));
            Menu mMenu       =  menu.getMenu();
            // The menu labels follow clickStr, and the switch below handles all four labels the
            // same way in pairs.
            if(clickStr.equals("隐患处置")){
                mMenu.add("待办工单");
                mMenu.add("历史工单");
            }else{
                mMenu.add("待办任务");
                mMenu.add("历史任务");
            }
            menu.setOnMenuItemClickListener(item -> {
                    //判断选择项
                curPage = 1;
                switch (item.getTitle().toString()){
                    case "待办工单":
                        startDate = "";
                        endDate   = "";
                        ll_date.setVisibility(View.GONE);
                        // Pending views hide the date bar and clear any range, while the history
                        // cases below show the date bar.
                        is_his  = "0";
                        presenter.showData();
                        break;
                    case "待办任务":
                        startDate = "";
                        endDate   = "";
                        ll_date.setVisibility(View.GONE);
                        is_his  = "0";
                        presenter.showData();
                        break;
                    case "历史工单":
                        startDate = "";
                        endDate   = "";
                        ll_date.setVisibility(View.VISIBLE);
                        is_his  = "1";
                        presenter.showData();
                        break;
                    case "历史任务":
                        startDate = "";
                        endDate   = "";
                        ll_date.setVisibility(View.VISIBLE);
                        is_his  = "1";
                        presenter.showData();
                        break;
                    default:
                        break;
                }
                // Returning false reports the click as not consumed to PopupMenu.
                return false;
            });
            menu.show();
        });
        // The floating statistics button appears only in the 隐患处置 mode.
        if(clickStr.equals("隐患处置")){
            fbtn_task.setVisibility(View.VISIBLE);
        }else{
            fbtn_task.setVisibility(View.GONE);
        }
        ll_back.setOnClickListener(v -> {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        fresh_mession.setOnRefreshListener(this);
        fresh_mession.setColorSchemeColors(getResources().getColor(R.color.blue1));
        // The list's own pull-to-refresh is off because the surrounding SwipeRefreshLayout handles
        // refresh through onRefresh, while pull-to-load-more is left on and calls loadMore.
        rlv_mession.setEnablePullLoadMore(true);
        rlv_mession.setEnablePullRefresh(false);
        rlv_mession.setOnRefreshOrLoadMoreListener(this);
        rlv_mession.setOnItemClickListener((parent, view, position, id) -> {
            // List positions are one ahead of mData here: position 1 maps to mData.get(0).
            DM_TASK_LIST task = mData.get(position - 1);
            // The task travels as an intent extra, so DM_TASK_LIST must be Serializable or
            // Parcelable for this call to compile.
            startActivityForResult(new Intent(getActivity(), MessionDetailActivity.class).putExtra("task", task).putExtra("clickStr", clickStr), 1);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        fbtn_task.setOnClickListener(v -> {
            //进入任务统计页面
            startActivity(new Intent(getActivity(), TaskStatisticsActivity.class));
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    protected void baseOnClick(String startStr, String endStr, int flag) {
        // The times widen the chosen days to cover whole days, from the start day at 00:00:00
        // through the end day at 23:59:59. The existing curPage is reused for this request.
        startDate = startStr + " 00:00:00";
        endDate   = endStr  + " 23:59:59";
        presenter.showData();
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_mession_list;
    }

    @Override
    public void onRefresh() {
        // Swipe-down always reloads from page 1.
        curPage = 1;
        presenter.showData();
    }

    @Override
    public void loadMore() {
        // The page is incremented before the request, so getTaskParams sends the next page number.
        curPage += 1;
        presenter.showData();
    }

    @Override
    public void showTaskProgress() {
        // The spinner appears only for first-page loads. The call is posted to the view's queue
        // rather than set directly.
        if (curPage == 1) fresh_mession.post(() -> fresh_mession.setRefreshing(true));
    }

    @Override
    public void hideTaskProgress() {
        // Both indicators are cleared because either the swipe refresh or the list's load-more may
        // be active.
        fresh_mession.setRefreshing(false);
        rlv_mession.refreshOrLoadMoreFinish();
    }

    @Override
    public void setTaskError(String message) {
        // Besides the toast, each failure writes a row to the local exception table with the
        // current account, an empty password and a fixed description.
        ComApplicaUtil.show(message);
        Map<String,String> map = new HashMap<>();
        map.put("userAccount",app.getUi_userAccount());
        map.put("userPwd","");
        map.put("exception","隐患处置数据加载失败");
        edb.add(map);
    }

    /**
     * Example: in 隐患处置 mode on history page 2 with no range, this returns curPage=2,
     * taskType=FIRE_DANGER, is_his="1" and empty startDate and endDate.
     */
    @Override
    public Map<String, Object> getTaskParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("curPage", curPage);
        if(clickStr.equals("隐患处置")){
            map.put("taskType", "FIRE_DANGER");
        }else {
            map.put("taskType", "XF_WB");
        }
        map.put("is_his",is_his);
        map.put("startDate",startDate);
        map.put("endDate",endDate);
        return map;
    }

    @Override
    public void showTaskData(List<DM_TASK_LIST> list) {
        // On page 1 the list starts from the locally stored tasks, and a server task is added only
        // if its ID is not found locally, so local copies win. Example: local IDs A and B plus
        // server IDs B and C give A, B (local), C.
        if (curPage == 1) {
            mData = db.query();
            for(DM_TASK_LIST task : list) {
                boolean oue = db.queryById(task.getID()) == null;
                if (oue) {
                    mData.add(task);
                }
            }
            adapter.setmData(mData);
            // Setting the adapter again rebuilds the list view for the fresh first page.
            rlv_mession.setAdapter(adapter);
        } else {
            // Later pages are appended as received, without checking against local IDs. An empty
            // page leaves mData unchanged and only shows the end-of-data message.
            if (list.size() > 0) {
                mData.addAll(list);
                adapter.setmData(mData);
                adapter.notifyDataSetChanged();
            }else{
                ComApplicaUtil.show("数据已经到底了");
            }
        }
    }

    /**
     * 重新加载隐患任务列表
     * @param requestCode   请求码
     * @param resultCode    返回值
     * @param data          intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            // Request code 1 matches the detail screen opened on item click. The reload is
            // skipped when offline.
            case Activity.RESULT_OK:    //成功
                if(requestCode==1){
                    if (NetworkUtil.isNetworkConnected(getActivity())) {
                        // Reloads with the current curPage, is_his and dates.
                        presenter.showData();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showSynchronizeProgress() {
        // A new dialog is created on every show, and hideSynchronizeProgress dismisses the latest
        // one, so show must run before hide.
        dialog  = new dialogUtil2(getActivity());
        dialog.show("正在同步..");
    }

    @Override
    public void hideSynchronizeProgress() {
        dialog.dismiss();
    }

    /**
     * Builds one map per cached record, all marked "update". Cards and tasks are sent as Gson JSON
     * strings (carJson, taskJson) with style "task". Processes are sent as the object itself plus
     * optional photos, also with style "task". Fire-patrol records are sent with style "fd" and
     * key "type" instead of "operate". An empty cache yields an empty list.
     */
    @Override
    public List<Map<String, Object>> getSynchronizeParams() {
        List<Map<String, Object>> list = new ArrayList<>();
        Gson    gson = new Gson();
        for(DM_TASK_LIST.Card_Gateio card : clist){
            /*enity转换成map对象*/
            Map<String, Object> map = new HashMap<>();
            map.put("operate",  "update");
            map.put("carJson",  gson.toJson(card));
            map.put("style",  "task");
            list.add(map);
        }
        for (DM_TASK_LIST task : tlist) {
            /*enity转换成map对象*/
            Map<String, Object> map = new HashMap<>();
            map.put("operate",  "update");
            map.put("taskJson", gson.toJson(task));
            map.put("style",  "task");
            list.add(map);
        }
        for (DM_TASK_LIST.DM_TASK_PROCESS process : plist) {
            Map<String, Object> map = new HashMap<>();
            // The file field holds comma-separated paths. Each path becomes one photo map holding
            // the PictureUtil string and the file name, so "a/x.jpg,b/y.jpg" gives two entries
            // named x.jpg and y.jpg.
            if(process.getFile()!=null&&!"".equals(process.getFile())){
                String[] files      = process.getFile().split(",");
                List<Map<String, Object>> pics  = new ArrayList<>();
                for(String file : files){
                    String pic = PictureUtil.bitmapToString(file);
                    Map<String, Object> pmap    =   new HashMap<>();
                    File fl = new File(file);
                    pmap.put("photostring",pic);
                    pmap.put("imagename",fl.getName());
                    pics.add(pmap);
                }
                map.put("photos",pics);
            }
            map.put("operate",  "update");
            map.put("progress", process);
            map.put("style",  "task");
            list.add(map);
        }
        //同步防火巡查隐患
        for(CFS_F_fd f_fd : flist){
            // This mutates the cached record by attaching its detail rows, looked up by uid,
            // before the record is packed.
            f_fd.setFlist(infoDB.queryByfduid(f_fd.getUid()));
            Map<String, Object> map = new HashMap<>();
            // The prefix test applies to the whole string. A photo field that begins with
            // "upload/" sends no newphotos at all, even if later entries are local paths.
            if (f_fd.getFd_new_photos()!=null&&
                    !f_fd.getFd_new_photos().equals("")&&!f_fd.getFd_new_photos().startsWith("upload/")) {
                String[] files      =   f_fd.getFd_new_photos().split(",");
                List<Map<String, Object>> pics  = new ArrayList<>();
                for(String file : files){
                    String pic = PictureUtil.bitmapToString(file);
                    Map<String, Object> pmap    =   new HashMap<>();
                    File fl = new File(file);
                    pmap.put("photostring",pic);
                    pmap.put("imagename",fl.getName());
                    pics.add(pmap);
                }
                map.put("newphotos",pics);
            }
            map.put("fd",f_fd);
            map.put("type",  "update");
            map.put("style",  "fd");
            list.add(map);
        }
        return list;
    }

    @Override
    public void setSynchronizeError(String message) {
        ComApplicaUtil.show(message);
    }

    @Override
    public void synchronizeSuccess(String s) {
        // Only "true" or "complete" count as success, and s must be non-null since equals is
        // called on it. On success the four local tables are emptied and the list is reloaded,
        // while any other reply keeps the cached data for a retry.
        if (s.equals("true")||s.equals("complete")) {
            ComApplicaUtil.show("数据同步成功");
            iv_qr_code.setVisibility(View.GONE);
            //完成后删除记录表，隐患表
            db.delete();
            pdb.delete();
            fdb.delete();
            infoDB.delete();
            presenter.showData();
        } else ComApplicaUtil.show("数据同步失败,请重试");
    }
}
