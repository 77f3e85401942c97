/*
 * Shows two pages in a ViewPager, a state page and a data page, switched by tapping one of two tab
 * buttons or by swiping. Both pages are created in initNew and kept in flist, which the pager
 * adapter serves by index. initView sets the title, the back button and the listeners. Tab styling
 * stays in step with the page because the tap handlers and onPageSelected apply the same colors
 * and backgrounds. For this to work, index 0 in flist, rlist and tvlist must all mean the same
 * page.
 */
package com.torvato.collection;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.collection.fragment.CollectionDataFragment;
import com.torvato.collection.fragment.CollectionStateFragment;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;

public class CollectionFragment extends MyBaseFragment {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.vp_collection)
    ViewPager vp_collection;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindViews({R.id.tv_title1, R.id.tv_title2})
    List<TextView> titles;

    @BindViews({R.id.rl_online, R.id.rl_his})
    List<RelativeLayout> rlist;
    @BindViews({R.id.tv_online, R.id.tv_his})
    List<TextView> tvlist;

    /**
     * Holds the pages in pager order; the adapter returns these same instances rather than
     * creating new ones.
     */
    private List<Fragment> flist = new ArrayList<>();

    private CollectionStateFragment f1;
    private CollectionDataFragment f2;
    @Override
    protected int getlayoutId() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void initNew() {
        // Index 0 is the state page and index 1 the data page; the tab handlers and onPageSelected
        // assume this order.
        f1 = new CollectionStateFragment();
        f2 = new CollectionDataFragment();
        flist.add(f1);
        flist.add(f2);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Only the first title view is used; the second is removed from the layout with GONE.
        titles.get(0).setText("客户端在线监测");
        titles.get(1).setVisibility(View.GONE);
        // Closing the host activity with a right-slide animation acts as back navigation.
        ll_back.setOnClickListener(v -> {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });


        /**
         * 初始化底部导航适配器，监听页面变化
         */
        vp_collection.setAdapter(new CollectionPagerAdapter(getChildFragmentManager()));
        vp_collection.setCurrentItem(0);

        // Only the page background is set for the starting page here; tab text colors and tab
        // backgrounds change only in the listeners below.
        ll_bg.setBackgroundResource(R.drawable.zxjc_background);
        // Tapping the first tab selects page 0 and paints it active: a blue left tab with white
        // text and a white right tab with blue text.
        rlist.get(0).setOnClickListener(v -> {
            vp_collection.setCurrentItem(0);
            ll_bg.setBackgroundResource(R.drawable.zxjc_background);

            tvlist.get(0).setTextColor(getResources().getColor(R.color.white));
            tvlist.get(1).setTextColor(getResources().getColor(R.color.blue1));
            rlist.get(0).setBackgroundResource(R.drawable.tab_bg_left_blue);
            rlist.get(1).setBackgroundResource(R.drawable.tab_bg_right_white);

        });
        // Mirror of the first tab, except that page 1 gets a plain white page background instead
        // of the image.
        rlist.get(1).setOnClickListener(v -> {
            vp_collection.setCurrentItem(1);
            ll_bg.setBackgroundColor(getResources().getColor(R.color.white));

            tvlist.get(0).setTextColor(getResources().getColor(R.color.blue1));
            tvlist.get(1).setTextColor(getResources().getColor(R.color.white));
            rlist.get(0).setBackgroundResource(R.drawable.tab_bg_left_white);
            rlist.get(1).setBackgroundResource(R.drawable.tab_bg_right_blue);

        });

        vp_collection.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int position) {
                vp_collection.setCurrentItem(position);
                // Swipes reach here too, so this repeats the tap styling; any position other than
                // 0 gets the second tab's look.
                if (position == 0) {
                    ll_bg.setBackgroundResource(R.drawable.zxjc_background);
                    tvlist.get(0).setTextColor(getResources().getColor(R.color.white));
                    tvlist.get(1).setTextColor(getResources().getColor(R.color.blue1));
                    rlist.get(0).setBackgroundResource(R.drawable.tab_bg_left_blue);
                    rlist.get(1).setBackgroundResource(R.drawable.tab_bg_right_white);

                } else {
                    ll_bg.setBackgroundColor(getResources().getColor(R.color.white));
                    tvlist.get(0).setTextColor(getResources().getColor(R.color.blue1));
                    tvlist.get(1).setTextColor(getResources().getColor(R.color.white));
                    rlist.get(0).setBackgroundResource(R.drawable.tab_bg_left_white);
                    rlist.get(1).setBackgroundResource(R.drawable.tab_bg_right_blue);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }



    /**
     * Uses the state-saving adapter but always hands back the fragments held in flist, so getCount
     * is two after initNew.
     */
    class CollectionPagerAdapter extends FragmentStatePagerAdapter {

        public CollectionPagerAdapter(FragmentManager fm) {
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
    }

}
