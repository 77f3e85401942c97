/*
 * Shows a paged list of false-alarm records that can be pulled down to reload or pulled up to load
 * more. Filters arrive as Intent extras, and the presenter reads them together with curPage
 * through getParams_2, then answers through showProgress, hideProgress, setError and showData.
 * Page 1 replaces the list and sets up the adapter, later pages append to it, and an empty later
 * page ends paging. Tapping a unit record opens this same activity filtered to that unit.
 */
package com.cyvirix.FireCompany.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.cyvirix.FireCompany.adapter.FalseAlarmAnalysisAdapter;
import com.cyvirix.FireCompany.entity.FalseData;
import com.cyvirix.FireCompany.entity.UnitFalseData;
import com.cyvirix.FireCompany.presenter.GetFalseDataPresenter;
import com.cyvirix.FireCompany.view.IGetFalseDataView;
import com.util.ComApplicaUtil;
import com.util.base.ToolbarBaseActivity;
import com.util.dialog.dialogUtil2;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
  * 界面描述：用户误报分析页面
 */
public class FalseAlarmAnalysisActivity extends ToolbarBaseActivity implements IGetFalseDataView {

    @BindView(R.id.fresh)
    XRefreshView fresh;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Icon and text of the empty view, switched between the no-data state and the network-error
     * state.
     */
    private ImageView iv_icon;
    private TextView tv_desc;

    // 页码
    private int curPage = 1;
    // 物理详细位置
    private String location;
    // 地图街道
    private String street;
    // 单位简称
    private String shortname;
    // 用户id
    private String userautoid;
    // 时间
    private String date = "";

    private FalseAlarmAnalysisAdapter adapter;
    /**
     * Handed to the adapter on page 1 and passed again with each insert, so later pages extend
     * this same list.
     */
    private List<FalseData> mData;
    private GetFalseDataPresenter presenter;
    private dialogUtil2 dialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_false_alarm_analysis;
    }

    @Override
    protected void initNew() {
        location = getIntent().getStringExtra("location");
        street = getIntent().getStringExtra("street");
        shortname = getIntent().getStringExtra("shortname");
        userautoid = getIntent().getStringExtra("userautoid");
        // date is null when the caller sends no extra; getParams_2 then leaves it out.
        date = getIntent().getStringExtra("date");
        adapter = new FalseAlarmAnalysisAdapter(this);
        presenter = new GetFalseDataPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        // Inflated without a parent; the refresh view shows it whenever enableEmptyView(true) is
        // called.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_fire_company, null);
        iv_icon = emptyView.findViewById(R.id.iv_icon);
        tv_desc = emptyView.findViewById(R.id.tv_desc);
        fresh.setEmptyView(emptyView);
        fresh.setPullLoadEnable(true);
        fresh.setPullRefreshEnable(true);
        fresh.setMoveForHorizontal(true);
        toolbar.setNavigationIcon(R.drawable.jjb_date_title_arrow);
        if (shortname != null) {
            toolbar.setTitle(shortname);
        } else {
            toolbar.setTitle("误报分析");
        }
        rv.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

        fresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down drops the date filter and restarts at page 1; date becomes the empty
                // string, which getParams_2 still sends because it is not null.
                date="";
                curPage = 1;
                presenter.showData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page number is advanced before the request; setError steps it back if that
                // page fails.
                curPage += 1;
                presenter.showData();
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {
            }
        });

    }

    @Override
    public void showProgress() {
        // The blocking dialog appears only for a first-page load not started by pull-down, because
        // a pull-down already shows its own header.
        if (curPage == 1) {
            if (!fresh.mPullRefreshing) {
                dialog = new dialogUtil2(this);
                dialog.show("正在加载");
            }
        }
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
        if (fresh.mPullRefreshing) {
            fresh.stopRefresh();
        }
    }

    @Override
    public void setError(String error) {
        if (fresh.mPullRefreshing) {
            fresh.stopRefresh();
        }
        if (fresh.mPullLoading) {
            fresh.stopLoadMore();
        }
        // A failed first page shows the error empty view; a failed later page is rolled back, so
        // if page 3 fails curPage returns to 2 and the next load-more asks for page 3 again.
        if (curPage == 1) {
            iv_icon.setImageResource(R.drawable.net_error);
            tv_desc.setText("网络异常,下拉重试");
            fresh.enableEmptyView(true);
        } else {
            ComApplicaUtil.show("网络异常,请重试");
            curPage -= 1;
            fresh.stopLoadMore();
        }
    }

    @Override
    public void showData(List<FalseData> mData) {
        if (curPage == 1) {
            // Page 1 replaces this.mData in both branches: an empty result shows the no-data view,
            // and anything else hides the empty view and reopens paging with
            // setLoadComplete(false).
            if (mData.size() == 0) {
                this.mData = mData;
                iv_icon.setImageResource(R.drawable.no_data);
                tv_desc.setText("没有相关的数据");
                fresh.enableEmptyView(true);
            } else {
                this.mData = mData;
                fresh.enableEmptyView(false);
                fresh.setLoadComplete(false);
            }
        } else {
            if (mData.size() > 0) {

            } else {
                // An empty later page marks loading as complete, then adds up getFalse_num over
                // the loaded unit records for the log.
                fresh.setLoadComplete(true);
                // 单位误报总数
                int false_num = 0;
                for (FalseData f : this.mData) {
                    if (f instanceof UnitFalseData) {
                        false_num += ((UnitFalseData) f).getFalse_num();
                    }
                }
                Log.i("误报数:", "" + false_num);
                ComApplicaUtil.show("数据已经到底了");
            }
        }
        // Adapter, footer and click handling are set up again on every first-page load, including
        // each pull-down refresh.
        if (curPage == 1) { //第一次刷新
            adapter.setmData(this.mData);
            rv.setAdapter(adapter);
            fresh.setPinnedTime(1000);
            fresh.setMoveForHorizontal(true);
            adapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
            adapter.setOnItemClickListener((view, position) -> {
                switch (view.getId()) {
                    case R.id.cl_repair://误报详情
                        // Only UnitFalseData rows open a detail screen: this same activity starts
                        // with that unit's id and short name, and the current date is passed on
                        // only when it is non-empty.
                        if (this.mData.get(position) instanceof UnitFalseData) {
                            UnitFalseData data = (UnitFalseData) this.mData.get(position);
                            Intent intent = new Intent(this, FalseAlarmAnalysisActivity.class);
                            intent.putExtra("userautoid", data.getUserautoid()).
                                    putExtra("shortname", data.getShortname());
                            if (null != date && !"".equals(date)) {
                                intent.putExtra("date", this.date);
                            }
                            startActivity(intent);
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                        break;
                    case R.id.line://重新加载数据
                        // Reload restarts at page 1 using the date saved under false_date in
                        // ShareData.
                        curPage = 1;
                        date = ShareData.getShareStringData("false_date");
                        presenter.showData();
                        break;
                }
            });
            runLayoutAnimation(rv, R.anim.layout_animation_fall_down);
        } else {
            if (mData.size() > 0) {
                for (FalseData data : mData) {
                    // Each new record goes in at the adapter's current item count, so records are
                    // appended in the order received.
                    adapter.insert(this.mData, data, adapter.getAdapterItemCount());
                }
                fresh.stopLoadMore();
            }
        }
    }


    @Override
    public Map<String, Object> getParams_2() {
        // Only non-null filters are put in the map, while curPage is always included so the
        // presenter knows which page to fetch.
        Map<String, Object> params = new HashMap<>();
        if (location != null) {
            params.put("location", location);
        }
        if (street != null) {
            params.put("street", street);
        }
        if (userautoid != null) {
            params.put("userautoid", userautoid);
        }
        if (date != null) {
            params.put("date", date);
        }
        params.put("curPage", curPage);
        return params;
    }

    @Override
    protected int getActionBarColor() {
        return R.color.white;
    }

}
