/*
 * Shows a paged, searchable list of units, filtered by values passed in through the launching
 * intent. initNew copies those extras into fields, and getParams_2 turns the non-null fields into
 * the request map. Every reload sets curPage and the loadMore flag first and then calls
 * presenter.showData(). The view callbacks (showProgress, setList, showData, setError,
 * hideProgress) read the same flag to decide between replacing the list and appending to it.
 * Tapping a row opens FireInspectionActivity for that unit.
 */
package com.torvato.beidaihe.HiddenStatistics.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.SearchView;
import android.widget.TextView;

import com.torvato.beidaihe.FireInspection.activity.FireInspectionActivity;
import com.torvato.beidaihe.FireInspection.presenter.GetMiniUnitDataPresenter;
import com.torvato.beidaihe.FireInspection.view.IGetMiniUnitDataView;
import com.torvato.beidaihe.HiddenStatistics.adapter.UnitListAdapter;
import com.torvato.beidaihe.entity.CFS_JX_Unit;
import com.torvato.main.entity.Cfs119Class;
import com.jakewharton.rxbinding.view.RxView;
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

public class UnitListActivity extends MyBaseActivity implements IGetMiniUnitDataView, SwipeRefreshLayout.OnRefreshListener, RefreshListView.OnRefreshOrLoadMoreListener {

    @BindView(R.id.ibn_action)
    ImageButton ibn_action;
    @BindView(R.id.search_unit)
    SearchView search_unit;
    @BindView(R.id.fresh_unit)
    SwipeRefreshLayout fresh_unit;
    @BindView(R.id.rlv_unit)
    RefreshListView rlv_unit;
    @BindView(R.id.btn_action)
    Button btn_action;

    @BindViews({R.id.tv_oa_show_menu, R.id.txtfiretitle, R.id.tx_share_1})
    List<TextView> titles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unit_list;
    }

    /**
     * Search text; stays null until the first submit or clear, and is sent only once it is
     * non-null.
     */
    private String keyword;
    private String userAccount;

    private String status;
    private String area;
    private String key;
    private String police;

    private String value;
    private String date;
    //开始日期
    private String startDate;
    //截至日期
    private String endDate;

    private String fdKey;
    private String fdValue;


    private String unitType;
    private String jctype;

    /**
     * Set back to 1 for every new query, raised by loadMore, and lowered again when an appended
     * page comes back empty or fails.
     */
    private int curPage = 1;//当前页码
    /**
     * "more" means the next result is appended to mData; "" means it replaces mData.
     */
    private String loadMore = "";


    /**
     * Backing list handed to the adapter; setList rebuilds or extends it before showData displays
     * it.
     */
    private List<CFS_JX_Unit> mData = new ArrayList<>();
    private UnitListAdapter adapter;
    private GetMiniUnitDataPresenter presenter;

    @Override
    protected void initNew() {
        presenter = new GetMiniUnitDataPresenter(this);
        status = getIntent().getStringExtra("status");
        area = getIntent().getStringExtra("area");
        key = getIntent().getStringExtra("key");
        value = getIntent().getStringExtra("value");

        fdKey = getIntent().getStringExtra("fdKey");
        fdValue = getIntent().getStringExtra("fdValue");

        police = getIntent().getStringExtra("police");
        userAccount = getIntent().getStringExtra("userAccount");
        unitType = getIntent().getStringExtra("unitType");
        jctype = getIntent().getStringExtra("jctype");
        // Either of these two labels is turned into an empty value, so the request still carries a
        // "value" entry, but an empty one.
        if (value != null && (value.equals("未统计") || value.equals("其他"))) {
            value = "";
        }
        date = getIntent().getStringExtra("date");

        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        // The extra holds a time only to the hour, so ":00:00" is appended: a value ending in hour
        // 08 becomes ...08:00:00. A null or empty extra becomes "", so getParams_2 always sends
        // this key.
        if (startDate != null && !"".equals(startDate)) {
            startDate += ":00:00";
        } else {
            startDate = "";
        }
        // ":59:59" makes the range end at the last second of the given hour, for example
        // ...17:59:59.
        if (endDate != null && !"".equals(endDate)) {
            endDate += ":59:59";
        } else {
            endDate = "";
        }
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        // titles is ordered as in @BindViews: index 0 is the back control, 1 is the title, 2 is
        // hidden.
        titles.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back_arrow));
        // With a check type present, that type becomes the title and the button for switching it
        // is shown.
        if (jctype != null && !"".equals(jctype)) {
            titles.get(1).setText(jctype);
            btn_action.setVisibility(View.VISIBLE);
            btn_action.setText("检查类型");
        } else {
            titles.get(1).setText("单位列表");
            btn_action.setVisibility(View.GONE);
        }
        titles.get(2).setVisibility(View.GONE);
        ibn_action.setVisibility(View.GONE);

        fresh_unit.setColorSchemeColors(getResources().getColor(R.color.clickblue));
        // The list's own pull-refresh is turned off because the SwipeRefreshLayout handles
        // refreshing; the list only handles loading more.
        rlv_unit.setEnablePullRefresh(false);
        rlv_unit.setEnablePullLoadMore(true);
        // The adapter is not attached here; showData attaches it on the first replace-mode result.
        adapter = new UnitListAdapter(this, status);
        search_unit.setSubmitButtonEnabled(true);
    }

    @Override
    protected void initListener() {
        fresh_unit.setOnRefreshListener(this);
        rlv_unit.setOnRefreshOrLoadMoreListener(this);
        //顶部返回按钮
        RxView.clicks(titles.get(0)).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((aVoid) -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        rlv_unit.setOnItemClickListener((parent, view, position, id) -> {
            // The list position is one higher than the mData index of the clicked unit.
            CFS_JX_Unit unit = mData.get(position - 1);
            startActivity(new Intent(this, FireInspectionActivity.class)
                    .putExtra("unit", unit)
                    .putExtra("type", "unit")
            );
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        // Either menu item resets paging to page 1, sets jctype to the item's title and reloads.
        // The title text and the button label are left unchanged.
        btn_action.setOnClickListener((aVoid) -> {
            PopupMenu menu = new PopupMenu(this, btn_action);
            Menu manu = menu.getMenu();
            manu.add("消防检查");
            manu.add("隐患复查");
            menu.setOnMenuItemClickListener(item -> {
                String title=item.getTitle().toString();
                switch (title){
                    case "消防检查":
                        curPage = 1;
                        loadMore = "";
                        jctype = "消防检查";
                        break;
                    case "隐患复查":
                        curPage = 1;
                        loadMore = "";
                        jctype = "隐患复查";
                        break;
                }
                menu.dismiss();
                presenter.showData();
                return false;
            });
            menu.show();
        });
        search_unit.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                keyword = query;
                curPage = 1;
                loadMore = "";
                presenter.showData();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only clearing the box reloads, with an empty keyword. Typing does nothing until
                // the query is submitted.
                if (newText.length() == 0) {
                    keyword = "";
                    curPage = 1;
                    loadMore = "";
                    presenter.showData();
                }
                return false;
            }
        });
    }


    @Override
    public void onRefresh() {
        curPage = 1;
        loadMore = "";
        mData = new ArrayList<>();
        presenter.showData();
    }

    @Override
    public void loadMore() {
        curPage++;
        loadMore = "more";
        presenter.showData();
    }

    @Override
    public void refresh() {
    }

    @Override
    public void showProgress() {
        if (!loadMore.equals("more")) {
            fresh_unit.post(() -> fresh_unit.setRefreshing(true));
        }
    }

    @Override
    public void hideProgress() {
        // Stops both indicators, the swipe spinner and the list's load-more footer.
        fresh_unit.setRefreshing(false);
        rlv_unit.refreshOrLoadMoreFinish();
    }

    @Override
    public void setList(List<CFS_JX_Unit> list) {
        // In append mode an empty page leaves mData unchanged, steps curPage back and shows a
        // notice.
        if (loadMore.equals("more")) {
            if (list.size() > 0) {
                mData.addAll(list);
            } else {
                curPage--;
                ComApplicaUtil.show("没有更多数据了");
            }
        } else {
            mData = new ArrayList<>();
            if (list.size() > 0) {
                mData.addAll(list);
            } else {
                ComApplicaUtil.show("无数据");
            }
        }
    }

    @Override
    public void showData(List<CFS_JX_Unit> list) {
        adapter.setMlist(mData);
        if (loadMore.equals("more")) {
            adapter.notifyDataSetChanged();
        } else {
            rlv_unit.setAdapter(adapter);
        }
    }

    @Override
    public void setError(String msg) {
        // A failed append gives back the page number that loadMore took, so the next attempt asks
        // for the same page.
        if (loadMore.equals("more")) {
            curPage--;
        }
        ComApplicaUtil.show("数据已经到底了");
    }

    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> map = new HashMap<>();
        if (status != null) {
            map.put("fd_level", status);
        }
        if (area != null && !area.equals("合计") && !area.equals("")) {
            map.put("village", area);
        }
        if (keyword != null) {
            map.put("keyword", keyword);
        }
        if (police != null) {
            map.put("police", police);
        }
        if (key != null) {
            map.put("key", key);
        }
        if (value != null) {
            map.put("value", value);
        }
        if (date != null) {
            map.put("date", date);
        }
        if (startDate != null) {
            map.put("startDate", startDate);
        }
        if (endDate != null) {
            map.put("endDate", endDate);
        }
        if (fdKey != null) {
            map.put("fdKey", fdKey);
        }
        if (fdValue != null) {
            map.put("fdValue", fdValue);
        }
        if (unitType != null) {
            map.put("unitType", unitType);
        }
        if (jctype != null) {
            map.put("jctype", jctype);
        }
        if (userAccount != null) {
            map.put("userAccount", userAccount);
        } else {
            map.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
        }
        map.put("curPage", curPage);
        return map;
    }
}
