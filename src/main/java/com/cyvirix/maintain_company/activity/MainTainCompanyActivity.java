/*
 * Home screen of the maintenance module: a grid of six feature entries, a two-page chart pager and
 * a list of units loaded by GetWbUnitInfoPresenter. The company type from Cfs119Class decides the
 * header look, what Back does and where the sign-in entry leads, and for one type initNew also
 * calls UmTask. initData asks the presenter for data, the progress and error callbacks show its
 * state, and showData builds the chart pages and the unit list. getParams_2 supplies the query
 * range, which spans the current day.
 */
package com.cyvirix.maintain_company.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.DetailsActivity;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.setting.item.MYUserInfoActivity;
import com.cyvirix.main.adapter.FragmentPagerAdapter;
import com.cyvirix.maintain_company.adapter.MaintenanceAdapter;
import com.cyvirix.maintain_company.adapter.WbUnitAdapter;
import com.cyvirix.maintain_company.entity.Wb_UnitInfo;
import com.cyvirix.maintain_company.fragment.WbChartFragment;
import com.cyvirix.maintain_company.presenter.GetWbUnitInfoPresenter;
import com.cyvirix.maintain_company.view.IGetWbUnifIntoView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainTainCompanyActivity extends MyBaseActivity implements IGetWbUnifIntoView {
    private dialogUtil2 dialog;
    LinearLayout ll_bg;
    GridView gv;
    LinearLayout ll_back;
    ImageView iv_logo,iv_qr_code;
    ListView lv;
    ViewPager vp_chart;
    List<ImageView> iv_chart_icons;
    private MaintenanceAdapter adapter;
    /**
     * Grid labels; the click handler switches on these same strings, so renaming one here without
     * updating its case sends that entry to the "未开通" toast.
     */
    private String[] names = {"维保任务","维修任务","维保签到","实时监控","项目信息","维保报告书"};

    private WbChartFragment repairChartFragment;
    private WbChartFragment maintainChartFragment;
    private Cfs119Class app = Cfs119Class.getInstance();
    private GetWbUnitInfoPresenter presenter;
    List<TextView> titles;
    private WbUnitAdapter unit_adapter;
    private List<Fragment> flist = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_tain_company;
    }

    @Override
    protected void initNew() {
        presenter = new GetWbUnitInfoPresenter(this);
        adapter = new MaintenanceAdapter(this,names);
       // The company-type check here, in initView, in onBackPressed and in the sign-in entry uses
       // the same literal, and each place branches on it on its own.
       if (app.getCi_companyTypeLevel().equals("维保公司")){
           UmTask();
       }
    }

    @Override
    protected void initView() {
        gv.setAdapter(adapter);
        if (app.getCi_companyTypeLevel().equals("维保公司")){
            iv_qr_code.setImageResource(R.drawable.me_setting);

            iv_qr_code.setVisibility(View.VISIBLE);
            iv_logo.setVisibility(View.VISIBLE);
            ll_back.setVisibility(View.GONE);

            titles.get(0).setText("CFS维保云平台");

        }else {

            iv_logo.setVisibility(View.GONE);
            iv_qr_code.setVisibility(View.GONE);
            ll_back.setVisibility(View.VISIBLE);

            titles.get(0).setText("消防维保");
        }


    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    public void onBackPressed() {
        // For that company type this screen acts as the app's root, so Back sends the whole task
        // to the background instead of finishing the activity.
        if(app.getCi_companyTypeLevel().equals("维保公司")){
            moveTaskToBack(true);
        }else {
            finish();
            MainTainCompanyActivity.this.overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        }
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(v -> {
            finish();
            MainTainCompanyActivity.this.overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        });
        iv_qr_code.setOnClickListener(v -> {
            startActivity(new Intent(this, MYUserInfoActivity.class));
            overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });

        gv.setOnItemClickListener((parent, view, position, id) -> {
            // Dispatch is by label text rather than by position; the last label, "维保报告书", has no
            // case and falls to the default toast.
            switch (names[position]){
                case "维保任务":
                    startActivity(new Intent(this,MaintenanceTaskListActivity.class));
                    overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    break;
                case "维修任务":
                    startActivity(new Intent(this,WbTaskListActivity.class));
                    overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    break;
                case "维保签到":
                    if (app.getCi_companyTypeLevel().equals("维保公司")){
                        startActivity(new Intent(this, MaintenanceSignActivity.class));
                    }else {
                        startActivity(new Intent(this,DetailsActivity.class).putExtra("clickstr","签到记录"));
                    }
                    overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    break;
                case "实时监控":
                    startActivity(new Intent(this,WbUnitInfoActivity.class));
                    overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    break;
                case "项目信息":
                    startActivity(new Intent(this,WbProjectListActivity.class));
                    overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    break;
                default:
                    ComApplicaUtil.show("未开通");
                    break;
            }
        });

        vp_chart.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                vp_chart.setCurrentItem(i);
                // Only pages 0 and 1 exist, matching the two chart fragments from showData; the
                // selected page's dot turns white and the other's gray.
                switch (i){
                    case 0:
                        iv_chart_icons.get(0).setImageResource(R.drawable.new_app_home_circle_white);
                        iv_chart_icons.get(1).setImageResource(R.drawable.new_app_home_circle_gray);
                        break;
                    case 1:
                        iv_chart_icons.get(1).setImageResource(R.drawable.new_app_home_circle_white);
                        iv_chart_icons.get(0).setImageResource(R.drawable.new_app_home_circle_gray);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void showProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在加载");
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
    public void showData(List<Wb_UnitInfo> list) {
        // The pager's fragment list and adapter are rebuilt on every call, each fragment told by
        // its "type" argument which chart to show.
        flist = new ArrayList<>();

        maintainChartFragment = new WbChartFragment();
        repairChartFragment = new WbChartFragment();
        Bundle b1 = new Bundle();
        Bundle b2 = new Bundle();
        b1.putString("type","维保");
        b2.putString("type","维修");
        maintainChartFragment.setArguments(b1);
        repairChartFragment.setArguments(b2);
        flist.add(maintainChartFragment);
        flist.add(repairChartFragment);


        vp_chart.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),flist));
        vp_chart.setCurrentItem(0);
        unit_adapter = new WbUnitAdapter(this,list);
        lv.setAdapter(unit_adapter);
        // Opens the alarm details for the tapped unit, passing that list entry and today's date as
        // yyyy-MM-dd.
        lv.setOnItemClickListener((parent, view, position, id) -> {
            String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
            startActivity(new Intent(this,WbUnitAlarmInfoActivity.class).putExtra("info",list.get(position)).putExtra("date",date));
            overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
    }


    @Override
    public Map<String, String> getParams_2() {
        Map<String,String> map = new HashMap<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        // Only the date fields come from the calendar, and the times are fixed literals in the
        // pattern, so any moment on a given day yields that day's 00:00:00 to 23:59:59.
        map.put("startDate",new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(calendar.getTime()));
        map.put("endDate",new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(calendar.getTime()));
        return map;
    }

}
