/*
 * Runs the home screen: a map, pie charts, summary buttons and lists for one account, at one of
 * two levels chosen by location_param. With location_param empty it shows the overview: one table
 * row and one map marker per FireDivision, plus a total row. Choosing a division from a row or a
 * marker stores its location in location_param and reloads both presenters. Their callbacks,
 * showUnitData and showFiveAlarmData, then build the division view with duty and online charts,
 * unit markers and the latest alarms. Each rebuild starts the location client, and
 * MyLocationListener centres and zooms the map on jd/wd, then stops the client. backtask decides
 * whether initData reloads; opening another screen clears it.
 */
package com.torvato.beijing.main;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.torvato.beijing.adapter.ZDAlarmAdapter;
import com.torvato.beijing.detail.AlarmDetailActivity;
import com.torvato.beijing.detail.AlarmListActivity;
import com.torvato.beijing.detail.EarlyWarningActivity;
import com.torvato.beijing.detail.NewDutyActivity;
import com.torvato.beijing.detail.NewOnlineActivity;
import com.torvato.beijing.detail.SearchUnitActivity;
import com.torvato.beijing.entity.FireAlarm;
import com.torvato.beijing.entity.FireDivision;
import com.torvato.beijing.entity.NetworkingUnit;
import com.torvato.beijing.presenter.GetNetWorkingUnitPresenter;
import com.torvato.beijing.presenter.GetTopFiveFireAlarmPresenter;
import com.torvato.beijing.view.IGetNetworkingUnitView;
import com.torvato.beijing.view.IGetTopFiveFireAlarmView;
import com.torvato.datahandling.analyse.UpdateSoftware;
import com.torvato.db.beijing.BeiJingUnitDBManager;
import com.torvato.db.beijing.NetWorkingUnitDBManager;
import com.torvato.db.zhaotong.ExceptionDBManager;
import com.torvato.login.presenter.UpdateSoftwarePresenter;
import com.torvato.login.view.IUpdateSoftwareView;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.main.activity.UnitWorkingDataActivity;
import com.cyvirix.main.entity.LocationUnitInfo;
import com.cyvirix.report_froms.activity.ReportFromActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.nineoldandroids.view.ViewHelper;
import com.util.BaiduMapInit;
import com.util.ChartUtil;
import com.util.ComApplicaUtil;
import com.util.app_update.BaseUpdateDialogFragment;
import com.util.app_update.SimpleUpdateFragment;
import com.util.app_update.VersionCompare;
import com.util.app_update.VersionInfo;
import com.util.baidumap.BaiDuMapUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;
import com.quavazo.struct.updateSoftwareClass;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for three presenters (units, top five alarms, software update), which call back
 * into the show/hide/get methods below.
 */
public class FireDivision_NewActivity extends MyBaseActivity implements IGetNetworkingUnitView ,IGetTopFiveFireAlarmView,SwipeRefreshLayout.OnRefreshListener,IUpdateSoftwareView,UpdateSoftware.onNoticeBack {
    /**
     * Shared login state, read throughout for the company level ("支队" or "总队"), names, the user
     * account and the home location.
     */
    private Cfs119Class app = Cfs119Class.getInstance();
    MapView map_main;
    TextView tv_title, chagang_num, sb_num;
    ImageView iv_menu, iv_favorite;
    LocationClient mLocationClient;
    /**
     * Registered with mLocationClient in initNew and unregistered in onDestroy.
     */
    private MyLocationListener myListener = new MyLocationListener();
    TextView tv_favorite, tv_account;
    RelativeLayout search_main;
    private BaiduMap mBaiduMap;
    /**
     * Map centre, with jd as longitude and wd as latitude, as the LatLng(wd, jd) calls show. 0
     * means not set, and MyLocationListener then falls back to the first unit's coordinates.
     */
    private double jd = 0.0;
    private double wd = 0.0;
    /**
     * dialog_unit is created in showUintProgress and dismissed in hideUnitProgress. dialog is only
     * dismissed, and only when it is non-null.
     */
    private dialogUtil2 dialog, dialog_unit;
    private NetWorkingUnitDBManager db;
    private BeiJingUnitDBManager bdb;
    private ExceptionDBManager edb;
    private GetNetWorkingUnitPresenter presenter;
    private GetTopFiveFireAlarmPresenter tPresenter;
    /**
     * list holds the account's saved units; mData holds the units of the current division; flist
     * holds the alarms shown in lv_fire_top5, indexed by row position.
     */
    private List<NetworkingUnit> list;
    private List<NetworkingUnit> mData;
    private List<FireAlarm> flist;
    private UpdateSoftwarePresenter uPresenter;
    /**
     * versionName of the installed package, read in initData and compared in showUpdateDialog. It
     * stays "" if the package lookup fails.
     */
    private String version;


    /**
     * Counters reset before each rebuild. unit_num, fire and fault are summed over the division
     * rows. The duty and online counters feed the pie chart maps and the chagang_num/sb_num
     * totals.
     */
    private int zg_num = 0, lg_num = 0, online = 0, offline = 0, unknown = 0, fire = 0, fault = 0, unit_num = 0;
    /**
     * One coordinate map per placed marker, rebuilt on each overview or division rebuild.
     * MyLocationListener reads only its size.
     */
    private List<Map<String, Double>> tudes = new ArrayList<>();
    /**
     * 饼图
     */
    PieChart pie_left, pie_right;
    /**
     * Each list holds two slice maps with the keys name, type, num, precent and color, for
     * ChartUtil.getPieChartData. The chart click listeners read "name" back.
     */
    private List<Map<String, Object>> data_left = new ArrayList<>();
    private List<Map<String, Object>> data_right = new ArrayList<>();
    private long time = 0;

    ListView lv_fire_top5,lv_zongdui;
    List<Button> btnlist;
    LinearLayout ll_zd_title,rl_zongd;
    RelativeLayout rl_zd;
    TextView tv_fire_num,tv_sb_num;
    ScrollView scroll_zd;
    /**
     * mData_div holds the division rows exactly as the presenter returned them, and freshZDUI
     * reuses it without fetching again. mData_div_new holds the rows that parsed, followed by the
     * total row, and backs the table and its click handler.
     */
    private List<FireDivision> mData_div=new ArrayList<>();
    private List<FireDivision> mData_div_new=new ArrayList<>();
    SwipeRefreshLayout fresh_top5;

    DrawerLayout id_drawerLayout;

    /**
     * Update list held for the update presenter through setUpdateList and getUpdateList.
     */
    private List<updateSoftwareClass> Luscs = new ArrayList<>();
    /**
     * Empty means the overview. Otherwise it is the selected division's location, sent as the
     * "location" parameter and passed to every child screen. "支队" accounts get app.getLocation()
     * in initNew, so they open directly at division level.
     */
    private String location_param;
    private float scale = 0.0F;
    /**
     * When true, initData reloads from the presenters. Screen launches set it false, so coming
     * back from a child screen keeps the current view; the moveTaskToBack path in onBackPressed
     * sets it true again.
     */
    public boolean backtask = true;

    @Override
    protected int getLayoutId() {
        // Sets the custom base-map style before the layout id is handed back.
        BaiDuMapUtil.setMapCustomFile(this);//设置自定义地图底图样式
        return R.layout.activity_fire_division;
    }

    @Override
    protected void initNew() {
        // Builds the DB managers, presenters, location client and both pie charts before initData
        // runs the first queries.
        MapView.setMapCustomEnable(true);
        db = new NetWorkingUnitDBManager(FireDivision_NewActivity.this);
        bdb = new BeiJingUnitDBManager(FireDivision_NewActivity.this);
        edb = new ExceptionDBManager(FireDivision_NewActivity.this);
        presenter = new GetNetWorkingUnitPresenter(this);
        tPresenter = new GetTopFiveFireAlarmPresenter(this);
        uPresenter = new UpdateSoftwarePresenter(this);
        /*--------坐标定位-------------*/
        mLocationClient = new LocationClient(FireDivision_NewActivity.this);
        //声明LocationClient类
        mLocationClient.registerLocationListener(myListener);
        //注册监听函数
        /*----------------------------*/
        /*----------------饼图设置------------------*/
        ChartUtil.initPieChart(pie_left, true);
        ChartUtil.initPieChart(pie_right, true);
        BaiduMapInit.INSTANCE.initLocation();
        // The starting level is fixed by the account type: "支队" starts inside its own location,
        // and every other type starts at the overview.
        if (app.getCi_companyTypeLevel().equals("支队")) {
            location_param = app.getLocation();
        }else {
            location_param = "";
        }
        UmTask();

    }

    @Override
    protected void  initData(){
        // Reads the installed versionName for the update check. A NameNotFoundException is only
        // printed and leaves version as "".
        edb.query();
        PackageManager manager = getPackageManager();
        version = "";
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // presenter.showData answers through showUnitData. Only "支队" accounts also fetch the top
        // five alarms at start, because the overview has no alarm list.
        if(backtask) {
            presenter.showData();
            if (app.getCi_companyTypeLevel().equals("支队")) {
                tPresenter.showData();
            }
            backtask=true;
        }
    }

    @Override
    protected void initView() {
        // Lock mode only stops the user opening the left drawer by gesture. tv_account still opens
        // it through openDrawer.
        id_drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                Gravity.LEFT);
        mBaiduMap = map_main.getMap();
        mBaiduMap.setMyLocationEnabled(false);
        // The map view's child at index 1 is hidden only when it is an ImageView or a
        // ZoomControls, so any other child there is left untouched.
        View c = map_main.getChildAt(1);
        //放大缩小按钮
        if (c != null && (c instanceof ImageView || c instanceof ZoomControls)) {
            c.setVisibility(View.INVISIBLE);
        }
        //比例尺
        map_main.showScaleControl(false);
        //缩放栏
        map_main.showZoomControls(true);
        tv_title.setText(app.getCi_companySName());

        // Chooses the same view set as showUnitData. "支队" gets the alarm list, menu and favourite
        // icon; other types get the overview table.
        if (app.getCi_companyTypeLevel().equals("支队")) {
            lv_fire_top5.setVisibility(View.VISIBLE);
            ll_zd_title.setVisibility(View.GONE);
            rl_zongd.setVisibility(View.GONE);
            rl_zd.setVisibility(View.VISIBLE);
            iv_menu.setVisibility(View.VISIBLE);
            iv_favorite.setVisibility(View.VISIBLE);
            tv_favorite.setVisibility(View.GONE);
        }else {
            lv_fire_top5.setVisibility(View.GONE);
            ll_zd_title.setVisibility(View.VISIBLE);
            rl_zongd.setVisibility(View.VISIBLE);
            rl_zd.setVisibility(View.GONE);
            iv_menu.setVisibility(View.GONE);
            iv_favorite.setVisibility(View.GONE);
            tv_favorite.setVisibility(View.GONE);
        }

        // A pull on fresh_top5 reloads only the top five alarms, through onRefresh.
        fresh_top5.setOnRefreshListener(this);
        fresh_top5.setColorSchemeResources(R.color.clickblue);
    }
    @Override
    protected void initListener() {
        // Relies on flist being set together with the adapter in showFiveAlarmData, so that
        // position picks the alarm shown in that row.
        lv_fire_top5.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
                FireAlarm fa = flist.get(position);
                startActivity(new Intent(this, AlarmDetailActivity.class).putExtra("type", "fire_tmp").putExtra("alarm_sn", fa.getAlarmsn()));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                backtask=false;
        });

        id_drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // slideOffset runs from 0 (closed) to 1 (open). For the "LEFT" drawer at 0.5, the
                // drawer scales to 1-0.5*0.3=0.85 with alpha 0.8. The content shifts right by half
                // the drawer width and shrinks to 0.8+0.5*0.2=0.9 around its left-middle pivot.
                View mContent = id_drawerLayout.getChildAt(0);
                float offset = 1 - slideOffset;
                float backScaleFactor = 0.8f + ((1 - slideOffset) * 0.20f);
                // Each drawer view needs a tag. Only "LEFT" takes the first branch; any other tag
                // shifts the content left and scales it around its right-middle pivot.
                if (drawerView.getTag().toString().equals("LEFT")) {
                    float scale = 1 - offset * 0.3f;
                    ViewHelper.setScaleX(drawerView, scale);
                    ViewHelper.setScaleY(drawerView, scale);
                    float alpha = 0.6f + 0.4f * (1 - offset);
                    ViewHelper.setAlpha(drawerView, alpha);
                    ViewHelper.setTranslationX(mContent, drawerView.getMeasuredWidth() * (1 - offset));
                    ViewHelper.setPivotX(mContent, 0);
                    ViewHelper.setPivotY(mContent,
                            Float.parseFloat(mContent.getMeasuredHeight() / 2 + ""));
                    mContent.invalidate();
                    ViewHelper.setScaleX(mContent, backScaleFactor);
                    ViewHelper.setScaleY(mContent, backScaleFactor);
                } else {
                    ViewHelper.setTranslationX(mContent,
                            -drawerView.getMeasuredWidth() * slideOffset);
                    ViewHelper.setPivotX(mContent, Float.parseFloat(mContent.getMeasuredWidth() + ""));
                    ViewHelper.setPivotY(mContent,
                            Float.parseFloat(mContent.getMeasuredHeight() / 2 + ""));

                    mContent.invalidate();
                    ViewHelper.setScaleX(mContent, backScaleFactor);
                    ViewHelper.setScaleY(mContent, backScaleFactor);
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Locks the right drawer closed whenever any drawer finishes closing.
                id_drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }

        });
        tv_favorite.setOnClickListener((View v) -> {
                // Reloads the saved units for the account and opens the favourites alarm list only
                // when there is at least one; with none, it shows a toast instead.
                list = db.query(app.getUi_userAccount());
                if (list.size() > 0) {
                    List<String> list_dep = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        NetworkingUnit n = list.get(i);
                        list_dep.add(n.getCompanyFName());
                    }
                    startActivity(new Intent(this, AlarmListActivity.class).putExtra("type", "收藏").putExtra("location", ""));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    backtask=false;
                } else {
                    ComApplicaUtil.show("没有关注的单位");
                }
        });
        pie_left.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Reads the "name" of the tapped slice. "漏岗" opens the off-duty list and any other
                // slice opens the on-duty list, both scoped by location_param.
                Map<String, Object> map = (Map<String, Object>) e.getData();
                if (map.get("name").toString().equals("漏岗")) {
                    startActivity(new Intent(FireDivision_NewActivity.this, NewDutyActivity.class).putExtra("state", "offduty").putExtra("location", location_param));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    startActivity(new Intent(FireDivision_NewActivity.this, NewDutyActivity.class).putExtra("state", "onduty").putExtra("location", location_param));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                backtask=false;
            }

            @Override
            public void onNothingSelected() {

            }
        });
        pie_right.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Same pattern for the online chart: "离线" opens the offline list, and any other
                // slice opens the online list.
                Map<String, Object> map = (Map<String, Object>) e.getData();
                if (map.get("name").toString().equals("离线")) {
                    startActivity(new Intent(FireDivision_NewActivity.this, NewOnlineActivity.class).putExtra("state", "offline").putExtra("location", location_param));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    startActivity(new Intent(FireDivision_NewActivity.this, NewOnlineActivity.class).putExtra("state", "online").putExtra("location", location_param));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                backtask=false;
            }

            @Override
            public void onNothingSelected() {
            }
        });
        iv_favorite.setOnClickListener((View v) -> {
                // "总队" accounts, and "支队" users whose level is not "01", need at least one saved
                // unit before the list opens. A "支队" user at level "01" goes straight to the list.
                if (app.getCi_companyTypeLevel().equals("总队") || (app.getCi_companyTypeLevel().equals("支队") && !app.getUi_userLevel().equals("01"))) {
                    list = db.query(app.getUi_userAccount());
                    if (list.size() > 0) {
                        List<String> list_dep = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            NetworkingUnit n = list.get(i);
                            list_dep.add(n.getCompanyFName());
                        }
                        startActivity(new Intent(this, AlarmListActivity.class).putExtra("type", "收藏").putExtra("location", ""));
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        backtask=false;
                    } else {
                        ComApplicaUtil.show("没有关注的单位");
                    }
                }else {
                    startActivity(new Intent(this, AlarmListActivity.class).putExtra("type", "收藏").putExtra("location", ""));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    backtask=false;
                }

        });

        iv_menu.setOnClickListener((View v) -> {
                // The titles here must match the case labels in showMenu, which dispatches on the
                // item title.
                String[] str_s_menu = {"警情信息", "统计报表", "预警单位"};
                showMenu(str_s_menu, iv_menu);
        });

        tv_account.setOnClickListener((View v) -> {
            // For a "总队" account inside a division, this button acts as "返回" and rebuilds the
            // overview from cached rows. In every other case it opens the left drawer.
            if (app.getCi_companyTypeLevel().equals("总队")&&!location_param.equals("")) {
                location_param="";
                freshZDUI();
            } else {
                id_drawerLayout.openDrawer(Gravity.LEFT);
            }
        });

        search_main.setOnClickListener((View v) -> {
            startActivity(new Intent(this, SearchUnitActivity.class));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            backtask=false;
        });

        mBaiduMap.setOnMarkerClickListener((Marker marker)-> {
            // Two kinds of markers exist. Inside a division each marker carries its NetworkingUnit
            // under "unit" and opens that unit's working data. At the overview each marker carries
            // its FireDivision under "division" and drills into it.
            if (location_param!=""){
                LocationUnitInfo info=new LocationUnitInfo();
                NetworkingUnit unit = (NetworkingUnit) marker.getExtraInfo().getSerializable("unit");
                if (unit!=null) {
                    info.setShortname(unit.getCompanyFName());
                    info.setUserautoid(unit.getUserautoid());
                    startActivity(new Intent(this, UnitWorkingDataActivity.class)
                            .putExtra("info",info));
                    overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    backtask=false;
                }
            }else {
                FireDivision division=(FireDivision) marker.getExtraInfo().getSerializable("division");
                // Division markers are only placed when jd is non-empty, so these parses read real
                // coordinates. The map is cleared now, and showUnitData redraws it when the reload
                // answers.
                location_param=division.getLocation();
                jd = Double.parseDouble(division.getJd());
                wd = Double.parseDouble(division.getWd());
                presenter.showData();
                tPresenter.showData();
                mBaiduMap.clear();
            }
            return false;
        });

        mBaiduMap.setOnMapTouchListener((MotionEvent motionEvent) -> {
                // While a finger is on the map, scroll_zd is told not to intercept, so drags pan
                // the map instead of scrolling the page. Only ACTION_CANCEL releases it.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        scroll_zd.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        scroll_zd.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        scroll_zd.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        scroll_zd.requestDisallowInterceptTouchEvent(false);
                        break;
                }

        });
    }


    @Override
    public void onRefresh() {
        tPresenter.showData();
    }

    @Override
    public void showUintProgress() {
        // A new dialog is made on each call, and hideUnitProgress dismisses only the latest one,
        // so calls must come in show/hide pairs.
        dialog_unit = new dialogUtil2(this);
        dialog_unit.show("正在加载..");
    }

    /*-------------------------地图生命周期--------------------------*/
    @Override
    protected void onResume() {
        super.onResume();
        map_main.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open left drawer first. Next, a "总队" account inside a division returns to
        // the overview. Otherwise the task moves to the background rather than finishing, and
        // backtask is set so the next initData reloads.
        if (id_drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            id_drawerLayout.closeDrawer(Gravity.LEFT);
        }else {
            if (app.getCi_companyTypeLevel().equals("总队")&&!location_param.equals("")) {
                location_param="";
                freshZDUI();
            }else {
                moveTaskToBack(true);
                backtask = true;
            }
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        map_main.onPause();
    }
    @Override
    public void hideUnitProgress() {
        dialog_unit.dismiss();
    }

    @Override
    public Map<String, Object> getUnitParams() {
        // showUnitData picks "unit" or "division" from the reply by checking location_param when
        // the reply arrives, so the field must not change between the request and the callback.
        Map<String, Object> map=new HashMap<>();
        map.put("location",location_param);
        return map;
    }

    @Override
    public void showUnitData(Map<String, ?> map) {
        // Rebuilds the whole screen from one presenter reply. The header toggles come first, and
        // then either the division branch or the overview branch runs, depending on
        // location_param.
        tudes=new ArrayList<>();
        if (!location_param.equals("")) {
            lv_fire_top5.setVisibility(View.VISIBLE);
            ll_zd_title.setVisibility(View.GONE);
            rl_zongd.setVisibility(View.GONE);
            rl_zd.setVisibility(View.VISIBLE);
            iv_menu.setVisibility(View.VISIBLE);
            iv_favorite.setVisibility(View.VISIBLE);
            // A "总队" account inside a division sees "返回" on tv_account and the title with "-" and
            // the location added, and has neither favourite entry.
            if (app.getCi_companyTypeLevel().equals("总队")){
                tv_account.setText("返回");
                tv_title.setText(app.getCi_companySName()+"-"+location_param);
                tv_favorite.setVisibility(View.GONE);
                iv_favorite.setVisibility(View.GONE);
            }
        }else {
            lv_fire_top5.setVisibility(View.GONE);
            ll_zd_title.setVisibility(View.VISIBLE);
            rl_zongd.setVisibility(View.VISIBLE);
            rl_zd.setVisibility(View.GONE);
            iv_menu.setVisibility(View.GONE);
            iv_favorite.setVisibility(View.GONE);
            tv_favorite.setVisibility(View.VISIBLE);
            if (app.getCi_companyTypeLevel().equals("总队")){
                tv_account.setText("选项");
                tv_title.setText(app.getCi_companySName());
            }
        }
        if (!location_param.equals("")) {
            mData = new ArrayList<>();
            mData = (List<NetworkingUnit>) map.get("unit");
            //清空数据
            online = 0;
            offline = 0;
            zg_num = 0;
            lg_num = 0;
            // The local unit table is emptied and refilled with exactly the units in this reply.
            bdb.delete();
            data_left = new ArrayList<>();
            mBaiduMap.clear();
            // Zoom 13 is applied right away; MyLocationListener applies it again once a fix
            // arrives.
            float scale=13;
            MapStatus mapStatus = new MapStatus.Builder().zoom(scale).build();
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
            mBaiduMap.setMapStatus(mapStatusUpdate);
            tudes=new ArrayList<>();
            double jdd = 0.0, wdd = 0.0;
            int cc = 0;
            for (int j = 0; j < mData.size(); j++) {
                NetworkingUnit net = mData.get(j);
                bdb.add(net);
                // Only units whose jd and wd are both present, non-empty and not "0" count. For
                // example, jd "116.2", "116.4" and "0" give cc=2 and jd 116.3.
                if (net.getJd() != null && !"".equals(net.getJd()) && !"0".equals(net.getJd()) && net.getWd() != null && !"".equals(net.getWd()) && !"0".equals(net.getWd())) {
                    cc++;
                    jdd += Double.parseDouble(net.getJd());
                    wdd += Double.parseDouble(net.getWd());
                }
            }
            // Only "支队" accounts move the centre to this average. A "总队" account keeps the
            // coordinates stored when the division was chosen.
            if (app.getCi_companyTypeLevel().equals("支队") && cc > 0) {
                jd = jdd / cc;
                wd = wdd / cc;
            }
            // With no units, the method stops here with the map cleared. The charts and buttons
            // keep their previous contents.
            if (mData.isEmpty()) {
                return;
            }
            // The percentages and the counts on the buttons are all read from the first unit
            // record.
            float zglgPrecent = mData.get(0).getPrecent_onduty();
            float lgPrecent = mData.get(0).getPrecent_offduty();

            Map<String, Object> map_zg = new HashMap<String, Object>();
            map_zg.put("name", "在岗");
            map_zg.put("type", "查询值班");
            map_zg.put("num", zg_num);
            map_zg.put("precent", zglgPrecent);
            map_zg.put("color", getResources().getColor(R.color.faultdaily_green));
            // btnlist must hold at least four buttons: 0 on-duty, 1 off-duty, 2 online, 3 offline.
            // Their listeners are set again on each rebuild and read location_param when clicked.
            btnlist.get(0).setBackgroundResource(R.color.faultdaily_green);
            btnlist.get(0).setText("在岗" + mData.get(0).getDev_onduty() + "家\n占比" +zglgPrecent + "%");
            btnlist.get(0).setTextColor(getResources().getColor(R.color.white));
            btnlist.get(0).setOnClickListener((View v) -> {
                startActivity(new Intent(this, NewDutyActivity.class).putExtra("state", "onduty").putExtra("location", location_param));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                backtask=false;
            });

            Map<String, Object> map_lg = new HashMap<String, Object>();
            map_lg.put("name", "漏岗");
            map_lg.put("type", "查询值班");
            map_lg.put("num", lg_num);
            map_lg.put("precent", lgPrecent);
            btnlist.get(1).setBackgroundResource(R.color.hd_red);
            btnlist.get(1).setText("漏岗" + mData.get(0).getDev_offduty() + "家\n占比:" + lgPrecent + "%");
            btnlist.get(1).setTextColor(getResources().getColor(R.color.white));
            btnlist.get(1).setOnClickListener((View v) -> {
                startActivity(new Intent(this, NewDutyActivity.class).putExtra("state", "offduty").putExtra("location",location_param));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                backtask=false;
            });

            map_lg.put("color", getResources().getColor(R.color.hd_red));
            data_left.add(map_zg);
            data_left.add(map_lg);
            ChartUtil.getPieChartData(data_left, pie_left);         //值班查询饼图
            data_right = new ArrayList<>();

            //————————————————————————————————————————设备在线————————————————————————————————————————————
            float onlinePrecent = mData.get(0).getPrecent_online();
            float offlinePrecent = mData.get(0).getPrecent_offline();

            Map<String, Object> map_online = new HashMap<String, Object>();
            map_online.put("name", "在线");
            map_online.put("type", "设备在线");
            map_online.put("num", online);
            map_online.put("precent", onlinePrecent);
            map_online.put("color", getResources().getColor(R.color.faultdaily_green));
            btnlist.get(2).setBackgroundResource(R.color.faultdaily_green);
            btnlist.get(2).setText("在线" + mData.get(0).getDev_online() + "家\n占比" + onlinePrecent + "%");
            btnlist.get(2).setTextColor(getResources().getColor(R.color.white));
            btnlist.get(2).setOnClickListener((View v) -> {
                startActivity(new Intent(this, NewOnlineActivity.class).putExtra("state", "online").putExtra("location", location_param));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                backtask=false;
            });

            Map<String, Object> map_offline = new HashMap<String, Object>();
            map_offline.put("name", "离线");
            map_offline.put("type", "设备在线");
            map_offline.put("num", offline);
            map_offline.put("precent", offlinePrecent);
            map_offline.put("color", getResources().getColor(R.color.hd_red));
            Log.i("离线占比:", offlinePrecent + "%");
            btnlist.get(3).setBackgroundResource(R.color.hd_red);
            btnlist.get(3).setText("离线" + mData.get(0).getDev_offline() + "家\n占比" + offlinePrecent + "%");
            btnlist.get(3).setTextColor(getResources().getColor(R.color.white));
            btnlist.get(3).setOnClickListener((View v) -> {
                startActivity(new Intent(this, NewOnlineActivity.class).putExtra("state", "offline").putExtra("location",location_param));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                backtask=false;
            });

            data_right.add(map_online);
            data_right.add(map_offline);
            ChartUtil.getPieChartData(data_right, pie_right);//设备在线饼图

            // The header totals are the sums of the counters reset above.
            chagang_num.setText((zg_num + lg_num) + "");
            sb_num.setText((online + offline + unknown) + "");

            // The location client starts here only when a centre is known. Otherwise
            // showFiveAlarmData starts it once units are loaded, and the listener falls back to
            // the first unit.
            if (jd != 0 && wd != 0) {
                mLocationClient.start();
            }

            List<OverlayOptions> optionpoint = new ArrayList<>();

            for (int k = 0; k < mData.size(); k++) {
                NetworkingUnit nu = mData.get(k);
                // Only units with a non-empty jd get a marker, and wd is parsed for the same unit.
                // The marker is red when getKZQKGJZT() equals "0" and green otherwise. The name
                // text is filled in but hidden.
                if (nu.getJd() != null && !nu.getJd().equals("")) {
                    double jd1 = Double.parseDouble(mData.get(k).getJd());
                    double wd1 = Double.parseDouble(mData.get(k).getWd());
                    LatLng point = new LatLng(wd1, jd1);
                    View view1 = LayoutInflater.from(this).inflate(R.layout.item_bjmap, null);
                    ImageView iv = (ImageView) view1.findViewById(R.id.iv_icon);
                    TextView tv = (TextView) view1.findViewById(R.id.tv_name);
                    tv.setText(mData.get(k).getCompanyFName());
                    tv.setVisibility(View.GONE);
                    if (mData.get(k).getKZQKGJZT().equals("0")) {
                        iv.setImageResource(R.drawable.marker_r);
                    } else {
                        iv.setImageResource(R.drawable.marker_g);
                    }
                    // Renders the inflated marker layout to a bitmap. The unit goes into the
                    // marker's extras under "unit" for the marker click handler.
                    BitmapDescriptor bd = BitmapDescriptorFactory.fromView(view1);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("unit",mData.get(k));
                    OverlayOptions option = new MarkerOptions().position(point).icon(bd).extraInfo(bundle);
                    optionpoint.add(option);
                    mBaiduMap.addOverlay(option);
                }
            }

        }else {
            // Overview branch: it sums the rows, averages the percentages and centre, places the
            // division markers and rebuilds the table.
            mData_div =new ArrayList<FireDivision>();
            mData_div_new=new ArrayList<FireDivision>();
            mData_div = (List<FireDivision>) map.get("division");
            unit_num=0;
            fire=0;
            fault=0;
            mBaiduMap.clear();
            int realUnitNum=0;
            double onlineCount=0,zgCount=0,count_jd=0,count_wd=0;
            int firenumCount=0,monitorCount=0;
            for (final FireDivision division : mData_div){
                // A row that throws while parsing is not added to mData_div_new, so it gets no
                // table row and is left out of the divisor for the averages.
                try {
                    unit_num+=division.getCommMode();
                    fire+=division.getAlarmCount();
                    fault+=division.getFault();
                    firenumCount+=division.getFirenum();
                    // Percentage fields carry a trailing character that is removed before parsing,
                    // so "85.5%" adds 85.5. A row holding "非数字" adds nothing to that sum.
                    // monitornnum is parsed as a whole int.
                    if (!division.getMonitorOnline().equals("非数字")){
                        onlineCount+= Double.parseDouble(division.getMonitorOnline().substring(0,division.getMonitorOnline().length()-1));
                    }if (!division.getZgnum().equals("非数字")){
                        zgCount+= Double.parseDouble(division.getZgnum().substring(0,division.getZgnum().length()-1));
                    }if (!division.getMonitornnum().equals("非数字")){
                        monitorCount+= Integer.parseInt(division.getMonitornnum());
                    }

                    // realUnitNum counts only divisions with a non-empty jd. For example, jd 116.0
                    // and 117.0 give a centre longitude of 116.5.
                    if (!division.getJd().equals("")){
                        realUnitNum++;
                        count_jd+=Double.parseDouble(division.getJd());
                        count_wd+=Double.parseDouble(division.getWd());

                        Map<String,Double> map_test=new HashMap<>();
                        map_test.put("jd",Double.parseDouble(division.getJd()));
                        map_test.put("wd",Double.parseDouble(division.getWd()));
                        tudes.add(map_test);
                    }

                    if (division.getJd()!=null&&!division.getJd().equals("")) {
                        double jd = Double.parseDouble(division.getJd());
                        double wd = Double.parseDouble(division.getWd());
                        LatLng point = new LatLng(wd, jd);
                        View view = LayoutInflater.from(this).inflate(R.layout.item_bjmap_zd, null);
                        ImageView iv = (ImageView) view.findViewById(R.id.iv_icon);
                        TextView tv_shortname = (TextView) view.findViewById(R.id.tv_name);
                        TextView tv_alarm = (TextView) view.findViewById(R.id.tv_num);
                        // Each marker shows the division's location and alarm count, and is red
                        // when the count is above 0.
                        tv_shortname.setText(division.getLocation());
                        tv_alarm.setText(division.getAlarmCount() + "");
                        if (division.getAlarmCount() > 0) {
                            iv.setImageResource(R.drawable.marker_r);
                        } else {
                            iv.setImageResource(R.drawable.marker_g);
                        }
                        BitmapDescriptor bd = BitmapDescriptorFactory.fromView(view);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("division",division);
                        OverlayOptions option = new MarkerOptions().position(point).icon(bd).extraInfo(bundle);
                        mBaiduMap.addOverlay(option);
                    }
                    mData_div_new.add(division);//首页数据，总队
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // The total row gets summed firenum, commMode and monitornnum and averaged
            // percentages. It is appended last, so it never gets a map marker.
            FireDivision division=new FireDivision();
            division.setLocation("合计");
            division.setFirenum(firenumCount);
            division.setCommMode(unit_num);
            // The total row averages over the rows kept in mData_div_new and keeps at most its
            // first five characters. For example, 256.1 over 3 rows gives "85.36%", and 150 over 2
            // gives "75.0%". The trailing "%" matches the format that the per-row parsing above
            // strips off.
            division.setZgnum(StringUtils.left(zgCount/mData_div_new.size()+"",5)+"%");
            division.setMonitorOnline(StringUtils.left(onlineCount/mData_div_new.size()+"",5)+"%");
            division.setMonitornnum(monitorCount+"");
            mData_div_new.add(division);//总队数据+合计数据，不包括地图标记

            // The overview centres on the mean position of the placed divisions. The client is
            // started on every overview build, and its listener zooms to 11.
            jd=count_jd/realUnitNum;
            wd=count_wd/realUnitNum;

            Map<String,Double> map2=new HashMap<>();
            map2.put("wd",wd);
            map2.put("jd",jd);
            tudes.add(map2);
            mLocationClient.start();

            // Headline figures: the total alarm count and the total of getCommMode over the rows.
            tv_fire_num.setText(fire+"");
            tv_sb_num.setText(unit_num+"");

            // A new adapter is made on each overview build; freshZDUI later leaves this adapter in
            // place.
            ZDAlarmAdapter adapter = new ZDAlarmAdapter(this);
            adapter.setMData(mData_div_new);
            lv_zongdui.setAdapter(adapter);
            lv_zongdui.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
                    // The total row is appended after the kept divisions. It sits at the last
                    // index of mData_div_new and falls outside this check, so tapping it does
                    // nothing.
                    if (position<mData_div_new.size()-1){
                        FireDivision selected=mData_div_new.get(position);
                        // Drilling into a division sets location_param first. Both presenters then
                        // build the division layout, and jd/wd hold the division's own position
                        // when it has one.
                        location_param=selected.getLocation();
                        if (!"".equals(selected.getJd())) {
                            jd = Double.parseDouble(selected.getJd());
                            wd = Double.parseDouble(selected.getWd());
                        } else {
                            jd = 0.0;
                            wd = 0.0;
                        }
                        presenter.showData();
                        tPresenter.showData();
                    }
            });
        }
        // The table cannot take focus, and the posted scrollTo runs after this callback returns,
        // so the page opens at its top rather than scrolling to the list.
        lv_zongdui.setFocusableInTouchMode(false);
        lv_zongdui.setFocusable(false);
        scroll_zd.post(() -> {
                scroll_zd.scrollTo(0,0);     // 改变滚动条的位置
        });
    }
    @Override
    public void AlreadClick() {

    }

    @Override
    public void setError(String error) {

    }

    @Override
    public void setFiveAlarmError(String error) {

    }

    @Override
    public void setUnitError(String error) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showAlarmProgress() {
        // Posted to the view's queue rather than called directly.
        fresh_top5.post(() -> fresh_top5.setRefreshing(true) );
    }

    @Override
    public void hideAlarmProgress() {
        // Ends the spinner for both the initial load and the pull-to-refresh.
        fresh_top5.setRefreshing(false);
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public Map<String, Object> getAlarmParams() {
        Map<String, Object> map = new HashMap<>();
        // "支队" users at level "01" fetch alarms by their own account. Everyone else fetches by the
        // current location_param.
        if (app.getCi_companyTypeLevel().equals("支队") && app.getUi_userLevel().equals("01")) {
            map.put("userAccount", app.getUi_userAccount());
        } else {
            map.put("location", location_param);
        }
        return map;
    }

    @Override
    public void showFiveAlarmData(List<FireAlarm> m) {
        // flist is swapped together with the adapter, so row clicks match what is shown. With no
        // alarms, the list gets an empty adapter and is hidden.
        if (m.size() > 0) {
            lv_fire_top5.setVisibility(View.VISIBLE);
            flist = m;
            TopFiveAlarmAdaper adapter = new TopFiveAlarmAdaper(new ArrayList<>());
            lv_fire_top5.setAdapter(adapter);
            adapter.setmData(m);
            adapter.notifyDataSetChanged();
            // Starts the location client for a loaded division when showUnitData did not, for
            // example when jd/wd were 0. mData being non-empty makes the listener's first-unit
            // fallback possible.
            if (mData!=null&&mData.size()>0){
                if (!mLocationClient.isStarted()){
                    mLocationClient.start();
                }
            }
        } else {
            flist = new ArrayList<>();
            TopFiveAlarmAdaper adapter = new TopFiveAlarmAdaper(new ArrayList<>());
            lv_fire_top5.setAdapter(adapter);
            lv_fire_top5.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUpdateDialog(List<updateSoftwareClass> uscs) {
        // Versions are compared part by part as ints. For example "2.1.5" and "2.1.6" first
        // differ at 5 and 6, so the dialog shows.
        // The dialog appears only when the strings differ and the local version is lower. An equal
        // or newer local version shows nothing.
        if (!version.equals(uscs.get(0).getSoftwareVersion()) && VersionCompare.compare(version, uscs.get(0).getSoftwareVersion()) < 0) {
            SimpleUpdateFragment updateFragment=new SimpleUpdateFragment();
            Bundle args = new Bundle();
            // Only the first update entry is used. It is wrapped by initVersionData and handed to
            // SimpleUpdateFragment under BaseUpdateDialogFragment.INTENT_KEY.
            args.putSerializable(BaseUpdateDialogFragment.INTENT_KEY, initVersionData(10012, uscs.get(0)));
            updateFragment.setArguments(args);
            updateFragment.show(getFragmentManager(), "tag");
        }
    }
    private VersionInfo initVersionData(int viewStyle, updateSoftwareClass usc) {
        // Builds a non-mandatory update prompt. The URL is the download path followed directly by
        // the file name, with no separator added between them.
        VersionInfo info = new VersionInfo();
        info.setContent("版本更新内容\n" + usc.getUpdateHint());
        info.setTitle("是否更新" + usc.getSoftwareVersion() + "版本?");
        info.setMustup(false);
        info.setUrl(usc.getDownloadPath() + usc.getSoftwareName());
        info.setViewStyle(viewStyle);
        return info;
    }

    @Override
    public void startActivity(List<updateSoftwareClass> uscs) {
    }

    @Override
    public int getResult(List<updateSoftwareClass> uscs) {
        // The result is 0 when the installed package cannot be found.
        int a = 0;
        PackageManager manager = getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            // This compares the two version names part by part, and only its sign matters. It
            // stays 0 when the package lookup fails.
            a = VersionCompare.compare(info.versionName, uscs.get(0).getSoftwareVersion());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return a;
    }

    @Override
    public List<updateSoftwareClass> getUpdateList() {
        return Luscs;
    }

    @Override
    public void setUpdateList(List<updateSoftwareClass> uscs) {
        Luscs = uscs;
    }

    /*
    * 百度定位设置
    * */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            scale = 17;
            // scale ends as 10 when tudes holds more than one entry and 13 otherwise; the zoom
            // calls below use fixed levels.
            if (tudes.size() > 1) {
                scale = 10;
            } else {
                scale = 13;
            }

            // With no centre set, the first unit's coordinates are used, which needs mData to be
            // non-empty.
            if (jd == 0 && wd == 0) {
                wd = Double.parseDouble(mData.get(0).getWd());
                jd = Double.parseDouble(mData.get(0).getJd());
            }

            LatLng ll = new LatLng(wd, jd);
            MyLocationData locData = new MyLocationData.Builder().accuracy(0)
                    .direction(0).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);//设置定位数据
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(ll);
            // Inside a division the zoom is 13, with 13 as the lowest level allowed. At the
            // overview it is 11, with 11 as the lowest. The highest is 20 in both cases.
            if (location_param!=""){
                Log.i("缩放","支队");
                MapStatus mapStatus = new MapStatus.Builder().zoom(13).build();
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
                mBaiduMap.setMapStatus(mapStatusUpdate);
                mBaiduMap.setMaxAndMinZoomLevel(20, 13);
            }else {
                Log.i("缩放","总队");
                MapStatus mapStatus = new MapStatus.Builder().zoom(11).build();
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
                mBaiduMap.setMapStatus(mapStatusUpdate);
               mBaiduMap.setMaxAndMinZoomLevel(20, 11);
            }
            mBaiduMap.animateMapStatus(msu);
            if (dialog != null) {
                dialog.dismiss();
            }
            mLocationClient.stop();
        }
    }


    /**
     * Adapter for the top five alarm list. Each row shows the alarm's short name and happen time,
     * and each call inflates a fresh row view.
     */
    private class TopFiveAlarmAdaper extends BaseAdapter {
        private List<FireAlarm> mData;

        public TopFiveAlarmAdaper(List<FireAlarm> mData) {
            this.mData = mData;
        }

        public void setmData(List<FireAlarm> fs) {
            mData = fs;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(FireDivision_NewActivity.this).inflate(R.layout.item_alarm_top5, null);
            TextView tv_alarm = (TextView) view.findViewById(R.id.tv_alarm);
            FireAlarm fire = mData.get(position);
            tv_alarm.setText(fire.getShortName() + " " + fire.getHappen());
            return view;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        if (map_main != null) {
            map_main.onDestroy();
            mBaiduMap = null;
        }
    }

    /**
     * Rebuilds the overview from the cached mData_div without asking the presenter again: it
     * resets the header, recomputes the sums and centre, and redraws the division markers. The
     * table keeps the adapter from the last showUnitData overview build.
     */
    private void freshZDUI(){
        tudes=new ArrayList<>();
        location_param="";
        lv_fire_top5.setVisibility(View.GONE);
        ll_zd_title.setVisibility(View.VISIBLE);
        rl_zongd.setVisibility(View.VISIBLE);
        rl_zd.setVisibility(View.GONE);
        iv_menu.setVisibility(View.GONE);
        iv_favorite.setVisibility(View.GONE);
        tv_favorite.setVisibility(View.VISIBLE);
        if (app.getCi_companyTypeLevel().equals("总队")){
            tv_account.setText("选项");
            tv_title.setText(app.getCi_companySName());
        }
        unit_num=0;
        fire=0;
        fault=0;
        mBaiduMap.clear();
        int realUnitNum=0;
        double count_jd=0,count_wd = 0;
        // Each row is handled inside its own try, so one row that fails to parse does not stop the
        // markers of the rows after it.
        for (final FireDivision division : mData_div){
            try {
            unit_num+=division.getCommMode();
            fire+=division.getAlarmCount();
            fault+=division.getFault();

            if (!division.getJd().equals("")){
                realUnitNum++;
                count_jd+=Double.parseDouble(division.getJd());
                count_wd+=Double.parseDouble(division.getWd());

                Map<String,Double> map=new HashMap<>();
                map.put("jd",jd);
                map.put("wd",wd);
                tudes.add(map);
            }

            if (division.getJd()!=null&&!division.getJd().equals("")) {
                double jd = Double.parseDouble(division.getJd());
                double wd = Double.parseDouble(division.getWd());
                LatLng point = new LatLng(wd, jd);
                View view = LayoutInflater.from(this).inflate(R.layout.item_bjmap_zd, null);
                ImageView iv = (ImageView) view.findViewById(R.id.iv_icon);
                TextView tv_shortname = (TextView) view.findViewById(R.id.tv_name);
                TextView tv_alarm = (TextView) view.findViewById(R.id.tv_num);
                tv_shortname.setText(division.getLocation());
                tv_alarm.setText(division.getAlarmCount() + "");
                if (division.getAlarmCount() > 0) {
                    iv.setImageResource(R.drawable.marker_r);
                } else {
                    iv.setImageResource(R.drawable.marker_g);
                }
                BitmapDescriptor bd = BitmapDescriptorFactory.fromView(view);
                Bundle bundle=new Bundle();
                bundle.putSerializable("division",division);
                OverlayOptions option = new MarkerOptions().position(point).icon(bd).extraInfo(bundle);
                mBaiduMap.addOverlay(option);
            }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Recentres on the mean of the cached divisions' coordinates; the started client then
        // moves the map there at zoom 11.
        jd=count_jd/realUnitNum;
        wd=count_wd/realUnitNum;

        Map<String,Double> map2=new HashMap<>();
        map2.put("wd",wd);
        map2.put("jd",jd);
        tudes.add(map2);
        mLocationClient.start();

        tv_fire_num.setText(fire+"");
        tv_sb_num.setText(unit_num+"");

        lv_zongdui.setFocusable(false);
        lv_zongdui.setFocusableInTouchMode(false);
        scroll_zd.post(new Runnable() {
            @Override
            public void run() {
                scroll_zd.scrollTo(0,0);     // 改变滚动条的位置
            }
        });

    }
    private void showMenu(final String[] arr, View view) {
        // Each item gets its array index as its group, id and order. The click handler matches on
        // the title text, so renaming a title needs the same change in its case label.
        PopupMenu mPopupMenu = new PopupMenu(this, view);
        //获得Menu对象
        Menu menu = mPopupMenu.getMenu();
        //添加菜单项
        for (int i = 0; i < arr.length; i++) {
            menu.add(i, i, i, arr[i]);
        }

        mPopupMenu.setOnMenuItemClickListener((MenuItem item) -> {
            switch (item.getTitle().toString()) {
                case "警情信息":
                    startActivity(new Intent(this, AlarmListActivity.class).putExtra("type", "").putExtra("location",location_param));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    backtask=false;
                    break;
                case "统计报表":
                    startActivity(new Intent(this, ReportFromActivity.class).putExtra("location", location_param).putExtra("level", "支队"));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    backtask=false;
                    break;
                case "预警单位":
                    // For "预警单位", "支队" accounts use their home location and "总队" accounts use the
                    // division that is open.
                    String location = "";
                    if (app.getCi_companyTypeLevel().equals("支队")) {
                        location = app.getLocation();
                    } else {
                        location = location_param;
                    }
                    startActivity(new Intent(this, EarlyWarningActivity.class).putExtra("location", location).putExtra("type", "warn"));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    backtask=false;
                    break;

            }
            return false;
        });
        mPopupMenu.show();
    }
}
