/*
 * Pastes previously copied check-point links into the route two contexts up, shifting their timing
 * fields. actionPerformed commits the form's edits and reads duration, direction, stop and mealage
 * from the PastlePartRouteForm. It then fetches the copied links by the ids that RouteList holds.
 * It computes one shift, sub, from the route's last link matching that direction and stop, copies
 * each fetched link with that shift and the form's direction, and saves each copy. Finally it
 * refreshes the route panel and closes.
 */
package ru.raltezo.vms.ui.route;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.common.utils.MessagesUtils;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.client.soap.proxy.vms.Route2CheckPointLinkWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Route2CheckPointLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;
import ru.branerix.ws.objects.vms.entities.TransportStop;
import ru.branerix.ws.objects.vms.entities.ext.Route2CheckPointLinkExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;

public class OkPastlePartRouteButton extends OkWithSave {
	
	/**
	 * Attaches the copy to route with the given direction and takes the other fields from r2cOld.
	 * The four min/max fact and offset seconds are shifted by sub only when present and left unset
	 * when null. The id is cleared so the copy does not carry the source record's id.
	 */
	private Route2CheckPointLinkExt copyRoute2CheckPointLink(Route2CheckPointLinkExt r2cOld, Integer sub, RouteExt route, Integer direction) {
		Route2CheckPointLinkExt r2c = new Route2CheckPointLinkExt();
		
		r2c.setRoute(route);
		r2c.setCheckOnSunday(r2cOld.getCheckOnSunday());
		r2c.setCheckOnMonday(r2cOld.getCheckOnMonday());
		r2c.setCheckOnTuesday(r2cOld.getCheckOnTuesday());
		r2c.setCheckOnWednesday(r2cOld.getCheckOnWednesday());
		r2c.setCheckOnThursday(r2cOld.getCheckOnThursday());
		r2c.setCheckOnFriday(r2cOld.getCheckOnFriday());
		r2c.setCheckOnSaturday(r2cOld.getCheckOnSaturday());
		
		r2c.setDirection(direction);
		r2c.setDistanceToNext(r2cOld.getDistanceToNext());
		r2c.setFact(r2cOld.getFact());
		r2c.setRegularity(r2cOld.getRegularity());
		
		if(r2cOld.getMaxFactInSec() != null)
			r2c.setMaxFactInSec(r2cOld.getMaxFactInSec().intValue() + sub.intValue());
		if(r2cOld.getMinFactInSec() != null)
			r2c.setMinFactInSec(r2cOld.getMinFactInSec().intValue() + sub.intValue());
		if(r2cOld.getMaxOffsetInSec() != null)
			r2c.setMaxOffsetInSec(r2cOld.getMaxOffsetInSec().intValue() + sub.intValue());
		if(r2cOld.getMinOffsetInSec() != null)
			r2c.setMinOffsetInSec(r2cOld.getMinOffsetInSec().intValue() + sub.intValue());
		
		r2c.setPoint(r2cOld.getPoint());
		r2c.setPointIndex(r2cOld.getPointIndex());
		r2c.setStop(r2cOld.getStop());
		r2c.setType(r2cOld.getType());
		r2c.setId(null);
		
		return r2c;
	}
	
	/**
	 * Both fields belong to the button instance; the criteria object is reused across presses, and
	 * its id list is overwritten on each call.
	 */
	Route2CheckPointLinkWSProxy proxy = (Route2CheckPointLinkWSProxy) CurrentProxyFactory.getProxy(Route2CheckPointLink.class);
    Route2CheckPointLinkSearchCriteria r2cplSc = new Route2CheckPointLinkSearchCriteria();
    
    public void actionPerformed(Object object) {
    	getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		
		RouteExt route = (RouteExt)getContext().getParentContext().getParentContext().getPanel().getObject();
		
		Integer duration = ((PastlePartRouteForm)getObject()).getDurationInSec();
		Integer direction = ((PastlePartRouteForm)getObject()).getDirection();
		TransportStop transportStop = ((PastlePartRouteForm)getObject()).getTransportStop();
		Double mealage = ((PastlePartRouteForm)getObject()).getMealage();
		
		// An absent or empty copy list shows an error and returns before any service call, leaving
		// the form open.
		if(RouteList.getCopyIdList()==null || (RouteList.getCopyIdList()!=null && RouteList.getCopyIdList().size() < 1)) {
			InitializedVariable.factory.runMessageEx(
					new ErrorMessage("Список для вставки пуст."),
					new BeanViewerAction[] { new MessageOKButton() });
			return;
		}
		
		Long [] idList = new Long[RouteList.getCopyIdList().size()];
		for(int i = 0; i < RouteList.getCopyIdList().size(); i++) {
			idList[i] = new Long(RouteList.getCopyIdList().get(i).longValue());
		}
		
		r2cplSc.setIdList(idList);
		SearchResultList list = null;
		// A service failure shows the error with its detail text, refreshes this panel and returns
		// without closing.
		try {
				list = proxy.getList(InitializedVariable.context, r2cplSc);
		} catch(SOAPException se) {
    		getContext().getParentContext().getPresentator()
    		.getViewer().getFactory().runMessageEx(
    				new ErrorMessage("Ошибка при вставке части маршрута",
    						new String[]{MessagesUtils.formatMessage(se.getDetailMessage())}),
    				new BeanViewerAction[] {	
    						new MessageOKButton()
    				});
    		getContext().getPanel().updateUI();
    		return;
    	}
		// When no links are found, nothing is saved, but the route panel is still refreshed and
		// the form closed.
		if (list == null || list.getObjList() == null || list.getObjList().length <= 0) {
			
		} else {
			Integer offsetOld = RouteList.getOffsetFirstCopy();
			Integer sub = 0;
			// If the route has no links, sub stays 0 and the copies keep their original times.
			if(route!=null && route.getLinks()!=null && route.getLinks().size()>0) {
				// last link of the route with the same direction and stop
				int cur = -1;
				// The loop keeps overwriting cur, so the last matching link wins.
				for(int i = 0; i < route.getLinks().size(); i++) {
					if(route.getLinks().get(i)!=null && 
					route.getLinks().get(i).getDirection()!=null &&
					route.getLinks().get(i).getDirection().equals(direction) &&
					route.getLinks().get(i).getStop()!=null &&
					route.getLinks().get(i).getStop().equals(transportStop)) {
						cur = i;
					}
				}
				if (cur > -1) {
					// Example: matching link average 900, duration 60, first-copy offset 300 gives
					// sub 660, so a copied min offset of 300 becomes 960. Without a match, sub is
					// 60 minus 300, which is -240.
					sub = route.getLinks().get(cur).getAverageOffsetFactInSec().intValue() + duration.intValue() - offsetOld.intValue();
				} else {
					sub = duration.intValue() - offsetOld.intValue();
				}
			}
			
			// Starting at -1, this finds the largest average offset among the fetched links; every
			// link with that value later gets the form's mealage as its distance to the next
			// point.
			Integer maxOffset = new Integer(-1);
			for (int i = 0; i < list.getObjList().length; i ++){
				if(((Route2CheckPointLinkExt)list.getObjList()[i]).getAverageOffsetFactInSec().intValue() 
						> maxOffset.intValue()) {
					maxOffset = ((Route2CheckPointLinkExt)list.getObjList()[i]).getAverageOffsetFactInSec();
				}
			}
			
			for (int i = 0; i < list.getObjList().length; i ++) {
				Route2CheckPointLinkExt r2cpl = copyRoute2CheckPointLink((Route2CheckPointLinkExt)list.getObjList()[i], sub, route, direction);
				if(maxOffset.equals(((Route2CheckPointLinkExt)list.getObjList()[i]).getAverageOffsetFactInSec()))
					r2cpl.setDistanceToNext(mealage);
				
				// Each copy is saved in its own service call, in list order.
				proxy.save(InitializedVariable.context, r2cpl);
			}
		}
		
		getContext().getParentContext().getParentContext().getPanel().updateUI();
		
		close();
    }

}
