// Stand-in for the Baidu map SDK's DrivingRouteResult: a driving route search result with no route found.
package com.baidu.mapapi.search.route;

import java.util.List;

public class DrivingRouteResult {

    public List<DrivingRouteLine> getRouteLines() {
        return null;
    }
}
