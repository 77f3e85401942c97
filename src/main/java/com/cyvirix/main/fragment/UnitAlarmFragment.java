/*
 * Shows a paged list of alarm records for one location unit and keeps a page counter in step with
 * pull-to-refresh and load-more. initNew reads the unit from the "info" argument and creates the
 * presenter with this fragment as its view. initData and the refresh listener ask the presenter
 * for data, and the presenter reads userautoid and curPage back through getParams. Results arrive
 * in showData, which replaces the list on page 1 and appends on later pages, while setError rolls
 * the counter back so a failed page is requested again.
 */
package com.cyvirix.main.fragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.cyvirix.alarm.entity.AlarmInfo;
import com.cyvirix.main.adapter.UnitAlarmAdapter;
import com.cyvirix.main.entity.LocationUnitInfo;
import com.cyvirix.main.presenter.GetUnitAlarmInfoPresenter;
import com.cyvirix.main.view.IGetUnitAlarmInfoView;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnitAlarmFragment extends MyBaseFragment implements IGetUnitAlarmInfoView {

    /**
     * Holds the same list object that page 1 delivered; later pages are appended into it, so the
     * adapter sees them once notifyDataSetChanged runs.
     */
    private List<AlarmInfo> mData;
    private UnitAlarmAdapter adapter;
    @BindView(R.id.fresh)
    XRefreshView fresh;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.pb)
    ProgressBar pb;
    /**
     * Page number starting at 1 and sent with each request; pull-down sets it back to 1, load-more
     * raises it, and setError lowers it after a failed later page.
     */
    private int curPage = 1;

    private LocationUnitInfo info;
    private GetUnitAlarmInfoPresenter presenter;

    private TextView tv_desc;
    private ImageView iv_icon;

    @Override
    protected void initData() {
        // Needs the presenter created in initNew to exist before this runs.
        presenter.showData();
    }

    @SuppressLint("InflateParams")
    @Override
    protected void initView() {
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.item_empty_fire_company, null);
        tv_desc = empty.findViewById(R.id.tv_desc);
        iv_icon = empty.findViewById(R.id.iv_icon);

        // One empty view serves both the no-data case and the network-error case; showData and
        // setError set its icon and text before enabling it.
        fresh.setEmptyView(empty);
        fresh.setPullRefreshEnable(true);
        fresh.setPullLoadEnable(true);

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));

        fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onRefresh(boolean isPullDown) {
                // Reset before the request so getParams sends page 1 and showData replaces the
                // list instead of appending.
                curPage = 1;
                presenter.showData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Raised before the request; from page 2 this asks for page 3, and if that fails
                // setError puts the counter back to 2 so the next load-more asks for 3 again.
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

    }

    @Override
    protected void initNew() {
        info = (LocationUnitInfo) getArguments().getSerializable("info");
        presenter = new GetUnitAlarmInfoPresenter(this);
        adapter = new UnitAlarmAdapter(getActivity());

    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_unit_alarm;
    }

    @Override
    public void showProgress() {
        // The full-screen bar is used only for a page-1 load that was not started by a pull; pull
        // refreshes and load-more keep the list on screen.
        if (!fresh.mPullRefreshing && curPage == 1) {
            pb.setVisibility(View.VISIBLE);
            fresh.setVisibility(View.GONE);
        }

    }

    @Override
    public void hideProgress() {
        pb.setVisibility(View.GONE);
        fresh.setVisibility(View.VISIBLE);
        // Ends whichever gesture started this request.
        if (fresh.mPullRefreshing) {
            fresh.stopRefresh();
        }
        if (fresh.mPullLoading) {
            fresh.stopLoadMore();
        }
    }

    @Override
    public void showData(List<AlarmInfo> list) {
        // An empty later page goes to the else branch and appends nothing, so the rows already
        // loaded stay on screen.
        if (curPage == 1 && list.size() == 0) {
            iv_icon.setImageResource(R.drawable.no_data);
            tv_desc.setText("此单位无告警日志上传");
            fresh.enableEmptyView(true);
        } else {
            fresh.enableEmptyView(false);

            if (curPage == 1) {
                mData = list;
                adapter.setmData(mData);
                rv.setAdapter(adapter);

                adapter.setOnItemClickListener((view, position) -> {
                });
            } else {
                mData.addAll(list);
                adapter.notifyDataSetChanged();

            }
        }
    }

    @Override
    public void setError(String errorMsg) {
        // Page 1 is never lowered, so the counter stays at 1 or more.
        if (curPage > 1) {
            curPage--;
        }
        iv_icon.setImageResource(R.drawable.net_error);
        tv_desc.setText("网络异常");
        fresh.enableEmptyView(true);
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> map = new HashMap<>();
        // Requires the "info" argument read in initNew to be non-null.
        map.put("userautoid", info.getUserautoid());
        map.put("curPage", curPage);
        return map;
    }
}
