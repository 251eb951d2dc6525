/*
 * Client-side wrapper for the Transport2StatusLinkWS SOAP service, exposing only read operations:
 * count, list and row index. Each wrapper sends its arguments through the shared
 * ServicesConnection and returns the first reply element, or null for a null or empty reply. The
 * UniversalListProxy methods for reading delegate to these wrappers, while save, delete and erase
 * always throw UniversalProxyException because the service offers no such operations.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Transport2StatusLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport2StatusLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Transport2StatusLinkWSProxy implements UniversalListProxy {

	/**
	 * Service name shared by every call; operation names use the separate .../link/xsd/ namespace.
	 */
	public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/transport/link/", "Transport2StatusLinkWS");

	/**
	 * Every call goes through this connection; the constructor stores it without a null check.
	 */
	protected ServicesConnection con;

    public Transport2StatusLinkWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Concrete subclass so getList can give con.invoke a Class object for the reply type, since a
     * class literal cannot carry the generic argument.
     */
    public static final class SearchResultListTransport2StatusLink extends SearchResultList<Transport2StatusLink> {}


    /**
     * Casts obj to Transport2StatusLink, so an object of any other type throws ClassCastException.
     */
    @Override
    ////UNIVERSAL OPERATIONS////
	public Long _universalGetId(Object obj) {
    	return ((Transport2StatusLink)obj).getId();
    }

    
	/** WEB METHODS WRAPPERS **/

	public Integer getCount(InvocationContext invocationContext, Transport2StatusLinkSearchCriteria sc) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "getCount"), new Object[] {invocationContext, sc}, Integer.class);
		// A null or empty reply becomes null; otherwise the first element is cast to Integer.
		if(res == null || res.length == 0) return null;
		return (Integer) res[0];
	}

	public SearchResultListTransport2StatusLink getList(InvocationContext invocationContext, Transport2StatusLinkSearchCriteria sc) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "getList"), new Object[] {invocationContext, sc}, SearchResultListTransport2StatusLink.class);
		if(res == null || res.length == 0) return null;
		return (SearchResultListTransport2StatusLink) res[0];
	}

	public Integer getRowIndex(InvocationContext invocationContext, Transport2StatusLinkSearchCriteria sc, Long id) {
		// Sends the criteria and the id as separate arguments after the context; the reply is
		// returned unchanged or as null.
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "getRowIndex"), new Object[] {invocationContext, sc, id}, Integer.class);
		if(res == null || res.length == 0) return null;
		return (Integer) res[0];
	}

	
	/**
	 * Holds the criteria made by the latest _getSearchCriteriaTemplate call; each call replaces
	 * it.
	 */
	private Transport2StatusLinkSearchCriteria searchCriteria;
    
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
    	// Builds a new criteria object on every call, so callers never share one instance.
    	return searchCriteria = new Transport2StatusLinkSearchCriteria();
    }
	
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria sc) {
		// The cast goes through Object so that it compiles between the two InvocationContext
		// types; at run time the argument must be a ru.branerix.ws.objects.InvocationContext.
		return getCount((InvocationContext) (Object) invocationContext, (Transport2StatusLinkSearchCriteria)sc);
	}
	
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria sc, Long id) {
		return getRowIndex((InvocationContext) (Object) invocationContext, (Transport2StatusLinkSearchCriteria)sc, id);
	}
	
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria sc) {
		return getList((InvocationContext) (Object) invocationContext, (Transport2StatusLinkSearchCriteria)sc);
	}
	
	@Override
	public Transport2StatusLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
    	// The template must be a CommonSearchCriteria for the setters below. For id 5 the criteria
    	// get count 1 and idList [5], so getList is asked for only that record.
    	CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
    	_sc.setCount(1);
    	_sc.setIdList(new Long[]{id});
    	SearchResultList _sr = (SearchResultList) _universalLoadList(invocationContext, _sc);
    	// Returns the first object when the result is non-null and non-empty, otherwise null.
    	if(_sr != null && !_sr.isEmpty()) return (Transport2StatusLink) _sr.getObjList()[0];
    	return null;
    }
	
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object obj) {
			// Always throws, so generic code cannot save through this proxy; the message names the
			// annotation the service interface lacks.
			throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.transport.link.Transport2StatusLinkWSI");
	}
	
	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
			// Always throws; no delete operation is sent to the service.
			throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.transport.link.Transport2StatusLinkWSI");
	}
	
	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
			// Always throws; no erase operation is sent to the service.
			throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.transport.link.Transport2StatusLinkWSI");
	}
}
