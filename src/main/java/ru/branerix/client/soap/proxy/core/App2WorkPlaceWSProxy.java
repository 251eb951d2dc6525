/*
 * Turns App2WorkPlace operations into remote calls made through a shared ServicesConnection. Typed
 * methods pack their arguments into a positional Object array, name the operation with a QName,
 * and unwrap element 0 of the reply. The underscore-prefixed UniversalListProxy methods cast the
 * generic context, criteria and entity types to concrete ones and delegate to the typed methods.
 * Single-record lookup is built on getList.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.App2WorkPlaceSearchCriteria;
import ru.branerix.ws.objects.core.entities.App2WorkPlace;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Клиентский прокси веб-сервиса App2WorkPlaceWS.
 */
public class App2WorkPlaceWSProxy implements UniversalListProxy {

	/**
	 * Names the service on every call. Each operation QName below repeats this path with an xsd/
	 * suffix, so a namespace change must be made in every method.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/app2workplace/",
			"App2WorkPlaceWS");

	protected ServicesConnection con;

	public App2WorkPlaceWSProxy(ServicesConnection con) {
		this.con = con;
	}
	/**
	 * Java has no class literal for SearchResultList<App2WorkPlace>, so this empty subclass
	 * supplies the concrete result type that getList passes to invoke and casts the reply to.
	 */
	public static final class SearchResultListApp2WorkPlace extends SearchResultList<App2WorkPlace> {
	}

	/**
	 * Sends [context, id] with a null result type. erase sends the identical array and differs
	 * only in the operation name.
	 */
	public void delete(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/app2workplace/xsd/", "delete"),
				new Object[] { context, id }, null);
	}

	public App2WorkPlace save(InvocationContext context, App2WorkPlace app2WorkPlace) {
		// The last argument is the expected result class. A null or zero-length reply yields null;
		// otherwise element 0 is cast, as in the other value-returning methods.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/app2workplace/xsd/",
				"save"), new Object[] { context, app2WorkPlace }, App2WorkPlace.class);
		if (result == null || result.length == 0) {
			return null;
		} else {
			return (App2WorkPlace) result[0];
		}
	}

	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/app2workplace/xsd/", "erase"),
				new Object[] { context, id }, null);
	}

	public Integer getCount(InvocationContext context, App2WorkPlaceSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/app2workplace/xsd/",
				"getCount"), new Object[] { context, criteria }, Integer.class);
		if (result == null || result.length == 0) {
			return null;
		} else {
			return (Integer) result[0];
		}
	}

	public SearchResultListApp2WorkPlace getList(InvocationContext context, App2WorkPlaceSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/app2workplace/xsd/",
				"getList"), new Object[] { context, criteria }, SearchResultListApp2WorkPlace.class);
		if (result == null || result.length == 0) {
			return null;
		} else {
			return (SearchResultListApp2WorkPlace) result[0];
		}
	}

	public Integer getRowIndex(InvocationContext context, App2WorkPlaceSearchCriteria criteria, Long id) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/app2workplace/xsd/",
				"getRowIndex"), new Object[] { context, criteria, id }, Integer.class);
		if (result == null || result.length == 0) {
			return null;
		} else {
			return (Integer) result[0];
		}
	}

	/**
	 * Имена приложений, подключенных к рабочим местам критерия (для контекстного меню).
	 */
	public String[] getApp2WorkPlaceRuntimeList(InvocationContext context, App2WorkPlaceSearchCriteria criteria) {
		// This operation is not part of UniversalListProxy, so only callers holding the concrete
		// proxy type can reach it.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/app2workplace/xsd/",
				"getApp2WorkPlaceRuntimeList"), new Object[] { context, criteria }, String[].class);
		if (result == null || result.length == 0) {
			return null;
		} else {
			return (String[]) result[0];
		}
	}

	private App2WorkPlaceSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call allocates a fresh criteria and overwrites the field, so callers never share a
		// filled-in template; the field holds only the latest one.
		this.searchCriteria = new App2WorkPlaceSearchCriteria();
		return this.searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((App2WorkPlace) object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria) {
		// The casts expect the concrete InvocationContext and an App2WorkPlaceSearchCriteria such
		// as the template returns. Any other type throws ClassCastException before a request is
		// sent.
		return this.getCount((InvocationContext) context, (App2WorkPlaceSearchCriteria) searchCriteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria, Long id) {
		return this.getRowIndex((InvocationContext) context, (App2WorkPlaceSearchCriteria) searchCriteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria) {
		return this.getList((InvocationContext) context, (App2WorkPlaceSearchCriteria) searchCriteria);
	}

	@Override
	public App2WorkPlace _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// For id 42 the template gets count 1 and id list [42], and getList runs. The first object
		// is returned, or null when the list is null or empty. The cast to CommonSearchCriteria
		// requires the template type to extend it.
		CommonSearchCriteria _sc = (CommonSearchCriteria) this._getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { id });
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		if (list != null && !list.isEmpty()) {
			return (App2WorkPlace) list.getObjList()[0];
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
		return this.save((InvocationContext) context, (App2WorkPlace) entity);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		this.delete((InvocationContext) context, id);
	}
}
