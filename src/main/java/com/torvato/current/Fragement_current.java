/*
 * Shows the current state of each sensor channel as a paged list and lets the user share selected
 * rows as text. CurrentPresenter loads a page using getParams and calls back showData,
 * showProgress, hideProgress or setError. showData turns each CFS_Sbdqzt into a display row, keeps
 * listData and statusItems index-aligned, then posts message 11 so mUIhandler builds or refreshes
 * the adapter. Swipe-to-refresh and the unit picker reset curPage to 1, and load-more raises it.
 * In share mode, taps toggle PageChooseItem entries in pageList, and the chosen indices collect in
 * map, which the share button turns into text from statusItems.
 */
package com.torvato.current;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.current.adapter.SbztListAdapter;
import com.torvato.current.entity.CFS_Sbdqzt;
import com.torvato.current.item.HisDataActivity;
import com.torvato.current.presenter.CurrentPresenter;
import com.torvato.current.view.ICurrentView;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.notice.item.ContactsActivity;
import com.cyvirix.main.entity.Water_ChannelInfo;
import com.util.ComApplicaUtil;
import com.util.ListCamperUtil;
import com.util.base.MyBaseFragment;
import com.util.customView.RefreshListView;
import com.util.dialog.dialogUtil2;
import com.util.share.ShareUtil;
import com.util.staticclass.share.PageChooseItem;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragement_current extends MyBaseFragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener,RefreshListView.OnRefreshOrLoadMoreListener,
        AdapterView.OnItemClickListener,ICurrentView{

    @BindView(R.id.rlv_current)
    RefreshListView rlv_current;
    @BindView(R.id.fresh_current)
    SwipeRefreshLayout fresh_current;
    @BindView(R.id.fbtn_fire)
    FloatingActionButton fbtn_fire;

    /**
     * The order fixes the indices used below: 0 back, 1 title, 2 share entry, 3 selected count, 4
     * share, 5 cancel.
     */
    @BindViews({R.id.tv_oa_show_menu,R.id.txtfiretitle,R.id.tx_share_1, R.id.tx_live_share_show,
            R.id.bt_live_share,R.id.bt_live_cannel})
    List<TextView> tvlist;
    /**
     * Index 0 is the title bar and index 1 the share bar; entering and leaving share mode swaps
     * their visibility.
     */
    @BindViews({R.id.layoutTitle,R.id.share_ll})
    List<RelativeLayout> rlist;

    private SbztListAdapter adapter;
    /**
     * Display rows for the adapter; row i describes statusItems entry i, since showData fills both
     * in one loop and replaces or extends them together.
     */
    private ArrayList<HashMap<String, String>> listData = new ArrayList<>();
    private ArrayList<CFS_Sbdqzt> statusItems = new ArrayList<>();
    /**
     * 1-based page number sent as curPage; loadMore raises it, a refresh or a picked unit resets
     * it to 1, and setError steps it back.
     */
    public int curPage = 1;
    public int pageSize = 15;

    private String LoadMore = "";
    /**
     * Holds one selection entry per loaded item, padded by message 11; isSelected marks the rows
     * chosen for sharing.
     */
    List<PageChooseItem> pageList = new ArrayList<>();
    /**
     * Rows selected in share mode, keyed and valued by the row index as a string, e.g. "4" -> "4".
     */
    public HashMap<String, String> map = new HashMap<>();
    private TextCallback textcallback = null;

    private boolean bool = true;
    /**
     * True while share mode is on; item taps then toggle a selection instead of opening history.
     */
    private boolean boolOnLongClick = false;

    private Cfs119Class app;
    private dialogUtil2 dialog;

    private CurrentPresenter presenter;
    /**
     * Empty until a unit is picked through fbtn_fire; it is sent with every load.
     */
    private String userautoid = "";

    /**
     * 数据加载完成
     */
    @Override
    public void showData(List<CFS_Sbdqzt> list) {
        // An empty page hides the whole list and shows a toast, and nothing is merged.
        if (list.size() > 0) {
            rlv_current.setVisibility(View.VISIBLE);
            ArrayList<HashMap<String, String>> newList = new ArrayList<>();
            ArrayList<CFS_Sbdqzt> newItems = new ArrayList<>();

            for (int j = 0; j < list.size(); j++) {
                HashMap<String, String> map = new HashMap<String, String>();
                CFS_Sbdqzt item = list.get(j);
                newItems.add(item);
                String unit = "";
                // A null or empty unit becomes "", so no "null" text is appended to values or
                // bounds.
                if (!"".equals(item.getMnlUnit()) && item.getMnlUnit() != null) unit = item.getMnlUnit();else  unit = "";
                map.put("jqbh", item.getCategoryName() + "("+item.getMonState()+")");
                // A monitor in the 断开 state has no usable reading, so the value column shows 未知
                // instead of value and state.
                if ("断开".equals(""+item.getMonState())){
                    map.put("jqgs", "未知");
                }else {
                    // Example: value " 3.2 ", unit "A" and state "正常" give "3.2A-正常".
                    map.put("jqgs", item.getCurrentValue().trim() + unit + "-" + item.getCurrentState());
                }
                map.put("jjsj", "(" + item.getChannelID() + ")"+ item.getPicName() + "-" + item.getChannelName());
                map.put("bjsj", "报警下限:" + item.getLowerBound() + unit + ",报警上限:" + item.getUpperBound() + unit);
                map.put("type_id", 120 + "");

                newList.add(map);
            }

            // Page 1 replaces both lists, so a refresh or a new unit drops the old rows; later
            // pages are appended in order.
            if (this.curPage == 1) {
                this.listData = newList;
                this.statusItems = newItems;

            } else {
                this.listData.addAll(newList);
                this.statusItems.addAll(newItems);
            }

            // The adapter work is done in mUIhandler under code 11.
            Message obt = new Message();
            obt.what = 11;
            mUIhandler.sendMessage(obt);

        } else {
            rlv_current.setVisibility(View.GONE);
            ComApplicaUtil.show("暂无数据");
        }
    }

    /**
     * 开始加载
     */
    @Override
    public void showProgress() {
        // Only the first page shows the swipe spinner; later pages come from the list's load-more.
        // The post runs the call from the view's message queue.
        if (this.curPage==1){
            this.fresh_current.post(new Runnable() {
                @Override
                public void run() {
                    fresh_current.setRefreshing(true);

                }
            });
        }

    }

    /**
     * 结束加载
     */
    @Override
    public void hideProgress() {
        // Clears both loading indicators, whichever one started the load.
        this.fresh_current.setRefreshing(false);
        rlv_current.refreshOrLoadMoreFinish();
    }

    /**
     * Parameters for one load: MonitorID is sent empty, userautoid stays empty until a unit is
     * picked, and curPage is the current page as text.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String,String> params = new HashMap<>();
        params.put("MonitorID","");
        params.put("userautoid",userautoid);
        params.put("curPage",curPage+"");
        return params;
    }

    @Override
    public void setError(String msg) {
        // A failed or empty later page steps the page number back, so the next load-more asks
        // for it again.
        if (this.curPage > 1) {
            this.curPage--;
        }
        ComApplicaUtil.show(msg);
    }

    /**
     * Left empty because pull-to-refresh on the list is switched off in initView; swipe-to-refresh
     * goes through onRefresh instead.
     */
    @Override
    public void refresh() {

    }

    /**
     * Called by the list when the user pulls for more. The page number rises before the request,
     * so getParams reports the next page.
     */
    @Override
    public void loadMore() {
        curPage++;
        presenter.showData();
    }

    /**
     * Receives the number of selected rows; the callback set in initView writes it to the share
     * bar's count label.
     */
    public interface TextCallback {
        public void onListen(int count);
    }

    public void setTextCallback(TextCallback listener) {
        textcallback = listener;
    }

    /**
     * app and presenter must exist before initView and initData use them.
     */
    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        dialog = new dialogUtil2(getActivity());
        presenter = new CurrentPresenter(this);

    }

    @Override
    protected void initView() {
        tvlist.get(0).setOnClickListener(this);
        tvlist.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        tvlist.get(1).setText("传感器当前状态");
        tvlist.get(4).setOnClickListener(this);
        tvlist.get(5).setOnClickListener(this);
        tvlist.get(2).setOnClickListener(this);

        setTextCallback(new TextCallback() {
            @Override
            public void onListen(int count) {
                tvlist.get(3).setText("已选定(" + count + ")条");
            }
        });


        rlv_current.setOnRefreshOrLoadMoreListener(this);
        rlv_current.setOnItemClickListener(this);
        // The list drives only load-more; refreshing page 1 belongs to fresh_current.
        rlv_current.setEnablePullRefresh(false);
        rlv_current.setEnablePullLoadMore(true);


        fresh_current.setOnRefreshListener(this);
        fresh_current.setColorSchemeResources(R.color.clickblue);
        fbtn_fire.setOnClickListener(this);

        // The unit-picker button is shown only when the company type level contains 支队 or 总队.
        if (app.getCi_companyTypeLevel().contains("支队") || app.getCi_companyTypeLevel().contains("总队"))
            fbtn_fire.setVisibility(View.VISIBLE);
        else fbtn_fire.setVisibility(View.GONE);

        // Stays hidden until showData receives a non-empty page.
        rlv_current.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // First load, for page 1 with no unit chosen.
        presenter.showData();


    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_current;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Leaves share mode: it restores the title bar, deselects every entry, empties map,
            // resets the count to 0 and redraws the rows.
            case R.id.bt_live_cannel:
                rlist.get(0).setVisibility(View.VISIBLE);
                tvlist.get(2).setVisibility(View.VISIBLE);
                rlist.get(1).setVisibility(View.GONE);
                boolOnLongClick = false;
                adapter.IsShareed = false;
                for (int i = 0; i < pageList.size(); i++) {
                    pageList.get(i).isSelected = false;
                }
                map.clear();
                if (textcallback != null) {
                    textcallback.onListen(0);
                }
                Message obtain = Message.obtain(mUIhandler, 1);
                obtain.sendToTarget();
                break;
            case R.id.bt_live_share:
                ArrayList<String> list;
                // The selected indices come back as strings; each one is parsed below and used to
                // index statusItems.
                list = ListCamperUtil.CampListNum(map.values());

                String strs;

                StringBuilder stringBuilder = null;
                // Any failure while building the text, such as an index outside statusItems,
                // replaces the whole body with the error text.
                try {
                    stringBuilder = new StringBuilder();

                    for (int i1 = 0; i1 < list.size(); i1++) {
                        int NO = (int) Integer.valueOf(list.get(i1));
                        // Headings count from 1, so index 0 prints as 第1条.
                        stringBuilder.append("第").append(NO + 1).append("条").append("\n");
                        stringBuilder.append("单位名称：").append(statusItems.get(NO).getShortName()).append("\n");
                        stringBuilder.append("设备名称：").append(statusItems.get(NO).getMonitorName()).append("\n");
                        stringBuilder.append("节点名称：").append(statusItems.get(NO).getChannelName()).append("\n");
                        stringBuilder.append("节点类型：").append(statusItems.get(NO).getCategoryName()).append("\n");
                        stringBuilder.append("节点位置：").append(statusItems.get(NO).getPicName()).append("\n");
                        stringBuilder.append("当前值：").append(statusItems.get(NO).getCurrentValue()).append("\n");
                        stringBuilder.append("当前状态：").append(statusItems.get(NO).getCurrentState()).append("\n");
                        stringBuilder.append("传输设备状态：").append(statusItems.get(NO).getMonState()).append("\n");
                        stringBuilder.append("报警下限：").append(statusItems.get(NO).getLowerBound()).append("\n");
                        stringBuilder.append("报警上限：").append(statusItems.get(NO).getUpperBound()).append("\n");
                    }
                    strs = stringBuilder.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    strs = "分享出错！！！！";
                }

                // The shared text is prefixed with the current user's account.
                String ms = "来自" + app.getUi_userAccount() + "的‘电气火灾监测’分享" + "：\n" + strs;
                ShareUtil.ShareToOthersApp(getActivity(), "电气火灾分享：", ms);
                break;
            case R.id.fbtn_fire:
                // Request code 1 ties the result to the matching case in onActivityResult.
                Intent thisintent = new Intent(getActivity(), ContactsActivity.class).putExtra("type", "单位");
                startActivityForResult(thisintent, 1);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.tx_share_1:
                // Enters share mode: the share bar replaces the title bar, and message 11 flags
                // the adapter as sharing.
                rlist.get(0).setVisibility(View.GONE);
                rlist.get(1).setVisibility(View.VISIBLE);
                tvlist.get(2).setVisibility(View.GONE);
                boolOnLongClick = true;
                Message.obtain(mUIhandler, 11).sendToTarget();
                break;
            case R.id.tv_oa_show_menu:
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;

        }


    }

    @Override
    public void onRefresh() {
        // Swipe-to-refresh reloads page 1, which replaces both lists in showData.
        this.curPage = 1;
        presenter.showData();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // List positions are one higher than the indices into statusItems and pageList, hence
            // position - 1. A tap on position 0 gives index -1, which throws and is dropped by the
            // catch.
            if (bool && !boolOnLongClick) {
                if ("断开".equals(""+statusItems.get(position-1).getMonState())){
                    ComApplicaUtil.show("此条数据状态为'断开'，没有详细数据");
                }else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), HisDataActivity.class);
                    // HisDataActivity reads the tapped channel as a Water_ChannelInfo under "node".
                    CFS_Sbdqzt item = statusItems.get(position-1);
                    Water_ChannelInfo node = new Water_ChannelInfo();
                    node.setMonitorid(item.getMonitorID());
                    node.setChannelid(item.getChannelID());
                    node.setChannelname(item.getChannelName());
                    node.setCurrentvalue(item.getCurrentValue());
                    node.setCurrentstate(item.getCurrentState());
                    node.setState(item.getCurrentState());
                    node.setMnlunit(item.getMnlUnit());
                    node.setLowerBound(item.getLowerBound());
                    node.setUpperBound(item.getUpperBound());
                    intent.putExtra("node", node);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            } else if (bool && boolOnLongClick) {
                // Share mode: the tap toggles a single selection.
                position = position - 1;
                PageChooseItem item = pageList.get(position);
                int selNus = 0;
                // Counts the current selections and makes sure each selected index is present in
                // map.
                for (int k = 0; k < pageList.size(); k++) {
                    if (pageList.get(k).isSelected) {
                        selNus++;
                        if (!map.values().contains(k)) {
                            map.put("" + k, "" + k);
                        }
                    }
                }
                // at most 9 items may be selected for sharing
                if (selNus < 9) {
                    // Below the limit the tap toggles freely. For example, with 8 selected,
                    // selecting one more gives 9, and after that taps on unselected rows are
                    // refused.
                    item.isSelected = !item.isSelected;
                    if (item.isSelected) {
                        selNus++;
                        if (textcallback != null) {
                            textcallback.onListen(selNus);
                        }
                        map.put("" + position, "" + position);

                    } else if (!item.isSelected) {
                        selNus--;
                        if (textcallback != null) {
                            textcallback.onListen(selNus);
                        }
                        map.remove("" + position);

                    }
                    Message obt = Message.obtain(mUIhandler, 1);
                    obt.sendToTarget();
                } else if (selNus >= 9) {
                    if (item.isSelected) {
                        item.isSelected = !item.isSelected;
                        selNus--;
                        if (textcallback != null) {
                            textcallback.onListen(selNus);
                        }
                        map.remove("" + position);
                        Message obt = Message.obtain(mUIhandler, 1);
                        obt.sendToTarget();

                    } else {
                        Message obt = Message.obtain(mUIhandler, 0);
                        obt.sendToTarget();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            // Request 1 is the unit picker started from fbtn_fire. The reload uses the chosen
            // userautoid, and curPage goes back to 1 so both lists are replaced.
            case 1:
                this.userautoid = data.getStringExtra("userautoid");
                this.curPage = 1;
                this.listData = new ArrayList<>();
                presenter.showData();
                break;
        }
    }

    /**
     * Message codes: 0 shows the share-limit toast, 1 redraws the rows, and 11 syncs pageList and
     * the adapter after new data or on entering share mode.
     */
    Handler mUIhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ComApplicaUtil.show(R.string.limite_share_content);
                    break;
                case 1:
                    adapter.notifyDataSetChanged();
                    break;
                case 11:
                    // Adds a selection entry for each new item, so pageList index i matches
                    // statusItems index i. For example, 15 entries and 30 items adds entries 15 to
                    // 29, with imageId "15" to "29".
                    if (pageList.size() < statusItems.size()) {
                        for (int i = pageList.size(); i < statusItems.size(); i++) {
                            PageChooseItem item = new PageChooseItem();
                            item.imageId = "" + i;
                            pageList.add(item);
                        }  //为新加载的数据补齐选择项
                    }
                    if (boolOnLongClick)
                        adapter.IsShareed = true;
                    // Page 1 builds a fresh adapter over the current lists and hands it
                    // mUIhandler; later pages give the existing adapter the grown lists and redraw
                    // it.
                    if (curPage == 1) {
                        adapter = new SbztListAdapter(getActivity(), listData, statusItems,
                                pageList, mUIhandler);
                        rlv_current.setAdapter(adapter);

                    } else {
                        adapter.setData(listData);
                        adapter.setZs(statusItems);
                        adapter.notifyDataSetChanged();
                    }
                    LoadMore = "";
                    break;
            }
        }
    };
}
