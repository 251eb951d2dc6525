/*
 * Client-side stub that maps typed calls on ConnectionParameter records to operations of one
 * remote SOAP service through a ServicesConnection. The same operations are also offered through
 * the generic UniversalListProxy contract. Each typed method names its operation in the service's
 * xsd namespace, packs the context and arguments into an Object array, passes the class it expects
 * back, and returns the first response element or null. The _universal methods cast their generic
 * arguments to the concrete types and delegate. A single record is fetched by id through a
 * dedicated remote getCurrentObject operation, not through a filtered list query.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.AbstractMapnikEntrySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.ConnectionParameter;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ConnectionParameterWSProxy implements UniversalListProxy {

	/**
	 * Service qualified name shared by every call; each operation's qualified name uses the same
	 * path with xsd/ appended.
	 */
	public static final QName SERVICE_QNAME = new QName(
			"http://ws.branerix.ru/business/cartography/mapnik/", "ConnectionParameterWS");
	
	/**
	 * Supplied by the constructor and used by every method without a null check, so a null
	 * connection fails with NullPointerException on the first call.
	 */
	protected ServicesConnection con;
	
	public ConnectionParameterWSProxy(ServicesConnection con) {
		this.con = con;
	}
	
	/**
	 * Binds the element type to a concrete class so getList can pass a class literal as the
	 * expected response type; a parameterized type has no class literal.
	 */
	public static final class SearchResultListConnectionParameter extends SearchResultList<ConnectionParameter> {}
	
	/**
	 * Sends the context and id with no result type, and nothing comes back to the caller.
	 */
	public void delete(InvocationContext context, Long id) {
		this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "delete"), new Object[] { context, id }, null);
	}

	/**
	 * Yields response[0] cast to ConnectionParameter, or null if the connection returned null or a
	 * zero-length array.
	 */
	public ConnectionParameter save(InvocationContext context, ConnectionParameter entity) {
		Object[] response = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "save"), new Object[] { context, entity }, ConnectionParameter.class);
		if ((response != null) && (response.length != 0)) return (ConnectionParameter) response[0];
		return null;
	}

	/**
	 * Same request shape as delete, but it targets the erase operation.
	 */
	public void erase(InvocationContext context, Long id) {
		this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "erase"), new Object[] { context, id }, null);
	}

	/**
	 * A null return means the response had no element, not that the count is zero.
	 */
	public Integer getCount(InvocationContext context, AbstractMapnikEntrySearchCriteria criteria) {
		Object[] response = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "getCount"), new Object[] { context, criteria }, Integer.class);
		if ((response != null) && (response.length != 0)) return (Integer) response[0];
		return null;
	}

	/**
	 * Returns the service's list object itself, or null on an empty response, so callers must
	 * check for null before reading it.
	 */
	public SearchResultListConnectionParameter getList(InvocationContext context, AbstractMapnikEntrySearchCriteria criteria) {
		Object[] response = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "getList"), new Object[] { context, criteria }, SearchResultListConnectionParameter.class);
		if ((response != null) && (response.length != 0)) return (SearchResultListConnectionParameter) response[0];
		return null;
	}

	/**
	 * Arguments are packed in the order context, criteria, id, and the Integer is unwrapped the
	 * same way as in getCount.
	 */
	public Integer getRowIndex(InvocationContext context, AbstractMapnikEntrySearchCriteria criteria, Long id) {
		Object[] response = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "getRowIndex"), new Object[] { context, criteria, id }, Integer.class);
		if ((response != null) && (response.length != 0)) return (Integer) response[0];
		return null;
	}

	/**
	 * Fetches one record by id through its own remote operation, so no criteria are needed; it
	 * returns null when nothing comes back.
	 */
	public ConnectionParameter getCurrentObject(InvocationContext context, Long id) {
		Object[] response = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "getCurrentObject"), new Object[] { context, id }, ConnectionParameter.class);
		if ((response != null) && (response.length != 0)) return (ConnectionParameter) response[0];
		return null;
	}
    
    /**
     * Last template built by _getSearchCriteriaTemplate, replaced on each call.
     */
    private AbstractMapnikEntrySearchCriteria searchCriteria;

	/**
	 * Creates a new AbstractMapnikEntrySearchCriteria per call, so templates handed out earlier
	 * are never shared with later callers.
	 */
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
    	searchCriteria = new AbstractMapnikEntrySearchCriteria();
    	return searchCriteria;
	}

	/**
	 * Requires a ConnectionParameter: any other object throws ClassCastException, and null throws
	 * NullPointerException.
	 */
	@Override
	public Long _universalGetId(Object object) {
		return ((ConnectionParameter)object).getId();
	}

	/**
	 * Both arguments are downcast at run time. The context object must also be a
	 * ru.branerix.ws.objects.InvocationContext, and the criteria an
	 * AbstractMapnikEntrySearchCriteria, or a ClassCastException is thrown before any remote call.
	 */
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext)(Object)context, (AbstractMapnikEntrySearchCriteria)criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
    	return getList((InvocationContext)(Object)context, (AbstractMapnikEntrySearchCriteria)criteria);
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
    	return getCount((InvocationContext)(Object)context, (AbstractMapnikEntrySearchCriteria)criteria);
	}

	/**
	 * An object that is not a ConnectionParameter fails with ClassCastException before anything is
	 * sent.
	 */
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
    	return save((InvocationContext)(Object)context, (ConnectionParameter)object);	 
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    	delete((InvocationContext)(Object)context, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    	erase((InvocationContext)(Object)context, id);
	}
	
	
	/**
	 * Forwards to the dedicated getCurrentObject operation, so only one round trip is made per
	 * lookup.
	 */
	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		return getCurrentObject((InvocationContext)(Object)context, id);
	}
	
}
