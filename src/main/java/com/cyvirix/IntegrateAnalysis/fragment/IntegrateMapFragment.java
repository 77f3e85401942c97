/*
 * Draws the units passed in the fragment arguments as a heat map on a Baidu map and centres it on
 * their mean coordinates. initView registers the map-loaded callback, and initData starts
 * addHeatMap. addHeatMap's worker thread runs getLocations and then messages a Handler, which adds
 * the layer on the caller's thread. lat, lng and heatmap are written by the worker and read by
 * that Handler and by onMapLoaded.
 */
package com.cyvirix.IntegrateAnalysis.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.HeatMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.WeightedLatLng;
import com.baidu.mapapi.model.LatLng;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.IntegrateAnalysis.entity.NetWorkingUnit;
import com.util.baidumap.BaiDuMapUtil;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

public class IntegrateMapFragment extends MyBaseFragment implements BaiduMap.OnMapLoadedCallback {

    MapView map;

    private BaiduMap mBaiduMap;
    private MapStatus ms;

    /**
     * These hold the mean once getLocations has summed the units. getLocations starts them at 0
     * each time the page is built again.
     */
    private double lat = 0;
    private double lng = 0;
    private String title;
    //热力图
    private HeatMap heatmap;
    //联网单位集合
    private List<NetWorkingUnit> mData;

    @Override
    protected int getlayoutId() {
        BaiDuMapUtil.setMapCustomFile(getActivity());

        return R.layout.fragment_integratemap;
    }

    @Override
    protected void initNew() {

        title = getArguments().getString("title");
        // The arguments must hold a serialized List under "list"; the cast is unchecked, and
        // getLocations calls mData.size() with no null check.
        mData = (List<NetWorkingUnit>) getArguments().getSerializable("list");
    }

    @Override
    protected void initData() {
        // The Handler in addHeatMap calls mBaiduMap, so initView must have set it before the
        // worker thread's message is handled.
        addHeatMap();
    }

    @Override
    protected void initView() {

        mBaiduMap = map.getMap();
        mBaiduMap.setOnMapLoadedCallback(this);
    }

    //热力图
    private void addHeatMap() {
        //开启子线程来添加热力图
        @SuppressLint("HandlerLeak") Handler h = new Handler(){
            // A Handler made with the no-argument constructor runs on the looper of the thread
            // that created it, the one calling addHeatMap, so the map is touched only there and
            // never in the worker thread.
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 0 means units exist and heatmap was built, so the layer is added before
                // recentring; 1 means no units, so only the recentre runs, at 0,0.
                switch (msg.what){
                    case 0:
                        mBaiduMap.addHeatMap(heatmap);
                        ms = new MapStatus.Builder()
                                .target(new LatLng(lat, lng))
                                .build();
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
                        break;
                    case 1:
                        ms = new MapStatus.Builder()
                                .target(new LatLng(lat, lng))
                                .build();
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
                        break;
                }
            }
        };
        new Thread(){
            @Override
            public void run() {
                super.run();
                List<WeightedLatLng> list = getLocations();
                if (list.size()>0) {
                    heatmap = new HeatMap.Builder().weightedData(list).radius(30).build();
                    h.sendEmptyMessage(0);
                }else{
                    h.sendEmptyMessage(1);
                }
            }
        }.start();
    }

    //获取单位坐标并计算中心点
    private List<WeightedLatLng> getLocations(){
        List<WeightedLatLng> list = new ArrayList<>();
        lat = 0;
        lng = 0;
        double sumLat = 0;
        double sumLng = 0;
        // Example: units at jd 120 and 122 with wd 30 and 32 sum to 242 and 62, giving lng 121 and
        // lat 31.
        for (int i = 0; i < mData.size(); i++) {
            double jd = mData.get(i).getJd();
            double wd = mData.get(i).getWd();
            Log.i("经纬度","经度:"+jd+"  纬度:"+wd);

            sumLng += jd;
            sumLat += wd;
            // LatLng takes latitude first, so wd goes before jd, while jd is summed into the
            // longitude.
            LatLng point = new LatLng(wd, jd);
            list.add(new WeightedLatLng(point));
        }
        // With no units there is no mean, so lat and lng stay 0.
        if (mData.size() > 0) {
            lat = sumLat / mData.size();
            lng = sumLng / mData.size();
        }
        return list;
    }

    //地图加载成功 设置地图初始位置
    @Override
    public void onMapLoaded() {
        MapView.setMapCustomEnable(true);

        // A level of "支队" starts at zoom 14 and allows 14 to 20; any other level starts at 12 and
        // allows 11 to 20.
        if(Cfs119Class.getInstance().getCi_companyTypeLevel().equals("支队")){
            ms = new MapStatus.Builder().target(new LatLng(lat, lng)).zoom(14.0f).build();
            mBaiduMap.setMaxAndMinZoomLevel(20,14);

        }else{
            ms = new MapStatus.Builder().target(new LatLng(lat, lng)).zoom(12.0f).build();
            mBaiduMap.setMaxAndMinZoomLevel(20,11);

        }
        // lat and lng are assigned only after the loop in getLocations, so this centres on either
        // 0,0 or the finished mean, depending on whether the worker is done.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
    }

    /**
     * onPause, onResume and onDestroy forward to the MapView so it follows the fragment's
     * lifecycle.
     */
    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        map.onDestroy();
    }
}
