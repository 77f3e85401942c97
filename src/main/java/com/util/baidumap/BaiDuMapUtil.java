/*
 * Wraps the Baidu location client and map view setup for one screen. The constructor registers a
 * listener, applies the location options and, when given a map view, hides its logo, scale and
 * zoom controls; start and stop then turn the periodic fixes sent to that listener on and off. Two
 * static helpers work without any instance: one copies a bundled style asset into app storage and
 * points MapView at the copy, the other picks a zoom level from how far a list of points spreads.
 * getScale writes the centre it used into the static jd and wd fields, which every instance and
 * call shares.
 */
package com.util.baidumap;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MapView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * 百度地图定位工具
 */

public class BaiDuMapUtil {

    /**
     * Created and configured once in the constructor; start and stop only switch it on and off.
     */
    private LocationClient mLocationClient;
    /**
     * Static, so every getScale call overwrites it and all callers share it; it holds the "jd"
     * value of the last point from the latest call.
     */
    private static double jd; //经度
    private static double wd; //纬度

    /**
     * Radius in metres; multiplying the central angle by it turns gps2m's result into metres.
     */
    private final static double EARTH_RADIUS = 6378137.0;//地球半径

    /**
     * 设置自定义地图样式
     * @param context
     */
    public static void setMapCustomFile(Context context) {
        FileOutputStream out = null;
        InputStream inputStream = null;
        try {
            // The whole asset is read into one buffer sized by available() and written back out in
            // a single write.
            inputStream = context.getAssets().open("custom_config.txt");
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            String PATH = context.getFilesDir().getAbsolutePath();

            File file = new File(PATH + "/map_style.txt");
            // Deleting first means each call replaces the stored style instead of appending to it.
            if (file.exists())
                file.delete();
            file.createNewFile();
            String customStyleFilePath = PATH + "/map_style.txt";
            out = new FileOutputStream(new File(customStyleFilePath));
            out.write(b);

            // The map gets the path of the copy in app storage, not the asset itself.
            MapView.setCustomMapStylePath(customStyleFilePath);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed here whether or not the copy succeeded; failures are only
            // printed, so callers get no signal.
            try {
                if (inputStream != null)
                    inputStream.close();
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param lat_a
     * @param lng_a
     * @param lat_b
     * @param lng_b
     * @description 通过经纬度获取距离(单位：米)
     */
    private static double gps2m(double lat_a, double lng_a, double lat_b, double lng_b) {
        // Haversine formula: degrees become radians, a is the latitude difference, b the longitude
        // difference, and s the central angle. Example: two points 0.001° of latitude apart give a
        // ≈ 1.745e-5 rad, so s ≈ 1.745e-5, and times the radius that is about 111.32 m.
        double radLat1 = (lat_a * Math.PI / 180.0);
        double radLat2 = (lat_b * Math.PI / 180.0);
        double a = radLat1 - radLat2;
        double b = (lng_a - lng_b) * Math.PI / 180.0;
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds to four decimal places; the 0.001° example becomes 111.3195.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    /**
     * 根据点的集合获取地图级别
     * @param points
     */
    public static int getScale(List<Map<String, Double>> points) {
        int scale = 0;//地图级别

        // Needs at least two points, each map holding "jd" and "wd" values. The last point is the
        // centre and is removed from the caller's list, so the list is one shorter afterwards. An
        // empty list or a single point leaves no distance to read and throws.
        Map<String,Double> maxMap = points.get(points.size()-1);
        jd = maxMap.get("jd");
        wd = maxMap.get("wd");

        points.remove(points.size()-1);//去掉最后一个点

        double[] distance = new double[points.size()];

        // 求出各个点到最后一个点之间的距离
        for (int i = 0; i < points.size(); i++) {

            double jd1 = points.get(i).get("jd");
            double wd1 = points.get(i).get("wd");

            // gps2m takes latitude first, so wd and wd1 are passed before jd and jd1.
            double distence = gps2m(wd, jd, wd1, jd1);

            distance[i] = distence;
        }

        // 冒泡排序
        for (int i = 0; i < distance.length - 1; i++) {
            for (int j = 0; j < distance.length - 1 - i; j++) {
                if (distance[j] > distance[j + 1]) {
                    double temp = distance[j];
                    distance[j] = distance[j + 1];
                    distance[j + 1] = temp;
                }
            }
        }

        // 按各个点距离坐标中心的最大距离返回地图级别
        double maxDistance = distance[distance.length - 1];
        // Only the largest distance decides the level, and the farther the furthest point, the
        // lower the number. Example: a furthest point 111.3 m away falls in the 100–300 band and
        // gives 18; anything beyond 20000 m gives 11.
        if (maxDistance <= 100) {
            scale = 19;
            return scale;
        }else if (maxDistance > 100 && maxDistance <= 300) {
            scale = 18;
            return scale;
        } else if (maxDistance > 300 && maxDistance <= 700) {
            scale = 17;
            return scale;
        } else if (maxDistance > 700 && maxDistance <= 1000) {
            scale = 16;
            return scale;
        } else if (maxDistance > 1000 && maxDistance <= 2000) {
            scale = 15;
            return scale;
        } else if (maxDistance > 2000 && maxDistance <= 5000) {
            scale = 14;
            return scale;
        } else if (maxDistance > 5000 && maxDistance <= 10000) {
            scale = 13;
            return scale;
        } else if (maxDistance > 10000 && maxDistance <= 20000) {
            scale = 12;
            return scale;
        } else if (maxDistance > 10000) {
            scale = 11;
            return scale;
        }
        return scale;
    }


    /**
     * The listener receives every fix once start is called; the options are applied before any
     * start can happen.
     */
    public BaiDuMapUtil(Context context, BDLocationListener listener, MapView mMapView){
        mLocationClient = new LocationClient(context);
        mLocationClient.registerLocationListener(listener); // 注册监听函数
        initLocation();

        if (mMapView != null){
            //去掉地图上的百度标示
            View child = mMapView.getChildAt(1);
            // Only the child at index 1 is checked, and it is hidden only when it is an ImageView
            // or ZoomControls; INVISIBLE keeps its space in the layout.
            if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
                child.setVisibility(View.INVISIBLE);
            }

            mMapView.showScaleControl(false);//不显示地图上比例尺
            mMapView.showZoomControls(false);//不显示地图上缩放控件
        }
    }

    private void initLocation(){
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；

        option.setCoorType("bd09ll");
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标

        option.setScanSpan(1000);
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效

        option.setIsNeedAddress(true);
        //可选，设置是否需要地址信息

        option.setOpenGps(true);
        //可选，设置是否使用gps
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true

        option.setLocationNotify(true);
        //可选，设置是否当gps有效时按照1S/1次频率输出GPS结果

        option.setIsNeedLocationDescribe(true);
        //可选，设置是否需要地址描述

        option.setIsNeedLocationPoiList(true);
        //可选，设置是否需要周边POI信息

        option.setIgnoreKillProcess(false);
        //可选，定位SDK内部是一个SERVICE，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程

        option.SetIgnoreCacheException(false);
        //可选，默认false，设置是否收集Crash信息，默认收集

        option.setEnableSimulateGps(false);
        //可选，默认false，设置是否需要过滤gps仿真结果，默认需要

        mLocationClient.setLocOption(option);
    }

    /**
     * Begins requesting fixes every 1000 ms, as set in initLocation.
     */
    public void start(){
        mLocationClient.start(); // 启动定位
    }

    /**
     * Halts requests; the listener stays registered, so start can be called again.
     */
    public void stop(){
        mLocationClient.stop(); // 停止定位
    }

}
