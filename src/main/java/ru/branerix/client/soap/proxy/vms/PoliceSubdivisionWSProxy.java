/*
 * Client proxy for a remote SOAP service, named by SERVICE_QNAME, that handles police subdivisions
 * and uses PoliceSubdivisionSearchCriteria for searches. Every typed method builds an operation
 * QName in the "/xsd/" namespace, calls the shared ServicesConnection with the context plus its
 * arguments and the expected result class, and returns the first response element, or null when
 * the response is null or empty. Besides the usual save, delete, erase, count, list and row-index
 * calls, the service offers a list of boundary names, getTop and getSub, which return subdivision
 * arrays, and transferServiceControl. Unlike the directory proxies, the single-object lookup here
 * calls the server's getCurrentObject operation. The underscore-prefixed methods implement
 * UniversalListProxy by casting and delegating to the typed methods.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.police.PoliceSubdivisionSearchCriteria;
import ru.branerix.ws.objects.police.entities.PoliceSubdivision;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PoliceSubdivisionWSProxy implements UniversalListProxy {

	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/police/subdivision/", "PoliceSubdivisionWS");
	/**
	 * Set only in the constructor and shared by every call, so a null connection fails with a
	 * NullPointerException on the first request.
	 */
	protected ServicesConnection con;

	public PoliceSubdivisionWSProxy(ServicesConnection con) {
		this.con = con;
	}

	// Поиск - список
	public static final class SearchResultListPoliceSubdivision extends SearchResultList<PoliceSubdivision> {
	}

	public void delete(InvocationContext ic, java.lang.Long id) {
		QName qName = new QName("http://ws.branerix.ru/business/police/subdivision/xsd/", "delete");
		// Expects no result: invokeVoid receives null as the return class, and the client side
		// matches erase except for the operation name.
		con.invokeVoid(SERVICE_QNAME, qName, new Object[] { ic, id }, null);
	}

	/*
	 * Метод сохранения.
	 */
	public PoliceSubdivision save(InvocationContext ic, PoliceSubdivision policeSubdivision) {
		QName qName = new QName("http://ws.branerix.ru/business/police/subdivision/xsd/", "save");
		// The returned object is whatever the server sends back, not the argument; an empty reply
		// yields null.
		Object[] response = con.invoke(SERVICE_QNAME, qName, new Object[] { ic, policeSubdivision }, PoliceSubdivision.class);
		if (response != null && response.length != 0) {
			return (PoliceSubdivision) response[0];
		}
		return null;
	}

	public void erase(InvocationContext ic, java.lang.Long id) {
		QName qName = new QName("http://ws.branerix.ru/business/police/subdivision/xsd/", "erase");
		con.invokeVoid(SERVICE_QNAME, qName, new Object[] { ic, id }, null);
	}

	public java.lang.Integer getCount(InvocationContext ic, PoliceSubdivisionSearchCriteria sc) {
		QName qName = new QName("http://ws.branerix.ru/business/police/subdivision/xsd/", "getCount");
		Object[] response = con.invoke(SERVICE_QNAME, qName, new Object[] { ic, sc }, java.lang.Integer.class);
		if (response != null && response.length != 0) {
			return (java.lang.Integer) response[0];
		}
		return null;
	}

	/**
	 * Sends only the context and requests a String[] result. Null is returned both for an empty
	 * reply and for a reply whose first element is null.
	 */
	public java.lang.String[] getListOfNamesOfBoundariesOfAreas(InvocationContext ic) {
		QName qName = new QName("http://ws.branerix.ru/business/police/subdivision/xsd/", "getListOfNamesOfBoundariesOfAreas");
		Object[] response = con.invoke(SERVICE_QNAME, qName, new Object[] { ic }, java.lang.String[].class);
		if (response != null && response.length != 0) {
			return (java.lang.String[]) response[0];
		}
		return null;
	}

	/**
	 * Fetches one subdivision by id through its own operation; _universalGetCurrentObject
	 * delegates here.
	 */
	public PoliceSubdivision getCurrentObject(InvocationContext ic, java.lang.Long id) {
		QName qName = new QName("http://ws.branerix.ru/business/police/subdivision/xsd/", "getCurrentObject");
		Object[] response = con.invoke(SERVICE_QNAME, qName, new Object[] { ic, id }, PoliceSubdivision.class);
		if (response != null && response.length != 0) {
			return (PoliceSubdivision) response[0];
		}
		return null;
	}

	/**
	 * The nested SearchResultListPoliceSubdivision class is used as the return class because Java
	 * cannot form a class literal for SearchResultList<PoliceSubdivision>.
	 */
	public SearchResultListPoliceSubdivision getList(InvocationContext ic, PoliceSubdivisionSearchCriteria sc) {
		QName qName = new QName("http://ws.branerix.ru/business/police/subdivision/xsd/", "getList");
		Object[] response = con.invoke(SERVICE_QNAME, qName, new Object[] { ic, sc }, SearchResultListPoliceSubdivision.class);
		if (response != null && response.length != 0) {
			return (SearchResultListPoliceSubdivision) response[0];
		}
		return null;
	}

	/**
	 * Метод для поиска строки, на которой в памяти находится идентификатор
	 * объекта.
	 */
	public java.lang.Integer getRowIndex(InvocationContext ic, PoliceSubdivisionSearchCriteria sc, java.lang.Long id) {
		// The server computes the index from both the criteria and the id, so the same id can
		// yield different results under different criteria. It is null on an empty reply.
		QName qName = new QName("http://ws.branerix.ru/business/police/subdivision/xsd/", "getRowIndex");
		Object[] response = con.invoke(SERVICE_QNAME, qName, new Object[] { ic, sc, id }, java.lang.Integer.class);
		if (response != null && response.length != 0) {
			return (java.lang.Integer) response[0];
		}
		return null;
	}

	/*
	 * @param ic - пользовательский контекст
	 * 
	 * @return массив ветки родителей
	 */
	public PoliceSubdivision[] getTop(InvocationContext ic) {
		// Requests a PoliceSubdivision[] using only the context. The caller cannot tell from a
		// null result whether the reply was empty or its first element was null, so null checks
		// are needed before iterating.
		QName qName = new QName("http://ws.branerix.ru/business/police/subdivision/xsd/", "getTop");
		Object[] response = con.invoke(SERVICE_QNAME, qName, new Object[] { ic }, PoliceSubdivision[].class);
		if (response != null && response.length != 0) {
			return (PoliceSubdivision[]) response[0];
		}
		return null;
	}

	/*
	 * @param ic - пользовательский контекст
	 * 
	 * @param policeSubdivisionId - идентификатор отдела/дежурной смены
	 * 
	 * @return массив потомков
	 */
	public PoliceSubdivision[] getSub(InvocationContext ic, Long policeSubdivisionId) {
		// Sends the context and one subdivision id. As with getTop, null means no usable reply,
		// which is not the same as an empty array.
		QName qName = new QName("http://ws.branerix.ru/business/police/subdivision/xsd/", "getSub");
		Object[] response = con.invoke(SERVICE_QNAME, qName, new Object[] { ic, policeSubdivisionId }, PoliceSubdivision[].class);
		if (response != null && response.length != 0) {
			return (PoliceSubdivision[]) response[0];
		}
		return null;
	}

	/*
	 * @param ic - пользовательский контекст
	 * 
	 * @param policeSubdivision — с каким отделом/дежурной сменой работать
	 * 
	 * @param deactivate — признак деактивации текущей службы
	 * 
	 * @param serviceId — идентификатор службы
	 */
	public Integer transferServiceControl(InvocationContext ic, PoliceSubdivision policeSubdivision, Boolean deactivate, Long serviceId) {
		// The four values go to the connection in the order context, subdivision, deactivate flag,
		// service id. Because Boolean and Long are boxed, nulls can be sent as they are. The
		// Integer result is null on an empty reply.
		QName qName = new QName("http://ws.branerix.ru/business/police/subdivision/xsd/", "transferServiceControl");
		Object[] response = con.invoke(SERVICE_QNAME, qName, new Object[] { ic, policeSubdivision, deactivate, serviceId }, Integer.class);
		if (response != null && response.length != 0) {
			return (Integer) response[0];
		}
		return null;
	}

	/*
	 * Универсальные методы
	 */

	private PoliceSubdivisionSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Replaces the searchCriteria field with a new PoliceSubdivisionSearchCriteria on every
		// call, so the field holds only the latest template.
		searchCriteria = new PoliceSubdivisionSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object currentObject) {
		return ((PoliceSubdivision) currentObject).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc) {
		// The cast through Object lets the two InvocationContext types convert at compile time. It
		// throws ClassCastException at runtime unless ic is the ws.objects type, and the criteria
		// cast likewise requires a PoliceSubdivisionSearchCriteria.
		return getCount((InvocationContext) (Object) ic, (PoliceSubdivisionSearchCriteria) sc);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc, Long objectId) {
		return getRowIndex((InvocationContext) (Object) ic, (PoliceSubdivisionSearchCriteria) sc, objectId);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc) {
		return getList((InvocationContext) (Object) ic, (PoliceSubdivisionSearchCriteria) sc);
	}

	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long objectId) {
		// Uses the dedicated server operation, so no criteria object is built and searchCriteria
		// is left unchanged.
		return getCurrentObject((InvocationContext) (Object) ic, objectId);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object object) {
		// Throws ClassCastException if object is not a PoliceSubdivision.
		return save((InvocationContext) (Object) ic, (PoliceSubdivision) object);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long objectId) {
		delete((InvocationContext) (Object) ic, objectId);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long objectId) {
		erase((InvocationContext) (Object) ic, objectId);
	}
}
