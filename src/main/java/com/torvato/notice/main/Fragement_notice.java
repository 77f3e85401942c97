/*
 * Hosts a two-page notice screen made of a ViewPager over two list fragments, a TabLayout that
 * mirrors the pages, a write button that opens the compose screen and a toolbar back action that
 * closes the activity. initNew builds both pages with their "type" arguments. initView then
 * attaches the adapter that reads flist and wires the tabs and buttons, so flist has to exist by
 * the time the pager asks for pages. Activity results that come back OK are handed on to the first
 * page.
 */
package com.torvato.notice.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import butterknife.BindView;

import com.torvato.notice.item.WriteNoticeActivity;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

public class Fragement_notice extends MyBaseFragment {
    @BindView(R.id.vp_notice)
    ViewPager vp;
    @BindView(R.id.tab_message)
    TabLayout tab_message;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_write)
    ImageView iv_write;



    /**
     * n1 is the "通知" page and n2 the "发送" page; n1 is kept as a field so activity results can be
     * forwarded to it.
     */
    private Fragment_notelist n1,n2;
    private List<Fragment> flist;

    @Override
    protected int getlayoutId() {
        return R.layout.alarm_fragment;
    }

    @Override
    protected void initNew() {
        // The order in flist sets the page order: index 0 gets type "通知" and index 1 gets "发送".
        // The adapter reads flist, so it must be filled before the pager asks for pages.
        flist=new ArrayList<>();
        Bundle b1=new Bundle();
        b1.putString("type","通知");
        n1=new Fragment_notelist();
        n1.setArguments(b1);
        flist.add(n1);
        Bundle b2=new Bundle();
        b2.putString("type","发送");
        n2=new Fragment_notelist();
        n2.setArguments(b2);
        flist.add(n2);
    }

    @Override
    protected void initData() {

    }

    /**
     * Results other than RESULT_OK stop here. OK results go only to the first page, whatever the
     * request code. The n1 check covers a result that arrives before initNew has run.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(n1!=null&&resultCode==Activity.RESULT_OK){
            n1.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    protected void initView() {
        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        vp.setAdapter(new NoticePagerAdapter(getChildFragmentManager()));
        vp.setCurrentItem(0);
        // setupWithViewPager builds one tab per adapter page, and the tab labels come from
        // getPageTitle.
        tab_message.setupWithViewPager(vp);
        // Selecting a tab moves the pager to the same index, so tab 1 shows the "发送" page.
        tab_message.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

        // Opens the compose screen with a slide-in; overridePendingTransition has to follow
        // startActivity directly to take effect.
        iv_write.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), WriteNoticeActivity.class));
            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
        // Back navigation finishes the host activity and plays the reverse slide.
        toolbar.setNavigationOnClickListener(view -> {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

    }

    /**
     * The page count follows flist.size(), so adding a fragment to flist in initNew adds a page
     * and a tab.
     */
    private class NoticePagerAdapter extends FragmentStatePagerAdapter {

        NoticePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return flist.size();
        }

        @Override
        public Fragment getItem(int position) {
            return flist.get(position);
        }

        /**
         * Position 0 is titled "通知" and every other position "发送", matching the type strings given
         * to the pages in initNew.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            if(position==0){
                return "通知";
            }else return "发送";
        }
    }
}
