/*
 * Shows one page at a time of detector fault or false-alarm records for a company, and lets a tap
 * add or remove a record in a local task list kept in two database tables (fd rows and fdinfo
 * rows). The presenter reads its request from getDailyParams, brackets the request with
 * showDailyProgress and hideDailyProgress, and answers with showDailyData or setDailyError.
 * curPage is the shared state that decides the outcome: at 1 the result replaces the list, above 1
 * it is appended. Swipe refresh, loadMore and the public handler are the entry points that change
 * curPage before requesting again.
 */
package com.torvato.faultdaily;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.torvato.db.patrol.CFS_F_fdDBManager;
import com.torvato.db.patrol.CFS_F_fdinfoDBManager;
import com.torvato.faultdaily.adapter.FaultDailyAdapter;
import com.torvato.faultdaily.entity.Fault_Daily;
import com.torvato.faultdaily.presenter.GetFaultDailyPresenter;
import com.torvato.faultdaily.view.IGetFaultDailyView;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol_new.entity.CFS_F_fd;
import com.util.ComApplicaUtil;
import com.util.UUIDutil;
import com.util.base.MyBaseFragment;
import com.util.customView.RefreshListView;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaultDailyItemFragment extends MyBaseFragment implements IGetFaultDailyView, RefreshListView.OnRefreshOrLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.fresh_faultdaily)
    SwipeRefreshLayout fresh_faultdaily;
    @BindView(R.id.rlv_faultdaily)
    RefreshListView rlv_faultdaily;
    /**
     * Page number sent with each request; 1 means replace the shown list, anything higher means
     * append to it.
     */
    private int curPage = 1;
    private String companyCode = "";
    private GetFaultDailyPresenter presenter;
    /**
     * Comes from the fragment arguments; it is stored in each saved fd row, matched again on
     * reload, and passed to the adapter for its labels.
     */
    private String type;
    private CFS_F_fdDBManager fdb;
    private CFS_F_fdinfoDBManager idb;
    private List<Fault_Daily> mData;
    private FaultDailyAdapter adapter;
    private String t_uid;
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    protected void initNew() {
        t_uid = ShareData.getShareStringData("t_uid");
        type = getArguments().getString("type");
        presenter = new GetFaultDailyPresenter(this);
        fdb = new CFS_F_fdDBManager(getActivity());
        idb = new CFS_F_fdinfoDBManager(getActivity());
        companyCode = app.getCi_companyCode();
        adapter = new FaultDailyAdapter(getActivity(), type);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        fresh_faultdaily.setOnRefreshListener(this);
        fresh_faultdaily.setColorSchemeResources(R.color.clickblue);
        rlv_faultdaily.setEnablePullLoadMore(true);
        rlv_faultdaily.setEnablePullRefresh(false);
        rlv_faultdaily.setOnRefreshOrLoadMoreListener(this);
        // The click position is treated as one past the data index, so every lookup uses position
        // - 1.
        rlv_faultdaily.setOnItemClickListener((parent, view, position, id) -> {
            String ischeck = mData.get(position - 1).getIscheck();
            Fault_Daily fault = mData.get(position - 1);

            // An item already checked is unchecked by deleting its fd row and every fdinfo row
            // linked to the same UID; an unchecked item gets one new fd row plus one fdinfo row.
            if (ischeck != null && "true".equals(ischeck)) {
                mData.get(position - 1).setIscheck("false");
                fdb.deleteById(fault.getUID());
                idb.deleteByfduid(fault.getUID());
            } else {
                mData.get(position - 1).setIscheck("true");
                CFS_F_fd fd = new CFS_F_fd();
                fd.setT_uid(t_uid);
                fd.setUid(fault.getUID());
                fd.setCk_uid(fault.getNodeID());
                // Creation time in local time, to the second.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                String cjdate = df.format(new Date(System.currentTimeMillis()));
                fd.setFd_cj_date(cjdate);
                fd.setFd_cj_person(app.getUi_userName());
                fd.setFd_cj_dwnam(app.getCi_companySName());
                fd.setFd_content(content(fault));
                fd.setFd_type(type);
                // Every row added here starts with status "1".
                fd.setFd_status("1");
                fdb.add(fd);

                // CFS_F_fdinfo is an inner class, so it must be created through an existing fd
                // instance.
                CFS_F_fd.CFS_F_fdinfo info = fd.new CFS_F_fdinfo();
                info.setUid(UUIDutil.getUUID());
                info.setCfd_level("未整改");
                info.setCfd_name("");
                info.setCfd_datetime("");
                // Links this fdinfo row to the fd row by its UID, which deleteByfduid later uses
                // to remove it.
                info.setCfd_fdui(fd.getUid());
                info.setCfd_content(content(fault));
                idb.add(info);

            }

            // The check flag was changed in place, so only a redraw is needed to show the new box
            // state.
            adapter.setmData(mData);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the next showDailyData replace mData rather than append to
        // it.
        curPage = 1;
        presenter.showData();
    }

    @Override
    public void showDailyProgress() {
        // The spinner is shown only for a first-page load; later pages rely on the list's own
        // load-more state.
        if (curPage == 1)
            fresh_faultdaily.post(() -> fresh_faultdaily.setRefreshing(true));
    }

    @Override
    public void hideDailyProgress() {
        // Ends both kinds of progress, so it works whether the request came from a swipe or from
        // load-more.
        fresh_faultdaily.setRefreshing(false);
        rlv_faultdaily.refreshOrLoadMoreFinish();
    }

    @Override
    public void setDailyError(String msg) {
        // A first-page failure hides the list; a later failure undoes the page step, e.g. a failed
        // page 3 sets curPage back to 2, so the next loadMore asks for 3 again.
        if (curPage == 1) {
            ComApplicaUtil.show(msg);
            rlv_faultdaily.setVisibility(View.GONE);
        } else {
            curPage--;
            ComApplicaUtil.show("无更多数据");
        }
    }

    /**
     * The text a checked fault is saved under, in its fd and fdinfo rows; a reload finds the fd
     * row by it.
     */
    private static String content(Fault_Daily fault) {
        return "探测器编号:" + fault.getNodeID() + ",故障描述:" + fault.getFaultsummary();
    }

    @Override
    public void showDailyData(List<Fault_Daily> data) {
        rlv_faultdaily.setVisibility(View.VISIBLE);
        // The saved rows for this user are read once per batch and then matched against every
        // incoming item.
        List<CFS_F_fd> saved = fdb.queryByT_UID(t_uid);
        for (Fault_Daily daily : data) {
            // The fd and fdinfo rows written on tap are keyed by this UID. An item saved earlier
            // under this t_uid gets its row's UID back and shows checked, so a tap after a reload
            // deletes that row; any other item gets a fresh UID.
            daily.setUID(UUIDutil.getUUID());
            for (CFS_F_fd fd : saved) {
                if (type.equals(fd.getFd_type()) && content(daily).equals(fd.getFd_content())) {
                    daily.setUID(fd.getUid());
                    daily.setIscheck("true");
                }
            }
        }
        // On page 1 the incoming list itself becomes mData and the adapter is attached again; on
        // later pages it is added to the end.
        if (curPage == 1) {
            mData = data;
            adapter.setmData(mData);
            rlv_faultdaily.setAdapter(adapter);
        } else {
            mData.addAll(data);
            adapter.setmData(mData);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Map<String, Object> getDailyParams() {
        // The request carries the page, company code and type; a message with what 1 on the
        // handler changes the company code.
        Map<String, Object> params = new HashMap<>();
        params.put("curPage", curPage);
        params.put("companyCode", companyCode);
        params.put("type", type);
        return params;
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_fault_daily_item;
    }


    @Override
    public void loadMore() {
        // The page number advances before the request and is rolled back in setDailyError if that
        // page fails.
        curPage++;
        presenter.showData();
    }

    /**
     * Message what 0 reloads from page 1 for the same company; what 1 also switches to the company
     * code in msg.obj; other values are ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                curPage = 1;
                presenter.showData();
            } else if (msg.what == 1) {
                curPage = 1;
                companyCode = msg.obj.toString();
                presenter.showData();
            }
        }
    };

}
