// Stand-in for the Baidu map SDK's IndoorRouteResult: a route search result; this stand-in never finds one.
package com.baidu.mapapi.search.route;

public class IndoorRouteResult {
}
