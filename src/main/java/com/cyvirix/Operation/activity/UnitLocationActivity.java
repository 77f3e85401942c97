/*
 * Lets the user pick a map position and returns it to the caller as longitude/latitude strings.
 * Incoming "jd"/"wd" extras, or else the first fix from BaiDuMapUtil, set the initial point, and
 * onReceiveLocation centers the map there. A map tap or a picked search suggestion then replaces
 * jd/wd and redraws the single marker. Suggestions are only requested once a fix has supplied the
 * city. The confirm button returns the current jd/wd formatted to five decimals with RESULT_OK.
 */
package com.cyvirix.Operation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.cyvirix.Operation.adapter.SuggestionSearchAdapter;
import com.util.ComApplicaUtil;
import com.util.baidumap.BaiDuMapUtil;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.text.DecimalFormat;
import java.util.List;

import butterknife.BindView;

public class UnitLocationActivity extends MyBaseActivity implements BDLocationListener {
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.btn_update)
    Button btn_update;
    @BindView(R.id.edt_query)
    SearchView edt;
    @BindView(R.id.rv)
    RecyclerView rv;
    private BaiduMap mBaiduMap;
    private double jd;//经度
    private double wd;//纬度
    /**
     * Null until the first location callback; until then typing in the search box requests no
     * suggestions.
     */
    private  String city;
    private boolean flag = false; //定位有效标志
    /**
     * Raw extras from the caller; when both are non-null, onReceiveLocation keeps them instead of
     * the fix's coordinates.
     */
    private String str_jd, str_wd;
    /**
     * Started in initData and stopped after the first fix and again in onDestroy.
     */
    private BaiDuMapUtil util;
    @Override
    protected void initNew() {
        // This activity is passed as the listener, so fixes arrive in onReceiveLocation.
        util=new BaiDuMapUtil(this,this,map);
        str_jd = (String) getIntent().getStringExtra("jd");
        str_wd = (String) getIntent().getStringExtra("wd");

        // Created before any text listener can call requestSuggestion, and released in onDestroy.
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(suggestionlistener);

    }

    @Override
    protected void initData() {
        util.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 在activity执行onPause时执行mMapView. onPause (),实现地图生命周期管理
        map.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 在activity执行onResume时执行mMapView. onResume (),实现地图生命周期管理
        map.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unit_location;
    }


    @Override
    protected void initView() {
        tv_title.setText("上传经纬度");
        // Both extras are needed; if either is missing the point starts at 0,0, which
        // onReceiveLocation then overwrites with the fix. Non-numeric text makes parseDouble throw
        // NumberFormatException.
        if (str_jd != null && str_wd != null) {
            jd = Double.parseDouble(str_jd);
            wd = Double.parseDouble(str_wd);
        } else {
            jd = 0;
            wd = 0;
        }

        //RecyclerView
        //垂直RecyclerView
        rv.setLayoutManager(new LinearLayoutManager(this));
        //获取BaiduMap对象
        mBaiduMap = map.getMap();


        // Stays hidden until a suggestion result arrives for a non-empty query.
        rv.setVisibility(View.GONE);
    }


    @Override
    protected void initListener() {
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                jd = latLng.longitude;
                wd = latLng.latitude;
                // Clearing first keeps exactly one marker on the map after each tap.
                mBaiduMap.clear();
                // LatLng takes latitude first, so wd comes before jd here.
                LatLng point = new LatLng(wd, jd);
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(R.drawable.location_icon);
                //构建MarkerOption，用于在地图上添加Marker
                Bundle mBundle = new Bundle();
                OverlayOptions option = new MarkerOptions()
                        .position(point)
                        .icon(bitmap)
                        .extraInfo(mBundle);
                //在地图上添加Marker，并显示
                mBaiduMap.addOverlay(option);

                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(point);
                mBaiduMap.animateMapStatus(u);

            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false leaves POI taps to the map's default handling; jd/wd are not
                // changed by them.
                return false;
            }
        });

        ll_back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        // Asks for confirmation before returning. Whatever jd/wd hold at that moment is returned,
        // including the fallback point if no fix arrived and nothing was tapped.
        btn_update.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(UnitLocationActivity.this);
            builder.setTitle("提示");
            builder.setMessage("确定该位置是准确地址?");
            builder.setPositiveButton("是", (dialog, which) -> {
                Intent it = new Intent();
                // Five fixed decimals, e.g. 119.487291234 becomes "119.48729" and 116.4 becomes
                // "116.40000".
                DecimalFormat df = new DecimalFormat("#.00000");
                str_jd = df.format(jd);
                str_wd = df.format(wd);
                // Same keys that initNew reads, so the caller can pass the result back in on the
                // next launch.
                it.putExtra("jd", str_jd);
                it.putExtra("wd", str_wd);
                ComApplicaUtil.show("位置信息已保存,点击上传按钮可更新位置信息");
                setResult(RESULT_OK, it);
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                dialog.dismiss();
            });
            builder.setNegativeButton("否", (dialog, which) -> dialog.dismiss());
            builder.create().show();
        });

        //SearchView
        edt.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            //在输入框输入文本的时候回调的方法
            @Override
            public boolean onQueryTextChange(String newText) {


                // Clearing the box hides the list and the keyboard; any window view's token works
                // for hiding the keyboard.
                if (newText.length() == 0) {
                    rv.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(btn_update.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                } else {
                    // Without a city from a fix, nothing is requested and the list keeps its
                    // previous contents.
                    if (city!=null){
                        mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                                .city(city)
                                .keyword(edt.getQuery().toString()));
                    }

                }


                return false;
            }

            //点击输入法搜索按钮时回调的方法
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }
        });
    }


    //检索onGetSuggestionResult
    private SuggestionSearch mSuggestionSearch;

    /**
     * Builds a fresh adapter for every result and wires item taps to move the marker and the map
     * center.
     */
    OnGetSuggestionResultListener suggestionlistener = (SuggestionResult result) -> {
        // Rechecks the query because a result can arrive after the box was cleared; without this
        // the list would reappear over an empty search.
        if (edt.getQuery().length() > 0) {
            List<SuggestionResult.SuggestionInfo> suggestionInfos = result.getAllSuggestions();
            rv.setVisibility(View.VISIBLE);
            //创建适配器
            SuggestionSearchAdapter adapter = new SuggestionSearchAdapter(this, suggestionInfos);
            //设置适配器
            rv.setAdapter(adapter);
            //设置item的点击事件（用框架中的回调）
            adapter.setOnItemCLickListener(new SuggestionSearchAdapter.OnItemCLickListener() {
                @Override
                public void onItemClick(int postion) {
                    // Suggestions without a coordinate are ignored, leaving the list open.
                    if (suggestionInfos.get(postion).pt != null) {
                        jd = suggestionInfos.get(postion).pt.longitude;
                        wd = suggestionInfos.get(postion).pt.latitude;

                        mBaiduMap.clear();
                        LatLng point = new LatLng(wd, jd);
                        BitmapDescriptor bitmap = BitmapDescriptorFactory
                                .fromResource(R.drawable.location_icon);
                        Bundle mBundle = new Bundle();
                        OverlayOptions option = new MarkerOptions()
                                .position(point)
                                .icon(bitmap)
                                .extraInfo(mBundle);
                        //在地图上添加Marker，并显示
                        mBaiduMap.addOverlay(option);
                        //设置当前位置为地图中心

                        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(point);
                        mBaiduMap.animateMapStatus(u);

                        rv.setVisibility(View.GONE);
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(btn_update.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    }
                }
            });
        }
    };



    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Stored so later typing can scope suggestion requests to this city.
        city =bdLocation.getCity();
        int level;
        // Caller-supplied coordinates take precedence over the fix.
        if (str_jd == null || str_wd == null) {
            this.wd = bdLocation.getLatitude();
            this.jd = bdLocation.getLongitude();
        }


        // Zero and Double.MIN_VALUE on either axis count as no usable fix. E.g. extras "0"/"0"
        // fail this test and fall to the fixed point below.
        if (this.jd != 0 && this.wd != 0 && this.jd != Double.MIN_VALUE && this.wd != Double.MIN_VALUE) {
            level = 16;
            flag = true;
        } else {
            level = 15;
            // Fixed fallback point so the map still has a center; the user is told to tap the map
            // instead.
            this.jd = 119.48729;
            this.wd = 39.840839;
            ComApplicaUtil.show("定位失败,无法取得经纬度,请手动点击地图标点");
        }
        // Zoom 16 for a good point, 15 for the fallback.
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(level).build());
        mBaiduMap.setMapStatus(update);

        LatLng point = new LatLng(this.wd, this.jd);
        //设置定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(0)
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(0).latitude(this.wd)
                .longitude(this.jd)
                .build();
        // Accuracy and direction are set to 0, so only the position of the location data is used.
        mBaiduMap.setMyLocationData(locData);

        // A marker is drawn only for a valid point; the fallback gets just the centering.
        if (flag) {
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.location_icon);
            Bundle mBundle = new Bundle();

            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap)
                    .extraInfo(mBundle);
            //在地图上添加Marker，并显示
            mBaiduMap.addOverlay(option);

        }
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(point);
        mBaiduMap.animateMapStatus(u);
        // One fix is enough; stopping here means later fixes cannot overwrite a point the user has
        // since chosen.
        util.stop();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the base class, then the search and location clients
        // are released.
        map.onDestroy();
        super.onDestroy();
        mSuggestionSearch.destroy();
        util.stop();
    }
}
