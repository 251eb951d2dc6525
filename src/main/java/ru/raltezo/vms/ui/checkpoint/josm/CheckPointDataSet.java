/*
 * Links a check point to a map-editor data set. The constructor loads the stored check point when
 * it has an id, passes its geometry to analysGeom, and adds a node tagged center_point at its
 * lat/lon. saveObject receives the edited geometry. It accepts only polygon text whose ring
 * contains the center node, then writes the center, radius and geometry back and saves through the
 * server.
 */
package ru.raltezo.vms.ui.checkpoint.josm;

import java.sql.SQLException;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;
import org.openstreetmap.josm.data.coor.LatLon;
import org.openstreetmap.josm.data.osm.Node;
import org.postgis.Point;
import org.postgis.Polygon;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.josm.CommonDataSet;
import ru.branerix.client.soap.proxy.vms.CheckPointWSProxy;
import ru.branerix.ws.objects.vms.entities.CheckPoint;

/**
 * Модель взаимодействия контрольной точки с объектом JOSM
 *
 */

public class CheckPointDataSet extends CommonDataSet{

	CheckPointWSProxy proxy = (CheckPointWSProxy) CurrentProxyFactory.getProxy(CheckPoint.class);
	/**
	 * Replaced by the server's returned copy after each successful save.
	 */
	CheckPoint pointExt;
	Node center;
	Integer radius;

	public CheckPointDataSet(CheckPoint checkPoint, String keyPage) throws SQLException {
		super(keyPage);

		if(checkPoint.getId() != null)
			pointExt = proxy.getCurrentObject(InitializedVariable.context,checkPoint.getId());
		else
			pointExt = checkPoint;
		String geom = pointExt.getGeom();
		analysGeom(geom);

		// LatLon takes latitude first, so getY later reads the latitude back and getX reads the
		// longitude.
		center = new Node(new LatLon(pointExt.getLat(), pointExt.getLon()));

		center.put("center_point", "yes");
		radius = pointExt.getRadius();
		addPrimitive(center);
	}

	@Override
	protected boolean isClosed() {
		return true;
	}

	/**
	 * An even-odd test that counts the edges lying above the center at its x. The x range is
	 * half-open, (min, max], so a shared vertex counts once, and an odd count means inside. For
	 * example, the square (0,0),(2,0),(2,2),(0,2) with center (1,1) crosses only the top edge, so
	 * it is inside.
	 */
	public static boolean pointInPolygon(Polygon polygon, Node center){

		boolean in = false;

		Point p1 = polygon.getPoint(0);

		for(int i = 1; i <= polygon.numPoints(); i++){
			Point p2;
			if(i == polygon.numPoints())
				p2 = polygon.getPoint(0);
			else
				p2 = polygon.getPoint(i);

			if( center.getCoor().getX() > Math.min( p1.getX(), p2.getX() ) &&
					center.getCoor().getX() <= Math.max( p1.getX(), p2.getX() ) ){

				if(center.getCoor().getY() <= Math.max( p1.getY(), p2.getY() )){

		            // A vertical edge never passes the x test and is skipped here as well,
		            // so no division by zero happens.
		            if(p1.getX() != p2.getX()){
		                final double d = ((center.getCoor().getX() - p1.getX()) * (p2.getY() - p1.getY()) / (p2.getX() - p1.getX()) + p1.getY());

		                if(p1.getY() == p2.getY() || center.getCoor().getY() <= d) {
		                	in = !in;
		                }
		            }
		        }
			}
			p1 = p2;
		}

		return in;
	}

	@Override
	protected boolean saveObject(String geom) {

		// The case-insensitive search for "polygon" accepts only polygon geometry; any other
		// geometry returns false without saving.
		if(geom.toLowerCase().indexOf("Polygon".toLowerCase()) > -1)
			try {

				Polygon p = new Polygon(geom);

				// On rejection an error dialog is shown and the check point is not saved.
				if(!pointInPolygon(p, center)){
					Logger.getLogger(getClass()).debug("Selected zone is not close");
					JOptionPane.showMessageDialog(null, "Центр контрольной точки не принадлежит выбранной геометрии" , "Ошибка", JOptionPane.ERROR_MESSAGE);
					return false;
				}

				pointExt.setLat(center.getCoor().getY());
				pointExt.setLon(center.getCoor().getX());
				pointExt.setRadius(radius);
				pointExt.setGeom(geom);

				pointExt =  proxy.save(InitializedVariable.context,pointExt);
				return true;

			} catch (SQLException e) {
				// Geometry text that fails to parse is only printed and reported as not saved.
				e.printStackTrace();
			}
		return false;
	}
}
