/*
 * Stand-in for the AMap services SDK (com.amap.api.services.route.WalkRouteResult): the vendor's route web
 * service cannot be reached from here. Only named in RouteSearch.OnRouteSearchListener; this kind
 * of route is never asked for.
 */
package com.amap.api.services.route;

/**
 * Empty here, whereas AMap's class carries the planned paths and the query.
 */
public class WalkRouteResult {
}
