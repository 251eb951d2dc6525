/*
 * Client proxy that maps typed calls on PolicePost2WarrantLink records to operations of one remote
 * web service, each sent through the ServicesConnection held from construction. Every typed method
 * names its operation, passes the context first and then the remaining arguments as an Object
 * array, and returns the first element of the reply or null when there is none. The _universal
 * methods let generic list code drive the same operations through UniversalListProxy, casting the
 * interface types to the concrete ones; a single record is fetched by running getList with an id
 * filter.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.police.PolicePost2WarrantLinkSearchCriteria;
import ru.branerix.ws.objects.police.entities.PolicePost2WarrantLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PolicePost2WarrantLinkWSProxy implements UniversalListProxy {

	/**
	 * Every call sends this service name together with an operation name whose namespace adds an
	 * xsd/ segment.
	 */
	public final static QName SERVICE_QNAME =
		new QName("http://ws.branerix.ru/business/police/post/link/", "PolicePost2WarrantLinkWS");
	
	/**
	 * Set once in the constructor; every remote operation goes through it.
	 */
	protected ServicesConnection con;

	/**
	 * Replaced on each _getSearchCriteriaTemplate call, so it always refers to the latest template
	 * handed out.
	 */
	private PolicePost2WarrantLinkSearchCriteria searchCriteria;

	public PolicePost2WarrantLinkWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Gives the connection a non-generic class to deserialize list replies into.
	 */
	public final static class SearchResultListPolicePost2WarrantLink extends SearchResultList<PolicePost2WarrantLink> {}

	/**
	 * No value is read back, as the null result type shows.
	 */
	public void delete(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/police/post/link/xsd/", "delete"),
			new Object[] { context, id }, null);
	}

	/**
	 * The returned entity is the service's copy; a null or empty reply array turns into null.
	 */
	public PolicePost2WarrantLink save(InvocationContext context, PolicePost2WarrantLink entity) {
		Object[] result = con.invoke(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/police/post/link/xsd/", "save"),
			new Object[] { context, entity }, PolicePost2WarrantLink.class);
		if(result == null || result.length == 0) {
			return null;
		}
		return (PolicePost2WarrantLink)result[0];
	}

	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/police/post/link/xsd/", "erase"),
			new Object[] { context, id }, null);
	}

	/**
	 * Yields null rather than zero when the reply is null or empty.
	 */
	public Integer getCount(InvocationContext context, PolicePost2WarrantLinkSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/police/post/link/xsd/", "getCount"),
			new Object[] { context, criteria }, Integer.class);
		if(result == null || result.length == 0) {
			return null;
		}
		return (Integer)result[0];
	}

	/**
	 * The reply element is cast to the same nested type that was passed to invoke as the expected
	 * class.
	 */
	public SearchResultListPolicePost2WarrantLink getList(InvocationContext context, PolicePost2WarrantLinkSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/police/post/link/xsd/", "getList"),
			new Object[] { context, criteria }, SearchResultListPolicePost2WarrantLink.class);
		if(result == null || result.length == 0) {
			return null;
		}
		return (SearchResultListPolicePost2WarrantLink)result[0];
	}

	/**
	 * Id travels as the third argument after context and criteria; null comes back when the reply
	 * is empty.
	 */
	public Integer getRowIndex(InvocationContext context, PolicePost2WarrantLinkSearchCriteria criteria, Long id) {
		Object[] result = con.invoke(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/police/post/link/xsd/", "getRowIndex"),
			new Object[] { context, criteria, id }, Integer.class);
		if(result == null || result.length == 0) {
			return null;
		}
		return (Integer)result[0];
	}
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call creates a fresh criteria, so templates handed out earlier are not shared.
		searchCriteria = new PolicePost2WarrantLinkSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object) {
		// Any object other than a PolicePost2WarrantLink causes a ClassCastException.
		return ((PolicePost2WarrantLink)object).getId();
	}
	
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// Going through Object gets past the compile-time type check between the two
		// InvocationContext types; at run time the object must really be the objects-package
		// InvocationContext.
		return getCount((InvocationContext)(Object)context, (PolicePost2WarrantLinkSearchCriteria)criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext)(Object)context, (PolicePost2WarrantLinkSearchCriteria)criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) {
		return getList((InvocationContext)(Object)context, (PolicePost2WarrantLinkSearchCriteria)criteria);
	}

	@Override
	public PolicePost2WarrantLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Turns the id lookup into a list query: it relies on the template being a
		// CommonSearchCriteria, asks for one row and filters on the single id.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);
		// An id that matches nothing gives an empty list and so null; on a match the first element
		// of objList is the result.
		if(list == null || list.isEmpty()) return null;
		return (PolicePost2WarrantLink)list.getObjList()[0];
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		// Any entity type other than PolicePost2WarrantLink fails the cast before the call is
		// sent.
		return save((InvocationContext)(Object)context, (PolicePost2WarrantLink)entity);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext)(Object)context, id);
	}
	
	/**
	 * Forwards to erase, not delete, so the two universal removal paths reach different service
	 * operations.
	 */
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext)(Object)context, id);
	}
}
