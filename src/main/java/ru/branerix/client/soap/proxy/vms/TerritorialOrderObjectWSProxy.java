/*
 * Wraps the remote service named by SERVICE_QNAME for TerritorialOrderObject records, sending each
 * call through the stored ServicesConnection with an operation QName in the service's xsd
 * namespace and the context as the first argument. Methods with a result unwrap element 0 of the
 * reply and return null when it is null or empty. Besides the usual save, fetch, count, list,
 * row-index, delete and erase calls, importFrom_1C sends a String payload and receives an array of
 * records. The _universal methods adapt UniversalListProxy's generic signatures by casting and
 * delegating to the typed methods; importFrom_1C has no such adapter.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.TerritorialOrderObjectSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TerritorialOrderObject;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TerritorialOrderObjectWSProxy implements UniversalListProxy {
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/territorialorder/object/", "TerritorialOrderObjectWS");

	protected ServicesConnection con;
	
	private TerritorialOrderObjectSearchCriteria searchCriteria;
	
	public TerritorialOrderObjectWSProxy(final ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Empty subclass that pins the element type so getList has a class literal to hand to invoke.
	 */
	public static final class SearchResultListTerritorialOrderObject extends SearchResultList<TerritorialOrderObject> {}

	public void delete(final InvocationContext context, final Long id) {
		// invokeVoid is given null as the result type since no reply value is read.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder/object/xsd/", "delete"), new Object[] { context, id }, null);
	}

	public TerritorialOrderObject save(final InvocationContext context, final TerritorialOrderObject object) {
		// Element 0 is cast to TerritorialOrderObject; a null or empty reply yields null rather
		// than an exception.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder/object/xsd/", "save"), new Object[] { context, object }, TerritorialOrderObject.class);		
		if ((result != null) && (result.length != 0)) {
			return (TerritorialOrderObject)result[0];
		}
		return null;
	}

	public void erase(final InvocationContext context, final Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder/object/xsd/", "erase"), new Object[] { context, id }, null);
	}

	public Integer getCount(final InvocationContext context, final TerritorialOrderObjectSearchCriteria criteria) {
		// Null means no reply value, not zero, so callers must check before unboxing.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder/object/xsd/", "getCount"), new Object[] { context, criteria }, Integer.class);		
		if ((result != null) && (result.length != 0)) {
			return (Integer)result[0];
		}
		return null;
	}

	public TerritorialOrderObject getCurrentObject(final InvocationContext context, final Long id) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder/object/xsd/", "getCurrentObject"), new Object[] { context, id }, TerritorialOrderObject.class);		
		if ((result != null) && (result.length != 0)) {
			return (TerritorialOrderObject)result[0];
		}
		return null;
	}

	public SearchResultListTerritorialOrderObject getList(final InvocationContext context, final TerritorialOrderObjectSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder/object/xsd/", "getList"), new Object[] { context, criteria }, SearchResultListTerritorialOrderObject.class);		
		if ((result != null) && (result.length != 0)) {
			return (SearchResultListTerritorialOrderObject)result[0];
		}
		return null;
	}

	public Integer getRowIndex(final InvocationContext context, final TerritorialOrderObjectSearchCriteria criteria, final Long id) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder/object/xsd/", "getRowIndex"), new Object[] { context, criteria, id }, Integer.class);		
		if ((result != null) && (result.length != 0)) {
			return (Integer)result[0];
		}
		return null;
	}

	public TerritorialOrderObject[] importFrom_1C(final InvocationContext context, final String data) {
		// The expected type is the array class, so element 0 of the reply is the whole array of
		// imported records, not the first record; a null or empty reply gives null rather than an
		// empty array. Only direct callers of this class reach this operation, since no _universal
		// method delegates to it.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder/object/xsd/", "importFrom_1C"), new Object[] { context, data }, TerritorialOrderObject[].class);		
		if ((result != null) && (result.length != 0)) {
			return (TerritorialOrderObject[])result[0];
		}
		return null;
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call builds and stores a new criteria object, so earlier templates are not reused.
		searchCriteria = new TerritorialOrderObjectSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(final Object object) {
	    // Throws ClassCastException unless object is a TerritorialOrderObject.
	    return (((TerritorialOrderObject)object).getId());
	}

	public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
		// The context is cast through Object, so this compiles for any pair of context types; at
		// run time it must be a ru.branerix.ws.objects.InvocationContext, and criteria a
		// TerritorialOrderObjectSearchCriteria, or a ClassCastException is thrown before the
		// remote call.
		return (getCount((InvocationContext)(Object)context, (TerritorialOrderObjectSearchCriteria)criteria));
	}

	public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria, final Long id) {
		return (getRowIndex((InvocationContext)(Object)context, (TerritorialOrderObjectSearchCriteria)criteria, id));
	}

	public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
		return (getList((InvocationContext)(Object)context, (TerritorialOrderObjectSearchCriteria)criteria));
	}
	
	@Override
	public Object _universalGetCurrentObject(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
		return (getCurrentObject((InvocationContext)(Object)context, id));
	}

	public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object object) {
		// object must be a TerritorialOrderObject; what comes back is the record read from the
		// reply, or null.
		return (save((InvocationContext)(Object)context, (TerritorialOrderObject)object));
	}
	
	public void _universalDelete(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
		// delete and erase call different remote operations with the same arguments, so they must
		// not be swapped.
		delete((InvocationContext)(Object)context, id);
	}
	
	public void _universalErase(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
		erase((InvocationContext)(Object)context, id);
	}
}
