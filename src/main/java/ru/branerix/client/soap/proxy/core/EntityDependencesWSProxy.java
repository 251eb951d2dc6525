/*
 * Client-side proxy for the dependences service, which counts and lists EntityDependence records
 * for an entity name and an entity id over a shared ServicesConnection. getCount and getList send
 * their arguments as an Object array and unwrap slot 0 of the reply, with null when it is empty.
 * The universal count, row-index, list, erase, save and delete methods each throw
 * UniversalProxyException naming the annotation that the service interface lacks. Generic list
 * code can therefore obtain a criteria template from this proxy, but it cannot drive these
 * operations.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.EntityDependence;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Клиентский прокси веб-сервиса EntityDependencesWS.
 */
public class EntityDependencesWSProxy implements UniversalListProxy {

	/**
	 * Operations are qualified with the xsd sub-namespace in each method, while this name
	 * identifies the service itself.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/dependences/",
			"EntityDependencesWS");

	protected ServicesConnection con;

	public EntityDependencesWSProxy(ServicesConnection con) {
		this.con = con;
	}

	// конкретный тип списка для десериализации ответа getList
	public static final class SearchResultListEntityDependence extends SearchResultList<EntityDependence> {
	}

	/**
	 * Unlike the criteria-based proxies, this takes an entity name and an entity id and expects a
	 * Long back; a null or empty reply gives null.
	 */
	public Long getCount(InvocationContext context, java.lang.String entityName, Long verifiedEntityId) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/dependences/xsd/",
				"getCount"), new Object[] { context, entityName, verifiedEntityId }, Long.class);
		if (result == null || result.length == 0) {
			return null;
		} else {
			return (Long) result[0];
		}
	}

	/**
	 * Sends the same three arguments as getCount; the nested list subclass tells the connection
	 * the element type to deserialize into.
	 */
	public SearchResultListEntityDependence getList(InvocationContext context, java.lang.String entityName,
			Long verifiedEntityId) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/dependences/xsd/",
				"getList"), new Object[] { context, entityName, verifiedEntityId },
				SearchResultListEntityDependence.class);
		if (result == null || result.length == 0) {
			return null;
		} else {
			return (SearchResultListEntityDependence) result[0];
		}
	}

	private DirectoriesSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call creates a new DirectoriesSearchCriteria and keeps it in the field, replacing
		// any earlier one.
		this.searchCriteria = new DirectoriesSearchCriteria();
		return this.searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		return null;
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria) {
		// Thrown on every call without contacting the server; the message names the annotation and
		// service interface the operation is missing from.
		throw new UniversalProxyException(
				"Not @ru.branerix.ws.proxy.annotation.GetCountMethod() in ru.branerix.ws.business.core.dependences.DependencesWSI");
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria, Long id) {
		throw new UniversalProxyException(
				"Not @ru.branerix.ws.proxy.annotation.GetRowIndexMethod() in ru.branerix.ws.business.core.dependences.DependencesWSI");
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria) {
		throw new UniversalProxyException(
				"Not @ru.branerix.ws.proxy.annotation.LoadListMethod() in ru.branerix.ws.business.core.dependences.DependencesWSI");
	}

	@Override
	public EntityDependence _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id) {
		CommonSearchCriteria _sc = (CommonSearchCriteria) this._getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { id });
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		if (list != null && !list.isEmpty()) {
			return (EntityDependence) list.getObjList()[0];
		} else {
			return null;
		}
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Erase, save and delete likewise have no backing operation and fail at once with
		// UniversalProxyException.
		throw new UniversalProxyException(
				"Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.core.dependences.DependencesWSI");
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		throw new UniversalProxyException(
				"Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.core.dependences.DependencesWSI");
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		throw new UniversalProxyException(
				"Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.core.dependences.DependencesWSI");
	}
}
