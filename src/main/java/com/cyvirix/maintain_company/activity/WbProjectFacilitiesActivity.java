/*
 * Shows the fire facilities of one project as swipeable pages, with one tab for each facility. The
 * project comes from the "project" extra, and getParams_2 sends its ID as "project_id". showData
 * receives a map whose "CFS_WB_Fire_Facilities" entry holds the facility list. It builds one
 * WbProjectFacilitiesItemFragment per facility, with that facility and the project ID as
 * arguments, and hands the fragments and their names to a FragmentPagerAdapter used by both the
 * ViewPager and the TabLayout. Loading shows a dialogUtil2, and errors go to ComApplicaUtil.error.
 */
package com.cyvirix.maintain_company.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.cyvirix.main.adapter.FragmentPagerAdapter;
import com.cyvirix.maintain_company.entity.CFS_WB_Fire_Facilities;
import com.cyvirix.maintain_company.entity.WbProject;
import com.cyvirix.maintain_company.fragment.WbProjectFacilitiesItemFragment;
import com.cyvirix.maintain_company.presenter.GetWbProjectFacilitiesPresenter;
import com.cyvirix.maintain_company.view.IGetWbProjectFacilitiesView;
import com.util.ComApplicaUtil;
import com.util.base.MaintenanceBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 *设备信息
 */
public class WbProjectFacilitiesActivity extends MaintenanceBaseActivity implements IGetWbProjectFacilitiesView{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tab)
    TabLayout tab;

    private GetWbProjectFacilitiesPresenter presenter;

    private dialogUtil2 dialog;

    private WbProject project;

    /**
     * This list lives for the whole activity, and showData appends to it rather than starting a
     * new one.
     */
    private List<Fragment> flist=new ArrayList<>();


    @Override
    protected void initNew() {
        project = (WbProject) getIntent().getSerializableExtra("project");

        presenter = new GetWbProjectFacilitiesPresenter( this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        toolbar.setTitle("设备信息");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back);
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

        // Selecting tab n moves the pager to page n; for example, tapping the third tab shows the
        // fragment at index 2.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
               @Override
               public void onTabSelected(TabLayout.Tab tab) {
                   vp.setCurrentItem(tab.getPosition());
               }

               @Override
               public void onTabUnselected(TabLayout.Tab tab) {

               }

               @Override
               public void onTabReselected(TabLayout.Tab tab) {

               }
           }

        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wb_project_facilities;
    }


    @Override
    public void showProgress() {
        // A new dialog is made on each call, and hideProgress dismisses the one stored last.
        dialog=new dialogUtil2(this);
        dialog.show("正在加载");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String error) {
        ComApplicaUtil.error(error);
    }

    @Override
    public Map<String, String> getParams_2() {
        Map<String,String> map=new HashMap<>();
        map.put("project_id",project.getID());
        return map;
    }

    @Override
    public void showData(Map<String, Object> map) {
        // An empty map leaves the pager without an adapter and the TabLayout without tabs.
        if(map.size() > 0){
            // This is an unchecked cast, so the entry must be a List of CFS_WB_Fire_Facilities. A
            // missing key gives null, and the size call on the next line then throws.
            List<CFS_WB_Fire_Facilities> faclist = (List<CFS_WB_Fire_Facilities>) map.get("CFS_WB_Fire_Facilities");
            // names and flist grow in step, so names[i] labels the fragment built from
            // faclist.get(i); with three facilities, names gets three entries and three fragments
            // are added.
            String[] names = new String[faclist.size()];
            for(int i = 0; i < faclist.size(); i++){
                names[i] = faclist.get(i).getFire_Name();
                Bundle bundle = new Bundle();
                // Each fragment receives its own facility plus the same project_id through its
                // argument bundle.
                bundle.putSerializable("CFS_WB_Fire_Facilities",(Serializable) faclist.get(i));
                bundle.putString("project_id",project.getID());
                WbProjectFacilitiesItemFragment fragment = new WbProjectFacilitiesItemFragment();
                fragment.setArguments(bundle);
                flist.add(fragment);
            }
            FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(),flist);
            adapter.setNames(names);
            vp.setAdapter(adapter);
            // setupWithViewPager builds tabs from the pager's current adapter, so it has to come
            // after setAdapter.
            tab.setupWithViewPager(vp);
        }
    }

}
