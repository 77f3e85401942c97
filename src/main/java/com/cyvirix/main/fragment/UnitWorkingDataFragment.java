/*
 * Lists the working-data channels of one unit and opens a history screen for a tapped channel.
 * initNew takes userautoid and creates the presenter with this fragment as its view. initData and
 * pull-down refresh ask the presenter for data, and it reads the id through getParams. showData
 * builds the adapter on the first non-empty result and updates it afterwards, while empty results
 * and errors share one empty view whose text each of them sets.
 */
package com.cyvirix.main.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.torvato.current.item.HisDataActivity;
import com.cyvirix.main.adapter.UnitWorkingDataAdapter;
import com.cyvirix.main.entity.ChannelInfo;
import com.cyvirix.main.entity.UnitWorkingData;
import com.cyvirix.main.entity.Water_ChannelInfo;
import com.cyvirix.main.presenter.GetUnitWorkingDataPresenter;
import com.cyvirix.main.view.IGetUnitWorkingDataView;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.List;

public class UnitWorkingDataFragment extends MyBaseFragment implements IGetUnitWorkingDataView {

    @BindView(R.id.fresh)
    XRefreshView fresh;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.pb)
    ProgressBar pb;

    private UnitWorkingDataAdapter adapter;
    private GetUnitWorkingDataPresenter presenter;
    private String userautoid;
    private TextView tv_desc;
    /**
     * Stays true until the first non-empty result. That result creates the adapter and plays the
     * entrance animation; later results reuse the adapter.
     */
    private boolean first = true;

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.empty_wb, null);
        tv_desc = empty.findViewById(R.id.tv_desc);
        tv_desc.setText("此单位无任何设备信息");

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        fresh.setEmptyView(empty);
        // Only pull-down reloads; this list has no paging.
        fresh.setPullLoadEnable(false);
        fresh.setPullRefreshEnable(true);

        fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onRefresh(boolean isPullDown) {
                presenter.showData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {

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
    protected void initNew() {
        userautoid = getArguments().getString("userautoid");
        presenter = new GetUnitWorkingDataPresenter(this);

    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_unit_working_data;
    }

    @Override
    public void showProgress() {
        // Every load that was not started by a pull shows the full-screen bar, the first load
        // included.
        if (!fresh.mPullRefreshing) {
            pb.setVisibility(View.VISIBLE);
            fresh.setVisibility(View.GONE);
        }

    }

    @Override
    public void hideProgress() {
        pb.setVisibility(View.GONE);
        fresh.setVisibility(View.VISIBLE);
        if (fresh.mPullLoading) {
            fresh.stopLoadMore();
        }
        if (fresh.mPullRefreshing) {
            fresh.stopRefresh();
        }

    }

    @Override
    public void setError() {
        // Overwrites the shared empty-view text; showData's empty branch sets the no-devices text
        // again.
        tv_desc.setText("网络出错,请刷新重试");
        fresh.enableEmptyView(true);
    }

    @Override
    public void showData(List<UnitWorkingData> list) {
        if (list.size() > 0) {
            fresh.enableEmptyView(false);
            if (first) {
                first = false;
                adapter = new UnitWorkingDataAdapter(getActivity(), list);
                rv.setAdapter(adapter);
                runLayoutAnimation(rv, R.anim.layout_animation_from_right);
            } else {
                // Later results swap the new list into the existing adapter and redraw it.
                adapter.setmData(list);
                adapter.notifyDataSetChanged();
            }

            // The listener is set again on every non-empty result, so it reads from the latest
            // list.
            adapter.setOnItemClickListener((int position) -> {

                Water_ChannelInfo data = new Water_ChannelInfo();
                // Each element must be a ChannelInfo; the cast throws for any other kind of
                // UnitWorkingData.
                ChannelInfo info = (ChannelInfo) list.get(position);
                // Both state fields receive the same current-state value.
                data.setState(info.getCurrentState()); //告警状态
                data.setCurrentstate(info.getCurrentState());
                data.setCurrentvalue(info.getCurrentValue());  //当前值
                data.setLowerBound(info.getLowerBound()); //预警下限
                data.setUpperBound(info.getUpperBound()); //预警上限
                data.setMnlunit(info.getMnlUnit()); //单位
                data.setChannelname(info.getChannelName()); //通道名
                data.setMonitorid(info.getMonitorID()); //监测ID
                data.setChannelid(info.getChannelID()); //通道ID
                // A channel with a null or empty current value opens nothing when tapped.
                if (data.getCurrentvalue() != null && !"".equals(data.getCurrentvalue())) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), HisDataActivity.class).putExtra("node", data);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            });
        } else {
            // Puts the no-devices text back in case setError changed it.
            tv_desc.setText("此单位无任何设备信息");
            fresh.enableEmptyView(true);
        }
    }

    @Override
    public String getParams() {
        return userautoid;
    }
}
