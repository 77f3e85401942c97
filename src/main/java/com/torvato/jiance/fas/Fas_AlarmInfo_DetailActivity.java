/*
 * Displays one alarm record passed in the Intent extra "info": its details, two contacts that open
 * the phone dialer, and a Baidu map centred on the alarm with a marker. initNew reads the record,
 * parses its coordinates and registers the location listener. initView configures the map and the
 * location options, and initData starts the client. The first location callback positions the map
 * and stops the client. The device fix replaces the alarm's point only when both of the alarm's
 * coordinates are 0.
 */
package com.torvato.jiance.fas;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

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
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.torvato.jiance.fas.entity.CFS_Fas_AlarmInfo;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.List;

public class Fas_AlarmInfo_DetailActivity extends MyBaseActivity {

    MapView map_fas;
    List<TextView> titles;
    List<TextView> tvlist;

    private BaiduMap mBaiduMap;
    //定位
    public LocationClient mLocationClient = null;
    /**
     * wd holds the latitude and jd the longitude of the point the map centres on and marks.
     */
    private double wd,jd;
    private CFS_Fas_AlarmInfo info;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_fas__alarm_info__detail;
    }

    @Override
    protected void initNew() {
        // A missing extra leaves info null, and the coordinate parse below then fails.
        info= (CFS_Fas_AlarmInfo) getIntent().getSerializableExtra("info");
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(new Fas_AlarmInfo_DetailActivity.MyLocationListener());
        // A null coordinate string, or one that is not a number, throws here.
        wd=Double.parseDouble(info.getLatitude());
        jd=Double.parseDouble(info.getLongitude());
    }

    @Override
    protected void initData() {
        mLocationClient.start();
    }

    @Override
    protected void initView() {
        mBaiduMap=map_fas.getMap();
        map_fas.showScaleControl(false);
        map_fas.showZoomControls(false);
        //隐藏地图上的图标或缩放控件
        View child = map_fas.getChildAt(1);
        // Only the map's second child is hidden, and only when it is an ImageView or ZoomControls;
        // a view of any other type stays visible.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)){
            child.setVisibility(View.INVISIBLE);
        }
        // The options must be on the client before initData starts it.
        initLocation();
        titles.get(0).setBackgroundResource(R.drawable.back_arrow);
        titles.get(1).setText("警情详情");
        titles.get(2).setVisibility(View.GONE);
        tvlist.get(0).setText(info.getName());
        tvlist.get(1).setText(info.getAddr());
        tvlist.get(2).setText(getInfoType(info.getInfotype()));
        tvlist.get(3).setText(info.getAlarmtime());
        tvlist.get(4).setText(info.getRecieve_time());
        tvlist.get(5).setTextColor(getResources().getColor(R.color.blue1));
        tvlist.get(6).setTextColor(getResources().getColor(R.color.blue1));
        // Each contact reads "name(phone)"; these two rows are tinted because they act as dial
        // links.
        tvlist.get(5).setText(info.getPerson1()+"("+ info.getPhone1()+")");
        tvlist.get(6).setText(info.getPerson2()+"("+ info.getPhone2()+")");
    }

    @Override
    protected void initListener() {
        tvlist.get(5).setOnClickListener((v) -> {
            // A null or empty phone makes the tap do nothing. Otherwise ACTION_DIAL opens the
            // dialer with the number filled in, without placing the call.
            if(info.getPhone1()!=null&&!"".equals(info.getPhone1())){
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + info.getPhone1());
                intent.setData(data);
                startActivity(intent);
            }
        });
        tvlist.get(6).setOnClickListener((v) -> {
            if(info.getPhone2()!=null&&!"".equals(info.getPhone2())){
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + info.getPhone2());
                intent.setData(data);
                startActivity(intent);
            }
        });

        titles.get(0).setOnClickListener((v) -> {
            finish();
            overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        });

    }

    private  String getInfoType(String infotype) {
        String[] fas_types = getResources().getStringArray(R.array.cfsnet_fas);
        // infotype is a 1-based index into the cfsnet_fas string array, so "1" gives the first
        // entry and "3" the third. Non-numeric text throws NumberFormatException, and "0" or a
        // value past the array's length throws ArrayIndexOutOfBoundsException.
        return fas_types[Integer.parseInt(infotype) - 1];
    }

    //初始化定位信息
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认
        option.setCoorType("bd09ll");//可选，默认gcj02
        option.setScanSpan(1000);//可选，默认0,单次定位
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息
        option.setOpenGps(true);//可选，默认false，设置是否使用gps
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);//可选，默认false，是否需人位置描述
        option.setIsNeedLocationPoiList(true);//可选，默认false
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);//可选，默认false,是否需要过滤gps仿真结果，默认需要
        // The one-second scan span would keep fixes coming, but the listener stops the client in
        // its first callback.
        mLocationClient.setLocOption(option);
    }
    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        map_fas.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        map_fas.onPause();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        //退出时停止定位
        if (mLocationClient != null) {
            // Stops the client in case no fix arrived before the activity closed.
            mLocationClient.stop();
        }
        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        if(map_fas!=null) {
            // A failure in map teardown is logged and swallowed so that onDestroy still completes.
            try{
                map_fas.onDestroy();
            }catch (Exception ex){
                ex.printStackTrace();
                Log.i("异常",ex.toString());
            }
            map_fas = null;
        }
    }

    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // The device position is used only when the alarm's coordinates are both exactly 0.
            // Otherwise the parsed alarm point is kept.
            if(jd==0&&wd==0){
                wd=location.getLatitude();
                jd=location.getLongitude();
            }
            mBaiduMap.setMyLocationEnabled(false);
            // The zoom level is set to 17 first, and then the centre is animated to the alarm
            // point p, not to the device location.
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(17).build());
            mBaiduMap.setMapStatus(mapStatusUpdate);
            LatLng p = new LatLng(wd, jd);
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            mBaiduMap.setMyLocationData(locData);

            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(p);
            mBaiduMap.animateMapStatus(msu);

            //清除之前的marker,防止叠加
            mBaiduMap.clear();

            //定义Maker坐标点
            LatLng point = new LatLng(wd, jd);

            //构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.hzbj0);

            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions options = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);
            //在地图上添加Marker，并显示
            mBaiduMap.addOverlay(options);
            // Stopping here means one fix is enough to place the map, and no later updates are
            // handled.
            mLocationClient.stop();
        }
    }
}
