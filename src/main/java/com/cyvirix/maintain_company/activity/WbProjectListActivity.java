/*
 * Lists WbProject records fetched by GetWbProjectPresenter, with this activity acting as the
 * presenter's view callback. The base class's init hooks create the presenter, request the data,
 * style the toolbar and loading indicator, and wire back navigation. The presenter then reports
 * back through showProgress/hideProgress, setError or showData. Tapping a row opens
 * WbProjectInfoActivity with the chosen project attached.
 */
package com.cyvirix.maintain_company.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import butterknife.BindView;

import com.cyvirix.maintain_company.adapter.WbProjectAdapter;
import com.cyvirix.maintain_company.entity.WbProject;
import com.cyvirix.maintain_company.presenter.GetWbProjectPresenter;
import com.cyvirix.maintain_company.view.IGetWbProjectView;
import com.util.ComApplicaUtil;
import com.util.base.MaintenanceBaseActivity;
import com.quavazo.main.R;

import java.util.List;

public class WbProjectListActivity extends MaintenanceBaseActivity implements IGetWbProjectView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fresh)
    SwipeRefreshLayout fresh;
    @BindView(R.id.lv)
    ListView lv;

    private GetWbProjectPresenter presenter;
    private WbProjectAdapter adapter;
    @Override
    protected void initNew() {
        presenter=new GetWbProjectPresenter(this);
    }

    /**
     * Relies on initNew having already created the presenter; otherwise this call would hit a null
     * field.
     */
    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        toolbar.setTitle("维保项目");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back);
        // Pull-to-refresh is turned off, so the layout serves only as a spinner driven by
        // showProgress and hideProgress.
        fresh.setEnabled(false);
        fresh.setColorSchemeResources(R.color.clickblue);
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    public void showProgress() {
        // Posting defers the call to the view's message queue, so the spinner still appears when
        // this runs before the layout is ready.
        fresh.post(() -> fresh.setRefreshing(true));
    }

    @Override
    public void hideProgress() {
        fresh.setRefreshing(false);
    }

    @Override
    public void setError(String s) {
        ComApplicaUtil.show(s);
    }

    @Override
    public void showData(List<WbProject> list) {
        // Each call builds a new adapter and replaces the click listener, so rows always map to
        // the latest list.
        adapter=new WbProjectAdapter(this,list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener((adapterView, view, i, l) -> {
            WbProject project= (WbProject) adapter.getItem(i);
            Intent intent=new Intent();
            intent.setClass(this,WbProjectInfoActivity.class);
            // Passing the project as an extra requires WbProject to be Serializable or Parcelable.
            intent.putExtra("project",project);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wb_project_list;
    }
}
