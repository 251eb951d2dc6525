/*
 * Calls a remote SOAP directory service for ClassOfDanger records through a shared
 * ServicesConnection. Each typed method packs its arguments into an Object array, names the
 * operation by a QName, and unwraps the first element of the reply. The underscore-prefixed
 * methods serve the generic UniversalListProxy contract by casting its context and criteria to the
 * concrete types and forwarding to the typed methods. Lookup of a single record by id is built on
 * getList.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ClassOfDanger;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ClassOfDangerWSProxy implements UniversalListProxy {
	/**
	 * Service name sent with every call; each operation QName reuses this namespace plus an "xsd/"
	 * segment.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/classofdanger/", "ClassOfDangerWS");

	protected ServicesConnection con;
	/**
	 * Holds the criteria object most recently built by _getSearchCriteriaTemplate; each call there
	 * overwrites it.
	 */
	private DirectoriesSearchCriteria searchCriteria;

	public ClassOfDangerWSProxy(ServicesConnection con)  {
		this.con=con;
	}

	/**
	 * A class literal cannot carry a type argument, so getList passes this concrete subclass to
	 * invoke as the class to bind a ClassOfDanger list reply to.
	 */
	public static final class SearchResultListClassOfDanger extends SearchResultList<ClassOfDanger> {}

	public void delete(InvocationContext ctx, java.lang.Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/classofdanger/xsd/", "delete"), new Object[] {ctx, id}, null);
	}

	public ClassOfDanger save(InvocationContext ctx, ClassOfDanger obj) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/classofdanger/xsd/", "save"), new Object[] {ctx, obj}, ClassOfDanger.class);
		// A null or empty reply becomes null rather than an exception, so callers must check the
		// returned object.
		if (res == null || res.length == 0) return null;
		return ((ClassOfDanger) res[0]);
	}

	public void erase(InvocationContext ctx, java.lang.Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/classofdanger/xsd/", "erase"), new Object[] {ctx, id}, null);
	}

	public java.lang.Integer getCount(InvocationContext ctx, DirectoriesSearchCriteria sc) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/classofdanger/xsd/", "getCount"), new Object[] {ctx, sc}, Integer.class);
		if (res == null || res.length == 0) return null;
		return ((Integer) res[0]);
	}

	public SearchResultListClassOfDanger getList(InvocationContext ctx, DirectoriesSearchCriteria sc) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/classofdanger/xsd/", "getList"), new Object[] {ctx, sc}, SearchResultListClassOfDanger.class);
		if (res == null || res.length == 0) return null;
		return ((SearchResultListClassOfDanger) res[0]);
	}

	public java.lang.Integer getRowIndex(InvocationContext ctx, DirectoriesSearchCriteria sc, java.lang.Long idObj) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/classofdanger/xsd/", "getRowIndex"), new Object[] {ctx, sc, idObj}, Integer.class);
		if (res == null || res.length == 0) return null;
		return ((Integer) res[0]);
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A fresh object on every call keeps criteria handed out earlier from being changed by
		// later users.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object bo) {
		return ((ClassOfDanger)bo).getId();
	}

	public java.lang.Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria sc) {
		// Casting through Object lets the compiler accept the step between the two
		// InvocationContext types. At run time ctx must still be the ru.branerix.ws.objects one
		// and sc a DirectoriesSearchCriteria, or ClassCastException is thrown.
		return getCount((InvocationContext)(Object)ctx, (DirectoriesSearchCriteria)sc);
	}

	public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria sc, java.lang.Long id) {
		return getRowIndex((InvocationContext)(Object)ctx, (DirectoriesSearchCriteria)sc, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria sc) {
		return getList((InvocationContext)(Object)ctx, (DirectoriesSearchCriteria)sc);
	}

	/**
	 * Looks up one record through the list operation: for id 42 the criteria ask for count 1 with
	 * idList [42], and the first element of the reply is returned.
	 */
	@Override
	public ClassOfDanger _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		/** Указываем критерий по id */
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1) ;
		_sc.setIdList(new Long[] {id});
		/** Делаем запрос к серверу */
		SearchResultList res = (SearchResultList) _universalLoadList(ctx, _sc);
		// A null reply and an empty list both give null, so an unknown id is not an error.
		if (res != null && !res.isEmpty())
			return (ClassOfDanger) res.getObjList()[0];
		return null;
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object bo) {
		return save((InvocationContext)(Object)ctx, (ClassOfDanger)bo);
	}
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		delete((InvocationContext)(Object)ctx, id);
	}
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		erase((InvocationContext)(Object)ctx, id);
	}
}
