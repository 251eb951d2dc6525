/*
 * Requests a route from the MapQuest directions service, optionally through intermediate
 * waypoints, and converts the returned shape into PathElement objects. getRoute is
 * getRouteWithPoints with no waypoints. That method has loadFileFromInternet write the JSON
 * response to a temporary file, reads its first line with readFromFile, and pulls out the distance
 * and the raw shape points by text search. Every element gets the route distance as its weight.
 * Null is returned when the response cannot be read, has no shapePoints, or an I/O error occurs.
 */
package ru.raltezo.cartography.routes.external;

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

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.cartography.GPSPoint;
import ru.branerix.ws.objects.cartography.PathElement;
import ru.branerix.ws.objects.cartography.entities.Node;

public class LoaderFromMapQuest {

	static DecimalFormat coordFormat = new DecimalFormat("#0.############");

	public static PathElement[] getRoute(InvocationContext context,
			GPSPoint from, GPSPoint to, Integer fintessID, String api_key) {

		return getRouteWithPoints(context, from, to, fintessID, api_key, null);
	}

	public static PathElement[] getRouteWithPoints(InvocationContext context,
			GPSPoint from, GPSPoint to, Integer fintessID, String api_key, PathElement[] points) {

		Double fitness = 0.0;
		try {
			File tempFile = File.createTempFile("route", ".js");
			
			String pathTempFile = tempFile.getAbsolutePath();
			
			
			
			loadFileFromInternet(from, to, fintessID, pathTempFile, api_key, points);
			String rez = readFromFile(pathTempFile);
			if (rez == null)
				return null;

			// "distance": is 11 characters long, so substring(11, p2) is the number up to the next
			// comma; "distance":12.5, gives 12.5. A key at index 0 or a missing comma leaves
			// fitness at 0.0.
			int p1 = rez.indexOf("\"distance\":");
			String rz;
			if (p1 > 0) {
				rz = rez.substring(p1);
				int p2 = rz.indexOf(",");
				if (p2 > 0) {
					fitness = Double.valueOf(rz.substring(11, p2));
				}
			}

			p1 = rez.indexOf("\"shapePoints\":");
			if (p1 < 0)
				return null;
			rz = rez.substring(p1);

			
			// the points follow as a flat list: lat,lon,lat,lon,...
			int p2 = rz.indexOf("]");
			// "shapePoints": plus its opening '[' is 15 characters long, so rz becomes the flat
			// number list up to the first ']'.
			if (p2 > 0)	rz = rz.substring(15, p2);
				

			
			String[] st = rz.split(",");
			// Tokens are taken in pairs, lat then lon. 55.1,37.2,55.3,37.4 gives four tokens and
			// two elements. An odd trailing token is dropped by both the array size and the loop
			// bound.
			PathElement[] np = new PathElement[st.length / 2];
			for (int k = 0; k < st.length - 1; k++, k++) {
				PathElement pe = new PathElement();
				Node no = new Node();
				no.setLat(Double.valueOf(st[k]));
				no.setLon(Double.valueOf(st[k + 1]));
				pe.setNode(no);
				pe.setWeight(fitness);

				np[k / 2] = pe;

			}

			return np;

		} catch (IOException e1) {
			e1.printStackTrace();
		}

		return null;
	}

	public static String readFromFile(String fileName) {
		String DataLine = "";
		File inFile;

		try {
			inFile = new File(fileName);
			BufferedReader br = new BufferedReader(new InputStreamReader(
					new FileInputStream(inFile)));
			DataLine = br.readLine();
			br.close();
		}
		// Catch exceptions in case the file is not found
		catch (FileNotFoundException e) {
			return null;
		}
		// Catch exceptions in case the read fails
		catch (IOException e) {
			return null;
		}

		return DataLine;
	}

	/**
	 * Errors are printed and not thrown, so a failed download only leaves the temporary file
	 * missing or incomplete.
	 */
	public static void loadFileFromInternet(GPSPoint from, GPSPoint to,
			Integer fintessID, String pathTempFile, String api_key, PathElement[] points) {

		DataInputStream in = null;
		FileOutputStream fOut = null;

		// The base URL comes from the mapquest.url system property. The request asks for a raw,
		// ungeneralized shape in kilometres. fintessID equal to 1 means shortest; anything else
		// means fastest.
		String url = ru.branerix.common.SysProperties.getProperty("mapquest.url", "http://open.mapquestapi.com") + "/directions/v2/route?key="
				+ api_key
				+ "&routeType="
				+ (Integer.valueOf(1).equals(fintessID) ? "shortest" : "fastest")
				+ "&timeType=1"
				+ "&enhancedNarrative=false"
				+ "&shapeFormat=raw"
				+ "&generalize=0"
				+ "&locale=ru_Ru"
				+ "&unit=k" + "&from=";
		url = url + ""	+ coordFormat.format(from.getLat()).replaceAll(",", ".") + ",";
		url = url + "" + coordFormat.format(from.getLon()).replaceAll(",", ".") + "&to=";
		
		// Each waypoint becomes another &to= location, in array order, between from and to. The
		// URL then reads from=A&to=W1&to=W2&to=B.
		if(points != null && points.length > 0)
		{
			for(int i = 0; i < points.length; i++)
			{
				url = url + ""	+ coordFormat.format(points[i].getNode().getLat()).replaceAll(",", ".") + ",";
				url = url + "" + coordFormat.format(points[i].getNode().getLon()).replaceAll(",", ".") + "&to=";
			}
		}

		url = url + "" + coordFormat.format(to.getLat()).replaceAll(",", ".") + ",";
		url = url + "" + coordFormat.format(to.getLon()).replaceAll(",", ".");

		try {
			URL remoteFile = new URL(url);
			URLConnection fileStream = InitializedVariable.getCurrentConnection(remoteFile);

			int data = 0;
			fOut = new FileOutputStream(pathTempFile);
			DataOutputStream outD = new DataOutputStream(fOut);

			in = new DataInputStream(fileStream.getInputStream());
			do {
				data = in.read();
				if (data != -1)
					fOut.write(data);
			} while (data != -1);
		} catch (Exception e2) {
			e2.printStackTrace();
		} finally {
			try {
				in.close();
				fOut.flush();
				fOut.close();
			} catch (Exception e3) {
				e3.printStackTrace();
			}
		}
	}
}
