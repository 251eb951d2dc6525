/*
 * Client proxy for a remote SOAP service, named by SERVICE_QNAME, that handles police task
 * execution directory entries searched with DirectoriesSearchCriteria. Each typed method sends the
 * context and its arguments through the shared ServicesConnection under an operation QName in the
 * "/xsd/" namespace. It returns the first response element, or null when the response is null or
 * empty. The underscore-prefixed methods adapt UniversalListProxy calls by casting and delegating.
 * Fetching one object reuses getList with a one-id filter built from the criteria template.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.police.entities.PoliceTaskExec;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PoliceTaskExecWSProxy implements UniversalListProxy {

	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/police/directories/police-task-exec/", "PoliceTaskExecWS");
	/**
	 * Assigned once in the constructor and used by every call; a null here fails on the first
	 * request.
	 */
	protected ServicesConnection con;

	public PoliceTaskExecWSProxy(ServicesConnection con) {
		this.con = con;
	}

	// Поиск - список
	public static final class SearchResultListPoliceTaskExec extends SearchResultList<PoliceTaskExec> {
	}

	public void delete(InvocationContext ic, java.lang.Long id) {
		QName qName = new QName("http://ws.branerix.ru/business/police/directories/police-task-exec/xsd/", "delete");
		// Sends context and id with no return class. The client side matches erase apart from the
		// operation name, so what each does is up to the server.
		con.invokeVoid(SERVICE_QNAME, qName, new Object[] { ic, id }, null);
	}

	public PoliceTaskExec save(InvocationContext ic, PoliceTaskExec object) {
		QName qName = new QName("http://ws.branerix.ru/business/police/directories/police-task-exec/xsd/", "save");
		Object[] response = con.invoke(SERVICE_QNAME, qName, new Object[] { ic, object }, PoliceTaskExec.class);
		// The length check avoids indexing an empty reply; the result is null in that case, and
		// also when the first element is null.
		if (response != null && response.length != 0) {
			return (PoliceTaskExec) response[0];
		}
		return null;
	}

	public void erase(InvocationContext ic, java.lang.Long id) {
		QName qName = new QName("http://ws.branerix.ru/business/police/directories/police-task-exec/xsd/", "erase");
		con.invokeVoid(SERVICE_QNAME, qName, new Object[] { ic, id }, null);
	}

	public java.lang.Integer getCount(InvocationContext ic, DirectoriesSearchCriteria sc) {
		QName qName = new QName("http://ws.branerix.ru/business/police/directories/police-task-exec/xsd/", "getCount");
		Object[] response = con.invoke(SERVICE_QNAME, qName, new Object[] { ic, sc }, java.lang.Integer.class);
		if (response != null && response.length != 0) {
			return (java.lang.Integer) response[0];
		}
		return null;
	}

	/**
	 * SearchResultListPoliceTaskExec serves as the return class because no class literal exists
	 * for SearchResultList<PoliceTaskExec>.
	 */
	public SearchResultListPoliceTaskExec getList(InvocationContext ic, DirectoriesSearchCriteria sc) {
		QName qName = new QName("http://ws.branerix.ru/business/police/directories/police-task-exec/xsd/", "getList");
		Object[] response = con.invoke(SERVICE_QNAME, qName, new Object[] { ic, sc }, SearchResultListPoliceTaskExec.class);
		if (response != null && response.length != 0) {
			return (SearchResultListPoliceTaskExec) response[0];
		}
		return null;
	}

	/**
	 * The index is computed by the server relative to the given criteria. It is null on an empty
	 * reply.
	 */
	public java.lang.Integer getRowIndex(InvocationContext ic, DirectoriesSearchCriteria sc, java.lang.Long id) {
		QName qName = new QName("http://ws.branerix.ru/business/police/directories/police-task-exec/xsd/", "getRowIndex");
		Object[] response = con.invoke(SERVICE_QNAME, qName, new Object[] { ic, sc, id }, java.lang.Integer.class);
		if (response != null && response.length != 0) {
			return (java.lang.Integer) response[0];
		}
		return null;
	}

	/*
	 * Универсальные методы
	 */

	private DirectoriesSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call overwrites the searchCriteria field with a new object, including the call made
		// inside _universalGetCurrentObject.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object currentObject) {
		return ((PoliceTaskExec) currentObject).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc) {
		// Casting through Object lets the two InvocationContext types convert at compile time; a
		// mismatched runtime type throws ClassCastException.
		return getCount((InvocationContext) (Object) ic, (DirectoriesSearchCriteria) sc);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc, Long objectId) {
		return getRowIndex((InvocationContext) (Object) ic, (DirectoriesSearchCriteria) sc, objectId);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc) {
		return getList((InvocationContext) (Object) ic, (DirectoriesSearchCriteria) sc);
	}

	@Override
	public PoliceTaskExec _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long objectId) {
		// Works only if the template is a CommonSearchCriteria. Example: objectId 7 gives count 1
		// and idList [7], so the list holds that entry or nothing.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { objectId });
		SearchResultList<PoliceTaskExec> list = (SearchResultList<PoliceTaskExec>) _universalLoadList(ic, _sc);
		// A null or empty list returns null, which merges "not found" with "no reply".
		if (list != null && !list.isEmpty())
			return list.getObjList()[0];
		return null;
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object object) {
		// Throws ClassCastException when object is not a PoliceTaskExec.
		return save((InvocationContext) (Object) ic, (PoliceTaskExec) object);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long objectId) {
		delete((InvocationContext) (Object) ic, objectId);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long objectId) {
		erase((InvocationContext) (Object) ic, objectId);
	}

}
