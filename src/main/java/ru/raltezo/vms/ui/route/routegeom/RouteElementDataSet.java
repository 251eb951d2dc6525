/*
 * Holds a route element's zone for editing: the constructor loads the element's area geometry and
 * adds a node tagged center_point=yes at the element's position, and saveObject accepts an edited
 * polygon only if that centre lies inside it, then writes the centre and polygon back to the
 * element.
 */
package ru.raltezo.vms.ui.route.routegeom;

import java.sql.SQLException;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;
import org.openstreetmap.josm.data.coor.LatLon;
import org.openstreetmap.josm.data.osm.Node;
import org.postgis.Point;
import org.postgis.Polygon;

import ru.raltezo.vms.ui.josm.CommonDataSet;
import ru.branerix.ws.objects.vms.entities.ext.RouteElementExt;

public class RouteElementDataSet extends CommonDataSet{
RouteElementExt element;

Node center;


public RouteElementDataSet(RouteElementExt element,String keyPage) throws SQLException {
	super(keyPage);
	this.element = element;

	String geom = element.getAreaGeom();
	analysGeom(geom);
	center= new Node(new LatLon(element.getLat(), element.getLon()));
	center.put("center_point", "yes");
	
	addPrimitive(center);

}

@Override
protected boolean isClosed() {
	return true;
}

/**
 * Ray casting: in toggles for each edge, including the closing one back to point 0, that lies
 * above the centre within the edge's x span. E.g. for the square (0,0),(10,0),(10,10),(0,10) and
 * centre (5,5), only the top edge qualifies, so the result is true. Vertical edges fail the strict
 * x test, so the slope division never divides by zero.
 */
public static boolean pointInPolygon(Polygon polygon, Node center) {
	boolean in = false;

	Point p1 = polygon.getPoint(0);
	for (int i = 1; i <= polygon.numPoints(); i++) { 
		Point p2 ;
		if(i==polygon.numPoints()){
			p2 = polygon.getPoint(0);
		}
		else{
			p2= polygon.getPoint(i);
		}
	       if (center.getCoor().getX() > Math.min(p1.getX(), p2.getX()) && center.getCoor().getX() <= Math.max(p1.getX(), p2.getX()) && center.getCoor().getY() <= Math.max(p1.getY(), p2.getY())) {  
	          double d= (center.getCoor().getX() - p1.getX()) * (p2.getY() - p1.getY()) / (p2.getX() - p1.getX()) + p1.getY();
			   if (p1.getY() == p2.getY() || center.getCoor().getY() <= d) {
				   in = !in;
				}
			   
	       }
		p1=p2;
	     
	    }

	return in;
}


@Override
protected boolean saveObject(String geom) {

	// Geometry text not containing "polygon" in any letter case is refused.
	if(geom.toLowerCase().indexOf("Polygon".toLowerCase())>-1){
		try {
			Polygon p= new Polygon(geom);
			
			if(!pointInPolygon(p, center)){
				Logger.getLogger(this.getClass()).debug("Selected zone is not close");
				JOptionPane.showMessageDialog(null,"Центр контрольной точки не принадлежит выбранной геометрии", "Ошибка",
						JOptionPane.YES_OPTION);
				return false;
			}
			// The centre's y is latitude and its x is longitude.
			element.setLat(center.getCoor().getY());
			element.setLon(center.getCoor().getX());
			element.setAreaGeom(geom);
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}
	else{
		return false;
	}
	
}


}
