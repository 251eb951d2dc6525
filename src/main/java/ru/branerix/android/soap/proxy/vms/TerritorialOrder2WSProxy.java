/*
 * Proxy for the main TerritorialOrder2 service, with the same call path as its object-level
 * counterpart but a different service namespace and entity type. The constructor builds the one
 * SOAPConnection and registers the package-to-namespace pairs, and every method after that goes
 * through that connection. Typed methods send the context plus their arguments and cast the reply.
 * The UniversalListProxy methods convert the generic context, criteria and entity to this
 * service's classes before they delegate.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.TerritorialOrder2SearchCriteria;
import ru.branerix.ws.objects.vms.entities.TerritorialOrder2;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TerritorialOrder2WSProxy implements UniversalListProxy {
    /**
     * Created in the constructor and used for every remote call that follows.
     */
    protected SOAPConnection con;
    /**
     * Every invoke is sent to this service name; it is protected and not final, so a subclass can
     * point the same methods at another service.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/territorialorder2/", "TerritorialOrder2WS");

    public TerritorialOrder2WSProxy() {
        // With no argument, the proxy targets a fixed local endpoint.
        this("http://localhost:9393/vms-ws/services/");
    }

    public TerritorialOrder2WSProxy(String endPointURL) {
        con = new SOAPConnection (endPointURL);
        // These pairings are set up before any operation can run, since all of them share this
        // connection and the constructor is the only place they are made.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    public void delete(InvocationContext param0, Long param1) throws SOAPException {
        // null as the result class marks an operation with no reply value; the id alone identifies
        // the record to the service.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder2/xsd/", "delete"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, null);
    }

    public TerritorialOrder2 save(InvocationContext param0, TerritorialOrder2 param1) throws SOAPException {
        // The reply is cast to TerritorialOrder2; a reply of any other class throws
        // ClassCastException here, after the remote call has already happened.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder2/xsd/", "save"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, ru.branerix.ws.objects.vms.entities.TerritorialOrder2.class);
        return (TerritorialOrder2) result;
    }

    public void erase(InvocationContext param0, Long param1) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder2/xsd/", "erase"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, null);
    }

    public Integer getCount(InvocationContext param0, TerritorialOrder2SearchCriteria param1) throws SOAPException {
        // Returns the Integer unchanged from the reply, so callers must expect null if invoke
        // yields null.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder2/xsd/", "getCount"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, java.lang.Integer.class);
        return (Integer) result;
    }

    public TerritorialOrder2 getCurrentObject(InvocationContext param0, Long param1) throws SOAPException {
        // Fetches one record by id; the class argument tells invoke which type to produce, and the
        // cast repeats that choice.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder2/xsd/", "getCurrentObject"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, ru.branerix.ws.objects.vms.entities.TerritorialOrder2.class);
        return (TerritorialOrder2) result;
    }

    public SearchResultList getList(InvocationContext param0, TerritorialOrder2SearchCriteria param1) throws SOAPException {
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder2/xsd/", "getList"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, ru.branerix.ws.objects.SearchResultList.class);
        return (SearchResultList) result;
    }

    public Integer getRowIndex(InvocationContext param0, TerritorialOrder2SearchCriteria param1, Long param2) throws SOAPException {
        // Sends criteria and an id together under three positional names whose order has to match
        // the value array.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder2/xsd/", "getRowIndex"), new String[] {"param0", "param1", "param2"}, new Object[] {param0, param1, param2}, java.lang.Integer.class);
        return (Integer) result;
    }


    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // Each call returns a fresh criteria instance of the one type the universal methods
        // accept.
        return new TerritorialOrder2SearchCriteria();
    }

    public Long _universalGetId(Object entity) {
        // Works only for TerritorialOrder2 instances; other types throw ClassCastException and
        // null throws NullPointerException.
        return ((TerritorialOrder2) entity).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) throws SOAPException {
        // Casting through Object bridges the two unrelated InvocationContext types. It only works
        // when the runtime object is really a ru.branerix.ws.objects.InvocationContext.
        return getCount((InvocationContext) (Object) invocationContext, (TerritorialOrder2SearchCriteria) criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) throws SOAPException {
        // Also expects a TerritorialOrder2SearchCriteria; a criteria object of another service's
        // type fails at the cast.
        return getRowIndex((InvocationContext) (Object) invocationContext, (TerritorialOrder2SearchCriteria) criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) throws SOAPException {
        return getList((InvocationContext) (Object) invocationContext, (TerritorialOrder2SearchCriteria) criteria);
    }

    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
        // Only the context needs converting, because the id already has the Long type that
        // getCurrentObject takes.
        return getCurrentObject((InvocationContext) (Object) invocationContext, id);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object dto) throws SOAPException {
        // The saved entity comes back typed as Object, matching the generic signature.
        return save((InvocationContext) (Object) invocationContext, (TerritorialOrder2)dto);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
        // delete and erase have identical shapes and differ only in the operation name they send.
        delete((InvocationContext) (Object) invocationContext, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
        erase((InvocationContext) (Object) invocationContext, id);
    }
}
