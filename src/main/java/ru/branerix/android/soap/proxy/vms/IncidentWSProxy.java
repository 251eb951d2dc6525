/*
 * Gives a client typed access to a remote SOAP service for Incident records, plus an untyped
 * facade for generic list code. The constructor builds one SOAPConnection and one service QName,
 * and every later call depends on both. Each typed method sends the same argument layout through
 * SOAPConnection.invoke: the service name, an operation name, parallel arrays of parameter names
 * and values, and the expected result class. The _universal methods cast generic arguments to the
 * concrete context and criteria types and delegate to the typed methods.
 * _universalGetCurrentObject is built on the list query rather than on an operation of its own.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.police.entities.Incident;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class IncidentWSProxy implements UniversalListProxy {

    /**
     * Set once in the constructor and shared by every operation, so the namespace registrations
     * made there apply to all later calls.
     */
    protected SOAPConnection con;
    
    /**
     * Passed as the first argument of every invoke; only the operation QName changes from call to
     * call.
     */
    protected QName serviceQName;

    public IncidentWSProxy() {
        // Delegates to the one-argument constructor, so both paths register the same namespaces.
        this("http://localhost:9393/vms-ws/services/");
    }

    public IncidentWSProxy(String endPointURL) {
        serviceQName = new QName("http://ws.branerix.ru/business/police/directories/incident/",
                "IncidentWS");
        con = new SOAPConnection(endPointURL);
        // Each registration maps a Java package to an XML namespace for serializing and
        // deserializing the request and response objects; the police packages are needed because
        // Incident lives in ru.branerix.ws.objects.police.entities.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
        con.registerNamespace("ru.branerix.ws.objects.police", "http://ws.branerix.ru/objects/police/");
        con.registerNamespace("ru.branerix.ws.objects.police.entities", "http://ws.branerix.ru/objects/police/entities/");
    }

    public void delete(InvocationContext param0, java.lang.Long param1) throws SOAPException {
        // The names array and the values array are parallel, so element i of one labels element i
        // of the other. The result class is null because no result is read.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/directories/incident/xsd/", "delete"),
                   new String[] {"param0", "param1"}, new Object[] {param0, param1}, null);
    }

    public Incident save(InvocationContext param0, Incident param1) throws SOAPException {
        // The reply is read as an Incident and cast back, so a different reply type would fail
        // here with a ClassCastException.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/directories/incident/xsd/", "save"),
                   new String[] {"param0", "param1"}, new Object[] {param0, param1}, Incident.class);
        return (Incident) result;
    }

    public void erase(InvocationContext param0, java.lang.Long param1) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/directories/incident/xsd/", "erase"),
                   new String[] {"param0", "param1"}, new Object[] {param0, param1}, null);
    }

    public java.lang.Integer getCount(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
        // Uses the same criteria type as getList, so a criteria object built for the list can also
        // be used for the count.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/directories/incident/xsd/", "getCount"),
                   new String[] {"param0", "param1"}, new Object[] {param0, param1}, Integer.class);
        return (Integer) result;
    }

    public SearchResultList getList(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/directories/incident/xsd/", "getList"),
                   new String[] {"param0", "param1"}, new Object[] {param0, param1}, SearchResultList.class);
        return (SearchResultList) result;
    }

    public java.lang.Integer getRowIndex(InvocationContext param0, DirectoriesSearchCriteria param1, java.lang.Long param2) throws SOAPException {
        // The only operation with three parameters; the id goes in the third slot, labelled
        // param2, after the context and criteria.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/directories/incident/xsd/", "getRowIndex"),
                   new String[] {"param0", "param1", "param2"}, new Object[] {param0, param1, param2}, Integer.class);
        return (Integer) result;
    }

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // A fresh DirectoriesSearchCriteria is built on each call, so callers may change it
        // freely. It is also the only criteria type the _universal casts below accept.
        return new DirectoriesSearchCriteria();
    }

    public java.lang.Long _universalGetId(Object obj) {
        // Throws ClassCastException for anything that is not an Incident, and NullPointerException
        // for null.
        return ((Incident) obj).getId();
    }

    public java.lang.Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) throws SOAPException {
        // Going through Object lets the compiler accept the cast between the interface context
        // type and the concrete one. At runtime the cast still throws ClassCastException unless
        // the context really is a ru.branerix.ws.objects.InvocationContext.
        return getCount((InvocationContext) (Object) invocationContext, (DirectoriesSearchCriteria) criteria);
    }

    public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, java.lang.Long id) throws SOAPException {
        return getRowIndex((InvocationContext) (Object) invocationContext, (DirectoriesSearchCriteria) criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) throws SOAPException {
        return getList((InvocationContext) (Object) invocationContext, (DirectoriesSearchCriteria) criteria);
    }

    @Override
    public Incident _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, java.lang.Long id) throws SOAPException {
        // Loads the current object through the list query, since this service is called here with
        // no single-object read. For id 42, the template gets the id list [42] and getList is sent
        // with it.
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[] {id});
        ISearchResultList list = _universalLoadList(invocationContext, sc);
        // An empty result gives null; otherwise the first element is returned and any further
        // elements are ignored.
        return list.isEmpty() ? null : (Incident) list.getObjList()[0];
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object obj) throws SOAPException {
        // Returns whatever save returns, so callers get the server's copy, not the object they
        // passed in.
        return save((InvocationContext) (Object) invocationContext, (Incident) obj);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, java.lang.Long id) throws SOAPException {
        delete((InvocationContext) (Object) invocationContext, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, java.lang.Long id) throws SOAPException {
        erase((InvocationContext) (Object) invocationContext, id);
    }

}
