/*
 * Hosts three report tabs over a pager, each page a Fragment_item_from built once in initNew with
 * its own type argument, plus a back button and a screenshot share button in the header. names and
 * flist are parallel: index 0 is type 1 titled 日报, index 1 is type 3 titled 月报, and index 2 is
 * type 4 titled 年报. The pager adapter reads both lists by position, and the tab strip takes its
 * labels from the adapter's page titles.
 */
package com.torvato.form_2;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.util.base.MyBaseFragment;
import com.util.customView.MyViewPager;
import com.util.share.ShareUtil;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class Fragement_form_2 extends MyBaseFragment {

    MyViewPager vp;

    TabLayout tab_from;

    List<TextView> tvlist;
    private List<String> names;
    private List<Fragment> flist;

    @Override
    protected void initNew() {
        names = new ArrayList<String>();
        flist = new ArrayList<Fragment>();

        Fragment_item_from fragment_item_from = new Fragment_item_from();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        fragment_item_from.setArguments(bundle);

        Fragment_item_from fragment_item_from2 = new Fragment_item_from();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 3);
        fragment_item_from2.setArguments(bundle2);

        Fragment_item_from fragment_item_from3 = new Fragment_item_from();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", 4);
        fragment_item_from3.setArguments(bundle3);

        names.add("日报");
        names.add("月报");
        names.add("年报");

        flist.add(fragment_item_from);
        flist.add(fragment_item_from2);
        flist.add(fragment_item_from3);

        // The child fragment manager is used because the pages are nested inside this fragment.
        vp.setAdapter(new FromPageAdapter(getChildFragmentManager()));
        vp.setCurrentItem(0);
        // setupWithViewPager builds the tabs from the adapter's page titles, and the adapter is
        // already set at this point.
        tab_from.setupWithViewPager(vp);

        tab_from.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager to the same position, keeping tab and page in
                // step.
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
    protected void initData() {

    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_form2;
    }

    @Override
    protected void initView() {

        tvlist.get(0).setBackgroundResource(R.drawable.back);
        tvlist.get(1).setText("统计报表");

        // Taps are debounced to 500 ms, and then a screenshot of the host activity is shared.
        RxView.clicks(tvlist.get(2)).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    ShareUtil.SharePictureToOthers(getActivity(),ShareUtil.takeScreenShot(getActivity()),"");
                });

        untilDestroyView(RxView.clicks(tvlist.get(0)).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        names = null;
        flist = null;
    }

    private class FromPageAdapter extends FragmentStatePagerAdapter {

        @Override
        public CharSequence getPageTitle(int position) {
            return names.get(position);
        }

        FromPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance for the position rather than a new one, so each page
            // keeps the type argument set in initNew.
            return flist.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at 3, matching the three entries in names and flist; a different count would
            // index past those lists or hide pages.
            return 3;
        }
    }

}
