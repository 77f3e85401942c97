/*
 * Shows one day's census in two swipeable tabs. The presenter is created in initNew and asked for
 * data in initData. It reports back through the IGetDayCensusView callbacks: showProgress and
 * hideProgress bracket the load, setError shows a message, and showData builds both pages from the
 * same DayCensus. The toolbar's navigation button closes the screen with a slide-out animation.
 */
package com.cyvirix.dayCensus.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.cyvirix.dayCensus.entity.DayCensus;
import com.cyvirix.dayCensus.fragment.DayCensusFragment;
import com.cyvirix.dayCensus.fragment.LocationInfoFragment;
import com.cyvirix.dayCensus.presenter.GetDayCensusPresenter;
import com.cyvirix.dayCensus.view.IGetDayCensusView;
import com.cyvirix.main.adapter.FragmentPagerAdapter;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class DayCensusActivity extends MyBaseActivity implements IGetDayCensusView{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Tab titles, matched by index to flist: the first names the location list page, the second
     * the daily chart page.
     */
    private String[] modes = new String[]{"本日新增","每日变化"};
    private List<Fragment> flist = new ArrayList<>();

    private GetDayCensusPresenter presenter;
    private dialogUtil2 dialog;
    @Override
    protected void initNew() {
        presenter = new GetDayCensusPresenter(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Relies on initNew having already set presenter.
        presenter.showData();
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            // Called right after finish so the exit uses these animations instead of the default
            // ones.
            overridePendingTransition(R.anim.push_right_in,R
                    .anim.push_right_out);
        });
    }

    @Override
    public void showProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在加载");
    }

    @Override
    public void hideProgress() {
        // Dismisses the dialog from the latest showProgress call; dialog stays null until
        // showProgress has run.
        dialog.dismiss();
    }

    @Override
    public void setError(String message) {
        ComApplicaUtil.show(message);
    }

    @Override
    public void showData(DayCensus census) {
        LocationInfoFragment information = new LocationInfoFragment();
        DayCensusFragment census1 = new DayCensusFragment();

        Bundle bundle = new Bundle();
        // One Bundle serves both fragments under the key "census", which each fragment reads back
        // in its initNew.
        bundle.putSerializable("census",census);
        information.setArguments(bundle);
        census1.setArguments(bundle);

        flist.add(information);
        flist.add(census1);

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(),flist);
        adapter.setNames(modes);
        vp.setAdapter(adapter);
        // Runs after setAdapter so the tabs are created from the adapter's pages.
        tab.setupWithViewPager(vp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_day_census;
    }
}
