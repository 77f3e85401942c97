/*
 * Shows an organisation's networked units on a Baidu map, going from region and street count
 * markers down to single unit markers. The level string from Cfs119Class picks the first query in
 * initNew, and initData asks the presenter for data. Each answer comes back through
 * showBaseInfoData into freshUI, which redraws the map depending on whether the answer carries a
 * "unit" entry, a "location" entry or a street "list". The fields location, street and queryType
 * are shared request state: marker taps and the back control change them before asking the
 * presenter again, and getUserBaseInfoParams hands them out. Tapping a unit marker or a search hit
 * opens an info window with contact details and buttons for video, details and navigation.
 */
package com.cyvirix.main.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.torvato.jiance.fire.item.BaseInfoActivity;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.NetWorkingInfo.entity.UserBaseInfo;
import com.cyvirix.NetWorkingInfo.presenter.GetUseBaseInfoPresenter;
import com.cyvirix.NetWorkingInfo.view.IGetUserBaseInfoView;
import com.cyvirix.main.adapter.CompanyInfoAdapter;
import com.util.ComApplicaUtil;
import com.util.baidumap.BaiDuMapUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.BindViews;

public class UnitMapActivity extends MyBaseActivity implements BaiduMap.OnMapLoadedCallback, IGetUserBaseInfoView {

    @BindView(R.id.map_main)
    MapView map_main;
    @BindView(R.id.lv_query)
    ListView lv_query;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_alarm)
    TextView tv_alarm;
    @BindView(R.id.search_layout)
    SearchView edt_query;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    /**
     * Longitude of the current target or of the last plotted point; it goes in as the second
     * LatLng argument, because LatLng takes latitude first.
     */
    private double jd;
    /**
     * Latitude paired with jd. freshUI and the search handler overwrite both before building each
     * LatLng, and onMapLoaded centres on whatever they hold at that moment (0,0 if nothing has set
     * them yet).
     */
    private double wd;
    private BaiduMap mBaiduMap;
    private MapStatus ms;
    private ClusterManager<MyItem> mClusterManager;//聚合管理器
    private List<MyItem> items;//绘制集合
    /**
     * Stays null until showMapWindow has run once; the map-click handler uses this to decide
     * whether there is a window to hide.
     */
    private InfoWindow mInfoWindow;
    /**
     * The unit last picked from the search result list, used to place its marker and info window.
     */
    private UserBaseInfo info;
    /**
     * Units from the most recent "unit" answer; the search box filters this list, so a search
     * finds nothing until such an answer has arrived.
     */
    private List<UserBaseInfo> mData;
    private dialogUtil2 dialog;
    /**
     * The last presenter answer without a "unit" key, which is a location or street overview; the
     * back control and an emptied search box redraw it through freshUI.
     */
    private Map<String, Object> item;
    String location_param = "";
    private Cfs119Class app = Cfs119Class.getInstance();
    /**
     * Zoom level chosen in onMapLoaded; it also becomes the minimum zoom, so the user cannot zoom
     * out past the starting view for their level.
     */
    private float scale = 0f;
    /**
     * Set by a street-marker tap so that the next "unit" answer is drawn even at the "总队" level;
     * freshUI clears it after drawing.
     */
    private boolean flag = false;
    /**
     * location, street and queryType are the request parameters returned by getUserBaseInfoParams;
     * they stay null if the level string matches none of the cases in initNew.
     */
    private String street;
    private String location;
    private String queryType;
    private GetUseBaseInfoPresenter uPresenter;

    /**
     * Index 0 is the screen title; index 1 doubles as the hidden "回退" back control.
     */
    @BindViews({R.id.tv_title, R.id.tv_other})
    List<TextView> titles;

    /**
     * Index 0 switches to the normal map and index 1 to satellite.
     */
    @BindViews({R.id.rbn_normal, R.id.rbn_smart})
    List<RadioButton> rbnlist;


    @Override
    protected int getLayoutId() {
        BaiDuMapUtil.setMapCustomFile(this);
        return R.layout.activity_unit_map;
    }

    @Override
    protected void initNew() {


        //presenter
        uPresenter = new GetUseBaseInfoPresenter(this);

        // Picks the first query from the level. "支队" and "大队" ask for units in the user's own
        // location, and "总队" asks for the location overview with an empty location.
        if (app.getCi_companyTypeLevel().equals("支队") || app.getCi_companyTypeLevel().equals("大队")) {
            queryType = "unit";
            location = app.getLocation();
            street = "";
        } else if (app.getCi_companyTypeLevel().equals("总队")) {
            queryType = "location";
            location = "";
            street = "";
        }

    }

    @Override
    protected void initData() {
        // The first request uses the parameters set in initNew.
        uPresenter.showData();

        // For "总队" a second request follows with queryType "unit". freshUI does not draw that
        // answer, because flag is false, but keeps it in mData for the search box and then
        // switches queryType to "street".
        if (app.getCi_companyTypeLevel().equals("总队")) {
            queryType = "unit";//重新加载最底层单位
            uPresenter.showData();
        }

    }

    @Override
    protected void initView() {
        titles.get(0).setText("联网分布");
        // The back control stays hidden until freshUI draws a drilled-down unit view for the "总队"
        // level.
        titles.get(1).setVisibility(View.GONE);
        titles.get(1).setText("回退");
    }


    @Override
    protected void initListener() {
        // Closes the screen and applies the slide-right exit animation for this finish.
        ll_back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

        // Acts only when the button is checked after the click.
        rbnlist.get(0).setOnClickListener(view -> {
            RadioButton button = (RadioButton) view;
            if (button.isChecked()) {
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            }
        });

        rbnlist.get(1).setOnClickListener(view -> {
            RadioButton button = (RadioButton) view;
            if (button.isChecked()) {
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
            }
        });

        // The BaiduMap must be fetched here, before any listener or the cluster manager can be
        // attached to it.
        mBaiduMap = map_main.getMap();
        // Registering the load callback lets onMapLoaded set the zoom and zoom limits once the map
        // is ready.
        mBaiduMap.setOnMapLoadedCallback(this);
        // Child 1 of the MapView is hidden only when it is an ImageView or ZoomControls; any other
        // child type at that index is left alone.
        View child = map_main.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        //创建聚合管理器
        mClusterManager = new ClusterManager<>(this, mBaiduMap);
        // A plain tap on the map closes the open info window.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (mInfoWindow != null) {
                    mBaiduMap.hideInfoWindow();
                }

            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });

        // First back-control behaviour: clears location_param, requests again with the current
        // fields and hides itself. For "总队" freshUI later replaces this listener with one that
        // redraws item directly.
        titles.get(1).setOnClickListener(view -> {
            location_param = "";
            uPresenter.showData();
            titles.get(1).setVisibility(View.GONE);
        });

        //标记点击
        mBaiduMap.setOnMarkerClickListener(new CluserListener());
        edt_query.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                // Submitting adds nothing; filtering happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Non-empty text filters mData by case-sensitive substring match on each short
                // name. For example, typing "park" keeps "Central park School" but not "PARK
                // Hall".
                if (s.length() > 0) {
                    // Before any unit answer has arrived there is nothing to search.
                    if (mData == null) {
                        return false;
                    }
                    List<UserBaseInfo> list = new ArrayList<>();
                    for (UserBaseInfo baseInfo : mData
                    ) {
                        if (baseInfo.getShortName().contains(s)) {
                            list.add(baseInfo);
                        }
                    }


                    // A new adapter and click listener are set on every keystroke, so a click
                    // always indexes the list built for the current text.
                    if (list.size() > 0) {
                        CompanyInfoAdapter adapter = new CompanyInfoAdapter(UnitMapActivity.this);
                        adapter.setmData(list);
                        lv_query.setAdapter(adapter);
                        lv_query.setVisibility(View.VISIBLE);
                        lv_query.setOnItemClickListener((adapterView, view, i, l) -> {
                            info = list.get(i);

                            // Coordinates that are null, empty or the string "0" count as missing.
                            // A non-numeric value would make parseDouble throw
                            // NumberFormatException.
                            if (info.getJd() != null && info.getWd() != null
                                    && !"".equals(info.getJd()) && !"".equals(info.getWd()) && !"0".equals(info.getJd()) && !"0".equals(info.getWd())) {

                                queryType = "unit";
                                jd = Double.parseDouble(info.getJd());
                                wd = Double.parseDouble(info.getWd());
                                lv_query.setVisibility(View.GONE);
                                // Clearing the map leaves only the chosen unit's marker. Its
                                // "info" Bundle key lets CluserListener reopen the window when the
                                // marker is tapped.
                                mBaiduMap.clear();
                                LatLng latLng = new LatLng(wd, jd);
                                MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
                                mBaiduMap.animateMapStatus(update);
                                //设置覆盖物，小圆点
                                Bundle b = new Bundle();
                                b.putSerializable("info", info);
                                BitmapDescriptor bitmap = BitmapDescriptorFactory
                                        .fromResource(R.drawable.icon_location);
                                OverlayOptions option = new MarkerOptions().
                                        position(latLng).icon(bitmap).extraInfo(b);
                                mBaiduMap.addOverlay(option);
                                map_main.setVisibility(View.VISIBLE);

                                // After the plain recentre above, a second animation zooms in to
                                // level 17 on the same point.
                                ms = new MapStatus.Builder().target(new LatLng(wd, jd)).zoom(17.0f).build();
                                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
                                showMapWindow(latLng, info);
                                // Hides the keyboard that the search box brought up.
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                            } else {
                                ComApplicaUtil.show("该单位尚未上传经纬度");
                            }


                        });
                    } else {
                        // With no match the result list is hidden and the map stays as it is.
                        lv_query.setVisibility(View.GONE);
                    }
                } else {
                    // Clearing the text redraws the last overview answer held in item. If none has
                    // arrived, item is null and freshUI does nothing.
                    freshUI(item);
                }

                return false;
            }
        });

    }

    /**
     * Redraws the map from one presenter answer and chooses the layout by key. "unit" gives unit
     * markers, "location" gives one region marker, and anything else gives street markers from
     * "list". A null or empty map changes nothing.
     */
    private void freshUI(Map<String, Object> map) {
        if (map != null && map.size() > 0) {
            map_main.setVisibility(View.VISIBLE);
            if (map.containsKey("unit")) {
                // Units are drawn when the user came from a street tap (flag) or when the level is
                // "支队" or "大队". Otherwise the list is only kept for searching.
                if (flag || app.getCi_companyTypeLevel().equals("支队")
                        || app.getCi_companyTypeLevel().equals("大队")) {
                    List<UserBaseInfo> list = (List<UserBaseInfo>) map.get("unit");
                    mData = list;
                    items = new ArrayList<>();
                    mBaiduMap.clear();
                    mClusterManager.clearItems();
                    double jd1 = 0;
                    double wd1 = 0;
                    int len = 0;
                    // Each unit with usable coordinates gets an icon marker that carries the unit
                    // in its Bundle under "info". The loop also sums the coordinates to find the
                    // centre.
                    for (UserBaseInfo info : list
                    ) {
                        if (info.getJd() != null) {
                            if (!"".equals(info.getJd()) &&
                                    !"0".equals(info.getJd()) &&
                                    info.getWd() != null
                                    && !"".equals(info.getWd()) &&
                                    !"0".equals(info.getWd())) {
                                // jd and wd hold the last valid unit's coordinates, and the
                                // average below replaces them when at least one unit was plotted.
                                jd = Double.parseDouble(info.getJd());
                                wd = Double.parseDouble(info.getWd());
                                jd1 += Double.parseDouble(info.getJd());
                                wd1 += Double.parseDouble(info.getWd());

                                len++;
                                LatLng latLng = new LatLng(wd, jd);
                                BitmapDescriptor bitmap = BitmapDescriptorFactory
                                        .fromResource(R.drawable.icon_location);
                                Bundle b = new Bundle();
                                b.putSerializable("info", info);
                                OverlayOptions option = new MarkerOptions().
                                        position(latLng).extraInfo(b).icon(bitmap);
                                mBaiduMap.addOverlay(option);


                            }
                        }
                    }

                    //重新计算中心点
                    if (len > 0) {
                        // The centre is the mean of the plotted points. For example, units at
                        // longitudes 114.0 and 114.2 and latitudes 38.0 and 38.4 give a centre of
                        // (38.2, 114.1) at zoom 12. If no unit was plotted, the camera stays where
                        // it is.
                        jd = jd1 / len;
                        wd = wd1 / len;
                        ms = new MapStatus.Builder().target(new LatLng(wd, jd)).zoom(12.0f).build();
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
                    }
                    flag = false;
                    // The count uses mData.size(), so units without coordinates are counted even
                    // though they have no marker.
                    tv_alarm.setText(location + " 联网单位:" + mData.size());
                    // For "总队" the back control appears, and tapping it redraws the saved overview
                    // in item without sending a new request.
                    if (app.getCi_companyTypeLevel().equals("总队")) {
                        titles.get(1).setVisibility(View.VISIBLE);
                        titles.get(1).setText("回退");
                        titles.get(1).setOnClickListener(view -> {
                            freshUI(item);
                        });
                    }
                } else {
                    // For "总队" without a street tap, the list only serves the search box, and the
                    // next request asks for streets.
                    mData = (List<UserBaseInfo>) map.get("unit");
                    queryType = "street"; //重新加载街道
                }
            } else {
                // Only the first "location" entry is drawn, as one custom-view marker with the
                // region name and unit count; its Bundle is keyed "location".
                if (map.containsKey("location")) {
                    mBaiduMap.clear();
                    List<Map<String, Object>> loc = (List<Map<String, Object>>) map.get("location");
                    // The casts expect jd and wd stored as Double; any other boxed type would
                    // throw ClassCastException.
                    jd = (double) loc.get(0).get("jd");
                    wd = (double) loc.get(0).get("wd");
                    LatLng latLng = new LatLng(wd, jd);
                    //设置覆盖物，小圆点
                    //覆盖物为布局，需要在布局中设置textview的值
                    //******************************************
                    View view1 = LayoutInflater.from(this).inflate(R.layout.item_marker, null);
                    TextView tv_name = (TextView) view1.findViewById(R.id.tv_name);
                    TextView tv_num = (TextView) view1.findViewById(R.id.tv_unit_num);
                    tv_name.setText(loc.get(0).get("name").toString());
                    // The count may arrive as a decimal string, and splitting on the dot keeps the
                    // whole part, so "125.0" becomes 125.
                    tv_num.setText(Integer.parseInt(loc.get(0).get("num").toString().split("\\.")[0]) + "");
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromView(view1);
                    //******************************************
                    Bundle b = new Bundle();
                    b.putString("location", loc.get(0).get("name").toString());
                    OverlayOptions option = new MarkerOptions().
                            position(latLng).extraInfo(b).icon(bitmap);
                    // The back control is hidden on this top-level view.
                    titles.get(1).setVisibility(View.GONE);
                    mBaiduMap.addOverlay(option);

                } else {
                    // Street overview: the answer carries its own centre under "jd" and "wd" and
                    // one entry per street in "list".
                    mBaiduMap.clear();
                    tv_alarm.setVisibility(View.VISIBLE);
                    List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("list");
                    jd = Double.parseDouble(map.get("jd").toString());
                    wd = Double.parseDouble(map.get("wd").toString());
                    int all = 0;
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            double itemJd = (double) list.get(i).get("jd");
                            double itemWd = (double) list.get(i).get("wd");
                            LatLng latLng = new LatLng(itemWd, itemJd);
                            //设置覆盖物，小圆点
                            //覆盖物为布局，需要在布局中设置textview的值
                            //******************************************
                            @SuppressLint("InflateParams") View view1 = LayoutInflater.from(this).inflate(R.layout.item_marker_small, null);
                            LinearLayout ll_bg = (LinearLayout) view1.findViewById(R.id.ll_bg);
                            TextView tv_name = (TextView) view1.findViewById(R.id.tv_name);
                            TextView tv_num = (TextView) view1.findViewById(R.id.tv_unit_num);
                            tv_name.setText(list.get(i).get("name").toString());

                            //设置不同背景大小
                            int num = Integer.parseInt(list.get(i).get("num").toString().split("\\.")[0]);
                            // Each street's count adds to the total shown in tv_alarm.
                            all += num;
                            // The count picks the marker colour and text size: above 300 is red,
                            // 181 to 300 is orange, 51 to 180 is yellow.
                            if (num > 300) {
                                ll_bg.setBackgroundResource(R.drawable.marker_main_red);
                                tv_name.setTextSize(18.0f);
                                tv_num.setTextSize(16.0f);
                            } else if (num > 180 && num <= 300) {
                                ll_bg.setBackgroundResource(R.drawable.marker_main_orange);
                                tv_name.setTextSize(17.0f);
                                tv_num.setTextSize(15.0f);
                            } else if (num > 50 && num <= 180) {
                                ll_bg.setBackgroundResource(R.drawable.marker_main_yellow);
                                tv_name.setTextSize(16.0f);
                                tv_num.setTextSize(14.0f);
                            } else if (num <= 50) {
                                // Streets with 50 or fewer units take a colour from their index
                                // through (4 - i). i = 1 gives 3, which is divisible by 3, so
                                // green; i = 0 gives 4 and i = 2 gives 2, both even, so yellow; i
                                // = 3 gives 1, so orange.
                                if ((4 - i) % 3 == 0) {
                                    ll_bg.setBackgroundResource(R.drawable.marker_main_green);
                                } else if ((4 - i) % 2 == 0) {
                                    ll_bg.setBackgroundResource(R.drawable.marker_main_yellow);
                                } else if ((4 - i) % 1 == 0) {
                                    ll_bg.setBackgroundResource(R.drawable.marker_main_orange);
                                } else {
                                    ll_bg.setBackgroundResource(R.drawable.marker_main_red);
                                }
                                tv_name.setTextSize(15.0f);
                                tv_num.setTextSize(13.0f);
                            }

                            tv_num.setText(num + "");
                            BitmapDescriptor bitmap = BitmapDescriptorFactory
                                    .fromView(view1);
                            //******************************************
                            Bundle b = new Bundle();
                            // The "street" Bundle key makes a tap on this marker show that
                            // street's units.
                            b.putString("street", list.get(i).get("name").toString());
                            OverlayOptions option = new MarkerOptions().
                                    position(latLng).icon(bitmap).extraInfo(b);
                            mBaiduMap.addOverlay(option);
                        }
                    }
                    tv_alarm.setText("联网单位:" + all);
                    // Tapping the total resets location to the user's own location for the next
                    // request.
                    tv_alarm.setOnClickListener(view -> location = app.getLocation());
                    //设置中心点
                    wd = wd + 0.03;
                    if (app.getCi_companyType().equals("小微")) {
                        ms = new MapStatus.Builder().target(new LatLng(wd, jd)).build();
                    } else {
                        ms = new MapStatus.Builder().target(new LatLng(wd, jd)).build();
                    }
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
                }

            }
        }
    }

    /**
     * Runs once the map has loaded. It sets the zoom for the user's level and centres on the
     * current jd and wd.
     */
    @Override
    public void onMapLoaded() {
        //设置个性化地图
        MapView.setMapCustomEnable(true);


        // Starting zoom per level: "总队" 10, "支队" 12, "大队" 15. Other levels keep scale at its
        // initial 0.
        switch (app.getCi_companyTypeLevel()) {
            case "总队":
                scale = 10.0f;
                break;
            case "支队":
                scale = 12.0f;
                break;
            case "大队":
                scale = 15.0f;
                break;
            default:
                break;
        }


        ms = new MapStatus.Builder().target(new LatLng(wd, jd)).zoom(scale).build();
        // The starting zoom is also the minimum zoom, and 20 is the maximum.
        mBaiduMap.setMaxAndMinZoomLevel(20.0f, scale);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
    }

    /**
     * Builds and shows the info window for one unit at latLng. It fills in name, contact, phone,
     * address and device count, wires up the buttons and replaces mInfoWindow each time.
     */
    private void showMapWindow(LatLng latLng, UserBaseInfo info) {
        View view_unit = LayoutInflater.from(UnitMapActivity.this).inflate(R.layout.item_map_window, null);
        TextView tv_value1 = (TextView) view_unit.findViewById(R.id.tv_value1);
        TextView tv_value2 = (TextView) view_unit.findViewById(R.id.tv_value2);
        TextView tv_value3 = (TextView) view_unit.findViewById(R.id.tv_value3);
        TextView tv_value4 = (TextView) view_unit.findViewById(R.id.tv_value4);
        TextView tv_title5 = (TextView) view_unit.findViewById(R.id.tv_title5);
        TextView tv_value5 = (TextView) view_unit.findViewById(R.id.tv_value5);

        //设备数量仅对指定机构显示
        if (app.getCi_companyOrgCode().equals("130301")) {
            // The device count row is shown only for that one organisation code; every other code
            // hides it.
            tv_title5.setVisibility(View.VISIBLE);
            tv_value5.setVisibility(View.VISIBLE);
        } else {
            tv_title5.setVisibility(View.GONE);
            tv_value5.setVisibility(View.GONE);
        }

        Button btn_video = (Button) view_unit.findViewById(R.id.btn_video);
        Button btn_detail = (Button) view_unit.findViewById(R.id.btn_detail);
        Button btn_daohang = (Button) view_unit.findViewById(R.id.btn_daohang);
        ImageView iv_close = (ImageView) view_unit.findViewById(R.id.iv_close);
        tv_value1.setText(info.getShortName());
        tv_value2.setText(info.getContact());
        tv_value3.setText(info.getContact_tel());
        tv_value4.setText(info.getAddress());
        tv_value5.setText(info.getDevicecount());
        btn_video.setOnClickListener(view -> {
            // The video button opens another app through a custom URI scheme carrying the account
            // fields, the unit's user id and the server address.
            Uri uri = Uri.parse("urlschemel://mainActivity?userAccount=" + app.getUi_userAccount() + "&userPwd=" + app.getUi_userPwd() + "&userid=" + info.getUserid() + "&ip=" + app.getComm_ip());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // A negative request code means no result is delivered, so this works like
                // startActivity. If no app handles the scheme, the exception path offers a
                // download instead.
                startActivityForResult(intent, -1);
            } catch (Exception e) {
                e.printStackTrace();
                AlertDialog.Builder queryDialog = new AlertDialog.Builder(UnitMapActivity.this);
                queryDialog.setTitle("提示");
                queryDialog.setMessage("需要下载CFS视频监控APP软件,是否下载?");
                // "是" opens the download address in whatever handles ACTION_VIEW; "否" only closes
                // the dialog.
                queryDialog.setPositiveButton("是", (dlg, wichxt) -> {
                    dlg.dismiss();
                    Intent intent1 = new Intent();
                    intent1.setAction(android.content.Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse("http://downloads.example:10001/Interface/video/cfs_video.apk");
                    intent1.setData(content_url);
                    startActivity(intent1);
                });
                queryDialog.setNegativeButton("否", (dlg, wichxt) -> dlg.dismiss());
                queryDialog.create().show();

            }
        });

        // The details button opens BaseInfoActivity with the unit's auto id, short name and user
        // id as extras.
        btn_detail.setOnClickListener(view -> {
            startActivity(new Intent(UnitMapActivity.this, BaseInfoActivity.class)
                    .putExtra("userautoid", info.getUserautoid())
                    .putExtra("mainFlag", info.getShortName())
                    .putExtra("companyCode", info.getUserid()));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

        btn_daohang.setOnClickListener(view -> {
            // Navigation requires the Baidu Map app. The intent URI gives the unit's latitude and
            // longitude as the destination and uses driving mode.
            if (checkApkExist(UnitMapActivity.this, "com.baidu.BaiduMap")) {
                String start = info.getWd() + "," + info.getJd() + "|name:" + info.getShortName();
                String end = info.getAddress();
                Intent intent = null;
                try {
                    intent = Intent.getIntent("intent://map/direction?" + "destination=latlng:" +
                            start + "|name:" + end + "&" + "mode=driving&" +
                            "src=" + "某某公司" + "#Intent;" +
                            "scheme=bdapp;package=com.baidu.BaiduMap;end");
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                startActivity(intent);
            } else {
                ComApplicaUtil.show("请先安装百度地图应用方可实现导航");
            }
        });

        iv_close.setOnClickListener(view -> mBaiduMap.hideInfoWindow());

        // The window is anchored at latLng with a vertical offset of -47 pixels.
        mInfoWindow = new InfoWindow(view_unit, latLng, -47);
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    /**
     * The MapView follows the activity lifecycle: it pauses before super.onPause, resumes after
     * super.onResume and is destroyed before super.onDestroy.
     */
    @Override
    public void onPause() {
        map_main.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        map_main.onResume();

    }

    @Override
    public void onDestroy() {
        map_main.onDestroy();
        super.onDestroy();
    }

    /**
     * Handles a marker tap by the Bundle key set when the marker was made: "info" opens the unit
     * window and "street" loads that street's units. Returning true marks every tap as handled.
     */
    class CluserListener implements BaiduMap.OnMarkerClickListener {
        @Override
        public boolean onMarkerClick(Marker marker) {
            Bundle bundle = marker.getExtraInfo();

            if (bundle.containsKey("info")) {
                if (marker.getExtraInfo().containsKey("info")) {
                    LatLng latLng = marker.getPosition();

                    showMapWindow(latLng, (UserBaseInfo) marker.getExtraInfo().getSerializable("info"));
                }

            } else if (bundle.containsKey("street")) {
                // The street name becomes the location parameter, and flag is set so that freshUI
                // draws the returned units instead of only storing them.
                location = bundle.getString("street");
                queryType = "unit"; //重新加载单位
                uPresenter.showData();
                flag = true;
            } else if (bundle.containsKey("location")) {

            }
            return true;
        }
    }


    /**
     * 定义自己的Item，包含经纬度信息
     */
    public class MyItem implements ClusterItem {
        private final LatLng mPosition;

        public MyItem(LatLng mPosition) {
            this.mPosition = mPosition;
        }

        @Override
        public LatLng getPosition() {
            return mPosition;
        }

        /**
         * Every item uses the same location icon whatever its position.
         */
        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            //设置图片
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_location);
        }
    }

    /**
     * 判断对应包名的程序是否存在
     */
    private boolean checkApkExist(Context context, String packageName) {
        // A null or empty package name counts as not installed, without asking the PackageManager.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // getApplicationInfo with flags 0 succeeds when the package is installed;
            // NameNotFoundException means it is not.
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            /* not found */
            return false;
        }
    }


    @Override
    public void showBaseInfoData(Map<String, Object> map) {
        // Answers without a "unit" key are saved in item as the view to go back to; every answer
        // is then passed to freshUI.
        if (!map.containsKey("unit")) {
            item = map;
        }
        freshUI(map);
    }

    @Override
    public Map<String, String> getUserBaseInfoParams() {
        // Hands the shared request state to the presenter under the keys "location", "street" and
        // "query_type".
        Map<String, String> map = new HashMap<>();
        map.put("location", location);
        map.put("street", street);
        map.put("query_type", queryType);
        return map;
    }

    @Override
    public void setBaseInfoError(String msg) {
        // Presenter errors are shown to the user unchanged.
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showBaseInfoProgress() {

    }

    @Override
    public void hideBaseInfoProgress() {

    }
}
