/*
 * Lets the user confirm or choose a unit's coordinates on a Baidu map and returns them to the
 * calling screen as the string extras "jd" (longitude) and "wd" (latitude). Initial values come
 * from the same extras when both are present; otherwise they come from the first location fix
 * delivered to onReceiveLocation. Map taps overwrite jd/wd and move the single marker. The update
 * button asks for confirmation, then sets RESULT_OK with the current jd/wd and finishes.
 * initListener and onReceiveLocation both use mBaiduMap, so they depend on initView having set it
 * first.
 */
package com.torvato.beidaihe.UnitEntry;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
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
import com.util.ComApplicaUtil;
import com.util.baidumap.BaiDuMapUtil;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

/**
 * Registered as the location listener through the BaiDuMapUtil built in initNew, so
 * onReceiveLocation receives its fixes.
 */
public class UpdateLocationActivity extends MyBaseActivity implements BDLocationListener {
    MapView map;
    TextView tv_title;
    LinearLayout ll_back;
    //定位相关
    private BaiDuMapUtil util;
    private BaiduMap mBaiduMap;
    /**
     * Raw extras; a null here later decides whether the device fix replaces jd/wd.
     */
    private String str_jd,str_wd;
    /**
     * jd is longitude and wd is latitude, as the map click handler assigns them.
     */
    private double jd, wd;
    Button btn_update;
    /**
     * Set only after a usable fix, and it controls whether onReceiveLocation draws a marker;
     * nothing sets it back to false.
     */
    private boolean flag=false;
    @Override
    protected void initNew() {
        util = new BaiDuMapUtil(this, this, map);
        str_jd = getIntent().getStringExtra("jd");
        str_wd = getIntent().getStringExtra("wd");
    }
    @Override
    protected void initData() {
        util.start();
    }

    @Override
    protected void onDestroy() {
        // Stops location updates before the map view and activity are torn down.
        util.stop();
        super.onDestroy();
    }

    @Override
    protected void initView() {
        tv_title.setText("上传经纬度");
        // Both extras must be present; if only one is passed, both coordinates start at 0 and
        // onReceiveLocation uses the device fix instead.
        if (str_jd!=null&&str_wd!=null){
            jd=Double.parseDouble(str_jd);
            wd=Double.parseDouble(str_wd);
        }else {
            jd=0;
            wd=0;
        }
        mBaiduMap = map.getMap();
    }

    @Override
    protected void initListener() {
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            public void onMapClick(LatLng point) {
                jd=point.longitude;
                wd=point.latitude;
                // Clearing first keeps at most one marker on the map, so the pin always matches
                // the jd/wd that will be returned.
                mBaiduMap.clear();
                LatLng cenpt = new LatLng(wd,jd);
                BitmapDescriptor myMarker = BitmapDescriptorFactory.fromResource(R.drawable.marker_r);
                Bundle bundle = new Bundle();
                MarkerOptions mOption = new MarkerOptions().position(cenpt).icon(myMarker).extraInfo(bundle);
                mBaiduMap.addOverlay(mOption);
                MapStatusUpdate u= MapStatusUpdateFactory.newLatLng(cenpt);
                mBaiduMap.animateMapStatus(u);
            }
            public boolean onMapPoiClick(MapPoi poi) {
                return false;
            }
        });
        ll_back.setOnClickListener(v -> {
            finish();
            overridePendingTransition( R.anim.push_right_in,R.anim.push_right_out);
        });
        btn_update.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("确定该位置是准确地址?");
            builder.setPositiveButton("是", (dialog, id) -> {
                Intent intent=new Intent();
                // Concatenation gives the default double text, for example 119.5 becomes "119.5";
                // the caller receives strings, not doubles.
                intent.putExtra("jd",jd+"");
                intent.putExtra("wd",wd+"");
                ComApplicaUtil.show("位置信息已保存,点击上传按钮可更新位置信息");
                setResult(RESULT_OK,intent);
                finish();
                overridePendingTransition( R.anim.push_right_in,R.anim.push_right_out);
                dialog.dismiss();
            });
            builder.setNegativeButton("否", (dialog, id) -> {
                dialog.dismiss();
            });
            AlertDialog dialog = builder.create();
            dialog.show();
            //按照屏幕的宽度定义dialog的大小
            Display d =UpdateLocationActivity.this.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值

            // For example, on a 1080-pixel-wide screen the dialog becomes (int)(1080 * 0.95) =
            // 1026 pixels wide.
            p.width = (int) (d.getWidth() * 0.95);    //宽度为屏幕的95%
            dialog.getWindow().setAttributes(p);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_location;
    }
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        int zoom=15;
        // Passed-in coordinates take priority, so the device fix is used only when no extras were
        // given.
        if (str_jd==null||str_wd==null){
            wd =bdLocation.getLatitude();
            jd =bdLocation.getLongitude();
        }

        // A zero coordinate, or Double.MIN_VALUE (4.9E-324), is treated as no fix, whether it came
        // from the device or from the extras. In that case a fixed fallback point is centred at
        // zoom 15 with no marker, and the user is asked to tap the map. A usable fix gets zoom 16
        // and a marker.
        if (jd==0||wd==0||jd==4.9E-324||wd==4.9E-324){
            jd=119.48729;
            wd=39.840839;
            ComApplicaUtil.show("定位失败,无法取得经纬度,请手动点击地图标点");
        }else {
            flag=true;
            zoom=16;
        }
        // Zoom is applied on its own first; centring happens afterwards through the animated
        // update.
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(zoom).build());
        mBaiduMap.setMapStatus(msu);
        LatLng cenpt = new LatLng(wd, jd);
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(0)
                .direction(0)
                .latitude(wd)//lat
                .longitude(jd)
                .build();
        mBaiduMap.setMyLocationData(locData);
        if (flag){
            BitmapDescriptor myMarker = BitmapDescriptorFactory.fromResource(R.drawable.marker_r);
            Bundle bundle = new Bundle();
            MarkerOptions mOption = new MarkerOptions().position(cenpt).icon(myMarker).extraInfo(bundle);
            mBaiduMap.addOverlay(mOption);
        }
        //定义地图状态
        MapStatusUpdate u= MapStatusUpdateFactory.newLatLng(cenpt);
        mBaiduMap.animateMapStatus(u);
        // Location updates stop after the first fix is handled, so later fixes cannot move the
        // view away from a point the user has tapped.
        util.stop();
    }
}
