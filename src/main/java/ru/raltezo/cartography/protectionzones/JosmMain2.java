/*
 * JOSM window for editing a protection zone and building water protection buffers around a
 * selected way. init prepares common state, installs a JosmMain2 instance as
 * JosmMainApp.main_josm, finishes initialisation and loads the given web-service way into a layer,
 * in that order. initMenu adds three items before the inherited menu items: save the geometry
 * dataset, load objects tagged water=river, and build the buffer. The buffer is computed in the
 * system parsed from wkt3395, and its outline is mapped back to the one from wkt4326 as new nodes
 * and a way in the active layer.
 */
package ru.raltezo.cartography.protectionzones;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.Polygon;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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

import ru.raltezo.cartography.josm.GeometryDataSet;
import ru.raltezo.cartography.josm.JosmMainApp;
import ru.branerix.ws.objects.cartography.MapEntryKeyFilter;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue;

public class JosmMain2 extends JosmMainApp
{
		public JosmMain2(JFrame mainFrame, final String keyPage) {
			super(mainFrame,keyPage);
		}
	
	
		@Override
		protected void initMenu(JMenu sysmenu, final String keyPage) {
			
			JMenuItem mi2 = new JMenuItem("Сохранить изменения охраняемой зоны");
			mi2.addActionListener(new ActionListener()
			{
				@Override
				public void actionPerformed(final ActionEvent e) {
					((GeometryDataSet)JosmMainApp.ds).save();
				}
			});
			sysmenu.add(mi2);

			mi2 = new JMenuItem("Прочитать водные объекты");
			mi2.addActionListener(new ActionListener()
			{
				@Override
				public void actionPerformed(final ActionEvent e) {

					// A filter with the single pair key "water", value "river" selects what
					// addToMapObjectByTag loads; this window is passed along with it.
					MapEntryKeyValue mekv= new MapEntryKeyValue();
					mekv.setKey("water");
					mekv.setValue("river");
					MapEntryKeyFilter mek = new MapEntryKeyFilter ();
					mek.setValues(new MapEntryKeyValue[] {mekv});
					((GeometryDataSet)JosmMainApp.ds).addToMapObjectByTag(mek,JosmMain2.this);
				}
			});
			sysmenu.add(mi2);			
			
            mi2 = new JMenuItem("Построить водоохранную область");
			
			mi2.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(final ActionEvent ev) {
					// Nothing happens without an active layer or a selected way, and only the
					// first selected way is used.
					OsmDataLayer l = (OsmDataLayer) Main.map.mapView.getActiveLayer();
					if (l == null) {
						return;
					}
					Collection<org.openstreetmap.josm.data.osm.Way> ww = l.data.getSelectedWays();
					if (ww == null || ww.size() <= 0) {
						return;
					}
					GeometryFactory f = new GeometryFactory();
					try {
						
						
						CoordinateReferenceSystem sourceCRS = CRS.parseWKT(wkt4326);
						CoordinateReferenceSystem targetCRS = CRS.parseWKT(wkt3395);
						
						// Two transforms are needed: math carries node positions into the wkt3395
						// system for measuring and buffering, and math2 brings the buffer outline
						// back.
						MathTransform math = CRS.findMathTransform(sourceCRS, targetCRS);
						MathTransform  math2 = CRS.findMathTransform(targetCRS,sourceCRS);
						org.openstreetmap.josm.data.osm.Way w=ww.iterator().next();


						Coordinate[] cc=new Coordinate[w.getNodesCount()];
						for (int i=0;i<w.getNodesCount();i++)
						{
							// Positions are built longitude first, matching the x, y order used
							// for the transform.
							DirectPosition pt1= new GeneralDirectPosition(w.getNode(i).getCoor().lon(),w.getNode(i).getCoor().lat());
							DirectPosition pt2=math.transform(pt1,null);
							cc[i]=new Coordinate(pt2.getCoordinate()[0],pt2.getCoordinate()[1]);
						}
						
						LineString s= f.createLineString(cc);
						double ll=s.getLength()/2;
						BuferDialogRiver dlg = new BuferDialogRiver(ll);

						ExtendedDialog d = new ExtendedDialog(Main.parent,
								"Данные", new String[] { I18n.tr("Apply", ""),
										I18n.tr("Cancel", "") });
						d.setContent(dlg);
						d.showDialog();
						int answer = d.getValue();
						// ExtendedDialog numbers the pressed button from 1, so only Apply
						// continues.
						if (answer != 1) {
							return;
						}
						OsmDataLayer l2 = (OsmDataLayer) Main.map.mapView.getActiveLayer();
						if (l2 == null) {
							return;
						}
						// A non-numeric width makes getThickness throw; the catch below only
						// prints the trace and nothing is added.
						Double z=dlg.getThickness();
						Geometry buffer=s.buffer(z);
						// A buffer that is not a single Polygon, such as a multipolygon, adds
						// nothing.
						if (buffer instanceof Polygon)
						{
							Polygon p=(Polygon) buffer;
							
							org.openstreetmap.josm.data.osm.Way w2=new org.openstreetmap.josm.data.osm.Way();
							// A JTS ring repeats its first coordinate at the end, so the last one
							// is skipped and the way is closed by adding node 0 again after the
							// loop.
							for (int i=0;i<p.getExteriorRing().getCoordinates().length-1;i++)
							{
								Coordinate c=p.getExteriorRing().getCoordinates()[i];
								DirectPosition pt1= new GeneralDirectPosition(c.x,c.y);
								DirectPosition pt2=math2.transform(pt1,null);
					    	    // LatLon takes latitude first, hence index 1 before index 0.
					    	    Node n=new Node(new LatLon(pt2.getCoordinate()[1],pt2.getCoordinate()[0]));
					    	    l.data.addPrimitive(n);
								w2.addNode(n);
							}
							w2.addNode(w2.getNode(0));
							l.data.addPrimitive(w2);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}					
				}
			});
			sysmenu.add(mi2);

			
			super.initMenu(sysmenu,keyPage);
		}  		    	
	  

	
	public static void init(final JFrame mainFrame, final ru.branerix.ws.objects.cartography.entities.Way way, final String keyPage) {
		initCommon(mainFrame);
		JosmMainApp.main_josm = new JosmMain2(mainFrame,keyPage);
		JosmMainApp.initFinal(mainFrame);
		JosmMainApp.initLayer(way, "Редактирование охраняемой зоны",keyPage);
		

	}
	
	
}
