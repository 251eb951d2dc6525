/*
 * Fetches a route between two points from an OSRM server as GPX and turns each route point into a
 * PathElement. getRoute clears the shared listP and has loadFileFromInternet save the response to
 * a temporary .gpx file. parseFile then streams that file in chunks, and parseData appends each
 * complete rtept to listP. The list is copied into the returned array, while listP keeps the last
 * result. Elements carry only a node and no weight.
 */
package ru.raltezo.cartography.routes.external;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import ru.branerix.common.SysProperties;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.cartography.GPSPoint;
import ru.branerix.ws.objects.cartography.PathElement;
import ru.branerix.ws.objects.cartography.entities.Node;

public class LoaderFromOSRM {

	static DecimalFormat coordFormat = new DecimalFormat("#0.############");

	/**
	 * Shared by all calls and cleared at the start of each getRoute; getRoute is synchronized so
	 * calls do not mix points.
	 */
	public static List<PathElement> listP = new ArrayList<PathElement>();

	public static synchronized PathElement[] getRoute(InvocationContext context, GPSPoint from, GPSPoint to) {

		listP.clear();
		try {
			File tempFile = File.createTempFile("route", ".gpx");
			String pathTempFile = tempFile.getAbsolutePath();

			loadFileFromInternet(from, to, pathTempFile);
			parseFile(pathTempFile);
			// Returns an empty array when nothing was parsed. Null comes only from an IOException
			// while creating the temporary file.
			return listP.toArray(new PathElement[listP.size()]);

		} catch (IOException e1) {
			e1.printStackTrace();
		}

		return null;
	}

	private static void loadFileFromInternet(GPSPoint from, GPSPoint to, String pathTempFile) {
		DataInputStream in = null;
		FileOutputStream fOut = null;

		// The server base comes from the osrm.url system property. Both points are sent as
		// loc=lat,lon pairs, with output=gpx.
		String url = SysProperties.getProperty("osrm.url", "http://router.project-osrm.org") + "/viaroute?loc=";			
		url = url + "" + coordFormat.format(from.getLat()).replaceAll(",", ".") + ",";
		url = url + "" + coordFormat.format(from.getLon()).replaceAll(",", ".");
		url = url + "&loc=";			
		url = url + "" + coordFormat.format(to.getLat()).replaceAll(",", ".") + ",";
		url = url + "" + coordFormat.format(to.getLon()).replaceAll(",", ".");

		url = url + "&output=gpx";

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

	public static void main(String[] args) {

	}

	private static void parseFile(String pathTempFile) {
		// A missing or unreadable file is ignored, leaving listP with whatever was parsed so far.
		try {
			 FileReader fr = new FileReader(pathTempFile);
			 // Reads 255 characters at a time and trims a short read to its length. The loop ends
			 // after a short read or at end of file.
			 char cbuf[] = new char[255];
			 int flag;
			 String st="";
			 do {
			   flag = fr.read(cbuf);
			   if (flag < 0)
				   break;
			   String st_=new String(cbuf);
			   
			   if (flag<255)
			   st_=st_.substring(0, flag);
			   // Text up to and including <rte> (5 characters) is dropped, and the buffer restarts
			   // after it, so only route points are collected.
			   if (st_.indexOf("<rte>")>-1) {
				   st_=st_.substring(st_.indexOf("<rte>")+5); 
				   st="";
			   }
			   st = st.concat(st_);
			   
			   // Whatever parseData cannot finish stays in st and is joined with the next chunk,
			   // so a point split across chunks is read once it is complete.
			   st=parseData(st);
			 } while (flag>=255 && flag!=-1);
			} catch (FileNotFoundException e) {
			} catch (IOException e1) {
			}
		
	}

	// Adds every complete <rtept> of the buffer to listP and returns the unparsed tail
	private static String parseData(String st_) {
		// With no <rtept, or no closing tag yet, the buffer is kept whole for the next chunk.
		if(st_.indexOf("<rtept")<0)
			return st_;
		String [] h = st_.split("</rtept>");
		if(h.length==1)
			return st_;
                 for (int i=0;i<h.length-1;i++){
                	 // lat is the first quoted value, and lon is the text after lon=", each cut at
                	 // the next quote. <rtept lat="55.1" lon="37.2"> gives 55.1 and 37.2.
                	 String s1 = h[i].substring(h[i].indexOf("\"")+1);
                	 String s2 = s1.substring(s1.indexOf("lon=")+5);
                	 
                	 s1=s1.substring(0,s1.indexOf("\""));
                	 s2=s2.substring(0,s2.indexOf("\""));
                	    // A point whose numbers fail to parse is skipped without error.
                	    try {
                           PathElement pe=new PathElement();
                           Node no=new Node();
                           no.setLat(Double.valueOf(s1));
                           no.setLon(Double.valueOf(s2));
                           pe.setNode(no);
                           listP.add(pe);
                	    }catch (Exception e) {}
                 }
		// The last piece has no closing tag yet and is returned as the tail.
		return h[h.length-1];
	}

}
