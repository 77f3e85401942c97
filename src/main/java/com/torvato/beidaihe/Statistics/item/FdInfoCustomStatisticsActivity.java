/*
 * Shows a statistics screen for the content and unit type passed in the launching Intent, split
 * into tabs by category. The presenter is built with this activity as its view, so it can read the
 * query through getParams_2 and report back through showProgress, hideProgress, setError and
 * showData. showData turns the returned map into one FdInfoCustomStatisticsFragment page per
 * category key present. It keeps tab titles and fragments in two parallel lists, which the pager
 * adapter and the TabLayout then read together.
 */
package com.torvato.beidaihe.Statistics.item;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.beidaihe.Statistics.FdInfoCustomStatisticsFragment;
import com.torvato.beidaihe.Statistics.presenter.GetFdInfoCustomStatisicsPresenter;
import com.torvato.beidaihe.Statistics.view.IGetFdInfoCustomStatisicsView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FdInfoCustomStatisticsActivity extends MyBaseActivity implements IGetFdInfoCustomStatisicsView {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Two header text views bound in order, so index 0 is title1 and index 1 is title2.
     */
    @BindViews({R.id.title1,R.id.title2})
    List<TextView> titles;
    private GetFdInfoCustomStatisicsPresenter presenter;
    private String content;
    private String unit_type;
    private dialogUtil2 dialog;

    @Override
    protected void initNew() {
        // Passing this as the view is what lets the presenter call back into the methods below, so
        // initData depends on this field being set first.
        presenter = new GetFdInfoCustomStatisicsPresenter(this);
        // Both extras are null if the caller did not supply them; they flow unchanged into the
        // title, the request map and every fragment's arguments.
        content = getIntent().getStringExtra("content");
        unit_type = getIntent().getStringExtra("unit_type");
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        // String concatenation turns a null content into the literal text "null" before the fixed
        // suffix.
        titles.get(0).setText(content+"统计");
        titles.get(1).setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        });
    }

    @Override
    public void showProgress() {
        // Each call creates a new dialog and overwrites the field, so hideProgress dismisses only
        // the most recently shown one.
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
    public Map<String, String> getParams_2() {
        // The request carries only these two keys; a null extra is stored as a null value.
        Map<String,String> map = new HashMap<>();
        map.put("unit_type",unit_type);
        map.put("content",content);
        return map;
    }

    @Override
    public void showData(Map<String, Object> data) {
        // slist and flist are filled in step, so title i always belongs to fragment i, and the tab
        // order is fixed by the order of the checks below, not by the map. For example, if only
        // the second and third keys are present, tab 0 is the second category.
        List<String>  slist = new ArrayList<>();
        List<Fragment> flist = new ArrayList<>();
        if (data.containsKey("村居")){
            slist.add("村居");
            // The raw cast and the Serializable cast below throw ClassCastException if the value
            // for the key is not a list that is Serializable.
            List cun_j_data = (List) data.get("村居");
            FdInfoCustomStatisticsFragment cun_j = new FdInfoCustomStatisticsFragment();
            Bundle cun_j_bundle = new Bundle();
            cun_j_bundle.putSerializable("list", (Serializable) cun_j_data);
            cun_j_bundle.putString("content",content);
            cun_j_bundle.putString("unit_type",unit_type);
            // query_type tells the fragment which category its list belongs to, using the same key
            // text as the tab title.
            cun_j_bundle.putString("query_type","村居");
            cun_j.setArguments(cun_j_bundle);
            flist.add(cun_j);
        }
        if (data.containsKey("派出所")){
            slist.add("派出所");
            List pcs_j_data = (List) data.get("派出所");
            FdInfoCustomStatisticsFragment pcs_j = new FdInfoCustomStatisticsFragment();
            Bundle pcs_j_bundle = new Bundle();
            pcs_j_bundle.putSerializable("list", (Serializable) pcs_j_data);
            pcs_j_bundle.putString("content",content);
            pcs_j_bundle.putString("unit_type",unit_type);
            pcs_j_bundle.putString("query_type","派出所");
            pcs_j.setArguments(pcs_j_bundle);
            flist.add(pcs_j);
        }
        if (data.containsKey("单位类别")){
            slist.add("单位类别");
            List dwlx_j_data = (List) data.get("单位类别");
            FdInfoCustomStatisticsFragment dwlx_j = new FdInfoCustomStatisticsFragment();
            Bundle dwlx_j_bundle = new Bundle();
            dwlx_j_bundle.putSerializable("list", (Serializable) dwlx_j_data);
            dwlx_j_bundle.putString("content",content);
            dwlx_j_bundle.putString("unit_type",unit_type);
            dwlx_j_bundle.putString("query_type","单位类别");
            dwlx_j.setArguments(dwlx_j_bundle);
            flist.add(dwlx_j);
        }
        // If none of the three keys is present, both lists are empty and the pager shows no pages
        // and no tabs.
        vp.setAdapter(new  FragmentPagerAdapter(getSupportFragmentManager(), flist,slist));
        vp.setCurrentItem(0);
        // setupWithViewPager creates the tabs from getPageTitle, so it must run after the adapter
        // is set.
        tab.setupWithViewPager(vp);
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
    protected int getLayoutId() {
        return R.layout.activity_fd_info_custom_statistics;
    }
    /**
     * Hands out the fragments built in showData instead of creating them on demand; the state
     * adapter may destroy and restore their state as the user pages.
     */
    class FragmentPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter{
        private List<Fragment> flist;
        private List<String > slist;
        public FragmentPagerAdapter(FragmentManager fm, List<Fragment> flist, List<String> slist) {
            super(fm);
            this.flist = flist;
            this.slist = slist;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // Valid for every position below getCount, because slist and flist were filled
            // together and have the same size.
            return slist.get(position);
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
