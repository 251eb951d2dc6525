/*
 * Extends the check point entity with its route links, a factory for new links and server-side
 * removal of them, and a label that is the point's name or an empty string.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.client.soap.proxy.vms.Route2CheckPointLinkWSProxy;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;

public class CheckPointExt extends CheckPoint {
	private static final long serialVersionUID = 3265209467222251939L;
	List<Route2CheckPointLinkExt> links;

	public List<Route2CheckPointLinkExt> getLinks() {
		return links;
	}

	public void setLinks(List<Route2CheckPointLinkExt> links) {
		this.links = links;
	}

	/**
	 * The new link points at this check point but is not added to links.
	 */
	public Route2CheckPointLinkExt createLinks()
	{
		Route2CheckPointLinkExt link=new Route2CheckPointLinkExt();
		link.setPoint(this);
		return link;
	}
	
	Route2CheckPointLinkWSProxy proxy = (Route2CheckPointLinkWSProxy) CurrentProxyFactory.getProxy(Route2CheckPointLink.class);

    /**
     * Deletes the link record by id through the proxy fetched when the object is built; the links
     * list is not changed.
     */
    public void removeLinks(Route2CheckPointLinkExt o)
    {
    	ManagerBD.universalRemove(proxy, o.getId());
    }

	public String getIdentifierCheckPoint()
	{
		String rez="";
		if(getName()!=null)
			rez=getName();
		return rez;
	}	
}
