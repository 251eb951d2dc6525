/*
 * Deletes the selected day parts of a route, then removes the matching offsets from each
 * checkpoint link of that route. It records the indexes of the selected RouteDayPart rows, runs
 * the superclass removal and saves the route. It then reloads the route through the RouteList
 * three contexts up. For every link it fetches the current link from the server, filters its
 * regularity and fact arrays against the recorded indexes, and saves it. The reloaded route is
 * finally set on both the parent context and its panel.
 */
package ru.raltezo.vms.ui.route;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.RemoverButton;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.Route2CheckPointLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;
import ru.branerix.ws.objects.vms.entities.RouteDayPart;
import ru.branerix.ws.objects.vms.entities.ext.OffsetInSecExt;
import ru.branerix.ws.objects.vms.entities.ext.Route2CheckPointLinkExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;

public class RemoverRouteDayPart extends RemoverButton {

	/**
	 * Proxies are obtained per instance from CurrentProxyFactory, keyed by entity class.
	 */
	RouteWSProxy routeProxy = (RouteWSProxy)CurrentProxyFactory.getProxy(Route.class);
	Route2CheckPointLinkWSProxy r2cplProxy = (Route2CheckPointLinkWSProxy)CurrentProxyFactory.getProxy(Route2CheckPointLink.class);
	
	/**
	 * Returns false when id appears in deleteList and true otherwise, so callers keep only offsets
	 * not tied to a deleted index; id 2 with {1, 2} gives false. The equals call needs a non-null
	 * id.
	 */
	protected boolean checkCopyOffsetInSec(Integer id, Integer[] deleteList){
		boolean res = true;
		for(int i = 0; i < deleteList.length; i++){
			if(id.equals(deleteList[i]))
				res = false;
		}
		return res;			
	}

	@SuppressWarnings({ "unchecked", "deprecation" })
	@Override
	public void actionPerformed(Object message) {
	List<Object> deleteList = ((BigContentViewer)getContext().getPresentator().getViewer()).getSelectedItems();
	if(deleteList != null && deleteList.size() > 0){
		// The indexes are copied out before the superclass removal runs, while the selection still
		// holds the rows.
		Integer[] idDeletedIndex = new Integer[deleteList.size()];
		for(int i = 0; i < deleteList.size(); i++){
			idDeletedIndex[i] = ((RouteDayPart)deleteList.get(i)).getIndex();
		}
	    super.actionPerformed(message);
	    // Ends any cell edit and pushes the panel values into the route object before it is saved.
	    getContext().getParentContext().getPanel().stopCellEditor();
	    getContext().getParentContext().getPanel().updateMainObject();
	    RouteExt route = ((RouteExt)getContext().getParentContext().getObject());
	    route = (RouteExt)routeProxy.save(InitializedVariable.context, route);
	    // Reloading through the RouteList gives the route as saved, including its current links.
	    route = ((RouteList)getContext().getParentContext().getParentContext().getParentContext().getObject()).editItemsInt(route.getId());
	    OffsetInSecExt[] reg,  fact;
	    if(route != null && route.getDayParts() != null){
	    	// Arrays are sized to the remaining day parts; each link keeps at most that many
	    	// offsets, and unused trailing slots stay null.
	    	reg = new OffsetInSecExt[route.getDayParts().length];
	    	fact = new OffsetInSecExt[route.getDayParts().length];
	    }
	    else {
	    	reg = new OffsetInSecExt[0];
	    	fact = new OffsetInSecExt[0];
	    }	    
	    for(int i=0;i<route.getLinks().size();i++){
	    	// New arrays for each link, so one link's filtered offsets are never written into
	    	// another link.
	    	reg = new OffsetInSecExt[reg.length];
	    	fact = new OffsetInSecExt[fact.length];
	    	Route2CheckPointLinkExt link = (Route2CheckPointLinkExt)r2cplProxy.getCurrentObject(InitializedVariable.context, route.getLinks().get(i).getId());
	    	if(link != null && link.getRegularity() != null){
	    		int size = link.getRegularity().length;	    			
	    		int k = 0;
	    		for(int j=0; j < size; j++){
	    			// The offset's getHour value is compared against the deleted day-part indexes;
	    			// matches are dropped and the survivors are packed from slot 0.
	    			if(checkCopyOffsetInSec(((OffsetInSecExt)link.getRegularity()[j]).getHour(), idDeletedIndex)){
	    				reg[k] = (OffsetInSecExt)link.getRegularity()[j];
	    				k++;
	    			}
	    		}
	    	}
	    	// The filtered array is written back even when the link had none, which leaves an
	    	// array of nulls.
	    	link.setRegularity(reg);
	    	if(link != null && link.getFact() != null){
	    		int size = link.getFact().length;
	    		int k = 0;
	    		for(int j=0; j < size; j++){
	    			if(checkCopyOffsetInSec(((OffsetInSecExt)link.getFact()[j]).getHour(), idDeletedIndex)){
	    				fact[k] = (OffsetInSecExt)link.getFact()[j];
	    				k++;
	    			}
	    		}
	    	}
	    	link.setFact(fact);
	    	r2cplProxy.save(InitializedVariable.context, link);
	    }
	    // Both the context and the panel get the reloaded route, so the display matches what was
	    // saved.
	    getContext().getParentContext().setObject(route);
	    getContext().getParentContext().getPanel().setObject(route);
	}	
	// The panel is refreshed whether or not anything was selected.
	getContext().getParentContext().getPanel().updateUI();	
  }
  
  
}
