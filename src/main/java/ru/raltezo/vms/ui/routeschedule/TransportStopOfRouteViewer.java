/*
 * Fills a directory choice with the transport stops of the route belonging to the form that hosts
 * this viewer. getRouteId finds the route id from the parent context's object; for the replace and
 * descent waybill forms it looks instead at an enclosing transit form or warrant viewer three
 * contexts up. getDirectoryItems loads that route's checkpoint links through the web-service proxy
 * and keeps their stops. It returns the stop descriptions sorted and stores a description-to-stop
 * map in itemsObjectMap under the content class name plus key. The cache entries are cleared on
 * each load and on each setValue.
 */
package ru.raltezo.vms.ui.routeschedule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.raltezo.vms.ui.waybill.currentday.DescentWaybillTransportForm;
import ru.raltezo.vms.ui.waybill.currentday.ReplaceWaybillTransportForm;
import ru.raltezo.vms.ui.waybill.currentday.TransitKP;
import ru.raltezo.vms.ui.waybill.currentday.WarrantViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.Route2CheckPointLinkWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.entities.Directories;
import ru.branerix.ws.objects.vms.Route2CheckPointLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;
import ru.branerix.ws.objects.vms.entities.TransportStop;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWaybillRunExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleRunExt;
import ru.branerix.ws.objects.vms.entities.ext.WaybillRunExt;
import ru.branerix.ws.objects.vms.ext.WaybillRealTimeExt;

public class TransportStopOfRouteViewer<T>  extends FRCBaseDirectoryViewer<T> {

	public TransportStopOfRouteViewer(UIFactory<T> factory) {
		super(factory);
	}
    
    /**
     * Finds the route from the form's object. The schedule and waybill run types are null-checked
     * before getRoute() is dereferenced.
     */
    private Long getRouteId() {
    	// Stays null when the object matches none of the checks below or its route is missing. The
    	// checks run in order, and a later match would overwrite an earlier one.
    	Long routeId = null;
  		Object object = getViewerContext().getParentContext().getObject();
    	if (object instanceof RouteScheduleExt) {
    		if (((RouteScheduleExt)object).getRoute() != null)
    			routeId = ((RouteScheduleExt)object).getRoute().getId();
    	}
      	if (object instanceof RouteScheduleRunExt) {
    		if (((RouteScheduleRunExt)object).getRoute() != null) 
    			routeId = ((RouteScheduleRunExt)object).getRoute().getId();
    	}
    	
    	if (object instanceof WaybillRunExt) {
    		if (((WaybillRunExt)object).getRoute() != null)
    			routeId = ((WaybillRunExt)object).getRoute().getId();
    	}

    	if (object instanceof ConductorWaybillRunExt) {
    		if (((ConductorWaybillRunExt)object).getRoute() != null)
    			routeId = ((ConductorWaybillRunExt)object).getRoute().getId();
    	}

    	// The replace form carries no route itself. The object three contexts up is used if it is
    	// a TransitKP with a real-time waybill; otherwise the warrant viewer of that context's wrt
    	// presentator supplies the route id of its current waybill.
    	if (object instanceof ReplaceWaybillTransportForm) {
    		if (getViewerContext().getParentContext().getParentContext() != null && getViewerContext().getParentContext().getParentContext().getParentContext() != null && getViewerContext().getParentContext().getParentContext().getParentContext().getObject() != null && getViewerContext().getParentContext().getParentContext().getParentContext().getObject() instanceof TransitKP && ((TransitKP)getViewerContext().getParentContext().getParentContext().getParentContext().getObject()).getWaybillRealTime() != null) {
    			routeId =  ((TransitKP)getViewerContext().getParentContext().getParentContext().getParentContext().getObject()).getRouteId();
    		} else if (getViewerContext().getParentContext().getParentContext() != null && getViewerContext().getParentContext().getParentContext().getParentContext() != null && getViewerContext().getParentContext().getParentContext().getParentContext().getPanel() != null && getViewerContext().getParentContext().getParentContext().getParentContext().getPanel().getPresentatorForName("wrt") != null) {
    			// The presentator's viewer must be a WarrantViewer; any other viewer throws
    			// ClassCastException here.
    			WarrantViewer ww = (WarrantViewer) getViewerContext().getParentContext().getParentContext().getParentContext().getPanel().getPresentatorForName("wrt").getViewer();
    			if (ww != null) {
    				WaybillRealTimeExt w = ww.getCurrentWaybillRealTime();
    				if (w != null) {
    					routeId =w.getRouteId();
    				}
    			}
    		}
    	}
    	
    	// Same lookup as for the replace form, applied to the descent form.
    	if (object instanceof DescentWaybillTransportForm) {
    		if (getViewerContext().getParentContext().getParentContext() != null && getViewerContext().getParentContext().getParentContext().getParentContext() != null && getViewerContext().getParentContext().getParentContext().getParentContext().getObject() != null && getViewerContext().getParentContext().getParentContext().getParentContext().getObject() instanceof TransitKP && ((TransitKP)getViewerContext().getParentContext().getParentContext().getParentContext().getObject()).getWaybillRealTime() != null) {
    			routeId =  ((TransitKP)getViewerContext().getParentContext().getParentContext().getParentContext().getObject()).getRouteId();
    		} else if (getViewerContext().getParentContext().getParentContext() != null && getViewerContext().getParentContext().getParentContext().getParentContext() != null && getViewerContext().getParentContext().getParentContext().getParentContext().getPanel() != null && getViewerContext().getParentContext().getParentContext().getParentContext().getPanel().getPresentatorForName("wrt") != null) {
    			WarrantViewer ww = (WarrantViewer) getViewerContext().getParentContext().getParentContext().getParentContext().getPanel().getPresentatorForName("wrt").getViewer();
    			if (ww != null) {
    				WaybillRealTimeExt w = ww.getCurrentWaybillRealTime();
    				if (w != null) {
    					routeId =w.getRouteId();
    				}
    			}
    		}
    	}

    	return routeId;
    }
    
	@Override
	protected List<?> getDirectoryItems() {
		// Removed up front, so that even when no route is found, no map from an earlier route
		// stays cached under this key.
		itemsObjectMap.remove(this.getContentClass().getName() + getKey());  
		
    	Long routeId = getRouteId();
    	// Without a route nothing is loaded and null is returned, leaving the cache entry removed.
    	if (routeId == null )
    		return null;

    	Route2CheckPointLinkWSProxy proxy = (Route2CheckPointLinkWSProxy) CurrentProxyFactory.getProxy(Route2CheckPointLink.class);
        Route2CheckPointLinkSearchCriteria sc = new Route2CheckPointLinkSearchCriteria();
		// The count is set to Integer.MAX_VALUE so that every link of the route is loaded in one
		// call.
		sc.setCount(Integer.MAX_VALUE);
		sc.setRouteIdList(new Long[] { routeId });
		SearchResultList sr = (SearchResultList) (Object) proxy._universalLoadList(InitializedVariable.context, sc);
        HashMap<String, Object> map = new HashMap<String, Object>();
		
    	if (!sr.isEmpty()) {
  			Route2CheckPointLink r2c;
  			// Keyed by stop, so links that TransportStop's equals treats as the same stop collapse
  			// into one entry, keeping the last link's id.
  			HashMap<TransportStop, Long> mapTS = new HashMap<TransportStop, Long>();
    		for (int i = 0; i < sr.getObjList().length; i++) {
    			r2c = (Route2CheckPointLink) sr.getObjList()[i];
    			if (r2c != null && r2c.getStop() != null) {
    				mapTS.put(r2c.getStop(), r2c.getId());
    			} 
     		}
    		ArrayList<TransportStop> keyList = new ArrayList();
    		for (TransportStop key : mapTS.keySet())
    			keyList.add(key);
      		// Only stops that are Directories get into the map. A null description is stored as
      		// the empty string, and stops sharing a description overwrite each other, with the
      		// survivor depending on HashMap iteration order.
      		for (Object object : keyList) {
      			if (object instanceof Directories) {
      				String sDesc = ((Directories) object).getDescription();
      				map.put(sDesc != null ? sDesc : "", object);
      			}
      		}  
      	}

        // Same key that was cleared at the start, so the stored map always matches the list
        // returned below.
        String key = this.getContentClass().getName() + getKey(); 
      	itemsObjectMap.put(key, map);
        ArrayList<String> keyList = null;
    	if (map != null) {
    		// Descriptions are sorted in natural String order, e.g. Zarechnaya, Central become
    		// Central, Zarechnaya.
    		keyList = new ArrayList(map.keySet());
    		
    		if (keyList != null)
    			 Collections.sort(keyList);
    		
    	}
   
		return keyList;
	}
	
	@Override
	public void setValue(Object object) {
		// Drops this key's cached itemsMap entry, a separate map from the itemsObjectMap filled
		// above, before delegating.
		itemsMap.remove(this.getContentClass().getName() + getKey());  
		super.setValue(object);
	}

}
