/*
 * Shows a unit's stored position on a Baidu map and, when no type argument is given, lets the user
 * tap a new point and send it as an update. initNew reads the unit and its longitude jd and
 * latitude wd, then sets up a location client. initData starts that client, and the listener draws
 * one marker at the stored point, or at the first usable device fix when none is stored, and then
 * stops the client. Taps replace jd and wd; the floating button builds a change record and calls
 * the presenter, while getParams_2, setError and success write, roll back or confirm the values
 * held in unit.
 */
package com.torvato.beidaihe.FireInspection.fragment;

import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.torvato.beidaihe.UnitEntry.presenter.UpdateUnitEntryPresenter;
import com.torvato.beidaihe.UnitEntry.view.IUpdateUnitEntryView;
import com.torvato.beidaihe.entity.CFS_JX_Unit;
import com.torvato.beidaihe.entity.CFS_JXstate_List;
import com.torvato.db.CFS_JX_tableDBManager;
import com.torvato.main.entity.CFS_JX_table;
import com.torvato.main.entity.Cfs119Class;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnitAddressFragment extends MyBaseFragment implements IUpdateUnitEntryView {

    /**
     * Formats the change record's time as year-month-day followed by 24-hour
     * hours:minutes:seconds.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public LocationClient mLocationClient = null;
    private Cfs119Class app;
    private CFS_JX_tableDBManager db;
    private dialogUtil2 dialog;
    private CFS_JX_Unit unit;
    private UpdateUnitEntryPresenter presenter;
    /**
     * jd is longitude and wd is latitude, as LatLng(wd, jd) shows; both being 0 means no position,
     * which is what the location listener tests for.
     */
    private double jd=0,wd=0;
    /**
     * Text of the last position known to be saved; setError copies it back into unit.
     */
    private String savedJd,savedWd;
    /**
     * Null means the map is editable; any other value hides the button and ignores taps.
     */
    private String type;
    private CFS_JXstate_List state;
    MapView map_unit;
    FloatingActionButton fbtn_map;
    private BaiduMap mBaiduMap;

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_unitaddress;
    }

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        db = new CFS_JX_tableDBManager(getActivity());
        // The arguments must carry a serializable unit; without one, unit is null and the next
        // line fails.
        unit = (CFS_JX_Unit) getArguments().getSerializable("unit");
        savedJd=unit.getJd();
        savedWd=unit.getWd();
        // Null or empty text leaves the value at 0; any other text must parse as a double, or
        // Double.parseDouble throws NumberFormatException. For example, "119.6" gives 119.6.
        if(unit.getJd()!=null&&!"".equals(unit.getJd())){
            jd=Double.parseDouble(unit.getJd());
        }
        if(unit.getWd()!=null&&!"".equals(unit.getWd())){
            wd=Double.parseDouble(unit.getWd());
        }
        presenter = new UpdateUnitEntryPresenter(this);
        type = getArguments().getString("type");
        mLocationClient = new LocationClient(getActivity());
        // The listener reads mBaiduMap, so it relies on initView having set that field before the
        // first fix arrives.
        mLocationClient.registerLocationListener(new MyLocationListener());//注册监听函数
        initLocation();
    }
    /**
     * 定位信息设置
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        /**
         * Hight_Accuracy
         * 高精度定位模式：会同时使用网络定位和GPS定位，优先返回最高精度的定位结果
         * Battery_Saving 低功耗定位模式：这种定位模式下，不会使用GPS，只会使用网络定位（Wi-Fi和基站定位）；
         * Device_Sensors 仅用设备定位模式：这种定位模式下，不需要连接网络，只使用GPS进行定位，这种模式下不支持室内环境的定位；
         */
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        // bd09ll returns Baidu BD-09 latitude and longitude, which the listener passes straight to
        // LatLng without conversion.
        option.setCoorType("bd09ll");
        /**
         * 设置发起定位请求的间隔，单位ms
         */
        option.setScanSpan(1000);

        /**
         * 返回的定位结果包含地址信息
         */
        option.setIsNeedAddress(true);
        /**
         * 打开GPS
         */
        option.setOpenGps(true);
        /**
         * GPS有效时输出GPS定位结果
         */
        option.setLocationNotify(true);
        /**
         * 返回的定位结果包含地址描述
         */
        option.setIsNeedLocationDescribe(true);
        /**
         * 返回的定位结果包含周边POI列表
         */
        option.setIsNeedLocationPoiList(true);
        /**
         * 设置退出时是否kill进程
         */
        option.setIgnoreKillProcess(false);
        /**
         * 是否收集CRASH信息，默认收集
         */
        option.SetIgnoreCacheException(false);
        /**
         * 是否允许模拟GPS结果
         */
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
    }
    //实现BDLocationListener接口,BDLocationListener为结果监听接口，异步获取定位结果
    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A fix becomes the marked point only when no position is stored, and only a GPS,
            // network or offline fix: a failed one is skipped and the client goes on scanning.
            // Otherwise the stored point is kept and the my-location layer is switched off.
            int locType = location.getLocType();
            if(jd==0&&wd==0&&locType!=BDLocation.TypeGpsLocation
                    &&locType!=BDLocation.TypeNetWorkLocation&&locType!=BDLocation.TypeOffLineLocation){
                return;
            }
            if(jd==0&&wd==0){
                wd=location.getLatitude();
                jd=location.getLongitude();
                mBaiduMap.setMyLocationEnabled(true);
            }else{
                mBaiduMap.setMyLocationEnabled(false);
            }
            // Zoom 19 is applied before centering, so each accepted fix shows the point at close
            // range.
            MapStatusUpdate u = MapStatusUpdateFactory
                    .newMapStatus(new MapStatus.Builder().zoom(19).build());
            mBaiduMap.setMapStatus(u);
            // LatLng takes latitude first, so wd comes before jd; when a point is stored, this is
            // the stored place, not the fix. For example, a stored jd 119.6 and wd 39.8 put the
            // marker at (39.8, 119.6) whatever the device reports.
            LatLng ll = new LatLng(wd,jd);
            // The my-location dot always uses the device fix with a fixed direction of 100, even
            // when the marker shows a stored point; it is visible only if the layer was switched
            // on above.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            mBaiduMap.setMyLocationData(locData);

            MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(ll);
            // Clearing first leaves exactly one marker on the map.
            mBaiduMap.clear();
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_marka);
            MarkerOptions option = new MarkerOptions().position(ll).icon(
                    bitmap);
            mBaiduMap.addOverlay(option);
            mBaiduMap.animateMapStatus(status);
            // Stopping here ends the one-second scanning after the first accepted fix, so later
            // movement of the device does not move the marker.
            mLocationClient.stop();
        }
    }

    @Override
    protected void initData() {
        // Starts scanning; the listener stops the client itself.
        mLocationClient.start();
    }

    @Override
    protected void initView() {
        mBaiduMap = map_unit.getMap();
        map_unit.showScaleControl(false);
        map_unit.showZoomControls(false);
        mBaiduMap.setMyLocationEnabled(false);

        // Hides the map view's second child when it is an image or a zoom control.
        View child = map_unit.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // Only when type is null do taps move the point; otherwise the button is hidden, so
        // nothing can be sent from this screen.
        if(type == null) {
            mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                @Override
                public boolean onMapPoiClick(MapPoi poi) {
                    // Returning false leaves POI taps unhandled, so they do not move the marker.
                    return false;
                }

                @Override
                public void onMapClick(LatLng ll) {
                    // A tap replaces the working position but sends nothing; the button has to be
                    // pressed to upload it.
                    jd = ll.longitude;
                    wd = ll.latitude;
                    mBaiduMap.clear();
                    LatLng ll2 = new LatLng(wd, jd);
                    MapStatusUpdate u2 = MapStatusUpdateFactory.newLatLng(ll2);
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_marka);
                    MarkerOptions option = new MarkerOptions().position(ll2).icon(bitmap);
                    mBaiduMap.addOverlay(option);
                    mBaiduMap.animateMapStatus(u2);
                }
            });
        }else{
            fbtn_map.setVisibility(View.GONE);
        }
        // The listener is attached in both cases, but the button can only be pressed when type is
        // null, because it is hidden otherwise.
        fbtn_map.setOnClickListener(v ->{
            state =new CFS_JXstate_List();
            // The message pairs the old text from unit with the new doubles, for example old
            // "119.6" and new 119.61.
            state.setCsl_message("修改经度由"+unit.getJd()+"改成"+jd+";修改纬度由"+unit.getWd()+"改成"+wd);
            state.setCsl_user(app.getCi_companyCode());
            state.setCsl_name(app.getUi_userName());
            state.setCsl_datetime(format.format(new Date(System.currentTimeMillis())));
            state.setCsl_userid(unit.getCompanyCode());
            // The presenter was built with this fragment as its view; the state assembled above is
            // what getParams_2 returns under "state".
            presenter.update();
        } );
    }

    @Override
    public void showProgress() {
        // A new dialog is made on each call and hideProgress dismisses it, so hideProgress needs
        // showProgress to have run first.
        dialog = new dialogUtil2(getActivity());
        dialog.show("正在上传位置..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String msg) {
        // Restores the text saved before getParams_2 overwrote unit, so a failed upload leaves
        // unit as it was.
        unit.setJd(savedJd);
        unit.setWd(savedWd);
        ComApplicaUtil.show(msg);
    }

    @Override
    public void success(String msg) {
        // The uploaded values become the new baseline for later rollbacks.
        savedJd=unit.getJd();
        savedWd=unit.getWd();
        ComApplicaUtil.show("单位经纬度信息已修改");
    }

    @Override
    public List<CFS_JX_table> getList() {
        // No table rows are supplied; each call returns a new empty list.
        return new ArrayList<>();
    }

    @Override
    public Map<String, Object> getParams_2() {
        Map<String,Object> map = new HashMap<>();
        // This writes the new position into unit itself, even before the upload result is known;
        // setError puts the last saved values back.
        // ""+jd gives text such as "119.6", or "0.0" when nothing was set.
        unit.setJd(""+jd);
        unit.setWd(""+wd);
        map.put("unit", unit);
        map.put("state",state);
        map.put("operate","update");
        return map;
    }

    /**
     * The MapView has to follow the fragment's resume and pause, so both methods forward the call
     * to it.
     */
    @Override
    public void onResume() {
        super.onResume();
        map_unit.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        map_unit.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops scanning in case no fix was ever accepted, since otherwise only the listener stops
        // the client.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mBaiduMap.setMyLocationEnabled(false);
        if(map_unit!=null) {

            try {
                // Exceptions while destroying the map are logged and ignored, and map_unit is then
                // nulled so the fragment stops referring to the view.
                map_unit.onDestroy();
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("异常",""+e.toString());

            }
            map_unit=null;
        }
    }

}
