/*
 * Reverse-geocodes a latitude and longitude into a short address line. getNearAdress has
 * loadFileFromInternet download a Nominatim reverse-lookup JSON reply into a temp file and reads
 * it back through LoaderFromCloudmade. It then cuts values out by plain string search, not a JSON
 * parser. It returns an empty string when the reply is missing or has no address, and null on
 * IOException.
 */
package ru.raltezo.vms.ui.tracks.json;

import java.io.File;
import java.io.IOException;

import ru.branerix.common.SysProperties;

public class LoaderFromNominatim {

	public static String getNearAdress(double lat, double lon){
		String address = "";
		try {
			File tempFile = File.createTempFile( "reverse", ".js" );
			String pathTempFile  = tempFile.getAbsolutePath();
			loadFileFromInternet(lat, lon,pathTempFile);
			String rez = LoaderFromCloudmade.readFromFile(pathTempFile);
			if(rez != null && rez.indexOf("address") > 0){
				int p1 = rez.indexOf("house_number");
				if(p1 > 0){
					 address = extractStr(rez, p1, 16);
				}
				p1 = rez.indexOf("road");
				if(p1 > 0){
					// A separator is added only once something has been collected, so the result
					// never starts with a comma.
					String pr = address.trim().length() > 0 ? address + ", " : "";
					address =  pr + extractStr(rez, p1, 8);
				}
				// Only the first of city, town or village that is found is used, so at most one
				// settlement name appears.
				p1 = rez.indexOf("city");
				if(p1 > 0){
					String pr = address.trim().length() > 0 ? address + ", " : "";
					address =  pr + extractStr(rez, p1, 8);
				}else{
					p1 = rez.indexOf("town");
					if(p1 > 0){
						String pr = address.trim().length() > 0 ? address + ", " : "";
						address =  pr + extractStr(rez, p1, 8);
					}else{
						p1 = rez.indexOf("village");
						if(p1 > 0){
							String pr = address.trim().length() > 0 ? address + ", " : "";
							address =  pr + extractStr(rez, p1, 11);
						}
					}
				}
				p1 = rez.indexOf("state");
				if(p1 > 0){
					String pr = address.trim().length() > 0 ? address + ", " : "";
					address =  pr + extractStr(rez, p1, 9);
				}
			}
			try{
				tempFile.delete();
			}catch(Exception e){}
			return address;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		
	}


	// value text starts after the key, its closing quote and ":" and the opening quote
	private static String extractStr(String rez, int p1,int len) {
		// len is the key length plus four: for "road":"Main St", p1 points at the r, the value
		// starts at p1+7 and ends before the next quote.
		String adr = rez.substring(p1+len-1, rez.length());
		int p2 = adr.indexOf("\"");
		adr = adr.substring(0, p2);
		return adr;
	}



	private static void loadFileFromInternet(double lat, double lon,
			String pathTempFile) {
		String url=SysProperties.getProperty("nominatim.url", "http://nominatim.openstreetmap.org")+"/reverse?format=json&lat=";
		// Commas are replaced with dots so that a locale with a decimal comma still produces a
		// valid number in the query.
		url+=(LoaderFromCloudmade.coordFormat.format(lat)).replaceAll(",", ".") + "&lon=";
		url+=(LoaderFromCloudmade.coordFormat.format(lon)).replaceAll(",", ".") + "&zoom=18&addressdetails=1&accept-language=UTF-8";
	    LoaderFromCloudmade.loadFromInet(pathTempFile, url);
		
	}
	
	public static void main(String[] args) {
	}
	
}
