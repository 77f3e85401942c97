/*
 * Shows the building records returned for one user as swipeable pages, one BuildingFragment per
 * record. The id comes from the launching intent's "userid" extra and is handed back through
 * getParam, a method of the view interface. The presenter is created in initNew and asked for data
 * in initData. It reports back through the progress, error and showData callbacks. showData fills
 * flist, and the inner adapter reads pages straight from that list.
 */
package com.torvato.census.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvato.census.entity.G_BUILDINGINFO;
import com.torvato.census.fragment.BuildingFragment;
import com.torvato.census.presenter.GetBuildingInfoPresenter;
import com.torvato.census.view.IGetBuildingInfoView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

//建筑信息
public class BuildingInfoActivity extends MyBaseActivity implements IGetBuildingInfoView {
    LinearLayout ll_back;
    List<TextView> titles;
    ViewPager vp_build;
    private GetBuildingInfoPresenter presenter;
    /**
     * Backing list for the pager; the inner adapter reads it by position, so page order is the
     * order of the records passed to showData.
     */
    private List<Fragment> flist = new ArrayList<>();
    private dialogUtil2 dialog;
    private String userid;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_building_info;
    }

    @Override
    protected void initNew() {
        userid = getIntent().getStringExtra("userid");
        presenter = new GetBuildingInfoPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        // Index 0 is the title_content_tv view and index 1 the search_context view, in the order
        // the binding class builds the list; the search view is hidden on this screen.
        titles.get(0).setText("建筑信息");
        titles.get(1).setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(view -> {
            finish();
            // Replaces the default exit transition with the push-right animation pair once the
            // activity finishes.
            overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        });
    }

    @Override
    public void showProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showData(List<G_BUILDINGINFO> list) {
        for (G_BUILDINGINFO info:list){
            BuildingFragment fragment = new BuildingFragment();
            Bundle bundle = new Bundle();
            // Each fragment receives its record through the "info" argument, so the record travels
            // inside the fragment's own arguments bundle.
            bundle.putSerializable("info",info);
            fragment.setArguments(bundle);
            flist.add(fragment);
        }
        // The adapter is attached only after every fragment is in flist; an empty list gives a
        // pager with no pages.
        vp_build.setAdapter(new BuildingPagerAdapter(getSupportFragmentManager()));
    }



    @Override
    public String getParam() {
        return userid;
    }

    class BuildingPagerAdapter extends FragmentStatePagerAdapter {

        public BuildingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return flist.get(position);
        }

        @Override
        public int getCount() {
            return flist.size();
        }
    }
}
