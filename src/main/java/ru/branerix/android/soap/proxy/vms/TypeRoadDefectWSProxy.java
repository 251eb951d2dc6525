/*
 * Client-side SOAP proxy for the TypeRoadDefect directory service. Each public operation sends one
 * named remote call through a shared SOAPConnection and casts the reply to the expected Java type.
 * The constructor must run first, because it builds the service name and registers the
 * package-to-namespace pairs on the connection that every later call uses. The underscore-prefixed
 * methods implement UniversalListProxy: they downcast the generic context, criteria and item types
 * to the concrete ones, then delegate to getCount, getRowIndex, getList, save, delete or erase.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TypeRoadDefect;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TypeRoadDefectWSProxy implements UniversalListProxy {

	/**
	 * Created once in the constructor and reused by every remote call of this proxy.
	 */
	protected SOAPConnection con;
	/**
	 * Qualified name of the remote service, passed as the first argument of every invoke call.
	 */
	protected QName serviceQName;

	public TypeRoadDefectWSProxy() {
    	// Delegates to the URL constructor with a fixed local endpoint, so both constructors end
    	// in the same setup.
    	this("http://localhost:9393/vms-ws/services/");
    }

    public TypeRoadDefectWSProxy(String endPointURL) {
		serviceQName = new QName("http://ws.vendor.example/business/vms/directories/typeroaddefect/", "TypeRoadDefectWS");
        // The connection must exist before the registrations below, which are made on this
        // instance; five Java package names are each paired with an XML namespace URI.
        con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.vendor.example/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.vendor.example/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.vendor.example/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.vendor.example/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.vendor.example/objects/vms/entities/");
    }

	/** Удаление объекта */
    public void delete(InvocationContext context, java.lang.Long param1) throws SOAPException {
        // Sends the context as param0 and the id as param1; null is given as the return class
        // because this operation returns nothing.
        con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typeroaddefect/xsd/", "delete"), new String[]{"param0", "param1"}, new Object[]{context, param1}, null);
    }

	/** Сохранение объекта */
    public ru.branerix.ws.objects.vms.entities.TypeRoadDefect save(InvocationContext context, ru.branerix.ws.objects.vms.entities.TypeRoadDefect param1) throws SOAPException {
        // The expected return class is the last argument; the cast below throws ClassCastException
        // if the reply is of another type, and a null reply is returned as null.
        Object _result = con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typeroaddefect/xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{context, param1}, ru.branerix.ws.objects.vms.entities.TypeRoadDefect.class);
        return (ru.branerix.ws.objects.vms.entities.TypeRoadDefect) _result;
    }

	/** Физическое удаление объекта */
    public void erase(InvocationContext context, java.lang.Long param1) throws SOAPException {
        // Same parameter layout as delete; only the operation name in the request differs.
        con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typeroaddefect/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{context, param1}, null);
    }

	/** Количество строк, удовл. условию поиска */
    public java.lang.Integer getCount(InvocationContext context, DirectoriesSearchCriteria param1) throws SOAPException {
        Object _result = con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typeroaddefect/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{context, param1}, java.lang.Integer.class);
        return (java.lang.Integer) _result;
    }

	/** Получение списка объектов, соответствующих условию отбора */
    public ru.branerix.ws.objects.SearchResultList getList(InvocationContext context, DirectoriesSearchCriteria param1) throws SOAPException {
        Object _result = con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typeroaddefect/xsd/", "getList"), new String[]{"param0", "param1"}, new Object[]{context, param1}, ru.branerix.ws.objects.SearchResultList.class);
        return (ru.branerix.ws.objects.SearchResultList) _result;
    }

	/** Получение индекса объекта в списке */
    public java.lang.Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria param1, java.lang.Long param2) throws SOAPException {
        // Three parameters in this order: context, criteria and the id whose position is wanted,
        // named param0 to param2.
        Object _result = con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typeroaddefect/xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{context, param1, param2}, java.lang.Integer.class);
        return (java.lang.Integer) _result;
    }

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Returns a new criteria object on each call, so a caller such as
		// _universalGetCurrentObject can set fields on it without affecting other callers.
		return new DirectoriesSearchCriteria();
	}

	@Override
	public Long _universalGetId(Object item) {
		// Throws ClassCastException if the item is not a TypeRoadDefect.
		return ((TypeRoadDefect) item).getId();
	}

	@Override
	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) throws SOAPException {
		// Both arguments are downcast; a context or criteria of another implementing class throws
		// ClassCastException before any remote call is made.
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
		return getList((InvocationContext) context, (DirectoriesSearchCriteria) criteria);
	}
	
	@Override
	public TypeRoadDefect _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long currentID) 
			throws SOAPException {
		// Fetches one object by id: a fresh criteria object is limited to a one-element id list
		// and loaded through _universalLoadList. For id 42 the criteria carry {42}. An empty
		// result gives null; otherwise the first element of the object array is cast and returned.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] {currentID});
		ISearchResultList sr = _universalLoadList(context, (ISearchCriteria)sc);
		return sr.isEmpty() ? null : (TypeRoadDefect)(sr.getObjList()[0]);
	}
	
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object currentObj)
			throws SOAPException {
		// Returns the object that the save call sends back, not the one passed in.
		return save((InvocationContext)context, (TypeRoadDefect) currentObj);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long currentId)
			throws SOAPException {
		delete((InvocationContext)context, currentId);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long currentId)
			throws SOAPException {
		erase((InvocationContext)context, currentId);
	}
    
}
