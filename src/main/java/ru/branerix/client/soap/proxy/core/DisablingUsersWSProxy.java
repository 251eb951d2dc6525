/*
 * Client-side proxy that turns typed calls about DisablingUsers entities into SOAP operations sent
 * over a shared ServicesConnection. Each typed method pairs the service QName with an operation
 * QName, passes its arguments as an Object array, and unwraps the first element of the reply. The
 * _universal methods implement UniversalListProxy by casting the generic context, criteria and
 * entity to the concrete types and delegating to the typed methods. Fetching one object by id
 * reuses the list call, since no single-object lookup operation is called here.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DisablingUsersSearchCriteria;
import ru.branerix.ws.objects.core.entities.DisablingUsers;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Клиентский прокси веб-сервиса DisablingUsersWS.
 */
public class DisablingUsersWSProxy implements UniversalListProxy {

	/**
	 * Names the service for every call; each method qualifies its operation name separately, in
	 * the xsd namespace.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/disablingusers/",
			"DisablingUsersWS");

	protected ServicesConnection con;

	public DisablingUsersWSProxy(ServicesConnection con) {
		this.con = con;
	}

	// конкретный тип списка для десериализации ответа getList
	public static final class SearchResultListDisablingUsers extends SearchResultList<DisablingUsers> {
	}

	/**
	 * The connection receives the context and the id in that order, and null as the return type
	 * because no reply body is expected.
	 */
	public void delete(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/disablingusers/xsd/", "delete"),
				new Object[] { context, id }, null);
	}

	/**
	 * The connection deserializes the reply into DisablingUsers. The server's saved object is
	 * array slot 0, and a null or empty reply yields null rather than an exception.
	 */
	public DisablingUsers save(InvocationContext context, DisablingUsers disablingUsers) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/disablingusers/xsd/",
				"save"), new Object[] { context, disablingUsers }, DisablingUsers.class);
		if (result == null || result.length == 0) {
			return null;
		} else {
			return (DisablingUsers) result[0];
		}
	}

	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/disablingusers/xsd/", "erase"),
				new Object[] { context, id }, null);
	}

	public Integer getCount(InvocationContext context, DisablingUsersSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/disablingusers/xsd/",
				"getCount"), new Object[] { context, criteria }, Integer.class);
		if (result == null || result.length == 0) {
			return null;
		} else {
			return (Integer) result[0];
		}
	}

	/**
	 * Giving the concrete subclass lets the connection deserialize the generic list with its
	 * element type known.
	 */
	public SearchResultListDisablingUsers getList(InvocationContext context, DisablingUsersSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/disablingusers/xsd/",
				"getList"), new Object[] { context, criteria }, SearchResultListDisablingUsers.class);
		if (result == null || result.length == 0) {
			return null;
		} else {
			return (SearchResultListDisablingUsers) result[0];
		}
	}

	/**
	 * Sends the criteria and the id together, so the server can place the id within the rows the
	 * criteria select; an empty reply gives null.
	 */
	public Integer getRowIndex(InvocationContext context, DisablingUsersSearchCriteria criteria, Long id) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/disablingusers/xsd/",
				"getRowIndex"), new Object[] { context, criteria, id }, Integer.class);
		if (result == null || result.length == 0) {
			return null;
		} else {
			return (Integer) result[0];
		}
	}

	private DisablingUsersSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call builds a new criteria object, so no two callers share a template; the field
		// only keeps the latest one.
		this.searchCriteria = new DisablingUsersSearchCriteria();
		return this.searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((DisablingUsers) object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria) {
		// Both casts throw ClassCastException unless the context is the ws.objects implementation
		// and the criteria is a DisablingUsersSearchCriteria, such as one from
		// _getSearchCriteriaTemplate.
		return this.getCount((InvocationContext) context, (DisablingUsersSearchCriteria) searchCriteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria, Long id) {
		return this.getRowIndex((InvocationContext) context, (DisablingUsersSearchCriteria) searchCriteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria) {
		return this.getList((InvocationContext) context, (DisablingUsersSearchCriteria) searchCriteria);
	}

	@Override
	public DisablingUsers _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// A fresh criteria limited to one row and one id goes through getList. For id 42 the
		// request carries idList [42] and count 1; the first object of a non-empty result is
		// returned, otherwise null.
		CommonSearchCriteria _sc = (CommonSearchCriteria) this._getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { id });
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		if (list != null && !list.isEmpty()) {
			return (DisablingUsers) list.getObjList()[0];
		} else {
			return null;
		}
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		this.erase((InvocationContext) context, id);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		// The entity must be a DisablingUsers, or the cast fails before any request is sent.
		return this.save((InvocationContext) context, (DisablingUsers) entity);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		this.delete((InvocationContext) context, id);
	}
}
