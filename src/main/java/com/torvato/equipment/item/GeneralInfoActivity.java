/*
 * Shows a paged, refreshable list of records filtered by unit, alarm type and date range. initNew
 * sets the starting unit and date, and every reload goes through presenter.showData. The presenter
 * is built with this activity as its view, so it can read the query through getParams_2 and
 * getStatus, store rows through setList, and return results through showData and the progress
 * callbacks. Unit, type and date change through the search box, the filter popups and the handler.
 * Each of these paths resets curPage to 1 before it reloads.
 */
package com.torvato.equipment.item;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.db.CFS_usercompanyDBManager;
import com.torvato.equipment.EquipmentUtil;
import com.torvato.equipment.adapter.DwyhListAdapter;
import com.torvato.equipment.adapter.PopwindowAdapter;
import com.torvato.equipment.entity.CFSFireCompany;
import com.torvato.equipment.entity.CFSUserCompany;
import com.torvato.equipment.entity.CFS_sbxj_info;
import com.torvato.equipment.presenter.GeneralInfoPresenter;
import com.torvato.equipment.view.IGeneralInfoView;
import com.torvato.main.entity.Cfs119Class;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.customView.RefreshListView;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import butterknife.BindViews;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GeneralInfoActivity extends MyBaseActivity implements IGeneralInfoView, SwipeRefreshLayout.OnRefreshListener, RefreshListView.OnRefreshOrLoadMoreListener {

    @BindView(R.id.edt_search_title)
    EditText edt_search_title;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.lv_gi)
    RefreshListView lv_gi;
    @BindView(R.id.lv_searchedt_zonghe)
    ListView lv_searchedt_zonghe;
    @BindView(R.id.refresh_general)
    SwipeRefreshLayout refresh_general;
    @BindViews({R.id.tv_oa_show_menu,R.id.txtfiretitle, R.id.tx_share_1,
            R.id.tv_area_zonghe, R.id.tv_alarm_zonghe, R.id.tv_date_zonghe})
    List<TextView> tvList;
    @BindViews({R.id.ll_radio_area_gi, R.id.ll_radio_alarm_gi, R.id.ll_radio_times_general})
    List<LinearLayout> llList;

    private List<CFSFireCompany> alist;
    private List<CFSUserCompany> ulist;
    private List<CFS_sbxj_info> list;
    private List<CFSUserCompany> flist;
    /**
     * Holds "more" while a load-more request is in flight and is empty otherwise. showData reads
     * it to choose between notifying the adapter and setting it again, then clears it.
     */
    private String LoadMore = "";
    private GeneralInfoPresenter presenter;
    private DwyhListAdapter adapter;
    private PopwindowAdapter adapter_w;
    private String date;
    /**
     * Starts as a placeholder label. It is replaced by the user's first short name, a search, or a
     * popup pick, and is sent as the "unit" parameter.
     */
    private String unit = "单 位";
    /**
     * Sent as "style". Handler case 0 sets it from the parsed "value" of the chosen addSi entry,
     * "1" to "4".
     */
    private int style=1;
    private CFS_usercompanyDBManager db_user;
    /**
     * Paging starts at 1. loadMore increments it, and any new query, refresh or handler message
     * resets it to 1.
     */
    public int curPage = 1;
    public int pageSize = 15;
    @Override
    public void refresh() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_general_info;
    }

    @Override
    protected void initNew() {
        db_user = new CFS_usercompanyDBManager(this);
        //初始化数组
        alist = (List<CFSFireCompany>) getIntent().getSerializableExtra("alist");
        alist.size();
        ulist = db_user.queryByUsername(Cfs119Class.getInstance().getUi_userName());
        // The user's first short name replaces the placeholder only when both the intent list and
        // the database result are non-empty.
        if (alist.size() > 0 && ulist.size() > 0) {
            unit = ulist.get(0).getShortName();
        }
        // Uses the same offset as the first addMap entry, whose title initView shows as the date
        // label.
        this.date = EquipmentUtil.getDate(-2);
        presenter = new GeneralInfoPresenter(this);

    }

    @Override
    protected void initView() {
        // Indexes follow the @BindViews order: 0 back, 1 title, 2 share, 3 unit, 4 alarm type, 5
        // date.
        tvList.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        tvList.get(1).setText("综合信息");
        tvList.get(2).setVisibility(View.GONE);
        tvList.get(4).setText("火 警 信 息");
        tvList.get(5).setText("最 近 一 天");
        tvList.get(3).setText(unit);

        edt_search_title.setHint("请输入单位名");
        refresh_general.setColorSchemeResources(R.color.blue1);
        // The list itself only loads more. Pull-to-refresh is left to the SwipeRefreshLayout,
        // which calls onRefresh.
        lv_gi.setEnablePullLoadMore(true);
        lv_gi.setEnablePullRefresh(false);

        adapter = new DwyhListAdapter(this,4);
        adapter_w = new PopwindowAdapter(this, 2);

    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initListener() {

         refresh_general.setOnRefreshListener(this);
        lv_gi.setOnRefreshOrLoadMoreListener(this);
        //回退
        RxView.clicks(tvList.get(0)).subscribe(aVoid -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        // 确定搜索
        RxView.clicks(iv_search).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            unit= edt_search_title.getText().toString();
            LoadMore="";
            curPage = 1;
            presenter.showData();
            tvList.get(3).setText(unit);
            lv_searchedt_zonghe.setVisibility(View.GONE);
                EquipmentUtil.cleanEdt(edt_search_title,this);
        });

        // 单位
        RxView.clicks(llList.get(0)).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {

            // The company popup opens only when the intent list is non-empty. It receives whatever
            // flist the last case-2 handler message stored.
            if (alist.size() > 0) {
                EquipmentUtil.showPopupWindowSecond(llList.get(0),getDrawable(R.color.bantm), this, alist, flist,"综合信息");
            } else {
               ComApplicaUtil.show("无法获取数据");
            }

        });
        // 状态切换
        RxView.clicks(llList.get(1)).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> EquipmentUtil.showPopupWindow(llList.get(1),"警 情",getDrawable(R.color.bantm),this, addSi(),"综合信息"));
        // 时间切换
        RxView.clicks(llList.get(2)).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> EquipmentUtil.showPopupWindow(llList.get(2),"时 间",getDrawable(R.color.bantm),this, addMap(),"综合信息"));
        // 输入搜索
        RxTextView.textChanges(edt_search_title).debounce(500, TimeUnit.MILLISECONDS).map(CharSequence::toString).observeOn(Schedulers.io()).map(str -> {

            List<Map<String, String>> list_a = new ArrayList<>();
            Map<String, String> item;
            // Empty text yields an empty list, which hides the suggestions. Otherwise every user
            // company whose short name contains the text becomes a {"title": name} row.
            if (str.length() > 0) {
                for (CFSUserCompany a : ulist) {
                    if (a.getShortName().contains(str)) {
                        item = new HashMap<>();
                        item.put("title", a.getShortName());
                        list_a.add(item);
                    }
                }

            }

            return list_a;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(list1 -> {
            adapter_w.setmData(list1);
            if (list1.size() > 0) {
                lv_searchedt_zonghe.setAdapter(adapter_w);
                lv_searchedt_zonghe.setVisibility(View.VISIBLE);
            } else {
                lv_searchedt_zonghe.setVisibility(View.GONE);
            }
            // The listener is set again on each emission, so a position always indexes the current
            // list1. Setting the text fires textChanges again and refilters.
            lv_searchedt_zonghe.setOnItemClickListener((parent, view, position, id) -> edt_search_title.setText(list1.get(position).get("title")));
        });

    }

    @Override
    public Map<String, String> getParams_2() {
        Map<String, String> params = new HashMap<>();
        params.put("unit", this.unit);
        params.put("page", this.curPage + "");

        params.put("style", "" + style);
        params.put("code", "4");
        params.put("date", date);


        return params;
    }

    @Override
    public List<CFS_sbxj_info> getList() {
        return list;
    }

    @Override
    public String getStatus() {
        return LoadMore;
    }

    @Override
    public void setList(List<CFS_sbxj_info> list) {
        this.list = list;
    }

    @Override
    public void showProgress() {
         refresh_general.setRefreshing( true);
    }

    @Override
    public void hideProgress() {
         refresh_general.setRefreshing(false);
        lv_gi.refreshOrLoadMoreFinish();
    }

    @Override
    public void showData(List<CFS_sbxj_info> list_g) {
        // The adapter always takes the new list. A non-empty load-more result only notifies the
        // attached adapter, which keeps the scroll position. Every other result sets the adapter
        // again, so an empty result clears the old rows and shows a toast.
        adapter.setClist(list_g);
        if (list_g.size() > 0) {
            if (LoadMore.equals("more")) {
                adapter.notifyDataSetChanged();
            } else {
                lv_gi.setAdapter(adapter);
            }
        } else {
            lv_gi.setAdapter(adapter);
           ComApplicaUtil.show("没有查询到数据");

        }
        // Clearing the flag here means only the next loadMore call counts as an append.
        LoadMore = "";
    }

    @Override
    public void onRefresh() {
        // LoadMore is already empty after the last showData, so this reload replaces the rows.
        curPage = 1;
        presenter.showData();
    }

    @Override
    public void loadMore() {
        // The flag must be set before showData so that the result is appended rather than
        // replacing the list.
        LoadMore = "more";
        curPage++;
        presenter.showData();
    }

    /**
     * Alarm-type options for the popup. Each "value" must be an integer string, because handler
     * case 0 parses it into style.
     */
    private List<Map<String, String>> addSi() {
        List<Map<String, String>> list = new ArrayList<>();
        Map<String, String> map1 = new HashMap<>();
        Map<String, String> map2 = new HashMap<>();
        Map<String, String> map3 = new HashMap<>();
        Map<String, String> map4 = new HashMap<>();
        map1.put("title", "火 警 信 息");
        map1.put("value", "1");
        map2.put("title", "误 报 信 息");
        map2.put("value", "2");
        map3.put("title", "故 障 信 息");
        map3.put("value", "3");
        map4.put("title", "运 行 信 息");
        map4.put("value", "4");
        list.add(map1);
        list.add(map2);
        list.add(map3);
        list.add(map4);
        return list;
    }
    /**
     * Time-range options for the popup. Handler case 1 parses each "value" and passes it to
     * EquipmentUtil.getDate.
     */
    private List<Map<String, String>> addMap() {
        List<Map<String, String>> list = new ArrayList<>();
        Map<String, String> map1 = new HashMap<>();
        Map<String, String> map2 = new HashMap<>();
        Map<String, String> map3 = new HashMap<>();
        Map<String, String> map4 = new HashMap<>();

        map1.put("title","最 近 一 天");
        map1.put("value", "-2");
        map2.put("title","最 近 三 天");
        map2.put("value", "-4");
        map3.put("title","最 近 七 天");
        map3.put("value", "-8");
        map4.put("title","最 近 一 个 月");
        map4.put("value", "-31");
        list.add(map1);
        list.add(map2);
        list.add(map3);
        list.add(map4);
        return list;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open suggestion list and only leaves the screen when none is
        // showing.
        if (lv_searchedt_zonghe.getVisibility() == View.VISIBLE) {
            lv_searchedt_zonghe.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static highlight state kept in EquipmentUtil, so the next screen that uses it
        // starts with no selection.
        EquipmentUtil.clickColor=-1;
    }

    /**
     * Every message resets paging and the load-more flag before its case runs, even when msg.what
     * matches no case. msg.obj must be a Map for cases 0 to 2.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LoadMore = "";
            curPage = 1;
            Map<String, Object> map;
            switch (msg.what) {
                // Company selection: "list" replaces flist, and "msg" becomes the unit and its
                // label.
                case 2:

                    map = (Map<String, Object>) msg.obj;
                    flist = (List<CFSUserCompany>) map.get("list");
                    unit=map.get("msg").toString();
                    presenter.showData();
                    tvList.get(3).setText(""+unit);
                    break;
                // 状态切换
                case 0:
                    map = (Map<String, Object>) msg.obj;
                    // "value" must be a numeric String, or the cast or parse throws. The label
                    // shows the matching "title".
                    style = Integer.parseInt((String) map.get("value"));
                    presenter.showData();
                    tvList.get(4).setText( (CharSequence) map.get("title"));
                    break;
                case 1:
                    map = (Map<String, Object>) msg.obj;
                    // The parsed offset, for example -8 from the third addMap entry, is turned
                    // into the new date string before reloading.
                    int times = Integer.parseInt((String) map.get("value"));
                    date = EquipmentUtil.getDate(times);
                    presenter.showData();
                    tvList.get(5).setText( (CharSequence) map.get("title"));
                    break;

            }
        }
    };

}
