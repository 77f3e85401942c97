package com.torvato.bigdata;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvato.bigdata.fragment.TJBaseDataFragment;
import com.torvato.bigdata.fragment.TJTrendsDataFragment;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;

/**
 * 大数据分析：基础数据、趋势数据两页
 */
public class BigDataFragment extends MyBaseFragment {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindViews({R.id.tv_top_title, R.id.tv_top_title_right})
    List<TextView> titles;
    @BindView(R.id.tab_big_data)
    TabLayout tab_big_data;
    @BindView(R.id.vp_big_data)
    ViewPager vp_big_data;

    private List<Fragment> flist;
    private String[] names = {"基础数据", "趋势数据"};

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_torvato_big_data;
    }

    @Override
    protected void initNew() {
        flist = new ArrayList<>();
        flist.add(new TJBaseDataFragment());
        flist.add(new TJTrendsDataFragment());
    }

    @Override
    protected void initView() {
        titles.get(0).setText("大数据分析");
        titles.get(1).setVisibility(View.GONE);
        ll_back.setOnClickListener((view) -> {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        vp_big_data.setAdapter(new PagerAdapter(getChildFragmentManager()));
        tab_big_data.setupWithViewPager(vp_big_data);
    }

    @Override
    protected void initData() {

    }

    class PagerAdapter extends FragmentPagerAdapter {

        PagerAdapter(FragmentManager fm) {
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

        @Override
        public CharSequence getPageTitle(int position) {
            return names[position];
        }
    }
}
