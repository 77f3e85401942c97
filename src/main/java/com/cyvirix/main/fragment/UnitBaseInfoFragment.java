/*
 * Shows the basic details of one networked unit as a list of titled rows that only pull-down can
 * reload. initNew takes userautoid from the arguments and creates the presenter with this fragment
 * as its view. The presenter reads the id through getUserBaseInfoParams and answers with the
 * progress, data and error callbacks. showUserBaseInfoData turns the received UserBaseInfo into
 * rows through ParseHepler, installs a fresh adapter and wires row taps that open a location
 * screen or the phone dialer, depending on the row title.
 */
package com.cyvirix.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.torvato.jiance.entity.UserBaseInfo;
import com.torvato.jiance.presenter.GetUserBaseInfoPresenter;
import com.torvato.jiance.util.LocationDemo;
import com.torvato.jiance.view.IGetUserBaseInfoView;
import com.cyvirix.main.adapter.UnitBaseInfoAdapter;
import com.cyvirix.main.entity.UnitBaseInfo;
import com.cyvirix.util.view.ParseHepler;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.List;

public class UnitBaseInfoFragment extends MyBaseFragment implements IGetUserBaseInfoView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.fresh)
    XRefreshView fresh;

    private UnitBaseInfoAdapter adapter;
    private String userautoid;
    private GetUserBaseInfoPresenter presenter;
    /**
     * Stays true until the first successful load. It decides between full-screen progress and
     * pull-only progress, and whether the list plays its layout animation.
     */
    private boolean first = true;

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        // The text set here says the unit info could not be fetched, so setUserBaseInfoError only
        // has to switch the view on.
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.empty_wb, null);
        ((TextView) empty.findViewById(R.id.tv_desc)).setText("无法取得联网单位信息,请刷新重试");
        fresh.setEmptyView(empty);

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        fresh.setPullRefreshEnable(true);
        // The details come as one response, so load-more is off and only onRefresh(boolean)
        // reloads them.
        fresh.setPullLoadEnable(false);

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
        // Reset here as well, so the next load after initNew runs counts as the first one again.
        first = true;
        userautoid = getArguments().getString("userautoid");
        presenter = new GetUserBaseInfoPresenter(this);

    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_unit_base_info;
    }

    @Override
    public void showUserBaseInfoProgress() {
        // Only the first load hides the list behind the progress bar; later pulls leave the list
        // visible.
        if (first) {
            fresh.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideUserBaseInfoProgress() {
        pb.setVisibility(View.GONE);
        fresh.setVisibility(View.VISIBLE);
        if (fresh.mPullRefreshing) {
            fresh.stopRefresh();
        }

    }

    @Override
    public void showUserBaseInfoData(UserBaseInfo info) {
        fresh.enableEmptyView(false);

        // The rows are rebuilt on every response, and both branches below install a new adapter
        // over them. The only difference between the branches is the entrance animation on the
        // first success.
        List<UnitBaseInfo> mData = ParseHepler.getUnitBaseInfo(info);

        if (first) {
            first = false;
            adapter = new UnitBaseInfoAdapter(getActivity(), mData);
            rv.setAdapter(adapter);
            runLayoutAnimation(rv, R.anim.layout_animation_from_right);
        } else {
            adapter = new UnitBaseInfoAdapter(getActivity(), mData);
            rv.setAdapter(adapter);
        }

        // The listener is attached to the adapter just created and captures this response's rows
        // and info, so a tap always refers to the data on screen.
        adapter.setOnItemClickListener((int position) -> {
            Intent intent = new Intent();
            // Dispatch goes by the row's title text, so these literals must match the titles
            // ParseHepler produces; a row with any other title does nothing when tapped.
            switch (mData.get(position).getTitle()) {
                case "所在地址":
                    // The location screen opens only when getJd and getWd are both non-empty and
                    // getJd is not "0"; otherwise a toast is shown.
                    if (info.getJd() != null && !"".equals(info.getJd()) && info.getWd() != null && !"".equals(info.getWd()) && !"0".equals(info.getJd())) {
                        intent.setClass(getActivity(), LocationDemo.class).putExtra("userautoid", userautoid).putExtra("name", info.getShortName());
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                    } else {
                        ComApplicaUtil.show("此单位未标注经纬度");
                    }
                    break;
                case "法人电话":
                    // ACTION_DIAL only puts the row's phone number into the dialer; the user still
                    // has to place the call.
                    intent.setAction("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:" + info.getLegalPersonTel()));
                    startActivity(intent);
                    break;
                case "消防负责人电话":
                    intent.setAction("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:" + info.getChiefTel()));
                    startActivity(intent);
                    break;
            }
        });

    }

    @Override
    public void setUserBaseInfoError(String errorMsg) {
        fresh.enableEmptyView(true);
    }

    @Override
    public String getUserBaseInfoParams() {
        return userautoid;
    }
}
