/*
 * Builds the app's home screen. It has four parts: a grid of feature shortcuts, a swipeable chart
 * pager with dot indicators, a per-subsystem device list and, for supervisory levels, a
 * per-location summary table. Everything branches on the company type level read from the
 * Cfs119Class singleton: initNew picks the grid labels and creates the adapters and presenters,
 * initData asks one of the two presenters for data, and that presenter calls back into showData or
 * showLocationInfoData. Both callbacks rebuild the chart pager with new child fragments each time
 * and fill the lists. Grid and list taps turn a label or subsystem code into an Intent for the
 * matching activity.
 */
package com.cyvirix.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.jiance.fire.item.BaseInfoActivity;
import com.torvato.main.DetailsActivity;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.IntegrateAnalysis.activity.IntegrateAnalysisActivity;
import com.cyvirix.Operation.activity.QueryUnitByKeywordActivity;
import com.cyvirix.dayCensus.activity.DayCensusActivity;
import com.cyvirix.dev_analysis.activity.DevAnalysisActivity;
import com.cyvirix.dev_analysis.activity.DeviceStateStatisticsActivity;
import com.cyvirix.equip_control.EquipControlActivity;
import com.cyvirix.fire_device.activity.FireDeviceTypeActivity;
import com.cyvirix.fire_force.activity.FireForcesActivity;
import com.cyvirix.main.activity.FireDoorDataActivity;
import com.cyvirix.main.activity.FireMonitorActivity;
import com.cyvirix.main.activity.LocationUnitInfoActivity;
import com.cyvirix.main.activity.MonitorChannelActivity;
import com.cyvirix.main.activity.UnitMapActivity;
import com.cyvirix.main.activity.UnitWorkingDataActivity;
import com.cyvirix.main.activity.WaterMonitorActivity;
import com.cyvirix.main.activity.ZongDuiDutyActivity;
import com.cyvirix.main.adapter.FragmentPagerAdapter;
import com.cyvirix.main.adapter.LocationInfoAdapter;
import com.cyvirix.main.adapter.MainItemAdapter;
import com.cyvirix.main.adapter.SysTypeAdapter;
import com.cyvirix.main.entity.LocationInfo;
import com.cyvirix.main.entity.LocationUnitInfo;
import com.cyvirix.main.entity.UserBaseInfo;
import com.cyvirix.main.presenter.GetLocationInfoPresenter;
import com.cyvirix.main.presenter.GetUserBaseInfoPresenter;
import com.cyvirix.main.view.IGetLocationInfoView;
import com.cyvirix.main.view.IGetUserBaseInfoView;
import com.cyvirix.maintenance.home.activity.UnitMaintenanceActivity;
import com.cyvirix.report_froms.activity.ReportFromActivity;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * @describe 主页碎片
 */
public class NewMainFragment extends MyBaseFragment implements IGetUserBaseInfoView, IGetLocationInfoView {
    /**
     * Pull-to-refresh container; its spinner is driven by the progress callbacks of both
     * presenters.
     */
    @BindView(R.id.fresh)
    SwipeRefreshLayout fresh;
    /**
     * Shortcut grid whose labels come from the mode array chosen in initNew.
     */
    @BindView(R.id.gv_main)
    GridView gv_main;
    /**
     * Chart pager; its adapter is replaced by whichever data callback ran last.
     */
    @BindView(R.id.vp_chart)
    ViewPager vp_chart;
    @BindView(R.id.tv_more)
    TextView tv_more;
    /**
     * Subsystem list, filled by showData.
     */
    @BindView(R.id.lv_sys)
    ListView lv_sys;
    /**
     * Location summary table, filled only by showLocationInfoData.
     */
    @BindView(R.id.lv_zongdui)
    ListView lv_zongdui;
    /**
     * Container of the location table, made visible once location data arrives.
     */
    @BindView(R.id.rl_zongd)
    LinearLayout rl_zongd;
    /**
     * Tapping this opens a dialog that explains what a hidden-danger unit is.
     */
    @BindView(R.id.ll_danger)
    LinearLayout ll_danger;

    /**
     * Pager dot indicators indexed 0 to 2; the third dot is shown only for the three-page location
     * chart set.
     */
    List<ImageView> iv_chart_icons;
    /**
     * Company code captured in initNew and returned by both getParams and getCompanyCode.
     */
    private String companyCode;


    /**
     * Loads per-subsystem device counts for the private-enterprise level and answers through
     * showData.
     */
    private GetUserBaseInfoPresenter presenter;
    /**
     * Loads per-location summaries for the supervisory and operations levels and answers through
     * showLocationInfoData.
     */
    private GetLocationInfoPresenter lPresenter;
    /**
     * Grid adapter holding label strings; the click handler switches on these exact strings.
     */
    private MainItemAdapter mAdapter;
    /**
     * Subsystem list adapter holding UserBaseInfo rows.
     */
    private SysTypeAdapter adapter;

    /**
     * showData sets both mData and infos to the same list object, so a change made through one is
     * visible through the other.
     */
    private List<UserBaseInfo> mData = new ArrayList<>();
    private List<UserBaseInfo> infos = new ArrayList<>();
    /**
     * Shared session state; the level, org code, location name, account and credentials are all
     * read from here.
     */
    private Cfs119Class app = Cfs119Class.getInstance();
    /**
     * Child fragments for the chart pager, recreated on every data callback.
     */
    private List<Fragment> flist;
    private AlarmChartFragment alarmFragment1;
    private AlarmChartFragment alarmFragment2;
    private ZongDuiChartFragment zongDuiFragment1;
    private ZongDuiChartFragment zongDuiFragment2;
    private ZongDuiChartFragment zongDuiFragment3;
    /**
     * Adapter for the location table, kept so the item click handler can read rows back by
     * position.
     */
    private LocationInfoAdapter zAdapter;

    /**
     * Creates both adapters and both presenters, so it must run before initView binds the grid
     * adapter and before initData calls a presenter. The grid labels are picked by company level.
     * An unlisted level leaves the grid with no data set, and a null level makes the string switch
     * throw NullPointerException.
     */
    @Override
    protected void initNew() {
        adapter = new SysTypeAdapter(getActivity());
        mAdapter = new MainItemAdapter(getActivity());

        // Each array is the ordered list of shortcut labels for one company level; a label with no
        // matching case in the grid click switch does nothing when tapped.
        String[] modes = {"运行报表", "运行分析", "视频查岗", "消防巡查", "消防维保", "设备控制"};
        String[] modes_zhidui = {"运行报表", "运行分析", "隐患分布", "视频查岗", "联网信息"};
        String[] modes_yunwei = {"运行报表", "运行分析", "消防巡查", "视频查岗", "信息维护"};
        String[] modes_xuanwei = {"运行报表", "运行分析", "隐患分布", "视频查岗", "联网信息"};
        String[] modes_zd = {"运行报表", "运行分析", "隐患分布", "视频查岗", "消防资源", "联网信息"};
        String[] modes_tjzd = {"运行报表", "运行分析", "每日统计", "视频查岗", "消防资源", "联网信息"};
        String[] modes_dd = {"运行报表", "运行分析", "隐患分布", "视频查岗", "消防维保", "联网信息"};
        String[] modes_wb = {"维护计划", "维修任务", "任务管理", "信息管理", "维保统计"};

        String ci_companyTypeLevel = app.getCi_companyTypeLevel();
        // Two levels take a further branch, one on the location name and one on the org code, and
        // each swaps in a variant array.
        switch (ci_companyTypeLevel) {
            case "支队": {
                if (app.getLocation().equals("宣威复烤厂")) {
                    mAdapter.setmData(modes_xuanwei);
                } else {
                    mAdapter.setmData(modes_zhidui);
                }
            }
            break;

            case "总队": {
                if (app.getCi_companyOrgCode().equals("120001")) {
                    mAdapter.setmData(modes_tjzd);
                } else {
                    mAdapter.setmData(modes_zd);
                }
            }
            break;

            case "大队": {
                mAdapter.setmData(modes_dd);
            }
            break;
            case "运维单位": {
                mAdapter.setmData(modes_yunwei);
            }
            break;
            case "私营企业": {
                mAdapter.setmData(modes);
            }
            break;
            case "维保公司": {
                mAdapter.setmData(modes_wb);
            }
            break;
        }
        // Read once here, so a later change in the singleton is not seen by getParams until
        // initNew runs again.
        companyCode = app.getCi_companyCode();
        presenter = new GetUserBaseInfoPresenter(this);
        lPresenter = new GetLocationInfoPresenter(this);

    }

    /**
     * Starts one load according to company level. The maintenance-company level loads nothing, and
     * any unlisted level also falls through without a request.
     */
    @Override
    protected void initData() {
        String ci_companyTypeLevel = app.getCi_companyTypeLevel();
        switch (ci_companyTypeLevel) {
            case "支队":
            case "总队":
            case "大队":
            case "运维单位": {
                // The four supervisory and operations levels share the location summary request.
                lPresenter.showData();
            }
            break;
            case "私营企业": {
                presenter.showData();
            }
            break;
            case "维保公司": {

            }
            break;
        }
    }

    /**
     * Wires listeners only; data arrives later through the presenter callbacks.
     */
    @Override
    protected void initView() {
        // 刷新控件颜色设置
        fresh.setColorSchemeResources(R.color.clickblue);
        //刷新时执行
        fresh.setOnRefreshListener(() -> {
            String ci_companyTypeLevel = app.getCi_companyTypeLevel();
            switch (ci_companyTypeLevel) {
                case "总队":
                case "支队": {
                    lPresenter.showData();
                }
                break;
                case "私营企业": {
                    presenter.showData();
                }
                break;
                case "维保公司": {
                }
                break;
            }
        });
        // mAdapter already holds its labels from initNew at this point.
        gv_main.setAdapter(mAdapter);
        // The message defines a hidden-danger unit as one whose alarm count plus fault count is
        // greater than 5.
        ll_danger.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("隐患单位");
            builder.setMessage("告警和故障数总和大于5的单位");
            builder.create().show();
        });

        // Dispatches on the tapped label string rather than the position, so a label opens the
        // same screen for every level whatever its slot in the grid.
        gv_main.setOnItemClickListener((adapterView, view, i, l) -> {
            String modeobj = mAdapter.getItem(i).toString();
            Intent intent = new Intent();
            switch (modeobj) {
                case "运行报表":
                    intent.setClass(getActivity(), ReportFromActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case "运行分析":
                    intent.setClass(getActivity(), DeviceStateStatisticsActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case "隐患分布":
                    intent.setClass(getActivity(), IntegrateAnalysisActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case "任务管理":
                    intent.setClass(getActivity(), DevAnalysisActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case "消防设施":
                case "运行信息":
                case "维修任务":
                    intent.setClass(getActivity(), FireDeviceTypeActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case "基本信息":
                    intent.setClass(getActivity(), BaseInfoActivity.class);
                    // Passes the company code, the first row's userautoid and the company short
                    // name; mData must hold at least one row here or get(0) throws.
                    intent.putExtra("companyCode", app.getCi_companyCode());
                    intent.putExtra("userautoid", mData.get(0).getUserautoid());
                    intent.putExtra("mainFlag", app.getCi_companySName());

                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case "联网信息":
                    intent.setClass(getActivity(), UnitMapActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case "消防资源":
                    intent.setClass(getActivity(), FireForcesActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                // One org code at the top level gets an in-app duty screen; every other account
                // hands off to an external app through a custom URI scheme.
                case "视频查岗":
                    String ci_companyTypeLevel = app.getCi_companyTypeLevel();
                    String ci_companyOrgCode = app.getCi_companyOrgCode();
                    if (ci_companyTypeLevel.equals("总队") && ci_companyOrgCode.equals("110101")) {
                        intent.setClass(getActivity(), ZongDuiDutyActivity.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    } else {
                        // The account and password are appended as plain query parameters of the
                        // deep link.
                        String url = "urlschemel://loadingactivity?userAccount=" + app.getUi_userAccount() + "&userPwd=" + app.getUi_userPwd();
                        Uri uri = Uri.parse(url);
                        intent = new Intent(Intent.ACTION_VIEW, uri);
                        // Starts the target activity in a new task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // If no installed app handles the scheme, Android throws
                        // ActivityNotFoundException, which lands in the catch below.
                        try {
                            startActivityForResult(intent, -1);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Offers to fetch the external app's installer by opening its download
                            // link with an ACTION_VIEW intent.
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle("提示");
                            builder.setMessage("需要下载CFS视频监控APP软件,是否下载?");
                            builder.setPositiveButton("是", (dialog, which) -> {
                                dialog.dismiss();
                                Intent intent2 = new Intent();
                                intent2.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse("http://203.0.113.10:10001/Interface/video/cfs_video.apk");
                                intent2.setData(content_url);
                                startActivity(intent2);
                            });
                            builder.setNegativeButton("否", (dialog, which) -> {
                                //点击否
                                dialog.dismiss();
                            });
                            final AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                    }
                    break;
                case "维保统计":
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                // Both labels open the same details screen with the same clickstr value.
                case "消防巡查":
                case "维护计划":
                    intent.setClass(getActivity(), DetailsActivity.class);
                    intent.putExtra("clickstr", "消防巡查");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case "消防维保":
                    intent.setClass(getActivity(), UnitMaintenanceActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                // Three labels share one details screen; the clickstr extra selects the section it
                // shows.
                case "隐患处置":
                case "隐患督办":
                case "信息管理":
                    intent.setClass(getActivity(), DetailsActivity.class);
                    intent.putExtra("clickstr", "隐患处置");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case "信息维护":
                    intent.setClass(getActivity(), QueryUnitByKeywordActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case "每日统计":
                    intent.setClass(getActivity(), DayCensusActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case "设备控制":
                    intent.setClass(getActivity(), EquipControlActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
            }
        });

        // Swaps the full infos list into the subsystem list and then hides the link.
        tv_more.setOnClickListener(view -> {
            adapter.setmData(infos);
            adapter.notifyDataSetChanged();
            tv_more.setVisibility(View.GONE);
        });
        //刷新时执行
        fresh.setOnRefreshListener(() -> {
            // Refresh reloads through initData, so the same level rules decide which presenter
            // runs.
            initData();
        });
        // Reads the row from the adapter's current list, so a position always refers to the list
        // that was set last.
        lv_sys.setOnItemClickListener((adapterView, view, i, l) -> {
            UserBaseInfo info = (UserBaseInfo) adapter.getmData().get(i);
            String subsystype = info.getSubsystype();
            // Codes "1", "22" and "25" have dedicated screens; any other code, such as "20" from
            // the placeholder rows, opens the generic channel screen.
            switch (subsystype) {
                case "1":
                    startActivity(new Intent(getActivity(), FireMonitorActivity.class)
                            .putExtra("info", info));
                    break;
                case "22":
                    startActivity(new Intent(getActivity(), WaterMonitorActivity.class)
                            .putExtra("info", info));
                    break;
                case "25":
                    startActivity(new Intent(getActivity(), FireDoorDataActivity.class)
                            .putExtra("info", info));
                    break;
                default:
                    startActivity(new Intent(getActivity(), MonitorChannelActivity.class)
                            .putExtra("info", info));
                    break;
            }
            // Applied once after the switch, since every case starts an activity.
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    public void showProgress() {
        // Posted to the view's message queue so the spinner starts after any pending layout pass.
        fresh.post(() -> fresh.setRefreshing(true));
    }

    @Override
    public void hideProgress() {
        fresh.setRefreshing(false);
    }

    /**
     * The only request parameter sent by both presenters; it is null if initNew has not run.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("companyCode", companyCode);
        return map;
    }

    @Override
    public void setError(String error) {
        ComApplicaUtil.show(error);
    }

    /**
     * Handles the subsystem counts: stores the list, pads it when empty, rebuilds a two-page chart
     * pager and fills the subsystem list. When the list is empty, three zero-count placeholder
     * rows are appended to the list passed in. Those rows keep fire alarm, fire water and
     * electrical fire entries in the charts and the list.
     */
    @Override
    public void showData(List<UserBaseInfo> info) {
        // Both fields alias info; no copy is made here.
        infos = info;
        mData = info;
        if (mData.size() == 0) {
            UserBaseInfo info1 = new UserBaseInfo();
            info1.setSubsystypename("火灾报警系统");
            info1.setSysshortname("火灾报警");
            info1.setDev_num(0);
            info1.setAlarm_dev_num(0);
            info1.setFault_dev_num(0);
            info1.setNormal_dev_num(0);
            info1.setSubsystype("1");
            UserBaseInfo info2 = new UserBaseInfo();
            info2.setSubsystypename("消防水系统");
            info2.setSysshortname("消防水");
            info2.setDev_num(0);
            info2.setAlarm_dev_num(0);
            info2.setFault_dev_num(0);
            info2.setNormal_dev_num(0);
            info2.setSubsystype("22");
            UserBaseInfo info3 = new UserBaseInfo();
            info3.setSubsystypename("电气火灾系统");
            info3.setSysshortname("电气火灾");
            info3.setDev_num(0);
            info3.setAlarm_dev_num(0);
            info3.setFault_dev_num(0);
            info3.setNormal_dev_num(0);
            info3.setSubsystype("20");
            mData.add(info1);
            mData.add(info2);
            mData.add(info3);
        }

        // The alarm and fault charts get the same rows and differ only in the type argument.
        flist = new ArrayList<>();
        alarmFragment1 = new AlarmChartFragment();
        alarmFragment2 = new AlarmChartFragment();
        Bundle b1 = new Bundle();
        Bundle b2 = new Bundle();
        b1.putSerializable("infos", (Serializable) mData);
        b2.putSerializable("infos", (Serializable) mData);
        b1.putString("type", "报警");
        b2.putString("type", "故障");
        alarmFragment1.setArguments(b1);
        alarmFragment2.setArguments(b2);
        flist.add(alarmFragment1);
        flist.add(alarmFragment2);

        // The child fragment manager ties the chart fragments to this fragment's lifecycle.
        FragmentPagerAdapter contentAdapter = new FragmentPagerAdapter(getChildFragmentManager(), flist);
        vp_chart.setAdapter(contentAdapter);
        vp_chart.setCurrentItem(0);
        // Highlights the dot for the selected page and greys the other one.
        vp_chart.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int index) {
                vp_chart.setCurrentItem(index);
                switch (index) {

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
        // The two-page set hides the third dot and the more link.
        tv_more.setVisibility(View.GONE);
        iv_chart_icons.get(2).setVisibility(View.GONE);
        // Copied so the adapter gets its own list while mData and infos keep the original.
        List<UserBaseInfo> datas = new ArrayList<>();
        for (UserBaseInfo info1 : mData) {
            datas.add(info1);
        }
        adapter.setmData(datas);
        lv_sys.setAdapter(adapter);
    }


    /**
     * Same value that getParams sends.
     */
    @Override
    public String getCompanyCode() {
        return companyCode;
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_main_new;
    }

    /**
     * Location counterpart of showProgress, sharing the same spinner.
     */
    @Override
    public void showLocationInfoProgress() {
        fresh.post(() -> fresh.setRefreshing(true));
    }

    @Override
    public void hideLocationInfoProgress() {
        fresh.setRefreshing(false);
    }

    @Override
    public void setLocationInfoError(String error) {
        ComApplicaUtil.show(error);
    }

    /**
     * Handles location summaries in four steps. It totals the counts, averages the two
     * percentages, builds a table with the total row at both ends and replaces the pager with
     * three chart pages.
     */
    @Override
    public void showLocationInfoData(List<LocationInfo> info) {
        iv_chart_icons.get(2).setVisibility(View.VISIBLE);
        rl_zongd.setVisibility(View.VISIBLE);
        float duty_j = 0.0f;
        float precent_j = 0.0f;
        // duty and wb count how many locations went into each average; duty_j and precent_j hold
        // the matching sums.
        int wb = 0, duty = 0, unit = 0, monitor = 0, danger = 0;
        for (LocationInfo locationInfo : info) {
            unit += locationInfo.getUnit();
            monitor += locationInfo.getMonitor();
            danger += locationInfo.getDanger();
            if (locationInfo.getDuty() <= 100 || !("" + locationInfo.getDuty()).equals("NaN")) {
                duty += 1;
                duty_j += locationInfo.getDuty();
            }
            // A maintenance percentage counts only when it is at most 100 and its text form is
            // neither Infinity nor NaN, so infinite values drop out of the average.
            if (locationInfo.getWb_precent() <= 100 && !("" + locationInfo.getWb_precent()).equals("Infinity") && !("" + locationInfo.getWb_precent()).equals("NaN")) {
                wb += 1;
                precent_j += locationInfo.getWb_precent();
            }
        }
        // Rows for the table adapter; info itself is left unchanged.
        List<LocationInfo> z_data = new ArrayList<>();

        /**
         * 在列头添加数据
         */
        LocationInfo hj = new LocationInfo();
        hj.setLocation("合计");
        hj.setLocation_simple("合计");
        hj.setDanger(danger);
        hj.setUnit(unit);
        hj.setMonitor(monitor);
        // The average is formatted as text and cut to its first four characters when it has five
        // or more. For a sum of 250 over 3 locations, 83.333336 becomes "83.3" and parses to 83.3.
        // With no counted locations, 0/0 yields NaN, whose text "NaN" parses back to NaN.
        String z_duty = "" + duty_j / duty;
        hj.setDuty(Float.parseFloat(z_duty.length() >= 5 ? z_duty.substring(0, 4) : z_duty));
        // Same truncation for the maintenance average; for example, 180 over 2 gives "90.0", which
        // has four characters and is kept as 90.0.
        String z_wb = "" + precent_j / wb;
        hj.setWb_precent(Float.parseFloat(z_wb.length() >= 5 ? z_wb.substring(0, 4) : z_wb));
        z_data.add(hj);

        // The one total object is placed as the first row and again as the last row, after every
        // location.
        z_data.addAll(info);
        /**
         * 在列尾添加数据
         */
        z_data.add(hj);

        zAdapter = new LocationInfoAdapter(getActivity(), z_data);
        lv_zongdui.setAdapter(zAdapter);

        // The top level opens a per-location unit list keyed by location name. Lower levels treat
        // the row as a single unit and pass its id, address and short name.
        lv_zongdui.setOnItemClickListener((parent, view, position, id) -> {
            LocationInfo item = (LocationInfo) zAdapter.getItem(position);
            if (app.getCi_companyTypeLevel().equals("总队")) {
                startActivity(new Intent(getActivity(), LocationUnitInfoActivity.class)
                        .putExtra("location", item.getLocation()));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                LocationUnitInfo u_info = new LocationUnitInfo();
                u_info.setUserautoid(item.getUserautoid());
                u_info.setAddress(item.getAddress());
                u_info.setShortname(item.getLocation_simple());
                startActivity(new Intent(getActivity(), UnitWorkingDataActivity.class)
                        .putExtra("info", u_info));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // The three chart pages share the raw location list, without the total rows, and differ
        // only by type: today's alarms, hidden-danger units and networked devices.
        flist = new ArrayList<>();
        zongDuiFragment1 = new ZongDuiChartFragment();
        zongDuiFragment2 = new ZongDuiChartFragment();
        zongDuiFragment3 = new ZongDuiChartFragment();
        Bundle b1 = new Bundle();
        b1.putSerializable("infos", (Serializable) info);
        b1.putString("type", "今日告警");
        Bundle b2 = new Bundle();
        b2.putSerializable("infos", (Serializable) info);
        b2.putString("type", "隐患单位");
        Bundle b3 = new Bundle();
        b3.putSerializable("infos", (Serializable) info);
        b3.putString("type", "联网设备");
        zongDuiFragment1.setArguments(b1);
        zongDuiFragment2.setArguments(b2);
        zongDuiFragment3.setArguments(b3);

        flist.add(zongDuiFragment1);
        flist.add(zongDuiFragment2);
        flist.add(zongDuiFragment3);
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager(), flist);

        vp_chart.setAdapter(fragmentPagerAdapter);
        vp_chart.setCurrentItem(0);
        // Repaints all three dots each time a page is selected.
        vp_chart.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int index) {
                vp_chart.setCurrentItem(index);
                switch (index) {
                    case 0:
                        iv_chart_icons.get(0).setImageResource(R.drawable.new_app_home_circle_white);
                        iv_chart_icons.get(1).setImageResource(R.drawable.new_app_home_circle_gray);
                        iv_chart_icons.get(2).setImageResource(R.drawable.new_app_home_circle_gray);
                        break;
                    case 1:
                        iv_chart_icons.get(0).setImageResource(R.drawable.new_app_home_circle_gray);
                        iv_chart_icons.get(1).setImageResource(R.drawable.new_app_home_circle_gray);
                        iv_chart_icons.get(2).setImageResource(R.drawable.new_app_home_circle_white);
                        break;
                    case 2:
                        iv_chart_icons.get(0).setImageResource(R.drawable.new_app_home_circle_gray);
                        iv_chart_icons.get(1).setImageResource(R.drawable.new_app_home_circle_white);
                        iv_chart_icons.get(2).setImageResource(R.drawable.new_app_home_circle_gray);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

}
