/*
 * Turns ClassSettings4Web operations into remote calls through a shared ServicesConnection, using
 * the plain CommonSearchCriteria rather than an entity-specific criteria type. Typed methods send
 * positional argument arrays and unwrap element 0 of the reply. The underscore-prefixed
 * UniversalListProxy methods cast the generic types to concrete ones and delegate to them, with
 * single-record lookup built on getList.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.entities.ClassSettings4Web;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Клиентский прокси веб-сервиса ClassSettings4WebWS.
 */
public class ClassSettings4WebWSProxy implements UniversalListProxy {

	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/classsettings4web/",
			"ClassSettings4WebWS");

	/**
	 * Every remote call goes through this connection. The constructor stores it unchecked, so a
	 * null connection shows up as a NullPointerException on the first call.
	 */
	protected ServicesConnection con;

	public ClassSettings4WebWSProxy(ServicesConnection con) {
		this.con = con;
	}
	/**
	 * Gives getList a named, non-generic class for the reply type, since a class literal of
	 * SearchResultList<ClassSettings4Web> cannot be written.
	 */
	public static final class SearchResultListClassSettings4Web extends SearchResultList<ClassSettings4Web> {
	}

	public void delete(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/classsettings4web/xsd/", "delete"),
				new Object[] { context, id }, null);
	}

	public ClassSettings4Web save(InvocationContext context, ClassSettings4Web classSettings4Web) {
		// A null or empty reply array yields null; otherwise element 0 is cast to the entity type.
		// getCount, getList and getRowIndex unwrap their replies the same way.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/classsettings4web/xsd/",
				"save"), new Object[] { context, classSettings4Web }, ClassSettings4Web.class);
		if (result == null || result.length == 0) {
			return null;
		} else {
			return (ClassSettings4Web) result[0];
		}
	}

	/**
	 * Sends the same [context, id] payload and null result type as delete; only the operation name
	 * differs.
	 */
	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/classsettings4web/xsd/", "erase"),
				new Object[] { context, id }, null);
	}

	public Integer getCount(InvocationContext context, CommonSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/classsettings4web/xsd/",
				"getCount"), new Object[] { context, criteria }, Integer.class);
		if (result == null || result.length == 0) {
			return null;
		} else {
			return (Integer) result[0];
		}
	}

	public SearchResultListClassSettings4Web getList(InvocationContext context, CommonSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/classsettings4web/xsd/",
				"getList"), new Object[] { context, criteria }, SearchResultListClassSettings4Web.class);
		if (result == null || result.length == 0) {
			return null;
		} else {
			return (SearchResultListClassSettings4Web) result[0];
		}
	}

	public Integer getRowIndex(InvocationContext context, CommonSearchCriteria criteria, Long id) {
		// The id travels in the third array slot after the criteria. The array is positional, so
		// reordering it changes what the service receives.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/classsettings4web/xsd/",
				"getRowIndex"), new Object[] { context, criteria, id }, Integer.class);
		if (result == null || result.length == 0) {
			return null;
		} else {
			return (Integer) result[0];
		}
	}

	private CommonSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A new CommonSearchCriteria replaces the field on every call, so each caller gets its own
		// template and the field reflects only the most recent one.
		this.searchCriteria = new CommonSearchCriteria();
		return this.searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((ClassSettings4Web) object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria) {
		// Any CommonSearchCriteria, including subclasses, passes this cast. A context of another
		// InvocationContext implementation throws ClassCastException.
		return this.getCount((InvocationContext) context, (CommonSearchCriteria) searchCriteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria, Long id) {
		return this.getRowIndex((InvocationContext) context, (CommonSearchCriteria) searchCriteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria) {
		return this.getList((InvocationContext) context, (CommonSearchCriteria) searchCriteria);
	}

	@Override
	public ClassSettings4Web _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Looking up id 7 sends criteria with count 1 and id list [7] through getList. The first
		// object is returned, or null for a null or empty list.
		CommonSearchCriteria _sc = (CommonSearchCriteria) this._getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { id });
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		if (list != null && !list.isEmpty()) {
			return (ClassSettings4Web) list.getObjList()[0];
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
		return this.save((InvocationContext) context, (ClassSettings4Web) entity);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		this.delete((InvocationContext) context, id);
	}
}
