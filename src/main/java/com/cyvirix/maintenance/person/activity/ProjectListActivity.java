/*
 * Shows the maintenance projects as a two-column grid inside a state layout that switches between
 * loading, content, empty and error views, and opens a person list when a project is tapped. The
 * activity is the view side of GetWbProjectPresenter, which calls showProgress, hideProgress,
 * setError and showData. The first load comes from initData, and later loads come from
 * pull-to-refresh or the error view's retry button. initData and both reload paths use
 * `presenter`, which initNew creates, so initNew has to run before them. A person list that
 * returns RESULT_OK for request code 2 closes this screen too.
 */
package com.cyvirix.maintenance.person.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.cyvirix.maintain_company.entity.WbProject;
import com.cyvirix.maintain_company.presenter.GetWbProjectPresenter;
import com.cyvirix.maintain_company.view.IGetWbProjectView;
import com.cyvirix.maintenance.project.adapter.MaintenanceProjectAdapter;
import com.sushanqiang.statelayout.StateLayout;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ProjectListActivity extends MyBaseActivity implements IGetWbProjectView {

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.rv_project)
  RecyclerView rv_project;

  @BindView(R.id.state)
  StateLayout state;

  @BindView(R.id.fresh)
  XRefreshView fresh;

  /**
   * Presenter that fetches the project list and reports back through the IGetWbProjectView methods
   * below.
   */
  private GetWbProjectPresenter presenter;

  private MaintenanceProjectAdapter adapter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_project_list;
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void initNew() {
    presenter=new GetWbProjectPresenter(this);
    // The adapter gets its data only in showData, so it stays detached from the RecyclerView until
    // the first non-empty result arrives.
    adapter=new MaintenanceProjectAdapter(this);
  }

  @Override
  protected void initData() {
    presenter.showData();
  }

  @Override
  protected void initListener() {
    toolbar.setNavigationOnClickListener(v -> {
      finish();
      overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    });
    // Only pull-down refresh is on, so onLoadMore below is never reached by a pull-up.
    fresh.setPullRefreshEnable(true);
    fresh.setPullLoadEnable(false);

    rv_project.setLayoutManager(new GridLayoutManager(this,2));

    fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
      @Override
      public void onRefresh(boolean isPullDown) {
        // A pull-down runs the same fetch as the first load, and hideProgress later stops the
        // refresh animation.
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

      @Override
      public void onRefresh() {

      }
    });


  }

  @Override
  public void showProgress() {
    // The full-screen loading view is used only for loads not started by a pull gesture, so a
    // pull-to-refresh keeps the list visible under its own header animation.
    if (!fresh.mPullRefreshing&&!fresh.mPullLoading) {
      View v = LayoutInflater.from(this).inflate(R.layout.loading, null);
      state.setLoadingView(v);
      state.showLoadingView();
    }
  }

  @Override
  public void hideProgress() {
    // Each flag is checked on its own, so only the animation that is running gets stopped, and a
    // first load with neither flag set changes nothing here.
    if (fresh.mPullRefreshing) {
      fresh.stopRefresh();
    }
    if (fresh.mPullLoading) {
      fresh.stopLoadMore();
    }
  }

  @Override
  public void setError(@NotNull String msg) {
    ComApplicaUtil.show(msg);
    // A new retry listener is set on each error, and its refresh click reruns the same fetch.
    state.showErrorView();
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
  public void showData(@NotNull List<WbProject> list) {
    // An empty result shows the empty view and leaves the adapter and the list as they were.
    if(list.size()>0){
      state.showContentView();
      // The adapter, list and click listener are attached again on each non-empty result, so a
      // refresh replaces the grid with the new list.
      adapter.setmData(list);
      rv_project.setAdapter(adapter);
      adapter.setOnItemClickListener((position)->{
        // The lambda captures this call's `list`, so a tap position indexes the list that is bound
        // now.
        WbProject project=list.get(position);
        Intent intent=new Intent();
        intent.setClass(this,PersonListActivity.class);
        intent.putExtra("project",project);
        // Request code 2 marks this launch so onActivityResult can tell it apart; the project goes
        // in as the "project" extra.
        startActivityForResult(intent,2);
        overridePendingTransition(R.anim.push_left_in,
            R.anim.push_left_out);
      });
    }else{
      state.showEmptyView();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results other than RESULT_OK, such as the user backing out of the person list, leave this
    // screen open.
    if (resultCode != RESULT_OK) {
      return;
    }
    switch (requestCode) {
      //从人员列表页回调
      case 2:
        // A person list that ended with RESULT_OK also ends the project picker, so both screens
        // close together.
        finish();
        break;
        default:
          break;
    }
  }

}
