package com.torvato.fire_engine.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.torvato.datahandling.request.method.service_cfs_patrol;
import com.torvato.db.zhaotong.CFS_F_OrbitDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol_new.entity.CFS_F_ORBIT;
import com.google.gson.Gson;
import com.util.NetworkUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Records the position once per second and sends each point to the server. Points that fail to
 * send, or arrive while offline, are kept in a local table that a background loop keeps uploading.
 */
public class OrbitService extends Service {
    public LocationClient mLocationClient = null;
    public MyLocationListener myListener = new MyLocationListener();
    private String wd;
    private String jd;
    private CFS_F_OrbitDBManager db;
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public void onCreate() {
        super.onCreate();
        db = new CFS_F_OrbitDBManager(getApplicationContext());
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener); //注册监听函数
        initLocation();

        // 不断将本地缓存的定位记录上传，上传成功后删除
        new Thread(() -> {
            // The loop has no pause or exit and runs for the life of the process.
            while (true) {
                List<CFS_F_ORBIT> list = db.query();
                if (list.size() > 0) {
                    // Rows are deleted only when the server answers exactly "true"; any other
                    // reply leaves them for the next pass.
                    if (new service_cfs_patrol(app.getComm_ip()).operateCFS_F_Orbit("add", new Gson().toJson(list)).equals("true")) {
                        for (CFS_F_ORBIT orbit : list) {
                            // Deletion matches on the second-resolution timestamp, so every stored
                            // row sharing that CFO_DATETIME is removed together.
                            db.deleteByDATETIME(orbit.getCFO_DATETIME());
                        }
                    }
                }
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        // The client is stopped and nulled only if it was started.
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    /**
     * 连续定位，设置为1秒请求返回一次位置信息
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        // A 1000 ms span means one callback per second, and each valid fix produces a record.
        option.setScanSpan(1000);//设置发起定位请求的间隔，单位毫秒
        option.setIsNeedAddress(true);//设置是否需要地址信息
        option.setOpenGps(true);//设置是否使用gps
        option.setLocationNotify(false);//设置是否当gps有效时按照1S1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//设置是否需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//设置是否需要POI结果
        option.setIgnoreKillProcess(true);//设置是否在stop的时候杀死定位进程
        option.SetIgnoreCacheException(false);//设置是否收集CRASH信息
        option.setEnableSimulateGps(false);//设置是否需要过滤gps仿真结果
        mLocationClient.setLocOption(option);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY makes the system recreate the service after it is killed; the intent may
        // then be null, but it is not used.
        return Service.START_STICKY;
    }

    /**
     * 实现定位回调监听
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            wd = location.getLatitude() + "";
            jd = location.getLongitude() + "";
            // Both coordinates are compared as strings with Double.MIN_VALUE printed as
            // "4.9E-324"; if either matches, the point is dropped.
            if (!jd.equals("4.9E-324") && !wd.equals("4.9E-324")) {
                CFS_F_ORBIT data = new CFS_F_ORBIT();
                data.setCFO_DATETIME(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
                data.setCFO_PERSON(app.getUi_userAccount());
                data.setCFO_NAME(app.getUi_userName());
                data.setCFO_JD(jd);
                data.setCFO_WD(wd);
                // When online, the point is sent at once as a one-element list; any reply other
                // than "true" stores it locally instead.
                if (NetworkUtil.isNetworkConnected(getApplicationContext())) {
                    List<CFS_F_ORBIT> list = new ArrayList<>();
                    list.add(data);
                    if (!new service_cfs_patrol(app.getComm_ip()).operateCFS_F_Orbit("add", new Gson().toJson(list)).equals("true")) {
                        db.add(data);
                    }
                } else {
                    db.add(data);
                }
                // This is logged whether the point was uploaded or stored locally.
                Log.i("定位", "成功增加定位记录");
            }
        }
    }
}
