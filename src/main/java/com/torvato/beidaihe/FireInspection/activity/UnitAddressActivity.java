/*
 * Shows one unit's position on a Baidu map, with a marker labelled with the unit name. The
 * coordinates and name arrive as intent extras read in initNew; initView parses them, adds the
 * marker and animates the camera to that point at zoom 18. The MapView's lifecycle is forwarded
 * from onResume, onPause and onDestroy, and custom map styling is turned on once the map reports
 * it has loaded.
 */
package com.torvato.beidaihe.FireInspection.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.util.baidumap.BaiDuMapUtil;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;

public class UnitAddressActivity extends MyBaseActivity implements BaiduMap.OnMapLoadedCallback {

    @BindView(R.id.map_addr)
    MapView map_addr;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    private String jd;
    private String wd;
    private String companyName;

    private BaiduMap mBaiduMap;
    private MapStatus mapStatus;

    @BindViews({R.id.tv_titles, R.id.tv_menu})
    List<TextView> titles;

    @Override
    protected int getLayoutId() {
        // Called before the layout id is returned; it pairs with setMapCustomEnable(true) in
        // onMapLoaded.
        BaiDuMapUtil.setMapCustomFile(this);
        return R.layout.activity_unit_address;
    }

    @Override
    protected void initNew() {
        // jd, wd and companyName are strings set by the inspection screen's map button.
        jd = getIntent().getStringExtra("jd");
        wd = getIntent().getStringExtra("wd");
        companyName = getIntent().getStringExtra("companyName");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titles.get(0).setText("单位位置");
        titles.get(1).setVisibility(View.GONE);

        mBaiduMap = map_addr.getMap();
        mBaiduMap.setOnMapLoadedCallback(this);
        //隐藏地图的第二个子视图（图片或缩放控件）
        View child = map_addr.getChildAt(1);
        // The null and type checks leave the child alone if the map's second child is some other
        // kind of view.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // wd is passed as latitude and jd as longitude. parseDouble throws if either one is
        // missing or not numeric; the caller checks only for null or empty.
        mapStatus = new MapStatus.Builder()
                .target(new LatLng(Double.parseDouble(wd), Double.parseDouble(jd)))
                .zoom(18)
                .build();

        LatLng point = new LatLng(Double.parseDouble(wd), Double.parseDouble(jd));

        // The marker view is inflated without a parent, and its text is set before fromView turns
        // it into the marker bitmap.
        View view = LayoutInflater.from(this).inflate(R.layout.item_alarm_maker, null);
        TextView tv_desc = (TextView) view.findViewById(R.id.tv_desc);
        tv_desc.setText(companyName);

        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions().position(point).icon(bitmap);
        mBaiduMap.addOverlay(option);

        // The camera target is the same point as the marker, so the marker ends up centred.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    public void onMapLoaded() {
        MapView.setMapCustomEnable(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        map_addr.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before super.onPause and destroyed before super.onDestroy, mirroring
        // onResume, where it resumes after super.
        map_addr.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        map_addr.onDestroy();
        super.onDestroy();
    }
}
