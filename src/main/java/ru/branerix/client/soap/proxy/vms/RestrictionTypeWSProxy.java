/*
 * Client-side proxy for RestrictionType directory entries over the shared ServicesConnection.
 * Counting, listing and row lookup use the general DirectoriesSearchCriteria type. Each typed
 * method calls one named operation of the remote service with the context and its arguments. Calls
 * that return data give the reply's first element cast to the expected type, or null when the
 * reply is null or empty. The UniversalListProxy methods cast generic arguments to these types and
 * delegate, and single-record lookup runs the list operation with a one-id criteria.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RestrictionType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RestrictionTypeWSProxy implements UniversalListProxy {
	
	/**
	 * Service name for all calls; each operation name is qualified by this namespace with xsd/
	 * appended.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/restriction-type/", "RestrictionTypeWS");
	
	/**
	 * Concrete subclass so that getList can hand invoke a real Class object for the result type,
	 * which erasure rules out for a parameterized SearchResultList.
	 */
	public static final class SearchResultListRestrictionType extends ru.branerix.ws.objects.SearchResultList<RestrictionType> {}
	
	protected ServicesConnection con;
	/**
	 * Holds the DirectoriesSearchCriteria most recently made by _getSearchCriteriaTemplate; each
	 * call overwrites it.
	 */
	private DirectoriesSearchCriteria searchCriteria;
	
	public RestrictionTypeWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * delete and erase send the same context and id and differ only in the operation name; no
	 * result type is given because nothing is read back.
	 */
	public void delete(InvocationContext context,Long id) {
		con.invokeVoid(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/directories/restriction-type/xsd/","delete"),
			new Object[] { context ,id },
			null
		);	
	}
	
	public RestrictionType save(InvocationContext context,RestrictionType entity) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/directories/restriction-type/xsd/","save"),
			new Object[] { context ,entity },
			RestrictionType.class
		);	
		// A null or empty reply gives null instead of an exception; otherwise result[0] is cast to
		// RestrictionType and throws ClassCastException on another type.
		if (result == null || result.length == 0) return null;
		return (RestrictionType)result[0];
	}
	
	public void erase(InvocationContext context,Long id) {
		con.invokeVoid(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/directories/restriction-type/xsd/","erase"),
			new Object[] { context ,id },
			null
		);	
	}
	
	/**
	 * Returns the boxed count, or null on an empty reply, so unboxing callers must check first.
	 */
	public Integer getCount(InvocationContext context,DirectoriesSearchCriteria criteria) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/directories/restriction-type/xsd/","getCount"),
			new Object[] { context ,criteria },
			Integer.class
		);	
		if (result == null || result.length == 0) return null;
		return (Integer)result[0];
	}
	
		
	/**
	 * The typed list returned here is what _universalLoadList exposes as an ISearchResultList.
	 */
	public SearchResultListRestrictionType getList(InvocationContext context,DirectoriesSearchCriteria criteria) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/directories/restriction-type/xsd/","getList"),
			new Object[] { context ,criteria },
			SearchResultListRestrictionType.class
		);	
		if (result == null || result.length == 0) return null;
		return (SearchResultListRestrictionType)result[0];
	}
	
	/**
	 * Sends criteria and id together so the server can give that entry's position within the
	 * filtered list; an empty reply gives null.
	 */
	public Integer getRowIndex(InvocationContext context,DirectoriesSearchCriteria criteria,Long id) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/directories/restriction-type/xsd/","getRowIndex"),
			new Object[] { context ,criteria ,id },
			Integer.class
		);	
		if (result == null || result.length == 0) return null;
		return (Integer)result[0];
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A fresh criteria object each call, so callers never share or change one another's
		// filters.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		// The object must be a RestrictionType, otherwise ClassCastException is thrown.
		return ((RestrictionType)object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,ISearchCriteria criteria) {
		// The cast through Object is required between the unrelated InvocationContext types. A
		// context that is not a ru.branerix.ws.objects.InvocationContext fails here with
		// ClassCastException.
		return getCount((ru.branerix.ws.objects.InvocationContext)((Object)context), (DirectoriesSearchCriteria)criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,ISearchCriteria criteria,Long id) {
		// The criteria must be a DirectoriesSearchCriteria, as made by _getSearchCriteriaTemplate,
		// or the cast fails.
		return getRowIndex((ru.branerix.ws.objects.InvocationContext)((Object)context), (DirectoriesSearchCriteria)criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,ISearchCriteria criteria) {
		// Same conversions as _universalGetCount, then the typed getList result is returned as an
		// ISearchResultList.
		return getList((ru.branerix.ws.objects.InvocationContext)((Object)context), (DirectoriesSearchCriteria)criteria);
	}

	@Override
	public RestrictionType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Limits the criteria to one row and one id before listing; for example, id 7 gives count
		// 1 and idList [7]. The cast needs DirectoriesSearchCriteria to be a CommonSearchCriteria,
		// and the call also replaces the searchCriteria field.
		CommonSearchCriteria _sc = (CommonSearchCriteria)this._getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		SearchResultList list = (SearchResultList)_universalLoadList(context, (ISearchCriteria)_sc);
		// The first row is returned only when the list exists and is not empty; an unknown id
		// leads to null.
		if(list!=null && !list.isEmpty())
			return (RestrictionType) list.getObjList()[0];
		return null;
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		// The object must be a RestrictionType; whatever save returns, including null, is passed
		// back.
		return save((ru.branerix.ws.objects.InvocationContext)((Object)context), (RestrictionType)object);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((ru.branerix.ws.objects.InvocationContext)(Object)context, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((ru.branerix.ws.objects.InvocationContext)(Object)context, id);
	}
	
}
