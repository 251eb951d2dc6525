/*
 * Gives client code typed access to the remote service named by SERVICE_QNAME for
 * TerritorialOrder2 records: saving, fetching one by id, counting, listing, locating a row, and
 * two removal operations. Every method goes through the stored ServicesConnection, naming the
 * operation with a QName in the service's xsd namespace and reading at most the first element of
 * the reply. The _universal methods let generic UniversalListProxy code drive the same operations
 * by casting its interface-typed arguments down to this entity's concrete types.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.TerritorialOrder2SearchCriteria;
import ru.branerix.ws.objects.vms.entities.TerritorialOrder2;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TerritorialOrder2WSProxy implements UniversalListProxy {
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/territorialorder2/", "TerritorialOrder2WS");

	/**
	 * Set once by the constructor and used by every call; it is not checked, so a null connection
	 * fails with NullPointerException only when the first operation runs.
	 */
	protected ServicesConnection con;
	
	private TerritorialOrder2SearchCriteria searchCriteria;
	
	public TerritorialOrder2WSProxy(final ServicesConnection con) {
		this.con = con;
	}

	/**
	 * A concrete subclass is needed because a parameterized type has no class literal; getList
	 * passes this class to invoke and casts element 0 to it.
	 */
	public static final class SearchResultListTerritorialOrder2 extends SearchResultList<TerritorialOrder2> {}

	public void delete(final InvocationContext context, final Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder2/xsd/", "delete"), new Object[] { context, id }, null);
	}

	public TerritorialOrder2 save(final InvocationContext context, final TerritorialOrder2 object) {
		// The returned entity is the one read from the reply, not the argument, and it is null
		// when the reply is null or empty.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder2/xsd/", "save"), new Object[] { context, object }, TerritorialOrder2.class);		
		if ((result != null) && (result.length != 0)) {
			return (TerritorialOrder2)result[0];
		}
		return null;
	}

	public void erase(final InvocationContext context, final Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder2/xsd/", "erase"), new Object[] { context, id }, null);
	}

	public Integer getCount(final InvocationContext context, final TerritorialOrder2SearchCriteria criteria) {
		// The criteria object travels as the second argument after the context, the same order
		// every operation here uses.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder2/xsd/", "getCount"), new Object[] { context, criteria }, Integer.class);		
		if ((result != null) && (result.length != 0)) {
			return (Integer)result[0];
		}
		return null;
	}

	public TerritorialOrder2 getCurrentObject(final InvocationContext context, final Long id) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder2/xsd/", "getCurrentObject"), new Object[] { context, id }, TerritorialOrder2.class);		
		if ((result != null) && (result.length != 0)) {
			return (TerritorialOrder2)result[0];
		}
		return null;
	}

	public SearchResultListTerritorialOrder2 getList(final InvocationContext context, final TerritorialOrder2SearchCriteria criteria) {
		// Asking for the concrete subclass keeps the expected type and the cast on element 0 in
		// step; changing one without the other risks a ClassCastException.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder2/xsd/", "getList"), new Object[] { context, criteria }, SearchResultListTerritorialOrder2.class);		
		if ((result != null) && (result.length != 0)) {
			return (SearchResultListTerritorialOrder2)result[0];
		}
		return null;
	}

	public Integer getRowIndex(final InvocationContext context, final TerritorialOrder2SearchCriteria criteria, final Long id) {
		// Context, criteria and id are sent in that order; a missing reply comes back as null
		// rather than an index.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder2/xsd/", "getRowIndex"), new Object[] { context, criteria, id }, Integer.class);		
		if ((result != null) && (result.length != 0)) {
			return (Integer)result[0];
		}
		return null;
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A fresh instance is built and stored on every call, replacing any earlier one.
		searchCriteria = new TerritorialOrder2SearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(final Object object) {
	    // Throws ClassCastException for anything that is not a TerritorialOrder2.
	    return (((TerritorialOrder2)object).getId());
	}

	public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
		// Casting through Object compiles for any pair of context types; at run time the object
		// must really be a ru.branerix.ws.objects.InvocationContext, and criteria a
		// TerritorialOrder2SearchCriteria, or a ClassCastException is raised before any remote
		// call is made.
		return (getCount((InvocationContext)(Object)context, (TerritorialOrder2SearchCriteria)criteria));
	}

	public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria, final Long id) {
		return (getRowIndex((InvocationContext)(Object)context, (TerritorialOrder2SearchCriteria)criteria, id));
	}

	public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
		return (getList((InvocationContext)(Object)context, (TerritorialOrder2SearchCriteria)criteria));
	}
	
	@Override
	public Object _universalGetCurrentObject(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
		return (getCurrentObject((InvocationContext)(Object)context, id));
	}

	public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object object) {
		return (save((InvocationContext)(Object)context, (TerritorialOrder2)object));
	}
	
	public void _universalDelete(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
		delete((InvocationContext)(Object)context, id);
	}
	
	public void _universalErase(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
		erase((InvocationContext)(Object)context, id);
	}
}
