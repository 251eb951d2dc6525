/*
 * Gives typed access to a remote SOAP service for operational significance parameters, and
 * implements UniversalListProxy on top of it. The typed methods send the context and arguments as
 * an Object array through the shared ServicesConnection, addressed by SERVICE_QNAME and an
 * operation QName, and take element 0 of the reply. The generic underscore methods cast their
 * arguments to the concrete types and forward to the typed calls. Unlike a lookup filtered through
 * the list, fetching one record here uses the service's own getCurrentObject operation.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.OperationalSignificanceParamsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.OperationalSignificanceParams;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class OperationalSignificanceParamsWSProxy implements UniversalListProxy {
	/**
	 * The operation QNames share this namespace followed by "xsd/", so both must change together.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/operational/", "OperationalSignificanceParamsWS");
	protected ServicesConnection con;
	private OperationalSignificanceParamsSearchCriteria searchCriteria;
	public OperationalSignificanceParamsWSProxy(ServicesConnection con) {
		this.con = con;
	}
	/**
	 * Gives invoke a class token with the element type fixed, which a parameterized class literal
	 * cannot provide.
	 */
	public static final class SearchResultListOperationalSignificanceParams extends SearchResultList<OperationalSignificanceParams> {
	}
	
	/**
	 * No reply is read, so the result type is null.
	 */
	public void delete(InvocationContext context, java.lang.Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/operational/xsd/", "delete"), new Object[]{context,id}, null);
	}
	public OperationalSignificanceParams save(InvocationContext context, OperationalSignificanceParams entity) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/operational/xsd/", "save"), new Object[]{context,entity}, OperationalSignificanceParams.class);
		// An empty or null reply becomes null; callers get no exception for it.
		if (result == null || result.length == 0) return null;
		return (OperationalSignificanceParams)result[0];
	}
	public void erase(InvocationContext context, java.lang.Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/operational/xsd/", "erase"), new Object[]{context,id}, null);
	}
	/**
	 * Null comes back when the reply is empty, so auto-unboxing the result to int can throw
	 * NullPointerException.
	 */
	public Integer getCount(InvocationContext context, OperationalSignificanceParamsSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/operational/xsd/", "getCount"), new Object[]{context,criteria}, Integer.class);
		if (result == null || result.length == 0) return null;
		return (Integer)result[0];
	}
	/**
	 * The id goes straight to a dedicated remote operation, so no search criteria is built or
	 * stored, and an empty reply gives null.
	 */
	public OperationalSignificanceParams getCurrentObject(InvocationContext context, java.lang.Long id) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/operational/xsd/", "getCurrentObject"), new Object[]{context,id}, OperationalSignificanceParams.class);
		if (result == null || result.length == 0) return null;
		return (OperationalSignificanceParams)result[0];
	}
	public SearchResultListOperationalSignificanceParams getList(InvocationContext context, OperationalSignificanceParamsSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/operational/xsd/", "getList"), new Object[]{context,criteria}, SearchResultListOperationalSignificanceParams.class);
		if (result == null || result.length == 0) return null;
		return (SearchResultListOperationalSignificanceParams)result[0];
	}
	/**
	 * The array order context, criteria, id is the order the remote operation receives its
	 * arguments in.
	 */
	public Integer getRowIndex(InvocationContext context, OperationalSignificanceParamsSearchCriteria criteria, java.lang.Long id) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/operational/xsd/", "getRowIndex"), new Object[]{context,criteria,id}, Integer.class);
		if (result == null || result.length == 0) return null;
		return (Integer)result[0];
	}

	
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A fresh criteria per call replaces the one held in the field, so earlier callers keep
		// their own instance untouched.
		searchCriteria = new OperationalSignificanceParamsSearchCriteria();
		return searchCriteria;
	}
	@Override
	public java.lang.Long _universalGetId(Object object) {
		return ((ru.branerix.ws.objects.vms.entities.OperationalSignificanceParams)object).getId();
	}
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// The double cast through Object compiles regardless of how the two InvocationContext
		// types relate, but a context of another runtime class throws ClassCastException.
		return getCount((InvocationContext)(Object)context, (OperationalSignificanceParamsSearchCriteria)criteria);
	}
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext)(Object)context, (OperationalSignificanceParamsSearchCriteria)criteria, id);
	}
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getList((InvocationContext)(Object)context, (OperationalSignificanceParamsSearchCriteria)criteria);
	}
	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Delegates to the remote getCurrentObject rather than a one-id list query.
		return getCurrentObject((InvocationContext)(Object)context, id);
	}
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		// An entity of any other class throws ClassCastException before any remote call is made.
		return save((InvocationContext)(Object)context, (OperationalSignificanceParams)entity);
	}
	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext)(Object)context, id);
	}
	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext)(Object)context, id);
	}
}
