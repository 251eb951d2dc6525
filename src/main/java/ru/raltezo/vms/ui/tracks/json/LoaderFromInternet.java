/*
 * Static entry points for fetching a route as a NavigationPoint array. Every overload ends in the
 * four-argument getRouteWithPoints, which hands the work to LoaderFromMapQuest.getRouteWithPoints.
 * The shorter overloads fill in MapQuest_API_KEY when no key is given and null when no points are
 * given.
 */
package ru.raltezo.vms.ui.tracks.json;

import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.vms.NavigationPoint;
import ru.branerix.ws.objects.vms.RouteNavigationParam;

public class LoaderFromInternet {
	
	public static String Cloudmade_API_KEY = "YOUR_CLOUDMADE_API_KEY";
	/**
	 * Public and not final, so reassigning it changes the key used by every overload that takes no
	 * api_key.
	 */
	public static String MapQuest_API_KEY = "YOUR_MAPQUEST_API_KEY";
	
	public static NavigationPoint[] getRoute(InvocationContext context, RouteNavigationParam param){
		return getRoute(context, param,MapQuest_API_KEY);
	}
	
	public static NavigationPoint[] getRoute(InvocationContext context, RouteNavigationParam param, String api_key){
		return getRouteWithPoints( context, param,api_key, null);
	}
	
	public static NavigationPoint[] getRouteWithPoints(InvocationContext context, RouteNavigationParam param, NavigationPoint[] points){
		return getRouteWithPoints(context, param,MapQuest_API_KEY, points);
	}
	
	public static NavigationPoint[] getRouteWithPoints(InvocationContext context, RouteNavigationParam param, String api_key, NavigationPoint[] points){
		return LoaderFromMapQuest.getRouteWithPoints(context, param,api_key, points);
	}

}
