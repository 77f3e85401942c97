// Stand-in for the Baidu map SDK's MassTransitRouteResult: a route search result; this stand-in never finds one.
package com.baidu.mapapi.search.route;

public class MassTransitRouteResult {
}
