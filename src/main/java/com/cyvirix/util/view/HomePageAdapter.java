package com.cyvirix.util.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 以Fragment列表为页面的ViewPager适配器。
 */
public class HomePageAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> flist;

    public HomePageAdapter(Context context, FragmentManager fm, List<Fragment> flist) {
        super(fm);
        this.flist = flist;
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
