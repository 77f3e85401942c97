/*
 * Shows an alarm site on a Baidu map and can pass a driving route to that site to the installed
 * Baidu Map app. initMap sets the zoom, reads the alarm id from the intent and starts getDataTask.
 * The task fetches an XML reply, parses the site longitude jd and latitude wd, then starts the
 * location client and drops a marker at the site. MyLocationListenner draws the position dot, at
 * the site when it is known or at the device fix otherwise, and then stops the client. jd, wd and
 * ll are shared by the task, the listener and the buttons, and onDestroy nulls mMapView so that
 * late callbacks are ignored.
 */
package com.torvato.jiance.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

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
import com.baidu.mapapi.model.LatLng;
import com.torvato.datahandling.request.method.service_xfwb;
import com.torvato.main.entity.Cfs119Class;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.io.File;
import java.net.URISyntaxException;
import java.util.LinkedList;
import java.util.List;

/**
 * 导航功能
 *
 */
public class LocationDemo extends MyBaseActivity {
    Button btn_navigation;

    /**
     * Name of the folder that initDirs creates under the external storage root.
     */
    private static final String APP_FOLDER_NAME = "BNSDKSimpleDemo";

    public static final String ROUTE_PLAN_NODE = "routePlanNode";

    private static final int authBaseRequestCode = 1;
    private static final int authComRequestCode = 2;

    public static List<Activity> activityList = new LinkedList<>();

    private static final String[] authBaseArr = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.ACCESS_FINE_LOCATION"};
    private static final String[] authComArr = {"android.permission.READ_PHONE_STATE"};


    // 定位相关
    LocationClient mLocClient;
    /**
     * A single listener instance, so onDestroy unregisters the same object that onPostExecute
     * registered.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    private MyLocationConfiguration.LocationMode mCurrentMode;
    BitmapDescriptor mCurrentMarker;
    MapView mMapView;
    BaiduMap mBaiduMap;

    TextView txt_back;
    Button btn_myLoca;

    //当前定位到的我的位置
    private LatLng ll;
    private LatLng currentPt;

    String userautoid = "";

    /**
     * Alarm site longitude (jd) and latitude (wd) parsed from the server reply. A value of 0.0 in
     * either means not loaded, so a real coordinate of exactly zero is also treated as missing.
     */
    private double jd = 0.0;
    private double wd = 0.0;

    /**
     * Device fix from the location client; mjd holds the latitude and mwd the longitude.
     */
    private double mjd;
    private double mwd;
    private String name;
    private String seat;

    private dialogUtil2 dialog;
    private Cfs119Class app;

    /*********************************  初始化数据  *******************************/

    @Override
    protected void initNew() {
        // Shared object that supplies the server address and the account name and password sent
        // with the coordinate request.
        app = Cfs119Class.getInstance();

        dialog = new dialogUtil2(LocationDemo.this);
        // Destination label used in the navigation link; if the extra is absent, string
        // concatenation turns it into the text null.
        name = getIntent().getStringExtra("name");
    }

    /********************************  加载数据  **********************************/

    @Override
    protected void initData() {
        initMap();
    }

    /********************************  初始化View  ***********************************/
    @Override
    protected void initView() {
        //返回
        txt_back = findViewById(R.id.txt_back);
        btn_myLoca = findViewById(R.id.btn_myLoca);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;


    }

    private boolean hasInitSuccess = false;
    private boolean hasRequestComAuth = false;

    private String mSDCardPath = null;
    String authinfo = null;

    /**
     * 内容存储文件夹
     *
     * @return
     */
    private boolean initDirs() {
        mSDCardPath = getSdcardDir();
        // Null means external storage is not mounted, so no folder can be created.
        if (mSDCardPath == null) {
            return false;
        }
        File f = new File(mSDCardPath, APP_FOLDER_NAME);
        // An existing folder is accepted as it is; the method returns false only when mkdir
        // throws.
        if (!f.exists()) {
            try {
                f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    private String getSdcardDir() {
        // Compares against MEDIA_MOUNTED ignoring case; storage in any other state, such as
        // read-only or removed, yields null.
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    //判断是否安装APP
    private boolean checkApkExist(Context context, String packageName) {
        // A null or empty package name is rejected without asking the PackageManager.
        if (packageName == null || "".equals(packageName)) {
            return false;
        } else {
            try {
                // getApplicationInfo throws NameNotFoundException when the package is not
                // installed, and that exception is how absence is detected.
                context.getPackageManager().getApplicationInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }


    /********************************  按钮事件  **********************************/
    @Override
    protected void initListener() {

        //返回
        txt_back.setOnClickListener(view -> finish());

        //当前位置
        btn_myLoca.setOnClickListener(view -> {
            // Recenters on the alarm site held in wd and jd, not on the device fix; before the
            // coordinate request returns, both values are 0.0.
            ll = new LatLng(wd, jd);
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
            mBaiduMap.animateMapStatus(u);

        });

        //百度地图导航
        btn_navigation.setOnClickListener(view -> {
            // btn_navigation is not looked up in initView; in this code it is assigned by
            // LocationDemo_ViewBinding. The route is launched only when the Baidu Map package is
            // installed, and otherwise a toast asks the user to install it.
            if (checkApkExist(LocationDemo.this, "com.baidu.BaiduMap")) {
                // Latitude comes first. For example, wd=31.2 and jd=121.5 give
                // "31.2,121.5".
                String coor = "" + wd + "," + jd;
                // this.name is used because the local variable name shadows the field inside this
                // lambda.
                String name = "" + this.name;
                Intent intent = null;
                try {
                    // Intent.getIntent parses the intent: URI, whose package part targets the
                    // Baidu Map app and whose query carries the destination, its label, the
                    // driving mode and the source.
                    intent = Intent.getIntent("intent://map/direction?destination=latlng:"
                            + coor + "|name:"
                            + name +   //终点
                            "&mode=driving&" +          //导航路线方式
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


    }


    /********************************  初始化百度地图  **********************************/
    private void initMap() {
        mMapView = findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        // Enables the my-location layer, which the listener later fills through setMyLocationData.
        mBaiduMap.setMyLocationEnabled(true);
        //自动放大地图  设置为17
        MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(17f).build());
        mBaiduMap.setMapStatus(status);

        // userautoid identifies the alarm record whose coordinates getDataTask requests, so it
        // must be read before the task starts.
        userautoid = getIntent().getStringExtra("userautoid");

        // The location client is created only when this task finishes, so mLocClient stays null
        // until then.
        new getDataTask().execute();
    }

    public void setMapMode(View view) {
        // 地图模式：普通、卫星

        boolean checked = ((RadioButton) view).isChecked();

        // Acts only when the clicked radio button is checked; any view id other than the two
        // map-type buttons is ignored.
        switch (view.getId()) {
            case R.id.normal:
                if (checked)
                    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                break;
            case R.id.statellite:
                if (checked)
                    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                break;
        }
    }

    /**
     * 实时路况
     *
     * @param view
     */
    public void setTraffic(View view) {
        // The view must be a CheckBox, and the traffic overlay follows its checked state.
        CheckBox checkBox = (CheckBox) view;
        mBaiduMap.setTrafficEnabled(checkBox.isChecked());

    }


    @Override
    protected void onPause() {
        // The activity lifecycle is forwarded to the MapView so it pauses and resumes along with
        // the activity.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // mLocClient is null if the coordinate task never finished, because the client is created
        // only in onPostExecute.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(myListener);
            mLocClient.stop();
        }
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // Clearing mMapView is the signal that the listener and onPostExecute check before
        // ignoring results that arrive after destruction.
        mMapView = null;
        super.onDestroy();
    }

    /********************************  百度定位事件  **********************************/
    //定位
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            mjd = (location.getLatitude());
            mwd = location.getLongitude();
            seat = location.getLocationDescribe();
            // When the alarm site is known, the fix is overwritten with it so the dot is drawn at
            // the site. For example, jd=121.5 and wd=31.2 put the dot at latitude 31.2, longitude
            // 121.5. Otherwise the device's own fix is shown.
            if (jd != 0.0 && wd != 0.0) {
                location.setLatitude(wd);
                location.setLongitude(jd);
            } else {
                location.setLatitude(mjd);
                location.setLongitude(mwd);
                mBaiduMap.setMyLocationEnabled(true);
            }

            MapStatus.Builder builder = new MapStatus.Builder();
            builder.zoom(17.0f);
            MapStatusUpdateFactory.newMapStatus(builder.build());

            // The accuracy radius still comes from the real fix even when the coordinates were
            // replaced.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            // 动画效果
            ll = new LatLng(location.getLatitude(), location.getLongitude());
            // ll is shared with the my-location button, which overwrites it with the alarm site.
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
            mBaiduMap.animateMapStatus(u);


            // Stops the client after handling a fix, so the 10000 ms scan span does not keep
            // moving the map.
            mLocClient.stop();
        }

    }


    /**
     * 根据警单信息查询获取警情所在经纬度异步回调
     */
    public class getDataTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... strings) {
            // Runs off the main thread and returns the raw XML reply. The account name, password
            // and alarm id are sent to the server address held by app.
            return new service_xfwb(app.getComm_ip()).getCFS_jwd(app.getUi_userAccount(), app.getUi_userPwd(), userautoid);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the main thread before the request starts and dismissed in onPostExecute.
            dialog.show("加载中...");
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            dialog.dismiss();
            // The dialog is dismissed first, then processing stops here if the activity was
            // destroyed while the request ran.
            if (mMapView == null) {
                return;
            }
            //解析XML中的经纬度
            if (s.contains("<jd>")) {
                // Only a reply containing a jd tag is parsed; otherwise jd and wd stay 0.0 and no
                // marker is added. The +4 skips the four characters of the opening tag, so
                // "<jd>121.5</jd>" yields "121.5".
                String j = s.substring(s.indexOf("<jd>") + 4, s
                        .indexOf("</jd>"));
                String w = s.substring(s.indexOf("<wd>") + 4, s
                        .indexOf("</wd>"));
                // Both values must be non-empty and contain a decimal point, so an integer such as
                // "121" is rejected and a toast is shown.
                if (!j.equals("") && j.contains(".") && !w.equals("") && w.contains(".")) {
                    jd = Double.parseDouble(j);
                    wd = Double.parseDouble(w);
                } else {
                    ComApplicaUtil.show("未获取到警情所在地点经纬度");
                }
            }
            //定位
            mLocClient = new LocationClient(LocationDemo.this);
            // Location starts only after parsing, so the listener sees the final jd and wd when it
            // chooses between the alarm site and the device fix.
            mLocClient.registerLocationListener(myListener);

            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);

            //设置坐标类型
            option.setCoorType("bd09ll");
            //设置定位间隔时间
            option.setScanSpan(10000);
            mLocClient.setLocOption(option);
            //启动定位
            mLocClient.start();

            //显示警情所在地点坐标
            if (jd != 0.0 && wd != 0.0) {
                // 定义一个LatLng对象，用来存储指定的经纬度的值
                ll = new LatLng(wd, jd);
                // 将一个LatLng 对象封装到一个定位更新的工厂中，调用百度地图SDK中的函数animateMapStatus来动画的形式把地图移动到指定的位置，实现将地图中心位置移动到指定位置。
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.animateMapStatus(u);
                // 把图片转化为BitmapDescripor对象
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_marka);
                // 在定义了图标和显示位置之后，通过MarkerOptions类进行构建并显示。
                MarkerOptions options = new MarkerOptions().position(ll).icon(bitmap);
                // 在地图上显示Marker对象。此时，地图中心的一个指定的位置处显示了一个指定的图片。
                mBaiduMap.addOverlay(options);
            }

        }
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds bmapView, txt_back, btn_myLoca and btn_navigation, which this activity
        // and its binder look up.
        return R.layout.activity_location;
    }
}
