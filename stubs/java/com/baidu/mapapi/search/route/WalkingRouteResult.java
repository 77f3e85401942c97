// Stand-in for the Baidu map SDK's WalkingRouteResult: a walking route search result with no route found.
package com.baidu.mapapi.search.route;

import java.util.List;

public class WalkingRouteResult {

    public List<WalkingRouteLine> getRouteLines() {
        return null;
    }
}
