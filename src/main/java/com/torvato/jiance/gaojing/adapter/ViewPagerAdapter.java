/*
 * Pager adapter that serves a fixed list of fragments with a parallel array of tab titles.
 */
package com.torvato.jiance.gaojing.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private String[] names;
    private List<Fragment> mListViews ;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> viewList,String[] names) {
        super(fm);
        this.mListViews = viewList;//构造方法，参数是页卡，以及页卡的标题
        this.names=names;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // names must hold at least as many titles as there are fragments, or this index throws
        // ArrayIndexOutOfBoundsException.
        return names[position];
    }

    @Override
    public int getCount() {
        return mListViews.size();//页卡数
    }

    @Override
    public Fragment getItem(int position) {
        return mListViews.get(position);
    }

}
