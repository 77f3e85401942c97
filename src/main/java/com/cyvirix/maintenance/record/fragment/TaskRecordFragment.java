/*
 * Hosts four statistics pages, for day, week, month and total, in a ViewPager under tabs, plus a
 * popup that switches all of them between repair and maintenance tasks. initNew builds the four
 * fragments with one shared argument Bundle carrying the starting type, and the pager adapter
 * serves them from flist. Choosing a type in the popup updates the label and posts a message with
 * the type to each page's handler, which reloads that page.
 */
package com.cyvirix.maintenance.record.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.torvato.main.entity.Cfs119Class;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

public class TaskRecordFragment extends MyBaseFragment {

    /**
     * Tab titles, one per page in flist order.
     */
    private String[] modes=new String[]{"日","周","月","总"};
    /**
     * Labels shown in tv_type; the request value is the separate repair or maintenance key.
     */
    private String[] task_types=new String[]{"维修任务","维保任务"};
    private DayMaintenanceStatisticsFragment f1;
    private WeekMaintenanceStatisticsFragment f2;
    private MonthMaintenanceStatisticsFragment f3;
    private AllMaintenanceStatisticsFragment f4;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.vp_record)
    ViewPager vp_record;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    @BindView(R.id.tv_type)
    TextView tv_type;
    private String task_type;

    /**
     * The order here sets both the tab order and which page each message reaches; the adapter
     * swaps in the instances it actually attaches.
     */
    private List<Fragment> flist=new ArrayList<>();
    @Override
    protected void initNew() {
        task_type=task_types[0];
        flist=new ArrayList<>();
        // The same Bundle goes to all four pages, so they all start with the repair type.
        Bundle bundle=new Bundle();
        // Overwrites the label assigned above with the request key the pages send.
        task_type="repair";
        bundle.putString("task_type",task_type);
        f1 = new DayMaintenanceStatisticsFragment();
        f1.setArguments(bundle);
        f2 = new WeekMaintenanceStatisticsFragment();
        f2.setArguments(bundle);
        f3 = new MonthMaintenanceStatisticsFragment();
        f3.setArguments(bundle);
        f4 = new AllMaintenanceStatisticsFragment();
        f4.setArguments(bundle);
        flist.add(f1);
        flist.add(f2);
        flist.add(f3);
        flist.add(f4);
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_task_record;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tv_type.setText("维修任务");
        // The child fragment manager keeps the pages scoped to this fragment.
        vp_record.setAdapter(new TaskRecordPagerAdapter(getChildFragmentManager()));
        tab.setupWithViewPager(vp_record);
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabView) {
                vp_record.setCurrentItem(tabView.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Each click dismisses an open popup, then builds a new one.
        ll_type.setOnClickListener((View v)->{
            if(window!=null&&window.isShowing()) {
                window.dismiss();
            }
            if(window==null||!window.isShowing()) {
                showTaskTypeWindow();
            }
        });


        // Only for this company type level does the toolbar get a back icon that closes the host
        // activity.
        if (Cfs119Class.getInstance().getCi_companyTypeLevel().equals("私营企业")) {
            toolbar.setNavigationIcon(R.drawable.return_icon);
            toolbar.setNavigationOnClickListener((View v)->{
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            });
        }
    }
    /**
     * Kept as a field so the click handler and onDestroyView can reach the open popup.
     */
    public PopupWindow window;
    void showTaskTypeWindow(){
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.window_maintenance_task_type, null);
        TextView tv_repair = contentView.findViewById(R.id.tv_repair);
        TextView tv_maintenance = contentView.findViewById(R.id.tv_maintenance);
        // The current label decides which option is shown as selected.
        if (tv_type.getText().equals(tv_repair.getText())){
            tv_repair.setSelected(true);
            tv_maintenance.setSelected(false);
        }else {
            tv_repair.setSelected(false);
            tv_maintenance.setSelected(true);
        }
        window = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each option stores its key, updates the label, notifies every page and closes the popup.
        tv_repair.setOnClickListener((View v)->{
            task_type="repair";
            tv_type.setText(task_types[0]);
            sendMessage(task_type);
            window.dismiss();
        });

        tv_maintenance.setOnClickListener((View v)->{
            task_type="maintenance";
            tv_type.setText(task_types[1]);
            sendMessage(task_type);
            window.dismiss();
        });

        window.showAsDropDown(toolbar);
    }

    @Override
    public void onDestroyView() {
        // An open popup is closed before the view is destroyed, so it does not outlive it.
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
        super.onDestroyView();
    }
    /**
     * A new Message is built for each page because one Message cannot be sent twice; what 0 is the
     * code the pages treat as a type change.
     */
    void sendMessage(String task_type){
        Message msg;
        for (Fragment f:flist) {
            msg=new Message();
            msg.what=0;
            msg.obj = task_type;
            if (f instanceof DayMaintenanceStatisticsFragment){
                ((DayMaintenanceStatisticsFragment) f).handler.sendMessage(msg);
            }else if (f instanceof WeekMaintenanceStatisticsFragment){
                ((WeekMaintenanceStatisticsFragment) f).handler.sendMessage(msg);
            }else if (f instanceof MonthMaintenanceStatisticsFragment){
                ((MonthMaintenanceStatisticsFragment) f).handler.sendMessage(msg);
            }else if (f instanceof AllMaintenanceStatisticsFragment){
                ((AllMaintenanceStatisticsFragment) f).handler.sendMessage(msg);
            }
        }
    }
    public Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    class TaskRecordPagerAdapter extends FragmentStatePagerAdapter {

        public TaskRecordPagerAdapter(FragmentManager fm) {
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

        /**
         * FragmentStatePagerAdapter may return a restored instance rather than the one made in
         * initNew; storing it in flist keeps sendMessage pointed at the live page.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment f = (Fragment) super.instantiateItem(container, position);
            flist.set(position, f);
            return f;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return modes[position];
        }


    }
}
