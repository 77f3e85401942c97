package com.util;

import com.baidu.mapapi.SDKInitializer;
import com.quavazo.struct.publicClass;

//百度地图初始化：定位和地图页面使用前调用
public class BaiduMapInit {

    public static final BaiduMapInit INSTANCE = new BaiduMapInit();

    private boolean inited;

    private BaiduMapInit() {
    }

    public synchronized void initLocation() {
        if (!inited) {
            SDKInitializer.initialize(publicClass.getContext());
            inited = true;
        }
    }
}
