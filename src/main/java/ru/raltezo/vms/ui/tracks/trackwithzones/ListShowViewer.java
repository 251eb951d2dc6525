/*
 * Zone list viewer whose table shows visibility from the shared list of zones shown on the map,
 * and whose selection recenters that map. getTM installs WorkExtendedObjectSelect on the table.
 * actionOnSelect reads the TrackInRealTimeWithZones bean from the parent panel and drives the
 * MapViewerZones found under the presentator name "value".
 */
package ru.raltezo.vms.ui.tracks.trackwithzones;

import java.sql.SQLException;
import java.util.List;

import org.postgis.Geometry;
import org.postgis.MultiPolygon;
import org.postgis.Polygon;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.table.TableWithModel;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.WatchAreaWSProxy;
import ru.branerix.ws.objects.vms.entities.WatchArea;
import ru.branerix.ws.objects.vms.entities.ext.WatchAreaExt;

public class ListShowViewer<T> extends ListViewer<T>{

	
	public ListShowViewer(UIFactory<T> factory) {
		super(factory);
		
	}

	
	WatchAreaWSProxy proxy =  (WatchAreaWSProxy) CurrentProxyFactory.getProxy(WatchArea.class);

	
	@Override
	@SuppressWarnings("unchecked")
	public TableWithModel<T> getTM() {
		// The extended object is attached only when the table is first built, and later calls
		// return that same table.
		if(tm==null){
			super.getTM();
			tm.setExtendedObject(new WorkExtendedObjectSelect(tm));
		}
		return tm;
	}
	
	
	@Override
	protected void actionOnSelect() {
		super.actionOnSelect();
		
		List<Object> l = getSelectedItems();
		double[] ll = null;
		// Only the first selected zone is considered, and only if it is currently shown on the
		// map.
		if(l!=null&&l.size()>0){
			WatchAreaExt w = (WatchAreaExt)l.get(0);
			 
			  TrackInRealTimeWithZones et = (TrackInRealTimeWithZones)getViewerContext().getParentContext().getPanel().getObject();
			  
			  if(et.getShowItems().contains(w)){

				  // When the listed copy lacks geometry text, it is fetched from the server by id
				  // and kept on the listed object, so later selections skip the call.
				  if(w.getAreageom()==null){
					  WatchAreaExt ww = (WatchAreaExt)proxy.getCurrentObject(InitializedVariable.context, w.getId());
					  w.setAreageom(ww.getAreageom());
				  }

				  if(w.getAreageom()!=null){
					  Geometry geometry;
					try {
							// A case-insensitive substring test: text containing "MULTIPOLYGON" is
							// parsed as a MultiPolygon, and anything else as a Polygon.
							if(w.getAreageom().toLowerCase().indexOf("multipolygon".toLowerCase())>-1){
								geometry =  new MultiPolygon(w.getAreageom());
							}  else {
								geometry =  new Polygon(w.getAreageom());
								
							}
						    // The first point's y goes first and x second, the order
						    // setCenterPosition receives.
						    ll = new double[]{ geometry .getFirstPoint().y ,geometry .getFirstPoint().x  };
					} catch (SQLException e1) {
						e1.printStackTrace();
					}
				  }
			  }
			  
		}
		
		// With no center the map is only repainted. That happens when nothing is selected, the
		// zone is hidden, or its geometry is missing or cannot be parsed.
		if(ll==null){
			  ((MapViewerZones)getViewerContext().getParentContext().getPanel().getPresentatorForName("value").getViewer()).repaint();
		} else {
			 ((MapViewerZones)getViewerContext().getParentContext().getPanel().getPresentatorForName("value").getViewer()).setCenterPosition(ll);
		}
		
		
	}

	
	
	
	
}
