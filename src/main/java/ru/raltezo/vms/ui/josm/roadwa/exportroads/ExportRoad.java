/*
 * Writes the roads selected in a list to a MIF/MID file pair. actionPerformed checks the form and
 * the selection, then calls exportData. exportData opens both files, writes the header and the
 * column list, and calls putRoad for each road. For every object putRoad writes to the MIF file,
 * it also writes one MID attribute row: first the road's polygon region, then one point per
 * stationing. The two writers are passed through these methods, and their rows must stay in step
 * one-for-one. The returned count is shown to the user next to the number of roads selected.
 */
package ru.raltezo.vms.ui.josm.roadwa.exportroads;

import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.io.WKTReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.List;

import org.postgis.ComposedGeom;
import org.postgis.Geometry;
import org.postgis.MultiPolygon;
import org.postgis.Polygon;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.client.soap.proxy.vms.StationingWSProxy;
import ru.branerix.ws.objects.vms.RoadWAUI;
import ru.branerix.ws.objects.vms.StationingSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.Stationing;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

public class ExportRoad extends BeanViewerAction<ViewerContext> {
	@Override
	public String getName() {
		return "Выполнить экспорт дорог";
	}

	@Override
	public void actionPerformed(Object message) {

		// This runs before the panel's object is read, so the file name and encoding used below
		// are the values the panel holds after its update.
		getContext().getParentContext().getPanel()
				.updateMainObject();

		ExportPanel p = (ExportPanel) getContext()
				.getParentContext().getPanel().getObject();
		if ("".equals(p.getFileName())) {
			
			InitializedVariable.factory.runMessageEx(new WarningMessage(
					"Введите имя файла для экспорта"),
					new BeanViewerAction[] {new MessageOKButton()});
			return;
		}
		
		// The selection comes from the list viewer two contexts up from this button's panel. Each
		// item is later cast to RoadWAUI.
		List<Object> listObject = ((BigContentViewer)getContext().getParentContext().getParentContext().getPresentator().getViewer()).getSelectedItems();
		if (listObject == null || listObject.size() <= 0){
			InitializedVariable.factory.runMessageEx(new WarningMessage(
					"Выберите догоги для экспорта"),
					new BeanViewerAction[] {new MessageOKButton()});
			return;
		}
		

		// k counts only the roads that putRoad reports as written. The message shows it next to
		// listObject.size(), so the user can see when roads were skipped.
		int k = exportData(p.getFileName(), p.getEncode(), listObject);
		
		InitializedVariable.factory.runMessageEx(new WarningMessage(
				"Экспорт данных выполнен.\n" +
						" Количество объектов для экспорта: " + listObject.size() + "\n" +
						" Количество экспортированных объектов: " + k),
				new BeanViewerAction[] {new MessageOKButton()});

	}

	GeometryFactory f = new GeometryFactory();
	WKTReader reader = new WKTReader(f);
	/**
	 * Both proxies are looked up once, when the action is constructed. They are then reused for
	 * every road in an export.
	 */
	StationingWSProxy stationingWSProxy = (StationingWSProxy)CurrentProxyFactory.getProxy(Stationing.class);
	
	
	/**
	 * Returns false and writes nothing when the road has no area geometry. A geometry string that
	 * cannot be parsed throws SQLException from the postgis constructors before any line is
	 * written.
	 */
	private boolean putRoad(RoadWAExt road, PrintWriter mid, PrintWriter mif) throws SQLException {
		if (road.getAreageom() == null) return false;
		
		ComposedGeom line = null;
		
		Geometry geometry = null;
		// Any text containing MULTIPOLYGON is parsed as a multipolygon. Everything else is handed
		// to the single Polygon parser.
		if (road.getAreageom().indexOf("MULTIPOLYGON") >= 0) {
			geometry = new MultiPolygon(road.getAreageom());
		}
		else {
			geometry = new Polygon(road.getAreageom());
		}
		
		
		mid.println(getProperty(road));
		// Every ring of every polygon is written as its own part of one region, so holes and
		// separate parts are kept.
		Polygon[] polygons = geometry instanceof MultiPolygon ? ((MultiPolygon)geometry).getPolygons() : new Polygon[] {(Polygon)geometry};
		// The ring count is needed up front because the Region line declares it before the points.
		// For example, two polygons, one with an outer ring and a hole and one with a single ring,
		// give "Region  3".
		int rings = 0;
		for (Polygon pg : polygons) rings += pg.numRings();
		mif.println("Region  " + rings);
		for (Polygon pg : polygons) {
			for (int r = 0; r < pg.numRings(); r++) {
				mif.println(pg.getRing(r).numPoints());
				for (int i = 0; i < pg.getRing(r).numPoints(); i++) {
					mif.println(pg.getRing(r).getPoint(i).getX() + " " + pg.getRing(r).getPoint(i).getY());
				}
			}
		}
		
		
		StationingSearchCriteria sc = new StationingSearchCriteria();
		// Integer.MAX_VALUE as the count asks for every stationing of this one road in a single
		// page.
		sc.setCount(Integer.MAX_VALUE);
		sc.setRoadIdList(new Long[]{road.getId()});
		Object[] oo = stationingWSProxy.getList(InitializedVariable.context, sc).getObjList();
		if (oo != null && oo.length > 0) {
			for (Object o : oo) {
				Stationing s = (Stationing)o;
				mid.println(getProperty(s));
				// Each stationing adds a MID row and a matching Point object, written as longitude
				// then latitude. This is the same X Y order used for the polygon points.
				mif.println("Point " + s.getLon() + " " + s.getLat());
			}
			return true;
		}
		else return true;
	}

	RoadWAWSProxy proxy = (RoadWAWSProxy)CurrentProxyFactory.getProxy(RoadWA.class);
	/**
	 * Returns 0 without writing anything when the files cannot be opened. Otherwise the files are
	 * written in this order: header, columns, then rows.
	 */
	public int exportData(String nameFile, String encode, List<Object> listObject) {
		//mif region - полигон дороги и дана точка
		//mid - свойства объекта

		PrintWriter[] mm = InitMifMid(nameFile, encode);
		if (mm == null) return 0;
		PrintWriter mif = mm[0];
		PrintWriter mid = mm[1];
		InitColumn(mif, mid);

		int k = 0;
		for (Object o : listObject) {
			RoadWAUI w = (RoadWAUI)o;
			// The list items hold only the id. The full road, including its geometry, is fetched
			// again for each item.
			RoadWAExt r = (RoadWAExt)proxy.getCurrentObject(InitializedVariable.context, w.getId());
			try {
				if (putRoad(r, mid, mif)) k++;
			} catch (SQLException e) {
				// A road whose geometry fails to parse is skipped. The loop goes on with the next
				// road, and k is not incremented.
				e.printStackTrace();
			}
		}

		mif.close();
		mid.close();
		return k;
	}

	/**
	 * Builds one MID row whose seven semicolon-terminated fields follow the column order declared
	 * in InitColumn. String fields are in double quotes. For example, id 15, road type A, name N
	 * and no type give 15;"ddh";"A";0;"N";"";"";
	 */
	private String getProperty(RoadWAExt road) {
		StringBuilder st = new StringBuilder();
		st.append(road.getId()).append(";");//osm_id
		st.append('"').append("ddh").append('"').append(";");//highway
		st.append('"').append(road.getTypeRoad()).append('"').append(";");//layer
		st.append(0).append(";");//z_order
		st.append('"').append(road.getName()).append('"').append(";");//name
		st.append('"').append(road.getType() == null ? "" : road.getType().getDescription()).append('"').append(";");//district
		st.append('"').append('"').append(";");//ref
		return st.toString();
	}
	
	/**
	 * Uses the same seven-field layout as the road row, with z_order left empty. The stationing
	 * number fills both name and ref.
	 */
	private String getProperty(Stationing s) {
		StringBuilder st = new StringBuilder();
		st.append(s.getId()).append(";");//osm_id
		st.append('"').append("milestone").append('"').append(";");//highway
		st.append('"').append('"').append(";");//layer
		st.append(";");//z_order
		st.append('"').append(s.getNum()).append('"').append(";");//name
		st.append('"').append('"').append(";");//district
		st.append('"').append(s.getNum()).append('"').append(";");//ref
		return st.toString();
	}
	
	/**
	 * Must run after InitMifMid has written the header and before any rows. "Columns 7" has to
	 * match the seven definitions below and the seven fields in each getProperty row. "Data" marks
	 * where the objects begin.
	 */
	public void InitColumn(PrintWriter mif, PrintWriter mid) {
		//mif init
		mif.println("Columns 7");
		mif.println("osm_id Integer");
		mif.println("highway Char(255)");
		mif.println("layer Char(255)");
		mif.println("z_order Integer");
		mif.println("name Char(255)");
		mif.println("district Char(255)");
		mif.println("ref Char(255)");//stationing.num	
		mif.println("Data");
	}

	public PrintWriter[] InitMifMid(String nameFile, String encode) {
		try {

			// Any extension is cut at the first dot of the file name, so "a.b.txt" becomes "a",
			// which gives "a.MIF" and "a.MID".
			int start = Math.max(nameFile.lastIndexOf('/'), nameFile.lastIndexOf(File.separatorChar)) + 1;
			// Only the last path segment is searched, so dots in directory names are ignored, as
			// in "/d.x/a.b" becoming "/d.x/a". The condition is strictly greater than start, so a
			// name beginning with a dot, such as ".txt", keeps its whole name and gives
			// ".txt.MIF".
			if (nameFile.indexOf(".", start) > start) {
				nameFile = nameFile.substring(0, nameFile.indexOf(".", start));
			}
			PrintWriter mif = new PrintWriter(new OutputStreamWriter(new FileOutputStream(
					new File(nameFile + ".MIF").getAbsoluteFile()), encode));
			PrintWriter mid = new PrintWriter(new OutputStreamWriter(new FileOutputStream(
					new File(nameFile + ".MID").getAbsoluteFile()), encode));

			//MIF
			mif.println("Version 300");
			// The charset line names the chosen encoding: UTF-8 for UTF8, WindowsCyrillic for Cp1251.
			mif.println("Charset \"" + ("UTF8".equalsIgnoreCase(encode) ? "UTF-8" : "WindowsCyrillic") + "\"");
			// The semicolon delimiter matches the separator that the getProperty rows are built
			// with.
			mif.println("Delimiter \";\"");
			mif.println("CoordSys Earth Projection 1,0");

			return new PrintWriter[] { mif, mid };

		} catch (Exception e) {
			// Any failure, such as an unknown encoding name, an unwritable path or a null name,
			// returns null. exportData turns that into 0 exported objects.
			return null;
		}
	}

}
