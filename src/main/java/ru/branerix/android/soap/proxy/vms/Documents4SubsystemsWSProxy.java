/*
 * Client-side SOAP proxy for the documents-for-subsystems service. Each typed method names one
 * service operation, passes the invocation context and its other arguments as positional params
 * through the shared SOAPConnection, and casts the reply to the declared type. The constructor
 * creates that connection and registers five package-to-namespace pairs before any call is
 * possible. The UniversalListProxy methods downcast generic arguments and forward to the typed
 * ones, so code written against the interface can drive this service without knowing its concrete
 * types.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Documents4SubsystemsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Documents4Subsystems;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Documents4SubsystemsWSProxy implements UniversalListProxy {

protected SOAPConnection con;
/**
 * Distinguishes this service from the history service, which uses the same namespace and the same
 * xsd namespace for its operations.
 */
protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/documents4subsystems/", "Documents4SubsystemsWS");

public Documents4SubsystemsWSProxy() {
    // Goes through the URL constructor so the connection is set up and registered in one place.
    this("http://localhost:9393/vms-ws/services/");
}

public Documents4SubsystemsWSProxy(String endPointURL) {
    con = new SOAPConnection(endPointURL);
    // Only base, core and vms packages are mapped, which covers Documents4Subsystems and its
    // search criteria.
    con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
    con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
    con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
    con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
    con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
}

public void delete(InvocationContext p0, java.lang.Long p1) throws SOAPException {
    // void call: null result class, and the two name/value arrays must stay the same length and
    // order.
    con.invoke(serviceQName, 
        new QName("http://ws.branerix.ru/business/vms/documents4subsystems/xsd/", "delete"),
        new String[]{ "param0", "param1" }, new Object[]{ p0 , p1  } , null);
}

public Documents4Subsystems save(InvocationContext p0, Documents4Subsystems p1) throws SOAPException {
    Object result = con.invoke(serviceQName, 
        new QName("http://ws.branerix.ru/business/vms/documents4subsystems/xsd/", "save"),
        new String[]{ "param0", "param1" }, new Object[]{ p0 , p1  } , Documents4Subsystems.class);
    // null passes the cast; a reply of another type throws ClassCastException.
    return (Documents4Subsystems)result;
}

public void erase(InvocationContext p0, java.lang.Long p1) throws SOAPException {
    con.invoke(serviceQName, 
        new QName("http://ws.branerix.ru/business/vms/documents4subsystems/xsd/", "erase"),
        new String[]{ "param0", "param1" }, new Object[]{ p0 , p1  } , null);
}

public java.lang.Integer getCount(InvocationContext p0, Documents4SubsystemsSearchCriteria p1) throws SOAPException {
    Object result = con.invoke(serviceQName, 
        new QName("http://ws.branerix.ru/business/vms/documents4subsystems/xsd/", "getCount"),
        new String[]{ "param0", "param1" }, new Object[]{ p0 , p1  } , java.lang.Integer.class);
    return (java.lang.Integer)result;
}

public Documents4Subsystems getCurrentObject(InvocationContext p0, java.lang.Long p1) throws SOAPException {
    // Unlike the history service, this one offers a direct lookup by id, used by
    // _universalGetCurrentObject below.
    Object result = con.invoke(serviceQName, 
        new QName("http://ws.branerix.ru/business/vms/documents4subsystems/xsd/", "getCurrentObject"),
        new String[]{ "param0", "param1" }, new Object[]{ p0 , p1  } , Documents4Subsystems.class);
    return (Documents4Subsystems)result;
}

public SearchResultList getList(InvocationContext p0, Documents4SubsystemsSearchCriteria p1) throws SOAPException {
    Object result = con.invoke(serviceQName, 
        new QName("http://ws.branerix.ru/business/vms/documents4subsystems/xsd/", "getList"),
        new String[]{ "param0", "param1" }, new Object[]{ p0 , p1  } , SearchResultList.class);
    return (SearchResultList)result;
}

public java.lang.Integer getRowIndex(InvocationContext p0, Documents4SubsystemsSearchCriteria p1, java.lang.Long p2) throws SOAPException {
    Object result = con.invoke(serviceQName, 
        new QName("http://ws.branerix.ru/business/vms/documents4subsystems/xsd/", "getRowIndex"),
        new String[]{ "param0", "param1", "param2" }, new Object[]{ p0 , p1 , p2  } , java.lang.Integer.class);
    // The Integer reply is returned unchanged; a null reply stays null.
    return (java.lang.Integer)result;
}

@Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
    // Fresh criteria each call; the universal methods accept only this concrete type.
    return new Documents4SubsystemsSearchCriteria();
}

	public java.lang.Long _universalGetId(Object object) {
	// Throws ClassCastException for other types and NullPointerException for null.
	return ((Documents4Subsystems)object).getId();
	}

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext p0, ISearchCriteria p1) throws SOAPException {
    // Passing criteria built for another proxy fails here with ClassCastException before the
    // request is sent.
    return getCount((InvocationContext)(Object)p0, (Documents4SubsystemsSearchCriteria)p1);
}

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext p0, ISearchCriteria p1, Long p2) throws SOAPException {
    return getRowIndex((InvocationContext)(Object)p0, (Documents4SubsystemsSearchCriteria)p1, p2);
}

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext p0, ISearchCriteria p1) throws SOAPException {
    return getList((InvocationContext)(Object)p0, (Documents4SubsystemsSearchCriteria)p1);
}

@Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext p0, Long p1) throws SOAPException {
    // The id is forwarded to the service's own single-object operation; no list query is involved.
    return getCurrentObject((InvocationContext)(Object)p0, p1);
}

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext p0, Object p1) throws SOAPException {
    // p1 must be a Documents4Subsystems; the service's returned object is what comes back.
    return save((InvocationContext)(Object)p0, (Documents4Subsystems)p1);
}

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext p0, Long p1) throws SOAPException {
    // Same arguments as _universalErase; only the operation name sent differs.
    delete((InvocationContext)(Object)p0, p1);
}


    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext p0, Long p1) throws SOAPException {
    erase((InvocationContext)(Object)p0, p1);
}

}
