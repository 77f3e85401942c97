/*
 * Shows one heat map on a Baidu MapView and passes the page's "type" argument on through getType.
 * When ChartItem rows arrive, showData stores them and addHeatMap builds weighted points on a
 * worker thread, then adds the heat layer and recenters on the main thread through a Handler.
 * onMapLoaded centers on the average point, and pause, resume and destroy are forwarded to the
 * MapView.
 */
package com.torvato.beidaihe.ThermodynamicChart;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.HeatMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.WeightedLatLng;
import com.baidu.mapapi.model.LatLng;
import com.torvato.beidaihe.ThermodynamicChart.entity.ChartItem;
import com.torvato.beidaihe.ThermodynamicChart.presenter.GetChartDataPresenter;
import com.torvato.beidaihe.ThermodynamicChart.view.IGetChartDataView;
import com.util.ComApplicaUtil;
import com.util.baidumap.BaiDuMapUtil;
import com.util.base.MyBaseFragment;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

public class ThermodynamicItemFragment extends MyBaseFragment implements IGetChartDataView, BaiduMap.OnMapLoadedCallback {


    /**
     * Set in onDestroy. The handler checks it so that no map work runs after the fragment is
     * destroyed.
     */
    private boolean isDestroy;

    @BindView(R.id.map)
    MapView map;

    private HeatMap heatmap;
    private BaiduMap mBaiduMap;
    private MapStatus ms;

    /**
     * These hold running sums, and then averages, of the point coordinates computed in
     * getLocations, and onMapLoaded reads them.
     */
    private double lat = 0.0;
    private double lng = 0.0;

    private GetChartDataPresenter presenter;
    private dialogUtil2 dialog;
    private List<ChartItem> mData;

    private String type;


    @Override
    protected int getlayoutId() {
        BaiDuMapUtil.setMapCustomFile(getActivity());
        return R.layout.fragment_thermodynamic_item;
    }

    @Override
    protected void initNew() {
        presenter = new GetChartDataPresenter(this);
        // Requires arguments carrying "type", which ThermodynamicFragment supplies for each page.
        type = getArguments().getString("type");
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        mBaiduMap = map.getMap();
        mBaiduMap.setOnMapLoadedCallback(this);
    }


    @Override
    public void showProgress() {
        // A new dialog is created on each call and hideProgress dismisses the latest one, so
        // hideProgress needs showProgress to have run first.
        dialog = new dialogUtil2(getActivity());
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void showData(List<ChartItem> list) {
        mData = list;
        addHeatMap();
    }

    @Override
    public void setError(String error) {
        ComApplicaUtil.show(error);
    }


    @Override
    public String getType() {
        return type;
    }

    private void addHeatMap() {
        // new Handler() binds to the calling thread's Looper, so addHeatMap must be called on the
        // main thread for the map calls below to run there.
        Handler h = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (isDestroy) {
                    return;
                }
                // Message 0 means points were found: add the heat layer, then recenter on a fixed
                // coordinate. Message 1 means there were no points, so the map is only recentered.
                switch (msg.what) {
                    case 0:
                        mBaiduMap.addHeatMap(heatmap);
                        ms = new MapStatus.Builder()
                                .target(new LatLng(39.837782, 119.483121))
                                .build();
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
                        break;
                    case 1:
                        ms = new MapStatus.Builder()
                                .target(new LatLng(39.837782, 119.483121))
                                .build();
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
                        break;
                }

            }
        };
        // The heat map points are built off the main thread, then added through the handler
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<WeightedLatLng> locations = getLocations();
                // An empty list takes the message-1 path, so no HeatMap is built from zero points.
                if (locations.size() > 0) {
                    heatmap = new HeatMap.Builder()
                            .weightedData(locations)
                            .radius(30)
                            .build();
                    h.sendEmptyMessage(0);
                } else {
                    h.sendEmptyMessage(1);
                }

            }
        }.start();

    }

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
        isDestroy = true;
        map.onDestroy();
    }

    private List<WeightedLatLng> getLocations() {
        List<WeightedLatLng> result = new ArrayList<>();
        // jd is used as longitude and wd as latitude, hence LatLng(wd, jd), and qz is the point's
        // weight.
        for (int i = 0; i < mData.size(); i++) {
            double jd = mData.get(i).getJd();
            double wd = mData.get(i).getWd();
            Log.i("经纬度", "经度:" + jd + "  纬度:" + wd);

            lng += jd;
            lat += wd;
            LatLng latlng = new LatLng(wd, jd);
            double qz = mData.get(i).getQz();
            result.add(new WeightedLatLng(latlng, qz));
        }
        // Turns the sums into averages. Starting from 0.0, points at longitude 119.0 and 119.2
        // give lng = 119.1. With no rows the division is skipped, which avoids dividing by zero.
        if (mData.size() > 0) {
            lat = lat / mData.size();
            lng = lng / mData.size();
        }
        return result;
    }

    @Override
    public void onMapLoaded() {
        // Centers on the current lat/lng at zoom 14 and limits zoom to the range 14 through 20.
        // Before any data has been averaged, lat and lng are still 0.0.
        MapView.setMapCustomEnable(true);
        ms = new MapStatus.Builder()
                .target(new LatLng(lat, lng))
                .zoom(14)
                .build();
        mBaiduMap.setMaxAndMinZoomLevel(20, 14);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
    }
}
