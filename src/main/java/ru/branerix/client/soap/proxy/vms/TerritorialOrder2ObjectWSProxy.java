/*
 * Forwards create, read, list and removal calls for TerritorialOrder2Object records to the remote
 * service named by SERVICE_QNAME, through the ServicesConnection given at construction. Each typed
 * method builds an operation QName in the service's xsd namespace, packs the context and arguments
 * into an Object[] and, where a result is expected, unwraps the first element of the returned
 * array. The _universal methods implement UniversalListProxy by casting the generic arguments to
 * this entity's types and delegating to the typed methods, so generic list code and direct callers
 * reach the same remote operations.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.TerritorialOrder2ObjectSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TerritorialOrder2Object;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TerritorialOrder2ObjectWSProxy implements UniversalListProxy {
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/territorialorder2/object/", "TerritorialOrder2ObjectWS");

	protected ServicesConnection con;
	
	private TerritorialOrder2ObjectSearchCriteria searchCriteria;
	
	public TerritorialOrder2ObjectWSProxy(final ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Java has no class literal for SearchResultList<TerritorialOrder2Object>, so this empty
	 * concrete subclass fixes the type argument and gives getList a class it can pass to invoke as
	 * the expected result type.
	 */
	public static final class SearchResultListTerritorialOrder2Object extends SearchResultList<TerritorialOrder2Object> {}

	public void delete(final InvocationContext context, final Long id) {
		// Null is passed as the result type because nothing is read back; delete and erase send
		// identical arguments and differ only in the operation name.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder2/object/xsd/", "delete"), new Object[] { context, id }, null);
	}

	public TerritorialOrder2Object save(final InvocationContext context, final TerritorialOrder2Object object) {
		// Only element 0 of the reply is used; a null or empty reply makes the method return null
		// instead of throwing.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder2/object/xsd/", "save"), new Object[] { context, object }, TerritorialOrder2Object.class);		
		if ((result != null) && (result.length != 0)) {
			return (TerritorialOrder2Object)result[0];
		}
		return null;
	}

	public void erase(final InvocationContext context, final Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder2/object/xsd/", "erase"), new Object[] { context, id }, null);
	}

	public Integer getCount(final InvocationContext context, final TerritorialOrder2ObjectSearchCriteria criteria) {
		// A null here means the service sent nothing back, not a count of zero, so unboxing it
		// into an int throws NullPointerException.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder2/object/xsd/", "getCount"), new Object[] { context, criteria }, Integer.class);		
		if ((result != null) && (result.length != 0)) {
			return (Integer)result[0];
		}
		return null;
	}

	public TerritorialOrder2Object getCurrentObject(final InvocationContext context, final Long id) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder2/object/xsd/", "getCurrentObject"), new Object[] { context, id }, TerritorialOrder2Object.class);		
		if ((result != null) && (result.length != 0)) {
			return (TerritorialOrder2Object)result[0];
		}
		return null;
	}

	public SearchResultListTerritorialOrder2Object getList(final InvocationContext context, final TerritorialOrder2ObjectSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder2/object/xsd/", "getList"), new Object[] { context, criteria }, SearchResultListTerritorialOrder2Object.class);		
		if ((result != null) && (result.length != 0)) {
			return (SearchResultListTerritorialOrder2Object)result[0];
		}
		return null;
	}

	public Integer getRowIndex(final InvocationContext context, final TerritorialOrder2ObjectSearchCriteria criteria, final Long id) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder2/object/xsd/", "getRowIndex"), new Object[] { context, criteria, id }, Integer.class);		
		if ((result != null) && (result.length != 0)) {
			return (Integer)result[0];
		}
		return null;
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call creates a new criteria object and overwrites the field, so templates handed
		// out earlier are never shared with later callers.
		searchCriteria = new TerritorialOrder2ObjectSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(final Object object) {
	    return (((TerritorialOrder2Object)object).getId());
	}

	public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
		// The cast goes through Object so it compiles whatever the relation between the two
		// InvocationContext types; at run time context must be a
		// ru.branerix.ws.objects.InvocationContext and criteria a
		// TerritorialOrder2ObjectSearchCriteria, or a ClassCastException is thrown.
		return (getCount((InvocationContext)(Object)context, (TerritorialOrder2ObjectSearchCriteria)criteria));
	}

	public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria, final Long id) {
		return (getRowIndex((InvocationContext)(Object)context, (TerritorialOrder2ObjectSearchCriteria)criteria, id));
	}

	public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
		return (getList((InvocationContext)(Object)context, (TerritorialOrder2ObjectSearchCriteria)criteria));
	}
	
	@Override
	public Object _universalGetCurrentObject(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
		return (getCurrentObject((InvocationContext)(Object)context, id));
	}

	public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object object) {
		return (save((InvocationContext)(Object)context, (TerritorialOrder2Object)object));
	}
	
	public void _universalDelete(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
		// delete and erase map to separate remote operations, so swapping these delegations
		// changes which operation the service runs.
		delete((InvocationContext)(Object)context, id);
	}
	
	public void _universalErase(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
		erase((InvocationContext)(Object)context, id);
	}
}
