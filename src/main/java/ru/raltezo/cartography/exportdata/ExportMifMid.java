/*
 * Writes map ways and nodes as a MapInfo MIF/MID pair: the MIF file gets the header, the column
 * definitions and one geometry per object, and the MID file gets one attribute row per object in
 * the same order. A caller must run InitMifMid, then InitColumn or InitColumnP, then putWay or
 * putNode for each object, and finally close both writers. That order matters because the column
 * list returned by the second step fixes the field order of every row. The exportMifMid overloads
 * run this sequence, and the static way and node proxies reload ways without nodes and every node.
 */
package ru.raltezo.cartography.exportdata;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.client.soap.proxy.cartography.NodeWSProxy;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.AbstractMapEntry;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;

public class ExportMifMid {

	/**
	 * Used to reload complete objects by id when the passed ones lack nodes or tags.
	 */
	static WayWSProxy pWayWSProxy = CurrentProxyFactory.getProxy(Way.class);
	static NodeWSProxy nodeWSProxy = CurrentProxyFactory.getProxy(Node.class);

	/**
	 * Precondition: the way needs at least one node, since the first and last are read without a
	 * check. Example with columns [id_navigation_map, highway, name] and way 7 tagged only
	 * highway=primary: the row is 7;"primary"; because the id is written bare, each later column
	 * adds ';' and the first matching tag value in quotes, and a missing tag leaves its field
	 * empty.
	 */
	private static void putWay(Way w, List<String> colums, PrintWriter mid,	PrintWriter mif, boolean panorama) {
		// --------MID
		if (w.getNodes() == null) {
			w = pWayWSProxy.getCurrentObject(InitializedVariable.context,	w.getId());
		}

		StringBuilder st = new StringBuilder();
		for (String s : colums) {
			if ("id_navigation_map".equals(s)) {
				st.append(w.getId());
			} else {
				if (st.length() > 0) {
					st.append(';');
				}

				for (Tag t : w.getTags()) {
					if (s.equals(t.getKey())) {
						st.append('"').append(t.getValue()).append('"');
						break;
					}
				}
			}
		}
		mid.println(st.toString());

		// --------MIF
		Node n1 = w.getNodes()[0];
		Node n2 = w.getNodes()[w.getNodes().length - 1];

		// A way whose last node equals the first, or sits on the same coordinates, is closed and
		// written as a one-part Region with its point count on the next line; otherwise it is a
		// Pline. E.g. five nodes with the last on the first give Region  1, then 5, then five
		// coordinate lines.
		if (n1.equals(n2)
				|| (n1.getLat() == n2.getLat() && n1.getLon() == n2.getLon())) {
			mif.println("Region  1");
			mif.println(w.getNodes().length);
		} else {
			mif.println("Pline " + w.getNodes().length);
		}

		for (Node n : w.getNodes()) {
			// Longitude comes first, as x then y.
			mif.println(n.getLon() + " " + n.getLat());
		}
	}
	
	
	List<String> text=new ArrayList<String>();
		
	  
	/**
	 * Unlike putWay, the node is always reloaded by id before its tags are read, and its geometry
	 * is a single Point line.
	 */
	private static void putNode(Node n, List<String> colums, PrintWriter mid,	PrintWriter mif, boolean panorama) {
		// --------MID
		
			n = nodeWSProxy.getCurrentObject(InitializedVariable.context,	n.getId());
		

		StringBuilder st = new StringBuilder();
		for (String s : colums) {
			if ("id_navigation_map".equals(s)) {
				st.append(n.getId());
			} else {
				if (st.length() > 0) {
					st.append(';');
				}

				for (Tag t : n.getTags()) {
					if (s.equals(t.getKey())) {
						st.append('"').append(t.getValue()).append('"');
						break;
					}
				}
			}
		}
		mid.println(st.toString());

		// --------MIF
		
		mif.println("Point "+n.getLon() + " " + n.getLat());
		
	}

	/**
	 * Returns {mif, mid}; throws an IllegalStateException carrying the cause if either file cannot
	 * be opened. Callers index the result directly.
	 */
	public static PrintWriter[] InitMifMid(String nameFile, String encode) {
		PrintWriter mif = null;
		PrintWriter mid = null;
		PrintWriter[] re = null;

		try {
			// --------MIF
			mif = new PrintWriter(new OutputStreamWriter(
					new FileOutputStream(
							new File(nameFile + ".MIF").getAbsoluteFile()),encode));
			// --------MID
			mid = new PrintWriter(new OutputStreamWriter(
					new FileOutputStream(
							new File(nameFile + ".MID").getAbsoluteFile()),encode));
			// The header is fixed: the Delimiter matches the ';' used in MID rows, and the charset
			// line names WindowsCyrillic whatever encode is passed; the callers shown pass Cp1251.
			mif.println("Version 300");
			mif.println("Charset \"WindowsCyrillic\"");
			mif.println("Delimiter \";\"");
			mif.println("CoordSys Earth Projection 1,0");

			re = new PrintWriter[] { mif, mid };
		} catch (Exception e) {
			// If the MID stream failed to open, the MIF writer that is already open is closed
			// before the exception is thrown again.
			if (mif != null) {
				mif.close();
			}
			throw new IllegalStateException("Cannot open " + nameFile + ".MIF/.MID", e);
		}
		return re;

	}

	/**
	 * Example: a sample entry tagged highway and name with addColumn [name, ref] gives
	 * [id_navigation_map, highway, name, ref] and writes Columns 4, with id as Integer and the
	 * rest as Char(255). Keys come from the sample only, so tags that appear just on later objects
	 * are not exported.
	 */
	public static List<String> InitColumn(PrintWriter mif, PrintWriter mid, AbstractMapEntry w, String[] addColumn) {
			
			
			Integer c = w.getTags().length + 1;
	
			if (addColumn != null) {
				c += addColumn.length;
			}
	
			List<String> colums = new ArrayList<String>();
			colums.add("id_navigation_map");
			for (Tag t : w.getTags()) {
				colums.add(t.getKey());
			}
			if (addColumn != null) {
				for (String s : addColumn) {
					if (!colums.contains(s)) {
						colums.add(s);
					}
				}
			}
			// -----------MIF
			mif.println("Columns " + colums.size());
			mif.println("id_navigation_map Integer");
			for (int i = 1; i < colums.size(); i++) {
				mif.println(colums.get(i) + " Char(255)");
			}
			mif.println("Data");
			return colums;
	}
	
	/**
	 * Fixed eleven-column layout; the type lines below must stay in the same order as this list,
	 * because rows follow the list.
	 */
	public static List<String> InitColumnP( PrintWriter mif, PrintWriter mid) {
		
		
		List<String> colums = new ArrayList<String>();
		colums.add("LayerName");
		colums.add("LayerNumber");
		colums.add("ObjectName");
		colums.add("ObjectCode");
		colums.add("ObjectNumber");
		colums.add("ObjectLocal");
		colums.add("ObjectKey");
		colums.add("SEM90");
		colums.add("SEM15");
		colums.add("SEM3");
		colums.add("SEM84");
		// -----------MIF
		mif.println("Columns " + colums.size());
		 
		mif.println("LayerName Char(32)");
		mif.println("LayerNumber Integer");
		mif.println("ObjectName Char(32)");
		mif.println("ObjectCode Char(32)");
		mif.println("ObjectNumber Integer");
		mif.println("ObjectLocal Char(32)");
		mif.println("ObjectKey Char(32)");
		mif.println("SEM90 Char(32)");
		mif.println("SEM15 Char(32)");
		mif.println("SEM3 Char(32)");
		mif.println("SEM84 Char(32)");
		
		mif.println("Data");
		return colums;
	}

	public static void exportMifMid(Object[] ways, String nameFile, String encode, String[] addColumn, Object nodes[]) {

		// Null or empty input returns before any file is created.
		if (ways == null || ways.length <= 0) {
			return;
		}

		PrintWriter[] mm = InitMifMid(nameFile, encode);
		PrintWriter mif = mm[0];
		PrintWriter mid = mm[1];
		try {
			// The first way is reloaded so that its full tag set defines the columns.
			Way w = pWayWSProxy.getCurrentObject(InitializedVariable.context,((Way)ways[0]).getId());
			List<String> colums = InitColumn(mif, mid, w, addColumn) ;
			
			for (Object ww : ways) {
				
				putWay((Way)ww, colums, mid, mif, false);
			}

			if (nodes != null) {
				for (Object nn : nodes) {
					
					putNode((Node)nn, colums, mid, mif, false);
				}
			}
			
			
			mif.close();
			mid.close();
			

		} catch (Exception e) {
			// Failures are printed and swallowed, so the caller is not told.
			e.printStackTrace();
		}


	
	}
	

	/**
	 * Short form with no nodes and the tag-derived column layout.
	 */
	public static void exportMifMid(ObjectUIList<Way> ways, String nameFile, String encode, String[] addColumn) {
		exportMifMid(ways, nameFile, encode, addColumn, null, false);
	}

	/**
	 * With panorama set, the fixed columns are used; otherwise the first way is reloaded to define
	 * them, or the first node if there are no ways. If neither list has elements, no column
	 * section is written and both files are closed holding only the header.
	 */
	public static void exportMifMid(ObjectUIList<Way> ways, String nameFile, String encode, String[] addColumn,	ObjectUIList<Node> nodes, boolean panorama) {
		PrintWriter[] mm = InitMifMid(nameFile, encode);
		PrintWriter mif = mm[0];
		PrintWriter mid = mm[1];
		List<String> colums = null;

		if (panorama) {
			
			colums = InitColumnP(mif, mid);
			
		} else {

			if (ways != null && ways.size() > 0) {
				Way w = ways.get(0);
				w = pWayWSProxy
						.getCurrentObject(InitializedVariable.context,
								w.getId());

				colums = InitColumn(mif, mid, w, addColumn);

			} else if (nodes != null && nodes.size() > 0) {
				Node n = nodes.get(0);
				n = nodeWSProxy.getCurrentObject(InitializedVariable.context,n.getId());

				 colums = InitColumn(mif, mid, n, addColumn) ;
				
			}
			
		}
		if (colums != null) {
			if (ways != null) {
				for (Object ww : ways) {
					
					putWay((Way)ww, colums, mid, mif, panorama);
				}
			}
			if (nodes != null) {
				for (Object nn : nodes) {
					
					putNode((Node)nn, colums, mid, mif, panorama);
				}
			}
		}

		mif.close();
		mid.close();
	}
	

	/**
	 * Array form without nodes.
	 */
	public static void exportMifMid(Object[] ways, String nameFile,	String encode, String[] addColumn) {
				exportMifMid(ways, nameFile, encode, addColumn, null);
	}
}
