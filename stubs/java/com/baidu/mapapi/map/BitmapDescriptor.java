// Stand-in for the Baidu map SDK's BitmapDescriptor: the image of a marker, kept as the resource or view it came from.
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptor {
    private final int resourceId;
    private View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void recycle() {
        view = null;
    }
}
