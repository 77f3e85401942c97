package com.util.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.util.bluetooth.BlueToothUtil;

//蓝牙读卡器连接服务：启动时连接读卡器，停止时断开
public class BlueTeethService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        BlueToothUtil util = BlueToothUtil.getInstance();
        // connect()在已连接时会断开，所以只在未连接时调用
        if (util.getHandler() != null && !util.isConnecting()) {
            util.connect();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        BlueToothUtil.getInstance().disConnect();
        super.onDestroy();
    }
}
