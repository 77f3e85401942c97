/*
 * Lists units for a location page by page, filtered by street, unit type, alarm type and a search
 * keyword, with pull-to-refresh and load-more. initNew reads the intent and turns the Chinese unit
 * and alarm labels into request codes; the followed-units label is replaced by a comma-joined id
 * list from the local database, and street is cleared. The search box, radio group and refresh
 * view reset or advance curPage and call presenter.showData, which passes this activity's
 * getParmas and delivers rows to showData or a failure to setError. A row tap opens the alarm
 * detail screen or the unit working data screen, and an OK result from the latter can rebuild the
 * followed-unit list.
 */
package com.cyvirix.FireCompany.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.torvato.beijing.entity.NetworkingUnit;
import com.torvato.db.beijing.NetWorkingUnitDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.FireCompany.adapter.LocationUnitAdapter;
import com.cyvirix.FireCompany.entity.LocationUnitInfo;
import com.cyvirix.FireCompany.presenter.GetLocationUnitInfoPresenter;
import com.cyvirix.FireCompany.view.IGetLocationUnitInfoView;
import com.cyvirix.main.activity.UnitWorkingDataActivity;
import com.util.ComApplicaUtil;
import com.util.base.ToolbarBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.BindViews;

public class LocationUnitListActivity extends ToolbarBaseActivity implements IGetLocationUnitInfoView {
    @BindView(R.id.scroll)
    HorizontalScrollView scroll;
    @BindViews({R.id.rbn1, R.id.rbn2, R.id.rbn3, R.id.rbn4, R.id.rbn5, R.id.rbn6})
    List<RadioButton> rbns;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fresh)
    XRefreshView fresh;
    @BindView(R.id.search)
    SearchView search;

    private ImageView iv_icon;
    private TextView tv_desc;
    private LocationUnitAdapter adapter;
    /**
     * Request filters; getParmas leaves out any that are null or empty.
     */
    private String location, street, unit_type, alarm_type, keyword;
    /**
     * Rows on screen: replaced when page 1 loads and extended by later pages.
     */
    private List<LocationUnitInfo> mData;
    /**
     * One-based page number sent with every request.
     */
    private int curPage = 1;
    private GetLocationUnitInfoPresenter presenter;
    private dialogUtil2 dialog;
    /**
     * Which of the six radio buttons starts checked, so it must be 0 to 5.
     */
    private int index = 0;
    private NetWorkingUnitDBManager db;

    @Override
    protected void initNew() {
        db = new NetWorkingUnitDBManager(this);
        presenter = new GetLocationUnitInfoPresenter(this);
        location = getIntent().getStringExtra("location");
        street = getIntent().getStringExtra("street");
        unit_type = getIntent().getStringExtra("unit_type");

        //把unit_type的中文转换成英文
        index = getIntent().getIntExtra("index", 0);
        // Any label not listed here is kept as it is and sent unchanged.
        if (unit_type != null) {
            switch (unit_type) {
                case "联网单位":
                    // Networked units means no type filter: the empty string is dropped by
                    // getParmas.
                    unit_type = "";
                    break;
                case "高危单位":
                    unit_type = "HighRisk";
                    break;
                case "高层建筑":
                    unit_type = "HighLevel";
                    break;
                case "重点单位":
                    unit_type = "KeyUnit";
                    break;
                case "大型综合体":
                    unit_type = "largecomplex";
                    break;
                case "文物建筑":
                    unit_type = "cultural";
                    break;
            }
        }
        alarm_type = getIntent().getStringExtra("alarm_type");
        if (alarm_type != null) {
            switch (alarm_type) {
                case "真实火警":
                    alarm_type = "fire";
                    break;
                case "报警单位":
                    alarm_type = "tmp";
                    break;
                case "误报单位":
                    alarm_type = "false";
                    break;

                // Followed units: the street filter is dropped and alarm_type becomes the followed
                // ids, e.g. ids 12 and 34 build "12,34," and send "12,34"; with no followed units
                // the label is kept for initData to detect.
                case "关注单位":
                    street = "";
                    List<NetworkingUnit> list = db.query(Cfs119Class.getInstance().getUi_userAccount());
                    if (list.size() > 0) {
                        StringBuilder builder = new StringBuilder();
                        for (NetworkingUnit u : list) {
                            builder.append(u.getUserautoid());
                            builder.append(",");
                        }

                        // Cuts the trailing comma added after the last id.
                        alarm_type = builder.toString().substring(0, builder.length() - 1);
                    }
                    break;
            }
        }
        keyword = getIntent().getStringExtra("keyword");
        adapter = new LocationUnitAdapter(this);

    }

    @Override
    protected void initData() {

        // The label survives only when initNew found no followed units, so an empty hint is shown
        // instead of a request.
        if (alarm_type != null && alarm_type.equals("关注单位")) {
            iv_icon.setImageResource(R.drawable.no_data);
            tv_desc.setText("暂无关注单位,请添加后查看");
            // Pull and load are turned off so no gesture can start a request for a list that
            // cannot exist.
            fresh.enableEmptyView(true);
            fresh.setPullRefreshEnable(false);
            fresh.setPullLoadEnable(false);
        } else {
            presenter.showData();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {

        // The empty view is inflated without a parent; its icon and text are swapped by initData,
        // showData, setError and onActivityResult, so they must be set here first.
        View en = LayoutInflater.from(this).inflate(R.layout.item_empty_fire_company, null);
        iv_icon = en.findViewById(R.id.iv_icon);
        tv_desc = en.findViewById(R.id.tv_desc);
        fresh.setEmptyView(en);
        rv.setLayoutManager(new LinearLayoutManager(this));
        fresh.setPullRefreshEnable(true);
        fresh.setPullLoadEnable(true);
        // Loads then start only from gestures and explicit calls, not on their own.
        fresh.setAutoRefresh(false);
        fresh.setAutoLoadMore(false);
        toolbar.setNavigationIcon(R.drawable.jjb_date_title_arrow);

        // Checked drives the radio group, while selected is the state the group listener moves
        // between buttons.
        rbns.get(index).setChecked(true);
        rbns.get(index).setSelected(true);

        // Styles the SearchView's inner text field and removes its plate and submit backgrounds,
        // using the appcompat ids.
        SearchView.SearchAutoComplete searchEditText = search.findViewById(R.id.search_src_text);
        searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        searchEditText.setTextColor(getResources().getColor(R.color.black_text));
        searchEditText.setHintTextColor(getResources().getColor(R.color.hint_color));
        search.findViewById(R.id.search_plate).setBackground(null);
        search.findViewById(R.id.submit_area).setBackground(null);

        // The type tabs show only when the intent gave a unit type.
        if (this.unit_type == null) {
            scroll.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // A new query restarts paging; for the followed-units label no request is made.
                curPage = 1;
                keyword = s;
                if (!"关注单位".equals(alarm_type)) {
                    presenter.showData();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Clearing the box reloads page 1 without a keyword; other edits wait for submit.
                if (s.length() == 0) {
                    curPage = 1;
                    keyword = "";
                    if (!"关注单位".equals(alarm_type)) {
                        presenter.showData();
                    }
                }
                return false;
            }
        });
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down always reloads from page 1.
                curPage = 1;
                presenter.showData();
            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page is advanced before the request; setError steps it back if that page
                // fails.
                curPage++;
                presenter.showData();
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });

        adapter.setOnItemClickListener((view, position) -> {
            // Alarm details open only with no unit type and a null or code-valued alarm type, and
            // a null alarm type makes the tap do nothing; a unit type or a followed-id list leads
            // to the unit working data screen.
            if (unit_type == null && (alarm_type == null || "tmp".equals(alarm_type) || "fire".equals(alarm_type) || "false".equals(alarm_type))) {
                if (alarm_type != null) {
                    // The detail screen is opened for today's date in yyyy-MM-dd form.
                    startActivity(new Intent(LocationUnitListActivity.this, UnitAlarmDetailsActivity.class)
                            .putExtra("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())))
                            .putExtra("userautoid", mData.get(position).getUserautoid())
                            .putExtra("shortname", mData.get(position).getShortname())
                            .putExtra("alarm_type", alarm_type));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            } else {
                //跳转到UnitWorkingDataActivity
                com.cyvirix.main.entity.LocationUnitInfo info = new com.cyvirix.main.entity.LocationUnitInfo();
                info.setUserautoid(mData.get(position).getUserautoid());
                info.setAddress(mData.get(position).getAddress());
                info.setShortname(mData.get(position).getShortname());
                // Request code 1 is what onActivityResult matches.
                startActivityForResult(new Intent(LocationUnitListActivity.this, UnitWorkingDataActivity.class)
                        .putExtra("info", info), 1);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        rg.setOnCheckedChangeListener((group, checkedId) -> {

            // Clears every button's selected state so only the newly checked one is marked below.
            for (RadioButton r : rbns) {
                r.setSelected(false);
            }

            switch (checkedId) {
                case R.id.rbn1:
                    rbns.get(0).setSelected(true);
                    unit_type = "";
                    break;
                case R.id.rbn2:
                    rbns.get(1).setSelected(true);
                    unit_type = "HighRisk";
                    break;
                case R.id.rbn3:
                    rbns.get(2).setSelected(true);
                    unit_type = "HighLevel";
                    break;
                case R.id.rbn4:
                    rbns.get(3).setSelected(true);
                    unit_type = "KeyUnit";
                    break;
                case R.id.rbn5:
                    rbns.get(4).setSelected(true);
                    unit_type = "largecomplex";

                    break;
                case R.id.rbn6:
                    rbns.get(5).setSelected(true);
                    unit_type = "cultural";
                    break;

            }
            // A type change restarts from page 1.
            curPage = 1;
            presenter.showData();

        });

    }

    @Override
    protected int getActionBarColor() {
        return R.color.white;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_unit_list;
    }

    @Override
    public void showProgress() {
        // The dialog appears only for a first-page load that is not a pull-down refresh, which has
        // its own header.
        if (curPage == 1 && !fresh.mPullRefreshing) {
            dialog = new dialogUtil2(this);
            dialog.show("正在加载");
        }
    }

    @Override
    public void hideProgress() {
        // Dismisses the last dialog shown, then ends whichever refresh or load gesture is still
        // running.
        dialog.dismiss();
        if (fresh.mPullRefreshing) {
            fresh.stopRefresh();
        }
        if (fresh.mPullLoading) {
            fresh.stopLoadMore();
        }

    }

    @Override
    public void showData(List<LocationUnitInfo> data) {
        // Page 1 replaces the list; an empty page 1 gives an empty list and the no-data view.
        if (curPage == 1) {
            if (data.size() == 0) {
                mData = new ArrayList<>();
                iv_icon.setImageResource(R.drawable.no_data);
                tv_desc.setText("没有相关的数据");
                fresh.enableEmptyView(true);
            } else {
                fresh.enableEmptyView(false);
                // Re-opens load-more in case an earlier page marked the end.
                fresh.setLoadComplete(false);
                mData = data;
            }
        } else {
            if (data.size() > 0) {
                mData.addAll(data);
            } else {
                // An empty later page marks the end and shows a toast; curPage keeps the empty
                // page's number.
                fresh.setLoadComplete(true);
                ComApplicaUtil.show("数据已经到底了");

            }
        }

        adapter.setmData(mData);
        // Page 1 attaches the adapter and its footer again; later pages only refresh when rows
        // were added.
        if (curPage == 1) {
            rv.setAdapter(adapter);
            fresh.setPinnedTime(1000);
            fresh.setMoveForHorizontal(true);
            adapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        } else {
            if (data.size() > 0) {
                adapter.notifyDataSetChanged();
                fresh.stopLoadMore();
            }
        }


    }

    @Override
    public void setError(String desc) {
        // A failed later page rolls curPage back so the next load-more asks for it again, and the
        // shown rows stay.
        if (curPage > 1) {
            curPage--;
            ComApplicaUtil.show("网络异常,请重试");
            return;
        }
        // A failed first page replaces the list with the network-error view.
        iv_icon.setImageResource(R.drawable.net_error);
        tv_desc.setText("网络异常,请重试");
        fresh.enableEmptyView(true);
    }

    @Override
    public Map<String, Object> getParmas() {
        Map<String, Object> map = new HashMap<>();
        if (location != null && !"".equals(location))
            map.put("location", location);
        if (street != null && !"".equals(street))
            map.put("street", street);
        if (unit_type != null && !"".equals(unit_type))
            map.put("unit_type", unit_type);
        if (alarm_type != null && !"".equals(alarm_type))
            map.put("alarm_type", alarm_type);
        if (keyword != null && !"".equals(keyword))
            map.put("keyword", keyword);
        // curPage is always sent; e.g. only a street on page 2 gives street and curPage 2.
        map.put("curPage", curPage);
        return map;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1:
                        // reload the followed units, which may have changed
                        if (unit_type == null && alarm_type != null && !"tmp".equals(alarm_type) && !"fire".equals(alarm_type) && !"false".equals(alarm_type)) {

                            // Rebuilds the comma-joined followed ids the same way initNew does and
                            // reloads from page 1.
                            List<NetworkingUnit> list = db.query(Cfs119Class.getInstance().getUi_userAccount());
                            if (list.size() > 0) {
                                StringBuilder builder = new StringBuilder();
                                for (NetworkingUnit u : list) {
                                    builder.append(u.getUserautoid());
                                    builder.append(",");
                                }

                                alarm_type = builder.toString().substring(0, builder.length() - 1);
                                curPage = 1;
                                presenter.showData();
                            } else {
                                // With no followed units left, the empty hint is shown and pulling
                                // and loading are turned off.
                                iv_icon.setImageResource(R.drawable.no_data);
                                tv_desc.setText("暂无关注单位,请添加后查看");
                                fresh.enableEmptyView(true);
                                fresh.setPullRefreshEnable(false);
                                fresh.setPullLoadEnable(false);
                            }
                        }

                        break;
                }
                break;
        }
    }
}
