/*
 * Adds three check-point editing commands to the map editor's system menu, then appends the
 * inherited menu entries after them. The commands work on the shared static ds, which must be a
 * CheckPointDataSet, and on the selected nodes of the active OSM data layer. One command saves ds.
 * One sets its centre. One builds a buffer zone around a selected node and stores the radius. init
 * wires up the editor instance, loads the data set and opens the editing layer in that order.
 */
package ru.raltezo.vms.ui.checkpoint.josm;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Polygon;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Collection;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.geotools.geometry.GeneralDirectPosition;
import org.geotools.referencing.CRS;
import org.opengis.geometry.DirectPosition;
import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.opengis.referencing.operation.MathTransform;
import org.openstreetmap.josm.Main;
import org.openstreetmap.josm.data.coor.LatLon;
import org.openstreetmap.josm.data.osm.Node;
import org.openstreetmap.josm.data.osm.Way;
import org.openstreetmap.josm.gui.ExtendedDialog;
import org.openstreetmap.josm.gui.layer.OsmDataLayer;
import org.openstreetmap.josm.tools.I18n;

import ru.raltezo.vms.ui.josm.BuferDialog;
import ru.raltezo.vms.ui.josm.JosmMainApp;
import ru.branerix.ws.objects.vms.entities.ext.CheckPointExt;

public class JosmMain2 extends JosmMainApp {

	public JosmMain2(JFrame mainFrame) {
		super(mainFrame);
 
	}

	@Override
	protected void initMenu(JMenu sysmenu) {
		// Saving delegates entirely to CheckPointDataSet.save, so it persists whatever centre and
		// radius the other two commands last stored.
		JMenuItem mi2 = new JMenuItem("Сохранить изменения контрольной точки"); 
			mi2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				((CheckPointDataSet) ds).save();
			}
		});
	sysmenu.add(mi2);
	mi2 = new JMenuItem("Сделать выбранную точку центром контрольной точки");
	mi2.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent ev) {
			OsmDataLayer l = (OsmDataLayer) Main.map.mapView.getActiveLayer();
			Collection<Node> ww = l.data.getSelectedNodes();
			if (ww != null && ww.size() > 0) {
				// Only the first node the selection collection yields is used, so with several
				// nodes selected the choice depends on that collection's order.
				Node n = ww.iterator().next();
				((CheckPointDataSet) ds).center = new Node(new LatLon(n.getCoor().lat(), n.getCoor().lon()));
			}
		}
	});
	sysmenu.add(mi2);
	
	mi2 = new JMenuItem("Построить вокруг выбранной точки зону с заданным радиусом");
	mi2.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent ev) {
			BuferDialog dlg = new BuferDialog();
			// Pre-fills the dialog with the previously stored radius so that reopening it shows
			// the last value.
			if (((CheckPointDataSet) ds).radius != null) {
				dlg.setThickness(((CheckPointDataSet) ds).radius.doubleValue());
			}
			ExtendedDialog d = new ExtendedDialog(Main.parent, "Данные",
					new String[] { I18n.tr("Apply", ""), I18n.tr("Cancel", "") });
			d.setContent(dlg);
			d.showDialog();
			int answer = d.getValue();
			// A value of 1 means the first button, Apply, was pressed; Cancel or closing the
			// dialog leaves ds untouched.
			if (answer == 1 && (OsmDataLayer) Main.map.mapView.getActiveLayer() != null) {
				Double z = dlg.getThickness();
				((CheckPointDataSet) ds).radius = z.intValue();
				OsmDataLayer l = (OsmDataLayer) Main.map.mapView.getActiveLayer();
				Collection<Node> ww = l.data.getSelectedNodes();
				if (ww != null && ww.size() > 0) {
					GeometryFactory f = new GeometryFactory();
					try {
						// The selected point is projected from the wkt4326 system into the wkt3395
						// system so that the buffer distance z is applied in that system's planar
						// units, and math2 maps each result back.
						CoordinateReferenceSystem sourceCRS = CRS.parseWKT(wkt4326);
						CoordinateReferenceSystem targetCRS = CRS.parseWKT(wkt3395);
						MathTransform math = CRS.findMathTransform(sourceCRS, targetCRS);
						MathTransform math2 = CRS.findMathTransform(targetCRS, sourceCRS);
						Node n = ww.iterator().next();
						// The position is built as (lon, lat), x before y, and the inverse result
						// is read back as index 1 for latitude and index 0 for longitude.
						DirectPosition pt1 = new GeneralDirectPosition(n.getCoor().lon(), n.getCoor().lat());
						DirectPosition pt2 = math.transform(pt1,null);
						Point p1 = f.createPoint(new com.vividsolutions.jts.geom.Coordinate(pt2.getCoordinate()[0],pt2.getCoordinate()[1]));
						Geometry buffer = p1.buffer(z.doubleValue());
						if(buffer instanceof Polygon) {
							Polygon p = (Polygon)buffer;
							Way w = new Way();
							 // A JTS polygon ring repeats its first coordinate as its last, so the
							 // loop stops one short and creates one node per distinct vertex.
							 for(int i=0;i<p.getCoordinates().length-1; i++) {
								com.vividsolutions.jts.geom.Coordinate c = p.getCoordinates()[i];
								DirectPosition pt11 = new GeneralDirectPosition(c.x,c.y);
								DirectPosition pt22 = math2.transform(pt11,null);
								Node n2 = new Node(new LatLon(pt22.getCoordinate()[1],pt22.getCoordinate()[0]));
								l.data.addPrimitive(n2);
								w.addNode(n2);
							}
							// Re-adding the first node closes the way on the same node instead of
							// creating a duplicate at that spot.
							w.addNode(w.getNode(0));
							l.data.addPrimitive(w);
							map.repaint();
							
						} 
					} catch (Exception e) {
						e.printStackTrace();
					}  					
				}
			}
		}
	});
	sysmenu.add(mi2);
	

		super.initMenu(sysmenu);

	}

	public static void init(JFrame m, CheckPointExt checkPointExt,String keyPage) {
		initCommon(m);
		// The editor instance must exist before initFinal runs and before the data set is loaded.
		main_josm = new JosmMain2(m);
		initFinal(m);
		try {
			ds = new CheckPointDataSet(checkPointExt,keyPage);
		} catch (SQLException e1) {
			// When loading fails, ds is cleared and no layer is opened.
			e1.printStackTrace();
			ds = null;
			return;
		}
		initLayer("Редактирование контрольной точки",checkPointExt, ds,keyPage);
	}

	/**
	 * Factory hook that yields this subclass, so generic startup code can build a check-point
	 * editor.
	 */
	protected static JosmMainApp create(JFrame m) {
		return new JosmMain2(m);
	}

}
