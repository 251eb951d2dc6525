/*
 * Fetches driving routes and reverse-geocoded addresses over HTTP. It reuses
 * LoaderFromCloudmade.loadFromInet and readFromFile to download each reply into a temp file and
 * read its first line. getRouteWithPoints, which getFutureRouteWithPoints also runs
 * asynchronously, takes "distance" as the fitness and splits the flat "shapePoints" list into
 * NavigationPoints, dropping consecutive duplicates. getAddress fills a ViewAddressADIS from
 * fields picked out by findField. It passes state and street names through getTransName, which
 * translates Latin names through the AddressTranslation web service and caches hits in the static
 * transMap. All reply parsing is plain string search.
 */
package ru.raltezo.vms.ui.tracks.json;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.apache.log4j.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.branerix.client.soap.proxy.vms.AddressTranslationWSProxy;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.AddressTranslationSearchCriteria;
import ru.branerix.ws.objects.vms.NavigationPoint;
import ru.branerix.ws.objects.vms.RouteNavigationParam;
import ru.branerix.ws.objects.vms.entities.AddressTranslation;
import ru.branerix.ws.objects.vms.entities.ViewAddressADIS;

public class LoaderFromMapQuest {
	
	/**
	 * DecimalFormat is not thread-safe and this instance is static, so the URL builders in this
	 * class format coordinates only inside synchronized (coordFormat).
	 */
	static DecimalFormat coordFormat  = new DecimalFormat("#0.############");
	
	/**
	 * Caches a Latin place name against its translated description. It is shared by every caller
	 * and locked on itself for each get and put.
	 */
	static Map<String, String> transMap = new HashMap<String, String>(128);
	
	static AddressTranslationWSProxy adresWSProxy = (AddressTranslationWSProxy)CurrentProxyFactory.getProxy(AddressTranslation.class);
	
	private static Logger logger = Logger.getLogger(LoaderFromMapQuest.class);
	
	public static NavigationPoint[] getRoute(InvocationContext context, RouteNavigationParam param, String api_key){
		return getRouteWithPoints(context, param, api_key, null);
	}
	
	
	/**
	 * supplyAsync without an executor runs on the common ForkJoinPool. A null route completes the
	 * future normally with null, and an unchecked exception completes it exceptionally.
	 */
	public static CompletableFuture<NavigationPoint[]> getFutureRouteWithPoints(final InvocationContext context, 
			final RouteNavigationParam param, final String api_key, final NavigationPoint[] points){
		return CompletableFuture.supplyAsync( ()->{
			return getRouteWithPoints(context,  param,  api_key,  points);
		});
	}
	
	
	public static NavigationPoint[] getRouteWithPoints(InvocationContext context, RouteNavigationParam param, String api_key, NavigationPoint[] points){
		Double fitness = 0d;
		try {
		
			File tempFile = File.createTempFile( "route", ".js" );
			String pathTempFile  = tempFile.getAbsolutePath();
			
			long b1 =System.currentTimeMillis();
			loadFileFromInternet(param, pathTempFile, api_key,points);
			long b2 =System.currentTimeMillis();
			String rez = LoaderFromCloudmade.readFromFile(pathTempFile);
			if(rez == null)return null;
			
			
			long b3 =System.currentTimeMillis();
		
			logger.debug(String.format("Loader takes %d ms for loading and %d ms for reading from file",b2 - b1,b3 - b2));
			 // e.g. "distance":319.395
			 int p1 = rez.indexOf("\"distance\":");
			 if(p1 > 0){
				 String rz = rez.substring(p1,rez.length()-1);
				 int p2 = rz.indexOf(",");
				 
				 if(p2>0){
					 // 11 is the length of "distance": and p2 is the offset of the next comma from
					 // p1. For "distance":319.395,... p2 is 18, so the substring is "319.395".
					 rz = rez.substring(p1+11, p1+p2);
					 fitness = Double.valueOf(rz) ;
				 }
			 }
			 // Uses the same limit rule as LoaderFromCloudmade: a distance at or above the limit
			 // returns null, and a missing distance leaves fitness at 0.
			 if(param.getLimitRange() != null && fitness >= param.getLimitRange()){
				 return null;
			 }
			 
			 p1 = rez.indexOf("\"shapePoints\":");
			 if(p1 < 0)return null;
			 
			 String rz = rez.substring(p1,rez.length()-1);
			 int	 p2 = rz.indexOf("]");
			 
			 
			 if(p2>0){
				 // 15 skips "shapePoints": (14 characters) plus the "[", and p2 is the first "]".
				 // So "shapePoints":[55.1,37.2,55.3,37.4] leaves 55.1,37.2,55.3,37.4.
				 rz = rz.substring(15, p2);
			 }
			 
			 // flat list: lat,lon,lat,lon,...
			 String[] st = rz.split(",");
			 List<NavigationPoint> listnp = new ArrayList<NavigationPoint>();
			 NavigationPoint n = null;
			 
			 // Values are read in pairs and an odd trailing value is ignored, so four values give
			 // k = 0 and k = 2.
			 for (int k = 0; k < st.length-1; k +=2) {
				 n = new NavigationPoint();
				 n.setLat( Double.valueOf(st[k]));
				 n.setLon( Double.valueOf(st[k+1]));
				 n.setFitness(fitness);
				 
				 // skip consecutive duplicate points
				 if(listnp.size()>0 && (!n.getLat().equals(listnp.get(listnp.size()-1).getLat()) || !n.getLon().equals(listnp.get(listnp.size()-1).getLon())) || listnp.size()==0){
					   listnp.add(n);
				 }
				
			}
			 return  listnp.toArray(new NavigationPoint[listnp.size()]);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return null;
	
	}
	
	
	
	
	public static void loadFileFromInternet( RouteNavigationParam param, String pathTempFile, String api_key, NavigationPoint[] points) {
			// The base address comes from a system property with a built-in default.
			// getFintessID() of 1 selects "shortest" and any other value "fastest".
			// shapeFormat=raw requests the flat coordinate list that getRouteWithPoints splits.
			String url=ru.branerix.common.SysProperties.getProperty("mapquest.url", "http://open.mapquestapi.com")+"/directions/v2/route?key="+api_key +"&"+
					   "routeType="+(param.getFintessID() == 1 ? "shortest": "fastest")+"&"+
					   "timeType=1"+"&"+
					   "enhancedNarrative=false"+"&"+
					   "shapeFormat=raw"+"&"+
					   "generalize=0"+"&"+
					   "locale=ru_Ru"+"&"+
					   "unit=k"+
					   "&from=";
		   
		   synchronized (coordFormat) {
		   url += (coordFormat.format(param.getFrom().getLat())).replaceAll(",", ".") + ",";
		   url += (coordFormat.format(param.getFrom().getLon())).replaceAll(",", ".") + "&to=";
		   if(points != null && points.length > 0){
			   // Each waypoint is written as lat,lon followed by "&to=", so the destination fills
			   // the last "to=". One waypoint gives &from=55.75,37.61&to=55.77,37.65&to=55.8,37.7.
			   for (int i = 0; i < points.length; i++) {
				   url += (coordFormat.format(points[i].getLat())).replaceAll(",", ".") + ",";
				   url += (coordFormat.format(points[i].getLon())).replaceAll(",", ".")+ "&"+"to=";
			   }
		   }
		   url += (coordFormat.format(param.getTo().getLat())).replaceAll(",", ".") + ",";
		   url += (coordFormat.format(param.getTo().getLon())).replaceAll(",", ".");
		   }
		    
		   LoaderFromCloudmade.loadFromInet(pathTempFile, url);
	}
	

	
	/**
	 * Returns a one-element array, or null when api_key is null, the reply is empty, or the temp
	 * file cannot be created. A missing field comes back from findField as "", which getTransName
	 * turns into null for state and street only. An unparsable "lat" or "lng" leaves that
	 * coordinate null.
	 */
	public static ViewAddressADIS[] getAddress(InvocationContext ctx,  Double lat, Double lon, String api_key) {
		if(api_key == null) return null;
		try{
			File tempFile = File.createTempFile( "address", ".js" );
			String pathTempFile  = tempFile.getAbsolutePath();
			 
			String urlStr = createUrl4AddresCalculation(lat, lon, api_key);
			
			LoaderFromCloudmade.loadFromInet(pathTempFile, urlStr);
			
			String rez = LoaderFromCloudmade.readFromFile(pathTempFile);
			if(rez == null)return null;
			ViewAddressADIS np = new ViewAddressADIS();
			np.setCountryName(findField(rez, "adminArea1"));
			np.setStateName(getTransName(ctx, findField(rez, "adminArea3")));
			np.setRegionName(findField(rez, "adminArea4"));
			np.setTownName(findField(rez, "adminArea5"));
			np.setStreetName(getTransName(ctx, findField(rez, "street")));
			np.setPostalCode(findField(rez, "postalCode"));
			
			Double latC = null;
			Double lonC = null;
			try{
				latC = Double.valueOf( findField(rez, "lat"));
			}catch(Exception e){}
			try{
				lonC = Double.valueOf( findField(rez, "lng"));
			}catch(Exception e){}
			
			
			np.setLat(latC);
			np.setLon(lonC);
			return new ViewAddressADIS[]{np};
		}catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	
	/**
	 * Finds the first "st": key anywhere in the text, and start is the index just after the colon.
	 * A quoted value runs from its opening quote to the character before the next comma, so
	 * "street":"Main",... gives Main. An unquoted value ends at the nearer of the next comma or
	 * "}" and is trimmed, so "lng":37.61} gives 37.61. A missing key or an index error gives "".
	 */
	public static String findField(String rez, String st){
		int p1 = rez.indexOf("\""+st+"\":");
			
		String stRez = "";
		if(p1 < 0)return stRez;
		try{ 
		int start = p1 + (st.length()) + 3;
		if(rez.charAt(start) == '"'){
		stRez = rez.substring( p1 + (st.length()) + 4, rez.indexOf(",",p1 + (st.length()) + 4)-1);
		}else{
		int end = rez.indexOf(",", start);
		int brace = rez.indexOf("}", start);
		if(end < 0 || (brace >= 0 && brace < end)) end = brace;
		stRez = rez.substring(start, end).trim();
		}
		}catch(Exception e){} 
		return stRez;
 	}

	
	private static String createUrl4AddresCalculation(Double lat, Double lon,String api_key) {
		String url="http://open.mapquestapi.com/geocoding/v1/reverse?key="+api_key + "&callback=renderReverse&location=";
		synchronized (coordFormat) {
		url += (coordFormat.format(lat)).replaceAll(",", ".") + ",";
		url += (coordFormat.format(lon)).replaceAll(",", ".");
		}
		return url;

	}

	/**
	 * Returns null for null or blank input. A name with any character outside Latin letters,
	 * digits and whitespace, such as a Cyrillic name, comes back unchanged. A Latin name is looked
	 * up first in transMap and then in the translation service with the pattern *name*, and the
	 * first hit's description is used.
	 */
	public static String getTransName(InvocationContext context, String name){
		if(name == null || name.trim().equals(""))return null;
		// only Latin names are looked up for a translation
		if(name.matches("[a-zA-Z0-9\\s]+")){
			String res = null;
			synchronized (transMap) {
				res = transMap.get(name);
			}
			if(res != null){
				return res;
			}
			
			AddressTranslationSearchCriteria dSC = new AddressTranslationSearchCriteria();
			dSC.setCode("*"+name+"*");
			dSC.setCount(1); 
			SearchResultList list = adresWSProxy.getList(context, dSC);
			// A miss is not cached, so the same unknown name queries the service again on every
			// call.
			if(list.isEmpty())return name;
			
			AddressTranslation atObj = (AddressTranslation)list.getObjList()[0];
			res = atObj == null ? name : atObj.getDescription();
			// The lookup and the insert take the lock separately, so two threads can both query
			// the service for one name. The containsKey check keeps whichever translation was
			// stored first.
			synchronized (transMap) {
			 	if(!transMap.containsKey(name) && atObj != null){ 
			 		transMap.put(name, res);
			 	}
			}
			
			return res;
		}
		return name;
	}

}
