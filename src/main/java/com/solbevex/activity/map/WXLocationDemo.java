/*
 * Shows a map with the location layer on, zoom level 12 and four markers at fixed points, all
 * drawn with the same pin image. A button cycles the location display mode through three states
 * and shows the new mode's label. Public handlers switch between normal and satellite map types
 * and toggle traffic. Activity pause, resume and destroy are forwarded to the MapView, and the
 * marker bitmaps are recycled on destroy. initView must run before initListener, because the
 * listeners are attached to views found in initView.
 */
package com.solbevex.activity.map;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;
import com.quavazo.struct.publicClass;

public class WXLocationDemo extends MyBaseActivity {

    @Override
    protected void initData() {
    }

	@Override
	protected void initView() {
		this.txt_back = (TextView) this.findViewById(R.id.txt_back);
		requestLocButton = (Button) findViewById(R.id.btn_location);

		// The mode and the button label start in step, and the click handler advances both
		// together.
		mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
		requestLocButton.setText("普通");
		mMapView = (MapView) findViewById(R.id.bmapView);
		mBaiduMap = mMapView.getMap();
		// 开启定位图层
		mBaiduMap.setMyLocationEnabled(true);

		// Only the zoom is set in the builder, so no new center is given to the map.
		MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory
				.newMapStatus(new MapStatus.Builder().zoom(12).build());
		mBaiduMap.setMapStatus(mapstatusupdate);

		// 北京坐标
		double beijinglat = 39.963175;
		double beijinglng = 116.400244;

		// Despite the names, all four points lie close together. Latitudes run from 39.906965 to
		// 39.963175 and longitudes from 116.369199 to 116.425541, both spans about 0.056 degrees.
		double wuhanlat = 39.942821;
		double wuhanlng = 116.369199;

		double guangzhoulat = 39.939723;
		double guangzhoulng = 116.425541;

		double shenzhenlat = 39.906965;
		double shenzhenlng = 116.401394;

		LatLng llA = new LatLng(beijinglat, beijinglng); // 声明LatLng实例
		LatLng llB = new LatLng(wuhanlat, wuhanlng);// 声明LatLng实例
		LatLng llC = new LatLng(guangzhoulat, guangzhoulng);
		LatLng llD = new LatLng(shenzhenlat, shenzhenlng);

		// 构建Marker图标

		MarkerOptions option1 = new MarkerOptions().position(llA)
				.icon(bdA).zIndex(9).draggable(true);
		// 在地图上添加Marker，并显示
		mMarkerA = (Marker) (mBaiduMap.addOverlay(option1));

		// Marker A is the only draggable one. Its zIndex of 9 is above C and D at 7 and B at 5.
		MarkerOptions option2 = new MarkerOptions().position(llB)
				.icon(bdB).zIndex(5);
		// addOverlay returns an Overlay, which is cast to Marker to keep a handle for each point.
		mMarkerB = (Marker) (mBaiduMap.addOverlay(option2));

		// C is anchored at its icon's center, rotated 30 degrees and has perspective turned off; D
		// also has perspective turned off.
		MarkerOptions option3 = new MarkerOptions().position(llC)
				.icon(bdC).perspective(false).anchor(0.5f, 0.5f).rotate(30)
				.zIndex(7);
		mMarkerC = (Marker) (mBaiduMap.addOverlay(option3));

		MarkerOptions option4 = new MarkerOptions().position(llD)
				.icon(bdD).perspective(false).zIndex(7);
		mMarkerD = (Marker) (mBaiduMap.addOverlay(option4));

	}
    // 定位相关
    LocationClient mLocClient;
    private publicClass app;
    private double jd, wd;
    TextView txt_back;
    RadioGroup.OnCheckedChangeListener radioButtonListener;
    boolean isFirstLoc = true;// 是否首次定位
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * Not assigned in this class, so every location configuration built below receives null for
     * it.
     */
    BitmapDescriptor mCurrentMarker;
    MapView mMapView;
    BaiduMap mBaiduMap;

    Button requestLocButton;


    private Marker mMarkerA;
    private Marker mMarkerB;
    private Marker mMarkerC;
    private Marker mMarkerD;

    /**
     * These fields are created with the instance, before initView reads them. They are four
     * separate descriptors of one drawable, and each is recycled in onDestroy.
     */
    BitmapDescriptor bdA = BitmapDescriptorFactory
            .fromResource(R.drawable.pin);
    BitmapDescriptor bdB = BitmapDescriptorFactory
            .fromResource(R.drawable.pin);
    BitmapDescriptor bdC = BitmapDescriptorFactory
            .fromResource(R.drawable.pin);
    BitmapDescriptor bdD = BitmapDescriptorFactory
            .fromResource(R.drawable.pin);
    @Override
    protected void initNew() {
        // The application object must be a publicClass, or this cast throws ClassCastException.
        app = (publicClass) getApplication();
    }

    @Override
    protected void initListener() {
        txt_back.setOnClickListener((v) -> finish());

        // Each click moves NORMAL to FOLLOWING, FOLLOWING to COMPASS and COMPASS to NORMAL. It
        // sets the new mode's label and applies a fresh configuration with the true flag and
        // mCurrentMarker.
        View.OnClickListener btnClickListener = (v) -> {
            switch (mCurrentMode) {
                case NORMAL:
                    requestLocButton.setText("跟随");
                    mCurrentMode = MyLocationConfiguration.LocationMode.FOLLOWING;
                    mBaiduMap
                            .setMyLocationConfigeration(new MyLocationConfiguration(
                                    mCurrentMode, true, mCurrentMarker));
                    break;
                case COMPASS:
                    requestLocButton.setText("普通");
                    mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
                    mBaiduMap
                            .setMyLocationConfigeration(new MyLocationConfiguration(
                                    mCurrentMode, true, mCurrentMarker));
                    break;
                case FOLLOWING:
                    requestLocButton.setText("罗盘");
                    mCurrentMode = MyLocationConfiguration.LocationMode.COMPASS;
                    mBaiduMap
                            .setMyLocationConfigeration(new MyLocationConfiguration(
                                    mCurrentMode, true, mCurrentMarker));
                    break;
            }
        };
        requestLocButton.setOnClickListener(btnClickListener);
    }


    /**
     * 地图类型切换
     */
    public void setMapMode(View view) {
        // The view must be a RadioButton. An unchecked button changes nothing, so only the
        // selected choice sets the map type.
        boolean checked = ((RadioButton) view).isChecked();
        // Any id other than these two is ignored.
        switch (view.getId()) {

            case R.id.normal:
                if (checked)
                    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                break;

            case R.id.statellite:
                if (checked)
                    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                break;

            default:
                break;
        }
    }

    /**
     * 交通图切换
     */
    public void setTraffic(View view) {
        // The traffic layer follows the checkbox's state directly.
        mBaiduMap.setTrafficEnabled(((CheckBox) view).isChecked());
    }


    @Override
    protected void onPause() {
        // MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // MapView的生命周期与Activity同步，当activity恢复时需调用MapView.onResume()
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // The MapView is destroyed after the location layer is turned off, while mBaiduMap can
        // still be used.
        mMapView.onDestroy();
        // 回收 bitmap 资源
        bdA.recycle();
        bdB.recycle();
        bdC.recycle();
        bdD.recycle();
        mMapView = null;
    }

    @Override
    protected int getLayoutId() {
        // This layout must supply txt_back, btn_location and bmapView for initView, and the normal
        // and statellite ids checked in setMapMode.
        return R.layout.activity_location;
    }

}
