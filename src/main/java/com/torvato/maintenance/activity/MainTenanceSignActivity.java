/*
 * Check-in screen for either a monthly inspection record (jl) or a task order (task), both passed
 * as serializable intent extras. initNew reads the target's longitude (jd) and latitude (wd), and
 * initView takes the map and sets the title. initData then starts Baidu location, whose listener
 * stores the first fix's lat, lon and address and drops a marker at the target. The code needs
 * initNew before initView and initView before initData, because the title depends on jl and task
 * and initLocation uses mBaiduMap. Tapping save compares the fix against the target: beyond 0.5
 * from getDistance it shows a message, otherwise submit() sends the sign request on an AsyncTask
 * and finishes with RESULT_OK on "true".
 */
package com.torvato.maintenance.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.torvato.datahandling.request.method.service_sbxj;
import com.torvato.db.CFS_usercompanyDBManager;
import com.torvato.equipment.EquipmentUtil;
import com.torvato.equipment.entity.CFSUserCompany;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.maintenance.entity.CFS_XF_JL;
import com.torvato.mession.entity.DM_TASK_LIST;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MainTenanceSignActivity extends MyBaseActivity {

    @BindView(R.id.txt_local)
    TextView txt_local;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.tv_Updatelocal)
    TextView tv_Updatelocal;
    @BindViews({R.id.txt_title, R.id.txt_title2})
    List<TextView> titles;
    BaiduMap mBaiduMap;
    // 定位相关
    LocationClient mLocClient;
    /**
     * Registered with the location client in initLocation and unregistered in onDestroy.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    private LatLng ll;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    BitmapDescriptor mCurrentMarker;
    /**
     * Filled only by the location listener, so they stay empty strings until the first fix
     * arrives.
     */
    String lat = "", lon = "", addr = "";
    /**
     * jd holds the target's longitude and wd its latitude; the marker is built as LatLng(wd, jd)
     * and the distance check passes jd first.
     */
    String jd = "", wd = "";
    /**
     * Gates the listener so only one fix is applied per start; the update-location tap sets it
     * back to true.
     */
    private boolean isFirst = true;
    private CFS_XF_JL jl;
    private DM_TASK_LIST task;
    private Cfs119Class app = Cfs119Class.getInstance();
    private String companyCode = "";
    private String signMode = "";
    private String wxReasion = "";
    private dialogUtil2 dialog;
    private CFS_usercompanyDBManager db_user;
    private List<CFSUserCompany> dlist;

    @Override
    protected void initNew() {
        jl = (CFS_XF_JL) getIntent().getSerializableExtra("jl");
        task = (DM_TASK_LIST) getIntent().getSerializableExtra("task");
        if (jl != null) {
            jd = jl.getJd();
            wd = jl.getWd();
        }
        // If both extras are present, task's coordinates win because this block runs after the jl
        // block.
        if (task != null) {
            jd = task.getJd();
            wd = task.getWd();
        }
    }

    @Override
    protected void initData() {
        this.initLocation();
    }

    @Override
    protected void initView() {
        // 获取地图控件引用
        mBaiduMap = mMapView.getMap();
        if (jl != null) {
            titles.get(0).setText("月检签到");
        }
        // As with the coordinates, a task title overwrites a monthly-inspection title; the second
        // title view is always hidden.
        if (task != null) {
            titles.get(0).setText("任务单签到");
        }
        titles.get(1).setVisibility(View.GONE);

    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        btn_save.setOnClickListener(v -> {
            // Distance runs from the target (jd, wd) to the current fix (lon, lat), both longitude
            // first, and the string result is parsed to a double before being compared with 0.5.
            if (Double.parseDouble(EquipmentUtil.getDistance(jd, wd, lon + "", lat + "")) > 0.5) {
                if (jl != null) {
                    ComApplicaUtil.show("距离月检单位过远，无法签到");
                } else if (task != null) {
                    ComApplicaUtil.show("距离任务单位过远，无法签到");
                }

            } else {
                if (jl != null) {
                    // For a monthly inspection the record's device code becomes the sign target;
                    // for a task the office id is used.
                    companyCode = jl.getDev_code();
                    signMode = "月检签到";
                    // The reason text joins the user name, the current time formatted to the
                    // minute, and the project name; the task branch uses office name and task
                    // content instead.
                    wxReasion = app.getUi_userName()+"于"+new SimpleDateFormat("yyyy年MM月dd日HH时mm分").format(new Date(System.currentTimeMillis()))+"对维保项目"+jl.getXmmc()+"进行签到";
                } else if (task != null) {
                    companyCode = task.getOffice_id();
                    signMode = "任务单签到";
                    wxReasion = app.getUi_userName()+"于"+new SimpleDateFormat("yyyy年MM月dd日HH时mm分").format(new Date(System.currentTimeMillis()))+"到达"+task.getOffice_name()+"现场,对任务单"+task.getContent()+"进行签到";
                }
                // submit() reads companyCode, signMode, wxReasion, lon, lat and addr from fields,
                // so these must be set before it is called.
                submit();
            }
        });
        // Resetting isFirst before start() lets the next reported fix overwrite the stored
        // position, address and marker.
        tv_Updatelocal.setOnClickListener(v -> { isFirst = true; mLocClient.start(); });
    }

    private void submit() {
        // doInBackground runs off the main thread, while onPreExecute and onPostExecute run on it,
        // so dialog and view work stays in those two.
        AsyncTask<String, Integer, String> task1 = new AsyncTask<String, Integer, String>() {
            @Override
            protected String doInBackground(String... strings) {
                // Arguments are positional; the session's company code is passed in two slots, and
                // the computed companyCode is passed separately.
                return new service_sbxj(app.getComm_ip()).getD_PatrolSign(
                        app.getUi_userAccount(),
                        app.getUi_userPwd(),
                        app.getUi_userName(),
                        app.getCi_companyCode(),
                        wxReasion,
                        "",
                        "",
                        signMode,
                        lon,
                        lat,
                        "",
                        addr,
                        "",
                        "",
                        companyCode,
                        app.getCi_companyCode(),
                        ""
                );
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // A new dialog is created on every submit and stored in the field so onPostExecute
                // can dismiss it.
                dialog = new dialogUtil2(MainTenanceSignActivity.this);
                dialog.show("正在签到...");
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                dialog.dismiss();
                // Only the exact string "true" counts as success; any other response keeps the
                // screen open and asks the user to retry.
                if (s.equals("true")) {
                    setResult(Activity.RESULT_OK);
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                } else {
                    ComApplicaUtil.show("签到失败,请重试");
                }
            }
        };
        task1.execute("");
    }

    private void initLocation() {
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //设置地图放大比例
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(17).build());
        // Zoom is set to 17 before location starts, so the first animate-to-fix keeps this scale.
        mBaiduMap.setMapStatus(update);
        // 定位初始化
        mLocClient = new LocationClient(this);
        // The listener is registered before start() so the first reported fix reaches it.
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        // 打开gps
        option.setOpenGps(true);
        // 设置坐标类型
        option.setCoorType("bd09ll");
        // 设置扫描间隔，单位是毫秒
        int span = 10000;
        // The client reports every 10000 ms, but the listener keeps only the first fix after a
        // start or an update tap.
        option.setScanSpan(span);
        // 设置需要地址信息
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
        //定位点样式
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                mCurrentMode, true, mCurrentMarker));
        //地图样式
        int mcurrentMapType = 1;
        mBaiduMap.setMapType(mcurrentMapType);
    }

    private class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;
            // Only the first fix after a start or an update tap is used; later reports neither move
            // the map nor change lat, lon or addr.
            if (isFirst) {
                // Coordinates are kept as decimal strings because the distance check and the sign
                // request both take strings.
                lat = location.getLatitude() + "";
                lon = location.getLongitude() + "";
                String a = location.getAddrStr() + "";
                // Strips everything up to the country name; for example "中国A省B市" splits into ""
                // and "A省B市", and addr becomes "A省B市".
                if (a.contains("中国")) {
                    String[] b = a.split("中国");
                    addr = b[1];
                } else {
                    addr = a;
                }

                txt_local.setText(addr);
                ll = new LatLng(location.getLatitude(), location.getLongitude());
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(100).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.animateMapStatus(u);
                // 添加Marker，支持自定义图标
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_marka);
                // The marker marks the sign target, not the user: latitude from wd, longitude from
                // jd, with task overriding jl as elsewhere.
                LatLng point = null;
                if (jl != null) {
                    point = new LatLng(Double.parseDouble(jl.getWd()), Double.parseDouble(jl.getJd()));
                }
                if (task != null) {
                    point = new LatLng(Double.parseDouble(task.getWd()), Double.parseDouble(task.getJd()));
                }
                OverlayOptions option = new MarkerOptions()
                        .position(point)
                        .icon(bitmap);
                // 在地图上添加Marker，并显示
                mBaiduMap.addOverlay(option);
                // The map is animated to the fix again after the marker overlay is added.
                mBaiduMap.animateMapStatus(u);
                // Later periodic reports are ignored until the update-location tap sets this back
                // to true.
                isFirst = false;
            }

        }
    }


    @Override
    protected void onDestroy() {
        // Unregisters the listener and stops the client created in initLocation before the base
        // class tears the activity down.
        mLocClient.unRegisterLocationListener(myListener);
        mLocClient.stop();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_tenance_sign;
    }
}
