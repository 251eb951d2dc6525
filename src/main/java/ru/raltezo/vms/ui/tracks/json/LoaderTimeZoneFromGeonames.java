/*
 * Looks up the time zone for a NavigationPoint through the GeoNames timezoneJSON service and
 * formats it as the zone id followed by a UTC offset. loadFileFromInternet downloads the reply to
 * a temp file, which is read back through LoaderFromCloudmade and sliced by string search. " - "
 * is returned when nothing usable arrives.
 */
package ru.raltezo.vms.ui.tracks.json;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

import ru.branerix.common.SysProperties;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.vms.NavigationPoint;

public class LoaderTimeZoneFromGeonames {
	
	/**
	 * Allows up to twelve fraction digits and no grouping, so coordinates are sent at full
	 * precision.
	 */
	static DecimalFormat coordFormat  = new DecimalFormat("#0.############");

	public static String getTimeZoneByCoordinates( InvocationContext context, NavigationPoint point,String username){
	 	String rezult = " - ";
		try {
			File tempFile = File.createTempFile( "route", ".js" );
			String pathTempFile  = tempFile.getAbsolutePath();
			loadFileFromInternet(pathTempFile,point,username);
			String rez = LoaderFromCloudmade.readFromFile(pathTempFile);
			if(rez == null || rez.indexOf("timezoneId") < 0)return rezult;
			
			// +13 skips the ten-character key plus its closing quote, colon and opening quote. The
			// -1 drops the value's closing quote before the comma.
			rezult = rez.substring(rez.indexOf("timezoneId")+13,rez.indexOf(",",rez.indexOf("timezoneId")+1)-1);

			if(rez.indexOf("gmtOffset") < 0)return rezult.concat(" (UTC+0)");
			
			Integer ho = 0;
			
			try{
				 // A non-integer offset such as 5.5 fails to parse and leaves ho at 0.
				 ho = Integer.valueOf(rez.substring(rez.indexOf("gmtOffset")+11,rez.indexOf(",",rez.indexOf("gmtOffset")+1)));
			} catch(Exception e){}

			// A negative offset brings its own minus sign. For offset 3 and zone Europe/Moscow,
			// the result is Europe/Moscow (UTC+3).
			rezult = rezult.concat(" (UTC").concat(ho < 0 ? "": "+").concat(String.valueOf(ho).trim()).concat(")");
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		return rezult;
	}
	
	public static void loadFileFromInternet( String pathTempFile, NavigationPoint point, String username) {
		   String url = SysProperties.getProperty("geonames.url", "http://api.geonames.org") + "/timezoneJSON?lat=";
		   url += (coordFormat.format(point.getLat())).replaceAll(",", ".") + "&lng=";
		   url += (coordFormat.format(point.getLon())).replaceAll(",", ".");
		   url += "&username=".concat(username);
		   LoaderFromCloudmade.loadFromInet(pathTempFile, url);
	}
	
	
	public static void main(String[] args) {
		NavigationPoint point = new NavigationPoint();
		point.setLat(58.35);
		point.setLon(38.85);
		System.out.println(getTimeZoneByCoordinates(null,point,"demo"));
	}

}
