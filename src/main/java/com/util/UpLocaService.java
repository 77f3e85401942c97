/*
 * A started-only Android service that runs the Baidu location client while it is alive. The
 * listener saves each network-based fix: the city, address and accuracy go into public static
 * fields, and the latitude and longitude go as strings into the private "client_preferences" store
 * under UPLOCA_SERV_LAT and UPLOCA_SERV_LON. A Timer reads those two preference keys back on its
 * own thread. onDestroy stops both the timer and the location client.
 */
package com.util;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.quavazo.struct.publicClass;

import java.util.Timer;
import java.util.TimerTask;

public class UpLocaService extends Service {
    private publicClass app; // 公用类
    private LocationClient mLocClient;
    private LocationClient mLocationClient;
    private MyLocationConfiguration.LocationMode tempMode = MyLocationConfiguration.LocationMode.NORMAL;
    private String tempcoor = "bd09ll";
    public static String myCity ; // 我的城市
    public static String myAddress ; // 我的地址
    /**
     * This default of 100 is kept until a network fix arrives, and it is used again whenever a fix
     * has no radius.
     */
    public static float myLocAccuracy = 100f;
    private Timer timer; // 定时调用定位服务
    private TimerTask task; // 定时器
 
    Intent intent;
    /**
     * This listener is registered with the client in setLocationOption, which is why it must exist
     * before onCreate runs.
     */
    public MyLocationListenner myLocationListener = new MyLocationListenner();
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
    	// The SDK is initialised before the location client is created and started.
    	SDKInitializer.initialize(this);
        setLocationOption(); // 设置定位参数
        timer = new Timer();
 
        task = new TimerTask() {
            @Override
            public void run() {
                try {
                    // 在这里使用sharedPreferences读取经纬度
                    SharedPreferences sharedPreferences = getSharedPreferences(
                            "client_preferences",
                            MODE_PRIVATE);
                    
                    String Lat = sharedPreferences.getString("UPLOCA_SERV_LAT","");
                    String Lon = sharedPreferences.getString("UPLOCA_SERV_LON","");
                    
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The task first runs after 1000 ms and then every 30000 ms on the Timer's background
        // thread.
        timer.schedule(task, 1000, 30000);
 
    }
    
    /**
     * 定位方法
     */
    private void setLocationOption() {
    	mLocClient = new LocationClient(this);
    	mLocClient.registerLocationListener(myLocationListener);
        LocationClientOption option = new LocationClientOption();
        // "bd09ll" is the coordinate-system name the listener's latitude and longitude are
        // reported in.
        option.setCoorType(tempcoor);
        int span=5000;
        option.setScanSpan(span);//设置发起定位请求的时间间隔为5000ms  
		option.setAddrType("all");
        mLocClient.setLocOption(option);
        // From this point fixes arrive at the listener until onDestroy calls stop.
        mLocClient.start();
    }
    
    
    /**
     * 获取经纬度
     */
    private class MyLocationListenner implements BDLocationListener {
    	@Override
    	public void onReceiveLocation(BDLocation location) {
    		if (location == null) {
    			return;
    		}
    		// Only network-based fixes update the fields and preferences; all other location types
    		// are ignored.
    		if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
			myCity = location.getCity();
		    myAddress = location.hasAddr() ? location.getAddrStr() : "";
		    
		    myLocAccuracy = location.hasRadius()? location.getRadius():100f;
		    
		    double Lat = location.getLatitude();//我的纬度
		    double Lon = location.getLongitude();//我的经度
    		SharedPreferences sharedPreferences = getSharedPreferences(
                    "client_preferences",
                    MODE_PRIVATE);
    		SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove("UPLOCA_SERV_LAT");
            editor.remove("UPLOCA_SERV_LON");
            // The coordinates are stored as decimal strings through string concatenation. Because
            // the puts follow the removes in the same editor, the new values are the ones that
            // remain.
            editor.putString("UPLOCA_SERV_LAT", Lat + "");
            editor.putString("UPLOCA_SERV_LON", Lon + "");
            // apply writes in the background, so the listener callback does not wait for disk.
            editor.apply();
    		}
    	}
    	public void onReceivePoi(BDLocation poiLocation) {

    	}
    }
 
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }
    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
 
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover the case where onCreate did not get far enough to create the timer
        // or the client. Cancelling ends the timer thread, and stopping the client ends further
        // callbacks, although the static city, address and accuracy fields keep their last values.
        if (timer != null) {
            timer.cancel();
        }
        if (mLocClient != null) {
        	mLocClient.stop();
        }
    }
}
