/*
 * Extends a territorial order with its child object and payment lists and keeps the form's road
 * field editable only while the order has no children. beforeShow must run first, because it
 * stores the panel context that every editability change uses. Creating a child locks the road,
 * since the child copies the order's road. Removing the last child unlocks it. Removals go to the
 * server through per-class proxies, and the create methods do not add anything to the lists.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.TerritorialOrderObjectWSProxy;
import ru.branerix.client.soap.proxy.vms.TerritorialOrderPaymentWSProxy;
import ru.branerix.ws.objects.vms.entities.TerritorialOrder;
import ru.branerix.ws.objects.vms.entities.TerritorialOrderObject;
import ru.branerix.ws.objects.vms.entities.TerritorialOrderPayment;

public class TerritorialOrderExt extends TerritorialOrder {
	private static final long serialVersionUID = -7213233204415366500L;
	
	List<TerritorialOrderObject> tooList;
	public List<TerritorialOrderObject> getTooList() {
		return tooList;
	}
	public void setTooList(List<TerritorialOrderObject> tooList) {
		this.tooList = tooList;
	}
	
	List<TerritorialOrderPayment> topList;
	public List<TerritorialOrderPayment> getTopList() {
		return topList;
	}
	public void setTopList(List<TerritorialOrderPayment> topList) {
		this.topList = topList;
	}
	
	/**
	 * The proxy is looked up when each instance is created.
	 */
	TerritorialOrderObjectWSProxy tooProxy = (TerritorialOrderObjectWSProxy) CurrentProxyFactory.getProxy(TerritorialOrderObject.class);
	public void removeTooList(TerritorialOrderObject o){
		ManagerBD.universalRemove(tooProxy, o.getId());
		// The lists are not changed by the removal, so a count of 1 means the child just removed
		// was the last one.
		setEditableRoad(getOrdersChildCount()==1);
	}
	
	TerritorialOrderPaymentWSProxy topProxy = (TerritorialOrderPaymentWSProxy) CurrentProxyFactory.getProxy(TerritorialOrderPayment.class);
	public void removeTopList(TerritorialOrderPayment o){
		ManagerBD.universalRemove(topProxy, o.getId());
		setEditableRoad(getOrdersChildCount()==1);
	}
	
	/**
	 * Null until beforeShow stores it; setEditableRoad dereferences it.
	 */
	PanelContext pc;
	
	public TerritorialOrderObject createTooList(){
		TerritorialOrderObject too = new TerritorialOrderObject();
		// The child takes the order's id and road, which is why the road is locked afterwards.
		too.setTerritorialOrderId(getId());
		too.setRoad(getRoad());
		setEditableRoad(false);
		return too;
	}
	
	public TerritorialOrderPayment createTopList(){
		TerritorialOrderPayment top = new TerritorialOrderPayment();
		top.setTerritorialOrderId(getId());
		// A road must be set, because its id and name are read directly.
		top.setRoadId(getRoad().getId());
		top.setNameRoad(getRoad().getName());
		setEditableRoad(false);
		return top;
	}
	
	public int getOrdersChildCount(){
		// Null lists count as empty. For example, two objects and no payment list give 2.
		return (0 + (getTooList()==null?0:getTooList().size())
				  + (getTopList()==null?0:getTopList().size()) );
	}
	
	public void beforeShow(PanelContext panelContext) {
		pc = panelContext;
		// The road is editable only when the order has no children yet.
		setEditableRoad( getOrdersChildCount() == 0 );
	}
	
	public void setEditableRoad(boolean edt){
		// Finds the presentator named "road" on the panel and sets its viewer's editable flag.
		pc.getPanel().getPresentatorForName("road").getViewer().setEditable( edt );
	}
	
}
