/*
 * Typed SOAP client for CoordinateTransformParameters records, in which each method maps to one
 * operation of a single remote service reached through a shared ServicesConnection. A call builds
 * the operation's qualified name under the service path plus xsd/, puts the invocation context and
 * arguments into an Object array, and names the class expected back. It then returns the first
 * element of the response, or null. The UniversalListProxy methods adapt generic contexts,
 * criteria and objects by run-time casts and forward to the typed methods, so both entry points
 * issue identical requests. A single record is fetched by id through a dedicated remote operation.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.CoordinateTransformParametersSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.CoordinateTransformParameters;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class CoordinateTransformParametersWSProxy implements UniversalListProxy {

	/**
	 * Qualified service name given to every invoke and invokeVoid call below; operation names
	 * share its path with xsd/ added.
	 */
	public static final QName SERVICE_QNAME = new QName(
			"http://ws.branerix.ru/business/cartography/coordinate/transform/", "CoordinateTransformParametersWS");
	
	/**
	 * Connection given at construction and shared by all calls; it is not checked for null, so a
	 * null value surfaces on the first remote call.
	 */
	protected ServicesConnection con;
	
	public CoordinateTransformParametersWSProxy(ServicesConnection con) {
		this.con = con;
	}
	
	/**
	 * Java cannot express SearchResultList<CoordinateTransformParameters>.class, so this subclass
	 * gives getList a concrete class literal to pass as the expected response type.
	 */
	public static final class SearchResultListCoordinateTransformParameters extends SearchResultList<CoordinateTransformParameters> {}
	
	/**
	 * No value comes back to the caller: invokeVoid receives the context and id with a null result
	 * type.
	 */
	public void delete(InvocationContext context, Long id) {
		this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/coordinate/transform/xsd/", "delete"), new Object[] { context, id }, null);
	}

	/**
	 * Unwraps response[0] as CoordinateTransformParameters; a null or zero-length response gives
	 * null, so a null return does not by itself show what the service did.
	 */
	public CoordinateTransformParameters save(InvocationContext context, CoordinateTransformParameters entity) {
		Object[] response = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/coordinate/transform/xsd/", "save"), new Object[] { context, entity }, CoordinateTransformParameters.class);
		if ((response != null) && (response.length != 0)) return (CoordinateTransformParameters) response[0];
		return null;
	}

	/**
	 * Same shape as delete, but it names the erase operation; both send only the context and the
	 * id.
	 */
	public void erase(InvocationContext context, Long id) {
		this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/coordinate/transform/xsd/", "erase"), new Object[] { context, id }, null);
	}

	/**
	 * The count is the first response element, and the method returns null rather than 0 when the
	 * response is empty.
	 */
	public Integer getCount(InvocationContext context, CoordinateTransformParametersSearchCriteria criteria) {
		Object[] response = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/coordinate/transform/xsd/", "getCount"), new Object[] { context, criteria }, Integer.class);
		if ((response != null) && (response.length != 0)) return (Integer) response[0];
		return null;
	}

	/**
	 * Returns the service's list object as is, or null on an empty response, so callers must
	 * handle null before iterating.
	 */
	public SearchResultListCoordinateTransformParameters getList(InvocationContext context, CoordinateTransformParametersSearchCriteria criteria) {
		Object[] response = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/coordinate/transform/xsd/", "getList"), new Object[] { context, criteria }, SearchResultListCoordinateTransformParameters.class);
		if ((response != null) && (response.length != 0)) return (SearchResultListCoordinateTransformParameters) response[0];
		return null;
	}

	/**
	 * The Object array order is context, criteria, id; the result is unwrapped like getCount's,
	 * with null for an empty response.
	 */
	public Integer getRowIndex(InvocationContext context, CoordinateTransformParametersSearchCriteria criteria, Long id) {
		Object[] response = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/coordinate/transform/xsd/", "getRowIndex"), new Object[] { context, criteria, id }, Integer.class);
		if ((response != null) && (response.length != 0)) return (Integer) response[0];
		return null;
	}

	/**
	 * Direct lookup by id through its own remote operation, which needs no criteria; it returns
	 * null if the response is empty.
	 */
	public CoordinateTransformParameters getCurrentObject(InvocationContext context, Long id) {
		Object[] response = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/coordinate/transform/xsd/", "getCurrentObject"), new Object[] { context, id }, CoordinateTransformParameters.class);
		if ((response != null) && (response.length != 0)) return (CoordinateTransformParameters) response[0];
		return null;
	}
    
    /**
     * Most recent template from _getSearchCriteriaTemplate; each call overwrites it.
     */
    private CoordinateTransformParametersSearchCriteria searchCriteria;

	/**
	 * A new CoordinateTransformParametersSearchCriteria is made on every call, so callers can fill
	 * their copy without affecting other templates.
	 */
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
    	searchCriteria = new CoordinateTransformParametersSearchCriteria();
    	return searchCriteria;
	}

	/**
	 * Throws ClassCastException for any object that is not a CoordinateTransformParameters, and
	 * NullPointerException for null.
	 */
	@Override
	public Long _universalGetId(Object object) {
		return ((CoordinateTransformParameters)object).getId();
	}

	/**
	 * Both casts are checked at run time. The context object must also be a
	 * ru.branerix.ws.objects.InvocationContext, and the criteria a
	 * CoordinateTransformParametersSearchCriteria, otherwise ClassCastException is raised before
	 * the request is built.
	 */
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext)(Object)context, (CoordinateTransformParametersSearchCriteria)criteria, id);
	}

	/**
	 * The returned list type extends SearchResultList, which lets it be returned as an
	 * ISearchResultList here.
	 */
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
    	return getList((InvocationContext)(Object)context, (CoordinateTransformParametersSearchCriteria)criteria);
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
    	return getCount((InvocationContext)(Object)context, (CoordinateTransformParametersSearchCriteria)criteria);
	}

	/**
	 * The cast rejects a wrong entity type with ClassCastException before save sends anything.
	 */
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
    	return save((InvocationContext)(Object)context, (CoordinateTransformParameters)object);	 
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
	 * Goes straight to the dedicated getCurrentObject operation instead of loading a one-row list.
	 */
	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		return getCurrentObject((InvocationContext)(Object)context, id);
	}
	
}
