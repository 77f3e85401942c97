/*
 * Lists maintenance projects in a two-column grid with pull-to-refresh, switching a state layout
 * between loading, error, empty and content. The presenter built in initNew calls back through
 * showProgress, hideProgress, showData and setError. The first load, a pull refresh and the error
 * view's retry each call presenter.showData. Tapping a project opens its detail activity with the
 * project as an intent extra.
 */
package com.cyvirix.maintenance.project.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintain_company.activity.WbProjectInfoActivity;
import com.cyvirix.maintain_company.entity.WbProject;
import com.cyvirix.maintain_company.presenter.GetWbProjectPresenter;
import com.cyvirix.maintain_company.view.IGetWbProjectView;
import com.cyvirix.maintenance.project.adapter.MaintenanceProjectAdapter;
import com.sushanqiang.statelayout.StateLayout;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.List;

public class ProjectFragment extends MyBaseFragment implements IGetWbProjectView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_project)
    RecyclerView rv_project;
    @BindView(R.id.state)
    StateLayout state;
    @BindView(R.id.fresh)
    XRefreshView fresh;
    private GetWbProjectPresenter presenter;
    private MaintenanceProjectAdapter adapter;

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_project;
    }

    @Override
    protected void initNew() {
        // The presenter and adapter are created here, so this must run before initData or any
        // refresh callback uses them.
        presenter = new GetWbProjectPresenter(this);
        adapter = new MaintenanceProjectAdapter(getActivity());
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        fresh.setPullRefreshEnable(true);
        // Only pull-down refresh is enabled; loading more at the end of the list is off.
        fresh.setPullLoadEnable(false);
        rv_project.setLayoutManager(new GridLayoutManager(getActivity(),2));
        fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }

            @Override
            public void onRefresh(boolean isPullDown) {
                presenter.showData();
            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore(boolean isSilence) {

            }

            @Override
            public void onRelease(float direction) {

            }
        });

        //设置标题栏
        if (Cfs119Class.getInstance().getCi_companyTypeLevel().equals("私营企业")) {
            // The back arrow is added only when the company type level equals one specific value;
            // tapping it finishes the activity with a slide-right transition.
            toolbar.setNavigationIcon(R.drawable.return_icon);
            toolbar.setNavigationOnClickListener(v -> {
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            });
        }
    }

    @Override
    public void showProgress() {
        // During a pull gesture the refresh header already shows activity, so the full-screen
        // loading view appears only when no pull is in progress, as on the first load or a retry.
        if (!fresh.mPullRefreshing && !fresh.mPullLoading) {
            //自定义加载中View
            View loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.loading,null);
            state.setLoadingView(loadingView);
            state.showLoadingView();
        }
    }

    @Override
    public void hideProgress() {
        // Only stops the pull header or footer; the state layout leaves its loading view when
        // showData or setError switches it to content, empty or error.
        if (fresh.mPullRefreshing) {
            fresh.stopRefresh();
        }
        if (fresh.mPullLoading) {
            fresh.stopLoadMore();
        }
    }

    @Override
    public void setError(String error) {
        ComApplicaUtil.show(error);
        state.showErrorView();
        // Tapping retry on the error view re-runs the request through the presenter.
        state.setRefreshListener(new StateLayout.OnViewRefreshListener() {

            @Override
            public void refreshClick() {
                presenter.showData();
            }

            @Override
            public void loginClick() {

            }
        });
    }

    @Override
    public void showData(List<WbProject> data) {
        if (data.size() > 0) {
            state.showContentView();
            adapter.setmData(data);
            // Attaching the adapter again after setmData makes the grid rebind all rows, since
            // setmData itself notifies nothing.
            rv_project.setAdapter(adapter);
            adapter.setOnItemClickListener(position -> {
                // The tapped position indexes the same list given to the adapter, so it maps to
                // the project shown in that cell.
                WbProject project = data.get(position);
                Intent i = new Intent();
                i.setClass(getActivity(), WbProjectInfoActivity.class);
                i.putExtra("project", project);
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            });
        } else {
            state.showEmptyView();
        }
    }
}
