/*
 * Client-side proxy for the remote lock-rights-owner SOAP service, built on the shared
 * ServicesConnection passed to the constructor. Each typed method packs the invocation context and
 * its arguments into an Object array. It then calls the connection with the service QName and an
 * operation QName. Where a result is expected, the first element of the returned array is cast,
 * and a null or empty array gives null. The underscore methods implement UniversalListProxy by
 * casting generic arguments to this service's types and forwarding to the typed methods.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.LockRightsOwnerSearchCriteria;
import ru.branerix.ws.objects.core.entities.LockRightsOwner;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings({"rawtypes", "unused"})
public class LockRightsOwnerWSProxy implements UniversalListProxy {

	// Fixes the element type to LockRightsOwner, because a class literal cannot name a
	// parameterized SearchResultList; getList passes this class to invoke as the expected result
	// class.
	public static final class SearchResultListLockRightsOwner extends ru.branerix.ws.objects.SearchResultList<ru.branerix.ws.objects.core.entities.LockRightsOwner> {
	}

	// Names the remote service; each operation below is qualified with the same base namespace
	// plus an xsd/ suffix.
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/lockrightsowner/", "LockRightsOwnerWS");

	// Performs every remote call; it is assigned in the constructor.
	protected ServicesConnection con;
	// Holds the template most recently returned by _getSearchCriteriaTemplate; each call replaces
	// it.
	private LockRightsOwnerSearchCriteria searchCriteria;

	public LockRightsOwnerWSProxy(ServicesConnection con) {
		super();
		this.con = con;
	}

	public void delete(InvocationContext ic, Long id) {
		// Void operations pass null as the result type, and the id goes into the argument array
		// exactly as given.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/lockrightsowner/xsd/", "delete"), new Object[] { ic, id }, null);
	}

	public LockRightsOwner save(InvocationContext ic, LockRightsOwner o) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/lockrightsowner/xsd/", "save"), new Object[] { ic, o }, LockRightsOwner.class);
		// A null or empty result array yields null, so callers must handle a missing entity;
		// otherwise element zero is cast to LockRightsOwner.
		return res != null && res.length != 0 ? ((LockRightsOwner) res[0]) : null;
	}

	public void erase(InvocationContext ic, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/lockrightsowner/xsd/", "erase"), new Object[] { ic, id }, null);
	}

	public java.lang.Integer getCount(InvocationContext ic, LockRightsOwnerSearchCriteria critery) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/lockrightsowner/xsd/", "getCount"), new Object[] { ic, critery }, java.lang.Integer.class);
		return res != null && res.length != 0 ? ((java.lang.Integer) res[0]) : null;
	}

	public SearchResultListLockRightsOwner getList(InvocationContext ic, LockRightsOwnerSearchCriteria critery) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/lockrightsowner/xsd/", "getList"), new Object[] { ic, critery }, SearchResultListLockRightsOwner.class);
		return res != null && res.length != 0 ? ((SearchResultListLockRightsOwner) res[0]) : null;
	}

	public java.lang.Integer getRowIndex(InvocationContext ic, LockRightsOwnerSearchCriteria critery, Long id) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/lockrightsowner/xsd/", "getRowIndex"), new Object[] { ic, critery, id }, java.lang.Integer.class);
		return res != null && res.length != 0 ? ((java.lang.Integer) res[0]) : null;
	}

	public void blockingGroup(InvocationContext ic, LockRightsOwner o, boolean isAdvisory) {
		// The primitive isAdvisory is autoboxed to Boolean when placed in the argument array.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/lockrightsowner/xsd/", "blockingGroup"), new Object[] { ic, o, isAdvisory }, null);
	}

	/**
	 * Implementation of UniversalListProxy's methods.
	 */

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Creates a new criteria object on every call, so callers editing a template never share
		// one instance.
		searchCriteria = new LockRightsOwnerSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object obj) {
		return ((LockRightsOwner) obj).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria critery) {
		// The casts throw ClassCastException unless the arguments are this service's concrete
		// context and criteria types; null arguments pass through the casts unchanged.
		return getCount((InvocationContext) ic, (LockRightsOwnerSearchCriteria) critery);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria critery, Long id) {
		return getRowIndex((InvocationContext) ic, (LockRightsOwnerSearchCriteria) critery, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria critery) {
		return getList((InvocationContext) ic, (LockRightsOwnerSearchCriteria) critery);
	}

	@Override
	public LockRightsOwner _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
		// The cast requires LockRightsOwnerSearchCriteria to be a CommonSearchCriteria; the lookup
		// sets the row count to 1 and the id list to the single requested id, so for id 42 the
		// list request carries count 1 and ids {42}.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { id });
		@SuppressWarnings("unchecked")
		SearchResultList<LockRightsOwner> list = (SearchResultList<LockRightsOwner>) _universalLoadList(ic, _sc);
		// Returns the first loaded entry, or null when the list call gave null or an empty list.
		if (list != null && !list.isEmpty()) {
			return list.getObjList()[0];
		} else {
			return null;
		}
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
		erase((InvocationContext) ic, id);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object obj) {
		return save((InvocationContext) ic, (LockRightsOwner) obj);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
		delete((InvocationContext) ic, id);
	}
}
