package com.quavazo.struct;

import android.app.Application;
import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.util.ComApplicaUtil;

public class publicClass extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ComApplicaUtil.init(context);
        SDKInitializer.initialize(context);
    }

    public static Context getContext() {
        return context;
    }
}
