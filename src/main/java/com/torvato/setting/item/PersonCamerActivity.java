/*
 * Shows three PhotoFragment pages in a swipeable ViewPager linked to a TabLayout. initNew builds
 * the fragments, passes each one its label under the "name" argument, and attaches the pager
 * adapter and the tabs. The adapter serves pages from plist and tab titles from names by the same
 * position, so the two must stay the same length and in the same order. The back text view closes
 * the screen with a slide-right animation.
 */
package com.torvato.setting.item;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvato.setting.main.PhotoFragment;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

public class PersonCamerActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_oa_show_menu_gz)
    TextView tv_oa_show_menu_gz;
    @BindView(R.id.tab_person_camera)
    TabLayout tab_person_camera;
    @BindView(R.id.vp_person_camera)
    ViewPager vp_person_camera;

    private List<PhotoFragment> plist;
    private PhotoFragment p1, p2, p3;
    /**
     * Tab titles, matched by index to plist; the labels must line up with the "name" arguments
     * given to the fragments in initNew.
     */
    String[] names = {"火警监测", "视频截图", "现场取证"};

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initNew() {
        // plist is filled before the adapter is set, because getCount reads plist.size() (3 here)
        // as soon as the pager binds.
        plist = new ArrayList<>();
        p1 = new PhotoFragment();
        p2 = new PhotoFragment();
        p3 = new PhotoFragment();
        Bundle b1 = new Bundle();
        b1.putString("name", "火警监测");
        p1.setArguments(b1);
        Bundle b2 = new Bundle();
        b2.putString("name", "视频截图");
        p2.setArguments(b2);
        Bundle b3 = new Bundle();
        b3.putString("name", "现场取证");
        p3.setArguments(b3);
        plist.add(p1);
        plist.add(p2);
        plist.add(p3);
        // The fragment manager is passed so the adapter can add and restore the three pages.
        vp_person_camera.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        // Tab titles come from the adapter's getPageTitle, so the tabs read names[0] to names[2].
        tab_person_camera.setupWithViewPager(vp_person_camera);
        vp_person_camera.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Sets the pager to the page that was just selected.
                vp_person_camera.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initListener() {
        tv_oa_show_menu_gz.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_oa_show_menu_gz:
                finish();
                // Called after finish so the closing screen leaves with the slide-right animation.
                overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acivity_person_camer;
    }

    class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the held instance for the position, so each page shows the fragment built in
            // initNew with its "name" argument.
            return plist.get(position);
        }

        @Override
        public int getCount() {
            return plist.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position runs from 0 to getCount()-1, that is 0 to 2, which stays within the three
            // entries of names.
            return names[position];
        }
    }
}
