/*
 * Shows one page of notices in a swipe-refresh list with load-more paging. A NoticePresenter
 * drives it and calls back through the INoticeView methods. The "type" argument goes into each
 * request and, when it is "通知", leaves the username empty; otherwise the logged-in account is
 * sent. Swipe refresh resets to page 1, while load-more raises curPage and sets loadMore to
 * "more", and the callbacks use that flag to choose between attaching and notifying the adapter.
 * Tapping a row, or a stored push code that matches a notice, opens the detail screen with request
 * code 1, and an OK result marks that row read.
 */
package com.torvato.notice.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.notice.adapter.NoticeAdapter;
import com.torvato.notice.entity.NoteClase;
import com.torvato.notice.item.NotesinfoActivity;
import com.torvato.notice.presenter.NoticePresenter;
import com.torvato.notice.view.INoticeView;
import com.util.base.MyBaseFragment;
import com.util.customView.RefreshListView;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment_notelist extends MyBaseFragment implements INoticeView, SwipeRefreshLayout.OnRefreshListener,
        RefreshListView.OnRefreshOrLoadMoreListener {
    @BindView(R.id.rf_notelist)
    SwipeRefreshLayout rf_notelist;
    @BindView(R.id.rl_notelist)
    RefreshListView rl_notelist;

    private NoticePresenter presenter;
    /**
     * Holds "more" while a load-more request is running and is empty otherwise; loadMore sets it
     * and onRefresh resets it.
     */
    private String loadMore = "";
    /**
     * Shared with the presenter through getNoticeList and setNoticeList, and replaced by each
     * result list.
     */
    private List<NoteClase> list = new ArrayList<>();
    private NoticeAdapter adapter;
    /**
     * One-based page number sent as "page"; it is rolled back by one when a load-more request
     * fails.
     */
    private int curPage = 1;
    private String type;
    /**
     * List index of the notice opened last, used to mark it read when the detail screen returns
     * OK.
     */
    private int index = 0;

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_notelist;
    }

    /**
     * The arguments must hold "type"; without it, type is null and type.equals in getNoticeParams
     * throws.
     */
    @Override
    protected void initNew() {
        presenter = new NoticePresenter(this);
        type = getArguments().getString("type");
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        rf_notelist.setColorSchemeResources(R.color.clickblue);
        rf_notelist.setOnRefreshListener(this);
        // The list's own pull refresh is off because the surrounding SwipeRefreshLayout triggers
        // onRefresh; the list only reports load-more.
        rl_notelist.setEnablePullRefresh(false);
        rl_notelist.setEnablePullLoadMore(true);
        rl_notelist.setOnRefreshOrLoadMoreListener(this);
        adapter = new NoticeAdapter(getActivity(), type);
    }

    @Override
    public void refresh() {
    }

    @Override
    public void showNoticeProgress() {
        // The swipe spinner is skipped during load-more; post queues the call on the view so it
        // runs on the UI thread after any pending layout.
        if (!loadMore.equals("more"))
            rf_notelist.post(() -> rf_notelist.setRefreshing(true));//显示
    }

    @Override
    public void hideNoticeProgress() {
        rf_notelist.setRefreshing(false);//隐藏
        // Ends both indicators, whichever kind of load was running.
        rl_notelist.refreshOrLoadMoreFinish();//刷新
    }

    /**
     * Example: on the "发送" page at curPage 2, the map holds page "2", type "发送", an empty
     * parent_code and the current account as username.
     */
    @Override
    public Map<String, String> getNoticeParams() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + curPage);
        map.put("type", getArguments().getString("type"));
        map.put("parent_code", "");
        if (type.equals("通知")) {
            map.put("username", "");
        } else {
            map.put("username", Cfs119Class.getInstance().getUi_userAccount());
        }
        return map;
    }

    @Override
    public String getNoticeCode() {
        return "";
    }

    @Override
    public void showNoticeData(List<NoteClase> list) {
        rl_notelist.setVisibility(View.VISIBLE);
        // A result with fewer than 15 items is taken as the last page, so load-more stays off
        // until onRefresh enables it again.
        if (list.size() < 15) {
            rl_notelist.setEnablePullLoadMore(false);
        }
        adapter.setNotes(list);
        // Load-more keeps the attached adapter and only notifies it; a first load or a refresh
        // attaches the adapter to the list.
        if (loadMore.equals("more")) {
            adapter.notifyDataSetChanged();
        } else {
            rl_notelist.setAdapter(adapter);
        }
        //使用ActivityOptions指定共享元素动画
        rl_notelist.setOnItemClickListener((parent, view, position, id) -> {
            // Click positions are offset by one, so position 1 maps to list index 0.
            index = position - 1;
            // Reads from this call's list parameter, which shadows the field.
            NoteClase note = list.get(index);
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                    view.findViewById(R.id.iv_type_notice), "share_notice");
            startActivityForResult(
                    new Intent(getActivity(), NotesinfoActivity.class)
                            .putExtra("note", note).putExtra("type", type),
                    1, optionsCompat.toBundle());
        });
        //直接从通知页面进入
        String codeMy = ShareData.getShareStringData("CODE");//取值
        String umPushClassMy = ShareData.getShareStringData("umPushClass");//取值
        // A stored push code opens its notice directly, but only when the push class is "消防通知";
        // otherwise the list is just shown.
        if (codeMy == null || "".equals(codeMy) || !"消防通知".equals(umPushClassMy)) return;
        for (NoteClase clase : list) {
            if (codeMy.equals(clase.getCode())) {
                // Removing CODE before opening means the same push opens its notice only once, and
                // break stops at the first match.
                ShareData.remove("CODE");
                index = list.indexOf(clase);
                startActivityForResult(new Intent(getActivity(), NotesinfoActivity.class).putExtra("note", clase).putExtra("type", type)
                        , 1);
                break;
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is used by both detail launches; the size check avoids reading from an
        // empty list.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK&&list.size()>0) {
            list.get(index).setIsck("1");
            adapter.setNotes(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setNoticeError(String message) {
        // Undoes the increment from loadMore, so the next attempt asks for the same page again.
        if (loadMore.equals("more")) curPage--;
    }

    @Override
    public void setNoticeStatus() {
    }

    @Override
    public List<NoteClase> getNoticeList() {
        return list;
    }

    @Override
    public void setNoticeList(List<NoteClase> list) {
        this.list = list;
    }


    /**
     * Back to page 1 in normal mode, with load-more re-enabled because an earlier short result may
     * have turned it off.
     */
    @Override
    public void onRefresh() {
        curPage = 1;
        loadMore = "";
        rl_notelist.setEnablePullLoadMore(true);
        presenter.showData();
    }

    @Override
    public void loadMore() {
        curPage++;
        loadMore = "more";
        presenter.showData();
    }

}
