/*
 * Shows a paged list of units with their alarm counts, filtered by a date and by an optional
 * district, street and alarm type taken from the fragment arguments. A GetAlarmCountPresenter
 * loads the data and reports back through the view methods here. showProgress and hideProgress
 * switch the spinner, showData fills or extends the list, setError handles failures, and getParmas
 * supplies the query. curPage is the shared state: pull-down resets it, load-more raises it, and
 * each callback branches on it. Tapping a row opens that unit's alarm details.
 */
package com.cyvirix.FireCompany.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.cyvirix.FireCompany.activity.UnitAlarmDetailsActivity;
import com.cyvirix.FireCompany.adapter.AlarmUnitAdapter;
import com.cyvirix.FireCompany.entity.AlarmUnitCount;
import com.cyvirix.FireCompany.presenter.GetAlarmCountPresenter;
import com.cyvirix.FireCompany.view.IGetAlarmCountView;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnitAlarmCountFragment extends MyBaseFragment implements IGetAlarmCountView{
    private int curPage = 1;
    /**
     * The caller's total alarm count, used only to pick the message shown when the first page
     * comes back empty.
     */
    private int alarm_count = 0;
    private String date;//日期
    private String location;//辖区
    private String street;//街道
    private String alarm_type;//报警类型

    private AlarmUnitAdapter adapter;//数据的适配器
    @BindView(R.id.fresh)
    XRefreshView fresh;//下拉刷新的控件
    @BindView(R.id.rv)
    RecyclerView rv;//列表控件
    @BindView(R.id.pb)
    ProgressBar pb;
    private ImageView iv_icon;//空数据的时候的图标
    private TextView tv_desc;//空数据的时候的文字描述
    /**
     * Starts as an empty list, so a first page replaces it and later pages append to it.
     */
    private List<AlarmUnitCount> mData = new ArrayList<>();
    private GetAlarmCountPresenter presenter;

    /**
     * A null or empty street, location or alarm_type is left out of the bundle, so it reads back
     * as null and getParmas omits it. For example, street "" gives no street key at all. date is
     * always stored as given.
     */
    public static UnitAlarmCountFragment newInstance(String date,String location,
                                                     String street,String alarm_type,int alarm_count){
        UnitAlarmCountFragment fragment = new UnitAlarmCountFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date",date);
        if(street != null && !"".equals(street)){
            bundle.putString("street",street);
        }
        if(location != null && !"".equals(location)){
            bundle.putString("location",location);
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
        // getArguments() is only non-null when the fragment was built through newInstance.
        date = getArguments().getString("date");
        location = getArguments().getString("location");
        street = getArguments().getString("street");
        alarm_type = getArguments().getString("alarm_type");
        alarm_count = getArguments().getInt("alarm_count");
        adapter = new AlarmUnitAdapter(getActivity());
        presenter = new GetAlarmCountPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        fresh.setPullRefreshEnable(true);
        fresh.setPullLoadEnable(true);
        //初始化空数据的图标和文本
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_empty_fire_company, null);
        iv_icon = (ImageView) v.findViewById(R.id.iv_icon);
        tv_desc = (TextView) v.findViewById(R.id.tv_desc);
        fresh.setEmptyView(v);
        fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down restarts at page 1, so showData replaces mData instead of appending to
                // it.
                curPage = 1;
                presenter.showData();
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                // The page number is raised before loading so getParmas sends the next page, and
                // setError rolls it back if that request fails.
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
        adapter.setOnItemClickListener((itemView, position) -> {
            // Reads the tapped row from mData, the same list that showData gave the adapter, so
            // positions match.
            startActivity(new Intent(getActivity(),UnitAlarmDetailsActivity.class)
                .putExtra("date",date).putExtra("userautoid",mData.get(position).getUserautoid())
                .putExtra("shortname",mData.get(position).getShortname())
                .putExtra("alarm_type",alarm_type));
            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_unit_alarm_count;
    }

    /**
     * 显示进度
     */
    @Override
    public void showProgress() {
        // Only a first-page load that was not started by pulling hides the list behind the
        // full-screen spinner; pull refresh and load-more keep their own indicators.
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
        // Ends the header animation when this load came from a pull refresh.
        if (fresh.mPullRefreshing){
            fresh.stopRefresh();
        }
    }

    /**
     * 显示数据
     */
    @Override
    public void showData(List<AlarmUnitCount> mData) {
        // An empty first page shows the empty view and returns without touching the adapter. For
        // example, alarm_count 5 with no rows says the alarms were auto-handled as false reports,
        // while alarm_count 0 says there is no related data.
        if(curPage == 1){
            if(mData.size() == 0){
                iv_icon.setImageResource(R.drawable.no_data);
                if(alarm_count > 0){
                    tv_desc.setText("信息已被系统自动处理成误报");
                }else {
                    tv_desc.setText("没有相关的数据");
                }
                fresh.enableEmptyView(true);
                return;
            }
            fresh.enableEmptyView(false);
            // Keeps the presenter's list itself, so later pages are added to it.
            this.mData = mData;
        }else {
            this.mData.addAll(mData);
        }
        // The first page attaches the adapter and footer again and turns load-more back on, since
        // a previous last page may have marked it complete.
        if(curPage == 1){
            adapter.setmData(this.mData);
            rv.setAdapter(adapter);
            fresh.setPinnedTime(1000);
            fresh.setMoveForHorizontal(true);
            adapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));
            fresh.setLoadComplete(false);
        }else {
            // A later page with rows is appended and the footer animation stops; an empty later
            // page means no more data, so load-more is marked complete.
            if(mData.size() > 0){
                adapter.setmData(this.mData);
                adapter.notifyDataSetChanged();
                fresh.stopLoadMore();
            }else {
                Log.i("误报单位数量:",this.mData.size()+"");
                fresh.setLoadComplete(true);
            }
        }
    }

    /**
     * 加载错误的处理
     */
    @Override
    public void setError(String msg) {
        // A failed later page steps curPage back and keeps the rows already shown. For example, a
        // failed page 3 leaves curPage at 2, so the next load-more asks for page 3 again.
        if(curPage > 1){
            curPage--;
            fresh.stopLoadMore();
            return;
        }
        // A failed first page shows the network error message in the empty view.
        iv_icon.setImageResource(R.drawable.net_error);
        tv_desc.setText("网络异常,请重试");
        fresh.enableEmptyView(true);
    }

    /**
     * 加载数据的参数的设置
     */
    @Override
    public Map<String, Object> getParmas() {
        // curPage is always sent, but a filter is added only when it is non-null.
        Map<String,Object> map = new HashMap<>();
        map.put("curPage", curPage);
        if (date != null) {
            map.put("date", date);
        }
        if (location != null) {
            map.put("location", location);
        }
        if (street != null) {
            map.put("street", street);
        }
        if (alarm_type != null) {
            map.put("alarm_type", alarm_type);
        }
        return map;
    }
}
