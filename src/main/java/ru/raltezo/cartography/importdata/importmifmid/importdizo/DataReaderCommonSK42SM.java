/*
 * Reads one MIF together with five MID files in lockstep, one line from each per geometry, and
 * builds a Way plus one tagged Node from every geometry. getProperty gathers the five lines, and
 * setProperty merges them through the MetaPr list into a single tag list. The first four columns
 * are taken once without a suffix, and the remaining columns are taken per file with that file's
 * suffix. parseWayGeom attaches these tags and an object id, and getCoord converts coordinates
 * through a PostGIS query on ImportFromOSM.stmtcart. The constructor must open all readers and
 * fill lmp before any geometry is read.
 */
package ru.raltezo.cartography.importdata.importmifmid.importdizo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import ru.raltezo.cartography.importdata.AbstractDataReared;
import ru.raltezo.cartography.importdata.MetaProperty;
import ru.raltezo.cartography.importdata.importfromosm.ImportFromOSM;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;

/**
 * Читать несколько MID
 * Создавать WAY из нод
 *
 */
public class DataReaderCommonSK42SM extends AbstractDataReared {

	/**
	 * Built from the separate MIF reader r1 and shared by all five MetaPr entries, so every MID
	 * file is parsed with the same column list.
	 */
	protected MetaProperty metaProperty;
	/**
	 * r1 is a second reader on the MIF file used only for MetaProperty; r94 to r98 are advanced
	 * together, one line each per geometry.
	 */
	protected BufferedReader r1;
	protected BufferedReader r94;
	protected BufferedReader r95;
	protected BufferedReader r96;
	protected BufferedReader r97;
	protected BufferedReader r98;
	
	/**
	 * For each geometry the Way gets an untagged Node for every coordinate, and a separate Node at
	 * the first coordinate carries the full tag list; both share one object id.
	 */
	protected void parseWayGeom(AbstractDataReared.ObjectGeom h, List<?> values) {
		
		for (Geom s : h.getList()) {
			Way w=new Way();
			w.setCurrentVersion(1);
			w.setAcceptedEntry(1);
			List<Node> nn=new ArrayList<Node>();
			for (double[] dd:s.coord) {
				Node n=new Node();
				n.setCurrentVersion(1);
				n.setLat(dd[0]);
				n.setLon(dd[1]);
				n.setAcceptedEntry(1);
				nn.add(n);
			}
			w.setNodes(nn.toArray(new Node[] {}));
			Node n=new Node();
			n.setCurrentVersion(1);

			double[] dd = s.coord.get(0);
			n.setLat(dd[0]);
			n.setLon(dd[1]);
			n.setAcceptedEntry(1);
			List<Tag> lwt = new ArrayList<Tag>();
			setProperty(values,lwt);
			n.setTags(lwt.toArray(new Tag[] {}));
			List<Tag> lwt2 = new ArrayList<Tag>();
			// The first four tags are the unsuffixed shared columns written by the first MetaPr,
			// so the way carries only those while the node carries every tag.
			for (int i=0; i<4;i++)
				lwt2.add(lwt.get(i));
			// The first column of the first MID must hold an integer, otherwise
			// NumberFormatException is thrown.
			Long l=Long.parseLong(lwt.get(0).getValue());
			n.setObjectid(l);
			w.setObjectid(l);
			w.setTags(lwt2.toArray(new Tag[] {}));
			h.getListNode().add(n);
			h.getListWay().add(w);
		}

	}

	/**
	 * Pairs the shared column list with a suffix that is appended to every per-file tag key.
	 */
	public static class MetaPr {
		MetaProperty mp;
		String pref="";
		public MetaPr(MetaProperty mp, String pref){
			this.mp=mp;
			this.pref=pref;
		}
		public void setProperty(List<Tag> lwt, List <String> values, int index) {
			// Only index 0, the first MID, writes columns 0 to 3 without a suffix, so shared
			// columns appear once; from column 4 on, a column named name in the second file
			// becomes the key name:1995.
			if (index==0) 
				for (int i=0; i<4; i++) {
					Tag wt = new Tag();
					wt.setKey((String) mp.getProperties().get(i));
					wt.setValue(values.get(i));
					lwt.add(wt);
				}
			// Each values list must be at least as long as the column list, or get throws
			// IndexOutOfBoundsException.
			for (int i=4; i<mp.getProperties().size(); i++) {
				Tag wt = new Tag();
				wt.setKey(mp.getProperties().get(i)+pref);
				wt.setValue(values.get(i));
				lwt.add(wt);
			}
		}
	
	}
	/**
	 * values.get(i) is the line from the i-th MID file, and lmp has the same order, so each file
	 * is paired with its own suffix.
	 */
	public void setProperty(List<?> values, List<Tag> wt) {
		for (int i = 0; i<lmp.size();i++) {
			List<String> v = (List<String>) values.get(i);
			MetaPr pr = lmp.get(i);
			pr.setProperty(wt, v, i);
		}
	}

	/**
	 * Получить множество записей для одной геометриии
	 */
	public List<?> getProperty() {
		// When r94 is exhausted, end is set and an empty list is returned; any exception while
		// reading yields null instead.
		try {
			List<List<String>> rez=new ArrayList<List<String>>(); 
			List<String> values = null;
			String s;
			if ((s=r94.readLine())!=null) {
				values = metaProperty.getValues(s);
				rez.add(values); 
				s=r95.readLine();
				values = metaProperty.getValues(s);
				rez.add(values); 
				s=r96.readLine();
				values = metaProperty.getValues(s);
				rez.add(values); 
				s=r97.readLine();
				values = metaProperty.getValues(s);
				rez.add(values); 
				s=r98.readLine();
				values = metaProperty.getValues(s);
				rez.add(values); 
			} else
				end=true;
			return rez;
		} catch (Exception e1) {
			e1.printStackTrace();
			return null;
		}
	}

	/**
	 * The order of entries must match the order of mid[0] to mid[4] as read in getProperty.
	 */
	List<MetaPr> lmp=new ArrayList<MetaPr>();
	public DataReaderCommonSK42SM(File mif, File[] mid, String encode) throws IOException {
		// The base class receives no MID file; MID lines are read here instead, from the first
		// five entries of mid.
		super(mif, null, encode);
		r1 = new BufferedReader(new InputStreamReader(new FileInputStream(mif), encode));
		r94 = new BufferedReader(new InputStreamReader(new FileInputStream(mid[0]), encode));
		r95 = new BufferedReader(new InputStreamReader(new FileInputStream(mid[1]), encode));
		r96 = new BufferedReader(new InputStreamReader(new FileInputStream(mid[2]), encode));
		r97 = new BufferedReader(new InputStreamReader(new FileInputStream(mid[3]), encode));
		r98 = new BufferedReader(new InputStreamReader(new FileInputStream(mid[4]), encode));
		metaProperty = new MetaProperty(r1);
		lmp.add(new MetaPr(metaProperty, ":1994"));
		lmp.add(new MetaPr(metaProperty, ":1995"));
		lmp.add(new MetaPr(metaProperty, ":1996"));
		lmp.add(new MetaPr(metaProperty, ":1997"));
		lmp.add(new MetaPr(metaProperty, ":1998"));
	}


	@Override
	public double[] getCoord(double x, double y) {
		// Sends the raw point to PostGIS for transformation from SRID 900978 to 4326 and reads it
		// back as WKT text.
		String sql=new StringBuilder("select ST_ASTEXT(ST_transform ('SRID=900978;POINT(").append(x).append(" ").append(y).append(")',4326)) as t").toString();
		ResultSet rs2;
		try {
			rs2 = ImportFromOSM.stmtcart.executeQuery(sql);
			// Only the first row is read; the query always returns one row for a single point.
			rs2.next();
			String s = rs2.getString("t");
			rs2.close();
			//POINT(51.8016995184208 54.4360185611738)
			String t = s.substring(s.indexOf("(") + 1, s.indexOf(")"));
			String[] tt = t.split(" ");
			Double xx = Double.parseDouble(tt[0]);
			Double yy = Double.parseDouble(tt[1]);
			return new double[] { yy, xx };
		} catch (SQLException e) {
			e.printStackTrace();
			// A database failure stops reading with an unchecked exception instead of returning a
			// placeholder coordinate.
			throw new IllegalStateException("Coordinate conversion failed", e);
		}
	}
	

}
