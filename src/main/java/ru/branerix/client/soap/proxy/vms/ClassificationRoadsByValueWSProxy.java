/*
 * Client proxy that reaches the ClassificationRoadsByValue directory operations of a SOAP service.
 * Every call goes through the ServicesConnection given to the constructor, passing the service
 * QName, an operation QName and the arguments in the order the operation expects, with ctx first.
 * Replies arrive as an Object array whose first element is cast to the declared return type. The
 * UniversalListProxy methods cast the generic context and criteria down and delegate, so the
 * generic list layer and direct callers reach the same remote operations.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ClassificationRoadsByValue;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ClassificationRoadsByValueWSProxy implements UniversalListProxy {
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/classificationroadsbyvalue/", "ClassificationRoadsByValueWS");

	/**
	 * Assigned only in the constructor; a null connection surfaces as a NullPointerException on
	 * the first remote call.
	 */
	protected ServicesConnection con;
	private DirectoriesSearchCriteria searchCriteria;

	public ClassificationRoadsByValueWSProxy(ServicesConnection con)  {
		this.con=con;
	}

	public static final class SearchResultListClassificationRoadsByValue extends SearchResultList<ClassificationRoadsByValue> {}

	public void delete(InvocationContext ctx, java.lang.Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/classificationroadsbyvalue/xsd/", "delete"), new Object[] {ctx, id}, null);
	}

	public ClassificationRoadsByValue save(InvocationContext ctx, ClassificationRoadsByValue obj) {
		// The last argument is the class invoke binds the reply to; here it is the saved
		// ClassificationRoadsByValue as the server returns it.
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/classificationroadsbyvalue/xsd/", "save"), new Object[] {ctx, obj}, ClassificationRoadsByValue.class);
		if (res == null || res.length == 0) return null;
		return ((ClassificationRoadsByValue) res[0]);
	}

	public void erase(InvocationContext ctx, java.lang.Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/classificationroadsbyvalue/xsd/", "erase"), new Object[] {ctx, id}, null);
	}

	public java.lang.Integer getCount(InvocationContext ctx, DirectoriesSearchCriteria sc) {
		// A missing reply maps to null, not 0, so callers that unbox the count must guard against
		// null.
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/classificationroadsbyvalue/xsd/", "getCount"), new Object[] {ctx, sc}, Integer.class);
		if (res == null || res.length == 0) return null;
		return ((Integer) res[0]);
	}

	public SearchResultListClassificationRoadsByValue getList(InvocationContext ctx, DirectoriesSearchCriteria sc) {
		// The nested list subclass stands in for SearchResultList<ClassificationRoadsByValue>,
		// which has no class literal of its own.
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/classificationroadsbyvalue/xsd/", "getList"), new Object[] {ctx, sc}, SearchResultListClassificationRoadsByValue.class);
		if (res == null || res.length == 0) return null;
		return ((SearchResultListClassificationRoadsByValue) res[0]);
	}

	public java.lang.Integer getRowIndex(InvocationContext ctx, DirectoriesSearchCriteria sc, java.lang.Long idObj) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/classificationroadsbyvalue/xsd/", "getRowIndex"), new Object[] {ctx, sc, idObj}, Integer.class);
		if (res == null || res.length == 0) return null;
		return ((Integer) res[0]);
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Builds a new DirectoriesSearchCriteria per call and keeps only the latest one in the
		// field.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object bo) {
		return ((ClassificationRoadsByValue)bo).getId();
	}

	public java.lang.Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria sc) {
		// The double cast through Object compiles regardless of how the two InvocationContext
		// types relate. A context of the wrong class fails here with ClassCastException, as does
		// criteria that is not a DirectoriesSearchCriteria.
		return getCount((InvocationContext)(Object)ctx, (DirectoriesSearchCriteria)sc);
	}

	public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria sc, java.lang.Long id) {
		return getRowIndex((InvocationContext)(Object)ctx, (DirectoriesSearchCriteria)sc, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria sc) {
		return getList((InvocationContext)(Object)ctx, (DirectoriesSearchCriteria)sc);
	}

	/**
	 * Reuses the list operation for a by-id fetch: the criteria limit the result to one row and
	 * restrict the ids to the given one, then the first returned object is taken.
	 */
	@Override
	public ClassificationRoadsByValue _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		/** Указываем критерий по id */
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		// With id 7 this sends count 1 and idList [7]; a null id still yields a one-element array
		// holding null.
		_sc.setCount(1) ;
		_sc.setIdList(new Long[] {id});
		/** Делаем запрос к серверу */
		SearchResultList res = (SearchResultList) _universalLoadList(ctx, _sc);
		if (res != null && !res.isEmpty())
			return (ClassificationRoadsByValue) res.getObjList()[0];
		return null;
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object bo) {
		return save((InvocationContext)(Object)ctx, (ClassificationRoadsByValue)bo);
	}
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		delete((InvocationContext)(Object)ctx, id);
	}
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		erase((InvocationContext)(Object)ctx, id);
	}
}
