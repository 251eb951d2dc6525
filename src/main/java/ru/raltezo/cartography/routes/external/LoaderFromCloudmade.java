/*
 * Fetches a car route between two GPS points from the Cloudmade routing service and turns it into
 * PathElement objects. getRoute reads the API key from the workplace runtime parameters, has
 * loadFileFromInternet save the response into a temporary .js file, reads it back with
 * readFromFile, then extracts the total distance and the geometry points by text search. Every
 * returned element carries the same weight, the route's total distance. Null is returned for a
 * missing key, an unreadable or empty response, missing geometry markers and I/O or parse errors.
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
import java.util.HashMap;

import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.cartography.GPSPoint;
import ru.branerix.ws.objects.cartography.PathElement;
import ru.branerix.ws.objects.cartography.entities.Node;

public class LoaderFromCloudmade {
	
	/**
	 * Allows up to twelve fractional digits with no grouping. The decimal separator follows the
	 * default locale, which is why each use replaces commas with dots.
	 */
	static DecimalFormat coordFormat = new DecimalFormat("#0.############");

	public static PathElement[] getRoute(InvocationContext context,
			GPSPoint from, GPSPoint to, Integer fintessID) {

		
		HashMap<String, String> sp = InitializedVariable
				.runtimeParameters(InitializedVariable.workplaceId);

		String api_key = null;
		if (sp.get("ApiKeyForCloudmade") != null)
			api_key = sp.get("ApiKeyForCloudmade");

		// Without the key the user gets a warning dialog with an OK button, and no request is
		// made.
		if (api_key == null) {
			InitializedVariable.factory
					.runMessageEx(
							new WarningMessage(
									"",
									new String[] {
											"Не установлен системный параметр ApiKeyForCloudmade\n - API KEY для расчетов пути." }),
							new BeanViewerAction[] { new MessageOKButton() });
			return null;
		}

		// Stays 0.0 when total_distance is not found, so the elements then have weight 0.
		Double fitness = 0.0;
		try {
			File tempFile = File.createTempFile("route", ".js");
			String pathTempFile = tempFile.getAbsolutePath();
			loadFileFromInternet(from, to, fintessID, pathTempFile, api_key);
			String rez = readFromFile(pathTempFile);
			if (rez == null)
				return null;
			JSONParser parser = new JSONParser();
			try {
				
				KeyFinder finder = new KeyFinder();
				finder.setMatchKey("total_distance");
				// The parse result is not kept; the run only lets KeyFinder look for
				// total_distance, and the geometry is cut from the raw text below.
				parser.parse(rez, finder, true);
				if(finder.isFound())
				{
				  finder.setFound(false);
				  fitness = ((Long) finder.getValue()).doubleValue();
				}
				
					// The marker is 19 characters long, so adding 18 leaves p1 on the inner '[' of
					// the first point. p2 is the outer ']' that closes the list. The p2 < p1 + 18
					// check rejects a missing or misplaced marker and keeps the substring bounds
					// valid.
					int p1 = rez.indexOf("\"route_geometry\":[[");
					int p2 = rez.indexOf("],\"route_instructions\"");
					if (p1 < 0 || p2 < p1 + 18)
						return null;
					p1 += 18;

					// For [[55.1,37.2],[55.3,37.4]], rz becomes [55.1,37.2],[55.3,37.4].
					String rz = rez.substring(p1, p2);

					// count the points: each one is closed by ']'
					int i = 0;
					// Counting the closing brackets gives the number of points. For the example
					// rz, two ']' are found, so i ends at 2 and the array holds two elements.
					int j = rz.indexOf("]");
					while (j > 0) {
						j = rz.indexOf("]", j + 1);
						i++;
					}

					PathElement[] pp = new PathElement[i];
					
					int ii = 0;
					i = 0;
					j = rz.indexOf("]", 0);
					// i marks the '[' that opens the current pair and j marks its ']'. The text
					// between them is lat,lon, split at the first comma. Setting i = j + 2 skips
					// "]," so i lands on the next '['.
					while (j > 0) {
						String pr = rz.substring(i + 1, j);
						int k = pr.indexOf(",");
						
						
						PathElement pe=new PathElement();
						Node no=new Node();
						no.setLat(Double.valueOf(pr.substring(0, k)));
						no.setLon(Double.valueOf(pr.substring(k+1)));
						pe.setNode(no);
						
						pe.setWeight(fitness);
						pp[ii] = pe;
						ii++;
						
						i = j + 2;
						j = rz.indexOf("]", j + 1);
						
					}
					try {
						// Delete failures are ignored, and the parsed array is returned either
						// way.
						tempFile.delete();
					} catch (Exception e) {
					}
										  
					return pp;
				

			} catch (ParseException pe) {
				pe.printStackTrace();
			}

		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns only the first line of the file, so the response is expected on a single line.
	 * Returns null when the file is missing, unreadable or empty.
	 */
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
	 * Builds the request from the key, from and to as lat,lon,lat,lon, and the route type, then
	 * copies the response byte by byte into pathTempFile. Errors are printed, not thrown, so to
	 * getRoute a failed download shows up only as a missing or incomplete file.
	 */
	public static void loadFileFromInternet(GPSPoint from, GPSPoint to,
			Integer fintessID, String pathTempFile, String api_key) {

		DataInputStream in = null;
		FileOutputStream fOut = null;

		String url = "http://routes.cloudmade.com/" + api_key + "/api/0.3/";
		url = url + "" + coordFormat.format(from.getLat()).replaceAll(",", ".")
				+ ",";
		url = url + "" + coordFormat.format(from.getLon()).replaceAll(",", ".")
				+ ",";
		url = url + "" + coordFormat.format(to.getLat()).replaceAll(",", ".")
				+ ",";
		url = url + "" + coordFormat.format(to.getLon()).replaceAll(",", ".");

		// fintessID equal to 1 selects shortest. Any other value, including null, selects fastest.
		url = url
				+ "/car/"
				+ (Integer.valueOf(1).equals(fintessID) ? "shortest"
						: "fastest") + ".js?lang=ru";

		try {
			URL remoteFile = new URL(url);
			URLConnection fileStream = InitializedVariable
					.getCurrentConnection(remoteFile);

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
