/*
 * Lets the user view and change the map position of either an RFID equipment record or a
 * checkpoint, then upload that position. initNew takes the record from the intent and parses its
 * stored longitude and latitude into jd and wd. initData starts a location request, and the
 * listener centres the map on the stored point, or on the device's fix when none is stored. A map
 * tap replaces jd and wd and moves the marker. The floating button triggers the upload, and a true
 * result returns the updated record with RESULT_OK. jd and wd are the state that every one of
 * these steps reads or writes.
 */
package com.torvato.patrol_new.nfc_connection.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.BindViews;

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
import com.baidu.mapapi.model.LatLng;
import com.torvato.patrol_new.entity.CFS_F_checkpoint;
import com.torvato.patrol_new.entity.CFS_RFID_SB;
import com.torvato.patrol_new.presenter.OperateCFS_F_equipPresenter;
import com.torvato.patrol_new.view.IOperateCFS_F_equipView;
import com.google.gson.Gson;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EquipAddressEditActivity extends MyBaseActivity implements IOperateCFS_F_equipView{

    @BindView(R.id.map_equip)
    MapView map_equip;
    @BindView(R.id.fbtn_update)
    FloatingActionButton fbtn_update;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindViews({R.id.tv_title, R.id.tv_title2})
    List<TextView> titles;
    @BindView(R.id.tv_location)
    TextView tv_location;
    private dialogUtil2 dialog;
    private CFS_RFID_SB sb;
    private OperateCFS_F_equipPresenter presenter;
    private BaiduMap mBaiduMap;
    public LocationClient mLocationClient = null;
    /**
     * Longitude and, in wd, latitude of the point being edited. A value of 0 in both means no
     * position is known yet.
     */
    private double jd;
    private double wd;
    private CFS_F_checkpoint cp;

    @Override
    protected void initNew() {
        dialog = new dialogUtil2(this);
        presenter = new OperateCFS_F_equipPresenter(this);
        sb = (CFS_RFID_SB) getIntent().getSerializableExtra("sb");
        cp = (CFS_F_checkpoint) getIntent().getSerializableExtra("cp");

        // An sb extra takes precedence; cp is read only when no sb was passed. A missing or empty
        // coordinate string becomes 0, for example an empty sbjd gives jd = 0. A string that is
        // not a number makes parseDouble throw NumberFormatException.
        if (sb != null) {
            if (sb.getSbjd() != null && !sb.getSbjd().equals("")) {
                jd = Double.parseDouble(sb.getSbjd());
            }
            else
            {
                jd = 0;
            }
            if (sb.getSbwd() != null && !sb.getSbwd().equals("")) {
                wd = Double.parseDouble(sb.getSbwd());
            }
            else
            {
                wd =0;
            }

        }
        else
        {
            if (cp.getCk_jd() != null && !cp.getCk_jd().equals("")) {
                jd = Double.parseDouble(cp.getCk_jd());
            }
            else
            {
                jd = 0;
            }
            if (cp.getCk_wd() != null && !cp.getCk_wd().equals("")) {
                wd = Double.parseDouble(cp.getCk_wd());
            }
            else
            {
                wd = 0;
            }
        }
        mLocationClient = new LocationClient(this);
        // The listener is registered before initData starts the client, so the first fix is
        // delivered to it.
        mLocationClient.registerLocationListener(new MyLocationListener());
        initLocation();

    }
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        // bd09ll is Baidu's latitude/longitude coordinate type, so fixes come back in a form the
        // map can place directly.
        option.setCoorType("bd09ll");
        // A 2500 ms interval would repeat requests, but the listener stops the client after its
        // first callback, so only one fix is handled.
        option.setScanSpan(2500);//设置发起定位请求的间隔，单位ms
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(true);//gps有效时输出GPS结果
        option.setIsNeedLocationDescribe(true);//需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);//需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
    }

    @Override
    protected void initData() {
        mLocationClient.start();
    }

    @Override
    protected void initView() {
        titles.get(0).setText("地理位置");
        titles.get(1).setVisibility(View.GONE);
        titles.get(1).setText("显示经纬度");
        titles.get(1).setOnClickListener(v -> {
            tv_location.setText("经度:"+jd+" 纬度:"+wd);
        });
        tv_location.setVisibility(View.GONE);
        mBaiduMap = map_equip.getMap();
        map_equip.showScaleControl(false);
        map_equip.showZoomControls(false);
        mBaiduMap.setMyLocationEnabled(false);
        //隐藏地图上的logo或缩放控件
        View child = map_equip.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        });
        // getParams_2 writes the current jd and wd into the record. Whatever point is selected
        // when the button is pressed is therefore the one sent.
        fbtn_update.setOnClickListener(v -> presenter.operate());
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                //位置
                jd = latLng.longitude;
                wd = latLng.latitude;
                // Clearing first leaves only one marker on the map. LatLng takes latitude first,
                // so wd comes before jd when the point is rebuilt.
                mBaiduMap.clear();
                LatLng point = new LatLng(wd, jd);
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(point);
                //标记图标
                BitmapDescriptor nowbitmap = BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_marka);
                MarkerOptions options = new MarkerOptions().position(point)
                        .icon(nowbitmap);
                mBaiduMap.addOverlay(options);
                mBaiduMap.animateMapStatus(u);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equip_address_edit;
    }

    @Override
    public void showEquipProgress() {
        dialog.show("正在上传..");
    }

    @Override
    public void hideEquipProgress() {
        dialog.dismiss();
    }

    @Override
    public Map<String, Object> getParams_2() {
        Map<String,Object> map = new HashMap<>();
        // If both records were passed, the cp block runs last and overwrites json and equipType.
        // If neither was passed, json stays empty. Coordinates are stored as strings through
        // concatenation: 116.40 becomes "116.4", and 0 becomes "0.0".
        map.put("operateType","update");
        String json = "";
        Gson gson = new Gson();
        if (sb!=null) {
            sb.setSbjd(jd+"");
            sb.setSbwd(wd+"");
            json = gson.toJson(sb,CFS_RFID_SB.class);
            map.put("equipType","消防设施");
        }
        if (cp!=null) {
            cp.setCk_jd(jd+"");
            cp.setCk_wd(wd+"");
            json = gson.toJson(cp,CFS_F_checkpoint.class);
            map.put("equipType","巡查点");
        }
        map.put("json",json);
        return map;
    }

    @Override
    public void success(String msg) {
        // The result is compared literally with "true"; any other value keeps the screen open for
        // another attempt. The record was already changed in getParams_2, so the returned extra
        // carries the new coordinates even though it is reused here.
        if (msg.equals("true")) {
            ComApplicaUtil.show("经纬度上传成功");
            Intent intent = new Intent();
            if (sb!=null) {
                intent.putExtra("sb",sb);
            }
            else
            {
                intent.putExtra("cp",cp);
            }
            setResult(Activity.RESULT_OK,intent);
            finish();
            overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        }
        else
        {
            ComApplicaUtil.show("经纬度上传失败,请重新上传");
        }

    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    //获取地址位置
    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //位置
            if (jd == 0 && wd == 0) {
                wd = location.getLatitude();
                jd = location.getLongitude();
                mBaiduMap.setMyLocationEnabled(true);
            }
            else
            {
                mBaiduMap.setMyLocationEnabled(false);
            }
            mBaiduMap.clear();
            // The zoom level of 17 is applied immediately. The centre is then animated to (wd,
            // jd), so the marker ends up in the middle at street-level zoom.
            MapStatus mapStatus = new MapStatus.Builder()
                    .zoom(17)
                    .build();
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                    .newMapStatus(mapStatus);
            mBaiduMap.setMapStatus(mapStatusUpdate);
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(wd,jd));
            LatLng point = new LatLng(wd, jd);
            //标记图标
            BitmapDescriptor nowbitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_marka);
            MarkerOptions options = new MarkerOptions().position(point)
                    .icon(nowbitmap);
            mBaiduMap.addOverlay(options);
            mBaiduMap.animateMapStatus(u);
            Log.i("位置","经度:"+jd+" 纬度:"+wd);
            // Stopping after the first callback keeps later device movement from moving the marker
            // or overriding a point the user has since tapped.
            mLocationClient.stop();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        map_equip.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
        map_equip.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location client is stopped before the map is torn down, so no further fixes are
        // requested for this screen.
        if (mLocationClient!=null) {
            mLocationClient.stop();
        }
        mBaiduMap.setMyLocationEnabled(false);
        if (map_equip!=null) {
            try {
                // Any exception from the map's own teardown is logged and swallowed. onDestroy
                // still completes, and map_equip is still set to null.
                map_equip.onDestroy();
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("异常",e.toString()+"");
            }
            map_equip = null;
        }
    }

}
