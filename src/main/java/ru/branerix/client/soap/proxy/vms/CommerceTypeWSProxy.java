/*
 * Maps CommerceType directory operations onto a SOAP service reached through ServicesConnection,
 * using the "commerce-type" service namespace. Typed methods send the context first and the id,
 * record or criteria after it, and turn a null or empty reply into null. The UniversalListProxy
 * methods narrow their generic arguments by cast and forward to the typed methods. Fetching the
 * current object by id goes through getList with criteria limited to that id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CommerceType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class CommerceTypeWSProxy implements UniversalListProxy {

	/**
	 * Every request names this service; operation names sit in the same namespace with "xsd/"
	 * appended.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/commerce-type/", "CommerceTypeWS");

	protected ServicesConnection con;
	/**
	 * Keeps the template last returned by _getSearchCriteriaTemplate.
	 */
	private DirectoriesSearchCriteria searchCriteria;

	public CommerceTypeWSProxy(ServicesConnection con) {
		this.con=con;
	}

	/**
	 * Gives invoke a concrete class for a CommerceType result list, as
	 * SearchResultList<CommerceType> has no class literal.
	 */
	public static final class SearchResultListCommerceType extends SearchResultList<CommerceType> {}

	public void delete(InvocationContext ctx, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/commerce-type/xsd/", "delete"),
				new Object[] {ctx, id}, null);
	}

	public CommerceType save(InvocationContext ctx, CommerceType obj) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/commerce-type/xsd/", "save"),
				new Object[] {ctx, obj}, CommerceType.class);
		// Callers get null, not an exception, when the service sends nothing back.
		if (res == null || res.length == 0) return null;
		return ((CommerceType) res[0]);
	}

	public void erase(InvocationContext ctx, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/commerce-type/xsd/", "erase"),
				new Object[] {ctx, id}, null);
	}

	public Integer getCount(InvocationContext ctx, DirectoriesSearchCriteria sc) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/commerce-type/xsd/", "getCount"),
				new Object[] {ctx, sc}, Integer.class);
		// The count is boxed and may be null on an empty reply.
		if (res == null || res.length == 0) return null;
		return ((Integer) res[0]);
	}

	public SearchResultListCommerceType getList(InvocationContext ctx, DirectoriesSearchCriteria sc) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/commerce-type/xsd/", "getList"),
				new Object[] {ctx, sc}, SearchResultListCommerceType.class);
		if (res == null || res.length == 0) return null;
		return ((SearchResultListCommerceType) res[0]);
	}

	public Integer getRowIndex(InvocationContext ctx, DirectoriesSearchCriteria sc, Long idObj) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/commerce-type/xsd/", "getRowIndex"),
				new Object[] {ctx, sc, idObj}, Integer.class);
		if (res == null || res.length == 0) return null;
		return ((Integer) res[0]);
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// New criteria per call; callers fill them in and pass them to the count, list or
		// row-index methods.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object bo) {
		return ((CommerceType)bo).getId();
	}

	public java.lang.Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria sc) {
		// The runtime casts require ctx to be the ru.branerix.ws.objects InvocationContext and sc
		// a DirectoriesSearchCriteria; either mismatch throws ClassCastException.
		return getCount((InvocationContext)(Object)ctx, (DirectoriesSearchCriteria)sc);
	}

	public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria sc, java.lang.Long id) {
		return getRowIndex((InvocationContext)(Object)ctx, (DirectoriesSearchCriteria)sc, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria sc) {
		return getList((InvocationContext)(Object)ctx, (DirectoriesSearchCriteria)sc);
	}
	
	/**
	 * For id 3 the template is set to count 1 and idList [3] and sent through _universalLoadList.
	 * The first object of the reply is returned, or null if the reply is null or empty.
	 */
	@Override
	public CommerceType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {	
		/** Указываем критерий по id */
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		// The CommonSearchCriteria cast holds only while DirectoriesSearchCriteria is one, since
		// the template is always of that class.
		_sc.setCount(1) ;	
		_sc.setIdList(new Long[] {id});
		/** Делаем запрос к серверу */
		SearchResultList res = (SearchResultList) _universalLoadList(ctx, _sc);
		if (res != null && !res.isEmpty()) 
			return (CommerceType) res.getObjList()[0];
		return null;
	}
	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object bo) {
		// bo must be a CommerceType; the saved object comes back as save returns it, possibly
		// null.
		return save((InvocationContext)(Object)ctx, (CommerceType)bo);
	}
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		delete((InvocationContext)(Object)ctx, id);
	}
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		erase((InvocationContext)(Object)ctx, id);
	}

}
