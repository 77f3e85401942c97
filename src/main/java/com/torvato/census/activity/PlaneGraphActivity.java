/*
 * Shows the floor plan pictures for one user as tabbed pages, one PicFragment per picture, each
 * tab labelled with its picture's name. The id comes from the intent's "userautoid" extra and is
 * exposed through getUserAutoId. The presenter created in initNew is asked for data in initData
 * and calls back through the progress, error and showData methods. showData rebuilds the fragment
 * list and the names array together, so both hold the same count in the same order.
 */
package com.torvato.census.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvato.census.entity.G_Pic;
import com.torvato.census.fragment.PicFragment;
import com.torvato.census.presenter.GetPicPresenter;
import com.torvato.census.view.IGetPicView;
import com.cyvirix.main.adapter.FragmentPagerAdapter;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

//平面图
public class PlaneGraphActivity extends MyBaseActivity implements IGetPicView {
    LinearLayout ll_back;
    List<TextView> titles;
    TabLayout tab_graph;
    ViewPager vp_graph;
    /**
     * Tab labels, index-aligned with flist: names[i] belongs to the fragment at position i.
     */
    private String[] names;
    private List<Fragment> flist;
    private GetPicPresenter presenter;
    private String userautoid;
    private dialogUtil2 dialog;
    private FragmentPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_graph;
    }

    @Override
    protected void initNew() {
        userautoid = getIntent().getStringExtra("userautoid");
        presenter = new GetPicPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }



    @Override
    protected void initView() {
        // titles[0] is the header text and titles[1] the search field, per the binding's list
        // order; only the header is used here.
        titles.get(0).setText("平面图");
        titles.get(1).setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(view -> {
            finish();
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
    public void showData(List<G_Pic> list) {
        // Both collections are recreated on each call, so a later result replaces the pages rather
        // than adding to them.
        flist = new ArrayList<>();
        names = new String[list.size()];
        for (int i = 0;i < list.size();i ++){
            G_Pic pic = list.get(i);
            PicFragment fragment = new PicFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("pic",pic);
            fragment.setArguments(bundle);
            flist.add(fragment);
            // Example: two pictures named A and B give names {A, B} and two pages whose labels
            // follow that order.
            names[i] = pic.getPicname();
        }
        // This is the app's own FragmentPagerAdapter from the cyvirix package, not the
        // support-library class.
        adapter = new FragmentPagerAdapter(getSupportFragmentManager(),flist);
        adapter.setNames(names);
        vp_graph.setAdapter(adapter);
        // Builds the tabs from the pager and the adapter just attached to it, so setAdapter has to
        // come first.
        tab_graph.setupWithViewPager(vp_graph);
        tab_graph.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager to the same index.
                vp_graph.setCurrentItem(tab.getPosition());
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
    public String getUserAutoId() {
        return userautoid;
    }
}
