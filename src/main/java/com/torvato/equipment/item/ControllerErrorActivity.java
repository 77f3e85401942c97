/*
 * Shows a paged list of controller fault records, filtered by district, unit name and a time
 * range, and hands the loading to ControllerErrorPresenter. The activity keeps the query state
 * itself (location, unit, date, curPage and LoadMore) and exposes it through the
 * IControllerErrorView methods getParams_2 and getStatus. Every search, filter change, pull-down
 * refresh or load-more first updates that state and then calls presenter.showData. Results come
 * back through showData, and showProgress and hideProgress drive the swipe spinner. The handler
 * applies filter choices delivered as Messages keyed by what, while the search box suggests unit
 * names from the stored user companies.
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

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.db.CFS_usercompanyDBManager;
import com.torvato.equipment.EquipmentUtil;
import com.torvato.equipment.adapter.DwyhListAdapter;
import com.torvato.equipment.adapter.PopwindowAdapter;
import com.torvato.equipment.entity.CFSFireCompany;
import com.torvato.equipment.entity.CFSUserCompany;
import com.torvato.equipment.entity.CFS_sbxj_info;
import com.torvato.equipment.presenter.ControllerErrorPresenter;
import com.torvato.equipment.view.IControllerErrorView;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 控制器故障
 */
public class ControllerErrorActivity extends MyBaseActivity implements IControllerErrorView, SwipeRefreshLayout.OnRefreshListener
        , RefreshListView.OnRefreshOrLoadMoreListener {


    private ControllerErrorPresenter presenter;
    private List<CFSFireCompany> alist;
    /**
     * District sent as the location parameter. It starts as the label text, is replaced in
     * initData by the first district when one exists, and is set to "" when a unit filter or a
     * search is applied.
     */
    private String location = "辖 区";
    private List<CFS_sbxj_info> list;
    @BindView(R.id.refresh_controller)
    SwipeRefreshLayout refresh_controller;
    @BindView(R.id.lv_ce)
    RefreshListView lv_ce;
    @BindView(R.id.lv_searchedt_ce)
    ListView lv_searchedt_ce;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.edt_search_title)
    EditText edt_search_title;
    private DwyhListAdapter adapter;
    private PopwindowAdapter adapter_w;
    /**
     * Load status read by getStatus and showData: "" for a new query, "refresh" for pull-down and
     * "more" for paging.
     */
    private String LoadMore = "";
    /**
     * The order of these ids fixes the indices used below: 0 back button, 1 title, 3 to 6 the
     * column headers, 7 district label, 8 unit label, 9 time label.
     */
    @BindViews({R.id.tv_oa_show_menu, R.id.txtfiretitle, R.id.tx_share_1, R.id.tv_title_1
            , R.id.tv_title_2, R.id.tv_title_3, R.id.tv_title_4, R.id.tv_area_ce, R.id.tv_unit_ce, R.id.tv_time_ce})
    List<TextView> tvList;
    @BindViews({R.id.ll_radio_area_ce, R.id.ll_radio_unit_ce, R.id.ll_radio_times_ce})
    List<LinearLayout> llList;
    private CFS_usercompanyDBManager db_user;
    /**
     * Companies stored for the logged-in user name, loaded in initData and scanned on an io thread
     * for search suggestions.
     */
    private List<CFSUserCompany> ulist;
    private String unit = "单 位";  //单位
    private String date;            //时间
    /**
     * Unit list taken from a what=2 message and passed to the unit popup the next time it opens;
     * it is null until such a message arrives.
     */
    private List<CFSUserCompany> flist;
    /**
     * 1-based page sent as the page parameter; it is reset to 1 for any new query and incremented
     * only by loadMore.
     */
    private int curPage = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_controller_error;
    }

    @Override
    protected void initNew() {
        //获取从上一个页面得到的数据，辖区
        alist = (List<CFSFireCompany>) getIntent().getSerializableExtra("alist");
        //实例化用户单位数据库对象
        db_user = new CFS_usercompanyDBManager(this);
        unit = "单 位";
        //默认时间为最近一天
        date = EquipmentUtil.getDate(-2);
        presenter = new ControllerErrorPresenter(this);
    }

    @Override
    protected void initView() {
        tvList.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        tvList.get(1).setText("控制器故障");
        tvList.get(2).setVisibility(View.GONE);
        tvList.get(3).setText("序号");
        tvList.get(4).setText("单位名称");
        tvList.get(5).setText("用户编码");
        tvList.get(6).setText("故障数量");
        edt_search_title.setHint("请输入单位名");

        lv_ce.setEnablePullRefresh(false);
        lv_ce.setEnablePullLoadMore(true);//底部上拉刷新
        adapter = new DwyhListAdapter(this, 3);
        adapter_w = new PopwindowAdapter(this, 2);
        tvList.get(7).setText(location);      //辖区
        tvList.get(9).setText("最 近 一 天");
        refresh_controller.setColorSchemeResources(R.color.blue1);
    }

    @Override
    protected void initData() {
        //获取辖区数组，并赋值给location，用于加载辖区内的数据
        if (alist.size() > 0) {
            // With no districts, location keeps its label value.
            location = alist.get(0).getDistrictionName();
        }
        // The suggestion filter iterates ulist, so this must be loaded before the user types in
        // the search box.
        ulist = db_user.queryByUsername(Cfs119Class.getInstance().getUi_userName());
        //刷新页面数据
        presenter.showData();

    }

    @Override
    protected void initListener() {
        //下拉刷新监听
        refresh_controller.setOnRefreshListener(this);
        lv_ce.setOnRefreshOrLoadMoreListener(this);
        //搜索框监听事件
        RxView.clicks(iv_search)
                .throttleFirst(1, TimeUnit.SECONDS)//一秒钟之内只处理第一个事件
                .subscribe((Object v) -> {
                    // A search replaces the district filter with a unit-name filter; an empty box
                    // sends an empty unit.
                    location = "";        //辖区置空
                    unit = edt_search_title.getText().toString();      //单位名查询
                    LoadMore = "";
                    curPage = 1;
                    //刷新页面数据
                    presenter.showData();
                    tvList.get(8).setText(unit);
                    //筛选框单位叠加显示
                    tvList.get(7).setText("辖 区");
                    //隐藏搜索联想列表
                    lv_searchedt_ce.setVisibility(View.GONE);
                    // curPage and LoadMore are reset above, so the query starts again from page
                    // 1.
                    EquipmentUtil.cleanEdt(edt_search_title,this);
                });

        //筛选框1-辖区
        RxView.clicks(llList.get(0)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((Object v) -> {
                    if (alist.size() > 0) {
                        EquipmentUtil.showPopupWindow(llList.get(0), "辖 区", getResources().getDrawable(R.color.bantm), ControllerErrorActivity.this, addAreas(), "控制器故障");
                    } else {
                        ComApplicaUtil.show("无辖区数据!");
                    }
                });
        //筛选框2-单位
        RxView.clicks(llList.get(1)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((Object v) -> {
                    if (alist.size() > 0) {
                        // flist is whatever the last unit message stored, or null before any such
                        // message.
                        EquipmentUtil.showPopupWindowSecond(llList.get(1), getResources().getDrawable(R.color.bantm), ControllerErrorActivity.this, alist, flist, "控制器故障");
                    } else {
                        ComApplicaUtil.show("无单位数据!");
                    }
                });
        //筛选框3-时间
        RxView.clicks(llList.get(2)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((Object v) -> {
                    EquipmentUtil.showPopupWindow(llList.get(2), "时 间", getResources().getDrawable(R.color.bantm), ControllerErrorActivity.this, addMap(), "控制器故障");
                });
        //返回击监听事件
        RxView.clicks(tvList.get(0)).subscribe((Object v) -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        //输入监听事件
        RxTextView.textChanges(edt_search_title)
                .debounce(500, TimeUnit.MILLISECONDS)
                .map(CharSequence::toString)
                .observeOn(Schedulers.io())
                .map(s -> {
                    List<Map<String, String>> List = new ArrayList<>();
                    if (s.length() > 0) {
                        for (CFSUserCompany vo : ulist) {
                            if (vo.getShortName().contains(s)) {
                                Map<String, String> map = new HashMap<>();
                                map.put("title", vo.getShortName());
                                List.add(map);
                            }
                        }
                    }
                    return List;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (list.size() > 0) {
                        adapter_w.setmData(list);
                        adapter.notifyDataSetChanged();

                        lv_searchedt_ce.setAdapter(adapter_w);
                        lv_searchedt_ce.setVisibility(View.VISIBLE);
                    } else {
                        lv_searchedt_ce.setVisibility(View.GONE);
                    }

                    //listview点击事件
                    lv_searchedt_ce.setOnItemClickListener((parent, view, position, id) -> {
                        // Setting the text emits a new textChanges event, so the suggestions are
                        // recomputed for the chosen name.
                        edt_search_title.setText(list.get(position).get("title"));
                    });
                });
    }


    /**
     * 刷新监听
     */
    @Override
    public void onRefresh() {
        // Restarts at page 1 with status "refresh", so showData sets the adapter again instead of
        // only notifying it.
        LoadMore = "refresh";
        curPage = 1;
        presenter.showData();
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMore() {
        // The page advances before the query; with status "more", showData only notifies the
        // existing adapter, so the list keeps its scroll position.
        LoadMore = "more";
        curPage++;
        presenter.showData();
    }

    @Override
    public Map<String, String> getParams_2() {
        // Built from the current state; for example, after choosing a district on page 1 the map
        // holds unit "", the current date, that district, page "1" and code "3".
        Map<String, String> map = new HashMap<>();
        map.put("unit", unit);
        map.put("date", date);
        map.put("location", location);
        map.put("page", curPage + "");
        map.put("code", "3");     //控制器故障
        return map;
    }

    @Override
    public String getStatus() {
        return LoadMore;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void showData(List<CFS_sbxj_info> list) {
        adapter.setClist(list);
        // Any status other than "more" sets the adapter again, which redraws the list from the
        // top.
        if (LoadMore.equals("more")) {
            adapter.notifyDataSetChanged();
        } else {
            lv_ce.setAdapter(adapter);
        }

    }

    @Override
    public void showProgress() {
        refresh_controller.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        refresh_controller.setRefreshing(false);
        // Also ends the list's own footer loading, so both indicators stop together.
        lv_ce.refreshOrLoadMoreFinish();
    }

    @Override
    public List<CFS_sbxj_info> getlist() {
        return list;
    }

    @Override
    public void setlist(List<CFS_sbxj_info> list) {
        this.list = list;
    }

    /**
     * 辖区
     */
    private List<Map<String, String>> addAreas() {
        List<Map<String, String>> mlist = new ArrayList<>();
        for (CFSFireCompany vo : alist) {
            Map<String, String> map = new HashMap<>();
            map.put("title", vo.getDistrictionName());
            mlist.add(map);
        }
        return mlist;
    }

    /**
     * 时间
     */
    private List<Map<String, String>> addMap() {
        List<Map<String, String>> mlist = new ArrayList<>();
        Map<String, String> m1 = new HashMap<>();
        Map<String, String> m2 = new HashMap<>();
        Map<String, String> m3 = new HashMap<>();
        Map<String, String> m4 = new HashMap<>();
        m1.put("title", "最 近 一 天");
        m1.put("value", "-2");
        m2.put("title", "最 近 三 天");
        m2.put("value", "-4");
        m3.put("title", "最 近 七 天");
        m3.put("value", "-8");
        m4.put("title", "最 近 一 个 月");
        m4.put("value", "-31");
        mlist.add(m1);
        mlist.add(m2);
        mlist.add(m3);
        mlist.add(m4);
        return mlist;
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes the suggestion list; a second one leaves the screen.
        if (lv_searchedt_ce.getVisibility() == View.VISIBLE) {
            lv_searchedt_ce.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets a static field of EquipmentUtil, which would otherwise keep its value after this
        // activity is gone.
        EquipmentUtil.clickColor = -1;
    }

    /**
     * 刷选初始化
     * what = 0 辖区
     * what = 1 时间
     * what = 2 单位
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LoadMore = "";
            curPage = 1;
            switch (msg.what) {
                case 0:
                    // District and unit filters exclude each other, so choosing a district clears
                    // unit.
                    location = (String) msg.obj;  //辖区
                    unit = "";
                    //刷新页面数据
                    presenter.showData();
                    //筛选框辖区叠加显示
                    tvList.get(7).setText(location);
                    tvList.get(8).setText("单 位");
                    break;
                case 1:
                    // obj must be a Map whose "value" is an integer string, such as "-8" for "最 近
                    // 七 天"; a non-numeric value throws NumberFormatException. The date filter
                    // leaves location and unit unchanged.
                    Map<String, String> tmap = (Map<String, String>) msg.obj;
                    String value = tmap.get("value");
                    date = EquipmentUtil.getDate(Integer.parseInt(value)); //时间
                    //刷新页面数据
                    presenter.showData();
                    //筛选框时间叠加显示
                    tvList.get(9).setText("" + tmap.get("title"));
                    break;
                case 2:
                    // obj holds the chosen unit under "msg" and the unit list under "list";
                    // location is cleared because the unit filter replaces the district filter.
                    Map<String, Object> umap = (Map<String, Object>) msg.obj;
                    unit = umap.get("msg").toString();  //单位
                    flist = (List<CFSUserCompany>) umap.get("list");
                    location = "";
                    //刷新页面数据
                    presenter.showData();
                    //筛选框单位叠加显示
                    tvList.get(7).setText("辖 区");
                    tvList.get(8).setText(unit);
                    break;
            }
        }
    };
}
