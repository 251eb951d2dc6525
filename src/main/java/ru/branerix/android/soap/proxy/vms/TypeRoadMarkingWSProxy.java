/*
 * Client-side SOAP proxy for the TypeRoadMarking directory service, built around one
 * SOAPConnection that the constructor creates and prepares with five package-to-namespace
 * registrations. Every operation method sends the remote operation name, positional parameter
 * names starting at param0, the argument values and an expected result class, then casts what
 * comes back. Besides the usual delete, save, erase, count, list and row-index calls, it offers
 * getListWithUrl as a separate list operation. The UniversalListProxy methods at the end cast
 * generic arguments to the TypeRoadMarking-specific types and route them to these operations, so a
 * wrong runtime type fails with ClassCastException.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TypeRoadMarking;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TypeRoadMarkingWSProxy implements UniversalListProxy {

	/**
	 * The single connection for all calls; it is assigned only in the constructor.
	 */
	protected SOAPConnection con;
	/**
	 * Identifies the remote service on every invoke call made by this proxy.
	 */
	protected QName serviceQName;

	public TypeRoadMarkingWSProxy() {
    	// Falls through to the URL constructor with a fixed local endpoint.
    	this("http://localhost:9393/vms-ws/services/");
    }

    public TypeRoadMarkingWSProxy(String endPointURL) {
		// The service name and the operation names use two different namespace URIs: the operation
		// QNames add an xsd segment.
		serviceQName = new QName("http://ws.vendor.example/business/vms/directories/typeroadmarking/", "TypeRoadMarkingWS");
        // Created before the registrations that follow, since they are made on this connection.
        con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.vendor.example/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.vendor.example/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.vendor.example/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.vendor.example/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.vendor.example/objects/vms/entities/");
    }

	/** Удаление объекта */
    public void delete(InvocationContext context, java.lang.Long param1) throws SOAPException {
        // The context is always sent as param0 and the id as param1; the null result class marks
        // an operation with no return value.
        con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typeroadmarking/xsd/", "delete"), new String[]{"param0", "param1"}, new Object[]{context, param1}, null);
    }

	/** Сохранение объекта */
    public ru.branerix.ws.objects.vms.entities.TypeRoadMarking save(InvocationContext context, ru.branerix.ws.objects.vms.entities.TypeRoadMarking param1) throws SOAPException {
        // The entity class is passed so the reply can be cast to TypeRoadMarking below; a null
        // reply is returned as null.
        Object _result = con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typeroadmarking/xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{context, param1}, ru.branerix.ws.objects.vms.entities.TypeRoadMarking.class);
        return (ru.branerix.ws.objects.vms.entities.TypeRoadMarking) _result;
    }

	/** Физическое удаление объекта */
    public void erase(InvocationContext context, java.lang.Long param1) throws SOAPException {
        // Identical to delete except for the operation name sent to the service.
        con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typeroadmarking/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{context, param1}, null);
    }

	/** Количество строк, удовл. условию поиска */
    public java.lang.Integer getCount(InvocationContext context, DirectoriesSearchCriteria param1) throws SOAPException {
        // The criteria travel as param1 and the reply is cast to Integer.
        Object _result = con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typeroadmarking/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{context, param1}, java.lang.Integer.class);
        return (java.lang.Integer) _result;
    }

	/** Получение списка объектов, соответствующих условию отбора */
    public ru.branerix.ws.objects.SearchResultList getList(InvocationContext context, DirectoriesSearchCriteria param1) throws SOAPException {
        Object _result = con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typeroadmarking/xsd/", "getList"), new String[]{"param0", "param1"}, new Object[]{context, param1}, ru.branerix.ws.objects.SearchResultList.class);
        return (ru.branerix.ws.objects.SearchResultList) _result;
    }

	/** Получение индекса объекта в списке */
    public java.lang.Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria param1, java.lang.Long param2) throws SOAPException {
        // The id goes as the third parameter, param2, after the context and the criteria.
        Object _result = con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typeroadmarking/xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{context, param1, param2}, java.lang.Integer.class);
        return (java.lang.Integer) _result;
    }

	/** Получение списка объектов, соответствующих условию отбора с указанием адресов для внешних ссылок */
    public ru.branerix.ws.objects.SearchResultList getListWithUrl(InvocationContext context, DirectoriesSearchCriteria param1) throws SOAPException {
        // Same arguments and result type as getList, but it calls the getListWithUrl operation;
        // _universalLoadList calls getList instead.
        Object _result = con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typeroadmarking/xsd/", "getListWithUrl"), new String[]{"param0", "param1"}, new Object[]{context, param1}, ru.branerix.ws.objects.SearchResultList.class);
        return (ru.branerix.ws.objects.SearchResultList) _result;
    }

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// A new instance on each call, so changes made by one caller are not seen by another.
		return new DirectoriesSearchCriteria();
	}

	@Override
	public Long _universalGetId(Object item) {
		// Casts the item, so any object that is not a TypeRoadMarking throws ClassCastException.
		return ((TypeRoadMarking) item).getId();
	}

	@Override
	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) throws SOAPException {
		// Downcasts the interface context and criteria to the concrete types that getCount takes.
		return getCount((InvocationContext)context, (DirectoriesSearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria, Long id) throws SOAPException {
		return getRowIndex((InvocationContext)context, (DirectoriesSearchCriteria) criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) throws SOAPException {
		// The SearchResultList returned by getList is handed back as ISearchResultList.
		return getList((InvocationContext) context, (DirectoriesSearchCriteria) criteria);
	}
	
	@Override
	public TypeRoadMarking _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long currentID) 
			throws SOAPException {
		// Loads one object by id: the template criteria get a single-element id list and go
		// through _universalLoadList. With id 7 the list is {7}. An empty result returns null;
		// otherwise element 0 of the object array is cast to TypeRoadMarking and returned.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] {currentID});
		ISearchResultList sr = _universalLoadList(context, (ISearchCriteria)sc);
		return sr.isEmpty() ? null : (TypeRoadMarking)(sr.getObjList()[0]);
	}
	
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object currentObj)
			throws SOAPException {
		// The returned value is whatever save receives from the service, not the object passed in.
		return save((InvocationContext)context, (TypeRoadMarking) currentObj);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long currentId)
			throws SOAPException {
		// Delegates to delete; _universalErase below uses erase instead.
		delete((InvocationContext)context, currentId);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long currentId)
			throws SOAPException {
		erase((InvocationContext)context, currentId);
	}
    
}
