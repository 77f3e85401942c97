/*
 * Shows one user's inspection records for one day as clustered markers on a Baidu map, and falls
 * back to the device's own location when there are none. initNew creates the presenter and a
 * location client. initView wires the map and the buttons. initData either asks the presenter for
 * records or starts a location fix, depending on the user level. The presenter reads userAccount
 * and date through getParams and calls back showData, setError and the progress methods. jd and wd
 * are shared by the record path, the location listener and onMapLoaded, and the listener adopts a
 * fix as the centre only while both are 0.
 */
package com.torvato.beidaihe.InspectionTrack;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.BindViews;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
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
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.torvato.beidaihe.FireInspection.activity.FireInspectionActivity;
import com.torvato.beidaihe.FireInspection.presenter.GetCheckRecordPresenter;
import com.torvato.beidaihe.FireInspection.view.IGetCheckRecordView;
import com.torvato.beidaihe.InspectionTrack.entity.DDContact;
import com.torvato.beidaihe.entity.CFS_JXcheck_List;
import com.torvato.beidaihe.util.Distance;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.notice.item.ContactsActivity;
import com.util.ComApplicaUtil;
import com.util.baidumap.BaiDuMapUtil;
import com.util.base.MyBaseFragment;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 菜单--巡检轨迹
 */

public class InspectionTrackFragment extends MyBaseFragment implements IGetCheckRecordView, BaiduMap.OnMapLoadedCallback {
    /**
     * Both stay 0 until records or a location fix set them. The listener reads 0 for both together
     * as having no centre yet, and setError resets them to that state.
     */
    private double jd = 0;//百度地图的经度
    private double wd = 0;//百度地图的纬度
    public LocationClient mLocationClient = null;//声明LocationClient类
    private List<CFS_JXcheck_List> mData = new ArrayList<>();
    /**
     * One map per record with the keys "jd" and "wd". It is rebuilt in showData and handed to
     * Distance.getScale in onMapLoaded.
     */
    private List<Map<String, Double>> tudes = new ArrayList<>();
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * userAccount and date are the request parameters returned by getParams. date starts as today
     * in yyyy-MM-dd form and is changed by the date picker. code holds the user id of the last
     * tapped record and is passed to the detail screen.
     */
    private String userAccount = "", date, userName = "", code = "";

    private BaiduMap mBaiduMap;
    private MapStatus ms;
    private dialogUtil2 dialog;
    private GetCheckRecordPresenter presenter;
    private Cfs119Class app;
    private ClusterManager<MyItem> mClusterManager;
    private List<MyItem> items;
    private InfoWindow mInfoWindow;

    @BindView(R.id.map_it)
    MapView map_it;

    /**
     * The code below addresses these by index, so the order matters: 0 is back, 1 is the title, 2
     * opens the date picker and 3 opens the person picker.
     */
    @BindViews({R.id.tv_oa_show_menu, R.id.txtfiretitle, R.id.tx_share_1, R.id.tv_person})
    List<TextView> tvlist;


    /**
     * Centres the map on (wd, jd). When records exist, the zoom is the scale from
     * Distance.getScale; otherwise it is 17, so with no records the zoom is locked between 17 and
     * 20. The minimum zoom is pinned to that same scale. If anything throws, the same steps are
     * repeated with a fixed zoom of 15.
     */
    @Override
    public void onMapLoaded() {
        MapView.setMapCustomEnable(true);
        int scale=17;
        try {
            if(tudes!=null && tudes.size()>0){
                scale = Distance.getScale(tudes);
            }
            MapStatus.Builder builder = new MapStatus.Builder();
            ms = builder.target(new com.baidu.mapapi.model.LatLng(wd, jd)).zoom(scale).build();
            mBaiduMap.setMaxAndMinZoomLevel(20, scale);
            mBaiduMap.animateMapStatus(com.baidu.mapapi.map.MapStatusUpdateFactory.newMapStatus(ms));
        } catch (Exception e) {
            Log.e("异常", e.toString());
            MapStatus.Builder builder = new MapStatus.Builder();
            ms = builder.target(new com.baidu.mapapi.model.LatLng(wd, jd)).zoom(15).build();
            mBaiduMap.setMaxAndMinZoomLevel(20, 15);
            mBaiduMap.animateMapStatus(com.baidu.mapapi.map.MapStatusUpdateFactory.newMapStatus(ms));
        }
    }

    @Override
    protected int getlayoutId() {
        // Registers the custom map style before the layout is inflated; onMapLoaded later switches
        // it on with setMapCustomEnable.
        BaiDuMapUtil.setMapCustomFile(getActivity());
        return R.layout.fragment_inspectiontrack;
    }

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        dialog = new dialogUtil2(getActivity());
        presenter = new GetCheckRecordPresenter(this);
        //声明LocationClient类
        mLocationClient = new LocationClient(getActivity());
        //注册监听函数
        mLocationClient.registerLocationListener(new MyLocationListener());

        date = format.format(new Date(System.currentTimeMillis()));
        userAccount = app.getUi_userAccount();
        userName = app.getUi_userName();

        // Must come after the client is created, because initLocation calls setLocOption on it.
        initLocation();

    }

    @Override
    protected void initData() {
        // At level "01" the person picker is hidden and records load at once for the logged-in
        // account. Any other level only starts a location fix here; records load after a person or
        // a date is picked.
        if (app.getUi_userLevel().equals("01")) {
            tvlist.get(3).setVisibility(View.GONE);
            presenter.showData();
        } else {
            mLocationClient.start();
        }
    }

    @Override
    protected void initView() {
        tvlist.get(0).setBackgroundResource(R.drawable.back_arrow);
        tvlist.get(1).setText("检查轨迹");

        mBaiduMap = map_it.getMap();
        mBaiduMap.setOnMapLoadedCallback(this);

        //聚合点管理
        mClusterManager = new ClusterManager<>(getActivity(), mBaiduMap);

//隐藏地图logo或缩放控件
        View child = map_it.getChildAt(1);
        if (child != null &&
                (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        map_it.showScaleControl(true);
        map_it.showZoomControls(false);

        tvlist.get(0).setOnClickListener(v -> {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

//选择日期
        tvlist.get(2).setOnClickListener(v -> {
            showDatePicker();
        });

        //选择人员
        tvlist.get(3).setOnClickListener(v -> {
            // Request code 1 is the one onActivityResult checks for.
            startActivityForResult(new Intent(getActivity(), ContactsActivity.class).putExtra("type", "大队"), 1);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

        // Tapping empty map closes any open info window; POI taps return false.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }

            @Override
            public void onMapClick(final LatLng position) {
                if (mInfoWindow != null) {
                    mBaiduMap.hideInfoWindow();
                }
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replaces the queried account and name with the chosen contact and reloads for the
        // currently selected date.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            DDContact contact = (DDContact) data.getSerializableExtra("contact");
            userAccount = contact.getUserAccount();
            userName = contact.getName();
            presenter.showData();
        }
    }

    @Override
    public void showProgress() {
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show("没有找到检查记录");
        // Zeroing jd and wd before restarting location lets the listener adopt the next fix as the
        // new centre.
        mBaiduMap.clear();
        tvlist.get(1).setText("检查轨迹");
        jd = 0;
        wd = 0;

        mData = new ArrayList<>();
        mLocationClient.start();
    }

    @Override
    public void setList(List<CFS_JXcheck_List> list) {

    }

    @Override
    public void showData(List<CFS_JXcheck_List> list) {

        // Every per-load collection is rebuilt, so records from an earlier date or person do not
        // linger.
        items = new ArrayList<>();
        mData = new ArrayList<>();
        mData.addAll(list);
        tudes = new ArrayList<>();
        double jdSum = 0;
        double wdSum = 0;

        for (CFS_JXcheck_List check : mData) {
            // Each coordinate string is parsed with Double.parseDouble, so a non-numeric value
            // throws NumberFormatException and aborts the load.
            jdSum += Double.parseDouble(check.getCcl_jd());
            wdSum += Double.parseDouble(check.getCcl_wd());

            Map<String, Double> tude = new HashMap<>();
            tude.put("jd", Double.parseDouble(check.getCcl_jd()));
            tude.put("wd", Double.parseDouble(check.getCcl_wd()));
            tudes.add(tude);


            // LatLng takes latitude first, so wd goes before jd.
            LatLng point = new LatLng(Double.parseDouble(check.getCcl_wd()), Double.parseDouble(check.getCcl_jd()));
            MyItem item = new MyItem(point);
            item.setCheck(check);


            items.add(item);
        }
        //以所有检查点的平均坐标为中心
        jd = jdSum / mData.size();
        wd = wdSum / mData.size();

        // Clearing first drops the previous load's markers. Registering the manager for status
        // changes and marker clicks lets it recluster on zoom and receive taps.
        mClusterManager.clearItems();
        mClusterManager.addItems(items);
        //设置Cluster聚合点击监听
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        mBaiduMap.setOnMarkerClickListener(mClusterManager);

        // Zooms out to 8 around the mean; onMapLoaded may later apply a tighter scale.
        mBaiduMap.setMaxAndMinZoomLevel(20, 8);
        ms = new MapStatus.Builder().target(new com.baidu.mapapi.model.LatLng(wd, jd)).zoom(8).build();
        mBaiduMap.animateMapStatus(com.baidu.mapapi.map.MapStatusUpdateFactory.newMapStatus(ms));

//设置群组点击监听接口，点击后返回对应的群组信息
        mClusterManager.setOnClusterClickListener(cluster -> {
            Toast.makeText(getActivity(), "检查了" + cluster.getSize() + "个单位", Toast.LENGTH_SHORT).show();

            return false;
        });
//设置Maker覆盖物点击监听接口，预留的可以自己定义布局用
        mClusterManager.setOnClusterItemClickListener(item -> {


            // The marker's record is found again by exact equality between the parsed coordinates
            // and the marker position. If several records share a spot, the last match fills the
            // view and sets check.
            LatLng position = item.getPosition();
            CFS_JXcheck_List check = null;


                LayoutInflater inflater = LayoutInflater.from(getActivity());
                View view = inflater.inflate(R.layout.item_mapmaker, null);
                TextView tvUnitName = view.findViewById(R.id.tv_unitname);
                TextView tvTime = view.findViewById(R.id.tv_time);

                for (CFS_JXcheck_List c : mData) {
                    if (Double.parseDouble(c.getCcl_jd()) == position.longitude && Double.parseDouble(c.getCcl_wd()) == position.latitude) {
                        tvUnitName.setText("单位:" + c.getCcl_companySName());
                        // Shows the text after the first space of ccl_datetime, so "X 09:30" shows
                        // "09:30". A value with no space throws ArrayIndexOutOfBoundsException.
                        tvTime.setText("时间:" + c.getCcl_datetime().split(" ")[1]);

                        check = c;
                    }
                }
                if(check!=null){
                    // If nothing matched, code keeps its earlier value. The click handler reads
                    // code when tapped, not when the window is built.
                    code = check.getCcl_userid();
                }
                view.setOnClickListener(v -> {
                    startActivity(new Intent(getActivity(), FireInspectionActivity.class).putExtra("nfc", code).putExtra("type", "unit"));
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                });

                // 显示InfoWindow
                mInfoWindow = new InfoWindow(view, position, -47);
                mBaiduMap.showInfoWindow(mInfoWindow);


            // Returning false leaves the event to the map's default handling.
            return false;
        });
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("userAccount", userAccount);
        params.put("date", date);
        return params;
    }

    /**
     * A cluster item that pairs a marker position with its record. Every marker uses the
     * icon_marka drawable.
     */
    private class MyItem implements ClusterItem {
        private final LatLng mPosition;

        private CFS_JXcheck_List check;

        public CFS_JXcheck_List getCheck() {
            return check;
        }

        public void setCheck(CFS_JXcheck_List check) {
            this.check = check;
        }

        public MyItem(LatLng position) {
            mPosition = position;
        }


        @Override
        public LatLng getPosition() {
            return mPosition;
        }

        @Override
        public BitmapDescriptor getBitmapDescriptor() {

            return BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_marka);
        }


    }

    /**
     * Asks for high-accuracy fixes in bd09ll, the coordinate type the map uses. The 1000 ms scan
     * span rarely matters, because the listener stops the client after its first result.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
//可选，设置定位模式
//LocationMode.Hight_Accuracy：高精度；
//LocationMode. Battery_Saving：低功耗；
//LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

//可选，设置返回经纬度坐标类型
//gcj02：国测局坐标；
//bd09ll：百度经纬度坐标；
//bd09：百度墨卡托坐标；
        option.setCoorType("bd09ll");

//可选，设置发起定位请求的间隔，int类型，单位ms
        option.setScanSpan(1000);

//可选，设置是否需要地址信息
        option.setIsNeedAddress(true);

//可选，设置是否使用gps
        option.setOpenGps(true);

//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);

//可选，设置是否需要位置语义化结果
        option.setIsNeedLocationDescribe(true);

//可选，设置是否需要周边POI信息
        option.setIsNeedLocationPoiList(true);

//可选，设置是否在stop的时候杀死定位进程
        option.setIgnoreKillProcess(false);

//可选，设置是否收集Crash信息
        option.SetIgnoreCacheException(false);

//可选，设置是否需要过滤GPS仿真结果
        option.setEnableSimulateGps(false);

        mLocationClient.setLocOption(option);
    }

    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            // 尚无坐标时使用当前定位结果
            if (jd == 0 && wd == 0) {
                wd = location.getLatitude();
                jd = location.getLongitude();
            }

            mBaiduMap.setMyLocationEnabled(true);
            // The zoom is set to 17 first, then the camera animates to the centre point.
            MapStatus mapStatus = new MapStatus.Builder().zoom(17).build();
            MapStatusUpdate mapu = MapStatusUpdateFactory.newMapStatus(mapStatus);
            mBaiduMap.setMapStatus(mapu);
            LatLng point = new LatLng(wd, jd);// 经纬度信息
            MyLocationData data = new MyLocationData.Builder().accuracy(location.getRadius()).direction(100).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(data);
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(point);
            mBaiduMap.animateMapStatus(update);
            // Calling clear and then stop means each start of the client handles only one fix.
            mBaiduMap.clear();

            mLocationClient.stop();

        }
    }

    /**
     * Opens on the currently selected date: "yyyy-MM-dd" is split into year, month and day, and
     * the month is decremented because the picker counts months from 0.
     */
    private void showDatePicker() {
        String d[] = date.split("-");
        int ly = Integer.parseInt(d[0]);
        int lm = Integer.parseInt(d[1]);
        int ld = Integer.parseInt(d[2]);

        Calendar calendar = Calendar.getInstance();

        DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.MyDatePickerDialog, (dialog1, year, monthOfYear, dayOfMonth) -> {
            // Pads to two digits, so month index 2 and day 5 become "03" and "05", giving the same
            // yyyy-MM-dd form getParams sends.
            String m = (monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : "" + (monthOfYear + 1);
            String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            date = year + "-" + m + "-" + day;

            // The title shows the date with the selected person's name, then records reload.
            tvlist.get(1).setText(date + " " + userName);

            presenter.showData();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        //月份从0开始
        dialog.updateDate(ly, --lm, ld);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行map_it.onResume（），实现地图生命周期管理
        map_it.onResume();


    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行map_it.onPause（），实现地图生命周期管理
        map_it.onPause();

    }

    @Override
    public void onDestroyView() {
        // Location updates stop before the map view is destroyed.
        mLocationClient.stop();
        map_it.onDestroy();
        super.onDestroyView();
    }
}
