/*
 * Client-side SOAP proxy for the documents-for-subsystems history service. Typed methods send
 * positional arguments through one SOAPConnection and cast the replies, and the
 * underscore-prefixed UniversalListProxy methods cast generic arguments down and forward to them.
 * The connection and its five package-to-namespace pairs are set up in the constructor before any
 * call. Loading a single object is composed from the criteria template, a one-element id filter
 * and the list call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Documents4SubsystemsHistorySearchCriteria;
import ru.branerix.ws.objects.vms.entities.Documents4SubsystemsHistory;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Documents4SubsystemsHistoryWSProxy implements UniversalListProxy {

protected SOAPConnection con;
/**
 * Shares its namespace, and the operations' xsd namespace, with the non-history documents service;
 * only this service name routes calls to the history service.
 */
protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/documents4subsystems/", "Documents4SubsystemsHistoryWS");

public Documents4SubsystemsHistoryWSProxy() {
    // Reaches the URL constructor so namespace registration also happens for the default endpoint.
    this("http://localhost:9393/vms-ws/services/");
}

public Documents4SubsystemsHistoryWSProxy(String endPointURL) {
    con = new SOAPConnection(endPointURL);
    // Only the base, core and vms packages are registered; none of the types used here come from
    // police packages.
    con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
    con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
    con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
    con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
    con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
}

public void delete(InvocationContext p0, java.lang.Long p1) throws SOAPException {
    // A null result class marks a void operation; parameter names and values match by position.
    con.invoke(serviceQName, 
        new QName("http://ws.branerix.ru/business/vms/documents4subsystems/xsd/", "delete"),
        new String[]{ "param0", "param1" }, new Object[]{ p0 , p1  } , null);
}

public Documents4SubsystemsHistory save(InvocationContext p0, Documents4SubsystemsHistory p1) throws SOAPException {
    Object result = con.invoke(serviceQName, 
        new QName("http://ws.branerix.ru/business/vms/documents4subsystems/xsd/", "save"),
        new String[]{ "param0", "param1" }, new Object[]{ p0 , p1  } , Documents4SubsystemsHistory.class);
    // A null reply passes the cast; any other reply type throws ClassCastException.
    return (Documents4SubsystemsHistory)result;
}

public void erase(InvocationContext p0, java.lang.Long p1) throws SOAPException {
    con.invoke(serviceQName, 
        new QName("http://ws.branerix.ru/business/vms/documents4subsystems/xsd/", "erase"),
        new String[]{ "param0", "param1" }, new Object[]{ p0 , p1  } , null);
}

public java.lang.Integer getCount(InvocationContext p0, Documents4SubsystemsHistorySearchCriteria p1) throws SOAPException {
    Object result = con.invoke(serviceQName, 
        new QName("http://ws.branerix.ru/business/vms/documents4subsystems/xsd/", "getCount"),
        new String[]{ "param0", "param1" }, new Object[]{ p0 , p1  } , java.lang.Integer.class);
    return (java.lang.Integer)result;
}

public SearchResultList getList(InvocationContext p0, Documents4SubsystemsHistorySearchCriteria p1) throws SOAPException {
    Object result = con.invoke(serviceQName, 
        new QName("http://ws.branerix.ru/business/vms/documents4subsystems/xsd/", "getList"),
        new String[]{ "param0", "param1" }, new Object[]{ p0 , p1  } , SearchResultList.class);
    return (SearchResultList)result;
}

public java.lang.Integer getRowIndex(InvocationContext p0, Documents4SubsystemsHistorySearchCriteria p1, java.lang.Long p2) throws SOAPException {
    Object result = con.invoke(serviceQName, 
        new QName("http://ws.branerix.ru/business/vms/documents4subsystems/xsd/", "getRowIndex"),
        new String[]{ "param0", "param1", "param2" }, new Object[]{ p0 , p1 , p2  } , java.lang.Integer.class);
    // The proxy adds no handling of its own: the service's answer for id p2 under criteria p1 is
    // returned, null included.
    return (java.lang.Integer)result;
}

@Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
    // Returning this concrete type is what lets _universalGetCurrentObject pass the template into
    // _universalLoadList without a ClassCastException.
    return new Documents4SubsystemsHistorySearchCriteria();
}

	public java.lang.Long _universalGetId(Object object) {
	// Objects of other types throw ClassCastException; null throws NullPointerException.
	return ((Documents4SubsystemsHistory)object).getId();
	}

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext p0, ISearchCriteria p1) throws SOAPException {
    return getCount((InvocationContext)(Object)p0, (Documents4SubsystemsHistorySearchCriteria)p1);
}

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext p0, ISearchCriteria p1, Long p2) throws SOAPException {
    return getRowIndex((InvocationContext)(Object)p0, (Documents4SubsystemsHistorySearchCriteria)p1, p2);
}

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext p0, ISearchCriteria p1) throws SOAPException {
    return getList((InvocationContext)(Object)p0, (Documents4SubsystemsHistorySearchCriteria)p1);
}

@Override
    public Documents4SubsystemsHistory _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext p0, Long p1) throws SOAPException {
	// the service has no single-object call, so the object is looked up through the list by its id
	CommonSearchCriteria sc = _getSearchCriteriaTemplate();
	// Worked case: id 42 gives an id list holding just 42, so the criteria filter on that single
	// id.
	sc.setIdList(new Long[]{p1});
	ISearchResultList list = _universalLoadList(p0,sc);
	// An empty result yields null instead of an index error; when several objects come back, the
	// first one is returned.
	return (Documents4SubsystemsHistory)(list.isEmpty()? null : list.getObjList()[0]);
}

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext p0, Object p1) throws SOAPException {
    // p1 must be a Documents4SubsystemsHistory; the object the service returns is handed back.
    return save((InvocationContext)(Object)p0, (Documents4SubsystemsHistory)p1);
}

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext p0, Long p1) throws SOAPException {
    // delete and erase forward identical arguments and differ only in the operation name.
    delete((InvocationContext)(Object)p0, p1);
}


    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext p0, Long p1) throws SOAPException {
    erase((InvocationContext)(Object)p0, p1);
}

}
