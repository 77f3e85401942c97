/*
 * Runs a date-ranged statistics screen with five chart pages in a tabbed ViewPager. initNew builds
 * a color list for StatisticsDataUtil, the presenter, today's full-day range and the five page
 * fragments. initData asks the presenter to load data; the presenter reads the range through
 * getParams and hands results to showData. showData splits them by key and sends one list to each
 * page's handler. The date selector calls baseOnClick, which replaces the range and reloads.
 * showProgress creates a new dialog each time, and hideProgress dismisses the latest one.
 */
package com.torvato.mession.fragment;

import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.mession.entity.TaskStatistics;
import com.torvato.mession.presenter.GetTaskStatisticsPresenter;
import com.torvato.mession.util.StatisticsDataUtil;
import com.torvato.mession.view.IGetTaskStatisticsView;
import com.util.ComApplicaUtil;
import com.util.base.DateSelectFragment;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskStatisticsFragment extends DateSelectFragment implements IGetTaskStatisticsView {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tab_task_statistics)
    TabLayout tab_task_statistics;
    @BindView(R.id.vp_task_statistics)
    ViewPager vp_task_statistics;
    /**
     * The second title view is bound by a raw numeric id. initView sets the first title's text and
     * hides the second.
     */
    @BindViews({R.id.tv_acticle, 2131298503})
    List<TextView> titles;
    private dialogUtil2 dialog;
    /**
     * Gives tab titles by page index. getPageTitle indexes this array directly, so it needs at
     * least as many entries as flist has, which is five.
     */
    private String[] descs = new String[]{"产生隐患","整改隐患","正常上报","超时上报","一级告警"};

    /**
     * Kept as separate fields so showData can reach each page's handler. They are the same objects
     * stored in flist, in the same order.
     */
    private TaskStatisticsItemFragment f1;
    private TaskStatisticsItemFragment f2;
    private TaskStatisticsItemFragment f3;
    private TaskStatisticsItemFragment f4;
    private TaskStatisticsItemFragment f5;

    private GetTaskStatisticsPresenter presenter;
    private StatisticsDataUtil util;
    /**
     * Replaced whole by showData. getParams builds its own local map and does not read this one.
     */
    private Map<String,Object> map = new HashMap<>();
    private List<TaskStatisticsItemFragment> flist;
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private String startDate;
    private String endDate;

    /**
     * The selected tab index, written by the tab listener and used only to move the pager.
     */
    private int p;

    @Override
    protected void initNew() {
        super.initNew();
        List<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.hd_green));
        colors.add(getResources().getColor(R.color.blue1));
        colors.add(getResources().getColor(R.color.hd_yellow));
        colors.add(getResources().getColor(R.color.hd_red));
        util = new StatisticsDataUtil(colors);
        presenter = new GetTaskStatisticsPresenter(this);
        Date date = new Date(System.currentTimeMillis());
        // The default range covers today: "yyyy-MM-dd 00:00:00" through "yyyy-MM-dd 23:59:59".
        startDate = format.format(date)+" 00:00:00";
        endDate = format.format(date)+" 23:59:59";

        // The five pages are created once. The pager adapter returns these same instances and
        // never makes new ones.
        flist = new ArrayList<>();
        f1 = new TaskStatisticsItemFragment();
        f2 = new TaskStatisticsItemFragment();
        f3 = new TaskStatisticsItemFragment();
        f4 = new TaskStatisticsItemFragment();
        f5 = new TaskStatisticsItemFragment();
        flist.add(f1);
        flist.add(f2);
        flist.add(f3);
        flist.add(f4);
        flist.add(f5);
    }

    @Override
    protected void initData() {
        super.initData();
        // presenter.showData pulls the range through getParams, so startDate and endDate from
        // initNew must already be set.
        presenter.showData();
    }

    @Override
    protected void initView() {
        super.initView();
        titles.get(0).setText("工单统计");
        titles.get(1).setVisibility(View.GONE);
        ll_back.setOnClickListener(view -> {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        });
        // The child fragment manager keeps the pages nested in this fragment's lifecycle.
        vp_task_statistics.setAdapter(new TaskStatisticsPageAdapter(getChildFragmentManager()));
        p=0;
        vp_task_statistics.setCurrentItem(p);
        tab_task_statistics.setupWithViewPager(vp_task_statistics);
        // Selecting a tab stores its position in p and moves the pager to that page.
        tab_task_statistics.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                p=tab.getPosition();
                vp_task_statistics.setCurrentItem(p);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private class TaskStatisticsPageAdapter extends FragmentStatePagerAdapter {

        public TaskStatisticsPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return flist.get(i);
        }

        @Override
        public int getCount() {
            return flist.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return descs[position];
        }
    }

    @Override
    protected void baseOnClick(String start, String end, int i) {
        // Turns the selector's start and end dates into full-day bounds. For example, start "D"
        // becomes "D 00:00:00" and end "E" becomes "E 23:59:59". The range then reloads with the
        // new values.
        startDate = start + " 00:00:00";
        endDate = end + " 23:59:59";
        presenter.showData();
    }

    @Override
    public void showProgress() {
        // A new dialog is made on each call. hideProgress needs showProgress to have run first,
        // because dialog is null until then.
        dialog = new dialogUtil2(getActivity());
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showData(List<TaskStatistics> tasklist) {
        // util.getData returns a map keyed "create", "end", "report", "overtime" and "onealarm".
        // These go to pages f1 to f5, in the same order as descs.
        map = util.getData(tasklist);
        Message message1 = new Message();
        // what = 1 is the only code the page handler acts on. obj carries the list that the page
        // casts to List<Map<String,Object>>.
        message1.what = 1;
        message1.obj = map.get("create");
        Message message2 = new Message();
        message2.what = 1;
        message2.obj = map.get("end");
        Message message3 = new Message();
        message3.what = 1;
        message3.obj = map.get("report");
        Message message4 = new Message();
        message4.what = 1;
        message4.obj = map.get("overtime");
        Message message5 = new Message();
        message5.what = 1;
        message5.obj = map.get("onealarm");
        // Each message is queued on its page's handler and handled later. A page draws at once
        // only if it is visible and its chart is bound; otherwise it keeps the data for later.
        f1.handler.sendMessage(message1);
        f2.handler.sendMessage(message2);
        f3.handler.sendMessage(message3);
        f4.handler.sendMessage(message4);
        f5.handler.sendMessage(message5);
    }

    @Override
    public Map<String, Object> getParams() {
        // Builds a fresh map each call with just the current startDate and endDate for the
        // presenter.
        Map<String,Object> map = new HashMap<>();
        map.put("startDate",startDate);
        map.put("endDate",endDate);
        return map;
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_task_statistics;
    }
}
