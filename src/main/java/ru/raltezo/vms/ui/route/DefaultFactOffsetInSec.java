/*
 * Resets a route-to-checkpoint link's per-day-part fact and regularity windows to the link's own
 * default minimum and maximum offsets. It first commits the panel's edits into the link, then
 * reloads the route to learn how many day parts it has. Either array whose length differs is
 * rebuilt, every entry is then overwritten, and the panel is refreshed.
 */
package ru.raltezo.vms.ui.route;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.ext.OffsetInSecExt;
import ru.branerix.ws.objects.vms.entities.ext.Route2CheckPointLinkExt;

public class DefaultFactOffsetInSec extends BeanViewerAction<ViewerContext> {
	RouteWSProxy routeProxy=(RouteWSProxy)CurrentProxyFactory.getProxy(Route.class);
	public void actionPerformed(Object object) {
		
		UISetter panel = getContext().getParentContext().getPanel();
		// The cell editor is stopped and the UI pushed into the object first, so the link read
		// below holds what the user just typed.
		panel.stopCellEditor();
		panel.updateMainObject();
        Route2CheckPointLinkExt link=(Route2CheckPointLinkExt)getContext().getParentContext().getObject();
        if((link!=null)&&(link.getRoute()!=null)){
        	// The route is fetched from the server by id instead of using link.getRoute(). Nothing
        	// changes if that route has no day parts array.
        	Route route=routeProxy.getCurrentObject(InitializedVariable.context, link.getRoute().getId());
        	if((route!=null)&&(route.getDayParts()!=null)){
        		
        		// An array is rebuilt only when it is missing or has the wrong length. With 3 day
        		// parts and 2 fact entries, three new entries with hours 1, 2 and 3 replace them;
        		// arrays of the right length keep their entries.
        		if( (link.getFact()==null)||((link.getFact()!=null) && (link.getFact().length!=route.getDayParts().length))){
        			OffsetInSecExt [] fact=new OffsetInSecExt[route.getDayParts().length];
        			for(int i=0;i<fact.length;i++){
        				fact[i]=new OffsetInSecExt();
        				fact[i].setHour(i+1);
        				fact[i].setLinkId(link.getId());
        			}
        			link.setFact(fact);
        			}
        		
        		if( (link.getRegularity()==null)||((link.getRegularity()!=null)&&(link.getRegularity().length!=route.getDayParts().length))){
        			OffsetInSecExt[] reg=new OffsetInSecExt[route.getDayParts().length];
        			for(int i=0;i<reg.length;i++){
        				reg[i]=new OffsetInSecExt();
        				reg[i].setHour(i+1);
        				reg[i].setLinkId(link.getId());
        			}
        			link.setRegularity(reg);
        			}
        		
        			// Every entry, new or kept, gets the defaults: fact entries take the fact min
        			// and max, and regularity entries take the offset min and max.
        			if  (link.getFact()!=null)
        				for(int i=0;i<link.getFact().length;i++){
        				link.getFact()[i].setMinInSec(link.getMinFactInSec());
        				link.getFact()[i].setMaxInSec(link.getMaxFactInSec());
        				}
        			if (link.getRegularity()!=null)
				        for(int i=0;i<link.getRegularity().length;i++){
				        	link.getRegularity()[i].setMinInSec(link.getMinOffsetInSec());
	        				link.getRegularity()[i].setMaxInSec(link.getMaxOffsetInSec());
				        }
        	}
        }
        // The panel is refreshed even when the link or route is missing.
        panel.updateUI();
		

		
	}
	public String getHint() {
        return "Установить все по умолчанию";
	}
	public String getIcon() {
		return ResourceStrings.btMovingData;
	}


}
