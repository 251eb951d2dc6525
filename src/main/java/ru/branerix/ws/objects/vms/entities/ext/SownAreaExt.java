/*
 * Extends a sown area with a list of plant links and a polygon that is held in memory. createLink
 * builds a link already pointing at this area. removeLink deletes a link on the server through a
 * proxy that is looked up per instance.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.util.List;

import org.postgis.Geometry;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.client.soap.proxy.vms.SownArea2AgriculturePlantsLinkWSProxy;
import ru.branerix.ws.objects.vms.entities.SownArea;
import ru.branerix.ws.objects.vms.entities.SownArea2AgriculturePlantsLink;

public class SownAreaExt extends SownArea {

	private static final long serialVersionUID = 4695943049322558551L;
	
	/**
	 * Set from outside; this class never fills it.
	 */
	List<SownArea2AgriculturePlantsLink> link;
	public List<SownArea2AgriculturePlantsLink> getLink() {
		return link;
	}
	public void setLink(List<SownArea2AgriculturePlantsLink> link) {
		this.link = link;
	}

	SownArea2AgriculturePlantsLinkWSProxy proxy = (SownArea2AgriculturePlantsLinkWSProxy) CurrentProxyFactory.getProxy(SownArea2AgriculturePlantsLink.class);
	/**
	 * The new link is not added to the link list; the caller adds and saves it.
	 */
	public SownArea2AgriculturePlantsLink createLink(){ 
		SownArea2AgriculturePlantsLink l = new SownArea2AgriculturePlantsLink();
		l.setSownArea(this);
		return l; }
	
	public void removeLink(SownArea2AgriculturePlantsLink o){
		// Removes by id only and leaves the link list untouched.
		ManagerBD.universalRemove( proxy, o.getId());
	}
	
	/**
	 * Kept only on this object, starting as null.
	 */
	Geometry currentPolygon = null;
	public Geometry getCurrentPolygon() {
		return currentPolygon;
	}
	public void setCurrentPolygon(Geometry currentPolygon) {
		this.currentPolygon = currentPolygon;
	}
}
