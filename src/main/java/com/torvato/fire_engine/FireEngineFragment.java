/*
 * Fragment screen that records the logged-in user's track through the Baidu Trace client and lets
 * the user toggle OrbitService and position gathering with one button. Once gathering starts, a
 * timer polls the latest denoised point every 10 seconds, and each point is uploaded at once when
 * the network is up or stored through CFS_F_OrbitDBManager otherwise. A background thread started
 * in initData keeps re-uploading the stored rows and deletes them only after a successful batch
 * upload. The trace listener's callbacks drive the order: a successful bind sets flag, which the
 * button needs before it calls startGather, and the gather callbacks create and cancel the timer.
 */
package com.torvato.fire_engine;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.api.track.LatestPoint;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.PushMessage;
import com.torvato.datahandling.request.method.service_cfs_patrol;
import com.torvato.db.zhaotong.CFS_F_OrbitDBManager;
import com.torvato.fire_engine.activity.RouteHistoryActivity;
import com.torvato.fire_engine.service.OrbitService;
import com.torvato.fire_engine.service.ServiceUtils;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol_new.entity.CFS_F_ORBIT;
import com.google.gson.Gson;
import com.util.CommonUtil;
import com.util.NetworkUtil;
import com.util.base.MyBaseFragment;
import com.util.customView.ScanRadar;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

public class FireEngineFragment extends MyBaseFragment {

    /**
     * Shared singleton that supplies the user account, user name and server address used for
     * tracing and uploads.
     */
    private Cfs119Class app = Cfs119Class.getInstance();
    LinearLayout ll_back;
    ImageView btn_location;
    ScanRadar radar;
    TextView tv_desc;
    private Intent serviceIntent;

    private Trace mTrace;
    // 轨迹服务客户端
    private LBSTraceClient mTraceClient;
    private Timer timer;
    // 鹰眼服务ID
    private long serviceId = 202646;
    // 是否需要对象存储服务，默认为：false，关闭对象存储服务
    private boolean isNeedObjectStorage = false;
    // 定位周期(单位:秒)
    private int gatherInterval = 5;
    // 打包回传周期(单位:秒)
    private int packInterval = 10;
    /**
     * Set true only when onBindServiceCallback reports errorNo 0; a button press before that
     * starts OrbitService but does not start gathering.
     */
    private boolean flag = false;
    private CFS_F_OrbitDBManager db;
    List<TextView> titles;

    /**
     * Post-incremented for each notification, so every successful gather start posts a new
     * notification instead of replacing the last one.
     */
    private int notifyId = 0;

    private boolean getPonit = true;
    private NotificationManager notificationManager = null;
    // 请求标识计数器
    private AtomicInteger mSequenceGenerator = new AtomicInteger();
    @Override
    protected int getlayoutId() {
        return R.layout.fragment_fire_engine;
    }
    @Override
    protected void initNew() {
        db = new CFS_F_OrbitDBManager(getActivity());
        //建立通知
        notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // The entity name is the user account, so points are kept and later queried per account.
        mTrace = new Trace(serviceId, app.getUi_userAccount(), isNeedObjectStorage);
        mTraceClient = new LBSTraceClient(getActivity().getApplicationContext());
        //定位采集和打包周期设置
        mTraceClient.setInterval(gatherInterval, packInterval);
        new Thread(() -> {
            mTraceClient.startTrace(mTrace, mListener);
        }).start();
    }

    @Override
    protected void initData() {
        new Thread(() -> {
            while (true) {
                List<CFS_F_ORBIT> list = db.query();
                //如果查询有数据
                if (list.size() > 0) {
                    //如果轨迹数据上传正常
                    if (new service_cfs_patrol(app.getComm_ip()).
                            operateCFS_F_Orbit("add", new Gson().toJson(list)).equals("true")) {
                        for (CFS_F_ORBIT orbit : list) {
                            //删除对应数据库记录
                            db.deleteByDATETIME(orbit.getCFO_DATETIME());
                        }
                    }
                }
            }
        }).start();
    }

    @Override
    protected void initView() {
        // The first list entry is the view bound to R.id.tv_back and the second is R.id.title,
        // following the order in FireEngineFragment_ViewBinding.
        titles.get(0).setText("巡检轨迹");
        titles.get(1).setVisibility(View.VISIBLE);
        titles.get(1).setText("轨迹查询");
        titles.get(1).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), RouteHistoryActivity.class));
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        // The initial button icon, radar and description follow whether OrbitService is already
        // running, checked by class name, so reopening the screen shows the current state.
        if (ServiceUtils.isServiceRunning(getActivity(), "com.torvato.fire_engine.service.OrbitService")) {
            btn_location.setBackgroundResource(R.drawable.close_position_nor);
            radar.start();
            tv_desc.setVisibility(View.VISIBLE);
        } else {
            btn_location.setBackgroundResource(R.drawable.open_position_nor);
            radar.stop();
            tv_desc.setVisibility(View.GONE);
        }
        // The toggle decides on the service's running state, not on the gathering state; stopping
        // also calls stopGather, whose callback cancels the timer and clears notifications.
        btn_location.setOnClickListener(v -> {
            serviceIntent = new Intent(getActivity(), OrbitService.class);
            if (!ServiceUtils.isServiceRunning(getActivity(), "com.torvato.fire_engine.service.OrbitService")) {
                if (flag) {
                    mTraceClient.startGather(mListener);
                }
                getActivity().startService(serviceIntent);
                btn_location.setBackgroundResource(R.drawable.close_position_nor);
                radar.start();
                tv_desc.setVisibility(View.VISIBLE);

            } else {

                getActivity().stopService(serviceIntent);
                mTraceClient.stopGather(mListener);
                btn_location.setBackgroundResource(R.drawable.open_position_nor);
                radar.stop();
                tv_desc.setVisibility(View.GONE);
            }
        });
        ll_back.setOnClickListener(v -> {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    public void onDestroy() {
        // The polling timer answers into this fragment, which has no activity once it is gone.
        // Gathering goes on for the route history, and OrbitService goes on uploading positions.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Returns 1, 2, 3 and so on across calls, giving each latest-point request its own tag; the
     * AtomicInteger keeps the counter consistent when timer threads call it.
     */
    public int getTTag() {
        int tag = mSequenceGenerator.incrementAndGet();
        return tag;
    }

    /**
     * 轨迹监听器(用于接收纠偏后实时位置回调)
     */
    private OnTrackListener trackListener = new OnTrackListener() {
        @Override
        public void onLatestPointCallback(LatestPointResponse response) {
            super.onLatestPointCallback(response);
            // Any non-zero status is ignored, so no point is stored for a failed query.
            if (0 != response.getStatus()) {
                return;
            }
            LatestPoint point = response.getLatestPoint();
            // Null points and zero coordinates are skipped, so no point at latitude 0 and
            // longitude 0 is uploaded or stored.
            if (null == point || CommonUtil.isZeroPoint(point.getLocation().getLatitude(), point.getLocation().getLongitude())) {
                return;
            }
            double si_il_latitude = point.getLocation().getLatitude();
            double si_il_longitude = point.getLocation().getLongitude();
            CFS_F_ORBIT orbit = new CFS_F_ORBIT();
            // The timestamp is the device time at which the answer arrives, to the second, and it
            // is the key initData deletes by after upload.
            orbit.setCFO_DATETIME(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
            orbit.setCFO_PERSON(app.getUi_userAccount());
            orbit.setCFO_NAME(app.getUi_userName());
            // JD holds the longitude and WD the latitude, both turned into strings by
            // concatenation.
            orbit.setCFO_JD(si_il_longitude + "");
            orbit.setCFO_WD(si_il_latitude + "");
            //如果网络正常，就上传数据到服务器
            if (NetworkUtil.isNetworkConnected(getActivity().getApplicationContext())) {
                List<CFS_F_ORBIT> list = new ArrayList<>();
                list.add(orbit);
                //上传失败则把数据插入本地数据库
                if (!new service_cfs_patrol(app.getComm_ip()).
                        operateCFS_F_Orbit("add", new Gson().toJson(list)).equals("true")) {
                    db.add(orbit);
                }
            } else {
                //网络不正常，插入数据库
                db.add(orbit);
            }
        }
    };

    /**
     * 开启服务回调
     */
    private OnTraceListener mListener = new OnTraceListener() {
        @Override
        public void onBindServiceCallback(int errorNo, String message) {
            Log.i("鹰眼", "error_code:" + errorNo + " message:" + message);
            if (errorNo == 0) {
                flag = true;
            }
        }

        @Override
        public void onStartTraceCallback(int errorNo, String message) {
            Log.i("鹰眼", "error_code:" + errorNo + " message:" + message);
        }

        @Override
        public void onStopTraceCallback(int errorNo, String message) {
            Log.i("鹰眼", "error_code:" + errorNo + " message:" + message);
        }

        @Override
        public void onStartGatherCallback(int errorNo, String message) {
            Log.i("鹰眼", "error_code:" + errorNo + " message:" + message);
            if (errorNo == 0) {
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        LatestPointRequest request = new LatestPointRequest(getTTag(), serviceId, app.getUi_userAccount());
                        ProcessOption processOption = new ProcessOption();
                        // The service is asked to denoise the point and apply a radius threshold
                        // of 100 before returning it.
                        processOption.setNeedDenoise(true);
                        processOption.setRadiusThreshold(100);
                        request.setProcessOption(processOption);
                        mTraceClient.queryLatestPoint(request, trackListener);
                    }
                }, 1000, 10 * 1000);
                // The notification is posted only when the SDK level is above JELLY_BEAN.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    Notification notification = null;
                    notification = new Notification.Builder(getActivity().getApplicationContext())
                            .setContentTitle("定位服务")
                            .setContentText("正在上传轨迹...")
                            .setSmallIcon(R.drawable.fire_car)
                            .setWhen(System.currentTimeMillis())
                            .build();
                    // The first notification gets id 0, the next 1, and so on;
                    // onStopGatherCallback removes them all with cancelAll.
                    notificationManager.notify(notifyId++, notification);
                }
            }
        }

        @Override
        public void onStopGatherCallback(int errorNo, String message) {
            getPonit = false;
            // Stopping gathering ends the polling timer and clears every notification from this
            // manager. The timer is null when gathering was not started from this screen.
            if (timer != null) {
                timer.cancel();
            }
            notificationManager.cancelAll();
            Log.i("鹰眼", "error_code:" + errorNo + " message:" + message);
        }

        @Override
        public void onPushCallback(byte messageNo, PushMessage message) {
        }

        @Override
        public void onInitBOSCallback(int i, String s) {
            // The object storage callback is only logged; object storage is off because the Trace
            // is built with isNeedObjectStorage false.
            Log.i("鹰眼", "error_code:" + i + " message:" + s);
        }


    };
}
