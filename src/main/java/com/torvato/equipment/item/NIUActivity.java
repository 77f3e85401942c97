/*
 * Shows a paged list of CFS_sbxj_info records filtered by district and date window, reloading
 * through NiuPresenter whenever a filter or page changes. The district, date, page number and
 * load-more flag are fields shared by the popup Handler, the search box, pull-to-refresh and the
 * list's load-more callback, and each of these sets them before calling presenter.showData(). The
 * INiuView methods getPararms() and getStatus() expose that query state, while showData(list) and
 * the progress methods receive the outcome. District choices come from the alist passed in the
 * launching Intent, and typing in the search box filters them into a suggestion list.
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

import com.torvato.equipment.EquipmentUtil;
import com.torvato.equipment.adapter.DwyhListAdapter;
import com.torvato.equipment.adapter.PopwindowAdapter;
import com.torvato.equipment.entity.CFSFireCompany;
import com.torvato.equipment.entity.CFS_sbxj_info;
import com.torvato.equipment.presenter.NiuPresenter;
import com.torvato.equipment.view.INiuView;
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

public class NIUActivity extends MyBaseActivity implements INiuView,SwipeRefreshLayout.OnRefreshListener, RefreshListView.OnRefreshOrLoadMoreListener {
    private NiuPresenter presenter;
    /**
     * Starts at 1. loadMore() advances it, and every other reload path resets it to 1.
     */
    private int curPage = 1;
    /**
     * Replaced by the first alist entry in initNew, by a popup choice, or by the raw search text.
     */
    private String location = "辖 区";
    /**
     * Holds "more" only from loadMore() until the next showData(list), which uses it to choose
     * between appending and resetting the list and then clears it.
     */
    private String LoadMore = "";
    private DwyhListAdapter adapter;
    /**
     * Filled by NIUActivity_ViewBinding, so the indexes used below follow its binding order.
     */
    List<LinearLayout> llList;
    List<TextView> tvList;
    private List<CFS_sbxj_info> list;
    private TextView tv,tv_date;
    private List<CFSFireCompany> alist;
    /**
     * Begins as EquipmentUtil.getDate(-2), which matches the default "最 近 一 天" label whose popup
     * value is also "-2".
     */
    private String date;
    private List<Map<String, String>> areas;
    private PopwindowAdapter adapter_w;
    RefreshListView lv_niu;
    EditText edt_search_title;
    SwipeRefreshLayout refresh_niu;
    ListView lv_searchedt;
    ImageView iv_search;

    /**
     * Receives popup choices. what 0 carries a district name String, and what 1 carries one of
     * addMap's maps. Paging is reset before the switch, so a new filter always reloads page 1 as a
     * fresh list.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LoadMore = "";
            curPage = 1;
            switch (msg.what) {

                case 0:
                    location = (String) msg.obj;
                    presenter.showData();
                    tv.setText(location);
                    break;
                case 1:
                    Map<String, String> map0 = (Map<String, String>) msg.obj;
                    String value = map0.get("value");
                    // For example, picking "最 近 三 天" gives value "-4", so date becomes
                    // EquipmentUtil.getDate(-4).
                    date = EquipmentUtil.getDate(Integer.parseInt(value));
                    presenter.showData();
                    tv_date.setText("" + map0.get("title"));
                    break;
            }
        }
    };

    @Override
    protected void initNew() {
        alist = (List<CFSFireCompany>) getIntent().getSerializableExtra("alist");
        // With an empty list, the default location label stays.
        if (alist.size() > 0) {
            location = alist.get(0).getDistrictionName();
        }
        date = EquipmentUtil.getDate(-2);
        presenter = new NiuPresenter(this);

    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    public void loadMore() {
        LoadMore = "more";
        curPage++;
        presenter.showData();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onRefresh() {
        curPage = 1;
        presenter.showData();
    }



    @Override
    public Map<String, String> getPararms() {
        Map<String, String> map = new HashMap<>();
        map.put("date", date);
        map.put("location", location);
        map.put("page", "" + curPage);
        map.put("code", "2");
        return map;
    }

    @Override
    public String getStatus() {
        return LoadMore;
    }

    @Override
    public void showProgress() {
        refresh_niu.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        refresh_niu.setRefreshing(false);
    }

    @Override
    public List<CFS_sbxj_info> getList() {
        return list;
    }

    @Override
    public void setList(List<CFS_sbxj_info> list) {
        this.list = list;
    }

    /**
     * Both spinners are stopped first. Non-empty load-more results only notify the existing
     * adapter, while other results re-attach it. An empty result also re-attaches it and shows a
     * toast.
     */
    @Override
    public void showData(List<CFS_sbxj_info> list) {
        refresh_niu.setRefreshing(false);
        lv_niu.refreshOrLoadMoreFinish();
        adapter.setClist(list);
        if (list.size() > 0) {

            if (LoadMore.equals("more")) {
                adapter.notifyDataSetChanged();
            } else {
                lv_niu.setAdapter(adapter);
            }
        } else {
            lv_niu.setAdapter(adapter);
            ComApplicaUtil.show("没有查询到数据");
        }
        // Cleared here so the next reload counts as a fresh query unless loadMore() sets the flag
        // again.
        LoadMore = "";
    }


    @Override
    protected void initView() {
        // tvList indexes: 0 is the back control, 1 the title, 2 is hidden, and 3 to 6 are the
        // column headers.
        tvList.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        tvList.get(1).setText("无信息单位");
        tvList.get(2).setVisibility(View.GONE);
        tvList.get(3).setText("序号");
        tvList.get(4).setText("单位名称");
        tvList.get(5).setText("用户编码");
        tvList.get(6).setText("设备编码");
        edt_search_title.setHint("请输入辖区名称");
        // Pull-to-refresh comes from refresh_niu's onRefresh, and the list itself only offers
        // load-more.
        lv_niu.setEnablePullRefresh(false);
        lv_niu.setEnablePullLoadMore(true);
        adapter = new DwyhListAdapter(this, 2);
        tv = (TextView) llList.get(0).findViewById(R.id.tv_radio_area);
        tv_date = (TextView) llList.get(1).findViewById(R.id.tv_radio_time);
        refresh_niu.setColorSchemeResources(R.color.blue1);
        tv.setText(location);
        tv_date.setText("最 近 一 天");
        adapter_w = new PopwindowAdapter(this, 2);
    }

    @Override
    protected void initListener() {
        lv_niu.setOnRefreshOrLoadMoreListener(this);
        refresh_niu.setOnRefreshListener(this);
        // Text changes are debounced by 500 ms, matched against alist on the io scheduler, and
        // applied to the suggestion list on the main thread.
        RxTextView.textChanges(edt_search_title)
                .debounce(500, TimeUnit.MILLISECONDS)
                .map(CharSequence::toString)
                .observeOn(Schedulers.io())
                .map(s -> {
                    // Each emission builds a new list. The subscriber stores it in the field on
                    // the main thread, where the adapter and the click listener read it.
                    List<Map<String, String>> found = new ArrayList<>();
                    // Empty text yields an empty list, which hides the suggestions. Any other text
                    // keeps each district whose name contains it as a substring.
                    if (s.length() > 0) {
                        for (CFSFireCompany caf : alist) {
                            if (caf.getDistrictionName().contains(s)) {
                                Map<String, String> map = new HashMap<>();
                                map.put("title", caf.getDistrictionName());
                                found.add(map);
                            }
                        }
                    }

                    return found;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    areas = list;
                    if (areas.size() > 0) {
                        adapter_w.setmData(areas);
                        lv_searchedt.setAdapter(adapter_w);
                        adapter_w.notifyDataSetChanged();
                        lv_searchedt.setVisibility(View.VISIBLE);
                    } else {
                        lv_searchedt.setVisibility(View.GONE);
                    }
                    // The listener is set again on each emission. It reads the areas field at
                    // click time, so it always indexes the newest list.
                    lv_searchedt.setOnItemClickListener((parent, view, position, id) -> edt_search_title.setText(areas.get(position).get("title")));
                });
        // throttleFirst ignores repeat taps within one second, so only one popup opens.
        RxView.clicks(llList.get(0))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((Void v) -> {
                    if (alist.size() > 0) {
                        // addAreas() builds a new option list each time the popup opens.
                        EquipmentUtil.showPopupWindow(llList.get(0), "辖 区", getResources().getDrawable(R.color.bantm), this, addAreas(), "无信息单位");
                    } else {
                        ComApplicaUtil.show("无辖区数据!");
                    }
                });
        RxView.clicks(llList.get(1))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((Void v) -> EquipmentUtil.showPopupWindow(llList.get(1), "时 间", getResources().getDrawable(R.color.bantm), this, addMap(), "无信息单位"));
        // The back control closes the screen with the slide-right animation.
        RxView.clicks(tvList.get(0))
                .subscribe((Void v) -> {
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                });
        RxView.clicks(iv_search)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe((Void v) -> {
                    // The typed text is used as the district even if it matches no alist entry.
                    // The suggestions are then hidden and the edit text is handed to cleanEdt.
                    location = edt_search_title.getText().toString();
                    curPage = 1;
                    presenter.showData();
                    tv.setText(location);
                    lv_searchedt.setVisibility(View.GONE);
                    EquipmentUtil.cleanEdt(edt_search_title, this);
                });
    }

    /**
     * Makes one map per alist entry under the "title" key, the same shape the search suggestions
     * use.
     */
    private List<Map<String, String>> addAreas() {
        List<Map<String, String>> list = new ArrayList<>();
        for (CFSFireCompany caf : alist) {
            Map<String, String> map = new HashMap<>();
            map.put("title", caf.getDistrictionName());
            list.add(map);
        }
        return list;
    }

    /**
     * Four fixed options, each pairing a display title with a value string that the Handler's what
     * 1 case parses and passes to EquipmentUtil.getDate.
     */
    private List<Map<String, String>> addMap() {
        List<Map<String, String>> list = new ArrayList<>();
        Map<String, String> map1 = new HashMap<>();
        Map<String, String> map2 = new HashMap<>();
        Map<String, String> map3 = new HashMap<>();
        Map<String, String> map4 = new HashMap<>();
        map1.put("title", "最 近 一 天");
        map1.put("value", "-2");
        map2.put("title", "最 近 三 天");
        map2.put("value", "-4");
        map3.put("title", "最 近 七 天");
        map3.put("value", "-8");
        map4.put("title", "最 近 一 个 月");
        map4.put("value", "-31");
        list.add(map1);
        list.add(map2);
        list.add(map3);
        list.add(map4);
        return list;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open suggestion list and only leaves the screen when none is shown.
        if (lv_searchedt.getVisibility() == View.VISIBLE) {
            lv_searchedt.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clickColor is static, so without this reset its value would persist after this screen is
        // gone.
        EquipmentUtil.clickColor=-1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_niu;
    }
}
