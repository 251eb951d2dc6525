/*
 * Downloads a driving route from an HTTP routing service and turns the JSON reply into an array of
 * NavigationPoint. getRoute delegates to getRouteWithPoints. That method has loadFileFromInternet
 * build the URL and loadFromInet stream the reply into a temp file, then reads it back with
 * readFromFile. The "total_distance" value becomes a fitness copied into every point. The
 * coordinate pairs are cut out of "route_geometry" by string search rather than from the parsed
 * JSON. LoaderFromMapQuest also uses loadFromInet and readFromFile.
 */
package ru.raltezo.vms.ui.tracks.json;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;

import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import ru.raltezo.cartography.routes.external.KeyFinder;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.vms.NavigationPoint;
import ru.branerix.ws.objects.vms.RouteNavigationParam;

public class LoaderFromCloudmade {
	
	/**
	 * Allows at most 12 fraction digits and no grouping. The decimal separator follows the default
	 * locale, so callers replace "," with "." before a coordinate goes into a URL; for example
	 * "55,75" becomes "55.75".
	 */
	static DecimalFormat coordFormat  = new DecimalFormat("#0.############");
	
	public static NavigationPoint[] getRoute(InvocationContext context, RouteNavigationParam param, String api_key){
		return getRouteWithPoints(context, param, api_key, null);
	}
	
	/**
	 * Waypoints in points go between the start and the end, and null or an empty array gives a
	 * direct route. The result is null for an empty or unreadable reply, a distance at or above
	 * the limit, or a parse or I/O error.
	 */
	public static NavigationPoint[] getRouteWithPoints(InvocationContext context, RouteNavigationParam param, String api_key, NavigationPoint[] points){
		Double fitness = 0d;
		try {
			File tempFile = File.createTempFile( "route", ".js" );
			String pathTempFile  = tempFile.getAbsolutePath();
			
			loadFileFromInternet(param, pathTempFile, api_key,points);
			String rez = readFromFile(pathTempFile);
			if(rez == null){
				return null;
			}
			JSONParser parser = new JSONParser();
	        try {
				 KeyFinder finder = new KeyFinder();
				 finder.setMatchKey("total_distance");
				 // json-simple yields whole numbers as Long, which is why the found value is cast
				 // to Long before it is widened to double.
				 parser.parse(rez, finder, true);
				 if(finder.isFound()){
					  finder.setFound(false);
					  fitness = ((Long)finder.getValue()).doubleValue();
				 }
				 // For example, a limit of 5000 and a distance of 5000 give null. If the key was
				 // never found, fitness stays 0.
				 if(param.getLimitRange() != null && fitness >= param.getLimitRange()){
					 return null;
				 }
				 
				 // 18 is the length of the "route_geometry":[ prefix, so p1 lands on the bracket
				 // that opens the first pair, and p2 is the outer closing bracket. For
				 // [[55.1,37.2],[55.3,37.4]],"route_instructions", rz becomes
				 // [55.1,37.2],[55.3,37.4]; in that text "]" sits at 10 and 22, so the array gets
				 // two slots.
				 int p1 = rez.indexOf("\"route_geometry\":[[") +  18;
				 int p2 = rez.indexOf("],\"route_instructions\"");
				 if(p1 >=0 && p2>=0){
					 String rz = rez.substring( p1, p2);
					 
					 // count the points first to size the array
					 int i= 0;
					 int j = rz.indexOf("]"); 
					 while(j > 0){
						 j= rz.indexOf("]",j+1);
						 i++;
					 }
					 NavigationPoint[] np = new NavigationPoint[i];
					 
					 i = 0;
					 int ii = 0;
					 j = rz.indexOf("]",0);
					 while(j > 0){
						 // i holds the index of the current pair's "[", so pr is the text inside
						 // the brackets, for example "55.1,37.2". The text before the first comma
						 // is latitude and the text after it is longitude.
						 String pr = rz.substring( i+1, j);
						 int k = pr.indexOf(",");
						 NavigationPoint n = new NavigationPoint();
						 n.setLat(Double.valueOf(pr.substring(0,k)));
						 n.setLon(Double.valueOf(pr.substring(k+1)));
						 n.setFitness(fitness);
						 
						 np[ii] =  n;
						 ii++;
						 
						 // Steps over "]," so that i lands on the next "[" (12 in the example).
						 // Pairs must be separated by one comma with no spaces.
						 i = j+2;
						 j= rz.indexOf("]",j+1);
					 }
					 
					 try{
						 tempFile.delete();
					 }catch(Exception e){}
					 return np;
				 }
	          
	        } catch (ParseException e) {
	        	e.printStackTrace();
	        }
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	
	
	public static void loadFileFromInternet( RouteNavigationParam param, String pathTempFile, String api_key, NavigationPoint[] points) {
		   // The path is key, from lat,lon, an optional bracketed waypoint list, and to lat,lon,
		   // followed by "/car/shortest.js" when getFintessID() is 1 and "/car/fastest.js"
		   // otherwise. One waypoint gives
		   // .../55.75,37.61,[55.77,37.65],55.8,37.7/car/fastest.js?lang=ru.
		   String url = "http://routes.cloudmade.com/"+api_key+"/api/0.3/";
		   url += (coordFormat.format(param.getFrom().getLat())).replaceAll(",", ".") + ",";
		   url += (coordFormat.format(param.getFrom().getLon())).replaceAll(",", ".") + ",";
		   if(points != null && points.length > 0){
			   url += "[";
			   for (int i = 0; i < points.length; i++) {
				   url += (coordFormat.format(points[i].getLat())).replaceAll(",", ".") + ",";
				   url += (coordFormat.format(points[i].getLon())).replaceAll(",", ".");
				   if(i < points.length - 1){
					   url += ",";
				   }
			   }
			   url += "],";
		   }
		   url += (coordFormat.format(param.getTo().getLat())).replaceAll(",", ".") + ",";
		   url += (coordFormat.format(param.getTo().getLon())).replaceAll(",", ".");
		   url += "/car/" + (param.getFintessID() == 1 ? "shortest": "fastest") + ".js?lang=ru";
		   loadFromInet(pathTempFile, url);
	}

	/**
	 * Copies the response byte by byte into the file, replacing any earlier content. Every
	 * exception is printed and swallowed, so a failed request can leave the file empty or partial,
	 * and callers see this only through readFromFile.
	 */
	public static void loadFromInet(String pathTempFile, String arg0) {
		DataInputStream in = null;
		FileOutputStream fOut = null;
		try {
			URL remoteFile = new URL(arg0);
			URLConnection fileStream = InitializedVariable.getCurrentConnection(remoteFile);
			fOut = new FileOutputStream(pathTempFile);
			new DataOutputStream(fOut);
			in = new DataInputStream(fileStream.getInputStream());
			int data;
			while ((data = in.read()) != -1){
				fOut.write(data);
			}
		}catch(Exception e1){
			e1.printStackTrace();
		} finally {
			try{
				if(in != null){
					in.close();
				}
				if(fOut != null){
					fOut.flush();
					fOut.close();
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Reads only the first line, in the platform default charset, so the reply must be single-line
	 * JSON. An empty file makes readLine return null, and a missing or unreadable file also gives
	 * null.
	 */
	public static String readFromFile(String fileName){
		String dataLine = "";
        try{
          File inFile = new File(fileName);
          BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(inFile)));
          dataLine = br.readLine();
          br.close();
          return dataLine;
        } catch(FileNotFoundException exc){
          return null;
        } catch(IOException exc){
          return null;
        }

	}

}
