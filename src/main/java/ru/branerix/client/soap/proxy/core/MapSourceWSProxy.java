/*
 * Client proxy that forwards map source operations to the remote SOAP service through a shared
 * ServicesConnection. Each typed method places the invocation context and its arguments in an
 * Object array and passes them with the service QName and an operation QName. Methods with a
 * result read element zero of the response array and return null when it is null or empty. The
 * UniversalListProxy methods cast their generic arguments to MapSource types and call the typed
 * methods, letting generic list code work with map sources. _universalGetCurrentObject reuses the
 * criteria template and the list call to fetch one entry by id.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.MapSourceSearchCriteria;
import ru.branerix.ws.objects.core.entities.MapSource;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings({"rawtypes", "unused"})
public class MapSourceWSProxy implements UniversalListProxy {

	// Fixes the element type to MapSource so getList can give invoke a concrete result class; a
	// parameterized SearchResultList cannot be written as a class literal.
	public static final class SearchResultListMapSource extends ru.branerix.ws.objects.SearchResultList<ru.branerix.ws.objects.core.entities.MapSource> {
	}

	// Qualified name of the remote service used by every call in this class.
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/mapsource/", "MapSourceWS");

	// Performs all remote calls; it is assigned in the constructor.
	protected ServicesConnection con;
	// Receives each new template made by _getSearchCriteriaTemplate, replacing the previous one.
	private ru.branerix.ws.objects.core.MapSourceSearchCriteria searchCriteria;

	public MapSourceWSProxy(ServicesConnection con) {
		super();
		this.con = con;
	}

	public void delete(InvocationContext invocationContext, java.lang.Long id) {
		// The operation name is qualified with the service's xsd namespace, as for every call in
		// this class.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/mapsource/xsd/", "delete"), new Object[] { invocationContext, id }, null);
	}

	public ru.branerix.ws.objects.core.entities.MapSource save(InvocationContext invocationContext, ru.branerix.ws.objects.core.entities.MapSource object) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/mapsource/xsd/", "save"), new Object[] { invocationContext, object },
				ru.branerix.ws.objects.core.entities.MapSource.class);
		// Yields null for a null or empty response; otherwise casts element zero to MapSource.
		return res != null && res.length != 0 ? ((ru.branerix.ws.objects.core.entities.MapSource) res[0]) : null;
	}

	public void erase(InvocationContext invocationContext, java.lang.Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/mapsource/xsd/", "erase"), new Object[] { invocationContext, id }, null);
	}

	public java.lang.Integer getCount(InvocationContext invocationContext, ru.branerix.ws.objects.core.MapSourceSearchCriteria critery) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/mapsource/xsd/", "getCount"), new Object[] { invocationContext, critery },
				java.lang.Integer.class);
		return res != null && res.length != 0 ? ((java.lang.Integer) res[0]) : null;
	}

	public SearchResultListMapSource getList(InvocationContext invocationContext, ru.branerix.ws.objects.core.MapSourceSearchCriteria critery) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/mapsource/xsd/", "getList"), new Object[] { invocationContext, critery },
				SearchResultListMapSource.class);
		// The first response element is cast to the concrete list subclass named in the invoke
		// call above.
		return res != null && res.length != 0 ? ((SearchResultListMapSource) res[0]) : null;
	}

	public java.lang.Integer getRowIndex(InvocationContext invocationContext, ru.branerix.ws.objects.core.MapSourceSearchCriteria critery, java.lang.Long id) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/mapsource/xsd/", "getRowIndex"), new Object[] { invocationContext, critery, id },
				java.lang.Integer.class);
		// The row index arrives boxed and is null when nothing comes back, so callers must check
		// before unboxing.
		return res != null && res.length != 0 ? ((java.lang.Integer) res[0]) : null;
	}

	/**
	 * Implementation of UniversalListProxy's methods.
	 */

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Creates a new criteria object on every call so callers each fill their own.
		searchCriteria = new MapSourceSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object obj) {
		return ((ru.branerix.ws.objects.core.entities.MapSource) obj).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria critery) {
		// ClassCastException is thrown if the context or criteria belong to another service's
		// types; nulls are passed on as is.
		return getCount((InvocationContext) ic, (ru.branerix.ws.objects.core.MapSourceSearchCriteria) critery);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria critery, Long id) {
		return getRowIndex((InvocationContext) ic, (ru.branerix.ws.objects.core.MapSourceSearchCriteria) critery, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria critery) {
		return getList((InvocationContext) ic, (ru.branerix.ws.objects.core.MapSourceSearchCriteria) critery);
	}

	@Override
	public MapSource _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
		// Depends on MapSourceSearchCriteria being a CommonSearchCriteria; the lookup sets count 1
		// and the id list to the one requested id, so id 3 sends count 1 with ids {3}.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { id });
		@SuppressWarnings("unchecked")
		SearchResultList<MapSource> list = (SearchResultList<MapSource>) _universalLoadList(ic, _sc);
		// Returns the first loaded map source, or null if the list is null or empty.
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
		// Fails with ClassCastException before any remote call when the object is not a MapSource.
		return save((InvocationContext) ic, (ru.branerix.ws.objects.core.entities.MapSource) obj);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
		delete((InvocationContext) ic, id);
	}
}
