/*
 * Holds the JOSM data for editing one route: the route geometry plus a marker node for each of its
 * checkpoints. The constructor fetches the current route from the server, passes its geometry
 * string to the inherited analysGeom and then adds the checkpoint nodes. When the editor saves,
 * saveObject receives the edited geometry as a string and rebuilds the route's area polygon from
 * it. It stores both on the server and reports the outcome in a dialog.
 */
package ru.raltezo.vms.ui.route.routeinjosm;

import java.sql.SQLException;
import java.util.List;

import javax.swing.JOptionPane;

import org.openstreetmap.josm.data.coor.LatLon;
import org.openstreetmap.josm.data.osm.Node;
import org.openstreetmap.josm.data.osm.Way;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.josm.CommonDataSet;
import ru.raltezo.vms.ui.route.routegeom.CreateGeomRoute;
import ru.branerix.client.soap.proxy.vms.Route2CheckPointLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.Route2CheckPointLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;
import ru.branerix.ws.objects.vms.entities.ext.Route2CheckPointLinkExt;

public class RouteDataSet extends CommonDataSet {
    
    /**
     * Both proxies come from the factory, keyed by entity class: the first loads and saves routes,
     * and the second counts checkpoint links.
     */
    RouteWSProxy proxy = (RouteWSProxy)CurrentProxyFactory.getProxy(Route.class);
    Route2CheckPointLinkWSProxy linkWSProxy = (Route2CheckPointLinkWSProxy)CurrentProxyFactory.getProxy(Route2CheckPointLink.class);
    
    Route route;
    Way track;
    public RouteDataSet( Route r, String keyPage) throws SQLException {
        super(keyPage);
    	                  
        // Only the id of the passed route is used; the object edited and later saved is the copy
        // freshly loaded here.
        route = proxy.getCurrentObject(InitializedVariable.context, r.getId());
        
        String geom = route.getRouteGeom();
        
        analysGeom(geom);
        
        
        List<Route2CheckPointLinkExt> list = new ObjectUIList<Route2CheckPointLinkExt>(Route2CheckPointLinkExt.class);
		
		((ObjectUIList) list).setTotalFill(true);
		
		Route2CheckPointLinkSearchCriteria sc  = (Route2CheckPointLinkSearchCriteria)((ObjectUIList) list).getSearchCriteria();
		sc.setRouteIdList(new Long[]{route.getId()});
		// Only links with direction 0 are loaded, ordered by minOffsetInSec ascending, so the
		// nodes are added in that order.
		sc.setDirection(0);
		
		
		 
		 SortObject so = new SortObject();
		 so.setDirection(SortObject.DIRECTION_ASC);
		 so.setName("minOffsetInSec" );
		 sc.setListSort(new SortObject[] {so});
		 
		 
		// The request count is set to the total the server reports for the same criteria, so every
		// matching link is requested at once.
		sc.setCount(linkWSProxy._universalGetCount(InitializedVariable.context, sc));
	    
		
		for (Route2CheckPointLinkExt checkPointLink : list) {
			// Each checkpoint becomes a standalone node at its latitude and longitude, tagged
			// CheckPoint=yes and carrying its point name, which sets it apart from the route's
			// geometry nodes.
			Node node = new Node(new LatLon(checkPointLink.getPoint().getLat().doubleValue(), checkPointLink.getPoint().getLon().doubleValue()));
			node.put("CheckPoint", "yes");
			node.put("Name", checkPointLink.getPoint().getName());
			
			addPrimitive(node);
			
			
		}
		
		
        
    }
	
   
    @Override
    protected boolean saveObject(String geom) {
    	
    	
    	route.setRouteGeom(geom);
    	CreateGeomRoute createGeomRoute = new CreateGeomRoute();
    	createGeomRoute.setWidthRoute( route.getWidthRoute());
    	
    	// The polygon is built from the new geometry using the route's own width, and a null
    	// result marks a failed build.
    	route.setAreaRouteGeom(createGeomRoute.createPolygon(geom));
     	boolean ok = true;
    	if (route.getAreaRouteGeom() == null) {
    		ok = false;
    	}
    	
    	// The route is saved even when the polygon failed, with a null area, and the field is then
    	// replaced by the object the server returns.
    	route = proxy.save(InitializedVariable.context, route);
    	
    	if (!ok) {
    		
    		JOptionPane.showMessageDialog(null, "При сохранении геометрии произошла ошибка при построении полигона",
    				"Операция выполнена", JOptionPane.INFORMATION_MESSAGE);
    	}
    	else {
    		 JOptionPane.showMessageDialog(null, "Сохранение геометрии выполнено успешно",
    		 		"Операция выполнена", JOptionPane.INFORMATION_MESSAGE);
		}
    	
    	return false;
    	
    }
    
     

	 
}
