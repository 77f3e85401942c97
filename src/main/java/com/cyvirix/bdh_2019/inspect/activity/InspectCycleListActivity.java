/*
 * Shows inspection cycle lists in two swipeable tabs, one per unit type, and opens
 * AddInspectCycleActivity to add a cycle. initNew builds two InspectCycleListFragment pages that
 * differ only in their unit_type argument, and links the tab strip to the pager. The add icon asks
 * whether the cycle lasts within 24 hours or longer. It passes that choice and the current page's
 * unit type to the add screen. When that screen returns RESULT_OK, both fragments' handlers
 * receive message 0.
 */
package com.cyvirix.bdh_2019.inspect.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.bdh_2019.inspect.fragment.InspectCycleListFragment;
import com.cyvirix.main.adapter.FragmentPagerAdapter;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

public class InspectCycleListActivity extends MyBaseActivity {

    TabLayout tab;
    ViewPager vp;
    ImageView iv_add;
    Toolbar toolbar;
    /**
     * Tab titles in page order: index 0 pairs with unit_type "1" and index 1 with "2".
     */
    private String[] modes = {"经营者", "十户联防"};
    private List<Fragment> flist;
    private FragmentPagerAdapter adapter;
    /**
     * Kept as fields so onActivityResult can reach their handlers after the pager is built.
     */
    private InspectCycleListFragment f1;
    private InspectCycleListFragment f2;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspect_cycle_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initNew() {
        f1 = new InspectCycleListFragment();
        Bundle bundle1 = new Bundle();
        // Page 0 gets unit_type "1". The add dialog derives the same code from the pager position,
        // so page order here must match it.
        bundle1.putString("unit_type", "1");
        f1.setArguments(bundle1);
        f2 = new InspectCycleListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("unit_type", "2");
        f2.setArguments(bundle2);
        flist = new ArrayList<>();
        flist.add(f1);
        flist.add(f2);
        adapter = new FragmentPagerAdapter(getSupportFragmentManager(), flist);
        adapter.setNames(modes);
        vp.setAdapter(adapter);
        // Builds the tabs from the adapter's pages and keeps tab and pager selection in step.
        tab.setupWithViewPager(vp);
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.return_icon);
        // Users whose level is "01" get no add button; every other level sees it.
        if (Cfs119Class.getInstance().getUi_userLevel().equals("01")) {
            iv_add.setVisibility(View.GONE);
        } else {
            iv_add.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The back arrow closes the screen with a slide-right animation, the reverse of the
        // slide-left used when opening the add screen.
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        iv_add.setOnClickListener(uu -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("请选择周期时长");
            // No item is preselected (-1), and tapping an item acts at once without a confirm
            // button. which 0 ("within 24 hours") sends unit "hour", and any other index ("more
            // than 24 hours") sends "day".
            builder.setSingleChoiceItems(new String[]{"24小时内", "大于24小时"}, -1, (dialogInterface, which) -> {
                Intent intent = new Intent();
                intent.setClass(InspectCycleListActivity.this, AddInspectCycleActivity.class);
                if (which == 0) {
                    intent.putExtra("unit", "hour");
                } else {
                    intent.putExtra("unit", "day");
                }
                // Pager page 0 maps to unit_type "1" and page 1 to "2", the same codes given to
                // the fragments.
                if (vp.getCurrentItem() == 0) {
                    intent.putExtra("unit_type", "1");
                } else {
                    intent.putExtra("unit_type", "2");
                }

                dialogInterface.dismiss();
                // Request code 1 is the value onActivityResult checks before notifying the lists.
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            });
            builder.setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
            AlertDialog dialog = builder.create();
            dialog.show();
            // 获取屏幕宽、高用
            Display d = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            // The width is 95% of the display width, truncated to an int. For example, a
            // 1080-pixel-wide display gives 1026.
            p.width = (int)(d.getWidth() * 0.95);
            dialog.getWindow().setAttributes(p);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave both lists untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            // Both pages get message 0, whichever unit type was added.
            f1.handler.sendEmptyMessage(0);
            f2.handler.sendEmptyMessage(0);
        }
    }
}
