/*
 * Shows a four-tab pager of map fragments built from a list of networked units, acting as the
 * GetNetWorkingUnitView callback target. initNew creates the presenter, initData asks it to load,
 * and results come back through showProgress/hideProgress, setError or showData, while getLoaction
 * supplies a location value. showData builds one fragment for each title in modes, gives every
 * fragment the same unit list plus its own title, then wires adapter, ViewPager and TabLayout
 * together.
 */
package com.cyvirix.IntegrateAnalysis.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.IntegrateAnalysis.entity.NetWorkingUnit;
import com.cyvirix.IntegrateAnalysis.fragment.IntegrateMapFragment;
import com.cyvirix.IntegrateAnalysis.presenter.GetNetWorkingUnitPresenter;
import com.cyvirix.IntegrateAnalysis.view.GetNetWorkingUnitView;
import com.cyvirix.main.adapter.FragmentPagerAdapter;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntegrateAnalysisActivity extends MyBaseActivity implements GetNetWorkingUnitView {
    LinearLayout ll_back;
    TabLayout tab;
    ViewPager vp;
    List<TextView>titles;
    private dialogUtil2 dialog;
    private FragmentPagerAdapter adapter;
    private  IntegrateMapFragment f1,f2,f3,f4;
    private GetNetWorkingUnitPresenter presenter;
    private Cfs119Class app = Cfs119Class.getInstance();
    private List<Fragment> flist=new ArrayList<>();
   /**
    * Titles double as fragment "title" arguments and as tab labels; index i here matches page i
    * and tab i.
    */
   private String[]modes=new String[]{"消防物联网大数据一张图","隐患热点图","重点隐患单位","古建筑分布"};


    @Override
    protected int getLayoutId() {
        return R.layout.activity_integrate_analysis;
    }

    @Override
    protected void initNew() {
        // initData calls presenter.showData, so the presenter has to be built here before initData
        // runs.
        presenter = new GetNetWorkingUnitPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        // titles comes from the view binding, where index 0 is the tv_title view and index 1 is
        // tv_right.
        titles.get(0).setText("隐患分布");
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(view -> {
            finish();
            // Applied after finish so the closing activity uses the slide-right animation instead
            // of the default transition.
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    public void showProgress() {
        // A new dialog is made on every call and hideProgress dismisses the latest one; because
        // dialog starts null, hideProgress assumes showProgress ran first.
        dialog = new dialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String s) {
        ComApplicaUtil.show(s);
    }

    @Override
    public void showData(List<NetWorkingUnit> list) {
       // All four pages are the same fragment class; they differ only by the "title" argument
       // taken from modes.
       f1=new IntegrateMapFragment();
       f2=new IntegrateMapFragment();
       f3=new IntegrateMapFragment();
       f4=new IntegrateMapFragment();
        // The cast requires the list's runtime type to be Serializable; the ArrayList built by
        // GetNetWorkingUnitBiz is.
        Bundle bundle1=new Bundle(); bundle1.putSerializable("list", (Serializable) list);  bundle1.putString("title",modes[0]);
        Bundle bundle2=new Bundle(); bundle2.putSerializable("list", (Serializable) list);  bundle2.putString("title",modes[1]);
        Bundle bundle3=new Bundle(); bundle3.putSerializable("list", (Serializable) list);  bundle3.putString("title",modes[2]);
        Bundle bundle4=new Bundle(); bundle4.putSerializable("list", (Serializable) list);  bundle4.putString("title",modes[3]);
        f1.setArguments(bundle1);
        f2.setArguments(bundle2);
        f3.setArguments(bundle3);
        f4.setArguments(bundle4);
         // Rebuilding flist and the adapter on every call means a later showData replaces all four
         // pages instead of appending.
         flist=new ArrayList<>();
        flist.add(f1);
        flist.add(f2);
        flist.add(f3);
        flist.add(f4);
         adapter=new FragmentPagerAdapter(getSupportFragmentManager(), flist);
         adapter.setNames(modes);
         vp.setAdapter(adapter);
         // setupWithViewPager creates one tab per adapter page and labels it with the names set on
         // the adapter from modes.
         tab.setupWithViewPager(vp);
         vp.setCurrentItem(0);
         // Keeps the pager in step with taps: selecting tab 2, for example, moves the ViewPager to
         // page 2.
         tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
         });

    }

    @Override
    public String getLoaction() {
        // For the company level "总队" an empty string is returned; every other level gets the
        // location stored on the app object.
        if(app.getCi_companyTypeLevel().equals("总队")){
            return "";
        }
        else {
            return app.getLocation();
        }
    }
}
