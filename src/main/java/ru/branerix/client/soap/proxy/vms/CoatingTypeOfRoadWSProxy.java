/*
 * Proxy for the CoatingTypeOfRoad directory on a SOAP service, translating Java calls into
 * invocations on a ServicesConnection. Save, delete, erase, count, list and row-index each map to
 * one remote operation named under the service's "xsd/" namespace. Each typed method that returns
 * a value returns null when the reply is null or empty. The generic UniversalListProxy entry
 * points cast their arguments down to the concrete context and criteria types before delegating,
 * and single-record lookup reuses the list operation with id-only criteria.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CoatingTypeOfRoad;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class CoatingTypeOfRoadWSProxy implements UniversalListProxy {
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/coatingtypeofroad/", "CoatingTypeOfRoadWS");

	protected ServicesConnection con;
	/**
	 * The last criteria built by _getSearchCriteriaTemplate; replaced on each call to it.
	 */
	private DirectoriesSearchCriteria searchCriteria;

	public CoatingTypeOfRoadWSProxy(ServicesConnection con)  {
		this.con=con;
	}

	/**
	 * Concrete list type for invoke to bind getList replies to, since a generic type cannot be
	 * named by a class literal.
	 */
	public static final class SearchResultListCoatingTypeOfRoad extends SearchResultList<CoatingTypeOfRoad> {}

	public void delete(InvocationContext ctx, java.lang.Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/coatingtypeofroad/xsd/", "delete"), new Object[] {ctx, id}, null);
	}

	public CoatingTypeOfRoad save(InvocationContext ctx, CoatingTypeOfRoad obj) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/coatingtypeofroad/xsd/", "save"), new Object[] {ctx, obj}, CoatingTypeOfRoad.class);
		if (res == null || res.length == 0) return null;
		return ((CoatingTypeOfRoad) res[0]);
	}

	public void erase(InvocationContext ctx, java.lang.Long id) {
		// Same shape as delete but aimed at the distinct "erase" operation; with no reply
		// expected, the result class is null.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/coatingtypeofroad/xsd/", "erase"), new Object[] {ctx, id}, null);
	}

	public java.lang.Integer getCount(InvocationContext ctx, DirectoriesSearchCriteria sc) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/coatingtypeofroad/xsd/", "getCount"), new Object[] {ctx, sc}, Integer.class);
		if (res == null || res.length == 0) return null;
		return ((Integer) res[0]);
	}

	public SearchResultListCoatingTypeOfRoad getList(InvocationContext ctx, DirectoriesSearchCriteria sc) {
		// Context and criteria go out as a two-element array; the first reply element is cast to
		// the nested list type.
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/coatingtypeofroad/xsd/", "getList"), new Object[] {ctx, sc}, SearchResultListCoatingTypeOfRoad.class);
		if (res == null || res.length == 0) return null;
		return ((SearchResultListCoatingTypeOfRoad) res[0]);
	}

	public java.lang.Integer getRowIndex(InvocationContext ctx, DirectoriesSearchCriteria sc, java.lang.Long idObj) {
		// Sends the criteria together with idObj; a null or empty reply yields null rather than a
		// row number.
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/coatingtypeofroad/xsd/", "getRowIndex"), new Object[] {ctx, sc, idObj}, Integer.class);
		if (res == null || res.length == 0) return null;
		return ((Integer) res[0]);
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Returns a new object each time, so filling in one template never alters another.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object bo) {
		// Requires bo to be a CoatingTypeOfRoad; any other object throws ClassCastException.
		return ((CoatingTypeOfRoad)bo).getId();
	}

	public java.lang.Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria sc) {
		return getCount((InvocationContext)(Object)ctx, (DirectoriesSearchCriteria)sc);
	}

	public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria sc, java.lang.Long id) {
		return getRowIndex((InvocationContext)(Object)ctx, (DirectoriesSearchCriteria)sc, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria sc) {
		// Casting via Object bypasses the compile-time check between the two InvocationContext
		// types, so a mismatched context is only caught at run time.
		return getList((InvocationContext)(Object)ctx, (DirectoriesSearchCriteria)sc);
	}

	@Override
	public CoatingTypeOfRoad _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		/** Указываем критерий по id */
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		// Count 1 with a one-id list, for example idList [15] for id 15, narrows the list request
		// to that single record.
		_sc.setCount(1) ;
		_sc.setIdList(new Long[] {id});
		/** Делаем запрос к серверу */
		SearchResultList res = (SearchResultList) _universalLoadList(ctx, _sc);
		// No reply or no matching row returns null; otherwise the first object in the array is the
		// result.
		if (res != null && !res.isEmpty())
			return (CoatingTypeOfRoad) res.getObjList()[0];
		return null;
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object bo) {
		return save((InvocationContext)(Object)ctx, (CoatingTypeOfRoad)bo);
	}
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		delete((InvocationContext)(Object)ctx, id);
	}
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		erase((InvocationContext)(Object)ctx, id);
	}
}
