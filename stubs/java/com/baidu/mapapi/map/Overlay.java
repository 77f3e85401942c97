// Stand-in for the Baidu map SDK's Overlay: something added to a BaiduMap, with the extra info it carries.
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {
    protected final BaiduMap map;
    protected Bundle extraInfo;
    protected int zIndex;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
