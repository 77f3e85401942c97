// Stand-in for the Baidu map SDK's WalkingRouteLine: one walking route's length and time.
package com.baidu.mapapi.search.route;

public class WalkingRouteLine {
    private int distance;
    private int duration;

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }
}
