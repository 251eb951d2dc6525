/*
 * Adapts the embedded JOSM editor to editing one route control point. init sets up the shared JOSM
 * main instance, loads the element into a RouteElementDataSet held in the static ds and opens an
 * edit layer on it. initMenu places two items before the inherited menu entries. One saves the
 * data set and refreshes the owning panel through the static pc set by setPc. The other draws a
 * circular zone of a user-given radius around a selected node. Each call to init replaces the
 * static state.
 */
package ru.raltezo.vms.ui.route.routegeom;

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
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.entities.ext.RouteElementExt;

public class JosmMain2 extends JosmMainApp {

	private static PanelContext pc;  
	public JosmMain2(JFrame mainFrame) {
		super(mainFrame);
	}
	public static void setPc(PanelContext pcl) {
		pc=pcl;
	}
	protected void initMenu(JMenu sysmenu) {

		JMenuItem mi2 = new JMenuItem(
				"Сохранить изменения геометрии");
		mi2.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				((RouteElementDataSet)ds).save();
				// pc must have been set through setPc before this item is used; after the save the
				// panel reloads its main object and redraws.
				pc.getPanel().updateMainObject();
				pc.getPanel().updateUI();
			}
		});
		sysmenu.add(mi2);

		mi2 = new JMenuItem(
		"Построить вокруг выбранной точки зону с заданным радиусом");
		mi2.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ev) {
				BuferDialog dlg=new BuferDialog();
				ExtendedDialog d=new ExtendedDialog(Main.parent, "Данные", new String[] {I18n.tr("Apply", new Object[] {""}), I18n.tr("Cancel", new Object[] {""})});

				d.setContent(dlg);
				d.showDialog();
				int answer=d.getValue();					
				// Value 1 means the first button, Apply; Cancel, closing the dialog or having no
				// active layer does nothing, and the active layer is assumed to be an
				// OsmDataLayer.
				if(answer==1 && Main.map.mapView.getActiveLayer() != null){
					Double z=dlg.getThickness();
					OsmDataLayer l=(OsmDataLayer) Main.map.mapView.getActiveLayer();
					Collection<Node> ww=l.data.getSelectedNodes();
					if(ww!=null && ww.size()>0){
						GeometryFactory f=new GeometryFactory(); 
						try {
							// buffer is built in a metric projection, then converted back to WGS84
							CoordinateReferenceSystem sourceCRS = CRS.parseWKT(wkt4326);
							CoordinateReferenceSystem targetCRS = CRS.parseWKT(wkt3395);

							MathTransform math = CRS.findMathTransform(sourceCRS, targetCRS);
							MathTransform math2 = CRS.findMathTransform(targetCRS, sourceCRS);
							DirectPosition pt2;
							// Only the first node returned by the selection is used, even if
							// several are selected.
							Node n=ww.iterator().next();
							// The position is given as (lon, lat), and on the way back index 1 is
							// read as latitude, so both transforms are used with x as longitude.
							DirectPosition pt1 = new GeneralDirectPosition(n.getCoor().lon(),  n.getCoor().lat() );
							pt2 =  math.transform(pt1, null);
							Point p1=f.createPoint(new Coordinate(pt2.getCoordinate()[0],pt2.getCoordinate()[1]));
							// The buffer distance is in the units of the metric projection, so the
							// dialog thickness acts as the circle's radius in those units.
							Geometry buffer=p1.buffer(z);
							if(buffer instanceof Polygon){
								Polygon p=(Polygon)buffer;
								Way w2=new Way();
								// A JTS polygon ring repeats its first coordinate at the end, so
								// the last one is skipped and the way is closed below by re-adding
								// node 0 rather than creating a duplicate node.
								for(int i=0;i<p.getCoordinates().length-1;i++){
									Coordinate c=p.getCoordinates()[i];
									DirectPosition pt11 = new GeneralDirectPosition(c.x, c.y );
									DirectPosition pt22 =  math2.transform(pt11, null);
									Node n2 = new Node(new LatLon(pt22.getCoordinate()[1], pt22.getCoordinate()[0]));
									// Each vertex becomes a new node in the active layer's data
									// set before being attached to the way, and the way is added
									// only after all of its nodes exist.
									l.data.addPrimitive(n2);
									w2.addNode(n2);
								}
								w2.addNode(w2.getNode(0));
								l.data.addPrimitive(w2);
								main_josm.map.repaint();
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


	public static void init(JFrame m,RouteElementExt elementExt,String keyPage ) {

		JosmMainApp.initCommon(m);
		// main_josm must exist before initFinal runs, and the data set and layer are created only
		// after both.
		main_josm= new JosmMain2(m); 
		initFinal(m);
		try {
			// If loading fails, ds is cleared and no layer is opened.
			ds = new RouteElementDataSet(elementExt,keyPage);
		} catch (SQLException e1) {
			e1.printStackTrace();
			ds = null;
			return;
		}

		initLayer("Редактирование контрольной точки",elementExt,ds,keyPage);

	}


	protected static JosmMainApp create(JFrame m) {
		return new JosmMain2(m);
	}


}
