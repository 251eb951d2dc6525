/*
 * Client-side SOAP proxy for the disposition plan service. Each typed method packs its arguments
 * into positional param0..paramN slots, sends one named operation through the shared
 * SOAPConnection and casts the reply to the declared type. The constructor must run first: it
 * creates the connection and registers the package-to-namespace pairs that every later call relies
 * on. The underscore-prefixed methods implement UniversalListProxy by casting generic context,
 * criteria and object arguments down to the concrete types and forwarding to the typed methods, so
 * code written against the interface can count, list, locate, load, save and remove plans.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.police.DispositionPlanSearchCriteria;
import ru.branerix.ws.objects.police.entities.DispositionPlan;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class DispositionPlanWSProxy implements UniversalListProxy {

/**
 * Created once in the constructor and shared by every operation call; protected so subclasses can
 * reach it.
 */
protected SOAPConnection con;
/**
 * Service name sent with every call; each operation QName comes from the separate xsd namespace
 * used below.
 */
protected QName serviceQName = new QName("http://ws.branerix.ru/business/police/disposition/", "DispositionPlanWS");

public DispositionPlanWSProxy() {
    // Chains to the URL constructor so the default setup gets the same namespace registration.
    this("http://localhost:9393/vms-ws/services/");
}

public DispositionPlanWSProxy(String endPointURL) {
    con = new SOAPConnection(endPointURL);
    // Pairs each Java package of the exchanged objects with an XML namespace; the two police
    // entries are needed here because DispositionPlan and its search criteria live in police
    // packages.
    con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
    con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
    con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
    con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
    con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    con.registerNamespace("ru.branerix.ws.objects.police", "http://ws.branerix.ru/objects/police/");
    con.registerNamespace("ru.branerix.ws.objects.police.entities", "http://ws.branerix.ru/objects/police/entities/");
}

public void delete(InvocationContext p0, java.lang.Long p1) throws SOAPException {
    // Void operation: a null result class is passed and the reply is ignored; the names array and
    // the values array line up by position.
    con.invoke(serviceQName, 
        new QName("http://ws.branerix.ru/business/police/disposition/xsd/", "delete"),
        new String[]{ "param0", "param1" }, new Object[]{ p0 , p1  } , null);
}

public DispositionPlan save(InvocationContext p0, DispositionPlan p1) throws SOAPException {
    Object result = con.invoke(serviceQName, 
        new QName("http://ws.branerix.ru/business/police/disposition/xsd/", "save"),
        new String[]{ "param0", "param1" }, new Object[]{ p0 , p1  } , DispositionPlan.class);
    // A null reply passes the cast unchanged; a reply of any other type throws ClassCastException.
    return (DispositionPlan)result;
}

public void erase(InvocationContext p0, java.lang.Long p1) throws SOAPException {
    con.invoke(serviceQName, 
        new QName("http://ws.branerix.ru/business/police/disposition/xsd/", "erase"),
        new String[]{ "param0", "param1" }, new Object[]{ p0 , p1  } , null);
}

public java.lang.Integer getCount(InvocationContext p0, DispositionPlanSearchCriteria p1) throws SOAPException {
    Object result = con.invoke(serviceQName, 
        new QName("http://ws.branerix.ru/business/police/disposition/xsd/", "getCount"),
        new String[]{ "param0", "param1" }, new Object[]{ p0 , p1  } , java.lang.Integer.class);
    return (java.lang.Integer)result;
}

public DispositionPlan getCurrentObject(InvocationContext p0, java.lang.Long p1) throws SOAPException {
    Object result = con.invoke(serviceQName, 
        new QName("http://ws.branerix.ru/business/police/disposition/xsd/", "getCurrentObject"),
        new String[]{ "param0", "param1" }, new Object[]{ p0 , p1  } , DispositionPlan.class);
    return (DispositionPlan)result;
}

public SearchResultList getList(InvocationContext p0, DispositionPlanSearchCriteria p1) throws SOAPException {
    Object result = con.invoke(serviceQName, 
        new QName("http://ws.branerix.ru/business/police/disposition/xsd/", "getList"),
        new String[]{ "param0", "param1" }, new Object[]{ p0 , p1  } , SearchResultList.class);
    return (SearchResultList)result;
}

/**
 * Three positional parameters: the context, the criteria, and the id whose row index under those
 * criteria the service reports.
 */
public java.lang.Integer getRowIndex(InvocationContext p0, DispositionPlanSearchCriteria p1, java.lang.Long p2) throws SOAPException {
    Object result = con.invoke(serviceQName, 
        new QName("http://ws.branerix.ru/business/police/disposition/xsd/", "getRowIndex"),
        new String[]{ "param0", "param1", "param2" }, new Object[]{ p0 , p1 , p2  } , java.lang.Integer.class);
    return (java.lang.Integer)result;
}

@Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
    // A new instance on each call, so callers can fill it freely; its concrete type is the one the
    // universal methods below cast criteria to.
    return new DispositionPlanSearchCriteria();
}

	public java.lang.Long _universalGetId(Object object) {
	// Throws ClassCastException for objects that are not DispositionPlan and NullPointerException
	// for null.
	return ((DispositionPlan)object).getId();
	}

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext p0, ISearchCriteria p1) throws SOAPException {
    // The cast goes through Object so the two InvocationContext types compile as convertible. At
    // run time p0 must be a ru.branerix.ws.objects.InvocationContext, or a ClassCastException is
    // thrown.
    return getCount((InvocationContext)(Object)p0, (DispositionPlanSearchCriteria)p1);
}

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext p0, ISearchCriteria p1, Long p2) throws SOAPException {
    // The criteria must be a DispositionPlanSearchCriteria, such as one from
    // _getSearchCriteriaTemplate; otherwise ClassCastException is thrown before any request is
    // sent.
    return getRowIndex((InvocationContext)(Object)p0, (DispositionPlanSearchCriteria)p1, p2);
}

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext p0, ISearchCriteria p1) throws SOAPException {
    // The SearchResultList from getList is returned as is under its ISearchResultList interface.
    return getList((InvocationContext)(Object)p0, (DispositionPlanSearchCriteria)p1);
}

@Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext p0, Long p1) throws SOAPException {
    // This service has its own single-object operation, so the id goes straight to
    // getCurrentObject rather than through a list query.
    return getCurrentObject((InvocationContext)(Object)p0, p1);
}

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext p0, Object p1) throws SOAPException {
    // p1 must be a DispositionPlan; the plan the service returns is what comes back, not the
    // argument.
    return save((InvocationContext)(Object)p0, (DispositionPlan)p1);
}

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext p0, Long p1) throws SOAPException {
    // delete and erase forward the same arguments and differ only in the operation name sent.
    delete((InvocationContext)(Object)p0, p1);
}


    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext p0, Long p1) throws SOAPException {
    erase((InvocationContext)(Object)p0, p1);
}

}
