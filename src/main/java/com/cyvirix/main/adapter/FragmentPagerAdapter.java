/*
 * Supplies a ViewPager with fragments from a list, taking page titles from either a string array
 * or a string list.
 */
package com.cyvirix.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/*
 *fragment碎片适配器
 */
public class FragmentPagerAdapter extends FragmentStatePagerAdapter {

    public void setNames(String[] names) {
        this.names = names;
    }

    public void setNames_list(List<String> names_list) {
        this.names_list = names_list;
    }

    public void setFlist(List<Fragment> flist) {
        this.flist = flist;
    }

    private List<Fragment> flist;
    private List<String> names_list;

    /**
     * The array wins when it covers the position; otherwise the list is tried. If neither covers
     * it, the superclass default is returned. For example, with an array of length 2 and a list of
     * 3, position 2 takes the list's third entry.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        if (names != null && position < names.length)
            return names[position];
        else if(names_list != null && position < names_list.size())
            return names_list.get(position);
        return super.getPageTitle(position);
    }

    private String[] names;

    public FragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.flist = list;
    }

    /**
     * Returns the fragment at that index of the list, so flist must cover every position up to
     * getCount.
     */
    @Override
    public Fragment getItem(int i) {
        return flist.get(i);
    }

    @Override
    public int getCount() {
        return flist.size();
    }


}
