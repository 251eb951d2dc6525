/*
 * Client-side SOAP proxy for the TypeRoadObject directory service. The constructor creates a
 * SOAPConnection and registers five package-to-namespace pairs on it, and every later method
 * invokes a named remote operation through that connection and casts the result. Parameters always
 * go positionally as param0, param1 and, for getRowIndex, param2, with the invocation context
 * first. The UniversalListProxy methods adapt generic arguments by casting and delegate to
 * getCount, getRowIndex, getList, save, delete and erase. _universalGetCurrentObject combines a
 * fresh criteria template with a list load to fetch one object.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TypeRoadObject;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TypeRoadObjectWSProxy implements UniversalListProxy {

	/**
	 * Set once in the constructor; every operation sends its request through this connection.
	 */
	protected SOAPConnection con;
	/**
	 * Service name used as the first argument of every invoke call.
	 */
	protected QName serviceQName;

	public TypeRoadObjectWSProxy() {
    	// Reuses the URL constructor with a fixed local endpoint, so the setup lives in one place.
    	this("http://localhost:9393/vms-ws/services/");
    }

    public TypeRoadObjectWSProxy(String endPointURL) {
		serviceQName = new QName("http://ws.vendor.example/business/vms/directories/typeroadobject/", "TypeRoadObjectWS");
        // The connection is built before the five registrations below, which pair Java package
        // names with XML namespace URIs on it.
        con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.vendor.example/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.vendor.example/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.vendor.example/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.vendor.example/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.vendor.example/objects/vms/entities/");
    }

	/** Удаление объекта */
    public void delete(InvocationContext context, java.lang.Long param1) throws SOAPException {
        // The context goes as param0 and the id as param1; a null result class is given because
        // nothing is returned.
        con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typeroadobject/xsd/", "delete"), new String[]{"param0", "param1"}, new Object[]{context, param1}, null);
    }

	/** Сохранение объекта */
    public ru.branerix.ws.objects.vms.entities.TypeRoadObject save(InvocationContext context, ru.branerix.ws.objects.vms.entities.TypeRoadObject param1) throws SOAPException {
        // TypeRoadObject.class is the expected result type; the cast below throws
        // ClassCastException for another type and passes a null reply through as null.
        Object _result = con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typeroadobject/xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{context, param1}, ru.branerix.ws.objects.vms.entities.TypeRoadObject.class);
        return (ru.branerix.ws.objects.vms.entities.TypeRoadObject) _result;
    }

	/** Физическое удаление объекта */
    public void erase(InvocationContext context, java.lang.Long param1) throws SOAPException {
        // Differs from delete only in the operation name sent.
        con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typeroadobject/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{context, param1}, null);
    }

	/** Количество строк, удовл. условию поиска */
    public java.lang.Integer getCount(InvocationContext context, DirectoriesSearchCriteria param1) throws SOAPException {
        // The reply is cast to Integer; a reply of another type throws ClassCastException.
        Object _result = con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typeroadobject/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{context, param1}, java.lang.Integer.class);
        return (java.lang.Integer) _result;
    }

	/** Получение списка объектов, соответствующих условию отбора */
    public ru.branerix.ws.objects.SearchResultList getList(InvocationContext context, DirectoriesSearchCriteria param1) throws SOAPException {
        Object _result = con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typeroadobject/xsd/", "getList"), new String[]{"param0", "param1"}, new Object[]{context, param1}, ru.branerix.ws.objects.SearchResultList.class);
        return (ru.branerix.ws.objects.SearchResultList) _result;
    }

	/** Получение индекса объекта в списке */
    public java.lang.Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria param1, java.lang.Long param2) throws SOAPException {
        // Takes the id as a third parameter, param2, following the context and the criteria.
        Object _result = con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typeroadobject/xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{context, param1, param2}, java.lang.Integer.class);
        return (java.lang.Integer) _result;
    }

	/** Получение списка объектов, соответствующих условию отбора с указанием адресов для внешних ссылок */
    public ru.branerix.ws.objects.SearchResultList getListWithUrl(InvocationContext context, DirectoriesSearchCriteria param1) throws SOAPException {
        // Calls the getListWithUrl operation with the same arguments and result type as getList;
        // the universal list path at _universalLoadList calls getList.
        Object _result = con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typeroadobject/xsd/", "getListWithUrl"), new String[]{"param0", "param1"}, new Object[]{context, param1}, ru.branerix.ws.objects.SearchResultList.class);
        return (ru.branerix.ws.objects.SearchResultList) _result;
    }

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Builds a new criteria object each time, so callers may fill it in without sharing state.
		return new DirectoriesSearchCriteria();
	}

	@Override
	public Long _universalGetId(Object item) {
		// Casting means a non-TypeRoadObject item throws ClassCastException.
		return ((TypeRoadObject) item).getId();
	}

	@Override
	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) throws SOAPException {
		// The generic context and criteria are downcast; an instance of another implementing class
		// fails before the remote call.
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
		// Returns getList's SearchResultList through the ISearchResultList interface.
		return getList((InvocationContext) context, (DirectoriesSearchCriteria) criteria);
	}
	
	@Override
	public TypeRoadObject _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long currentID) 
			throws SOAPException {
		// Looks up one object by id through the list operation: the criteria hold only that id.
		// For id 15 the id list is {15}; an empty result returns null, otherwise the first element
		// of the object array is returned.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] {currentID});
		ISearchResultList sr = _universalLoadList(context, (ISearchCriteria)sc);
		return sr.isEmpty() ? null : (TypeRoadObject)(sr.getObjList()[0]);
	}
	
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object currentObj)
			throws SOAPException {
		// Hands back the object returned by the save call rather than the argument.
		return save((InvocationContext)context, (TypeRoadObject) currentObj);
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
