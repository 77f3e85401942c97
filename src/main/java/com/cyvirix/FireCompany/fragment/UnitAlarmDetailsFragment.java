/*
 * Shows a paged list of one unit's alarm records for a date and an alarm type, with the unit id
 * and filters taken from the fragment arguments. A GetAlarmDetailsPresenter loads the pages using
 * getParams and reports back through showProgress, hideProgress, showData and setError. curPage
 * links them: pull-down sets it to 1 and load-more raises it. showData either installs the first
 * page or inserts each later row through the adapter.
 */
package com.cyvirix.FireCompany.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.cyvirix.FireCompany.adapter.AlarmUnitDetailsAdapter;
import com.cyvirix.FireCompany.entity.AlarmUnitDetails;
import com.cyvirix.FireCompany.presenter.GetAlarmDetailsPresenter;
import com.cyvirix.FireCompany.view.IGetAlarmDetailsView;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnitAlarmDetailsFragment extends MyBaseFragment implements IGetAlarmDetailsView {
    private int curPage = 1;
    /**
     * Used only to pick the message shown when the first page comes back empty.
     */
    private int alarm_count = 0;
    private String date;//日期
    private String alarm_type;//报警类型
    private String userautoid;//联网单位标识

    private AlarmUnitDetailsAdapter adapter;//数据的适配器
    @BindView(R.id.fresh)
    XRefreshView fresh;//下拉刷新的控件
    @BindView(R.id.rv)
    RecyclerView rv;//列表控件
    @BindView(R.id.pb)
    ProgressBar pb;
    private ImageView iv_icon;//空数据的时候的图标
    private TextView tv_desc;//空数据的时候的文字描述
    /**
     * Null until a non-empty first page arrives; later rows are inserted into this same list.
     */
    private List<AlarmUnitDetails> mData;
    private GetAlarmDetailsPresenter presenter;

    /**
     * A null or empty userautoid or alarm_type is not stored, so it reads back as null, yet
     * getParams still sends its key with a null value.
     */
    public static UnitAlarmDetailsFragment newInstance(String date,String userautoid,
                                                       String alarm_type,int alarm_count){
        UnitAlarmDetailsFragment fragment = new UnitAlarmDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date",date);
        if(userautoid != null && !"".equals(userautoid)){
            bundle.putString("userautoid",userautoid);
        }
        if(alarm_type != null && !"".equals(alarm_type)){
            bundle.putString("alarm_type",alarm_type);
        }
        bundle.putInt("alarm_count",alarm_count);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initNew() {
        curPage = 1;
        presenter = new GetAlarmDetailsPresenter(this);
        date = getArguments().getString("date");
        userautoid = getArguments().getString("userautoid");
        alarm_type = getArguments().getString("alarm_type");
        alarm_count = getArguments().getInt("alarm_count");
        adapter = new AlarmUnitDetailsAdapter(getActivity());
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        fresh.setPullRefreshEnable(true);
        fresh.setPullLoadEnable(true);
        fresh.setMoveForHorizontal(true);
        //初始化空数据的图标和文本
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_empty_fire_company, null);
        iv_icon = (ImageView) v.findViewById(R.id.iv_icon);
        tv_desc = (TextView) v.findViewById(R.id.tv_desc);
        fresh.setEmptyView(v);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener((itemView, position) -> {

        });
        fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down restarts at page 1, so showData installs a fresh list.
                curPage = 1;
                presenter.showData();
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                // Raised before loading so getParams asks for the next page; setError undoes this
                // on failure.
                curPage++;
                presenter.showData();
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }

            @Override
            public void onRefresh() {

            }
        });
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_unit_alarm_details;
    }

    /**
     * 显示进度
     */
    @Override
    public void showProgress() {
        // The full-screen spinner replaces the list only for a first-page load that the user did
        // not start by pulling.
        if (curPage == 1 && !fresh.mPullRefreshing){
            fresh.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏进度
     */
    @Override
    public void hideProgress() {
        fresh.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        if (fresh.mPullRefreshing){
            fresh.stopRefresh();
        }
    }

    /**
     * 显示数据
     */
    @Override
    public void showData(List<AlarmUnitDetails> mData) {
        // On an empty first page, the auto-handled false-report text appears only when alarm_type
        // is "tmp" and alarm_count is above 0, for example "tmp" with 3 alarms. Any other type, or
        // a count of 0, shows the no-information text.
        if(curPage == 1){
            if(mData.size() == 0){
                iv_icon.setImageResource(R.drawable.no_data);
                if("tmp".equals(alarm_type) && alarm_count > 0){
                    tv_desc.setText("信息已被系统自动处理成误报");
                }else {
                    tv_desc.setText("暂无信息");
                }
                fresh.enableEmptyView(true);
                return;
            }
            this.mData = mData;
            // Turns load-more back on in case an earlier load had reached the last page.
            fresh.setLoadComplete(false);
        }
        if(curPage == 1){
            adapter.setmData(this.mData);
            rv.setAdapter(adapter);
            fresh.setPinnedTime(1000);
            fresh.setMoveForHorizontal(true);
            adapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));
        }else {
            if(mData.size() > 0){
                for (AlarmUnitDetails details : mData){
                    // Each row is inserted at the adapter's current end, so rows keep the order
                    // the server sent them in; the list passed is this.mData, the one the adapter
                    // got on page 1.
                    adapter.insert(this.mData,details,adapter.getAdapterItemCount());
                }
                fresh.stopLoadMore();
            }else {
                // An empty later page marks loading complete, so the footer stops offering more.
                fresh.setLoadComplete(true);
            }
        }
    }

    /**
     * 加载错误的处理
     */
    @Override
    public void setError(String msg) {
        // A failed later page steps curPage back so the next load-more retries it; for example, a
        // failed page 2 returns curPage to 1.
        if (curPage > 1){
            curPage--;
            fresh.stopLoadMore();
            return;
        }
        iv_icon.setImageResource(R.drawable.net_error);
        tv_desc.setText("网络异常,请重试");
        fresh.enableEmptyView(true);
    }

    /**
     * 加载数据的参数的设置
     */
    @Override
    public Map<String, Object> getParams() {
        // Every key is put even when its value is null, since HashMap accepts null values, so the
        // request always carries all four keys.
        Map<String,Object> map = new HashMap<>();
        map.put("date",date);
        map.put("userautoid",userautoid);
        map.put("alarm_type",alarm_type);
        map.put("curPage", curPage);
        return map;
    }
}
