package com.cyvirix.FireCompany.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

//页面数量可变的Fragment适配器,页标题取自names
public class DynamicFragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> flist;
    private List<String> names = new ArrayList<>();

    public DynamicFragmentAdapter(FragmentManager fm, List<Fragment> flist) {
        super(fm);
        this.flist = flist;
    }

    public void setNames(List<String> names) {
        this.names = names;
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
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < names.size() ? names.get(position) : "";
    }
}
